/*
 * Retrofit interface for one customer's balance data: the current balance, its records and the
 * details of a record, its subordinate customers, and the date range of its records. It also
 * fetches the list of balance operations for a language id. The customer id fills the
 * {customer_id} path segment, and each call returns an RxJava Flowable.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.balance.TBalanceDateRange;
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation;
import com.talnetro.android_app.data.network.model.balance.TBalanceRecord;
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordDetails;
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance;
import com.talnetro.android_app.data.network.model.balance.TCustomerBundle;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BalanceRemoteRepository {

    @GET("balance/customer/{customer_id}")
    Flowable<TCurrentBalance> getCurrentBalance(@Path("customer_id") int customerId);

    /**
     * The dates go out as raw strings under dateFrom and dateTo, and their format is left to the
     * caller. The explicit Accept-Encoding header asks for a gzip body.
     */
    @GET("balance/customer/{customer_id}/records")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TBalanceRecord>> getCustomerRecords(@Path("customer_id") int customerId, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    /**
     * The query names here are from and to, unlike dateFrom and dateTo in getCustomerRecords.
     */
    @GET("balance/customer/{customer_id}/slaves")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TCustomerBundle>> getCustomerSlaves(@Path("customer_id") int customerId,
                                                      @Query("from") String dateFrom,
                                                      @Query("to") String dateTo);

    @GET("balance/operations")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TBalanceOperation>> getOperations(@Query("langId") int langId);

    @GET("balance/customer/{customer_id}/records/dateRange")
    @Headers("Accept-Encoding: gzip")
    Flowable<TBalanceDateRange> getRecordsDateRange(@Path("customer_id") int customerId, @Query("recordsCount") int recordsCount);

    @GET("balance/customer/{customer_id}/records/{record_id}")
    @Headers("Accept-Encoding: gzip")
    Flowable<TBalanceRecordDetails> getRecordDetails(@Path("customer_id") int customerId, @Path("record_id") int recordId);
}
