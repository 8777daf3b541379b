/*
 * Lets a single request override OkHttp's connect, read and write timeouts through special
 * headers, falling back to the chain's configured values. The override headers are removed before
 * the request proceeds, so they never reach the server.
 */
package com.talnetro.android_app.data.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        final int defaultConnectTimeout = chain.connectTimeoutMillis();
        final int defaultReadTimeout = chain.readTimeoutMillis();
        final int defaultWriteTimeout = chain.writeTimeoutMillis();

        // Per-request timeouts in milliseconds come as headers; the chain's values are the fallback
        final String connectTimeoutStr = request.header("CONNECT_TIMEOUT");
        final String readTimeoutStr = request.header("READ_TIMEOUT");
        final String writeTimeoutStr = request.header("WRITE_TIMEOUT");

        // An empty or absent header keeps the default, and a non-numeric value makes
        // Integer.valueOf throw NumberFormatException out of intercept. Example: a READ_TIMEOUT of
        // 45000 gives a 45 second read timeout for this call only.
        final int connectTimeout = !TextUtils.isEmpty(connectTimeoutStr)
                                   ? Integer.valueOf(connectTimeoutStr)
                                   : defaultConnectTimeout;

        final int readTimeout = !TextUtils.isEmpty(readTimeoutStr)
                                ? Integer.valueOf(readTimeoutStr)
                                : defaultReadTimeout;

        final int writeTimeout = !TextUtils.isEmpty(writeTimeoutStr)
                                 ? Integer.valueOf(writeTimeoutStr)
                                 : defaultWriteTimeout;

        // removeHeader does nothing for a name that is absent, so requests without overrides pass
        // through unchanged.
        Request.Builder builder = request.newBuilder();
        builder.removeHeader("CONNECT_TIMEOUT");
        builder.removeHeader("READ_TIMEOUT");
        builder.removeHeader("WRITE_TIMEOUT");

        // Each with...Timeout call returns a chain scoped to this call, so the client's settings
        // stay as they were for other requests.
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(builder.build());
    }
}
