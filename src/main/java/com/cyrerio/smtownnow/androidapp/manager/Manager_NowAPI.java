package com.cyrerio.smtownnow.androidapp.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.Strs;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.api.thrift.model.Artist;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// The older generation's client of the NOW JSON API. Each call is one request to the host of Strs.getDomain() on
// /m/Api/<Call>, the portal's /m/Controller/Action form with the call's name less its get/post prefix
// (getMainList -> GET /m/Api/MainList?page=&pageSize=&maxSeq=, postPush -> POST /m/Api/Push with the Request_Push as
// its JSON body). The calls about the user send Manager_Login's access token as "Authorization: Bearer".
// The JSON answer is read into the call's result type, which the listener gets on the main thread (null on failure).
public class Manager_NowAPI
{
	// ===========================================================
	// Static Methods
	// ===========================================================

	static void log(String pLog)
	{
		JMLog.d("Manager_NowAPI] " + pLog);
	}

	// ===========================================================
	// Static Variables
	// ===========================================================

	private static final OkHttpClient sClient = new OkHttpClient();
	/**
	 * One Gson is shared by every call and every worker thread; Gson instances are thread-safe.
	 */
	private static final Gson sGson = new Gson();
	private static final MediaType sJSON = MediaType.parse("application/json; charset=utf-8");

	// sends the request (a POST of pBody where there is one) on OkHttp's worker thread, with Manager_Login's access token
	// as "Authorization: Bearer" if pWithAccessToken; the body of a successful answer, or null, goes to pOnBody there.
	// Manager_CyreRioNowAPI's calls go the same way.
	static void send(final String pUrl, RequestBody pBody, boolean pWithAccessToken, final OnNowAPIListener_Result<String> pOnBody)
	{
		try
		{
			Request.Builder lRequest = new Request.Builder().url(pUrl);
			// An empty token, whether asked for or not, sends no Authorization header at all.
			String lAccessToken = pWithAccessToken == true ? Manager_Login.getAccessToken() : "";
			if(lAccessToken.length() > 0)
			{
				lRequest.header("Authorization", "Bearer " + lAccessToken);
			}
			// Without a body, OkHttp's builder makes a GET.
			if(pBody != null)
			{
				lRequest.post(pBody);
			}

			// enqueue returns at once. Both callbacks run later on OkHttp's dispatcher thread.
			sClient.newCall(lRequest.build()).enqueue(new Callback()
			{
				@Override
				public void onFailure(Call pCall, IOException pException)
				{
					log("onFailure " + pUrl + " " + pException);
					pOnBody.onResult(null);
				}

				@Override
				public void onResponse(Call pCall, Response pResponse)
				{
					String lBody = null;
					try
					{
						// A non-2xx answer hands null on, just like a network failure, so
						// listeners cannot tell the two apart.
						if(pResponse.isSuccessful() == true)
						{
							lBody = pResponse.body().string();
						}
						else
						{
							log("onResponse " + pUrl + " code:" + pResponse.code());
						}
					}
					catch(Throwable e)
					{
						JMLog.ex(e);
					}
					finally
					{
						// The close is in finally so the connection is released even when reading
						// the body throws.
						pResponse.close();
					}
					pOnBody.onResult(lBody);
				}
			});
		}
		catch(Throwable e)
		{
			// Building the request can throw, for example Request.Builder.url on a malformed URL.
			// The listener then gets null right away on the calling thread, not on a worker.
			JMLog.ex(e);
			pOnBody.onResult(null);
		}
	}

	// ===========================================================
	// Calls
	// ===========================================================

	public static NowApi<MainListResult> getMainList(int pPage, int pPageSize, int pMaxSeq)
	{
		// Worked example: (1, 20, 0) requests <domain>/m/Api/MainList?page=1&pageSize=20&maxSeq=0.
		return new NowApi<>(MainListResult.class, "MainList", false).addParameter("page", pPage).addParameter("pageSize", pPageSize).addParameter("maxSeq", pMaxSeq);
	}

	public static NowApi<MainListResult> getMyStarList(int pPage, int pPageSize, int pMaxSeq)
	{
		return new NowApi<>(MainListResult.class, "MyStarList", true).addParameter("page", pPage).addParameter("pageSize", pPageSize).addParameter("maxSeq", pMaxSeq);
	}

	public static NowApi<BooleanResult> getCheckVersion(int pVersionCode)
	{
		return new NowApi<>(BooleanResult.class, "CheckVersion", false).addParameter("versionCode", pVersionCode);
	}

