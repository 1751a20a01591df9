/*
 * Lets any object expose a long that JMDB_bigint.set(IJMDB_bigint) copies into a column.
 */
package com.cyrelix.lib.core.structure.database;

public abstract interface IJMDB_bigint {
	public abstract void setJMDB_bigint(long pValue);

	public abstract long getJMDB_bigint();
}
