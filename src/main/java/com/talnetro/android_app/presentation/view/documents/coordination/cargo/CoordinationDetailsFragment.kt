/*
 * Shows the details of one cargo coordination entry, selected either as a box by label or as a box
 * by plantation. newInstance packs the selection into the fragment arguments, and onCreate reads
 * it back before using component, whose factory createComponent hands both fields to
 * CargoCoordinationDetailsModule. onActivityCreated wires the back and document buttons and
 * attaches an empty sectioned list. The presenter then drives showLoading, showContent or
 * showError, and showContent fills the header from the stored selection and the list from
 * whichever bundle it receives.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.databinding.FragmentCargoBoxesDetailsBinding
import com.talnetro.android_app.di.components.CargoCoordinationDetailsRefComponent
import com.talnetro.android_app.di.modules.CargoCoordinationDetailsModule
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabel
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabelDetails
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabelDetailsBundle
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlant
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlantDetails
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlantDetailsBundle
import com.talnetro.android_app.domain.model.documents.formatLabelBoxes
import com.talnetro.android_app.domain.model.documents.formatPlantBoxes
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationDetailsPresenter
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.CoordinationDocumentDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.text.DecimalFormat

class CoordinationDetailsFragment : MvpBaseFragment<CargoCoordinationDetailsRefComponent, CoordinationDetailsPresenter>(R.layout.fragment_cargo_boxes_details), MvpViewLUE<Pair<DCargoBoxByLabelDetailsBundle?, DCargoBoxByPlantDetailsBundle?>, TApiError>, CoordinationDocumentDialog.Listener {

    companion object {
        private const val EX_SELECTED_BOX_BY_LABEL = "ex_selected_box_by_label"
        private const val EX_SELECTED_BOX_BY_PLANT = "ex_selected_box_by_plant"
        private const val EX_IS_PLANTATION_MODE = "ex_is_plantation_mode"

        /**
         * A null box is simply not written, so the matching getParcelable in onCreate returns null
         * for it; the plantation flag is always stored.
         */
        fun newInstance(boxByLabel: DCargoBoxByLabel?, boxByPlant: DCargoBoxByPlant?, isPlantationMode: Boolean): CoordinationDetailsFragment {
            val args = Bundle()
            boxByLabel?.let { args.putParcelable(EX_SELECTED_BOX_BY_LABEL, it) }
            boxByPlant?.let { args.putParcelable(EX_SELECTED_BOX_BY_PLANT, it) }
            args.putBoolean(EX_IS_PLANTATION_MODE, isPlantationMode)
            val fragment = CoordinationDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentCargoBoxesDetailsBinding by viewBinding(FragmentCargoBoxesDetailsBinding::bind)

    private var boxByLabel: DCargoBoxByLabel? = null
    private var boxByPlant: DCargoBoxByPlant? = null
    private var isPlantationMode: Boolean = false

    private lateinit var sectionedAdapter: SectionedRecyclerViewAdapter

    private lateinit var loadingView: LoadingViewContainer

    /**
     * Created on first use and shared by both box-total formatters in bindHeader.
     */
    private val decimalFormat: DecimalFormat by lazy {
        BigDecimalUtils.createFormatWithRange(2, 2)
    }

    override fun createComponent(): CargoCoordinationDetailsRefComponent = TalneTroApplication.getAppComponent()
            .createCargoCoordinationDetailsRefComponent(CargoCoordinationDetailsModule(boxByLabel, boxByPlant))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        boxByLabel = arguments?.getParcelable(EX_SELECTED_BOX_BY_LABEL)
        boxByPlant = arguments?.getParcelable(EX_SELECTED_BOX_BY_PLANT)
        // getBoolean gives false for a missing key; the elvis only covers a null arguments bundle.
        isPlantationMode = arguments?.getBoolean(EX_IS_PLANTATION_MODE) ?: false

        component.injectCoordinationDetailsFragment(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lambda given to createLoadingView calls presenter.showLoading().
        loadingView = createLoadingView { presenter.showLoading() }

        with(binding) {
            imageOne.setOnClickListener {
                bottomTabsNavigation.popFragment()
            }
            // The dialog opens only for a label selection that has a documentGroup; with a
            // plantation selection the click does nothing. This fragment implements
            // CoordinationDocumentDialog.Listener, which is where onDocumentCopied comes from.
            layoutTwo.setOnClickListener {
                boxByLabel?.let {
                    it.documentGroup?.let { group ->
                        CoordinationDocumentDialog.newInstance(group).show(this@CoordinationDetailsFragment.childFragmentManager, null)
                    }
                }
            }
            // Starts empty; showContent adds the single section once data arrives.
            sectionedAdapter = SectionedRecyclerViewAdapter()

            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = sectionedAdapter
        }
    }

    override fun showContent(content: Pair<DCargoBoxByLabelDetailsBundle?, DCargoBoxByPlantDetailsBundle?>?) {
        // A null pair, or a pair with both bundles null, is turned into an error so the user sees
        // the loading view's error state instead of an empty screen.
        if (content == null || (content.first == null && content.second == null)) {
            showError(TApiError("CoordinationDetailsFragment content is null!"))
            return
        }

        // The header comes from the selection passed in newInstance, not from content, so it
        // renders even though the rows come from the presenter.
        bindHeader()
        // The label bundle wins: if both bundles are set, only the label rows are shown and the
        // plant rows are ignored.
        if (content.first != null) {
            bindListByLabel(content.first?.rows)
        } else {
            bindListByPlant(content.second?.rows)
        }

        binding.layoutOne.setVisibility(View.VISIBLE)
        loadingView.hide()
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader() {
        with(binding) {
            // Label selection is checked first; the plantation branch runs only when boxByLabel is
            // null, and if both are null the header is left as laid out.
            boxByLabel?.let {
                imageFour.setImageResource(R.drawable.ic_vector__label_tag)
                textTwo.text = it.label.trim()
                textThree.text = it.deliveryDate.formatDate()

                imageThree.setImageResource(R.drawable.ic_vector__account)
                // Falls back to "???" when the document group or its name is null.
                textOne.text = it.documentGroup?.name?.trim() ?: "???"
                textOne.visibility = View.VISIBLE

                imageTwo.visibility = View.VISIBLE

                textFour.text = resources.getString(R.string.boxes_total) + " " + it.formatLabelBoxes(decimalFormat)
            } ?: run {
                boxByPlant?.let {
                    imageFour.setImageResource(R.drawable.ic_vector_gardens)
                    textTwo.text = it.plantation.name.trim()
                    textThree.text = it.deliveryDate.formatDate()

                    imageThree.setImageResource(R.drawable.ic_vector__truck)

                    // The plantation view has no group name or document action, so the account
                    // text and imageTwo are hidden here while the label branch shows them.
                    textOne.visibility = View.GONE

                    imageTwo.visibility = View.GONE

                    textFour.text = resources.getString(R.string.boxes_total) + " " + it.formatPlantBoxes(decimalFormat)
                }
            }
        }
    }

    override fun onDocumentCopied() {
        // Anchored on the recycler view, so it appears over the details list.
        Snackbar.make(binding.recyclerView, R.string.document_copied, Snackbar.LENGTH_LONG).show()
    }

    private fun bindListByLabel(items: List<DCargoBoxByLabelDetails>?) {
        // Label rows are listed by plantation name; a null row list becomes an empty section
        // instead of failing.
        sectionedAdapter.addSection(CoordinationByLabelDetailsAdapter(items?.sortedBy { it.plantation.name } ?: emptyList()))
        sectionedAdapter.notifyDataSetChanged()
    }

    private fun bindListByPlant(items: List<DCargoBoxByPlantDetails>?) {
        // Plant rows are listed by label, for example "A-12" before "B-03", since String sorting
        // is lexicographic.
        sectionedAdapter.addSection(CoordinationByPlantDetailsAdapter(items?.sortedBy { it.label } ?: emptyList()))
        sectionedAdapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        // The content layout is hidden while loading and only shown again by showContent.
        binding.layoutOne.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showError(error: TApiError) {
        // Hiding layoutOne leaves only the loading view's error message visible.
        binding.layoutOne.visibility = View.GONE
        loadingView.showApiError(error)
    }
}
