/*
 * Lets a signed-in user choose a role and then a user within it, and then asks the view model to
 * log in as that user or to return to the admin session. Roles come from the repository through an
 * Rx call and fill the spinner. The pushed filter fragment reads and changes the selection through
 * the ParentListener methods. The selection lives in sUserRole and sUser, which Icepick saves and
 * restores. Two state flows, collected only while the view is started, drive a shared loading
 * dialog and open BottomTabsActivity on success. The radio buttons store a server type and rebuild
 * the application's DI component.
 */
package com.talnetro.android_app.presentation.view.login

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorSubtype
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.model.general.TUserRole
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.databinding.FragmentLogInAsUserBinding
import com.talnetro.android_app.di.components.ApplicationComponent
import com.talnetro.android_app.di.ui.Injectable
import com.talnetro.android_app.di.ui.viewModels
import com.talnetro.android_app.presentation.view.BaseFragment
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterFragment
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterListener
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterView
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements ParentListener so the filter fragment can read the loaded roles and the current role,
 * and push role and user picks back here.
 */
class LogInAsUserFragment : BaseFragment(R.layout.fragment_log_in_as_user), GeneralUserFilterListener.ParentListener,
    Injectable<ApplicationComponent> {

    /**
     * The injected fields are nullable, so every use goes through a safe call or a null check;
     * loadUserRoles shows the error dialog instead of loading when the repository or schedulers
     * are null.
     */
    @Inject
    @JvmField
    var currentUser: CurrentUser? = null

    @Inject
    @JvmField
    var authorizeRemoteRepository: AuthorizeRemoteRepository? = null

    @Inject
    @JvmField
    var rxSchedulers: RxSchedulers? = null

    @Inject
    @JvmField
    var versionSettings: VersionSettings? = null

    @Inject
    @JvmField
    var talneTroApplication: TalneTroApplication? = null

    /**
     * Created in setupUi, so showLoading and setupRolesSpinner may only run after setupUi has run.
     */
    private lateinit var loadingView: LoadingViewContainer

    /**
     * The chosen user; it is cleared to null on every role change, so a user never survives a
     * switch to a different role.
     */
    @State
    @JvmField
    var sUser: TUser? = null

    /**
     * The chosen role; setupUi may build it from the ex user's role id, and otherwise
     * setupRolesSpinner defaults it to the first role.
     */
    @State
    @JvmField
    var sUserRole: TUserRole? = null
    /**
     * Disposed in onDestroyView so a late roles result does not reach a binding whose view is
     * gone.
     */
    private var rolesDisposable: Disposable? = null

    /**
     * Roles sorted by ascending id; null means they have not been loaded, which is the only case
     * where setupUi starts a load.
     */
    @State
    @JvmField
    var userRoles: ArrayList<TUserRole>? = null
    private val binding by viewBinding(FragmentLogInAsUserBinding::bind)
    private val viewModel: LogInAsUserViewModel by viewModels()
    /**
     * One tag is shared by the loading dialog and every dismissDialog call, so any result path can
     * close the dialog that either flow opened.
     */
    private val dialogTag = "dialog_sending_request_LogInAsUserFragment1"
    /**
     * Reruns updateFilterVisibility whenever the filter fragment is pushed onto or popped off the
     * activity's back stack.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { updateFilterVisibility() }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's manager, because onOpenFilterClick adds the filter fragment
        // there and not to this fragment's child manager.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the @State fields (sUser, sUserRole, userRoles) that onSaveInstanceState wrote.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }

    override fun inject(component: ApplicationComponent) {
        component.injectLogInAsUserFragment(this)
    }

    /**
     * Applies the role first and the user second, so a pair carrying both keeps the user. For
     * example, (roleB, userX) with roleA current sets sUserRole to roleB, clears sUser, then sets
     * sUser to userX. A role absent from userRoles (indexOf gives -1) leaves the spinner where it
     * is.
     */
    override fun onUserFilterChanged(info: Pair<TUserRole?, TUser?>) {
        (info.first)?.also {
            if (sUserRole != it) {
                sUserRole = it
                sUser = null

                updateUserName()

                userRoles?.indexOf(it)?.also { position ->
                    if (position != -1) {
                        // If the spinner reports this selection back through onRoleSelected, the
                        // ids already match, so the user is not cleared a second time.
                        binding.spinner.setSelection(position)
                    }
                }
            }
        }

        (info.second)?.also {
            sUser = it
            updateUserName()
        }
    }

    override fun getUserFilterState(): Pair<List<TUserRole>?, TUserRole?> {
        // Hands the filter a copy of the list, so it cannot change this fragment's stored roles.
        return Pair(userRoles?.toList(), sUserRole)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        rolesDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }

    private fun setupUi() {
        with(binding) {
            loadingView = LoadingViewContainer(requireView())
            loadingView.setActionListener(::onRetryRolesClick)
            // The elvis fallback binds only to the else branch. With an ex token, a null ex locale
            // stays null and is passed on as is; only without an ex token does a missing user
            // locale fall back to language id 2.
            val locale: String? =
                if (currentUser?.hasExToken() == true) {
                    currentUser?.getExUserLocale()
                } else currentUser?.getUserLocale()
                    ?: TLanguages.getLocaleForLangId(2)
            val currentLang: Int = TLanguages.getLangIdForCurLocale(locale)

            // Maps the language id to a flag; any id other than 1, 3 or 4 gets the default flag.
            val targetDrawable: Int = when (currentLang) {
                1 -> R.drawable.ic_flag_lang_id_1
                3 -> R.drawable.ic_flag_lang_id_3
                4 -> R.drawable.ic_flag_lang_id_4
                else -> R.drawable.ic_flag_default
            }
            imageView3.setImageResource(targetDrawable)
            textView4.setOnClickListener(::onNavigateHomeClick)
            cardView1.setOnClickListener(::onOpenFilterClick)
            if (userRoles == null) loadUserRoles()
            // With an ex token and no restored role, the role is rebuilt from the ex user's role
            // id (2 when absent), and the ex user's name is shown in the user field.
            if (sUserRole == null) {
                if (currentUser?.hasExToken() == true) {
                    val currentUserRoleId = currentUser?.getExUserRole() ?: 2

                    sUserRole = TUserRole(
                        currentUserRoleId,
                        UserRoles.roleNameOf(currentUserRoleId)
                    )

                    with(textView3) {
                        text = currentUser?.getExUserName() ?: ""
                        setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                    }
                }
            }

            // A missing server type counts as 1; any value other than 1 or 2 leaves both radio
            // buttons unchecked.
            when (versionSettings?.getServerType() ?: 1) {
                1 -> radioButton1.isChecked = true
                2 -> radioButton2.isChecked = true
            }
            // The listeners are attached after the initial check, so restoring the saved server
            // type does not call applyLanguage and rebuild the component.
            radioButton1.setOnCheckedChangeListener(::onFirstLanguageChecked)
            radioButton2.setOnCheckedChangeListener(::onSecondLanguageChecked)
            // repeatOnLifecycle stops collecting below STARTED and restarts it on return, so the
            // latest state is collected again each time the fragment becomes visible.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.loginStateFlow.collect { state ->
                        Timber.tag("LogInAsUserFragment").d("loginState: $state")
                        when (state) {
                            is LogInAsUserViewModel.OperationState.Loading -> {
                                activity?.also {
                                    LoadingDialog.newInstanceWithMessage(R.string.sending_request)
                                        .show(parentFragmentManager, dialogTag)
                                }
                            }

                            is LogInAsUserViewModel.OperationState.Success -> {
                                activity?.also {
                                    ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
                                }
                                // Success goes through navigateToTabs, which replaces the current
                                // activity with BottomTabsActivity.
                                navigateToTabs()
                            }

                            is LogInAsUserViewModel.OperationState.Error -> {
                                activity?.also {
                                    ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
                                }
                                showLoginError(state.error)
                            }

                            LogInAsUserViewModel.OperationState.Idle -> {}
                        }
                    }
                }
            }
            // Unlike the login flow, this flow shows and dismisses the dialog on the activity's
            // manager. An error here only closes the dialog and shows no message.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.backToAdminStateFlow.collect { state ->
                        Timber.tag("LogInAsUserFragment").d("loginState: $state")
                        when (state) {
                            is LogInAsUserViewModel.OperationState.Loading -> {
                                LoadingDialog.newInstanceWithMessage(R.string.sending_request)
                                    .show(requireActivity().supportFragmentManager, dialogTag)
                            }

                            is LogInAsUserViewModel.OperationState.Success -> {
                                ViewUtils.dismissDialog(
                                    requireActivity().supportFragmentManager,
                                    dialogTag
                                )
                                activity?.also {
                                    it.startActivity(
                                        Intent(
                                            it,
                                            BottomTabsActivity::class.java
                                        )
                                    )
                                    it.finish()
                                }
                            }

                            is LogInAsUserViewModel.OperationState.Error -> {
                                ViewUtils.dismissDialog(
                                    requireActivity().supportFragmentManager,
                                    dialogTag
                                )
                            }

                            LogInAsUserViewModel.OperationState.Idle -> {}
                        }
                    }
                }
            }
            textView2.setOnClickListener(::onCheckLoginClick)
            textView1.setOnClickListener(::onResetClick)
            // The reset control, which returns to the admin session, is shown only while an ex
            // token exists.
            textView1.visibility = if (currentUser?.hasExToken() == true) View.VISIBLE else View.GONE

            // Shows the app's version name, or "???" when the package info cannot be read.
            var pInfo: PackageInfo? = null
            try {
                pInfo =
                    activity?.let { it.packageManager.getPackageInfo(it.packageName, 0) }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            textView7.text = "v. ${pInfo?.versionName ?: "???"}"
        }
    }

    /**
     * Hides the content and shows loading, then fetches roles on the io scheduler and delivers
     * them on the main thread. Success goes to setupRolesSpinner, and any error goes to the info
     * dialog.
     */
    private fun loadUserRoles() {
        if (authorizeRemoteRepository != null && rxSchedulers != null) {
            showLoading()

            rolesDisposable = authorizeRemoteRepository!!
                .getUserRoles()
                .subscribeOn(rxSchedulers!!.ioThread())
                .observeOn(rxSchedulers!!.mainThread())
                .subscribe(this::setupRolesSpinner) { showErrorDialog() }
        } else showErrorDialog()
    }

    private fun showErrorDialog() {
        InfoDialog.newTitledMessageInstance(R.string.error_title, R.string.error_loading_data)
            .show(parentFragmentManager, null)
    }

    private fun setupRolesSpinner(userRoles: List<TUserRole>) {
        // Sorting makes the order stable; for example, role ids [3, 1, 2] become [1, 2, 3], and
        // the default role is id 1. first() expects at least one role.
        this.userRoles = ArrayList(userRoles.sortedBy { it.id })
        if (sUserRole == null) {
            sUserRole = this.userRoles!!.first()
        }

        // The spinner starts on sUserRole, so a role restored by Icepick or built from the ex user
        // is shown instead of the first one.
        binding.spinner.fillSpinnerWithoutGapOptional<TUserRole>(
            requireContext(),
            viewResource = R.layout.item_spinner_selected,
            dropDownResource = R.layout.item_spinner_dropdown,
            items = this.userRoles ?: arrayListOf(),
            stringFromItem = this::roleLabel,
            selectedItem = sUserRole,
            onItemSelected = this::onRoleSelected,
        )

        // Shows the content again and hides the loading view that showLoading displayed.
        binding.relativeLayout1.visibility = View.VISIBLE
        loadingView.hide()
    }

    /**
     * Role labels are lowercased and trimmed, in the same style as the user names in
     * updateUserName.
     */
    private fun roleLabel(userRole: TUserRole): String =
        userRole.name.lowercase().trim()

    private fun onRoleSelected(userRole: TUserRole) {
        // Roles are compared by id; with no current role the id is -1, so any real role counts as
        // a change.
        if ((sUserRole?.id ?: -1) != userRole.id) {
            sUserRole = userRole
            sUser = null
            updateUserName()
        }
    }

    private fun showLoading() {
        binding.relativeLayout1.visibility = View.GONE

        loadingView.showLoadingMessage()
    }

    /**
     * Maps the API error to one of the internal codes, then picks a message for it. For example,
     * type AuthError with subtype UserNotFound gives 1 and error_user_not_found, and
     * TemporarilyDisabled gives 5, which has no entry and shows error_title as the message.
     */
    private fun showLoginError(e: TApiError) {
        // Internal error codes: 1 user not found, 2 invalid credentials, 3 other auth error,
        // 4 access revoked, 5 temporarily disabled
        val errorCode: Int =
            if (e.type == TApiErrorType.TemporarilyDisabled.type) {
                5
            } else if (e.type == TApiErrorType.AuthError.type) {
                when {
                    e.subtype == TApiErrorSubtype.UserNotFound.subtype -> 1

                    e.subtype == TApiErrorSubtype.InvalidCredentials.subtype -> 2

                    e.subtype == TApiErrorType.AccessRevokedError.type -> 4

                    else -> 3
                }
            } else {
                3
            }

        // Closes the loading dialog on the activity's manager before the error dialog opens on
        // parentFragmentManager.
        activity?.also { activity ->
            ViewUtils.dismissDialog(
                activity.supportFragmentManager,
                dialogTag
            )

            val errorRes = when (errorCode) {
                1 -> R.string.error_user_not_found
                2 -> R.string.error_invalid_credentials
                3 -> R.string.error_authorization
                4 -> R.string.error_access_revoked
                else -> R.string.error_title
            }

            InfoDialog.newTitledMessageInstance(R.string.error_title, errorRes)
                .show(parentFragmentManager, null)
        }
    }

    private fun navigateToTabs() {
        activity?.also {
            it.startActivity(
                Intent(
                    it,
                    BottomTabsActivity::class.java
                )
            )
            it.finish()
        }
    }

    /**
     * Hides relativeLayout4 while any GeneralUserFilterView fragment is on the activity's manager,
     * and shows it again once none is left.
     */
    private fun updateFilterVisibility() {
        val filterFragment = activity?.supportFragmentManager?.fragments?.firstOrNull {
            it is GeneralUserFilterView
        }

        binding.relativeLayout4.visibility = if (filterFragment != null) View.GONE else View.VISIBLE
    }

    /**
     * There are three cases. An ex-token session with no picked user but a name on screen acts
     * like the home link. No picked user turns the name field red. Otherwise the view model logs
     * in with the user's login, the role id and the user id.
     */
    private fun onCheckLoginClick(view: View?) {
        if (sUser == null && currentUser?.hasExToken() == true && binding.textView3.text.toString().isNotEmpty()) {
            binding.textView4.callOnClick()
        } else if (sUser == null) {
            activity?.also {
                binding.textView3.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.text_error
                    )
                )
            }
        } else {
            viewModel.loginAsUser(sUser!!.login, sUserRole?.id, sUser?.id)
        }
    }

    private fun onResetClick(v: View) {
        viewModel.backToAdmin()
    }

    /**
     * Retry reruns the same load, which shows the loading view again before fetching.
     */
    private fun onRetryRolesClick(view: View?) {
        loadUserRoles()
    }

    private fun onNavigateHomeClick(view: View?) {
        activity?.also {
            it.startActivity(
                Intent(
                    it,
                    BottomTabsActivity::class.java
                )
            )
            it.finish()
        }
    }

    /**
     * Adds the filter on top of the current content with a back-stack entry, so Back removes it
     * and the back-stack listener restores relativeLayout4.
     */
    private fun onOpenFilterClick(view: View?) {
        activity?.also {
            it.supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, GeneralUserFilterFragment())
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Unchecking the other button also fires a listener with false, which is ignored, so one
     * switch calls applyLanguage only once.
     */
    private fun onFirstLanguageChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            applyLanguage(1)
        }
    }

    private fun onSecondLanguageChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            applyLanguage(2)
        }
    }

    /**
     * The server type is stored before createComponent, so the new component sees the new
     * value.
     */
    private fun applyLanguage(version: Int) {
        versionSettings?.setServerType(version)

        talneTroApplication?.createComponent()
    }

    /**
     * Shows the picked user's name, lowercased and trimmed, in the primary color, or the "select
     * user" prompt in the hint color when no user is picked.
     */
    private fun updateUserName() {
        val isSUserNotNull = sUser != null

        binding.textView3.text = sUser?.name?.lowercase()?.trim() ?: resources.getString(
            R.string.select_user
        )

        activity?.also {
            binding.textView3.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (isSUserNotNull) {
                        R.color.text_primary
                    } else {
                        R.color.text_hint
                    }
                )
            )
        }
    }
}
