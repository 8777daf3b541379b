/*
 * Drives the home screen: a grid of menu entries, a news list, a balance label, a messages icon
 * and the entry to the customer callback dialogs, all shaped by the injected current user's role
 * and access. Taps are turned into string-resource commands in onItemClick, which picks the screen
 * to push onto the bottom-tab navigation. The presenter reports back through the MainView methods:
 * news, balance, unread-tab state and fragments to open. The balance and update-dialog flag are
 * kept in @State fields, so Icepick can restore them in onCreate and they can be shown again after
 * the views are rebuilt. Fragments requested before the tab navigation exists wait in
 * pendingFragment until onActivityCreated.
 */
package com.talnetro.android_app.presentation.view.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance
import com.talnetro.android_app.data.network.model.balance.isUnknown
import com.talnetro.android_app.databinding.FragmentMainBinding
import com.talnetro.android_app.di.components.MainComponent
import com.talnetro.android_app.di.modules.MainModule
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.domain.model.profile.DEmployee
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.main.MainPresenter
import com.talnetro.android_app.presentation.view.balance.BalanceListFragment
import com.talnetro.android_app.presentation.view.balance.RecordsFragment
import com.talnetro.android_app.presentation.view.claims.ClaimsFragment
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomerContactListDialog
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomerContactResultDialog
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomersDialog
import com.talnetro.android_app.presentation.view.converter.ConverterFragment
import com.talnetro.android_app.presentation.view.documents.InvoicesFragment
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CCoordinationFragment
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationMenuFragment
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.PCoordinationFragment
import com.talnetro.android_app.presentation.view.flowers.FlowerTypesFragment
import com.talnetro.android_app.presentation.view.login.LogInActivity
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffsFragment
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsListener
import com.talnetro.android_app.presentation.view.messages.MessagesFragment
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment
import com.talnetro.android_app.presentation.view.news.NewsFragment
import com.talnetro.android_app.presentation.view.news.NewsLangDialog
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsPickerFragment
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFragment
import com.talnetro.android_app.presentation.view.pages.PageDetailsFragment
import com.talnetro.android_app.presentation.view.plantations.PlantationsFragment
import com.talnetro.android_app.presentation.view.preferences.EmbargoSlideFragment
import com.talnetro.android_app.presentation.view.preferences.LikesSlideFragment
import com.talnetro.android_app.presentation.view.prices.PricesFragment
import com.talnetro.android_app.presentation.view.profile.BankDetailsFragment
import com.talnetro.android_app.presentation.view.profile.ProfileFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment
import com.talnetro.android_app.presentation.view.settings.SettingsFragment
import com.talnetro.android_app.presentation.view.statistic.StatisticFragment
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBindingOrNull
import com.talnetro.android_app.utils.getRoleCode
import com.talnetro.android_app.utils.hasBalanceAccess
import com.talnetro.android_app.utils.hasExtendedAccess
import icepick.Icepick
import icepick.State
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class MainFragment :
    MvpBaseFragment<MainComponent, MainPresenter>(R.layout.fragment_main),
    MainView,
    BottomTabsListener.ChildCallback,
    MainFragmentAdapter.Listener,
    MainFragmentNewsAdapter.Listener,
    NewsLangDialog.Listener,
    CallbackCustomersDialog.Callback,
    CallbackCustomerContactListDialog.Callback,
    YesNoDialog.YesNoDialogListener {
    @JvmField
    @Inject
    var currentUser: CurrentUser? = null

    // Fragment requested before the tab navigation was available; shown once it is.
    private var pendingFragment: Fragment? = null
    /**
     * Resolves to null whenever the view is absent, so every view update below either returns
     * early or goes through binding?.
     */
    private val binding by viewBindingOrNull(FragmentMainBinding::bind)
    /**
     * Assigned in initViews before any layout pass, which is when the span lookup first reads it.
     */
    private lateinit var adapter: MainFragmentAdapter

    /**
     * Tells onYesClicked whether the open YesNoDialog is the update prompt or a plain
     * confirmation; cleared by both dialog answers.
     */
    @JvmField
    @State
    var isUpdateDialog: Boolean = false

    /**
     * Only the usd amount is kept; initViews wraps it back into a TCurrentBalance to redraw the
     * label after recreation.
     */
    @JvmField
    @State
    var statement: BigDecimal? = null

    @JvmField
    @State
    var statementCount: Int? = null
    /**
     * Language id matched against DNewsItem.langIds in onNewsClick; 2 holds only until onCreate
     * replaces it with the user's role code.
     */
    private var newsLang: Int = 2

    override fun createComponent(): MainComponent =
        TalneTroApplication.getAppComponent().createMainComponent(MainModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the @State fields before anything reads them, including initViews later on.
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Injection must come before the next line, which reads currentUser.
        TalneTroApplication.getAppComponent().injectMainFragment(this)
        newsLang = currentUser.getRoleCode()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        // Pushes the screen that showFragment queued before bottomTabsNavigation was set, then
        // clears it so it opens only once.
        if (pendingFragment != null) {
            bottomTabsNavigation.pushFragment(pendingFragment!!)
            pendingFragment = null
        }
    }

    private fun initViews() {
        // The header icon follows the numeric role code; any code other than 1, 3 or 4 gets the
        // last icon.
        val iconId = when (currentUser.getRoleCode()) {
            1 -> R.drawable.ic_main_foreign_client
            3 -> R.drawable.ic_main_producer
            4 -> R.drawable.ic_main_internal_client
            else -> R.drawable.ic_main_russian_client
        }
        // Header content, click handlers and adapters are all skipped when there is no view.
        val binding = binding ?: return
        binding.imageView2.setImageResource(iconId)

        // A missing user is treated as a guest for the name and avatar clicks below.
        val role = currentUser?.currentRole ?: UserRoles.ROLE_GUEST
        binding.textView5.text = currentUser?.currentName
        // Guests are sent to the same handler as textView2, which opens the log-in screen, while
        // customers and plantations open their profile. Other roles get no action.
        binding.textView5.setOnClickListener {
            when (role) {
                UserRoles.ROLE_GUEST -> binding.textView2.callOnClick()
                UserRoles.ROLE_CUSTOMER, UserRoles.ROLE_PLANTATION -> onItemClick(R.string.fragment_main_profile)
            }
        }
        binding.imageView4.setOnClickListener {
            when (role) {
                UserRoles.ROLE_GUEST -> binding.textView2.callOnClick()
                UserRoles.ROLE_CUSTOMER, UserRoles.ROLE_PLANTATION -> onItemClick(R.string.fragment_main_profile)
            }
        }
        val avatarIconId = when (role) {
            UserRoles.ROLE_PLANTATION -> R.drawable.ic_main_producer_avatar
            else -> R.drawable.ic_menu_profile
        }
        binding.imageView4.setImageResource(avatarIconId)
        // The callback entry is offered only to users with balance access.
        binding.imageView1.visibility = if (currentUser.hasBalanceAccess()) View.VISIBLE else View.GONE
        // The callback dialogs are this fragment's children: each reports back to its parent.
        binding.imageView1.setOnClickListener {
            CallbackCustomersDialog().show(childFragmentManager, null)
        }
        val layoutManager = GridLayoutManager(activity, resources.getInteger(R.integer.smallGridSpan))
        // Items past the menu entries take the whole row.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Positions at or after dataCount span the whole row. With dataCount 6 and a span of
            // 3, position 5 gives 6 < 6, which is false, so it gets one cell. Position 6 gives 6 <
            // 7, so it takes all 3.
            override fun getSpanSize(position: Int): Int = if (adapter.dataCount < position + 1) resources.getInteger(R.integer.smallGridSpan) else 1
        })
        binding.recyclerView1.layoutManager = layoutManager
        adapter = MainFragmentAdapter(currentUser, this)
        binding.recyclerView1.adapter = adapter
        binding.recyclerView1.isNestedScrollingEnabled = false
        // An empty menu hides the grid entirely.
        binding.recyclerView1.visibility = if (adapter.dataCount > 0) View.VISIBLE else View.GONE

        binding.recyclerView2.layoutManager = LinearLayoutManager(context)
        binding.recyclerView2.isNestedScrollingEnabled = false

        binding.textView1.setOnClickListener {
            onItemClick(R.string.fragment_main_news)
        }
        binding.textView4.setOnClickListener {
            // More than one statement leads to the list awaiting confirmation. A null or single
            // count opens the user's balance records.
            onItemClick(if ((statementCount ?: 0) > 1) R.string.fragment_balance_for_confirmation else R.string.fragment_main_balance)
        }
        binding.textView6.visibility = if (currentUser.hasExtendedAccess()) View.VISIBLE else View.GONE
        binding.textView6.setOnClickListener {
            onItemClick(R.string.fragment_main_prolongation_registration)
        }
        binding.textView2.visibility = if (!currentUser.hasExtendedAccess()) View.GONE else View.VISIBLE
        // Starts the log-in activity and finishes the host activity, so Back does not return to
        // this screen.
        binding.textView2.setOnClickListener {
            activity?.let {
                val intent = Intent(it, LogInActivity::class.java)
                it.startActivity(intent)
                it.finish()
            }
        }
        binding.imageView3.setOnClickListener {
            bottomTabsNavigation.pushFragment(MessagesFragment())
        }
        // Local copies let the restored values be smart-cast to non-null before redrawing the
        // balance label.
        val statement = statement
        val statementCount = statementCount
        if (statement != null && statementCount != null) {
            onBalanceChanged(Pair.create(TCurrentBalance(statement), statementCount))
        }
    }

    /**
     * Maps a string-resource id to the screen it opens. Every return inside the let leaves the
     * whole method without pushing anything, and nothing happens while bottomTabsNavigation is
     * null.
     */
    override fun onItemClick(command: Int) {
        bottomTabsNavigation?.let {
            val fragment = when (command) {
                R.string.fragment_main_documents -> InvoicesFragment()
                R.string.fragment_main_complaints -> ClaimsFragment()
                R.string.fragment_main_profile -> ProfileFragment()
                R.string.fragment_main_plantations -> PlantationsFragment()
                R.string.fragment_main_news -> NewsFragment()
                R.string.fragment_main_converter -> ConverterFragment()
                R.string.fragment_main_statistics -> StatisticFragment()
                R.string.fragment_main_assortment -> FlowerTypesFragment()
                R.string.fragment_main_prices -> PricesFragment()
                R.string.fragment_main_logistics -> LogisticTariffsFragment()
                R.string.fragment_main_prolongation_registration -> RegistrationLangFragment()
                R.string.fragment_main_settings -> SettingsFragment()
                R.string.fragment_main_bank_deatails -> BankDetailsFragment()
                R.string.fragment_main_embargo -> EmbargoSlideFragment()
                R.string.fragment_main_future_purchase -> FuturePurchaseFragment()
                R.string.fragment_main_delivery -> OrdersDocumentsPlantationsPickerFragment()
                R.string.fragment_main_likes -> LikesSlideFragment()
                R.string.page_logistic -> PageDetailsFragment.newInstance(26)
                R.string.page_vacancies -> PageDetailsFragment.newInstance(27)
                R.string.fragment_main_balance -> RecordsFragment.newInstance(currentUser?.currentUserId, currentUser?.currentName)
                R.string.fragment_balance_for_confirmation -> BalanceListFragment()
                // Cargo forwarders get a menu or a direct screen depending on
                // currentWithRefrigerator, plantations get their own screen, and any other role
                // gets nothing.
                R.string.fragment_main_coordination -> when (currentUser?.currentRole ?: UserRoles.ROLE_GUEST) {
                    UserRoles.ROLE_CARGO_FORWARDER ->
                        if (currentUser?.currentWithRefrigerator == true) CoordinationMenuFragment() else CCoordinationFragment()
                    UserRoles.ROLE_PLANTATION -> PCoordinationFragment()
                    else -> return
                }
                // These two commands switch the bottom tab instead of stacking a new fragment.
                R.string.orders, R.string.market -> {
                    it.selectTab(command)
                    return
                }
                else -> return
            }
            it.pushFragment(fragment)
        }
    }

    /**
     * A null list counts as a failure and hides the news block. Any other list replaces the
     * adapter, and the block is shown only when the list has items.
     */
    override fun showContent(value: List<DNewsItem>?) {
        if (value == null) {
            showError(true)
        } else {
            binding?.let {
                val adapter = MainFragmentNewsAdapter(value, this)
                it.recyclerView2.adapter = adapter
                it.relativeLayout2.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Queued when the tab navigation is not available yet; onActivityCreated pushes it later.
     */
    override fun showFragment(fragment: Fragment) {
        if (bottomTabsNavigation == null) {
            pendingFragment = fragment
        } else {
            bottomTabsNavigation?.pushFragment(fragment)
        }
    }

    override fun showNewsLoading(isForce: Boolean?) {
    }

    override fun showLoading() {
        binding?.relativeLayout2?.visibility = View.GONE
    }

    override fun showError(isForce: Boolean?) {
        binding?.relativeLayout2?.visibility = View.GONE
    }

    /**
     * The messages icon is shown only to users holding a token; a tab value above zero switches to
     * the active mail icon.
     */
    override fun showTab(tab: Int) {
        binding?.let {
            it.imageView3.visibility = if (currentUser?.hasToken() == true) View.VISIBLE else View.GONE
            it.imageView3.setImageResource(if (tab > 0) R.drawable.ic_menu_active_mails else R.drawable.ic_menu_inactive_mails)
        }
    }

    override fun onYesClicked() {
        // Clearing the flag first makes the next YesNoDialog answer default to popping the screen.
        if (isUpdateDialog) {
            isUpdateDialog = false
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.android")
                // Restricting the intent to this package makes startActivity throw when that app
                // is missing, and the catch below only logs it.
                intent.setPackage("com.android.vending")
                startActivity(intent)
            } catch (throwable: Throwable) {
                Timber.e("cannot find Google Play!")
            }
        } else {
            bottomTabsNavigation?.popFragment()
        }
    }

    override fun onNoClicked() {
        isUpdateDialog = false
    }

    override fun onBalanceChanged(pair: Pair<TCurrentBalance?, Int?>?) {
        // Both values are stored before the role check, so they survive recreation even when the
        // label is hidden.
        statement = pair?.first?.usd
        statementCount = pair?.second
        // The label appears only for customers; a null pair or any other role hides it.
        if (pair != null && currentUser?.currentRole == UserRoles.ROLE_CUSTOMER) {
            val count = pair.second
            val balance = pair.first
            // Without a context the method returns before touching the label, so its visibility
            // stays as it was.
            val context = context ?: return
            // Order matters: a count above 1 wins over the balance, then an unknown balance shows
            // the plain title, and only then is the amount printed.
            if (count != null && count > 1) {
                binding?.textView4?.text = resources.getString(R.string.fragment_balance_for_confirmation)
                binding?.textView4?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            } else if (balance != null && balance.isUnknown) {
                binding?.textView4?.text = resources.getString(R.string.fragment_main_balance)
                binding?.textView4?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            } else {
                // A missing usd amount counts as zero and gets the ok colour. A negative amount,
                // such as -12.5, fails the >= ZERO test and gets the fail colour.
                val statement = balance?.usd ?: BigDecimal.ZERO
                val ok = statement >= BigDecimal.ZERO
                val formattedStatement = BigDecimalUtils.createFormat(2).format(statement) + " $"
                binding?.textView4?.setTextColor(ContextCompat.getColor(context, if (ok) R.color.colorSheetOk else R.color.colorSheetFail))
                binding?.textView4?.text = formattedStatement
            }
            binding?.textView4?.visibility = View.VISIBLE
        } else {
            binding?.textView4?.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the @State fields that onCreate restores.
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * With newsLang 2, langIds [2, 3] opens in 2 and [1] opens in 1. Both [1, 3] and an empty list
     * open the language dialog.
     */
    override fun onNewsClick(item: DNewsItem) {
        val langs = item.langIds
        if (langs.contains(newsLang)) {
            showNewsDetails(item, newsLang)
        } else if (langs.isEmpty() || langs.size >= 2) {
            val dialog = NewsLangDialog.newInstance(langs, item)
            dialog.show(childFragmentManager, null)
        } else {
            showNewsDetails(item, langs[0])
        }
    }

    override fun onLanguageSelected(lang: Int, newsItem: DNewsItem) {
        showNewsDetails(newsItem, lang)
    }

    override fun onCustomerChosen(name: String?, employee: DEmployee?) {
        // A null name is passed on as an empty string.
        CallbackCustomerContactListDialog.newInstance(name.orEmpty(), employee).show(childFragmentManager, null)
    }

    override fun onContactResult(name: String, value: String) {
        CallbackCustomerContactResultDialog.newInstance(name, value).show(childFragmentManager, null)
    }

    /**
     * Cancelling the contact list reopens the customer picker, so the user goes back to the first
     * step.
     */
    override fun onCancel() {
        CallbackCustomersDialog().show(childFragmentManager, null)
    }

    /**
     * The subtitle joins the formatted date and category title, for example "<date> - <category>",
     * and the date is also passed on by itself.
     */
    private fun showNewsDetails(newsItem: DNewsItem, lang: Int?) {
        val dateString = newsItem.date.formatDate()
        val categoryDateString = dateString + " - " + newsItem.category.title
        bottomTabsNavigation?.pushFragment(NewsDetailsFragment.newInstance(newsItem.id, categoryDateString, newsItem.title, dateString, false, null, lang))
    }
}
