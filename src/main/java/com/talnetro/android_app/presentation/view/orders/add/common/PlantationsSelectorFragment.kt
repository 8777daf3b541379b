/*
 * Lets the user pick at most one plantation from a searchable two-column list, and shows the
 * current pick as a removable chip. newInstance packs the full list and an optional preselected
 * plantation into arguments. onCreate seeds sPlantation from those arguments, or restores it
 * through Icepick, and onActivityCreated hands it to the adapter as the starting selection. The
 * apply label, or the back key, passes the first selected plantation to a Callback found in the
 * navigation's fragment stack and then clears the back stack.
 */
package com.talnetro.android_app.presentation.view.orders.add.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentMarketFilterItems2Binding
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldAdapter
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.chip.Chip
import icepick.Icepick
import icepick.State
import java.util.Locale

class PlantationsSelectorFragment : Fragment(R.layout.fragment_market_filter_items_2){

    interface Callback{

        /**
         * Receives null when nothing is selected at apply time, because the caller passes
         * sPlantation.firstOrNull().
         */
        fun onPlantationPicked(plantation: TPlantation?)

    }

    companion object{

        fun newInstance(plantations: List<TPlantation>,plantation: TPlantation?): PlantationsSelectorFragment{

            return PlantationsSelectorFragment().apply {

                arguments = Bundle().apply {

                    putParcelableArrayList(

                        ARG_PLANTATIONS,ArrayList(plantations)

                    )

                    // A null plantation leaves ARG_PLANTATION unset, so the fragment opens with no
                    // preselection.
                    plantation?.let{

                        putParcelable(ARG_PLANTATION,it)

                    }

                }

            }

        }

        private const val ARG_PLANTATIONS= "ex_OrderAddSpecialMixRowSortsFragment_arg_plantations"

        private const val ARG_PLANTATION = "ex_OrderAddSpecialMixRowSortsFragment_arg_plantation"


    }

    private val binding: FragmentMarketFilterItems2Binding by viewBinding(FragmentMarketFilterItems2Binding::bind)

    private var navigation: BottomTabsNavigation? = null

    private var plantations: List<TPlantation>? = null

    /**
     * Icepick saves and restores this field. onSaveInstanceState first refreshes it from the
     * adapter, so the saved value is the adapter's current selection.
     */
    @State

    @JvmField

    var sPlantation: ArrayList<TPlantation> = arrayListOf()

