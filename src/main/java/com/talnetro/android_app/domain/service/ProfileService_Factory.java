/*
 * Builds ProfileService for Dagger by holding one Provider per constructor dependency. get()
 * delegates to newInstance, which calls get() on each Provider and passes the results to the
 * ProfileService constructor in its parameter order. Every call to get() therefore creates a new
 * service; whether its dependencies are shared depends on what each Provider returns. create is a
 * static alternative to the constructor and takes the same eight Providers.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.database.repository.ProfileLocalRepository;
import com.talnetro.android_app.data.network.repository.ProfileRemoteRepository;
import com.talnetro.android_app.domain.mapper.DEmployeeChangesToTEmployeeChanges;
import com.talnetro.android_app.domain.mapper.DbUsersToTUsersMapper;
import com.talnetro.android_app.domain.mapper.TEmployeesBundleToDEmployeesBundle;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so the object graph can ask it for ProfileService instances.
 */
public final class ProfileService_Factory implements Factory<ProfileService> {
    /**
     * The Providers are only stored, never called, at this point, so no dependency is built until
     * get() runs.
     */
    private final Provider<ProfileLocalRepository> localRepositoryProvider;

    private final Provider<ProfileRemoteRepository> remoteRepositoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CurrentUser> currentUserProvider;

    private final Provider<TEmployeesBundleToDEmployeesBundle> employeesBundleMapperProvider;

    private final Provider<DEmployeeChangesToTEmployeeChanges> employeeChangesMapperProvider;

    private final Provider<DbUsersToTUsersMapper> usersMapperProvider;

    private final Provider<ProfileCustomerMainParamsChangesValidation> validationProvider;

    public ProfileService_Factory(
            Provider<ProfileLocalRepository> localRepositoryProvider,
            Provider<ProfileRemoteRepository> remoteRepositoryProvider,
            Provider<Gson> gsonProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<TEmployeesBundleToDEmployeesBundle> employeesBundleMapperProvider,
            Provider<DEmployeeChangesToTEmployeeChanges> employeeChangesMapperProvider,
            Provider<DbUsersToTUsersMapper> usersMapperProvider,
            Provider<ProfileCustomerMainParamsChangesValidation> validationProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.currentUserProvider = currentUserProvider;
        this.employeesBundleMapperProvider = employeesBundleMapperProvider;
        this.employeeChangesMapperProvider = employeeChangesMapperProvider;
        this.usersMapperProvider = usersMapperProvider;
        this.validationProvider = validationProvider;
    }

    @Override
    public ProfileService get() {
        // Hands over the Providers themselves, not their values, so they are resolved afresh
        // inside newInstance on each call.
        return newInstance(localRepositoryProvider, remoteRepositoryProvider, gsonProvider, currentUserProvider, employeesBundleMapperProvider, employeeChangesMapperProvider, usersMapperProvider, validationProvider);
    }

    /**
     * Has the same effect as calling the constructor with these Providers.
     */
    public static ProfileService_Factory create(
            Provider<ProfileLocalRepository> localRepositoryProvider,
            Provider<ProfileRemoteRepository> remoteRepositoryProvider,
            Provider<Gson> gsonProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<TEmployeesBundleToDEmployeesBundle> employeesBundleMapperProvider,
            Provider<DEmployeeChangesToTEmployeeChanges> employeeChangesMapperProvider,
            Provider<DbUsersToTUsersMapper> usersMapperProvider,
            Provider<ProfileCustomerMainParamsChangesValidation> validationProvider) {
        return new ProfileService_Factory(localRepositoryProvider, remoteRepositoryProvider, gsonProvider, currentUserProvider, employeesBundleMapperProvider, employeeChangesMapperProvider, usersMapperProvider, validationProvider);
    }

    /**
     * Static, so it can be used without a factory instance.
     */
    public static ProfileService newInstance(
            Provider<ProfileLocalRepository> localRepositoryProvider,
            Provider<ProfileRemoteRepository> remoteRepositoryProvider,
            Provider<Gson> gsonProvider,
            Provider<CurrentUser> currentUserProvider,
            Provider<TEmployeesBundleToDEmployeesBundle> employeesBundleMapperProvider,
            Provider<DEmployeeChangesToTEmployeeChanges> employeeChangesMapperProvider,
            Provider<DbUsersToTUsersMapper> usersMapperProvider,
            Provider<ProfileCustomerMainParamsChangesValidation> validationProvider) {
        // Each Provider's get() runs exactly once per new service. The argument order must stay as
        // the ProfileService constructor expects: repositories, Gson, CurrentUser, the three
        // mappers, then the validation. A Provider that throws here aborts the construction.
        return new ProfileService(localRepositoryProvider.get(), remoteRepositoryProvider.get(), gsonProvider.get(), currentUserProvider.get(), employeesBundleMapperProvider.get(), employeeChangesMapperProvider.get(), usersMapperProvider.get(), validationProvider.get());
    }
}
