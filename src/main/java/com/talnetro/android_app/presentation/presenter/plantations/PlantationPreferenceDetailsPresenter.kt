/*
 * Builds the preference screen for one plantation and forwards the user's like and embargo actions
 * to the base presenter. `reloadContent` loads the current user's embargoes, their likes for this
 * plantation and the plantation's catalog details in parallel. It then merges them into one
 * `BaseLike` row per flower sort, grouped by flower type, and hands the result to the base class
 * with `setContent`. Every action method passes the user built at construction and `null` as the
 * second argument. `saveDetails` only takes effect once a load has produced a result.
 */
package com.talnetro.android_app.presentation.presenter.plantations

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.toDateTime
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.data.network.model.catalogs.TPlantationDetails
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.preferences.TLike
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.domain.utils.Utils
import com.talnetro.android_app.presentation.model.plantations.PlantationPreferenceDetails
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.presenter.conflicts.ConflictLikePresenterLUE
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView
import io.reactivex.Flowable

class PlantationPreferenceDetailsPresenter(
    private val preferenceService: PreferenceService,
    private val schedulers: RxSchedulers,
    private val catalogRepository: CatalogRemoteRepository,
    private val currentUser: CurrentUser,
    private val plantationId: Int
) : ConflictLikePresenterLUE<PlantationPreferenceDetails, BaseLike, Boolean, ConflictLikeView<PlantationPreferenceDetails, BaseLike, Boolean>>(preferenceService, schedulers) {
    /**
     * Built once from `currentUser`; its id drives every delegated call, and its name is shown in
     * the loaded details.
     */
    private val user = TUser(id = currentUser.currentUserId, name = currentUser.currentName)

    /**
     * A row missing its sort, type, country or plantation is reported as invalid to the base check
     * instead of being looked up.
     */
    fun checkLikeForAffectedOrderRows(row: BaseLike) {
        super.loadAffectedBundles(user.id, null, row, notValidValue = {
            row.flowerSort == null || row.flowerType == null || row.country == null || row.plantation == null
        })
    }

    /**
     * Uses the same validity rule as the affected-rows check above, but passes the whole user
     * instead of only its id.
     */
    fun checkLikesForAffectedEmbargo(row: BaseLike) {
        super.checkLikeForAffectedEmbargo(user, null, row, notValidValue = {
            row.flowerSort == null || row.flowerType == null || row.country == null || row.plantation == null
        })
    }

    fun applyEmbargoesToLike(embargo: List<Embargo>, selectedLike: BaseLike) {
        // The selected like is both the target and the only row refreshed afterwards.
        super.deleteEmbargoAndRefreshLikes(selectedLike, listOf(selectedLike), embargo)
    }

    fun saveLikeWithEmbargo(
        like: BaseLike,
        preference: String,
        embargo: List<EmbargoWithUser>
    ) {
        super.deleteEmbargoAndSaveLike(user, null, preference, like, embargo)
    }

    fun saveLikePreference(row: BaseLike, preference: String) {
        super.saveLike(user.id, null, preference, row)
    }

    fun saveDetails(details: PlantationPreferenceDetails?) {
        // This keeps the details only when content is loaded and shown. A null details value is
        // ignored.
        if (contentBundle.isNotLoading() && contentBundle.hasResult()) {
            details?.let { contentBundle.replaceContent(it) }
        }
    }

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        // The base reload runs before the new stream is started.
        super.reloadContent()

        // `zip` waits for one item from each of the three sources before building a `Bundle`, and
        // a failure in any of them goes to the error handler below.
        Flowable.zip(
            preferenceService.loadEmbargoes(currentUser.currentUserId.toLong(), null),
            preferenceService.loadLikes(currentUser.currentUserId.toLong(), null, plantationId),
            catalogRepository.getPlantationDetails(plantationId),
            { t1: List<TEmbargo>, t2: List<TLike>, t3: TPlantationDetails ->
                Bundle(
                    t1,
                    t2,
                    t3
                )
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { b: Bundle ->

                val plantationDetails = b.details

                // Groups sorts by catalog flower type in order of first appearance. If the
                // plantation has no sorts list, this is `null` and the later maps fall back to
                // empty.
                val sortedFsorts = plantationDetails.fsorts?.groupBy { it.flowerType }

                val typesList = sortedFsorts?.keys ?: emptyList()

                // Словарь вида [id : TFlowerType]
                val tFlowerTypesWithPosition = Utils.toMap(typesList) { it.id }

                // The type with the smallest position, or `null` when there are no sorts.
                val typeForClient =
                    sortedFsorts?.keys?.minByOrNull { it.position }

                //Словарь вида [TFlowerType : colors]
                val availableColors:
                        Map<TFlowerType, List<TFlowerColor>>? = sortedFsorts?.mapValues {
                    // Colors are de-duplicated per type, so sorts colored red, red and white give
                    // `[red, white]`.
                    val colors = it.value.map { sort -> sort.color }
                    colors.distinct()
                }

                //Создаём коллекцию лайков
                val likes = Utils.toMap(b.likes) { like -> like.flowerSortId }

                val country = plantationDetails.country
                //Создаём plantation
                val plantation = TPlantation(
                    plantationDetails.id, country.id, plantationDetails.name,
                    plantationDetails.brand, null, plantationDetails.logoUrl, null
                )

                // оставляем только наиболее подходящий эмбарго
                var plantationEmbargo: Embargo? = null
                // A matching plantation embargo becomes `plantationEmbargo`, and if several match,
                // the last one wins. Sort embargoes are collected for per-row lookup, and
                // embargoes of any other type are ignored.
                val sortsEmbargoes = mutableListOf<TEmbargo>()
                b.embargo.forEach { embargo ->
                    if (embargo.type.equals(TEmbargo.EMBARGO_TYPE_PLANTATION)
                        && embargo.objectId == plantationId
                    ) {
                        plantationEmbargo = Embargo(
                            embargo.id,
                            embargo.type,
                            embargo.objectId,
                            null,
                            null,
                            plantation,
                            embargo.updatedAt.toDateTime(),
                            null,
                            plantation.imgUrl
                        )
                    } else if (embargo.type.equals(TEmbargo.EMBARGO_TYPE_SORT)) {
                        sortsEmbargoes.add(embargo)
                    }
                }

                // Sort embargoes are keyed by `objectId`, which is matched against each catalog
                // sort's id below.
                val rays = Utils.toMap(sortsEmbargoes) { it.objectId }

                //Создаём ArrayList<BaseLike>
                val likesForClient = plantationDetails.fsorts?.map { fsort ->
                    val like = likes[fsort.id]
                    // Sorts the user has no like for are shown as `"neutral"`.
                    val preference = like?.preference ?: "neutral"
                    // Catalog models are converted to the orders-package models used by
                    // `BaseLike`. The names are fully qualified because the catalog `TFlowerType`
                    // is already imported.
                    val flowerType =
                        com.talnetro.android_app.data.network.model.orders.TFlowerType(fsort.flowerType)
                    val flowerSort =
                        com.talnetro.android_app.data.network.model.orders.TFlowerSort(fsort)
                    val rayEmbargoes = rays[fsort.id]
                    val embargo = mutableListOf<Embargo>()
                    // A row carries at most one sort embargo, taken from `rays`.
                    if (rayEmbargoes != null) {
                        embargo.add(
                            Embargo(
                                rayEmbargoes.id,
                                rayEmbargoes.type,
                                rayEmbargoes.objectId,
                                flowerType,
                                flowerSort,
                                plantation,
                                rayEmbargoes.updatedAt?.toDateTime(),
                                fsort.imgUrl,
                                plantation.imgUrl
                            )
                        )
                    }
                    // The final flag is true exactly when the row has a sort embargo.
                    val gridRow =
                        BaseLike(
                            flowerType,
                            flowerSort,
                            plantation,
                            country,
                            preference,
                            embargo,
                            if (embargo.isNotEmpty()) true else false
                        )
                    gridRow
                }

                // Rows are regrouped by their orders-model type, and each key is mapped back to
                // the catalog `TFlowerType` by id. A type id missing from
                // `tFlowerTypesWithPosition` becomes a `null` key.
                val types = likesForClient
                    ?.groupBy { it.flowerType }
                    ?.mapKeys {
                        val typeId = tFlowerTypesWithPosition[it.key?.id]
                        typeId
                    }

                // A `LinkedHashMap` keeps types in the order their first sort appeared in
                // `fsorts`.
                val dataToSet = LinkedHashMap<TFlowerType, List<BaseLike>>()
                types?.entries?.forEach {
                    // Rows under a `null` key, whose type id was not found, are left out of the
                    // screen.
                    if (it.key != null) {
                        dataToSet[it.key!!] = it.value
                    }
                }

                // Missing colors become an empty map. The plantation-wide embargo travels
                // separately from the per-row embargoes.
                return@map PlantationPreferenceDetails(
                    plantationDetails,
                    user.name,
                    dataToSet,
                    availableColors ?: emptyMap(),
                    typeForClient,
                    null,
                    plantationEmbargo
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    // Results arrive on the main thread because of the `observeOn` just above.
                    setContent(it)
                },
                {
                    // Any failure in loading or mapping ends the stream and flags an error instead
                    // of content.
                    setError(true)
                }
            )
    }

    /**
     * Holds one result from each zipped source so the mapping step receives them together.
     */
    private data class Bundle(
        val embargo: List<TEmbargo>,
        val likes: List<TLike>,
        val details: TPlantationDetails
    )
}
