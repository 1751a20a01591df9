/*
 * Builds and sends one HTTP request per instance and hands the JSON reply, parsed by Gson into the
 * given class, to an API_Callback. The constructor fills a parameter map with device, locale and
 * preference values. The fluent setters then add parameters, file bytes and options, and start()
 * runs setRequest and requestAPI on a new thread. setRequest turns the map into a query string, a
 * multipart file body or a JSON body, adds the headers and calls requestAPI. requestAPI sends
 * through one OkHttpClient shared by every instance and passes the result back in its finally
 * block.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import android.os.Bundle;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.listener.API_Callback;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class API<T> {

    /**
     * The client is static, so every instance reuses the one built on first use.
     */
    static OkHttpClient mClient;

    String mUrl;
    Request mRequest;
    Class<T> mClass;
    API_Callback<T> mCallback;
    T mResult;
    HashMap<String, Object> mHashMap;
    API_MethodType mType;
    /**
     * The code stays -1 unless a response is received while a callback is set.
     */
    int mCode = -1;
    Gson mGson;
    boolean mDisableBaseParmeter = false;
    byte[] mBytes;
    String mImageType;
    String mFileName;

    public MediaType mJSON = MediaType.parse("application/json; charset=utf-8");

    public API(Class aClass) {
        // POST is the default method; setMethod must change it before start() is called.
        mType = API_MethodType.POST;

        mClass = aClass;
        mHashMap = new HashMap<>();
        // These base parameters go with every request unless a GET disables them.
        mHashMap.put("system", 1);
        mHashMap.put("buildVersion", SMM_Tool_App.getAppVersionCode());

        mHashMap.put("timeZone", TimeZone.getDefault().getID());
        mHashMap.put("uuid", Manager_Preference.NOW_UUID.get());
        mHashMap.put("deviceToken", Manager_Preference.NOW_DEVICE_TOKEN.get());

        String aCurrentLanguage = Locale.getDefault().getLanguage();

        log("constructor lang:" + aCurrentLanguage + " country:" + Locale.getDefault().getCountry());
        // Traditional-Chinese devices (zh_TW) send languageCode en, while other zh locales keep
        // zh. The Accept-Language header in setRequest still carries the raw zh.
        if (aCurrentLanguage.equals("zh") && Locale.getDefault().getCountry().equals("TW")) {
            aCurrentLanguage = "en";
        }

        mHashMap.put("languageCode", aCurrentLanguage);
    }

    public API setUrl(String aURL) {
        mUrl = aURL;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();

            // The shared client retries on connection failure and routes traffic through Stetho's
            // network interceptor.
            mClient = mClient.newBuilder()
                    .retryOnConnectionFailure(true)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();
        }
        return mClient;
    }

    public void start() {
        // Each start() builds and sends the request on its own new thread; only the callback is
        // handed on through SMM_Tool_App.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setRequest();
            }
        }).start();
    }

    private void setRequest() {
        RequestBody aRequestBody = null;

        // A GET appends every map entry to mUrl in HashMap iteration order, for example url +
        // "?system=1&timeZone=...", and that order is not fixed.
        if (mType == API_MethodType.GET && mHashMap != null && mHashMap.size() > 0) {

            boolean aIsFirst = true;
            Iterator iterator = mHashMap.keySet().iterator();
            // With base parameters disabled, a GET sends no query at all, including values added
            // through add().
            if (!mDisableBaseParmeter) {
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (aIsFirst) {
                        aIsFirst = false;
                        mUrl += "?";
                    } else {
                        mUrl += "&";
                    }

                    mUrl += key + "=" + mHashMap.get(key);

                }
            }

            log("setRequest FullUrl:" + mUrl);
        } else if (mType == API_MethodType.MULTIPART) {
            // Multipart defaults to the MIME type image/png. The file name is the current millis
            // plus the subtype after the slash, so 1234 with image/jpeg gives 1234.jpeg.
            String aImageType = mImageType;
            if (aImageType == null) {
                aImageType = "image/png";
            }
            String[] aSplit = aImageType.split("/");


            if (mFileName == null) {
                mFileName = System.currentTimeMillis() + "." + aSplit[1];
            }

            log("imageType:" + mImageType);
            aRequestBody =
                    new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", mFileName, RequestBody.create(MediaType.parse(aImageType), mBytes))
                            .build();
        } else {
            String json = "";
            // Every other method sends the map as a JSON body, and an empty map sends an empty
            // string.
            if (mHashMap != null && mHashMap.size() > 0) {
                json = getGson().toJson(mHashMap);
            }

            log("setRequest url:" + mUrl + " params:" + json);
            aRequestBody = RequestBody.create(mJSON, json);
        }

        Request.Builder aBuilder = new Request.Builder();
        aBuilder.url(mUrl);
        // GET has no body, while DELETE and the other methods carry the body built above.
        switch (mType) {
            case POST:
                aBuilder.post(aRequestBody);
                break;
            case PATCH:
                aBuilder.patch(aRequestBody);
                break;
            case PUT:
                aBuilder.put(aRequestBody);
                break;
            case GET:
                aBuilder.get();
                break;
            case MULTIPART:
                aBuilder.post(aRequestBody);
                break;
            case DELETE:
                aBuilder.delete(aRequestBody);
                break;
        }

        aBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        aBuilder.addHeader("Authorization", Manager_Preference.NOW_AUTHORIZETOKEN.get());
        aBuilder.addHeader("X-ApiAuthToken", "cyrerio");

        mRequest = aBuilder.build();

        // the auth token is kept out of the log
        log("setRequest header:" + mRequest.headers().newBuilder().removeAll("Authorization").build());

        requestAPI();
    }

    private void requestAPI() {
        try {
            // Only URLs under Strs.getDomain() are logged as a request_api analytics event
            // carrying their path.
            String aPath = getBaseApiUrl(mUrl);
            if (!aPath.equals("")) {
                setFirebaseAnalyticsApiLogEvent(getBaseApiUrl(mUrl));
                log("Path:" + getBaseApiUrl(mUrl));
            }

            Response aResponse = getOkHttpClient().newCall(mRequest).execute();
            // The whole body is read into a string before it is parsed.
            String aBody = aResponse.body().string();

            log("requestAPI body:" + aBody + " response.code:" + aResponse.code() + " Class:" + mClass.getName());

            // The reply is parsed and the status code recorded only when a callback exists.
            if (mCallback != null) {
                mResult = getGson().fromJson(aBody, mClass);
                mCode = aResponse.code();
            }

        } catch (Throwable e) {
            // Any Throwable, whether from the network or from parsing, leaves mResult null, and
            // the callback is still handed that null.
            e.printStackTrace();
            mResult = null;
            SMMLog.e(e);
        } finally {
            // This runs on success and on failure alike; an exception thrown by onResult is
            // logged, not rethrown.
            if (mCallback != null) {
                SMM_Tool_App.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mCallback.onResult(mCode, mResult);
                        } catch (Throwable throwable) {
                            SMMLog.e(throwable);
                        }
                    }
                });
            }
        }
    }

    public API addBytes(byte[] aBytes) {
        mBytes = aBytes;
        return this;
    }

    public API add(String key, Object value) {
        mHashMap.put(key, value);
        return this;
    }

    public API setCallback(API_Callback<T> aCallback) {
        mCallback = aCallback;
        return this;
    }

    public API setClass(Class aClass) {
        mClass = aClass;
        return this;
    }

    public API setMethod(API_MethodType aMethod) {
        mType = aMethod;
        return this;
    }

    public API setImageType(String aImage) {
        mImageType = aImage;
        return this;
    }

    public API setDisableBaseParameter(boolean aDisable) {
        mDisableBaseParmeter = aDisable;
        return this;
    }

    public API setFileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    public API_Callback getCallBack() {
        return mCallback;
    }

    private void log(String e) {
        SMMLog.e("API] " + e);
    }

    public enum API_MethodType {
        POST,
        GET,
        PATCH,
        PUT,
        MULTIPART,
        DELETE
    }

    /**
     * With domain D, the URL D + "/feed?page=2" gives "/feed", and any URL outside the domain
     * gives "".
     */
    private String getBaseApiUrl(String aUrl) {
        String aPath = "";
        if (aUrl.contains(Strs.getDomain())) {
            String[] aSplit = aUrl.split("\\?");
            aPath = aSplit[0].replace(Strs.getDomain(), "");
        }

        return aPath;
    }

    private void setFirebaseAnalyticsApiLogEvent(String aPath) {
        Bundle bundle = new Bundle();
        bundle.putString("path", aPath);
        FirebaseAnalytics.getInstance(SMM_Tool_App.getContext()).logEvent("request_api", bundle);
    }
}
