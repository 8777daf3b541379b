/*
 * Lets the user pick one of four language codes and stores the choice in the injected currentUser.
 * It writes exUserLocale when hasExToken is true, and userLocale otherwise. Picking the language
 * already stored moves straight on to RegistrationCooperationFragment. Any other pick saves the
 * new locale and restarts the hosting activity. An ex_reg_mode argument set by newInstance makes
 * the screen forward to the cooperation step once, without a choice. tabsNavigation is taken from
 * the host in onAttach, and injection happens in onCreate, before any click handler can read
 * currentUser.
 */
package com.talnetro.android_app.presentation.view.registration

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationLangBinding
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import javax.inject.Inject

class RegistrationLangFragment : Fragment(R.layout.fragment_registration_lang) {
    private val binding by viewBinding(FragmentRegistrationLangBinding::bind)
    /**
     * Null when the host context is not a BottomTabsNavigation; it is passed on unchanged to
     * replaceFragment and popBackStack.
     */
    private var tabsNavigation: BottomTabsNavigation? = null

    @Inject
    lateinit var currentUser: CurrentUser

    companion object {

        /**
         * With exRegMode true, onActivityCreated skips language choice and forwards to the
         * cooperation screen the first time it runs.
         */
        fun newInstance(exRegMode: Boolean): RegistrationLangFragment {
            val bundle = Bundle()
            bundle.putBoolean("ex_reg_mode", exRegMode)
            val fragment = RegistrationLangFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reuses the activity's own intent with the extra ex_reg_mode_ex set to true, then finishes
     * and restarts the activity; does nothing while detached and activity is null.
     */
    private fun restartActivity() {
        activity?.let {
            val intent = it.intent
            intent.putExtra("ex_reg_mode_ex", true)
            it.finish()
            it.startActivity(intent)
        }
    }

    /**
     * Example: with an ex token and exUserLocale "en", tapping "en" navigates onward, while
     * tapping "ru" sets exUserLocale to "ru" and restarts.
     */
    private fun changeLanguage(lang: String) {
        val cur = currentUser
        val isEx = cur.hasExToken()
        val curLang = if (isEx) cur.exUserLocale else cur.userLocale
        if (curLang == lang) replaceFragment(RegistrationCooperationFragment(), tabsNavigation, activity) else {
            if (!isEx) {
                currentUser.userLocale = lang
            } else {
                cur.exUserLocale = lang
            }
            // The activity is recreated so the new locale takes effect
            restartActivity()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.firstLanguageLayout.setOnClickListener { changeLanguage("en") }
        binding.thirdLanguageLayout.setOnClickListener { changeLanguage("es") }
        binding.secondLanguageLayout.setOnClickListener { changeLanguage("ru") }
        binding.fourthLanguageLayout.setOnClickListener { changeLanguage("uk") }
        val backClickListener = View.OnClickListener { popBackStack(tabsNavigation, activity) }
        binding.titleText.setOnClickListener(backClickListener)
        binding.backImage.setOnClickListener(backClickListener)
        // The flag is set back to false in the same arguments bundle, so a later onActivityCreated
        // on this fragment does not forward again.
        arguments?.let {
            if (it.getBoolean("ex_reg_mode")) {
                arguments?.putBoolean("ex_reg_mode", false)
                replaceFragment(RegistrationCooperationFragment(), tabsNavigation, activity)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves tabsNavigation null instead of throwing when the host does not
        // implement the interface.
        tabsNavigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Icepick restores any of its saved fields from the bundle before injection.
        Icepick.restoreInstanceState(this, savedInstanceState)
        TalneTroApplication.getAppComponent().injectRegistrationLangFragment(this)
    }
}
