/*
 * Adds client headers and a credential to every outgoing OkHttp request, choosing the credential
 * from the request path. It then checks the response for authorization failures and unpacks
 * encoded bodies. The credential choice reads AccessTokenProvider on each call, so a change in
 * login state applies to the next request. A 401 or 409 body is parsed with Gson, and revoked or
 * denied access is reported to AccessRevokedErrorHandler before the response continues up the
 * chain. CurrentUser is only passed on to the csrf token resolver.
 */
package com.talnetro.android_app.data.network;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.network.model.auth.AuthResultWEBKt;
import com.talnetro.android_app.data.network.model.auth.GadgetResultResponse;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TApiErrorType;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

public final class BasicAuthInterceptor implements Interceptor {

    private final AccessTokenProvider       accessTokenProvider;
    private final Gson                      gson;
    private final AccessRevokedErrorHandler accessRevokedErrorHandler;
    private final CurrentUser               currentUser;

    public BasicAuthInterceptor(final AccessTokenProvider accessTokenProvider,
                                final Gson gson,
                                final AccessRevokedErrorHandler accessRevokedErrorHandler,
                                final CurrentUser currentUser) {
        this.accessTokenProvider = accessTokenProvider;
        this.gson = gson;
        this.accessRevokedErrorHandler = accessRevokedErrorHandler;
        this.currentUser = currentUser;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        // header() replaces any existing value with the same name, so these two client markers
        // appear exactly once on every request, whatever the path.
        final Request.Builder builder = originalRequest.newBuilder()
                .header("DaoUserAgentFlowers", "android")
                .header("unit", "android");

        final String accessToken;

        // The admin credential is used only when the path contains /admin and the provider also
        // reports admin rights. An /admin path for a non-admin falls into the else branch and gets
        // the user Authorization header if the user is authorized.
        if(originalRequest.url().encodedPath().contains("/admin") && accessTokenProvider.isAdmin()) {
            accessToken = accessTokenProvider.getAdminAuthorization();
            builder.header("Authorization", accessToken);

        } else {
            // Paths containing /api/gadgets never get an Authorization header. They carry
            // csrfToken and langId only when the provider requires the csrf token; otherwise they
            // go out with no credential at all.
            if(originalRequest.url().encodedPath().contains("/api/gadgets")) {
                if(accessTokenProvider.isCsrfTokenRequired()) {
                    builder.header("csrfToken", BasicAuthInterceptorKt.resolveAuthToken(originalRequest, accessTokenProvider, currentUser));
                    builder.header("langId", accessTokenProvider.getLangId());
                }
            } else if(accessTokenProvider.isUserAuthorized()) {
                accessToken = accessTokenProvider.getUserAuthorization();
                builder.header("Authorization", accessToken);
            }

        }

        Response response = chain.proceed(builder.build());

        // The body check keeps peekBody from being called on a response that has no body.
        if(response.code() == 401 && response.body() != null) {
            try {
                // peekBody copies up to 1 MB without consuming the body, so the caller can still
                // read the full error response afterwards. Longer bodies are cut off in the copy.
                ResponseBody errorResponseBody = response.peekBody(1024 * 1024); //1 megabyte

                TApiError tApiError = gson.fromJson(errorResponseBody.string(), TApiError.class);
                // Only these two error types trigger the handler. Any other 401 type, or a body
                // with no type, passes through without a callback.
                if(tApiError != null && tApiError.type != null &&
                        (tApiError.type.equals(TApiErrorType.AccessRevokedError.getType()) ||
                        tApiError.type.equals(TApiErrorType.NotAuthorizedError.getType()))) {
                    accessRevokedErrorHandler.onAccessRevoked(tApiError);
                }
            } catch (JsonSyntaxException e) {
                Timber.e(e, "Error while transforming gson to TApiError");
            }
        } else if(response.code() == 409 && response.body() != null) {
            try {
                ResponseBody bodyResponse = response.peekBody(1024 * 1024); //1 megabyte

                GadgetResultResponse tApiResponse = gson.fromJson(bodyResponse.string(), GadgetResultResponse.class);
                if(tApiResponse != null && AuthResultWEBKt.isAccessDeniedError(tApiResponse)) {
                    accessRevokedErrorHandler.onAccessRevoked(new TApiError(TApiErrorType.NotAuthorizedError.getType(), null));
                }
            } catch (JsonSyntaxException e) {
                Timber.e(e, "Error while transforming gson to GadgetResultResponse");
            }
        }

        // If a Content-Encoding header is present, whatever its value, the body goes through
        // decompressResponse; without it the response is returned as is.
        return response.header("Content-Encoding") == null
               ? response
               : decompressResponse(response);
    }

    /**
     * Wraps the body stream in GZIPInputStream and rebuilds the response around it with length -1,
     * because the decoded size is unknown until the body is read. The original headers are kept. A
     * null body throws NullPointerException inside the try; that is logged and the original
     * response is returned. An IOException from reading the gzip header propagates.
     */
    private Response decompressResponse(final Response response) throws IOException {
        try {
            final ResponseBody responseBody = response.body();
            GZIPInputStream gzipStream = new GZIPInputStream(responseBody.byteStream());

            final BufferedSource bufferedResponse = Okio.buffer(Okio.source(gzipStream));

            final ResponseBody decompressedBody = ResponseBody.create(
                    responseBody.contentType(),  // Content-Type
                    -1L,  // Content-Length unknown after decompression
                    bufferedResponse
            );

            return response.newBuilder()
                    .body(decompressedBody)
                    .build();
        } catch(NullPointerException e) {
            Timber.e(e, "Cannot unzip! ");
        }
        return response;
    }

    /**
     * Called on the thread running intercept, once per matching response, before that response is
     * returned.
     */
    public interface AccessRevokedErrorHandler {

        void onAccessRevoked(final TApiError error);

    }

}
