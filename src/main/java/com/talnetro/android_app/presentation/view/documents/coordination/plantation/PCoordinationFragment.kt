/*
 * Shows plant documents for coordination as a list filtered by three spinners: profile, document
 * name and company group. The presenter drives the screen through showLoading, showContent and
 * showError. showContent rebuilds the spinners and the adapter from the bundle, then applies the
 * saved filters and scroll position. The name and group spinners write sLabel and sDoc and
 * refilter through updateList, while a new profile is passed to presenter.onProfileSelected.
 * Tapping a row opens a popup menu that leads to a document dialog or a cargo dialog.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.plantation

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentPlantDocumentsCoordination1Binding
import com.talnetro.android_app.di.components.PlantCoordinationComponent
import com.talnetro.android_app.di.modules.PlantCoordinationModule
import com.talnetro.android_app.domain.model.documents.DPlantDocument
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup
import com.talnetro.android_app.domain.model.documents.DPlantDocumentsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.documents.coordination.plantation.PlantCoordinationPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithTitledGap
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.google.android.material.snackbar.Snackbar

import icepick.Icepick
import icepick.State

/**
 * Serves as the presenter's view, with DPlantDocumentsBundle as the content type and Boolean as
 * the error payload, and receives callbacks from the adapter and the document dialog.
 */
