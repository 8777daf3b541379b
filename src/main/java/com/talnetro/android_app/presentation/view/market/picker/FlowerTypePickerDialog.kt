/*
 * Shows a cancelable two-column grid of flower types in an AlertDialog and passes the tapped type
 * on to the parent fragment. newInstance packs the type list and the summary map into the
 * arguments, and onCreateDialog unpacks them, sorts the types and hands both to the adapter. The
 * adapter reports taps back to this dialog. The dialog forwards each tap and closes itself, and
 * onDismiss then detaches itself from the adapter.
 */
package com.talnetro.android_app.presentation.view.market.picker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.presentation.view.market.MarketFlowerTypeAdapter
import java.io.Serializable

class FlowerTypePickerDialog : DialogFragment(), MarketFlowerTypeAdapter.Listener {

    private lateinit var flowerTypes: List<TFlowerType>
    private lateinit var summariesByFlowerType: Map<Int, TSummaryFlowerType>
    private lateinit var adapter: MarketFlowerTypeAdapter

    companion object {
        /**
         * Both collections must really be Serializable at runtime, or these casts throw
         * ClassCastException before the fragment is built.
         */
        fun newInstance(
            flowerTypes: List<TFlowerType>,
            summariesByFlowerType: Map<Int, TSummaryFlowerType>
        ): FlowerTypePickerDialog {
            val args = Bundle().apply {
                putSerializable("flowerTypes", flowerTypes as Serializable)
                putSerializable("summariesByFlowerType", summariesByFlowerType as Serializable)
            }
            return FlowerTypePickerDialog().apply { arguments = args }
        }
    }

    /**
     * Throws if the dialog was created without arguments, so it must come from newInstance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        flowerTypes = (arguments ?: throw NullPointerException("Arguments cannot be null!"))
            .getSerializable("flowerTypes") as List<TFlowerType>
        // The grid follows each type's position field rather than the order the caller passed, and
        // the adapter receives this sorted list.
        flowerTypes = flowerTypes.sortedBy { it.position }
        @Suppress("UNCHECKED_CAST")
        summariesByFlowerType = arguments!!
            .getSerializable("summariesByFlowerType") as Map<Int, TSummaryFlowerType>

        adapter = MarketFlowerTypeAdapter(flowerTypes, summariesByFlowerType, this)

        // Needs an attached activity, because activity!! throws otherwise.
        val view = activity!!.layoutInflater.inflate(R.layout.dialog_flower_type_picker, null).apply {
            findViewById<RecyclerView>(R.id.recycler_flower_types).apply {
                layoutManager = GridLayoutManager(activity, 2)
                adapter = this@FlowerTypePickerDialog.adapter
            }
            findViewById<TextView>(R.id.text_close).setOnClickListener { dismiss() }
        }

        val builder = AlertDialog.Builder(context!!, R.style.themeDefault)
        builder.setView(view)
        builder.setCancelable(true)
        return builder.create()
    }

    /**
     * A parent that does not implement Listener never sees the choice, but the dialog still
     * dismisses.
     */
    override fun onFlowerTypeClicked(item: TFlowerType) {
        (parentFragment as? MarketFlowerTypeAdapter.Listener)?.onFlowerTypeClicked(item)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
    }

    /**
     * The adapter's listener is cleared first so that it stops calling back into this closing
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        adapter.setListener(null)
        super.onDismiss(dialog)
    }
}
