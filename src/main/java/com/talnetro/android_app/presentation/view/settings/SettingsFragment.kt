/*
 * Lets the user switch between four languages, identified by the ids 1 to 4, and marks the current
 * one with an icon. onCreate injects the user and tools service and restores the pending choice.
 * onActivityCreated then wires the rows. A row click records the chosen id in lang and opens a
 * confirm dialog. A Yes answer stores the matching locale on the user, restarts the main tabs
 * activity and refreshes the push token. The fragment keeps no other state: it reads the current
 * locale from the user each time.
 */
package com.talnetro.android_app.presentation.view.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.databinding.FragmentSettingsBinding
import com.talnetro.android_app.domain.service.ToolsService
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import javax.inject.Inject

/**
 * Settings screen for switching the language of the current user. It is the YesNoDialog listener,
 * so the confirm dialog's answer comes back through onYesClicked and onNoClicked.
 */
class SettingsFragment : Fragment(R.layout.layoutId2131493118), YesNoDialog.YesNoDialogListener {

    /**
     * Filled in by injection in onCreate. While it is null, currentLocale falls back to language 2
     * and applyLanguage does nothing.
     */
    @Inject
    @JvmField
    var currentUser: CurrentUser? = null

    @Inject
    @JvmField
    var toolsService: ToolsService? = null
    /**
     * The language id (1–4) picked by the last row click and waiting for confirmation. Icepick
     * saves and restores it, so the choice survives the fragment being recreated while the dialog
     * is open.
     */
    @State
    @JvmField
    var lang: Int? = null

    /**
     * The same tag is used to look up the dialog and to show it. A second click while the dialog
     * exists therefore does not open another one.
     */
    private val dialogTag = "dialogAsk"

    private val bindingDelegate = viewBinding(FragmentSettingsBinding::bind)
    private val binding by bindingDelegate

    /**
     * Set in onAttach only when the host activity implements BottomTabsNavigation, and null
     * otherwise.
     */
    private var navigation: BottomTabsNavigation? = null

    /**
     * Users with an ex token are read through exUserLocale, all others through userLocale. Any
     * null, including a null currentUser, falls back to the locale of id 2.
     */
    private val currentLocale: String
        get() =
            if (currentUser?.hasExToken() == true) currentUser?.exUserLocale ?: TLanguages.getLocaleForLangId(2)
            else currentUser?.userLocale ?: TLanguages.getLocaleForLangId(2)

    /**
     * Does nothing if the fragment is detached. It finishes the current activity after starting
     * the new one, so the old screen is not left on the back stack.
     */
    private fun returnToMain(){
        val context = this.activity ?: return
        val intent = Intent(context, BottomTabsActivity::class.java)
        startActivity(intent)
        context.finish()
    }

    /**
     * Returns without a change if no language is pending or no user is injected. The locale goes
     * to the same field that currentLocale reads, chosen by hasExToken.
     */
    private fun applyLanguage() {
        val lang = this.lang ?: return
        val currentUser = this.currentUser ?: return
        val locale = TLanguages.getLocaleForLangId(lang)
        if (currentUser.hasExToken()) {
            currentUser.exUserLocale = locale
        } else {
            currentUser.userLocale = locale
        }
    }

    private fun setupViews() {
        binding.apply {
            profileIcon.setOnClickListener(::onNavigationClick)
            // Exactly one of the four icons is shown, for the matching id: 2, 1, 3 and 4 in that
            // order. An unknown locale hides all four.
            if (currentLocale == TLanguages.getLocaleForLangId(2)) {
                languageIcon.visibility = View.VISIBLE
                notificationsIcon.visibility = View.GONE
                privacyIcon.visibility = View.GONE
                logoutIcon.visibility = View.GONE
            } else if (currentLocale == TLanguages.getLocaleForLangId(1)) {
                languageIcon.visibility = View.GONE
                notificationsIcon.visibility = View.VISIBLE
                privacyIcon.visibility = View.GONE
                logoutIcon.visibility = View.GONE
            } else if (currentLocale == TLanguages.getLocaleForLangId(3)) {
                languageIcon.visibility = View.GONE
                notificationsIcon.visibility = View.GONE
                privacyIcon.visibility = View.VISIBLE
                logoutIcon.visibility = View.GONE
            } else if (currentLocale == TLanguages.getLocaleForLangId(4)){
                languageIcon.visibility = View.GONE
                notificationsIcon.visibility = View.GONE
                privacyIcon.visibility = View.GONE
                logoutIcon.visibility = View.VISIBLE
            } else {
                languageIcon.visibility = View.GONE
                notificationsIcon.visibility = View.GONE
                privacyIcon.visibility = View.GONE
                logoutIcon.visibility = View.GONE
            }
            // Maps each row to a language id: profileRow to 2, languageRow to 1, notificationsRow
            // to 3 and privacyRow to 4.
            profileRow.setOnClickListener(::onEnglishClick)
            languageRow.setOnClickListener(::onRussianClick)
            notificationsRow.setOnClickListener(::onSpanishClick)
            privacyRow.setOnClickListener(::onUkrainianClick)
        }
    }

