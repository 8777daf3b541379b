/*
 * Fixed set of error type strings, each identical to its constant name. TApiError stores the
 * result of getType, and its fallback constructors use UnknownError.
 */
package com.talnetro.android_app.data.network.model.general;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TApiErrorType {
  GadgetsError("GadgetsError"),
  NotFoundError("NotFoundError"),
  ValidationError("ValidationError"),
  UnknownError("UnknownError"),
  AccessRevokedError("AccessRevokedError"),
  NotAuthorizedError("NotAuthorizedError"),
  AuthError("AuthError"),
  TemporarilyDisabled("TemporarilyDisabled"),
  LogicError("LogicError");

  /**
   * Created once at class load; getEntries hands out this same list on every call.
   */
  private static final EnumEntries<TApiErrorType> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  TApiErrorType(String type) {
    this.type = type;
  }

  public static EnumEntries<TApiErrorType> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return this.type;
  }
}
