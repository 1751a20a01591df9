/*
 * Holds a tag record with three optional fields (a sequence int, a text string and a content int)
 * and converts it to and from Thrift protocols. The two int fields track presence in a bitfield,
 * while the string counts as present whenever it is non-null. Presence, not the stored value
 * alone, decides equality, hashing, ordering, toString output and which fields are written. read
 * and write choose a scheme by the protocol's scheme class: the standard scheme writes tagged
 * fields with ids 1 to 3, and the tuple scheme writes a 3-bit presence mask followed by only the
 * present values. Java serialization goes through the compact protocol.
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

import org.apache.thrift.EncodingUtils;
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

public class CyreRioNowTag implements TBase<CyreRioNowTag, CyreRioNowTag._Fields>, java.io.Serializable, Cloneable, Comparable<CyreRioNowTag> {
  private static final TStruct STRUCT_DESC = new TStruct("CyreRioNowTag");

  /**
   * The short ids 1, 2 and 3 are the wire ids; they must match findByThriftId and the case labels
   * in the standard read switch, or peers will read the wrong field.
   */
  private static final TField TAG_SEQ_FIELD_DESC = new TField("TagSeq", TType.I32, (short)1);
  private static final TField TAG_STRING_FIELD_DESC = new TField("TagString", TType.STRING, (short)2);
  private static final TField CONTENT_NO_FIELD_DESC = new TField("ContentNo", TType.I32, (short)3);

  /**
   * read and write look up the factory here by the class returned from the protocol's getScheme(),
   * so each protocol picks either the tagged or the tuple encoding.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CyreRioNowTagStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CyreRioNowTagTupleSchemeFactory());
  }

  /**
   * These fields are public, but assigning one of the int fields directly does not set its
   * presence bit, so a value stored straight into TagSeq or ContentNo is neither written nor
   * compared until its IsSet method is called with true.
   */
  public int TagSeq; // optional
  public String TagString; // optional
  public int ContentNo; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TAG_SEQ((short)1, "TagSeq"),
    TAG_STRING((short)2, "TagString"),
    CONTENT_NO((short)3, "ContentNo");

    /**
     * Filled once in the static block from each constant's wire name, so findByName matches the
     * exact, case-sensitive names such as "TagSeq".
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
      // Maps a wire id to its constant; an unknown id such as 4 yields null, which fieldForId
      // passes on unchanged.
      switch(fieldId) {
        case 1: // TAG_SEQ
          return TAG_SEQ;
        case 2: // TAG_STRING
          return TAG_STRING;
        case 3: // CONTENT_NO
          return CONTENT_NO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, findByThriftIdOrThrow(4) throws with the message "Field 4 doesn't exist!".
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
  private static final int __TAGSEQ_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 marks TagSeq present and bit 1 marks ContentNo
   * present; TagString needs no bit because null means absent.
   */
  private static final int __CONTENTNO_ISSET_ID = 1;
  /**
   * With both int fields set the byte holds 3 (binary 11); only TagSeq set gives 1.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TAG_SEQ,_Fields.TAG_STRING,_Fields.CONTENT_NO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps entries in id order; the map is made unmodifiable and
    // registered with FieldMetaData under this class so generic Thrift code can look it up.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TAG_SEQ, new FieldMetaData("TagSeq", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TAG_STRING, new FieldMetaData("TagString", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONTENT_NO, new FieldMetaData("ContentNo", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CyreRioNowTag.class, metaDataMap);
  }

  public CyreRioNowTag() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CyreRioNowTag(CyreRioNowTag other) {
    // Copying the bitfield carries over the presence of both int fields in one step; the string
    // reference can be shared because Java strings are immutable.
    __isset_bitfield = other.__isset_bitfield;
    this.TagSeq = other.TagSeq;
    if (other.isSetTagString()) {
      this.TagString = other.TagString;
    }
    this.ContentNo = other.ContentNo;
  }

  public CyreRioNowTag deepCopy() {
    return new CyreRioNowTag(this);
  }

  @Override
  public void clear() {
    // The flags are cleared as well as the values, so after clear() the int fields read 0 but are
    // treated as absent and are not written.
    setTagSeqIsSet(false);
    this.TagSeq = 0;
    this.TagString = null;
    setContentNoIsSet(false);
    this.ContentNo = 0;
  }

  public int getTagSeq() {
    return this.TagSeq;
  }

  /**
   * Returns this so setters can be chained, and marks the field present even when the value is 0.
   */
  public CyreRioNowTag setTagSeq(int TagSeq) {
    this.TagSeq = TagSeq;
    setTagSeqIsSet(true);
    return this;
  }

  /**
   * Only the flag is cleared; TagSeq keeps its old value, so getTagSeq still returns it even
   * though the field is now absent.
   */
  public void unsetTagSeq() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TAGSEQ_ISSET_ID);
  }

  /** Returns true if field TagSeq is set (has been assigned a value) and false otherwise */
  public boolean isSetTagSeq() {
    return EncodingUtils.testBit(__isset_bitfield, __TAGSEQ_ISSET_ID);
  }

  public void setTagSeqIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TAGSEQ_ISSET_ID, value);
  }

  public String getTagString() {
    return this.TagString;
  }

  /**
   * Passing null here has the same effect as unsetTagString, since presence is a non-null test.
   */
  public CyreRioNowTag setTagString(String TagString) {
    this.TagString = TagString;
    return this;
  }

  public void unsetTagString() {
    this.TagString = null;
  }

  /** Returns true if field TagString is set (has been assigned a value) and false otherwise */
  public boolean isSetTagString() {
    return this.TagString != null;
  }

  /**
   * Passing true has no effect; the string only becomes present when a non-null value is assigned.
   */
  public void setTagStringIsSet(boolean value) {
    if (!value) {
      this.TagString = null;
    }
  }

  public int getContentNo() {
    return this.ContentNo;
  }

  public CyreRioNowTag setContentNo(int ContentNo) {
    this.ContentNo = ContentNo;
    setContentNoIsSet(true);
    return this;
  }

  public void unsetContentNo() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTENTNO_ISSET_ID);
  }

  /** Returns true if field ContentNo is set (has been assigned a value) and false otherwise */
  public boolean isSetContentNo() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTENTNO_ISSET_ID);
  }

  public void setContentNoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTENTNO_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; for the int fields a non-null value must be an Integer or the
   * cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TAG_SEQ:
      if (value == null) {
        unsetTagSeq();
      } else {
        setTagSeq((Integer)value);
      }
      break;

    case TAG_STRING:
      if (value == null) {
        unsetTagString();
      } else {
        setTagString((String)value);
      }
      break;

    case CONTENT_NO:
      if (value == null) {
        unsetContentNo();
      } else {
        setContentNo((Integer)value);
      }
      break;

    }
  }

  /**
   * The int fields are boxed whether or not they are set, so an unset TagSeq returns 0 or a stale
   * value; use isSet to tell them apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TAG_SEQ:
      return Integer.valueOf(getTagSeq());

    case TAG_STRING:
      return getTagString();

    case CONTENT_NO:
      return Integer.valueOf(getContentNo());

    }
    // Reached only by a constant that has no case above; a null field already throws
    // NullPointerException at the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TAG_SEQ:
      return isSetTagSeq();
    case TAG_STRING:
      return isSetTagString();
    case CONTENT_NO:
      return isSetContentNo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CyreRioNowTag)
      return this.equals((CyreRioNowTag)that);
    return false;
  }

  /**
   * A field is compared only if it is set on at least one side, so two tags with both TagSeq flags
   * clear are equal even if one stores 5 and the other 7.
   */
  public boolean equals(CyreRioNowTag that) {
    if (that == null)
      return false;

    boolean this_present_TagSeq = true && this.isSetTagSeq();
    boolean that_present_TagSeq = true && that.isSetTagSeq();
    if (this_present_TagSeq || that_present_TagSeq) {
      if (!(this_present_TagSeq && that_present_TagSeq))
        return false;
      if (this.TagSeq != that.TagSeq)
        return false;
    }

    boolean this_present_TagString = true && this.isSetTagString();
    boolean that_present_TagString = true && that.isSetTagString();
    if (this_present_TagString || that_present_TagString) {
      if (!(this_present_TagString && that_present_TagString))
        return false;
      if (!this.TagString.equals(that.TagString))
        return false;
    }

    boolean this_present_ContentNo = true && this.isSetContentNo();
    boolean that_present_ContentNo = true && that.isSetContentNo();
    if (this_present_ContentNo || that_present_ContentNo) {
      if (!(this_present_ContentNo && that_present_ContentNo))
        return false;
      if (this.ContentNo != that.ContentNo)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag for each field, then the value only when present, which keeps the hash
    // consistent with equals; only TagSeq=5 set gives the list [true, 5, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_TagSeq = true && (isSetTagSeq());
    list.add(present_TagSeq);
    if (present_TagSeq)
      list.add(TagSeq);

    boolean present_TagString = true && (isSetTagString());
    list.add(present_TagString);
    if (present_TagString)
      list.add(TagString);

    boolean present_ContentNo = true && (isSetContentNo());
    list.add(present_ContentNo);
    if (present_ContentNo)
      list.add(ContentNo);

    return list.hashCode();
  }

  @Override
  public int compareTo(CyreRioNowTag other) {
    // Subclasses of different runtime types are ordered by class name before any field is
    // examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts an unset field (false) before a set one (true); fields are checked in
    // TagSeq, TagString, ContentNo order and the first difference decides.
    lastComparison = Boolean.valueOf(isSetTagSeq()).compareTo(other.isSetTagSeq());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagSeq()) {
      lastComparison = TBaseHelper.compareTo(this.TagSeq, other.TagSeq);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTagString()).compareTo(other.isSetTagString());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagString()) {
      lastComparison = TBaseHelper.compareTo(this.TagString, other.TagString);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContentNo()).compareTo(other.isSetContentNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentNo()) {
      lastComparison = TBaseHelper.compareTo(this.ContentNo, other.ContentNo);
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
    // Each call creates a fresh scheme object through the factory, so schemes hold no state
    // between calls.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CyreRioNowTag(");
    boolean first = true;

    // Only present fields are printed, joined by ", "; TagSeq 5 and ContentNo 9 give
    // "CyreRioNowTag(TagSeq:5, ContentNo:9)".
    if (isSetTagSeq()) {
      sb.append("TagSeq:");
      sb.append(this.TagSeq);
      first = false;
    }
    if (isSetTagString()) {
      if (!first) sb.append(", ");
      sb.append("TagString:");
      if (this.TagString == null) {
        sb.append("null");
      } else {
        sb.append(this.TagString);
      }
      first = false;
    }
    if (isSetContentNo()) {
      if (!first) sb.append(", ");
      sb.append("ContentNo:");
      sb.append(this.ContentNo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty because every field is optional; it still runs after each standard read and before each
   * standard write.
   */
  public void validate() throws TException {
    // check for required fields
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // The object stream is wrapped as a Thrift transport; a TException becomes an IOException
      // that keeps only its message.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private static class CyreRioNowTagStandardSchemeFactory implements SchemeFactory {
    public CyreRioNowTagStandardScheme getScheme() {
      return new CyreRioNowTagStandardScheme();
    }
  }

  private static class CyreRioNowTagStandardScheme extends StandardScheme<CyreRioNowTag> {

    /**
     * Reads field headers until STOP; a known id with the expected type stores the value and marks
     * it present, while a wrong type or an unknown id is skipped. The struct is not cleared first,
     * so fields missing from the input keep whatever they held before.
     */
    public void read(TProtocol iprot, CyreRioNowTag struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TAG_SEQ
            if (schemeField.type == TType.I32) {
              struct.TagSeq = iprot.readI32();
              struct.setTagSeqIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TAG_STRING
            if (schemeField.type == TType.STRING) {
              struct.TagString = iprot.readString();
              struct.setTagStringIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTENT_NO
            if (schemeField.type == TType.I32) {
              struct.ContentNo = iprot.readI32();
              struct.setContentNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, so the protocol stays aligned for the
        // next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Writes only present fields, in id order, then the STOP marker that ends the reader's loop;
     * an unset int field is left out even if it holds a non-zero value.
     */
    public void write(TProtocol oprot, CyreRioNowTag struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetTagSeq()) {
        oprot.writeFieldBegin(TAG_SEQ_FIELD_DESC);
        oprot.writeI32(struct.TagSeq);
        oprot.writeFieldEnd();
      }
      // For this field the null check and isSetTagString are the same test, so the string is
      // written exactly when it is non-null.
      if (struct.TagString != null) {
        if (struct.isSetTagString()) {
          oprot.writeFieldBegin(TAG_STRING_FIELD_DESC);
          oprot.writeString(struct.TagString);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetContentNo()) {
        oprot.writeFieldBegin(CONTENT_NO_FIELD_DESC);
        oprot.writeI32(struct.ContentNo);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CyreRioNowTagTupleSchemeFactory implements SchemeFactory {
    public CyreRioNowTagTupleScheme getScheme() {
      return new CyreRioNowTagTupleScheme();
    }
  }

  private static class CyreRioNowTagTupleScheme extends TupleScheme<CyreRioNowTag> {

    @Override
    public void write(TProtocol prot, CyreRioNowTag struct) throws TException {
      // The cast means this scheme works only with a TTupleProtocol, which is the protocol whose
      // getScheme() selects it.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field i+1 as present; with TagSeq and ContentNo set, bits 0 and 2 are written,
      // followed by two i32 values. There are no field ids or STOP marker, so the reader must use
      // the same order and a 3-bit width.
      BitSet optionals = new BitSet();
      if (struct.isSetTagSeq()) {
        optionals.set(0);
      }
      if (struct.isSetTagString()) {
        optionals.set(1);
      }
      if (struct.isSetContentNo()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetTagSeq()) {
        oprot.writeI32(struct.TagSeq);
      }
      if (struct.isSetTagString()) {
        oprot.writeString(struct.TagString);
      }
      if (struct.isSetContentNo()) {
        oprot.writeI32(struct.ContentNo);
      }
    }

    @Override
    public void read(TProtocol prot, CyreRioNowTag struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads values in the same order as write; any change to the order or width on one side
      // garbles every later value.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.TagSeq = iprot.readI32();
        struct.setTagSeqIsSet(true);
      }
      if (incoming.get(1)) {
        struct.TagString = iprot.readString();
        struct.setTagStringIsSet(true);
      }
      if (incoming.get(2)) {
        struct.ContentNo = iprot.readI32();
        struct.setContentNoIsSet(true);
      }
    }
  }

}
