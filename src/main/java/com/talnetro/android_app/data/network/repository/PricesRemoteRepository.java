/*
 * Declares the price lookups as Retrofit GET requests. Each int argument becomes a named query
 * parameter, and the response body is converted into the declared list type and delivered through
 * an RxJava Flowable. Every request here sends an Accept-Encoding header asking for gzip. The
 * summary calls filter by flower type only, while the detail calls take customer and out point ids
 * along with a sort or plantation id.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.prices.TFlowerSort;
import com.talnetro.android_app.data.network.model.prices.TFlowerSortDetails;
import com.talnetro.android_app.data.network.model.prices.TPlantation;
import com.talnetro.android_app.data.network.model.prices.TPlantationDetails;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PricesRemoteRepository {
    @GET("prices/flowerSort")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TFlowerSortDetails>> getFlowerSortPrices(@Query("customerId") int customerId, @Query("flowerSortId") int flowerSortId, @Query("outPointId") int outPointId);

    /**
     * Has no arguments, so the request goes out without a query string.
     */
    @GET("prices/flowerTypeIds")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<Integer>> getFlowerTypeIds();

    @GET("prices/plantation")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TPlantationDetails>> getPlantationPrices(@Query("customerId") int customerId, @Query("plantationId") int plantationId, @Query("flowerTypeId") int flowerTypeId, @Query("outPointId") int outPointId);

    @GET("prices/flowerSort/summaries")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TFlowerSort>> getFlowerSortSummaries(@Query("flowerTypeId") int flowerTypeId);

    @GET("prices/plantation/summaries")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TPlantation>> getPlantationSummaries(@Query("flowerTypeId") int flowerTypeId);
}
