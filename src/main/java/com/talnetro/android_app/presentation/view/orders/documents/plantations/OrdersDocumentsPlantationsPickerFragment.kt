/*
 * Shows a searchable list of users and, when one is picked, either pushes a customers picker or
 * hands the choice to an already open plantations documents screen. The view callbacks
 * showLoading, showError and showContent swap between the loading container and the list;
 * showContent rebuilds the adapter each time. The optional user passed through the arguments is
 * read in onCreate, then used to build the DI module. The list scroll position is saved in onStop,
 * restored in onStart and onActivityCreated, and kept across recreation through Icepick.
 */
package com.talnetro.android_app.presentation.view.orders.documents.plantations

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentOrdersDocumentsPlantations1Binding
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

class OrdersDocumentsPlantationsPickerFragment : MvpBaseFragment<OrdersDocumentsUsersPickerComponent, OrdersDocumentsUsersPickerPresenter>(R.layout.fragment_orders_documents_plantations_1), MvpViewLUE<List<TUser>, Boolean>, OrdersDocumentsUserAdapter.Listener {

    private val binding by viewBinding(FragmentOrdersDocumentsPlantations1Binding::bind)

    private lateinit var loadingView: LoadingViewContainer

    /**
     * Icepick reads and writes fields directly, so the Kotlin property must be exposed as a plain
     * field.
     */
    @JvmField
    @State
    var lastListState: Parcelable? = null

    private var adapter: OrdersDocumentsUserAdapter? = null
    /**
     * Null when newInstance received no user, because the key is then absent from the arguments.
     */
    private var user: TUser? = null

    /**
     * onCreate assigns user before it first touches component, so a component built on that access
     * gets the argument value, passed along with the constant 3.
     */
    override fun createComponent(): OrdersDocumentsUsersPickerComponent {
        return TalneTroApplication.getAppComponent()
            .createOrdersDocumentsUsersPickerComponent(OrdersDocumentsUsersPickerModule(3, user))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadingView = createLoadingView { onRetryClick(it) }

        binding.apply {
            imageIcon.setOnClickListener { onBackClick(it) }
            // Each text change refilters the current adapter; before showContent runs the adapter
            // is null and nothing happens.
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    adapter?.filter(s?.toString() ?: "")
                }
            })
            etSearch.setOnEditorActionListener { searchField, actionId, event ->
                onEditorAction(
                    searchField,
                    actionId,
                    event
                )
            }
            // The clear button takes its own listener, which applies the same filter, with null
            // text treated as an empty query.
            etSearch.setupClearButton(object : EditTextListener {
                override fun afterTextChanged(s: Editable?) {
                    adapter?.filter(s?.toString() ?: "")
                }
            }, R.drawable.ic_cancel)
        }

        // Puts focus on the root view so the search field does not hold it when the screen opens.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()

        // Restores the scroll position saved by Icepick or by onStop.
        lastListState?.let { binding.listView.onRestoreInstanceState(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = arguments?.getParcelable("ex_user_frg")
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectOrdersDocumentsPlantationsPickerFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        lastListState?.let {
            binding.listView.onRestoreInstanceState(lastListState)
        }
    }

    override fun onStop() {
        super.onStop()
        // Captured here so that onStart can put the list back where it was when the fragment
        // returns to the screen.
        lastListState = binding.listView.onSaveInstanceState()
    }

    private fun onRetryClick(view: View) {
        // Retry only asks the presenter to enter its loading path again.
        presenter.showLoading()
    }

    private fun onBackClick(view: View) {
        // Back clears the whole tab back stack rather than popping one entry.
        bottomTabsNavigation.clearBackStack()
    }

    private fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed; any other action returns false so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.apply {
                ViewUtils.hideKeyboard(activity)
                etSearch.clearFocus()
            }
            return true
        }
        return false
    }

    override fun showLoading() {
        binding.contentLayout.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showError(error: Boolean?) {
        binding.contentLayout.visibility = View.GONE
        // The error value is not inspected; every failure shows the same default message with the
        // retry action.
        loadingView.showDefaultWithAction()
    }

    override fun showContent(content: List<TUser>) {
        binding.run {
            // Sorting lowercases names, so "bob" comes before "Carl", whereas a plain string sort
            // would put "Carl" first.
            val list = content.sortedBy { it.name.lowercase() }
            adapter = OrdersDocumentsUserAdapter(list, listener = this@OrdersDocumentsPlantationsPickerFragment)
            listView.adapter = adapter
            // Reapplies whatever is already typed, so a query entered while loading still applies
            // to the new list.
            adapter?.filter(etSearch.text.toString())
            contentLayout.visibility = View.VISIBLE
        }
        loadingView.hide()
    }

    override fun onUserSelected(user: TUser?) {
        binding.apply {
            ViewUtils.hideKeyboard(activity)
            etSearch.clearFocus()

            // Reuse an already opened documents screen if the stack has one
            val navigation = bottomTabsNavigation
            // Finds the first OrdersDocumentsPlantationsView in the tab's fragment stack, or null
            // when there is none or the navigation is absent.
            val ordersDocumentsPlantationsView =
                navigation?.fragmentStack?.firstOrNull { it is OrdersDocumentsPlantationsView } as OrdersDocumentsPlantationsView?
            if (ordersDocumentsPlantationsView == null) {
                // With no documents screen open, a customers picker is pushed; this path requires
                // a non-null user.
                bottomTabsNavigation?.pushFragment(OrdersDocumentsCustomersPickerFragment.newInstance(user!!))
            } else {
                // An existing documents screen is reached by clearing the stack above it, and then
                // the selection is delivered to it with the mode value 3.
                bottomTabsNavigation?.clearBackStack()
                ordersDocumentsPlantationsView.openPlantationDocument(
                    user,
                    3
                )
            }
        }
    }

    companion object {
        fun newInstance(user: TUser?): OrdersDocumentsPlantationsPickerFragment {
            val fragment = OrdersDocumentsPlantationsPickerFragment()
            val args = Bundle().apply {
                // The key is written only for a non-null user, so onCreate then reads null.
                user?.let {
                    putParcelable("ex_user_frg", it)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
