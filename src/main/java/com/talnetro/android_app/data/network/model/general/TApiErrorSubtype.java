/*
 * Fixed set of error subtypes, each carrying a string identical to its constant name; getSubtype
 * returns that string for comparison with TApiError.subtype.
 */
package com.talnetro.android_app.data.network.model.general;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TApiErrorSubtype {
  PriceIsTooLow("PriceIsTooLow"),
  WrongOutPoint("WrongOutPoint"),
  ApiErrorIsInvalid("ApiErrorIsInvalid"),
  InvalidCredentials("InvalidCredentials"),
  UserNotFound("UserNotFound"),
  TimestampNotRecent("TimestampNotRecent"),
  NotAllowedAnymore("NotAllowedAnymore");

  /**
   * Built once from values(), so getEntries returns one shared list instead of a fresh array per
   * call.
   */
  private static final EnumEntries<TApiErrorSubtype> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String subtype;

  TApiErrorSubtype(String subtype) {
    this.subtype = subtype;
  }

  public static EnumEntries<TApiErrorSubtype> getEntries() {
    return $ENTRIES;
  }

  public final String getSubtype() {
    return this.subtype;
  }
}
