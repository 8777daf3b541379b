/*
 * Converts market data between network types (filter docs, prices, bunches, propositions,
 * notification rules, offers, orders) and domain types, and edits DFiltersDoc filter documents.
 * Every DFiltersDoc helper returns a new DFiltersDoc built by its constructor, never changing the
 * receiver or its lists. Most helpers copy every field except the one they change. The conversions
 * first build id-keyed maps from a DSortsCatalog or a bundle's lists, then resolve each id with
 * one map lookup. Depending on the method, unknown ids are dropped, left null, or replaced by
 * placeholder objects. toDFiltersDoc and toTFiltersDoc map between string-id filter docs and
 * resolved catalog objects.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.market.TBunche
import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.data.network.model.market.TNotificationRule
import com.talnetro.android_app.data.network.model.market.TPrice
import com.talnetro.android_app.data.network.model.market.TProposition
import com.talnetro.android_app.data.network.model.market.TRequestFilters
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.parseDate
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import java.math.BigDecimal
import java.util.Date

/** Runs [func] only for a non-empty string, otherwise returns null. */
fun <T> String.ifNotEmpty(func: () -> T): T? {
    // toDFiltersDoc relies on this to skip empty id strings before calling toInt(), since
    // "".toInt() would throw NumberFormatException.
    return if (isNotEmpty()) func.invoke() else null
}

/**
 * Resets the document to a flower-type-only filter: flowerTypes and flowerGarden survive, and
 * every other filter, including plantation dates, becomes null.
 */
fun DFiltersDoc.keepOnlyFlowerTypes(): DFiltersDoc {
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = null,
        flowerColors = null,
        flowerSizes = null,
        plantations = null,
        countries = null,
        flowerGarden = flowerGarden,
        plantationDates = null
    )
}

/**
 * A cleared filter is null rather than an empty list. The remove helpers below keep the same rule,
 * so an emptied filter and a cleared filter look identical.
 */
fun DFiltersDoc.clearCountries(): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = flowerColors,
    flowerSizes = flowerSizes,
    plantations = plantations,
    countries = null,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

fun DFiltersDoc.clearFlowerColors(): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = null,
    flowerSizes = flowerSizes,
    plantations = plantations,
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

fun DFiltersDoc.clearFlowerSizes(): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = flowerColors,
    flowerSizes = null,
    plantations = plantations,
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

fun DFiltersDoc.clearFlowerSorts(): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = null,
    flowerColors = flowerColors,
    flowerSizes = flowerSizes,
    plantations = plantations,
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

fun DFiltersDoc.clearPlantations(): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = flowerColors,
    flowerSizes = flowerSizes,
    plantations = null,
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

/**
 * The existing list is copied into a new mutable list, or a fresh list is started when countries
 * is null, so the receiver's list is left as it was. No duplicate check is made: adding the same
 * country twice stores it twice.
 */
fun DFiltersDoc.addCountry(it: TCountry): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = flowerColors,
    flowerSizes = flowerSizes,
    plantations = plantations,
    countries = (countries?.toMutableList() ?: mutableListOf()).apply { add(it) },
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

fun DFiltersDoc.addFlowerColor(flowerColor: TFlowerColor): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = (flowerColors?.toMutableList() ?: mutableListOf()).apply { add(flowerColor) },
    flowerSizes = flowerSizes,
    plantations = plantations,
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

fun DFiltersDoc.addFlowerSize(it: TFlowerSize): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = flowerColors,
    flowerSizes = (flowerSizes?.toMutableList() ?: mutableListOf()).apply { add(it) },
    plantations = plantations,
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

/**
 * Same copy-then-add pattern as addCountry. The extra toList() gives the result a separate
 * read-only copy of the list.
 */
fun DFiltersDoc.addFlowerSort(flowerSort: DFlowerSort): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = (flowerSorts?.toMutableList() ?: mutableListOf()).apply { add(flowerSort) }.toList(),
    flowerColors = flowerColors,
    flowerSizes = flowerSizes,
    plantations = plantations,
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

fun DFiltersDoc.addPlantation(plantation: TPlantation): DFiltersDoc = DFiltersDoc(
    flowerTypes = flowerTypes,
    flowerSorts = flowerSorts,
    flowerColors = flowerColors,
    flowerSizes = flowerSizes,
    plantations = (plantations?.toMutableList() ?: mutableListOf()).apply { add(plantation) },
    countries = countries,
    flowerGarden = flowerGarden,
    plantationDates = plantationDates
)

