/*
 * Order availability states, each tied to the lowercase string that getValue returns.
 */
package com.talnetro.android_app.data.network.model.market;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TOrderAvailability {
  /**
   * The strings are not a mechanical lower-casing of the names: NO_DATES maps to "nodates" without
   * an underscore, so compare through getValue.
   */
  AVAILABLE("available"), DONE_ORDER("done_order"), PASS_ORDER("pass_order"),
  BLOCK_MODIFICATION("block_modification"), BLOCK_INCREMENT("block_increment"),
  NO_DATES("nodates"), TOO_LATE("too_late"), TOO_EARLY("too_early"), COUNTRY_ORD_BLOCK("country_ord_block");
  private static final EnumEntries<TOrderAvailability> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String value;
  TOrderAvailability(String value) {
    this.value = value;
  }
  public static EnumEntries<TOrderAvailability> getEntries() {
    return $ENTRIES;
  }
  public final String getValue() {
    return value;
  }
}
