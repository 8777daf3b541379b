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

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthorizeRemoteRepository {

    @GET("authenticate")
    Flowable<TLoginResponse.Result> authenticate(
            @Query("login") String login,
            @Query("password") String password);

    @GET
    Flowable<AuthResultResponse> authenticateWithEmail(
            @Url String authenticationUrl,
            @Query("loginEmail") String login,
            @Query("password") String password,
            @Query("from_unit") String fromUnit);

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

    @GET
    Flowable<AuthAsUserResultResponse> authenticateAsUser(
            @Url String authenticateAsUserUrl,
            @Query("groupId") Integer groupId,
            @Query("userId") Integer userId);
}
