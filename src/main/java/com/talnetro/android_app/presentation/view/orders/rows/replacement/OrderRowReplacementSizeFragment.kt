/*
 * Shows one order row's flower details above a list of sizes, and lets the user pick which sizes
 * may replace the ordered size. Arguments from newInstance are read in onCreate. The chosen sizes
 * live in replacementSizes, which is seeded from the row, kept across recreation by Icepick, and
 * changed by the adapter through the Listener callbacks. Every way out clears the
 * bottomTabsNavigation back stack. Confirm and back then pass the set to the current fragment if
 * it implements Callback, clear passes an empty set, and the background tap passes nothing.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.databinding.FragmentReplacementSizesBinding
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import java.math.BigDecimal
import java.text.DecimalFormat

class OrderRowReplacementSizeFragment : Fragment(R.layout.layoutId2131493115), ReplacementFlowerSizeAdapter.Listener {

    /**
     * Implemented by the fragment that bottomTabsNavigation reports as current after the back
     * stack is cleared; it receives the final selection.
     */
    interface Callback {
        fun onReplacementSizesSelected(replacementSizes: HashSet<TFlowerSize>)
    }

    companion object {
        private const val ARGS_REPLACEMENT_SIZES = "ex_fragment_args_replacement_sizes"
        private const val ARGS_ROW = "ex_fragment_args_row"
        private const val ARGS_STATE = "ex_fragment_args_state"

        /**
         * A null sizes list is stored as an empty list, so onCreate never has to deal with a
         * missing sizes key.
         */
        fun newInstance(
            sizes: List<TFlowerSize>?,
            row: DOrderDetails.Row,
            state: String
        ): OrderRowReplacementSizeFragment {
            val args = Bundle().apply {
                putParcelableArrayList(ARGS_REPLACEMENT_SIZES, ArrayList(sizes ?: emptyList()))
                putParcelable(ARGS_ROW, row)
                putString(ARGS_STATE, state)
            }
            return OrderRowReplacementSizeFragment().apply { arguments = args }
        }
    }

    /**
     * Null when the host does not implement BottomTabsNavigation; every close action then quietly
     * does nothing.
     */
    private var bottomTabsNavigation: BottomTabsNavigation? = null

    private var sizes: List<TFlowerSize> = emptyList()
    private var row: DOrderDetails.Row? = null
    private var orderState = ""

    @JvmField
    @State
    var replacementSizes: HashSet<TFlowerSize> = HashSet()

    private val decimalFormat: DecimalFormat = BigDecimalUtils.createFormat(3)

    private val binding by viewBinding(FragmentReplacementSizesBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bottomTabsNavigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sizes = it.getParcelableArrayList<TFlowerSize>(ARGS_REPLACEMENT_SIZES)?.toList() ?: emptyList()
            row = it.getParcelable(ARGS_ROW)
            orderState = it.getString(ARGS_STATE, "") ?: ""
        }

        // Seeds from the row only on first creation; on recreation Icepick.restoreInstanceState
        // below restores the user's edited set instead.
        if (savedInstanceState == null) {
            replacementSizes = HashSet(row?.sizeReplacements?.map { it.size } ?: emptyList())
        }

        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layoutId2131493115, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A local copy of the mutable property, so the null check below smart-casts row for the
        // else branch.
        val row = this.row

        //Allows to trigger back button
        view?.apply {
            // The view must be focusable and focused, or the key listener never receives the back
            // key.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN && event.action != KeyEvent.ACTION_UP)
                    return@setOnKeyListener false

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only ACTION_DOWN does the work; UP is consumed so the same press is not
                    // handled twice or passed on.
                    if (event.action == KeyEvent.ACTION_UP) return@setOnKeyListener true

                    // The callback target is read after clearing the back stack, so it is whatever
                    // bottomTabsNavigation reports as current at that moment.
                    bottomTabsNavigation?.clearBackStack()
                    (bottomTabsNavigation?.currentFragment as? Callback)
                        ?.onReplacementSizesSelected(replacementSizes)

                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener false
                }
            }
        }

        binding.apply {
            // Clears all replacements by sending an empty set rather than the current selection.
            textView2.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
                (bottomTabsNavigation?.currentFragment as? Callback)
                    ?.onReplacementSizesSelected(HashSet())
            }

            // Closes without calling Callback, so the caller keeps whatever selection it had
            // before.
            relativeLayout1.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
            }

            textView3.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
                (bottomTabsNavigation?.currentFragment as? Callback)
                    ?.onReplacementSizesSelected(replacementSizes)
            }

            // Shows "?" after the title when the row or its size is missing.
            textView12.text = requireContext().getString(R.string.replacement_sizes_title) + " ${row?.flowerSize?.name ?: "?"}"
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter =
                ReplacementFlowerSizeAdapter(sizes.sortedBy { it.position }, replacementSizes, this@OrderRowReplacementSizeFragment)

            if (row == null) {
                relativeLayout2.isVisible = false
            } else {
                // Yields the abbreviation followed by ". " (e.g. "R. "), or an empty string when
                // there is no flower type or abbreviation.
                val flowerTypeAbr = row.flowerType?.abr?.plus(". ") ?: ""
                // This type-specific drawable is the placeholder shown while Glide loads the sort
                // image.
                val defaultImage = FlowerTypesDefImages.drawableForType(row.flowerType.id)
                Glide.with(requireContext())
                    .load(row.flowerSort.imgUrl)
                    .placeholder(AppCompatResources.getDrawable(imageView5.context, defaultImage))
                    .into(imageView5)

                textView10.text = flowerTypeAbr + row.flowerSort?.name
                textView11.text = row.flowerSize.name
                // Null amounts are shown as a formatted zero instead of an empty field.
                textView9.text = decimalFormat.format(row.orderedFb ?: BigDecimal.ZERO)
                textView5.text = decimalFormat.format(row.weight ?: BigDecimal.ZERO)
                textView7.text = decimalFormat.format(row.confirmedFb ?: BigDecimal.ZERO)

                relativeLayout2.isVisible = true

                // For closed orders these views are hidden with isInvisible, not removed, so the
                // row keeps its layout spacing.
                if (DOrderDetails.isClosedState(orderState)) {
                    textView6.isInvisible = true
                    textView7.isInvisible = true
                    imageView3.isInvisible = true
                    textView4.isInvisible = true
                    imageView2.isInvisible = true
                    textView5.isInvisible = true
                }
            }
        }
    }

    /**
     * Set semantics: selecting a size already in the set leaves it unchanged.
     */
    override fun onSizeSelected(flowerSize: TFlowerSize) {
        replacementSizes.add(flowerSize)
    }

    /**
     * Removing a size that is not in the set does nothing.
     */
    override fun onSizeDeselected(flowerSize: TFlowerSize) {
        replacementSizes.remove(flowerSize)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes the @State fields, including replacementSizes, so onCreate can restore them.
        Icepick.saveInstanceState(this, outState)
    }

}
