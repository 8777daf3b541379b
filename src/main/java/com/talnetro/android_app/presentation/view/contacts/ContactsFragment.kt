/*
 * Shows the contacts screen. onCreate injects the current user, onActivityCreated runs setupUI to
 * wire the views, and every onResume asks the presenter to load. The presenter answers through
 * showLoading, which hides the scroll view behind the loading container, or through showContent or
 * showError, which both reveal the scroll view and install a new ContactsAdapter. Most clicks hand
 * navigation to bottomTabsNavigation, while the login link starts LogInActivity and finishes the
 * host activity. loadingView is lateinit and assigned in setupUI, so presenter callbacks must not
 * arrive before setupUI has run.
 */
package com.talnetro.android_app.presentation.view.contacts

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.databinding.FragmentContactsBinding
import com.talnetro.android_app.di.components.ContactsComponent
import com.talnetro.android_app.di.modules.ContactsModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.general.ContactsBundle
import com.talnetro.android_app.presentation.presenter.contacts.ContactsPresenter
import com.talnetro.android_app.presentation.view.login.LogInActivity
import com.talnetro.android_app.presentation.view.utils.ContactUtils
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.utils.hasPermission
import javax.inject.Inject

/**
 * Screen listing contacts and managers. Content reaches it from the presenter through
 * showContent, or the built-in fallback contacts through showError, and each delivery rebuilds the
 * list.
 */
class ContactsFragment : MvpBaseFragment<ContactsComponent, ContactsPresenter>(R.layout.fragment_contacts), MvpViewLUE<ContactsBundle, ContactsBundle>,
                         YesNoDialog.YesNoDialogListener {
    /**
     * Set by component.injectContactsFragment in onCreate. Every read uses a safe call, so a null
     * user is treated like a signed-out one.
     */
    @JvmField
    @Inject
    var currentUser: CurrentUser? = null

    private val binding: FragmentContactsBinding by viewBinding(FragmentContactsBinding::bind)
    /**
     * Built in setupUI around the fragment's view; its retry action reloads through the presenter.
     */
    private lateinit var loadingView: LoadingViewContainer

    @SuppressLint("SetTextI18n")
    private fun setupUI() {
        loadingView = LoadingViewContainer(requireView())

        loadingView.setActionListener { onRetryClick(it) }

        // Guests see text3 (opens the promotions tab) and text2 (the login redirect); a user with
        // a token sees neither.
        if (currentUser?.hasToken() == true) {
            binding.text3.visibility = View.GONE
            binding.text2.visibility = View.GONE
        } else {
            binding.text3.visibility = View.VISIBLE
            binding.text2.visibility = View.VISIBLE
        }

        // choose the logo for the current locale
        val locale = if (currentUser?.hasExToken() == true) currentUser?.exUserLocale
        else currentUser?.userLocale ?: TLanguages.getLocaleForLangId(2)
        // The elvis fallback belongs only to the else branch. With an ex token, exUserLocale is
        // used as is; otherwise the locale for language id 2 is used only when userLocale is null.
        val currentLang = TLanguages.getLangIdForCurLocale(locale)

        // Ids 1, 3 and 4 get their own logos, and every other id falls through to the English
        // logo.
        binding.icon5.setImageResource(when (currentLang) {
                                           1 ->  R.drawable.ic_logo_ukrainian
                                           3 ->  R.drawable.ic_logo_russian
                                           4 ->  R.drawable.ic_logo_chinese
                                           else ->  R.drawable.ic_logo_english
                                       })

        // hasPermission is null when currentUser is null, so only an explicit true shows section1.
        binding.section1.visibility = when (currentUser?.hasPermission(14)) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off so that the list moves with the enclosing scrollView
        // rather than scrolling by itself.
        binding.recyclerView.isNestedScrollingEnabled = false

        binding.icon5.setOnClickListener { onHomeTabClick(it) }
        binding.section2.setOnClickListener { onMailOrderClick(it) }
        binding.text3.setOnClickListener { onFirstInfoClick(it) }
        binding.section1.setOnClickListener { onSecondInfoClick(it) }
        binding.section4.setOnClickListener { onInstagramPageClick(it) }
        binding.section3.setOnClickListener { onFacebookPageClick(it) }
        binding.text2.setOnClickListener { onLogInRedirectClick(it) }
    }

    private fun onRetryClick(v: View) {
        // Retry reloads in the same way as onResume.
        presenter?.showLoading()
    }

    private fun onHomeTabClick(v: View) {
        bottomTabsNavigation?.openTab(0, R.id.main_navigation)
    }

    private fun onMailOrderClick(v: View) {
        bottomTabsNavigation?.pushFragment(MailOrderCallbackFragment())
    }

    private fun onFirstInfoClick(v: View) {
        bottomTabsNavigation?.selectTab(R.string.promotions)
    }

    private fun onSecondInfoClick(v: View) {
        bottomTabsNavigation?.selectTab(R.string.news)
    }

    private fun onInstagramPageClick(v: View) {
        ContactUtils.openInstagram(requireContext(), "example_account")
    }

    private fun onFacebookPageClick(v: View) {
        ContactUtils.openFacebook(requireContext(), "100000000000001")
    }

    private fun onLogInRedirectClick(v: View) {
        // Nothing happens when the fragment is detached. finish removes this activity, so Back
        // does not return to it after login.
        activity?.apply {
            startActivity(Intent(this, LogInActivity::class.java))
            finish()
        }
    }

    override fun onYesClicked() {
        // Confirming a YesNoDialog pops the top fragment off the current tab stack.
        bottomTabsNavigation?.popFragment()
    }

    override fun showLoading() {
        binding.scrollView.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * A null bundle or null lists give an empty adapter, and isPlantationBundle defaults to false.
     * Each delivery replaces the adapter rather than updating it.
     */
    override fun showContent(content: ContactsBundle?) {
        binding.scrollView.visibility = View.VISIBLE
        loadingView.hide()
        binding.recyclerView.adapter = ContactsAdapter(content?.contacts ?: listOf(),
                                                       content?.managers ?: listOf(),
                                                       content?.isPlantationBundle ?: false)
    }

    override fun createComponent(): ContactsComponent = TalneTroApplication.getAppComponent().createContactsComponent(ContactsModule())

    override fun showError(contactsBundle: ContactsBundle?) {
        // The bundle that comes with an error is rendered exactly like normal content, so no
        // separate error state is shown.
        showContent(contactsBundle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onActivityCreated calls setupUI, so currentUser is already
        // set when the views read it.
        component.injectContactsFragment(this)
    }

    override fun onResume() {
        super.onResume()
        presenter?.showLoading()
    }
}
