/*
 * Runs the sign-in screen. It picks the logo and the language divider from the stored locale,
 * sends clicks to registration, restore, sign-in, skip and language switching, and swaps fragments
 * into login_fragment_container. Sign-in goes through LogInViewModel.login. The activity collects
 * sampledState only while resumed: it shows a loading dialog under loadingDialogTag, then either
 * reports an error through handleError and showLoginError or moves on through openNextScreen.
 * Intent extras can open registration or report a rejected token, while a launch without extras
 * sends an authorized user straight to LogInAsUserFragment. A back-stack listener hides
 * topContainer while any fragment is stacked.
 */
package com.talnetro.android_app.presentation.view.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.database.DbUtils
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorSubtype
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.general.getGadgetErrorOrNull
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.databinding.ActivityLoginBinding
import com.talnetro.android_app.di.components.ApplicationComponent
import com.talnetro.android_app.di.ui.Injectable
import com.talnetro.android_app.presentation.view.BaseActivity
import com.talnetro.android_app.presentation.view.contacts.RestoreFragment
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment
import com.talnetro.android_app.presentation.view.utils.ErrorDialog
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.utils.isUserAuthorized
import icepick.Icepick
import icepick.State
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class LogInActivity : BaseActivity(), Injectable<ApplicationComponent> {

    companion object

    /**
     * Read in onCreate for the locale and the authorization check, so it must be injected before
     * that code runs.
     */
    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Created on first access, which is setContentView in onCreate, and not synchronized.
     */
    private val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity's viewModelStore, so a configuration change keeps the same instance
     * and its pending state.
     */
    private val viewModel: LogInViewModel by ViewModelLazy(
        LogInViewModel::class,
        { viewModelStore },
        { viewModelFactory.get().createFactory(this) }
    )

    /**
     * One tag is used to show, find and dismiss the loading dialog, and onLoginButtonClick checks
     * it to block a second request while one is pending.
     */
    private val loadingDialogTag = "dialog_sending_request"

    /**
     * Null until a language handler sets it. Icepick writes it in onSaveInstanceState and restores
     * it in onCreate.
     */
    @State
    @JvmField
    var lang: Int? = null

    /**
     * Registered in onCreate and removed in onDestroy, so it never outlives the activity.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        updateBackStackVisibility()
    }

    override fun inject(component: ApplicationComponent) {
        component.injectLogInActivity(this)
    }

    /**
     * Back pops only when the stack is non-empty and the top fragment is not LogInAsUserFragment.
     * On the bare login form, or on that fragment, back is swallowed and the activity stays open.
     */
    override fun onBackPressed() {
        val top = supportFragmentManager.fragments.lastOrNull()
        val isEx = top is LogInAsUserFragment
        if (supportFragmentManager.backStackEntryCount > 0 && isEx.not()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Restores lang after the layout is set and before any handler can read it.
        savedInstanceState?.let { Icepick.restoreInstanceState(this, savedInstanceState) }

        supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        // The langId-2 fallback binds only to the else branch here. With an ex token, the ex
        // locale is used as returned.
        val locale = if (currentUser.hasExToken()) currentUser.getExUserLocale()
        else currentUser.getUserLocale() ?: TLanguages.getLocaleForLangId(2)

        // For example, the locale for id 3 gives logo_login_pl. Ids 2 and any unknown id fall to
        // logo_login_en.
        val logoId = when (TLanguages.getLangIdForCurLocale(locale)) {
            1 -> R.drawable.logo_login_ru
            3 -> R.drawable.logo_login_pl
            4 -> R.drawable.logo_login_ro
            else -> R.drawable.logo_login_en
        }
        binding.logo.setImageDrawable(ContextCompat.getDrawable(this, logoId))
        binding.usernameInput.hint = getString(R.string.login_hint)
        // The keyboard Done action only hides the keyboard and clears focus. It never submits the
        // login.
        binding.usernameInput.setOnEditorActionListener { view, i, event -> onLoginEditorAction(view, i, event) }
        binding.passwordInput.hint = getString(R.string.password_hint)
        binding.passwordInput.setOnEditorActionListener { view, i, event -> onPasswordEditorAction(view, i, event) }

        binding.subtitle.setOnClickListener { onRegisterClick() }
        binding.footerText.setOnClickListener { onRestoreClick() }
        // cardView submits the login and loginButton skips login. The four sections below select
        // language ids 2, 4, 1 and 3.
        binding.cardView.setOnClickListener { onLoginButtonClick() }
        binding.loginButton.setOnClickListener { onContinueWithoutLoginClick() }
        binding.headerSection.setOnClickListener { onLang2Click() }
        binding.socialSection.setOnClickListener { onLang4Click() }
        binding.footerSection.setOnClickListener { onLang1Click() }
        binding.buttonRow.setOnClickListener { onLang3Click() }

        // Exactly one divider marks the matching language id, and an unmatched locale shows none.
        // getCurrentLocale falls back to id 2 even when the ex locale is null.
        when (getCurrentLocale()) {
            TLanguages.getLocaleForLangId(2) -> {
                binding.divider1.isVisible = true
                binding.divider2.isVisible = false
                binding.divider3.isVisible = false
                binding.divider4.isVisible = false
            }

            TLanguages.getLocaleForLangId(1) -> {
                binding.divider1.isVisible = false
                binding.divider2.isVisible = true
                binding.divider3.isVisible = false
                binding.divider4.isVisible = false
            }

            TLanguages.getLocaleForLangId(3) -> {
                binding.divider1.isVisible = false
                binding.divider2.isVisible = false
                binding.divider3.isVisible = true
                binding.divider4.isVisible = false
            }

            TLanguages.getLocaleForLangId(4) -> {
                binding.divider1.isVisible = false
                binding.divider2.isVisible = false
                binding.divider3.isVisible = false
                binding.divider4.isVisible = true
            }

            else -> {
                binding.divider1.isVisible = false
                binding.divider2.isVisible = false
                binding.divider3.isVisible = false
                binding.divider4.isVisible = false
            }
        }

        // The run block executes only when the intent has no extras. Extras without either key
        // open nothing extra.
        intent.extras?.let { extras ->
            val isExRegMode = extras.getBoolean("ex_reg_mode_ex", false)
            // The flag is passed on to the fragment. The back-stack entry makes the listener hide
            // topContainer.
            if (isExRegMode)
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.login_fragment_container, RegistrationLangFragment.newInstance(isExRegMode))
                    .addToBackStack(null)
                    .commit()

            // Error passed in when the session token was rejected
            val invalidTokenError = extras.getParcelable<TApiError>("invalid_token")
            // Every branch calls resetViewModelState. Only the two session error types get the
            // session title, and any other type gets the generic title and unknown-error message.
            if (invalidTokenError != null) {
                val errMessageRes: Int
                val errTitleRes: Int
                val isAccessRevokedErr = invalidTokenError.type == TApiErrorType.AccessRevokedError.type
                val isNotAuthorizedErr = invalidTokenError.type == TApiErrorType.NotAuthorizedError.type
                when {
                    isAccessRevokedErr -> {
                        resetViewModelState()
                        errTitleRes = R.string.session_error_title
                        errMessageRes = R.string.access_revoked_message
                    }
                    isNotAuthorizedErr -> {
                        resetViewModelState()
                        errTitleRes = R.string.session_error_title
                        errMessageRes = R.string.not_authorized_message
                    }
                    else -> {
                        errTitleRes = R.string.error_title
                        errMessageRes = R.string.unknown_error_message
                        resetViewModelState()
                    }
                }
                InfoDialog.newTitledMessageInstance(errTitleRes, errMessageRes)
                    .show(supportFragmentManager, null)
            }
        } ?: run {
            // Same path as an admin login in openNextScreen: colorEx background plus a
            // back-stacked LogInAsUserFragment, which back cannot pop.
            if (isUserAuthorized(currentUser)) {
                binding.rootContainer.setBackgroundResource(R.color.colorEx)
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.login_fragment_container, LogInAsUserFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }

        // Collection starts on each resume and is cancelled on pause, so states are handled only
        // while the screen is in the foreground. States other than the three handled ones are
        // ignored.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.sampledState.collect { state ->
                    Timber.tag("LoginActivity").d("Login state: $state")
                    when (state) {
                        is LogInViewModel.LogInState.Loading -> LoadingDialog
                            .newInstanceWithMessage(R.string.sending_request_message)
                            .show(supportFragmentManager, loadingDialogTag)
                        is LogInViewModel.LogInState.Success -> openNextScreen(state.role)
                        is LogInViewModel.LogInState.Error -> handleError(state.error)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Removed before super so the listener cannot fire during fragment teardown.
     */
    override fun onDestroy() {
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    /**
     * Icepick writes after super, into the same bundle that onCreate restores from.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * For example, one stacked RestoreFragment hides topContainer, and popping back to zero
     * entries shows it again.
     */
    private fun updateBackStackVisibility() {
        binding.topContainer.visibility = if (supportFragmentManager.backStackEntryCount > 0) View.GONE else View.VISIBLE
    }

    /**
     * Unlike the logo lookup, the elvis here covers both branches, so a null ex locale also falls
     * back to id 2.
     */
    private fun getCurrentLocale(): String {
        return when {
            currentUser.hasExToken() -> currentUser.getExUserLocale()
            else -> currentUser.getUserLocale()
        } ?: TLanguages.getLocaleForLangId(2)
    }

    /**
     * Maps the failure to a showLoginError code. TemporarilyDisabled gives 5. AuthError with
     * UserNotFound gives 1 and with InvalidCredentials gives 2, while an unmatched subtype returns
     * without showing anything. Any other type shows the gadget error's own code and text when
     * present, and otherwise code 3. For example, AuthError plus InvalidCredentials marks the
     * password field.
     */
    private fun handleError(error: Throwable) {
        val apiErr = getTApiErrorOrDefault(error)
        val userInputError = when {
            apiErr.type == TApiErrorType.TemporarilyDisabled.type -> 5
            apiErr.type == TApiErrorType.AuthError.type -> when {
                apiErr.subtype == TApiErrorSubtype.UserNotFound.subtype -> 1
                apiErr.subtype == TApiErrorSubtype.InvalidCredentials.subtype -> 2
                apiErr.subtype == TApiErrorType.AccessRevokedError.type -> 4
                else -> null
            }

            else -> when (val e = getGadgetErrorOrNull(error)) {
                null -> 3
                else -> {
                    showLoginError(e.code, e.msg)
                    return
                }
            }
        } ?: return
        showLoginError(userInputError, null)
    }

    /**
     * Calls logOut on the view model to clear the signed-in state after a token error.
     */
    private fun resetViewModelState() {
        viewModel.logOut()
    }

    // Error types: 1 user not found, 2 invalid credentials, 3 unknown, 4 access revoked, 5 temporarily disabled
    private fun showLoginError(errorType: Int, errorText: String?) {
        // Dismisses the loading dialog and clears old field errors and links first, so only the
        // latest error is visible.
        ViewUtils.dismissDialog(supportFragmentManager, loadingDialogTag)
        binding.usernameLayout.error = null
        binding.passwordLayout.error = null
        binding.signUpLink.visibility = View.GONE
        binding.helpLink.visibility = View.GONE
        when {
            // Server text wins over errorType, so a gadget error always appears as a text dialog.
            errorText != null -> {
                val dialog = errorText.let { ErrorDialog.newInstance(errorText) }
                dialog.show(supportFragmentManager, null)
            }

            errorType == 1 -> {
                // A single space puts the layout into its error state without visible text. The
                // icon is removed and the sign-up link is offered.
                binding.usernameLayout.error = " "
                binding.usernameLayout.errorIconDrawable = null
                binding.signUpLink.visibility = View.VISIBLE
            }

            errorType == 2 -> {
                // Same blank-error style on the password field, with the help link instead.
                binding.passwordLayout.error = " "
                binding.passwordLayout.errorIconDrawable = null
                binding.helpLink.visibility = View.VISIBLE
            }

            else -> {
                // Code 5 and code 4 get their own messages. Code 3 and any unlisted code get the
                // unknown-error message.
                val dialog = when (errorType) {
                    5 -> ErrorDialog.newInstance(getString(R.string.temporarily_disabled_message))
                    4 -> ErrorDialog.newInstance(getString(R.string.access_revoked_message))
                    else -> ErrorDialog.newInstance(getString(R.string.unknown_error_message))
                }
                dialog.show(supportFragmentManager, null)
            }
        }
    }

    // Role 1 continues in the "log in as user" screen, any other opens the main tabs
    private fun openNextScreen(role: Int) {
        // Dismisses the loading dialog before either branch so it does not stay over the next
        // screen.
        ViewUtils.dismissDialog(supportFragmentManager, loadingDialogTag)
        when (role) {
            UserRoles.ROLE_ADMIN -> {
                binding.rootContainer.setBackgroundResource(R.color.colorEx)
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.login_fragment_container, LogInAsUserFragment())
                    .addToBackStack(null)
                    .commit()
            }
            else -> {
                // finish removes the login screen, so back from the tabs does not return here.
                startActivity(Intent(this, BottomTabsActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Returns true to consume Done. Other actions return false and keep their default handling.
     */
    private fun onLoginEditorAction(view: TextView, id: Int, event: KeyEvent?): Boolean {
        if (id == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this)
            binding.usernameInput.clearFocus()
            return true
        }
        return false
    }

    private fun onPasswordEditorAction(view: TextView, id: Int, event: KeyEvent?): Boolean {
        if (id == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this)
            binding.passwordInput.clearFocus()
            return true
        }
        return false
    }

    /**
     * Replace swaps out whatever fragment is in the container and stacks it, so back restores it.
     */
    private fun onRegisterClick() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.login_fragment_container, RegistrationLangFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Add, unlike register, keeps the current fragment's view under RestoreFragment.
     */
    private fun onRestoreClick() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.login_fragment_container, RestoreFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Both fields are trimmed, so whitespace-only input counts as empty. An empty username shows
     * error 1, and an empty password then shows error 2.
     */
    private fun onLoginButtonClick() {
        ViewUtils.hideKeyboard(this)
        val username = binding.usernameInput.text.toString().trim()
        val password = binding.passwordInput.text.toString().trim()

        val isDialogShowing = supportFragmentManager.findFragmentByTag(loadingDialogTag) != null

        when {
            username.isEmpty() -> showLoginError(1, null)
            password.isEmpty() -> showLoginError(2, null)
            // Skips the call while the loading dialog exists, so a tap during a pending request
            // sends nothing.
            isDialogShowing.not() -> viewModel.login(username, password)
        }
    }

    /**
     * Sets the close-login flag and clears every entity in the application box store before
     * opening the tabs without an account.
     */
    private fun onContinueWithoutLoginClick() {
        currentUser.setCloseLogin(true)
        DbUtils.clearAllEntitiesAlt(TalneTroApplication.getBoxStore())
        startActivity(Intent(this, BottomTabsActivity::class.java))
        finish()
    }

    /**
     * This handler and the three below it do nothing when that language is already current.
     * Otherwise each stores its id, saves the locale and restarts. For example, with locale id 1
     * active, tapping headerSection sets lang to 2.
     */
    private fun onLang2Click() {
        if (getCurrentLocale() != TLanguages.getLocaleForLangId(2)) {
            lang = 2
            saveLanguage()
            restartActivity()
        }
    }

    private fun onLang4Click() {
        if (getCurrentLocale() != TLanguages.getLocaleForLangId(4)) {
            lang = 4
            saveLanguage()
            restartActivity()
        }
    }

    private fun onLang1Click() {
        if (getCurrentLocale() != TLanguages.getLocaleForLangId(1)) {
            lang = 1
            saveLanguage()
            restartActivity()
        }
    }

    private fun onLang3Click() {
        if (getCurrentLocale() != TLanguages.getLocaleForLangId(3)) {
            lang = 3
            saveLanguage()
            restartActivity()
        }
    }

    /**
     * The new intent carries no extras, so the fresh instance takes the no-extras branch and
     * re-reads the saved locale for logo and dividers.
     */
    private fun restartActivity() {
        startActivity(Intent(this, LogInActivity::class.java))
        this.finish()
    }

    /**
     * Writes to the same slot getCurrentLocale reads: the ex locale when an ex token exists,
     * otherwise the user locale. Nothing is written when lang is null.
     */
    private fun saveLanguage() {
        this.lang?.let {
            val locale = TLanguages.getLocaleForLangId(it)
            when {
                currentUser.hasExToken() -> currentUser.setExUserLocale(locale)
                else -> currentUser.setUserLocale(locale)
            }
        }
    }
}
