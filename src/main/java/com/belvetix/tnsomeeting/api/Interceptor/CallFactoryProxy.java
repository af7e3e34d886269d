package com.belvetix.tnsomeeting.api.Interceptor;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Hands each request to the client, first letting getNewUrl move it to another host. The host is
 * chosen by the value of the HEADER_BASE_URL_NAME header (the pref_api_host_key value that
 * MeetingApiService sends); the header itself is not sent on. Requests without it go unchanged.
 */
public abstract class CallFactoryProxy implements Call.Factory {
    public static final String HEADER_BASE_URL_NAME = "BaseUrlName";

    private final OkHttpClient mClient;

    public CallFactoryProxy(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public Call newCall(Request request) {
        String baseUrlName = request.header(HEADER_BASE_URL_NAME);
        if (baseUrlName != null) {
            Request.Builder builder = request.newBuilder().removeHeader(HEADER_BASE_URL_NAME);
            HttpUrl newUrl = getNewUrl(baseUrlName, request);
            if (newUrl != null) {
                builder.url(newUrl);
            }
            request = builder.build();
        }
        return mClient.newCall(request);
    }

    /**
     * Returns the URL to use for the given host value, or null to keep the request's own.
     */
    @Nullable
    protected abstract HttpUrl getNewUrl(String scheme, Request request);
}