/**
 * Works on a copy. remove deletes only the first element equal to the argument, judged by
 * TCountry's equals. If nothing is left the field becomes null, e.g. [A] minus A gives [] and is
 * stored as null. A null list stays null.
 */
fun DFiltersDoc.removeCountry(it: TCountry): DFiltersDoc {
    val countries = this.countries?.toMutableList()
    countries?.remove(it)
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = flowerSizes,
        plantations = plantations,
        countries = if (countries.isNullOrEmpty()) null else countries,
        flowerGarden = flowerGarden,
        plantationDates = plantationDates
    )
}

/**
 * Same copy, remove and empty-to-null rule as removeCountry, applied to flowerColors.
 */
fun DFiltersDoc.removeFlowerColor(flowerColor: TFlowerColor): DFiltersDoc {
    val flowerColors = this.flowerColors?.toMutableList()
    flowerColors?.remove(flowerColor)
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = if (flowerColors.isNullOrEmpty()) null else flowerColors,
        flowerSizes = flowerSizes,
        plantations = plantations,
        countries = countries,
        flowerGarden = flowerGarden,
        plantationDates = plantationDates
    )
}

/**
 * Same copy, remove and empty-to-null rule as removeCountry, applied to flowerSizes.
 */
fun DFiltersDoc.removeFlowerSize(it: TFlowerSize): DFiltersDoc {
    val flowerSizes = this.flowerSizes?.toMutableList()
    flowerSizes?.remove(it)
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = if (flowerSizes.isNullOrEmpty()) null else flowerSizes,
        plantations = plantations,
        countries = countries,
        flowerGarden = flowerGarden,
        plantationDates = plantationDates
    )
}

/**
 * Removal uses DFlowerSort equality, so the argument must equal the stored wrapper, not just share
 * its sort. An emptied list becomes null.
 */
fun DFiltersDoc.removeFlowerSort(flowerSort: DFlowerSort): DFiltersDoc {
    val flowerSorts = this.flowerSorts?.toMutableList()
    flowerSorts?.remove(flowerSort)
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = if (flowerSorts.isNullOrEmpty()) null else flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = flowerSizes,
        plantations = plantations,
        countries = countries,
        flowerGarden = flowerGarden,
        plantationDates = plantationDates
    )
}

/**
 * Same copy, remove and empty-to-null rule as removeCountry, applied to plantations.
 */
fun DFiltersDoc.removePlantation(plantation: TPlantation): DFiltersDoc {
    val plantations = this.plantations?.toMutableList()
    plantations?.remove(plantation)
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = flowerSizes,
        plantations = if (plantations.isNullOrEmpty()) null else plantations,
        countries = countries,
        flowerGarden = flowerGarden,
        plantationDates = plantationDates
    )
}

/**
 * Drops all plantation dates and keeps every other filter.
 */
fun DFiltersDoc.clearDateFilter(): DFiltersDoc {
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = flowerSizes,
        plantations = plantations,
        countries = countries,
        flowerGarden = flowerGarden,
        plantationDates = null
    )
}

/** Plantation dates fall back to the constructor default. */
fun DFiltersDoc.withOnlineOffer(onlineOffer: Boolean?): DFiltersDoc {
    // The flag is stored in flowerGarden. toTFiltersDoc later sends it as ["1"] only when it is
    // true; false and null both send null.
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = flowerSizes,
        plantations = plantations,
        countries = countries,
        flowerGarden = onlineOffer
    )
}

/**
 * The result has no plantation dates at all, whatever date is passed, so it matches
 * clearDateFilter.
 */
fun DFiltersDoc.clearPlantationDateFilter(it: Date): DFiltersDoc {
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = flowerSizes,
        plantations = plantations,
        countries = countries,
        flowerGarden = flowerGarden,
        plantationDates = null
    )
}

/**
 * Like clearDateFilter, this leaves plantationDates null whatever list is given.
 */
fun DFiltersDoc.clearPlantationDates(dates: List<Date>?): DFiltersDoc {
    return DFiltersDoc(
        flowerTypes = flowerTypes,
        flowerSorts = flowerSorts,
        flowerColors = flowerColors,
        flowerSizes = flowerSizes,
        plantations = plantations,
        countries = countries,
        flowerGarden = flowerGarden,
        plantationDates = null
    )
}

