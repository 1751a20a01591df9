/*
 * Holds one record of thirty optional fields (ids and counters, text, two enums and four lists of
 * nested structs) and converts it to and from Thrift wire form. Presence is tracked in two ways:
 * the nine int and byte fields each own a bit in __isset_bitfield, while strings, enums and lists
 * count as present when they are non-null. The accessors, equals, hashCode, compareTo, toString
 * and both serializers all go by that presence rule rather than by raw values. read and write
 * choose a scheme by the protocol's scheme class: the standard scheme writes tagged fields, and
 * the tuple scheme writes a 30-bit presence mask followed by bare values. Java serialization
 * reuses the compact protocol through writeObject and readObject.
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
import java.util.Iterator;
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class CyreRioNow implements TBase<CyreRioNow, CyreRioNow._Fields>, Serializable, Cloneable, Comparable<CyreRioNow> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; it is metadata for the protocol
   * and takes no part in matching fields on read.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CyreRioNow");

  /**
   * Each descriptor pairs a wire name and type with the numeric id that the standard scheme writes
   * before the value; the reader matches on this id and type, so changing either breaks
   * compatibility with data already written.
   */
  private static final TField TID_FIELD_DESC = new TField("TID", TType.I32, (short)1);
  private static final TField SUBJECT_FIELD_DESC = new TField("Subject", TType.STRING, (short)2);
  private static final TField CONTENT_FIELD_DESC = new TField("Content", TType.STRING, (short)3);
  private static final TField REPLACED_CONTENT_FIELD_DESC = new TField("ReplacedContent", TType.STRING, (short)4);
  private static final TField PIC_PATH_FIELD_DESC = new TField("PicPath", TType.STRING, (short)5);
  private static final TField MAJOR_PIC_FIELD_DESC = new TField("MajorPic", TType.STRING, (short)6);
  private static final TField MAJOR_THUMBNAIL_FIELD_DESC = new TField("MajorThumbnail", TType.STRING, (short)7);
  /**
   * The enum fields travel as plain I32 values: write sends getValue() and read maps the integer
   * back through findByValue.
   */
  private static final TField MAJOR_PIC_RATIO_TYPE_FIELD_DESC = new TField("MajorPicRatioType", TType.I32, (short)8);
  private static final TField CONTENT_TYPE_FIELD_DESC = new TField("ContentType", TType.I32, (short)9);
  private static final TField LINK_FIELD_DESC = new TField("Link", TType.STRING, (short)10);
  private static final TField TARGET_FIELD_DESC = new TField("Target", TType.STRING, (short)11);
  private static final TField REG_DATE_FIELD_DESC = new TField("RegDate", TType.STRING, (short)12);
  private static final TField EDIT_DATE_FIELD_DESC = new TField("EditDate", TType.STRING, (short)13);
  /**
   * IsOpen, ArtistCount and Advertise are single signed bytes on the wire, so values outside
   * -128..127 cannot be represented.
   */
  private static final TField IS_OPEN_FIELD_DESC = new TField("IsOpen", TType.BYTE, (short)14);
  private static final TField LOVEIT_FIELD_DESC = new TField("Loveit", TType.I32, (short)15);
  private static final TField PIC_TEXT_FIELD_DESC = new TField("PicText", TType.STRING, (short)16);
  private static final TField PIC_SUB_TEXT_FIELD_DESC = new TField("PicSubText", TType.STRING, (short)17);
  private static final TField TAG_TEXT_FIELD_DESC = new TField("TagText", TType.STRING, (short)18);
  private static final TField ARTIST_COUNT_FIELD_DESC = new TField("ArtistCount", TType.BYTE, (short)19);
  private static final TField UPLOAD_FILES_FIELD_DESC = new TField("UploadFiles", TType.I32, (short)20);
  private static final TField SOURCE_ARTIST_FIELD_DESC = new TField("SourceArtist", TType.STRING, (short)21);
  private static final TField ADVERTISE_FIELD_DESC = new TField("Advertise", TType.BYTE, (short)22);
  private static final TField COMMENT_COUNT_FIELD_DESC = new TField("CommentCount", TType.I32, (short)23);
  private static final TField HAS_PUSHED_FIELD_DESC = new TField("HasPushed", TType.I32, (short)24);
  private static final TField PUSHED_DATE_FIELD_DESC = new TField("PushedDate", TType.STRING, (short)25);
  private static final TField PUSH_ARTIST_FIELD_DESC = new TField("PushArtist", TType.I32, (short)26);
  /**
   * The four list fields are declared as LIST here, and their element type (STRUCT) is written
   * separately in the list header by the standard scheme.
   */
  private static final TField PICTURES_FIELD_DESC = new TField("Pictures", TType.LIST, (short)27);
  private static final TField TAGS_FIELD_DESC = new TField("Tags", TType.LIST, (short)28);
  private static final TField ARTIST_SNS_FIELD_DESC = new TField("ArtistSNS", TType.LIST, (short)29);
  private static final TField MULTI_LANGUAGE_CONTENTS_FIELD_DESC = new TField("MultiLanguageContents", TType.LIST, (short)30);

  /**
   * Maps a scheme class to the factory that builds its reader/writer; read and write look up
   * iprot.getScheme() here, and only StandardScheme and TupleScheme are registered, so a protocol
   * reporting any other scheme class finds no factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // The standard scheme is used by tagged protocols such as binary and compact, including the
    // compact stream used by writeObject and readObject.
    schemes.put(StandardScheme.class, new CyreRioNowStandardSchemeFactory());
    // The tuple scheme is only chosen by protocols that report TupleScheme, and its write and read
    // cast the protocol to TTupleProtocol.
    schemes.put(TupleScheme.class, new CyreRioNowTupleSchemeFactory());
  }

  /**
   * A primitive field can't be null, so its presence lives in bit __TID_ISSET_ID of
   * __isset_bitfield; the field is public, and writing it directly skips that bit, so the value is
   * ignored by write, equals and toString until setTIDIsSet(true) or setTID is used.
   */
  public int TID; // optional
  /**
   * For object fields, presence means non-null: assigning this public field directly is enough for
   * write, equals and hashCode to see it.
   */
  public String Subject; // optional
  public String Content; // optional
  public String ReplacedContent; // optional
  public String PicPath; // optional
  public String MajorPic; // optional
  public String MajorThumbnail; // optional
  /**
   * 
   * @see CyreRioNowRatioType
   */
  public CyreRioNowRatioType MajorPicRatioType; // optional
  /**
   * 
   * @see CyreRioNowContentType
   */
  public CyreRioNowContentType ContentType; // optional
  /**
   * Like the other String fields, Link has no isset bit; null and unset are the same state.
   */
  public String Link; // optional
  public String Target; // optional
  public String RegDate; // optional
  public String EditDate; // optional
  /**
   * Byte-sized fields are guarded by their own isset bits (IsOpen, ArtistCount, Advertise), just
   * like the int fields.
   */
  public byte IsOpen; // optional
  public int Loveit; // optional
  public String PicText; // optional
  public String PicSubText; // optional
  public String TagText; // optional
  /**
   * ArtistCount is a byte, so it holds values from -128 to 127 only; setFieldValue requires a
   * Byte, not an Integer, for it.
   */
  public byte ArtistCount; // optional
  public int UploadFiles; // optional
  public String SourceArtist; // optional
  public byte Advertise; // optional
  public int CommentCount; // optional
  public int HasPushed; // optional
  public String PushedDate; // optional
  public int PushArtist; // optional
  /**
   * The four lists are held by reference: setPictures stores the caller's list, and addToPictures
   * creates a new ArrayList on first use.
   */
  public List<CyreRioNowPic> Pictures; // optional
  public List<CyreRioNowTag> Tags; // optional
  public List<ArtistWithSNSUrl> ArtistSNS; // optional
  public List<CyreRioNowMultiLanguage> MultiLanguageContents; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the wire name; the ids run 1 through 30 in the same
     * order as the declared fields, and both schemes walk the fields in that order.
     */
    TID((short)1, "TID"),
    SUBJECT((short)2, "Subject"),
    CONTENT((short)3, "Content"),
    REPLACED_CONTENT((short)4, "ReplacedContent"),
    PIC_PATH((short)5, "PicPath"),
    MAJOR_PIC((short)6, "MajorPic"),
    MAJOR_THUMBNAIL((short)7, "MajorThumbnail"),
    /**
     * 
     * @see CyreRioNowRatioType
     */
    MAJOR_PIC_RATIO_TYPE((short)8, "MajorPicRatioType"),
    /**
     * 
     * @see CyreRioNowContentType
     */
    CONTENT_TYPE((short)9, "ContentType"),
    LINK((short)10, "Link"),
    TARGET((short)11, "Target"),
    REG_DATE((short)12, "RegDate"),
    EDIT_DATE((short)13, "EditDate"),
    IS_OPEN((short)14, "IsOpen"),
    LOVEIT((short)15, "Loveit"),
    PIC_TEXT((short)16, "PicText"),
    PIC_SUB_TEXT((short)17, "PicSubText"),
    TAG_TEXT((short)18, "TagText"),
    ARTIST_COUNT((short)19, "ArtistCount"),
    UPLOAD_FILES((short)20, "UploadFiles"),
    SOURCE_ARTIST((short)21, "SourceArtist"),
    ADVERTISE((short)22, "Advertise"),
    COMMENT_COUNT((short)23, "CommentCount"),
    HAS_PUSHED((short)24, "HasPushed"),
    PUSHED_DATE((short)25, "PushedDate"),
    PUSH_ARTIST((short)26, "PushArtist"),
    PICTURES((short)27, "Pictures"),
    TAGS((short)28, "Tags"),
    ARTIST_SNS((short)29, "ArtistSNS"),
    MULTI_LANGUAGE_CONTENTS((short)30, "MultiLanguageContents");

    /**
     * Lookup table from wire name to constant, filled once when the enum class loads; keys are the
     * exact names passed to the constructors, such as "Subject".
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields every constant, so each of the 30 names is registered; names are
      // unique, so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A plain switch on the id; any value outside 1..30 (for example 0 or 31) falls through to
      // default and returns null.
      switch(fieldId) {
        case 1: // TID
          return TID;
        case 2: // SUBJECT
          return SUBJECT;
        case 3: // CONTENT
          return CONTENT;
        case 4: // REPLACED_CONTENT
          return REPLACED_CONTENT;
        case 5: // PIC_PATH
          return PIC_PATH;
        case 6: // MAJOR_PIC
          return MAJOR_PIC;
        case 7: // MAJOR_THUMBNAIL
          return MAJOR_THUMBNAIL;
        case 8: // MAJOR_PIC_RATIO_TYPE
          return MAJOR_PIC_RATIO_TYPE;
        case 9: // CONTENT_TYPE
          return CONTENT_TYPE;
        case 10: // LINK
          return LINK;
        case 11: // TARGET
          return TARGET;
        case 12: // REG_DATE
          return REG_DATE;
        case 13: // EDIT_DATE
          return EDIT_DATE;
        case 14: // IS_OPEN
          return IS_OPEN;
        case 15: // LOVEIT
          return LOVEIT;
        case 16: // PIC_TEXT
          return PIC_TEXT;
        case 17: // PIC_SUB_TEXT
          return PIC_SUB_TEXT;
        case 18: // TAG_TEXT
          return TAG_TEXT;
        case 19: // ARTIST_COUNT
          return ARTIST_COUNT;
        case 20: // UPLOAD_FILES
          return UPLOAD_FILES;
        case 21: // SOURCE_ARTIST
          return SOURCE_ARTIST;
        case 22: // ADVERTISE
          return ADVERTISE;
        case 23: // COMMENT_COUNT
          return COMMENT_COUNT;
        case 24: // HAS_PUSHED
          return HAS_PUSHED;
        case 25: // PUSHED_DATE
          return PUSHED_DATE;
        case 26: // PUSH_ARTIST
          return PUSH_ARTIST;
        case 27: // PICTURES
          return PICTURES;
        case 28: // TAGS
          return TAGS;
        case 29: // ARTIST_SNS
          return ARTIST_SNS;
        case 30: // MULTI_LANGUAGE_CONTENTS
          return MULTI_LANGUAGE_CONTENTS;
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
      // Turns the null from findByThriftId into an IllegalArgumentException naming the id, e.g.
      // "Field 31 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap lookup is case-sensitive and exact, so "subject" or "SUBJECT" returns null; only
      // the wire spellings such as "Subject" match.
      return byName.get(name);
    }

    /**
     * Wire id as a short, returned by getThriftFieldId and fixed at enum construction.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the numeric id that the standard scheme writes ahead of the field's value.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __TID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield for the nine primitive fields; positions 0..8 are used,
   * so each must stay distinct or two fields would share presence.
   */
  private static final int __ISOPEN_ISSET_ID = 1;
  private static final int __LOVEIT_ISSET_ID = 2;
  private static final int __ARTISTCOUNT_ISSET_ID = 3;
  private static final int __UPLOADFILES_ISSET_ID = 4;
  private static final int __ADVERTISE_ISSET_ID = 5;
  private static final int __COMMENTCOUNT_ISSET_ID = 6;
  private static final int __HASPUSHED_ISSET_ID = 7;
  private static final int __PUSHARTIST_ISSET_ID = 8;
  /**
   * Packs the presence flags of all nine primitive fields into one short; for example setTID(5)
   * then setLoveit(2) sets bits 0 and 2, giving 5, and a later unsetTID leaves 4.
   */
  private short __isset_bitfield = 0;
  /**
   * Lists all 30 fields in id order, matching the OPTIONAL requirement recorded for each one in
   * metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.TID,_Fields.SUBJECT,_Fields.CONTENT,_Fields.REPLACED_CONTENT,_Fields.PIC_PATH,_Fields.MAJOR_PIC,_Fields.MAJOR_THUMBNAIL,_Fields.MAJOR_PIC_RATIO_TYPE,_Fields.CONTENT_TYPE,_Fields.LINK,_Fields.TARGET,_Fields.REG_DATE,_Fields.EDIT_DATE,_Fields.IS_OPEN,_Fields.LOVEIT,_Fields.PIC_TEXT,_Fields.PIC_SUB_TEXT,_Fields.TAG_TEXT,_Fields.ARTIST_COUNT,_Fields.UPLOAD_FILES,_Fields.SOURCE_ARTIST,_Fields.ADVERTISE,_Fields.COMMENT_COUNT,_Fields.HAS_PUSHED,_Fields.PUSHED_DATE,_Fields.PUSH_ARTIST,_Fields.PICTURES,_Fields.TAGS,_Fields.ARTIST_SNS,_Fields.MULTI_LANGUAGE_CONTENTS};
  /**
   * Public, read-only description of each field's name, requirement and type, keyed by _Fields.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, so iterating metaDataMap yields fields
    // in id order 1..30.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TID, new FieldMetaData("TID", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SUBJECT, new FieldMetaData("Subject", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONTENT, new FieldMetaData("Content", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REPLACED_CONTENT, new FieldMetaData("ReplacedContent", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PIC_PATH, new FieldMetaData("PicPath", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MAJOR_PIC, new FieldMetaData("MajorPic", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MAJOR_THUMBNAIL, new FieldMetaData("MajorThumbnail", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    // Enum fields are described with their Java enum class, although they are written as I32
    // values.
    tmpMap.put(_Fields.MAJOR_PIC_RATIO_TYPE, new FieldMetaData("MajorPicRatioType", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, CyreRioNowRatioType.class)));
    tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("ContentType", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, CyreRioNowContentType.class)));
    tmpMap.put(_Fields.LINK, new FieldMetaData("Link", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TARGET, new FieldMetaData("Target", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REG_DATE, new FieldMetaData("RegDate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EDIT_DATE, new FieldMetaData("EditDate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_OPEN, new FieldMetaData("IsOpen", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.LOVEIT, new FieldMetaData("Loveit", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PIC_TEXT, new FieldMetaData("PicText", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PIC_SUB_TEXT, new FieldMetaData("PicSubText", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TAG_TEXT, new FieldMetaData("TagText", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ARTIST_COUNT, new FieldMetaData("ArtistCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.UPLOAD_FILES, new FieldMetaData("UploadFiles", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SOURCE_ARTIST, new FieldMetaData("SourceArtist", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ADVERTISE, new FieldMetaData("Advertise", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.COMMENT_COUNT, new FieldMetaData("CommentCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.HAS_PUSHED, new FieldMetaData("HasPushed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PUSHED_DATE, new FieldMetaData("PushedDate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PUSH_ARTIST, new FieldMetaData("PushArtist", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    // Pictures, Tags and MultiLanguageContents name their element struct by type name string,
    // whereas ArtistSNS below gives its class.
    tmpMap.put(_Fields.PICTURES, new FieldMetaData("Pictures", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRUCT, "CyreRioNowPic"))));
    tmpMap.put(_Fields.TAGS, new FieldMetaData("Tags", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRUCT, "CyreRioNowTag"))));
    // StructMetaData carries the ArtistWithSNSUrl class itself, so tools reading the metadata can
    // reach that struct's own field map.
    tmpMap.put(_Fields.ARTIST_SNS, new FieldMetaData("ArtistSNS", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, ArtistWithSNSUrl.class))));
    tmpMap.put(_Fields.MULTI_LANGUAGE_CONTENTS, new FieldMetaData("MultiLanguageContents", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRUCT, "CyreRioNowMultiLanguage"))));
    // Wrapped so callers cannot add, remove or replace entries in the shared map.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in FieldMetaData's global registry, where it can be
    // looked up by class at run time.
    FieldMetaData.addStructMetaDataMap(CyreRioNow.class, metaDataMap);
  }

  /**
   * Leaves every field unset: the primitives are 0 with their isset bits clear, and every object
   * field is null.
   */
  public CyreRioNow() {
  }

  /**
   * Copies <i>other</i>; the lists are copied, but only ArtistSNS elements are deep-copied.
   */
  public CyreRioNow(CyreRioNow other) {
    // Copying the whole short carries over the presence of all nine primitive fields at once, so
    // the copy reports the same set and unset state.
    __isset_bitfield = other.__isset_bitfield;
    // Primitive values are copied whether or not they are set; their presence is already decided
    // by the bitfield copied above.
    this.TID = other.TID;
    // Strings and enums are shared by reference; Strings are immutable and enum constants are
    // singletons, so sharing them is equivalent to copying.
    if (other.isSetSubject()) {
      this.Subject = other.Subject;
    }
    if (other.isSetContent()) {
      this.Content = other.Content;
    }
    if (other.isSetReplacedContent()) {
      this.ReplacedContent = other.ReplacedContent;
    }
    if (other.isSetPicPath()) {
      this.PicPath = other.PicPath;
    }
    if (other.isSetMajorPic()) {
      this.MajorPic = other.MajorPic;
    }
    if (other.isSetMajorThumbnail()) {
      this.MajorThumbnail = other.MajorThumbnail;
    }
    if (other.isSetMajorPicRatioType()) {
      this.MajorPicRatioType = other.MajorPicRatioType;
    }
    if (other.isSetContentType()) {
      this.ContentType = other.ContentType;
    }
    if (other.isSetLink()) {
      this.Link = other.Link;
    }
    if (other.isSetTarget()) {
      this.Target = other.Target;
    }
    if (other.isSetRegDate()) {
      this.RegDate = other.RegDate;
    }
    if (other.isSetEditDate()) {
      this.EditDate = other.EditDate;
    }
    // IsOpen and Loveit, like the other primitives, copy their raw value regardless of the isset
    // bit.
    this.IsOpen = other.IsOpen;
    this.Loveit = other.Loveit;
    if (other.isSetPicText()) {
      this.PicText = other.PicText;
    }
    if (other.isSetPicSubText()) {
      this.PicSubText = other.PicSubText;
    }
    if (other.isSetTagText()) {
      this.TagText = other.TagText;
    }
    this.ArtistCount = other.ArtistCount;
    this.UploadFiles = other.UploadFiles;
    if (other.isSetSourceArtist()) {
      this.SourceArtist = other.SourceArtist;
    }
    this.Advertise = other.Advertise;
    this.CommentCount = other.CommentCount;
    this.HasPushed = other.HasPushed;
    if (other.isSetPushedDate()) {
      this.PushedDate = other.PushedDate;
    }
    this.PushArtist = other.PushArtist;
    if (other.isSetPictures()) {
      // A new list sized to the source, but holding the same CyreRioNowPic objects: adding or
      // removing pictures in the copy leaves the original alone, while changing a picture object
      // is seen by both.
      List<CyreRioNowPic> __this__Pictures = new ArrayList<CyreRioNowPic>(other.Pictures.size());
      for (CyreRioNowPic other_element : other.Pictures) {
        __this__Pictures.add(other_element);
      }
      this.Pictures = __this__Pictures;
    }
    if (other.isSetTags()) {
      // Tags follow the same rule as Pictures: a new list that holds the original element objects.
      List<CyreRioNowTag> __this__Tags = new ArrayList<CyreRioNowTag>(other.Tags.size());
      for (CyreRioNowTag other_element : other.Tags) {
        __this__Tags.add(other_element);
      }
      this.Tags = __this__Tags;
    }
    if (other.isSetArtistSNS()) {
      List<ArtistWithSNSUrl> __this__ArtistSNS = new ArrayList<ArtistWithSNSUrl>(other.ArtistSNS.size());
      for (ArtistWithSNSUrl other_element : other.ArtistSNS) {
        __this__ArtistSNS.add(new ArtistWithSNSUrl(other_element));
      }
      this.ArtistSNS = __this__ArtistSNS;
    }
    if (other.isSetMultiLanguageContents()) {
      // MultiLanguageContents elements are likewise shared between the original and the copy.
      List<CyreRioNowMultiLanguage> __this__MultiLanguageContents = new ArrayList<CyreRioNowMultiLanguage>(other.MultiLanguageContents.size());
      for (CyreRioNowMultiLanguage other_element : other.MultiLanguageContents) {
        __this__MultiLanguageContents.add(other_element);
      }
      this.MultiLanguageContents = __this__MultiLanguageContents;
    }
  }

  /**
   * Delegates to the copy constructor, so it shares element objects in the same way for every list
   * except ArtistSNS.
   */
  public CyreRioNow deepCopy() {
    return new CyreRioNow(this);
  }

  @Override
  public void clear() {
    // Each primitive has its isset bit cleared and its value zeroed, so after clear() both the
    // getters and the presence checks match a freshly built instance.
    setTIDIsSet(false);
    this.TID = 0;
    // Nulling an object field is also what marks it unset, because its presence is tested as
    // non-null.
    this.Subject = null;
    this.Content = null;
    this.ReplacedContent = null;
    this.PicPath = null;
    this.MajorPic = null;
    this.MajorThumbnail = null;
    this.MajorPicRatioType = null;
    this.ContentType = null;
    this.Link = null;
    this.Target = null;
    this.RegDate = null;
    this.EditDate = null;
    setIsOpenIsSet(false);
    this.IsOpen = 0;
    setLoveitIsSet(false);
    this.Loveit = 0;
    this.PicText = null;
    this.PicSubText = null;
    this.TagText = null;
    setArtistCountIsSet(false);
    this.ArtistCount = 0;
    setUploadFilesIsSet(false);
    this.UploadFiles = 0;
    this.SourceArtist = null;
    setAdvertiseIsSet(false);
    this.Advertise = 0;
    setCommentCountIsSet(false);
    this.CommentCount = 0;
    setHasPushedIsSet(false);
    this.HasPushed = 0;
    this.PushedDate = null;
    setPushArtistIsSet(false);
    this.PushArtist = 0;
    // Lists are dropped rather than emptied, so a list the caller passed to setPictures is left
    // unchanged.
    this.Pictures = null;
    this.Tags = null;
    this.ArtistSNS = null;
    this.MultiLanguageContents = null;
  }

  /**
   * Returns the stored value even when unset; after unsetTID the old number is still returned, so
   * check isSetTID first.
   */
  public int getTID() {
    return this.TID;
  }

  /**
   * Assigning and then setting the bit in one call marks TID as present, so even setTID(0) is
   * serialized.
   */
  public CyreRioNow setTID(int TID) {
    this.TID = TID;
    setTIDIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; TID keeps its old value, which write, equals and toString then
   * ignore.
   */
  public void unsetTID() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TID_ISSET_ID);
  }

  /** Returns true if field TID is set (has been assigned a value) and false otherwise */
  public boolean isSetTID() {
    // Reads bit 0 of __isset_bitfield through EncodingUtils.testBit.
    return EncodingUtils.testBit(__isset_bitfield, __TID_ISSET_ID);
  }

  /**
   * setBit with false clears and with true sets the bit at __TID_ISSET_ID, leaving the other eight
   * bits as they were.
   */
  public void setTIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TID_ISSET_ID, value);
  }

  public String getSubject() {
    return this.Subject;
  }

  /**
   * Passing null here is the same as unsetSubject, since presence is tested as Subject != null; an
   * empty string counts as set.
   */
  public CyreRioNow setSubject(String Subject) {
    this.Subject = Subject;
    return this;
  }

  public void unsetSubject() {
    this.Subject = null;
  }

  /** Returns true if field Subject is set (has been assigned a value) and false otherwise */
  public boolean isSetSubject() {
    // Presence for every String, enum and list field is just this null test; there is no separate
    // flag.
    return this.Subject != null;
  }

  /**
   * Only false has an effect (nulling the field); true cannot make a null Subject present, so the
   * read paths call this only after assigning a value.
   */
  public void setSubjectIsSet(boolean value) {
    if (!value) {
      this.Subject = null;
    }
  }

  public String getContent() {
    return this.Content;
  }

  public CyreRioNow setContent(String Content) {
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

  public String getReplacedContent() {
    return this.ReplacedContent;
  }

  public CyreRioNow setReplacedContent(String ReplacedContent) {
    this.ReplacedContent = ReplacedContent;
    return this;
  }

  public void unsetReplacedContent() {
    this.ReplacedContent = null;
  }

  /** Returns true if field ReplacedContent is set (has been assigned a value) and false otherwise */
  public boolean isSetReplacedContent() {
    return this.ReplacedContent != null;
  }

  public void setReplacedContentIsSet(boolean value) {
    if (!value) {
      this.ReplacedContent = null;
    }
  }

  public String getPicPath() {
    return this.PicPath;
  }

  public CyreRioNow setPicPath(String PicPath) {
    this.PicPath = PicPath;
    return this;
  }

  public void unsetPicPath() {
    this.PicPath = null;
  }

  /** Returns true if field PicPath is set (has been assigned a value) and false otherwise */
  public boolean isSetPicPath() {
    return this.PicPath != null;
  }

  public void setPicPathIsSet(boolean value) {
    if (!value) {
      this.PicPath = null;
    }
  }

  public String getMajorPic() {
    return this.MajorPic;
  }

  public CyreRioNow setMajorPic(String MajorPic) {
    this.MajorPic = MajorPic;
    return this;
  }

  public void unsetMajorPic() {
    this.MajorPic = null;
  }

  /** Returns true if field MajorPic is set (has been assigned a value) and false otherwise */
  public boolean isSetMajorPic() {
    return this.MajorPic != null;
  }

  public void setMajorPicIsSet(boolean value) {
    if (!value) {
      this.MajorPic = null;
    }
  }

  public String getMajorThumbnail() {
    return this.MajorThumbnail;
  }

  public CyreRioNow setMajorThumbnail(String MajorThumbnail) {
    this.MajorThumbnail = MajorThumbnail;
    return this;
  }

  public void unsetMajorThumbnail() {
    this.MajorThumbnail = null;
  }

  /** Returns true if field MajorThumbnail is set (has been assigned a value) and false otherwise */
  public boolean isSetMajorThumbnail() {
    return this.MajorThumbnail != null;
  }

  public void setMajorThumbnailIsSet(boolean value) {
    if (!value) {
      this.MajorThumbnail = null;
    }
  }

  /**
   * 
   * @see CyreRioNowRatioType
   */
  public CyreRioNowRatioType getMajorPicRatioType() {
    return this.MajorPicRatioType;
  }

  /**
   * 
   * @see CyreRioNowRatioType
   */
  public CyreRioNow setMajorPicRatioType(CyreRioNowRatioType MajorPicRatioType) {
    // Storing null here unsets the field; any enum constant, including one whose value is 0, marks
    // it set.
    this.MajorPicRatioType = MajorPicRatioType;
    return this;
  }

  public void unsetMajorPicRatioType() {
    this.MajorPicRatioType = null;
  }

  /** Returns true if field MajorPicRatioType is set (has been assigned a value) and false otherwise */
  public boolean isSetMajorPicRatioType() {
    // A null enum means unset, so an enum field is present only when it holds an actual constant.
    return this.MajorPicRatioType != null;
  }

  public void setMajorPicRatioTypeIsSet(boolean value) {
    if (!value) {
      this.MajorPicRatioType = null;
    }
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
  public CyreRioNow setContentType(CyreRioNowContentType ContentType) {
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
   * As with the other object fields, true changes nothing; presence comes from ContentType being
   * non-null.
   */
  public void setContentTypeIsSet(boolean value) {
    if (!value) {
      this.ContentType = null;
    }
  }

  public String getLink() {
    return this.Link;
  }

  public CyreRioNow setLink(String Link) {
    this.Link = Link;
    return this;
  }

  public void unsetLink() {
    this.Link = null;
  }

  /** Returns true if field Link is set (has been assigned a value) and false otherwise */
  public boolean isSetLink() {
    return this.Link != null;
  }

  public void setLinkIsSet(boolean value) {
    if (!value) {
      this.Link = null;
    }
  }

  public String getTarget() {
    return this.Target;
  }

  public CyreRioNow setTarget(String Target) {
    this.Target = Target;
    return this;
  }

  public void unsetTarget() {
    this.Target = null;
  }

  /** Returns true if field Target is set (has been assigned a value) and false otherwise */
  public boolean isSetTarget() {
    return this.Target != null;
  }

  public void setTargetIsSet(boolean value) {
    if (!value) {
      this.Target = null;
    }
  }

  public String getRegDate() {
    return this.RegDate;
  }

  public CyreRioNow setRegDate(String RegDate) {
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

  public String getEditDate() {
    return this.EditDate;
  }

  public CyreRioNow setEditDate(String EditDate) {
    this.EditDate = EditDate;
    return this;
  }

  public void unsetEditDate() {
    this.EditDate = null;
  }

  /** Returns true if field EditDate is set (has been assigned a value) and false otherwise */
  public boolean isSetEditDate() {
    return this.EditDate != null;
  }

  public void setEditDateIsSet(boolean value) {
    if (!value) {
      this.EditDate = null;
    }
  }

  /**
   * Returns the raw byte even when the isset bit is clear; it is 0 on a new or cleared instance.
   */
  public byte getIsOpen() {
    return this.IsOpen;
  }

  /**
   * Sets bit __ISOPEN_ISSET_ID, so a stored 0 is still written and compared as a real value.
   */
  public CyreRioNow setIsOpen(byte IsOpen) {
    this.IsOpen = IsOpen;
    setIsOpenIsSet(true);
    return this;
  }

  /**
   * Like unsetTID, this clears only the presence bit and keeps the stored byte.
   */
  public void unsetIsOpen() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISOPEN_ISSET_ID);
  }

  /** Returns true if field IsOpen is set (has been assigned a value) and false otherwise */
  public boolean isSetIsOpen() {
    return EncodingUtils.testBit(__isset_bitfield, __ISOPEN_ISSET_ID);
  }

  public void setIsOpenIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISOPEN_ISSET_ID, value);
  }

  public int getLoveit() {
    return this.Loveit;
  }

  /**
   * Loveit shares the same pattern: assigning the value also sets bit 2 of __isset_bitfield.
   */
  public CyreRioNow setLoveit(int Loveit) {
    this.Loveit = Loveit;
    setLoveitIsSet(true);
    return this;
  }

  public void unsetLoveit() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LOVEIT_ISSET_ID);
  }

  /** Returns true if field Loveit is set (has been assigned a value) and false otherwise */
  public boolean isSetLoveit() {
    return EncodingUtils.testBit(__isset_bitfield, __LOVEIT_ISSET_ID);
  }

  public void setLoveitIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOVEIT_ISSET_ID, value);
  }

  public String getPicText() {
    return this.PicText;
  }

  public CyreRioNow setPicText(String PicText) {
    this.PicText = PicText;
    return this;
  }

  public void unsetPicText() {
    this.PicText = null;
  }

  /** Returns true if field PicText is set (has been assigned a value) and false otherwise */
  public boolean isSetPicText() {
    return this.PicText != null;
  }

  public void setPicTextIsSet(boolean value) {
    if (!value) {
      this.PicText = null;
    }
  }

  public String getPicSubText() {
    return this.PicSubText;
  }

  public CyreRioNow setPicSubText(String PicSubText) {
    this.PicSubText = PicSubText;
    return this;
  }

  public void unsetPicSubText() {
    this.PicSubText = null;
  }

  /** Returns true if field PicSubText is set (has been assigned a value) and false otherwise */
  public boolean isSetPicSubText() {
    return this.PicSubText != null;
  }

  public void setPicSubTextIsSet(boolean value) {
    if (!value) {
      this.PicSubText = null;
    }
  }

  public String getTagText() {
    return this.TagText;
  }

  public CyreRioNow setTagText(String TagText) {
    this.TagText = TagText;
    return this;
  }

  public void unsetTagText() {
    this.TagText = null;
  }

  /** Returns true if field TagText is set (has been assigned a value) and false otherwise */
  public boolean isSetTagText() {
    return this.TagText != null;
  }

  public void setTagTextIsSet(boolean value) {
    if (!value) {
      this.TagText = null;
    }
  }

  public byte getArtistCount() {
    return this.ArtistCount;
  }

  /**
   * Because the parameter is a byte, callers with an int must cast, and the value then wraps into
   * -128..127.
   */
  public CyreRioNow setArtistCount(byte ArtistCount) {
    this.ArtistCount = ArtistCount;
    setArtistCountIsSet(true);
    return this;
  }

  public void unsetArtistCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ARTISTCOUNT_ISSET_ID);
  }

  /** Returns true if field ArtistCount is set (has been assigned a value) and false otherwise */
  public boolean isSetArtistCount() {
    return EncodingUtils.testBit(__isset_bitfield, __ARTISTCOUNT_ISSET_ID);
  }

  public void setArtistCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ARTISTCOUNT_ISSET_ID, value);
  }

  public int getUploadFiles() {
    return this.UploadFiles;
  }

  public CyreRioNow setUploadFiles(int UploadFiles) {
    this.UploadFiles = UploadFiles;
    setUploadFilesIsSet(true);
    return this;
  }

  public void unsetUploadFiles() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __UPLOADFILES_ISSET_ID);
  }

  /** Returns true if field UploadFiles is set (has been assigned a value) and false otherwise */
  public boolean isSetUploadFiles() {
    return EncodingUtils.testBit(__isset_bitfield, __UPLOADFILES_ISSET_ID);
  }

  public void setUploadFilesIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __UPLOADFILES_ISSET_ID, value);
  }

  public String getSourceArtist() {
    return this.SourceArtist;
  }

  public CyreRioNow setSourceArtist(String SourceArtist) {
    this.SourceArtist = SourceArtist;
    return this;
  }

  public void unsetSourceArtist() {
    this.SourceArtist = null;
  }

  /** Returns true if field SourceArtist is set (has been assigned a value) and false otherwise */
  public boolean isSetSourceArtist() {
    return this.SourceArtist != null;
  }

  public void setSourceArtistIsSet(boolean value) {
    if (!value) {
      this.SourceArtist = null;
    }
  }

  public byte getAdvertise() {
    return this.Advertise;
  }

  public CyreRioNow setAdvertise(byte Advertise) {
    this.Advertise = Advertise;
    setAdvertiseIsSet(true);
    return this;
  }

  public void unsetAdvertise() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ADVERTISE_ISSET_ID);
  }

  /** Returns true if field Advertise is set (has been assigned a value) and false otherwise */
  public boolean isSetAdvertise() {
    return EncodingUtils.testBit(__isset_bitfield, __ADVERTISE_ISSET_ID);
  }

  public void setAdvertiseIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ADVERTISE_ISSET_ID, value);
  }

  public int getCommentCount() {
    return this.CommentCount;
  }

  /**
   * Setting CommentCount also sets bit 6; getCommentCount returns the raw value regardless of that
   * bit.
   */
  public CyreRioNow setCommentCount(int CommentCount) {
    this.CommentCount = CommentCount;
    setCommentCountIsSet(true);
    return this;
  }

  public void unsetCommentCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __COMMENTCOUNT_ISSET_ID);
  }

  /** Returns true if field CommentCount is set (has been assigned a value) and false otherwise */
  public boolean isSetCommentCount() {
    return EncodingUtils.testBit(__isset_bitfield, __COMMENTCOUNT_ISSET_ID);
  }

  public void setCommentCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COMMENTCOUNT_ISSET_ID, value);
  }

  public int getHasPushed() {
    return this.HasPushed;
  }

  public CyreRioNow setHasPushed(int HasPushed) {
    this.HasPushed = HasPushed;
    setHasPushedIsSet(true);
    return this;
  }

  public void unsetHasPushed() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HASPUSHED_ISSET_ID);
  }

  /** Returns true if field HasPushed is set (has been assigned a value) and false otherwise */
  public boolean isSetHasPushed() {
    return EncodingUtils.testBit(__isset_bitfield, __HASPUSHED_ISSET_ID);
  }

  public void setHasPushedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HASPUSHED_ISSET_ID, value);
  }

  public String getPushedDate() {
    return this.PushedDate;
  }

  public CyreRioNow setPushedDate(String PushedDate) {
    this.PushedDate = PushedDate;
    return this;
  }

  public void unsetPushedDate() {
    this.PushedDate = null;
  }

  /** Returns true if field PushedDate is set (has been assigned a value) and false otherwise */
  public boolean isSetPushedDate() {
    return this.PushedDate != null;
  }

  public void setPushedDateIsSet(boolean value) {
    if (!value) {
      this.PushedDate = null;
    }
  }

  public int getPushArtist() {
    return this.PushArtist;
  }

  /**
   * PushArtist uses bit 8, the highest presence bit in use, so the short still has bits 9..15
   * free.
   */
  public CyreRioNow setPushArtist(int PushArtist) {
    this.PushArtist = PushArtist;
    setPushArtistIsSet(true);
    return this;
  }

  public void unsetPushArtist() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PUSHARTIST_ISSET_ID);
  }

  /** Returns true if field PushArtist is set (has been assigned a value) and false otherwise */
  public boolean isSetPushArtist() {
    return EncodingUtils.testBit(__isset_bitfield, __PUSHARTIST_ISSET_ID);
  }

  public void setPushArtistIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PUSHARTIST_ISSET_ID, value);
  }

  /**
   * Treats an absent list as size 0, so callers cannot tell an unset list from a set but empty one
   * by this number alone; isSetPictures makes that distinction.
   */
  public int getPicturesSize() {
    return (this.Pictures == null) ? 0 : this.Pictures.size();
  }

  /**
   * Returns null rather than an empty iterator when Pictures is unset, so callers must check
   * before iterating.
   */
  public Iterator<CyreRioNowPic> getPicturesIterator() {
    return (this.Pictures == null) ? null : this.Pictures.iterator();
  }

  /**
   * Creates the list on first use, which also makes Pictures present; after one add, isSetPictures
   * is true and the list is written out.
   */
  public void addToPictures(CyreRioNowPic elem) {
    if (this.Pictures == null) {
      this.Pictures = new ArrayList<CyreRioNowPic>();
    }
    this.Pictures.add(elem);
  }

  /**
   * Returns the live list, so changes through the returned reference change this struct.
   */
  public List<CyreRioNowPic> getPictures() {
    return this.Pictures;
  }

  /**
   * Stores the caller's list itself with no copy; later changes to that list by the caller show up
   * here and in what gets serialized.
   */
  public CyreRioNow setPictures(List<CyreRioNowPic> Pictures) {
    this.Pictures = Pictures;
    return this;
  }

  public void unsetPictures() {
    this.Pictures = null;
  }

  /** Returns true if field Pictures is set (has been assigned a value) and false otherwise */
  public boolean isSetPictures() {
    return this.Pictures != null;
  }

  /**
   * Passing false drops the list; passing true has no effect, because an empty ArrayList is needed
   * to make the field present.
   */
  public void setPicturesIsSet(boolean value) {
    if (!value) {
      this.Pictures = null;
    }
  }

  public int getTagsSize() {
    return (this.Tags == null) ? 0 : this.Tags.size();
  }

  public Iterator<CyreRioNowTag> getTagsIterator() {
    return (this.Tags == null) ? null : this.Tags.iterator();
  }

  /**
   * Tags follows the Pictures pattern: a new ArrayList on the first add, after which the field
   * counts as set.
   */
  public void addToTags(CyreRioNowTag elem) {
    if (this.Tags == null) {
      this.Tags = new ArrayList<CyreRioNowTag>();
    }
    this.Tags.add(elem);
  }

  public List<CyreRioNowTag> getTags() {
    return this.Tags;
  }

  public CyreRioNow setTags(List<CyreRioNowTag> Tags) {
    this.Tags = Tags;
    return this;
  }

  public void unsetTags() {
    this.Tags = null;
  }

  /** Returns true if field Tags is set (has been assigned a value) and false otherwise */
  public boolean isSetTags() {
    return this.Tags != null;
  }

  public void setTagsIsSet(boolean value) {
    if (!value) {
      this.Tags = null;
    }
  }

  /**
   * Returns 0 both for a missing ArtistSNS list and for an empty one.
   */
  public int getArtistSNSSize() {
    return (this.ArtistSNS == null) ? 0 : this.ArtistSNS.size();
  }

  public Iterator<ArtistWithSNSUrl> getArtistSNSIterator() {
    return (this.ArtistSNS == null) ? null : this.ArtistSNS.iterator();
  }

  public void addToArtistSNS(ArtistWithSNSUrl elem) {
    if (this.ArtistSNS == null) {
      this.ArtistSNS = new ArrayList<ArtistWithSNSUrl>();
    }
    this.ArtistSNS.add(elem);
  }

  public List<ArtistWithSNSUrl> getArtistSNS() {
    return this.ArtistSNS;
  }

  public CyreRioNow setArtistSNS(List<ArtistWithSNSUrl> ArtistSNS) {
    this.ArtistSNS = ArtistSNS;
    return this;
  }

  public void unsetArtistSNS() {
    this.ArtistSNS = null;
  }

  /** Returns true if field ArtistSNS is set (has been assigned a value) and false otherwise */
  public boolean isSetArtistSNS() {
    return this.ArtistSNS != null;
  }

  public void setArtistSNSIsSet(boolean value) {
    if (!value) {
      this.ArtistSNS = null;
    }
  }

  public int getMultiLanguageContentsSize() {
    return (this.MultiLanguageContents == null) ? 0 : this.MultiLanguageContents.size();
  }

  public Iterator<CyreRioNowMultiLanguage> getMultiLanguageContentsIterator() {
    return (this.MultiLanguageContents == null) ? null : this.MultiLanguageContents.iterator();
  }

  /**
   * As with the other lists, the first add both creates and sets MultiLanguageContents.
   */
  public void addToMultiLanguageContents(CyreRioNowMultiLanguage elem) {
    if (this.MultiLanguageContents == null) {
      this.MultiLanguageContents = new ArrayList<CyreRioNowMultiLanguage>();
    }
    this.MultiLanguageContents.add(elem);
  }

  public List<CyreRioNowMultiLanguage> getMultiLanguageContents() {
    return this.MultiLanguageContents;
  }

  public CyreRioNow setMultiLanguageContents(List<CyreRioNowMultiLanguage> MultiLanguageContents) {
    this.MultiLanguageContents = MultiLanguageContents;
    return this;
  }

  public void unsetMultiLanguageContents() {
    this.MultiLanguageContents = null;
  }

  /** Returns true if field MultiLanguageContents is set (has been assigned a value) and false otherwise */
  public boolean isSetMultiLanguageContents() {
    return this.MultiLanguageContents != null;
  }

  public void setMultiLanguageContentsIsSet(boolean value) {
    if (!value) {
      this.MultiLanguageContents = null;
    }
  }

  /**
   * Generic setter keyed by field: null unsets the field, and any other value is cast to the
   * field's Java type and passed to the matching typed setter, so primitive fields also get their
   * isset bit. A null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TID:
      if (value == null) {
        unsetTID();
      } else {
        // The cast needs an Integer exactly; a Long or Short throws ClassCastException rather than
        // being converted.
        setTID((Integer)value);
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

    case REPLACED_CONTENT:
      if (value == null) {
        unsetReplacedContent();
      } else {
        setReplacedContent((String)value);
      }
      break;

    case PIC_PATH:
      if (value == null) {
        unsetPicPath();
      } else {
        setPicPath((String)value);
      }
      break;

    case MAJOR_PIC:
      if (value == null) {
        unsetMajorPic();
      } else {
        setMajorPic((String)value);
      }
      break;

    case MAJOR_THUMBNAIL:
      if (value == null) {
        unsetMajorThumbnail();
      } else {
        setMajorThumbnail((String)value);
      }
      break;

    case MAJOR_PIC_RATIO_TYPE:
      if (value == null) {
        unsetMajorPicRatioType();
      } else {
        setMajorPicRatioType((CyreRioNowRatioType)value);
      }
      break;

    case CONTENT_TYPE:
      if (value == null) {
        unsetContentType();
      } else {
        setContentType((CyreRioNowContentType)value);
      }
      break;

    case LINK:
      if (value == null) {
        unsetLink();
      } else {
        setLink((String)value);
      }
      break;

    case TARGET:
      if (value == null) {
        unsetTarget();
      } else {
        setTarget((String)value);
      }
      break;

    case REG_DATE:
      if (value == null) {
        unsetRegDate();
      } else {
        setRegDate((String)value);
      }
      break;

    case EDIT_DATE:
      if (value == null) {
        unsetEditDate();
      } else {
        setEditDate((String)value);
      }
      break;

    case IS_OPEN:
      if (value == null) {
        unsetIsOpen();
      } else {
        // Byte fields need a Byte object; passing an Integer such as 1 fails the cast even though
        // the value would fit.
        setIsOpen((Byte)value);
      }
      break;

    case LOVEIT:
      if (value == null) {
        unsetLoveit();
      } else {
        setLoveit((Integer)value);
      }
      break;

    case PIC_TEXT:
      if (value == null) {
        unsetPicText();
      } else {
        setPicText((String)value);
      }
      break;

    case PIC_SUB_TEXT:
      if (value == null) {
        unsetPicSubText();
      } else {
        setPicSubText((String)value);
      }
      break;

    case TAG_TEXT:
      if (value == null) {
        unsetTagText();
      } else {
        setTagText((String)value);
      }
      break;

    case ARTIST_COUNT:
      if (value == null) {
        unsetArtistCount();
      } else {
        setArtistCount((Byte)value);
      }
      break;

    case UPLOAD_FILES:
      if (value == null) {
        unsetUploadFiles();
      } else {
        setUploadFiles((Integer)value);
      }
      break;

    case SOURCE_ARTIST:
      if (value == null) {
        unsetSourceArtist();
      } else {
        setSourceArtist((String)value);
      }
      break;

    case ADVERTISE:
      if (value == null) {
        unsetAdvertise();
      } else {
        setAdvertise((Byte)value);
      }
      break;

    case COMMENT_COUNT:
      if (value == null) {
        unsetCommentCount();
      } else {
        setCommentCount((Integer)value);
      }
      break;

    case HAS_PUSHED:
      if (value == null) {
        unsetHasPushed();
      } else {
        setHasPushed((Integer)value);
      }
      break;

    case PUSHED_DATE:
      if (value == null) {
        unsetPushedDate();
      } else {
        setPushedDate((String)value);
      }
      break;

    case PUSH_ARTIST:
      if (value == null) {
        unsetPushArtist();
      } else {
        setPushArtist((Integer)value);
      }
      break;

    case PICTURES:
      if (value == null) {
        unsetPictures();
      } else {
        // The generic cast is unchecked at run time, so a list holding the wrong element type is
        // accepted here and only fails later when an element is used or written.
        setPictures((List<CyreRioNowPic>)value);
      }
      break;

    case TAGS:
      if (value == null) {
        unsetTags();
      } else {
        setTags((List<CyreRioNowTag>)value);
      }
      break;

    case ARTIST_SNS:
      if (value == null) {
        unsetArtistSNS();
      } else {
        setArtistSNS((List<ArtistWithSNSUrl>)value);
      }
      break;

    case MULTI_LANGUAGE_CONTENTS:
      if (value == null) {
        unsetMultiLanguageContents();
      } else {
        setMultiLanguageContents((List<CyreRioNowMultiLanguage>)value);
      }
      break;

    }
  }

  /**
   * Returns the current value boxed, without checking presence: an unset TID returns Integer 0 or
   * whatever value was left behind, while unset object fields return null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TID:
      // Integer.valueOf boxes the primitive, so callers receive an Integer they can pass straight
      // back to setFieldValue.
      return Integer.valueOf(getTID());

    case SUBJECT:
      return getSubject();

    case CONTENT:
      return getContent();

    case REPLACED_CONTENT:
      return getReplacedContent();

    case PIC_PATH:
      return getPicPath();

    case MAJOR_PIC:
      return getMajorPic();

    case MAJOR_THUMBNAIL:
      return getMajorThumbnail();

    case MAJOR_PIC_RATIO_TYPE:
      // Enum fields come back as the enum constant, not as the integer written on the wire.
      return getMajorPicRatioType();

    case CONTENT_TYPE:
      return getContentType();

    case LINK:
      return getLink();

    case TARGET:
      return getTarget();

    case REG_DATE:
      return getRegDate();

    case EDIT_DATE:
      return getEditDate();

    case IS_OPEN:
      return Byte.valueOf(getIsOpen());

    case LOVEIT:
      return Integer.valueOf(getLoveit());

    case PIC_TEXT:
      return getPicText();

    case PIC_SUB_TEXT:
      return getPicSubText();

    case TAG_TEXT:
      return getTagText();

    case ARTIST_COUNT:
      return Byte.valueOf(getArtistCount());

    case UPLOAD_FILES:
      return Integer.valueOf(getUploadFiles());

    case SOURCE_ARTIST:
      return getSourceArtist();

    case ADVERTISE:
      return Byte.valueOf(getAdvertise());

    case COMMENT_COUNT:
      return Integer.valueOf(getCommentCount());

    case HAS_PUSHED:
      return Integer.valueOf(getHasPushed());

    case PUSHED_DATE:
      return getPushedDate();

    case PUSH_ARTIST:
      return Integer.valueOf(getPushArtist());

    case PICTURES:
      return getPictures();

    case TAGS:
      return getTags();

    case ARTIST_SNS:
      return getArtistSNS();

    case MULTI_LANGUAGE_CONTENTS:
      return getMultiLanguageContents();

    }
    // Reached only if a _Fields constant had no case above; all 30 are handled, so non-null input
    // always returns before this.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike setFieldValue and getFieldValue, a null field here gives an IllegalArgumentException
    // rather than a NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TID:
      return isSetTID();
    case SUBJECT:
      return isSetSubject();
    case CONTENT:
      return isSetContent();
    case REPLACED_CONTENT:
      return isSetReplacedContent();
    case PIC_PATH:
      return isSetPicPath();
    case MAJOR_PIC:
      return isSetMajorPic();
    case MAJOR_THUMBNAIL:
      return isSetMajorThumbnail();
    case MAJOR_PIC_RATIO_TYPE:
      return isSetMajorPicRatioType();
    case CONTENT_TYPE:
      return isSetContentType();
    case LINK:
      return isSetLink();
    case TARGET:
      return isSetTarget();
    case REG_DATE:
      return isSetRegDate();
    case EDIT_DATE:
      return isSetEditDate();
    case IS_OPEN:
      return isSetIsOpen();
    case LOVEIT:
      return isSetLoveit();
    case PIC_TEXT:
      return isSetPicText();
    case PIC_SUB_TEXT:
      return isSetPicSubText();
    case TAG_TEXT:
      return isSetTagText();
    case ARTIST_COUNT:
      return isSetArtistCount();
    case UPLOAD_FILES:
      return isSetUploadFiles();
    case SOURCE_ARTIST:
      return isSetSourceArtist();
    case ADVERTISE:
      return isSetAdvertise();
    case COMMENT_COUNT:
      return isSetCommentCount();
    case HAS_PUSHED:
      return isSetHasPushed();
    case PUSHED_DATE:
      return isSetPushedDate();
    case PUSH_ARTIST:
      return isSetPushArtist();
    case PICTURES:
      return isSetPictures();
    case TAGS:
      return isSetTags();
    case ARTIST_SNS:
      return isSetArtistSNS();
    case MULTI_LANGUAGE_CONTENTS:
      return isSetMultiLanguageContents();
    }
    // Like getFieldValue, this is reached only for a constant with no case; each of the 30 is
    // covered.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-CyreRioNow argument, including null, is unequal; a CyreRioNow goes on to the
    // field-by-field check.
    if (that == null)
      return false;
    if (that instanceof CyreRioNow)
      return this.equals((CyreRioNow)that);
    return false;
  }

  /**
   * Compares fields in id order and stops at the first difference; each field must be either unset
   * on both sides or set on both with equal values, so values behind clear isset bits are never
   * compared.
   */
  public boolean equals(CyreRioNow that) {
    if (that == null)
      return false;

    // The leading true && has no effect; presence comes from isSetTID. For example, a.TID=7 after
    // unsetTID and b.TID=0 never set are equal here, since neither side is present.
    boolean this_present_TID = true && this.isSetTID();
    boolean that_present_TID = true && that.isSetTID();
    if (this_present_TID || that_present_TID) {
      if (!(this_present_TID && that_present_TID))
        return false;
      // Primitive fields compare by value with != once both are present.
      if (this.TID != that.TID)
        return false;
    }

    boolean this_present_Subject = true && this.isSetSubject();
    boolean that_present_Subject = true && that.isSetSubject();
    if (this_present_Subject || that_present_Subject) {
      if (!(this_present_Subject && that_present_Subject))
        return false;
      // Safe to dereference: both sides passed isSetSubject, which for Strings means non-null.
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

    boolean this_present_ReplacedContent = true && this.isSetReplacedContent();
    boolean that_present_ReplacedContent = true && that.isSetReplacedContent();
    if (this_present_ReplacedContent || that_present_ReplacedContent) {
      if (!(this_present_ReplacedContent && that_present_ReplacedContent))
        return false;
      if (!this.ReplacedContent.equals(that.ReplacedContent))
        return false;
    }

    boolean this_present_PicPath = true && this.isSetPicPath();
    boolean that_present_PicPath = true && that.isSetPicPath();
    if (this_present_PicPath || that_present_PicPath) {
      if (!(this_present_PicPath && that_present_PicPath))
        return false;
      if (!this.PicPath.equals(that.PicPath))
        return false;
    }

    boolean this_present_MajorPic = true && this.isSetMajorPic();
    boolean that_present_MajorPic = true && that.isSetMajorPic();
    if (this_present_MajorPic || that_present_MajorPic) {
      if (!(this_present_MajorPic && that_present_MajorPic))
        return false;
      if (!this.MajorPic.equals(that.MajorPic))
        return false;
    }

    boolean this_present_MajorThumbnail = true && this.isSetMajorThumbnail();
    boolean that_present_MajorThumbnail = true && that.isSetMajorThumbnail();
    if (this_present_MajorThumbnail || that_present_MajorThumbnail) {
      if (!(this_present_MajorThumbnail && that_present_MajorThumbnail))
        return false;
      if (!this.MajorThumbnail.equals(that.MajorThumbnail))
        return false;
    }

    boolean this_present_MajorPicRatioType = true && this.isSetMajorPicRatioType();
    boolean that_present_MajorPicRatioType = true && that.isSetMajorPicRatioType();
    if (this_present_MajorPicRatioType || that_present_MajorPicRatioType) {
      if (!(this_present_MajorPicRatioType && that_present_MajorPicRatioType))
        return false;
      // Enum constants are singletons, so equals here matches identity.
      if (!this.MajorPicRatioType.equals(that.MajorPicRatioType))
        return false;
    }

    boolean this_present_ContentType = true && this.isSetContentType();
    boolean that_present_ContentType = true && that.isSetContentType();
    if (this_present_ContentType || that_present_ContentType) {
      if (!(this_present_ContentType && that_present_ContentType))
        return false;
      if (!this.ContentType.equals(that.ContentType))
        return false;
    }

    boolean this_present_Link = true && this.isSetLink();
    boolean that_present_Link = true && that.isSetLink();
    if (this_present_Link || that_present_Link) {
      if (!(this_present_Link && that_present_Link))
        return false;
      if (!this.Link.equals(that.Link))
        return false;
    }

    boolean this_present_Target = true && this.isSetTarget();
    boolean that_present_Target = true && that.isSetTarget();
    if (this_present_Target || that_present_Target) {
      if (!(this_present_Target && that_present_Target))
        return false;
      if (!this.Target.equals(that.Target))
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

    boolean this_present_EditDate = true && this.isSetEditDate();
    boolean that_present_EditDate = true && that.isSetEditDate();
    if (this_present_EditDate || that_present_EditDate) {
      if (!(this_present_EditDate && that_present_EditDate))
        return false;
      if (!this.EditDate.equals(that.EditDate))
        return false;
    }

    boolean this_present_IsOpen = true && this.isSetIsOpen();
    boolean that_present_IsOpen = true && that.isSetIsOpen();
    if (this_present_IsOpen || that_present_IsOpen) {
      if (!(this_present_IsOpen && that_present_IsOpen))
        return false;
      if (this.IsOpen != that.IsOpen)
        return false;
    }

    boolean this_present_Loveit = true && this.isSetLoveit();
    boolean that_present_Loveit = true && that.isSetLoveit();
    if (this_present_Loveit || that_present_Loveit) {
      if (!(this_present_Loveit && that_present_Loveit))
        return false;
      if (this.Loveit != that.Loveit)
        return false;
    }

    boolean this_present_PicText = true && this.isSetPicText();
    boolean that_present_PicText = true && that.isSetPicText();
    if (this_present_PicText || that_present_PicText) {
      if (!(this_present_PicText && that_present_PicText))
        return false;
      if (!this.PicText.equals(that.PicText))
        return false;
    }

    boolean this_present_PicSubText = true && this.isSetPicSubText();
    boolean that_present_PicSubText = true && that.isSetPicSubText();
    if (this_present_PicSubText || that_present_PicSubText) {
      if (!(this_present_PicSubText && that_present_PicSubText))
        return false;
      if (!this.PicSubText.equals(that.PicSubText))
        return false;
    }

    boolean this_present_TagText = true && this.isSetTagText();
    boolean that_present_TagText = true && that.isSetTagText();
    if (this_present_TagText || that_present_TagText) {
      if (!(this_present_TagText && that_present_TagText))
        return false;
      if (!this.TagText.equals(that.TagText))
        return false;
    }

    boolean this_present_ArtistCount = true && this.isSetArtistCount();
    boolean that_present_ArtistCount = true && that.isSetArtistCount();
    if (this_present_ArtistCount || that_present_ArtistCount) {
      if (!(this_present_ArtistCount && that_present_ArtistCount))
        return false;
      if (this.ArtistCount != that.ArtistCount)
        return false;
    }

    boolean this_present_UploadFiles = true && this.isSetUploadFiles();
    boolean that_present_UploadFiles = true && that.isSetUploadFiles();
    if (this_present_UploadFiles || that_present_UploadFiles) {
      if (!(this_present_UploadFiles && that_present_UploadFiles))
        return false;
      if (this.UploadFiles != that.UploadFiles)
        return false;
    }

    boolean this_present_SourceArtist = true && this.isSetSourceArtist();
    boolean that_present_SourceArtist = true && that.isSetSourceArtist();
    if (this_present_SourceArtist || that_present_SourceArtist) {
      if (!(this_present_SourceArtist && that_present_SourceArtist))
        return false;
      if (!this.SourceArtist.equals(that.SourceArtist))
        return false;
    }

    boolean this_present_Advertise = true && this.isSetAdvertise();
    boolean that_present_Advertise = true && that.isSetAdvertise();
    if (this_present_Advertise || that_present_Advertise) {
      if (!(this_present_Advertise && that_present_Advertise))
        return false;
      if (this.Advertise != that.Advertise)
        return false;
    }

    boolean this_present_CommentCount = true && this.isSetCommentCount();
    boolean that_present_CommentCount = true && that.isSetCommentCount();
    if (this_present_CommentCount || that_present_CommentCount) {
      if (!(this_present_CommentCount && that_present_CommentCount))
        return false;
      if (this.CommentCount != that.CommentCount)
        return false;
    }

    boolean this_present_HasPushed = true && this.isSetHasPushed();
    boolean that_present_HasPushed = true && that.isSetHasPushed();
    if (this_present_HasPushed || that_present_HasPushed) {
      if (!(this_present_HasPushed && that_present_HasPushed))
        return false;
      if (this.HasPushed != that.HasPushed)
        return false;
    }

    boolean this_present_PushedDate = true && this.isSetPushedDate();
    boolean that_present_PushedDate = true && that.isSetPushedDate();
    if (this_present_PushedDate || that_present_PushedDate) {
      if (!(this_present_PushedDate && that_present_PushedDate))
        return false;
      if (!this.PushedDate.equals(that.PushedDate))
        return false;
    }

    boolean this_present_PushArtist = true && this.isSetPushArtist();
    boolean that_present_PushArtist = true && that.isSetPushArtist();
    if (this_present_PushArtist || that_present_PushArtist) {
      if (!(this_present_PushArtist && that_present_PushArtist))
        return false;
      if (this.PushArtist != that.PushArtist)
        return false;
    }

    boolean this_present_Pictures = true && this.isSetPictures();
    boolean that_present_Pictures = true && that.isSetPictures();
    if (this_present_Pictures || that_present_Pictures) {
      if (!(this_present_Pictures && that_present_Pictures))
        return false;
      // List.equals compares sizes and then elements pairwise in order, so the same pictures in a
      // different order make the structs unequal; element equality is CyreRioNowPic's own equals.
      if (!this.Pictures.equals(that.Pictures))
        return false;
    }

    boolean this_present_Tags = true && this.isSetTags();
    boolean that_present_Tags = true && that.isSetTags();
    if (this_present_Tags || that_present_Tags) {
      if (!(this_present_Tags && that_present_Tags))
        return false;
      if (!this.Tags.equals(that.Tags))
        return false;
    }

    boolean this_present_ArtistSNS = true && this.isSetArtistSNS();
    boolean that_present_ArtistSNS = true && that.isSetArtistSNS();
    if (this_present_ArtistSNS || that_present_ArtistSNS) {
      if (!(this_present_ArtistSNS && that_present_ArtistSNS))
        return false;
      if (!this.ArtistSNS.equals(that.ArtistSNS))
        return false;
    }

    boolean this_present_MultiLanguageContents = true && this.isSetMultiLanguageContents();
    boolean that_present_MultiLanguageContents = true && that.isSetMultiLanguageContents();
    if (this_present_MultiLanguageContents || that_present_MultiLanguageContents) {
      if (!(this_present_MultiLanguageContents && that_present_MultiLanguageContents))
        return false;
      if (!this.MultiLanguageContents.equals(that.MultiLanguageContents))
        return false;
    }

    // Reached only when every one of the 30 fields matched in presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag and, if present, the value for each field in id order, then
    // hashes that list; unset values are left out, matching equals, which ignores them.
    List<Object> list = new ArrayList<Object>();

    boolean present_TID = true && (isSetTID());
    // The presence flag is always added, so an unset TID and a set TID of 0 hash differently, just
    // as equals tells them apart.
    list.add(present_TID);
    if (present_TID)
      list.add(TID);

    boolean present_Subject = true && (isSetSubject());
    list.add(present_Subject);
    if (present_Subject)
      list.add(Subject);

    boolean present_Content = true && (isSetContent());
    list.add(present_Content);
    if (present_Content)
      list.add(Content);

    boolean present_ReplacedContent = true && (isSetReplacedContent());
    list.add(present_ReplacedContent);
    if (present_ReplacedContent)
      list.add(ReplacedContent);

    boolean present_PicPath = true && (isSetPicPath());
    list.add(present_PicPath);
    if (present_PicPath)
      list.add(PicPath);

    boolean present_MajorPic = true && (isSetMajorPic());
    list.add(present_MajorPic);
    if (present_MajorPic)
      list.add(MajorPic);

    boolean present_MajorThumbnail = true && (isSetMajorThumbnail());
    list.add(present_MajorThumbnail);
    if (present_MajorThumbnail)
      list.add(MajorThumbnail);

    boolean present_MajorPicRatioType = true && (isSetMajorPicRatioType());
    list.add(present_MajorPicRatioType);
    // Enums contribute their integer getValue() instead of the constant's identity hash, so the
    // hash is the same across JVM runs.
    if (present_MajorPicRatioType)
      list.add(MajorPicRatioType.getValue());

    boolean present_ContentType = true && (isSetContentType());
    list.add(present_ContentType);
    if (present_ContentType)
      list.add(ContentType.getValue());

    boolean present_Link = true && (isSetLink());
    list.add(present_Link);
    if (present_Link)
      list.add(Link);

    boolean present_Target = true && (isSetTarget());
    list.add(present_Target);
    if (present_Target)
      list.add(Target);

    boolean present_RegDate = true && (isSetRegDate());
    list.add(present_RegDate);
    if (present_RegDate)
      list.add(RegDate);

    boolean present_EditDate = true && (isSetEditDate());
    list.add(present_EditDate);
    if (present_EditDate)
      list.add(EditDate);

    boolean present_IsOpen = true && (isSetIsOpen());
    list.add(present_IsOpen);
    if (present_IsOpen)
      list.add(IsOpen);

    boolean present_Loveit = true && (isSetLoveit());
    list.add(present_Loveit);
    if (present_Loveit)
      list.add(Loveit);

    boolean present_PicText = true && (isSetPicText());
    list.add(present_PicText);
    if (present_PicText)
      list.add(PicText);

    boolean present_PicSubText = true && (isSetPicSubText());
    list.add(present_PicSubText);
    if (present_PicSubText)
      list.add(PicSubText);

    boolean present_TagText = true && (isSetTagText());
    list.add(present_TagText);
    if (present_TagText)
      list.add(TagText);

    boolean present_ArtistCount = true && (isSetArtistCount());
    list.add(present_ArtistCount);
    if (present_ArtistCount)
      list.add(ArtistCount);

    boolean present_UploadFiles = true && (isSetUploadFiles());
    list.add(present_UploadFiles);
    if (present_UploadFiles)
      list.add(UploadFiles);

    boolean present_SourceArtist = true && (isSetSourceArtist());
    list.add(present_SourceArtist);
    if (present_SourceArtist)
      list.add(SourceArtist);

    boolean present_Advertise = true && (isSetAdvertise());
    list.add(present_Advertise);
    if (present_Advertise)
      list.add(Advertise);

    boolean present_CommentCount = true && (isSetCommentCount());
    list.add(present_CommentCount);
    if (present_CommentCount)
      list.add(CommentCount);

    boolean present_HasPushed = true && (isSetHasPushed());
    list.add(present_HasPushed);
    if (present_HasPushed)
      list.add(HasPushed);

    boolean present_PushedDate = true && (isSetPushedDate());
    list.add(present_PushedDate);
    if (present_PushedDate)
      list.add(PushedDate);

    boolean present_PushArtist = true && (isSetPushArtist());
    list.add(present_PushArtist);
    if (present_PushArtist)
      list.add(PushArtist);

    boolean present_Pictures = true && (isSetPictures());
    list.add(present_Pictures);
    if (present_Pictures)
      list.add(Pictures);

    boolean present_Tags = true && (isSetTags());
    list.add(present_Tags);
    if (present_Tags)
      list.add(Tags);

    boolean present_ArtistSNS = true && (isSetArtistSNS());
    list.add(present_ArtistSNS);
    // Adding the list itself uses List.hashCode, which folds in each element's hashCode in order,
    // consistent with List.equals in the equals method.
    if (present_ArtistSNS)
      list.add(ArtistSNS);

    boolean present_MultiLanguageContents = true && (isSetMultiLanguageContents());
    list.add(present_MultiLanguageContents);
    if (present_MultiLanguageContents)
      list.add(MultiLanguageContents);

    // List.hashCode folds each element in order as 31*h + element hash; an instance with nothing
    // set hashes a list of 30 Boolean false values.
    return list.hashCode();
  }

  @Override
  public int compareTo(CyreRioNow other) {
    // Only differs for subclasses: instances of different classes are ordered by class name before
    // any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Holds the result of the most recent step; the first nonzero result ends the comparison, so
    // fields with lower ids take priority.
    int lastComparison = 0;

    // Presence is compared first: Boolean false orders before true, so an instance with TID unset
    // sorts before one with TID set, whatever the other fields hold; e.g. unset vs TID=3 gives a
    // negative result.
    lastComparison = Boolean.valueOf(isSetTID()).compareTo(other.isSetTID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTID()) {
      // Reached only when both sides have TID set; TBaseHelper compares the two ints numerically.
      lastComparison = TBaseHelper.compareTo(this.TID, other.TID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSubject()).compareTo(other.isSetSubject());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubject()) {
      // Strings are compared only when both sides are non-null, as the presence check above
      // guarantees.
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
    lastComparison = Boolean.valueOf(isSetReplacedContent()).compareTo(other.isSetReplacedContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReplacedContent()) {
      lastComparison = TBaseHelper.compareTo(this.ReplacedContent, other.ReplacedContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicPath()).compareTo(other.isSetPicPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicPath()) {
      lastComparison = TBaseHelper.compareTo(this.PicPath, other.PicPath);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMajorPic()).compareTo(other.isSetMajorPic());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMajorPic()) {
      lastComparison = TBaseHelper.compareTo(this.MajorPic, other.MajorPic);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMajorThumbnail()).compareTo(other.isSetMajorThumbnail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMajorThumbnail()) {
      lastComparison = TBaseHelper.compareTo(this.MajorThumbnail, other.MajorThumbnail);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMajorPicRatioType()).compareTo(other.isSetMajorPicRatioType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMajorPicRatioType()) {
      // Enums compare through the enum's own compareTo, which for a Java enum follows declaration
      // order, not necessarily the integer written on the wire.
      lastComparison = TBaseHelper.compareTo(this.MajorPicRatioType, other.MajorPicRatioType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    lastComparison = Boolean.valueOf(isSetLink()).compareTo(other.isSetLink());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLink()) {
      lastComparison = TBaseHelper.compareTo(this.Link, other.Link);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTarget()).compareTo(other.isSetTarget());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTarget()) {
      lastComparison = TBaseHelper.compareTo(this.Target, other.Target);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegDate()).compareTo(other.isSetRegDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegDate()) {
      lastComparison = TBaseHelper.compareTo(this.RegDate, other.RegDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEditDate()).compareTo(other.isSetEditDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEditDate()) {
      lastComparison = TBaseHelper.compareTo(this.EditDate, other.EditDate);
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
    lastComparison = Boolean.valueOf(isSetLoveit()).compareTo(other.isSetLoveit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLoveit()) {
      lastComparison = TBaseHelper.compareTo(this.Loveit, other.Loveit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicText()).compareTo(other.isSetPicText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicText()) {
      lastComparison = TBaseHelper.compareTo(this.PicText, other.PicText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicSubText()).compareTo(other.isSetPicSubText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicSubText()) {
      lastComparison = TBaseHelper.compareTo(this.PicSubText, other.PicSubText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTagText()).compareTo(other.isSetTagText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagText()) {
      lastComparison = TBaseHelper.compareTo(this.TagText, other.TagText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArtistCount()).compareTo(other.isSetArtistCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArtistCount()) {
      lastComparison = TBaseHelper.compareTo(this.ArtistCount, other.ArtistCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUploadFiles()).compareTo(other.isSetUploadFiles());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUploadFiles()) {
      lastComparison = TBaseHelper.compareTo(this.UploadFiles, other.UploadFiles);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSourceArtist()).compareTo(other.isSetSourceArtist());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSourceArtist()) {
      lastComparison = TBaseHelper.compareTo(this.SourceArtist, other.SourceArtist);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdvertise()).compareTo(other.isSetAdvertise());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdvertise()) {
      lastComparison = TBaseHelper.compareTo(this.Advertise, other.Advertise);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCommentCount()).compareTo(other.isSetCommentCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommentCount()) {
      lastComparison = TBaseHelper.compareTo(this.CommentCount, other.CommentCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHasPushed()).compareTo(other.isSetHasPushed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasPushed()) {
      lastComparison = TBaseHelper.compareTo(this.HasPushed, other.HasPushed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPushedDate()).compareTo(other.isSetPushedDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPushedDate()) {
      lastComparison = TBaseHelper.compareTo(this.PushedDate, other.PushedDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPushArtist()).compareTo(other.isSetPushArtist());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPushArtist()) {
      lastComparison = TBaseHelper.compareTo(this.PushArtist, other.PushArtist);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPictures()).compareTo(other.isSetPictures());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPictures()) {
      // Lists are compared through TBaseHelper's list comparison, and only when both sides hold a
      // list.
      lastComparison = TBaseHelper.compareTo(this.Pictures, other.Pictures);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTags()).compareTo(other.isSetTags());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTags()) {
      lastComparison = TBaseHelper.compareTo(this.Tags, other.Tags);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArtistSNS()).compareTo(other.isSetArtistSNS());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArtistSNS()) {
      lastComparison = TBaseHelper.compareTo(this.ArtistSNS, other.ArtistSNS);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMultiLanguageContents()).compareTo(other.isSetMultiLanguageContents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMultiLanguageContents()) {
      lastComparison = TBaseHelper.compareTo(this.MultiLanguageContents, other.MultiLanguageContents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when all 30 fields agree in presence and compare equal, which matches the cases
    // where equals returns true.
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so unknown ids return null rather than throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the scheme factory for the protocol's scheme class and builds a fresh scheme for each
    // call; values read are stored into this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // The same lookup as read, so a struct always writes with the scheme that matches the protocol
    // it is given.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as CyreRioNow(TID:5, Subject:hi), listing only present fields in id
    // order; an instance with nothing set prints CyreRioNow().
    StringBuilder sb = new StringBuilder("CyreRioNow(");
    // Set to false after the first printed field, so every later field is prefixed with ", " and
    // the first one is not.
    boolean first = true;

    if (isSetTID()) {
      sb.append("TID:");
      sb.append(this.TID);
      first = false;
    }
    if (isSetSubject()) {
      // Every field after TID checks the flag first, because any of them may turn out to be the
      // first present field.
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
      first = false;
    }
    if (isSetReplacedContent()) {
      if (!first) sb.append(", ");
      sb.append("ReplacedContent:");
      if (this.ReplacedContent == null) {
        sb.append("null");
      } else {
        sb.append(this.ReplacedContent);
      }
      first = false;
    }
    if (isSetPicPath()) {
      if (!first) sb.append(", ");
      sb.append("PicPath:");
      if (this.PicPath == null) {
        sb.append("null");
      } else {
        sb.append(this.PicPath);
      }
      first = false;
    }
    if (isSetMajorPic()) {
      if (!first) sb.append(", ");
      sb.append("MajorPic:");
      if (this.MajorPic == null) {
        sb.append("null");
      } else {
        sb.append(this.MajorPic);
      }
      first = false;
    }
    if (isSetMajorThumbnail()) {
      if (!first) sb.append(", ");
      sb.append("MajorThumbnail:");
      if (this.MajorThumbnail == null) {
        sb.append("null");
      } else {
        sb.append(this.MajorThumbnail);
      }
      first = false;
    }
    if (isSetMajorPicRatioType()) {
      if (!first) sb.append(", ");
      sb.append("MajorPicRatioType:");
      if (this.MajorPicRatioType == null) {
        sb.append("null");
      } else {
        sb.append(this.MajorPicRatioType);
      }
      first = false;
    }
    if (isSetContentType()) {
      if (!first) sb.append(", ");
      sb.append("ContentType:");
      if (this.ContentType == null) {
        sb.append("null");
      } else {
        sb.append(this.ContentType);
      }
      first = false;
    }
    if (isSetLink()) {
      if (!first) sb.append(", ");
      sb.append("Link:");
      if (this.Link == null) {
        sb.append("null");
      } else {
        sb.append(this.Link);
      }
      first = false;
    }
    if (isSetTarget()) {
      if (!first) sb.append(", ");
      sb.append("Target:");
      if (this.Target == null) {
        sb.append("null");
      } else {
        sb.append(this.Target);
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
    if (isSetEditDate()) {
      if (!first) sb.append(", ");
      sb.append("EditDate:");
      if (this.EditDate == null) {
        sb.append("null");
      } else {
        sb.append(this.EditDate);
      }
      first = false;
    }
    if (isSetIsOpen()) {
      if (!first) sb.append(", ");
      sb.append("IsOpen:");
      // Bytes and ints are appended as decimal numbers, e.g. IsOpen 1 prints IsOpen:1.
      sb.append(this.IsOpen);
      first = false;
    }
    if (isSetLoveit()) {
      if (!first) sb.append(", ");
      sb.append("Loveit:");
      sb.append(this.Loveit);
      first = false;
    }
    if (isSetPicText()) {
      if (!first) sb.append(", ");
      sb.append("PicText:");
      if (this.PicText == null) {
        sb.append("null");
      } else {
        sb.append(this.PicText);
      }
      first = false;
    }
    if (isSetPicSubText()) {
      if (!first) sb.append(", ");
      sb.append("PicSubText:");
      if (this.PicSubText == null) {
        sb.append("null");
      } else {
        sb.append(this.PicSubText);
      }
      first = false;
    }
    if (isSetTagText()) {
      if (!first) sb.append(", ");
      sb.append("TagText:");
      if (this.TagText == null) {
        sb.append("null");
      } else {
        sb.append(this.TagText);
      }
      first = false;
    }
    if (isSetArtistCount()) {
      if (!first) sb.append(", ");
      sb.append("ArtistCount:");
      sb.append(this.ArtistCount);
      first = false;
    }
    if (isSetUploadFiles()) {
      if (!first) sb.append(", ");
      sb.append("UploadFiles:");
      sb.append(this.UploadFiles);
      first = false;
    }
    if (isSetSourceArtist()) {
      if (!first) sb.append(", ");
      sb.append("SourceArtist:");
      if (this.SourceArtist == null) {
        sb.append("null");
      } else {
        sb.append(this.SourceArtist);
      }
      first = false;
    }
    if (isSetAdvertise()) {
      if (!first) sb.append(", ");
      sb.append("Advertise:");
      sb.append(this.Advertise);
      first = false;
    }
    if (isSetCommentCount()) {
      if (!first) sb.append(", ");
      sb.append("CommentCount:");
      sb.append(this.CommentCount);
      first = false;
    }
    if (isSetHasPushed()) {
      if (!first) sb.append(", ");
      sb.append("HasPushed:");
      sb.append(this.HasPushed);
      first = false;
    }
    if (isSetPushedDate()) {
      if (!first) sb.append(", ");
      sb.append("PushedDate:");
      if (this.PushedDate == null) {
        sb.append("null");
      } else {
        sb.append(this.PushedDate);
      }
      first = false;
    }
    if (isSetPushArtist()) {
      if (!first) sb.append(", ");
      sb.append("PushArtist:");
      sb.append(this.PushArtist);
      first = false;
    }
    if (isSetPictures()) {
      if (!first) sb.append(", ");
      sb.append("Pictures:");
      if (this.Pictures == null) {
        sb.append("null");
      } else {
        // Lists print through their own toString, so each element's toString appears inside
        // brackets.
        sb.append(this.Pictures);
      }
      first = false;
    }
    if (isSetTags()) {
      if (!first) sb.append(", ");
      sb.append("Tags:");
      if (this.Tags == null) {
        sb.append("null");
      } else {
        sb.append(this.Tags);
      }
      first = false;
    }
    if (isSetArtistSNS()) {
      if (!first) sb.append(", ");
      sb.append("ArtistSNS:");
      if (this.ArtistSNS == null) {
        sb.append("null");
      } else {
        sb.append(this.ArtistSNS);
      }
      first = false;
    }
    if (isSetMultiLanguageContents()) {
      if (!first) sb.append(", ");
      sb.append("MultiLanguageContents:");
      if (this.MultiLanguageContents == null) {
        sb.append("null");
      } else {
        sb.append(this.MultiLanguageContents);
      }
      first = false;
    }
    // Closes the parenthesis opened in the StringBuilder's initial text.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks because no field is required; both schemes still call it, before writing and
   * after reading.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization stores the struct as compact-protocol bytes through this hook instead of
   * writing the fields one by one.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // TIOStreamTransport wraps the ObjectOutputStream, so the Thrift bytes go straight into the
      // serialization stream.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Serialization can only throw IOException, so a TException is rethrown as one carrying its
      // message text.
      throw new IOException(te.getMessage());
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Deserialization skips the constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      // Reads the compact bytes back through the standard scheme, which fills this instance field
      // by field.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Returns a new scheme object on each call; read and write call it on every invocation.
   */
  private static class CyreRioNowStandardSchemeFactory implements SchemeFactory {
    public CyreRioNowStandardScheme getScheme() {
      return new CyreRioNowStandardScheme();
    }
  }

  /**
   * Reads and writes the tagged form, in which each present field is preceded by a header holding
   * its id and wire type, ended by a STOP marker.
   */
  private static class CyreRioNowStandardScheme extends StandardScheme<CyreRioNow> {

    public void read(TProtocol iprot, CyreRioNow struct) throws TException {
      TField schemeField;
      // Reads fields into the given struct without clearing it first, so fields missing from the
      // input keep whatever values the struct already held.
      iprot.readStructBegin();
      while (true)
      {
        // Each iteration reads one field header; a header with type STOP ends the struct and the
        // loop.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatch is by numeric id only; the wire name is not consulted, so renaming a field
        // keeps compatibility while renumbering it does not.
        switch (schemeField.id) {
          case 1: // TID
            // A field is accepted only if its wire type matches the declared type; otherwise its
            // bytes are skipped and the struct's value is left as it was.
            if (schemeField.type == TType.I32) {
              struct.TID = iprot.readI32();
              struct.setTIDIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the value, whatever its type, so the stream stays
              // aligned for the next header.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SUBJECT
            if (schemeField.type == TType.STRING) {
              // Writing the public field and then calling setSubjectIsSet(true) is equivalent to
              // setSubject, since the latter call changes nothing for non-null values.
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
          case 4: // REPLACED_CONTENT
            if (schemeField.type == TType.STRING) {
              struct.ReplacedContent = iprot.readString();
              struct.setReplacedContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PIC_PATH
            if (schemeField.type == TType.STRING) {
              struct.PicPath = iprot.readString();
              struct.setPicPathIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // MAJOR_PIC
            if (schemeField.type == TType.STRING) {
              struct.MajorPic = iprot.readString();
              struct.setMajorPicIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // MAJOR_THUMBNAIL
            if (schemeField.type == TType.STRING) {
              struct.MajorThumbnail = iprot.readString();
              struct.setMajorThumbnailIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MAJOR_PIC_RATIO_TYPE
            if (schemeField.type == TType.I32) {
              // The integer is mapped back to an enum constant; if the lookup returns null, the
              // field ends up unset, because the following setMajorPicRatioTypeIsSet(true) cannot
              // mark a null field present.
              struct.MajorPicRatioType = CyreRioNowRatioType.findByValue(iprot.readI32());
              struct.setMajorPicRatioTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CONTENT_TYPE
            if (schemeField.type == TType.I32) {
              struct.ContentType = CyreRioNowContentType.findByValue(iprot.readI32());
              struct.setContentTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // LINK
            if (schemeField.type == TType.STRING) {
              struct.Link = iprot.readString();
              struct.setLinkIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // TARGET
            if (schemeField.type == TType.STRING) {
              struct.Target = iprot.readString();
              struct.setTargetIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // REG_DATE
            if (schemeField.type == TType.STRING) {
              struct.RegDate = iprot.readString();
              struct.setRegDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // EDIT_DATE
            if (schemeField.type == TType.STRING) {
              struct.EditDate = iprot.readString();
              struct.setEditDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // IS_OPEN
            if (schemeField.type == TType.BYTE) {
              // The byte fields (IsOpen, ArtistCount, Advertise) are read with readByte, and their
              // isset bit is set explicitly.
              struct.IsOpen = iprot.readByte();
              struct.setIsOpenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // LOVEIT
            if (schemeField.type == TType.I32) {
              struct.Loveit = iprot.readI32();
              struct.setLoveitIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // PIC_TEXT
            if (schemeField.type == TType.STRING) {
              struct.PicText = iprot.readString();
              struct.setPicTextIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // PIC_SUB_TEXT
            if (schemeField.type == TType.STRING) {
              struct.PicSubText = iprot.readString();
              struct.setPicSubTextIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // TAG_TEXT
            if (schemeField.type == TType.STRING) {
              struct.TagText = iprot.readString();
              struct.setTagTextIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // ARTIST_COUNT
            if (schemeField.type == TType.BYTE) {
              struct.ArtistCount = iprot.readByte();
              struct.setArtistCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // UPLOAD_FILES
            if (schemeField.type == TType.I32) {
              struct.UploadFiles = iprot.readI32();
              struct.setUploadFilesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // SOURCE_ARTIST
            if (schemeField.type == TType.STRING) {
              struct.SourceArtist = iprot.readString();
              struct.setSourceArtistIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // ADVERTISE
            if (schemeField.type == TType.BYTE) {
              struct.Advertise = iprot.readByte();
              struct.setAdvertiseIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // COMMENT_COUNT
            if (schemeField.type == TType.I32) {
              struct.CommentCount = iprot.readI32();
              struct.setCommentCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // HAS_PUSHED
            if (schemeField.type == TType.I32) {
              struct.HasPushed = iprot.readI32();
              struct.setHasPushedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // PUSHED_DATE
            if (schemeField.type == TType.STRING) {
              struct.PushedDate = iprot.readString();
              struct.setPushedDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // PUSH_ARTIST
            if (schemeField.type == TType.I32) {
              struct.PushArtist = iprot.readI32();
              struct.setPushArtistIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // PICTURES
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element type and count; the count sizes the ArrayList
                // and bounds the loop below.
                TList _list0 = iprot.readListBegin();
                // A fresh list replaces any previous Pictures, so reading into a reused struct
                // does not append to the old list.
                struct.Pictures = new ArrayList<CyreRioNowPic>(_list0.size);
                CyreRioNowPic _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new CyreRioNowPic();
                  // Each element reads its own nested struct from the same protocol, consuming
                  // exactly its bytes before the next element.
                  _elem1.read(iprot);
                  struct.Pictures.add(_elem1);
                }
                // Closes the list on the protocol side; some protocols need this to keep their
                // position consistent.
                iprot.readListEnd();
              }
              // The list is already non-null here, so the field counts as present, even when it is
              // empty.
              struct.setPicturesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // TAGS
            if (schemeField.type == TType.LIST) {
              {
                TList _list3 = iprot.readListBegin();
                struct.Tags = new ArrayList<CyreRioNowTag>(_list3.size);
                CyreRioNowTag _elem4;
                for (int _i5 = 0; _i5 < _list3.size; ++_i5)
                {
                  _elem4 = new CyreRioNowTag();
                  _elem4.read(iprot);
                  struct.Tags.add(_elem4);
                }
                iprot.readListEnd();
              }
              struct.setTagsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // ARTIST_SNS
            if (schemeField.type == TType.LIST) {
              {
                TList _list6 = iprot.readListBegin();
                // ArtistSNS elements are read the same way, each through a new ArtistWithSNSUrl's
                // read.
                struct.ArtistSNS = new ArrayList<ArtistWithSNSUrl>(_list6.size);
                ArtistWithSNSUrl _elem7;
                for (int _i8 = 0; _i8 < _list6.size; ++_i8)
                {
                  _elem7 = new ArtistWithSNSUrl();
                  _elem7.read(iprot);
                  struct.ArtistSNS.add(_elem7);
                }
                iprot.readListEnd();
              }
              struct.setArtistSNSIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // MULTI_LANGUAGE_CONTENTS
            if (schemeField.type == TType.LIST) {
              {
                TList _list9 = iprot.readListBegin();
                struct.MultiLanguageContents = new ArrayList<CyreRioNowMultiLanguage>(_list9.size);
                CyreRioNowMultiLanguage _elem10;
                for (int _i11 = 0; _i11 < _list9.size; ++_i11)
                {
                  _elem10 = new CyreRioNowMultiLanguage();
                  _elem10.read(iprot);
                  struct.MultiLanguageContents.add(_elem10);
                }
                iprot.readListEnd();
              }
              struct.setMultiLanguageContentsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1..30 are skipped whole, so input carrying extra fields can still be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Ends every field, including skipped ones, so the protocol's per-field bookkeeping stays
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is read; it currently checks nothing.
      struct.validate();
    }

    public void write(TProtocol oprot, CyreRioNow struct) throws TException {
      // Called before any bytes are written, so a failed check would leave the output untouched.
      struct.validate();

      // Fields follow in id order, 1 through 30, each written only when present.
      oprot.writeStructBegin(STRUCT_DESC);
      // Primitive fields are written only when their isset bit is on, so a value left behind by
      // unsetTID is never sent.
      if (struct.isSetTID()) {
        oprot.writeFieldBegin(TID_FIELD_DESC);
        oprot.writeI32(struct.TID);
        oprot.writeFieldEnd();
      }
      // For object fields the null check and isSetSubject test the same condition; both must hold
      // for the field to be written.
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
      if (struct.ReplacedContent != null) {
        if (struct.isSetReplacedContent()) {
          oprot.writeFieldBegin(REPLACED_CONTENT_FIELD_DESC);
          oprot.writeString(struct.ReplacedContent);
          oprot.writeFieldEnd();
        }
      }
      if (struct.PicPath != null) {
        if (struct.isSetPicPath()) {
          oprot.writeFieldBegin(PIC_PATH_FIELD_DESC);
          oprot.writeString(struct.PicPath);
          oprot.writeFieldEnd();
        }
      }
      if (struct.MajorPic != null) {
        if (struct.isSetMajorPic()) {
          oprot.writeFieldBegin(MAJOR_PIC_FIELD_DESC);
          oprot.writeString(struct.MajorPic);
          oprot.writeFieldEnd();
        }
      }
      if (struct.MajorThumbnail != null) {
        if (struct.isSetMajorThumbnail()) {
          oprot.writeFieldBegin(MAJOR_THUMBNAIL_FIELD_DESC);
          oprot.writeString(struct.MajorThumbnail);
          oprot.writeFieldEnd();
        }
      }
      if (struct.MajorPicRatioType != null) {
        if (struct.isSetMajorPicRatioType()) {
          oprot.writeFieldBegin(MAJOR_PIC_RATIO_TYPE_FIELD_DESC);
          // The enum goes out as its integer value, the same number read back through findByValue.
          oprot.writeI32(struct.MajorPicRatioType.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.ContentType != null) {
        if (struct.isSetContentType()) {
          oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
          oprot.writeI32(struct.ContentType.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.Link != null) {
        if (struct.isSetLink()) {
          oprot.writeFieldBegin(LINK_FIELD_DESC);
          oprot.writeString(struct.Link);
          oprot.writeFieldEnd();
        }
      }
      if (struct.Target != null) {
        if (struct.isSetTarget()) {
          oprot.writeFieldBegin(TARGET_FIELD_DESC);
          oprot.writeString(struct.Target);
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
      if (struct.EditDate != null) {
        if (struct.isSetEditDate()) {
          oprot.writeFieldBegin(EDIT_DATE_FIELD_DESC);
          oprot.writeString(struct.EditDate);
          oprot.writeFieldEnd();
        }
      }
      // IsOpen is written as one byte, guarded only by its isset bit.
      if (struct.isSetIsOpen()) {
        oprot.writeFieldBegin(IS_OPEN_FIELD_DESC);
        oprot.writeByte(struct.IsOpen);
        oprot.writeFieldEnd();
      }
      if (struct.isSetLoveit()) {
        oprot.writeFieldBegin(LOVEIT_FIELD_DESC);
        oprot.writeI32(struct.Loveit);
        oprot.writeFieldEnd();
      }
      if (struct.PicText != null) {
        if (struct.isSetPicText()) {
          oprot.writeFieldBegin(PIC_TEXT_FIELD_DESC);
          oprot.writeString(struct.PicText);
          oprot.writeFieldEnd();
        }
      }
      if (struct.PicSubText != null) {
        if (struct.isSetPicSubText()) {
          oprot.writeFieldBegin(PIC_SUB_TEXT_FIELD_DESC);
          oprot.writeString(struct.PicSubText);
          oprot.writeFieldEnd();
        }
      }
      if (struct.TagText != null) {
        if (struct.isSetTagText()) {
          oprot.writeFieldBegin(TAG_TEXT_FIELD_DESC);
          oprot.writeString(struct.TagText);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetArtistCount()) {
        oprot.writeFieldBegin(ARTIST_COUNT_FIELD_DESC);
        oprot.writeByte(struct.ArtistCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUploadFiles()) {
        oprot.writeFieldBegin(UPLOAD_FILES_FIELD_DESC);
        oprot.writeI32(struct.UploadFiles);
        oprot.writeFieldEnd();
      }
      if (struct.SourceArtist != null) {
        if (struct.isSetSourceArtist()) {
          oprot.writeFieldBegin(SOURCE_ARTIST_FIELD_DESC);
          oprot.writeString(struct.SourceArtist);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetAdvertise()) {
        oprot.writeFieldBegin(ADVERTISE_FIELD_DESC);
        oprot.writeByte(struct.Advertise);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCommentCount()) {
        oprot.writeFieldBegin(COMMENT_COUNT_FIELD_DESC);
        oprot.writeI32(struct.CommentCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHasPushed()) {
        oprot.writeFieldBegin(HAS_PUSHED_FIELD_DESC);
        oprot.writeI32(struct.HasPushed);
        oprot.writeFieldEnd();
      }
      if (struct.PushedDate != null) {
        if (struct.isSetPushedDate()) {
          oprot.writeFieldBegin(PUSHED_DATE_FIELD_DESC);
          oprot.writeString(struct.PushedDate);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetPushArtist()) {
        oprot.writeFieldBegin(PUSH_ARTIST_FIELD_DESC);
        oprot.writeI32(struct.PushArtist);
        oprot.writeFieldEnd();
      }
      if (struct.Pictures != null) {
        if (struct.isSetPictures()) {
          oprot.writeFieldBegin(PICTURES_FIELD_DESC);
          {
            // The list header records the STRUCT element type and the current size; changing the
            // list while it is being written would break the count match.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.Pictures.size()));
            for (CyreRioNowPic _iter12 : struct.Pictures)
            {
              // Each element writes itself as a nested struct, with its own field headers and STOP
              // marker.
              _iter12.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.Tags != null) {
        if (struct.isSetTags()) {
          oprot.writeFieldBegin(TAGS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.Tags.size()));
            for (CyreRioNowTag _iter13 : struct.Tags)
            {
              _iter13.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.ArtistSNS != null) {
        if (struct.isSetArtistSNS()) {
          oprot.writeFieldBegin(ARTIST_SNS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.ArtistSNS.size()));
            for (ArtistWithSNSUrl _iter14 : struct.ArtistSNS)
            {
              _iter14.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.MultiLanguageContents != null) {
        if (struct.isSetMultiLanguageContents()) {
          oprot.writeFieldBegin(MULTI_LANGUAGE_CONTENTS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.MultiLanguageContents.size()));
            for (CyreRioNowMultiLanguage _iter15 : struct.MultiLanguageContents)
            {
              _iter15.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop; without it the reader would carry on into
      // the following bytes.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies a new tuple scheme per call, as the standard factory does.
   */
  private static class CyreRioNowTupleSchemeFactory implements SchemeFactory {
    public CyreRioNowTupleScheme getScheme() {
      return new CyreRioNowTupleScheme();
    }
  }

  /**
   * Dense encoding with no field headers: a 30-bit presence mask, then the present values in id
   * order, so writer and reader must share exactly the same field list and order.
   */
  private static class CyreRioNowTupleScheme extends TupleScheme<CyreRioNow> {

    @Override
    public void write(TProtocol prot, CyreRioNow struct) throws TException {
      // The cast fails with ClassCastException if this scheme is reached through any protocol
      // other than TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1: bit 0 is TID, bit 27 is Tags, bit 29 is MultiLanguageContents.
      BitSet optionals = new BitSet();
      if (struct.isSetTID()) {
        // For example, a struct with only TID and Tags set gets bits 0 and 27, and then writes
        // just TID's i32 followed by the Tags count and elements.
        optionals.set(0);
      }
      if (struct.isSetSubject()) {
        optionals.set(1);
      }
      if (struct.isSetContent()) {
        optionals.set(2);
      }
      if (struct.isSetReplacedContent()) {
        optionals.set(3);
      }
      if (struct.isSetPicPath()) {
        optionals.set(4);
      }
      if (struct.isSetMajorPic()) {
        optionals.set(5);
      }
      if (struct.isSetMajorThumbnail()) {
        optionals.set(6);
      }
      if (struct.isSetMajorPicRatioType()) {
        optionals.set(7);
      }
      if (struct.isSetContentType()) {
        optionals.set(8);
      }
      if (struct.isSetLink()) {
        optionals.set(9);
      }
      if (struct.isSetTarget()) {
        optionals.set(10);
      }
      if (struct.isSetRegDate()) {
        optionals.set(11);
      }
      if (struct.isSetEditDate()) {
        optionals.set(12);
      }
      if (struct.isSetIsOpen()) {
        optionals.set(13);
      }
      if (struct.isSetLoveit()) {
        optionals.set(14);
      }
      if (struct.isSetPicText()) {
        optionals.set(15);
      }
      if (struct.isSetPicSubText()) {
        optionals.set(16);
      }
      if (struct.isSetTagText()) {
        optionals.set(17);
      }
      if (struct.isSetArtistCount()) {
        optionals.set(18);
      }
      if (struct.isSetUploadFiles()) {
        optionals.set(19);
      }
      if (struct.isSetSourceArtist()) {
        optionals.set(20);
      }
      if (struct.isSetAdvertise()) {
        optionals.set(21);
      }
      if (struct.isSetCommentCount()) {
        optionals.set(22);
      }
      if (struct.isSetHasPushed()) {
        optionals.set(23);
      }
      if (struct.isSetPushedDate()) {
        optionals.set(24);
      }
      if (struct.isSetPushArtist()) {
        optionals.set(25);
      }
      if (struct.isSetPictures()) {
        optionals.set(26);
      }
      if (struct.isSetTags()) {
        optionals.set(27);
      }
      if (struct.isSetArtistSNS()) {
        optionals.set(28);
      }
      if (struct.isSetMultiLanguageContents()) {
        optionals.set(29);
      }
      // The width 30 must equal the reader's readBitSet(30), or the mask and the values after it
      // will be misread.
      oprot.writeBitSet(optionals, 30);
      // Values follow in the same order as the mask bits; nothing marks where one ends, so
      // skipping or reordering any write desynchronizes the reader.
      if (struct.isSetTID()) {
        oprot.writeI32(struct.TID);
      }
      if (struct.isSetSubject()) {
        oprot.writeString(struct.Subject);
      }
      if (struct.isSetContent()) {
        oprot.writeString(struct.Content);
      }
      if (struct.isSetReplacedContent()) {
        oprot.writeString(struct.ReplacedContent);
      }
      if (struct.isSetPicPath()) {
        oprot.writeString(struct.PicPath);
      }
      if (struct.isSetMajorPic()) {
        oprot.writeString(struct.MajorPic);
      }
      if (struct.isSetMajorThumbnail()) {
        oprot.writeString(struct.MajorThumbnail);
      }
      if (struct.isSetMajorPicRatioType()) {
        // Enums go out as their integer value, as in the standard scheme.
        oprot.writeI32(struct.MajorPicRatioType.getValue());
      }
      if (struct.isSetContentType()) {
        oprot.writeI32(struct.ContentType.getValue());
      }
      if (struct.isSetLink()) {
        oprot.writeString(struct.Link);
      }
      if (struct.isSetTarget()) {
        oprot.writeString(struct.Target);
      }
      if (struct.isSetRegDate()) {
        oprot.writeString(struct.RegDate);
      }
      if (struct.isSetEditDate()) {
        oprot.writeString(struct.EditDate);
      }
      if (struct.isSetIsOpen()) {
        oprot.writeByte(struct.IsOpen);
      }
      if (struct.isSetLoveit()) {
        oprot.writeI32(struct.Loveit);
      }
      if (struct.isSetPicText()) {
        oprot.writeString(struct.PicText);
      }
      if (struct.isSetPicSubText()) {
        oprot.writeString(struct.PicSubText);
      }
      if (struct.isSetTagText()) {
        oprot.writeString(struct.TagText);
      }
      if (struct.isSetArtistCount()) {
        oprot.writeByte(struct.ArtistCount);
      }
      if (struct.isSetUploadFiles()) {
        oprot.writeI32(struct.UploadFiles);
      }
      if (struct.isSetSourceArtist()) {
        oprot.writeString(struct.SourceArtist);
      }
      if (struct.isSetAdvertise()) {
        oprot.writeByte(struct.Advertise);
      }
      if (struct.isSetCommentCount()) {
        oprot.writeI32(struct.CommentCount);
      }
      if (struct.isSetHasPushed()) {
        oprot.writeI32(struct.HasPushed);
      }
      if (struct.isSetPushedDate()) {
        oprot.writeString(struct.PushedDate);
      }
      if (struct.isSetPushArtist()) {
        oprot.writeI32(struct.PushArtist);
      }
      if (struct.isSetPictures()) {
        {
          // Lists carry only an i32 element count, with no element type, since the reader already
          // knows each list holds structs.
          oprot.writeI32(struct.Pictures.size());
          for (CyreRioNowPic _iter16 : struct.Pictures)
          {
            // Elements write through their own write, which dispatches on the same tuple protocol.
            _iter16.write(oprot);
          }
        }
      }
      if (struct.isSetTags()) {
        {
          oprot.writeI32(struct.Tags.size());
          for (CyreRioNowTag _iter17 : struct.Tags)
          {
            _iter17.write(oprot);
          }
        }
      }
      if (struct.isSetArtistSNS()) {
        {
          oprot.writeI32(struct.ArtistSNS.size());
          for (ArtistWithSNSUrl _iter18 : struct.ArtistSNS)
          {
            _iter18.write(oprot);
          }
        }
      }
      if (struct.isSetMultiLanguageContents()) {
        {
          oprot.writeI32(struct.MultiLanguageContents.size());
          for (CyreRioNowMultiLanguage _iter19 : struct.MultiLanguageContents)
          {
            _iter19.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, CyreRioNow struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 30-bit mask that write produced; only fields whose bit is set have a value
      // to read next.
      BitSet incoming = iprot.readBitSet(30);
      // Fields are read in id order, each only if its bit is set; unset bits leave the struct's
      // current value as it was.
      if (incoming.get(0)) {
        struct.TID = iprot.readI32();
        struct.setTIDIsSet(true);
      }
      if (incoming.get(1)) {
        struct.Subject = iprot.readString();
        struct.setSubjectIsSet(true);
      }
      if (incoming.get(2)) {
        struct.Content = iprot.readString();
        struct.setContentIsSet(true);
      }
      if (incoming.get(3)) {
        struct.ReplacedContent = iprot.readString();
        struct.setReplacedContentIsSet(true);
      }
      if (incoming.get(4)) {
        struct.PicPath = iprot.readString();
        struct.setPicPathIsSet(true);
      }
      if (incoming.get(5)) {
        struct.MajorPic = iprot.readString();
        struct.setMajorPicIsSet(true);
      }
      if (incoming.get(6)) {
        struct.MajorThumbnail = iprot.readString();
        struct.setMajorThumbnailIsSet(true);
      }
      if (incoming.get(7)) {
        // The integer becomes an enum constant via findByValue; if that yields null, the field
        // stays unset.
        struct.MajorPicRatioType = CyreRioNowRatioType.findByValue(iprot.readI32());
        struct.setMajorPicRatioTypeIsSet(true);
      }
      if (incoming.get(8)) {
        struct.ContentType = CyreRioNowContentType.findByValue(iprot.readI32());
        struct.setContentTypeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.Link = iprot.readString();
        struct.setLinkIsSet(true);
      }
      if (incoming.get(10)) {
        struct.Target = iprot.readString();
        struct.setTargetIsSet(true);
      }
      if (incoming.get(11)) {
        struct.RegDate = iprot.readString();
        struct.setRegDateIsSet(true);
      }
      if (incoming.get(12)) {
        struct.EditDate = iprot.readString();
        struct.setEditDateIsSet(true);
      }
      if (incoming.get(13)) {
        // Byte fields read a single byte and then set their isset bit explicitly.
        struct.IsOpen = iprot.readByte();
        struct.setIsOpenIsSet(true);
      }
      if (incoming.get(14)) {
        struct.Loveit = iprot.readI32();
        struct.setLoveitIsSet(true);
      }
      if (incoming.get(15)) {
        struct.PicText = iprot.readString();
        struct.setPicTextIsSet(true);
      }
      if (incoming.get(16)) {
        struct.PicSubText = iprot.readString();
        struct.setPicSubTextIsSet(true);
      }
      if (incoming.get(17)) {
        struct.TagText = iprot.readString();
        struct.setTagTextIsSet(true);
      }
      if (incoming.get(18)) {
        struct.ArtistCount = iprot.readByte();
        struct.setArtistCountIsSet(true);
      }
      if (incoming.get(19)) {
        struct.UploadFiles = iprot.readI32();
        struct.setUploadFilesIsSet(true);
      }
      if (incoming.get(20)) {
        struct.SourceArtist = iprot.readString();
        struct.setSourceArtistIsSet(true);
      }
      if (incoming.get(21)) {
        struct.Advertise = iprot.readByte();
        struct.setAdvertiseIsSet(true);
      }
      if (incoming.get(22)) {
        struct.CommentCount = iprot.readI32();
        struct.setCommentCountIsSet(true);
      }
      if (incoming.get(23)) {
        struct.HasPushed = iprot.readI32();
        struct.setHasPushedIsSet(true);
      }
      if (incoming.get(24)) {
        struct.PushedDate = iprot.readString();
        struct.setPushedDateIsSet(true);
      }
      if (incoming.get(25)) {
        struct.PushArtist = iprot.readI32();
        struct.setPushArtistIsSet(true);
      }
      if (incoming.get(26)) {
        {
          // The count comes from the i32 written by the tuple writer, wrapped in a TList only so
          // the loop can read its size.
          TList _list20 = new TList(TType.STRUCT, iprot.readI32());
          // A new list replaces any previous one, sized from the count just read.
          struct.Pictures = new ArrayList<CyreRioNowPic>(_list20.size);
          CyreRioNowPic _elem21;
          for (int _i22 = 0; _i22 < _list20.size; ++_i22)
          {
            _elem21 = new CyreRioNowPic();
            // Each CyreRioNowPic reads itself from the tuple protocol, so its layout must match
            // the one its own writer used.
            _elem21.read(iprot);
            struct.Pictures.add(_elem21);
          }
        }
        // The list is non-null at this point, so Pictures is present even when the count was 0.
        struct.setPicturesIsSet(true);
      }
      if (incoming.get(27)) {
        {
          TList _list23 = new TList(TType.STRUCT, iprot.readI32());
          struct.Tags = new ArrayList<CyreRioNowTag>(_list23.size);
          CyreRioNowTag _elem24;
          for (int _i25 = 0; _i25 < _list23.size; ++_i25)
          {
            _elem24 = new CyreRioNowTag();
            _elem24.read(iprot);
            struct.Tags.add(_elem24);
          }
        }
        struct.setTagsIsSet(true);
      }
      if (incoming.get(28)) {
        {
          TList _list26 = new TList(TType.STRUCT, iprot.readI32());
          // ArtistSNS is rebuilt the same way: a count, then that many ArtistWithSNSUrl structs.
          struct.ArtistSNS = new ArrayList<ArtistWithSNSUrl>(_list26.size);
          ArtistWithSNSUrl _elem27;
          for (int _i28 = 0; _i28 < _list26.size; ++_i28)
          {
            _elem27 = new ArtistWithSNSUrl();
            _elem27.read(iprot);
            struct.ArtistSNS.add(_elem27);
          }
        }
        struct.setArtistSNSIsSet(true);
      }
      if (incoming.get(29)) {
        {
          TList _list29 = new TList(TType.STRUCT, iprot.readI32());
          struct.MultiLanguageContents = new ArrayList<CyreRioNowMultiLanguage>(_list29.size);
          CyreRioNowMultiLanguage _elem30;
          for (int _i31 = 0; _i31 < _list29.size; ++_i31)
          {
            _elem30 = new CyreRioNowMultiLanguage();
            _elem30.read(iprot);
            struct.MultiLanguageContents.add(_elem30);
          }
        }
        // The last field in the mask; once it is read, the whole tuple has been consumed.
        struct.setMultiLanguageContentsIsSet(true);
      }
    }
  }

}
