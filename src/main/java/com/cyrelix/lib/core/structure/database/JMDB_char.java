/*
 * Fixed-length text column that forwards each constructor unchanged to JMDB_varchar.
 */
package com.cyrelix.lib.core.structure.database;

public class JMDB_char extends JMDB_varchar {
	public JMDB_char() {
	}

	public JMDB_char(int pLength) {
		super(pLength);
	}

	public JMDB_char(int pLength, String pDefaultValue) {
		super(pLength, pDefaultValue);
	}
}
