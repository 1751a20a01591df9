/*
 * Holds an optional language, subject and content string triple and moves it over Apache Thrift
 * protocols. A field is unset exactly when its reference is null, so the isSet, unset and
 * setXIsSet methods all work through that null test. equals, hashCode, compareTo, toString and
 * both wire formats skip unset fields. read and write pick a scheme by the protocol's scheme
 * class: the standard scheme writes tagged fields with ids 1 to 3, while the tuple scheme writes a
 * three-bit presence mask followed by the set strings. Java serialization goes through the same
 * write and read with the compact protocol.
 */
package com.cyrerio.smtownnow.api.thrift.model;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class CyreRioNowMultiLanguage implements TBase<CyreRioNowMultiLanguage, CyreRioNowMultiLanguage._Fields>, java.io.Serializable, Cloneable, Comparable<CyreRioNowMultiLanguage> {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CyreRioNowMultiLanguage");

  /**
   * Wire descriptors for the three fields. The ids 1, 2 and 3 must agree with _Fields and with the
   * case labels in the standard scheme's read switch, or fields would be read into the wrong slot
   * or skipped.
   */
  private static final TField LANGUAGE_FIELD_DESC = new TField("Language", TType.STRING, (short)1);
  private static final TField SUBJECT_FIELD_DESC = new TField("Subject", TType.STRING, (short)2);
  private static final TField CONTENT_FIELD_DESC = new TField("Content", TType.STRING, (short)3);

  /**
   * Maps a scheme class to the factory that builds its reader and writer. read and write index
   * this map with the protocol's getScheme(), so only these two scheme classes have an entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CyreRioNowMultiLanguageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CyreRioNowMultiLanguageTupleSchemeFactory());
  }

  /**
   * These fields are public and mutable, and null means unset. Assigning a field directly has the
   * same effect as calling its setter, because no separate isset flag is kept.
   */
  public String Language; // optional
  public String Subject; // optional
  public String Content; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    LANGUAGE((short)1, "Language"),
    SUBJECT((short)2, "Subject"),
    CONTENT((short)3, "Content");

    /**
     * Filled once in the static block from each constant's Thrift field name. findByName therefore
     * matches the exact, case-sensitive names such as "Language", not the constant names.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. The standard scheme switches on the same ids directly, so
      // both places must change together.
      switch(fieldId) {
        case 1: // LANGUAGE
          return LANGUAGE;
        case 2: // SUBJECT
          return SUBJECT;
        case 3: // CONTENT
          return CONTENT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Does the same lookup as findByThriftId, but an unknown id such as 7 becomes an
      // IllegalArgumentException that names the id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final _Fields optionals[] = {_Fields.LANGUAGE,_Fields.SUBJECT,_Fields.CONTENT};
  /**
   * Read-only per-field metadata; all three fields are marked OPTIONAL with string values. The
   * static block also registers this map with FieldMetaData under this class, so generic Thrift
   * code can look it up by struct class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LANGUAGE, new FieldMetaData("Language", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SUBJECT, new FieldMetaData("Subject", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONTENT, new FieldMetaData("Content", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CyreRioNowMultiLanguage.class, metaDataMap);
  }

  public CyreRioNowMultiLanguage() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CyreRioNowMultiLanguage(CyreRioNowMultiLanguage other) {
    // Only set fields are copied. The new object shares the same String instances, which is enough
    // because Strings are immutable.
    if (other.isSetLanguage()) {
      this.Language = other.Language;
    }
    if (other.isSetSubject()) {
      this.Subject = other.Subject;
    }
    if (other.isSetContent()) {
      this.Content = other.Content;
    }
  }

  public CyreRioNowMultiLanguage deepCopy() {
    return new CyreRioNowMultiLanguage(this);
  }

  @Override
  public void clear() {
    // Setting each field to null is what makes it unset, since the isSet methods test for null.
    this.Language = null;
    this.Subject = null;
    this.Content = null;
  }

  public String getLanguage() {
    return this.Language;
  }

  public CyreRioNowMultiLanguage setLanguage(String Language) {
    this.Language = Language;
    return this;
  }

  public void unsetLanguage() {
    this.Language = null;
  }

  /** Returns true if field Language is set (has been assigned a value) and false otherwise */
  public boolean isSetLanguage() {
    return this.Language != null;
  }

  /**
   * Passing true changes nothing, because a field counts as set only by holding a non-null value.
   * The schemes call this with true right after assigning, so the assignment itself is what marks
   * the field set.
   */
  public void setLanguageIsSet(boolean value) {
    if (!value) {
      this.Language = null;
    }
  }

  public String getSubject() {
    return this.Subject;
  }

  public CyreRioNowMultiLanguage setSubject(String Subject) {
    this.Subject = Subject;
    return this;
  }

  public void unsetSubject() {
    this.Subject = null;
  }

  /** Returns true if field Subject is set (has been assigned a value) and false otherwise */
  public boolean isSetSubject() {
    return this.Subject != null;
  }

  public void setSubjectIsSet(boolean value) {
    if (!value) {
      this.Subject = null;
    }
  }

  public String getContent() {
    return this.Content;
  }

  public CyreRioNowMultiLanguage setContent(String Content) {
    this.Content = Content;
    return this;
  }

  public void unsetContent() {
    this.Content = null;
  }

  /** Returns true if field Content is set (has been assigned a value) and false otherwise */
  public boolean isSetContent() {
    return this.Content != null;
  }

  public void setContentIsSet(boolean value) {
    if (!value) {
      this.Content = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field, and any non-null value is cast to String, so a value of
    // another type throws ClassCastException. Switching on a null field throws
    // NullPointerException before any case is chosen.
    switch (field) {
    case LANGUAGE:
      if (value == null) {
        unsetLanguage();
      } else {
        setLanguage((String)value);
      }
      break;

    case SUBJECT:
      if (value == null) {
        unsetSubject();
      } else {
        setSubject((String)value);
      }
      break;

    case CONTENT:
      if (value == null) {
        unsetContent();
      } else {
        setContent((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Returns the raw reference, so an unset field yields null. The trailing IllegalStateException
    // is reached only when the field has no case here.
    switch (field) {
    case LANGUAGE:
      return getLanguage();

    case SUBJECT:
      return getSubject();

    case CONTENT:
      return getContent();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly; without this check the enum switch below would throw
    // NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case LANGUAGE:
      return isSetLanguage();
    case SUBJECT:
      return isSetSubject();
    case CONTENT:
      return isSetContent();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CyreRioNowMultiLanguage)
      return this.equals((CyreRioNowMultiLanguage)that);
    return false;
  }

  public boolean equals(CyreRioNowMultiLanguage that) {
    if (that == null)
      return false;

    // Fields are compared one by one. Two unset values match, one set and one unset value do not,
    // and two set values must be equal strings. For example, {Language="ko"} equals
    // {Language="ko"} but not {Language="ko", Subject="A"}.
    boolean this_present_Language = true && this.isSetLanguage();
    boolean that_present_Language = true && that.isSetLanguage();
    if (this_present_Language || that_present_Language) {
      if (!(this_present_Language && that_present_Language))
        return false;
      if (!this.Language.equals(that.Language))
        return false;
    }

    boolean this_present_Subject = true && this.isSetSubject();
    boolean that_present_Subject = true && that.isSetSubject();
    if (this_present_Subject || that_present_Subject) {
      if (!(this_present_Subject && that_present_Subject))
        return false;
      if (!this.Subject.equals(that.Subject))
        return false;
    }

    boolean this_present_Content = true && this.isSetContent();
    boolean that_present_Content = true && that.isSetContent();
    if (this_present_Content || that_present_Content) {
      if (!(this_present_Content && that_present_Content))
        return false;
      if (!this.Content.equals(that.Content))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list that holds a presence flag for each field, followed by the value when it is
    // set. An unset field contributes only false, so objects that are equal under equals get equal
    // hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_Language = true && (isSetLanguage());
    list.add(present_Language);
    if (present_Language)
      list.add(Language);

    boolean present_Subject = true && (isSetSubject());
    list.add(present_Subject);
    if (present_Subject)
      list.add(Subject);

    boolean present_Content = true && (isSetContent());
    list.add(present_Content);
    if (present_Content)
      list.add(Content);

    return list.hashCode();
  }

  @Override
  public int compareTo(CyreRioNowMultiLanguage other) {
    // When the classes differ, the class names decide the order. Otherwise the fields are compared
    // in id order: presence first, where unset sorts before set because false < true, and then the
    // string values. For example, an object with only Subject="a" sorts before one with Language
    // set, because Language is compared first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(other.isSetLanguage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguage()) {
      lastComparison = TBaseHelper.compareTo(this.Language, other.Language);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSubject()).compareTo(other.isSetSubject());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubject()) {
      lastComparison = TBaseHelper.compareTo(this.Subject, other.Subject);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContent()).compareTo(other.isSetContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContent()) {
      lastComparison = TBaseHelper.compareTo(this.Content, other.Content);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatches to the standard or tuple scheme chosen by the protocol; the factory builds a new
    // scheme object on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the set fields, separated by commas, e.g. CyreRioNowMultiLanguage(Subject:a,
    // Content:b) when Language is unset. first tracks whether a separator is needed.
    StringBuilder sb = new StringBuilder("CyreRioNowMultiLanguage(");
    boolean first = true;

    if (isSetLanguage()) {
      sb.append("Language:");
      if (this.Language == null) {
        sb.append("null");
      } else {
        sb.append(this.Language);
      }
      first = false;
    }
    if (isSetSubject()) {
      if (!first) sb.append(", ");
      sb.append("Subject:");
      if (this.Subject == null) {
        sb.append("null");
      } else {
        sb.append(this.Subject);
      }
      first = false;
    }
    if (isSetContent()) {
      if (!first) sb.append(", ");
      sb.append("Content:");
      if (this.Content == null) {
        sb.append("null");
      } else {
        sb.append(this.Content);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this accepts every state; standard read and write still call it.
   */
  public void validate() throws TException {
    // check for required fields
  }

  /**
   * Java serialization of this object is carried by the compact protocol over the object stream. A
   * Thrift error is rethrown as an IOException that carries only the message.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Mirrors writeObject, filling the fields through the same scheme path that a Thrift read uses.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private static class CyreRioNowMultiLanguageStandardSchemeFactory implements SchemeFactory {
    public CyreRioNowMultiLanguageStandardScheme getScheme() {
      return new CyreRioNowMultiLanguageStandardScheme();
    }
  }

  private static class CyreRioNowMultiLanguageStandardScheme extends StandardScheme<CyreRioNowMultiLanguage> {

    public void read(TProtocol iprot, CyreRioNowMultiLanguage struct) throws TException {
      TField schemeField;
      // Reads field headers until the STOP marker. A known id is read only if its wire type is
      // STRING; otherwise the value is skipped, and unknown ids are skipped as well. read does not
      // clear the struct first, so fields absent from the input keep their previous values.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LANGUAGE
            if (schemeField.type == TType.STRING) {
              struct.Language = iprot.readString();
              struct.setLanguageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SUBJECT
            if (schemeField.type == TType.STRING) {
              struct.Subject = iprot.readString();
              struct.setSubjectIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTENT
            if (schemeField.type == TType.STRING) {
              struct.Content = iprot.readString();
              struct.setContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, CyreRioNowMultiLanguage struct) throws TException {
      struct.validate();

      // Writes only non-null fields, in id order, and ends with a field stop, which is what lets
      // the reader's loop terminate. A struct with no field set is written as the struct header
      // and the stop alone.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.Language != null) {
        if (struct.isSetLanguage()) {
          oprot.writeFieldBegin(LANGUAGE_FIELD_DESC);
          oprot.writeString(struct.Language);
          oprot.writeFieldEnd();
        }
      }
      if (struct.Subject != null) {
        if (struct.isSetSubject()) {
          oprot.writeFieldBegin(SUBJECT_FIELD_DESC);
          oprot.writeString(struct.Subject);
          oprot.writeFieldEnd();
        }
      }
      if (struct.Content != null) {
        if (struct.isSetContent()) {
          oprot.writeFieldBegin(CONTENT_FIELD_DESC);
          oprot.writeString(struct.Content);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CyreRioNowMultiLanguageTupleSchemeFactory implements SchemeFactory {
    public CyreRioNowMultiLanguageTupleScheme getScheme() {
      return new CyreRioNowMultiLanguageTupleScheme();
    }
  }

  private static class CyreRioNowMultiLanguageTupleScheme extends TupleScheme<CyreRioNowMultiLanguage> {

    @Override
    public void write(TProtocol prot, CyreRioNowMultiLanguage struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple format carries no field ids or types. Bits 0, 1 and 2 mark Language, Subject and
      // Content, and only the set strings follow, in that order. For example, with only Subject
      // and Content set, the mask has bits 1 and 2 and two strings are written.
      BitSet optionals = new BitSet();
      if (struct.isSetLanguage()) {
        optionals.set(0);
      }
      if (struct.isSetSubject()) {
        optionals.set(1);
      }
      if (struct.isSetContent()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetLanguage()) {
        oprot.writeString(struct.Language);
      }
      if (struct.isSetSubject()) {
        oprot.writeString(struct.Subject);
      }
      if (struct.isSetContent()) {
        oprot.writeString(struct.Content);
      }
    }

    @Override
    public void read(TProtocol prot, CyreRioNowMultiLanguage struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must consume exactly what write produced: the three-bit mask, then the strings in the same
      // field order. Both sides must use this tuple scheme, since nothing in the data identifies
      // the fields.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.Language = iprot.readString();
        struct.setLanguageIsSet(true);
      }
      if (incoming.get(1)) {
        struct.Subject = iprot.readString();
        struct.setSubjectIsSet(true);
      }
      if (incoming.get(2)) {
        struct.Content = iprot.readString();
        struct.setContentIsSet(true);
      }
    }
  }

}
