/*
 * Caches decoded bitmaps under a key: "res:" plus the resource id, or the file path. It decodes
 * again only when the entry is absent or has been recycled.
 */
package com.cyrelix.lib.android.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrelix.lib.android.JMProject_AndroidApp;

import java.util.HashMap;

/**
 * The bitmaps of the contents: decoded once per resource or file, then handed to every owner that acquires them.
 */
public class JMManager_Bitmap {
	private static final HashMap<String, Bitmap> sBitmaps = new HashMap<String, Bitmap>();

	/**
	 * Both methods are synchronized on the class, so concurrent callers asking for the same key
	 * share one decode. A null result from the decoder is stored and retried on the next call.
	 */
	public static synchronized Bitmap acquire_Resource(Object pOwner, int pResID) {
		Bitmap lBitmap = sBitmaps.get("res:" + pResID);
		if (lBitmap == null || lBitmap.isRecycled()) {
			lBitmap = BitmapFactory.decodeResource(JMProject_AndroidApp.getContext().getResources(), pResID);
			sBitmaps.put("res:" + pResID, lBitmap);
		}
		return lBitmap;
	}

	public static synchronized Bitmap acquire(Object pOwner, String pBitmapFilePath) {
		Bitmap lBitmap = sBitmaps.get(pBitmapFilePath);
		if (lBitmap == null || lBitmap.isRecycled()) {
			lBitmap = BitmapFactory.decodeFile(pBitmapFilePath);
			sBitmaps.put(pBitmapFilePath, lBitmap);
		}
		return lBitmap;
	}
}
