/*
 * Shows locally stored claim drafts in a list with pull-to-refresh and an add button that hides on
 * scroll. Refreshes go to the presenter, which answers through showLoading, showContent and
 * showError. Each content delivery replaces the adapter, and an error or an empty list hides the
 * list behind the message container. Tapping a draft always opens the plain claim details screen,
 * and a committed bottom-tab transaction triggers a reload.
 */
package com.talnetro.android_app.presentation.view.claims

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentClaimsListDraftsBinding
import com.talnetro.android_app.di.components.ClaimsListLocalDraftsComponent
import com.talnetro.android_app.di.modules.ClaimsListLocalDraftsModule
import com.talnetro.android_app.domain.model.documents.DClaim
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListLocalDraftsPresenter
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsTransactionListener
import com.talnetro.android_app.presentation.view.utils.AbsListViewScrollDetector
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class ClaimsListLocalDraftsFragment :
    MvpBaseFragment<ClaimsListLocalDraftsComponent, ClaimsListLocalDraftsPresenter>(R.layout.fragment_claims_list_drafts),
    MvpViewLUE<List<DClaim>, Boolean>, ClaimsAdapter.Listener,
    SwipeRefreshLayout.OnRefreshListener,
    BottomTabsTransactionListener {

    private val binding by viewBinding(FragmentClaimsListDraftsBinding::bind)

    override fun createComponent(): ClaimsListLocalDraftsComponent =
        TalneTroApplication.getAppComponent().createClaimsListLocalDraftsComponent(ClaimsListLocalDraftsModule())

    private lateinit var loadingView: LoadingViewContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectClaimsListLocalDraftsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Reloads each time a bottom-tab navigation transaction commits.
     */
    override fun onTransactionCommitted() {
        onRefresh()
    }

    private fun setupViews() {
        loadingView = LoadingViewContainer(view)
        // The message container's action button, shown with errors, reruns the same load as
        // pull-to-refresh.
        loadingView.setActionListener { onRefresh() }

        val hidingScrollListener = object : AbsListViewScrollDetector() {
            override fun onScrollUp(maxScrollOffset: Int) {
                binding.fab.show()
            }

            override fun onScrollDown(maxScrollOffset: Int) {
                binding.fab.hide()
            }
        }
        // The detector reads scroll from the inner list. Scrolling up shows the add button and
        // scrolling down hides it.
        hidingScrollListener.setListView(binding.listView.wrappedList)
        binding.listView.setOnScrollListener(hidingScrollListener)

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        binding.fab.setOnClickListener { bottomTabsNavigation.pushFragment(SelectInvoiceFragment()) }
    }

    override fun onRefresh() {
        requestDrafts()
    }

    private fun requestDrafts() {
        // The load is started through the presenter's showLoading, and results come back in
        // showContent or showError.
        presenter!!.showLoading()
    }

    override fun showLoading() {
        binding.swipeRefresh.setRefreshing(true)
    }

    override fun showContent(claims: List<DClaim>) {
        // On an empty result, the list is hidden and a message with no action is shown.
        if (claims.isEmpty()) {
            binding.listView.visibility = View.GONE
            loadingView.showMessageResNoAction(R.string.D1)
        } else {
            // The list is made visible again because an earlier empty result or error may have
            // hidden it.
            binding.listView.visibility = View.VISIBLE
            // A new adapter is built on each delivery, using the secondary text color and the
            // error color.
            val adapter = ClaimsAdapter(
                this,
                ContextCompat.getColor(requireContext(), R.color.text_black_secondary_light),
                ContextCompat.getColor(requireContext(), R.color.status_error)
            )
            adapter.setClaims(claims)
            binding.listView.adapter = adapter
            loadingView.hide()
        }
        // The spinner stops on both the empty and non-empty branches.
        binding.swipeRefresh.setRefreshing(false)
    }

    override fun showError(showMessage: Boolean) {
        binding.swipeRefresh.setRefreshing(false)
        // Hiding the list leaves only the error view with its retry action.
        binding.listView.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun onClaimClick(claim: DClaim) {
        // Unlike the sent list, drafts are never routed by count to the processed details screen.
        bottomTabsNavigation.pushFragment(ClaimDetailsFragment.newInstance(claim.count, claim.firstId, claim.secondId))
    }
}