/**
 * A field is resolved only when its key appears in requestFilters. Otherwise it is null even if
 * the network doc holds ids. Ids missing from the catalog are dropped by mapNotNull. Example:
 * flower_type ["3", "", "99"] with only type 3 in the catalog skips "" without parsing, drops 99,
 * and yields [type 3].
 */
fun TFiltersDoc.toDFiltersDoc(
    catalog: DSortsCatalog,
    requestFilters: List<String>
): DFiltersDoc {
    return DFiltersDoc(
        flowerTypes = if (requestFilters.contains(TRequestFilters.FLOWER_TYPE.value)) {
            // Each map is built once per call, so resolving n ids costs n lookups instead of n
            // catalog scans.
            val typeById = catalog.flowerTypes.associateBy { it.id }
            this.flower_type?.mapNotNull { ftId ->
                ftId.ifNotEmpty { typeById[ftId.toInt()] }
            }?.sortedBy { it.position }
        } else null,
        flowerSorts = if (requestFilters.contains(TRequestFilters.FLOWER_SORT.value)) {
            // Each sort is joined with its type and colour from the catalog. If the type or colour
            // is missing, that field of DFlowerSort is null, but the sort is kept.
            val sortById = catalog.sorts.associateBy { it.id }
            val flowerTypeById = catalog.flowerTypes.associateBy { it.id }
            val flowerColorById = catalog.colors.associateBy { it.id }
            // Resolved sorts are ordered by lowercase sort name, so ordering ignores case.
            this.flower_sort?.mapNotNull { fsId ->
                fsId.ifNotEmpty { sortById[fsId.toInt()] }
            }?.map { sort ->
                DFlowerSort(
                    flowerSort = sort,
                    flowerType = flowerTypeById[sort.flowerTypeId],
                    flowerColor = flowerColorById[sort.flowerColorId]
                )
            }?.sortedBy { it.flowerSort.name.lowercase() }
        } else null,
        flowerColors = if (requestFilters.contains(TRequestFilters.FLOWER_COLOR.value)) {
            // Colours sort by lowercase name, while types and sizes above and below sort by their
            // position field.
            val colorById = catalog.colors.associateBy { it.id }
            this.flower_color?.mapNotNull { fcId ->
                fcId.ifNotEmpty { colorById[fcId.toInt()] }
            }?.sortedBy { it.name.lowercase() }
        } else null,
        flowerSizes = if (requestFilters.contains(TRequestFilters.FLOWER_SIZE.value)) {
            val sizeById = catalog.sizes.associateBy { it.id }
            this.flower_size?.mapNotNull { fsId ->
                fsId.ifNotEmpty { sizeById[fsId.toInt()] }
            }?.sortedBy { it.position }
        } else null,
        plantations = if (requestFilters.contains(TRequestFilters.PLANTATION.value)) {
            // Plantations are resolved the same way as colours and also ordered by lowercase name.
            val plantationById = catalog.plantations.associateBy { it.id }
            this.plantation?.mapNotNull { pId ->
                pId.ifNotEmpty { plantationById[pId.toInt()] }
            }?.sortedBy { it.name.lowercase() }
        } else null,
        countries = if (requestFilters.contains(TRequestFilters.COUNTRY.value)) {
            // Countries sort by abbreviation when one exists, otherwise by name, ignoring case.
            val countryById = catalog.countries.associateBy { it.id }
            this.country?.mapNotNull { cId ->
                cId.ifNotEmpty { countryById[cId.toInt()] }
            }?.sortedBy { (it.abr ?: it.name).lowercase() }
        } else null,
        plantationDates = this.plantation_date?.mapNotNull { date ->
            date.ifNotEmpty {
                // Unlike the other fields, plantation dates are parsed whatever requestFilters
                // holds. Results are ordered by epoch milliseconds, earliest first.
                parseDate(date)
            }
        }?.sortedBy { it.time }
    )
}

/**
 * Maps the doc back to string ids. Arguments are positional: countries, plantations, the
 * flower-garden flag, types, sorts, colours, sizes, then dates. A sort is sent as the id of its
 * inner flowerSort. Null lists stay null, and dates go through formatDate.
 */
