/*
 * Lets the user pick a customer for a plantation passed in through newInstance, then opens that
 * plantation's documents for the chosen customer. The presenter drives the screen through
 * showLoading, showContent and showError. showContent builds an OrdersDocumentsUserAdapter and
 * reapplies the current search text. Typing in the search field filters the list on every change.
 * Tapping a row, or the top layout for no customer, goes through onUserSelected. The list's scroll
 * state is captured in onStop, kept across recreation by Icepick, and restored when the view is
 * set up and on each start.
 */
package com.talnetro.android_app.presentation.view.orders.documents.plantations

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentOrdersDocumentsCustomer1Binding
import com.talnetro.android_app.di.components.OrdersDocumentsUsersPickerComponent
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.orders.documents.OrdersDocumentsUsersPickerPresenter
import com.talnetro.android_app.presentation.view.orders.documents.OrdersDocumentsUserAdapter
import com.talnetro.android_app.presentation.view.utils.EditTextListener
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import icepick.Icepick
import icepick.State
import java.util.Locale

class OrdersDocumentsCustomersPickerFragment : MvpBaseFragment<OrdersDocumentsUsersPickerComponent, OrdersDocumentsUsersPickerPresenter>(R.layout.fragment_orders_documents_customer_1), MvpViewLUE<List<TUser>, Boolean>, OrdersDocumentsUserAdapter.Listener {

    companion object {

        fun newInstance(plantation: TUser) = OrdersDocumentsCustomersPickerFragment().apply {
            arguments = Bundle().apply {
                // onCreate reads the plantation back from this same key.
                putParcelable("ex_plantation_arg_fr", plantation)
            }
        }
    }

    private val binding by viewBinding(FragmentOrdersDocumentsCustomer1Binding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private var plantation: TUser? = null
    private var adapter: OrdersDocumentsUserAdapter? = null

    @JvmField
    @State
    var lastListState: Parcelable? = null

    /**
     * The module gets the mode value 2 and the plantation this fragment holds, which is null until
     * onCreate reads it from the arguments.
     */
    override fun createComponent(): OrdersDocumentsUsersPickerComponent = TalneTroApplication
        .getAppComponent()
        .createOrdersDocumentsUsersPickerComponent(OrdersDocumentsUsersPickerModule(2, plantation))

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading view's action asks the presenter to show loading again.
        loadingView = createLoadingView { presenter.showLoading() }
        binding.imageLeft.setOnClickListener { bottomTabsNavigation.clearBackStack() }
        // The title is the customers string followed by the upper-cased plantation name, or by
        // nothing when there is no plantation.
        binding.textView3.text = "${resources.getString(R.string.orders_documents_customers_title)} ${plantation?.name?.uppercase(Locale.getDefault()).orEmpty()}"
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                adapter?.filter(s?.toString().orEmpty())
            }
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(requireActivity())
                binding.etSearch.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // This listener also passes the text to filter, and an empty string shows every user
        // again.
        binding.etSearch.setupClearButton(
            object : EditTextListener {
                override fun afterTextChanged(s: Editable?) {
                    adapter?.filter(s?.toString().orEmpty())
                }
            },
            R.drawable.ic_delete
        )
        // Making the root view focusable and focused keeps focus off the search field when the
        // screen opens.
        view?.run {
            isFocusableInTouchMode = true
            requestFocus()
        }
        binding.topLayout.setOnClickListener {
            // The top layout stands for picking no customer, so null is passed on.
            onUserSelected(null)
        }
        lastListState?.let { binding.listView.onRestoreInstanceState(it) }
    }

    override fun onUserSelected(user: TUser?) {
        ViewUtils.hideKeyboard(requireActivity())
        binding.etSearch.clearFocus()
        // Looks for a documents screen already on this tab's fragment stack.
        val documents = bottomTabsNavigation?.fragmentStack
            ?.filterIsInstance<OrdersDocumentsPlantationsView>()
            ?.firstOrNull()
        // With no such screen, a new documents fragment is pushed with the plantation and the
        // chosen user. Otherwise the back stack is cleared and the existing screen is told to open
        // the document for that user with the value 2.
        if (documents == null) {
            bottomTabsNavigation?.pushFragment(
                OrdersDocumentsPlantationsFragment.newInstance(
                    plantation,
                    user
                )
            )
        } else {
            bottomTabsNavigation?.clearBackStack()
            documents.openPlantationDocument(user, 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        plantation = arguments?.getParcelable("ex_plantation_arg_fr")
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectOrdersDocumentsCustomersPickerFragment(this)
    }

    override fun showError(data: Boolean?) {
        // The data flag is ignored. The bottom layout is hidden while the loading view shows its
        // default state with an action.
        binding.bottomLayout.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun showLoading() {
        binding.bottomLayout.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showContent(content: List<TUser>) {
        // Each load replaces the adapter. The list arrives already sorted by lower-cased name, so
        // both the initial rows and later filter results keep that order.
        adapter = OrdersDocumentsUserAdapter(
            content.sortedBy { it.name.lowercase(Locale.getDefault()) },
            listener = this
        )
        binding.listView.adapter = adapter
        // Reapplying the typed text keeps a search in force over new data. For example, with "iv"
        // typed before the load finished, only names containing "iv" appear.
        adapter?.filter(binding.etSearch.text.toString())
        // With no users the search field and its label are hidden, but the bottom layout is still
        // shown.
        if (content.isEmpty()) {
            binding.etSearch.visibility = View.GONE
            binding.textView2.visibility = View.GONE
        } else {
            binding.etSearch.visibility = View.VISIBLE
            binding.textView2.visibility = View.VISIBLE
        }
        binding.bottomLayout.visibility = View.VISIBLE
        loadingView.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        // Restores the state captured in the last onStop or brought back by Icepick in onCreate.
        lastListState?.let { binding.listView.onRestoreInstanceState(it) }
    }

    override fun onStop() {
        super.onStop()
        // This state is what Icepick writes out in onSaveInstanceState.
        lastListState = binding.listView.onSaveInstanceState()
    }

}
