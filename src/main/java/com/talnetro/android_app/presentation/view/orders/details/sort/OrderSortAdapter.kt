/*
 * Backs each sort spinner in the order sort dialog. Row 0 is an empty "---" choice, and rows 1 to
 * n show the given sortings, each with a name label and an arrow for its direction. The closed
 * spinner and its dropdown use different layouts but bind the label and arrow in the same way.
 * Only dropdown rows react to clicks. A click hands the row's item, or null for the empty row, to
 * the callback and then closes the dropdown, so the callback decides what the spinner shows next.
 */
package com.talnetro.android_app.presentation.view.orders.details.sort

import android.content.res.Resources
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.auth.SortingDirection
import com.talnetro.android_app.data.network.model.auth.SortingValue
import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem
import com.talnetro.android_app.data.network.model.auth.direction
import com.talnetro.android_app.data.network.model.auth.value
import com.talnetro.android_app.presentation.view.utils.Utils

/**
 * items holds the choices. onClick receives null when the empty row is picked.
 */
class OrderSortAdapter(
    private val items: List<SyncSettingsOrderSortingMainTableItem>,
    private val onClick: (SyncSettingsOrderSortingMainTableItem?) -> Unit
) : BaseAdapter() {
    /**
     * One extra row is added for the empty choice, so 12 sortings give 13 rows.
     */
    override fun getCount(): Int {
        return items.size + 1
    }

    /**
     * Positions past the empty row shift by one: position 0 is null, and position 5 maps to
     * items[4].
     */
    override fun getItem(position: Int) =
        if (position == 0) null else items[position - 1]

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        if (parent == null) {
            throw NullPointerException("Parent cannot be null")
        }
        // The first lambda wraps a row view in a holder. The second receives that holder and fills
        // in its label, arrow and click handler.
        return Utils.inflateAdapterViewAndFillViewHolder(
            convertView,
            parent,
            R.layout.item_order_sort_dropdown,
            { view -> DropDownViewHolder(view, parent, getItem(position)) },
            { result, _ ->
                with(result.view) {
                    // The label here comes from getItem(position), not from the holder's item, so
                    // it follows the position being bound.
                    findViewById<TextView>(R.id.text_sort_name)!!.text = labelFor(getItem(position), resources)
                    findViewById<ImageView>(R.id.image_sort_direction)!!.apply {
                        val item = getItem(position)
                        if (item != null) {
                            visibility = View.VISIBLE
                            // Ascending leaves the arrow as drawn. Any other direction flips it
                            // upside down around the horizontal axis.
                            rotationX = if (item.direction() == SortingDirection.Ascending) {
                                0f
                            } else {
                                180f
                            }
                        } else {
                            // The empty row has no direction, so its arrow is removed from the
                            // layout.
                            visibility = View.GONE
                        }
                    }
                    // The row consumes the click itself, so the spinner's own selection handling
                    // does not run. The spinner only moves when its owner calls setSelection.
                    setOnClickListener {
                        onClick(getItem(position))
                        // A back key down and up are sent through the root view that holds the
                        // dropdown list. This closes the open dropdown after the choice has been
                        // reported.
                        result.parent.rootView.run {
                            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                        }
                    }
                }
            },
            position
        )
    }

    /**
     * Ids equal positions, so the empty row has id 0.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        if (parent == null) {
            throw NullPointerException("Parent cannot be null")
        }
        return Utils.inflateAdapterViewAndFillViewHolder(
            convertView,
            parent,
            R.layout.item_order_sort,
            { view -> ItemViewHolder(view, getItem(position)) },
            { result, _ ->
                with(result.view) {
                    // Unlike the dropdown, this binding uses the item that was stored in the
                    // holder when it was created.
                    findViewById<TextView>(R.id.text_sort_name)!!.text = labelFor(result.item, resources)
                    findViewById<ImageView>(R.id.image_sort_direction)!!.apply {
                        val item = result.item
                        if (item != null) {
                            visibility = View.VISIBLE
                            rotationX = if (item.direction() == SortingDirection.Ascending) {
                                0f
                            } else {
                                180f
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            },
            position
        )
    }

    /**
     * Maps an item's value to its label. Null, from the empty row, gives "---", and PSO uses a
     * fixed text instead of a string resource.
     */
    private fun labelFor(item: SyncSettingsOrderSortingMainTableItem?, resources: Resources) =
        when (item?.value()) {
            SortingValue.Flower -> resources.getString(R.string.sorting_flower)
            SortingValue.Sort -> resources.getString(R.string.sorting_sort)
            SortingValue.Size -> resources.getString(R.string.sorting_size)
            SortingValue.Color -> resources.getString(R.string.sorting_color)
            SortingValue.County -> resources.getString(R.string.sorting_county)
            SortingValue.PSO -> "PSO"
            null -> "---"
        }

    /**
     * parent is kept so the click handler can reach the dropdown's root view.
     */
    class DropDownViewHolder(
        val view: View,
        val parent: ViewGroup,
        val item: SyncSettingsOrderSortingMainTableItem?
    )

    class ItemViewHolder(
        val view: View,
        val item: SyncSettingsOrderSortingMainTableItem?
    )
}
