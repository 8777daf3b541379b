/*
 * Shows a dialog where the user picks a flower type and, optionally, a colour and a size, then
 * hands the choice to a parent fragment that implements Callback. newInstance packs the type list,
 * an optional earlier selection and plantation mode into arguments. onCreateDialog restores saved
 * state first, so selections surviving recreation take priority over those arguments. The colour
 * and size options come from the parent's catalog for the current type and are rebuilt whenever
 * the type changes or reset is pressed. Apply delivers the selection and dismisses.
 */
package com.talnetro.android_app.presentation.view.prices

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithEmptyStringOptional
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional

import icepick.Icepick
import icepick.State

import kotlinx.parcelize.Parcelize

class PricesFilterDialog : DialogFragment() {

    companion object {
        fun newInstance(
            types: List<TFlowerType>,
            values: SelectedValues?,
            plantationMode: Boolean = false
        ): PricesFilterDialog {
            // The previous selection is stored only when non-null; without it onCreateDialog falls
            // back to the first type.
            val args = Bundle().also { bundle ->
                values?.let { bundle.putParcelable("ex_filter_value", it) }
                bundle.putParcelableArrayList("ex_flower_types", ArrayList(types))
                bundle.putBoolean("ex_plantation_mode_value", plantationMode)
            }
            return PricesFilterDialog().also { it.arguments = args }
        }
    }

    private lateinit var flowerTypes: List<TFlowerType>
    private lateinit var flowerColors: List<TFlowerColor>
    private lateinit var flowerSizes: List<TFlowerSize>

    /**
     * This value is not saved with instance state, so onCreateDialog reads it from the arguments
     * again each time.
     */
    private var plantationMode = false

    @JvmField
    @State
    var flowerType: TFlowerType? = null

    @JvmField
    @State
    var flowerColor: TFlowerColor? = null

    @JvmField
    @State
    var flowerSize: TFlowerSize? = null

    /**
     * shortName is preferred over name; e.g. shortName " Rose " shows as "Rose".
     */
    private val TFlowerType.title get() = shortName?.trim() ?: name.trim()

    private fun TFlowerSize.title() = name.trim()

    private fun TFlowerColor.title() = name.trim()

    private fun updateSpinnerLists(flowerType: TFlowerType?) {
        // If there is no type, no Callback parent or no catalog, the color and size lists are left
        // empty.
        flowerColors = emptyList()
        flowerSizes = emptyList()
        flowerType ?: return
        val callback = parentFragment as? Callback ?: return
        val catalog = callback.getFlowerCatalog() ?: return
        // Colours are ordered by id. Sizes drop mix entries and are ordered by position, falling
        // back to id when position is null. For example, size A (position null, id 1) sorts with
        // key 1 and size B (position 2, id 5) with key 2, so A comes before B.
        flowerColors = catalog.colorsByGroup?.get(flowerType.id).orEmpty().sortedBy { it.id }
        flowerSizes =
            catalog.sizesByGroup?.get(flowerType.id).orEmpty().filter { !it.isMix }
                .sortedBy { it.position ?: it.id }
    }

    interface Callback {
        fun onValuesSelected(values: SelectedValues?)
        fun getParentDialog(): DialogFragment?
        fun getFlowerCatalog(): DSortsCatalog?
    }

    @Parcelize
    class SelectedValues(
        val flowerType: TFlowerType,
        val flowerColor: TFlowerColor?,
        val flowerSize: TFlowerSize?
    ) : Parcelable

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Restoring must happen before the arguments are read, so the null checks below only fill
        // in fields that restoration left empty.
        Icepick.restoreInstanceState(this, savedInstanceState)

        val view = activity!!.layoutInflater.inflate(R.layout.layoutId2131492973, null)

        // Tapping outside or pressing back cannot dismiss the dialog; only the close and apply
        // buttons do.
        isCancelable = false

