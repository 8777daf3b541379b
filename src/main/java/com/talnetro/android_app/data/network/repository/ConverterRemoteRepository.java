/*
 * Retrofit call that fetches a crypto exchange bundle from a caller-supplied URL, sending the
 * amount as the btc_amount query value.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.converter.TCryptoExchangeBundle;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ConverterRemoteRepository {

    @GET
    Flowable<TCryptoExchangeBundle> getCryptoExchange(@Url String cryptoExchangeUrl, @Query("btc_amount") double btcAmount);
}
