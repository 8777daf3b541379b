/*
 * Retrofit interface for customer documents: invoices, claims and processed claims, and cargo box
 * listings grouped by plantation, by label or without refrigerators, each with its details. It
 * also covers plantation documents and claim subjects. Reads are GET calls, most of which ask for
 * gzip bodies. Claims are removed with DELETE and changed through multipart POST uploads whose
 * headers carry timeout values, and claim edits send a forceTimestamp query value.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.documents.TCargoBoxByLabelDetailsBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxByPlantDetailsBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRefDetailsBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxesByLabelBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxesByPlantBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoWithoutRefBoxesBundle;
import com.talnetro.android_app.data.network.model.documents.TClaimDetails;
import com.talnetro.android_app.data.network.model.documents.TClaimEditingResult;
import com.talnetro.android_app.data.network.model.documents.TClaimSubjectsResponse;
import com.talnetro.android_app.data.network.model.documents.TClaimsBundle;
import com.talnetro.android_app.data.network.model.documents.TInvoiceDetails;
import com.talnetro.android_app.data.network.model.documents.TInvoicesBundle;
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentsBundle;
import com.talnetro.android_app.data.network.model.documents.TProcessedClaimEditingResult;

import io.reactivex.Flowable;

import java.time.LocalDateTime;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DocumentsRemoteRepository {

    @GET("documents/invoices/{invoiceId}/{clientId}")
    Flowable<TInvoiceDetails> getInvoiceDetails(@Path("clientId") int clientId, @Path("invoiceId") long invoiceId);

    @GET("documents/invoices")
    @Headers("Accept-Encoding: gzip")
    Flowable<TInvoicesBundle> getInvoices(@Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo, @Query("withClaims") boolean fetchClaims);

    @GET("documents/claims/details")
    Flowable<TClaimDetails> getClaimDetails(@Query("claimId") long claimId);


    @GET("documents/claims")
    @Headers("Accept-Encoding: gzip")
    Flowable<TClaimsBundle> getClaims(@Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    /**
     * Returns the same TClaimsBundle type as getClaims, but selects by one claim id in the path
     * instead of a date range.
     */
    @GET("documents/claims/processed/{claimId}")
    @Headers("Accept-Encoding: gzip")
    Flowable<TClaimsBundle> getProcessedClaims(@Path("claimId") long claimId);

    @GET("documents/cargoBoxes/byPlantation")
    @Headers("Accept-Encoding: gzip")
    Flowable<TCargoBoxesByPlantBundle> getCargoBoxesByPlantation(@Query("date") String dateString);

    @GET("documents/cargoBoxes/withoutRefrigerators")
    @Headers("Accept-Encoding: gzip")
    Flowable<TCargoWithoutRefBoxesBundle> getCargoBoxesWithoutRef(@Query("date") String dateString);

    @GET("documents/cargoBoxes/byLabel")
    @Headers("Accept-Encoding: gzip")
    Flowable<TCargoBoxesByLabelBundle> getCargoBoxesByLabel(@Query("date") String dateString);

    @GET
    Flowable<TClaimSubjectsResponse> getClaimSubjects(@Url String url, @Query("langId") int langId);

    /**
     * Two date windows are sent, first dateFromFrom and dateFromTo, then dateToFrom and dateToTo.
     * The leading slash resolves the path from the host root, not relative to the base URL.
     */
    @GET("/documents/plantations")
    @Headers("Accept-Encoding: gzip")
    Flowable<TPlantDocumentsBundle> getPlantDocuments(@Query("plantationId") int platnationId,
                                                      @Query("dateFromFrom") String dateFromFrom,
                                                      @Query("dateFromTo") String dateFromTo,
                                                      @Query("dateToFrom") String dateToFrom,
                                                      @Query("dateToTo") String dateToTo);

    @GET("documents/cargoBoxes/withoutRefrigerators/details")
    @Headers("Accept-Encoding: gzip")
    Flowable<TCargoBoxWithoutRefDetailsBundle> getCargoBoxWithoutRefDetails(@Query("awbId") int awbId);

    @GET("documents/cargoBoxes/byPlantation/details")
    @Headers("Accept-Encoding: gzip")
    Flowable<TCargoBoxByPlantDetailsBundle> getCargoBoxByPlantationDetails(@Query("date") String dateString,
                                                                           @Query("plantationId") int plantationId);

    @GET("documents/cargoBoxes/byLabel/details")
    @Headers("Accept-Encoding: gzip")
    Flowable<TCargoBoxByLabelDetailsBundle> getCargoBoxByLabelDetails(@Query("date") String dateString,
                                                                      @Query("label") String label);

    /**
     * The Flowable<Void> result carries no usable value. forceTimestamp becomes query text through
     * the Retrofit string conversion, which is toString unless a converter supplies another.
     */
    @DELETE("documents/claims/details")
    Flowable<Void> deleteClaim(@Query("claimId") long claimId, @Query("forceTimestamp") LocalDateTime forceTimestamp);

    /**
     * Retrofit sends these entries as ordinary request headers, and they change timeouts only
     * where client code reads them. Each element of partList becomes one part of the multipart
     * body.
     */
    @Multipart
    @POST("documents/claims/details")
    @Headers({
            "CONNECT_TIMEOUT:600000",
            "WRITE_TIMEOUT:600000",
            "READ_TIMEOUT:600000",
    })
    Flowable<TClaimEditingResult> updateClaim(@Query("forceTimestamp") LocalDateTime forceTimestamp, @Part List<MultipartBody.Part> partList);

    /**
     * Unlike updateClaim, this call sets no READ_TIMEOUT header and uses 180000 instead of 600000.
     * claimId is a boxed Long, and Retrofit rejects a null value for a path parameter.
     */
    @Multipart
    @POST("documents/claims/processed/{claimId}")
    @Headers({
            "CONNECT_TIMEOUT:180000",
            "WRITE_TIMEOUT:180000", 
    })
    Flowable<TProcessedClaimEditingResult> updateProcessedClaim(@Path("claimId") Long claimId, @Part List<MultipartBody.Part> partList);
}
