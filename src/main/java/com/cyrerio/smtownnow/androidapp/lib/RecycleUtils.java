package com.cyrerio.smtownnow.androidapp.lib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

// releases the drawables of a view tree that is no longer shown
public class RecycleUtils {

    public static void recursiveRecycle(View root)
    {
        // a tree still attached to a window is on screen (e.g. the activity's whole window): leave it alone
        if (root == null || root.isAttachedToWindow())
            return;

        recycle(root);
    }

    /**
     * Clears backgrounds and image drawables down the whole tree. Only the root is checked for
     * attachment, because its children share its window.
     */
    private static void recycle(View view)
    {
        view.setBackground(null);

        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(null);

        if (view instanceof ViewGroup)
        {
            ViewGroup aGroup = (ViewGroup) view;
            for (int i = 0; i < aGroup.getChildCount(); i++)
                recycle(aGroup.getChildAt(i));
        }
    }
}
