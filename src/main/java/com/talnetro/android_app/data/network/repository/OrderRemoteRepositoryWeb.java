/*
 * Declares Retrofit endpoints under api/gadgets/orders for a web order API. They list and read
 * orders, fetch new-head parameters and arrival points, create empty or filled orders, edit heads
 * and rows, save table sorting, and delete orders or rows. Most ids are passed as Strings, so the
 * caller formats them. Some calls share one path and differ only in parameters or body type.
 * Deletions are GETs with query parameters that return a Completable.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.orders.TOrderChangesRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderCreateEmptyRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderCreateRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderCreateResultResponse;
import com.talnetro.android_app.data.network.model.orders.TOrderDetailsResponseWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderPointResponseResult;
import com.talnetro.android_app.data.network.model.orders.TOrderRecomParamsResult;
import com.talnetro.android_app.data.network.model.orders.TOrderRequestBodyWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderResponseWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderSortingUpdateRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderUpdateHeadRequest;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderRemoteRepositoryWeb {

    /**
     * Both values are Strings sent as given, and null omits that parameter.
     */
    @GET("api/gadgets/orders/get_ords/")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderDetailsResponseWeb> getOrderDetailsWeb(@Query("orderHeadIds") String orderHeadId,
                                                          @Query("allRows") String allRows);

    /**
     * The order id is a long, but the rows go as a single String formatted by the caller.
     */
    @GET("api/gadgets/orders/deleteOrdRows/")
    @Headers("Accept-Encoding: gzip")
    Completable deleteOrderRowsWeb(@Query("ordId") long orderId,
                                   @Query("rowsIds") String orderRowId);

    @GET("api/gadgets/orders/get_new_ord_head_params/")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderRecomParamsResult> getNewOrderHeadParams(@Query("customerId") String customerId);

    /**
     * Uses the same path as getNewOrderHeadParams, but keys the request by a basic order id and
     * status instead of a customer id.
     */
    @GET("api/gadgets/orders/get_new_ord_head_params/")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderRecomParamsResult> getNewOrderHeadParamsFromBasic(@Query("basicOrdId") String basicOrdId,
                                                                     @Query("basicOrdStatusId") String basicOrdStatusId);

    @Headers("Accept-Encoding: gzip")
    @POST("api/gadgets/orders/create_new_order/")
    Flowable<TOrderCreateResultResponse> createEmptyOrder(@Body TOrderCreateEmptyRequest orderHead);

    /**
     * Uses the same path as createEmptyOrder; only the body type differs.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("api/gadgets/orders/create_new_order/")
    Flowable<TOrderCreateResultResponse> createNewOrder(@Body TOrderCreateRequest orderHead);

    @Headers("Accept-Encoding: gzip")
    @POST("api/gadgets/orders/get_ord_list/")
    Flowable<TOrderResponseWeb> getOrderList(@Body TOrderRequestBodyWeb requestBody);

    @GET("api/gadgets/orders/delete_order/")
    @Headers("Accept-Encoding: gzip")
    Completable deleteOrder(@Query("orderId") String orderId,
                            @Query("ordStatusId") String orderStatusId);

    /**
     * arrObjct is sent under exactly that query name.
     */
    @GET("api/gadgets/orders/getUserArrivalPoints/")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderPointResponseResult> getUserArrivalPoints(@Query("clientId") String clientId,
                                                             @Query("arrObjct") String arrObjct);

    /**
     * Sends only a body, and the Completable reports success or failure without a value.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("api/gadgets/orders/saveOrdMainTblSorting/")
    Completable saveOrderSorting(@Body TOrderSortingUpdateRequest requestBody);

    @Headers("Accept-Encoding: gzip")
    @POST("api/gadgets/orders/editOrdHead/")
    Completable editOrderHead(@Query("orderHeadId") long orderId,
                              @Body final TOrderUpdateHeadRequest request);

    /**
     * editOrderHead takes the head id as a long, while this call takes it as a String.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("api/gadgets/orders/editOrdRows/")
    Completable editOrderRows(@Query("orderHeadId") String orderId,
                              @Body TOrderChangesRequest body);

}
