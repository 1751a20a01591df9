/*
 * Holds one record of ten optional values, one 32-bit integer and nine strings, and moves it
 * through Apache Thrift protocols. ServiceType's presence is kept in a bit of __isset_bitfield,
 * while each string counts as present whenever it is non-null. read and write look up a scheme by
 * the protocol's scheme class: the standard scheme tags every value with its field id and type,
 * and the tuple scheme sends a 10-bit presence mask followed by the bare values. equals, hashCode,
 * compareTo and toString all look at presence first, so unset values never affect them. Java
 * serialization is routed through the compact protocol by writeObject and readObject.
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

public class CyreRioNowCrawling implements TBase<CyreRioNowCrawling, CyreRioNowCrawling._Fields>, Serializable, Cloneable, Comparable<CyreRioNowCrawling> {
  /**
   * Struct name that the standard scheme passes to writeStructBegin; the tuple scheme never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CyreRioNowCrawling");

  /**
   * Each descriptor pairs a wire name and type with a field id. Ids 1 to 10 must match the _Fields
   * constants and the case labels in the standard reader; renumbering one breaks exchange with any
   * peer built on the old numbering.
   */
  private static final TField SERVICE_TYPE_FIELD_DESC = new TField("ServiceType", TType.I32, (short)1);
  private static final TField CONTENT_ID_FIELD_DESC = new TField("ContentID", TType.STRING, (short)2);
  private static final TField SERVICE_USER_ID_FIELD_DESC = new TField("ServiceUserID", TType.STRING, (short)3);
  private static final TField THUMBNAIL_FIELD_DESC = new TField("Thumbnail", TType.STRING, (short)4);
  private static final TField FILE_NAME_FIELD_DESC = new TField("FileName", TType.STRING, (short)5);
  private static final TField CONTENT_TYPE_FIELD_DESC = new TField("ContentType", TType.STRING, (short)6);
  private static final TField SUBJECT_FIELD_DESC = new TField("Subject", TType.STRING, (short)7);
  private static final TField LINK_FIELD_DESC = new TField("Link", TType.STRING, (short)8);
  private static final TField CREATED_TIME_FIELD_DESC = new TField("CreatedTime", TType.STRING, (short)9);
  private static final TField REG_DATE_FIELD_DESC = new TField("RegDate", TType.STRING, (short)10);

  /**
   * Filled once in the static block below and only read afterwards. read and write index it by the
   * protocol's getScheme(), so the protocol must report StandardScheme or TupleScheme; any other
   * class finds no factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CyreRioNowCrawlingStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CyreRioNowCrawlingTupleSchemeFactory());
  }

  /**
   * ServiceType is a primitive, so 0 cannot mean absent; its presence is bit 0 of
   * __isset_bitfield. Assigning this public field directly leaves that bit unchanged, and the
   * writers will skip the value unless setServiceType or setServiceTypeIsSet(true) is also called.
   */
  public int ServiceType; // optional
  /**
   * For this and the other string fields, null means unset. Assigning a non-null value directly,
   * without a setter, already counts as set.
   */
  public String ContentID; // optional
  public String ServiceUserID; // optional
  public String Thumbnail; // optional
  public String FileName; // optional
  public String ContentType; // optional
  public String Subject; // optional
  public String Link; // optional
  public String CreatedTime; // optional
  public String RegDate; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SERVICE_TYPE((short)1, "ServiceType"),
    CONTENT_ID((short)2, "ContentID"),
    SERVICE_USER_ID((short)3, "ServiceUserID"),
    THUMBNAIL((short)4, "Thumbnail"),
    FILE_NAME((short)5, "FileName"),
    CONTENT_TYPE((short)6, "ContentType"),
    SUBJECT((short)7, "Subject"),
    LINK((short)8, "Link"),
    CREATED_TIME((short)9, "CreatedTime"),
    REG_DATE((short)10, "RegDate");

    /**
     * Keys are the exact wire names, such as "ServiceType", so lookups through findByName are
     * case-sensitive. The static block below fills the map once from every constant.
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
      // Maps a wire id back to its constant. For example, id 3 gives SERVICE_USER_ID, and 0, 11 or
      // a negative id gives null.
      switch(fieldId) {
        case 1: // SERVICE_TYPE
          return SERVICE_TYPE;
        case 2: // CONTENT_ID
          return CONTENT_ID;
        case 3: // SERVICE_USER_ID
          return SERVICE_USER_ID;
        case 4: // THUMBNAIL
          return THUMBNAIL;
        case 5: // FILE_NAME
          return FILE_NAME;
        case 6: // CONTENT_TYPE
          return CONTENT_TYPE;
        case 7: // SUBJECT
          return SUBJECT;
        case 8: // LINK
          return LINK;
        case 9: // CREATED_TIME
          return CREATED_TIME;
        case 10: // REG_DATE
          return REG_DATE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, except that an unknown id such as 11 throws
      // IllegalArgumentException instead of returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Both values are fixed per constant: the id matches the descriptor ids above, and the name is
     * the wire name used as the key in byName.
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
  private static final int __SERVICETYPE_ISSET_ID = 0;
  /**
   * Only bit 0 is in use, and it marks ServiceType as set. The string fields need no bit because
   * null already encodes their absence. A zero byte means every field is unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SERVICE_TYPE,_Fields.CONTENT_ID,_Fields.SERVICE_USER_ID,_Fields.THUMBNAIL,_Fields.FILE_NAME,_Fields.CONTENT_TYPE,_Fields.SUBJECT,_Fields.LINK,_Fields.CREATED_TIME,_Fields.REG_DATE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Every one of the ten entries is OPTIONAL and carries the same wire type as its descriptor.
    // The EnumMap keeps entries in id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SERVICE_TYPE, new FieldMetaData("ServiceType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CONTENT_ID, new FieldMetaData("ContentID", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SERVICE_USER_ID, new FieldMetaData("ServiceUserID", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL, new FieldMetaData("Thumbnail", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FILE_NAME, new FieldMetaData("FileName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("ContentType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SUBJECT, new FieldMetaData("Subject", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LINK, new FieldMetaData("Link", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("CreatedTime", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REG_DATE, new FieldMetaData("RegDate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    // Callers receive a read-only view, and the same map is registered with FieldMetaData under
    // this class so library code can look up the field layout by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CyreRioNowCrawling.class, metaDataMap);
  }

  /**
   * Starts with every field unset: the bitfield is 0 and all strings are null.
   */
  public CyreRioNowCrawling() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CyreRioNowCrawling(CyreRioNowCrawling other) {
    // The bitfield is copied first so that ServiceType's presence carries over together with its
    // value. The int is copied unconditionally, which also carries over a value left behind by
    // unsetServiceType. Strings are immutable, so sharing the references gives a full copy.
    __isset_bitfield = other.__isset_bitfield;
    this.ServiceType = other.ServiceType;
    if (other.isSetContentID()) {
      this.ContentID = other.ContentID;
    }
    if (other.isSetServiceUserID()) {
      this.ServiceUserID = other.ServiceUserID;
    }
    if (other.isSetThumbnail()) {
      this.Thumbnail = other.Thumbnail;
    }
    if (other.isSetFileName()) {
      this.FileName = other.FileName;
    }
    if (other.isSetContentType()) {
      this.ContentType = other.ContentType;
    }
    if (other.isSetSubject()) {
      this.Subject = other.Subject;
    }
    if (other.isSetLink()) {
      this.Link = other.Link;
    }
    if (other.isSetCreatedTime()) {
      this.CreatedTime = other.CreatedTime;
    }
    if (other.isSetRegDate()) {
      this.RegDate = other.RegDate;
    }
  }

  public CyreRioNowCrawling deepCopy() {
    // Returns an independent copy through the copy constructor; changing either struct afterwards
    // does not affect the other.
    return new CyreRioNowCrawling(this);
  }

  @Override
  public void clear() {
    // Clearing the bit and zeroing the value together means that after clear() every isSet method
    // returns false and getServiceType returns 0.
    setServiceTypeIsSet(false);
    this.ServiceType = 0;
    this.ContentID = null;
    this.ServiceUserID = null;
    this.Thumbnail = null;
    this.FileName = null;
    this.ContentType = null;
    this.Subject = null;
    this.Link = null;
    this.CreatedTime = null;
    this.RegDate = null;
  }

  public int getServiceType() {
    return this.ServiceType;
  }

  public CyreRioNowCrawling setServiceType(int ServiceType) {
    // Stores the value and raises bit 0; it returns this so calls can be chained, for example new
    // CyreRioNowCrawling().setServiceType(2).setSubject("s").
    this.ServiceType = ServiceType;
    setServiceTypeIsSet(true);
    return this;
  }

  public void unsetServiceType() {
    // Only the presence bit is cleared, and the stored int stays. After setServiceType(5) and then
    // unsetServiceType(), getServiceType() still returns 5, but isSetServiceType() is false and
    // both writers leave the value out.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SERVICETYPE_ISSET_ID);
  }

  /** Returns true if field ServiceType is set (has been assigned a value) and false otherwise */
  public boolean isSetServiceType() {
    return EncodingUtils.testBit(__isset_bitfield, __SERVICETYPE_ISSET_ID);
  }

  public void setServiceTypeIsSet(boolean value) {
    // Sets or clears bit 0 through EncodingUtils without touching the stored int; the readers call
    // it with true right after assigning a decoded value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SERVICETYPE_ISSET_ID, value);
  }

  public String getContentID() {
    return this.ContentID;
  }

  public CyreRioNowCrawling setContentID(String ContentID) {
    // Passing null here is the same as calling unsetContentID, because presence is decided only by
    // whether the value is non-null.
    this.ContentID = ContentID;
    return this;
  }

  public void unsetContentID() {
    this.ContentID = null;
  }

  /** Returns true if field ContentID is set (has been assigned a value) and false otherwise */
  public boolean isSetContentID() {
    return this.ContentID != null;
  }

  /**
   * Only false has an effect, which is to null the value. Calling it with true does nothing, so a
   * null ContentID stays unset. The readers call it with true only after they have assigned a
   * non-null decoded string.
   */
  public void setContentIDIsSet(boolean value) {
    if (!value) {
      this.ContentID = null;
    }
  }

  public String getServiceUserID() {
    return this.ServiceUserID;
  }

  /**
   * Same rule as ContentID: a null argument unsets the field.
   */
  public CyreRioNowCrawling setServiceUserID(String ServiceUserID) {
    this.ServiceUserID = ServiceUserID;
    return this;
  }

  public void unsetServiceUserID() {
    this.ServiceUserID = null;
  }

  /** Returns true if field ServiceUserID is set (has been assigned a value) and false otherwise */
  public boolean isSetServiceUserID() {
    return this.ServiceUserID != null;
  }

  /**
   * Only false changes anything; true leaves the field as it is.
   */
  public void setServiceUserIDIsSet(boolean value) {
    if (!value) {
      this.ServiceUserID = null;
    }
  }

  public String getThumbnail() {
    return this.Thumbnail;
  }

  /**
   * A null argument unsets Thumbnail; any non-null string, including an empty one, counts as set.
   */
  public CyreRioNowCrawling setThumbnail(String Thumbnail) {
    this.Thumbnail = Thumbnail;
    return this;
  }

  public void unsetThumbnail() {
    this.Thumbnail = null;
  }

  /** Returns true if field Thumbnail is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnail() {
    return this.Thumbnail != null;
  }

  public void setThumbnailIsSet(boolean value) {
    if (!value) {
      this.Thumbnail = null;
    }
  }

  public String getFileName() {
    return this.FileName;
  }

  /**
   * A null argument unsets FileName; an empty string still counts as set and is written.
   */
  public CyreRioNowCrawling setFileName(String FileName) {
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

  public String getContentType() {
    return this.ContentType;
  }

  /**
   * A null argument unsets ContentType.
   */
  public CyreRioNowCrawling setContentType(String ContentType) {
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

  public void setContentTypeIsSet(boolean value) {
    if (!value) {
      this.ContentType = null;
    }
  }

  public String getSubject() {
    return this.Subject;
  }

  /**
   * A null argument unsets Subject.
   */
  public CyreRioNowCrawling setSubject(String Subject) {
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

  public String getLink() {
    return this.Link;
  }

  /**
   * A null argument unsets Link.
   */
  public CyreRioNowCrawling setLink(String Link) {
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

  public String getCreatedTime() {
    return this.CreatedTime;
  }

  /**
   * A null argument unsets CreatedTime; the value is stored as the string given, with no parsing
   * or check on its format.
   */
  public CyreRioNowCrawling setCreatedTime(String CreatedTime) {
    this.CreatedTime = CreatedTime;
    return this;
  }

  public void unsetCreatedTime() {
    this.CreatedTime = null;
  }

  /** Returns true if field CreatedTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCreatedTime() {
    return this.CreatedTime != null;
  }

  public void setCreatedTimeIsSet(boolean value) {
    if (!value) {
      this.CreatedTime = null;
    }
  }

  public String getRegDate() {
    return this.RegDate;
  }

  /**
   * A null argument unsets RegDate; as with CreatedTime, the string is stored without any check on
   * its format.
   */
  public CyreRioNowCrawling setRegDate(String RegDate) {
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

  public void setFieldValue(_Fields field, Object value) {
    // Gives generic access keyed by _Fields. A null value unsets the field. Otherwise the value is
    // cast to the field's type: SERVICE_TYPE needs an Integer, which is unboxed, and every other
    // field needs a String. A value of another type throws ClassCastException.
    switch (field) {
    case SERVICE_TYPE:
      if (value == null) {
        unsetServiceType();
      } else {
        setServiceType((Integer)value);
      }
      break;

    case CONTENT_ID:
      if (value == null) {
        unsetContentID();
      } else {
        setContentID((String)value);
      }
      break;

    case SERVICE_USER_ID:
      if (value == null) {
        unsetServiceUserID();
      } else {
        setServiceUserID((String)value);
      }
      break;

    case THUMBNAIL:
      if (value == null) {
        unsetThumbnail();
      } else {
        setThumbnail((String)value);
      }
      break;

    case FILE_NAME:
      if (value == null) {
        unsetFileName();
      } else {
        setFileName((String)value);
      }
      break;

    case CONTENT_TYPE:
      if (value == null) {
        unsetContentType();
      } else {
        setContentType((String)value);
      }
      break;

    case SUBJECT:
      if (value == null) {
        unsetSubject();
      } else {
        setSubject((String)value);
      }
      break;

    case LINK:
      if (value == null) {
        unsetLink();
      } else {
        setLink((String)value);
      }
      break;

    case CREATED_TIME:
      if (value == null) {
        unsetCreatedTime();
      } else {
        setCreatedTime((String)value);
      }
      break;

    case REG_DATE:
      if (value == null) {
        unsetRegDate();
      } else {
        setRegDate((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Returns the stored value whether or not it is set. SERVICE_TYPE is boxed, so an unset
    // ServiceType still comes back as 0 or a stale int, while an unset string comes back as null.
    // Call isSet to tell these cases apart.
    switch (field) {
    case SERVICE_TYPE:
      return Integer.valueOf(getServiceType());

    case CONTENT_ID:
      return getContentID();

    case SERVICE_USER_ID:
      return getServiceUserID();

    case THUMBNAIL:
      return getThumbnail();

    case FILE_NAME:
      return getFileName();

    case CONTENT_TYPE:
      return getContentType();

    case SUBJECT:
      return getSubject();

    case LINK:
      return getLink();

    case CREATED_TIME:
      return getCreatedTime();

    case REG_DATE:
      return getRegDate();

    }
    // Reached only if a constant has no case above; every current constant returns before this
    // point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly here, before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SERVICE_TYPE:
      return isSetServiceType();
    case CONTENT_ID:
      return isSetContentID();
    case SERVICE_USER_ID:
      return isSetServiceUserID();
    case THUMBNAIL:
      return isSetThumbnail();
    case FILE_NAME:
      return isSetFileName();
    case CONTENT_TYPE:
      return isSetContentType();
    case SUBJECT:
      return isSetSubject();
    case LINK:
      return isSetLink();
    case CREATED_TIME:
      return isSetCreatedTime();
    case REG_DATE:
      return isSetRegDate();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only instances of this type can compare equal; any other object, or null, gives false.
    if (that instanceof CyreRioNowCrawling)
      return this.equals((CyreRioNowCrawling)that);
    return false;
  }

  public boolean equals(CyreRioNowCrawling that) {
    if (that == null)
      return false;

    // The same three-step rule applies to each field in turn. If both sides are unset, the field
    // matches. If only one side is set, the result is false. If both are set, the values are
    // compared. For example, two structs whose ServiceType is unset but holds 7 and 0 are still
    // equal.
    boolean this_present_ServiceType = true && this.isSetServiceType();
    boolean that_present_ServiceType = true && that.isSetServiceType();
    if (this_present_ServiceType || that_present_ServiceType) {
      if (!(this_present_ServiceType && that_present_ServiceType))
        return false;
      if (this.ServiceType != that.ServiceType)
        return false;
    }

    boolean this_present_ContentID = true && this.isSetContentID();
    boolean that_present_ContentID = true && that.isSetContentID();
    if (this_present_ContentID || that_present_ContentID) {
      if (!(this_present_ContentID && that_present_ContentID))
        return false;
      // ContentID cannot be null here, because it was found to be set on both sides just above.
      if (!this.ContentID.equals(that.ContentID))
        return false;
    }

    boolean this_present_ServiceUserID = true && this.isSetServiceUserID();
    boolean that_present_ServiceUserID = true && that.isSetServiceUserID();
    if (this_present_ServiceUserID || that_present_ServiceUserID) {
      if (!(this_present_ServiceUserID && that_present_ServiceUserID))
        return false;
      if (!this.ServiceUserID.equals(that.ServiceUserID))
        return false;
    }

    boolean this_present_Thumbnail = true && this.isSetThumbnail();
    boolean that_present_Thumbnail = true && that.isSetThumbnail();
    if (this_present_Thumbnail || that_present_Thumbnail) {
      if (!(this_present_Thumbnail && that_present_Thumbnail))
        return false;
      if (!this.Thumbnail.equals(that.Thumbnail))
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

    boolean this_present_ContentType = true && this.isSetContentType();
    boolean that_present_ContentType = true && that.isSetContentType();
    if (this_present_ContentType || that_present_ContentType) {
      if (!(this_present_ContentType && that_present_ContentType))
        return false;
      if (!this.ContentType.equals(that.ContentType))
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

    boolean this_present_Link = true && this.isSetLink();
    boolean that_present_Link = true && that.isSetLink();
    if (this_present_Link || that_present_Link) {
      if (!(this_present_Link && that_present_Link))
        return false;
      if (!this.Link.equals(that.Link))
        return false;
    }

    boolean this_present_CreatedTime = true && this.isSetCreatedTime();
    boolean that_present_CreatedTime = true && that.isSetCreatedTime();
    if (this_present_CreatedTime || that_present_CreatedTime) {
      if (!(this_present_CreatedTime && that_present_CreatedTime))
        return false;
      if (!this.CreatedTime.equals(that.CreatedTime))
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

    // Reached only when all ten fields matched under the presence rule.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, followed by its value only when the field
    // is set, and then hashes that list. Unset values are left out exactly as equals ignores them,
    // so equal structs always get equal hashes. An empty struct hashes a list of ten false values.
    List<Object> list = new ArrayList<Object>();

    boolean present_ServiceType = true && (isSetServiceType());
    list.add(present_ServiceType);
    if (present_ServiceType)
      list.add(ServiceType);

    boolean present_ContentID = true && (isSetContentID());
    list.add(present_ContentID);
    if (present_ContentID)
      list.add(ContentID);

    boolean present_ServiceUserID = true && (isSetServiceUserID());
    list.add(present_ServiceUserID);
    if (present_ServiceUserID)
      list.add(ServiceUserID);

    boolean present_Thumbnail = true && (isSetThumbnail());
    list.add(present_Thumbnail);
    if (present_Thumbnail)
      list.add(Thumbnail);

    boolean present_FileName = true && (isSetFileName());
    list.add(present_FileName);
    if (present_FileName)
      list.add(FileName);

    boolean present_ContentType = true && (isSetContentType());
    list.add(present_ContentType);
    if (present_ContentType)
      list.add(ContentType);

    boolean present_Subject = true && (isSetSubject());
    list.add(present_Subject);
    if (present_Subject)
      list.add(Subject);

    boolean present_Link = true && (isSetLink());
    list.add(present_Link);
    if (present_Link)
      list.add(Link);

    boolean present_CreatedTime = true && (isSetCreatedTime());
    list.add(present_CreatedTime);
    if (present_CreatedTime)
      list.add(CreatedTime);

    boolean present_RegDate = true && (isSetRegDate());
    list.add(present_RegDate);
    if (present_RegDate)
      list.add(RegDate);

    return list.hashCode();
  }

  @Override
  public int compareTo(CyreRioNowCrawling other) {
    // Instances of different runtime classes, such as subclasses, are ordered by class name before
    // any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are checked in id order, 1 to 10, and the first difference decides the result.
    // Presence is compared first, and since Boolean false sorts before true, an unset field orders
    // before a set one. For example, if this struct has no ServiceType and other has one, the
    // result is negative.
    lastComparison = Boolean.valueOf(isSetServiceType()).compareTo(other.isSetServiceType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServiceType()) {
      // Values are compared only when both sides are set, since the presence check above has
      // already returned on any mismatch.
      lastComparison = TBaseHelper.compareTo(this.ServiceType, other.ServiceType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContentID()).compareTo(other.isSetContentID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentID()) {
      lastComparison = TBaseHelper.compareTo(this.ContentID, other.ContentID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServiceUserID()).compareTo(other.isSetServiceUserID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServiceUserID()) {
      lastComparison = TBaseHelper.compareTo(this.ServiceUserID, other.ServiceUserID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnail()).compareTo(other.isSetThumbnail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnail()) {
      lastComparison = TBaseHelper.compareTo(this.Thumbnail, other.Thumbnail);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFileName()).compareTo(other.isSetFileName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFileName()) {
      lastComparison = TBaseHelper.compareTo(this.FileName, other.FileName);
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
    lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreatedTime()) {
      lastComparison = TBaseHelper.compareTo(this.CreatedTime, other.CreatedTime);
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
    // Zero means every field has the same presence and, where set, the same value, which agrees
    // with equals.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Delegates to _Fields.findByThriftId, so an unknown id gives null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The factory builds a new scheme object on each call, and decoding then fills this instance
    // in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Encodes through whichever of the two schemes matches the protocol; the standard scheme tags
    // fields, and the tuple scheme sends a mask and values in fixed order.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields, in id order, with ", " between them. For example, with ContentID "x"
    // and Link "y" set, the result is "CyreRioNowCrawling(ContentID:x, Link:y)", and an empty
    // struct gives "CyreRioNowCrawling()".
    StringBuilder sb = new StringBuilder("CyreRioNowCrawling(");
    boolean first = true;

    // ServiceType is checked first, so it never needs a leading separator; the flag first records
    // whether any field has been appended yet.
    if (isSetServiceType()) {
      sb.append("ServiceType:");
      sb.append(this.ServiceType);
      first = false;
    }
    if (isSetContentID()) {
      if (!first) sb.append(", ");
      sb.append("ContentID:");
      if (this.ContentID == null) {
        sb.append("null");
      } else {
        sb.append(this.ContentID);
      }
      first = false;
    }
    if (isSetServiceUserID()) {
      if (!first) sb.append(", ");
      sb.append("ServiceUserID:");
      if (this.ServiceUserID == null) {
        sb.append("null");
      } else {
        sb.append(this.ServiceUserID);
      }
      first = false;
    }
    if (isSetThumbnail()) {
      if (!first) sb.append(", ");
      sb.append("Thumbnail:");
      if (this.Thumbnail == null) {
        sb.append("null");
      } else {
        sb.append(this.Thumbnail);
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
    if (isSetCreatedTime()) {
      if (!first) sb.append(", ");
      sb.append("CreatedTime:");
      if (this.CreatedTime == null) {
        sb.append("null");
      } else {
        sb.append(this.CreatedTime);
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
    }
    // The closing parenthesis is appended even when no field was set.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no required fields to check, so any combination of set and unset fields passes. Both
   * standard read and write call it, and the tuple scheme does not.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the compact-protocol encoding of this struct into the object
      // stream in place of the default field-by-field form.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Only the message of the TException is kept in the IOException.
      throw new IOException(te.getMessage());
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // field initializers do not run on deserialization
      __isset_bitfield = 0;
      // Decodes into this instance, which starts with all strings null and the bitfield cleared
      // just above, so fields that are absent from the stream end up unset.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private static class CyreRioNowCrawlingStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme object on every call; the scheme holds no state between calls.
     */
    public CyreRioNowCrawlingStandardScheme getScheme() {
      return new CyreRioNowCrawlingStandardScheme();
    }
  }

  private static class CyreRioNowCrawlingStandardScheme extends StandardScheme<CyreRioNowCrawling> {

    /**
     * Reads field headers until a STOP marker. Each header is matched by id and expected wire
     * type. An unknown id, or a known id carrying the wrong type, is skipped with
     * TProtocolUtil.skip so the rest of the struct still parses. Fields may arrive in any order,
     * and a repeated id overwrites the earlier value. Fields that are missing from the input leave
     * whatever value the struct already held.
     */
    public void read(TProtocol iprot, CyreRioNowCrawling struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SERVICE_TYPE
            if (schemeField.type == TType.I32) {
              struct.ServiceType = iprot.readI32();
              struct.setServiceTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONTENT_ID
            if (schemeField.type == TType.STRING) {
              struct.ContentID = iprot.readString();
              struct.setContentIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SERVICE_USER_ID
            if (schemeField.type == TType.STRING) {
              struct.ServiceUserID = iprot.readString();
              struct.setServiceUserIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // THUMBNAIL
            if (schemeField.type == TType.STRING) {
              struct.Thumbnail = iprot.readString();
              struct.setThumbnailIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // FILE_NAME
            if (schemeField.type == TType.STRING) {
              struct.FileName = iprot.readString();
              struct.setFileNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CONTENT_TYPE
            if (schemeField.type == TType.STRING) {
              struct.ContentType = iprot.readString();
              struct.setContentTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SUBJECT
            if (schemeField.type == TType.STRING) {
              struct.Subject = iprot.readString();
              struct.setSubjectIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // LINK
            if (schemeField.type == TType.STRING) {
              struct.Link = iprot.readString();
              struct.setLinkIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CREATED_TIME
            if (schemeField.type == TType.STRING) {
              struct.CreatedTime = iprot.readString();
              struct.setCreatedTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // REG_DATE
            if (schemeField.type == TType.STRING) {
              struct.RegDate = iprot.readString();
              struct.setRegDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Must follow every field, including skipped ones, so the protocol's per-field framing
        // stays balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for sanity
      struct.validate();
    }

    public void write(TProtocol oprot, CyreRioNowCrawling struct) throws TException {
      // Runs validate first, then writes each set field in id order with its descriptor; unset
      // fields produce nothing on the wire.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetServiceType()) {
        oprot.writeFieldBegin(SERVICE_TYPE_FIELD_DESC);
        oprot.writeI32(struct.ServiceType);
        oprot.writeFieldEnd();
      }
      // For strings, a non-null value and isSet mean the same thing, so the inner check does not
      // change which fields are written.
      if (struct.ContentID != null) {
        if (struct.isSetContentID()) {
          oprot.writeFieldBegin(CONTENT_ID_FIELD_DESC);
          oprot.writeString(struct.ContentID);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ServiceUserID != null) {
        if (struct.isSetServiceUserID()) {
          oprot.writeFieldBegin(SERVICE_USER_ID_FIELD_DESC);
          oprot.writeString(struct.ServiceUserID);
          oprot.writeFieldEnd();
        }
      }
      if (struct.Thumbnail != null) {
        if (struct.isSetThumbnail()) {
          oprot.writeFieldBegin(THUMBNAIL_FIELD_DESC);
          oprot.writeString(struct.Thumbnail);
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
      if (struct.ContentType != null) {
        if (struct.isSetContentType()) {
          oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
          oprot.writeString(struct.ContentType);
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
      if (struct.Link != null) {
        if (struct.isSetLink()) {
          oprot.writeFieldBegin(LINK_FIELD_DESC);
          oprot.writeString(struct.Link);
          oprot.writeFieldEnd();
        }
      }
      if (struct.CreatedTime != null) {
        if (struct.isSetCreatedTime()) {
          oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
          oprot.writeString(struct.CreatedTime);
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
      // The STOP marker is what ends the reader's loop; without it a reader would try to decode
      // the next bytes as another field header.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CyreRioNowCrawlingTupleSchemeFactory implements SchemeFactory {
    public CyreRioNowCrawlingTupleScheme getScheme() {
      return new CyreRioNowCrawlingTupleScheme();
    }
  }

  /**
   * Writes no struct name or field headers, only a presence mask and then the values. Both sides
   * must therefore agree on field count, order and types, because unknown or retyped fields cannot
   * be skipped.
   */
  private static class CyreRioNowCrawlingTupleScheme extends TupleScheme<CyreRioNowCrawling> {

    @Override
    public void write(TProtocol prot, CyreRioNowCrawling struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i + 1 is present. For example, with ServiceType and
      // Subject set, bits 0 and 6 are raised, and the output is the mask followed by one int and
      // then one string.
      BitSet optionals = new BitSet();
      if (struct.isSetServiceType()) {
        optionals.set(0);
      }
      if (struct.isSetContentID()) {
        optionals.set(1);
      }
      if (struct.isSetServiceUserID()) {
        optionals.set(2);
      }
      if (struct.isSetThumbnail()) {
        optionals.set(3);
      }
      if (struct.isSetFileName()) {
        optionals.set(4);
      }
      if (struct.isSetContentType()) {
        optionals.set(5);
      }
      if (struct.isSetSubject()) {
        optionals.set(6);
      }
      if (struct.isSetLink()) {
        optionals.set(7);
      }
      if (struct.isSetCreatedTime()) {
        optionals.set(8);
      }
      if (struct.isSetRegDate()) {
        optionals.set(9);
      }
      // The width of 10 must equal the width passed to readBitSet on the reading side.
      oprot.writeBitSet(optionals, 10);
      // Values follow in the same order as the mask bits, and the reader depends on that order to
      // assign each value to the right field.
      if (struct.isSetServiceType()) {
        oprot.writeI32(struct.ServiceType);
      }
      if (struct.isSetContentID()) {
        oprot.writeString(struct.ContentID);
      }
      if (struct.isSetServiceUserID()) {
        oprot.writeString(struct.ServiceUserID);
      }
      if (struct.isSetThumbnail()) {
        oprot.writeString(struct.Thumbnail);
      }
      if (struct.isSetFileName()) {
        oprot.writeString(struct.FileName);
      }
      if (struct.isSetContentType()) {
        oprot.writeString(struct.ContentType);
      }
      if (struct.isSetSubject()) {
        oprot.writeString(struct.Subject);
      }
      if (struct.isSetLink()) {
        oprot.writeString(struct.Link);
      }
      if (struct.isSetCreatedTime()) {
        oprot.writeString(struct.CreatedTime);
      }
      if (struct.isSetRegDate()) {
        oprot.writeString(struct.RegDate);
      }
    }

    @Override
    public void read(TProtocol prot, CyreRioNowCrawling struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask written by the tuple write. Each raised bit pulls one value in id order;
      // fields whose bit is clear keep whatever the struct already held.
      BitSet incoming = iprot.readBitSet(10);
      if (incoming.get(0)) {
        struct.ServiceType = iprot.readI32();
        struct.setServiceTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.ContentID = iprot.readString();
        struct.setContentIDIsSet(true);
      }
      if (incoming.get(2)) {
        struct.ServiceUserID = iprot.readString();
        struct.setServiceUserIDIsSet(true);
      }
      if (incoming.get(3)) {
        struct.Thumbnail = iprot.readString();
        struct.setThumbnailIsSet(true);
      }
      if (incoming.get(4)) {
        struct.FileName = iprot.readString();
        struct.setFileNameIsSet(true);
      }
      if (incoming.get(5)) {
        struct.ContentType = iprot.readString();
        struct.setContentTypeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.Subject = iprot.readString();
        struct.setSubjectIsSet(true);
      }
      if (incoming.get(7)) {
        struct.Link = iprot.readString();
        struct.setLinkIsSet(true);
      }
      if (incoming.get(8)) {
        struct.CreatedTime = iprot.readString();
        struct.setCreatedTimeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.RegDate = iprot.readString();
        struct.setRegDateIsSet(true);
      }
    }
  }

}