	public static NowApi<BooleanResult> getNoticeBadge()
	{
		return new NowApi<>(BooleanResult.class, "NoticeBadge", false);
	}

	public static NowApi<BooleanResult> getCheckSignIn()
	{
		return new NowApi<>(BooleanResult.class, "CheckSignIn", true);
	}

	public static NowApi<BooleanResult> getSignOut()
	{
		return new NowApi<>(BooleanResult.class, "SignOut", true);
	}

	// asks whether the token is still authorized, so it sends it
	public static NowApi<BooleanResult> getAuthorizetest()
	{
		return new NowApi<>(BooleanResult.class, "Authorizetest", true);
	}

	// the artists for the post composer's artist tags (Manager_API.getArtistTags), read into the API's Artist model
	public static NowApi<Artist[]> getArtistList()
	{
		return new NowApi<>(Artist[].class, "ArtistList", false);
	}

	public static NowApi<BooleanResult> postPush(Request_Push pRequest)
	{
		NowApi<BooleanResult> lNowApi = new NowApi<>(BooleanResult.class, "Push", true);
		// The request is turned into JSON now. Changes to pRequest after this call are not sent.
		lNowApi.mBody = sGson.toJson(pRequest);
		return lNowApi;
	}

	// ===========================================================
	// InnerClass Classes
	// ===========================================================

	public interface OnNowAPIListener_Result<T>
	{
		void onResult(T pResult);
	}

	public static class NowApi<T>
	{
		OnNowAPIListener_Result<T> mListener_Result;
		T mResult;

		private final Class<T> mResultClass;
		private final String mUrl;
		private final boolean mWithAccessToken;
		private final StringBuilder mParameters = new StringBuilder();
		private String mBody;

		NowApi(Class<T> pResultClass, String pCall, boolean pWithAccessToken)
		{
			mResultClass = pResultClass;
			mUrl = Strs.getDomain() + "/m/Api/" + pCall;
			mWithAccessToken = pWithAccessToken;
		}

		private NowApi<T> addParameter(String pName, int pValue)
		{
			// The first parameter gets '?' and the later ones get '&'. Values are ints, so they
			// need no URL escaping.
			mParameters.append(mParameters.length() == 0 ? "?" : "&").append(pName).append('=').append(pValue);
			return this;
		}

		public NowApi<T> setOnListener_Result(OnNowAPIListener_Result<T> pListener_Result)
		{
			mListener_Result = pListener_Result;
			return this;
		}

		// sends the request on OkHttp's worker thread; the answer goes to the listener on the main thread
		public void start()
		{
			// A JSON body makes this a POST with application/json; charset=utf-8. Calls without
			// one are GETs with the query appended.
			send(mUrl + mParameters, mBody == null ? null : RequestBody.create(sJSON, mBody), mWithAccessToken, new OnNowAPIListener_Result<String>()
			{
				@Override
				public void onResult(String pBody)
				{
					T lResult = null;
					try
					{
						// JSON that does not fit mResultClass also ends as null, the same as a
						// failed request.
						lResult = pBody == null ? null : sGson.fromJson(pBody, mResultClass);
					}
					catch(Throwable e)
					{
						JMLog.ex(e);
					}
					deliver(lResult);
				}
			});
		}

		private void deliver(T pResult)
		{
			mResult = pResult;
			// The result is kept on this instance for NowApiResultRunnable, which is handed this
			// NowApi.
			Tool_App.post(new NowApiResultRunnable(this));
		}
	}

	/**
	 * Gson matches JSON keys to field names exactly, case included, so renaming a field here stops
	 * it from being read.
	 */
	public static class MainListResult
	{
		public CyreRioNowMainList[] Lists;
		public int maxSeq;
		public int totalPage;
		// "no_follow", "unauthorize" or "no_content" where the my-star list has nothing to show
		public String messages;
	}

	public static class CyreRioNowMainList
	{
		public int TID;
		public String Subject;
		public int ContentType;
		public String PicText;
		public String SourceArtist;
		public String MajorThumbnailURL;
		public String DetailPageLink;
	}

	public static class BooleanResult
	{
		public boolean result;
	}

	/**
	 * Gson writes these field names as the JSON keys of the push registration.
	 */
	public static class Request_Push
	{
		public String countryISO;
		public String client_PlatformType;
		public String deviceDescription;
		public String deviceRegistrationID;
		public boolean isAgreedForPushNotification;
		public boolean isQATestDevice;
		public String languageISO;
	}
}
