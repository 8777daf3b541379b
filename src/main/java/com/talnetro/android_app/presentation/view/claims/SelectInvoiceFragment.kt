/*
 * Shows the user's invoices in a pull-to-refresh list that they can filter and pick one from,
 * acting as the view its presenter drives through showLoading, showContent and showError. A
 * non-empty result is kept in invoicesBundle; it feeds a new InvoicesAdapter and supplies the date
 * ranges and users offered by InvoicesFilterDialog. The chosen filter values, the list scroll
 * position and whether the cached-data notice was dismissed are saved with Icepick, so a recreated
 * fragment applies them again to the next result. Picking an invoice pushes a details fragment;
 * the back icon pops this one.
 */
package com.talnetro.android_app.presentation.view.claims

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentClaimsSelectInvoiceBinding
import com.talnetro.android_app.di.components.InvoicesListComponent
import com.talnetro.android_app.di.modules.InvoicesListModule
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoicesBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.documents.InvoicesListPresenter
import com.talnetro.android_app.presentation.view.documents.InvoicesFilterDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State
import java.util.concurrent.TimeUnit

class SelectInvoiceFragment :
    MvpBaseFragment<InvoicesListComponent, InvoicesListPresenter>(R.layout.fragment_claims_select_invoice),
    MvpViewLUE<DInvoicesBundle, Boolean>, SwipeRefreshLayout.OnRefreshListener, InvoicesAdapter.Listener,
    AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>, InvoicesFilterDialog.Callback {

    // View

    private val binding by viewBinding(FragmentClaimsSelectInvoiceBinding::bind)
    /**
     * Assigned in setupListeners, so no presenter callback that touches loadingView may run before
     * onViewCreated.
     */
    private lateinit var loadingView: LoadingViewContainer
    private var adapter: InvoicesAdapter? = null
    private var snackbar: Snackbar? = null

    /**
     * Only replaced by a non-empty result, so an empty reload keeps the earlier bundle and the
     * filter icon stays visible.
     */
    private var invoicesBundle: DInvoicesBundle? = null

    // State
    @JvmField
    @State
    var isCachedMsgShowed: Boolean = false
    @JvmField
    @State
    var lastListState: Parcelable? = null
    @JvmField
    @State
    var selectedFilterValues: InvoicesFilterDialog.SelectedValues? = null

    /**
     * Used by both retry and pull-to-refresh: clearing the flag lets the cached notice show again,
     * and clearing the saved position stops an old scroll offset from being applied to new
     * content.
     */
    private fun resetListState() {
        isCachedMsgShowed = false
        lastListState = null
        presenter.showLoading()
    }

    override fun showLoading() {
        with(binding) {
            swipeRefresh.apply {
                // Swipe refresh is re-enabled here because hideLoadingWithError turns it off.
                if (!isEnabled) isEnabled = true
                isRefreshing = true
            }
            listView.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    fun hideLoadingWithError(@Suppress("UNUSED_PARAMETER") withError: Boolean) {
        with(binding) {
            swipeRefresh.isRefreshing = false
            loadingView.showDefaultWithAction()
            // With swipe refresh off after an error, the loading view's action button
            // (onLoadingRetry) is how the user retries.
            swipeRefresh.isEnabled = false
            listView.visibility = View.GONE
        }
    }

    override fun showContent(bundle: DInvoicesBundle) {
        with(binding) {
            swipeRefresh.isRefreshing = false
            if (bundle.invoices.isEmpty()) {
                loadingView.showMessageResNoAction(R.string.invoices_not_found)
                listView.visibility = View.GONE
            } else {
                // The adapter starts unfiltered, so applyFilter runs right after it is attached to
                // reapply a selection restored by Icepick.
                invoicesBundle = bundle
                // Fill ListView
                val adapter = InvoicesAdapter(
                    bundle.invoices, this@SelectInvoiceFragment,
                    ContextCompat.getColor(requireContext(), R.color.invoice_text_primary),
                    ContextCompat.getColor(requireContext(), R.color.invoice_text_secondary)
                )
                this@SelectInvoiceFragment.adapter = adapter
                listView.adapter = adapter
                applyFilter()

                // Restored after filtering so the saved position refers to the filtered rows.
                lastListState?.let { listView.onRestoreInstanceState(it) }

                listView.visibility = View.VISIBLE
                loadingView.hide()
            }
            updateFilterIcon()
            // The indefinite notice shows for cached data unless the user already tapped its
            // action; fresh data dismisses any notice still on screen.
            if (bundle.cached) {
                if (!isCachedMsgShowed) showCachedSnackbar()
            } else {
                snackbar?.apply {
                    dismiss()
                    snackbar = null
                }
            }
        }
    }

    /**
     * The module gets false and a period of 14 days, which TimeUnit turns into 1,209,600,000 ms.
     */
    override fun createComponent(): InvoicesListComponent =
        TalneTroApplication.getAppComponent().createInvoicesListComponent(
            InvoicesListModule(
                false,
                TimeUnit.DAYS.toMillis(14)
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the Icepick restore; the restore fills the @State fields from the
        // saved bundle.
        component.injectSelectInvoiceFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStop() {
        super.onStop()
        // Kept here so that returning to the fragment, or saving its state, carries the scroll
        // position into the next showContent.
        lastListState = binding.listView.onSaveInstanceState()
    }

    private fun setupListeners() {
        loadingView = createLoadingView(View.OnClickListener { onLoadingRetry(it) })
        with(binding) {
            swipeRefresh.run {
                setOnRefreshListener(this@SelectInvoiceFragment)
                setColorSchemeResources(R.color.swipe_refresh)
            }
            leftIcon.setOnClickListener { onBackClicked(it) }
            rightIcon.setOnClickListener { onFilterClicked(it) }
        }
    }

    private fun onLoadingRetry(@Suppress("UNUSED_PARAMETER") v: View) {
        resetListState()
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        bottomTabsNavigation.popFragment()
    }

    /**
     * Does nothing until a non-empty result has been shown, because createFilterDialog returns
     * null until then.
     */
    private fun onFilterClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        createFilterDialog()
            ?.show(parentFragmentManager, null)
    }

    private fun showCachedSnackbar() {
        val snackbar1 = Snackbar.make(binding.coordinator, R.string.cached_data_shown, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.cached_data_dismiss) { onCachedSnackbarAction(it) }
        snackbar = snackbar1
        snackbar1.show()
    }

    /**
     * Marks the notice as handled so later cached results in this session don't show it again.
     */
    private fun onCachedSnackbarAction(@Suppress("UNUSED_PARAMETER") v: View) {
        isCachedMsgShowed = true
        snackbar = null
    }

    fun createFilterDialog(): DialogFragment? =
        invoicesBundle?.let {
            InvoicesFilterDialog.newInstance(
                it.datesFrom, it.datesTo, it.users, selectedFilterValues
            )
        }

    override fun onValuesSelected(selectedValues: InvoicesFilterDialog.SelectedValues) {
        selectedFilterValues = selectedValues
        applyFilter()
        updateFilterIcon()
    }

    /**
     * Hidden until a bundle exists; the active icon appears only when a selection exists and isn't
     * empty.
     */
    private fun updateFilterIcon() {
        binding.rightIcon.run {
            invoicesBundle?.let {
                visibility = View.VISIBLE
                setImageResource(
                    selectedFilterValues?.let {
                        when (it.empty) {
                            true -> R.drawable.ic_filter
                            else -> R.drawable.ic_filter_active
                        }
                    } ?: R.drawable.ic_filter
                )
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Needs both a selection and an adapter; without either, the list is left as it is.
     */
    private fun applyFilter() {
        selectedFilterValues?.let { selectedValues ->
            adapter?.applyFilter(
                selectedValues.dateFrom,
                selectedValues.dateTo,
                selectedValues.user
            )
        }
    }

    override fun onRefresh() {
        resetListState()
    }

    override fun onInvoiceSelected(invoice: DInvoice) {
        bottomTabsNavigation.pushFragment(
            SelectInvoiceDetailsHeadFragment.newInstance(invoice)
        )
    }

    override fun showError(error: Boolean) {
        hideLoadingWithError(error)
    }

    /**
     * Pull-to-refresh works only while the app bar is fully expanded (offset 0), so a downward
     * drag on a collapsed bar doesn't start a reload.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        binding.swipeRefresh.isEnabled = offset == 0
    }

}
