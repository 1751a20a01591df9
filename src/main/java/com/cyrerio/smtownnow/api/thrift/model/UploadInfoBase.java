/*
 * Holds one struct of nineteen optional upload settings and paths, and reads and writes it in
 * Thrift wire form. Its thirteen string fields count as set when non-null. Its six int fields keep
 * their presence in one shared byte of flag bits. The setters, equals, hashCode, compareTo,
 * toString and both serializers all go by that presence rather than by raw values. read and write
 * choose a field-tagged standard scheme or a compact tuple scheme from the protocol's scheme
 * class, and Java serialization goes through the compact protocol. Field ids 1 to 19 tie the
 * descriptors, the _Fields enum, the read switch and the tuple bit positions together, so these
 * must stay aligned.
 */
package com.cyrerio.smtownnow.api.thrift.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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

public class UploadInfoBase implements TBase<UploadInfoBase, UploadInfoBase._Fields>, Serializable, Cloneable, Comparable<UploadInfoBase> {
  /**
   * Passed to writeStructBegin by the standard scheme's writer; the tuple scheme writes no struct
   * header at all.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UploadInfoBase");

  /**
   * Each descriptor pairs a wire name, a Thrift type and a field id for the standard scheme's
   * field headers. The ids must match the _Fields constants and the case labels in the standard
   * reader, or a written field would be skipped when read back.
   */
  private static final TField CONTENT_TYPE_FIELD_DESC = new TField("ContentType", TType.STRING, (short)1);
  private static final TField IMAGE_TYPE_FIELD_DESC = new TField("ImageType", TType.STRING, (short)2);
  private static final TField FILE_PATH_FIELD_DESC = new TField("FilePath", TType.STRING, (short)3);
  private static final TField TEMP_PATH_FIELD_DESC = new TField("TempPath", TType.STRING, (short)4);
  /**
   * Ids 5 to 10 are the only 32-bit integer fields; the reader's type check for these ids expects
   * TType.I32, and any other type sent under them is skipped.
   */
  private static final TField IMAGE_WIDTH_FIELD_DESC = new TField("ImageWidth", TType.I32, (short)5);
  private static final TField IMAGE_HEIGHT_FIELD_DESC = new TField("ImageHeight", TType.I32, (short)6);
  private static final TField THUMBNAIL_WIDTH_FIELD_DESC = new TField("ThumbnailWidth", TType.I32, (short)7);
  private static final TField THUMBNAIL_HEIGHT_FIELD_DESC = new TField("ThumbnailHeight", TType.I32, (short)8);
  private static final TField MAX_FILE_SIZE_FIELD_DESC = new TField("MaxFileSize", TType.I32, (short)9);
  private static final TField MAX_UPLOAD_FILE_COUNT_FIELD_DESC = new TField("MaxUploadFileCount", TType.I32, (short)10);
  private static final TField ALLOW_EXT_FIELD_DESC = new TField("AllowExt", TType.STRING, (short)11);
  private static final TField ORIGINAL_SOURCE_PATH_FIELD_DESC = new TField("OriginalSourcePath", TType.STRING, (short)12);
  private static final TField ORIGINAL_TARGET_PATH_FIELD_DESC = new TField("OriginalTargetPath", TType.STRING, (short)13);
  private static final TField THUMBNAIL_SOURCE_PATH_FIELD_DESC = new TField("ThumbnailSourcePath", TType.STRING, (short)14);
  private static final TField THUMBNAIL_TARGET_PATH_FIELD_DESC = new TField("ThumbnailTargetPath", TType.STRING, (short)15);
  private static final TField ORIGINAL_URL_PATH_FIELD_DESC = new TField("OriginalUrlPath", TType.STRING, (short)16);
  private static final TField ORIGINAL_TEMP_URL_PATH_FIELD_DESC = new TField("OriginalTempUrlPath", TType.STRING, (short)17);
  private static final TField THUMBNAIL_URL_PATH_FIELD_DESC = new TField("ThumbnailUrlPath", TType.STRING, (short)18);
  private static final TField THUMBNAIL_TEMP_URL_PATH_FIELD_DESC = new TField("ThumbnailTempUrlPath", TType.STRING, (short)19);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(). read and write look it up on
   * every call, so a protocol reporting a class with no entry here gets null, and the chained
   * getScheme() call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Protocols that keep Thrift's default scheme report StandardScheme and land here;
    // TTupleProtocol reports TupleScheme and lands on the next entry.
    schemes.put(StandardScheme.class, new UploadInfoBaseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UploadInfoBaseTupleSchemeFactory());
  }

  /**
   * String fields use null to mean unset. Writing a non-null value straight into the public field
   * makes it set, and assigning null unsets it, with no separate flag to keep in step.
   */
  public String ContentType; // optional
  public String ImageType; // optional
  public String FilePath; // optional
  public String TempPath; // optional
  /**
   * An int field cannot hold null, so its presence lives in __isset_bitfield. Assigning one of
   * these public fields directly leaves its flag untouched, so a field that was unset stays unset
   * and is neither written nor compared. Use the setters, which also raise the flag.
   */
  public int ImageWidth; // optional
  public int ImageHeight; // optional
  public int ThumbnailWidth; // optional
  public int ThumbnailHeight; // optional
  public int MaxFileSize; // optional
  public int MaxUploadFileCount; // optional
  /**
   * From here to the end the fields are strings again, ids 11 to 19, all using null as unset.
   */
  public String AllowExt; // optional
  public String OriginalSourcePath; // optional
  public String OriginalTargetPath; // optional
  public String ThumbnailSourcePath; // optional
  public String ThumbnailTargetPath; // optional
  public String OriginalUrlPath; // optional
  public String OriginalTempUrlPath; // optional
  public String ThumbnailUrlPath; // optional
  public String ThumbnailTempUrlPath; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and wire name. The tuple scheme's bit position for a field
     * is its id minus one, so CONTENT_TYPE with id 1 uses bit 0.
     */
    CONTENT_TYPE((short)1, "ContentType"),
    IMAGE_TYPE((short)2, "ImageType"),
    FILE_PATH((short)3, "FilePath"),
    TEMP_PATH((short)4, "TempPath"),
    IMAGE_WIDTH((short)5, "ImageWidth"),
    IMAGE_HEIGHT((short)6, "ImageHeight"),
    THUMBNAIL_WIDTH((short)7, "ThumbnailWidth"),
    THUMBNAIL_HEIGHT((short)8, "ThumbnailHeight"),
    MAX_FILE_SIZE((short)9, "MaxFileSize"),
    MAX_UPLOAD_FILE_COUNT((short)10, "MaxUploadFileCount"),
    ALLOW_EXT((short)11, "AllowExt"),
    ORIGINAL_SOURCE_PATH((short)12, "OriginalSourcePath"),
    ORIGINAL_TARGET_PATH((short)13, "OriginalTargetPath"),
    THUMBNAIL_SOURCE_PATH((short)14, "ThumbnailSourcePath"),
    THUMBNAIL_TARGET_PATH((short)15, "ThumbnailTargetPath"),
    ORIGINAL_URL_PATH((short)16, "OriginalUrlPath"),
    ORIGINAL_TEMP_URL_PATH((short)17, "OriginalTempUrlPath"),
    THUMBNAIL_URL_PATH((short)18, "ThumbnailUrlPath"),
    THUMBNAIL_TEMP_URL_PATH((short)19, "ThumbnailTempUrlPath");

    /**
     * Lookup by wire name, filled once from all constants in the static block below. Keys are the
     * capitalised wire names such as "ContentType", not constant names such as CONTENT_TYPE.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs once when the enum is initialised; all nineteen names are distinct, so no entry
      // overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Ids outside 1 to 19, such as 0 or 20, fall to the default
      // and yield null, which fieldForId passes straight back to its caller.
      switch(fieldId) {
        case 1: // CONTENT_TYPE
          return CONTENT_TYPE;
        case 2: // IMAGE_TYPE
          return IMAGE_TYPE;
        case 3: // FILE_PATH
          return FILE_PATH;
        case 4: // TEMP_PATH
          return TEMP_PATH;
        case 5: // IMAGE_WIDTH
          return IMAGE_WIDTH;
        case 6: // IMAGE_HEIGHT
          return IMAGE_HEIGHT;
        case 7: // THUMBNAIL_WIDTH
          return THUMBNAIL_WIDTH;
        case 8: // THUMBNAIL_HEIGHT
          return THUMBNAIL_HEIGHT;
        case 9: // MAX_FILE_SIZE
          return MAX_FILE_SIZE;
        case 10: // MAX_UPLOAD_FILE_COUNT
          return MAX_UPLOAD_FILE_COUNT;
        case 11: // ALLOW_EXT
          return ALLOW_EXT;
        case 12: // ORIGINAL_SOURCE_PATH
          return ORIGINAL_SOURCE_PATH;
        case 13: // ORIGINAL_TARGET_PATH
          return ORIGINAL_TARGET_PATH;
        case 14: // THUMBNAIL_SOURCE_PATH
          return THUMBNAIL_SOURCE_PATH;
        case 15: // THUMBNAIL_TARGET_PATH
          return THUMBNAIL_TARGET_PATH;
        case 16: // ORIGINAL_URL_PATH
          return ORIGINAL_URL_PATH;
        case 17: // ORIGINAL_TEMP_URL_PATH
          return ORIGINAL_TEMP_URL_PATH;
        case 18: // THUMBNAIL_URL_PATH
          return THUMBNAIL_URL_PATH;
        case 19: // THUMBNAIL_TEMP_URL_PATH
          return THUMBNAIL_TEMP_URL_PATH;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null that findByThriftId gives for an unknown id into an
      // IllegalArgumentException whose message names the id, e.g. "Field 20 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive HashMap lookup on wire names, so both "contentType" and
      // "CONTENT_TYPE" return null.
      return byName.get(name);
    }

    /**
     * Set once per constant in the constructor; getThriftFieldId and getFieldName expose them for
     * the TFieldIdEnum contract.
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
  private static final int __IMAGEWIDTH_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield, one per int field in id order, from ImageWidth at bit 0
   * to MaxUploadFileCount at bit 5. They must stay distinct and below 8, because the bitfield is a
   * byte.
   */
  private static final int __IMAGEHEIGHT_ISSET_ID = 1;
  private static final int __THUMBNAILWIDTH_ISSET_ID = 2;
  private static final int __THUMBNAILHEIGHT_ISSET_ID = 3;
  private static final int __MAXFILESIZE_ISSET_ID = 4;
  private static final int __MAXUPLOADFILECOUNT_ISSET_ID = 5;
  /**
   * Presence flags for the six int fields, where zero means none is set. A fresh instance
   * therefore reports every int field unset even though each holds 0. The copy constructor copies
   * this byte whole.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists all nineteen fields, each of them optional; the struct has no required field.
   */
  private static final _Fields optionals[] = {_Fields.CONTENT_TYPE,_Fields.IMAGE_TYPE,_Fields.FILE_PATH,_Fields.TEMP_PATH,_Fields.IMAGE_WIDTH,_Fields.IMAGE_HEIGHT,_Fields.THUMBNAIL_WIDTH,_Fields.THUMBNAIL_HEIGHT,_Fields.MAX_FILE_SIZE,_Fields.MAX_UPLOAD_FILE_COUNT,_Fields.ALLOW_EXT,_Fields.ORIGINAL_SOURCE_PATH,_Fields.ORIGINAL_TARGET_PATH,_Fields.THUMBNAIL_SOURCE_PATH,_Fields.THUMBNAIL_TARGET_PATH,_Fields.ORIGINAL_URL_PATH,_Fields.ORIGINAL_TEMP_URL_PATH,_Fields.THUMBNAIL_URL_PATH,_Fields.THUMBNAIL_TEMP_URL_PATH};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap so entries iterate in enum order, then wrapped read-only before being
    // published.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("ContentType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IMAGE_TYPE, new FieldMetaData("ImageType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FILE_PATH, new FieldMetaData("FilePath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TEMP_PATH, new FieldMetaData("TempPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IMAGE_WIDTH, new FieldMetaData("ImageWidth", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.IMAGE_HEIGHT, new FieldMetaData("ImageHeight", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.THUMBNAIL_WIDTH, new FieldMetaData("ThumbnailWidth", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.THUMBNAIL_HEIGHT, new FieldMetaData("ThumbnailHeight", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MAX_FILE_SIZE, new FieldMetaData("MaxFileSize", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MAX_UPLOAD_FILE_COUNT, new FieldMetaData("MaxUploadFileCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ALLOW_EXT, new FieldMetaData("AllowExt", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORIGINAL_SOURCE_PATH, new FieldMetaData("OriginalSourcePath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORIGINAL_TARGET_PATH, new FieldMetaData("OriginalTargetPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL_SOURCE_PATH, new FieldMetaData("ThumbnailSourcePath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL_TARGET_PATH, new FieldMetaData("ThumbnailTargetPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORIGINAL_URL_PATH, new FieldMetaData("OriginalUrlPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORIGINAL_TEMP_URL_PATH, new FieldMetaData("OriginalTempUrlPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL_URL_PATH, new FieldMetaData("ThumbnailUrlPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL_TEMP_URL_PATH, new FieldMetaData("ThumbnailTempUrlPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's global metadata registry, once at class
    // initialisation, so metadata lookups by class find these entries.
    FieldMetaData.addStructMetaDataMap(UploadInfoBase.class, metaDataMap);
  }

  /**
   * All strings start null and all int flags start clear, so every one of the nineteen fields
   * begins unset.
   */
  public UploadInfoBase() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UploadInfoBase(UploadInfoBase other) {
    // The presence byte comes across first and whole. That is why the six int values below are
    // copied without checks: their set or unset state already arrived with the byte.
    __isset_bitfield = other.__isset_bitfield;
    // String fields are copied by reference only when set. Java strings are immutable, so sharing
    // them keeps the copy independent of later assignments on either object.
    if (other.isSetContentType()) {
      this.ContentType = other.ContentType;
    }
    if (other.isSetImageType()) {
      this.ImageType = other.ImageType;
    }
    if (other.isSetFilePath()) {
      this.FilePath = other.FilePath;
    }
    if (other.isSetTempPath()) {
      this.TempPath = other.TempPath;
    }
    // Copied even when unset, so a stale value behind a cleared flag survives into the copy, still
    // hidden by that flag.
    this.ImageWidth = other.ImageWidth;
    this.ImageHeight = other.ImageHeight;
    this.ThumbnailWidth = other.ThumbnailWidth;
    this.ThumbnailHeight = other.ThumbnailHeight;
    this.MaxFileSize = other.MaxFileSize;
    this.MaxUploadFileCount = other.MaxUploadFileCount;
    if (other.isSetAllowExt()) {
      this.AllowExt = other.AllowExt;
    }
    if (other.isSetOriginalSourcePath()) {
      this.OriginalSourcePath = other.OriginalSourcePath;
    }
    if (other.isSetOriginalTargetPath()) {
      this.OriginalTargetPath = other.OriginalTargetPath;
    }
    if (other.isSetThumbnailSourcePath()) {
      this.ThumbnailSourcePath = other.ThumbnailSourcePath;
    }
    if (other.isSetThumbnailTargetPath()) {
      this.ThumbnailTargetPath = other.ThumbnailTargetPath;
    }
    if (other.isSetOriginalUrlPath()) {
      this.OriginalUrlPath = other.OriginalUrlPath;
    }
    if (other.isSetOriginalTempUrlPath()) {
      this.OriginalTempUrlPath = other.OriginalTempUrlPath;
    }
    if (other.isSetThumbnailUrlPath()) {
      this.ThumbnailUrlPath = other.ThumbnailUrlPath;
    }
    if (other.isSetThumbnailTempUrlPath()) {
      this.ThumbnailTempUrlPath = other.ThumbnailTempUrlPath;
    }
  }

  public UploadInfoBase deepCopy() {
    // Uses the copy constructor, so equals between the result and this holds until either side
    // changes.
    return new UploadInfoBase(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of a fresh instance: strings become null, and each int has
    // its flag cleared and its value zeroed. A later getter then returns 0 rather than a stale
    // number.
    this.ContentType = null;
    this.ImageType = null;
    this.FilePath = null;
    this.TempPath = null;
    setImageWidthIsSet(false);
    this.ImageWidth = 0;
    setImageHeightIsSet(false);
    this.ImageHeight = 0;
    setThumbnailWidthIsSet(false);
    this.ThumbnailWidth = 0;
    setThumbnailHeightIsSet(false);
    this.ThumbnailHeight = 0;
    setMaxFileSizeIsSet(false);
    this.MaxFileSize = 0;
    setMaxUploadFileCountIsSet(false);
    this.MaxUploadFileCount = 0;
    this.AllowExt = null;
    this.OriginalSourcePath = null;
    this.OriginalTargetPath = null;
    this.ThumbnailSourcePath = null;
    this.ThumbnailTargetPath = null;
    this.OriginalUrlPath = null;
    this.OriginalTempUrlPath = null;
    this.ThumbnailUrlPath = null;
    this.ThumbnailTempUrlPath = null;
  }

  public String getContentType() {
    // Gives null when unset; no default value is substituted.
    return this.ContentType;
  }

  public UploadInfoBase setContentType(String ContentType) {
    // Passing null here has the same effect as unsetContentType. Returns this so setters can be
    // chained, as in new UploadInfoBase().setContentType(s).setImageWidth(640).
    this.ContentType = ContentType;
    return this;
  }

  public void unsetContentType() {
    this.ContentType = null;
  }

  /** Returns true if field ContentType is set (has been assigned a value) and false otherwise */
  public boolean isSetContentType() {
    // Presence is nothing but non-null, so any non-null string, whatever its content, counts as
    // set.
    return this.ContentType != null;
  }

  public void setContentTypeIsSet(boolean value) {
    // For a string field only false has an effect: it nulls the value. Passing true cannot invent
    // a value. The readers call this with true right after storing a non-null string, so the call
    // changes nothing there.
    if (!value) {
      this.ContentType = null;
    }
  }

  public String getImageType() {
    // Null when unset, like every string getter in this struct.
    return this.ImageType;
  }

  public UploadInfoBase setImageType(String ImageType) {
    // Chainable like setContentType; a null argument leaves the field unset.
    this.ImageType = ImageType;
    return this;
  }

  public void unsetImageType() {
    this.ImageType = null;
  }

  /** Returns true if field ImageType is set (has been assigned a value) and false otherwise */
  public boolean isSetImageType() {
    return this.ImageType != null;
  }

  public void setImageTypeIsSet(boolean value) {
    if (!value) {
      this.ImageType = null;
    }
  }

  public String getFilePath() {
    return this.FilePath;
  }

  public UploadInfoBase setFilePath(String FilePath) {
    // No check is made on the string's form; it is stored as given, and any non-null value makes
    // the field set.
    this.FilePath = FilePath;
    return this;
  }

  public void unsetFilePath() {
    this.FilePath = null;
  }

  /** Returns true if field FilePath is set (has been assigned a value) and false otherwise */
  public boolean isSetFilePath() {
    return this.FilePath != null;
  }

  public void setFilePathIsSet(boolean value) {
    if (!value) {
      this.FilePath = null;
    }
  }

  public String getTempPath() {
    return this.TempPath;
  }

  public UploadInfoBase setTempPath(String TempPath) {
    // Null argument unsets; otherwise stores the reference as given and returns this for chaining.
    this.TempPath = TempPath;
    return this;
  }

  public void unsetTempPath() {
    this.TempPath = null;
  }

  /** Returns true if field TempPath is set (has been assigned a value) and false otherwise */
  public boolean isSetTempPath() {
    return this.TempPath != null;
  }

  public void setTempPathIsSet(boolean value) {
    if (!value) {
      this.TempPath = null;
    }
  }

  public int getImageWidth() {
    // Returns the stored value whether or not the flag is set: 0 on a fresh instance, or after
    // unsetImageWidth the last value set. Check isSetImageWidth before relying on it.
    return this.ImageWidth;
  }

  public UploadInfoBase setImageWidth(int ImageWidth) {
    // Storing the value and raising bit 0 are both needed. A value stored without the bit would be
    // skipped by write, equals and toString.
    this.ImageWidth = ImageWidth;
    setImageWidthIsSet(true);
    return this;
  }

  public void unsetImageWidth() {
    // Clears only the flag, and the number stays in ImageWidth. Example: setImageWidth(640) then
    // unsetImageWidth() gives isSetImageWidth() false but getImageWidth() 640.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IMAGEWIDTH_ISSET_ID);
  }

  /** Returns true if field ImageWidth is set (has been assigned a value) and false otherwise */
  public boolean isSetImageWidth() {
    // Tests bit 0 of the shared byte; the other five int flags in the same byte are not touched.
    return EncodingUtils.testBit(__isset_bitfield, __IMAGEWIDTH_ISSET_ID);
  }

  public void setImageWidthIsSet(boolean value) {
    // Unlike the string variant, true raises the flag even if no value was assigned, so the
    // current number, 0 by default, then counts as set and will be written.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IMAGEWIDTH_ISSET_ID, value);
  }

  public int getImageHeight() {
    return this.ImageHeight;
  }

  public UploadInfoBase setImageHeight(int ImageHeight) {
    // Raises bit 1 after storing; e.g. setImageHeight(480) on a fresh object changes
    // __isset_bitfield from 0 to 2 and leaves bit 0 for ImageWidth alone.
    this.ImageHeight = ImageHeight;
    setImageHeightIsSet(true);
    return this;
  }

  public void unsetImageHeight() {
    // Clears bit 1 only; the value 480 from the example above would remain in the field.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IMAGEHEIGHT_ISSET_ID);
  }

  /** Returns true if field ImageHeight is set (has been assigned a value) and false otherwise */
  public boolean isSetImageHeight() {
    return EncodingUtils.testBit(__isset_bitfield, __IMAGEHEIGHT_ISSET_ID);
  }

  public void setImageHeightIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IMAGEHEIGHT_ISSET_ID, value);
  }

  public int getThumbnailWidth() {
    return this.ThumbnailWidth;
  }

  public UploadInfoBase setThumbnailWidth(int ThumbnailWidth) {
    // Raises bit 2, so on a fresh object setThumbnailWidth(120) turns the byte from 0 to 4.
    this.ThumbnailWidth = ThumbnailWidth;
    setThumbnailWidthIsSet(true);
    return this;
  }

  public void unsetThumbnailWidth() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __THUMBNAILWIDTH_ISSET_ID);
  }

  /** Returns true if field ThumbnailWidth is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailWidth() {
    return EncodingUtils.testBit(__isset_bitfield, __THUMBNAILWIDTH_ISSET_ID);
  }

  public void setThumbnailWidthIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __THUMBNAILWIDTH_ISSET_ID, value);
  }

  public int getThumbnailHeight() {
    return this.ThumbnailHeight;
  }

  public UploadInfoBase setThumbnailHeight(int ThumbnailHeight) {
    // Raises bit 3; after setting ImageWidth, ImageHeight, ThumbnailWidth and ThumbnailHeight the
    // byte holds 15, one bit per field.
    this.ThumbnailHeight = ThumbnailHeight;
    setThumbnailHeightIsSet(true);
    return this;
  }

  public void unsetThumbnailHeight() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __THUMBNAILHEIGHT_ISSET_ID);
  }

  /** Returns true if field ThumbnailHeight is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailHeight() {
    return EncodingUtils.testBit(__isset_bitfield, __THUMBNAILHEIGHT_ISSET_ID);
  }

  public void setThumbnailHeightIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __THUMBNAILHEIGHT_ISSET_ID, value);
  }

  public int getMaxFileSize() {
    return this.MaxFileSize;
  }

  public UploadInfoBase setMaxFileSize(int MaxFileSize) {
    // Any int is accepted, including zero and negatives; no range check happens here or in
    // validate.
    this.MaxFileSize = MaxFileSize;
    setMaxFileSizeIsSet(true);
    return this;
  }

  public void unsetMaxFileSize() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXFILESIZE_ISSET_ID);
  }

  /** Returns true if field MaxFileSize is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxFileSize() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXFILESIZE_ISSET_ID);
  }

  public void setMaxFileSizeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXFILESIZE_ISSET_ID, value);
  }

  public int getMaxUploadFileCount() {
    return this.MaxUploadFileCount;
  }

  public UploadInfoBase setMaxUploadFileCount(int MaxUploadFileCount) {
    // Raises bit 5, the highest flag in use; with all six int fields set the byte holds 63.
    this.MaxUploadFileCount = MaxUploadFileCount;
    setMaxUploadFileCountIsSet(true);
    return this;
  }

  public void unsetMaxUploadFileCount() {
    // Clears bit 5 only and keeps the stored count, as with the other int unsetters.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXUPLOADFILECOUNT_ISSET_ID);
  }

  /** Returns true if field MaxUploadFileCount is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxUploadFileCount() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXUPLOADFILECOUNT_ISSET_ID);
  }

  public void setMaxUploadFileCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXUPLOADFILECOUNT_ISSET_ID, value);
  }

  public String getAllowExt() {
    return this.AllowExt;
  }

  public UploadInfoBase setAllowExt(String AllowExt) {
    // Stored as one string exactly as given; nothing here splits or checks it.
    this.AllowExt = AllowExt;
    return this;
  }

  public void unsetAllowExt() {
    this.AllowExt = null;
  }

  /** Returns true if field AllowExt is set (has been assigned a value) and false otherwise */
  public boolean isSetAllowExt() {
    return this.AllowExt != null;
  }

  public void setAllowExtIsSet(boolean value) {
    if (!value) {
      this.AllowExt = null;
    }
  }

  public String getOriginalSourcePath() {
    return this.OriginalSourcePath;
  }

  public UploadInfoBase setOriginalSourcePath(String OriginalSourcePath) {
    // Same null-as-unset rule as every other string field; returns this for chaining.
    this.OriginalSourcePath = OriginalSourcePath;
    return this;
  }

  public void unsetOriginalSourcePath() {
    this.OriginalSourcePath = null;
  }

  /** Returns true if field OriginalSourcePath is set (has been assigned a value) and false otherwise */
  public boolean isSetOriginalSourcePath() {
    return this.OriginalSourcePath != null;
  }

  public void setOriginalSourcePathIsSet(boolean value) {
    if (!value) {
      this.OriginalSourcePath = null;
    }
  }

  public String getOriginalTargetPath() {
    return this.OriginalTargetPath;
  }

  public UploadInfoBase setOriginalTargetPath(String OriginalTargetPath) {
    this.OriginalTargetPath = OriginalTargetPath;
    return this;
  }

  public void unsetOriginalTargetPath() {
    this.OriginalTargetPath = null;
  }

  /** Returns true if field OriginalTargetPath is set (has been assigned a value) and false otherwise */
  public boolean isSetOriginalTargetPath() {
    return this.OriginalTargetPath != null;
  }

  public void setOriginalTargetPathIsSet(boolean value) {
    if (!value) {
      this.OriginalTargetPath = null;
    }
  }

  public String getThumbnailSourcePath() {
    return this.ThumbnailSourcePath;
  }

  public UploadInfoBase setThumbnailSourcePath(String ThumbnailSourcePath) {
    this.ThumbnailSourcePath = ThumbnailSourcePath;
    return this;
  }

  public void unsetThumbnailSourcePath() {
    this.ThumbnailSourcePath = null;
  }

  /** Returns true if field ThumbnailSourcePath is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailSourcePath() {
    return this.ThumbnailSourcePath != null;
  }

  public void setThumbnailSourcePathIsSet(boolean value) {
    if (!value) {
      this.ThumbnailSourcePath = null;
    }
  }

  public String getThumbnailTargetPath() {
    return this.ThumbnailTargetPath;
  }

  public UploadInfoBase setThumbnailTargetPath(String ThumbnailTargetPath) {
    this.ThumbnailTargetPath = ThumbnailTargetPath;
    return this;
  }

  public void unsetThumbnailTargetPath() {
    this.ThumbnailTargetPath = null;
  }

  /** Returns true if field ThumbnailTargetPath is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailTargetPath() {
    return this.ThumbnailTargetPath != null;
  }

  public void setThumbnailTargetPathIsSet(boolean value) {
    if (!value) {
      this.ThumbnailTargetPath = null;
    }
  }

  public String getOriginalUrlPath() {
    return this.OriginalUrlPath;
  }

  public UploadInfoBase setOriginalUrlPath(String OriginalUrlPath) {
    this.OriginalUrlPath = OriginalUrlPath;
    return this;
  }

  public void unsetOriginalUrlPath() {
    this.OriginalUrlPath = null;
  }

  /** Returns true if field OriginalUrlPath is set (has been assigned a value) and false otherwise */
  public boolean isSetOriginalUrlPath() {
    return this.OriginalUrlPath != null;
  }

  public void setOriginalUrlPathIsSet(boolean value) {
    if (!value) {
      this.OriginalUrlPath = null;
    }
  }

  public String getOriginalTempUrlPath() {
    return this.OriginalTempUrlPath;
  }

  public UploadInfoBase setOriginalTempUrlPath(String OriginalTempUrlPath) {
    this.OriginalTempUrlPath = OriginalTempUrlPath;
    return this;
  }

  public void unsetOriginalTempUrlPath() {
    this.OriginalTempUrlPath = null;
  }

  /** Returns true if field OriginalTempUrlPath is set (has been assigned a value) and false otherwise */
  public boolean isSetOriginalTempUrlPath() {
    return this.OriginalTempUrlPath != null;
  }

  public void setOriginalTempUrlPathIsSet(boolean value) {
    if (!value) {
      this.OriginalTempUrlPath = null;
    }
  }

  public String getThumbnailUrlPath() {
    return this.ThumbnailUrlPath;
  }

  public UploadInfoBase setThumbnailUrlPath(String ThumbnailUrlPath) {
    this.ThumbnailUrlPath = ThumbnailUrlPath;
    return this;
  }

  public void unsetThumbnailUrlPath() {
    this.ThumbnailUrlPath = null;
  }

  /** Returns true if field ThumbnailUrlPath is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailUrlPath() {
    return this.ThumbnailUrlPath != null;
  }

  public void setThumbnailUrlPathIsSet(boolean value) {
    if (!value) {
      this.ThumbnailUrlPath = null;
    }
  }

  public String getThumbnailTempUrlPath() {
    return this.ThumbnailTempUrlPath;
  }

  public UploadInfoBase setThumbnailTempUrlPath(String ThumbnailTempUrlPath) {
    this.ThumbnailTempUrlPath = ThumbnailTempUrlPath;
    return this;
  }

  public void unsetThumbnailTempUrlPath() {
    this.ThumbnailTempUrlPath = null;
  }

  /** Returns true if field ThumbnailTempUrlPath is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailTempUrlPath() {
    return this.ThumbnailTempUrlPath != null;
  }

  public void setThumbnailTempUrlPathIsSet(boolean value) {
    if (!value) {
      this.ThumbnailTempUrlPath = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // Generic setter keyed by _Fields. Null routes to the matching unset method; any other value
    // is cast to the field's Java type, so a wrong type such as a Long for IMAGE_WIDTH throws
    // ClassCastException. A null field makes the switch throw NullPointerException.
    switch (field) {
    case CONTENT_TYPE:
      if (value == null) {
        unsetContentType();
      } else {
        setContentType((String)value);
      }
      break;

    case IMAGE_TYPE:
      if (value == null) {
        unsetImageType();
      } else {
        setImageType((String)value);
      }
      break;

    case FILE_PATH:
      if (value == null) {
        unsetFilePath();
      } else {
        setFilePath((String)value);
      }
      break;

    case TEMP_PATH:
      if (value == null) {
        unsetTempPath();
      } else {
        setTempPath((String)value);
      }
      break;

    case IMAGE_WIDTH:
      if (value == null) {
        unsetImageWidth();
      } else {
        // The Integer is unboxed into the int setter, which also raises the field's flag.
        setImageWidth((Integer)value);
      }
      break;

    case IMAGE_HEIGHT:
      if (value == null) {
        unsetImageHeight();
      } else {
        setImageHeight((Integer)value);
      }
      break;

    case THUMBNAIL_WIDTH:
      if (value == null) {
        unsetThumbnailWidth();
      } else {
        setThumbnailWidth((Integer)value);
      }
      break;

    case THUMBNAIL_HEIGHT:
      if (value == null) {
        unsetThumbnailHeight();
      } else {
        setThumbnailHeight((Integer)value);
      }
      break;

    case MAX_FILE_SIZE:
      if (value == null) {
        unsetMaxFileSize();
      } else {
        setMaxFileSize((Integer)value);
      }
      break;

    case MAX_UPLOAD_FILE_COUNT:
      if (value == null) {
        unsetMaxUploadFileCount();
      } else {
        setMaxUploadFileCount((Integer)value);
      }
      break;

    case ALLOW_EXT:
      if (value == null) {
        unsetAllowExt();
      } else {
        setAllowExt((String)value);
      }
      break;

    case ORIGINAL_SOURCE_PATH:
      if (value == null) {
        unsetOriginalSourcePath();
      } else {
        setOriginalSourcePath((String)value);
      }
      break;

    case ORIGINAL_TARGET_PATH:
      if (value == null) {
        unsetOriginalTargetPath();
      } else {
        setOriginalTargetPath((String)value);
      }
      break;

    case THUMBNAIL_SOURCE_PATH:
      if (value == null) {
        unsetThumbnailSourcePath();
      } else {
        setThumbnailSourcePath((String)value);
      }
      break;

    case THUMBNAIL_TARGET_PATH:
      if (value == null) {
        unsetThumbnailTargetPath();
      } else {
        setThumbnailTargetPath((String)value);
      }
      break;

    case ORIGINAL_URL_PATH:
      if (value == null) {
        unsetOriginalUrlPath();
      } else {
        setOriginalUrlPath((String)value);
      }
      break;

    case ORIGINAL_TEMP_URL_PATH:
      if (value == null) {
        unsetOriginalTempUrlPath();
      } else {
        setOriginalTempUrlPath((String)value);
      }
      break;

    case THUMBNAIL_URL_PATH:
      if (value == null) {
        unsetThumbnailUrlPath();
      } else {
        setThumbnailUrlPath((String)value);
      }
      break;

    case THUMBNAIL_TEMP_URL_PATH:
      if (value == null) {
        unsetThumbnailTempUrlPath();
      } else {
        setThumbnailTempUrlPath((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Int fields come back boxed even when unset, so an unset ImageWidth yields 0 or a stale
    // value, never null; use isSet to tell. A null field makes this switch throw
    // NullPointerException before any case runs.
    switch (field) {
    case CONTENT_TYPE:
      return getContentType();

    case IMAGE_TYPE:
      return getImageType();

    case FILE_PATH:
      return getFilePath();

    case TEMP_PATH:
      return getTempPath();

    case IMAGE_WIDTH:
      return Integer.valueOf(getImageWidth());

    case IMAGE_HEIGHT:
      return Integer.valueOf(getImageHeight());

    case THUMBNAIL_WIDTH:
      return Integer.valueOf(getThumbnailWidth());

    case THUMBNAIL_HEIGHT:
      return Integer.valueOf(getThumbnailHeight());

    case MAX_FILE_SIZE:
      return Integer.valueOf(getMaxFileSize());

    case MAX_UPLOAD_FILE_COUNT:
      return Integer.valueOf(getMaxUploadFileCount());

    case ALLOW_EXT:
      return getAllowExt();

    case ORIGINAL_SOURCE_PATH:
      return getOriginalSourcePath();

    case ORIGINAL_TARGET_PATH:
      return getOriginalTargetPath();

    case THUMBNAIL_SOURCE_PATH:
      return getThumbnailSourcePath();

    case THUMBNAIL_TARGET_PATH:
      return getThumbnailTargetPath();

    case ORIGINAL_URL_PATH:
      return getOriginalUrlPath();

    case ORIGINAL_TEMP_URL_PATH:
      return getOriginalTempUrlPath();

    case THUMBNAIL_URL_PATH:
      return getThumbnailUrlPath();

    case THUMBNAIL_TEMP_URL_PATH:
      return getThumbnailTempUrlPath();

    }
    // Reached only for a _Fields constant that has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected here with IllegalArgumentException rather
    // than a NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONTENT_TYPE:
      return isSetContentType();
    case IMAGE_TYPE:
      return isSetImageType();
    case FILE_PATH:
      return isSetFilePath();
    case TEMP_PATH:
      return isSetTempPath();
    case IMAGE_WIDTH:
      return isSetImageWidth();
    case IMAGE_HEIGHT:
      return isSetImageHeight();
    case THUMBNAIL_WIDTH:
      return isSetThumbnailWidth();
    case THUMBNAIL_HEIGHT:
      return isSetThumbnailHeight();
    case MAX_FILE_SIZE:
      return isSetMaxFileSize();
    case MAX_UPLOAD_FILE_COUNT:
      return isSetMaxUploadFileCount();
    case ALLOW_EXT:
      return isSetAllowExt();
    case ORIGINAL_SOURCE_PATH:
      return isSetOriginalSourcePath();
    case ORIGINAL_TARGET_PATH:
      return isSetOriginalTargetPath();
    case THUMBNAIL_SOURCE_PATH:
      return isSetThumbnailSourcePath();
    case THUMBNAIL_TARGET_PATH:
      return isSetThumbnailTargetPath();
    case ORIGINAL_URL_PATH:
      return isSetOriginalUrlPath();
    case ORIGINAL_TEMP_URL_PATH:
      return isSetOriginalTempUrlPath();
    case THUMBNAIL_URL_PATH:
      return isSetThumbnailUrlPath();
    case THUMBNAIL_TEMP_URL_PATH:
      return isSetThumbnailTempUrlPath();
    }
    // Reached only for a _Fields constant that has no case above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null and any object that is not an UploadInfoBase compare unequal; an UploadInfoBase is
    // passed to the typed overload below.
    if (that == null)
      return false;
    if (that instanceof UploadInfoBase)
      return this.equals((UploadInfoBase)that);
    return false;
  }

  public boolean equals(UploadInfoBase that) {
    if (that == null)
      return false;

    // Each field compares presence first. If exactly one side has it set, the objects differ; if
    // neither does, the field is skipped; only when both do are the values compared. The leading
    // true && has no effect.
    boolean this_present_ContentType = true && this.isSetContentType();
    boolean that_present_ContentType = true && that.isSetContentType();
    if (this_present_ContentType || that_present_ContentType) {
      if (!(this_present_ContentType && that_present_ContentType))
        return false;
      // Both strings are non-null here, because presence means non-null, so equals can be called
      // on this side without a null check.
      if (!this.ContentType.equals(that.ContentType))
        return false;
    }

    boolean this_present_ImageType = true && this.isSetImageType();
    boolean that_present_ImageType = true && that.isSetImageType();
    if (this_present_ImageType || that_present_ImageType) {
      if (!(this_present_ImageType && that_present_ImageType))
        return false;
      if (!this.ImageType.equals(that.ImageType))
        return false;
    }

    boolean this_present_FilePath = true && this.isSetFilePath();
    boolean that_present_FilePath = true && that.isSetFilePath();
    if (this_present_FilePath || that_present_FilePath) {
      if (!(this_present_FilePath && that_present_FilePath))
        return false;
      if (!this.FilePath.equals(that.FilePath))
        return false;
    }

    boolean this_present_TempPath = true && this.isSetTempPath();
    boolean that_present_TempPath = true && that.isSetTempPath();
    if (this_present_TempPath || that_present_TempPath) {
      if (!(this_present_TempPath && that_present_TempPath))
        return false;
      if (!this.TempPath.equals(that.TempPath))
        return false;
    }

    boolean this_present_ImageWidth = true && this.isSetImageWidth();
    boolean that_present_ImageWidth = true && that.isSetImageWidth();
    if (this_present_ImageWidth || that_present_ImageWidth) {
      if (!(this_present_ImageWidth && that_present_ImageWidth))
        return false;
      // Raw ints are compared only when both flags are set, so two objects with ImageWidth unset
      // are equal even if one holds 0 and the other a stale 640.
      if (this.ImageWidth != that.ImageWidth)
        return false;
    }

    boolean this_present_ImageHeight = true && this.isSetImageHeight();
    boolean that_present_ImageHeight = true && that.isSetImageHeight();
    if (this_present_ImageHeight || that_present_ImageHeight) {
      if (!(this_present_ImageHeight && that_present_ImageHeight))
        return false;
      if (this.ImageHeight != that.ImageHeight)
        return false;
    }

    boolean this_present_ThumbnailWidth = true && this.isSetThumbnailWidth();
    boolean that_present_ThumbnailWidth = true && that.isSetThumbnailWidth();
    if (this_present_ThumbnailWidth || that_present_ThumbnailWidth) {
      if (!(this_present_ThumbnailWidth && that_present_ThumbnailWidth))
        return false;
      if (this.ThumbnailWidth != that.ThumbnailWidth)
        return false;
    }

    boolean this_present_ThumbnailHeight = true && this.isSetThumbnailHeight();
    boolean that_present_ThumbnailHeight = true && that.isSetThumbnailHeight();
    if (this_present_ThumbnailHeight || that_present_ThumbnailHeight) {
      if (!(this_present_ThumbnailHeight && that_present_ThumbnailHeight))
        return false;
      if (this.ThumbnailHeight != that.ThumbnailHeight)
        return false;
    }

    boolean this_present_MaxFileSize = true && this.isSetMaxFileSize();
    boolean that_present_MaxFileSize = true && that.isSetMaxFileSize();
    if (this_present_MaxFileSize || that_present_MaxFileSize) {
      if (!(this_present_MaxFileSize && that_present_MaxFileSize))
        return false;
      if (this.MaxFileSize != that.MaxFileSize)
        return false;
    }

    boolean this_present_MaxUploadFileCount = true && this.isSetMaxUploadFileCount();
    boolean that_present_MaxUploadFileCount = true && that.isSetMaxUploadFileCount();
    if (this_present_MaxUploadFileCount || that_present_MaxUploadFileCount) {
      if (!(this_present_MaxUploadFileCount && that_present_MaxUploadFileCount))
        return false;
      if (this.MaxUploadFileCount != that.MaxUploadFileCount)
        return false;
    }

    boolean this_present_AllowExt = true && this.isSetAllowExt();
    boolean that_present_AllowExt = true && that.isSetAllowExt();
    if (this_present_AllowExt || that_present_AllowExt) {
      if (!(this_present_AllowExt && that_present_AllowExt))
        return false;
      if (!this.AllowExt.equals(that.AllowExt))
        return false;
    }

    boolean this_present_OriginalSourcePath = true && this.isSetOriginalSourcePath();
    boolean that_present_OriginalSourcePath = true && that.isSetOriginalSourcePath();
    if (this_present_OriginalSourcePath || that_present_OriginalSourcePath) {
      if (!(this_present_OriginalSourcePath && that_present_OriginalSourcePath))
        return false;
      if (!this.OriginalSourcePath.equals(that.OriginalSourcePath))
        return false;
    }

    boolean this_present_OriginalTargetPath = true && this.isSetOriginalTargetPath();
    boolean that_present_OriginalTargetPath = true && that.isSetOriginalTargetPath();
    if (this_present_OriginalTargetPath || that_present_OriginalTargetPath) {
      if (!(this_present_OriginalTargetPath && that_present_OriginalTargetPath))
        return false;
      if (!this.OriginalTargetPath.equals(that.OriginalTargetPath))
        return false;
    }

    boolean this_present_ThumbnailSourcePath = true && this.isSetThumbnailSourcePath();
    boolean that_present_ThumbnailSourcePath = true && that.isSetThumbnailSourcePath();
    if (this_present_ThumbnailSourcePath || that_present_ThumbnailSourcePath) {
      if (!(this_present_ThumbnailSourcePath && that_present_ThumbnailSourcePath))
        return false;
      if (!this.ThumbnailSourcePath.equals(that.ThumbnailSourcePath))
        return false;
    }

    boolean this_present_ThumbnailTargetPath = true && this.isSetThumbnailTargetPath();
    boolean that_present_ThumbnailTargetPath = true && that.isSetThumbnailTargetPath();
    if (this_present_ThumbnailTargetPath || that_present_ThumbnailTargetPath) {
      if (!(this_present_ThumbnailTargetPath && that_present_ThumbnailTargetPath))
        return false;
      if (!this.ThumbnailTargetPath.equals(that.ThumbnailTargetPath))
        return false;
    }

    boolean this_present_OriginalUrlPath = true && this.isSetOriginalUrlPath();
    boolean that_present_OriginalUrlPath = true && that.isSetOriginalUrlPath();
    if (this_present_OriginalUrlPath || that_present_OriginalUrlPath) {
      if (!(this_present_OriginalUrlPath && that_present_OriginalUrlPath))
        return false;
      if (!this.OriginalUrlPath.equals(that.OriginalUrlPath))
        return false;
    }

    boolean this_present_OriginalTempUrlPath = true && this.isSetOriginalTempUrlPath();
    boolean that_present_OriginalTempUrlPath = true && that.isSetOriginalTempUrlPath();
    if (this_present_OriginalTempUrlPath || that_present_OriginalTempUrlPath) {
      if (!(this_present_OriginalTempUrlPath && that_present_OriginalTempUrlPath))
        return false;
      if (!this.OriginalTempUrlPath.equals(that.OriginalTempUrlPath))
        return false;
    }

    boolean this_present_ThumbnailUrlPath = true && this.isSetThumbnailUrlPath();
    boolean that_present_ThumbnailUrlPath = true && that.isSetThumbnailUrlPath();
    if (this_present_ThumbnailUrlPath || that_present_ThumbnailUrlPath) {
      if (!(this_present_ThumbnailUrlPath && that_present_ThumbnailUrlPath))
        return false;
      if (!this.ThumbnailUrlPath.equals(that.ThumbnailUrlPath))
        return false;
    }

    boolean this_present_ThumbnailTempUrlPath = true && this.isSetThumbnailTempUrlPath();
    boolean that_present_ThumbnailTempUrlPath = true && that.isSetThumbnailTempUrlPath();
    if (this_present_ThumbnailTempUrlPath || that_present_ThumbnailTempUrlPath) {
      if (!(this_present_ThumbnailTempUrlPath && that_present_ThumbnailTempUrlPath))
        return false;
      if (!this.ThumbnailTempUrlPath.equals(that.ThumbnailTempUrlPath))
        return false;
    }

    // Every field matched in presence and, where set, in value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding one presence boolean per field, followed by the value when present, in
    // id order, and hashes it with List.hashCode. Leaving unset values out keeps the hash
    // consistent with equals, which ignores them too.
    List<Object> list = new ArrayList<Object>();

    boolean present_ContentType = true && (isSetContentType());
    list.add(present_ContentType);
    if (present_ContentType)
      list.add(ContentType);

    boolean present_ImageType = true && (isSetImageType());
    list.add(present_ImageType);
    if (present_ImageType)
      list.add(ImageType);

    boolean present_FilePath = true && (isSetFilePath());
    list.add(present_FilePath);
    if (present_FilePath)
      list.add(FilePath);

    boolean present_TempPath = true && (isSetTempPath());
    list.add(present_TempPath);
    if (present_TempPath)
      list.add(TempPath);

    boolean present_ImageWidth = true && (isSetImageWidth());
    list.add(present_ImageWidth);
    // The int is autoboxed here, and Integer's hash is the number itself, so a set ImageWidth of
    // 640 adds 640 to the list.
    if (present_ImageWidth)
      list.add(ImageWidth);

    boolean present_ImageHeight = true && (isSetImageHeight());
    list.add(present_ImageHeight);
    if (present_ImageHeight)
      list.add(ImageHeight);

    boolean present_ThumbnailWidth = true && (isSetThumbnailWidth());
    list.add(present_ThumbnailWidth);
    if (present_ThumbnailWidth)
      list.add(ThumbnailWidth);

    boolean present_ThumbnailHeight = true && (isSetThumbnailHeight());
    list.add(present_ThumbnailHeight);
    if (present_ThumbnailHeight)
      list.add(ThumbnailHeight);

    boolean present_MaxFileSize = true && (isSetMaxFileSize());
    list.add(present_MaxFileSize);
    if (present_MaxFileSize)
      list.add(MaxFileSize);

    boolean present_MaxUploadFileCount = true && (isSetMaxUploadFileCount());
    list.add(present_MaxUploadFileCount);
    if (present_MaxUploadFileCount)
      list.add(MaxUploadFileCount);

    boolean present_AllowExt = true && (isSetAllowExt());
    list.add(present_AllowExt);
    if (present_AllowExt)
      list.add(AllowExt);

    boolean present_OriginalSourcePath = true && (isSetOriginalSourcePath());
    list.add(present_OriginalSourcePath);
    if (present_OriginalSourcePath)
      list.add(OriginalSourcePath);

    boolean present_OriginalTargetPath = true && (isSetOriginalTargetPath());
    list.add(present_OriginalTargetPath);
    if (present_OriginalTargetPath)
      list.add(OriginalTargetPath);

    boolean present_ThumbnailSourcePath = true && (isSetThumbnailSourcePath());
    list.add(present_ThumbnailSourcePath);
    if (present_ThumbnailSourcePath)
      list.add(ThumbnailSourcePath);

    boolean present_ThumbnailTargetPath = true && (isSetThumbnailTargetPath());
    list.add(present_ThumbnailTargetPath);
    if (present_ThumbnailTargetPath)
      list.add(ThumbnailTargetPath);

    boolean present_OriginalUrlPath = true && (isSetOriginalUrlPath());
    list.add(present_OriginalUrlPath);
    if (present_OriginalUrlPath)
      list.add(OriginalUrlPath);

    boolean present_OriginalTempUrlPath = true && (isSetOriginalTempUrlPath());
    list.add(present_OriginalTempUrlPath);
    if (present_OriginalTempUrlPath)
      list.add(OriginalTempUrlPath);

    boolean present_ThumbnailUrlPath = true && (isSetThumbnailUrlPath());
    list.add(present_ThumbnailUrlPath);
    if (present_ThumbnailUrlPath)
      list.add(ThumbnailUrlPath);

    boolean present_ThumbnailTempUrlPath = true && (isSetThumbnailTempUrlPath());
    list.add(present_ThumbnailTempUrlPath);
    if (present_ThumbnailTempUrlPath)
      list.add(ThumbnailTempUrlPath);

    return list.hashCode();
  }

  @Override
  public int compareTo(UploadInfoBase other) {
    // Objects of different runtime classes are ordered by class name; a null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, presence first. Boolean false sorts before true, so an
    // object missing ContentType sorts before one that has it, whatever the later fields hold.
    lastComparison = Boolean.valueOf(isSetContentType()).compareTo(other.isSetContentType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentType()) {
      // Both sides are set here, so the strings themselves are compared; the first nonzero result
      // decides the whole comparison.
      lastComparison = TBaseHelper.compareTo(this.ContentType, other.ContentType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageType()).compareTo(other.isSetImageType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageType()) {
      lastComparison = TBaseHelper.compareTo(this.ImageType, other.ImageType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFilePath()).compareTo(other.isSetFilePath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilePath()) {
      lastComparison = TBaseHelper.compareTo(this.FilePath, other.FilePath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTempPath()).compareTo(other.isSetTempPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTempPath()) {
      lastComparison = TBaseHelper.compareTo(this.TempPath, other.TempPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageWidth()).compareTo(other.isSetImageWidth());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageWidth()) {
      // Ints compare numerically; ImageWidth 320 against 640 gives a negative result and ends the
      // comparison there.
      lastComparison = TBaseHelper.compareTo(this.ImageWidth, other.ImageWidth);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageHeight()).compareTo(other.isSetImageHeight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageHeight()) {
      lastComparison = TBaseHelper.compareTo(this.ImageHeight, other.ImageHeight);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailWidth()).compareTo(other.isSetThumbnailWidth());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailWidth()) {
      lastComparison = TBaseHelper.compareTo(this.ThumbnailWidth, other.ThumbnailWidth);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailHeight()).compareTo(other.isSetThumbnailHeight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailHeight()) {
      lastComparison = TBaseHelper.compareTo(this.ThumbnailHeight, other.ThumbnailHeight);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxFileSize()).compareTo(other.isSetMaxFileSize());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxFileSize()) {
      lastComparison = TBaseHelper.compareTo(this.MaxFileSize, other.MaxFileSize);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxUploadFileCount()).compareTo(other.isSetMaxUploadFileCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxUploadFileCount()) {
      lastComparison = TBaseHelper.compareTo(this.MaxUploadFileCount, other.MaxUploadFileCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAllowExt()).compareTo(other.isSetAllowExt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAllowExt()) {
      lastComparison = TBaseHelper.compareTo(this.AllowExt, other.AllowExt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriginalSourcePath()).compareTo(other.isSetOriginalSourcePath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriginalSourcePath()) {
      lastComparison = TBaseHelper.compareTo(this.OriginalSourcePath, other.OriginalSourcePath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriginalTargetPath()).compareTo(other.isSetOriginalTargetPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriginalTargetPath()) {
      lastComparison = TBaseHelper.compareTo(this.OriginalTargetPath, other.OriginalTargetPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailSourcePath()).compareTo(other.isSetThumbnailSourcePath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailSourcePath()) {
      lastComparison = TBaseHelper.compareTo(this.ThumbnailSourcePath, other.ThumbnailSourcePath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailTargetPath()).compareTo(other.isSetThumbnailTargetPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailTargetPath()) {
      lastComparison = TBaseHelper.compareTo(this.ThumbnailTargetPath, other.ThumbnailTargetPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriginalUrlPath()).compareTo(other.isSetOriginalUrlPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriginalUrlPath()) {
      lastComparison = TBaseHelper.compareTo(this.OriginalUrlPath, other.OriginalUrlPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriginalTempUrlPath()).compareTo(other.isSetOriginalTempUrlPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriginalTempUrlPath()) {
      lastComparison = TBaseHelper.compareTo(this.OriginalTempUrlPath, other.OriginalTempUrlPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailUrlPath()).compareTo(other.isSetThumbnailUrlPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailUrlPath()) {
      lastComparison = TBaseHelper.compareTo(this.ThumbnailUrlPath, other.ThumbnailUrlPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailTempUrlPath()).compareTo(other.isSetThumbnailTempUrlPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailTempUrlPath()) {
      lastComparison = TBaseHelper.compareTo(this.ThumbnailTempUrlPath, other.ThumbnailTempUrlPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and, where set, equal values, which agrees
    // with equals.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Gives null for ids outside 1 to 19, through findByThriftId.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme comes from the protocol: a TTupleProtocol reports TupleScheme and gets the
    // bit-set reader, while protocols reporting StandardScheme get the tagged reader. The factory
    // builds a new scheme object on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read. A struct written under one scheme can only be read back under that
    // same scheme, since the two layouts differ.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields, in id order, as Name:value separated by ", ". With ContentType
    // "image/png" and ImageWidth 640 set, the result is UploadInfoBase(ContentType:image/png,
    // ImageWidth:640); with nothing set it is UploadInfoBase().
    StringBuilder sb = new StringBuilder("UploadInfoBase(");
    // Suppresses the separator before the first field printed, whichever field that turns out to
    // be.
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
    if (isSetImageType()) {
      if (!first) sb.append(", ");
      sb.append("ImageType:");
      if (this.ImageType == null) {
        sb.append("null");
      } else {
        sb.append(this.ImageType);
      }
      first = false;
    }
    if (isSetFilePath()) {
      if (!first) sb.append(", ");
      sb.append("FilePath:");
      if (this.FilePath == null) {
        sb.append("null");
      } else {
        sb.append(this.FilePath);
      }
      first = false;
    }
    if (isSetTempPath()) {
      if (!first) sb.append(", ");
      sb.append("TempPath:");
      if (this.TempPath == null) {
        sb.append("null");
      } else {
        sb.append(this.TempPath);
      }
      first = false;
    }
    // Int fields are printed only when their flag is set, so a stale value behind a cleared flag
    // never shows.
    if (isSetImageWidth()) {
      if (!first) sb.append(", ");
      sb.append("ImageWidth:");
      sb.append(this.ImageWidth);
      first = false;
    }
    if (isSetImageHeight()) {
      if (!first) sb.append(", ");
      sb.append("ImageHeight:");
      sb.append(this.ImageHeight);
      first = false;
    }
    if (isSetThumbnailWidth()) {
      if (!first) sb.append(", ");
      sb.append("ThumbnailWidth:");
      sb.append(this.ThumbnailWidth);
      first = false;
    }
    if (isSetThumbnailHeight()) {
      if (!first) sb.append(", ");
      sb.append("ThumbnailHeight:");
      sb.append(this.ThumbnailHeight);
      first = false;
    }
    if (isSetMaxFileSize()) {
      if (!first) sb.append(", ");
      sb.append("MaxFileSize:");
      sb.append(this.MaxFileSize);
      first = false;
    }
    if (isSetMaxUploadFileCount()) {
      if (!first) sb.append(", ");
      sb.append("MaxUploadFileCount:");
      sb.append(this.MaxUploadFileCount);
      first = false;
    }
    if (isSetAllowExt()) {
      if (!first) sb.append(", ");
      sb.append("AllowExt:");
      if (this.AllowExt == null) {
        sb.append("null");
      } else {
        sb.append(this.AllowExt);
      }
      first = false;
    }
    if (isSetOriginalSourcePath()) {
      if (!first) sb.append(", ");
      sb.append("OriginalSourcePath:");
      if (this.OriginalSourcePath == null) {
        sb.append("null");
      } else {
        sb.append(this.OriginalSourcePath);
      }
      first = false;
    }
    if (isSetOriginalTargetPath()) {
      if (!first) sb.append(", ");
      sb.append("OriginalTargetPath:");
      if (this.OriginalTargetPath == null) {
        sb.append("null");
      } else {
        sb.append(this.OriginalTargetPath);
      }
      first = false;
    }
    if (isSetThumbnailSourcePath()) {
      if (!first) sb.append(", ");
      sb.append("ThumbnailSourcePath:");
      if (this.ThumbnailSourcePath == null) {
        sb.append("null");
      } else {
        sb.append(this.ThumbnailSourcePath);
      }
      first = false;
    }
    if (isSetThumbnailTargetPath()) {
      if (!first) sb.append(", ");
      sb.append("ThumbnailTargetPath:");
      if (this.ThumbnailTargetPath == null) {
        sb.append("null");
      } else {
        sb.append(this.ThumbnailTargetPath);
      }
      first = false;
    }
    if (isSetOriginalUrlPath()) {
      if (!first) sb.append(", ");
      sb.append("OriginalUrlPath:");
      if (this.OriginalUrlPath == null) {
        sb.append("null");
      } else {
        sb.append(this.OriginalUrlPath);
      }
      first = false;
    }
    if (isSetOriginalTempUrlPath()) {
      if (!first) sb.append(", ");
      sb.append("OriginalTempUrlPath:");
      if (this.OriginalTempUrlPath == null) {
        sb.append("null");
      } else {
        sb.append(this.OriginalTempUrlPath);
      }
      first = false;
    }
    if (isSetThumbnailUrlPath()) {
      if (!first) sb.append(", ");
      sb.append("ThumbnailUrlPath:");
      if (this.ThumbnailUrlPath == null) {
        sb.append("null");
      } else {
        sb.append(this.ThumbnailUrlPath);
      }
      first = false;
    }
    if (isSetThumbnailTempUrlPath()) {
      if (!first) sb.append(", ");
      sb.append("ThumbnailTempUrlPath:");
      if (this.ThumbnailTempUrlPath == null) {
        sb.append("null");
      } else {
        sb.append(this.ThumbnailTempUrlPath);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field is optional, so nothing is checked. The standard scheme still calls this after
   * reading and before writing.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the struct in Thrift compact form straight onto the object
      // stream in place of default field serialization. A TException becomes an IOException that
      // carries only its message.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization doesn't run the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // Must read the same compact form that writeObject wrote; the struct is filled in place.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Hands out a fresh standard scheme on each call.
   */
  private static class UploadInfoBaseStandardSchemeFactory implements SchemeFactory {
    public UploadInfoBaseStandardScheme getScheme() {
      return new UploadInfoBaseStandardScheme();
    }
  }

  private static class UploadInfoBaseStandardScheme extends StandardScheme<UploadInfoBase> {

    /**
     * Reads field headers until a STOP marker and dispatches on the id. Values go into the given
     * struct without clearing it first, so fields absent from the input keep whatever the struct
     * already held.
     */
    public void read(TProtocol iprot, UploadInfoBase struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; apart from an exception from the protocol, it is the only way out
        // of the loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONTENT_TYPE
            // A field whose id matches but whose wire type differs is skipped rather than
            // rejected, and the struct's field is left untouched.
            if (schemeField.type == TType.STRING) {
              struct.ContentType = iprot.readString();
              // For a string field this call passes true and changes nothing; the non-null string
              // just read is what makes the field set.
              struct.setContentTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_TYPE
            if (schemeField.type == TType.STRING) {
              struct.ImageType = iprot.readString();
              struct.setImageTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FILE_PATH
            if (schemeField.type == TType.STRING) {
              struct.FilePath = iprot.readString();
              struct.setFilePathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TEMP_PATH
            if (schemeField.type == TType.STRING) {
              struct.TempPath = iprot.readString();
              struct.setTempPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // IMAGE_WIDTH
            if (schemeField.type == TType.I32) {
              struct.ImageWidth = iprot.readI32();
              // For an int field this raises the presence bit; without it the value just read
              // would count as unset and would not be written again.
              struct.setImageWidthIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IMAGE_HEIGHT
            if (schemeField.type == TType.I32) {
              struct.ImageHeight = iprot.readI32();
              struct.setImageHeightIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // THUMBNAIL_WIDTH
            if (schemeField.type == TType.I32) {
              struct.ThumbnailWidth = iprot.readI32();
              struct.setThumbnailWidthIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // THUMBNAIL_HEIGHT
            if (schemeField.type == TType.I32) {
              struct.ThumbnailHeight = iprot.readI32();
              struct.setThumbnailHeightIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // MAX_FILE_SIZE
            if (schemeField.type == TType.I32) {
              struct.MaxFileSize = iprot.readI32();
              struct.setMaxFileSizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // MAX_UPLOAD_FILE_COUNT
            if (schemeField.type == TType.I32) {
              struct.MaxUploadFileCount = iprot.readI32();
              struct.setMaxUploadFileCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // ALLOW_EXT
            if (schemeField.type == TType.STRING) {
              struct.AllowExt = iprot.readString();
              struct.setAllowExtIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // ORIGINAL_SOURCE_PATH
            if (schemeField.type == TType.STRING) {
              struct.OriginalSourcePath = iprot.readString();
              struct.setOriginalSourcePathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // ORIGINAL_TARGET_PATH
            if (schemeField.type == TType.STRING) {
              struct.OriginalTargetPath = iprot.readString();
              struct.setOriginalTargetPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // THUMBNAIL_SOURCE_PATH
            if (schemeField.type == TType.STRING) {
              struct.ThumbnailSourcePath = iprot.readString();
              struct.setThumbnailSourcePathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // THUMBNAIL_TARGET_PATH
            if (schemeField.type == TType.STRING) {
              struct.ThumbnailTargetPath = iprot.readString();
              struct.setThumbnailTargetPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // ORIGINAL_URL_PATH
            if (schemeField.type == TType.STRING) {
              struct.OriginalUrlPath = iprot.readString();
              struct.setOriginalUrlPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // ORIGINAL_TEMP_URL_PATH
            if (schemeField.type == TType.STRING) {
              struct.OriginalTempUrlPath = iprot.readString();
              struct.setOriginalTempUrlPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // THUMBNAIL_URL_PATH
            if (schemeField.type == TType.STRING) {
              struct.ThumbnailUrlPath = iprot.readString();
              struct.setThumbnailUrlPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // THUMBNAIL_TEMP_URL_PATH
            if (schemeField.type == TType.STRING) {
              struct.ThumbnailTempUrlPath = iprot.readString();
              struct.setThumbnailTempUrlPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, such as 20 from a peer with more fields, are skipped whole by their
            // type, so such input still parses.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field, whether it was read or skipped, before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only after the whole struct has been read, and for this struct it checks nothing.
      struct.validate();
    }

    public void write(TProtocol oprot, UploadInfoBase struct) throws TException {
      // validate runs before anything is written. Then only set fields are written, in id order,
      // each behind its descriptor header, and a STOP marker closes the list.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null string is left out entirely rather than written as empty, so the reader leaves that
      // field as it was.
      if (struct.ContentType != null) {
        if (struct.isSetContentType()) {
          oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
          oprot.writeString(struct.ContentType);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ImageType != null) {
        if (struct.isSetImageType()) {
          oprot.writeFieldBegin(IMAGE_TYPE_FIELD_DESC);
          oprot.writeString(struct.ImageType);
          oprot.writeFieldEnd();
        }
      }
      if (struct.FilePath != null) {
        if (struct.isSetFilePath()) {
          oprot.writeFieldBegin(FILE_PATH_FIELD_DESC);
          oprot.writeString(struct.FilePath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.TempPath != null) {
        if (struct.isSetTempPath()) {
          oprot.writeFieldBegin(TEMP_PATH_FIELD_DESC);
          oprot.writeString(struct.TempPath);
          oprot.writeFieldEnd();
        }
      }
      // Int fields are written only when flagged, so an unset field's value, whether 0 or stale,
      // never reaches the wire.
      if (struct.isSetImageWidth()) {
        oprot.writeFieldBegin(IMAGE_WIDTH_FIELD_DESC);
        oprot.writeI32(struct.ImageWidth);
        oprot.writeFieldEnd();
      }
      if (struct.isSetImageHeight()) {
        oprot.writeFieldBegin(IMAGE_HEIGHT_FIELD_DESC);
        oprot.writeI32(struct.ImageHeight);
        oprot.writeFieldEnd();
      }
      if (struct.isSetThumbnailWidth()) {
        oprot.writeFieldBegin(THUMBNAIL_WIDTH_FIELD_DESC);
        oprot.writeI32(struct.ThumbnailWidth);
        oprot.writeFieldEnd();
      }
      if (struct.isSetThumbnailHeight()) {
        oprot.writeFieldBegin(THUMBNAIL_HEIGHT_FIELD_DESC);
        oprot.writeI32(struct.ThumbnailHeight);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMaxFileSize()) {
        oprot.writeFieldBegin(MAX_FILE_SIZE_FIELD_DESC);
        oprot.writeI32(struct.MaxFileSize);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMaxUploadFileCount()) {
        oprot.writeFieldBegin(MAX_UPLOAD_FILE_COUNT_FIELD_DESC);
        oprot.writeI32(struct.MaxUploadFileCount);
        oprot.writeFieldEnd();
      }
      if (struct.AllowExt != null) {
        if (struct.isSetAllowExt()) {
          oprot.writeFieldBegin(ALLOW_EXT_FIELD_DESC);
          oprot.writeString(struct.AllowExt);
          oprot.writeFieldEnd();
        }
      }
      if (struct.OriginalSourcePath != null) {
        if (struct.isSetOriginalSourcePath()) {
          oprot.writeFieldBegin(ORIGINAL_SOURCE_PATH_FIELD_DESC);
          oprot.writeString(struct.OriginalSourcePath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.OriginalTargetPath != null) {
        if (struct.isSetOriginalTargetPath()) {
          oprot.writeFieldBegin(ORIGINAL_TARGET_PATH_FIELD_DESC);
          oprot.writeString(struct.OriginalTargetPath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ThumbnailSourcePath != null) {
        if (struct.isSetThumbnailSourcePath()) {
          oprot.writeFieldBegin(THUMBNAIL_SOURCE_PATH_FIELD_DESC);
          oprot.writeString(struct.ThumbnailSourcePath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ThumbnailTargetPath != null) {
        if (struct.isSetThumbnailTargetPath()) {
          oprot.writeFieldBegin(THUMBNAIL_TARGET_PATH_FIELD_DESC);
          oprot.writeString(struct.ThumbnailTargetPath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.OriginalUrlPath != null) {
        if (struct.isSetOriginalUrlPath()) {
          oprot.writeFieldBegin(ORIGINAL_URL_PATH_FIELD_DESC);
          oprot.writeString(struct.OriginalUrlPath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.OriginalTempUrlPath != null) {
        if (struct.isSetOriginalTempUrlPath()) {
          oprot.writeFieldBegin(ORIGINAL_TEMP_URL_PATH_FIELD_DESC);
          oprot.writeString(struct.OriginalTempUrlPath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ThumbnailUrlPath != null) {
        if (struct.isSetThumbnailUrlPath()) {
          oprot.writeFieldBegin(THUMBNAIL_URL_PATH_FIELD_DESC);
          oprot.writeString(struct.ThumbnailUrlPath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ThumbnailTempUrlPath != null) {
        if (struct.isSetThumbnailTempUrlPath()) {
          oprot.writeFieldBegin(THUMBNAIL_TEMP_URL_PATH_FIELD_DESC);
          oprot.writeString(struct.ThumbnailTempUrlPath);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop; the tagged reader relies on it to find the
      // end of the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a fresh tuple scheme on each call.
   */
  private static class UploadInfoBaseTupleSchemeFactory implements SchemeFactory {
    public UploadInfoBaseTupleScheme getScheme() {
      return new UploadInfoBaseTupleScheme();
    }
  }

  private static class UploadInfoBaseTupleScheme extends TupleScheme<UploadInfoBase> {

    @Override
    public void write(TProtocol prot, UploadInfoBase struct) throws TException {
      // The cast throws ClassCastException for any protocol other than TTupleProtocol. The schemes
      // map routes here only protocols that report TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether the field with id i+1 is set: bit 0 is ContentType, bit 4 ImageWidth
      // and bit 18 ThumbnailTempUrlPath.
      BitSet optionals = new BitSet();
      if (struct.isSetContentType()) {
        optionals.set(0);
      }
      if (struct.isSetImageType()) {
        optionals.set(1);
      }
      if (struct.isSetFilePath()) {
        optionals.set(2);
      }
      if (struct.isSetTempPath()) {
        optionals.set(3);
      }
      if (struct.isSetImageWidth()) {
        optionals.set(4);
      }
      if (struct.isSetImageHeight()) {
        optionals.set(5);
      }
      if (struct.isSetThumbnailWidth()) {
        optionals.set(6);
      }
      if (struct.isSetThumbnailHeight()) {
        optionals.set(7);
      }
      if (struct.isSetMaxFileSize()) {
        optionals.set(8);
      }
      if (struct.isSetMaxUploadFileCount()) {
        optionals.set(9);
      }
      if (struct.isSetAllowExt()) {
        optionals.set(10);
      }
      if (struct.isSetOriginalSourcePath()) {
        optionals.set(11);
      }
      if (struct.isSetOriginalTargetPath()) {
        optionals.set(12);
      }
      if (struct.isSetThumbnailSourcePath()) {
        optionals.set(13);
      }
      if (struct.isSetThumbnailTargetPath()) {
        optionals.set(14);
      }
      if (struct.isSetOriginalUrlPath()) {
        optionals.set(15);
      }
      if (struct.isSetOriginalTempUrlPath()) {
        optionals.set(16);
      }
      if (struct.isSetThumbnailUrlPath()) {
        optionals.set(17);
      }
      if (struct.isSetThumbnailTempUrlPath()) {
        optionals.set(18);
      }
      // The 19-bit set goes first, followed by the bare values of set fields in the same order,
      // with no ids or types. With only ContentType and ImageWidth set, bits 0 and 4 are written,
      // then one string, then one i32.
      oprot.writeBitSet(optionals, 19);
      // Values follow strictly in bit order; reordering these blocks without changing the reader
      // would make it misread the stream.
      if (struct.isSetContentType()) {
        oprot.writeString(struct.ContentType);
      }
      if (struct.isSetImageType()) {
        oprot.writeString(struct.ImageType);
      }
      if (struct.isSetFilePath()) {
        oprot.writeString(struct.FilePath);
      }
      if (struct.isSetTempPath()) {
        oprot.writeString(struct.TempPath);
      }
      if (struct.isSetImageWidth()) {
        oprot.writeI32(struct.ImageWidth);
      }
      if (struct.isSetImageHeight()) {
        oprot.writeI32(struct.ImageHeight);
      }
      if (struct.isSetThumbnailWidth()) {
        oprot.writeI32(struct.ThumbnailWidth);
      }
      if (struct.isSetThumbnailHeight()) {
        oprot.writeI32(struct.ThumbnailHeight);
      }
      if (struct.isSetMaxFileSize()) {
        oprot.writeI32(struct.MaxFileSize);
      }
      if (struct.isSetMaxUploadFileCount()) {
        oprot.writeI32(struct.MaxUploadFileCount);
      }
      if (struct.isSetAllowExt()) {
        oprot.writeString(struct.AllowExt);
      }
      if (struct.isSetOriginalSourcePath()) {
        oprot.writeString(struct.OriginalSourcePath);
      }
      if (struct.isSetOriginalTargetPath()) {
        oprot.writeString(struct.OriginalTargetPath);
      }
      if (struct.isSetThumbnailSourcePath()) {
        oprot.writeString(struct.ThumbnailSourcePath);
      }
      if (struct.isSetThumbnailTargetPath()) {
        oprot.writeString(struct.ThumbnailTargetPath);
      }
      if (struct.isSetOriginalUrlPath()) {
        oprot.writeString(struct.OriginalUrlPath);
      }
      if (struct.isSetOriginalTempUrlPath()) {
        oprot.writeString(struct.OriginalTempUrlPath);
      }
      if (struct.isSetThumbnailUrlPath()) {
        oprot.writeString(struct.ThumbnailUrlPath);
      }
      if (struct.isSetThumbnailTempUrlPath()) {
        oprot.writeString(struct.ThumbnailTempUrlPath);
      }
    }

    @Override
    public void read(TProtocol prot, UploadInfoBase struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 19 bits the writer wrote. Both sides need the same field list and
      // order: there are no headers to resynchronise on, so a mismatch misreads every value that
      // follows.
      BitSet incoming = iprot.readBitSet(19);
      // A cleared bit means the field is absent, and the struct keeps its previous value for it; a
      // set bit means exactly one value of that field's type comes next.
      if (incoming.get(0)) {
        struct.ContentType = iprot.readString();
        struct.setContentTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.ImageType = iprot.readString();
        struct.setImageTypeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.FilePath = iprot.readString();
        struct.setFilePathIsSet(true);
      }
      if (incoming.get(3)) {
        struct.TempPath = iprot.readString();
        struct.setTempPathIsSet(true);
      }
      if (incoming.get(4)) {
        // Raising the flag here is what makes the int count as set, just as in the tagged reader.
        struct.ImageWidth = iprot.readI32();
        struct.setImageWidthIsSet(true);
      }
      if (incoming.get(5)) {
        struct.ImageHeight = iprot.readI32();
        struct.setImageHeightIsSet(true);
      }
      if (incoming.get(6)) {
        struct.ThumbnailWidth = iprot.readI32();
        struct.setThumbnailWidthIsSet(true);
      }
      if (incoming.get(7)) {
        struct.ThumbnailHeight = iprot.readI32();
        struct.setThumbnailHeightIsSet(true);
      }
      if (incoming.get(8)) {
        struct.MaxFileSize = iprot.readI32();
        struct.setMaxFileSizeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.MaxUploadFileCount = iprot.readI32();
        struct.setMaxUploadFileCountIsSet(true);
      }
      if (incoming.get(10)) {
        struct.AllowExt = iprot.readString();
        struct.setAllowExtIsSet(true);
      }
      if (incoming.get(11)) {
        struct.OriginalSourcePath = iprot.readString();
        struct.setOriginalSourcePathIsSet(true);
      }
      if (incoming.get(12)) {
        struct.OriginalTargetPath = iprot.readString();
        struct.setOriginalTargetPathIsSet(true);
      }
      if (incoming.get(13)) {
        struct.ThumbnailSourcePath = iprot.readString();
        struct.setThumbnailSourcePathIsSet(true);
      }
      if (incoming.get(14)) {
        struct.ThumbnailTargetPath = iprot.readString();
        struct.setThumbnailTargetPathIsSet(true);
      }
      if (incoming.get(15)) {
        struct.OriginalUrlPath = iprot.readString();
        struct.setOriginalUrlPathIsSet(true);
      }
      if (incoming.get(16)) {
        struct.OriginalTempUrlPath = iprot.readString();
        struct.setOriginalTempUrlPathIsSet(true);
      }
      if (incoming.get(17)) {
        struct.ThumbnailUrlPath = iprot.readString();
        struct.setThumbnailUrlPathIsSet(true);
      }
      if (incoming.get(18)) {
        struct.ThumbnailTempUrlPath = iprot.readString();
        struct.setThumbnailTempUrlPathIsSet(true);
      }
    }
  }

}
