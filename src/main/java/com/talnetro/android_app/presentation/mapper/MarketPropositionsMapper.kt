/*
 * Turns a market proposition bundle into a sorted list of presentation propositions, resolving the
 * bundle's catalog ids into full objects. Catalog entries, embargoes and negative likes are
 * indexed into maps once per call, and each proposition then reads from those maps. Each
 * proposition gets its resolved domain model, an optional embargo built by the embargo conflict
 * mapper and an optional dislike built by the like conflict mapper. The result puts special offers
 * first, then orders by creation date.
 */
package com.talnetro.android_app.presentation.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.market.DBunche
import com.talnetro.android_app.domain.model.market.DPrice
import com.talnetro.android_app.domain.model.market.DProposition
import com.talnetro.android_app.domain.model.market.DPropositionBundle
import com.talnetro.android_app.domain.model.market.createDPrice
import com.talnetro.android_app.domain.model.market.toDBunche
import com.talnetro.android_app.domain.model.market.toDProposition
import com.talnetro.android_app.presentation.model.market.Proposition
import java.util.Date

class MarketPropositionsMapper(
    private val embargoConflictMapper: EmbargoConflictMapper,
    private val baseLikeConflictMapper: BaseLikeConflictMapper
) : BaseMapper<DPropositionBundle, List<Proposition>>() {

    override fun convert(source: DPropositionBundle): List<Proposition> {
        // Each catalog list is indexed by id so every proposition looks up its references in
        // constant time; if ids repeat, associateBy keeps the last entry.
        val flowerTypeMap = source.catalog.flowerTypes.associateBy { it.id }
        val flowerSortMap = source.catalog.sorts.associateBy { it.id }
        val flowerSizeMap = source.catalog.sizes.associateBy { it.id }
        val flowerColorMap = source.catalog.colors.associateBy { it.id }
        val plantationMap = source.catalog.plantations.associateBy { it.id }
        val countryMap = source.catalog.countries.associateBy { it.id }
        // Embargoes are split by type because a sort embargo and a plantation embargo are looked
        // up by different proposition fields, and both use objectId as the key.
        val sortEmbargoMap = source.embargo.filter { e -> e.type == TEmbargo.EMBARGO_TYPE_SORT }.associateBy { it.objectId }
        val plantationEmbargoesMap = source.embargo.filter { e -> e.type == TEmbargo.EMBARGO_TYPE_PLANTATION }.associateBy { it.objectId }
        // Only likes marked "negative" matter here; grouping by sort keeps every dislike for a
        // sort, because they are later filtered by plantation.
        val negativeLikesSortMap = source.likes.filter { it.preference == "negative" }.groupBy { it.flowerSortId }
        return source.propositions.map { proposition ->
            val plantation = plantationMap[proposition.plantationId]
            // Country is resolved through the plantation, so a proposition whose plantation is not
            // in the catalog gets no country even if the country exists.
            val country = countryMap[plantation?.countryId ?: -1]
            val flowerType = flowerTypeMap[proposition.flowerTypeId]
            val flowerSort = flowerSortMap[proposition.flowerSortId]
            // Color is taken from the sort, not from the proposition, so it is null whenever the
            // sort is unresolved.
            val flowerColor = flowerColorMap[flowerSort?.flowerColorId ?: -1]
            val flowerSize = flowerSizeMap[proposition.flowerSizeId]
            // Prices whose size is unknown are skipped
            val prices: List<DPrice>? = proposition.prices
                ?.mapNotNull { complexPriceDto ->
                    flowerSizeMap[complexPriceDto.flowerSizeId]?.let { complexPriceDto.createDPrice(it) }
                }
            // Bunch prices are filtered like top-level prices, and bunches are ordered by size
            // position; a bunch with no resolved size uses 999 and, with positions below that,
            // lands at the end.
            val bunches: List<DBunche>? = proposition.bunches
                ?.map { bunche ->
                    bunche.toDBunche(
                        flowerTypeMap[bunche.flowerTypeId],
                        flowerSortMap[bunche.flowerSortId],
                        flowerSizeMap[bunche.flowerSizeId],
                        bunche.prices?.mapNotNull { complexPriceDto ->
                            flowerSizeMap[complexPriceDto.flowerSizeId]?.let { complexPriceDto.createDPrice(it) }
                        })
                }
                ?.sortedBy { it.flowerSize?.position ?: 999 }
            var propositionDomainModel: DProposition =
                proposition.toDProposition(
                    plantation,
                    country,
                    flowerType,
                    flowerSort,
                    flowerSize,
                    flowerColor,
                    prices,
                    bunches
                )
            // Holds zero, one or two embargoes: the plantation's and the sort's, in that order.
            val embargoesList: List<TEmbargo> = listOfNotNull(
                plantationEmbargoesMap[plantation?.id ?: -1],
                sortEmbargoMap[flowerSort?.id ?: -1]
            )
            // The conflict mapper is only called when at least one embargo applies; otherwise the
            // proposition carries no embargo.
            val fixedEmbargos = (if (embargoesList.isEmpty()) null else embargoConflictMapper.map(Pair(source.catalog, embargoesList)))
            // A dislike counts only when it targets both this flower sort and this plantation; the
            // first such like is used.
            val like = negativeLikesSortMap[flowerSort?.id ?: -1]?.firstOrNull { like ->
                like.plantationId == proposition.plantationId
            }
            // The conflict mapper works on lists, so the single like is wrapped, and its first
            // result becomes the dislike.
            val fixedLike = (listOfNotNull(like).let {
                if (it.isEmpty()) null else baseLikeConflictMapper.map((Pair(source.catalog, it)))
            })?.firstOrNull()
            Proposition(
                proposition = propositionDomainModel,
                embargo = fixedEmbargos,
                dislike = fixedLike
            )
        }.sortedWith(compareBy({ !(it.proposition.specialOffer ?: false) }, { it.proposition.createdAt ?: Date() }))
    }
}
