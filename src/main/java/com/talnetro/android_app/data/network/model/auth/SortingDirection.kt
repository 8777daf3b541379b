/*
 * Closed set of the two sort directions, ascending and descending.
 */
package com.talnetro.android_app.data.network.model.auth

sealed class SortingDirection {
    data object Ascending : SortingDirection()
    data object Descending : SortingDirection()
}
