/*
 * Lists invoices from a presenter, with pull-to-refresh, a filter dialog, and navigation to
 * invoice and claim details. The presenter drives the view through showLoading, showContent and
 * showError. showContent builds a fresh adapter, applies the saved filter again and restores the
 * saved scroll position. Icepick keeps the filter choice, the cached-message flag and the list
 * position across recreation: the @State fields are saved in onSaveInstanceState and restored in
 * onCreate. Dialogs are shown in the child fragment manager and answer through the Callback and
 * Listener interfaces this class implements.
 */
package com.talnetro.android_app.presentation.view.documents

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentDocumentsListBinding
import com.talnetro.android_app.di.components.InvoicesListComponent
import com.talnetro.android_app.di.modules.InvoicesListModule
import com.talnetro.android_app.domain.model.documents.DClaim
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoicesBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.documents.InvoicesListPresenter
import com.talnetro.android_app.presentation.view.claims.ClaimDetailsFragment
import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsFragment
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State
import java.util.concurrent.TimeUnit

class InvoicesFragment : MvpBaseFragment<InvoicesListComponent, InvoicesListPresenter>(R.layout.fragment_documents_list),
        MvpViewLUE<DInvoicesBundle, Boolean>, SwipeRefreshLayout.OnRefreshListener, InvoicesAdapter.Listener,
        AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>, InvoicesFilterDialog.Callback, ClaimsListDialog.Listener {

    /**
     * True when the last filter selection was not empty. It decides which filter icon is shown.
     */
    @State @JvmField var isFiltered = false
    @State @JvmField var selectedFilterValues: InvoicesFilterDialog.SelectedValues? = null
    /**
     * Set when the user taps the cached-data snackbar action, so later cached loads don't show the
     * message again. A refresh resets it.
     */
    @State @JvmField var isCachedMsgShowed = false
    /**
     * The list position is taken in onStop and restored by the next showContent. Any refresh
     * clears it, so a reload does not jump back to the old position.
     */
    @State @JvmField var lastListState: Parcelable? = null

    private val binding by viewBinding(FragmentDocumentsListBinding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private var adapter: InvoicesAdapter? = null
    private var snackbar: Snackbar? = null
    /**
     * Only stored for non-empty results. The filter dialog is built from its date and user
     * options, so until content arrives createFilterDialog returns null and the filter button does
     * nothing.
     */
    private var invoicesBundle: DInvoicesBundle? = null

    companion object {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Icepick writes the @State fields into the bundle after the superclass has saved its own
        // state.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStop() {
        super.onStop()
        // The position is saved here so it is ready when content is shown again after the fragment
        // restarts.
        lastListState = binding.stickyListView.onSaveInstanceState()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before Icepick restores the @State fields. The component comes from
        // createComponent.
        component.injectInvoicesFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun createComponent(): InvoicesListComponent =
            TalneTroApplication.getAppComponent().createInvoicesListComponent(InvoicesListModule(true, TimeUnit.DAYS.toMillis(90)))

    private fun setupViews() {
        // The loading view's retry action uses the same reset path as pull-to-refresh.
        loadingView = createLoadingView {
            resetListState()
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Child fragments, since the dialogs answer through their parent fragment.
        binding.secondImage.setOnClickListener{
            createFilterDialog()?.show(childFragmentManager, null)
        }
        binding.firstImage.setOnClickListener {
            bottomTabsNavigation.popFragment()
        }
    }

    override fun onRefresh() {
        resetListState()
    }

    /**
     * Clears the flags tied to the previous load, then asks the presenter to load again.
     */
    private fun resetListState() {
        //resetting isCachedMsgShowed for case when user tries to refresh list that is in cached state
        isCachedMsgShowed = false
        lastListState = null
        presenter.showLoading()
    }

    override fun showLoading() {
        binding.refreshLayout.isRefreshing = true
        loadingView.hide()
    }

    override fun showContent(bundle: DInvoicesBundle) {
        binding.refreshLayout.isRefreshing = false

        // An empty result shows a message and hides the list. In this case invoicesBundle and
        // adapter keep their earlier values.
        if (bundle.invoices.isEmpty()) {
            loadingView.showMessageResNoAction(R.string.invoices_empty)
            binding.stickyListView.visibility = View.GONE
        } else {
            invoicesBundle = bundle

            // Each load creates a new adapter, so the saved filter has to be applied again, which
            // applyFilter does next.
            adapter = InvoicesAdapter(bundle.invoices, this,
                    ContextCompat.getColor(requireContext(), R.color.invoicePending),
                    ContextCompat.getColor(requireContext(), R.color.colorText))
            binding.stickyListView.adapter = adapter

            applyFilter()

            // The position is restored after the adapter and filter are set, so it refers to the
            // rows the list now holds.
            lastListState?.let { binding.stickyListView.onRestoreInstanceState(it) }

            binding.stickyListView.visibility = View.VISIBLE
            loadingView.hide()
        }

        val isCached = bundle.cached
        //we don't want to display cached msg twice
        if (isCached && !isCachedMsgShowed) {
            showCachedSnackbar()
        } else if (!isCached) {
            snackbar?.dismiss()
            snackbar = null
        }
    }

    private fun showCachedSnackbar() {
        // With indefinite length the snackbar stays until its action is tapped or fresh data
        // dismisses it.
        snackbar = Snackbar.make(binding.coordinatorLayout, R.string.cached_data_msg, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.cached_msg_action) {
                    isCachedMsgShowed = true
                    snackbar = null
                }
        snackbar?.show()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh works only while the app bar offset is exactly 0. Any other offset turns
        // it off.
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }

    private fun applyFilter() {
        // Does nothing while no selection exists or no adapter has been created yet.
        selectedFilterValues?.let { adapter?.applyFilter(it.dateFrom, it.dateTo, it.user) }
    }
    override fun onValuesSelected(selectedValues: InvoicesFilterDialog.SelectedValues) {
        // An empty selection clears isFiltered, but it is still stored and passed to the adapter.
        isFiltered = !selectedValues.empty
        selectedFilterValues = selectedValues
        applyFilter()
        binding.secondImage.setImageResource(if (isFiltered) R.drawable.ic_filter_set_selector else R.drawable.ic_filter_set_not_selector)
    }

    fun createFilterDialog(): DialogFragment? =
            invoicesBundle?.let {
                // The options taken from the bundle are passed together with the current
                // selection.
                InvoicesFilterDialog.newInstance(it.datesFrom, it.datesTo, it.users, selectedFilterValues)
            }

    override fun showError(data: Boolean) {
        binding.refreshLayout.isRefreshing = false
        loadingView.showDefaultWithAction()
        binding.stickyListView.visibility = View.GONE
    }

    override fun onInvoiceClicked(invoice: DInvoice) {
        bottomTabsNavigation.pushFragment(InvoiceDetailsFragment.newInstance(invoice))
    }

    override fun onClaimsClicked(invoice: DInvoice) {
        // The tag given here is the same one onClaimSelected uses to dismiss this dialog.
        ClaimsListDialog.newInstance(invoice.claims).show(childFragmentManager, "tg_dl_inv")
    }

    override fun onClaimSelected(claim: DClaim) {
        ViewUtils.dismissDialog(childFragmentManager, "tg_dl_inv")
        // A claim with count 4 or more opens the processed details screen. A lower count, for
        // example 2, opens the regular details screen with the count and both ids.
        val f: MvpBaseFragment<*, *> = if (claim.count >= 4) {
            ClaimProcessedDetailsFragment.newInstance(claim)
        } else {
            ClaimDetailsFragment.newInstance(claim.count, claim.firstId, claim.secondId)
        }
        bottomTabsNavigation.pushFragment(f)
    }
}
