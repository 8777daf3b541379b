/*
 * Coordinates a user's likes and embargoes with the remote preferences repository and turns the
 * network models into pairs keyed by the item being viewed. Write operations return Completables
 * that fan out one remote call per user or per embargo id. Where likes follow embargo deletions,
 * the save is chained with andThen, so it runs only after every deletion has completed. Read
 * operations fetch per user and switch to the computation scheduler before mapping through the
 * like or embargo mapper. Multi-user loads concatenate the per-user results with reduce, and
 * affected order rows are zipped with the primary sorts catalog from OrdersService before mapping.
 */
package com.talnetro.android_app.domain.service;

import androidx.core.util.Pair;

import com.talnetro.android_app.Mapper;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.model.preferences.DbReasons;
import com.talnetro.android_app.data.database.repository.PreferenceLocalRepository;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.preferences.TAffectedOrderRowsBundle;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.data.network.model.preferences.TReason;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.repository.PreferencesRemoteRepository;
import com.talnetro.android_app.domain.mapper.AffectedOrderRowsBundleMapper;
import com.talnetro.android_app.domain.mapper.DbReasonToDReasonMapper;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.mapper.EmbargoWithUserMapper;
import com.talnetro.android_app.presentation.mapper.LikeWithUserMapper;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.BaseLikeBundle;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser;
import com.talnetro.android_app.presentation.model.preferences.UtilsKt;
import com.talnetro.android_app.presentation.view.preferences.EmbargoPreferenceInfo;
import com.talnetro.android_app.presentation.view.preferences.LikePreferenceInfo;
import com.talnetro.android_app.presentation.view.preferences.PreferenceInfo;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.reactivestreams.Publisher;

public class PreferenceService {
    private final PreferencesRemoteRepository remoteRepository;
    private final PreferenceLocalRepository localRepository;
    /**
     * Used only to fetch the primary sorts catalog that is zipped with affected order rows.
     */
    private final OrdersService ordersService;
    private final Gson gson;
    /**
     * Supplies the computation scheduler that the composite loads switch to before running their
     * mappers.
     */
    private final RxSchedulers schedulers;

    private final Mapper<DbReasons, List<TReason>> reasonMapper;
    private final Mapper<Pair<TAffectedOrderRowsBundle, DSortsCatalog>, DAffectedOrderRowsBundle> affectedOrderRowsMapper;
    private final LikeWithUserMapper likeWithUserMapper;
    private final EmbargoWithUserMapper embargoWithUserMapper;

    public PreferenceService(PreferencesRemoteRepository remoteRepository, PreferenceLocalRepository localRepository, OrdersService ordersService,
                             Gson gson, RxSchedulers schedulers,
                             DbReasonToDReasonMapper reasonMapper, AffectedOrderRowsBundleMapper affectedOrderRowsMapper,
                             LikeWithUserMapper likeWithUserMapper, EmbargoWithUserMapper embargoWithUserMapper) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.ordersService = ordersService;
        this.gson = gson;
        this.schedulers = schedulers;

        this.reasonMapper = reasonMapper;
        this.affectedOrderRowsMapper = affectedOrderRowsMapper;
        this.likeWithUserMapper = likeWithUserMapper;
        this.embargoWithUserMapper = embargoWithUserMapper;
    }

    /**
     * Deletes one embargo by id; the other deletion paths in this class funnel through here.
     */
    public Completable deleteEmbargo(int id) {
        return remoteRepository.deleteEmbargo(id);
    }

