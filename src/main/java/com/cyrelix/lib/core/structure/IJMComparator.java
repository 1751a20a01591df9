/*
 * Comparison callback that returns an int ordering two values of type T.
 */
package com.cyrelix.lib.core.structure;

public interface IJMComparator<T> {
	public int compare(T pLeft, T pRight);
}
