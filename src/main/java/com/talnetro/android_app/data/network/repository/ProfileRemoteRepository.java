/*
 * Declares profile requests for a Retrofit client that read and update a user's general data,
 * managers, employees and bank details. Ids are substituted into the {user_id}-style path
 * segments, and language ids go in as query parameters. Reads arrive as Flowable streams of parsed
 * models. Employee changes and deletion return Completable, which reports only success or failure.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.general.TGeneralManager;
import com.talnetro.android_app.data.network.model.profile.TBankDetails;
import com.talnetro.android_app.data.network.model.profile.TEmployee;
import com.talnetro.android_app.data.network.model.profile.TEmployeeChanges;
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoCustomer;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoPlantation;
import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesCustomer;
import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesPlantation;
import com.talnetro.android_app.data.network.model.profile.TUserWithChildren;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileRemoteRepository {
    @GET("profile/customer/{user_id}/general")
    Flowable<TGeneralInfoCustomer> getCustomerGeneralInfo(@Path("user_id") int customerId);

    /**
     * Same path as the read above, but sent as a POST with the changes serialized as the request
     * body by Retrofit's configured converter.
     */
    @POST("profile/customer/{user_id}/general")
    Flowable<Void> updateCustomerGeneral(@Path("user_id") int customerId, @Body TMainParamsChangesCustomer params);

    @GET("profile/plantation/{user_id}/general")
    Flowable<TGeneralInfoPlantation> getPlantationGeneralInfo(@Path("user_id") int customerId);

    /**
     * The parameter named customerId fills the plantation_id placeholder.
     */
    @POST("profile/plantation/{plantation_id}/general")
    Flowable<Void> updatePlantationGeneral(@Path("plantation_id") int customerId, @Body TMainParamsChangesPlantation paramsChanges);

    @GET("profile/managers/{user_id}")
    Flowable<List<TGeneralManager>> getManagers(@Path("user_id") int customerId);

    @GET("profile/employees/params")
    @Headers("Accept-Encoding: gzip")
    Flowable<TEmployeeParameters> getEmployeeParameters(@Query("userId") int userId, @Query("langId") int langId);

    @GET("profile/employees/{user_id}")
    @Headers("Accept-Encoding: gzip")
    Flowable<List<TEmployee>> getEmployees(@Path("user_id") int customerId, @Query("langId") int langId);

    /**
     * Completable ignores any response body and signals only completion or an error, such as a
     * non-2xx status.
     */
    @POST("profile/employees/{user_id}")
    Completable updateEmployee(@Path("user_id") int customerId, @Body final TEmployeeChanges params);

    /**
     * Targets one employee; the employee id is a long, unlike the int user id, and both are placed
     * in the path.
     */
    @POST("profile/employees/{user_id}/{employee_id}")
    Completable updateEmployeeById(@Path("user_id") int customerId, @Path("employee_id") long employeeId, @Body final TEmployeeChanges params);

    /**
     * Same path as the by-id update, sent with the DELETE method.
     */
    @DELETE("profile/employees/{user_id}/{employee_id}")
    Completable deleteEmployee(@Path("user_id") int customerId, @Path("employee_id") long employeeId);

    /**
     * The boolean is written into the query string as true or false.
     */
    @GET("profile/userWithSlaves")
    Flowable<TUserWithChildren> getUserWithSlaves(@Query("withInactiveSlaves") boolean withInactiveSlaves);

    @GET("profile/bankDetails/{user_id}")
    Flowable<List<TBankDetails>> getBankDetails(@Path("user_id") int customerId, @Query("langId") int langId);
}
