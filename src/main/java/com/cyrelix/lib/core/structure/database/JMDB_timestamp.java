/*
 * Adds nothing to the datetime column; only the type differs.
 */
package com.cyrelix.lib.core.structure.database;

public class JMDB_timestamp extends JMDB_datetime
{
	public JMDB_timestamp() { super(); }

	public JMDB_timestamp(String pDefaultValue) { super(pDefaultValue); }
}
