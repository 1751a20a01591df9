/*
 * Wraps a JSON POST in a Volley request. Volley asks it for headers, content type and body bytes,
 * then gives the raw response to parseNetworkResponse on a network thread. The parsed object then
 * goes to deliverResponse, which forwards it to the listener.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Map;

// Volley POST request: sends the JSON body, parses the answer into T with Gson
public class GsonRequest<T> extends Request<T> {

    private final Gson mGson = new Gson();
    private final Class<T> mClass;
    private final Map<String, String> mHeaders;
    private final JSONObject mBody;
    private final Response.Listener<T> mListener;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers, JSONObject body,
                       Response.Listener<T> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, url, errorListener);
        mClass = clazz;
        mHeaders = headers;
        mBody = body;
        mListener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError
    {
        // A null map falls back to Volley's default headers.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    public String getBodyContentType()
    {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody()
    {
        return mBody == null ? null : mBody.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response)
    {
        try
        {
            // The charset comes from the Content-Type header, with UTF-8 when none is given.
            String aJson = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The cache headers go with the parsed object so Volley can store the entry.
            return Response.success(mGson.fromJson(aJson, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e)
        {
            // Any failure, such as a bad charset or JSON that Gson cannot map onto mClass, reaches
            // the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response)
    {
        mListener.onResponse(response);
    }
}
