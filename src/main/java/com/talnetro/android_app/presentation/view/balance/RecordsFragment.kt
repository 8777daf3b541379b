/*
 * Shows one user's balance records in a paged list, with swipe-to-refresh, removable filter chips
 * and a header that shows either the current USD balance or a period-filter label. The presenter
 * delivers a BalanceRecordBundle through showContent, which stores it, builds the adapter and
 * replays the saved filter through onFilterChanged; later pages arrive through showRecords, which
 * replays the filter the same way. A filter change that moves the date bounds goes back to the
 * presenter for a reload, while a customer or operation change only refilters the adapter. Tapping
 * a record opens a details dialog, and confirming a claim or invoice request loads that document
 * and pushes its screen on the bottom-tab navigation. The filter values and the pending record
 * survive recreation through Icepick.
 */
package com.talnetro.android_app.presentation.view.balance

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.balance.TBalanceTypeOperation
import com.talnetro.android_app.data.network.model.balance.TCustomer
import com.talnetro.android_app.data.network.model.balance.isUnknown
import com.talnetro.android_app.databinding.FragmentRecordsBinding
import com.talnetro.android_app.di.modules.RecordsModule
import com.talnetro.android_app.di.components.RecordsComponent
import com.talnetro.android_app.domain.model.balance.DBalanceRecord
import com.talnetro.android_app.domain.model.documents.DClaim
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.balance.BalanceError
import com.talnetro.android_app.presentation.model.balance.BalanceRecordBundle
import com.talnetro.android_app.presentation.presenter.balance.RecordsPresenter
import com.talnetro.android_app.presentation.view.claims.ClaimDetailsFragment
import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsFragment
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.chip.Chip
import icepick.Icepick
import icepick.State
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.Format
import java.util.Date

/**
 * Serves as the presenter's view and as the listener for the adapter, the swipe layout, the filter
 * dialog, the details dialog and the yes/no dialog, so every callback from those lands in this
 * class.
 */
