/*
 * Static registry mapping integer order ids to JMM classes, used to tag outgoing messages and to
 * build a message instance from an incoming id. init must run before any lookup. Each lookup scans
 * the array in order, returns the first match, and throws IllegalArgumentException when nothing
 * matches.
 */
package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;

public class OrderJMM
{
	private       int                  mOrderID;
	private       Class<? extends JMM> mJMMClass;
	
	private       static OrderJMM[]    sOrderJMMs = null;

	

	public int getOrderID()
	{
		return mOrderID;
	}

	public Class<? extends JMM> getJMMClass()
	{
		return mJMMClass;
	}
	
	public OrderJMM(final int pOrderID, final Class<? extends JMM> pSMMClass)
	{
		mOrderID   = pOrderID;
		mJMMClass  = pSMMClass;
	}
	
	public static void init(OrderJMM[] pOrderJMMs)
	{
		sOrderJMMs = pOrderJMMs;
	}
	

	public static int getOrderID(final Class<?> pSMMClass)
	{
		for(OrderJMM it : sOrderJMMs)
			if( it.mJMMClass.equals(pSMMClass) )
				return it.mOrderID;
		
		throw new IllegalArgumentException("Invalid SMM Class: "+pSMMClass);
	}

	public static String getOrderName(final int pOrder)
	{
		for(OrderJMM it : sOrderJMMs)
			if( it.mOrderID == pOrder )
				return it.mJMMClass.getSimpleName();
		
		throw new IllegalArgumentException("Invalid SMM Order: "+pOrder);
	}
	
	public static JMM getJMM(final int pOrder)
	{
		for(OrderJMM it : sOrderJMMs)
			if( it.mOrderID == pOrder )
			{
				try
				{
					// Needs an accessible no-argument constructor; any failure is rethrown as
					// IllegalArgumentException.
					return it.mJMMClass.newInstance();
				}
				catch(Exception e)
				{
					throw new IllegalArgumentException(e);
				}
			}
		
		throw new IllegalArgumentException("Invalid SMM Order: "+pOrder);
	}
}
