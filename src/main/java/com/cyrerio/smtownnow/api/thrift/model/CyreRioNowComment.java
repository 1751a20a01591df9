/*
 * Defines a Thrift struct of eighteen optional fields (three enums, eight ints and booleans, seven
 * strings) and converts it between Java objects and Thrift protocols. Presence is tracked two
 * ways: enum and String fields count as set when non-null, while the eight int and boolean fields
 * each own one bit of __isset_bitfield, which the setters, unsetters, clear and both readers keep
 * in step with the values. read and write pick the standard or tuple scheme from the schemes map
 * by the protocol's scheme class. equals, hashCode, compareTo, toString, the copy constructor and
 * Java serialization all rely on the same per-field presence tests, so a field that is unset is
 * ignored everywhere regardless of what its Java variable still holds.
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

public class CyreRioNowComment implements org.apache.thrift.TBase<CyreRioNowComment, CyreRioNowComment._Fields>, java.io.Serializable, Cloneable, Comparable<CyreRioNowComment> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme; the reader calls
   * readStructBegin without checking the name, so renaming it only changes what protocols that
   * emit names put on the wire.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CyreRioNowComment");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id; the standard reader matches
   * incoming fields on the same id and type, so changing an id or type here without changing the
   * read switch breaks round trips. The three enum fields travel as I32 holding their getValue()
   * number.
   */
  private static final org.apache.thrift.protocol.TField COMMENT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("CommentType", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField LOVE_IT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("LoveItType", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField CONTENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("ContentID", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField SUB_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("SubNo", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField REF_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("RefNo", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField IS_REPLY_FIELD_DESC = new org.apache.thrift.protocol.TField("IsReply", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField("Title", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField IP_FIELD_DESC = new org.apache.thrift.protocol.TField("IP", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField REG_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("RegDate", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField USER_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("UserNo", org.apache.thrift.protocol.TType.I32, (short)10);
  private static final org.apache.thrift.protocol.TField USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("UserID", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField USER_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("UserName", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField PASSWORD_FIELD_DESC = new org.apache.thrift.protocol.TField("Password", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField ARTIST_LOVE_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("ArtistLoveCount", org.apache.thrift.protocol.TType.I32, (short)14);
  private static final org.apache.thrift.protocol.TField USER_LOVE_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("UserLoveCount", org.apache.thrift.protocol.TType.I32, (short)15);
  private static final org.apache.thrift.protocol.TField NOTIFICATION_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("NotificationCount", org.apache.thrift.protocol.TType.I32, (short)16);
  private static final org.apache.thrift.protocol.TField IS_BEST_FIELD_DESC = new org.apache.thrift.protocol.TField("IsBest", org.apache.thrift.protocol.TType.BOOL, (short)17);
  private static final org.apache.thrift.protocol.TField SNSTYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("SNSType", org.apache.thrift.protocol.TType.I32, (short)18);

  /**
   * Maps a scheme class to the factory that builds the matching reader/writer; read and write look
   * up iprot.getScheme() here. Only the standard and tuple classes are registered, so a protocol
   * reporting any other scheme class gets null from get and the following getScheme() call throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Standard scheme: field-tagged encoding that tolerates unknown and reordered fields.
    schemes.put(StandardScheme.class, new CyreRioNowCommentStandardSchemeFactory());
    // Tuple scheme: compact encoding with a presence bitmask and untagged values, usable only when
    // both sides share this exact field layout.
    schemes.put(TupleScheme.class, new CyreRioNowCommentTupleSchemeFactory());
  }

  /**
   * 
   * @see CyrerioNowCommentType
   */
  public CyrerioNowCommentType CommentType; // optional
  /**
   * 
   * @see CyrerioNowCommentType
   */
  public CyrerioNowCommentType LoveItType; // optional
  /**
   * For this and the other int and boolean fields, the Java default (0 or false) does not mean
   * unset; presence lives in a bit of __isset_bitfield, so a set value of 0 and an unset field are
   * told apart only through isSetContentID and friends.
   */
  public int ContentID; // optional
  public int SubNo; // optional
  /**
   * For this and the other String and enum fields, null means unset; there is no separate flag, so
   * assigning the public field directly also changes its presence.
   */
  public String RefNo; // optional
  public boolean IsReply; // optional
  public String Title; // optional
  public String IP; // optional
  public String RegDate; // optional
  public int UserNo; // optional
  public String UserID; // optional
  public String UserName; // optional
  public String Password; // optional
  public int ArtistLoveCount; // optional
  public int UserLoveCount; // optional
  public int NotificationCount; // optional
  public boolean IsBest; // optional
  /**
   * 
   * @see ServicePath
   */
  public ServicePath SNSType; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 
     * @see CyrerioNowCommentType
     */
    COMMENT_TYPE((short)1, "CommentType"),
    /**
     * 
     * @see CyrerioNowCommentType
     */
    LOVE_IT_TYPE((short)2, "LoveItType"),
    CONTENT_ID((short)3, "ContentID"),
    SUB_NO((short)4, "SubNo"),
    REF_NO((short)5, "RefNo"),
    IS_REPLY((short)6, "IsReply"),
    TITLE((short)7, "Title"),
    IP((short)8, "IP"),
    REG_DATE((short)9, "RegDate"),
    USER_NO((short)10, "UserNo"),
    USER_ID((short)11, "UserID"),
    USER_NAME((short)12, "UserName"),
    PASSWORD((short)13, "Password"),
    ARTIST_LOVE_COUNT((short)14, "ArtistLoveCount"),
    USER_LOVE_COUNT((short)15, "UserLoveCount"),
    NOTIFICATION_COUNT((short)16, "NotificationCount"),
    IS_BEST((short)17, "IsBest"),
    /**
     * 
     * @see ServicePath
     */
    SNSTYPE((short)18, "SNSType");

    /**
     * Built once in the static block from every constant's wire name; lookups are exact and
     * case-sensitive, so findByName("ContentID") finds CONTENT_ID but "contentid" returns null.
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
      // Maps wire ids 1 to 18 to their constants; any other id, including 0, negative values or
      // ids added by a newer peer, returns null so callers can skip the field.
      switch(fieldId) {
        case 1: // COMMENT_TYPE
          return COMMENT_TYPE;
        case 2: // LOVE_IT_TYPE
          return LOVE_IT_TYPE;
        case 3: // CONTENT_ID
          return CONTENT_ID;
        case 4: // SUB_NO
          return SUB_NO;
        case 5: // REF_NO
          return REF_NO;
        case 6: // IS_REPLY
          return IS_REPLY;
        case 7: // TITLE
          return TITLE;
        case 8: // IP
          return IP;
        case 9: // REG_DATE
          return REG_DATE;
        case 10: // USER_NO
          return USER_NO;
        case 11: // USER_ID
          return USER_ID;
        case 12: // USER_NAME
          return USER_NAME;
        case 13: // PASSWORD
          return PASSWORD;
        case 14: // ARTIST_LOVE_COUNT
          return ARTIST_LOVE_COUNT;
        case 15: // USER_LOVE_COUNT
          return USER_LOVE_COUNT;
        case 16: // NOTIFICATION_COUNT
          return NOTIFICATION_COUNT;
        case 17: // IS_BEST
          return IS_BEST;
        case 18: // SNSTYPE
          return SNSTYPE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that treat an unknown id as an error:
      // findByThriftIdOrThrow(19) throws IllegalArgumentException with the message "Field 19
      // doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for names not in the table, including null itself, since HashMap accepts a
      // null key lookup.
      return byName.get(name);
    }

    /**
     * Wire id written with each field by the standard scheme; it must equal the id in the matching
     * TField descriptor above.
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
  private static final int __CONTENTID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield, one per int or boolean field: ContentID 0, SubNo 1,
   * IsReply 2, UserNo 3, ArtistLoveCount 4, UserLoveCount 5, NotificationCount 6, IsBest 7. They
   * fill all eight bits of the byte, so the positions must stay within 0 to 7 and remain distinct.
   */
  private static final int __SUBNO_ISSET_ID = 1;
  private static final int __ISREPLY_ISSET_ID = 2;
  private static final int __USERNO_ISSET_ID = 3;
  private static final int __ARTISTLOVECOUNT_ISSET_ID = 4;
  private static final int __USERLOVECOUNT_ISSET_ID = 5;
  private static final int __NOTIFICATIONCOUNT_ISSET_ID = 6;
  private static final int __ISBEST_ISSET_ID = 7;
  /**
   * Presence bits for the primitive fields. Example: after setContentID(5) and setIsBest(true) on
   * a fresh object, bits 0 and 7 are set, giving 1 + 128 = 0x81, which as a signed byte reads
   * -127; unsetContentID then leaves 0x80.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists all eighteen fields, reflecting that none of them is required by the struct.
   */
  private static final _Fields optionals[] = {_Fields.COMMENT_TYPE,_Fields.LOVE_IT_TYPE,_Fields.CONTENT_ID,_Fields.SUB_NO,_Fields.REF_NO,_Fields.IS_REPLY,_Fields.TITLE,_Fields.IP,_Fields.REG_DATE,_Fields.USER_NO,_Fields.USER_ID,_Fields.USER_NAME,_Fields.PASSWORD,_Fields.ARTIST_LOVE_COUNT,_Fields.USER_LOVE_COUNT,_Fields.NOTIFICATION_COUNT,_Fields.IS_BEST,_Fields.SNSTYPE};
  /**
   * Per-field metadata (name, requirement, type) keyed by _Fields; wrapped unmodifiable in the
   * static block, so callers can read it but any put throws UnsupportedOperationException.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which matches wire id order 1 to 18.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Enum fields are described with EnumMetaData naming their Java enum class, while their wire
    // descriptors above say I32; both describe the same field, one by Java type, one by encoding.
    tmpMap.put(_Fields.COMMENT_TYPE, new org.apache.thrift.meta_data.FieldMetaData("CommentType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, CyrerioNowCommentType.class)));
    tmpMap.put(_Fields.LOVE_IT_TYPE, new org.apache.thrift.meta_data.FieldMetaData("LoveItType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, CyrerioNowCommentType.class)));
    tmpMap.put(_Fields.CONTENT_ID, new org.apache.thrift.meta_data.FieldMetaData("ContentID", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.SUB_NO, new org.apache.thrift.meta_data.FieldMetaData("SubNo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.REF_NO, new org.apache.thrift.meta_data.FieldMetaData("RefNo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_REPLY, new org.apache.thrift.meta_data.FieldMetaData("IsReply", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.TITLE, new org.apache.thrift.meta_data.FieldMetaData("Title", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IP, new org.apache.thrift.meta_data.FieldMetaData("IP", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_DATE, new org.apache.thrift.meta_data.FieldMetaData("RegDate", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.USER_NO, new org.apache.thrift.meta_data.FieldMetaData("UserNo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.USER_ID, new org.apache.thrift.meta_data.FieldMetaData("UserID", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.USER_NAME, new org.apache.thrift.meta_data.FieldMetaData("UserName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PASSWORD, new org.apache.thrift.meta_data.FieldMetaData("Password", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ARTIST_LOVE_COUNT, new org.apache.thrift.meta_data.FieldMetaData("ArtistLoveCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.USER_LOVE_COUNT, new org.apache.thrift.meta_data.FieldMetaData("UserLoveCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.NOTIFICATION_COUNT, new org.apache.thrift.meta_data.FieldMetaData("NotificationCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.IS_BEST, new org.apache.thrift.meta_data.FieldMetaData("IsBest", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.SNSTYPE, new org.apache.thrift.meta_data.FieldMetaData("SNSType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, ServicePath.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this struct's metadata in the library-wide FieldMetaData registry under
    // CyreRioNowComment.class, so generic Thrift utilities can look the struct's fields up by
    // class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CyreRioNowComment.class, metaDataMap);
  }

  /**
   * Leaves every reference field null and every presence bit clear, so a new instance has no field
   * set.
   */
  public CyreRioNowComment() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CyreRioNowComment(CyreRioNowComment other) {
    // Copying the whole bitfield first carries over the presence of all eight primitive fields at
    // once, which is why the int and boolean assignments below need no isSet guard.
    __isset_bitfield = other.__isset_bitfield;
    // References are copied only when set; an unset source field stays null here, keeping presence
    // identical. Enum constants and Strings are shared rather than duplicated, which is enough
    // because Java Strings and enum constants are immutable.
    if (other.isSetCommentType()) {
      this.CommentType = other.CommentType;
    }
    if (other.isSetLoveItType()) {
      this.LoveItType = other.LoveItType;
    }
    // Copied even when unset, so an unset field keeps whatever stale value the source held;
    // presence still comes from the copied bitfield.
    this.ContentID = other.ContentID;
    this.SubNo = other.SubNo;
    if (other.isSetRefNo()) {
      this.RefNo = other.RefNo;
    }
    this.IsReply = other.IsReply;
    if (other.isSetTitle()) {
      this.Title = other.Title;
    }
    if (other.isSetIP()) {
      this.IP = other.IP;
    }
    if (other.isSetRegDate()) {
      this.RegDate = other.RegDate;
    }
    this.UserNo = other.UserNo;
    if (other.isSetUserID()) {
      this.UserID = other.UserID;
    }
    if (other.isSetUserName()) {
      this.UserName = other.UserName;
    }
    if (other.isSetPassword()) {
      this.Password = other.Password;
    }
    this.ArtistLoveCount = other.ArtistLoveCount;
    this.UserLoveCount = other.UserLoveCount;
    this.NotificationCount = other.NotificationCount;
    this.IsBest = other.IsBest;
    if (other.isSetSNSType()) {
      this.SNSType = other.SNSType;
    }
  }

  /**
   * Returns an independent instance through the copy constructor; later setter calls on either
   * object do not affect the other.
   */
  public CyreRioNowComment deepCopy() {
    return new CyreRioNowComment(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of the default constructor: references nulled, presence bits
    // cleared and primitives zeroed, so a cleared instance compares equal to a new one.
    this.CommentType = null;
    this.LoveItType = null;
    // Clearing the flag and resetting the value together keeps getContentID from returning a value
    // left over from before clear().
    setContentIDIsSet(false);
    this.ContentID = 0;
    setSubNoIsSet(false);
    this.SubNo = 0;
    this.RefNo = null;
    setIsReplyIsSet(false);
    this.IsReply = false;
    this.Title = null;
    this.IP = null;
    this.RegDate = null;
    setUserNoIsSet(false);
    this.UserNo = 0;
    this.UserID = null;
    this.UserName = null;
    this.Password = null;
    setArtistLoveCountIsSet(false);
    this.ArtistLoveCount = 0;
    setUserLoveCountIsSet(false);
    this.UserLoveCount = 0;
    setNotificationCountIsSet(false);
    this.NotificationCount = 0;
    setIsBestIsSet(false);
    this.IsBest = false;
    this.SNSType = null;
  }

  /**
   * 
   * @see CyrerioNowCommentType
   */
  public CyrerioNowCommentType getCommentType() {
    return this.CommentType;
  }

  /**
   * 
   * @see CyrerioNowCommentType
   */
  public CyreRioNowComment setCommentType(CyrerioNowCommentType CommentType) {
    // Passing null here is the same as unsetCommentType(), because presence for this field is just
    // the null test; returns this so setters can be chained.
    this.CommentType = CommentType;
    return this;
  }

  public void unsetCommentType() {
    this.CommentType = null;
  }

  /** Returns true if field CommentType is set (has been assigned a value) and false otherwise */
  public boolean isSetCommentType() {
    return this.CommentType != null;
  }

  /**
   * Only false has an effect, nulling the field; true is a no-op since a reference field becomes
   * set only by assigning a non-null value. The readers call it with true right after assigning.
   */
  public void setCommentTypeIsSet(boolean value) {
    if (!value) {
      this.CommentType = null;
    }
  }

  /**
   * 
   * @see CyrerioNowCommentType
   */
  public CyrerioNowCommentType getLoveItType() {
    return this.LoveItType;
  }

  /**
   * 
   * @see CyrerioNowCommentType
   */
  public CyreRioNowComment setLoveItType(CyrerioNowCommentType LoveItType) {
    this.LoveItType = LoveItType;
    return this;
  }

  public void unsetLoveItType() {
    this.LoveItType = null;
  }

  /** Returns true if field LoveItType is set (has been assigned a value) and false otherwise */
  public boolean isSetLoveItType() {
    return this.LoveItType != null;
  }

  public void setLoveItTypeIsSet(boolean value) {
    if (!value) {
      this.LoveItType = null;
    }
  }

  public int getContentID() {
    return this.ContentID;
  }

  /**
   * Stores the value and sets bit 0 in one step; returns this for chaining, e.g. new
   * CyreRioNowComment().setContentID(7).setSubNo(2) leaves bits 0 and 1 set.
   */
  public CyreRioNowComment setContentID(int ContentID) {
    this.ContentID = ContentID;
    setContentIDIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored int is left as it was, so getContentID() still
   * returns the old number while isSetContentID() is false and serializers, equals and hashCode
   * ignore it.
   */
  public void unsetContentID() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTENTID_ISSET_ID);
  }

  /** Returns true if field ContentID is set (has been assigned a value) and false otherwise */
  public boolean isSetContentID() {
    // Reads bit 0 of the bitfield; the stored int plays no part, so a field set to 0 reports true
    // and an unset field holding 42 reports false.
    return EncodingUtils.testBit(__isset_bitfield, __CONTENTID_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 without touching the value; the readers call it with true after assigning
   * a decoded int.
   */
  public void setContentIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTENTID_ISSET_ID, value);
  }

  public int getSubNo() {
    return this.SubNo;
  }

  public CyreRioNowComment setSubNo(int SubNo) {
    this.SubNo = SubNo;
    setSubNoIsSet(true);
    return this;
  }

  public void unsetSubNo() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SUBNO_ISSET_ID);
  }

  /** Returns true if field SubNo is set (has been assigned a value) and false otherwise */
  public boolean isSetSubNo() {
    return EncodingUtils.testBit(__isset_bitfield, __SUBNO_ISSET_ID);
  }

  public void setSubNoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUBNO_ISSET_ID, value);
  }

  public String getRefNo() {
    return this.RefNo;
  }

  /**
   * A null argument leaves the field unset; an empty string is a set value and is written to the
   * wire.
   */
  public CyreRioNowComment setRefNo(String RefNo) {
    this.RefNo = RefNo;
    return this;
  }

  public void unsetRefNo() {
    this.RefNo = null;
  }

  /** Returns true if field RefNo is set (has been assigned a value) and false otherwise */
  public boolean isSetRefNo() {
    return this.RefNo != null;
  }

  public void setRefNoIsSet(boolean value) {
    if (!value) {
      this.RefNo = null;
    }
  }

  public boolean isIsReply() {
    return this.IsReply;
  }

  /**
   * Marks the field set even when the value is false, so setIsReply(false) is serialized and
   * differs from never calling it.
   */
  public CyreRioNowComment setIsReply(boolean IsReply) {
    this.IsReply = IsReply;
    setIsReplyIsSet(true);
    return this;
  }

  /**
   * Leaves the boolean itself untouched; only bit 2 is cleared.
   */
  public void unsetIsReply() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISREPLY_ISSET_ID);
  }

  /** Returns true if field IsReply is set (has been assigned a value) and false otherwise */
  public boolean isSetIsReply() {
    return EncodingUtils.testBit(__isset_bitfield, __ISREPLY_ISSET_ID);
  }

  public void setIsReplyIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISREPLY_ISSET_ID, value);
  }

  public String getTitle() {
    return this.Title;
  }

  public CyreRioNowComment setTitle(String Title) {
    this.Title = Title;
    return this;
  }

  public void unsetTitle() {
    this.Title = null;
  }

  /** Returns true if field Title is set (has been assigned a value) and false otherwise */
  public boolean isSetTitle() {
    return this.Title != null;
  }

  public void setTitleIsSet(boolean value) {
    if (!value) {
      this.Title = null;
    }
  }

  public String getIP() {
    return this.IP;
  }

  public CyreRioNowComment setIP(String IP) {
    this.IP = IP;
    return this;
  }

  public void unsetIP() {
    this.IP = null;
  }

  /** Returns true if field IP is set (has been assigned a value) and false otherwise */
  public boolean isSetIP() {
    return this.IP != null;
  }

  public void setIPIsSet(boolean value) {
    if (!value) {
      this.IP = null;
    }
  }

  public String getRegDate() {
    return this.RegDate;
  }

  public CyreRioNowComment setRegDate(String RegDate) {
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

  public int getUserNo() {
    return this.UserNo;
  }

  public CyreRioNowComment setUserNo(int UserNo) {
    // Like the other int setters, it flips bit 3 on together with the value so presence and value
    // cannot drift apart through this path.
    this.UserNo = UserNo;
    setUserNoIsSet(true);
    return this;
  }

  public void unsetUserNo() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USERNO_ISSET_ID);
  }

  /** Returns true if field UserNo is set (has been assigned a value) and false otherwise */
  public boolean isSetUserNo() {
    return EncodingUtils.testBit(__isset_bitfield, __USERNO_ISSET_ID);
  }

  public void setUserNoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERNO_ISSET_ID, value);
  }

  public String getUserID() {
    return this.UserID;
  }

  public CyreRioNowComment setUserID(String UserID) {
    this.UserID = UserID;
    return this;
  }

  public void unsetUserID() {
    this.UserID = null;
  }

  /** Returns true if field UserID is set (has been assigned a value) and false otherwise */
  public boolean isSetUserID() {
    return this.UserID != null;
  }

  public void setUserIDIsSet(boolean value) {
    if (!value) {
      this.UserID = null;
    }
  }

  public String getUserName() {
    return this.UserName;
  }

  public CyreRioNowComment setUserName(String UserName) {
    this.UserName = UserName;
    return this;
  }

  public void unsetUserName() {
    this.UserName = null;
  }

  /** Returns true if field UserName is set (has been assigned a value) and false otherwise */
  public boolean isSetUserName() {
    return this.UserName != null;
  }

  public void setUserNameIsSet(boolean value) {
    if (!value) {
      this.UserName = null;
    }
  }

  public String getPassword() {
    return this.Password;
  }

  public CyreRioNowComment setPassword(String Password) {
    // Same null-means-unset rule as the other String fields; the value is sent in clear form by
    // both writers and appears in toString when set.
    this.Password = Password;
    return this;
  }

  public void unsetPassword() {
    this.Password = null;
  }

  /** Returns true if field Password is set (has been assigned a value) and false otherwise */
  public boolean isSetPassword() {
    return this.Password != null;
  }

  public void setPasswordIsSet(boolean value) {
    if (!value) {
      this.Password = null;
    }
  }

  public int getArtistLoveCount() {
    return this.ArtistLoveCount;
  }

  /**
   * Sets bit 4; any int, including negative values, is accepted as is.
   */
  public CyreRioNowComment setArtistLoveCount(int ArtistLoveCount) {
    this.ArtistLoveCount = ArtistLoveCount;
    setArtistLoveCountIsSet(true);
    return this;
  }

  public void unsetArtistLoveCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ARTISTLOVECOUNT_ISSET_ID);
  }

  /** Returns true if field ArtistLoveCount is set (has been assigned a value) and false otherwise */
  public boolean isSetArtistLoveCount() {
    return EncodingUtils.testBit(__isset_bitfield, __ARTISTLOVECOUNT_ISSET_ID);
  }

  public void setArtistLoveCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ARTISTLOVECOUNT_ISSET_ID, value);
  }

  public int getUserLoveCount() {
    return this.UserLoveCount;
  }

  public CyreRioNowComment setUserLoveCount(int UserLoveCount) {
    this.UserLoveCount = UserLoveCount;
    setUserLoveCountIsSet(true);
    return this;
  }

  public void unsetUserLoveCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USERLOVECOUNT_ISSET_ID);
  }

  /** Returns true if field UserLoveCount is set (has been assigned a value) and false otherwise */
  public boolean isSetUserLoveCount() {
    return EncodingUtils.testBit(__isset_bitfield, __USERLOVECOUNT_ISSET_ID);
  }

  public void setUserLoveCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERLOVECOUNT_ISSET_ID, value);
  }

  public int getNotificationCount() {
    return this.NotificationCount;
  }

  public CyreRioNowComment setNotificationCount(int NotificationCount) {
    this.NotificationCount = NotificationCount;
    setNotificationCountIsSet(true);
    return this;
  }

  public void unsetNotificationCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NOTIFICATIONCOUNT_ISSET_ID);
  }

  /** Returns true if field NotificationCount is set (has been assigned a value) and false otherwise */
  public boolean isSetNotificationCount() {
    return EncodingUtils.testBit(__isset_bitfield, __NOTIFICATIONCOUNT_ISSET_ID);
  }

  public void setNotificationCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NOTIFICATIONCOUNT_ISSET_ID, value);
  }

  public boolean isIsBest() {
    return this.IsBest;
  }

  /**
   * Sets bit 7, the highest bit of the byte, so the signed bitfield becomes negative whenever
   * IsBest is set.
   */
  public CyreRioNowComment setIsBest(boolean IsBest) {
    this.IsBest = IsBest;
    setIsBestIsSet(true);
    return this;
  }

  public void unsetIsBest() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISBEST_ISSET_ID);
  }

  /** Returns true if field IsBest is set (has been assigned a value) and false otherwise */
  public boolean isSetIsBest() {
    return EncodingUtils.testBit(__isset_bitfield, __ISBEST_ISSET_ID);
  }

  public void setIsBestIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISBEST_ISSET_ID, value);
  }

  /**
   * 
   * @see ServicePath
   */
  public ServicePath getSNSType() {
    return this.SNSType;
  }

  /**
   * 
   * @see ServicePath
   */
  public CyreRioNowComment setSNSType(ServicePath SNSType) {
    // Null here leaves SNSType unset, which the writers then omit entirely.
    this.SNSType = SNSType;
    return this;
  }

  public void unsetSNSType() {
    this.SNSType = null;
  }

  /** Returns true if field SNSType is set (has been assigned a value) and false otherwise */
  public boolean isSetSNSType() {
    return this.SNSType != null;
  }

  public void setSNSTypeIsSet(boolean value) {
    if (!value) {
      this.SNSType = null;
    }
  }

  /**
   * Generic setter keyed by field: null unsets the field and any other value is cast to the
   * field's Java type. Passing an object of the wrong type throws ClassCastException, e.g. an
   * Integer for TITLE or a String for CONTENT_ID.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case COMMENT_TYPE:
      if (value == null) {
        unsetCommentType();
      } else {
        setCommentType((CyrerioNowCommentType)value);
      }
      break;

    case LOVE_IT_TYPE:
      if (value == null) {
        unsetLoveItType();
      } else {
        setLoveItType((CyrerioNowCommentType)value);
      }
      break;

    case CONTENT_ID:
      if (value == null) {
        unsetContentID();
      } else {
        // The cast to Integer unboxes into setContentID, which also sets the presence bit; a Long
        // or Short argument fails the cast rather than converting.
        setContentID((Integer)value);
      }
      break;

    case SUB_NO:
      if (value == null) {
        unsetSubNo();
      } else {
        setSubNo((Integer)value);
      }
      break;

    case REF_NO:
      if (value == null) {
        unsetRefNo();
      } else {
        setRefNo((String)value);
      }
      break;

    case IS_REPLY:
      if (value == null) {
        unsetIsReply();
      } else {
        // Unboxed into setIsReply, so Boolean.FALSE still marks the field set.
        setIsReply((Boolean)value);
      }
      break;

    case TITLE:
      if (value == null) {
        unsetTitle();
      } else {
        setTitle((String)value);
      }
      break;

    case IP:
      if (value == null) {
        unsetIP();
      } else {
        setIP((String)value);
      }
      break;

    case REG_DATE:
      if (value == null) {
        unsetRegDate();
      } else {
        setRegDate((String)value);
      }
      break;

    case USER_NO:
      if (value == null) {
        unsetUserNo();
      } else {
        setUserNo((Integer)value);
      }
      break;

    case USER_ID:
      if (value == null) {
        unsetUserID();
      } else {
        setUserID((String)value);
      }
      break;

    case USER_NAME:
      if (value == null) {
        unsetUserName();
      } else {
        setUserName((String)value);
      }
      break;

    case PASSWORD:
      if (value == null) {
        unsetPassword();
      } else {
        setPassword((String)value);
      }
      break;

    case ARTIST_LOVE_COUNT:
      if (value == null) {
        unsetArtistLoveCount();
      } else {
        setArtistLoveCount((Integer)value);
      }
      break;

    case USER_LOVE_COUNT:
      if (value == null) {
        unsetUserLoveCount();
      } else {
        setUserLoveCount((Integer)value);
      }
      break;

    case NOTIFICATION_COUNT:
      if (value == null) {
        unsetNotificationCount();
      } else {
        setNotificationCount((Integer)value);
      }
      break;

    case IS_BEST:
      if (value == null) {
        unsetIsBest();
      } else {
        setIsBest((Boolean)value);
      }
      break;

    case SNSTYPE:
      if (value == null) {
        unsetSNSType();
      } else {
        setSNSType((ServicePath)value);
      }
      break;

    }
  }

  /**
   * Returns the raw value whether or not the field is set: primitives come back boxed, so an unset
   * ContentID yields Integer 0 (or a stale value) instead of null. Callers who need presence must
   * ask isSet first.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case COMMENT_TYPE:
      return getCommentType();

    case LOVE_IT_TYPE:
      return getLoveItType();

    case CONTENT_ID:
      return getContentID();

    case SUB_NO:
      return getSubNo();

    case REF_NO:
      return getRefNo();

    case IS_REPLY:
      // Boolean getters are named isX, so isIsReply supplies this field's value.
      return isIsReply();

    case TITLE:
      return getTitle();

    case IP:
      return getIP();

    case REG_DATE:
      return getRegDate();

    case USER_NO:
      return getUserNo();

    case USER_ID:
      return getUserID();

    case USER_NAME:
      return getUserName();

    case PASSWORD:
      return getPassword();

    case ARTIST_LOVE_COUNT:
      return getArtistLoveCount();

    case USER_LOVE_COUNT:
      return getUserLoveCount();

    case NOTIFICATION_COUNT:
      return getNotificationCount();

    case IS_BEST:
      return isIsBest();

    case SNSTYPE:
      return getSNSType();

    }
    // Reached only if field matches none of the cases; a null field fails earlier, because
    // switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Explicit check so a null argument gives IllegalArgumentException instead of the
    // NullPointerException the enum switch would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case COMMENT_TYPE:
      return isSetCommentType();
    case LOVE_IT_TYPE:
      return isSetLoveItType();
    case CONTENT_ID:
      return isSetContentID();
    case SUB_NO:
      return isSetSubNo();
    case REF_NO:
      return isSetRefNo();
    case IS_REPLY:
      return isSetIsReply();
    case TITLE:
      return isSetTitle();
    case IP:
      return isSetIP();
    case REG_DATE:
      return isSetRegDate();
    case USER_NO:
      return isSetUserNo();
    case USER_ID:
      return isSetUserID();
    case USER_NAME:
      return isSetUserName();
    case PASSWORD:
      return isSetPassword();
    case ARTIST_LOVE_COUNT:
      return isSetArtistLoveCount();
    case USER_LOVE_COUNT:
      return isSetUserLoveCount();
    case NOTIFICATION_COUNT:
      return isSetNotificationCount();
    case IS_BEST:
      return isSetIsBest();
    case SNSTYPE:
      return isSetSNSType();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Delegates to the typed overload for any CyreRioNowComment and returns false for null and for
    // other types.
    if (that == null)
      return false;
    if (that instanceof CyreRioNowComment)
      return this.equals((CyreRioNowComment)that);
    return false;
  }

  public boolean equals(CyreRioNowComment that) {
    if (that == null)
      return false;

    // The leading true has no effect, so each flag is just the presence test. Two instances differ
    // if a field is set in only one of them; when set in both, values are compared; when set in
    // neither, stored values are ignored.
    boolean this_present_CommentType = true && this.isSetCommentType();
    boolean that_present_CommentType = true && that.isSetCommentType();
    if (this_present_CommentType || that_present_CommentType) {
      if (!(this_present_CommentType && that_present_CommentType))
        return false;
      // Safe to dereference because both sides were just found to be set, which for reference
      // fields means non-null.
      if (!this.CommentType.equals(that.CommentType))
        return false;
    }

    boolean this_present_LoveItType = true && this.isSetLoveItType();
    boolean that_present_LoveItType = true && that.isSetLoveItType();
    if (this_present_LoveItType || that_present_LoveItType) {
      if (!(this_present_LoveItType && that_present_LoveItType))
        return false;
      if (!this.LoveItType.equals(that.LoveItType))
        return false;
    }

    boolean this_present_ContentID = true && this.isSetContentID();
    boolean that_present_ContentID = true && that.isSetContentID();
    if (this_present_ContentID || that_present_ContentID) {
      if (!(this_present_ContentID && that_present_ContentID))
        return false;
      // Primitive values are compared with != only after both presence bits match, so two objects
      // whose unset ContentID variables hold 3 and 9 still compare equal.
      if (this.ContentID != that.ContentID)
        return false;
    }

    boolean this_present_SubNo = true && this.isSetSubNo();
    boolean that_present_SubNo = true && that.isSetSubNo();
    if (this_present_SubNo || that_present_SubNo) {
      if (!(this_present_SubNo && that_present_SubNo))
        return false;
      if (this.SubNo != that.SubNo)
        return false;
    }

    boolean this_present_RefNo = true && this.isSetRefNo();
    boolean that_present_RefNo = true && that.isSetRefNo();
    if (this_present_RefNo || that_present_RefNo) {
      if (!(this_present_RefNo && that_present_RefNo))
        return false;
      if (!this.RefNo.equals(that.RefNo))
        return false;
    }

    boolean this_present_IsReply = true && this.isSetIsReply();
    boolean that_present_IsReply = true && that.isSetIsReply();
    if (this_present_IsReply || that_present_IsReply) {
      if (!(this_present_IsReply && that_present_IsReply))
        return false;
      if (this.IsReply != that.IsReply)
        return false;
    }

    boolean this_present_Title = true && this.isSetTitle();
    boolean that_present_Title = true && that.isSetTitle();
    if (this_present_Title || that_present_Title) {
      if (!(this_present_Title && that_present_Title))
        return false;
      if (!this.Title.equals(that.Title))
        return false;
    }

    boolean this_present_IP = true && this.isSetIP();
    boolean that_present_IP = true && that.isSetIP();
    if (this_present_IP || that_present_IP) {
      if (!(this_present_IP && that_present_IP))
        return false;
      if (!this.IP.equals(that.IP))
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

    boolean this_present_UserNo = true && this.isSetUserNo();
    boolean that_present_UserNo = true && that.isSetUserNo();
    if (this_present_UserNo || that_present_UserNo) {
      if (!(this_present_UserNo && that_present_UserNo))
        return false;
      if (this.UserNo != that.UserNo)
        return false;
    }

    boolean this_present_UserID = true && this.isSetUserID();
    boolean that_present_UserID = true && that.isSetUserID();
    if (this_present_UserID || that_present_UserID) {
      if (!(this_present_UserID && that_present_UserID))
        return false;
      if (!this.UserID.equals(that.UserID))
        return false;
    }

    boolean this_present_UserName = true && this.isSetUserName();
    boolean that_present_UserName = true && that.isSetUserName();
    if (this_present_UserName || that_present_UserName) {
      if (!(this_present_UserName && that_present_UserName))
        return false;
      if (!this.UserName.equals(that.UserName))
        return false;
    }

    boolean this_present_Password = true && this.isSetPassword();
    boolean that_present_Password = true && that.isSetPassword();
    if (this_present_Password || that_present_Password) {
      if (!(this_present_Password && that_present_Password))
        return false;
      if (!this.Password.equals(that.Password))
        return false;
    }

    boolean this_present_ArtistLoveCount = true && this.isSetArtistLoveCount();
    boolean that_present_ArtistLoveCount = true && that.isSetArtistLoveCount();
    if (this_present_ArtistLoveCount || that_present_ArtistLoveCount) {
      if (!(this_present_ArtistLoveCount && that_present_ArtistLoveCount))
        return false;
      if (this.ArtistLoveCount != that.ArtistLoveCount)
        return false;
    }

    boolean this_present_UserLoveCount = true && this.isSetUserLoveCount();
    boolean that_present_UserLoveCount = true && that.isSetUserLoveCount();
    if (this_present_UserLoveCount || that_present_UserLoveCount) {
      if (!(this_present_UserLoveCount && that_present_UserLoveCount))
        return false;
      if (this.UserLoveCount != that.UserLoveCount)
        return false;
    }

    boolean this_present_NotificationCount = true && this.isSetNotificationCount();
    boolean that_present_NotificationCount = true && that.isSetNotificationCount();
    if (this_present_NotificationCount || that_present_NotificationCount) {
      if (!(this_present_NotificationCount && that_present_NotificationCount))
        return false;
      if (this.NotificationCount != that.NotificationCount)
        return false;
    }

    boolean this_present_IsBest = true && this.isSetIsBest();
    boolean that_present_IsBest = true && that.isSetIsBest();
    if (this_present_IsBest || that_present_IsBest) {
      if (!(this_present_IsBest && that_present_IsBest))
        return false;
      if (this.IsBest != that.IsBest)
        return false;
    }

    boolean this_present_SNSType = true && this.isSetSNSType();
    boolean that_present_SNSType = true && that.isSetSNSType();
    if (this_present_SNSType || that_present_SNSType) {
      if (!(this_present_SNSType && that_present_SNSType))
        return false;
      if (!this.SNSType.equals(that.SNSType))
        return false;
    }

    // Reached only when every one of the eighteen fields agreed in presence and, where present, in
    // value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag per field followed by the value when set, then hashes the
    // list. Unset fields add only false, so stale primitive values never affect the hash, matching
    // equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_CommentType = true && (isSetCommentType());
    list.add(present_CommentType);
    // Enums contribute their getValue() number rather than the enum object, so the hash depends on
    // the wire number, not on Object identity hashing.
    if (present_CommentType)
      list.add(CommentType.getValue());

    boolean present_LoveItType = true && (isSetLoveItType());
    list.add(present_LoveItType);
    if (present_LoveItType)
      list.add(LoveItType.getValue());

    boolean present_ContentID = true && (isSetContentID());
    list.add(present_ContentID);
    if (present_ContentID)
      list.add(ContentID);

    boolean present_SubNo = true && (isSetSubNo());
    list.add(present_SubNo);
    if (present_SubNo)
      list.add(SubNo);

    boolean present_RefNo = true && (isSetRefNo());
    list.add(present_RefNo);
    if (present_RefNo)
      list.add(RefNo);

    boolean present_IsReply = true && (isSetIsReply());
    list.add(present_IsReply);
    if (present_IsReply)
      list.add(IsReply);

    boolean present_Title = true && (isSetTitle());
    list.add(present_Title);
    if (present_Title)
      list.add(Title);

    boolean present_IP = true && (isSetIP());
    list.add(present_IP);
    if (present_IP)
      list.add(IP);

    boolean present_RegDate = true && (isSetRegDate());
    list.add(present_RegDate);
    if (present_RegDate)
      list.add(RegDate);

    boolean present_UserNo = true && (isSetUserNo());
    list.add(present_UserNo);
    if (present_UserNo)
      list.add(UserNo);

    boolean present_UserID = true && (isSetUserID());
    list.add(present_UserID);
    if (present_UserID)
      list.add(UserID);

    boolean present_UserName = true && (isSetUserName());
    list.add(present_UserName);
    if (present_UserName)
      list.add(UserName);

    boolean present_Password = true && (isSetPassword());
    list.add(present_Password);
    if (present_Password)
      list.add(Password);

    boolean present_ArtistLoveCount = true && (isSetArtistLoveCount());
    list.add(present_ArtistLoveCount);
    if (present_ArtistLoveCount)
      list.add(ArtistLoveCount);

    boolean present_UserLoveCount = true && (isSetUserLoveCount());
    list.add(present_UserLoveCount);
    if (present_UserLoveCount)
      list.add(UserLoveCount);

    boolean present_NotificationCount = true && (isSetNotificationCount());
    list.add(present_NotificationCount);
    if (present_NotificationCount)
      list.add(NotificationCount);

    boolean present_IsBest = true && (isSetIsBest());
    list.add(present_IsBest);
    if (present_IsBest)
      list.add(IsBest);

    boolean present_SNSType = true && (isSetSNSType());
    list.add(present_SNSType);
    if (present_SNSType)
      list.add(SNSType.getValue());

    // List.hashCode combines elements in order, so the same values under different fields yield
    // different hashes.
    return list.hashCode();
  }

  @Override
  public int compareTo(CyreRioNowComment other) {
    // Falls back to ordering by class name when the other object is a subclass; a null other
    // throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in wire id order and the first difference decides. Presence compares
    // first, with unset before set because Boolean false sorts before true: if only the other has
    // CommentType set, the result is negative regardless of later fields.
    lastComparison = Boolean.valueOf(isSetCommentType()).compareTo(other.isSetCommentType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both are set, since the presence comparison above already
    // returned if exactly one side was set.
    if (isSetCommentType()) {
      // TBaseHelper.compareTo dispatches on the argument types; for these enum values it uses
      // their natural Comparable order.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.CommentType, other.CommentType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLoveItType()).compareTo(other.isSetLoveItType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLoveItType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.LoveItType, other.LoveItType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContentID()).compareTo(other.isSetContentID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentID()) {
      // Ints compare numerically, e.g. ContentID 3 versus 10 yields a negative result and ends the
      // comparison.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ContentID, other.ContentID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSubNo()).compareTo(other.isSetSubNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.SubNo, other.SubNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefNo()).compareTo(other.isSetRefNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.RefNo, other.RefNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsReply()).compareTo(other.isSetIsReply());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsReply()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.IsReply, other.IsReply);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.Title, other.Title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIP()).compareTo(other.isSetIP());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIP()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.IP, other.IP);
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
    lastComparison = Boolean.valueOf(isSetUserNo()).compareTo(other.isSetUserNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.UserNo, other.UserNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserID()).compareTo(other.isSetUserID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserID()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.UserID, other.UserID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserName()).compareTo(other.isSetUserName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.UserName, other.UserName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPassword()).compareTo(other.isSetPassword());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassword()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.Password, other.Password);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArtistLoveCount()).compareTo(other.isSetArtistLoveCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArtistLoveCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ArtistLoveCount, other.ArtistLoveCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserLoveCount()).compareTo(other.isSetUserLoveCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserLoveCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.UserLoveCount, other.UserLoveCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNotificationCount()).compareTo(other.isSetNotificationCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotificationCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.NotificationCount, other.NotificationCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsBest()).compareTo(other.isSetIsBest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsBest()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.IsBest, other.IsBest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSNSType()).compareTo(other.isSetSNSType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSNSType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.SNSType, other.SNSType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matches in presence and set value, which agrees with equals.
    return 0;
  }

  /**
   * Used by generic Thrift code to map a wire id to a field; returns null for unknown ids.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Chooses the writer the same way read does; both directions must use the same scheme for the
    // bytes to round-trip.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields in id order, separated by ", ". Example: with ContentID 5 and IsBest
    // true set, the result is CyreRioNowComment(ContentID:5, IsBest:true); with nothing set it is
    // CyreRioNowComment().
    StringBuilder sb = new StringBuilder("CyreRioNowComment(");
    boolean first = true;

    if (isSetCommentType()) {
      sb.append("CommentType:");
      // For reference fields presence already implies non-null, so the "null" text here is not
      // produced through isSetCommentType.
      if (this.CommentType == null) {
        sb.append("null");
      } else {
        sb.append(this.CommentType);
      }
      // first tracks whether a separator is needed; every set field clears it, so later fields
      // prepend ", ".
      first = false;
    }
    if (isSetLoveItType()) {
      if (!first) sb.append(", ");
      sb.append("LoveItType:");
      if (this.LoveItType == null) {
        sb.append("null");
      } else {
        sb.append(this.LoveItType);
      }
      first = false;
    }
    if (isSetContentID()) {
      if (!first) sb.append(", ");
      sb.append("ContentID:");
      sb.append(this.ContentID);
      first = false;
    }
    if (isSetSubNo()) {
      if (!first) sb.append(", ");
      sb.append("SubNo:");
      sb.append(this.SubNo);
      first = false;
    }
    if (isSetRefNo()) {
      if (!first) sb.append(", ");
      sb.append("RefNo:");
      if (this.RefNo == null) {
        sb.append("null");
      } else {
        sb.append(this.RefNo);
      }
      first = false;
    }
    if (isSetIsReply()) {
      if (!first) sb.append(", ");
      sb.append("IsReply:");
      sb.append(this.IsReply);
      first = false;
    }
    if (isSetTitle()) {
      if (!first) sb.append(", ");
      sb.append("Title:");
      if (this.Title == null) {
        sb.append("null");
      } else {
        sb.append(this.Title);
      }
      first = false;
    }
    if (isSetIP()) {
      if (!first) sb.append(", ");
      sb.append("IP:");
      if (this.IP == null) {
        sb.append("null");
      } else {
        sb.append(this.IP);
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
    if (isSetUserNo()) {
      if (!first) sb.append(", ");
      sb.append("UserNo:");
      sb.append(this.UserNo);
      first = false;
    }
    if (isSetUserID()) {
      if (!first) sb.append(", ");
      sb.append("UserID:");
      if (this.UserID == null) {
        sb.append("null");
      } else {
        sb.append(this.UserID);
      }
      first = false;
    }
    if (isSetUserName()) {
      if (!first) sb.append(", ");
      sb.append("UserName:");
      if (this.UserName == null) {
        sb.append("null");
      } else {
        sb.append(this.UserName);
      }
      first = false;
    }
    if (isSetPassword()) {
      if (!first) sb.append(", ");
      sb.append("Password:");
      if (this.Password == null) {
        sb.append("null");
      } else {
        sb.append(this.Password);
      }
      first = false;
    }
    if (isSetArtistLoveCount()) {
      if (!first) sb.append(", ");
      sb.append("ArtistLoveCount:");
      sb.append(this.ArtistLoveCount);
      first = false;
    }
    if (isSetUserLoveCount()) {
      if (!first) sb.append(", ");
      sb.append("UserLoveCount:");
      sb.append(this.UserLoveCount);
      first = false;
    }
    if (isSetNotificationCount()) {
      if (!first) sb.append(", ");
      sb.append("NotificationCount:");
      sb.append(this.NotificationCount);
      first = false;
    }
    if (isSetIsBest()) {
      if (!first) sb.append(", ");
      sb.append("IsBest:");
      sb.append(this.IsBest);
      first = false;
    }
    if (isSetSNSType()) {
      if (!first) sb.append(", ");
      sb.append("SNSType:");
      if (this.SNSType == null) {
        sb.append("null");
      } else {
        sb.append(this.SNSType);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has an empty body, so the calls from both standard scheme methods never fail here; any
   * required-field checks would belong in this method.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct through TCompactProtocol onto the object stream
      // instead of serializing the fields by reflection, so the byte form follows the Thrift field
      // layout.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // Only the message of the TException is kept; the original exception is not attached as
      // cause.
      throw new java.io.IOException(te.getMessage());
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads back the compact form written by writeObject; both must use the same protocol for
      // the stream to decode.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private static class CyreRioNowCommentStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme instance on each call; the scheme objects hold no state between calls.
     */
    public CyreRioNowCommentStandardScheme getScheme() {
      return new CyreRioNowCommentStandardScheme();
    }
  }

  private static class CyreRioNowCommentStandardScheme extends StandardScheme<CyreRioNowComment> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, CyreRioNowComment struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads the struct header; the loop below then consumes tagged fields until the STOP marker.
      iprot.readStructBegin();
      while (true)
      {
        // Each iteration reads one field header, giving its wire type and id; fields may arrive in
        // any order and each is handled independently.
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of the struct's fields; breaking here skips readFieldEnd for the stop
        // marker.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the wire id; each case accepts the value only when the wire type matches
        // the descriptor above, otherwise the value is skipped so a type mismatch from another
        // schema does not corrupt later fields.
        switch (schemeField.id) {
          case 1: // COMMENT_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The wire integer is mapped back through findByValue and whatever it returns is
              // stored; presence then depends only on whether that result is non-null.
              struct.CommentType = CyrerioNowCommentType.findByValue(iprot.readI32());
              // Has no effect for a reference field; presence is already decided by the assignment
              // above.
              struct.setCommentTypeIsSet(true);
            } else { 
              // Skips the whole value of the mismatched type so the stream stays aligned on the
              // next field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LOVE_IT_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.LoveItType = CyrerioNowCommentType.findByValue(iprot.readI32());
              struct.setLoveItTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Assigns the int and then sets bit 0; both steps are needed, since the bit alone
              // decides whether the value counts.
              struct.ContentID = iprot.readI32();
              struct.setContentIDIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SUB_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.SubNo = iprot.readI32();
              struct.setSubNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // REF_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // A zero-length string read here is a set value, distinct from an absent field.
              struct.RefNo = iprot.readString();
              struct.setRefNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IS_REPLY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              // Setting bit 2 after a false read keeps the explicit false, so writing the object
              // back emits the field again.
              struct.IsReply = iprot.readBool();
              struct.setIsReplyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // TITLE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.Title = iprot.readString();
              struct.setTitleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // IP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.IP = iprot.readString();
              struct.setIPIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // REG_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.RegDate = iprot.readString();
              struct.setRegDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // USER_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.UserNo = iprot.readI32();
              struct.setUserNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // USER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.UserID = iprot.readString();
              struct.setUserIDIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // USER_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.UserName = iprot.readString();
              struct.setUserNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // PASSWORD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.Password = iprot.readString();
              struct.setPasswordIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // ARTIST_LOVE_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.ArtistLoveCount = iprot.readI32();
              struct.setArtistLoveCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // USER_LOVE_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.UserLoveCount = iprot.readI32();
              struct.setUserLoveCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // NOTIFICATION_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.NotificationCount = iprot.readI32();
              struct.setNotificationCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // IS_BEST
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.IsBest = iprot.readBool();
              struct.setIsBestIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // SNSTYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.SNSType = ServicePath.findByValue(iprot.readI32());
              struct.setSNSTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, such as fields from a newer schema, are skipped with their declared
            // type, so older readers tolerate added fields.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes the field before the next header is read; required by protocols that frame
        // fields.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Run after all fields are read, so any future check would see the complete struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CyreRioNowComment struct) throws org.apache.thrift.TException {
      // Checked before any bytes are written, so a failing check would leave the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For reference fields presence is the null test, so the field is written exactly when it
      // holds a value; absent fields produce no bytes at all.
      if (struct.CommentType != null) {
        if (struct.isSetCommentType()) {
          oprot.writeFieldBegin(COMMENT_TYPE_FIELD_DESC);
          // Enums go on the wire as the I32 from getValue(), matching the I32 descriptor and the
          // findByValue call in read.
          oprot.writeI32(struct.CommentType.getValue());
          oprot.writeFieldEnd();
        }
      }
      if (struct.LoveItType != null) {
        if (struct.isSetLoveItType()) {
          oprot.writeFieldBegin(LOVE_IT_TYPE_FIELD_DESC);
          oprot.writeI32(struct.LoveItType.getValue());
          oprot.writeFieldEnd();
        }
      }
      // Primitive fields are written only when their presence bit is set, whatever value the
      // variable holds.
      if (struct.isSetContentID()) {
        oprot.writeFieldBegin(CONTENT_ID_FIELD_DESC);
        oprot.writeI32(struct.ContentID);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSubNo()) {
        oprot.writeFieldBegin(SUB_NO_FIELD_DESC);
        oprot.writeI32(struct.SubNo);
        oprot.writeFieldEnd();
      }
      if (struct.RefNo != null) {
        if (struct.isSetRefNo()) {
          oprot.writeFieldBegin(REF_NO_FIELD_DESC);
          oprot.writeString(struct.RefNo);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetIsReply()) {
        oprot.writeFieldBegin(IS_REPLY_FIELD_DESC);
        oprot.writeBool(struct.IsReply);
        oprot.writeFieldEnd();
      }
      if (struct.Title != null) {
        if (struct.isSetTitle()) {
          oprot.writeFieldBegin(TITLE_FIELD_DESC);
          oprot.writeString(struct.Title);
          oprot.writeFieldEnd();
        }
      }
      if (struct.IP != null) {
        if (struct.isSetIP()) {
          oprot.writeFieldBegin(IP_FIELD_DESC);
          oprot.writeString(struct.IP);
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
      if (struct.isSetUserNo()) {
        oprot.writeFieldBegin(USER_NO_FIELD_DESC);
        oprot.writeI32(struct.UserNo);
        oprot.writeFieldEnd();
      }
      if (struct.UserID != null) {
        if (struct.isSetUserID()) {
          oprot.writeFieldBegin(USER_ID_FIELD_DESC);
          oprot.writeString(struct.UserID);
          oprot.writeFieldEnd();
        }
      }
      if (struct.UserName != null) {
        if (struct.isSetUserName()) {
          oprot.writeFieldBegin(USER_NAME_FIELD_DESC);
          oprot.writeString(struct.UserName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.Password != null) {
        if (struct.isSetPassword()) {
          oprot.writeFieldBegin(PASSWORD_FIELD_DESC);
          oprot.writeString(struct.Password);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetArtistLoveCount()) {
        oprot.writeFieldBegin(ARTIST_LOVE_COUNT_FIELD_DESC);
        oprot.writeI32(struct.ArtistLoveCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUserLoveCount()) {
        oprot.writeFieldBegin(USER_LOVE_COUNT_FIELD_DESC);
        oprot.writeI32(struct.UserLoveCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetNotificationCount()) {
        oprot.writeFieldBegin(NOTIFICATION_COUNT_FIELD_DESC);
        oprot.writeI32(struct.NotificationCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsBest()) {
        oprot.writeFieldBegin(IS_BEST_FIELD_DESC);
        oprot.writeBool(struct.IsBest);
        oprot.writeFieldEnd();
      }
      if (struct.SNSType != null) {
        if (struct.isSetSNSType()) {
          oprot.writeFieldBegin(SNSTYPE_FIELD_DESC);
          oprot.writeI32(struct.SNSType.getValue());
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field list; the reader's loop breaks on it, so omitting it would
      // make the reader consume whatever follows.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CyreRioNowCommentTupleSchemeFactory implements SchemeFactory {
    public CyreRioNowCommentTupleScheme getScheme() {
      return new CyreRioNowCommentTupleScheme();
    }
  }

  private static class CyreRioNowCommentTupleScheme extends TupleScheme<CyreRioNowComment> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CyreRioNowComment struct) throws org.apache.thrift.TException {
      // The tuple scheme needs TTupleProtocol's bitset methods, so the protocol is cast; it is
      // chosen only through the TupleScheme entry in the schemes map.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether the field with wire id i+1 is set, e.g. bit 0 is CommentType and bit
      // 17 is SNSType.
      BitSet optionals = new BitSet();
      if (struct.isSetCommentType()) {
        optionals.set(0);
      }
      if (struct.isSetLoveItType()) {
        optionals.set(1);
      }
      if (struct.isSetContentID()) {
        optionals.set(2);
      }
      if (struct.isSetSubNo()) {
        optionals.set(3);
      }
      if (struct.isSetRefNo()) {
        optionals.set(4);
      }
      if (struct.isSetIsReply()) {
        optionals.set(5);
      }
      if (struct.isSetTitle()) {
        optionals.set(6);
      }
      if (struct.isSetIP()) {
        optionals.set(7);
      }
      if (struct.isSetRegDate()) {
        optionals.set(8);
      }
      if (struct.isSetUserNo()) {
        optionals.set(9);
      }
      if (struct.isSetUserID()) {
        optionals.set(10);
      }
      if (struct.isSetUserName()) {
        optionals.set(11);
      }
      if (struct.isSetPassword()) {
        optionals.set(12);
      }
      if (struct.isSetArtistLoveCount()) {
        optionals.set(13);
      }
      if (struct.isSetUserLoveCount()) {
        optionals.set(14);
      }
      if (struct.isSetNotificationCount()) {
        optionals.set(15);
      }
      if (struct.isSetIsBest()) {
        optionals.set(16);
      }
      if (struct.isSetSNSType()) {
        optionals.set(17);
      }
      // Writes the 18-bit presence mask first; the reader needs it to know which untagged values
      // follow, and both sides must use the same width.
      oprot.writeBitSet(optionals, 18);
      // Values follow in the same order as the mask bits, with no ids or types. Example: only
      // ContentID 5 and Title "x" set gives mask bits 2 and 6, then the int 5, then the string
      // "x".
      if (struct.isSetCommentType()) {
        oprot.writeI32(struct.CommentType.getValue());
      }
      if (struct.isSetLoveItType()) {
        oprot.writeI32(struct.LoveItType.getValue());
      }
      if (struct.isSetContentID()) {
        oprot.writeI32(struct.ContentID);
      }
      if (struct.isSetSubNo()) {
        oprot.writeI32(struct.SubNo);
      }
      if (struct.isSetRefNo()) {
        oprot.writeString(struct.RefNo);
      }
      if (struct.isSetIsReply()) {
        oprot.writeBool(struct.IsReply);
      }
      if (struct.isSetTitle()) {
        oprot.writeString(struct.Title);
      }
      if (struct.isSetIP()) {
        oprot.writeString(struct.IP);
      }
      if (struct.isSetRegDate()) {
        oprot.writeString(struct.RegDate);
      }
      if (struct.isSetUserNo()) {
        oprot.writeI32(struct.UserNo);
      }
      if (struct.isSetUserID()) {
        oprot.writeString(struct.UserID);
      }
      if (struct.isSetUserName()) {
        oprot.writeString(struct.UserName);
      }
      if (struct.isSetPassword()) {
        oprot.writeString(struct.Password);
      }
      if (struct.isSetArtistLoveCount()) {
        oprot.writeI32(struct.ArtistLoveCount);
      }
      if (struct.isSetUserLoveCount()) {
        oprot.writeI32(struct.UserLoveCount);
      }
      if (struct.isSetNotificationCount()) {
        oprot.writeI32(struct.NotificationCount);
      }
      if (struct.isSetIsBest()) {
        oprot.writeBool(struct.IsBest);
      }
      if (struct.isSetSNSType()) {
        oprot.writeI32(struct.SNSType.getValue());
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CyreRioNowComment struct) throws org.apache.thrift.TException {
      // Mirror of write: the same cast, mask width and field order are required, or values are
      // assigned to the wrong fields.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads 18 presence bits; each set bit means one value of that field's type comes next in
      // the stream.
      BitSet incoming = iprot.readBitSet(18);
      // Fields whose bit is clear are not touched, so reading into a reused instance keeps its
      // earlier values for those fields.
      if (incoming.get(0)) {
        // Stored as returned by findByValue; presence follows from whether the result is non-null.
        struct.CommentType = CyrerioNowCommentType.findByValue(iprot.readI32());
        struct.setCommentTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.LoveItType = CyrerioNowCommentType.findByValue(iprot.readI32());
        struct.setLoveItTypeIsSet(true);
      }
      if (incoming.get(2)) {
        // Setting bit 2 of the incoming mask maps to bit 0 of __isset_bitfield here; the two
        // numbering schemes differ and must not be mixed.
        struct.ContentID = iprot.readI32();
        struct.setContentIDIsSet(true);
      }
      if (incoming.get(3)) {
        struct.SubNo = iprot.readI32();
        struct.setSubNoIsSet(true);
      }
      if (incoming.get(4)) {
        struct.RefNo = iprot.readString();
        struct.setRefNoIsSet(true);
      }
      if (incoming.get(5)) {
        struct.IsReply = iprot.readBool();
        struct.setIsReplyIsSet(true);
      }
      if (incoming.get(6)) {
        struct.Title = iprot.readString();
        struct.setTitleIsSet(true);
      }
      if (incoming.get(7)) {
        struct.IP = iprot.readString();
        struct.setIPIsSet(true);
      }
      if (incoming.get(8)) {
        struct.RegDate = iprot.readString();
        struct.setRegDateIsSet(true);
      }
      if (incoming.get(9)) {
        struct.UserNo = iprot.readI32();
        struct.setUserNoIsSet(true);
      }
      if (incoming.get(10)) {
        struct.UserID = iprot.readString();
        struct.setUserIDIsSet(true);
      }
      if (incoming.get(11)) {
        struct.UserName = iprot.readString();
        struct.setUserNameIsSet(true);
      }
      if (incoming.get(12)) {
        struct.Password = iprot.readString();
        struct.setPasswordIsSet(true);
      }
      if (incoming.get(13)) {
        struct.ArtistLoveCount = iprot.readI32();
        struct.setArtistLoveCountIsSet(true);
      }
      if (incoming.get(14)) {
        struct.UserLoveCount = iprot.readI32();
        struct.setUserLoveCountIsSet(true);
      }
      if (incoming.get(15)) {
        struct.NotificationCount = iprot.readI32();
        struct.setNotificationCountIsSet(true);
      }
      if (incoming.get(16)) {
        struct.IsBest = iprot.readBool();
        struct.setIsBestIsSet(true);
      }
      if (incoming.get(17)) {
        // Last field in the mask; a new field would need bit 18, a wider mask on both sides and
        // matching positions in write.
        struct.SNSType = ServicePath.findByValue(iprot.readI32());
        struct.setSNSTypeIsSet(true);
      }
    }
  }

}
