/*
 * Shows market dates for one chosen month, plus a current-date button and month, user and point
 * spinners. The presenter drives it through showLoading, showError and showContent. showContent
 * stores the month-to-dates map and the current date, picks a month, then fills the button, the
 * list and the spinners. Choosing a month only re-filters the list locally. Choosing a user or
 * point writes the cached filter and calls presenter.showLoading. Tapping a date caches it, resets
 * the filter except for the user, and clears the back stack.
 */
package com.talnetro.android_app.presentation.view.market

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatLocalDate
import com.talnetro.android_app.data.network.toDate
import com.talnetro.android_app.data.network.toLocalDate2
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentMarketDatesBinding
import com.talnetro.android_app.di.components.MarketDatesComponent
import com.talnetro.android_app.di.modules.MarketDatesModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.market.MarketDataBundle
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.withMarketPoint
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.presenter.market.MarketDatesPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Date
import javax.inject.Inject

class MarketDatesFragment : MvpBaseFragment<MarketDatesComponent, MarketDatesPresenter>(R.layout.fragment_market_dates),
    MvpViewLUE<MarketDataBundle, Boolean> {

    private val binding: FragmentMarketDatesBinding by viewBinding(FragmentMarketDatesBinding::bind)

    /**
     * Injected in onCreate. Every use is null-safe, so with no cache manager the selections simply
     * are not stored.
     */
    @JvmField
    @Inject
    var cacheManager: MarketCacheManager? = null

    // adapter populated
    private var adapter: MarketDatesAdapter? = null

    // shared data for adapter
    private var datesByMonth: Map<LocalDate, List<Pair<LocalDate, String>>>? = null

    // cached default date
    private var defaultDate: LocalDate? = null

    /**
     * Saved and restored by Icepick, so after recreation showContent keeps this month instead of
     * recomputing it.
     */
    @JvmField
    @State
    var lastSelectedMonth: LocalDate? = null

    /**
     * Assigned in setupViews, so showLoading or showError called before onViewCreated would throw.
     */
    private lateinit var loadingView: LoadingViewContainer

    override fun createComponent(): MarketDatesComponent {
        return TalneTroApplication.getAppComponent().createMarketDatesComponent(MarketDatesModule())
    }

    override fun showLoading() {
        binding.headerLayout.visibility = View.GONE

        loadingView.showLoadingMessage()
    }

    override fun showError(hideAll: Boolean?) {
        binding.headerLayout.visibility = View.GONE

        loadingView.showDefaultWithAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before state restore, so cacheManager is set before any later callback
        // reads it.
        component.injectMarketDatesFragment(this)

        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // refreshDates uses adapter?, so after this it only toggles visibility.
        adapter = null
    }

    override fun showContent(data: MarketDataBundle) {
        datesByMonth = data.data
        defaultDate = data.currentDate

        // A month is chosen only when none was restored. A cached date takes priority over the
        // bundle's current date, and both are moved to the 1st of their month, e.g. the 17th
        // becomes the 1st.
        if (lastSelectedMonth == null) {
            // fetch cached date
            val cachedDate: Date? = this.cacheManager?.getDate()
            // refreshDates looks this up by LocalDate equality, so it matches only a datesByMonth
            // key equal to that first-of-month date.
            lastSelectedMonth = cachedDate?.toLocalDate2()?.with(TemporalAdjusters.firstDayOfMonth())
                ?: data.currentDate.with(TemporalAdjusters.firstDayOfMonth())
        }

        // The order matters. setupDateButton needs defaultDate, refreshDates needs datesByMonth
        // and lastSelectedMonth, and the month spinner preselects lastSelectedMonth, all of which
        // are set above.
        setupDateButton()
        refreshDates()

        setupMonthSpinner()
        setupFilterSpinners(data)

        binding.headerLayout.visibility = View.VISIBLE

        loadingView.hide()
    }

    // region: cache manager setters
    private fun onDateButtonClicked(date: LocalDate) {
        // cache selected date
        cacheManager?.setDate(date.toDate())

        // reset filter, keeping only the selected user
        val marketFilter = cacheManager?.getMarketFilter()
        // Keeps only the user. The other six filter fields are reset to null.
        val newMarketFilter = MarketFilter(
            marketFilter?.user,
            null,
            null,
            null,
            null,
            null,
            null,
        )
        cacheManager?.setMarketFilter(newMarketFilter)

        // The date and filter are written to the cache before the back stack is cleared.
        bottomTabsNavigation?.clearBackStack()
    }
    // endregion

    private fun setupDateButton() {
        // return early if defaultDate not yet received
        val date = defaultDate ?: return

        val buttonText = resources.getString(R.string.market_current_date_prefix) + " " + date.formatLocalDate("dd.MM.yyyy")
        binding.textLabel1.text = buttonText
        binding.textLabel1.setOnClickListener { onDateButtonClicked(date) }
    }

    // region: spinners
    private fun setupFilterSpinners(data: MarketDataBundle) {
        this.setupUserSpinner(data)
        this.setupProductSpinner(data)
    }

    private fun setupProductSpinner(data: MarketDataBundle) {
        val context = requireContext()
        fillPointSpinner(data, context)
    }
    private fun setupUserSpinner(data: MarketDataBundle) {
        val context = requireContext()
        fillUserSpinner(data, context)
    }

    private fun fillUserSpinner(
        data: MarketDataBundle,
        context: Context
    ) {
        // Preselects the cached filter's user, if any, and routes picks to onUserSelected.
        binding.spinner3!!.fillSpinnerWithoutGapOptional(
            context, null,
            R.layout.layout_spinner_settings_item,
            R.layout.layout_spinner_market_dates_item,
            data.users,
            { user: TUser -> this.userLabel(user) },
            cacheManager?.getMarketFilter()?.user,
            { user: TUser -> this.onUserSelected(user) }
        )
    }

    private fun userLabel(user: TUser): String {
        return user.name.capitalize()
    }

    private fun onUserSelected(user: TUser) {
        val currentUser = cacheManager?.getMarketFilter()?.user
        // If the spinner reports the user that is already selected, nothing is written or
        // reloaded.
        if (user != currentUser) {
            cacheManager?.let {
                // When no filter is cached, this stores null and still triggers loading.
                val newMarketFilter = it.getMarketFilter()?.withMarketUser(user)
                it.setMarketFilter(newMarketFilter)
                // Uses the same presenter call as the retry action, so the screen goes back
                // through its loading state.
                presenter?.showLoading()
            }
        }
    }

    private fun fillPointSpinner(
        data: MarketDataBundle,
        context: Context
    ) {
        binding.spinner2!!.fillSpinnerWithoutGapOptional(
            context, null,
            R.layout.layout_spinner_settings_item,
            R.layout.layout_spinner_market_points_item,
            data.points,
            { point: TPoint -> this.pointLabel(point) },
            cacheManager?.getMarketFilter()?.point,
            { point: TPoint -> this.onPointSelected(point) }
        )
    }

    private fun pointLabel(point: TPoint): String {
        // Prefers shortName and falls back to name. If both are null, the !! throws.
        val pointName = if (point.shortName != null) point.shortName else point.name
        return pointName!!.capitalize()
    }

    private fun onPointSelected(point: TPoint) {
        val currentPoint = cacheManager?.getMarketFilter()?.point
        // Same guard as for users: re-selecting the current point does nothing.
        if (point != currentPoint) {
            cacheManager?.let {
                val marketFilter = it.getMarketFilter()?.withMarketPoint(point)
                it.setMarketFilter(marketFilter)
                presenter?.showLoading()
            }
        }
    }

    private fun setupMonthSpinner() {
        val context = requireContext()
        // Months appear in the map's key order. With no data the spinner is filled with an empty
        // list.
        val allDates = datesByMonth?.keys?.toList() ?: listOf()
        binding.spinner1!!.fillSpinnerWithoutGapOptional(
            context, null,
            R.layout.layout_spinner_settings_item,
            R.layout.layout_spinner_market_months_item,
            allDates,
            { month: LocalDate? -> monthLabel(month!!) },
            lastSelectedMonth,
            { month: LocalDate? -> this.onMonthSelected(month) }
        )
    }

    private fun monthLabel(month: LocalDate): String {
        // For example, a month formatted as "MMM yyyy" whose abbreviation starts lowercase gets
        // its first letter capitalized.
        return month.formatLocalDate("MMM yyyy").capitalize()
    }

    private fun onMonthSelected(month: LocalDate?) {
        // Month changes are kept only in this field, which Icepick saves. They are neither cached
        // nor reloaded.
        lastSelectedMonth = month

        refreshDates()
    }
    // endregion

    private fun refreshDates() {
        // get dates list
        val datesList = datesByMonth?.get(lastSelectedMonth) ?: listOf()

        // refresh adapter data
        adapter?.setItems(datesList)

        // toggle visibility
        if (datesList.isEmpty()) {
            // An empty month, a null month or a missing key hides the list and shows textLabel2
            // instead.
            binding.datesList.visibility = View.GONE
            binding.textLabel2.visibility = View.VISIBLE
        } else {
            binding.datesList.visibility = View.VISIBLE
            binding.textLabel2.visibility = View.GONE
        }
    }

    private fun setupViews() {
        // loading view & error notifications
        loadingView = LoadingViewContainer(requireView())
        loadingView.setActionListener { onRetryClicked() }

        // back button
        binding.imageView1.setOnClickListener { onBackClicked() }

        // refresh dates
        refreshDates()

        // dates and prices
        binding.datesList.layoutManager = LinearLayoutManager(context)
        // The refreshDates call above runs before this adapter exists, so it only sets visibility.
        // The list starts empty and is filled on the next refreshDates.
        adapter = MarketDatesAdapter(arrayListOf(), object : MarketDatesAdapter.Listener {
            override fun onDateSelected(date: LocalDate) {
                this@MarketDatesFragment.onDateButtonClicked(date)
            }
        })

        binding.datesList.adapter = adapter
    }

    private fun onBackClicked() {
        // Back and the date selections share this back-stack clear.
        bottomTabsNavigation.clearBackStack()
    }


    private fun onRetryClicked() {
        // Retry reruns the loading path, which hides the header and shows the loading message.
        presenter?.showLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so that lastSelectedMonth is written into the same bundle that onCreate
        // restores from.
        Icepick.saveInstanceState(this, outState)
    }
}
