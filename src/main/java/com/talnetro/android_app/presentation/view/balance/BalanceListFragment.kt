/*
 * Shows the customer balance list and its total, with a search box that narrows the rows by name.
 * Tapping a row opens that customer's records. The presenter drives the screen through
 * showLoading, showContent and showError, which switch between the content layout and a loading
 * container. Injection runs in onCreate and views are set up in onActivityCreated. The adapter
 * exists only after the first showContent, so the search handlers check that it is initialised
 * before filtering.
 */
package com.talnetro.android_app.presentation.view.balance

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.balance.TCustomerBundle
import com.talnetro.android_app.databinding.FragmentBalanceListBinding
import com.talnetro.android_app.di.components.BalanceListComponent
import com.talnetro.android_app.di.modules.BalanceListModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.balance.DCustomerBundle
import com.talnetro.android_app.presentation.presenter.balance.BalanceListPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import java.math.BigDecimal
import java.text.DecimalFormat

class BalanceListFragment :
    MvpBaseFragment<BalanceListComponent, BalanceListPresenter>(R.layout.fragment_balance_list),
    MvpViewLUE<DCustomerBundle, Void?>, BalanceListAdapter.Listener {

    /**
     * Each showContent call builds a new adapter, replacing the previous list.
     */
    private lateinit var adapter: BalanceListAdapter

    private val binding: FragmentBalanceListBinding by viewBinding(FragmentBalanceListBinding::bind)
    private lateinit var loadingView: LoadingViewContainer

    private fun setupViews() {
        // The container's action calls showLoading on the presenter when one is attached.
        loadingView = createLoadingView {
            presenter?.showLoading()
        }

        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
            }

            editText.apply {
                // Only the keyboard's search action is handled here. Returning false leaves every
                // other action to the default handling.
                setOnEditorActionListener { _, actionCode, _ ->
                    if (actionCode == EditorInfo.IME_ACTION_SEARCH) {
                        clearFocus()
                        applySearchFilter()
                        true
                    } else {
                        false
                    }
                }

                setupClearButton(icon = R.drawable.ic_clear)

                // Filtering on each edit narrows the list as the user types, not only when search
                // is pressed.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        if (this@BalanceListFragment::adapter.isInitialized) {
                            adapter.filterByCustomerName(s?.toString() ?: "")
                        }
                    }
                })
            }

            imageOne.setOnClickListener {
                // When bottomTabsNavigation is null, this tap does nothing.
                bottomTabsNavigation?.clearBackStack()
            }
        }
    }

    private fun applySearchFilter() {
        with(binding) {
            ViewUtils.hideKeyboard(requireContext())
            // The search action may fire before the content has been loaded.
            if (this@BalanceListFragment::adapter.isInitialized) {
                adapter.filterByCustomerName(editText.text.toString())
            }
        }
    }

    override fun createComponent(): BalanceListComponent {
        return TalneTroApplication.getAppComponent().createBalanceListComponent(BalanceListModule())
    }

    override fun showError(e: Void?) {
        // The content is hidden and the default state with its retry action is shown. The error
        // value itself is not read.
        binding.layoutOne.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // View setup waits until here because it needs the view binding and the activity.
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before view setup in onActivityCreated.
        component.injectBalanceListFragment(this)
    }

    override fun showLoading() {
        binding.layoutOne.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun onCustomerSelected(bundle: TCustomerBundle) {
        ViewUtils.hideKeyboard(requireContext())
        bottomTabsNavigation?.pushFragment(RecordsFragment.newInstance(bundle.customer.id, bundle.customer.name))
    }

    override fun showContent(content: DCustomerBundle) {
        binding.apply {
            context?.also { ctx ->
                val sortedBundles = content.bundles.sortedBy { it.balance.usd }
                adapter = BalanceListAdapter(sortedBundles, this@BalanceListFragment, ctx)
                recyclerView.adapter = adapter
                // Any text already in the search box is applied again, so reloading keeps the
                // current filter.
                adapter.filterByCustomerName(editText.text.toString())
                val totalString = "${DecimalFormat().format(content.total)} $"
                val color =
                    ContextCompat.getColor(ctx, if (content.total >= BigDecimal.ZERO) R.color.balance_positive else R.color.balance_negative)
                textOne.text = totalString
                textOne.setTextColor(color)
            }

            // These lines run even when context is null; in that case the layout is shown without
            // a new adapter.
            layoutOne.visibility = View.VISIBLE
            loadingView.hide()
        }
    }
}
