/*
 * A LayoutInflater factory that lets the context's own factory try first and then builds views
 * itself through LayoutInflater.createView. Bare tag names are tried with the android.widget.
 * prefix and then the android.webkit. prefix, while qualified names are used as given. A failure
 * yields null, so the inflater falls back to its default creation. Every tag and its attributes
 * are logged at error level.
 */
package com.cyrelix.android.robustdrawable;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;

class LayoutInflatorFactory implements LayoutInflater.Factory {
    // Prefixes of package of standard views
    private static final String[] ClassPrefixList = {
            "android.widget.",
            "android.webkit."
    };

    static void log(String pLog) {
        JMLog.e("LayoutInflatorFactory_Default] " + pLog);
    }

    /**
     * Returns the first prefix that produces a view, e.g. Button becomes android.widget.Button;
     * names containing a dot skip the prefix list.
     */
    protected View createViewOrFailQuietly(String name, Context context, AttributeSet attrs) {
        View view;

        // Look up view classes in the framework package
        if (!name.contains(".")) {
            for (String prefix : ClassPrefixList) {
                view = createViewOrFailQuietly(name, prefix, context, attrs);
                if (view != null) {
                    return view;
                }
            }
            return null;
        }

        // if we get here, it's probably a name with package qualified
        view = createViewOrFailQuietly(name, null, context, attrs);
        return view;
    }

    protected View createViewOrFailQuietly(String name, String prefix,
                                           Context context, AttributeSet attrs) {
        View view = null;
        // Every Throwable, including class-not-found and inflation errors, is swallowed, so the
        // caller just sees null.
        try {
            view = LayoutInflater.from(context).createView(name, prefix, attrs);
        } catch (Throwable e) {
        }
        return view;
    }

    @Override
    public View onCreateView(String pName, Context pContext,
                             AttributeSet pAttrs) {
        log("onCreateView1 Name:" + pName + " Context:" + pContext);
        for (int i = 0; i < pAttrs.getAttributeCount(); i++) {
            log("onCreateView " + i + " : " + pAttrs.getAttributeName(i) + " - " + pAttrs.getAttributeValue(i));
        }
        View view = null;
        if (pContext instanceof LayoutInflater.Factory) {
            view = ((LayoutInflater.Factory) pContext).onCreateView(pName, pContext, pAttrs);
        }
        int trial = 0;
        // Allows up to three attempts. A null view also counts as a miss, so an unknown name is
        // tried three times before null is returned. After a caught error, all cached bitmaps are
        // recycled before the next try.
        while (trial < 3 && view == null) {
            try {
                view = createViewOrFailQuietly(pName, pContext, pAttrs);
                if (view instanceof ImageView) {
                    ImageView lImageView = (ImageView) view;
                    log("ImageView:" + lImageView.getDrawable());
                }
            } catch (Throwable e) {
                RobustDrawable.ex(e);
                RobustDrawable.recycleAll(true, true);
            }
            trial++;
        }
        return view;
    }

    public static void setFactory(Activity pContext) {
        // Must run before the activity's inflater has any other factory, since
        // LayoutInflater.setFactory throws if one is already set.
        pContext.getLayoutInflater().setFactory(new LayoutInflatorFactory());
    }
}
