package com.cyrerio.smtownnow.androidapp.structure;

import com.cyrelix.lib.core.structure.JMStructure;

// a tag of a post: an artist's (mArtistID from the server) or one the user typed (no artist)
public class SNTag extends JMStructure
{
    public String mKorName;
    public int mArtistID;
    public boolean mIsFavorite;
    // the chooser's selection, not kept with the stored tags
    public transient boolean mIsSelected;

    public SNTag(String pKorName, boolean pIsFavorite, int pArtistID)
    {
        mKorName = pKorName;
        mIsFavorite = pIsFavorite;
        mArtistID = pArtistID;
    }

    public boolean isCustom()
    {
        // Zero or a negative id counts as a tag the user typed, for example an id of 0. Only
        // positive ids are artists.
        return mArtistID <= 0;
    }
}
