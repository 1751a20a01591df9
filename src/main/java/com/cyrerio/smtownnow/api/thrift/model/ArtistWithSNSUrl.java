/*
 * Holds a Thrift record with five optional fields (a content type code, an SNS identifier, a
 * one-byte open flag, a latest content id and a URL) and moves it to and from Thrift protocols. A
 * reference field counts as set when it is non-null. The byte flag cannot be null, so its presence
 * is kept in a separate bit field. Equality, hashing, ordering, printing and both encoders all go
 * through these presence checks rather than the raw values. read and write look up an encoder in a
 * static map keyed by the protocol's scheme class. The standard encoder writes tagged fields
 * ending in a stop marker; the tuple encoder writes a five-bit presence mask followed by the set
 * values in id order.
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
import org.apache.thrift.meta_data.EnumMetaData;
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

public class ArtistWithSNSUrl implements TBase<ArtistWithSNSUrl, ArtistWithSNSUrl._Fields>, java.io.Serializable, Cloneable, Comparable<ArtistWithSNSUrl> {
  private static final TStruct STRUCT_DESC = new TStruct("ArtistWithSNSUrl");

  /**
   * Each descriptor pairs a wire name and type with the field id that the standard scheme writes
   * and matches on when reading; ids 1 to 5 must stay in step with _Fields and both scheme
   * switches.
   */
  private static final TField CONTENT_TYPE_FIELD_DESC = new TField("ContentType", TType.I32, (short)1);
  private static final TField SNSID_FIELD_DESC = new TField("SNSID", TType.STRING, (short)2);
  private static final TField IS_OPEN_FIELD_DESC = new TField("IsOpen", TType.BYTE, (short)3);
  private static final TField LATEST_CONTENT_ID_FIELD_DESC = new TField("LatestContentID", TType.STRING, (short)4);
  private static final TField URL_FIELD_DESC = new TField("Url", TType.STRING, (short)5);

  /**
   * Maps a scheme class to the factory that builds its encoder; read and write index this map with
   * the protocol's getScheme() result, so only protocols reporting one of these two classes can be
   * used.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ArtistWithSNSUrlStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ArtistWithSNSUrlTupleSchemeFactory());
  }

  /**
   * 
   * @see CyreRioNowContentType
   */
  public CyreRioNowContentType ContentType; // optional
  /**
   * For this and the other String or enum fields, null means unset, so assigning null directly
   * unsets the field.
   */
  public String SNSID; // optional
  /**
   * A stored 0 is indistinguishable from "never assigned" by value alone; presence is tracked in
   * bit 0 of __isset_bitfield instead.
   */
  public byte IsOpen; // optional
  public String LatestContentID; // optional
  public String Url; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 
     * @see CyreRioNowContentType
     */
    CONTENT_TYPE((short)1, "ContentType"),
    SNSID((short)2, "SNSID"),
    IS_OPEN((short)3, "IsOpen"),
    LATEST_CONTENT_ID((short)4, "LatestContentID"),
    URL((short)5, "Url");

    /**
     * Filled once when the enum class initialises, from each constant's wire name, so
     * findByName("Url") returns URL; lookups are case-sensitive.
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
      // Maps a wire id to its constant; any id outside 1 to 5 gives null, which lets callers skip
      // fields they do not know.
      switch(fieldId) {
        case 1: // CONTENT_TYPE
          return CONTENT_TYPE;
        case 2: // SNSID
          return SNSID;
        case 3: // IS_OPEN
          return IS_OPEN;
        case 4: // LATEST_CONTENT_ID
          return LATEST_CONTENT_ID;
        case 5: // URL
          return URL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException naming the id, e.g. 9
      // gives "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for a name with no constant.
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
  private static final int __ISOPEN_ISSET_ID = 0;
  /**
   * Bit 0 records whether IsOpen was assigned; no other field needs a bit because a null reference
   * already marks it unset.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists all five fields, since every field of this struct is optional.
   */
  private static final _Fields optionals[] = {_Fields.CONTENT_TYPE,_Fields.SNSID,_Fields.IS_OPEN,_Fields.LATEST_CONTENT_ID,_Fields.URL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps entries in field id order; the result is then wrapped
    // read-only.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("ContentType", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, CyreRioNowContentType.class)));
    tmpMap.put(_Fields.SNSID, new FieldMetaData("SNSID", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_OPEN, new FieldMetaData("IsOpen", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.LATEST_CONTENT_ID, new FieldMetaData("LatestContentID", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.URL, new FieldMetaData("Url", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class so generic Thrift code can inspect the field
    // layout by class.
    FieldMetaData.addStructMetaDataMap(ArtistWithSNSUrl.class, metaDataMap);
  }

  public ArtistWithSNSUrl() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ArtistWithSNSUrl(ArtistWithSNSUrl other) {
    // Copying the whole bit field carries over IsOpen's presence, so IsOpen can be copied
    // unconditionally below without affecting isSetIsOpen.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetContentType()) {
      this.ContentType = other.ContentType;
    }
    if (other.isSetSNSID()) {
      this.SNSID = other.SNSID;
    }
    this.IsOpen = other.IsOpen;
    if (other.isSetLatestContentID()) {
      this.LatestContentID = other.LatestContentID;
    }
    if (other.isSetUrl()) {
      this.Url = other.Url;
    }
  }

  public ArtistWithSNSUrl deepCopy() {
    return new ArtistWithSNSUrl(this);
  }

  @Override
  public void clear() {
    // Resets every field to unset; for IsOpen the presence bit is cleared and the byte is also
    // zeroed, so getIsOpen returns 0 afterwards.
    this.ContentType = null;
    this.SNSID = null;
    setIsOpenIsSet(false);
    this.IsOpen = (byte)0;
    this.LatestContentID = null;
    this.Url = null;
  }

  /**
   * 
   * @see CyreRioNowContentType
   */
  public CyreRioNowContentType getContentType() {
    return this.ContentType;
  }

  /**
   * 
   * @see CyreRioNowContentType
   */
  public ArtistWithSNSUrl setContentType(CyreRioNowContentType ContentType) {
    this.ContentType = ContentType;
    return this;
  }

  public void unsetContentType() {
    this.ContentType = null;
  }

  /** Returns true if field ContentType is set (has been assigned a value) and false otherwise */
  public boolean isSetContentType() {
    return this.ContentType != null;
  }

  /**
   * Passing true does nothing here, because presence follows the value; the field only becomes set
   * through setContentType or a direct non-null assignment.
   */
  public void setContentTypeIsSet(boolean value) {
    if (!value) {
      this.ContentType = null;
    }
  }

  public String getSNSID() {
    return this.SNSID;
  }

  public ArtistWithSNSUrl setSNSID(String SNSID) {
    this.SNSID = SNSID;
    return this;
  }

  public void unsetSNSID() {
    this.SNSID = null;
  }

  /** Returns true if field SNSID is set (has been assigned a value) and false otherwise */
  public boolean isSetSNSID() {
    return this.SNSID != null;
  }

  /**
   * Only false has an effect and it nulls the field; true leaves a null SNSID unset.
   */
  public void setSNSIDIsSet(boolean value) {
    if (!value) {
      this.SNSID = null;
    }
  }

  public byte getIsOpen() {
    return this.IsOpen;
  }

  /**
   * Assigning the value and then raising the presence bit means setIsOpen((byte)0) still counts as
   * set and is written out.
   */
  public ArtistWithSNSUrl setIsOpen(byte IsOpen) {
    this.IsOpen = IsOpen;
    setIsOpenIsSet(true);
    return this;
  }

  public void unsetIsOpen() {
    // Only the presence bit is cleared; the stored byte is kept, so getIsOpen may still return the
    // old value while isSetIsOpen is false.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISOPEN_ISSET_ID);
  }

  /** Returns true if field IsOpen is set (has been assigned a value) and false otherwise */
  public boolean isSetIsOpen() {
    return EncodingUtils.testBit(__isset_bitfield, __ISOPEN_ISSET_ID);
  }

  public void setIsOpenIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISOPEN_ISSET_ID, value);
  }

  public String getLatestContentID() {
    return this.LatestContentID;
  }

  public ArtistWithSNSUrl setLatestContentID(String LatestContentID) {
    this.LatestContentID = LatestContentID;
    return this;
  }

  public void unsetLatestContentID() {
    this.LatestContentID = null;
  }

  /** Returns true if field LatestContentID is set (has been assigned a value) and false otherwise */
  public boolean isSetLatestContentID() {
    return this.LatestContentID != null;
  }

  /**
   * Same rule as the other reference fields: false nulls LatestContentID, true changes nothing.
   */
  public void setLatestContentIDIsSet(boolean value) {
    if (!value) {
      this.LatestContentID = null;
    }
  }

  public String getUrl() {
    return this.Url;
  }

  public ArtistWithSNSUrl setUrl(String Url) {
    this.Url = Url;
    return this;
  }

  public void unsetUrl() {
    this.Url = null;
  }

  /** Returns true if field Url is set (has been assigned a value) and false otherwise */
  public boolean isSetUrl() {
    return this.Url != null;
  }

  /**
   * false nulls Url; true has no effect.
   */
  public void setUrlIsSet(boolean value) {
    if (!value) {
      this.Url = null;
    }
  }

  /**
   * Generic setter keyed by field: null unsets the field, anything else is cast to the field's
   * type, so a value of the wrong type throws ClassCastException. IS_OPEN expects a Byte, which is
   * unboxed.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONTENT_TYPE:
      if (value == null) {
        unsetContentType();
      } else {
        setContentType((CyreRioNowContentType)value);
      }
      break;

    case SNSID:
      if (value == null) {
        unsetSNSID();
      } else {
        setSNSID((String)value);
      }
      break;

    case IS_OPEN:
      if (value == null) {
        unsetIsOpen();
      } else {
        setIsOpen((Byte)value);
      }
      break;

    case LATEST_CONTENT_ID:
      if (value == null) {
        unsetLatestContentID();
      } else {
        setLatestContentID((String)value);
      }
      break;

    case URL:
      if (value == null) {
        unsetUrl();
      } else {
        setUrl((String)value);
      }
      break;

    }
  }

  /**
   * For IS_OPEN the stored byte is boxed and returned whether or not it is set, so an unset IsOpen
   * yields 0 or an earlier value, not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONTENT_TYPE:
      return getContentType();

    case SNSID:
      return getSNSID();

    case IS_OPEN:
      return getIsOpen();

    case LATEST_CONTENT_ID:
      return getLatestContentID();

    case URL:
      return getUrl();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONTENT_TYPE:
      return isSetContentType();
    case SNSID:
      return isSetSNSID();
    case IS_OPEN:
      return isSetIsOpen();
    case LATEST_CONTENT_ID:
      return isSetLatestContentID();
    case URL:
      return isSetUrl();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ArtistWithSNSUrl)
      return this.equals((ArtistWithSNSUrl)that);
    return false;
  }

  /**
   * Two structs are equal only when each field is set in both or in neither, and the set values
   * match. For example, one with Url "a" and one with no Url differ, and two empty structs are
   * equal.
   */
  public boolean equals(ArtistWithSNSUrl that) {
    if (that == null)
      return false;

    // The true && prefix has no effect; the flag is just the presence test.
    boolean this_present_ContentType = true && this.isSetContentType();
    boolean that_present_ContentType = true && that.isSetContentType();
    if (this_present_ContentType || that_present_ContentType) {
      if (!(this_present_ContentType && that_present_ContentType))
        return false;
      if (!this.ContentType.equals(that.ContentType))
        return false;
    }

    boolean this_present_SNSID = true && this.isSetSNSID();
    boolean that_present_SNSID = true && that.isSetSNSID();
    if (this_present_SNSID || that_present_SNSID) {
      if (!(this_present_SNSID && that_present_SNSID))
        return false;
      if (!this.SNSID.equals(that.SNSID))
        return false;
    }

    boolean this_present_IsOpen = true && this.isSetIsOpen();
    boolean that_present_IsOpen = true && that.isSetIsOpen();
    if (this_present_IsOpen || that_present_IsOpen) {
      if (!(this_present_IsOpen && that_present_IsOpen))
        return false;
      // Bytes are compared by value, but only when both sides have the presence bit set; differing
      // stale values behind cleared bits are ignored.
      if (this.IsOpen != that.IsOpen)
        return false;
    }

    boolean this_present_LatestContentID = true && this.isSetLatestContentID();
    boolean that_present_LatestContentID = true && that.isSetLatestContentID();
    if (this_present_LatestContentID || that_present_LatestContentID) {
      if (!(this_present_LatestContentID && that_present_LatestContentID))
        return false;
      if (!this.LatestContentID.equals(that.LatestContentID))
        return false;
    }

    boolean this_present_Url = true && this.isSetUrl();
    boolean that_present_Url = true && that.isSetUrl();
    if (this_present_Url || that_present_Url) {
      if (!(this_present_Url && that_present_Url))
        return false;
      if (!this.Url.equals(that.Url))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag for every field, and each set field's value after its flag, then hashes
    // the list. This keeps the hash consistent with equals, which also ignores unset values. The
    // enum contributes its numeric code from getValue().
    List<Object> list = new ArrayList<Object>();

    boolean present_ContentType = true && (isSetContentType());
    list.add(present_ContentType);
    if (present_ContentType)
      list.add(ContentType.getValue());

    boolean present_SNSID = true && (isSetSNSID());
    list.add(present_SNSID);
    if (present_SNSID)
      list.add(SNSID);

    boolean present_IsOpen = true && (isSetIsOpen());
    list.add(present_IsOpen);
    if (present_IsOpen)
      list.add(IsOpen);

    boolean present_LatestContentID = true && (isSetLatestContentID());
    list.add(present_LatestContentID);
    if (present_LatestContentID)
      list.add(LatestContentID);

    boolean present_Url = true && (isSetUrl());
    list.add(present_Url);
    if (present_Url)
      list.add(Url);

    return list.hashCode();
  }

  @Override
  public int compareTo(ArtistWithSNSUrl other) {
    // Instances of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. For each field, unset sorts before set, because Boolean
    // false is below true. Only when both are set are the values compared with TBaseHelper, and
    // the first difference decides.
    lastComparison = Boolean.valueOf(isSetContentType()).compareTo(other.isSetContentType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentType()) {
      lastComparison = TBaseHelper.compareTo(this.ContentType, other.ContentType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSNSID()).compareTo(other.isSetSNSID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSNSID()) {
      lastComparison = TBaseHelper.compareTo(this.SNSID, other.SNSID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsOpen()).compareTo(other.isSetIsOpen());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsOpen()) {
      lastComparison = TBaseHelper.compareTo(this.IsOpen, other.IsOpen);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLatestContentID()).compareTo(other.isSetLatestContentID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLatestContentID()) {
      lastComparison = TBaseHelper.compareTo(this.LatestContentID, other.LatestContentID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUrl()).compareTo(other.isSetUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUrl()) {
      lastComparison = TBaseHelper.compareTo(this.Url, other.Url);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an unknown id, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol decides the encoding: its scheme class picks the standard or tuple encoder from
    // the static map, and a fresh encoder is built for each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields are printed, separated by ", ", with the first flag suppressing the leading
    // separator. A struct with SNSID "x" and IsOpen 1 prints ArtistWithSNSUrl(SNSID:x, IsOpen:1).
    StringBuilder sb = new StringBuilder("ArtistWithSNSUrl(");
    boolean first = true;

    if (isSetContentType()) {
      sb.append("ContentType:");
      if (this.ContentType == null) {
        sb.append("null");
      } else {
        sb.append(this.ContentType);
      }
      first = false;
    }
    if (isSetSNSID()) {
      if (!first) sb.append(", ");
      sb.append("SNSID:");
      if (this.SNSID == null) {
        sb.append("null");
      } else {
        sb.append(this.SNSID);
      }
      first = false;
    }
    if (isSetIsOpen()) {
      if (!first) sb.append(", ");
      sb.append("IsOpen:");
      sb.append(this.IsOpen);
      first = false;
    }
    if (isSetLatestContentID()) {
      if (!first) sb.append(", ");
      sb.append("LatestContentID:");
      if (this.LatestContentID == null) {
        sb.append("null");
      } else {
        sb.append(this.LatestContentID);
      }
      first = false;
    }
    if (isSetUrl()) {
      if (!first) sb.append(", ");
      sb.append("Url:");
      if (this.Url == null) {
        sb.append("null");
      } else {
        sb.append(this.Url);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so there is nothing to check; both schemes still call this before
   * writing and after reading.
   */
  public void validate() throws TException {
    // check for required fields
  }

  /**
   * Java serialization stores the struct as compact-protocol bytes written straight to the object
   * stream; a TException is rethrown as an IOException that keeps only its message.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Reads back the compact-protocol bytes produced by writeObject, with the same message-only
   * wrapping of TException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private static class ArtistWithSNSUrlStandardSchemeFactory implements SchemeFactory {
    public ArtistWithSNSUrlStandardScheme getScheme() {
      return new ArtistWithSNSUrlStandardScheme();
    }
  }

  /**
   * Tagged-field encoding: each value is preceded by its id and type, and the struct ends with a
   * stop marker, so fields can be absent or appear in any order.
   */
  private static class ArtistWithSNSUrlStandardScheme extends StandardScheme<ArtistWithSNSUrl> {

    /**
     * Reads fields until the stop marker and assigns only those that arrive; fields not in the
     * stream keep whatever value the struct already held.
     */
    public void read(TProtocol iprot, ArtistWithSNSUrl struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // A known id is accepted only with its expected wire type; a known id with another type,
        // or any unknown id, is skipped so that the rest of the struct still decodes.
        switch (schemeField.id) {
          case 1: // CONTENT_TYPE
            if (schemeField.type == TType.I32) {
              // The wire carries the enum's integer code, which findByValue turns back into the
              // enum.
              struct.ContentType = CyreRioNowContentType.findByValue(iprot.readI32());
              struct.setContentTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SNSID
            if (schemeField.type == TType.STRING) {
              struct.SNSID = iprot.readString();
              struct.setSNSIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_OPEN
            if (schemeField.type == TType.BYTE) {
              struct.IsOpen = iprot.readByte();
              struct.setIsOpenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // LATEST_CONTENT_ID
            if (schemeField.type == TType.STRING) {
              struct.LatestContentID = iprot.readString();
              struct.setLatestContentIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // URL
            if (schemeField.type == TType.STRING) {
              struct.Url = iprot.readString();
              struct.setUrlIsSet(true);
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

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Writes only set fields, in id order, then the stop marker.
     */
    public void write(TProtocol oprot, ArtistWithSNSUrl struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For the reference fields the null test and the isSet test agree; both must pass before the
      // field is written.
      if (struct.ContentType != null) {
        if (struct.isSetContentType()) {
          oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
          oprot.writeI32(struct.ContentType.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.SNSID != null) {
        if (struct.isSetSNSID()) {
          oprot.writeFieldBegin(SNSID_FIELD_DESC);
          oprot.writeString(struct.SNSID);
          oprot.writeFieldEnd();
        }
      }
      // IsOpen has no null state, so only its presence bit decides whether it is written.
      if (struct.isSetIsOpen()) {
        oprot.writeFieldBegin(IS_OPEN_FIELD_DESC);
        oprot.writeByte(struct.IsOpen);
        oprot.writeFieldEnd();
      }
      if (struct.LatestContentID != null) {
        if (struct.isSetLatestContentID()) {
          oprot.writeFieldBegin(LATEST_CONTENT_ID_FIELD_DESC);
          oprot.writeString(struct.LatestContentID);
          oprot.writeFieldEnd();
        }
      }
      if (struct.Url != null) {
        if (struct.isSetUrl()) {
          oprot.writeFieldBegin(URL_FIELD_DESC);
          oprot.writeString(struct.Url);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ArtistWithSNSUrlTupleSchemeFactory implements SchemeFactory {
    public ArtistWithSNSUrlTupleScheme getScheme() {
      return new ArtistWithSNSUrlTupleScheme();
    }
  }

  /**
   * Compact positional encoding with no field ids: a five-bit mask says which fields follow, and
   * the values come in id order. Reader and writer must agree on field count and order. For
   * example, with only SNSID and Url set, bits 1 and 4 are raised, followed by two strings.
   */
  private static class ArtistWithSNSUrlTupleScheme extends TupleScheme<ArtistWithSNSUrl> {

    @Override
    public void write(TProtocol prot, ArtistWithSNSUrl struct) throws TException {
      // The cast requires a TTupleProtocol; the static map sends only tuple-scheme protocols here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetContentType()) {
        optionals.set(0);
      }
      if (struct.isSetSNSID()) {
        optionals.set(1);
      }
      if (struct.isSetIsOpen()) {
        optionals.set(2);
      }
      if (struct.isSetLatestContentID()) {
        optionals.set(3);
      }
      if (struct.isSetUrl()) {
        optionals.set(4);
      }
      // Bit i stands for field id i+1, and the width 5 must match the readBitSet(5) call in read.
      oprot.writeBitSet(optionals, 5);
      // The values must follow in the same order as the mask bits, because read consumes them
      // positionally.
      if (struct.isSetContentType()) {
        oprot.writeI32(struct.ContentType.getValue());
      }
      if (struct.isSetSNSID()) {
        oprot.writeString(struct.SNSID);
      }
      if (struct.isSetIsOpen()) {
        oprot.writeByte(struct.IsOpen);
      }
      if (struct.isSetLatestContentID()) {
        oprot.writeString(struct.LatestContentID);
      }
      if (struct.isSetUrl()) {
        oprot.writeString(struct.Url);
      }
    }

    @Override
    public void read(TProtocol prot, ArtistWithSNSUrl struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Each raised bit means one value follows in id order; cleared bits leave those fields
      // untouched on the struct.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.ContentType = CyreRioNowContentType.findByValue(iprot.readI32());
        struct.setContentTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.SNSID = iprot.readString();
        struct.setSNSIDIsSet(true);
      }
      if (incoming.get(2)) {
        struct.IsOpen = iprot.readByte();
        struct.setIsOpenIsSet(true);
      }
      if (incoming.get(3)) {
        struct.LatestContentID = iprot.readString();
        struct.setLatestContentIDIsSet(true);
      }
      if (incoming.get(4)) {
        struct.Url = iprot.readString();
        struct.setUrlIsSet(true);
      }
    }
  }

}
