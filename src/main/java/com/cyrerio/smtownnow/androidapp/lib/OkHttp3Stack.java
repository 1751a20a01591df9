/*
 * Carries out Volley requests with OkHttp. Each call builds an OkHttp request from the Volley
 * request's URL, headers, method and body, and runs it synchronously on the calling thread. It
 * then turns the response code, headers and body stream into Volley's HttpResponse.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Volley transport over OkHttp
public class OkHttp3Stack extends BaseHttpStack {

    private final OkHttpClient mClient = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError
    {
        int aTimeout = request.getTimeoutMs();
        // newBuilder shares mClient's connection pool and dispatcher; only the timeouts change,
        // and all three take the request's timeout.
        OkHttpClient aClient = mClient.newBuilder()
                .connectTimeout(aTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(aTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(aTimeout, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder aBuilder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> aHeader : request.getHeaders().entrySet())
            aBuilder.header(aHeader.getKey(), aHeader.getValue());
        // header replaces any earlier value of the same name, so additionalHeaders win over the
        // request's own.
        for (Map.Entry<String, String> aHeader : additionalHeaders.entrySet())
            aBuilder.header(aHeader.getKey(), aHeader.getValue());
        String aMethod = getMethodName(request);
        aBuilder.method(aMethod, getRequestBody(request, aMethod));

        // execute blocks until the response headers arrive and throws IOException when the call
        // fails.
        Response aResponse = aClient.newCall(aBuilder.build()).execute();

        List<Header> aHeaders = new ArrayList<>();
        for (int i = 0; i < aResponse.headers().size(); i++)
            aHeaders.add(new Header(aResponse.headers().name(i), aResponse.headers().value(i)));

        ResponseBody aBody = aResponse.body();
        if (aBody == null)
            return new HttpResponse(aResponse.code(), aHeaders);
        // The body goes back as an open stream for Volley to read.
        return new HttpResponse(aResponse.code(), aHeaders, (int) aBody.contentLength(), aBody.byteStream());
    }

    private static String getMethodName(Request<?> request)
    {
        switch (request.getMethod())
        {
            case Request.Method.POST: return "POST";
            case Request.Method.PUT: return "PUT";
            case Request.Method.DELETE: return "DELETE";
            case Request.Method.HEAD: return "HEAD";
            case Request.Method.OPTIONS: return "OPTIONS";
            case Request.Method.TRACE: return "TRACE";
            case Request.Method.PATCH: return "PATCH";
            // Method.GET and any code not listed map to GET.
            default: return "GET";
        }
    }

    private static RequestBody getRequestBody(Request<?> request, String aMethod) throws AuthFailureError
    {
        // GET and HEAD get no body, since OkHttp rejects one for them.
        if (aMethod.equals("GET") || aMethod.equals("HEAD"))
            return null;

        byte[] aBody = request.getBody();
        // A null body becomes an empty one, since OkHttp needs a body for POST, PUT and PATCH.
        if (aBody == null)
            aBody = new byte[0];
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), aBody);
    }
}
