package com.cyrerio.smtownnow.androidapp.manager;

/**
 * Hands mNowApi's result to its result listener. Both are read when run executes, not at
 * construction, and a null result is passed on unchanged.
 */
class NowApiResultRunnable implements Runnable
{
	// ===========================================================
	// Variables
	// ===========================================================

	final Manager_NowAPI.NowApi mNowApi;

	// ===========================================================
	// Construct	
	// ===========================================================

	NowApiResultRunnable(final Manager_NowAPI.NowApi pNowApi)
	{
		mNowApi = pNowApi;
	}

	// Delivers the stored result to the listener, if one is set.
	@Override
	public void run()
	{
		if(mNowApi.mListener_Result != null)
		{
			mNowApi.mListener_Result.onResult(mNowApi.mResult);
		}
	}
}
