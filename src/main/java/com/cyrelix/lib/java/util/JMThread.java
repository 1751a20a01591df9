/*
 * Thread base with a cooperative stop flag: setStopped sets the volatile flag and interrupts the
 * thread, and a subclass's run can poll isStopped to exit.
 */
package com.cyrelix.lib.java.util;

public abstract class JMThread extends Thread
{
	private volatile boolean mIsStopped = false;
	
	public boolean isStopped()
	{
		return mIsStopped;
	}

	public void setStopped()
	{
		this.mIsStopped = true;
		interrupt();
	}

	public abstract void run();
}
