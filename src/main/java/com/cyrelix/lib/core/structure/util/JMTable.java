package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * Keys and their values in two {@link JMVector}s, in the order they were added; the key and value classes are needed
 * to write and read it through the stream wrapper.
 */
@SuppressWarnings("serial")
public class JMTable<K, V> extends JMStructure {
	private JMVector<K> mKeys;
	private JMVector<V> mValues;

	public JMTable() {
		// Without the key and value classes, which are needed to read it back through the stream
		// wrapper.
		this(null, null);
	}

	public JMTable(Class<K> pKeyClass, Class<V> pValueClass) {
		mKeys = new JMVector<K>(pKeyClass);
		mValues = new JMVector<V>(pValueClass);
	}

	public void add(K pKey, V pValue) {
		// Keys and values stay paired by index. A repeated key is added again, and lookups find
		// the first one.
		mKeys.add(pKey);
		mValues.add(pValue);
	}

	public JMVector<K> getKeyVector() {
		return mKeys;
	}

	public JMVector<V> getValueVector() {
		return mValues;
	}

	public Class<K> getKeyClass() {
		return mKeys.getInnerType();
	}

	public Class<V> getValueClass() {
		return mValues.getInnerType();
	}

	public int size() {
		return mKeys.size();
	}

	public K getKey(int pIndex) {
		return mKeys.get(pIndex);
	}

	public V getValue(int pIndex) {
		return mValues.get(pIndex);
	}

	public int getIndexWithKey(K pKey) {
		return mKeys.indexOf(pKey);
	}

	public boolean contains(K pKey) {
		return getIndexWithKey(pKey) >= 0;
	}

	public V getValueWithKey(K pKey) {
		int lIndex = getIndexWithKey(pKey);
		// null both for a missing key and for a stored null value.
		return lIndex < 0 ? null : mValues.get(lIndex);
	}

	public void clear() {
		mKeys.clear();
		mValues.clear();
	}
}
