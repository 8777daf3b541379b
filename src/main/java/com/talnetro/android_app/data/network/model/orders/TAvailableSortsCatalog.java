/*
 * Groups the lookup data for flower sorts in one object with final fields. It holds a hash string,
 * two id-to-id maps, and lists of sorts, types, sizes, colors, plantations and countries. Nothing
 * is computed here; callers read the fields directly.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class TAvailableSortsCatalog {

  /**
   * Stored as given; nothing in this class computes or checks it.
   */
  public final String hash;

  public final Map<Integer /*flower size id*/, List<Integer /*mix flower size id*/>> flowerSizeIdToMixFlowerSizeIds;
  /**
   * The values are sets, so a sort id appears at most once per plantation even if it was supplied
   * twice.
   */
  public final Map<Integer /*plantation id*/, Set<Integer /*flower sort ids*/>> plantationIdToFlowerSortIds;

  public final List<TFlowerSort> flowerSorts;
  public final List<TFlowerType> flowerTypes;
  public final List<TFlowerSize> flowerSizes;
  public final List<TFlowerColor> flowerColors;
  public final List<TPlantation> plantations;
  public final List<TCountry> countries;

  public TAvailableSortsCatalog(String hash,
                                Map<Integer, List<Integer>> flowerSizeIdToMixFlowerSizeIds,
                                Map<Integer, Set<Integer>> plantationIdToFlowerSortIds,
                                List<TFlowerSort> flowerSorts,
                                List<TFlowerType> flowerTypes,
                                List<TFlowerSize> flowerSizes,
                                List<TFlowerColor> flowerColors,
                                List<TPlantation> plantations,
                                List<TCountry> countries) {
    // References are stored without copying, so later changes to the passed maps or lists show
    // through this object; null arguments are accepted as they are.
    this.hash = hash;
    this.flowerSizeIdToMixFlowerSizeIds = flowerSizeIdToMixFlowerSizeIds;
    this.plantationIdToFlowerSortIds = plantationIdToFlowerSortIds;
    this.flowerSorts = flowerSorts;
    this.flowerTypes = flowerTypes;
    this.flowerSizes = flowerSizes;
    this.flowerColors = flowerColors;
    this.plantations = plantations;
    this.countries = countries;
  }
}
