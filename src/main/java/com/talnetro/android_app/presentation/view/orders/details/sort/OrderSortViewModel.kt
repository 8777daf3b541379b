/*
 * Holds the chosen sortings as an ordered list and applies single spinner edits to it.
 * updateSorting rebuilds the list from its current value and sets a new one, which the dialog
 * observes.
 */
package com.talnetro.android_app.presentation.view.orders.details.sort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem

class OrderSortViewModel : ViewModel() {
    private val mutablePreferences = MutableLiveData<List<SyncSettingsOrderSortingMainTableItem>>()
    val preferences: MutableLiveData<List<SyncSettingsOrderSortingMainTableItem>> = mutablePreferences

    fun setPreferences(items: List<SyncSettingsOrderSortingMainTableItem>) {
        mutablePreferences.value = items
    }

    /**
     * Twelve choices: an ascending and a descending one for each of six names, in the order the
     * spinners list them after the empty row. The dialog looks up preferences here with indexOf,
     * so item equality decides which row is selected.
     */
    fun defaultSortings() =
        listOf(
            SyncSettingsOrderSortingMainTableItem("flower", "asc"),
            SyncSettingsOrderSortingMainTableItem("flower", "desc"),
            SyncSettingsOrderSortingMainTableItem("sort", "asc"),
            SyncSettingsOrderSortingMainTableItem("sort", "desc"),
            SyncSettingsOrderSortingMainTableItem("size", "asc"),
            SyncSettingsOrderSortingMainTableItem("size", "desc"),
            SyncSettingsOrderSortingMainTableItem("color", "asc"),
            SyncSettingsOrderSortingMainTableItem("color", "desc"),
            SyncSettingsOrderSortingMainTableItem("county", "asc"),
            SyncSettingsOrderSortingMainTableItem("county", "desc"),
            SyncSettingsOrderSortingMainTableItem("pso", "asc"),
            SyncSettingsOrderSortingMainTableItem("pso", "desc"),
        )

    /**
     * Branches are tried in order, so a name already chosen anywhere takes precedence over the
     * index. Starting from [flower asc, size desc]: index 1 with null gives [flower asc]. Index 1
     * with flower desc gives [flower desc, size desc]. Index 3 with color asc appends at the end,
     * at position 2 rather than 3.
     */
    fun updateSorting(index: Int, item: SyncSettingsOrderSortingMainTableItem?) {
        val preferences = this.mutablePreferences.value ?: emptyList()
        // Built from the list before any edit, to look up names that are already chosen.
        val all = preferences.associateBy(SyncSettingsOrderSortingMainTableItem::name)
        val mutablePreferences: MutableList<SyncSettingsOrderSortingMainTableItem> = preferences.toMutableList()
        val previous = mutablePreferences.getOrNull(index)
        if (previous != null && item == null) {
            // the option at the current index was cleared
            mutablePreferences.removeAt(index)
        } else if (item != null && all.containsKey(item.name)) {
            // an item with the same name is already chosen, replace it at its original index
            val prevIndex = mutablePreferences.indexOfFirst { it.name == item.name }
            mutablePreferences[prevIndex] = item
        } else if (previous != null && item != null) {
            // we changed the sort item on the current index
            mutablePreferences[index] = item
        } else if (previous == null && item != null) {
            // added a new item
            mutablePreferences.add(item)
        }
        // A new value is set even when no branch matched, such as null at an index past the end,
        // so observers still run.
        this.mutablePreferences.value = mutablePreferences
    }
}
