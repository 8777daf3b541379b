/*
 * Presents a non-cancelable dialog for picking a flower color and size to filter future purchases
 * of one flower type. newInstance derives the choices from a purchase list and packs them into the
 * arguments, together with an earlier selection and a plantation flag. onCreateDialog unpacks the
 * arguments, builds two spinners that write the current pick into flowerColor and flowerSize, and
 * wires the buttons. Apply hands a SelectedValues to the parent fragment through Callback, and
 * reset clears both picks and rebuilds the spinners. Icepick keeps the two picks across
 * recreation.
 */
package com.talnetro.android_app.presentation.view.orders.future

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.domain.model.orders.DFuturePurchase
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithEmptyStringOptional
import icepick.Icepick
import icepick.State

class FuturePurchaseFilterDialog : DialogFragment() {

    /**
     * Current color pick. Icepick saves and restores it, so a choice that has not been applied
     * survives recreation. Reset sets it to null.
     */
    @JvmField
    @State
    var flowerColor: TFlowerColor? = null

    @JvmField
    @State
    var flowerSize: TFlowerSize? = null

    /**
     * Choice lists read from the arguments in onCreateDialog. They must be assigned before
     * setupSpinners reads them, which holds when the dialog is built through newInstance.
     */
    private lateinit var flowerColors: List<TFlowerColor>
    private lateinit var flowerSizes: List<TFlowerSize>

    /**
     * When true, onCreateDialog hides the size row.
     */
    private var isPlantationMode: Boolean = false


    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Clears both picks, then refills the spinners so they show no selection. The parameter view
     * is the dialog's root view, while v is the clicked button.
     */
    private fun onResetClick(view: View, v: View) {
        flowerColor = null
        flowerSize = null
        setupSpinners(view)
    }

    /**
     * Only a parent fragment that implements Callback receives the values. With any other parent
     * the dialog just closes. Either field may be null.
     */
    private fun onApplyClick(v: View) {
        (parentFragment as? Callback)?.onFilterApplied(SelectedValues(flowerColor, flowerSize))
        dismiss()
    }

    /**
     * Rebuilds both spinners from the choice lists and the current picks. Each spinner's listener
     * writes back into flowerColor or flowerSize.
     */
    private fun setupSpinners(view: View) {
        view.findViewById<Spinner>(R.id.colorSpinner)!!.fillSpinnerWithEmptyStringOptional(
                view.context,
                "",
                viewResource = R.layout.spinner_item,
                dropDownResource = R.layout.spinner_dropdown_item,
                items = flowerColors,
                stringFromItem = { colorName(it) },
                selectedItem = flowerColor,
                onItemSelected = { onColorSelected(it) }
        )
        view.findViewById<Spinner>(R.id.sizeSpinner)!!.fillSpinnerWithEmptyStringOptional(
                view.context,
                "",
                viewResource = R.layout.spinner_item,
                dropDownResource = R.layout.spinner_dropdown_item,
                items = flowerSizes,
                stringFromItem = { sizeName(it) },
                selectedItem = flowerSize,
                onItemSelected = { onSizeSelected(it) }
        )
    }

    /**
     * The display text is the name with its first letter upper-cased, so a name "red" shows as
     * "Red".
     */
    private fun colorName(color: TFlowerColor): String {
        return color.name.capitalize()
    }

    /**
     * A null selection is stored as null and passed on as null when applied.
     */
    private fun onColorSelected(color: TFlowerColor?) {
        if (color != flowerColor) {
            flowerColor = color
        }
    }

    private fun sizeName(size: TFlowerSize): String {
        return size.name.capitalize()
    }

