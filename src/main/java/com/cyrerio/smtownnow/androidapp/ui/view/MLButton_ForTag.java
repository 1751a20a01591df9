/*
 * Wraps a plain Button labelled with the tag's mKorName and keeps that tag, so code handling the
 * button can read it back through getTag.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.widget.Button;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.smtownnow.androidapp.structure.SNTag;

public class MLButton_ForTag extends MLCommonView<Button>
{
    private SNTag mTag;
    public SNTag getTag() { return mTag; }

    public MLButton_ForTag(MLContent pMLContent, SNTag pTag)
    {
        super(pMLContent);
        setView(new Button(getMLActivity()));
        getView().setText(pTag.mKorName);

        mTag = pTag;
    }
}