        arguments?.let {
            flowerTypes =
                it.getParcelableArrayList("ex_flower_types") ?: emptyList()
            plantationMode = it.getBoolean("ex_plantation_mode_value", false)
            it.getParcelable<SelectedValues>("ex_filter_value").let { selectedModel ->
                if (flowerType == null) {
                    // With no saved or passed type, the types list must be non-empty, since
                    // first() throws on an empty list.
                    flowerType = selectedModel?.flowerType ?: flowerTypes.first()
                }
                if (flowerColor == null) {
                    flowerColor = selectedModel?.flowerColor
                }
                if (flowerSize == null) {
                    flowerSize = selectedModel?.flowerSize
                }
            }
        }

        view.findViewById<Spinner>(R.id.spinnerFlowerType).fillSpinnerWithoutGapOptional(
            view.context,
            viewResource = R.layout.layoutId2131493369,
            dropDownResource = R.layout.layoutId2131493389,
            items = flowerTypes,
            stringFromItem = { flowerType -> flowerType.title },
            selectedItem = flowerType,
            onItemSelected = { onFlowerTypeSelected(view, it) }
        )

        // The colour and size lists are lateinit and must be computed here before setupSpinners
        // reads them.
        updateSpinnerLists(flowerType)
        setupSpinners(view)

        if (plantationMode) {
            view.findViewById<View>(R.id.viewHiddenInPlantationMode).visibility = View.GONE
        }

        // Closing dismisses the dialog without telling the parent anything.
        view.findViewById<TextView>(R.id.closeButton).setOnClickListener(::onCloseClick)
        view.findViewById<TextView>(R.id.resetButton).setOnClickListener { onResetClick(view, it) }
        view.findViewById<TextView>(R.id.applyButton).setOnClickListener(::onApplyClick)

        return AlertDialog.Builder(activity!!, R.style.themeDefault)
            .setView(view).create()
    }

    private fun setupSpinners(view: View) {
        view.findViewById<Spinner>(R.id.spinnerFlowerColor).fillSpinnerWithEmptyStringOptional(
            view.context,
            emptyString = "",
            viewResource = R.layout.layoutId2131493369,
            dropDownResource = R.layout.layoutId2131493389,
            items = flowerColors,
            stringFromItem = { it.title() },
            selectedItem = flowerColor,
            onItemSelected = ::onColorSelected
        )
        view.findViewById<Spinner>(R.id.spinnerFlowerSize).fillSpinnerWithEmptyStringOptional(
            view.context,
            emptyString = "",
            viewResource = R.layout.layoutId2131493369,
            dropDownResource = R.layout.layoutId2131493389,
            items = flowerSizes,
            stringFromItem = { it.title() },
            selectedItem = flowerSize,
            onItemSelected = ::onSizeSelected
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Selecting the type that is already current leaves colour and size untouched. A different
     * type clears both and rebuilds their spinners from the new type's catalog entries.
     */
    private fun onFlowerTypeSelected(view: View, flowerType: TFlowerType) {
        if (flowerType != this.flowerType) {
            this.flowerType = flowerType
            flowerColor = null
            flowerSize = null
            updateSpinnerLists(flowerType)
            setupSpinners(view)
        }
    }

    private fun onColorSelected(color: TFlowerColor?) {
        if (color != flowerColor) {
            flowerColor = color
        }
    }

    private fun onSizeSelected(flowerSize: TFlowerSize?) {
        if (flowerSize != this.flowerSize) {
            this.flowerSize = flowerSize
        }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * Reset keeps the chosen type and only clears colour and size, rebuilding their spinners with
     * no selection.
     */
    private fun onResetClick(rootView: View, view: View?) {
        flowerColor = null
        flowerSize = null
        updateSpinnerLists(flowerType)
        setupSpinners(rootView)
    }

    /**
     * With no type the click is ignored and the dialog stays open. Without a Callback parent the
     * selection is dropped, but the dialog is still dismissed.
     */
    private fun onApplyClick(view: View?) {
        val flowerType = flowerType ?: return
        val callback = parentFragment as? Callback
        callback?.onValuesSelected(SelectedValues(flowerType, flowerColor, flowerSize))
        dismiss()
    }
}