    private var adapter: MarketFilterFieldAdapter<TPlantation>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Stays null if the host activity does not implement BottomTabsNavigation; apply then
        // delivers nothing and leaves the back stack alone.
        navigation = context as? BottomTabsNavigation

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let{

            // The argument is used only on first creation. After recreation the restored selection
            // wins, so the user's latest pick is not reset to the preselected one.
            if (savedInstanceState==null){

                val plantation: TPlantation?= it.getParcelable(ARG_PLANTATION)

                plantation?.let{ pl ->

                    sPlantation.add(pl)

                }

            }else {

                Icepick.restoreInstanceState(this@PlantationsSelectorFragment,savedInstanceState)

            }

            // Read on every creation; if the key is absent the adapter gets an empty list.
            plantations = it.getParcelableArrayList(ARG_PLANTATIONS)

        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.textLabel3.text=getString(R.string.plantations_title)

        binding.textLabel2.text=getString(R.string.apply).lowercase(Locale.getDefault())

        binding.textLabel1.text= getString(R.string.clear).lowercase(Locale.getDefault())

        binding.textLabel2.setOnClickListener {

            // Checks each stacked fragment for a child tagged "tg_add_row_dialog" that implements
            // Callback; only the first match is notified.
            val dialogs = navigation?.fragmentStack?.mapNotNull {

                it.childFragmentManager.findFragmentByTag("tg_add_row_dialog") as? Callback

            }

            val fragment = dialogs?.firstOrNull()

            fragment?.onPlantationPicked(sPlantation.firstOrNull())

            navigation?.clearBackStack()

        }

        binding.textLabel1.setOnClickListener {

            adapter?.clearSelection()

            binding.chipGroup.removeAllViews()

        }

        val manager = GridLayoutManager(requireContext(), 2)

        // Items of view type 0 take the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {

                // View type 0 spans both columns; any other type takes one, giving two items per
                // row.
                return if (adapter?.getItemViewType(position) == 0) 2 else 1

            }

        }

        binding.recyclerView.layoutManager = manager

        adapter = MarketFilterFieldAdapter(

            transform = { it.name.trim() },

            activityTransform = { null },

            items = plantations ?: listOf(),

            selectedItems = sPlantation,

            context = requireContext(),

            listener = object : MarketFilterFieldAdapter.Listener<TPlantation> {


                // Single-select: chips and sPlantation are emptied before the new item is
                // recorded. For example, picking B while A is shown leaves sPlantation = [B] and a
                // single chip "B".
                override fun onSelected(item: TPlantation) {

                    binding.chipGroup.removeAllViews()

                    sPlantation.clear()

                    adapter?.selectItem(item)

                    sPlantation.add(item)

                    addChip(item) { it.name.trim() }

                }

                // Deselecting empties sPlantation and every chip, so no selection remains.
                override fun onDeselected(item: TPlantation) {

                    binding.chipGroup.removeAllViews()

                    sPlantation.clear()

                    removeChip(item) { it.name.trim() }

                }

            }
        )

        binding.recyclerView.adapter = adapter

        // Applies any text already in the search field before the chips are rebuilt.
        adapter?.applyFilter(binding.searchInput.text.toString())

        binding.chipGroup.removeAllViews()

        // Rebuilds the chips from the adapter's selection so they match after the view is
        // recreated.
        adapter?.getSelected()?.forEach {

            addChip(it) { it.name.trim() }

        }

        // Only the search action is consumed; any other action returns false and gets default
        // handling.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->

           return@setOnEditorActionListener when(actionId){

               EditorInfo.IME_ACTION_SEARCH -> {

                   adapter?.applyFilter(binding.searchInput.text.toString())

                   ViewUtils.hideKeyboard(requireActivity())

                   binding.searchInput.clearFocus()

                   true

               }

               else -> false

           }

        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters on each edit; a null Editable filters with an empty string.
            override fun afterTextChanged(s: Editable?) {

                adapter?.applyFilter(s?.toString() ?: "")

            }

        })

        // A back-key press while the search field has focus behaves like tapping apply.
        binding.searchInput.setOnKeyListener { v, keyCode, event ->

            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {

                binding.textLabel2.callOnClick()

                return@setOnKeyListener true

            }

            false

        }

        view?.apply{

            isFocusableInTouchMode=true

            requestFocus()

            // Back is consumed on both down and up, so it never reaches default back handling.
            // Apply runs only on down, once per press.
            setOnKeyListener{ v, keyCode, event ->

                if ((event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {

                    if (event.action == KeyEvent.ACTION_DOWN) binding.textLabel2.callOnClick()

                    return@setOnKeyListener true

                }

                false

            }

        }

    }

    override fun onSaveInstanceState(outState: Bundle) {

        // If the adapter was never created, an empty list is saved.
        sPlantation = ArrayList(adapter?.getSelected() ?: listOf())

        super.onSaveInstanceState(outState)

        Icepick.saveInstanceState(this,outState)

    }

    /**
     * Finds the chip by the tag that addChip sets to the display name. Two plantations with the
     * same trimmed name share a tag, and only the first match is removed.
     */
    private fun <T> removeChip(any: T, function: (T)->String){

        val div= binding.chipGroup.findViewWithTag<Chip>(function(any))

        binding.chipGroup.removeView(div)

    }

    private fun <T> addChip(any: T, function: (T)->String){

        // The chip itself is not clickable; only its close icon reacts.
        val chip = Chip(requireContext())

        val name: String= function(any)

        chip.text= name

        chip.isCloseIconVisible = true

        chip.isClickable= false

        chip.setChipBackgroundColorResource(R.color.chip_background)

        val chipTextColorRes: Int = R.color.chip_text

        val chipTextColor: Int = ContextCompat.getColor(chip.context, chipTextColorRes)

        chip.setTextColor(chipTextColor)

        chip.setCloseIconTintResource(R.color.chip_text)

        binding.chipGroup.addView(chip)

        // The name is used as the tag so removeChip can find this chip by its display text.
        chip.tag=name

        chip.setOnCloseIconClickListener {

            binding.chipGroup.removeView(chip)

            (any as? TPlantation)?.apply{

                adapter?.deselectItem(this)

                sPlantation.remove(this)

            }

        }

    }

}