class RecordsFragment : MvpBaseFragment<RecordsComponent, RecordsPresenter>(R.layout.fragment_records),
    RecordsView, RecordsAdapter.RecordsOnClickListener, SwipeRefreshLayout.OnRefreshListener,
    RecordsFilterDialog.Callback,
    RecordsDetailsDialog.RecordsDetailsListener, YesNoDialog.YesNoDialogListener {

    /**
     * Read from the arguments in onCreate; createComponent passes userId to RecordsModule, and -1
     * is the value newInstance stores when no id is given.
     */
    private var userId = -1
    private var userName = "???"

    private val binding by viewBinding(FragmentRecordsBinding::bind)

    /**
     * dialogTag marks the loading dialog from hideLoadingIndicator and detailsDialogTag the record
     * details dialog, so document callbacks can dismiss both by tag.
     */
    private val dialogTag = "dlg"
    private val detailsDialogTag = "dt_dlg"
    /**
     * Assigned only when a non-empty bundle arrives in showContent or showRecords;
     * updateFilterIcon and onFilterClick check isInitialized, but updateFilterChips and
     * updateBalanceText read it directly and must run after assignment.
     */
    private lateinit var bundle: BalanceRecordBundle

    /**
     * Null means no filter is active; Icepick saves and restores this field.
     */
    @State
    @JvmField
    var selectedValues: RecordsFilterDialog.SelectedValues? = null

    /**
     * Holds the record from a claim or invoice request until the yes/no dialog is confirmed in
     * onYesClicked.
     */
    @State
    @JvmField
    var selectedRecord: DBalanceRecord? = null

    /**
     * The chip itself ignores taps, so only its close icon reacts; the tag stores the same text as
     * the label.
     */
    private fun createChip(text: String?): Chip = Chip(context).apply {
        this.text = text
        isCloseIconVisible = true
        isClickable = false
        setChipBackgroundColorResource(R.color.colorChip)
        setChipStrokeColorResource(R.color.colorLine)
        chipStrokeWidth = resources.getDimension(R.dimen.size_smallBorder)
        tag = text
    }

    override fun onNoClicked() = Unit

    /**
     * The identity check covers the case where both are null; otherwise the values are compared,
     * since equal boxed Longs may be different objects. Example: (null, null) is true, (5, 5) is
     * true, (null, 5) is false.
     */
    private fun areLongsEqual(l1: Long?, l2: Long?) = l1 === l2 || l1 != null && l1 == l2

    /**
     * Compares only the date bounds, since only they need a server reload; a change of customers
     * or operation alone returns false. Example: both bounds unchanged at 100 and 200 gives false,
     * and the change is applied by the adapter.
     */
    private fun hasFilterChanged(values: RecordsFilterDialog.SelectedValues?): Boolean {
        if (selectedValues == null && values == null) return false
        return !(areLongsEqual(selectedValues?.dateFrom, values?.dateFrom) && areLongsEqual(
            selectedValues?.dateTo, values?.dateTo
        ))
    }

    /**
     * Rebuilds every chip from scratch; each close icon removes one criterion and routes the
     * result through onFilterChanged with refresh false.
     */
    private fun updateFilterChips() {
        with(binding) {
            chipGroup.removeAllViews()
            selectedValues?.customers?.let { customers ->
                customers.forEach { tCustomer: TCustomer ->
                    val customerChip = createChip(tCustomer.name)
                    // removeCustomer is applied to selectedValues as they stand when the icon is
                    // clicked, not when the chip was built.
                    customerChip.setOnCloseIconClickListener { view: View ->
                        val values = selectedValues?.removeCustomer(
                            tCustomer
                        )
                        onFilterChanged(values, false)
                    }
                    chipGroup.addView(customerChip)
                }
            }
            selectedValues?.operation?.apply {
                val operationChip = createChip(name)
                operationChip.setOnCloseIconClickListener { view: View ->
                    onFilterChanged(selectedValues?.clearOperation(), false)
                }
                chipGroup.addView(operationChip)
            }

            // A date chip needs both bounds; with either one null the early return leaves only the
            // customer and operation chips.
            val from = selectedValues?.dateFrom
            val to = selectedValues?.dateTo
            if (from == null || to == null) return
            val fromDate = bundle.dateRange.from
            val toDate = bundle.dateRange.to

            val dFrom = Date(from).formatDate()
            // The start is compared by formatted day, but the end as exact milliseconds. Example:
            // a start a few hours later on the same day with an unchanged end adds no chip.
            if (dFrom != Date(fromDate).formatDate() || to != toDate) {
                val dTo = Date(to).formatDate()
                val datesChip = createChip("$dFrom - $dTo")
                datesChip.setOnCloseIconClickListener {
                    onFilterChanged(selectedValues?.clearDates(), false)
                }
                chipGroup.addView(datesChip)
            }
        }
    }

    /**
     * With a selection whose dates do not match the bundle's start day the icon is ic_filter_a; a
     * null selection or a matching one gives ic_filter_b. The icon stays hidden until a bundle has
     * been stored.
     */
    private fun updateFilterIcon() = with(binding) {
        if (this@RecordsFragment::bundle.isInitialized) {
            rightIcon.visibility = View.VISIBLE
            rightIcon.setImageResource(
                when (selectedValues?.matchesDay(bundle.dateRange.from)) {
                    false -> R.drawable.ic_filter_a
                    else -> R.drawable.ic_filter_b
                }
            )
        } else {
            rightIcon.visibility = View.INVISIBLE
        }
    }

    private fun updateBalanceText() {
        val values = selectedValues
        with(binding) {
            subtitleText.text = userName

            // a period filter shows a label instead of the balance
            if (values != null && !values.matchesDay(bundle.dateRange.from)) {
                titleText.text = resources.getString(R.string.records_period_filter)
                titleText.setTextColor(ContextCompat.getColor(activity!!, R.color.colorNegative))
                subtitleText.visibility = View.INVISIBLE
            } else if (!bundle.currentBalance.isUnknown) {
                // Zero and negative values are formatted as is, with the formatter supplying the
                // minus sign, and positive ones get a plus. Example: -12.5 gives "-12.5 $", 0
                // gives "0 $", 3 gives "+3 $".
                val format: Format = DecimalFormat()
                val text: String =
                    if (bundle.currentBalance.usd.compareTo(BigDecimal.ZERO) <= 0) {
                        format.format(bundle.currentBalance.usd) + " $"
                    } else if (bundle.currentBalance.usd.compareTo(BigDecimal.ZERO) <= 0) {
                        "???"
                    } else {
                        "+" + format.format(bundle.currentBalance.usd) + " $"
                    }
                titleText.text = text
                // Only a strictly negative balance is shown in the negative color; zero uses the
                // accent color.
                val color = if (this@RecordsFragment::bundle.isInitialized && bundle.currentBalance.usd.compareTo(BigDecimal.ZERO) < 0)
                    R.color.colorNegative
                else
                    R.color.colorAccent
                titleText.setTextColor(ContextCompat.getColor(activity!!, color))
                subtitleText.visibility = View.VISIBLE
            } else {
                // With an unknown balance the title falls back to the user name and the subtitle
                // is hidden, so the name is not shown twice.
                titleText.text = userName
                titleText.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLine))
                subtitleText.visibility = View.INVISIBLE
            }
        }

    }

    private fun showFilter() {
        // Active customers come first; sortedWith is stable, so the original order is kept within
        // each group.
        val records = bundle.customers.sortedWith { c1, c2 ->
            if (c1.isActive == c2.isActive) 0
            else if (c1.isActive) -1
            else 1
        }
        val operations = bundle.operations
        // The dialog gets the current selection and the bundle's date range; its answer comes back
        // through onFilterChanged.
        RecordsFilterDialog.newInstance(
            records,
            operations,
            selectedValues,
            false,
            bundle.dateRange.from,
            bundle.dateRange.to
        )
            .show(childFragmentManager, null)
    }

    /**
     * Hides the loading or error container and reveals the list panel.
     */
    private fun showContent() {
        loadingView.hide()
        binding.panel.visibility = View.VISIBLE
    }

    /**
     * Retry from the loading container asks the presenter to start loading again.
     */
    private fun retryLoad(root: RecordsFragment, view: View): Unit = run {
        presenter.showLoading()
    }

    private fun scrollToTop(binding: FragmentRecordsBinding, view: View) = run {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Back clears the bottom-tab back stack rather than popping a single screen.
     */
    private fun onBackClick(root: RecordsFragment, view: View) {
        bottomTabsNavigation?.clearBackStack()
    }

    private fun onFilterClick(root: RecordsFragment, view: View) {
        if (::bundle.isInitialized) {
            showFilter()
        }
    }

    /**
     * Asks the presenter for the next page of records.
     */
    override fun onRetryClicked() {
        presenter.loadMoreRecords()
    }

    /**
     * The operation id decides the document: a claim loads by processedClaimId; an invoice uses
     * the slave customer's id when present, else the customer's, else -1. Any other type goes
     * straight to the error dialog from showLoadingIndicator.
     */
    override fun onYesClicked() {
        val record = selectedRecord
        if (record != null) {
            when (TBalanceTypeOperation.balanceTypeOperation(record.operation.id)) {
                TBalanceTypeOperation.CLAIM -> {
                    presenter.loadClaim(record.processedClaimId)
                }

                TBalanceTypeOperation.INVOICE -> {
                    val custId =
                        (if (record.slaveCustomer != null) record.slaveCustomer else record.customer)?.id
                            ?: -1
                    presenter.loadInvoice(custId, record.invoiceId)
                }

                else -> showLoadingIndicator()
            }
        }
    }

    /**
     * Both the loading dialog and the details dialog are dismissed before navigating; a missing
     * invoice shows the document error dialog instead.
     */
    override fun showInvoiceDetails(bundle: DInvoiceDetailsBundle) {
        ViewUtils.dismissDialog(
            childFragmentManager,
            dialogTag
        )
        ViewUtils.dismissDialog(
            childFragmentManager,
            detailsDialogTag
        )
        if (bundle.details.invoice != null) {
            bottomTabsNavigation?.pushFragment(InvoiceDetailsFragment.newInstance(bundle.details.invoice))
        } else {
            showLoadingIndicator()
        }
    }

    /**
     * A null bundle shows the unknown error and an empty one the no-history message, and neither
     * is stored. Otherwise the bundle is kept and a new adapter gets a mutable copy of the
     * records. The adapter must exist before onFilterChanged runs, and passing the current
     * selection makes hasFilterChanged false, so the replay filters locally instead of reloading.
     */
    override fun showContent(bundle: BalanceRecordBundle?) {
        // A missing context aborts with an exception before any view is touched.
        val context = this.context ?: throw NullPointerException("context cannot be null!")
        binding.swipeRefresh.isRefreshing = false
        if (bundle == null) {
            showError(BalanceError.UNKNOWN)
        } else if (bundle.records.isEmpty()) {
            showError(BalanceError.NOT_HISTORY)
        } else {
            this.bundle = bundle
            val list = bundle.records.toMutableList()

            adapter = RecordsRecycleAdapter(context, list, listener = this)
            binding.recyclerView.adapter = adapter

            onFilterChanged(selectedValues, false)

            showContent()

            updateFilterIcon()
        }
    }

    /**
     * Exactly one claim opens a screen: a count of 4 or more shows the processed details,
     * otherwise ClaimDetailsFragment gets the count and both ids. Zero or several claims show the
     * document error dialog.
     */
    override fun showClaims(claims: List<DClaim>) {
        ViewUtils.dismissDialog(
            childFragmentManager,
            dialogTag
        )
        ViewUtils.dismissDialog(
            childFragmentManager,
            detailsDialogTag
        )
        if (claims.size == 1) {
            val claim = claims[0]
            val fragment =
                if (claims[0].count >= 4) {
                    ClaimProcessedDetailsFragment.newInstance(claim)
                } else {
                    ClaimDetailsFragment.newInstance(
                        claims[0].count,
                        claims[0].firstId,
                        claims[0].secondId
                    )
                }

            bottomTabsNavigation?.pushFragment(fragment)
        } else {
            showLoadingIndicator()
        }
    }

    /**
     * Dismisses the loading dialog, then shows an info dialog with the error title and the
     * document load error message.
     */
    override fun showLoadingIndicator() {
        ViewUtils.dismissDialog(
            childFragmentManager,
            dialogTag
        )
        InfoDialog.newTitledMessageInstance(R.string.dialog_error_title, R.string.records_document_load_error)
            .show(childFragmentManager, null)
    }

    /**
     * Created in onActivityCreated; showContent, showLoading and showError all depend on it.
     */
    private lateinit var loadingView: LoadingViewContainer

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadingView = createLoadingView { view -> retryLoad(this, view) }

        binding.apply {
            fab.setOnClickListener { view -> scrollToTop(this, view) }
            // The FAB only changes when scrolling stops: it shows if the last bound position is
            // above 30 and hides otherwise. Example: 31 shows it, 30 hides it.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == 0 && adapter.getLastBoundPosition() <= 30) {
                        fab.hide()
                        return
                    }
                    if (newState == 0 && adapter.getLastBoundPosition() > 30) {
                        fab.show()
                    }
                }
            })
            // Starts hidden until a scroll past position 30 reveals it.
            fab.hide()
            swipeRefresh.setOnRefreshListener(this@RecordsFragment)
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            leftIcon.setOnClickListener { view -> onBackClick(this@RecordsFragment, view) }
            rightIcon.setOnClickListener { view -> onFilterClick(this@RecordsFragment, view) }
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onRecordClicked(record: DBalanceRecord) {
        // The tag lets showInvoiceDetails and showClaims dismiss this dialog once a document is
        // loaded.
        RecordsDetailsDialog.newInstance(record).show(childFragmentManager, detailsDialogTag)
    }

    override fun onClaimRequested(record: DBalanceRecord?) {
        // The record is stored first because the dialog's answer arrives later in onYesClicked
        // with no record attached.
        selectedRecord = record
        YesNoDialog.newInstance(R.string.records_open_document_title, R.string.records_open_claim_message)
            .show(
                childFragmentManager, null
            )
    }

    override fun onInvoiceRequested(record: DBalanceRecord?) {
        selectedRecord = record
        YesNoDialog.newInstance(R.string.records_open_document_title, R.string.records_open_invoice_message)
            .show(
                childFragmentManager, null
            )
    }

    /**
     * Reloads with the current date bounds, so a pull-to-refresh keeps the active period filter.
     */
    override fun onRefresh() {
        presenter.reloadContent(selectedValues?.dateFrom, selectedValues?.dateTo)
    }

    private lateinit var adapter: RecordsRecycleAdapter

    /**
     * Reads the arguments, restores Icepick state, and only then injects, so userId and
     * selectedValues are set before the component and presenter are used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            userId = args.getInt("ex_fragment_us_i")
            userName =
                args.getString("ex_fragment_us_n") ?: "???"
        }

        Icepick.restoreInstanceState(this, savedInstanceState)

        component.injectRecordsFragment(this)
    }

    /**
     * Builds the component from the application component, with a module bound to this user's id.
     */
    override fun createComponent(): RecordsComponent = TalneTroApplication.getAppComponent()
        .createRecordsComponent(RecordsModule(userId))

    /**
     * With refresh true the values are stored, the filter dialog reopens and a toast shows, with
     * nothing applied to the list. Otherwise a change of dates reloads from the presenter and any
     * other change refilters the adapter. hasFilterChanged must run before selectedValues is
     * overwritten, since it compares the old selection with the new one.
     */
    override fun onFilterChanged(
        selectedValues: RecordsFilterDialog.SelectedValues?,
        refresh: Boolean,
    ) {
        if (refresh) {
            this.selectedValues = selectedValues
            showFilter()
            Toast.makeText(activity, R.string.records_filter_updated, Toast.LENGTH_LONG).show()
            return
        }
        val fromServer = hasFilterChanged(selectedValues)
        if (fromServer) {
            presenter.reloadContent(selectedValues?.dateFrom, selectedValues?.dateTo)
        } else {
            adapter.filterRecords(
                selectedValues?.customers,
                selectedValues?.operation,
                selectedValues?.dateFrom,
                selectedValues?.dateTo
            )
        }
        this.selectedValues = selectedValues
        updateBalanceText()
        updateFilterIcon()
        updateFilterChips()
    }

    /**
     * Hides the panel and the filter icon and shows both the swipe spinner and the loading
     * message.
     */
    override fun showLoading() {
        binding.apply {
            swipeRefresh.isRefreshing = true
            panel.visibility = View.GONE
            rightIcon.visibility = View.INVISIBLE
        }
        loadingView.showLoadingMessage()
    }

    /**
     * Shows a loading dialog under dialogTag; showInvoiceDetails, showClaims and
     * showLoadingIndicator dismiss it by that tag.
     */
    override fun hideLoadingIndicator() {
        LoadingDialog.newInstanceWithMessage(R.string.dialog_loading_message)
            .show(childFragmentManager, dialogTag)
    }

    override fun showEmptyMessage() {
        // Waits 2.5 seconds on the main thread before hiding the adapter footer, and drops any
        // exception thrown along the way.
        Handler(Looper.getMainLooper()).postDelayed({
            // the view may already be gone when this runs
            try {
                if (binding.subtitleText != null) {
                    adapter.hideFooter()
                }
            } catch (ignored: Exception) {
            }
        }, 2500L)
    }

    override fun showRecords(bundle: Pair<BalanceRecordBundle, Boolean>) {
        // After the same 2.5-second delay, an empty page only hides the footer. A non-empty page
        // replaces the stored bundle, hands its records and flag to the adapter, and replays the
        // filter so new rows follow it.
        Handler(Looper.getMainLooper()).postDelayed({
            // the view may already be gone when this runs
            try {
                if (binding.subtitleText != null) {
                    if (bundle.first.records.isEmpty()) {
                        adapter.hideFooter()
                    } else {
                        this.bundle = bundle.first
                        adapter.setRecords(bundle.first.records, bundle.second)
                        onFilterChanged(selectedValues, false)
                    }
                }
            } catch (ignored: Exception) {
            }
        }, 2500L)
    }

    /**
     * NOT_HISTORY and NOT_SORT_RESULT show a message with no action, NOT_FOUND a message with an
     * action, and any other error the default message with an action.
     */
    override fun showError(error: BalanceError) {
        binding.apply {
            swipeRefresh.isRefreshing = false
            panel.visibility = View.GONE
            updateFilterIcon()
            when (error) {
                BalanceError.NOT_HISTORY -> {
                    loadingView.showMessageResNoAction(R.string.records_no_history)
                    updateFilterIcon()
                }

                BalanceError.NOT_FOUND -> loadingView.showResIdWithAction(R.string.records_not_found)
                BalanceError.NOT_SORT_RESULT -> loadingView.showMessageResNoAction(
                    R.string.records_no_filter_results
                )

                else -> loadingView.showDefaultWithAction()
            }
        }
    }

    /**
     * True shows the no-filter-results message over the list; false shows the list again.
     */
    override fun onSelectionChanged(hasSelected: Boolean) {
        if (hasSelected) {
            showError(BalanceError.NOT_SORT_RESULT)
        } else {
            showContent()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * A null id is stored as -1 and a null name as "???", under the same keys onCreate reads.
         */
        fun newInstance(userId: Int?, userName: String?): RecordsFragment {
            val fragment = RecordsFragment()
            val args = Bundle()
            args.putInt("ex_fragment_us_i", userId ?: -1)
            args.putString("ex_fragment_us_n", userName ?: "???")
            fragment.arguments = args
            return fragment
        }
    }
}
