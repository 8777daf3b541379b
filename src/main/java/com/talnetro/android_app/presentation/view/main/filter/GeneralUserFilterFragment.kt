package com.talnetro.android_app.presentation.view.main.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.model.general.TUserRole
import com.talnetro.android_app.databinding.FragmentGeneralUserFilterBinding
import com.talnetro.android_app.di.components.GeneralUserFilterComponent
import com.talnetro.android_app.di.modules.GeneralUserFilterModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.profile.ProfileAdminItem
import com.talnetro.android_app.presentation.presenter.main.GeneralUserFilterPresenter
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterListener.ParentListener
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import java.util.Locale

class GeneralUserFilterFragment : MvpBaseFragment<GeneralUserFilterComponent, GeneralUserFilterPresenter>(R.layout.fragment_general_user_filter), GeneralUserFilterView, GeneralUserFilterAdapter.Listener {

    @JvmField
    @State
    var isBackClicked: Boolean = false

    private val binding by viewBinding(FragmentGeneralUserFilterBinding::bind)

    private var adapter: GeneralUserFilterAdapter? = null

    private lateinit var loadingView: LoadingViewContainer
    private var roles: List<TUserRole> = emptyList()

    private var selectedRole: TUserRole? = null

////////////////////////////////////////////// LIFECYCLE //////////////////////////////////////////////

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        component.injectGeneralUserFilterFragment(this)
        Icepick.restoreInstanceState(this, saved)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

////////////////////////////////////////////// VIEW SETUP //////////////////////////////////////////////

    override fun createComponent(): GeneralUserFilterComponent =
            TalneTroApplication.getAppComponent().createGeneralUserFilterComponent(GeneralUserFilterModule())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            loadingView = LoadingViewContainer(this@GeneralUserFilterFragment.view)

            loadingView.setActionListener(View.OnClickListener { v -> onRetryClick(v) })
            imageView.setOnClickListener { v -> onConfirmClick(this, v) }

            // The parent's state pair holds the role list first and the selected role second.
            // Without a parent, the spinner gets an empty list and no selection.
            roles = findParentListener()?.getUserFilterState()?.first ?: emptyList()
            selectedRole = findParentListener()?.getUserFilterState()?.second

            // Labels are built from the role name with the first letter capitalised, so a name
            // like ROLE shows as Role.
            spinner.fillSpinnerWithoutGapOptional(
                    context = context,
                    viewResource = R.layout.view_spinner_item_dark_18sp,
                    dropDownResource = R.layout.view_spinner_item_dark_16sp,
                    items = roles,
                    stringFromItem = { role -> role.roleLabel() },
                    selectedItem = selectedRole,
                    onItemSelected = { role -> onRoleSelected(role) }
            )

            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 0 takes both columns as a full-width row, and every other item takes
                // one of the two. Until an adapter exists, every position gets span 1.
                override fun getSpanSize(position: Int): Int = if (adapter?.getItemViewType(position) == 0) 2 else 1
            }

            recyclerView.layoutManager = layoutManager
            recyclerView.isNestedScrollingEnabled = false

            searchInput.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchEditorAction(searchInput, v, actionId, event)
                } else false
            }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // This filters on every keystroke. Before users arrive the adapter is null and
                    // nothing happens.
                    getAdapter()?.filter(s?.toString() ?: "")
                }
            })
            this@GeneralUserFilterFragment.view?.setOnKeyListener { v, keyCode, event -> onBackKey(this, v, keyCode, event) }
        }
    }

    private fun onRoleSelected(role: TUserRole) {
        // Choosing the role that is already selected does not reload the list.
        if (role != selectedRole) {
            // The role is stored before showLoading so that getSelectedRole already returns the
            // new role.
            selectedRole = role
            presenter?.showLoading()
        }
    }

    private fun onConfirmClick(fragmentBinding: FragmentGeneralUserFilterBinding, v: View) {
        //костыль для того, чтобы не возвращаться обратно на предыдущий экран при многократном клике по кнопке
        if (isBackClicked) return
        // The flag is an Icepick @State field, so the guard also holds after the fragment is
        // recreated.
        isBackClicked = true

        fragmentBinding.searchInput.clearFocus()
        ViewUtils.hideKeyboard(activity)
        activity?.supportFragmentManager?.popBackStack()
        // A null user means the filter is by role only. onUserSelected passes the tapped user
        // instead.
        findParentListener()?.onUserFilterChanged(Pair(selectedRole, null))
    }

    private fun onBackKey(fragmentBinding: FragmentGeneralUserFilterBinding, v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Both the down and the up event of a single back press get here, so confirm runs twice.
        // The isBackClicked guard turns the second call into a no-op. Returning true keeps the
        // activity from popping a second time.
        if ((event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back behaves like the confirm button. It applies the chosen role with no user
            // instead of discarding it.
            fragmentBinding.imageView.callOnClick()
            return true
        }
        return false
    }

    private fun onSearchEditorAction(searchInput: EditText, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        adapter?.filter(searchInput.text.toString())
        ViewUtils.hideKeyboard(activity)
        searchInput.clearFocus()
        return true
    }

    private fun onRetryClick(v: View) {
        presenter.showLoading()
    }

    ///////////////////////////////////////////// VIEW ///////////////////////////////////////////////

    override fun showLoading() {
        with(binding) {
            recyclerView.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    @SuppressLint("DefaultLocale")
    override fun showUsers(items: List<ProfileAdminItem>?) {
        with(binding) {
            if (items != null) {
                adapter = GeneralUserFilterAdapter(items, this@GeneralUserFilterFragment)
                recyclerView.adapter = adapter
                // Any text typed while loading is applied to the new adapter, so the list matches
                // the search field.
                adapter?.filter(searchInput.text.toString())

                recyclerView.visibility = View.VISIBLE
                loadingView.hide()
            } else {
                // A null list is treated as a failure and shows the retry view.
                showError(true)
            }
        }
    }

    override fun showError(show: Boolean?) {
        with(binding) {
            recyclerView.visibility = View.GONE
            loadingView.showDefaultWithAction()
        }
    }

    ////////////////////////////////////////// ADAPTER LISTENER //////////////////////////////////////

    override fun onUserSelected(item: TUser) {
        binding.searchInput.clearFocus()
        ViewUtils.hideKeyboard(activity)
        activity?.supportFragmentManager?.popBackStack()
        findParentListener()?.onUserFilterChanged(Pair(selectedRole, item))
    }

    /**
     * This uses the first fragment in the activity that implements ParentListener. If there is
     * none, or the fragment is detached, the filter callbacks are skipped.
     */
    private fun findParentListener(): ParentListener? =
            activity?.supportFragmentManager?.fragments
                    ?.find { f -> f is ParentListener }
                    ?.let { f -> f as ParentListener }

    ////////////////////////////////////////// HELPERS //////////////////////////////////////////////

    private fun TUserRole.roleLabel() =
            name
                    .lowercase(Locale.getDefault())
                    .replaceFirstChar { char -> char.uppercase() }

    private fun getAdapter() = adapter

    override fun getSelectedRole(): TUserRole? = selectedRole

}
