package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.database.IJMDB_bigint;

/**
 * A 64-bit id; a database reads it as a bigint column.
 */
@SuppressWarnings("serial")
public class JMUUID extends JMStructure implements IJMDB_bigint {
	public long mUUID = 0L;

	public JMUUID() {
	}

	public void setUUID(long pUUID) {
		mUUID = pUUID;
	}

	@Override
	public void setJMDB_bigint(long pValue) {
		// The database's bigint goes through setUUID.
		setUUID(pValue);
	}

	@Override
	public long getJMDB_bigint() {
		return mUUID;
	}
}
