/*
 * Abstract base whose one member logs a message tagged with the concrete subclass name.
 */
package com.obletra.android.anyimage;

public abstract class AIV_ShowupAnimation
{
    protected void log(String pLog)
    {
        Tool.log("RDSA] Class:"+getClass().getSimpleName()+" Log:"+pLog);
    }
}
