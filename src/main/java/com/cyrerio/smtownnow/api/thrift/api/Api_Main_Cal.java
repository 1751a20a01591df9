/*
 * Defines a Thrift struct with a required Artist field (id 1) and an optional int field (id 3)
 * whose presence is tracked by a bit rather than by null. Two encodings are registered: a
 * field-tagged standard scheme and a compact tuple scheme, and read and write pick one by the
 * protocol's scheme class. Both encodings validate before writing and after reading, so a struct
 * without mCommon is never sent or accepted. Java serialization is routed through the compact
 * protocol, so it produces the same bytes as a Thrift compact write.
 */
package com.cyrerio.smtownnow.api.thrift.api;

import com.cyrerio.smtownnow.api.thrift.model.Artist;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class Api_Main_Cal implements TBase<Api_Main_Cal, Api_Main_Cal._Fields>, Serializable, Cloneable, Comparable<Api_Main_Cal> {
	private static final TStruct STRUCT_DESC = new TStruct("Api_Main_Cal");

	private static final TField M_COMMON_FIELD_DESC = new TField("mCommon",
			TType.STRUCT, (short) 1);
	private static final TField M_POSTING_IDX_FIELD_DESC = new TField(
			"mPostingIdx", TType.I32, (short) 3);

	/**
	 * Keyed by the scheme class reported by the protocol; a TTupleProtocol selects the tuple entry
	 * and other protocols select the standard one.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new Api_Main_CalStandardSchemeFactory());
		schemes.put(TupleScheme.class, new Api_Main_CalTupleSchemeFactory());
	}

	public Artist mCommon;
	public int mPostingIdx;

	public enum _Fields implements TFieldIdEnum {
		M_COMMON((short) 1, "mCommon"), M_POSTING_IDX((short) 3, "mPostingIdx");

		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Ids 1 and 3 are the only known ids; any other id, including 2, yields null so readers
		 * can skip unknown fields.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return M_COMMON;
			case 3:
				return M_POSTING_IDX;
			default:
				return null;
			}
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			return fields;
		}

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

	/**
	 * Bit index inside __isset_bitfield that records whether mPostingIdx was assigned; mCommon
	 * needs no bit because null means unset.
	 */
	private static final int __MPOSTINGIDX_ISSET_ID = 0;
	private byte __isset_bitfield = 0;
	/**
	 * Lists the fields that the tuple scheme encodes through its presence bitset.
	 */
	private static final _Fields optionals[] = { _Fields.M_POSTING_IDX };
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.M_COMMON, new FieldMetaData("mCommon",
				TFieldRequirementType.REQUIRED, new StructMetaData(
						TType.STRUCT, Artist.class)));
		tmpMap.put(_Fields.M_POSTING_IDX, new FieldMetaData("mPostingIdx",
				TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
						TType.I32)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(Api_Main_Cal.class, metaDataMap);
	}

	public Api_Main_Cal() {
		// The -1 default is stored without setting the isset bit, so a new struct reports
		// mPostingIdx as unset and the standard and tuple writers both omit it.
		this.mPostingIdx = -1;

	}

	public Api_Main_Cal(Artist mCommon) {
		this();
		this.mCommon = mCommon;
	}

	public Api_Main_Cal(Api_Main_Cal other) {
		// Copying the bitfield carries over whether mPostingIdx was set, not just its value.
		__isset_bitfield = other.__isset_bitfield;
		if (other.isSetMCommon()) {
			// Builds a separate Artist from the other struct's Artist rather than sharing the
			// reference.
			this.mCommon = new Artist(other.mCommon);
		}
		this.mPostingIdx = other.mPostingIdx;
	}

	public Api_Main_Cal deepCopy() {
		return new Api_Main_Cal(this);
	}

	@Override
	public void clear() {
		// Resets the value to -1 but leaves the isset bit as it was.
		this.mCommon = null;
		this.mPostingIdx = -1;

	}

	public Artist getMCommon() {
		return this.mCommon;
	}

	public Api_Main_Cal setMCommon(Artist mCommon) {
		this.mCommon = mCommon;
		return this;
	}

	public void unsetMCommon() {
		this.mCommon = null;
	}

	/** Returns true if field mCommon is set (has been assigned a value) and false otherwise */
	public boolean isSetMCommon() {
		return this.mCommon != null;
	}

	/**
	 * Passing true does nothing, since mCommon counts as set only when it holds a non-null Artist.
	 */
	public void setMCommonIsSet(boolean value) {
		if (!value) {
			this.mCommon = null;
		}
	}

	public int getMPostingIdx() {
		return this.mPostingIdx;
	}

	public Api_Main_Cal setMPostingIdx(int mPostingIdx) {
		this.mPostingIdx = mPostingIdx;
		// Any assignment through this setter marks the field present, even when the value passed
		// is -1.
		setMPostingIdxIsSet(true);
		return this;
	}

	public void unsetMPostingIdx() {
		// Clears only the presence bit; the stored number is kept and getMPostingIdx still returns
		// it.
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield,
				__MPOSTINGIDX_ISSET_ID);
	}

	/** Returns true if field mPostingIdx is set (has been assigned a value) and false otherwise */
	public boolean isSetMPostingIdx() {
		return EncodingUtils.testBit(__isset_bitfield, __MPOSTINGIDX_ISSET_ID);
	}

	public void setMPostingIdxIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield,
				__MPOSTINGIDX_ISSET_ID, value);
	}

	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case M_COMMON:
			if (value == null) {
				unsetMCommon();
			} else {
				setMCommon((Artist) value);
			}
			break;

		case M_POSTING_IDX:
			if (value == null) {
				unsetMPostingIdx();
			} else {
				// A value that is not an Integer fails the cast with ClassCastException.
				setMPostingIdx((Integer) value);
			}
			break;

		}
	}

	public Object getFieldValue(_Fields field) {
		switch (field) {
		case M_COMMON:
			return getMCommon();

		case M_POSTING_IDX:
			// Returns the stored number even when the field is unset, so callers must check isSet
			// to tell -1 or a stale value from a real one.
			return Integer.valueOf(getMPostingIdx());

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	public boolean isSet(_Fields field) {
		// A null field is rejected with IllegalArgumentException before the switch.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case M_COMMON:
			return isSetMCommon();
		case M_POSTING_IDX:
			return isSetMPostingIdx();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof Api_Main_Cal)
			return this.equals((Api_Main_Cal) that);
		return false;
	}

	public boolean equals(Api_Main_Cal that) {
		if (that == null)
			return false;

		// A field counts only when present on both sides; an unset mPostingIdx matches another
		// unset one whatever numbers they hold.
		boolean this_present_mCommon = true && this.isSetMCommon();
		boolean that_present_mCommon = true && that.isSetMCommon();
		if (this_present_mCommon || that_present_mCommon) {
			if (!(this_present_mCommon && that_present_mCommon))
				return false;
			if (!this.mCommon.equals(that.mCommon))
				return false;
		}

		boolean this_present_mPostingIdx = true && this.isSetMPostingIdx();
		boolean that_present_mPostingIdx = true && that.isSetMPostingIdx();
		if (this_present_mPostingIdx || that_present_mPostingIdx) {
			if (!(this_present_mPostingIdx && that_present_mPostingIdx))
				return false;
			if (this.mPostingIdx != that.mPostingIdx)
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Presence flags go into the list before each value, and unset values are left out, so two
		// structs that equals treats as equal hash alike.
		List<Object> list = new ArrayList<Object>();

		boolean present_mCommon = true && (isSetMCommon());
		list.add(present_mCommon);
		if (present_mCommon)
			list.add(mCommon);

		boolean present_mPostingIdx = true && (isSetMPostingIdx());
		list.add(present_mPostingIdx);
		if (present_mPostingIdx)
			list.add(mPostingIdx);

		return list.hashCode();
	}

	@Override
	public int compareTo(Api_Main_Cal other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Boolean ordering puts false first, so a struct without mCommon sorts before one that has
		// it; the same applies to mPostingIdx below.
		lastComparison = Boolean.valueOf(isSetMCommon()).compareTo(other.isSetMCommon());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMCommon()) {
			lastComparison = TBaseHelper.compareTo(this.mCommon, other.mCommon);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMPostingIdx()).compareTo(other.isSetMPostingIdx());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMPostingIdx()) {
			lastComparison = TBaseHelper.compareTo(this.mPostingIdx, other.mPostingIdx);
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
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Api_Main_Cal(");
		boolean first = true;

		sb.append("mCommon:");
		if (this.mCommon == null) {
			sb.append("null");
		} else {
			sb.append(this.mCommon);
		}
		first = false;
		if (isSetMPostingIdx()) {
			// The first flag is already false here, so the separator is always written when
			// mPostingIdx is shown; an unset mPostingIdx is left out entirely.
			if (!first) sb.append(", ");
			sb.append("mPostingIdx:");
			sb.append(this.mPostingIdx);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
		// check for required fields
		if (mCommon == null) {
			throw new TProtocolException("Required field 'mCommon' was not present! Struct: " + toString());
		}
		// check for sub-struct validity
		if (mCommon != null) {
			mCommon.validate();
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			// Writes the struct as compact protocol bytes straight into the object stream; a
			// TException surfaces as an IOException carrying only its message.
			write(new TCompactProtocol(
					new TIOStreamTransport(out)));
		}
		catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			// it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
			__isset_bitfield = 0;
			read(new TCompactProtocol(
					new TIOStreamTransport(in)));
		}
		catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	private static class Api_Main_CalStandardSchemeFactory implements SchemeFactory {
		public Api_Main_CalStandardScheme getScheme() {
			return new Api_Main_CalStandardScheme();
		}
	}

	private static class Api_Main_CalStandardScheme extends StandardScheme<Api_Main_Cal> {
		/**
		 * Fields may arrive in any order; each one is dispatched by id and type, and a matching id
		 * with the wrong wire type is skipped rather than rejected.
		 */
		public void read(TProtocol iprot, Api_Main_Cal struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == TType.STRUCT) {
						// A fresh Artist is created for each occurrence, so if field 1 appears
						// twice the later one replaces the earlier.
						struct.mCommon = new Artist();
						struct.mCommon.read(iprot);
						struct.setMCommonIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == TType.I32) {
						struct.mPostingIdx = iprot.readI32();
						struct.setMPostingIdxIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					// Unknown ids are consumed with TProtocolUtil.skip so the reader stays aligned
					// on the next field header.
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Validation happens only after the whole struct is consumed, so a missing mCommon is
			// reported once the stop marker has been read.
			struct.validate();
		}

		public void write(TProtocol oprot, Api_Main_Cal struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// mCommon is written only when non-null, and validate above has already required that.
			if (struct.mCommon != null) {
				oprot.writeFieldBegin(M_COMMON_FIELD_DESC);
				struct.mCommon.write(oprot);
				oprot.writeFieldEnd();
			}
			// The optional field is written only when its isset bit is on; e.g. after
			// setMPostingIdx(5) the id 3 header is followed by 5, while a fresh struct omits it.
			if (struct.isSetMPostingIdx()) {
				oprot.writeFieldBegin(M_POSTING_IDX_FIELD_DESC);
				oprot.writeI32(struct.mPostingIdx);
				oprot.writeFieldEnd();
			}
			// The stop marker ends the field list and is what the reader's loop waits for.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class Api_Main_CalTupleSchemeFactory implements SchemeFactory {
		public Api_Main_CalTupleScheme getScheme() {
			return new Api_Main_CalTupleScheme();
		}
	}

	private static class Api_Main_CalTupleScheme extends TupleScheme<Api_Main_Cal> {

		@Override
		public void write(TProtocol prot, Api_Main_Cal struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// The tuple form has no field headers: mCommon comes first without any presence
			// marker, so writer and reader both expect it to be present.
			struct.mCommon.write(oprot);
			BitSet optionals = new BitSet();
			if (struct.isSetMPostingIdx()) {
				optionals.set(0);
			}
			// One bit is written; with mPostingIdx set, bit 0 is on and the reader then expects
			// exactly one I32 after it.
			oprot.writeBitSet(optionals, 1);
			if (struct.isSetMPostingIdx()) {
				oprot.writeI32(struct.mPostingIdx);
			}
		}

		@Override
		public void read(TProtocol prot, Api_Main_Cal struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Reading mirrors the writer's order: Artist first, then the one-bit set, then the
			// optional I32.
			struct.mCommon = new Artist();
			struct.mCommon.read(iprot);
			struct.setMCommonIsSet(true);
			// Must request the same width, 1, as the writer, or the following bytes would be
			// misread.
			BitSet incoming = iprot.readBitSet(1);
			if (incoming.get(0)) {
				struct.mPostingIdx = iprot.readI32();
				struct.setMPostingIdxIsSet(true);
			}
		}
	}

}
