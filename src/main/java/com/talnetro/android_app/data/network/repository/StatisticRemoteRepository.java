/*
 * Retrofit declarations for order statistics and their timestamp.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface StatisticRemoteRepository {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/statistic/orders")
    @Headers("Accept-Encoding: gzip")
    Flowable<TStatisticBundle> getOrders();

    @GET("/statistic/orders/timestamp")
    Flowable<String> getOrdersTimestamp();
}