class PCoordinationFragment : MvpBaseFragment<PlantCoordinationComponent, PlantCoordinationPresenter>(R.layout.y1), MvpViewLUE<DPlantDocumentsBundle, Boolean>, CoordinationAdapter.Listener, CoordinationDocumentDialog.Listener {
    private val binding by viewBinding(FragmentPlantDocumentsCoordination1Binding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private lateinit var adapter: CoordinationAdapter

    /**
     * Scroll state of the ListView, captured in onStop and reapplied after the next showContent.
     */
    @JvmField
    @State
    var lastListState: Parcelable? = null

    /**
     * Selected company group used as the list filter; it is null when the spinner reports no
     * group.
     */
    @JvmField
    @State
    var sDoc: DPlantDocumentGroup? = null

    /**
     * Selected document name used as the list filter, alongside sDoc.
     */
    @JvmField
    @State
    var sLabel: String? = null

    override fun createComponent(): PlantCoordinationComponent = TalneTroApplication.getAppComponent()
            .createPlantCoordinationComponent(PlantCoordinationModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before showContent can run, so the spinners and the adapter filter start from
        // the saved sLabel and sDoc.
        Icepick.restoreInstanceState(this, savedInstanceState)

        component.injectPCoordinationFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading view must exist before the presenter calls showLoading or showError; its
        // retry action restarts loading through the presenter.
        loadingView = createLoadingView(this::onLoadingRetryClicked)

        binding.firstImage.setOnClickListener(this::onAddClicked)
    }

    override fun onStop() {
        super.onStop()
        // Saved on every stop and restored in showContent after the next load, so the scroll
        // position survives both returning to the screen and recreation via Icepick.
        lastListState = binding.listView.onSaveInstanceState()
    }

    override fun showLoading() {
        binding.contentLayout.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * A null bundle leaves every spinner and the adapter empty rather than failing.
     */
    override fun showContent(bundle: DPlantDocumentsBundle?) {
        binding.secondSpinner.fillSpinnerWithoutGapOptional(
                binding.secondSpinner.context,
                items = bundle?.usersBundle?.users ?: emptyList(),
                dropDownResource = R.layout.Q4,
                selectedItem = bundle?.usersBundle?.selectedUser,
                stringFromItem = this::userName,
                onItemSelected = { onUserSelected(bundle, it) },
                viewResource = R.layout.B4
        )
        // Unnamed documents are dropped and duplicates merged, so names ["b", null, "a", "b"]
        // become ["a", "b"].
        val labels = bundle?.documents?.mapNotNull { it.name }?.distinct()?.sortedBy { it } ?: emptyList()
        binding.thirdSpinner.fillSpinnerWithTitledGap(
                binding.thirdSpinner.context,
                resources.getString(R.string.P8),
                R.layout.B4,
                R.layout.Q4,
                labels,
                this::labelText,
                sLabel,
                this::onLabelSelected
        )
        // Groups are deduplicated by DPlantDocumentGroup equality, then ordered by companyName.
        val groups = bundle?.documents?.map { it.group }?.distinct()?.sortedBy { it.companyName } ?: emptyList()
        binding.firstSpinner.fillSpinnerWithTitledGap(
                binding.thirdSpinner.context,
                resources.getString(R.string.X0),
                R.layout.B4,
                R.layout.Q4,
                groups,
                this::companyLabel,
                sDoc,
                this::onGroupSelected
        )

        // A new adapter is created on every load and replaces the previous one.
        adapter = CoordinationAdapter(bundle?.documents ?: emptyList(), binding.listView.context, this)
        binding.listView.adapter = adapter

        adapter.filter(sLabel, sDoc)

        // The scroll position is restored after filtering, so it applies to the filtered rows.
        lastListState?.let {
            binding.listView.onRestoreInstanceState(it)
        }

        // Refilters and switches between the list and the empty-state text.
        updateList()

        binding.contentLayout.visibility = View.VISIBLE
        loadingView.hide()
    }

    private fun onLoadingRetryClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter.showLoading()
    }

    /**
     * The Boolean payload is ignored, and every error shows the same message with a retry action.
     */
    override fun showError(success: Boolean?) {
        binding.contentLayout.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun onDocumentClick(document: DPlantDocument?, view: View?) {
        // A click without a document or an anchor view does nothing.
        document ?: return
        view ?: return

        val menu = PopupMenu(view.context, view).apply {
            menuInflater.inflate(R.menu.c, menu)

            setOnMenuItemClickListener { onMenuItemClick(document, it) }
        }
        menu.show()
    }

    /**
     * Returns true for every item, including unknown ids, so the menu always consumes the click.
     */
    private fun onMenuItemClick(document: DPlantDocument, item: MenuItem) =
            when (item.itemId) {
                R.id.K6 -> {
                    showDocumentDialog(document)
                    true
                }

                R.id.J6 -> {
                    showCargoDialog(document)
                    true
                }

                else -> true
            }

    private fun showDocumentDialog(document: DPlantDocument?) {
        document ?: return
        // The dialog receives only the document's group, not the document itself.
        val dialog = CoordinationDocumentDialog.newInstance(document.group)
        dialog.show(parentFragmentManager, null)
    }

    private fun showCargoDialog(document: DPlantDocument?) {
        document ?: return
        val dialog = CoordinationCargoDialog.newInstance(document)
        dialog.show(parentFragmentManager, null)
    }

    private fun onAddClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // The add button leaves this screen by popping the current fragment from the bottom-tab
        // stack.
        bottomTabsNavigation.popFragment()
    }

    private fun updateList() {
        // The adapter exists only after the content has been loaded.
        if (!::adapter.isInitialized) {
            return
        }

        adapter.filter(sLabel, sDoc)

        // The count reflects the filter, so an empty match shows firstText in place of the list.
        if (adapter.count > 0) {
            binding.listView.visibility = View.VISIBLE
            binding.firstText.visibility = View.GONE
        } else {
            binding.listView.visibility = View.GONE
            binding.firstText.visibility = View.VISIBLE
        }
    }

    private fun onLabelSelected(label: String?) {
        // Skipping an unchanged value avoids a refilter when the spinner reports the label that is
        // already selected, for example after being refilled with sLabel preselected.
        if (label != sLabel) {
            sLabel = label

            updateList()
        }
    }


    override fun onDocumentCopied() {
        Snackbar.make(binding.listView, R.string.a1, Snackbar.LENGTH_LONG).show()
    }

    private fun onGroupSelected(group: DPlantDocumentGroup?) {
        // Same guard as onLabelSelected, applied to the company group filter.
        if (group != sDoc) {
            sDoc = group

            updateList()
        }
    }

    private fun onUserSelected(bundle: DPlantDocumentsBundle?, user: TUser?) {
        // Compares against the selected user from the bundle shown last, so only a different
        // profile reaches the presenter.
        if (user != bundle?.usersBundle?.selectedUser) {
            presenter?.onProfileSelected(user!!)
        }
    }

    /**
     * Uppercases only the first character for display, so "acme farm" becomes "Acme farm".
     */
    private fun companyLabel(doc: DPlantDocumentGroup) = doc.companyName.capitalize()

    private fun userName(user: TUser) = user.name.capitalize()

    private fun labelText(label: String?) = label!!.capitalize()
}
