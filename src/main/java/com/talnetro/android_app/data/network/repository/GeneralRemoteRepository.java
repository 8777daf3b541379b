/*
 * Retrofit calls that fetch the permission names as a set of strings, deactivate the account as a
 * Completable that carries no value, and fetch the contacts bundle.
 */
package com.talnetro.android_app.data.network.repository;

import com.talnetro.android_app.data.network.model.general.TContactsBundle;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Set;

import retrofit2.http.GET;

public interface GeneralRemoteRepository {

    @GET("permissions")
    Flowable<Set<String>> getPermissions();

    @GET("deactivate")
    Completable deactivate();

    @GET("contacts")
    Flowable<TContactsBundle> getContacts();
}
