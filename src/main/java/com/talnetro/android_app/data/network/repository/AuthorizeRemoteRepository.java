/*
 * Retrofit interface for the authentication HTTP calls: login with credentials or email, admin
 * login and user listing by role, user roles, logout, gadget and user-data fetches, and signing in
 * as another user. Methods with a bare GET or POST take their whole target through an @Url
 * argument, so the caller supplies the address. The other methods resolve their relative path
 * against the base URL. Results arrive as RxJava Flowable streams, except logout, which returns an
 * Observable.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.auth.AuthAsUserResultResponse;
import com.talnetro.android_app.data.network.model.auth.AuthLogoutResultResponse;
import com.talnetro.android_app.data.network.model.auth.AuthResultResponse;
import com.talnetro.android_app.data.network.model.auth.GadgetResultResponse;
import com.talnetro.android_app.data.network.model.auth.UserDataWEB;
import com.talnetro.android_app.data.network.model.general.TLoginResponse;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.model.general.TUserRole;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthorizeRemoteRepository {

    @FormUrlEncoded
    @POST("authenticate")
    Flowable<TLoginResponse.Result> authenticate(
            @Field("login") String login,
            @Field("password") String password);

    /**
     * The target URL is passed per call, while the form fields loginEmail, password and from_unit
     * are form-encoded into the body.
     */
    @FormUrlEncoded
    @POST
    Flowable<AuthResultResponse> authenticateWithEmail(
            @Url String authenticationUrl,
            @Field("loginEmail") String login,
            @Field("password") String password,
            @Field("from_unit") String fromUnit);

    @GET
    Observable<AuthLogoutResultResponse> logout(@Url String logoutUrl);

    @GET
    Flowable<GadgetResultResponse> getGadget(@Url String gadgetUrl);

    @GET("admin/authenticate")
    Flowable<TLoginResponse.Result> authenticateAdmin(@Query("login") String login);

    @GET("admin/users")
    Flowable<List<TUser>> getUsersByRole(
            @Query("role_id") int roleId);

    @GET("admin/userRoles")
    Flowable<List<TUserRole>> getUserRoles();

    @GET
    Flowable<UserDataWEB> fetchUserData(@Url String fetchUserUrl);

    /**
     * Retrofit leaves a null groupId or userId out of the query string, so either one can be
     * omitted.
     */
    @GET
    Flowable<AuthAsUserResultResponse> authenticateAsUser(
            @Url String authenticateAsUserUrl,
            @Query("groupId") Integer groupId,
            @Query("userId") Integer userId);
}
