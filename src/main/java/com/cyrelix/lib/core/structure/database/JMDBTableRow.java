/*
 * Table row whose no-argument JSON conversions pass the field prefix "C" to the wrapper;
 * toJSON(int) keeps the inherited null prefix.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;

public abstract class JMDBTableRow extends JMStructure {
	@Override
	public String toJSON() throws IOException {
		return toJSON(new String[] { "C" }, -1);
	}

	@Override
	public void fromJSON(String pJSON) throws IOException {
		fromJSON(pJSON, new String[] { "C" });
	}
}