fun DFiltersDoc.toTFiltersDoc(): TFiltersDoc {
    return TFiltersDoc(
        this.countries?.map { it.id.toString() },
        this.plantations?.map { it.id.toString() },
        if (this.flowerGarden == true) listOf("1") else null,
        this.flowerTypes?.map { it.id.toString() },
        this.flowerSorts?.map { it.flowerSort.id.toString() },
        this.flowerColors?.map { it.id.toString() },
        this.flowerSizes?.map { it.id.toString() },
        this.plantationDates?.map { it.formatDate() }
    )
}

/**
 * Pairs the network customer price with a size the caller has already resolved. No lookup happens
 * here.
 */
fun TPrice.createDPrice(
    flowerSize: TFlowerSize
): DPrice = DPrice(
    flowerSize = flowerSize,
    customerPrice = this.customerPrice
)

/**
 * Copies id and counts from the network bunch. Type, sort, size and prices come already resolved
 * from the caller, and any of them may be null.
 */
fun TBunche.toDBunche(
    flowerType: TFlowerType?,
    flowerSort: TFlowerSort?,
    flowerSize: TFlowerSize?,
    prices: List<DPrice>?,
): DBunche = DBunche(
    id = this.id,
    stemsCount = this.stemsCount,
    bunchesAmount = this.bunchesAmount,
    flowerType = flowerType,
    flowerSort = flowerSort,
    flowerSize = flowerSize,
    prices = prices
)

/**
 * plantationDateFrom and plantationDateTo use parseDate's default pattern, while createdAt is
 * parsed as a date-time with seconds. A missing isOnlineOffer or withPrices becomes true.
 */
fun TProposition.toDProposition(
    plantation: TPlantation?,
    country: TCountry?,
    flowerType: TFlowerType?,
    flowerSort: TFlowerSort?,
    flowerSize: TFlowerSize?,
    flowerColor: TFlowerColor?,
    prices: List<DPrice>?,
    bunches: List<DBunche>?
): DProposition = DProposition(
    id = this.id,
    propositionId = this.propositionId,
    plantation = plantation,
    country = country,
    plantationDateFrom = parseDate(this.plantationDateFrom),
    plantationDateTo = parseDate(this.plantationDateTo),
    createdAt = parseDate(this.createdAt, "yyyy-MM-dd'T'HH:mm:ss"),
    specialOffer = this.specialOffer,
    fixedPrices = this.fixedPrices,
    isOnlineOffer = this.isOnlineOffer ?: true,
    boxes = this.boxes,
    boxesType = this.boxesType,
    boxesTypePointed = this.boxesTypePointed,
    stemsCount = this.stemsCount,
    averageStemsInPackage = this.averageStemsInPackage,
    averageBunchesAmount = this.averageBunchesAmount,
    fb = this.fb,
    flowerType = flowerType,
    flowerSort = flowerSort,
    flowerColor = flowerColor,
    flowerSize = flowerSize,
    bunches = bunches,
    prices = prices,
    withPrices = this.withPrices ?: true,
    additionalInfo = this.additionalInfo
)

/**
 * Builds one DNotificationRule per network rule, resolving restriction ids against the catalog.
 * isSubscription is true only when every rule is active.
 */
