/*
 * Creates views during layout inflation and logs each one's attributes. A context that is itself a
 * factory gets the first chance. Otherwise it builds the view itself, retrying up to three times
 * and recycling all cached drawables after a thrown error. setFactory does nothing.
 */
package com.obletra.android.anyimage;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;

final class LayoutInflatorFactory implements LayoutInflater.Factory {
	private final static String ClassPrefixList[] = { //
	"android.widget.", "android.webkit.",//
	};

	public static void setFactory(Activity pActivity) {
	}

	static void log(String pLog) {
		JMLog.e("LayoutInflatorFactory_Default] " + pLog);
	}

	/**
	 * Bare names like ImageView are tried under each prefix in turn. Dotted names are created as
	 * given with a null prefix.
	 */
	protected View createViewOrFailQuietly(String pCP, Context pContext, AttributeSet pAS) {
		View lView = null;
		if (pCP.contains(".") == false) {
			for (String lCS : ClassPrefixList) {
				if ((lView = createViewOrFailQuietly(pCP, lCS, pContext, pAS)) != null) return lView;
			}
			return null;
		} else {
			return createViewOrFailQuietly(pCP, null, pContext, pAS);
		}
	}

	/**
	 * Any failure becomes null, which the callers treat as not creatable.
	 */
	protected View createViewOrFailQuietly(String pCP, String pPrefix, Context pContext, AttributeSet pAS) {
		try {
			return LayoutInflater.from(pContext).createView(pCP, pPrefix, pAS);
		} catch (Throwable ex) {}
		return null;
	}

	public View onCreateView(String pName, Context pContext, AttributeSet pAttrs) {
		log("onCreateView1 Name:" + pName + " Context:" + pContext);

		for (int i = 0; i < pAttrs.getAttributeCount(); i++) {
			log("onCreateView " + i + " : " + pAttrs.getAttributeName(i) + " - " + pAttrs.getAttributeValue(i));
		}
		View lView = null;
		if (pContext instanceof LayoutInflater.Factory) {
			lView = ((LayoutInflater.Factory) pContext).onCreateView(pName, pContext, pAttrs);
		}
		// Stops at the first non-null view. A null return lets LayoutInflater fall back to its own
		// creation.
		for (int k = 0; lView == null && k < 3; k++) {
			try {
				lView = this.createViewOrFailQuietly(pName, pContext, pAttrs);
				if (lView instanceof ImageView) {
					ImageView lImageView = (ImageView) lView;
					Object lOBJ = lImageView.getDrawable();
					log("ImageView:" + lOBJ);
				}
			} catch (Throwable ex) {
				ZZ_RobustDrawable.ex(ex);
				ZZ_RobustDrawable.recycleAll(true, true);
			}
		}
		return lView;
	}
}
