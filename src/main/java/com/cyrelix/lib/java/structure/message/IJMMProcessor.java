/*
 * Callback contract that receives one target of type T and may throw anything.
 */
package com.cyrelix.lib.java.structure.message;

import com.google.gwt.thirdparty.guava.common.annotations.GwtIncompatible;

@GwtIncompatible("incompatbile")
public interface IJMMProcessor<T>
{
	public void process(T pTarget)throws Throwable;
}
