/*
 * Filter kinds, each tied to the lowercase key that getValue returns.
 */
package com.talnetro.android_app.data.network.model.market;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TRequestFilters {
  FLOWER_TYPE("flower_type"), FLOWER_SORT("flower_sort"), FLOWER_COLOR("flower_color"),
  /**
   * PLANTATION_DATES maps to the singular "plantation_date", so the key cannot be derived from the
   * constant's name.
   */
  FLOWER_SIZE("flower_size"), PLANTATION("plantation"), COUNTRY("country"), PLANTATION_DATES("plantation_date");
  private static final EnumEntries<TRequestFilters> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String value;
  TRequestFilters(String value) {
    this.value = value;
  }
  public static EnumEntries<TRequestFilters> getEntries() {
    return $ENTRIES;
  }
  public final String getValue() {
    return value;
  }
}
