/*
 * Base for one typed database column value, tracking nullness, query-building flags, an SQL string
 * and transient column metadata. Its read and write bypass the stream wrapper and move only the
 * null flag. Each subclass follows that flag with its own value when not null.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;

public abstract class JMDBTableColumn extends JMStructure {
	/**
	 * Starts true, so a column built without a value stays null until a set call.
	 */
	public boolean mIsNull = true;
	/**
	 * Transient, so the owning row and column metadata stay out of Java serialization.
	 */
	public transient JMDBTableRow vRow = null;
	public transient String vColumnName = null;
	public transient boolean vIsNotNull = false;
	public transient boolean vIsPrimaryKey = false;
	public transient boolean vIsAutoIncrement = false;
	private boolean mFlag_Where = false;
	private boolean mFlag_Set = false;
	private boolean mFlag_OnDuplicateUpdate = true;
	private String mSQL = null;

	public boolean isNull() {
		return this.mIsNull;
	}

	public void setNull() {
		this.mIsNull = true;
	}

	/**
	 * The deprecated flag methods use the same two fields as getFlag_Where and getFlag_Set;
	 * clearing leaves the OnDuplicateUpdate flag unchanged.
	 */
	@Deprecated
	public void clearFlags() {
		this.mFlag_Set = false;
		this.mFlag_Where = false;
	}

	@Deprecated
	public boolean getSetFlag() {
		return this.mFlag_Set;
	}

	@Deprecated
	public void setSetFlag() {
		this.mFlag_Set = true;
	}

	@Deprecated
	public boolean getWhereFlag() {
		return this.mFlag_Where;
	}

	@Deprecated
	public void setWhereFlag() {
		this.mFlag_Where = true;
	}

	public boolean getFlag_Where() {
		return this.mFlag_Where;
	}

	public void setFlag_Where(boolean pFlag_Where) {
		this.mFlag_Where = pFlag_Where;
	}

	public boolean getFlag_Set() {
		return this.mFlag_Set;
	}

	public void setFlag_Set(boolean pFlat_Set) {
		this.mFlag_Set = pFlat_Set;
	}

	public boolean getFlag_OnDuplicateUpdate() {
		return this.mFlag_OnDuplicateUpdate;
	}

	public void setFlag_OnDuplicateUpdate(boolean pUpdate) {
		this.mFlag_OnDuplicateUpdate = pUpdate;
	}

	public abstract void setFromDB(String pValue);

	/**
	 * The stream layout begins with this boolean, and subclasses read their value only when it is
	 * false, so reader and writer must agree on it.
	 */
	@Override
	public void read(IJMStreamReader sr) throws IOException {
		this.mIsNull = sr.readBoolean();
	}

	@Override
	public void write(IJMStreamWriter sw) throws IOException {
		sw.writeBoolean(this.mIsNull);
	}

	public abstract String toString();

	/**
	 * The deprecated PreparedStatement_SQL accessors share this same field.
	 */
	public void setSQL(String pSQL) {
		this.mSQL = pSQL;
	}

	public String getSQL() {
		return this.mSQL;
	}

	@Deprecated
	public void setPreparedStatement_SQL(String pSQL) {
		this.mSQL = pSQL;
	}

	@Deprecated
	public String getPreparedStatement_SQL() {
		return this.mSQL;
	}
}
