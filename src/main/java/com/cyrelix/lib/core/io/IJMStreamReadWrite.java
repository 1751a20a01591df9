/*
 * Contract for objects that can write themselves to and read themselves from the library's binary
 * streams, and convert to and from JSON text. Extending Serializable also lets them take part in
 * standard Java serialization.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;
import java.io.Serializable;

public abstract interface IJMStreamReadWrite extends Serializable {
	public abstract void write(IJMStreamWriter sw) throws IOException;

	public abstract void read(IJMStreamReader sr) throws IOException;

	public abstract String getSerializedString() throws IOException;

	public abstract String toJSON() throws IOException;

	public abstract String toJSON(int pIndentFactor) throws IOException;

	public abstract void fromJSON(String pJSON) throws IOException;
}
