/*
 * Marks a Parcelable type that can say whether it matches a query string.
 */
package com.talnetro.android_app;

import android.os.Parcelable;

public interface Searchable extends Parcelable {
    boolean isSearch(String query);
}
