/*
 * Holds one push record: an id that stays -1 until it is set, and its message text.
 */
package com.cyrerio.smtownnow.androidapp.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNPush extends JMStructure
{
    public long mPushUUID = -1;
    public String mMessage = "";
}
