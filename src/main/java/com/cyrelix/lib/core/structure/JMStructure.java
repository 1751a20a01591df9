/*
 * Base class whose serialization and JSON methods all delegate to one static IJMStreamWrapper,
 * shared by every subclass and installed by init(). Without a wrapper, write and read do nothing
 * and getSerializedString returns null. In the same case the JSON methods throw
 * NullPointerException. init therefore has to run before structures are built or used.
 */
package com.cyrelix.lib.core.structure;

import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public abstract class JMStructure implements IJMStreamReadWrite {
	/**
	 * Default member-field prefix; being static, it is never serialized, so transient has no
	 * effect here.
	 */
	public static final transient String Prefix_Member = "m";
	protected static IJMStreamWrapper sStreamWrapper = null;

	public static void init(IJMStreamWrapper pWrapper) {
		sStreamWrapper = pWrapper;
	}

	public static IJMStreamWrapper getStreamWrapper() {
		return sStreamWrapper;
	}

	public static boolean isAssignableFrom(Class<?> pOrg, Class<?> pTarget) {
		return sStreamWrapper != null ? sStreamWrapper.isAssignableFrom(pOrg, pTarget) : false;
	}

	/**
	 * Runs before subclass field initializers, so onConstruct sees those fields at their default
	 * values, and the initializers can overwrite anything the wrapper set.
	 */
	public JMStructure() {
		if (sStreamWrapper != null) {
			sStreamWrapper.onConstruct(this);
		}
	}

	public void write(IJMStreamWriter sw) throws IOException {
		if (sStreamWrapper != null) {
			sStreamWrapper.write(this, sw);
		}
	}

	public void read(IJMStreamReader sr) throws IOException {
		if (sStreamWrapper != null) {
			sStreamWrapper.read(this, sr);
		}
	}

	public String getSerializedString() throws IOException {
		return sStreamWrapper != null ? sStreamWrapper.getSerializedString(this) : null;
	}

	public String toJSON() throws IOException {
		// Goes through toJSON(int) to the wrapper with indent factor -1 and a null prefix list.
		return toJSON(-1);
	}

	public String toJSON(int pIndentFactor) throws IOException {
		return toJSON(null, pIndentFactor);
	}

	public String toJSON(String[] pFieldPrefix, int pIndentFactor) throws IOException {
		if (sStreamWrapper == null) {
			throw new NullPointerException("StreamWrapper가 없습니다.");
		}

		return sStreamWrapper.toJSON(this, pFieldPrefix, pIndentFactor);
	}

	public void fromJSON(String pJSON) throws IOException {
		fromJSON(pJSON, null);
	}

	public void fromJSON(String pJSON, String[] pFieldPrefix) throws IOException {
		if (sStreamWrapper == null) {
			throw new NullPointerException("StreamWrapper가 없습니다.");
		}

		sStreamWrapper.fromJSON(this, pJSON, pFieldPrefix);
	}
}
