/*
 * Shows the current user's orders in a list that can be narrowed by user and by a filter dialog,
 * and starts order creation from a floating button. The presenter drives the screen through
 * showLoading, showContent and showError. showContent rebuilds the adapter, stores the orders and
 * the user options, fills the user spinner and then calls refreshOrderList to apply the active
 * filter. The selected user, the filter values and the pick-flow flag are saved and restored with
 * Icepick, so they survive recreation. While the pick flow is on, tapping an order opens
 * CreateOrderDialog instead of pushing the details screen.
 */
package com.talnetro.android_app.presentation.view.orders

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentOrdersList1Binding
import com.talnetro.android_app.di.components.OrderListComponent
import com.talnetro.android_app.di.modules.OrderListModule
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.model.orders.DOrdersBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.orders.OrderListPresenter
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialog
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderChooserDialog
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialog
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogView
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class OrderListFragment : MvpBaseFragment<OrderListComponent, OrderListPresenter>(R.layout.fragment_orders_list_1), OrderListView, OrderListFilterDialog.Callback, OrderListAdapter.Listener, YesNoDialog.YesNoDialogListener, CreateOrderDialogView.Callback, CreateOrderChooserDialog.Result {

    /**
     * The binding is only valid while the view exists, so it is used only from onActivityCreated
     * onward and in the presenter callbacks.
     */
    private val binding: FragmentOrdersList1Binding by viewBinding(FragmentOrdersList1Binding::bind)

    @JvmField
    @Inject
    var currentUser: CurrentUser? = null

    private lateinit var loadingView: LoadingViewContainer
    private lateinit var adapter: OrderListAdapter

    /**
     * orders is set only in showContent, so the click handlers check isInitialized before reading
     * it.
     */
    private lateinit var orders: List<DOrder>
    /**
     * users holds the spinner options, including the -1000 placeholder whenever updateUserOptions
     * adds it.
     */
    private var users: List<TUser> = emptyList()

    @JvmField
    @State
    var isOrderPickFlow = false

    @JvmField
    @State
    var selectedUser: TUser? = null

    @JvmField
    @State
    var selectedValues: OrderListFilterDialog.SelectedValues? = null

    /**
     * The component built here is injected in onCreate, which fills currentUser.
     */
    override fun createComponent(): OrderListComponent {
        return TalneTroApplication.getAppComponent().createOrderListComponent(OrderListModule())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The callback given to the loading view asks the presenter to load again, so the error
        // state can retry.
        loadingView = createLoadingView { presenter.showLoading() }

        binding.firstImage.setOnClickListener { _: View? ->
            bottomTabsNavigation?.clearBackStack()
        }

        binding.thirdImage.setOnClickListener{
            // The filter dialog can only open once a load has delivered orders.
            if (::orders.isInitialized) {
                OrderListFilterDialog.newInstance(orders, users, selectedValues)
                    .show(childFragmentManager, null)
            }
        }

        // With an ex-token only exUserLocale is used, even when it is null. Otherwise userLocale
        // is used, falling back to the locale for id 2.
        val loc: String? = if (currentUser?.hasExToken() == true) {
            currentUser?.exUserLocale
        }else{
            currentUser?.userLocale ?: TLanguages.getLocaleForLangId(2)
        }

        val curLang = TLanguages.getLangIdForCurLocale(loc)

        // Language ids with no branch of their own, including a null-derived id, get the default
        // flag.
        val image = when (curLang) {
            1 -> R.drawable.flag_hol
            3 -> R.drawable.flag_en
            4 -> R.drawable.flag_esp
            else -> R.drawable.flag_ru
        }

        binding.fifthImage.setImageResource(image)

        binding.fifthImage.setOnClickListener{ bottomTabsNavigation?.openTab(0, R.id.profile) }

        binding.fab.setOnClickListener {
            // -1000 is the placeholder entry that stands for the current user
            val selectedUserId: Int? = when (selectedUser?.id) {
                -1000 -> currentUser?.currentUserId
                else -> selectedUser?.id
            }
            // A null id means no user is selected yet, which is the case before the first
            // showContent.
            if (selectedUserId != null) {
                if (::orders.isInitialized) {
                    // With no orders there is nothing to pick from, so the empty-order dialog
                    // opens directly. Otherwise the chooser's answer arrives in onChoice.
                    if (orders.isEmpty()) {
                        showCreateEmptyOrderDialog(selectedUserId)
                    } else {
                        val dialog = CreateOrderChooserDialog()
                        dialog.show(childFragmentManager, null)
                    }
                } else {
                    Toast.makeText(activity, "Orders is not initialized", Toast.LENGTH_SHORT)
                            .show()
                }
            } else {
                Toast.makeText(activity, "SelectedUser is null", Toast.LENGTH_SHORT)
                        .show()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Leaves the pick flow by reversing what onChoice(false) set up.
        binding.secondImage.setOnClickListener{
            isOrderPickFlow = false
            binding.contentLayout.visibility = View.GONE
            binding.fab.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restoring before injection means the @State fields hold their saved values by the time
        // onActivityCreated reads them.
        Icepick.restoreInstanceState(this, savedInstanceState)

        component.injectOrderListFragment(this)
    }

    /**
     * The filter's user replaces the spinner choice, and the reload makes the presenter deliver
     * fresh content through showContent.
     */
    override fun onFilterSelected(selectedValues: OrderListFilterDialog.SelectedValues?) {
        this.selectedValues = selectedValues
        selectedUser = selectedValues?.user
        binding.thirdImage.setImageResource(
            if (selectedValues != null && !selectedValues.isEmpty) {
                R.drawable.ic_filter_on
            } else {
                R.drawable.ic_filter_off
            }
        )

        presenter.showLoading()
    }

    /**
     * true means create an empty order for the resolved user. false turns on pick flow, in which
     * tapping an existing order opens CreateOrderDialog with that order.
     */
    override fun onChoice(idx: Boolean) {
        if (idx){
            isOrderPickFlow = false
            binding.fab.show()
            binding.contentLayout.visibility = View.GONE

            val selectedUserId: Int? = when (selectedUser?.id) {
                -1000 -> currentUser?.currentUserId
                else -> selectedUser?.id
            }

            if (selectedUserId != null) {
                showCreateEmptyOrderDialog(selectedUserId)
            } else {
                Toast.makeText(activity, "SelectedUser is null", Toast.LENGTH_SHORT)
                        .show()
            }
        }else{
            isOrderPickFlow = true
            binding.contentLayout.visibility = View.VISIBLE
            binding.fab.hide()
        }
    }

    /**
     * Builds the spinner options from the presenter's user list. The -1000 placeholder goes first
     * only when there is more than one user and no equal entry is already present. For example, 2
     * users become 3 entries, while 1 user stays 1 entry even though selectedUser may still be the
     * placeholder.
     */
    private fun updateUserOptions(extraUsers: List<TUser>?) {
        val firstItem = TUser(-1000, getString(R.string.all))

        val newUsers: MutableList<TUser> = extraUsers?.toMutableList() ?: mutableListOf()

        // This default is set only when nothing was restored or chosen, so a saved selection is
        // kept.
        if (selectedUser == null) {
            selectedUser = firstItem
        }

        if (!newUsers.contains(firstItem) && newUsers.size > 1) {
            newUsers.add(0, firstItem)
        }
        users = newUsers
    }

    /**
     * The TUser carries only the contractor id and a fixed literal name.
     */
    private fun showCreateEmptyOrderDialog(contractorId: Int) {
        CreateEmptyOrderDialog.newInstance(TUser(contractorId, "name")).show(childFragmentManager, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * A null pair, or a null bundle or orders inside it, gives an empty list.
     */
    override fun showContent(pair: Pair<DOrdersBundle, List<TUser>>?) {
        if (activity != null){
            adapter = OrderListAdapter(pair?.first?.orders?.toList() ?: emptyList(), this, requireContext())
        }

        binding.recyclerView.adapter = adapter

        orders = pair?.first?.orders?.toList() ?: emptyList()
        updateUserOptions(pair?.second)

        // The spinner refreshes only when a different user is picked, so re-selecting the same
        // entry does no work.
        binding.secondSpinner.fillSpinnerWithoutGapOptional(
            activity,
            null,
            R.layout.spinner_opened_item,
            R.layout.spinner_item,
            users,
            { user -> user.name.trim { it <= ' ' } },
            selectedUser,
            { user ->
                if (user != selectedUser) {
                    selectedUser = user
                    refreshOrderList()
                }
            }
        )
        loadingView.hide()
        binding.secondSpinner.visibility = View.VISIBLE
        binding.sixthImage.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.firstText.visibility = View.GONE

        // This restores the pick-flow layout after a reload or state restore, since showLoading
        // hides the FAB.
        if (isOrderPickFlow){
            binding.contentLayout.visibility = View.VISIBLE
            binding.fab.hide()
        }else{
            binding.contentLayout.visibility = View.GONE
            binding.fab.show()
        }

        // The adapter starts with every order, so the user and state filters must be applied on
        // every new content.
        refreshOrderList()
    }

    /**
     * Filters by the selected user and the filter state, then sorts and updates the empty-text
     * message. The no_orders check comes first: 0 orders shows no_orders. With 5 orders and 0
     * matches, nothing_found is shown instead.
     */
    private fun refreshOrderList() {
        if (selectedUser != null) {
            adapter.applyFilter(selectedUser, selectedValues?.state, null)
        } else {
            adapter.applyFilter(null, selectedValues?.state, null)
        }
        adapter.sortOrders()

        val adapterIsEmpty = adapter.itemCount <= 0
        when {
            orders.isEmpty() -> {
                binding.firstText.visibility = View.VISIBLE
                binding.firstText.setText(R.string.no_orders)
            }
            adapterIsEmpty -> {
                binding.firstText.visibility = View.VISIBLE
                binding.firstText.setText(R.string.nothing_found)
            }
            else -> {
                binding.firstText.visibility = View.GONE
            }
        }
    }


    override fun onNoClicked() {}

    /**
     * This hides the same views as showLoading, then shows the loading view's state with an
     * action. fullScreen is ignored.
     */
    override fun showError(fullScreen: Boolean?) {
        binding.secondSpinner.visibility = View.GONE
        binding.sixthImage.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.firstText.visibility = View.GONE
        binding.fab.hide()

        loadingView.showDefaultWithAction()
    }

    override fun showLoading() {
        binding.secondSpinner.visibility = View.GONE
        binding.sixthImage.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.firstText.visibility = View.GONE
        binding.fab.hide()

        loadingView.showLoadingMessage()
    }

    /**
     * In the details case the new screen is pushed onto the bottom-tab back stack.
     */
    override fun onOrderClick(order: DOrder) {
        if (isOrderPickFlow) {
            CreateOrderDialog.newInstance(order, true)
                .show(childFragmentManager, null)
        } else {
            bottomTabsNavigation?.pushFragment(OrderDetailsFragment.newInstance(order))
        }
    }

    /**
     * The date range comes from the last applied filter. Both values are null when no filter is
     * set.
     */
    override fun getDateRange(): Pair<Long?, Long?> {
        return Pair(selectedValues?.dateFrom, selectedValues?.dateTo)
    }

    override fun refresh() {
        presenter?.showLoading()
    }

    /**
     * Every resume triggers a full reload, including a return from the details screen.
     */
    override fun onResume() {
        super.onResume()

        presenter.showLoading()
    }

    /**
     * Confirming the yes/no dialog pops this fragment off the tab stack.
     */
    override fun onYesClicked() {
        bottomTabsNavigation?.popFragment()
    }

    /**
     * Pick flow is cleared before onOrderClick, so the new order opens in the details screen
     * rather than another create dialog.
     */
    override fun onOrderCreated(result: DOrder) {
        isOrderPickFlow = false
        binding.fab.show()
        binding.contentLayout.visibility = View.GONE

        onOrderClick(result)
    }
}
