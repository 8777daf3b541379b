/*
 * Retrofit interface for the flower and plantation catalogues. It fetches flower types, colours
 * and sorts, and per-sort details, growers, similar sorts and mix-compatible ids. It also fetches
 * plantations by country with their details, the list of countries, and the parameter lists for
 * flower and plantation searches. Each call returns an RxJava Flowable, and the two search calls
 * POST a model object as the JSON-less or JSON body, whichever the configured converter produces.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.catalogs.TCountry;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSearchModel;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType;
import com.talnetro.android_app.data.network.model.catalogs.TFlowersSearchAdditionalParameters;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.data.network.model.catalogs.TPlantationDetails;
import com.talnetro.android_app.data.network.model.catalogs.TPlantationSearchModel;
import com.talnetro.android_app.data.network.model.catalogs.TPlantationsSearchAdditionalParameters;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CatalogRemoteRepository {
    /**
     * flowerTypeGroupId is boxed, and Retrofit omits the query parameter when it is null.
     */
    @GET("catalog/flowers/types")
    Flowable<List<TFlowerType>> getFlowerTypes(@Query("flower_type_group_id") Integer flowerTypeGroupId);

    @GET("catalog/flowers/colors")
    Flowable<List<TFlowerColor>> getFlowerColors(@Query("flower_type_id") int flowerTypeId);

    /**
     * The catalogs TFlowerSort is written in full because the imported TFlowerSort is the orders
     * one, which getSimilarFlowers returns.
     */
    @GET("catalog/flowers/{flower_type_id}")
    Flowable<List<com.talnetro.android_app.data.network.model.catalogs.TFlowerSort>> getFlowersByType(@Path("flower_type_id") int flowerTypeId);

    @GET("catalog/flowers/{flower_type_id}/{flower_color_id}")
    Flowable<List<com.talnetro.android_app.data.network.model.catalogs.TFlowerSort>> getFlowersByTypeAndColor(
            @Path("flower_type_id") int flowerTypeId,
            @Path("flower_color_id") int flowerColorId);

    @GET("catalog/flowers/details/general/{flower_sort_id}")
    Flowable<TFlowerDetails> getFlowerDetails(@Path("flower_sort_id") int flowerSortId);

    @GET("catalog/flowers/details/growers/{flower_sort_id}")
    Flowable<List<TPlantation>> getFlowerGrowers(@Path("flower_sort_id") int flowerSortId);

    /**
     * Returns the orders-package TFlowerSort from the import, not the catalogs type used by the
     * list and search calls.
     */
    @GET("catalog/flowers/details/similar/{flower_sort_id}")
    Flowable<List<TFlowerSort>> getSimilarFlowers(@Path("flower_sort_id") int flowerSortId);

    /**
     * Yields only the ids of sorts allowed in a mix with the given sort, not full sort objects.
     */
    @GET("catalog/flowers/details/allowedForMix/{flower_sort_id}")
    Flowable<List<Integer>> getAllowedForMixFlowerIds(@Path("flower_sort_id") int flowerSortId);

    @GET("catalog/plantations")
    Flowable<List<TPlantation>> getPlantations(@Query("country_id") int countryId);

    @GET("catalog/plantations/{plantation_id}")
    Flowable<TPlantationDetails> getPlantationDetails(@Path("plantation_id") int plantationId);

    @GET("catalog/countries")
    Flowable<List<TCountry>> getCountries();

    @GET("catalog/search/flowers/params")
    Flowable<TFlowersSearchAdditionalParameters> getFlowerSearchParameters();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative paths above. searchPlantations does the same.
     */
    @POST("/catalog/search/flowers")
    Flowable<List<com.talnetro.android_app.data.network.model.catalogs.TFlowerSort>> searchFlowers(@Body TFlowerSearchModel flowerSearchModel);

    @GET("catalog/search/plantations/params")
    Flowable<TPlantationsSearchAdditionalParameters> getPlantationSearchParameters();

    @POST("/catalog/search/plantations")
    Flowable<List<TPlantation>> searchPlantations(@Body TPlantationSearchModel plantationSearchModel);
}
