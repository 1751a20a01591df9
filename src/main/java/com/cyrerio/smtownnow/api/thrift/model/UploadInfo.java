/*
 * Defines a Thrift struct with no fields, so it carries no data and serves only as an empty
 * message. Reading goes through read(TProtocol), which uses the protocol's scheme class to pick a
 * factory from the static schemes map and delegates to the standard or tuple scheme. The standard
 * scheme skips every incoming field until STOP, and writes only an empty struct with a STOP
 * marker. The tuple scheme reads and writes nothing. Java serialization is routed through the same
 * read/write using the compact protocol, so all instances are interchangeable: they compare equal,
 * hash alike and order as zero.
 */
package com.cyrerio.smtownnow.api.thrift.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class UploadInfo implements TBase<UploadInfo, UploadInfo._Fields>, Serializable, Cloneable, Comparable<UploadInfo> {
  /**
   * Struct name written by the standard scheme's writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UploadInfo");
  /**
   * Keyed by the protocol's scheme class; read and write look up this map, and it is filled by the
   * static block at the end of the class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
/**
 * No constants, so every lookup by id or name comes back empty.
 */
;

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // The loop runs zero times because the enum has no constants, leaving byName empty.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        // With no declared fields, every id falls through here, so findByThriftIdOrThrow always
        // throws for any id.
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Wrapped while still empty, so the registered metadata map has no entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UploadInfo.class, metaDataMap);
  }

  public UploadInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UploadInfo(UploadInfo other) {
  }

  public UploadInfo deepCopy() {
    return new UploadInfo(this);
  }

  @Override
  public void clear() {
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been asigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UploadInfo)
      return this.equals((UploadInfo)that);
    return false;
  }

  public boolean equals(UploadInfo that) {
    if (that == null)
      return false;

    // Any non-null UploadInfo equals any other, since there are no fields to compare.
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // The hash of an empty list is always 1, consistent with every instance being equal.
    return list.hashCode();
  }

  @Override
  public int compareTo(UploadInfo other) {
    // A different runtime class is ordered by class name, and instances of the same class always
    // compare as 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Throws a NullPointerException if the protocol's scheme class was never registered in
    // schemes.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UploadInfo(");
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization emits the Thrift compact encoding, which here is just the struct's STOP
      // marker; a TException becomes an IOException carrying only its message.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Mirrors writeObject so a deserialized instance is rebuilt by the standard scheme's read.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private static class UploadInfoStandardSchemeFactory implements SchemeFactory {
    public UploadInfoStandardScheme getScheme() {
      return new UploadInfoStandardScheme();
    }
  }

  private static class UploadInfoStandardScheme extends StandardScheme<UploadInfo> {

    public void read(TProtocol iprot, UploadInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; the loop depends on the writer emitting it.
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          default:
            // Unknown field ids are skipped by type, so data from a writer with more fields still
            // parses.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after the whole struct is consumed; it does nothing here.
      struct.validate();
    }

    public void write(TProtocol oprot, UploadInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(UploadInfo.STRUCT_DESC);
      // Only the STOP marker is written, because the struct has no fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UploadInfoTupleSchemeFactory implements SchemeFactory {
    public UploadInfoTupleScheme getScheme() {
      return new UploadInfoTupleScheme();
    }
  }

  private static class UploadInfoTupleScheme extends TupleScheme<UploadInfo> {

    @Override
    public void write(TProtocol prot, UploadInfo struct) throws TException {
      // The cast fails if a non-tuple protocol reaches this scheme; nothing is written afterwards.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }

    @Override
    public void read(TProtocol prot, UploadInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }
  }

  static {
    // Runs after metaDataMap's block; the two factories cover the two scheme classes that read and
    // write can look up.
    schemes.put(StandardScheme.class, new UploadInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UploadInfoTupleSchemeFactory());
  }

}
