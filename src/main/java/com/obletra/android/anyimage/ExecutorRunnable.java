/*
 * Loads one image for mRDCS through a staged state machine: queueing, fetching the original into a
 * cache file, then producing the result bitmap. Each call to run() executes the current stage. Its
 * finally block then advances the state and, unless mSyncMode is set, resubmits this runnable
 * through ExecutorManager.start, so each stage runs as a separate task. Once the state is failed
 * or succeeded, every listener receives this runnable and can read mBitmap or mFailedThrowable.
 */
package com.obletra.android.anyimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class ExecutorRunnable implements Runnable {
	/**
	 * Result bitmap, set only when stage three succeeds; it is recycled and cleared on failure.
	 */
	Bitmap mBitmap;

	ZZ_RobustDrawable_ConstantState	mRDCS;
	/**
	 * Iteration in submitToListeners holds this set's monitor, which a synchronizedSet needs for
	 * safe iteration.
	 */
	private Set<OnExecutorListener> mListeners = Collections.synchronizedSet(new HashSet<OnExecutorListener>());

	ExecutorState		mExecutorState;
	/**
	 * When true, run() never resubmits itself, so the caller must call run() again until
	 * isFinished() returns true.
	 */
	boolean			mSyncMode	= false;

	Throwable		mFailedThrowable;

	void log(String pLog) {
		Tool.log("ER:" + Thread.currentThread().getName() + "] " + mRDCS + " " + pLog);
	}

	public boolean isFinished() {
		return (mExecutorState == ExecutorState.Z9_Failed) || (mExecutorState == ExecutorState.Z9_Successed);
	}

	public void run() {
		try {
			switch (mExecutorState) {
				case S1_Queueing:
					process1Queueing();
					break;
				case S2_GetOrgImage:
					process2Download();
					break;
				case S3_GetRstImage:
					process3BitmapLoading();
					break;
				default:
					IllegalStateException lEx = new IllegalStateException("info====\n" + getInfo());
					throw lEx;
			}
		} catch (Throwable pEx) {
			// Forcing the failed state here makes the first switch in finally skip advancing, and
			// the second switch then notifies the listeners.
			mExecutorState = ExecutorState.Z9_Failed;
			mFailedThrowable = pEx;
		} finally {
			// If stage three returns without a bitmap (for example, the early main-thread return),
			// the state is still S3. It becomes Z9_Successed here, so listeners see success with a
			// null mBitmap.
			switch (mExecutorState) {
				case S1_Queueing:
					mExecutorState = ExecutorState.S2_GetOrgImage;
					if (!mSyncMode) {
						ExecutorManager.start(this);
					}
					break;
				case S2_GetOrgImage:
					mExecutorState = ExecutorState.S3_GetRstImage;
					if (!mSyncMode) {
						ExecutorManager.start(this);
					}
					break;
				case S3_GetRstImage:
					mExecutorState = ExecutorState.Z9_Successed;
					break;
				default:
					break;
			}
			switch (mExecutorState) {
				case Z9_Failed:
				case Z9_Successed:
					submitToListeners();
					break;
				default:
					break;
			}

		}
	}

	String getInfo() {
		StringBuilder lSB = new StringBuilder();
		lSB.append("State: " + mExecutorState + "\n");
		lSB.append("RDCS: " + mRDCS + "\n");
		lSB.append("Bitmap: " + mBitmap + "\n");
		if (mBitmap != null) lSB.append("BitmapRecycled: " + mBitmap.isRecycled() + "\n");
		lSB.append("ListenersSize: " + mListeners.size());
		return lSB.toString();
	}

	private void submitToListeners() {
		// On failure, any partial bitmap is recycled and its memory-cache entry is dropped, so no
		// listener or cache keeps a dead bitmap.
		if (mExecutorState == ExecutorState.Z9_Failed && mBitmap != null) {
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
				ZZ_RobustDrawable.removeMemCache(mRDCS);
			}
			mBitmap = null;
		}
		if (mFailedThrowable != null) ZZ_RobustDrawable.ex(mFailedThrowable);
		synchronized (mListeners) {
			for (OnExecutorListener lListener : mListeners) {
				lListener.onExecuted(this);
			}
		}
	}

	private void process1Queueing() {

	}

	private void process2Download() throws Throwable {
		try {
			// Without a global key there is nothing to fetch, and the state still advances to S3.
			if (mRDCS.getGlobalKey() == null) return;
			mRDCS.doDownload_To_CacheFile_Original();
		} catch (Throwable ex) {}
	}

	private void process3BitmapLoading() throws Throwable {
		// On the main thread, this returns instead of blocking when the cache-file lock is already
		// held.
		if (Tool.isMainThread() && mRDCS.lock_IsAcquired_CacheFiles()) {
			return;
		}
		try {
			// The lock is held until the outer finally releases it, even on failure.
			mRDCS.lock_Acquire_CacheFiles();

			Bitmap lBitmap = null;
			boolean lMemCacheChcekOK = true;
			if (lMemCacheChcekOK) {
				lBitmap = ZZ_RobustDrawable.getMemCache(mRDCS);
				// A recycled bitmap in the memory cache is treated as a miss, and its entry is
				// removed.
				if (lBitmap != null && lBitmap.isRecycled()) {
					ZZ_RobustDrawable.removeMemCache(mRDCS);
					lBitmap = null;
				}
			}
			if (lBitmap == null && mRDCS.getGlobalKey() != null) {
				if (!mRDCS.isLoadable()) {
					mRDCS.doDownload_To_CacheFile_Original();
				}

				lBitmap = loadBitmapWithCacheFile();
			}

			if (lBitmap != null) {
				if (lBitmap.isRecycled()) {
					throw new IllegalStateException("Bitmap\uc774 Recycle\ub418\uc5b4 \uc788\ub139");
				}
				mExecutorState = ExecutorState.Z9_Successed;
				log("process3BitmapLoading bm:" + lBitmap);
				mBitmap = lBitmap;
				ZZ_RobustDrawable.putMemCache(mRDCS, lBitmap);
				mFailedThrowable = null;

			} else {
				// A missing bitmap counts as an error only when the source reports itself
				// loadable.
				if (mRDCS.isLoadable()) {
					throw new IllegalStateException("Loadable\uc778\ub370 Bitmap\uc774 null\uc774\ub124 Key: " + mRDCS);
				}
			}
		} catch (Throwable pEx) {
			if (mBitmap != null && !mBitmap.isRecycled()) mBitmap.recycle();
			// Deleting the cache files makes the next attempt rebuild from scratch instead of
			// reusing a file that may be bad.
			mRDCS.deleteCacheFiles();

			mFailedThrowable = pEx;
			mExecutorState = ExecutorState.Z9_Failed;
			mBitmap = null;
			// After an OutOfMemoryError, every cached bitmap is recycled to free memory.
			if (pEx instanceof OutOfMemoryError) {
				ZZ_RobustDrawable.recycleAll(true, true);
			}
			String lMsg = "";
			// The nested try makes sure the exception is still reported when building the key or
			// rectangle text throws.
			try {
				lMsg = "Key: " + mRDCS.getGlobalKey() + " DstRect:" + mRDCS.getDstRect();
			} catch (Throwable ignored) {
			} finally {
				ZZ_RobustDrawable.ex(pEx, lMsg);
			}
		} finally {
			mRDCS.lock_Release_CacheFiles();
		}
	}

	private Bitmap loadBitmapWithCacheFile() throws Throwable {
		File lCacheFile_Original = mRDCS.getCacheFile_Original();
		if (!lCacheFile_Original.exists()) return null;
		Bitmap lBitmap = null;

		FileOutputStream lFOS = null;
		File lCacheFile_Result = mRDCS.getCacheFile_Result();
		try {
			try {
				// The stored result is reused only when it is strictly newer than the original. A
				// decode error here falls through to a rebuild.
				if (lCacheFile_Result.exists()
						&& lCacheFile_Result.lastModified() > mRDCS.getCacheFile_Original().lastModified()) {
					FileInputStream lStream = new FileInputStream(lCacheFile_Result);
					lBitmap = BitmapFactory.decodeStream(lStream);
					lStream.close();
				}
			} catch (Throwable pEx) {
				if (lBitmap != null) {
					if (!lBitmap.isRecycled()) lBitmap.recycle();
					lBitmap = null;
				}
				ZZ_RobustDrawable.ex(pEx);
			}

			if (lBitmap != null) return lBitmap;
			lBitmap = Tool_Bitmap.createBitmap(mRDCS.getCacheFile_Original(), mRDCS.getDstWidth(),
					mRDCS.getDstHeight());
			lBitmap = Tool_Bitmap.rotateByEXIF(lBitmap, mRDCS.getCacheFile_Original());

			// Only CENTER_CROP rescales. Every other scale type keeps the decoded and rotated
			// bitmap.
			switch (mRDCS.getScaleType()) {
				case CENTER_CROP:
					lBitmap = Tool_Bitmap.scaleCenterCrop(lBitmap, mRDCS.getDstWidth(), mRDCS.getDstHeight());
				default:
					break;
			}

			lBitmap = mRDCS.applyOptions(lBitmap);
			lFOS = new FileOutputStream(lCacheFile_Result);
			// PNG is lossless, so the quality value has no effect on the output.
			lBitmap.compress(Bitmap.CompressFormat.PNG, 90, lFOS);

		} catch (Throwable pEx) {
			mRDCS.deleteCacheFiles();
			if (lBitmap != null) {
				if (!lBitmap.isRecycled()) {
					synchronized (lBitmap) {
						lBitmap.recycle();
					}
				}
				lBitmap = null;
			}
			throw pEx;
		} finally {
			if (lFOS != null) try {
				lFOS.close();
			} catch (Throwable pEx2) {}
			// Whenever no bitmap comes out, both cache files are removed.
			if (lBitmap == null) mRDCS.deleteCacheFiles();
		}

		return lBitmap;
	}

	enum ExecutorState{
		S1_Queueing,
		S2_GetOrgImage,
		S3_GetRstImage,
		Z9_Failed,
		Z9_Successed
	}

	interface OnExecutorListener {

		void onExecuted(ExecutorRunnable pExecutor);
	}

	@Override
	public boolean equals(Object o) {
		// Two runners for the same mRDCS compare equal. In every other case, the result is
		// identity equality.
		if (o instanceof ExecutorRunnable && mRDCS.equals(((ExecutorRunnable) o).mRDCS)) {
			return true;
		}
		return super.equals(o);
	}

	/**
	 * Returns this, so listener registration can be chained.
	 */
	public ExecutorRunnable addOnRDExecutorListener(OnExecutorListener pListener) {
		synchronized (mListeners) {
			mListeners.add(pListener);
		}
		return this;
	}
}
