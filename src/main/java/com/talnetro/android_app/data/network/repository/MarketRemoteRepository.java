/*
 * Declares the Retrofit endpoints of the market: proposition rows and their counts, summaries by
 * flower sort, flower type and plantation, offers, orders and future orders, deletion reasons,
 * comments, out points, notification rules, and online state. Most search calls are POSTs that
 * send a TFiltersDoc as the body, with currentDate, customerId and outPointId as query parameters.
 * createFiltersDoc is the one call that returns a TFiltersDoc; it builds one from a
 * TPropositionsFiltersParamsDoc. Each count endpoint repeats the path of its list endpoint with
 * /count appended and takes the same filter body, but drops some query parameters, so a caller can
 * get a total without fetching rows.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.market.TAskOffer;
import com.talnetro.android_app.data.network.model.market.TAskOfferResult;
import com.talnetro.android_app.data.network.model.market.TDeletionReasons;
import com.talnetro.android_app.data.network.model.market.TFiltersDoc;
import com.talnetro.android_app.data.network.model.market.TFlowerSortPropositionsSummary;
import com.talnetro.android_app.data.network.model.market.TFutureOrderInfo;
import com.talnetro.android_app.data.network.model.market.TMarketUserPoints;
import com.talnetro.android_app.data.network.model.market.TMasterTrack;
import com.talnetro.android_app.data.network.model.market.TNotificationRule;
import com.talnetro.android_app.data.network.model.market.TOffer;
import com.talnetro.android_app.data.network.model.market.TOfferStatus;
import com.talnetro.android_app.data.network.model.market.TOrder;
import com.talnetro.android_app.data.network.model.market.TOrderId;
import com.talnetro.android_app.data.network.model.market.TPlantationProposition;
import com.talnetro.android_app.data.network.model.market.TProposition;
import com.talnetro.android_app.data.network.model.market.TPropositionsFiltersParamsDoc;
import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType;
import com.talnetro.android_app.data.network.model.market.TSummaryPlantation;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MarketRemoteRepository {

    /**
     * POST lets the filter document travel as a body. Retrofit URL-encodes the date Strings and
     * otherwise sends them as given, so the caller owns their format.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions/summaries/flowerSorts")
    Flowable<List<TFlowerSortPropositionsSummary>> getFlowerSortPropositionsSummaries(@Query("currentDate") final String currentDate,
                                                                                      @Query("customerId") final int customerId,
                                                                                      @Query("outPointId") final int outPointId,
                                                                                      @Query("orderDate") final String orderDate,
                                                                                      @Body final TFiltersDoc filters);

    /**
     * Unlike the flowerSorts summary, this request has no orderDate parameter.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions/summaries/flowerTypes")
    Flowable<List<TSummaryFlowerType>> getSummaryFlowerTypes(@Query("currentDate") final String currentDate,
                                                             @Query("customerId") final int customerId,
                                                             @Query("outPointId") final int outPointId,
                                                             @Body final TFiltersDoc filters);

    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions")
    Flowable<List<TPlantationProposition>> getPlantationPropositions(@Query("currentDate") final String currentDate,
                                                                     @Query("customerId") final int customerId,
                                                                     @Query("outPointId") final int outPointId,
                                                                     @Query("orderDate") final String orderDate,
                                                                     @Body final TFiltersDoc filters);

    /**
     * Returns the raw ResponseBody without conversion. The caller decodes the bytes itself and
     * must close the body after reading it.
     */
    @GET("market/state")
    @Headers("Accept-Encoding: gzip")
    Flowable<ResponseBody> getMarketState();

    /**
     * Turns filter parameters into a TFiltersDoc, the document type that the proposition, summary
     * and count calls here send as their body.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/filters")
    Flowable<TFiltersDoc> createFiltersDoc(@Query("currentDate") final String currentDate,
                                           @Query("customerId") final int customerId,
                                           @Query("outPointId") final int outPointId,
                                           @Query("orderDate") final String orderDate,
                                           @Body final TPropositionsFiltersParamsDoc filtersParams);

    @GET("market/deletionReasons")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TDeletionReasons>> getDeletionReasons(@Query("langId") final int langId);

    /**
     * A plain DELETE that identifies the offer and customer by query parameters and sends no body.
     * The Completable finishes without a value, or errors when the call fails.
     */
    @DELETE("market/offers")
    Completable deleteOffer(@Query("offerId") final long offerId,
                            @Query("customerId") final int customerId);

    /**
     * The count counterpart of getFlowerSortPropositionsSummaries: the same path plus /count and
     * the same body, but without orderDate.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions/summaries/flowerSorts/count")
    Flowable<Integer> countFlowerSortPropositionsSummaries(@Query("currentDate") final String currentDate,
                                                           @Query("customerId") final int customerId,
                                                           @Query("outPointId") final int outPointId,
                                                           @Body final TFiltersDoc filters);

    @GET("market/comment/plantation")
    @Headers("Accept-Encoding: gzip")
    Flowable<String> getPlantationComment(@Query("plantationId") int plantationId,
                                          @Query("langId") int langId);

    /**
     * The count counterpart of getPlantationPropositions, also without orderDate.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions/count")
    Flowable<Integer> countPropositions(@Query("currentDate") final String currentDate,
                                        @Query("customerId") final int customerId,
                                        @Query("outPointId") final int outPointId,
                                        @Body final TFiltersDoc filters);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segments on
     * the base URL are dropped, unlike the relative paths above.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("/market/propositions/summaries/plantations")
    Flowable<List<TSummaryPlantation>> getSummaryPlantations(@Query("currentDate") final String currentDate,
                                                             @Query("customerId") final int customerId,
                                                             @Query("outPointId") final int outPointId,
                                                             @Query("orderDate") final String orderDate,
                                                             @Body final TFiltersDoc filters);

    /**
     * Also resolves from the host root because of the leading slash. The proposition row id
     * selects what is ordered, the TMasterTrack goes as the body, and the result carries the new
     * order id.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("/market/orders/future")
    Flowable<TOrderId> createFutureOrder(@Query("currentDate") final String currentDate,
                                         @Query("customerId") final int customerId,
                                         @Query("propositionRowId") final long propositionRowId,
                                         @Body final TMasterTrack masterTrack);

    /**
     * priceMin, priceMax and propositionId are boxed, so passing null leaves that parameter out
     * entirely. For example, priceMin 10.0 with priceMax null adds only priceMin=10.0 to the
     * query.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions/rows")
    Flowable<List<TProposition>> getPropositionRows(@Query("currentDate") final String currentDate,
                                                    @Query("customerId") final int customerId,
                                                    @Query("outPointId") final int outPointId,
                                                    @Query("orderDate") final String orderDate,
                                                    @Query("priceMin") final Double priceMin,
                                                    @Query("priceMax") final Double priceMax,
                                                    @Query("propositionId") final Long propositionId,
                                                    @Body final TFiltersDoc filters);

    /**
     * from is a String passed through as given, so the caller formats it.
     */
    @GET("market/offers")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TOffer>> getOffers(@Query("from") final String from,
                                     @Query("customerId") final int customerId);

    /**
     * The row ids go in the body as a list, so any number of ids can be sent without lengthening
     * the URL. outPointId and customerId stay in the query.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions/rows/byIds")
    Flowable<List<TProposition>> getPropositionRowsByIds(@Query("outPointId") final int outPointId,
                                                         @Query("customerId") final int customerId,
                                                         @Body final List<Long> propositionRowIds);

    /**
     * Returns the market TOrder model, which is a different type from the orders-package TOrder
     * used by OrderRemoteRepository.
     */
    @GET("market/orders")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TOrder>> getOrders(@Query("currentDate") final String currentDate,
                                     @Query("customerId") final int customerId,
                                     @Query("propositionRowId") long propositionRowId);

    /**
     * The count counterpart of getPropositionRows. The price bounds work the same way, with null
     * omitting a bound, but there is no orderDate or propositionId.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/propositions/rows/count")
    Flowable<Integer> countPropositionRows(@Query("currentDate") final String currentDate,
                                           @Query("customerId") final int customerId,
                                           @Query("outPointId") final int outPointId,
                                           @Query("priceMin") final Double priceMin,
                                           @Query("priceMax") final Double priceMax,
                                           @Body final TFiltersDoc filters);

    @GET("market/comment")
    @Headers("Accept-Encoding: gzip")
    Flowable<String> getMarketComment(@Query("langId") final int langId);

    /**
     * The customer's points come back as one TMarketUserPoints object, not as a list.
     */
    @GET("market/outPoints")
    @Headers("Accept-Encoding: gzip")
    Flowable<TMarketUserPoints> getOutPoints(@Query("customerId") final int customerId);

    /**
     * Takes the same three identifiers as createFutureOrder, but as a read-only GET with no body.
     */
    @GET("market/orders/future/info")
    @Headers("Accept-Encoding: gzip")
    Flowable<TFutureOrderInfo> getFutureOrderInfo(@Query("currentDate") final String currentDate,
                                                  @Query("customerId") final int customerId,
                                                  @Query("propositionRowId") final long propositionRowId);

    @GET("market/notifications/rules")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TNotificationRule>> getNotificationRules(@Query("customerId") final int customerId);

    /**
     * Only currentDate travels as a query parameter. Everything else about the offer is inside the
     * TAskOffer body, and the outcome comes back as TAskOfferResult.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("market/offers")
    Flowable<TAskOfferResult> createOffer(@Query("currentDate") final String currentDate,
                                          @Body final TAskOffer askOffer);

    /**
     * The Boolean is the decoded body. A failed request errors the Flowable rather than emitting
     * false.
     */
    @GET("market/isOnline")
    @Headers("Accept-Encoding: gzip")
    Flowable<Boolean> isMarketOnline();

    @GET("market/offers/statuses")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TOfferStatus>> getOfferStatuses(@Query("langId") final int langId);
}
