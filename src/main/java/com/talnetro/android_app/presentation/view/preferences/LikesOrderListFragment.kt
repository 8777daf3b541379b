/*
 * Shows a list of orders in a presenter-driven fragment that switches between loading, error and
 * content states. The view callbacks showLoading, showError and showContent toggle listView,
 * titleText and a loading container. showContent builds an OrdersAdapter from the bundle and then
 * calls updateEmptyView, which picks the title message. The list's scroll state lives in
 * lastListState: Icepick persists it across recreation, onStop captures it, and onStart,
 * onActivityCreated and updateEmptyView reapply it. Tapping an order pushes a
 * CompletedInvoiceFragment onto the bottom-tab navigation.
 */
package com.talnetro.android_app.presentation.view.preferences

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentLikesOrderListBinding
import com.talnetro.android_app.di.components.LikesOrderListComponent
import com.talnetro.android_app.di.modules.LikesOrderListModule
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.model.orders.DOrdersBundle
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.preferences.LikesOrderListPresenter
import com.talnetro.android_app.presentation.view.orders.OrdersAdapter
import com.talnetro.android_app.presentation.view.orders.completed.CompletedInvoiceFragment
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class LikesOrderListFragment :
    MvpBaseFragment<LikesOrderListComponent, LikesOrderListPresenter>(R.layout.fragment_likes_order_list),
    MvpViewLUE<DOrdersBundle, Boolean>,
    OrdersAdapter.ClickListener {

    /**
     * Holds the last bundle passed to showContent, which updateEmptyView and onOrderClicked read;
     * it stays null until content arrives.
     */
    private var ordersBundle: DOrdersBundle? = null

    /**
     * Assigned in onViewCreated, so the state callbacks that use it must not run before the view
     * exists.
     */
    private lateinit var loadingView: LoadingViewContainer

    @Inject
    lateinit var currentUser: CurrentUser

    @JvmField
    @State
    var lastListState: Parcelable? = null
    private var ordersAdapter: OrdersAdapter? = null

    private val binding: FragmentLikesOrderListBinding by viewBinding(FragmentLikesOrderListBinding::bind)

    /**
     * Retry handler registered on the loading container in onViewCreated; it asks the presenter to
     * return to the loading state.
     */
    private fun onRetryClicked(view: View) {
        presenter?.showLoading()
    }

    /**
     * Decides the title message. For example, if the bundle has 3 orders but the adapter shows 0,
     * the empty-search text is shown. If the bundle has no orders, or its orders are null, the
     * empty-list text is shown. Otherwise the title is hidden.
     */
    private fun updateEmptyView() {
        binding.run {
            lastListState?.let { listView.onRestoreInstanceState(it) }
            ordersBundle?.let {
                // Clears any filter before counting, so the count covers the adapter's whole list.
                ordersAdapter?.applyFilter(null, null)
                // Only showContent calls this, and it assigns the adapter first, so the adapter is
                // non-null here.
                val isEmptyList = ordersAdapter!!.count == 0
                if (it.orders.orEmpty().isNotEmpty()) {
                    if (isEmptyList) {
                        titleText.visibility = View.VISIBLE
                        titleText.text = resources.getString(R.string.empty_search_list)
                    } else {
                        titleText.visibility = View.GONE
                    }
                } else {
                    titleText.visibility = View.VISIBLE
                    titleText.text = resources.getString(R.string.empty_list)
                }
            }
        }
    }

    override fun onOrderClicked(order: DOrder) {
        val format = BigDecimalUtils.createFormat(2)
        val truck = order.truck
        // Prefers masterName, then name, then a placeholder.
        val truckName = truck.masterName ?: truck.name ?: "???"
        // With no users list the count defaults to 1, so the last argument is false; it is true
        // only when the bundle lists two or more users.
        val sellersCount = ordersBundle?.users?.size ?: 1
        getBottomTabsNavigation()
            ?.pushFragment(
                CompletedInvoiceFragment.newInstance(
                    order.user,
                    order.orderId,
                    order.user.name,
                    order.date,
                    truckName,
                    format.format(order.netAmount) + " FB",
                    sellersCount > 1
                )
            )
    }

    override fun showContent(bundle: DOrdersBundle?) {
        with(binding) {
            // A null bundle is treated as a failure and shows the error state.
            if (bundle == null) showError(true)
            else {
                ordersBundle = bundle
                // The adapter gets its own copy of the order list rather than the bundle's
                // collection.
                val ordersList = ArrayList(bundle.orders)

                // activity!! throws if the fragment is detached when content arrives.
                ordersAdapter = OrdersAdapter(ordersList, this@LikesOrderListFragment, activity!!)
                listView.adapter = ordersAdapter
                listView.visibility = View.VISIBLE
                // Runs after the adapter is assigned, which the non-null assertion in
                // updateEmptyView relies on.
                updateEmptyView()

                loadingView.hide()
            }
        }
    }

    override fun createComponent(): LikesOrderListComponent =
        TalneTroApplication.getAppComponent().createLikesOrderListComponent(LikesOrderListModule())

    /**
     * isError is not read, so every call shows the same state.
     */
    override fun showError(isError: Boolean?) {
        binding.run {
            listView.visibility = View.GONE
            titleText.visibility = View.GONE
            // Shows the container's default state with its action; the handler registered for it
            // is onRetryClicked.
            loadingView.showDefaultWithAction()
        }
    }

    /**
     * Lint's locale check is suppressed for the capitalize call below.
     */
    @SuppressLint("DefaultLocale")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.run {
            subtitleText.text = currentUser.currentName.capitalize()
            lastListState?.let { listView.onRestoreInstanceState(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores lastListState before injection and before any view callback reads it.
        Icepick.restoreInstanceState(this, savedInstanceState)
        getComponent().injectLikesOrderListFragment(this)
    }

    override fun showLoading() {
        binding.run {
            listView.visibility = View.GONE
            titleText.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        lastListState?.let { binding.listView.onRestoreInstanceState(it) }
    }

    override fun onStop() {
        super.onStop()
        // Captures the scroll position while the view still exists, so that onStart, or a later
        // recreation via Icepick, can restore it.
        lastListState = binding.listView.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = createLoadingView { onRetryClicked(it) }
    }
}
