/*
 * Shows a searchable list of cargo boxes, grouped either by plantation or by label depending on a
 * boolean argument. newInstance packs the two optional bundles and the mode into the arguments,
 * and onCreate reads them back. onActivityCreated then attaches a sectioned adapter and calls
 * setViewCurrentState. That method rebuilds the single list section on every text change and
 * refreshes the empty-state text and subtotal row. Item clicks push a details fragment through the
 * host activity when it implements BottomTabsNavigation, and group clicks open a document dialog
 * whose copy callback shows a snackbar.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentCargoCoordinationList1Binding
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabel
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlant
import com.talnetro.android_app.domain.model.documents.DCargoBoxesByLabelBundle
import com.talnetro.android_app.domain.model.documents.DCargoBoxesByPlantBundle
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.CoordinationDocumentDialog
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.math.BigDecimal

class CoordinationListFragment : Fragment(R.layout.fragment_cargo_coordination_list_1),
    CoordinationDocumentDialog.Listener,
    CoordinationListPlantationSection.ClickListener,
    CoordinationListLabelSection.ClickListener {

    companion object {
        fun newInstance(
            bundleByLabel: DCargoBoxesByLabelBundle?,
            bundleByPlant: DCargoBoxesByPlantBundle?,
            modePlantFragment: Boolean
        ) = CoordinationListFragment().apply {
            // A null bundle is left out of the arguments, so getParcelable later yields null and
            // setViewCurrentState returns before adding any section.
            arguments = Bundle().also {
                if (bundleByLabel != null) it.putParcelable(ExtraKeys.BUNDLE_BY_LABEL, bundleByLabel)
                if (bundleByPlant !=null) it.putParcelable(ExtraKeys.BUNDLE_BY_PLANT, bundleByPlant)
                it.putBoolean(ExtraKeys.MODE_PLANT_LIST_FRAGMENT, modePlantFragment)
            }
        }
    }

    private val binding by viewBinding(FragmentCargoCoordinationList1Binding::bind)

    private lateinit var sectionedAdapter: SectionedRecyclerViewAdapter

    private var labelBundle: DCargoBoxesByLabelBundle? = null
    private var plantBundle: DCargoBoxesByPlantBundle? = null
    /**
     * Picks the plantation section over the label section and is forwarded to the details screen.
     * It stays false when no arguments are set.
     */
    private var modePlantFragment = false

    /**
     * Created on first use, which only happens when a subtotal has no per-type counts and falls
     * back to the FB sum.
     */
    private val decimalFormat by lazy {
        BigDecimalUtils.createFormatWithRange(2, 2)
    }
    /**
     * Null when the host activity does not implement BottomTabsNavigation; item clicks then do
     * nothing.
     */
    private var navigation: BottomTabsNavigation? = null

    private object ExtraKeys {
        const val BUNDLE_BY_LABEL = "ex_bundle_by_label"
        const val BUNDLE_BY_PLANT = "ex_bundle_by_plant"
        const val MODE_PLANT_LIST_FRAGMENT = "ex_mode_list_fragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cargo_coordination_list_1, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before setViewCurrentState runs, because that method calls
        // removeAllSections on this lateinit property.
        sectionedAdapter = SectionedRecyclerViewAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = sectionedAdapter
        setViewCurrentState()

        binding.editText.addTextChangedListener(object : TextWatcher {
            // Each edit rebuilds the list from the full, unfiltered bundle, not from the
            // previously filtered result.
            override fun afterTextChanged(s: Editable?) = setViewCurrentState()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Only the Done action is consumed, hiding the keyboard and dropping focus; returning
        // false leaves other actions to the default handling.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    ViewUtils.hideKeyboard(activity)
                    binding.editText.clearFocus()
                    true
                }
                else -> false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modePlantFragment = arguments?.getBoolean(ExtraKeys.MODE_PLANT_LIST_FRAGMENT) ?: false
        labelBundle = arguments?.getParcelable(ExtraKeys.BUNDLE_BY_LABEL)
        plantBundle = arguments?.getParcelable(ExtraKeys.BUNDLE_BY_PLANT)
    }

    override fun onDocumentCopied() {
        Snackbar.make(binding.recyclerView, R.string.document_creation_message, Snackbar.LENGTH_LONG).show()
    }

    override fun onGroupClick(group: DPlantDocumentGroup) {
        CoordinationDocumentDialog.newInstance(group).show(childFragmentManager, null)
    }

    override fun onPlantClick(item: DCargoBoxByPlant) {
        navigation?.pushFragment(
            CoordinationDetailsFragment.newInstance(
                boxByLabel = null,
                boxByPlant = item,
                isPlantationMode = modePlantFragment
            )
        )
    }

    override fun onLabelClick(item: DCargoBoxByLabel) {
        navigation?.pushFragment(
            CoordinationDetailsFragment.newInstance(
                boxByLabel = item,
                boxByPlant = null,
                isPlantationMode = modePlantFragment
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setViewCurrentState() {
        // Clears the previous section so the adapter never holds more than the one section added
        // below.
        sectionedAdapter.removeAllSections()
        val query = binding.editText.text.toString()
        // An empty query still matches every box, since contains with an empty string is true; it
        // also keeps the subtotal row visible.
        val isFiltered = query.isNotEmpty()
        val sectionList = if (modePlantFragment) {
            // Returning here skips the empty-state, visibility and subtotal updates, leaving the
            // view as the layout defines it.
            plantBundle ?: return
            // Keeps plantations whose name contains the query, ignoring case, and sorts by from,
            // then to, then name. For example, two boxes with equal from and to values end up in
            // alphabetical order.
            CoordinationListPlantationSection(
                items = plantBundle?.boxes
                    ?.filter { it.plantation.name.contains(query, true) }
                    ?.sortedWith(compareBy({ it.from }, { it.to }, { it.plantation.name }))
                    .orEmpty(),
                clickListener = this,
                context = binding.recyclerView.context
            )
        } else {
            labelBundle ?: return

            CoordinationListLabelSection(
                items = labelBundle?.boxes
                    ?.filter { it.label.contains(query, true) }
                    ?.sortedWith(compareBy({ it.from }, { it.to }, { it.label }))
                    .orEmpty(),
                clickListener = this,
                context = binding.recyclerView.context
            )

        }.apply { sectionedAdapter.addSection(this) }

        // Emptiness is judged on the unfiltered boxes. A query that matches nothing therefore
        // shows an empty list rather than the empty-state text.
        val isEmpty = if (modePlantFragment) plantBundle?.boxes.isNullOrEmpty() else labelBundle?.boxes.isNullOrEmpty()
        binding.textView.isVisible = isEmpty
        binding.recyclerView.isGone = isEmpty
        sectionedAdapter.notifyDataSetChanged()

        val bundleSum = if (modePlantFragment) plantBundle?.subtotals else labelBundle?.subtotals

        binding.tableHead.tvSubtotal.text = buildSubtotalText(
            stemsPerTypeFlower = bundleSum?.boxes,
            fbSum = bundleSum?.fb
        )
        // The subtotals cover the whole bundle, so they are hidden while a filter narrows the
        // list.
        binding.tableHead.subtotalLayout.isGone = isFiltered

    }

    private fun buildSubtotalText(
        stemsPerTypeFlower: Map<String, Int>?,
        fbSum: BigDecimal?
    ): String {
        // When there are no per-type counts, the FB sum is shown, with null treated as zero.
        // Otherwise each entry becomes count plus uppercased type, in the map's iteration order.
        // For example, rose to 120 and tulip to 40 gives "120 ROSE, 40 TULIP".
        return if (stemsPerTypeFlower.isNullOrEmpty()) {
            "${decimalFormat.format(fbSum ?: BigDecimal.ZERO)} FB"
        } else {
            stemsPerTypeFlower.map { "${it.value} ${it.key.uppercase()}" }.joinToString(", ")
        }
    }
}