fun List<TNotificationRule>.toDNotificationRulesBundle(
    catalog: DSortsCatalog,
): DNotificationRulesBundle {
    // All six lookup maps are built once and shared by every rule in the list.
    val countryMap = catalog.countries.associateBy { it.id }
    val plantationMap = catalog.plantations.associateBy { it.id }
    val flowerTypeMap = catalog.flowerTypes.associateBy { it.id }
    val flowerSortMap = catalog.sorts.associateBy { it.id }
    val flowerSizeMap = catalog.sizes.associateBy { it.id }
    val flowerColorMap = catalog.colors.associateBy { it.id }
    val rules = this.map { rule ->
        val restrictions = rule.restrictions
        // For countries, plantations, sizes and colours, unknown ids are dropped and the rest are
        // ordered by uppercase name. flowerType is a single value: the lowest-position known type
        // in the restriction, or else the catalog's lowest-position type. The !! throws
        // NullPointerException when neither exists, so callers need a catalog with at least one
        // flower type.
        val dRestriction = DRestriction(
            countries = restrictions.countries?.mapNotNull { countryId: Int ->
                countryMap[countryId]
            }?.sortedBy { country -> country.name.uppercase() },
            plantations = restrictions.plantations?.mapNotNull { plantationId ->
                plantationMap[plantationId]
            }?.sortedBy { plantation -> plantation.name.uppercase() },
            flowerType = (restrictions.flowerTypes?.mapNotNull { flowerTypeId ->
                flowerTypeMap[flowerTypeId]
            }?.sortedBy { flowerType -> flowerType.position }?.firstOrNull()
                ?: catalog.flowerTypes.sortedBy { it.position }.firstOrNull())!!,
            flowerSorts = restrictions.flowerSorts?.map { flowerSortId ->
                val flowerSort =
                    flowerSortMap[flowerSortId.toInt()] ?: TFlowerSort.getUnknownTFlowerSort(
                        flowerSortId
                    )
                // Unlike the other restriction lists, unknown sort ids are kept as placeholder
                // sorts, and unknown type or colour ids get placeholder objects too, so nothing
                // here is null. The list is then ordered by sort name, case-sensitive.
                DFlowerSort(
                    flowerSort = flowerSort,
                    flowerType = flowerTypeMap[flowerSort.flowerTypeId]
                        ?: TFlowerType.getUnknownTFlowerType(flowerSort.flowerTypeId),
                    flowerColor = flowerColorMap[flowerSort.flowerColorId]
                        ?: TFlowerColor.getUnknownTFlowerColor(flowerSort.flowerColorId)
                )
            }?.sortedBy { dFlowerSort -> dFlowerSort.flowerSort.name },
            flowerSizes = restrictions.flowerSizes?.mapNotNull { flowerSizeId ->
                flowerSizeMap[flowerSizeId]
            }?.sortedBy { flowerSize -> flowerSize.name.uppercase() },
            flowerColors = restrictions.flowerColors?.mapNotNull { flowerColorId ->
                flowerColorMap[flowerColorId]
            }?.sortedBy { flowerColor -> flowerColor.name.uppercase() },
            price = restrictions.price,
            specialOffer = restrictions.specialOffer
        )
        // Rules are ordered by id ascending, and a null id counts as -1, so those rules come
        // first.
        DNotificationRule(
            id = rule.id,
            name = rule.name,
            restrictions = dRestriction,
            active = rule.active
        )
    }.sortedBy { it.id ?: -1 }
    // An empty rule list yields isSubscription = true, because 0 == 0.
    return DNotificationRulesBundle(
        catalog = catalog,
        rules = rules,
        isSubscription = rules.count { it.active } == rules.size
    )
}

/**
 * Turns an offer bundle into DOffer items, newest arrival first. Offers whose arrived value cannot
 * be parsed are left out, and references that cannot be resolved become null.
 */
