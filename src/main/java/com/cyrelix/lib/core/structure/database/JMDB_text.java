package com.cyrelix.lib.core.structure.database;

/**
 *
 * String of up to 50000 characters. A set() cuts longer strings off at that size.
 *
 */
public class JMDB_text extends JMDB_varchar
{
	/**
	 * Every set() cuts the text to 50000 characters.
	 */
	public JMDB_text() { super(50000); }

	public JMDB_text(String pDefaultValue)
	{
		super(50000, pDefaultValue);
	}
}
