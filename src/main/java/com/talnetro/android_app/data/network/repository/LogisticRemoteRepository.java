/*
 * Declares the Retrofit GET endpoints for air-freight logistic reference data under logistic/avia:
 * points, airlines, tariffs with their details and schedules, average box weights, average stem
 * amounts, allowed flower type ids and minimum box amounts. Each returned Flowable emits the
 * decoded body once and then completes, or errors when the call fails. The calls share no state
 * and need no particular order.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.logistic.TAirline;
import com.talnetro.android_app.data.network.model.logistic.TAvailablePoints;
import com.talnetro.android_app.data.network.model.logistic.TAverageStemsAmount;
import com.talnetro.android_app.data.network.model.logistic.TBoxTypeWeight;
import com.talnetro.android_app.data.network.model.logistic.TMinimumBoxesAmount;
import com.talnetro.android_app.data.network.model.logistic.TSchedule;
import com.talnetro.android_app.data.network.model.logistic.TTariff;
import com.talnetro.android_app.data.network.model.logistic.TTariffDetails;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LogisticRemoteRepository {
    @Headers("Accept-Encoding: gzip")
    @GET("logistic/avia/points")
    Flowable<TAvailablePoints> getAvailablePoints();

    @Headers("Accept-Encoding: gzip")
    @GET("logistic/avia/airlines")
    Flowable<List<TAirline>> getAirlines();

    /**
     * The {id} segment is filled from the int, so id 7 requests logistic/avia/tariff/7. The result
     * is a list even though only one tariff id is given.
     */
    @Headers("Accept-Encoding: gzip")
    @GET("logistic/avia/tariff/{id}")
    Flowable<List<TTariffDetails>> getTariffDetails(@Path(value = "id") final int id);

    /**
     * Uses the same tariff id as getTariffDetails with /schedule appended, so id 7 requests
     * logistic/avia/tariff/7/schedule.
     */
    @Headers("Accept-Encoding: gzip")
    @GET("logistic/avia/tariff/{id}/schedule")
    Flowable<List<TSchedule>> getTariffSchedules(@Path("id") final int id);

    @GET("logistic/avia/averageBoxWeights")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TBoxTypeWeight>> getAverageBoxWeights(@Query("countryId") final int countryId);

    /**
     * Both ints are primitives, so both query parameters are always sent, for example
     * ?pointIdFrom=3&flowerTypeId=12. Neither one can be left out.
     */
    @GET("logistic/avia/averageStemsAmount")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TAverageStemsAmount>> getAverageStemsAmount(@Query("pointIdFrom") final int pointIdFrom,
                                                              @Query("flowerTypeId") final int flowerTypeId);

    /**
     * Returns bare integer ids keyed by country rather than model objects.
     */
    @GET("logistic/avia/averageStemsAmount/allowedFlowerTypeIds")
    Flowable<List<Integer>> getAllowedFlowerTypeIds(@Query("countryId") final int countryId);

    @GET("logistic/avia/tariffs")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TTariff>> getTariffs(@Query("pointIdFrom") final int pointIdFrom,
                                       @Query("pointIdTo") final int pointIdTo);

    /**
     * All three filters are required and combine into a single query. The response is a single
     * object, not a list.
     */
    @GET("logistic/avia/minimumBoxesAmount")
    Flowable<TMinimumBoxesAmount> getMinimumBoxesAmount(@Query("airlineId") final int airlineId,
                                                        @Query("countryIdFrom") final int countryIdFrom,
                                                        @Query("boxTypeId") final int boxTypeId);
}
