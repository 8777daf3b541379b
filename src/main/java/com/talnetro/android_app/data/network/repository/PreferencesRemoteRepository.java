/*
 * Declares Retrofit endpoints for customer preferences: creating, listing and deleting embargoes,
 * creating and listing likes, and reading the order rows affected by a sort or plantation. The
 * create calls post a list, so several entries go in one request. The lookups take optional
 * Integer filters.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.preferences.TAffectedOrderRowsBundle;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PreferencesRemoteRepository {

    @POST("preferences/embargo")
    Completable createEmbargoes(@Query("customerId") final long customerId,
                                @Body final List<TEmbargo> body);

    /**
     * flowerSortId and plantationId are boxed, so null leaves either out. For example, customerId
     * 9 with only plantationId 4 gives ?customerId=9&plantationId=4.
     */
    @Headers("Accept-Encoding: gzip")
    @GET("preferences/likes")
    Flowable<List<TLike>> getLikes(@Query("customerId") final long customerId,
                                   @Query("flowerSortId") final Integer flowerSortId,
                                   @Query("plantationId") final Integer plantationId);

    @POST("preferences/likes")
    Completable createLikes(@Query("customerId") final long customerId,
                            @Body final List<TLike> body);

    @Headers("Accept-Encoding: gzip")
    @GET("preferences/embargo")
    Flowable<List<TEmbargo>> getEmbargoes(@Query("customerId") final long customerId,
                                          @Query("embargoType") final String embargoType);

    /**
     * Deletes by embargo id alone, with no customer id in the request.
     */
    @DELETE("preferences/embargo/{embargo_id}")
    Completable deleteEmbargo(@Path("embargo_id") final long embargoId);

    /**
     * Here customerId is a nullable Integer rather than the long used by the other calls, so it
     * can also be omitted.
     */
    @GET("preferences/affectedOrderRows")
    Flowable<TAffectedOrderRowsBundle> getAffectedOrderRows(@Query("customerId") final Integer customerId,
                                                            @Query("flowerSortId") final Integer flowerSortId,
                                                            @Query("plantationId") final Integer plantationId);
}