// --------------------------------- ПРИВАТНЫЕ И ПУБЛИЧНЫЕ МЕТОДЫ ----------------------------------------------------------------------------------------------

    public Completable removeEmbargoForUsers(Set<TUser> pUsers, TEmbargo pEmbargo) {
        // For each user, fetches that user's embargoes of pEmbargo's type, flattens the lists and
        // deletes each one that matches pEmbargo. flatMap and flatMapCompletable keep several
        // loads and deletions in flight at once, so no order is guaranteed. An empty set completes
        // immediately, and the first failing load or delete ends the whole Completable with that
        // error.
        return Flowable.fromIterable(pUsers)
                .map(user -> user.id)
                .flatMap(id -> loadEmbargosByType(pEmbargo, id))
                .flatMapIterable(embargos -> embargos)
                .flatMapCompletable(about -> deleteMatchingEmbargo(pEmbargo, about));
    }

    public Completable assignLikeAndClearEmbargoes(List<EmbargoWithUser> pEmbargoes,
                                                   TLike pLike, int pDefaultUserId) {
        // Embargo ids equal to -1000 are filtered out and never sent for deletion. andThen
        // subscribes to saveLikes only after every deletion completes, so a failed deletion leaves
        // the like unsaved; with an empty list the like is saved straight away. pDefaultUserId is
        // widened to long for saveLikes.
        return Flowable.just(pEmbargoes)
                .flatMapIterable(e -> e)
                .map(EmbargoWithUser::getId)
                .filter(rowId -> rowId != -1000)
                .flatMapCompletable(this::deleteEmbargo)
                .andThen(saveLikes(pDefaultUserId, Collections.singletonList(pLike)));
    }

    public Completable assignLikeToUsersAndClearEmbargoes(List<EmbargoWithUser> pEmbargoes, TLike pLike, List<Integer> pDefaultUserIds) {
        // Runs the same deletion pass as assignLikeAndClearEmbargoes, then saves the single like
        // once per id in pDefaultUserIds, each id with its own createLikes call.
        return Flowable.just(pEmbargoes)
                .flatMapIterable(e -> e)
                .map(EmbargoWithUser::getId)
                .filter(rowId -> rowId != -1000)
                .flatMapCompletable(this::deleteEmbargo)
                .andThen(saveLikesForIds(pDefaultUserIds, Collections.singletonList(pLike)));
    }

    public <Target> Completable applyEmbargoToLikeUsers(EmbargoPreferenceInfo<Target> pEmbargoInfo, Set<TUser> pUsers, List<LikeWithUser> pLikes) {
        // The embargo conversion and the grouping below run when this method is called, not on
        // subscription, so an exception here is thrown to the caller instead of reaching onError.
        TEmbargo lTEmbargo = UtilsKt.toTEmbargo(pEmbargoInfo.getEmbargo());

        // distinct keeps the keys unique, so toMap never meets a duplicate user. Example: likes
        // [a1 of A, b1 of B, a2 of A] give users [A, B] and the map {A: [a1, a2], B: [b1]}. Each
        // user rescans the whole list, so the cost grows with users times likes.
        Map<TUser, List<LikeWithUser>> lLikesByUser = StreamSupport.stream(pLikes)
                .map(LikeWithUser::getUser)
                .distinct()
                .collect(Collectors.toMap(
                        u -> u,
                        u -> filterLikesByUser(pLikes, u)
                ));

        // Each grouped user's likes are saved through saveLikesForUser. Only after all of those
        // succeed is the single converted embargo written for every user in pUsers.
        return Flowable.just(lLikesByUser)
                .flatMapIterable(Map::keySet)
                .flatMapCompletable(u -> saveLikesForUser(lLikesByUser, u))
                .andThen(replaceEmbargoesForUsers(pUsers, Collections.singletonList(lTEmbargo)));
    }

    public <Content> Flowable<Pair<Content, List<EmbargoWithUser>>> loadLikeEmbargoes(TUser pUser, LikePreferenceInfo<Content> pLikeInfo) {

        // Loads with a null type and narrows the result here with isEmbargoRelevant. toList
        // gathers embargoes from every list the load emits and produces one result only after the
        // load completes.
        return loadEmbargoes(pUser.id, null)
                .flatMapIterable(embargoes -> embargoes)
                .filter(e -> isEmbargoRelevant(pLikeInfo, e))
                .toList()
                .map(list -> pairUserWithLikeInfo(pUser, pLikeInfo, list))
                .observeOn(schedulers.computationThread())
                .map(embargoWithUserMapper::map)
                .map(list -> pairItemWithEmbargoes(pLikeInfo, list))
                .toFlowable();
    }

    public <Content> Flowable<Pair<Content, List<EmbargoWithUser>>> loadLikeEmbargoesForUsers(List<TUser> pUsers, LikePreferenceInfo<Content> pLikeInfo) {

        // Each user's embargoes load concurrently through flatMap, so the per-user groups reach
        // reduce in completion order, not in pUsers order. reduce appends them into the first
        // mapped list. An empty pUsers makes reduce emit nothing, so the Flowable completes
        // without any pair.
        return Flowable.just(pUsers)
                .flatMapIterable(users -> users)
                .flatMap(user -> loadUserEmbargoes(user))
                .map(p -> filterLikeEmbargoes(pLikeInfo, p))
                .map(p -> attachLikeInfo(pLikeInfo, p))
                .observeOn(schedulers.computationThread())
                .map(embargoWithUserMapper::map)
                .reduce(PreferenceService::appendEmbargoGroups)
                .map(groupedEmbargoes -> pairItemWithEmbargoes(pLikeInfo, groupedEmbargoes))
                .toFlowable();
    }

    /**
     * Sends pEmbargoes for one user through the remote createEmbargoes call;
     * replaceEmbargoesForUser routes each user of a set here.
     */
    public Completable replaceUserEmbargoes(int pUserId, List<TEmbargo> pEmbargoes) {
        return remoteRepository.createEmbargoes(pUserId, pEmbargoes);
    }

    public <Content> Flowable<Pair<Content, List<LikeWithUser>>> loadEmbargoLikes(DSortsCatalog pSorts, TUser pUser, EmbargoPreferenceInfo<Content> pEmbargoInfo) {
        // The position and index from pEmbargoInfo are passed as the sort and plant arguments of
        // loadLikes. There is no reduce here, so each list the load emits yields its own pair.
        return loadLikes(pUser.id, pEmbargoInfo.getPosition(), pEmbargoInfo.getIndex())
                .map(likes -> buildLikeBundleForUser(pSorts, pEmbargoInfo, pUser, likes))
                .observeOn(schedulers.computationThread())
                .map(likeWithUserMapper::map)
                .map(likeList -> pairItemWithLikeUsers(pEmbargoInfo, likeList));
    }

    public Completable replaceEmbargoesForUsers(Set<TUser> pUsers, List<TEmbargo> pEmbargoes) {
        // Issues one createEmbargoes call per user, concurrently. An empty set completes at once,
        // and the first failure errors the whole Completable.
        return Flowable.just(pUsers)
                .flatMapIterable(users -> users)
                .flatMapCompletable(user -> replaceEmbargoesForUser(pEmbargoes, user));
    }

    public <Content> Flowable<Pair<Content, List<LikeWithUser>>> loadEmbargoLikesForUsers(DSortsCatalog pSorts, List<TUser> pUsers, EmbargoPreferenceInfo<Content> pEmbargoInfo) {
        // The first observeOn makes the flatMap start the per-user like loads from the computation
        // scheduler. As in the embargo variant, reduce appends each user's mapped likes into the
        // first list in arrival order and emits nothing for an empty pUsers.
        return Flowable.just(pUsers)
                .flatMapIterable(users -> users)
                .observeOn(schedulers.computationThread())
                .flatMap(user -> loadUserLikes(pEmbargoInfo, user))
                .map(pair -> buildLikeBundleFromPair(pSorts, pEmbargoInfo, pair))
                .observeOn(schedulers.computationThread())
                .map(likeWithUserMapper::map)
                .reduce(PreferenceService::appendLikeGroups)
                .map(list -> pairItemWithLikes(pEmbargoInfo, list))
                .toFlowable();
    }

    /**
     * Delegates to createLikes; every like write in this class passes through here.
     */
    public Completable saveLikes(long pUserId, List<TLike> pLikes) {
        return remoteRepository.createLikes(pUserId, pLikes);
    }

    public <Content> Flowable<Pair<Content, DAffectedOrderRowsBundle>> loadAffectedOrderRows(int pGroup, PreferenceInfo<Content> pInfo) {
        // getIndex is passed as the plant argument, following the (group, position, plant) order
        // of loadAffectedBundles.
        return loadAffectedBundles(pGroup, pInfo.getPosition(), pInfo.getIndex())
                .observeOn(schedulers.computationThread())
                .map(bundle -> pairItemWithBundle(pInfo, bundle));
    }

    public <Content> Flowable<Pair<Content, DAffectedOrderRowsBundle>> loadAffectedOrderRowsForIds(List<Integer> pGroupIds, PreferenceInfo<Content> pInfo) {
        // Loads one bundle per group id concurrently and folds them with mergeBundles; an empty id
        // list emits nothing. If both position and index are null, the exception from
        // loadAffectedBundles is thrown inside the flatMap mapper, so it arrives here as onError.
        return Flowable.just(pGroupIds)
                .flatMapIterable(ids -> ids)
                .flatMap(id -> loadBundlesForId(pInfo, id))
                .observeOn(schedulers.computationThread())
                .reduce(PreferenceService::mergeBundles)
                .map(bundle -> pairItemWithBundleGroup(pInfo, bundle))
                .toFlowable();
    }

    /**
     * Passes pType through unchanged; loadLikeEmbargoes and loadUserEmbargoes call it with null.
     */
    public Flowable<List<TEmbargo>> loadEmbargoes(long pUserId, String pType) {
        return remoteRepository.getEmbargoes(pUserId, pType);
    }

    /**
     * Forwards null sort or plant ids to getLikes as given.
     */
    public Flowable<List<TLike>> loadLikes(long pUserId, Integer pSortId, Integer pPlantId) {
        return remoteRepository.getLikes(pUserId, pSortId, pPlantId);
    }

    private CompletableSource deleteMatchingEmbargo(TEmbargo pTarget, TEmbargo pCurrent) {
        // A match needs the same objectId and type plus a non-null id. Anything else completes
        // without a remote call, so entries without an id are skipped rather than failing.
        if (pCurrent.objectId == pTarget.objectId &&
                pCurrent.type.equals(pTarget.type) &&
                pCurrent.id != null) {
            return deleteEmbargo(pCurrent.id);
        } else {
            return Completable.complete();
        }
    }

    /**
     * Fetches only embargoes of pEmbargo's type, which narrows what deleteMatchingEmbargo has to
     * compare.
     */
    private Publisher<List<TEmbargo>> loadEmbargosByType(TEmbargo pEmbargo, Integer pUserId) {
        return remoteRepository.getEmbargoes(pUserId, pEmbargo.type);
    }

    private <Content> Pair<Content, DAffectedOrderRowsBundle> pairItemWithBundle(PreferenceInfo<Content> pInfo, DAffectedOrderRowsBundle pBundle) {
        return Pair.create(pInfo.getItem(), pBundle);
    }

    private Flowable<DAffectedOrderRowsBundle> loadAffectedBundles(Integer pGroup, Integer pPosition, Integer pPlant) {
        // Either argument may be null, but not both. The check runs at call time, before any
        // Flowable exists, so direct callers get the exception thrown rather than as an error
        // signal.
        if (pPosition == null && pPlant == null) throw new IllegalArgumentException("Both args cannot be null!");

        // zip pairs each affected-rows emission with the catalog emission at the same position and
        // completes when either source completes. Each bundle is therefore built from one rows
        // result and one catalog result.
        return Flowable.zip(
                remoteRepository.getAffectedOrderRows(pGroup, pPosition, pPlant),
                ordersService.getPrimarySortsCatalog(),
                Pair::new
        )
                .observeOn(schedulers.computationThread())
                .map(affectedOrderRowsMapper::map);
    }

    /**
     * A user missing from the map yields null, which toTLikes turns into an empty list, so
     * saveLikes is still called with no likes.
     */
    private CompletableSource saveLikesForUser(Map<TUser, List<LikeWithUser>> pLikesByUser, TUser u) {
        List<LikeWithUser> lVoteForUser = pLikesByUser.get(u);
        List<TLike> lTVoteForUser = toTLikes(lVoteForUser);
        return saveLikes(u.id, lTVoteForUser);
    }

    /**
     * Makes one saveLikes call per id with the same like list; the calls run concurrently and the
     * Completable stops on the first error.
     */
    private Completable saveLikesForIds(List<Integer> pUserIds, List<TLike> pLikes) {
        return Flowable.just(pUserIds)
                .flatMapIterable(ids -> ids)
                .flatMapCompletable(id -> saveLikes(id, pLikes));
    }

    private CompletableSource replaceEmbargoesForUser(List<TEmbargo> t, TUser user) {
        return replaceUserEmbargoes(user.id, t);
    }

    private <Content> Pair<Content, DAffectedOrderRowsBundle> pairItemWithBundleGroup(PreferenceInfo<Content> pInfo, DAffectedOrderRowsBundle b) {
        return Pair.create(pInfo.getItem(), b);
    }

    /**
     * Mutates and returns pB1, so the first bundle collects every row, customer and order. Its sets
     * must be mutable.
     */
    private static DAffectedOrderRowsBundle mergeBundles(DAffectedOrderRowsBundle pB1, DAffectedOrderRowsBundle pB2) {
        pB1.getAffectedOrderRows().addAll(pB2.getAffectedOrderRows());
        pB1.getCustomers().addAll(pB2.getCustomers());
        pB1.getOrders().addAll(pB2.getOrders());
        return pB1;
    }

    private Publisher<DAffectedOrderRowsBundle> loadBundlesForId(PreferenceInfo<?> pInfo, Integer id) {
        return loadAffectedBundles(id, pInfo.getPosition(), pInfo.getIndex());
    }

    private <Content> Pair<Content, List<LikeWithUser>> pairItemWithLikeUsers(EmbargoPreferenceInfo<Content> pInfo, List<LikeWithUser> pLikes) {
        return Pair.create(pInfo.getItem(), pLikes);
    }

    private Flowable<Pair<TUser, List<TLike>>> loadUserLikePairs(TUser user, Integer pPosition, Integer pIndex) {
        // Tags each emitted like list with its user, so the user survives the flatMap merge across
        // users.
        return remoteRepository.getLikes(user.id, pPosition, pIndex)
                .map(ls -> pairUserWithLikes(user, ls));
    }

    private Pair<TUser, BaseLikeBundle> buildLikeBundleForUser(DSortsCatalog pSorts, EmbargoPreferenceInfo<?> pInfo, TUser pUser, List<TLike> pLikes) {
        return buildLikeBundle(pSorts, pLikes, pInfo.getEmbargo(), pUser);
    }

    private Publisher<Pair<TUser, List<TLike>>> loadUserLikes(EmbargoPreferenceInfo<?> pInfo, TUser user) {
        return loadUserLikePairs(user, pInfo.getPosition(), pInfo.getIndex());
    }

    private Pair<TUser, BaseLikeBundle> buildLikeBundle(DSortsCatalog pSorts, List<TLike> pLikes, Embargo pEmbargo, TUser pUser) {
        // A null date stays null; any other date is formatted with ApiUtils.formatDate before it
        // goes into the TEmbargo.
        TEmbargo lTEmbargo = new TEmbargo(pEmbargo.embargoId, pEmbargo.embargoType, pEmbargo.objectId,
                pEmbargo.date == null ? null : ApiUtils.formatDate(pEmbargo.date),
                pEmbargo.sortIds, pEmbargo.comment, pEmbargo.note);
        // The bundle holds the sorts catalog, exactly one embargo built from pEmbargo, the user's
        // likes, and null as its last argument.
        BaseLikeBundle bundle = new BaseLikeBundle(pSorts, Collections.singletonList(lTEmbargo), pLikes, null);
        return Pair.create(pUser, bundle);
    }

    private <Content> Pair<Content, List<LikeWithUser>> pairItemWithLikes(EmbargoPreferenceInfo<Content> pInfo, List<LikeWithUser> pLikes) {
        return Pair.create(pInfo.getItem(), pLikes);
    }

    private Pair<TUser, BaseLikeBundle> buildLikeBundleFromPair(DSortsCatalog pSorts, EmbargoPreferenceInfo<?> pInfo, Pair<TUser, List<TLike>> p) {
        return buildLikeBundleForUser(pSorts, pInfo, p.first, p.second);
    }

    private Pair<TUser, List<TLike>> pairUserWithLikes(TUser pUser, List<TLike> pLikes) {
        return Pair.create(pUser, pLikes);
    }

    private Pair<TUser, List<TEmbargo>> pairUserWithEmbargoes(TUser pUser, List<TEmbargo> pEmbargoes) {
        return Pair.create(pUser, pEmbargoes);
    }

    private <Content> Pair<Content, List<EmbargoWithUser>> pairItemWithEmbargoes(LikePreferenceInfo<Content> pInfo, List<EmbargoWithUser> pEmbargoes) {
        return Pair.create(pInfo.getItem(), pEmbargoes);
    }

    private Pair<TUser, List<TEmbargo>> filterLikeEmbargoes(LikePreferenceInfo<?> pInfo, Pair<TUser, List<TEmbargo>> pPair) {
        // Keeps only embargoes that pass isEmbargoApplicable. The user stays attached so the
        // mapper can build per-user rows.
        List<TEmbargo> lFiltered = StreamSupport.stream(pPair.second).filter(e -> isEmbargoApplicable(pInfo, e)).collect(Collectors.toList());
        return Pair.create(pPair.first, lFiltered);
    }

    /**
     * Pair of shape (user, (like, filtered embargoes)), as passed to embargoWithUserMapper.transform.
     */
    private Pair<TUser, Pair<BaseLike, List<TEmbargo>>> attachLikeInfo(LikePreferenceInfo<?> pInfo, Pair<TUser, List<TEmbargo>> pPair) {
        return Pair.create(pPair.first, Pair.create(pInfo.getLike(), pPair.second));
    }

    private Pair<TUser, Pair<BaseLike, List<TEmbargo>>> pairUserWithLikeInfo(TUser pUser, LikePreferenceInfo<?> pInfo, List<TEmbargo> pEmbargoes) {
        // Same (user, (like, embargoes)) shape as attachLikeInfo.
        return Pair.create(pUser, Pair.create(pInfo.getLike(), pEmbargoes));
    }

    private Publisher<Pair<TUser, List<TEmbargo>>> loadUserEmbargoes(TUser user) {
        return loadUserEmbargoPairs(user, null);
    }

    private Flowable<Pair<TUser, List<TEmbargo>>> loadUserEmbargoPairs(TUser user, String type) {
        // Pairs each emitted embargo list with its user, for the same reason as loadUserLikePairs.
        return remoteRepository.getEmbargoes(user.id, type)
                .map(ls -> pairUserWithEmbargoes(user, ls));
    }

    private static boolean isEmbargoApplicable(LikePreferenceInfo<?> pLikeInfo, TEmbargo e) {
        // Returns false whenever position or index is null, which empties the result. Otherwise a
        // sort embargo must match the position and a plantation embargo must match the index,
        // while other types always pass. With position 5 and index 7, sort 5 and plantation 7 pass
        // but sort 6 fails.
        return pLikeInfo.getPosition() != null &&
                (!e.type.equals(TEmbargo.EMBARGO_TYPE_SORT) || e.objectId == pLikeInfo.getPosition()) &&
                pLikeInfo.getIndex() != null &&
                (!e.type.equals(TEmbargo.EMBARGO_TYPE_PLANTATION) || e.objectId == pLikeInfo.getIndex());
    }

    private static boolean isEmbargoRelevant(LikePreferenceInfo<?> pLikeInfo, TEmbargo e) {
        // Same rule as isEmbargoApplicable. The single-user load uses this one and the multi-user
        // load the other, so both must change together for the two loads to agree.
        return pLikeInfo.getPosition() != null &&
                (!e.type.equals(TEmbargo.EMBARGO_TYPE_SORT) || e.objectId == pLikeInfo.getPosition()) &&
                pLikeInfo.getIndex() != null &&
                (!e.type.equals(TEmbargo.EMBARGO_TYPE_PLANTATION) || e.objectId == pLikeInfo.getIndex());
    }

    private static List<EmbargoWithUser> appendEmbargoGroups(List<EmbargoWithUser> pAccumulated, List<EmbargoWithUser> pNext) {
        // Mutates and returns the accumulator, so the lists that embargoWithUserMapper returns
        // must be mutable.
        pAccumulated.addAll(pNext);
        return pAccumulated;
    }

    private static List<LikeWithUser> appendLikeGroups(List<LikeWithUser> pAccumulated, List<LikeWithUser> pNext) {
        // Same accumulating append for likes, so the lists from likeWithUserMapper must be
        // mutable.
        pAccumulated.addAll(pNext);
        return pAccumulated;
    }

    private static List<LikeWithUser> filterLikesByUser(List<LikeWithUser> pLikes, TUser u) {
        return StreamSupport.stream(pLikes)
                .filter(l -> isLikeOfUser(u, l))
                .collect(Collectors.toList());
    }

    private static boolean isLikeOfUser(TUser u, LikeWithUser l) {
        // Uses TUser.equals, the same equality that distinct and toMap rely on in
        // applyEmbargoToLikeUsers, so the groups and the keys agree.
        return l.getUser().equals(u);
    }

    private static TLike toTLike(LikeWithUser it) {
        // Needs flowerSort, flowerType, plantation and country to be non-null. Every like built here
        // carries "negative".
        return new TLike(
                it.flowerSort.id,
                it.flowerType.id,
                it.plantation.id,
                it.country.id,
                "negative"
        );
    }

    private List<TLike> toTLikes(List<LikeWithUser> it) {
        // A null list, as for a user absent from the map, becomes an empty list rather than an
        // error.
        if (it == null) return Collections.emptyList();

        return StreamSupport.stream(it)
                .map(PreferenceService::toTLike)
                .collect(Collectors.toList());
    }

} // public class PreferenceService
