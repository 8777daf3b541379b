/*
 * Serves profile data to callers as RxJava streams, mostly by handing calls straight to the remote
 * repository. Two paths do more. getAvailableUsers keeps the list of selectable users in the local
 * repository as JSON, together with a save time and an owner id, and rebuilds it from the network
 * when it is over an hour old or was saved for another id. updateCustomerMainParams runs the
 * validator before anything is sent. The injected mappers convert between network, database and
 * domain models along the way.
 */
package com.talnetro.android_app.domain.service;

import androidx.core.util.Pair;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.database.model.profile.DbUsers;
import com.talnetro.android_app.data.database.repository.ProfileLocalRepository;
import com.talnetro.android_app.data.network.model.general.TGeneralManager;
import com.talnetro.android_app.data.network.model.profile.TBankDetails;
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoCustomer;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoPlantation;
import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesCustomer;
import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.model.profile.TUserWithChildren;
import com.talnetro.android_app.data.network.repository.ProfileRemoteRepository;
import com.talnetro.android_app.domain.mapper.DEmployeeChangesToTEmployeeChanges;
import com.talnetro.android_app.domain.mapper.DbUsersToTUsersMapper;
import com.talnetro.android_app.domain.mapper.TEmployeesBundleToDEmployeesBundle;
import com.talnetro.android_app.domain.model.profile.DEmployeeChanges;
import com.talnetro.android_app.domain.model.profile.DEmployeesBundle;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.Validator;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class ProfileService {

    private final ProfileLocalRepository localRepository;
    private final ProfileRemoteRepository remoteRepository;
    /**
     * Serializes the user list into the JSON text kept in DbUsers.
     */
    private final Gson gson;
    /**
     * Decides which id the stored user list must belong to: the exchange user id when an ex token
     * is held, otherwise the plain user id.
     */
    private final CurrentUser currentUser;
    private final TEmployeesBundleToDEmployeesBundle employeesBundleMapper;
    private final DEmployeeChangesToTEmployeeChanges employeeChangesMapper;
    private final DbUsersToTUsersMapper usersMapper;
    private final ProfileCustomerMainParamsChangesValidation mainParamsValidation;

    public ProfileService(
            ProfileLocalRepository localRepository,
            ProfileRemoteRepository remoteRepository, Gson gson, CurrentUser currentUser,
            TEmployeesBundleToDEmployeesBundle employeesBundleMapper,
            DEmployeeChangesToTEmployeeChanges employeeChangesMapper,
            DbUsersToTUsersMapper usersMapper,
            ProfileCustomerMainParamsChangesValidation mainParamsValidation) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        this.gson = gson;
        this.currentUser = currentUser;
        this.employeesBundleMapper = employeesBundleMapper;
        this.employeeChangesMapper = employeeChangesMapper;
        this.usersMapper = usersMapper;
        this.mainParamsValidation = mainParamsValidation;
    }

    public Completable deleteUserBinding(int deviceId, long recipientId) {
        return remoteRepository.deleteEmployee(deviceId, recipientId);
    }

    public Flowable<List<TBankDetails>> getBankDetails(int deviceId, int exchangeUserId) {
        return remoteRepository.getBankDetails(deviceId, exchangeUserId);
    }

    public Flowable<TEmployeeParameters> getEmployeeParameters(int deviceId, int userId) {
        return remoteRepository.getEmployeeParameters(deviceId, userId);
    }

    public Flowable<DEmployeesBundle> getEmployeesBundle(int deviceId, int userId) {
        // Zip pairs the nth employees emission with the nth parameters emission into one Pair for
        // the bundle mapper, so one bundle is emitted per matched pair. It ends when either source
        // ends, and an error from either source fails the whole stream.
        return Flowable.zip(
                remoteRepository.getEmployees(deviceId, userId),
                getEmployeeParameters(deviceId, userId),
                Pair::new)
                .map(employeesBundleMapper::map);
    }

    public Flowable<TGeneralInfoCustomer> getCustomerGeneralInfo(int userId) {
        return remoteRepository.getCustomerGeneralInfo(userId);
    }

    public Flowable<TGeneralInfoPlantation> getPlantationGeneralInfo(int userId) {
        return remoteRepository.getPlantationGeneralInfo(userId);
    }

    public Flowable<List<TGeneralManager>> getGeneralManagers(int userId) {
        return remoteRepository.getManagers(userId);
    }

    public Flowable<TUserWithChildren> getUserWithChildren(boolean updateLast) {
        return remoteRepository.getUserWithSlaves(updateLast);
    }

    public Flowable<List<TUser>> getAvailableUsers() {
        Timber.d("Getting available users.");
        final long oneHour = TimeUnit.HOURS.toMillis(1L);
        // The same id is stored as the record's master id by saveUsers, which lets the next call
        // match it.
        final int userId = currentUser.hasExToken() ? currentUser.getExUserId() : currentUser.getUserId();

        // Stored users are reused for up to an hour if they were saved for the same user.
        return localRepository.getUsers()
                .flatMap(usersOp -> {
                    // A missing record yields timestamp 0 and master id -1, so the age test below
                    // sends an empty store to the network.
                    long timestamp = usersOp.map(DbUsers::getTimestamp).orElse(0L);
                    int exchangeUserId = usersOp.map(DbUsers::getMasterId).orElse(-1);

                    // The test is strictly greater than, so a record exactly one hour old is still
                    // reused. Example: a record saved 30 minutes ago for id 42, with current id
                    // 42, takes the local branch; the same record with current id 7 refetches.
                    if ((System.currentTimeMillis() - timestamp) > oneHour
                            || userId != exchangeUserId) {

                        Timber.d("Getting available users from network.");

                        // The fresh list is written back under the current id before it is passed
                        // on, so a later call within the hour can take the local branch.
                        return getAllUsers()
                                .doOnNext(users -> saveUsers(userId, users));

                    } else {

                        Timber.d("Getting available users from localRepository.");

                        // get() is reached only when a record exists, since an empty store already
                        // failed the timestamp test above.
                        return Flowable.just(usersMapper.map(usersOp.get()));
                    }
                });
    }

    private Flowable<List<TUser>> getAllUsers() {
        // Requests with updateLast set to true, then flattens the response into a single list.
        return getUserWithChildren(true)
                .map(ProfileService::toUserList);
    }

    private static List<TUser> toUserList(TUserWithChildren rUsers) {
        // Sized for the main user plus every slave. The main user comes first and the slaves
        // follow sorted by name in natural, case-sensitive String order, so the server's ordering
        // of slaves does not matter.
        final List<TUser> users = new ArrayList<>(rUsers.slaves.size() + 1);

        users.add(rUsers.user);

        final List<TUser> slaves = StreamSupport.stream(rUsers.slaves)
                .sorted(Comparators.comparing(ProfileService::getUserName))
                .collect(Collectors.toList());

        users.addAll(slaves);

        return users;
    }

    private static String getUserName(TUser tUser) {
        return tUser.name;
    }

    private void saveUsers(int exchangeUserId, List<TUser> users) {
        // The save is subscribed here on its own and is not part of the returned stream, so the
        // users are emitted whatever the write's outcome.
        localRepository.saveUsers(
                new DbUsers(System.currentTimeMillis(), exchangeUserId, gson.toJson(users)))
                .subscribe();
    }

    public Flowable<Void> updateCustomerMainParams(int deviceId,
                                                                  TMainParamsChangesCustomer tMainParamsChangesCustomer) {
        // Each validation result goes through requireValid, which yields the params to send. The
        // request is made only for what comes out of that step, once per emitted result.
        return mainParamsValidation.validate(tMainParamsChangesCustomer)
                .map(Validator::requireValid)
                .flatMap(params -> sendCustomerMainParams(deviceId, params));
    }

    private Publisher<Void> sendCustomerMainParams(int deviceId,
                                                          TMainParamsChangesCustomer tMainParamsChangesCustomer) {
        return remoteRepository.updateCustomerGeneral(deviceId, tMainParamsChangesCustomer);
    }

    public Completable updateEmployee(int deviceId,
                                      Long recipientId,
                                      DEmployeeChanges employeeChanges) {
        // A null recipient sends the change through updateEmployee with no id; otherwise
        // updateEmployeeById targets that recipient. Both branches map the domain changes to the
        // network model first.
        return recipientId == null
                ? remoteRepository.updateEmployee(deviceId,
                                                  employeeChangesMapper.map(employeeChanges))
                : remoteRepository.updateEmployeeById(deviceId,
                                                      recipientId,
                                                      employeeChangesMapper.map(employeeChanges));
    }

    public Flowable<Void> updatePlantationMainParams(int userId,
                                                                    TMainParamsChangesPlantation mainParams) {
        return remoteRepository.updatePlantationGeneral(userId, mainParams);
    }
}
