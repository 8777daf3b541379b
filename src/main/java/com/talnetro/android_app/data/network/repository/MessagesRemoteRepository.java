/*
 * Declares Retrofit endpoints for user messages: listing categories and a user's messages, and
 * setting the read or deleted flag on a single message. A message is addressed by role id, user id
 * and message id in the path.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.messages.TMessage;
import com.talnetro.android_app.data.network.model.messages.TMessageCategory;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessagesRemoteRepository {

    @GET("messages/categories")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TMessageCategory>> getMessageCategories();

    /**
     * The boolean value query parameter either sets or clears the flag, so value=false undoes a
     * read mark. The leading slash resolves this path from the host root.
     */
    @Headers("Accept-Encoding: gzip")
    @PUT("/messages/user/{roleId}/{userId}/{messageId}/read")
    Completable markMessageRead(@Path("roleId") final int roleId,
                                @Path("userId") final int userId,
                                @Path("messageId") final int messageId,
                                @Query("value") final boolean value);

    /**
     * Uses the same addressing and value semantics as markMessageRead, applied to the deleted
     * flag.
     */
    @Headers("Accept-Encoding: gzip")
    @PUT("/messages/user/{roleId}/{userId}/{messageId}/deleted")
    Completable markMessageDeleted(@Path("roleId") final int roleId,
                                   @Path("userId") final int userId,
                                   @Path("messageId") final int messageId,
                                   @Query("value") final boolean value);

    /**
     * This path is relative, unlike the two PUTs, so it resolves below any path the base URL
     * carries.
     */
    @GET("messages/user/{roleId}/{userId}")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TMessage>> getUserMessages(@Path("roleId") final int roleId,
                                             @Path("userId") final int userId,
                                             @Query("langId") final int langId);
}
