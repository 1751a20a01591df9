/*
 * Pluggable strategy that does the real serialization, construction hook and JSON work for
 * JMStructure objects. Every method takes the target object as an argument, so a single wrapper
 * instance can serve all structures. The last two methods resolve class names and check
 * assignability for callers.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;

public interface IJMStreamWrapper {
	public void onConstruct(IJMStreamReadWrite pObj);

	public void write(IJMStreamReadWrite pObj, IJMStreamWriter pWriter) throws IOException;

	public void read(IJMStreamReadWrite pObj, IJMStreamReader pReader) throws IOException;

	public String getSerializedString(IJMStreamReadWrite pObj) throws IOException;

	public String toJSON(IJMStreamReadWrite pObj, String[] pFieldPrefix, int pIndentFactor) throws IOException;

	public void fromJSON(IJMStreamReadWrite pObj, String pJSON, String[] pFieldPrefix) throws IOException;

	public Class<?> forName(String pClassName) throws IOException;

	public boolean isAssignableFrom(Class<?> pOrg, Class<?> pTarget);
}
