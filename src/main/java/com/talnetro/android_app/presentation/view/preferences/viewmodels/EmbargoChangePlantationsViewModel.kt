/*
 * Turns an Embargo's children into a LiveData list of checkbox rows and flips a row's checked flag
 * on request. updateEmbargoes must run first, because toggleChecked does nothing while no list has
 * been published. Each row's index is its position in that list, so a toggle replaces exactly that
 * slot.
 */
package com.talnetro.android_app.presentation.view.preferences.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talnetro.android_app.presentation.model.preferences.Embargo

class EmbargoChangePlantationsViewModel : ViewModel() {

    data class EmbargoUI(
        val index: Int,
        val title: String,
        val subtitle: String,
        val isChecked: Boolean
    )

    private val embargoesData = MutableLiveData<List<EmbargoUI>>()
    val embargoes: LiveData<List<EmbargoUI>> = embargoesData
    /**
     * Missing parts become "?", and the country falls back from abr to name; e.g. no plantation
     * and a country with only a name "NL" gives "? (NL) ?".
     */
    private val Embargo.title: String get() = "${plantation?.name ?: "?"} (${country?.abr ?: country?.name ?: "?"}) ?"

    private fun Embargo.buildEmbargoItem(index: Int) =
        EmbargoUI(
            index,
            title = title,
            subtitle = plantation?.brand ?: "",
            isChecked = this.isEmbargo
        )

    fun toggleChecked(embargoUI: EmbargoUI) {
        val value = embargoes.value ?: return
        val newValues = value.toMutableList()
            .apply {
                // Toggles the item currently stored at that index
                val current = this[embargoUI.index]
                // The rows are immutable data classes, so a copy with the flipped flag replaces
                // the old row, and a fresh list is posted so observers receive a new value.
                this[embargoUI.index] = current.copy(isChecked = !current.isChecked)
            }
        embargoesData.value = newValues
    }

    fun updateEmbargoes(embargo: Embargo?) {
        embargo ?: return
        val embargoList = mutableListOf<EmbargoUI>()
        // Null children still publish an empty list, which clears any earlier rows.
        embargo.children?.forEachIndexed { index, embargoChild ->
            embargoList.add(embargoChild.buildEmbargoItem(index))
        }
        embargoesData.value = embargoList
    }
}
