/*
 * Shows one flower sort's details above a searchable, size-filterable list of its future
 * purchases. newInstance packs the sort and purchases into the arguments, and onCreate unpacks
 * them, derives the sorted size options and restores the chosen size through Icepick.
 * onActivityCreated fills the header, binds the adapter and wires the search field and size
 * spinner. The search action, text changes and a changed size selection each re-run adapter.filter
 * with the current text and size. Back and "show purchases" both clear the navigation back stack;
 * the latter first asks a FuturePurchaseFragment in the stack to change page.
 */
package com.talnetro.android_app.presentation.view.orders.future.flowers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentPricesFlowerDetailsBinding
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DFuturePurchase
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFragment
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithEmptyStringOptional
import icepick.Icepick
import icepick.State
import java.math.BigDecimal

class FuturePurchaseFlowerDetailsFragment : Fragment(R.layout.fragment_prices_flower_details) {

    private val binding by viewBinding(FragmentPricesFlowerDetailsBinding::bind)

    private var flowerSort: DFlowerSort? = null
    /**
     * Stays null when the host activity does not implement BottomTabsNavigation, and then the back
     * and show-purchases clicks do nothing.
     */
    private var navigation: BottomTabsNavigation? = null

    private var purchases: List<DFuturePurchase> = emptyList()
    private var sizes: List<TFlowerSize> = emptyList()
    /**
     * Icepick reads and writes this field directly, so it is a public JVM field rather than a
     * private property; null means no size filter.
     */
    @JvmField
    @State
    var size: TFlowerSize? = null

    /**
     * Created in onActivityCreated; the filter callbacks that use it are only registered after
     * that point.
     */
    private lateinit var adapter: FuturePurchaseFlowerDetailsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance.
        flowerSort = arguments?.getParcelable("ex_FuturePurchaseFlowerDetailsFragment_args")
        purchases = arguments?.getParcelableArrayList<DFuturePurchase>("ex_FuturePurchaseFlowerDetailsFragment_args_pur")
            ?: emptyList()
        // Duplicates are removed by TFlowerSize equality, and a null position falls back to id as
        // the sort key, e.g. sizes with (position 3, id 1) and (position null, id 2) get keys 3
        // and 2, so the second comes first.
        sizes = purchases
            .map { it.flowerSize }
            .distinct()
            .sortedBy { it.position ?: it.id }
        // Restores the selected size after the arguments are read; onActivityCreated then
        // preselects it in the spinner and applies it in the first filter.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prices_flower_details, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {
            sixthText.text = resources.getString(R.string.flower_details_title)
            thirdImage.visibility = View.GONE
            secondSpinner.visibility = View.GONE
            fourthImage.visibility = View.GONE
            thirdSpinner.visibility = View.GONE
            firstImage.setOnClickListener { onBackClick() }

            // A missing flower type passes -1 to pick the default drawable.
            val bg = FlowerTypesDefImages.drawableForType(flowerSort?.flowerType?.id ?: -1)
            // The type drawable is the placeholder while the sort image loads; a missing URL is
            // passed as an empty string.
            Glide.with(requireContext())
                .load(flowerSort?.flowerSort?.imgUrl ?: "")
                .dontTransform()
                .placeholder(AppCompatResources.getDrawable(secondImage.context, bg))
                .into(secondImage)

            fourthText.text = (flowerSort?.flowerType?.shortName?.trim() ?: "") +
                    " ${flowerSort?.flowerSort?.name?.trim() ?: "???"}"
            thirdText.text = resources.getString(R.string.flower_color) +
                    " ${flowerSort?.flowerColor?.name?.trim() ?: "???"}"
            // Fulfillment is rounded up to two decimals before formatting, e.g. 12.341 becomes
            // 12.35; a missing value shows as zero.
            fifthText.text =
                resources.getString(R.string.flower_fulfillment) + " ${BigDecimalUtils.createFormat(2)
                    .format(
                        flowerSort?.flowerSort?.fulfillment?.setScale(
                            2,
                            BigDecimal.ROUND_UP
                        ) ?: BigDecimal.ZERO
                    )} %"

            adapter = FuturePurchaseFlowerDetailsAdapter()
            adapter.updateFlowers(purchases)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(activity)
            inputEditText.setOnEditorActionListener { _, actionId, _ -> onSearchAction(actionId) }
            inputEditText.setupClearButton(icon = R.drawable.ic_search_clear)
            inputEditText.addTextChangedListener(SimpleTextWatcher { s ->
                onSearchTextChanged(s)
            })
            secondText.setOnClickListener { onShowPurchasesClick() }
            // Applies the initial filter so that a restored size and any text already in the field
            // take effect without user input.
            adapter.filter(inputEditText.text?.toString() ?: "", size)

            // Options are the derived sizes shown by trimmed name; the restored size is
            // preselected and each selection goes to onSizeSelected.
            firstSpinner.fillSpinnerWithEmptyStringOptional(
                firstSpinner.context,
                resources.getString(R.string.flower_size),
                null,
                R.layout.item_spinner,
                R.layout.item_spinner_dropdown,
                sizes,
                { size -> size.name.trim() },
                size,
                { size -> onSizeSelected(size) }
            )
        }
    }

    private fun onSizeSelected(size: TFlowerSize?) {
        // Skips re-filtering when the spinner reports the size already selected.
        if (size != this.size) {
            this.size = size
            adapter.filter(binding.inputEditText.text?.toString() ?: "", this.size)
        }
    }

    private fun onBackClick() {
        navigation?.clearBackStack()
    }

    private fun onSearchAction(actionId: Int): Boolean {
        // Only the search action is consumed; returning false leaves other editor actions to their
        // default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            adapter.filter(binding.inputEditText.text?.toString() ?: "", size)
            ViewUtils.hideKeyboard(activity)
            binding.inputEditText.clearFocus()
            true
        } else false
    }

    private fun onSearchTextChanged(s: String) {
        // Rereads the text from the field instead of using s, so it always filters with the
        // field's current content and the selected size.
        adapter.filter(binding.inputEditText.text?.toString() ?: "", size)
    }

    private fun onShowPurchasesClick() {
        // Tells the first FuturePurchaseFragment in the stack to switch to page 1 before the back
        // stack is cleared, so that page is shown on return.
        navigation?.fragmentStack?.filterIsInstance<FuturePurchaseFragment>()?.firstOrNull()
            ?.setPageToChange(1)
        navigation?.clearBackStack()
    }

    companion object {
        /**
         * The purchases are wrapped in an ArrayList because putParcelableArrayList only accepts
         * that type.
         */
        fun newInstance(flowerSort: DFlowerSort, purchases: List<DFuturePurchase>) =
            FuturePurchaseFlowerDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ex_FuturePurchaseFlowerDetailsFragment_args", flowerSort)
                    putParcelableArrayList(
                        "ex_FuturePurchaseFlowerDetailsFragment_args_pur",
                        ArrayList(purchases)
                    )
                }
            }
    }
}
