/*
 * Declares Retrofit endpoints for orders. They cover reference data (points, sorts catalog and its
 * hash, box pieces, trucks), customer and plantation relations, order creation, reading and
 * editing current orders by head and row id, invoices, plantation documents, and future purchases.
 * Current orders are addressed as orders/current/{order_head_id}, with a row id appended for
 * row-level calls. Reads return a Flowable that emits the decoded body once. Updates and deletions
 * return a Completable that ignores any body and only signals completion or failure.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.orders.TAvailableSortsCatalog;
import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle;
import com.talnetro.android_app.data.network.model.orders.TCompletedInvoiceRow;
import com.talnetro.android_app.data.network.model.orders.TFuturePurchase;
import com.talnetro.android_app.data.network.model.orders.TOrder;
import com.talnetro.android_app.data.network.model.orders.TOrderBoxDistributionBundle;
import com.talnetro.android_app.data.network.model.orders.TOrderChanges;
import com.talnetro.android_app.data.network.model.orders.TOrderDetails;
import com.talnetro.android_app.data.network.model.orders.TOrderInvoiceInfo;
import com.talnetro.android_app.data.network.model.orders.TOrderPlantationDocumentsBundle;
import com.talnetro.android_app.data.network.model.orders.TOrderRequestBody;
import com.talnetro.android_app.data.network.model.orders.TOrderStatus;
import com.talnetro.android_app.data.network.model.orders.TPoint;
import com.talnetro.android_app.data.network.model.orders.TTruck;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderRemoteRepository {

    @GET("orders/params/points")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TPoint>> getOrderPoints();

    @GET("orders/current/{order_head_id}")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderDetails> getOrderDetails(@Path("order_head_id") final long orderHeadId);

    /**
     * One request body can yield several orders, so the result is a list.
     */
    @Headers("Accept-Encoding: gzip")
    @POST("orders")
    Flowable<List<TOrder>> createOrders(@Body final TOrderRequestBody requestBody);

    @GET("orders/relations/plantationIdsByCustomerId")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<Integer>> getPlantationIdsByCustomerId(@Query("customerId") final int customerId);

    /**
     * Reads only the status of one order head, using the same head path as getOrderDetails.
     */
    @GET("orders/current/{order_head_id}/status")
    Flowable<TOrderStatus> getOrderStatus(@Path("order_head_id") final long orderHeadId);

    @HTTP(method = "DELETE", path = "orders/current/{order_head_id}", hasBody = true)
    Completable deleteOrderRows(@Path("order_head_id") final long orderHeadId, @Body final List<Long> orderRowIds);

    @GET("orders/params/catalog")
    @Headers("Accept-Encoding: gzip")
    Flowable<TAvailableSortsCatalog> getAvailableSortsCatalog();

    /**
     * Posts a TOrderChanges to a single row. updateOrder posts the same type to the head path
     * without a row id.
     */
    @POST("orders/current/{order_head_id}/{order_row_id}")
    Completable updateOrderRow(@Path("order_head_id") final long orderHeadId,
                               @Path("order_row_id") final long orderRowId,
                               @Body final TOrderChanges body);

    @GET("orders/params/fbpieces")
    @Headers("Accept-Encoding: gzip")
    Flowable<TBoxPiecesBundle> getBoxPiecesBundle();

    /**
     * Returns a single String rather than the full TAvailableSortsCatalog that
     * getAvailableSortsCatalog fetches.
     */
    @GET("orders/params/catalog/hash")
    Flowable<String> getAvailableSortsCatalogHash();

    /**
     * customerId is boxed, so null omits it from the query, while plantationId and currentDate are
     * always sent.
     */
    @GET("orders/documents/plantations")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderPlantationDocumentsBundle> getPlantationDocuments(@Query("currentDate") final String currentDate,
                                                                     @Query("plantationId") final int plantationId,
                                                                     @Query("customerId") final Integer customerId);

    @GET("orders/{order_head_id}/invoice")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderInvoiceInfo> getOrderInvoiceInfo(@Path("order_head_id") final long orderHeadId);

    @GET("orders/trucks")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TTruck>> getTrucks();

    @GET("orders/relations/customerIdsByPlantationId")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<Integer>> getCustomerIdsByPlantationId(@Query("plantationId") final int plantationId);

    /**
     * Completed orders use their own path under orders/completed and return invoice rows, whereas
     * getOrderInvoiceInfo returns one info object for a head.
     */
    @GET("orders/completed/{order_head_id}/invoice")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TCompletedInvoiceRow>> getCompletedOrderInvoiceRows(@Path("order_head_id") final long orderHeadId);

    @POST("orders/current/{order_head_id}")
    Completable updateOrder(@Path("order_head_id") final long orderHeadId, @Body final TOrderChanges orderChanges);

    /**
     * Both ids are path segments, so head 100 and row 5 give orders/current/100/5/distribution.
     */
    @GET("orders/current/{order_head_id}/{order_row_id}/distribution")
    @Headers("Accept-Encoding: gzip")
    Flowable<TOrderBoxDistributionBundle> getOrderBoxDistribution(@Path("order_head_id") final long orderHeadId,
                                                                  @Path("order_row_id") final long orderRowId);

    @GET("orders/futurePurchases")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TFuturePurchase>> getFuturePurchases(@Query("flowerTypeId") final int flowerTypeId);

}
