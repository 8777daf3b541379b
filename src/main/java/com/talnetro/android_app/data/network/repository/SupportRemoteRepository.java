/*
 * Declares the support requests: user registration as a multipart upload, plus SOS, password
 * recovery, call-back and comment submissions, each of which POSTs one body object and completes
 * without a result.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.registration.TRegistrationResult;
import com.talnetro.android_app.data.network.model.support.TComment;
import com.talnetro.android_app.data.network.model.support.TOrderCallBack;
import com.talnetro.android_app.data.network.model.support.TPasswordRecoveryInfo;
import com.talnetro.android_app.data.network.model.support.TSos;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface SupportRemoteRepository {
    /**
     * Retrofit sends these timeout names and values as ordinary request headers; they take effect
     * only if something in the HTTP client reads them.
     */
    @Headers({"CONNECT_TIMEOUT:600000", "WRITE_TIMEOUT:600000", "READ_TIMEOUT:600000"})
    @Multipart
    @POST("support/registration")
    Flowable<TRegistrationResult> registerUser(@Part List<MultipartBody.Part> parts, @Query("langId") int localeId);

    @POST("support/sos")
    Completable sendSos(@Body TSos sos);

    @POST("support/passwordRecovery")
    Completable requestPasswordRecovery(@Body TPasswordRecoveryInfo info);

    @POST("support/callback")
    Completable requestCallBack(@Body TOrderCallBack info);

    @POST("support/comment")
    Completable addComment(@Body TComment comment);
}
