/*
 * Closed set of six sort keys; because it is sealed, when expressions over it need no else branch.
 */
package com.talnetro.android_app.data.network.model.auth

sealed class SortingValue {
    data object PSO : SortingValue()
    data object Flower : SortingValue()
    data object Sort : SortingValue()
    data object Size : SortingValue()
    data object Color : SortingValue()
    data object County : SortingValue()
}
