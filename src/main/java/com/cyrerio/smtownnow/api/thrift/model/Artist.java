/*
 * Holds one artist record for Thrift transport: an ID, four name strings, an IsPicture string, a
 * nested UploadInfo and a NameLang enum, every field optional. Presence is a bit in a private byte
 * for the int ArtistID and non-null for each reference field, and equals, hashCode, compareTo,
 * toString and both codecs go by those isSet checks. read and write pick a codec from a static map
 * keyed by the protocol's scheme class: a field-tagged form that skips unknown or mistyped fields,
 * or a tuple form writing an 8-bit presence mask then the present values. Java serialization
 * reuses write and read over the compact protocol.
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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * TBase ties the struct to the _Fields enum so generic Thrift code can get, set and test fields by
 * id or name; the Comparable ordering is the one defined in compareTo.
 */
public class Artist implements org.apache.thrift.TBase<Artist, Artist._Fields>, java.io.Serializable, Cloneable, Comparable<Artist> {
  /**
   * Struct name handed to writeStructBegin by the standard codec.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Artist");

  /**
   * Each descriptor pairs a wire name, wire type and field id; the ids 1 to 8 must agree with
   * _Fields, findByThriftId and the case labels in the standard reader, or a field written under
   * one id would be skipped as unknown when read.
   */
  private static final org.apache.thrift.protocol.TField ARTIST_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("ArtistID", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField KOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("KorName", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField ENG_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("EngName", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField JPN_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("JpnName", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField CHN_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("ChnName", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField IS_PICTURE_FIELD_DESC = new org.apache.thrift.protocol.TField("IsPicture", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField IMG_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("ImgInfo", org.apache.thrift.protocol.TType.STRUCT, (short)7);
  /**
   * NameLang travels as an I32 holding the constant's getValue(), not its name or ordinal.
   */
  private static final org.apache.thrift.protocol.TField NAME_LANG_FIELD_DESC = new org.apache.thrift.protocol.TField("NameLang", org.apache.thrift.protocol.TType.I32, (short)8);

  /**
   * Maps a protocol's scheme class to the factory that read and write use; only StandardScheme and
   * TupleScheme are registered, so a protocol reporting any other scheme class finds no entry
   * here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ArtistStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ArtistTupleSchemeFactory());
  }

  /**
   * An int cannot be null, so whether ArtistID is set lives in bit 0 of __isset_bitfield, not in
   * this value; a 0 here may be an explicit 0 or simply nothing set.
   */
  public int ArtistID; // optional
  public String KorName; // optional
  public String EngName; // optional
  public String JpnName; // optional
  public String ChnName; // optional
  public String IsPicture; // optional
  /**
   * Reference fields such as this one count as set exactly when they are non-null.
   */
  public UploadInfo ImgInfo; // optional
  /**
   * 
   * @see ArtistNameLang
   */
  public ArtistNameLang NameLang; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ARTIST_ID((short)1, "ArtistID"),
    KOR_NAME((short)2, "KorName"),
    ENG_NAME((short)3, "EngName"),
    JPN_NAME((short)4, "JpnName"),
    CHN_NAME((short)5, "ChnName"),
    IS_PICTURE((short)6, "IsPicture"),
    IMG_INFO((short)7, "ImgInfo"),
    /**
     * 
     * @see ArtistNameLang
     */
    NAME_LANG((short)8, "NameLang");

    /**
     * Filled once from every constant's wire name in the static block below, so findByName is an
     * exact, case-sensitive lookup on names such as "KorName".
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
      // Ids are the field numbers used in the descriptors above; any other number, including 0 or
      // a negative, yields null, which callers treat as an unknown field.
      switch(fieldId) {
        case 1: // ARTIST_ID
          return ARTIST_ID;
        case 2: // KOR_NAME
          return KOR_NAME;
        case 3: // ENG_NAME
          return ENG_NAME;
        case 4: // JPN_NAME
          return JPN_NAME;
        case 5: // CHN_NAME
          return CHN_NAME;
        case 6: // IS_PICTURE
          return IS_PICTURE;
        case 7: // IMG_INFO
          return IMG_INFO;
        case 8: // NAME_LANG
          return NAME_LANG;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId for callers that treat an unknown id as an error; for
      // example 9 throws with the message "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for any name not among the eight wire names.
      return byName.get(name);
    }

    /**
     * The numeric wire id (1 to 8) and the wire name, fixed per constant.
     */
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
  private static final int __ARTISTID_ISSET_ID = 0;
  /**
   * Only bit 0, __ARTISTID_ISSET_ID, is used; the copy constructor copies the whole byte and
   * readObject resets it to 0 before reading.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.ARTIST_ID,_Fields.KOR_NAME,_Fields.ENG_NAME,_Fields.JPN_NAME,_Fields.CHN_NAME,_Fields.IS_PICTURE,_Fields.IMG_INFO,_Fields.NAME_LANG};
  /**
   * Per-field name, requirement and type information keyed by _Fields; the EnumMap keeps field-id
   * order and the unmodifiable wrapper keeps callers from changing it.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ARTIST_ID, new org.apache.thrift.meta_data.FieldMetaData("ArtistID", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.KOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("KorName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ENG_NAME, new org.apache.thrift.meta_data.FieldMetaData("EngName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.JPN_NAME, new org.apache.thrift.meta_data.FieldMetaData("JpnName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CHN_NAME, new org.apache.thrift.meta_data.FieldMetaData("ChnName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_PICTURE, new org.apache.thrift.meta_data.FieldMetaData("IsPicture", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IMG_INFO, new org.apache.thrift.meta_data.FieldMetaData("ImgInfo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRUCT , "UploadInfo")));
    tmpMap.put(_Fields.NAME_LANG, new org.apache.thrift.meta_data.FieldMetaData("NameLang", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, ArtistNameLang.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map against Artist.class so Thrift's metadata lookup can find the field layout
    // from the class alone.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Artist.class, metaDataMap);
  }

  /**
   * Leaves every field unset: the flag byte is 0 and all references are null.
   */
  public Artist() {
  }

  /**
   * Copies the fields of <i>other</i>; ImgInfo is shared, not cloned.
   */
  public Artist(Artist other) {
    // Copying the whole byte carries the ArtistID set flag along with the int, so a copy of an
    // Artist whose ArtistID was never set also reports it unset.
    __isset_bitfield = other.__isset_bitfield;
    // Copied without a check since an int has no null; the flag copied above decides whether it
    // counts.
    this.ArtistID = other.ArtistID;
    if (other.isSetKorName()) {
      this.KorName = other.KorName;
    }
    if (other.isSetEngName()) {
      this.EngName = other.EngName;
    }
    if (other.isSetJpnName()) {
      this.JpnName = other.JpnName;
    }
    if (other.isSetChnName()) {
      this.ChnName = other.ChnName;
    }
    if (other.isSetIsPicture()) {
      this.IsPicture = other.IsPicture;
    }
    if (other.isSetImgInfo()) {
      this.ImgInfo = other.ImgInfo;
    }
    if (other.isSetNameLang()) {
      this.NameLang = other.NameLang;
    }
  }

  /**
   * Returns a new Artist built by the copy constructor; mutating the contents of ImgInfo through
   * either object is visible through the other.
   */
  public Artist deepCopy() {
    return new Artist(this);
  }

  @Override
  public void clear() {
    // Clearing the flag makes ArtistID unset; zeroing the int as well keeps getArtistID from
    // returning the old value afterwards.
    setArtistIDIsSet(false);
    this.ArtistID = 0;
    this.KorName = null;
    this.EngName = null;
    this.JpnName = null;
    this.ChnName = null;
    this.IsPicture = null;
    this.ImgInfo = null;
    this.NameLang = null;
  }

  public int getArtistID() {
    return this.ArtistID;
  }

  /**
   * Sets value and flag together and returns this so calls chain, e.g. new
   * Artist().setArtistID(7).setEngName("A").
   */
  public Artist setArtistID(int ArtistID) {
    this.ArtistID = ArtistID;
    setArtistIDIsSet(true);
    return this;
  }

  public void unsetArtistID() {
    // Clears only the flag; the int keeps its old value, which getArtistID and getFieldValue still
    // return, while isSet, equals, hashCode, compareTo, toString and both writers then ignore it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ARTISTID_ISSET_ID);
  }

  /** Returns true if field ArtistID is set (has been assigned a value) and false otherwise */
  public boolean isSetArtistID() {
    // Reads bit 0 of the byte; true after setArtistID, after a read that found field 1, or after
    // setArtistIDIsSet(true).
    return EncodingUtils.testBit(__isset_bitfield, __ARTISTID_ISSET_ID);
  }

  public void setArtistIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ARTISTID_ISSET_ID, value);
  }

  public String getKorName() {
    return this.KorName;
  }

  /**
   * Passing null is the same as unsetKorName, since presence is judged by non-null.
   */
  public Artist setKorName(String KorName) {
    this.KorName = KorName;
    return this;
  }

  public void unsetKorName() {
    this.KorName = null;
  }

  /** Returns true if field KorName is set (has been assigned a value) and false otherwise */
  public boolean isSetKorName() {
    return this.KorName != null;
  }

  /**
   * Reference fields have no separate flag, so true does nothing and the field counts as set only
   * while it holds a non-null value; false nulls it. The readers call this with true right after
   * assigning, which leaves the read value in place.
   */
  public void setKorNameIsSet(boolean value) {
    if (!value) {
      this.KorName = null;
    }
  }

  public String getEngName() {
    return this.EngName;
  }

  public Artist setEngName(String EngName) {
    this.EngName = EngName;
    return this;
  }

  public void unsetEngName() {
    this.EngName = null;
  }

  /** Returns true if field EngName is set (has been assigned a value) and false otherwise */
  public boolean isSetEngName() {
    return this.EngName != null;
  }

  public void setEngNameIsSet(boolean value) {
    if (!value) {
      this.EngName = null;
    }
  }

  public String getJpnName() {
    return this.JpnName;
  }

  public Artist setJpnName(String JpnName) {
    this.JpnName = JpnName;
    return this;
  }

  public void unsetJpnName() {
    this.JpnName = null;
  }

  /** Returns true if field JpnName is set (has been assigned a value) and false otherwise */
  public boolean isSetJpnName() {
    return this.JpnName != null;
  }

  public void setJpnNameIsSet(boolean value) {
    if (!value) {
      this.JpnName = null;
    }
  }

  public String getChnName() {
    return this.ChnName;
  }

  public Artist setChnName(String ChnName) {
    this.ChnName = ChnName;
    return this;
  }

  public void unsetChnName() {
    this.ChnName = null;
  }

  /** Returns true if field ChnName is set (has been assigned a value) and false otherwise */
  public boolean isSetChnName() {
    return this.ChnName != null;
  }

  public void setChnNameIsSet(boolean value) {
    if (!value) {
      this.ChnName = null;
    }
  }

  public String getIsPicture() {
    return this.IsPicture;
  }

  public Artist setIsPicture(String IsPicture) {
    this.IsPicture = IsPicture;
    return this;
  }

  public void unsetIsPicture() {
    this.IsPicture = null;
  }

  /** Returns true if field IsPicture is set (has been assigned a value) and false otherwise */
  public boolean isSetIsPicture() {
    return this.IsPicture != null;
  }

  public void setIsPictureIsSet(boolean value) {
    if (!value) {
      this.IsPicture = null;
    }
  }

  public UploadInfo getImgInfo() {
    return this.ImgInfo;
  }

  /**
   * Stores the given UploadInfo instance itself, so later changes to that object are seen through
   * this Artist.
   */
  public Artist setImgInfo(UploadInfo ImgInfo) {
    this.ImgInfo = ImgInfo;
    return this;
  }

  public void unsetImgInfo() {
    this.ImgInfo = null;
  }

  /** Returns true if field ImgInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetImgInfo() {
    return this.ImgInfo != null;
  }

  public void setImgInfoIsSet(boolean value) {
    if (!value) {
      this.ImgInfo = null;
    }
  }

  /**
   * 
   * @see ArtistNameLang
   */
  public ArtistNameLang getNameLang() {
    return this.NameLang;
  }

  /**
   * 
   * @see ArtistNameLang
   */
  public Artist setNameLang(ArtistNameLang NameLang) {
    // Null unsets the field; any constant stored here is written as its getValue() number.
    this.NameLang = NameLang;
    return this;
  }

  public void unsetNameLang() {
    this.NameLang = null;
  }

  /** Returns true if field NameLang is set (has been assigned a value) and false otherwise */
  public boolean isSetNameLang() {
    return this.NameLang != null;
  }

  public void setNameLangIsSet(boolean value) {
    if (!value) {
      this.NameLang = null;
    }
  }

  /**
   * Generic setter reached through TBase: a null value unsets the field, otherwise the value is
   * cast to the field's type, so a value of the wrong type fails with ClassCastException. Example:
   * setFieldValue(ARTIST_ID, 5) sets both the int and its flag.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ARTIST_ID:
      if (value == null) {
        unsetArtistID();
      } else {
        // The cast Integer is unboxed into setArtistID, which also raises the flag.
        setArtistID((Integer)value);
      }
      break;

    case KOR_NAME:
      if (value == null) {
        unsetKorName();
      } else {
        setKorName((String)value);
      }
      break;

    case ENG_NAME:
      if (value == null) {
        unsetEngName();
      } else {
        setEngName((String)value);
      }
      break;

    case JPN_NAME:
      if (value == null) {
        unsetJpnName();
      } else {
        setJpnName((String)value);
      }
      break;

    case CHN_NAME:
      if (value == null) {
        unsetChnName();
      } else {
        setChnName((String)value);
      }
      break;

    case IS_PICTURE:
      if (value == null) {
        unsetIsPicture();
      } else {
        setIsPicture((String)value);
      }
      break;

    case IMG_INFO:
      if (value == null) {
        unsetImgInfo();
      } else {
        setImgInfo((UploadInfo)value);
      }
      break;

    case NAME_LANG:
      if (value == null) {
        unsetNameLang();
      } else {
        setNameLang((ArtistNameLang)value);
      }
      break;

    }
  }

  /**
   * Returns the current value without checking presence: for ARTIST_ID a boxed int even when
   * unset, for the other fields null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ARTIST_ID:
      return Integer.valueOf(getArtistID());

    case KOR_NAME:
      return getKorName();

    case ENG_NAME:
      return getEngName();

    case JPN_NAME:
      return getJpnName();

    case CHN_NAME:
      return getChnName();

    case IS_PICTURE:
      return getIsPicture();

    case IMG_INFO:
      return getImgInfo();

    case NAME_LANG:
      return getNameLang();

    }
    // Reached only if a _Fields constant has no case above; a null field argument fails earlier,
    // at the switch, with NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ARTIST_ID:
      return isSetArtistID();
    case KOR_NAME:
      return isSetKorName();
    case ENG_NAME:
      return isSetEngName();
    case JPN_NAME:
      return isSetJpnName();
    case CHN_NAME:
      return isSetChnName();
    case IS_PICTURE:
      return isSetIsPicture();
    case IMG_INFO:
      return isSetImgInfo();
    case NAME_LANG:
      return isSetNameLang();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Accepts only Artist instances, subclasses included, and passes them to the typed overload;
    // anything else, or null, is unequal.
    if (that == null)
      return false;
    if (that instanceof Artist)
      return this.equals((Artist)that);
    return false;
  }

  public boolean equals(Artist that) {
    if (that == null)
      return false;

    // For each field, presence decides first: if only one side has it set the objects differ, and
    // if neither does the field is ignored. Example: two Artists holding ArtistID 5 and 7 with
    // both flags cleared still match on this field.
    boolean this_present_ArtistID = true && this.isSetArtistID();
    boolean that_present_ArtistID = true && that.isSetArtistID();
    if (this_present_ArtistID || that_present_ArtistID) {
      if (!(this_present_ArtistID && that_present_ArtistID))
        return false;
      // Plain int comparison, reached only when both flags are set.
      if (this.ArtistID != that.ArtistID)
        return false;
    }

    boolean this_present_KorName = true && this.isSetKorName();
    boolean that_present_KorName = true && that.isSetKorName();
    if (this_present_KorName || that_present_KorName) {
      if (!(this_present_KorName && that_present_KorName))
        return false;
      // Both values are non-null here because presence for strings means non-null; String.equals
      // is exact, so case and whitespace count.
      if (!this.KorName.equals(that.KorName))
        return false;
    }

    boolean this_present_EngName = true && this.isSetEngName();
    boolean that_present_EngName = true && that.isSetEngName();
    if (this_present_EngName || that_present_EngName) {
      if (!(this_present_EngName && that_present_EngName))
        return false;
      if (!this.EngName.equals(that.EngName))
        return false;
    }

    boolean this_present_JpnName = true && this.isSetJpnName();
    boolean that_present_JpnName = true && that.isSetJpnName();
    if (this_present_JpnName || that_present_JpnName) {
      if (!(this_present_JpnName && that_present_JpnName))
        return false;
      if (!this.JpnName.equals(that.JpnName))
        return false;
    }

    boolean this_present_ChnName = true && this.isSetChnName();
    boolean that_present_ChnName = true && that.isSetChnName();
    if (this_present_ChnName || that_present_ChnName) {
      if (!(this_present_ChnName && that_present_ChnName))
        return false;
      if (!this.ChnName.equals(that.ChnName))
        return false;
    }

    boolean this_present_IsPicture = true && this.isSetIsPicture();
    boolean that_present_IsPicture = true && that.isSetIsPicture();
    if (this_present_IsPicture || that_present_IsPicture) {
      if (!(this_present_IsPicture && that_present_IsPicture))
        return false;
      if (!this.IsPicture.equals(that.IsPicture))
        return false;
    }

    boolean this_present_ImgInfo = true && this.isSetImgInfo();
    boolean that_present_ImgInfo = true && that.isSetImgInfo();
    if (this_present_ImgInfo || that_present_ImgInfo) {
      if (!(this_present_ImgInfo && that_present_ImgInfo))
        return false;
      // Nested structs are compared with UploadInfo's own equals.
      if (!this.ImgInfo.equals(that.ImgInfo))
        return false;
    }

    boolean this_present_NameLang = true && this.isSetNameLang();
    boolean that_present_NameLang = true && that.isSetNameLang();
    if (this_present_NameLang || that_present_NameLang) {
      if (!(this_present_NameLang && that_present_NameLang))
        return false;
      // Enum constants are compared by identity.
      if (!this.NameLang.equals(that.NameLang))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of each field's presence flag followed by its value when set, then takes
    // List.hashCode, so Artists equal under equals(Artist) hash alike and an unset field adds only
    // false.
    List<Object> list = new ArrayList<Object>();

    boolean present_ArtistID = true && (isSetArtistID());
    list.add(present_ArtistID);
    if (present_ArtistID)
      list.add(ArtistID);

    boolean present_KorName = true && (isSetKorName());
    list.add(present_KorName);
    if (present_KorName)
      list.add(KorName);

    boolean present_EngName = true && (isSetEngName());
    list.add(present_EngName);
    if (present_EngName)
      list.add(EngName);

    boolean present_JpnName = true && (isSetJpnName());
    list.add(present_JpnName);
    if (present_JpnName)
      list.add(JpnName);

    boolean present_ChnName = true && (isSetChnName());
    list.add(present_ChnName);
    if (present_ChnName)
      list.add(ChnName);

    boolean present_IsPicture = true && (isSetIsPicture());
    list.add(present_IsPicture);
    if (present_IsPicture)
      list.add(IsPicture);

    boolean present_ImgInfo = true && (isSetImgInfo());
    list.add(present_ImgInfo);
    if (present_ImgInfo)
      list.add(ImgInfo);

    boolean present_NameLang = true && (isSetNameLang());
    list.add(present_NameLang);
    // Hashes the enum's integer value rather than the constant, since Enum.hashCode is
    // identity-based and can differ between JVM runs while getValue() does not.
    if (present_NameLang)
      list.add(NameLang.getValue());

    // Example: an empty Artist hashes a list of eight false entries.
    return list.hashCode();
  }

  @Override
  public int compareTo(Artist other) {
    // A null argument throws at other.getClass(); differing runtime classes, such as a subclass,
    // are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Field by field in id order, an unset field sorts before a set one because Boolean false
    // precedes true; values are compared only when both are set, and the first non-zero result is
    // returned. Example: an Artist with only ArtistID set against one with only KorName set
    // returns positive here.
    lastComparison = Boolean.valueOf(isSetArtistID()).compareTo(other.isSetArtistID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArtistID()) {
      // TBaseHelper.compareTo orders ints numerically, strings lexicographically with
      // String.compareTo, and nested structs and enums through their own compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ArtistID, other.ArtistID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKorName()).compareTo(other.isSetKorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKorName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.KorName, other.KorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEngName()).compareTo(other.isSetEngName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEngName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.EngName, other.EngName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJpnName()).compareTo(other.isSetJpnName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJpnName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.JpnName, other.JpnName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChnName()).compareTo(other.isSetChnName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChnName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ChnName, other.ChnName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsPicture()).compareTo(other.isSetIsPicture());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsPicture()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.IsPicture, other.IsPicture);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImgInfo()).compareTo(other.isSetImgInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImgInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ImgInfo, other.ImgInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNameLang()).compareTo(other.isSetNameLang());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNameLang()) {
      // Enum constants order by their declaration order through Enum.compareTo, not by getValue().
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.NameLang, other.NameLang);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * The same id lookup as _Fields.findByThriftId, returning null for an unknown id.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol names its scheme class, and the matching factory supplies a new codec that
    // reads into this instance; fields absent from the input keep the values they already had.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Writes through the codec chosen the same way as in read; both codecs leave unset fields out.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields appear, each as name:value, with first deciding when a ", " separator is
    // needed; ArtistID 3 and EngName "A" give "Artist(ArtistID:3, EngName:A)", and an empty Artist
    // gives "Artist()".
    StringBuilder sb = new StringBuilder("Artist(");
    boolean first = true;

    if (isSetArtistID()) {
      sb.append("ArtistID:");
      sb.append(this.ArtistID);
      first = false;
    }
    if (isSetKorName()) {
      if (!first) sb.append(", ");
      sb.append("KorName:");
      if (this.KorName == null) {
        sb.append("null");
      } else {
        sb.append(this.KorName);
      }
      first = false;
    }
    if (isSetEngName()) {
      if (!first) sb.append(", ");
      sb.append("EngName:");
      if (this.EngName == null) {
        sb.append("null");
      } else {
        sb.append(this.EngName);
      }
      first = false;
    }
    if (isSetJpnName()) {
      if (!first) sb.append(", ");
      sb.append("JpnName:");
      if (this.JpnName == null) {
        sb.append("null");
      } else {
        sb.append(this.JpnName);
      }
      first = false;
    }
    if (isSetChnName()) {
      if (!first) sb.append(", ");
      sb.append("ChnName:");
      if (this.ChnName == null) {
        sb.append("null");
      } else {
        sb.append(this.ChnName);
      }
      first = false;
    }
    if (isSetIsPicture()) {
      if (!first) sb.append(", ");
      sb.append("IsPicture:");
      if (this.IsPicture == null) {
        sb.append("null");
      } else {
        sb.append(this.IsPicture);
      }
      first = false;
    }
    if (isSetImgInfo()) {
      if (!first) sb.append(", ");
      sb.append("ImgInfo:");
      if (this.ImgInfo == null) {
        sb.append("null");
      } else {
        // The nested struct is printed through UploadInfo's own toString.
        sb.append(this.ImgInfo);
      }
      first = false;
    }
    if (isSetNameLang()) {
      if (!first) sb.append(", ");
      sb.append("NameLang:");
      if (this.NameLang == null) {
        sb.append("null");
      } else {
        sb.append(this.NameLang);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field is optional in the metadata, so nothing is checked; the standard codec calls this
   * after reading and before writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct as compact-protocol bytes into the object stream; a
      // TException becomes an IOException carrying only its message.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization runs no constructor or field initializer of this class, so the flag
      // byte is reset here and bit 0 then reflects only what the stream holds.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Returns a new ArtistStandardScheme on each getScheme call.
   */
  private static class ArtistStandardSchemeFactory implements SchemeFactory {
    public ArtistStandardScheme getScheme() {
      return new ArtistStandardScheme();
    }
  }

  private static class ArtistStandardScheme extends StandardScheme<Artist> {

    /**
     * Reads field headers until STOP; a known id with the expected wire type is stored and marked
     * set, while an unknown id or a mismatched type is skipped with TProtocolUtil.skip so the
     * stream stays aligned for the next header.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Artist struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; fields before it may come in any order, and if an id repeats the
        // last value read is kept.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ARTIST_ID
            // The type is checked before reading: field 1 arriving as a STRING is skipped and
            // ArtistID stays as it was.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.ArtistID = iprot.readI32();
              struct.setArtistIDIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // KOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.KorName = iprot.readString();
              struct.setKorNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ENG_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.EngName = iprot.readString();
              struct.setEngNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // JPN_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.JpnName = iprot.readString();
              struct.setJpnNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CHN_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.ChnName = iprot.readString();
              struct.setChnNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IS_PICTURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.IsPicture = iprot.readString();
              struct.setIsPictureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // IMG_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new UploadInfo is built for each occurrence, so an ImgInfo already held by this
              // struct is replaced rather than filled in place.
              struct.ImgInfo = new UploadInfo();
              struct.ImgInfo.read(iprot);
              struct.setImgInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // NAME_LANG
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The I32 is decoded through findByValue; if that returns null for a number it does
              // not know, the field ends up unset, since presence here is non-null.
              struct.NameLang = ArtistNameLang.findByValue(iprot.readI32());
              struct.setNameLangIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids, for example 9, are skipped whole, nested structs and lists included.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs once after the whole struct is read, not per field.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Artist struct) throws org.apache.thrift.TException {
      // Runs before anything is written, so a failure leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // ArtistID is written only when its flag is set, whatever the int holds.
      if (struct.isSetArtistID()) {
        oprot.writeFieldBegin(ARTIST_ID_FIELD_DESC);
        oprot.writeI32(struct.ArtistID);
        oprot.writeFieldEnd();
      }
      // For reference fields the null check and isSet test the same condition; a null field is
      // omitted, not written as empty.
      if (struct.KorName != null) {
        if (struct.isSetKorName()) {
          oprot.writeFieldBegin(KOR_NAME_FIELD_DESC);
          oprot.writeString(struct.KorName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.EngName != null) {
        if (struct.isSetEngName()) {
          oprot.writeFieldBegin(ENG_NAME_FIELD_DESC);
          oprot.writeString(struct.EngName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.JpnName != null) {
        if (struct.isSetJpnName()) {
          oprot.writeFieldBegin(JPN_NAME_FIELD_DESC);
          oprot.writeString(struct.JpnName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ChnName != null) {
        if (struct.isSetChnName()) {
          oprot.writeFieldBegin(CHN_NAME_FIELD_DESC);
          oprot.writeString(struct.ChnName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.IsPicture != null) {
        if (struct.isSetIsPicture()) {
          oprot.writeFieldBegin(IS_PICTURE_FIELD_DESC);
          oprot.writeString(struct.IsPicture);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ImgInfo != null) {
        if (struct.isSetImgInfo()) {
          oprot.writeFieldBegin(IMG_INFO_FIELD_DESC);
          struct.ImgInfo.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.NameLang != null) {
        if (struct.isSetNameLang()) {
          oprot.writeFieldBegin(NAME_LANG_FIELD_DESC);
          // The enum goes out as its getValue() number, matching the I32 the reader expects for
          // field 8.
          oprot.writeI32(struct.NameLang.getValue());
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the reader's loop; the reader takes everything before it as fields of
      // this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new ArtistTupleScheme on each getScheme call.
   */
  private static class ArtistTupleSchemeFactory implements SchemeFactory {
    public ArtistTupleScheme getScheme() {
      return new ArtistTupleScheme();
    }
  }

  private static class ArtistTupleScheme extends TupleScheme<Artist> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Artist struct) throws org.apache.thrift.TException {
      // The cast means this codec works only with TTupleProtocol; any other protocol fails with
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the field with id i+1; with ArtistID and EngName set, bits 0 and 2 are raised,
      // and the mask is followed by an I32 and then a string, with no field ids or types on the
      // wire.
      BitSet optionals = new BitSet();
      if (struct.isSetArtistID()) {
        optionals.set(0);
      }
      if (struct.isSetKorName()) {
        optionals.set(1);
      }
      if (struct.isSetEngName()) {
        optionals.set(2);
      }
      if (struct.isSetJpnName()) {
        optionals.set(3);
      }
      if (struct.isSetChnName()) {
        optionals.set(4);
      }
      if (struct.isSetIsPicture()) {
        optionals.set(5);
      }
      if (struct.isSetImgInfo()) {
        optionals.set(6);
      }
      if (struct.isSetNameLang()) {
        optionals.set(7);
      }
      // Exactly 8 bits for the 8 optional fields; the reader must ask for the same count to stay
      // in step.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same order as the bits, and nothing on the wire tags them, so writer
      // and reader must keep this order identical.
      if (struct.isSetArtistID()) {
        oprot.writeI32(struct.ArtistID);
      }
      if (struct.isSetKorName()) {
        oprot.writeString(struct.KorName);
      }
      if (struct.isSetEngName()) {
        oprot.writeString(struct.EngName);
      }
      if (struct.isSetJpnName()) {
        oprot.writeString(struct.JpnName);
      }
      if (struct.isSetChnName()) {
        oprot.writeString(struct.ChnName);
      }
      if (struct.isSetIsPicture()) {
        oprot.writeString(struct.IsPicture);
      }
      if (struct.isSetImgInfo()) {
        // The nested struct writes itself with the same protocol, so UploadInfo's own codec for
        // this scheme is used.
        struct.ImgInfo.write(oprot);
      }
      if (struct.isSetNameLang()) {
        oprot.writeI32(struct.NameLang.getValue());
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Artist struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 8-bit mask from the tuple writer; each raised bit means a value follows, in bit
      // order, and fields whose bit is clear are left as they were on struct.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.ArtistID = iprot.readI32();
        struct.setArtistIDIsSet(true);
      }
      if (incoming.get(1)) {
        struct.KorName = iprot.readString();
        struct.setKorNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.EngName = iprot.readString();
        struct.setEngNameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.JpnName = iprot.readString();
        struct.setJpnNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.ChnName = iprot.readString();
        struct.setChnNameIsSet(true);
      }
      if (incoming.get(5)) {
        struct.IsPicture = iprot.readString();
        struct.setIsPictureIsSet(true);
      }
      if (incoming.get(6)) {
        // As in the standard reader, a new UploadInfo replaces any existing one before its
        // contents are read.
        struct.ImgInfo = new UploadInfo();
        struct.ImgInfo.read(iprot);
        struct.setImgInfoIsSet(true);
      }
      if (incoming.get(7)) {
        // Decoded through findByValue like the standard reader; a null result leaves NameLang
        // unset.
        struct.NameLang = ArtistNameLang.findByValue(iprot.readI32());
        struct.setNameLangIsSet(true);
      }
    }
  }

}
