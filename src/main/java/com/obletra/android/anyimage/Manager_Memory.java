/*
 * Keeps one process-wide LRU cache of bitmaps keyed by drawable state, bounded by bitmap bytes
 * derived from the device's memory class. The constructor creates or replaces the static cache,
 * and the static methods do nothing until it has run. Bitmaps the cache reports as removed are
 * recycled, and recycled bitmaps found on lookup are dropped.
 */
package com.obletra.android.anyimage;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

final class Manager_Memory {

	private static LruCache<ZZ_RobustDrawable_ConstantState, Bitmap>	sBitmapCache		= null;

	/**
	 * -1 means not yet computed; a missing ActivityManager leaves it so and it is retried next
	 * call.
	 */
	private static int														sMemoryClass		= -1;

	static void logS(String pLog) {
		Tool.log("Manager_Memory] " + pLog);
	}

	protected void log(String pLog) {
		Tool.log(String.format("RD:%08X] Key:%s %s", hashCode(), pLog));
	}

	Manager_Memory() {
		// Maximum size is in bytes, matching sizeOf below.
		sBitmapCache = new LruCache<ZZ_RobustDrawable_ConstantState, Bitmap>(getMemoryClass()) {
			@Override
			protected void entryRemoved(boolean pEvicted, ZZ_RobustDrawable_ConstantState pKey, Bitmap pOldValue,
					Bitmap pNewValue) {
				super.entryRemoved(pEvicted, pKey, pOldValue, pNewValue);
				logS("entryRemoved " + pKey);
				// The old bitmap is recycled unless the same object was stored again, so callers
				// must not keep drawing an evicted bitmap.
				if (pOldValue != pNewValue && !pOldValue.isRecycled()) {
					synchronized (pOldValue) {
						pOldValue.recycle();
					}
				}
			}

			@Override
			protected int sizeOf(ZZ_RobustDrawable_ConstantState key, Bitmap value) {
				int lBMSize = 0;
				// A bitmap with 400 row bytes and height 100 counts as 40,000.
				if (value != null) lBMSize = value.getRowBytes() * value.getHeight();
				return lBMSize;
			}
		};

	}

	static int getMemoryClass() {
		if (sMemoryClass <= 0) {
			ActivityManager lAM = (ActivityManager) Tool.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			if (lAM != null) {
				logS("MemoryClass: " + lAM.getMemoryClass());
				// A memory class of 64 MB gives 67,108,864 / 8 = 8,388,608, doubled to 16,777,216
				// bytes, a quarter of the heap. Some model prefixes then halve or quarter it.
				sMemoryClass = lAM.getMemoryClass() * 1024 * 1024 / 8;
				sMemoryClass *= 2;
				if (Tool.getModelUpperCase().startsWith("SHV-E250")) {

				} else if (Tool.getModelUpperCase().startsWith("SHV-E160")) {
					sMemoryClass /= 2;
				} else if (Tool.getModelUpperCase().startsWith("IM-A850")) {
					sMemoryClass /= 4;
				}
			}
		}
		return sMemoryClass;
	}

	static void putMemoryCache(ZZ_RobustDrawable_ConstantState pRDCS, Bitmap pBitmap) {
		logS("putMemCache pRDCS:" + pRDCS + " Bitmap:" + Tool_Bitmap.getInfo(pBitmap));
		if (sBitmapCache != null) {
			synchronized (sBitmapCache) {
				sBitmapCache.put(pRDCS, pBitmap);
			}
		}
	}

	public static Bitmap getMemoryCache(ZZ_RobustDrawable_ConstantState pRDCS) {
		if (sBitmapCache == null) return null;
		Bitmap lBM = null;
		synchronized (sBitmapCache) {
			lBM = sBitmapCache.get(pRDCS);
		}
		// A recycled entry is removed and reported as a miss.
		if (lBM != null) {
			if (lBM.isRecycled()) {
				removeMemCache(pRDCS);
				lBM = null;
			}
		}
		return lBM;
	}

	public static void removeMemCache(ZZ_RobustDrawable_ConstantState pRDCS) {
		logS("removeMemCache pRDCS:" + pRDCS);
		if (sBitmapCache != null) {
			synchronized (sBitmapCache) {
				sBitmapCache.remove(pRDCS);
			}
		}
	}

	public static void clearMemCache() {
		logS("clearMemCache");
		if (sBitmapCache != null) {
			synchronized (sBitmapCache) {
				sBitmapCache.evictAll();
			}
		}
	}
}