    /**
     * Does nothing when navigation is null.
     */
    private fun onNavigationClick(unused: View) {
        navigation?.clearBackStack()
    }

    /**
     * Clicking the row of the language already in use does nothing. Otherwise lang is set first,
     * so an open dialog's later Yes applies this newest choice.
     */
    private fun onEnglishClick(unused: View) {
        if (currentLocale != TLanguages.getLocaleForLangId(2)) {
            lang = 2
            // True when a dialog with dialogTag is already shown. In that case no new dialog is
            // created, but lang has already been overwritten.
            val isFresh: Boolean = parentFragmentManager.findFragmentByTag(dialogTag) != null
            val title = resources.getString(R.string.languageSwitchPrefix) + " English"
            val message = resources.getString(R.string.confirmMessage)
            if (isFresh) {
                return
            }
            YesNoDialog.newInstance(title, message).show(parentFragmentManager, dialogTag)
        }
    }

    /**
     * Same flow as onEnglishClick, for id 1.
     */
    private fun onRussianClick(unused: View) {
        if (currentLocale != TLanguages.getLocaleForLangId(1)) {
            lang = 1
            val isFresh: Boolean = parentFragmentManager.findFragmentByTag(dialogTag) != null
            val title = resources.getString(R.string.languageSwitchPrefix) + " Русский"
            val message = resources.getString(R.string.confirmMessage)
            if (isFresh) {
                return
            }
            YesNoDialog.newInstance(title, message).show(parentFragmentManager, dialogTag)
        }
    }

    /**
     * Same flow as onEnglishClick, for id 3.
     */
    private fun onSpanishClick(unused: View) {
        if (currentLocale != TLanguages.getLocaleForLangId(3)) {
            lang = 3
            val isFresh: Boolean = parentFragmentManager.findFragmentByTag(dialogTag) != null
            val title = resources.getString(R.string.languageSwitchPrefix) + " Español"
            val message = resources.getString(R.string.confirmMessage)
            if (isFresh) {
                return
            }
            YesNoDialog.newInstance(title, message).show(parentFragmentManager, dialogTag)
        }
    }

    /**
     * Same flow as onEnglishClick, for id 4.
     */
    private fun onUkrainianClick(unused: View) {
        if (currentLocale != TLanguages.getLocaleForLangId(4)) {
            lang = 4
            val isFresh: Boolean = parentFragmentManager.findFragmentByTag(dialogTag) != null
            val title = resources.getString(R.string.languageSwitchPrefix) + " Українську"
            val message = resources.getString(R.string.confirmMessage)
            if (isFresh) {
                return
            }
            YesNoDialog.newInstance(title, message).show(parentFragmentManager, dialogTag)
        }
    }

    /**
     * The locale is stored before the main activity is restarted, so the new activity starts with
     * the updated user. The FCM token refresh is skipped if toolsService was not injected.
     */
    override fun onYesClicked() {
        applyLanguage()
        returnToMain()
        toolsService?.refreshFcmToken()
    }

    override fun onNoClicked() {
        // not used
    }

    // region Fragment lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs once the view exists, because binding needs the inflated layout.
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the Icepick restore, and both happen before any view or click
        // handler can read the fields.
        TalneTroApplication.getAppComponent().injectSettingsFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
    // endregion
}
