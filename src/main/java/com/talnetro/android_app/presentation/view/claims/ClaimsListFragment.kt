/*
 * Shows the list of sent claims that the presenter loads for a date range, and lets the user
 * narrow it with a filter dialog. A date change in the filter reloads from the presenter, while a
 * user or status change only filters the adapter in place. The presenter reports back through
 * showLoading, showContent and showError, which switch between the swipe spinner, the list and the
 * message container. The chosen filter values and the list scroll position are saved with Icepick,
 * and the scroll position is reapplied on the next showContent.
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
import com.talnetro.android_app.data.network.todayMillis
import com.talnetro.android_app.databinding.FragmentClaimsListSent1Binding
import com.talnetro.android_app.di.components.ClaimsListComponent
import com.talnetro.android_app.di.modules.ClaimsListModule
import com.talnetro.android_app.domain.model.documents.DClaim
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListPresenter
import com.talnetro.android_app.presentation.view.claims.ClaimsFilterDialog.SelectedValues
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsTransactionListener
import com.talnetro.android_app.presentation.view.utils.AbsListViewScrollDetector
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.appbar.AppBarLayout
import icepick.Icepick
import icepick.State
import java.util.concurrent.TimeUnit

class ClaimsListFragment :
    MvpBaseFragment<ClaimsListComponent, ClaimsListPresenter>(R.layout.fragment_claims_list_sent1),
    MvpViewLUE<List<DClaim>, Boolean>, SwipeRefreshLayout.OnRefreshListener,
    AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>,
    ClaimsAdapter.Listener,
    ClaimsFilterDialog.Callback, BottomTabsTransactionListener {

    private val binding by viewBinding(FragmentClaimsListSent1Binding::bind)

    /**
     * The module gets a span of 90 days in milliseconds (90 × 86,400,000 = 7,776,000,000).
     */
    override fun createComponent(): ClaimsListComponent =
        TalneTroApplication.getAppComponent()
            .createClaimsListComponent(ClaimsListModule(TimeUnit.DAYS.toMillis(90L)))

    private lateinit var loadingView: LoadingViewContainer

    private var adapter: ClaimsAdapter? = null

    /**
     * Captured in onStop and reapplied in showContent, so a reload keeps the scroll position.
     */
    @State
    @JvmField
    var lastListState: Parcelable? = null

    /**
     * Last list passed to showContent. It stays null until the first load finishes, and while it
     * is null getFragment returns no dialog.
     */
    private var claims: List<DClaim>? = null

    /**
     * Current filter choices. Null means no filter has been picked yet, so loads run with no date
     * bounds.
     */
    @State
    @JvmField
    var valuesFromFilter: SelectedValues? = null

    /**
     * Yields the filter's dateFrom, or null when there is no filter or no start date.
     */
    private val dateFromFilter: Long?
        get() = valuesFromFilter?.dateFrom?.let { valuesFromFilter?.dateFrom }

    private val dateToFilter: Long?
        get() = valuesFromFilter?.dateTo?.let { valuesFromFilter?.dateTo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before state restore, so the presenter and other injected fields exist
        // when the view is set up.
        component.injectClaimsListFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        loadingView = LoadingViewContainer(view)
        loadingView.setActionListener { onRefresh() }

        adapter = ClaimsAdapter(
            this,
            ContextCompat.getColor(requireContext(), R.color.text_black_secondary_light),
            ContextCompat.getColor(requireContext(), R.color.status_error)
        )
        binding.listView.adapter = adapter
        val hidingScrollListener = object : AbsListViewScrollDetector() {
            override fun onScrollUp(maxScrollOffset: Int) {
                binding.fab.show()
            }

            override fun onScrollDown(maxScrollOffset: Int) {
                binding.fab.hide()
            }
        }
        // The detector reads scroll from the inner list, while the listener is set on the wrapper.
        // Scrolling up shows the add button and scrolling down hides it.
        hidingScrollListener.setListView(binding.listView.wrappedList)
        binding.listView.setOnScrollListener(hidingScrollListener)

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        binding.fab.setOnClickListener { bottomTabsNavigation.pushFragment(SelectInvoiceFragment()) }
    }

    override fun onRefresh() {
        // Reloads with the current filter dates, so a pull-to-refresh keeps the chosen range. With
        // no filter, both bounds are null.
        presenter!!.loadClaimsBetween(dateFromFilter, dateToFilter)
    }

    override fun showLoading() {
        binding.swipeRefresh.setRefreshing(true)
        binding.statusText.visibility = View.GONE
        loadingView.showLoadingMessage()
        loadingView.hide()
    }

    override fun showContent(claims: List<DClaim>) {
        binding.swipeRefresh.setRefreshing(false)
        this.claims = claims
        // Restores the scroll position saved in onStop before the new claims reach the adapter.
        if (lastListState != null) {
            binding.listView.onRestoreInstanceState(lastListState)
        }
        adapter!!.setClaims(claims)

        // Empty result with no date bounds. The action widens the range to the last 365 days,
        // marks the parent tab as filtered if it is a ClaimsFragment, and reloads.
        if (claims.isEmpty() && (valuesFromFilter == null || dateFromFilter == null && dateToFilter == null)) {
            loadingView.setActionListener {
                valuesFromFilter = SelectedValues(todayMillis() - TimeUnit.DAYS.toMillis(365), null, null, null)
                loadingView.hide()
                (bottomTabsNavigation.currentFragment as? ClaimsFragment)?.updateFiltered(true)
                onRefresh()
            }
            loadingView.showMessageResNoAction(R.string.b1)
            loadingView.showMessageAndAction(
                R.string.b1,
                R.string.x1
            )
            // Pull-to-refresh is off while the empty message shows, so the message's action is the
            // way to reload.
            binding.swipeRefresh.setEnabled(false)
        } else if (claims.isEmpty()) {
            loadingView.setActionListener { onRefresh() }
            loadingView.showMessageResNoAction(R.string.D1)
            binding.swipeRefresh.setEnabled(false)
        } else {
            loadingView.setActionListener { onRefresh() }
            // Reapplies the saved filter to the new list. Its dates equal the current ones, so
            // onValuesSelected takes its in-place branch and only applies user and status to the
            // adapter.
            valuesFromFilter?.run { onValuesSelected(this) }
            loadingView.hide()
            binding.swipeRefresh.setEnabled(true)
        }
    }

    override fun showError(showMessage: Boolean) {
        binding.swipeRefresh.setRefreshing(false)
        binding.statusText.visibility = View.GONE
        loadingView.showDefaultWithAction()
        // Clears the adapter so no stale rows remain behind the error view.
        adapter!!.setClaims(null)
    }

    override fun getFragment(): DialogFragment? {
        val claims = this.claims
        return if (claims != null) {
            // The dialog offers each distinct user from the loaded claims, sorted by name with
            // null names first, together with the current choices.
            ClaimsFilterDialog.newInstance(
                claims.map { it.user }.distinct().sortedBy { it?.name },
                valuesFromFilter
            )
        } else {
            null
        }
    }

    override fun onValuesSelected(values: SelectedValues) {
        // Reloads only when a date changed: a new non-null date differs from the current one, or a
        // date was cleared while one is set. Example: current from=1000, to=null and new
        // from=1000, to=null give no reload, only user and status filtering.
        if (values.dateFrom != null && values.dateFrom != dateFromFilter
            || values.dateTo != null && values.dateTo != dateToFilter
            || values.dateFrom == null && dateFromFilter != null
            || values.dateTo == null && dateToFilter != null
        ) {
            binding.swipeRefresh.setRefreshing(true)

            // The new values are stored before the call, so later refreshes use the same range.
            this.valuesFromFilter = values
            presenter!!.loadClaimsBetween(
                valuesFromFilter!!.dateFrom,
                valuesFromFilter!!.dateTo
            )
        } else {
            this.valuesFromFilter = values
            adapter!!.setUserFilter(values.user, values.status)
            // Shows the status text when the user and status filter leave no rows.
            binding.statusText.visibility = if (adapter!!.count > 0) View.GONE else View.VISIBLE

            loadingView.hide()
        }
    }

    override fun onTransactionCommitted() {
        onRefresh()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
        binding.swipeRefresh.setEnabled(verticalOffset == 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStop() {
        super.onStop()
        // Captured when the fragment stops, so the next showContent can restore the scroll
        // position.
        lastListState = binding.listView.onSaveInstanceState()
    }

    override fun onClaimClick(claim: DClaim) {
        // Claims with a count of 4 or more open the processed details screen with the whole claim.
        // Lower counts open the details screen with the count and two ids.
        val fragment = if (claim.count >= 4) {
            ClaimProcessedDetailsFragment.newInstance(claim)
        } else {
            ClaimDetailsFragment.newInstance(claim.count, claim.firstId, claim.secondId)
        }
        bottomTabsNavigation.pushFragment(fragment)
    }
}