    private fun onSizeSelected(size: TFlowerSize?) {
        if (size != flowerSize) {
            flowerSize = size
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restores the saved picks first, so the checks below fall back to the argument values
        // only when nothing was saved.
        Icepick.restoreInstanceState(this, savedInstanceState)

        val layoutInflater = activity!!.layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_future_purchase_filter, null)

        // Back presses and outside touches do not dismiss the dialog; the close and apply buttons
        // do.
        isCancelable = false
        arguments?.let {
            isPlantationMode = it.getBoolean(EX_PLANTATION_MODE_VALUE, false)

            val args: SelectedValues? = it.getParcelable(EX_FILTER_VALUE)
            // After rotation with a saved color, the argument color is ignored. On first show,
            // both picks come from the passed SelectedValues, if there is one.
            if (flowerColor == null)
                flowerColor = args?.flowerColor
            if (flowerSize == null)
                flowerSize = args?.flowerSize

            // A missing list becomes an empty list, so the lateinit field is still assigned.
            flowerSizes =
                    it.getParcelableArrayList<TFlowerSize>(EX_FLOWER_SIZES)?.toList()
                            ?: emptyList()
            flowerColors =
                    it.getParcelableArrayList<TFlowerColor>(EX_FLOWER_COLORS)?.toList()
                            ?: emptyList()
        }

        // Must run after the lists and picks above are set, because it reads all four.
        setupSpinners(view)

        view!!.also {
            //Hide grade
            it.findViewById<View>(R.id.gradeLayout).visibility = View.GONE
            val flowerSizeLayout = it.findViewById<View>(R.id.flowerSizeLayout)
            if (isPlantationMode) {
                flowerSizeLayout.visibility = View.GONE
            }

            val closeButton = it.findViewById<View>(R.id.closeButton)
            val resetButton = it.findViewById<View>(R.id.resetButton)
            val checkButton = it.findViewById<View>(R.id.checkButton)

            closeButton.setOnClickListener { view -> onCloseClick(view) }
            // Passes the root view it, not the clicked button, so reset can rebuild the spinners.
            resetButton.setOnClickListener { view -> onResetClick(it, view) }
            checkButton.setOnClickListener { view -> onApplyClick(view) }
        }

        // The inflated layout is the whole dialog content, including its own close, reset and
        // apply controls.
        val builder = AlertDialog.Builder(activity!!, R.style.themeDefault)
        builder.setView(view)
        return builder.create()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Parcelable pair of picks. It goes into the dialog as the initial selection and comes back
     * out through Callback.onFilterApplied.
     */
    class SelectedValues(val flowerColor: TFlowerColor?, val flowerSize: TFlowerSize?) : Parcelable {
        /**
         * Writes color, then size; createFromParcel must read them in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(flowerColor, flags)
            dest.writeParcelable(flowerSize, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android finds the static creator field that Parcelable requires. The
         * class loader lets the nested color and size objects be rebuilt.
         */
        companion object CREATOR : Parcelable.Creator<SelectedValues> {
            override fun createFromParcel(source: Parcel?): SelectedValues {
                return SelectedValues(
                        source!!.readParcelable(SelectedValues::class.java.classLoader),
                        source.readParcelable(SelectedValues::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<SelectedValues?> {
                return Array(size) { null }
            }
        }
    }

    /**
     * Implemented by the fragment that hosts the dialog. showFilterDialog supplies a dialog to
     * show, and onFilterApplied receives the picks when the user applies them.
     */
    interface Callback {
        fun showFilterDialog(): DialogFragment?
        fun onFilterApplied(values: SelectedValues)
    }

    companion object {
        private const val EX_FILTER_VALUE = "ex_filter_value"
        private const val EX_PLANTATION_MODE_VALUE = "ex_plantation_mode_value"
        private const val EX_FLOWER_SIZES = "ex_flower_sizes"
        private const val EX_FLOWER_COLORS = "ex_flower_colors"

        /**
         * Builds the dialog for one flower type. Example: rose purchases with sizes at positions 2
         * and 1 and colors with ids 7 and 3, plus a tulip purchase, give sizes ordered 1, 2 and
         * colors 3, 7, and the tulip is ignored.
         */
        fun newInstance(
                flowerType: TFlowerType,
                purchases: List<DFuturePurchase>,
                selectedValues: SelectedValues?,
                plantationMode: Boolean
        ): FuturePurchaseFilterDialog {
            val args = Bundle()
            if (selectedValues != null) {
                args.putParcelable(EX_FILTER_VALUE, selectedValues)
            }
            // Keeps only purchases whose flower type id matches. The distinct calls below rely on
            // the equality of the size and color types.
            val flowerPurchases = purchases.filter { it.flower.flowerType?.id == flowerType.id }
            // Sizes sort by position and fall back to id when position is null, so a size with no
            // position and id 5 sorts after one with position 2.
            val flowerSizes = flowerPurchases.map { it.flowerSize }.distinct().sortedBy { it.position ?: it.id }
            // mapNotNull drops purchases whose flower has no color.
            val flowerColors = flowerPurchases.mapNotNull { it.flower.flowerColor }.distinct().sortedBy { it.id }
            args.putParcelableArrayList(EX_FLOWER_SIZES, ArrayList(flowerSizes))
            args.putParcelableArrayList(EX_FLOWER_COLORS, ArrayList(flowerColors))
            args.putBoolean(EX_PLANTATION_MODE_VALUE, plantationMode)
            val fragment = FuturePurchaseFilterDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
