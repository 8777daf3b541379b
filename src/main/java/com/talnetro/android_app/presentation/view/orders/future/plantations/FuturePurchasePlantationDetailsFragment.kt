/*
 * Shows one plantation's future purchases: a header with the plantation image, name, country and
 * flower type, and a list of purchases that can be narrowed by search text and by flower size.
 * newInstance puts the selected purchase and the full purchase list into the arguments. onCreate
 * reads them back, builds the size options and restores the chosen size. onActivityCreated then
 * binds the header and wires the search field, size spinner and navigation clicks. Each filter
 * call passes the current search text together with the selected size to the adapter.
 */
package com.talnetro.android_app.presentation.view.orders.future.plantations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.databinding.FragmentPricesPlantationDetailsBinding
import com.talnetro.android_app.domain.model.orders.DFuturePurchase
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFragment
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithEmptyStringOptional
import icepick.Icepick
import icepick.State

class FuturePurchasePlantationDetailsFragment :
    Fragment(R.layout.fragment_prices_plantation_details) {
    private val binding by viewBinding(FragmentPricesPlantationDetailsBinding::bind)

    private lateinit var adapter: FuturePurchasePlantationDetailsAdapter
    private var tabsNavigation: BottomTabsNavigation? = null

    private var purchase: DFuturePurchase? = null
    private var purchases: List<DFuturePurchase> = emptyList()
    private var sizes: List<TFlowerSize> = emptyList()

    @State
    @JvmField
    var size: TFlowerSize? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement BottomTabsNavigation, and then the back and
        // results clicks do nothing.
        this.tabsNavigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.purchase = arguments?.getParcelable(KEY_ARGUMENTS)
        this.purchases =
            arguments?.getParcelableArrayList<DFuturePurchase>(KEY_ARGUMENTS_PURCHASES)?.toList() ?: emptyList()
        // Spinner options are the distinct sizes of all purchases, ordered by position, with id
        // used when position is null. For example, sizes with position 2, position null and id 5,
        // and position 1 come out in the order 1, 2, 5.
        this.sizes = purchases
            .map { it.flowerSize }
            .distinct()
            .sortedBy { it.position ?: it.id }

        // Runs in onCreate, before the views are built, so the restored size is already set for
        // the spinner preselection and the first filter in onActivityCreated.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            seventhText.text = this@FuturePurchasePlantationDetailsFragment.resources.getString(R.string.priceTitle)

            // Only the first spinner is used (for size), so the image and spinner pairs of the
            // other two rows are hidden.
            thirdImage.visibility = View.GONE
            secondSpinner.visibility = View.GONE
            fourthImage.visibility = View.GONE
            thirdSpinner.visibility = View.GONE

            firstImage.setOnClickListener {
                onBackButtonClick(it)
            }

            // The listener swaps between the fallback text and the image based on the load result.
            // Both callbacks return false, so Glide still does its normal failure or resource
            // handling on the target.
            Glide.with(requireContext()).load(purchase?.plantation?.imgUrl ?: "")
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        fifthText.visibility = View.VISIBLE
                        secondImage.visibility = View.INVISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        fifthText.visibility = View.INVISIBLE
                        secondImage.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(secondImage)

            // Missing values show "?" instead of an empty label.
            sixthText.text = purchase?.plantation?.name?.trim() ?: "?"

            thirdText.text = purchase?.country?.name?.lowercase()?.trim() ?: "?"

            // shortName is preferred over name. For example, a null shortName and a name of " Rose
            // " give the flower label, a space and "Rose".
            fourthText.text =
                resources.getString(R.string.flowerLabel) + " " + ((purchase?.flower?.flowerType?.shortName
                    ?: purchase?.flower?.flowerType?.name)?.trim()
                    ?: "?")

            adapter = FuturePurchasePlantationDetailsAdapter()
            adapter.updateFlowers(purchases)

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(activity)

            inputEditText.setOnEditorActionListener { v, actionId, _ ->
                onSearchAction(v, actionId)
            }
            inputEditText.setupClearButton(icon = R.drawable.ic_cross)
            inputEditText.addTextChangedListener(SimpleTextWatcher { s ->
                onSearchTextChanged(s)
            })

            firstText.setOnClickListener {
                onResultsClick(it)
            }

            // First filter pass, so the restored text and size apply before the user interacts
            // with the screen.
            adapter.filter(binding.inputEditText.text?.toString() ?: "", size)

            // Preselects the restored size. Changes come back through onSizeSelected, which
            // receives the item type or null.
            firstSpinner.apply {
                fillSpinnerWithEmptyStringOptional(
                    context,
                    this@FuturePurchasePlantationDetailsFragment.resources.getString(R.string.sizeHint),
                    dropDownResource = R.layout.spinner_dropdown_item,
                    viewResource = R.layout.spinner_item,
                    items = sizes,
                    stringFromItem = this@FuturePurchasePlantationDetailsFragment::sizeName,
                    selectedItem = size,
                    onItemSelected = ::onSizeSelected
                )
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        tabsNavigation?.clearBackStack()
    }

    private fun onSearchAction(view: TextView, actionId: Int): Boolean {
        // Only the search IME action is consumed. Other actions return false and get the default
        // editor handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            adapter.filter(view.text?.toString() ?: "", size)
            ViewUtils.hideKeyboard(activity)
            binding.inputEditText.clearFocus()
            true
        } else false
    }

    private fun onSearchTextChanged(s: String) {
        // Reads the field's current text instead of s; both hold the same content when the watcher
        // fires.
        adapter.filter(binding.inputEditText.text?.toString() ?: "", size)
    }

    private fun onResultsClick(view: View) {
        // Before clearing the back stack, it sets page 0 on the first FuturePurchaseFragment in
        // the tab's stack, if one exists.
        tabsNavigation?.fragmentStack
            ?.filterIsInstance<FuturePurchaseFragment>()
            ?.firstOrNull()?.setPageToChange(0)
        tabsNavigation?.clearBackStack()
    }

    private fun sizeName(size: TFlowerSize) = size.name.trim()

    private fun onSizeSelected(size: TFlowerSize?) {
        // Skips a refilter when the spinner reports the size already selected, for example when it
        // re-reports the preselected restored size.
        if (size != this.size) {
            this.size = size
            adapter.filter(binding.inputEditText.text?.toString() ?: "", this.size)
        }
    }

    companion object {
        private val KEY_ARGUMENTS = "ex_FuturePurchaseFlowerDetailsFragment_args"
        private val KEY_ARGUMENTS_PURCHASES =
            "ex_FuturePurchaseFlowerDetailsFragment_args_pur"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList only accepts
         * ArrayList. Both values must be Parcelable for the bundle.
         */
        fun newInstance(
            purchase: DFuturePurchase,
            purchases: List<DFuturePurchase>
        ): FuturePurchasePlantationDetailsFragment {
            return FuturePurchasePlantationDetailsFragment().apply {
                this.arguments = Bundle()
                this.arguments?.putParcelable(KEY_ARGUMENTS, purchase)
                this.arguments?.putParcelableArrayList(
                    KEY_ARGUMENTS_PURCHASES,
                    ArrayList(purchases)
                )
            }
        }
    }
}
