/*
 * Shows the details of one cargo box, picked from a list of boxes, as sections grouped by date,
 * where each date is split by plantation and each plantation ends in an FB total row that
 * collapses or expands its rows when tapped. onCreate reads the arguments before the component is
 * injected, because createComponent builds its module from selectedBox and date. onActivityCreated
 * then sets up the loading view, the spinner and the sectioned adapter. The presenter drives the
 * screen through showLoading, showError and showContent. The keys of collapsed groups are kept in
 * hiddenRows, which Icepick saves and restores.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRef
import com.talnetro.android_app.databinding.FragmentCargoBoxesDetailsWr1Binding
import com.talnetro.android_app.di.components.CargoCoordinationWRDetailsComponent
import com.talnetro.android_app.di.modules.CargoCoordinationWRDetailsModule
import com.talnetro.android_app.domain.model.documents.DCargoBoxWithoutRefDetails
import com.talnetro.android_app.domain.model.documents.DCargoBoxWithoutRefDetailsBundle
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationWRDetailsPresenter
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.CoordinationDocumentDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date

class CoordinationWRDetailsFragment :
    MvpBaseFragment<CargoCoordinationWRDetailsComponent, CoordinationWRDetailsPresenter>(
        R.layout.fragment_cargo_boxes_details_wr1
    ),
    MvpViewLUE<DCargoBoxWithoutRefDetailsBundle, Boolean>,
    CoordinationDocumentDialog.Listener, CoordinationWRDetailsSection.ClickListener {
    /**
     * Reads the lateinit selectedBox and date, so it must not run before onCreate has assigned
     * them from the arguments.
     */
    public override fun createComponent(): CargoCoordinationWRDetailsComponent {
        val applicationComponent = TalneTroApplication.getAppComponent()
        return applicationComponent.createCargoCoordinationWRDetailsComponent(
            CargoCoordinationWRDetailsModule(
                selectedBox,
                date
            )
        )
    }

    /**
     * Uses the default locale's number pattern, so grouping and decimal separators follow the
     * device locale.
     */
    private val decimalFormat by lazy { DecimalFormat() }


    /**
     * These are the spinner's choices. selectedBox is replaced whenever the user picks a different
     * entry, so createComponent only ever sees the box that was passed in.
     */
    private lateinit var boxes: ArrayList<TCargoBoxWithoutRef>
    private lateinit var selectedBox: TCargoBoxWithoutRef
    private lateinit var date: Date

    private lateinit var loadingView: LoadingViewContainer
    private lateinit var sectionedAdapter: SectionedRecyclerViewAdapter

    private val binding by viewBinding(FragmentCargoBoxesDetailsWr1Binding::bind)

    @JvmField
    @State
    var hiddenRows = HashSet<String>()

    /**
     * Caches the last bundle from the presenter so onItemClick can rebuild a group's rows without
     * reloading.
     */
    private var content: DCargoBoxWithoutRefDetailsBundle? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The retry action reloads whichever box is currently selected, not necessarily the one
        // first passed in. This is assigned before setupSpinner because setupSpinner may call
        // showError, which uses loadingView.
        loadingView = createLoadingView { presenter.setBox(selectedBox) }
        binding.secondImage.setOnClickListener { bottomTabsNavigation?.clearBackStack() }
        setupSpinner()
        sectionedAdapter = SectionedRecyclerViewAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = sectionedAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If any argument is missing, this throws at once. The non-null cast of the date below
        // also throws when the date is absent.
        boxes = arguments?.getParcelableArrayList(EXTRA_BOXES)
            ?: throw NullPointerException("arguments cannot be null!")

        selectedBox = arguments?.getParcelable(EXTRA_SELECTED_BOX)
            ?: throw NullPointerException("arguments cannot be null!")

        date = arguments?.getSerializable(EXTRA_DATE) as Date


        // Restores hiddenRows, so groups collapsed before recreation stay collapsed when bindList
        // runs again.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectCoordinationWRDetailsFragment(this)
    }

    override fun onDocumentCopied() {
        Snackbar.make(binding.recyclerView, R.string.copied, Snackbar.LENGTH_LONG).show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    private fun setupSpinner() {
        // Without a context, the spinner is left unfilled and the error state with its retry
        // action is shown instead.
        val context = context ?: return showError(true)
        binding.spinner.fillSpinnerWithoutGapOptional(
            context,
            null,
            R.layout.spinner_item,
            dropDownResource = R.layout.spinner_dropdown_item,
            items = boxes,
            stringFromItem = { it.awb.orEmpty() },
            selectedItem = selectedBox,
            onItemSelected = { value ->
                if (value != selectedBox) {
                    // The value != selectedBox check means re-selecting the current box, including
                    // the initial selection, does not trigger a second load.
                    selectedBox = value
                    presenter.setBox(value)
                }
            }
        )
    }

    override fun showLoading() {
        binding.container.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showError(error: Boolean) {
        binding.container.visibility = View.GONE
        // The error flag is ignored. Every error shows the same default view with a retry action.
        loadingView.showDefaultWithAction()
    }

    @SuppressLint("SetTextI18n")
    private fun setTotal(total: BigDecimal?) {
        // A null total is shown as zero, giving the total label followed by "0 FB".
        binding.firstText.text = resources.getString(R.string.total) +
            " " + decimalFormat.format(total ?: BigDecimal.ZERO) + " FB"
    }

    override fun showContent(content: DCargoBoxWithoutRefDetailsBundle?) {
        this.content = content
        setTotal(content?.fbTotal)
        // A null bundle or null rows gives an empty list, so the sections are cleared and the
        // container is still shown.
        val rows = content?.rows.orEmpty()
        bindList(rows)
        binding.container.visibility = View.VISIBLE
        loadingView.hide()
    }

    /**
     * Rebuilds every section from scratch. Dates are sorted by epoch millis, plantations by name
     * and rows by label. Each plantation adds its rows, unless it is collapsed, followed by one
     * total row.
     */
    private fun bindList(uncategorized: List<DCargoBoxWithoutRefDetails>) {
        sectionedAdapter.removeAllSections()

        val byDate = uncategorized.groupBy { it.date }

        val sortedByDate = byDate.keys.sortedBy { it.time }

        for (key in sortedByDate) {
            val items = ArrayList<CoordinationWRDetailsSection.Item>()

            val detailsRowsByPlantation =
                (byDate[key] ?: emptyList()).groupBy { it.plantation }

            detailsRowsByPlantation.keys.sortedBy{it.name}.forEach { plantation ->
                val detailsRows = detailsRowsByPlantation[plantation] ?: emptyList()
                val newItems = detailsRows.sortedBy{it.label}.map { details ->
                    CoordinationWRDetailsSection.Item(
                        details = details, total = null
                    )
                }

                // reduce is safe here because groupBy never produces an empty group. A null fb
                // counts as zero, so fb values 2, null and 3.5 sum to 5.5.
                val total = newItems.map { it.details?.fb ?: BigDecimal.ZERO }.reduce { acc, i -> acc + i }

                // This key must match the uuid built in onItemClick, or toggles would not persist
                // across rebuilds.
                val isVisible = "${key.time}-${plantation.name}" !in hiddenRows
                val totalItem: CoordinationWRDetailsSection.Item = CoordinationWRDetailsSection.Item(
                    details = null,
                    total = CoordinationWRDetailsSection.Total(
                        totalFB = total, plantation = plantation, isExpanded = isVisible
                    )
                )
                if (isVisible) {
                    items.addAll(newItems)
                }
                // The total row is always added after the rows, which is why onItemClick removes
                // the range ending just before it.
                items.add(totalItem)
            }

            val section = CoordinationWRDetailsSection(key, items, this)
            sectionedAdapter.addSection(section)
        }

        sectionedAdapter.notifyDataSetChanged()
    }

    /**
     * A detail row opens its document dialog. A total row toggles its group in hiddenRows and
     * edits the section in place instead of calling bindList.
     */
    override fun onItemClick(
        section: CoordinationWRDetailsSection,
        item: CoordinationWRDetailsSection.Item,
        position: Int
    ) {
        val details = item.details
        val total = item.total

        if (details != null) {
            // start full document dialog
            val group = DPlantDocumentGroup(details.documentGroup, null)
            CoordinationDocumentDialog.newInstance(group).show(childFragmentManager, null)
        } else if (total != null) {
            val content = this.content ?: return
            val uncategorized = content.rows ?: return
            // A null cached bundle or null rows ends the call early. In that case the group is not
            // toggled and nothing is changed.
            val uuid = "${section.header.time}-${total.plantation.name}"
            val isVisible = uuid !in hiddenRows
            if (isVisible) {
                hiddenRows.add(uuid)
            } else {
                hiddenRows.remove(uuid)
            }
            // Regroups the cached rows with the same date, plantation and label ordering as
            // bindList, so the items passed to removeItems match those already shown.
            val byDate = uncategorized.groupBy { it.date }
            val byPlantation = byDate[section.header]?.groupBy { it.plantation }
                ?: return
            val byFb = byPlantation[total.plantation]?: return

            val newItems = byFb.sortedBy{it.label}.map { details ->
                CoordinationWRDetailsSection.Item(details = details, total = null)
            }

            val adapter = sectionedAdapter.getAdapterForSection(section)

            // Rebinds the tapped total row in both the collapse and the expand case.
            adapter.notifyItemChanged(position)

            // When collapsing, the group's rows sit directly above the total row. For example, a
            // total at position 5 with 3 rows removes positions 2 to 4. When expanding, the rows
            // are inserted at the total's position, which pushes the total row down below them.
            if (isVisible) {
                section.removeItems(newItems)
                adapter.notifyItemRangeRemoved(position - newItems.size, newItems.size)
            } else {
                section.addItems(position, newItems)
                adapter.notifyItemRangeInserted(position, newItems.size)
            }
        }
    }

    companion object {
        private const val EXTRA_SELECTED_BOX = "ex_selected_box"
        private const val EXTRA_BOXES = "ex_boxes"
        private const val EXTRA_DATE = "ex_date"

        /**
         * Copies boxes into an ArrayList because putParcelableArrayList requires one.
         */
        fun newInstance(
            box: TCargoBoxWithoutRef,
            boxes: List<TCargoBoxWithoutRef>,
            date: Date
        ): CoordinationWRDetailsFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_SELECTED_BOX, box)
            args.putParcelableArrayList(EXTRA_BOXES, ArrayList(boxes))
            args.putSerializable(EXTRA_DATE, date)
            val fragment = CoordinationWRDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