fun DOfferBundle.toDOffers(): List<DOffer> {
    val tTruckMap = trucks.associateBy { it.id }
    val tPointMap = points.associateBy { it.id }
    val tPlantationMap = catalog.plantations.associateBy { it.id }
    val tCountryMap = catalog.countries.associateBy { it.id }
    val tFlowerTypeMap = catalog.flowerTypes.associateBy { it.id }
    val tFlowerSortMap = catalog.sorts.associateBy { it.id }
    val tFlowerSizeMap = catalog.sizes.associateBy { it.id }
    val tUserMap = users.associateBy { it.id }
    val tDeletionReasonMap = deletionReasons.associateBy { it.id }
    val tOfferStatusMap = statuses.associateBy { it.id }
    // Computed once from ApiUtils.truncateToDay(Date()), so every offer in this call is compared
    // against the same instant.
    val currentDate = ApiUtils.truncateToDay(Date()).time

    return offers.mapNotNull { input ->
        val tTruck = tTruckMap[input.truckId]
        // pointId 0 is never looked up. It becomes a point with id 0 labelled "FOB". Any other id
        // that is not among the bundle's points gives null.
        val tPoint: TPoint? = if (input.pointId != 0) {
            tPointMap[input.pointId]
        } else {
            TPoint(0, "FOB")
        }
        val tPlantation = tPlantationMap[input.plantationId]
        // The country comes through the plantation's countryId, so an unknown plantation also
        // leaves the country null.
        val tCountry: TCountry? = tPlantation?.let {
            tCountryMap[it.countryId]
        }
        val tFlowerSort = tFlowerSortMap[input.flowerSortId]
        // The flower type is taken from the resolved sort's flowerTypeId, not from the offer
        // itself. An unknown sort therefore also leaves the type null.
        val tFlowerType = tFlowerSort?.let { fs ->
            tFlowerTypeMap[fs.flowerTypeId]
        }
        val tFlowerSize = tFlowerSizeMap[input.flowerSizeId]
        val tUser = tUserMap[input.customerId]
        val tDeletionReason = tDeletionReasonMap[input.deletionReasonId]
        val tOfferStatus = tOfferStatusMap[input.statusId]
        // Price map keys are size ids. Entries whose size is not in the catalog are dropped, so
        // the result can be an empty list while input.price is not null.
        val dPrice: List<DPrice>? = input.price?.mapNotNull {
            val size = tFlowerSizeMap[it.key]
            size?.let { sz ->
                DPrice(
                    flowerSize = sz,
                    customerPrice = it.value
                )
            }
        }?.toList()
        // The ApiUtils parsers return Optionals. updateAt and plantationDate fall back to null
        // when parsing fails, but arrived cannot.
        val arrived = ApiUtils.parseDate(input.arrived)
        val updateAtOptional = ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", input.updateAt)
        val updateAt: Date? = if (updateAtOptional.isPresent) updateAtOptional.get() else null
        // This check must come before any arrived.get(). Skipping the offer here is the only way
        // mapNotNull removes an item.
        if (!arrived.isPresent) return@mapNotNull null
        // An offer counts as history when it arrived at or before currentDate. Example: an arrival
        // equal to currentDate gives true, and one a millisecond later gives false.
        val completed = arrived.get().time <= currentDate
        val plantationDateOptional = ApiUtils.parseDate(input.plantationDate)
        val plantationDate: Date? = if (plantationDateOptional.isPresent) plantationDateOptional.get() else null

        DOffer(
            id = input.id,
            customer = tUser,
            arrived = arrived.get(),
            point = tPoint,
            truck = tTruck,
            plantation = tPlantation,
            country = tCountry,
            flowerType = tFlowerType,
            flowerSort = tFlowerSort,
            flowerSize = tFlowerSize,
            fb = input.fb,
            boxType = input.boxType,
            boxAmount = input.boxAmount,
            prices = dPrice,
            updateAt = updateAt,
            deletionReason = tDeletionReason,
            status = tOfferStatus,
            plantationDate = plantationDate,
            isHistory = completed,
        )
    }.sortedWith { offer1, offer2 ->
        val byArrived = offer2.arrived.compareTo(offer1.arrived)
        // Ties on arrival fall back to updateAt, newest first. A missing updateAt is replaced by
        // the current time, which puts that offer ahead of dated ones in a tie.
        if (byArrived == 0) {
            (offer2.updateAt ?: Date()).compareTo(offer1.updateAt ?: Date())
        } else {
            // offer2 is compared with offer1, the reverse order, so the sort is descending.
            byArrived
        }
    }
}

/**
 * Joins each order with its totals from the bundle and with its output point and truck. Orders are
 * kept in input order, and any missing join leaves the related fields null.
 */
fun DOrderBundle.toDOrders(
    points: List<TPoint>,
): List<DOrder> {
    // Totals are keyed by headId and matched against each order's orderId.
    val ordersById = bundle.orders.associateBy { it.headId }
    val pointsById = points.associateBy { it.id }
    val trucksById = bundle.trucks.associateBy { it.id }
    return orders.map { order ->
        val totalInfo = ordersById[order.orderId]
        val boughtFb = totalInfo?.orderedFb
        val trade = totalInfo?.distributedFb
        // differenceFb is distributed minus ordered, cut to two decimals toward zero. Example:
        // 5.678 minus 2.5 gives 3.178, which becomes 3.17, and -1.239 becomes -1.23. It is null
        // when there are no totals or no distributed value.
        val reserved = trade?.subtract(boughtFb)?.setScale(2, BigDecimal.ROUND_DOWN)
        // The point comes from the points argument, not from the bundle, while the truck comes
        // from the bundle's own trucks. Either can be null.
        val point = pointsById[order.outPointId]
        val truck = trucksById[order.truckId]
        DOrder(
            orderId = order.orderId,
            orderDate = parseDate(order.orderDate),
            sessionId = order.sessionId,
            sessionDate = order.sessionDate,
            outPoint = point,
            truck = truck,
            orderedFb = boughtFb,
            distributedFb = trade,
            differenceFb = reserved,
            state = totalInfo?.state,
            availability = order.availability,
            name = order.name,
        )
    }
}
