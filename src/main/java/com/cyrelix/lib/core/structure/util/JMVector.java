/*
 * A Vector that keeps an optional element class and hands writing, reading and JSON conversion to
 * the stream wrapper registered on JMStructure. Each of those calls throws NullPointerException
 * while no wrapper is registered.
 */
package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

/**
 * A Vector that the stream wrapper of {@link JMStructure} writes and reads; its inner type (String, an enum or an
 * {@link IJMStreamReadWrite}) is needed to read it back.
 */
@SuppressWarnings("serial")
public class JMVector<T> extends java.util.Vector<T> implements IJMStreamReadWrite {
	private Class<T> mInnerType = null;

	public JMVector() {
	}

	/**
	 * The no-argument constructor leaves the inner type null; only this constructor sets it.
	 */
	public JMVector(Class<T> pInnerType) {
		mInnerType = pInnerType;
	}

	public Class<T> getInnerType() {
		return mInnerType;
	}

	public void add(JMVector<? extends T> pVector) {
		addAll(pVector);
	}

	/**
	 * Adapts the library comparator to java.util.Comparator. Collections.sort is stable, so equal
	 * elements keep their order.
	 */
	public void sort(final IJMComparator<T> pComparator) {
		Collections.sort(this, new Comparator<T>() {
			@Override
			public int compare(T pLeft, T pRight) {
				return pComparator.compare(pLeft, pRight);
			}
		});
	}

	private static IJMStreamWrapper getWrapper() {
		if (JMStructure.getStreamWrapper() == null) {
			throw new NullPointerException("StreamWrapper가 없습니다.");
		}
		return JMStructure.getStreamWrapper();
	}

	public void write(IJMStreamWriter sw) throws IOException {
		getWrapper().write(this, sw);
	}

	public void read(IJMStreamReader sr) throws IOException {
		getWrapper().read(this, sr);
	}

	public String getSerializedString() throws IOException {
		return getWrapper().getSerializedString(this);
	}

	public String toJSON() throws IOException {
		return toJSON(-1);
	}

	public String toJSON(int pIndentFactor) throws IOException {
		return getWrapper().toJSON(this, null, pIndentFactor);
	}

	public void fromJSON(String pJSON) throws IOException {
		getWrapper().fromJSON(this, pJSON, null);
	}
}
