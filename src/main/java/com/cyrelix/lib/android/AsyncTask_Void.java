/*
 * Runs one piece of background work through an Android AsyncTask that takes no parameters and
 * returns no result, exposing it as overridable hooks. Subclasses must implement
 * task2_InBackground and may override the pre-execute, progress and post-execute hooks. Any
 * Throwable thrown in the background is kept and handed to task9_InPostExecute together with a
 * flag saying whether the task was cancelled.
 */
package com.cyrelix.lib.android;

import android.os.AsyncTask;

public abstract class AsyncTask_Void {
	/**
	 * Created once per wrapper, and an AsyncTask can be executed only once, so calling
	 * executeAsyncTask a second time on the same object fails.
	 */
	private AsyncTask_Void_Inner mAsyncTask = new AsyncTask_Void_Inner();
	
	public void executeAsyncTask() {
		mAsyncTask.execute();
	}

	/**
	 * Goes through the inner task because AsyncTask.publishProgress is protected and cannot be
	 * called from outside it.
	 */
	public void publishProgress(int pProgress) {
		mAsyncTask.publishProgressss(pProgress);
	}

	public void cancelAsyncTask() {
		mAsyncTask.cancel(true);
	}

	public boolean isAsyncTaskCancelled() {
		return mAsyncTask.isCancelled();
	}

	public void task1_InPreExecute() {
	};

	public abstract void task2_InBackground() throws Throwable;

	public void task3_InProgressUpdate(int pProgress) {
	};

	public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
	};

	private class AsyncTask_Void_Inner extends AsyncTask<Void, Integer, Void> {
		private Throwable mThrowable = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			task1_InPreExecute();
		}

		@Override
		protected Void doInBackground(Void... pParams) {
			try {
				task2_InBackground();
			} catch (Throwable e) {
				// Stored so the UI-thread callbacks can report it; on success it stays null.
				mThrowable = e;
			}
			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			task9_InPostExecute(mThrowable, true);
		}

		@Override
		protected void onCancelled(Void pResult) {
			// The base implementation calls onCancelled(), so the cancelled hook still runs with
			// true.
			super.onCancelled(pResult);
		}

		@Override
		protected void onProgressUpdate(Integer... pValues) {
			super.onProgressUpdate(pValues);
			// Only the first value is forwarded, since publishProgress always sends exactly one.
			task3_InProgressUpdate(pValues[0]);
		}

		@Override
		protected void onPostExecute(Void pResult) {
			super.onPostExecute(pResult);
			task9_InPostExecute(mThrowable, false);
		}

		private void publishProgressss(int pProgress) {
			publishProgress(pProgress);
		}
	}
}
