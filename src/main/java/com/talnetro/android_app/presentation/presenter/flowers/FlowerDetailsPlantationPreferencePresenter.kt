/*
 * Shows, for one flower sort, the current user's preference and any embargo for each plantation
 * that grows it. A reload zips four requests (embargoes, likes, growers and flower details), then
 * builds one BaseLike row per grower plantation on the computation scheduler. It also picks out a
 * sort-wide embargo for the flower. The other public methods pass the current user and a null
 * second argument to the base class's like and embargo operations, and updatePreferences lets the
 * caller swap in edited preferences once a load has finished.
 */
package com.talnetro.android_app.presentation.presenter.flowers

import android.annotation.SuppressLint

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.parseDate
import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails
import com.talnetro.android_app.data.network.model.catalogs.TPlantation
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.preferences.TLike
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.domain.utils.Utils
import com.talnetro.android_app.presentation.model.flowers.FlowerDetailsPlantationPreferences
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.presenter.conflicts.ConflictLikePresenterLUE
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView

import io.reactivex.Flowable
import io.reactivex.functions.Function4

class FlowerDetailsPlantationPreferencePresenter(private val preferenceService: PreferenceService,
                                                 private val schedulers: RxSchedulers,
                                                 private val catalogRemoteRepository: CatalogRemoteRepository,
                                                 private val currentUser: CurrentUser,
                                                 private val sortId: Int)
    : ConflictLikePresenterLUE<FlowerDetailsPlantationPreferences, BaseLike, Boolean, ConflictLikeView<FlowerDetailsPlantationPreferences, BaseLike, Boolean>>(preferenceService, schedulers) {

    /**
     * Built once from the current user, and reused for every base-class call and as the name shown
     * in the loaded preferences.
     */
    private val user: TUser = TUser(currentUser.currentUserId, currentUser.currentName)

    fun checkLikeForAffectedOrderRows(row: BaseLike) {
        // the check looks at the given row, not at the lambda argument
        super.loadAffectedBundles(user.id, null, row) {
            // True when any of sort, type, plantation or country is missing from the row.
            row.flowerSort == null || row.flowerType == null || row.plantation == null || row.country == null
        }
    }

    fun checkLikesForAffectedEmbargo(row: BaseLike) {
        // the check looks at the given row, not at the lambda argument
        super.checkLikeForAffectedEmbargo(user, null, row) {
            row.flowerSort == null || row.flowerType == null || row.plantation == null || row.country == null
        }
    }

    fun setEmbargoForLike(embargo: List<Embargo>, selectedLike: BaseLike) {
        // The selected like is passed both on its own and as the single member of the list of
        // likes to refresh.
        super.deleteEmbargoAndRefreshLikes(
                selectedLike,
                listOf(selectedLike),
                embargo)
    }

    fun setPreferenceWithEmbargo(like: BaseLike, preference: String, embargo: List<EmbargoWithUser>) {
        super.deleteEmbargoAndSaveLike(
                user,
                null,
                preference,
                like,
                embargo
        )
    }

    fun setLikePreference(row: BaseLike, preference: String) {
        super.saveLike(user.id, null, preference, row)
    }

    fun updatePreferences(preferences: FlowerDetailsPlantationPreferences?) {
        // The call is ignored while a load is running, when there is no result yet, or when null
        // is passed.
        if (contentBundle.isNotLoading() && contentBundle.hasResult() && preferences != null) {
            contentBundle.replaceContent(preferences)
        }
    }

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // zip pairs the four requests one-to-one and emits only after each has produced a value. A
        // failure in any of them fails the whole load and ends in setError(true).
        Flowable
                .zip(
                        preferenceService.loadEmbargoes(currentUser.currentUserId.toLong(), null),
                        preferenceService.loadLikes(currentUser.currentUserId.toLong(), sortId, null),
                        catalogRemoteRepository.getFlowerGrowers(sortId),
                        catalogRemoteRepository.getFlowerDetails(sortId),
                        Function4<List<TEmbargo>, List<TLike>, List<TPlantation>, TFlowerDetails, Bundle> { e, l, p, d ->
                            Bundle(e, l, p, d)
                        }
                )
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map { bundle ->
                    val embargo = mutableListOf<TEmbargo>()
                    // Type and sort come from the details' general section and are shared by every
                    // row built below.
                    val flowerType = TFlowerType(bundle.details.general.flowerType)
                    val flowerSort = TFlowerSort(bundle.details.general)

                    // the last sort embargo of this flower wins
                    var globalEmbargo: Embargo? = null
                    // Each embargo is sorted into one of three cases. A sort embargo for this
                    // sortId becomes the global embargo, and `continue` skips the plantation
                    // check. Plantation embargoes are kept for the per-row lookup. Any other type
                    // is dropped.
                    for (item in bundle.embargo) {
                        if (item.type == TEmbargo.EMBARGO_TYPE_SORT && item.objectId == sortId) {
                            globalEmbargo = Embargo(
                                    item.id,
                                    item.type,
                                    item.objectId,
                                    flowerType,
                                    flowerSort,
                                    null,
                                    parseDate(item.updatedAt),
                                    bundle.details.images.firstOrNull()?.imgUrl,
                                    null
                            )
                            continue
                        }
                        if (item.type == TEmbargo.EMBARGO_TYPE_PLANTATION) {
                            embargo.add(item)
                        }
                    }

                    // Plantation embargoes keyed by objectId, which for this type is matched
                    // against the plantation id below.
                    val embargoMap = Utils.toMap(embargo) { it.objectId }

                    // Likes keyed by plantation id, so each row finds its like with one lookup.
                    val likesMap = Utils.toMap(bundle.likes) { it.plantationId }

                    val parsed = bundle.plantations.map { plantation ->
                        val plantation_ = com.talnetro.android_app.data.network.model.orders.TPlantation(plantation)
                        // The country name is left empty; only id and abbreviation come from the
                        // plantation.
                        val country_ = TCountry(plantation.countryId, "", plantation.countryAbr)
                        val like = likesMap[plantation.id]
                        // A plantation with no like counts as "neutral".
                        val preference = like?.preference ?: "neutral"
                        // Here updatedAt may be null and then yields a null date, unlike the
                        // global embargo, where it is parsed directly.
                        val embargoPlantation = embargoMap[plantation.id]?.let {
                            Embargo(
                                    it.id,
                                    it.type,
                                    it.objectId,
                                    null,
                                    null,
                                    plantation_,
                                    it.updatedAt?.let { date -> parseDate(date) },
                                    null,
                                    plantation.imgUrl
                            )
                        }

                        // Holds at most one embargo, so the last BaseLike argument is true exactly
                        // when this plantation has one.
                        val embargoList = ArrayList<Embargo>()
                        if (embargoPlantation != null) {
                            embargoList.add(embargoPlantation)
                        }

                        BaseLike(
                                flowerType,
                                flowerSort,
                                plantation_,
                                country_,
                                preference,
                                embargoList,
                                embargoList.any())
                    }
                    // The rows are copied into a mutable list and the global embargo is null when
                    // no matching sort embargo was found.
                    FlowerDetailsPlantationPreferences(true, parsed.toMutableList(), user.name, bundle.details, globalEmbargo)
                }
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // Runs on the main thread because of the observeOn just before subscribe.
                    setContent(it)
                }, {
                    setError(true)
                })
    }

    /**
     * Carries the four zipped results into the map step, with value equality over all four fields.
     */
    private class Bundle (val embargo: List<TEmbargo>,
                          val likes: List<TLike>,
                          val plantations: List<TPlantation>,
                          val details: TFlowerDetails) {
        /**
         * Fields are compared in order with !=, which uses each field's equals; the first
         * difference decides false.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Bundle -> false
                this.embargo != other.embargo -> false
                this.likes != other.likes -> false
                this.plantations != other.plantations -> false
                this.details != other.details -> false
                else -> true
            }
        }

        /**
         * Combines the four hashes as ((e*31 + l)*31 + p)*31 + d in Int arithmetic, which wraps on
         * overflow. For example, with hashes 1, 2, 3 and 4 the result is ((31+2)*31+3)*31+4 =
         * 31810.
         */
        override fun hashCode(): Int {
            var result = this.embargo.hashCode()
            result = 31 * result + this.likes.hashCode()
            result = 31 * result + this.plantations.hashCode()
            return 31 * result + this.details.hashCode()
        }

        override fun toString(): String {
            // Lists all four fields by their own toString.
            return "Bundle(embargo=$embargo, likes=$likes, plantations=$plantations, details=$details)"
        }
    }
}
