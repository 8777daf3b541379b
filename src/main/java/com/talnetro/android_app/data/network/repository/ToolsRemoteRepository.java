/*
 * Registers and removes push notification tokens with the server. Registration sends the token as
 * the body, with role and user ids as query parameters; deletion identifies the token by query
 * alone.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.tools.TPushToken;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ToolsRemoteRepository {

    @POST("tools/push/tokens")
    @Headers("Accept-Encoding: gzip")
    Completable registerPushToken(@Query("roleId") int roleId, @Query("userId") int userId, @Body TPushToken token);

    @DELETE("tools/push/tokens")
    Completable deletePushToken(@Query("token") String token);
}
