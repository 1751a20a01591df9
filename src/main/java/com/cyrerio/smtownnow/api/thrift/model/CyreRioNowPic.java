/*
 * Holds a record of eight optional fields and converts it to and from Thrift protocols. read() and
 * write() look up a scheme factory by the protocol's scheme class. The standard scheme tags each
 * field with its id and type, while the tuple scheme writes an eight-bit presence mask followed by
 * bare values. Presence is tracked two ways, and every method shares them: a bit in
 * __isset_bitfield for the three int fields, and non-null for the five reference fields. equals,
 * hashCode, compareTo, toString and both schemes look only at present fields, so a value left in
 * an unset field is ignored everywhere.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implementing TBase lets generic Thrift code read, write, copy and inspect instances through
 * _Fields. Serializable goes through the compact protocol via writeObject and readObject, and
 * Comparable orders instances by the presence-then-value rule in compareTo.
 */
public class CyreRioNowPic implements org.apache.thrift.TBase<CyreRioNowPic, CyreRioNowPic._Fields>, java.io.Serializable, Cloneable, Comparable<CyreRioNowPic> {
  /**
   * The standard scheme passes this descriptor to writeStructBegin; it names the struct for the
   * protocol.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CyreRioNowPic");

  /**
   * Each descriptor pairs a wire name, a Thrift type and a field id. Ids 1 to 8 must match the
   * cases in findByThriftId and in the standard scheme's read switch, or fields written by one
   * side are skipped by the other.
   */
  private static final org.apache.thrift.protocol.TField TID_FIELD_DESC = new org.apache.thrift.protocol.TField("TID", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField PIC_SEQ_FIELD_DESC = new org.apache.thrift.protocol.TField("PicSeq", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField PATH_FIELD_DESC = new org.apache.thrift.protocol.TField("Path", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField THUMBNAIL_PATH_FIELD_DESC = new org.apache.thrift.protocol.TField("ThumbnailPath", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField RATIO_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("RatioType", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField REG_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("RegDate", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField FILE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("FileName", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField FILE_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField("FileSize", org.apache.thrift.protocol.TType.I32, (short)8);

  /**
   * Maps a scheme class to the factory that builds its reader and writer. read() and write() index
   * it with the protocol's getScheme(), and only StandardScheme and TupleScheme have entries. The
   * static block fills it once, before any instance exists.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CyreRioNowPicStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CyreRioNowPicTupleSchemeFactory());
  }

  /**
   * These fields are public and can be assigned directly. Assigning TID, PicSeq or FileSize that
   * way does not set their isset bits, so equals, hashCode, compareTo, toString and both writers
   * then ignore the value; use the setters instead. A reference field counts as set whenever it is
   * non-null.
   */
  public int TID; // optional
  public int PicSeq; // optional
  public String Path; // optional
  public String ThumbnailPath; // optional
  public CyreRioNowRatioType RatioType; // optional
  public String RegDate; // optional
  public String FileName; // optional
  public int FileSize; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the field id used on the wire with the name used by findByName. Ids run
     * from 1 to 8, in the same order as the tuple scheme's bit positions 0 to 7.
     */
    TID((short)1, "TID"),
    PIC_SEQ((short)2, "PicSeq"),
    PATH((short)3, "Path"),
    THUMBNAIL_PATH((short)4, "ThumbnailPath"),
    /**
     * 
     * @see CyreRioNowRatioType
     */
    RATIO_TYPE((short)5, "RatioType"),
    REG_DATE((short)6, "RegDate"),
    FILE_NAME((short)7, "FileName"),
    FILE_SIZE((short)8, "FileSize");

    /**
     * Keyed by wire field name, so "PicSeq" finds PIC_SEQ but the constant name "PIC_SEQ" finds
     * nothing. It is filled from all constants when the enum class initialises.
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
      // Unknown ids, including 0 and negative numbers, return null rather than throwing.
      // findByThriftIdOrThrow builds on this for callers that need a failure.
      switch(fieldId) {
        case 1: // TID
          return TID;
        case 2: // PIC_SEQ
          return PIC_SEQ;
        case 3: // PATH
          return PATH;
        case 4: // THUMBNAIL_PATH
          return THUMBNAIL_PATH;
        case 5: // RATIO_TYPE
          return RATIO_TYPE;
        case 6: // REG_DATE
          return REG_DATE;
        case 7: // FILE_NAME
          return FILE_NAME;
        case 8: // FILE_SIZE
          return FILE_SIZE;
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
  private static final int __TID_ISSET_ID = 0;
  private static final int __PICSEQ_ISSET_ID = 1;
  private static final int __FILESIZE_ISSET_ID = 2;
  /**
   * Presence bits for the three int fields, indexed by the ISSET_ID constants 0, 1 and 2. For
   * example, with TID and FileSize set and PicSeq unset, the byte is binary 101, which is 5.
   * Reference fields have no bit here and use null instead.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TID,_Fields.PIC_SEQ,_Fields.PATH,_Fields.THUMBNAIL_PATH,_Fields.RATIO_TYPE,_Fields.REG_DATE,_Fields.FILE_NAME,_Fields.FILE_SIZE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Builds a read-only map from each field to its requirement (OPTIONAL for all eight) and its
    // type, with RatioType described as an enum of CyreRioNowRatioType. addStructMetaDataMap
    // registers the map with the library's struct metadata registry, so generic code can find it
    // by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TID, new FieldMetaData("TID", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PIC_SEQ, new FieldMetaData("PicSeq", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PATH, new FieldMetaData("Path", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL_PATH, new FieldMetaData("ThumbnailPath", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RATIO_TYPE, new FieldMetaData("RatioType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(org.apache.thrift.protocol.TType.ENUM, CyreRioNowRatioType.class)));
    tmpMap.put(_Fields.REG_DATE, new FieldMetaData("RegDate", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.FILE_NAME, new FieldMetaData("FileName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.FILE_SIZE, new FieldMetaData("FileSize", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CyreRioNowPic.class, metaDataMap);
  }

  /**
   * Leaves every field unset: the int fields are 0 with their bits clear, and the reference fields
   * are null.
   */
  public CyreRioNowPic() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CyreRioNowPic(CyreRioNowPic other) {
    // Copying the whole byte carries over the presence of all three int fields at once, so the int
    // copies below keep the same set or unset state as other. The strings and the enum constant
    // are shared by reference; both are immutable.
    __isset_bitfield = other.__isset_bitfield;
    this.TID = other.TID;
    this.PicSeq = other.PicSeq;
    if (other.isSetPath()) {
      this.Path = other.Path;
    }
    if (other.isSetThumbnailPath()) {
      this.ThumbnailPath = other.ThumbnailPath;
    }
    if (other.isSetRatioType()) {
      this.RatioType = other.RatioType;
    }
    if (other.isSetRegDate()) {
      this.RegDate = other.RegDate;
    }
    if (other.isSetFileName()) {
      this.FileName = other.FileName;
    }
    this.FileSize = other.FileSize;
  }

  /**
   * Delegates to the copy constructor, so the copy starts with the same isset byte and the same
   * field values.
   */
  public CyreRioNowPic deepCopy() {
    return new CyreRioNowPic(this);
  }

  @Override
  public void clear() {
    // Clears both the presence markers and the values, so a cleared instance equals a freshly
    // built one. Unlike the unset methods, it leaves no old int values behind.
    setTIDIsSet(false);
    this.TID = 0;
    setPicSeqIsSet(false);
    this.PicSeq = 0;
    this.Path = null;
    this.ThumbnailPath = null;
    this.RatioType = null;
    this.RegDate = null;
    this.FileName = null;
    setFileSizeIsSet(false);
    this.FileSize = 0;
  }

  public int getTID() {
    return this.TID;
  }

  /**
   * Returns this so calls can chain, as in new CyreRioNowPic().setTID(1).setPicSeq(2). Storing the
   * value and marking the bit together is what makes the value visible to the writers and to
   * equals.
   */
  public CyreRioNowPic setTID(int TID) {
    this.TID = TID;
    setTIDIsSet(true);
    return this;
  }

  /**
   * Only clears the bit. TID keeps its old number, which getTID and getFieldValue still return but
   * every presence-aware method ignores.
   */
  public void unsetTID() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TID_ISSET_ID);
  }

  /** Returns true if field TID is set (has been assigned a value) and false otherwise */
  public boolean isSetTID() {
    return EncodingUtils.testBit(__isset_bitfield, __TID_ISSET_ID);
  }

  /**
   * Sets or clears only the TID bit through EncodingUtils and leaves the PicSeq and FileSize bits
   * as they are. Both readers call it with true right after assigning TID.
   */
  public void setTIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TID_ISSET_ID, value);
  }

  public int getPicSeq() {
    return this.PicSeq;
  }

  public CyreRioNowPic setPicSeq(int PicSeq) {
    this.PicSeq = PicSeq;
    setPicSeqIsSet(true);
    return this;
  }

  public void unsetPicSeq() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PICSEQ_ISSET_ID);
  }

  /** Returns true if field PicSeq is set (has been assigned a value) and false otherwise */
  public boolean isSetPicSeq() {
    return EncodingUtils.testBit(__isset_bitfield, __PICSEQ_ISSET_ID);
  }

  public void setPicSeqIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PICSEQ_ISSET_ID, value);
  }

  public String getPath() {
    return this.Path;
  }

  /**
   * Passing null is the same as calling unsetPath, because Path counts as present only when it is
   * non-null.
   */
  public CyreRioNowPic setPath(String Path) {
    this.Path = Path;
    return this;
  }

  public void unsetPath() {
    this.Path = null;
  }

  /** Returns true if field Path is set (has been assigned a value) and false otherwise */
  public boolean isSetPath() {
    return this.Path != null;
  }

  /**
   * Passing true does nothing, since a reference field becomes set only by holding a non-null
   * value. That is why the readers assign Path before calling this.
   */
  public void setPathIsSet(boolean value) {
    if (!value) {
      this.Path = null;
    }
  }

  public String getThumbnailPath() {
    return this.ThumbnailPath;
  }

  public CyreRioNowPic setThumbnailPath(String ThumbnailPath) {
    this.ThumbnailPath = ThumbnailPath;
    return this;
  }

  public void unsetThumbnailPath() {
    this.ThumbnailPath = null;
  }

  /** Returns true if field ThumbnailPath is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailPath() {
    return this.ThumbnailPath != null;
  }

  public void setThumbnailPathIsSet(boolean value) {
    if (!value) {
      this.ThumbnailPath = null;
    }
  }

  /**
   * 
   * @see CyreRioNowRatioType
   */
  public CyreRioNowRatioType getRatioType() {
    return this.RatioType;
  }

  /**
   * 
   * @see CyreRioNowRatioType
   */
  public CyreRioNowPic setRatioType(CyreRioNowRatioType RatioType) {
    this.RatioType = RatioType;
    return this;
  }

  public void unsetRatioType() {
    this.RatioType = null;
  }

  /** Returns true if field RatioType is set (has been assigned a value) and false otherwise */
  public boolean isSetRatioType() {
    return this.RatioType != null;
  }

  public void setRatioTypeIsSet(boolean value) {
    if (!value) {
      this.RatioType = null;
    }
  }

  public String getRegDate() {
    return this.RegDate;
  }

  public CyreRioNowPic setRegDate(String RegDate) {
    this.RegDate = RegDate;
    return this;
  }

  public void unsetRegDate() {
    this.RegDate = null;
  }

  /** Returns true if field RegDate is set (has been assigned a value) and false otherwise */
  public boolean isSetRegDate() {
    return this.RegDate != null;
  }

  public void setRegDateIsSet(boolean value) {
    if (!value) {
      this.RegDate = null;
    }
  }

  public String getFileName() {
    return this.FileName;
  }

  public CyreRioNowPic setFileName(String FileName) {
    this.FileName = FileName;
    return this;
  }

  public void unsetFileName() {
    this.FileName = null;
  }

  /** Returns true if field FileName is set (has been assigned a value) and false otherwise */
  public boolean isSetFileName() {
    return this.FileName != null;
  }

  public void setFileNameIsSet(boolean value) {
    if (!value) {
      this.FileName = null;
    }
  }

  public int getFileSize() {
    return this.FileSize;
  }

  public CyreRioNowPic setFileSize(int FileSize) {
    this.FileSize = FileSize;
    setFileSizeIsSet(true);
    return this;
  }

  /**
   * As with unsetTID, the old size stays in FileSize while its bit is clear.
   */
  public void unsetFileSize() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FILESIZE_ISSET_ID);
  }

  /** Returns true if field FileSize is set (has been assigned a value) and false otherwise */
  public boolean isSetFileSize() {
    return EncodingUtils.testBit(__isset_bitfield, __FILESIZE_ISSET_ID);
  }

  public void setFileSizeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FILESIZE_ISSET_ID, value);
  }

  /**
   * A generic setter keyed by _Fields. A null value unsets the field. Any other value is cast to
   * the field's type, so an Integer for TID is unboxed into setTID and marks its bit, while a
   * String for TID throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TID:
      if (value == null) {
        unsetTID();
      } else {
        setTID((Integer)value);
      }
      break;

    case PIC_SEQ:
      if (value == null) {
        unsetPicSeq();
      } else {
        setPicSeq((Integer)value);
      }
      break;

    case PATH:
      if (value == null) {
        unsetPath();
      } else {
        setPath((String)value);
      }
      break;

    case THUMBNAIL_PATH:
      if (value == null) {
        unsetThumbnailPath();
      } else {
        setThumbnailPath((String)value);
      }
      break;

    case RATIO_TYPE:
      if (value == null) {
        unsetRatioType();
      } else {
        setRatioType((CyreRioNowRatioType)value);
      }
      break;

    case REG_DATE:
      if (value == null) {
        unsetRegDate();
      } else {
        setRegDate((String)value);
      }
      break;

    case FILE_NAME:
      if (value == null) {
        unsetFileName();
      } else {
        setFileName((String)value);
      }
      break;

    case FILE_SIZE:
      if (value == null) {
        unsetFileSize();
      } else {
        setFileSize((Integer)value);
      }
      break;

    }
  }

  /**
   * Int fields come back boxed whether or not they are set, so an unset TID reads as its stored
   * number (0 after construction or clear()) rather than null. Reference fields return null when
   * unset. A switch over an enum without a default does not satisfy Java's return rule, so a throw
   * follows it.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TID:
      return Integer.valueOf(getTID());

    case PIC_SEQ:
      return Integer.valueOf(getPicSeq());

    case PATH:
      return getPath();

    case THUMBNAIL_PATH:
      return getThumbnailPath();

    case RATIO_TYPE:
      return getRatioType();

    case REG_DATE:
      return getRegDate();

    case FILE_NAME:
      return getFileName();

    case FILE_SIZE:
      return Integer.valueOf(getFileSize());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected at once with IllegalArgumentException; each constant then forwards
    // to its own isSet method.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TID:
      return isSetTID();
    case PIC_SEQ:
      return isSetPicSeq();
    case PATH:
      return isSetPath();
    case THUMBNAIL_PATH:
      return isSetThumbnailPath();
    case RATIO_TYPE:
      return isSetRatioType();
    case REG_DATE:
      return isSetRegDate();
    case FILE_NAME:
      return isSetFileName();
    case FILE_SIZE:
      return isSetFileSize();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CyreRioNowPic)
      return this.equals((CyreRioNowPic)that);
    return false;
  }

  public boolean equals(CyreRioNowPic that) {
    if (that == null)
      return false;

    // Every field follows the same rule: it matches if unset on both sides, fails if set on only
    // one side, and otherwise compares values. For example, two instances with TID unset are equal
    // even if their TID fields hold 5 and 7, but TID set to 0 is not equal to TID unset.
    boolean this_present_TID = true && this.isSetTID();
    boolean that_present_TID = true && that.isSetTID();
    if (this_present_TID || that_present_TID) {
      if (!(this_present_TID && that_present_TID))
        return false;
      if (this.TID != that.TID)
        return false;
    }

    boolean this_present_PicSeq = true && this.isSetPicSeq();
    boolean that_present_PicSeq = true && that.isSetPicSeq();
    if (this_present_PicSeq || that_present_PicSeq) {
      if (!(this_present_PicSeq && that_present_PicSeq))
        return false;
      if (this.PicSeq != that.PicSeq)
        return false;
    }

    boolean this_present_Path = true && this.isSetPath();
    boolean that_present_Path = true && that.isSetPath();
    if (this_present_Path || that_present_Path) {
      if (!(this_present_Path && that_present_Path))
        return false;
      // Path cannot be null here, because presence on both sides means both values are non-null.
      if (!this.Path.equals(that.Path))
        return false;
    }

    boolean this_present_ThumbnailPath = true && this.isSetThumbnailPath();
    boolean that_present_ThumbnailPath = true && that.isSetThumbnailPath();
    if (this_present_ThumbnailPath || that_present_ThumbnailPath) {
      if (!(this_present_ThumbnailPath && that_present_ThumbnailPath))
        return false;
      if (!this.ThumbnailPath.equals(that.ThumbnailPath))
        return false;
    }

    boolean this_present_RatioType = true && this.isSetRatioType();
    boolean that_present_RatioType = true && that.isSetRatioType();
    if (this_present_RatioType || that_present_RatioType) {
      if (!(this_present_RatioType && that_present_RatioType))
        return false;
      if (!this.RatioType.equals(that.RatioType))
        return false;
    }

    boolean this_present_RegDate = true && this.isSetRegDate();
    boolean that_present_RegDate = true && that.isSetRegDate();
    if (this_present_RegDate || that_present_RegDate) {
      if (!(this_present_RegDate && that_present_RegDate))
        return false;
      if (!this.RegDate.equals(that.RegDate))
        return false;
    }

    boolean this_present_FileName = true && this.isSetFileName();
    boolean that_present_FileName = true && that.isSetFileName();
    if (this_present_FileName || that_present_FileName) {
      if (!(this_present_FileName && that_present_FileName))
        return false;
      if (!this.FileName.equals(that.FileName))
        return false;
    }

    boolean this_present_FileSize = true && this.isSetFileSize();
    boolean that_present_FileSize = true && that.isSetFileSize();
    if (this_present_FileSize || that_present_FileSize) {
      if (!(this_present_FileSize && that_present_FileSize))
        return false;
      if (this.FileSize != that.FileSize)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list that holds each field's presence flag and, when the field is set, its value,
    // so unset values never affect the result and it stays consistent with equals. If only TID=3
    // is set, the list is [true, 3] followed by seven false flags.
    List<Object> list = new ArrayList<Object>();

    boolean present_TID = true && (isSetTID());
    list.add(present_TID);
    if (present_TID)
      list.add(TID);

    boolean present_PicSeq = true && (isSetPicSeq());
    list.add(present_PicSeq);
    if (present_PicSeq)
      list.add(PicSeq);

    boolean present_Path = true && (isSetPath());
    list.add(present_Path);
    if (present_Path)
      list.add(Path);

    boolean present_ThumbnailPath = true && (isSetThumbnailPath());
    list.add(present_ThumbnailPath);
    if (present_ThumbnailPath)
      list.add(ThumbnailPath);

    boolean present_RatioType = true && (isSetRatioType());
    list.add(present_RatioType);
    // Adds the enum's int value rather than the constant itself; an enum's hashCode is
    // identity-based and can change between JVM runs.
    if (present_RatioType)
      list.add(RatioType.getValue());

    boolean present_RegDate = true && (isSetRegDate());
    list.add(present_RegDate);
    if (present_RegDate)
      list.add(RegDate);

    boolean present_FileName = true && (isSetFileName());
    list.add(present_FileName);
    if (present_FileName)
      list.add(FileName);

    boolean present_FileSize = true && (isSetFileSize());
    list.add(present_FileSize);
    if (present_FileSize)
      list.add(FileSize);

    return list.hashCode();
  }

  @Override
  public int compareTo(CyreRioNowPic other) {
    // Instances of a different runtime class are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, and the first difference decides. Presence comes first:
    // Boolean false sorts before true, so an instance with TID unset comes before one with TID=3,
    // and a negative number is returned without comparing values. Values are compared only when
    // both sides are set.
    lastComparison = Boolean.valueOf(isSetTID()).compareTo(other.isSetTID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTID()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.TID, other.TID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicSeq()).compareTo(other.isSetPicSeq());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicSeq()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.PicSeq, other.PicSeq);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPath()).compareTo(other.isSetPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPath()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.Path, other.Path);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailPath()).compareTo(other.isSetThumbnailPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailPath()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ThumbnailPath, other.ThumbnailPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRatioType()).compareTo(other.isSetRatioType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRatioType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.RatioType, other.RatioType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegDate()).compareTo(other.isSetRegDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.RegDate, other.RegDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFileName()).compareTo(other.isSetFileName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFileName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.FileName, other.FileName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFileSize()).compareTo(other.isSetFileSize());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFileSize()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.FileSize, other.FileSize);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so an unknown id gives null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol's getScheme() picks the entry in schemes. A new scheme object is built on every
   * call, so no reader state carries over between calls.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, in id order, separated by ", "; the first flag suppresses the
    // separator before the first field printed. TID=1 with FileSize=10 gives "CyreRioNowPic(TID:1,
    // FileSize:10)", and an instance with nothing set gives "CyreRioNowPic()".
    StringBuilder sb = new StringBuilder("CyreRioNowPic(");
    boolean first = true;

    if (isSetTID()) {
      sb.append("TID:");
      sb.append(this.TID);
      first = false;
    }
    if (isSetPicSeq()) {
      if (!first) sb.append(", ");
      sb.append("PicSeq:");
      sb.append(this.PicSeq);
      first = false;
    }
    if (isSetPath()) {
      if (!first) sb.append(", ");
      sb.append("Path:");
      if (this.Path == null) {
        sb.append("null");
      } else {
        sb.append(this.Path);
      }
      first = false;
    }
    if (isSetThumbnailPath()) {
      if (!first) sb.append(", ");
      sb.append("ThumbnailPath:");
      if (this.ThumbnailPath == null) {
        sb.append("null");
      } else {
        sb.append(this.ThumbnailPath);
      }
      first = false;
    }
    if (isSetRatioType()) {
      if (!first) sb.append(", ");
      sb.append("RatioType:");
      if (this.RatioType == null) {
        sb.append("null");
      } else {
        sb.append(this.RatioType);
      }
      first = false;
    }
    if (isSetRegDate()) {
      if (!first) sb.append(", ");
      sb.append("RegDate:");
      if (this.RegDate == null) {
        sb.append("null");
      } else {
        sb.append(this.RegDate);
      }
      first = false;
    }
    if (isSetFileName()) {
      if (!first) sb.append(", ");
      sb.append("FileName:");
      if (this.FileName == null) {
        sb.append("null");
      } else {
        sb.append(this.FileName);
      }
      first = false;
    }
    if (isSetFileSize()) {
      if (!first) sb.append(", ");
      sb.append("FileSize:");
      sb.append(this.FileSize);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field is OPTIONAL in metaDataMap and the body holds no checks, so any mix of set and
   * unset fields passes. Both standard-scheme methods call it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization goes through the compact protocol, so the stream holds what write()
   * produces for that protocol. A TException is rethrown as an IOException that keeps only its
   * message.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Mirrors writeObject: it reads the compact-protocol bytes back into this instance and turns a
   * TException into an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization skips the constructor, so the isset bits start from a clean state here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Builds a new standard-scheme reader and writer for each read or write call.
   */
  private static class CyreRioNowPicStandardSchemeFactory implements SchemeFactory {
    public CyreRioNowPicStandardScheme getScheme() {
      return new CyreRioNowPicStandardScheme();
    }
  }

  private static class CyreRioNowPicStandardScheme extends StandardScheme<CyreRioNowPic> {

    /**
     * Reads fields in whatever order they arrive until the STOP marker. A known id with the
     * expected type is stored and marked present. A known id with another type, or any unknown id,
     * is passed over with TProtocolUtil.skip, so extra or mistyped fields do not stop the read.
     * Fields missing from the input keep the state the struct already had.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CyreRioNowPic struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.TID = iprot.readI32();
              struct.setTIDIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PIC_SEQ
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.PicSeq = iprot.readI32();
              struct.setPicSeqIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PATH
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.Path = iprot.readString();
              struct.setPathIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // THUMBNAIL_PATH
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.ThumbnailPath = iprot.readString();
              struct.setThumbnailPathIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RATIO_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The wire carries the enum's int value, which findByValue maps back to a
              // CyreRioNowRatioType constant.
              struct.RatioType = CyreRioNowRatioType.findByValue(iprot.readI32());
              struct.setRatioTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // REG_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.RegDate = iprot.readString();
              struct.setRegDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // FILE_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.FileName = iprot.readString();
              struct.setFileNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FILE_SIZE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.FileSize = iprot.readI32();
              struct.setFileSizeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs after every field, including skipped ones, so the protocol's per-field framing
        // stays in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Writes only present fields, each tagged with its descriptor, and then a STOP marker. Unset
     * int fields are left out even if they hold nonzero numbers.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, CyreRioNowPic struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetTID()) {
        oprot.writeFieldBegin(TID_FIELD_DESC);
        oprot.writeI32(struct.TID);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPicSeq()) {
        oprot.writeFieldBegin(PIC_SEQ_FIELD_DESC);
        oprot.writeI32(struct.PicSeq);
        oprot.writeFieldEnd();
      }
      if (struct.Path != null) {
        if (struct.isSetPath()) {
          oprot.writeFieldBegin(PATH_FIELD_DESC);
          oprot.writeString(struct.Path);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ThumbnailPath != null) {
        if (struct.isSetThumbnailPath()) {
          oprot.writeFieldBegin(THUMBNAIL_PATH_FIELD_DESC);
          oprot.writeString(struct.ThumbnailPath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.RatioType != null) {
        if (struct.isSetRatioType()) {
          oprot.writeFieldBegin(RATIO_TYPE_FIELD_DESC);
          // The enum goes out as its int value, which the read side turns back into a constant
          // with findByValue.
          oprot.writeI32(struct.RatioType.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.RegDate != null) {
        if (struct.isSetRegDate()) {
          oprot.writeFieldBegin(REG_DATE_FIELD_DESC);
          oprot.writeString(struct.RegDate);
          oprot.writeFieldEnd();
        }
      }
      if (struct.FileName != null) {
        if (struct.isSetFileName()) {
          oprot.writeFieldBegin(FILE_NAME_FIELD_DESC);
          oprot.writeString(struct.FileName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetFileSize()) {
        oprot.writeFieldBegin(FILE_SIZE_FIELD_DESC);
        oprot.writeI32(struct.FileSize);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's while loop; without it, the reader would keep
      // reading into whatever data follows.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CyreRioNowPicTupleSchemeFactory implements SchemeFactory {
    public CyreRioNowPicTupleScheme getScheme() {
      return new CyreRioNowPicTupleScheme();
    }
  }

  /**
   * A compact form that puts no field ids or types on the wire, only positional data, so both ends
   * must share the same field list in the same order.
   */
  private static class CyreRioNowPicTupleScheme extends TupleScheme<CyreRioNowPic> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CyreRioNowPic struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. With TID and Path set, bits 0 and 2 are on;
      // writeBitSet emits the eight flags, followed by one I32 for TID and one string for Path,
      // and nothing else.
      BitSet optionals = new BitSet();
      if (struct.isSetTID()) {
        optionals.set(0);
      }
      if (struct.isSetPicSeq()) {
        optionals.set(1);
      }
      if (struct.isSetPath()) {
        optionals.set(2);
      }
      if (struct.isSetThumbnailPath()) {
        optionals.set(3);
      }
      if (struct.isSetRatioType()) {
        optionals.set(4);
      }
      if (struct.isSetRegDate()) {
        optionals.set(5);
      }
      if (struct.isSetFileName()) {
        optionals.set(6);
      }
      if (struct.isSetFileSize()) {
        optionals.set(7);
      }
      oprot.writeBitSet(optionals, 8);
      // Values must follow the same order as the bits, because the reader takes them by position.
      // Reordering either side misreads every value after the change.
      if (struct.isSetTID()) {
        oprot.writeI32(struct.TID);
      }
      if (struct.isSetPicSeq()) {
        oprot.writeI32(struct.PicSeq);
      }
      if (struct.isSetPath()) {
        oprot.writeString(struct.Path);
      }
      if (struct.isSetThumbnailPath()) {
        oprot.writeString(struct.ThumbnailPath);
      }
      if (struct.isSetRatioType()) {
        oprot.writeI32(struct.RatioType.getValue());
      }
      if (struct.isSetRegDate()) {
        oprot.writeString(struct.RegDate);
      }
      if (struct.isSetFileName()) {
        oprot.writeString(struct.FileName);
      }
      if (struct.isSetFileSize()) {
        oprot.writeI32(struct.FileSize);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CyreRioNowPic struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly the eight flags that writeBitSet wrote, then each flagged value in bit
      // order. Unflagged fields are left alone, so a reused instance keeps its earlier values for
      // them.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.TID = iprot.readI32();
        struct.setTIDIsSet(true);
      }
      if (incoming.get(1)) {
        struct.PicSeq = iprot.readI32();
        struct.setPicSeqIsSet(true);
      }
      if (incoming.get(2)) {
        struct.Path = iprot.readString();
        struct.setPathIsSet(true);
      }
      if (incoming.get(3)) {
        struct.ThumbnailPath = iprot.readString();
        struct.setThumbnailPathIsSet(true);
      }
      if (incoming.get(4)) {
        // As in the standard scheme, the enum arrives as its int value and findByValue maps it
        // back.
        struct.RatioType = CyreRioNowRatioType.findByValue(iprot.readI32());
        struct.setRatioTypeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.RegDate = iprot.readString();
        struct.setRegDateIsSet(true);
      }
      if (incoming.get(6)) {
        struct.FileName = iprot.readString();
        struct.setFileNameIsSet(true);
      }
      if (incoming.get(7)) {
        struct.FileSize = iprot.readI32();
        struct.setFileSizeIsSet(true);
      }
    }
  }

}
