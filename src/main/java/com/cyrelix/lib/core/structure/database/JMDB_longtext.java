package com.cyrelix.lib.core.structure.database;

/**
 *
 * Large string without a length limit.
 *
 */
public class JMDB_longtext extends JMDB_varchar
{
	public JMDB_longtext() { super(); }

	public JMDB_longtext(String pDefaultValue)
	{
		// A length of -1 turns off truncation in JMDB_varchar.
		super(-1, pDefaultValue);
	}
}
