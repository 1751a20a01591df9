package com.cyrelix.lib.core.structure.database;

/**
 *
 * Medium string without a length limit.
 *
 */
public class JMDB_mediumtext extends JMDB_varchar
{
	public JMDB_mediumtext() { super(); }

	public JMDB_mediumtext(String pDefaultValue)
	{
		// A length of -1 turns off truncation in JMDB_varchar.
		super(-1, pDefaultValue);
	}
}
