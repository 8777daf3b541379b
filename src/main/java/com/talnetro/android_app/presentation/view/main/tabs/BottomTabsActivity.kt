/*
 * Hosts the app's bottom-tab shell, which has five tabs for users with full access and three
 * otherwise, with each tab's root fragment and back stack held by a FragNavController. Bottom-bar
 * taps, requests from fragments through BottomTabsNavigation, and launch intents (deep links, push
 * payloads, news items, registration mode) all end as switchTab or pushFragment calls on that
 * controller. View model flows feed in too: errors send the user to login, update notices open a
 * dialog on the main screen, and balance and market state go to the tab roots and the market
 * badge. Tab indices mean different screens depending on currentUser.isFullAccess(), so the menu
 * choice, getRootFragment, getNumberOfRootFragments and onNavItemSelected must all read that check
 * the same way.
 */
package com.talnetro.android_app.presentation.view.main.tabs

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.ActivityBottomTabsBinding
import com.talnetro.android_app.di.components.ApplicationComponent
import com.talnetro.android_app.di.ui.Injectable
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.service.FirebaseMessagingService
import com.talnetro.android_app.presentation.view.BaseActivity
import com.talnetro.android_app.presentation.view.viewModels
import com.talnetro.android_app.presentation.view.contacts.ContactsFragment
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment
import com.talnetro.android_app.presentation.view.login.LogInActivity
import com.talnetro.android_app.presentation.view.main.MainFragment
import com.talnetro.android_app.presentation.view.main.MainFragmentAdapter
import com.talnetro.android_app.presentation.view.main.MenuFragment
import com.talnetro.android_app.presentation.view.market.MarketFragment
import com.talnetro.android_app.presentation.view.market.MarketPropositionsFragment
import com.talnetro.android_app.presentation.view.messages.MessagesFragment
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment
import com.talnetro.android_app.presentation.view.orders.OrderListFragment
import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment
import com.talnetro.android_app.presentation.view.plantations.PlantationPreferenceDetailsFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.utils.isFullAccess
import com.talnetro.android_app.utils.isVersionLabelVisible
import com.google.gson.Gson
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import java.math.BigDecimal
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Besides being the screen, the activity supplies root fragments and receives transaction
 * callbacks for its own FragNavController, and serves as the navigation API its fragments call.
 */
class BottomTabsActivity : BaseActivity(),
    FragNavController.RootFragmentListener,
    FragNavController.TransactionListener,
    BottomTabsNavigation,
    Injectable<ApplicationComponent> {

    /**
     * The injected fields stay null until inject() runs. Every use goes through safe calls, or
     * through extension functions such as isFullAccess() that take the nullable value.
     */
    @Inject
    @JvmField
    var currentUser: CurrentUser? = null
    @Inject
    @JvmField
    var versionSettings: VersionSettings? = null
    @Inject
    @JvmField
    var marketCacheManager: MarketCacheManager? = null
    @Inject
    @JvmField
    var gson: Gson? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking because the binding is only touched from lifecycle
     * and UI callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBottomTabsBinding.inflate(layoutInflater) }
    private val viewModel: BottomTabsViewModel by viewModels { viewModelFactory.get().createFactory(this) }

    /**
     * Set to the usd amount of the latest balance pair, or to null when the pair or its balance is
     * null.
     */
    private var balanceUsd: BigDecimal? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // These collectors start each time the activity reaches STARTED and are cancelled when it
        // stops, so login redirects and update prompts never act on a stopped activity.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Any emission, including a null error, ends this activity through
                    // redirectToLogin.
                    viewModel.errorFlow.collectLatest { redirectToLogin(it) }
                }
                launch {
                    // An update notice is dropped unless the current fragment is a MainFragment.
                    // That fragment's flag is set before the dialog is shown.
                    viewModel.updateFlow.collectLatest {
                        (fragNavController.currentFrag as? MainFragment ?: return@collectLatest)
                            .isUpdateDialog = true

                        val dialog = YesNoDialog.newInstance(R.string.update_title, R.string.update_message)
                        fragNavController.showDialogFragment(dialog)
                    }
                }
            }
        }
        // Balance and badge updates are collected only while resumed, and collectLatest drops an
        // unfinished handler when a newer value arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.balanceFlow.collectLatest { balance ->
                        handleBalance(balance)
                    }
                }
                launch {
                    viewModel.marketFlow.collectLatest { market ->
                        handleCartBadge(market)
                    }
                }
            }
        }

        binding.run {
            with(bottomNavigation) {
                // The menu is cleared first so the items from the layout are not doubled. The item
                // order then defines which menu position matches which tab index.
                menu.clear()
                inflateMenu(if (currentUser.isFullAccess()) {
                    R.menu.bottom_tabs_full
                } else {
                    R.menu.bottom_tabs_limited
                })
            }

            fragNavController.apply {
                rootFragmentListener = this@BottomTabsActivity
                fragNavLogger = object : FragNavLogger {
                    override fun error(message: String, throwable: Throwable) {
                        Timber.e("$message $throwable")
                    }
                }
                // When the history strategy switches tabs on back, the bar is synced by position:
                // index 2 selects the third menu item, so menu order must match tab indices.
                navigationStrategy = UniqueTabHistoryStrategy(
                    object : FragNavSwitchController {
                        override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                            bottomNavigation.setSelectedItemId(bottomNavigation.menu.getItem(index).itemId)
                        }
                    }
                )
                // Eager creation builds every tab's root fragment during initialize, so
                // handleBalance can reach the root of tabs the user has not opened yet.
                createEager = true
                transactionListener = this@BottomTabsActivity

                // Starts on TAB1, or restores the stacks saved by onSaveInstanceState when
                // recreating.
                initialize(FragNavController.TAB1, savedInstanceState)
            }
        }

        // Only a fresh start forces the main item. The item listeners are attached after this, so
        // this selection does not run onNavItemSelected.
        if (savedInstanceState == null)
            binding.bottomNavigation.setSelectedItemId(R.id.nav_main)

        binding.bottomNavigation.setOnNavigationItemSelectedListener { onNavItemSelected(it) }
        binding.bottomNavigation.setOnNavigationItemReselectedListener { onNavItemReselected(it) }

        val action = intent.action
        val data = intent.dataString
        // Deep links carry the id after the last '=', so a link ending in "id=42" opens item 42. A
        // missing or non-numeric id returns from onCreate, which skips the extras handling and the
        // version label below.
        if (Intent.ACTION_VIEW == action && data != null) when {
            data.contains("plant_card", true) -> {
                val fragmentId = data.split("=").lastOrNull()?.toIntOrNull() ?: return
                // Customers get the preference view of a plantation, and every other role gets the
                // plain details screen.
                val fragment = if (currentUser?.getCurrentRole() == UserRoles.ROLE_CUSTOMER) {
                    PlantationPreferenceDetailsFragment.newInstance(fragmentId)
                } else {
                    PlantationDetailsFragment.newInstance(fragmentId)
                }
                pushFragment(fragment)
            }
            data.contains("sort_card", true) -> {
                val fragmentId = data.split("=").lastOrNull()?.toIntOrNull() ?: return
                pushFragment(FlowerDetailsFragment.newInstance(fragmentId))
            }
        }

        // Only the first case that matches is acted on, in this order: news item, market match,
        // user message, show-last-news flag, registration mode.
        val extras = intent.extras
        if (extras != null) {
            val newsItem = extras.getParcelable<DNewsItem>("ex_news_item")
            // Both parsers read the same payload string. Which one returns non-null decides
            // between the market and message branches.
            val match = FirebaseMessagingService.parseMarketMatch(extras.getString("payload"), gson)
            val message = FirebaseMessagingService.parseUserMessage(extras.getString("payload"), gson)
            val showLastNews = extras.getBoolean("extra", false)
            val regMode = extras.getBoolean("ex_reg_mode_ex", false)
            if (newsItem != null) {
                val sdfDate = formatDate(newsItem.date, "dd-MM-yyyy")
                val dialogTitle = sdfDate + " - " + newsItem.category.title
                val currLocale = currentUser?.getCurrentLocale()
                // The news language falls back to the item's first language when the locale's id
                // is not listed. For example, langIds [2, 3] with locale id 1 gives 2. An empty
                // list keeps the locale id.
                val langIdForCurLocale = TLanguages.getLangIdForCurLocale(currLocale ?: "en")
                val langId = if (newsItem.langIds.isNotEmpty() && !newsItem.langIds.contains(langIdForCurLocale)) {
                    newsItem.langIds[0]
                } else {
                    langIdForCurLocale
                }
                pushFragment(
                    NewsDetailsFragment.newInstance(
                        newsItem.id,
                        dialogTitle,
                        newsItem.title,
                        sdfDate,
                        true,
                        null,
                        langId
                    )
                )
            } else if (match != null) {
                // With no current user this returns from onCreate, so the version label is not set
                // up.
                val user = currentUser ?: return
                val marketUser = TUser(
                    user.currentUserId,
                    user.currentName,
                    true
                )
                // The market filter is narrowed to the current user before the propositions screen
                // is pushed, so that screen opens with this user in the filter.
                marketCacheManager?.setMarketFilter(marketCacheManager?.getMarketFilter()?.withMarketUser(marketUser))
                // TAB3 is the market only with full access. Selecting the item afterwards also
                // fires onNavItemSelected, which switches to the same tab again.
                fragNavController.switchTab(FragNavController.TAB3)
                binding.bottomNavigation.setSelectedItemId(R.id.nav_market)
                pushFragment(MarketPropositionsFragment.newInstance(match))
            } else if (message != null) {
                openChildFragment(MessagesFragment.newInstance(message))
            } else if (showLastNews) {
                // Both indices are the menu tab: the fifth with full access and the third without.
                if (currentUser.isFullAccess()) {
                    fragNavController.switchTab(FragNavController.TAB5)
                } else {
                    fragNavController.switchTab(FragNavController.TAB3)
                }
                binding.bottomNavigation.setSelectedItemId(R.id.nav_menu)
            } else if (regMode) {
                fragNavController.switchTab(FragNavController.TAB1)
                binding.bottomNavigation.setSelectedItemId(R.id.nav_main)
                // The registration flow is pushed onto the main tab's stack, so back leads to
                // MainFragment.
                pushFragment(RegistrationLangFragment.newInstance(true))
            }
        }

        // The label text and tint depend on whether the settings say production. An absent
        // versionSettings counts as test.
        if (currentUser.isVersionLabelVisible()) {
            binding.title.visibility = View.VISIBLE

            val color: Int
            if (versionSettings?.isProduction == true) {
                color = getColor(R.color.version_label_production)
                binding.title.text = getString(R.string.version_label_production)
            } else {
                color = getColor(R.color.version_label_test)
                binding.title.text = getString(R.string.version_label_test)
            }

            binding.title.backgroundTintList = ColorStateList.valueOf(color)
        } else {
            binding.title.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves every tab's stack, which initialize in onCreate needs for restoring.
        fragNavController.onSaveInstanceState(outState)
    }

    override fun onFragmentTransaction(
        currentFragment: Fragment?,
        transactionType: FragNavController.TransactionType
    ) {
        // Only pops notify, and only the fragment now shown, when it implements
        // BottomTabsTransactionListener. Pushes and tab switches send nothing.
        if (transactionType == FragNavController.TransactionType.POP) {
            (currentFragment as? BottomTabsTransactionListener)?.onTransactionCommitted()
        }
    }

    override fun onTabTransaction(
        fragment: Fragment?,
        index: Int
    ) {}

    /**
     * Menu ids are mapped to tab indices through the access check. An id with no branch switches
     * nothing, yet true still marks the item selected.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        when {
            currentUser.isFullAccess() -> when (item.itemId) {
                R.id.nav_main -> fragNavController.switchTab(FragNavController.TAB1)
                R.id.nav_orders -> fragNavController.switchTab(FragNavController.TAB2)
                R.id.nav_market -> fragNavController.switchTab(FragNavController.TAB3)
                R.id.nav_contacts -> fragNavController.switchTab(FragNavController.TAB4)
                R.id.nav_menu -> fragNavController.switchTab(FragNavController.TAB5)
            }
            else -> when (item.itemId) {
                R.id.nav_main -> fragNavController.switchTab(FragNavController.TAB1)
                R.id.nav_contacts -> fragNavController.switchTab(FragNavController.TAB2)
                R.id.nav_menu -> fragNavController.switchTab(FragNavController.TAB3)
            }
        }

        return true
    }

    /**
     * Tapping the current tab again resets its stack to the root fragment.
     */
    private fun onNavItemReselected(item: MenuItem) {
        fragNavController.clearStack()
    }

    override fun clearBackStack() {
        // Removes only the top fragment of the current tab.
        fragNavController.popFragment()
    }

    public override fun onBackPressed() {
        // When isRootFragment is false the stack is cleared instead of asking whether to exit.
        if (!fragNavController.isRootFragment) {
            clearBackStack()
        } else {
            val resources = resources

            // The dialog goes through the controller's dialog handling. Its answer is not handled
            // in this activity.
            val dialog = YesNoDialog.newInstance("", resources.getString(R.string.exit_app_question))
            fragNavController.showDialogFragment(dialog)
        }
    }

    override fun popFragment() {
        // One screen back on the current tab, without the stack clearing or the exit dialog of
        // onBackPressed.
        fragNavController.popFragment()
    }

    override fun pushFragment(fragment: Fragment) {
        fragNavController.pushFragment(fragment)
    }

    /**
     * This is the top fragment of the selected tab, and getFragmentStack returns that tab's whole
     * stack.
     */
    override fun getCurrentFragment(): Fragment? = fragNavController.currentFrag

    override fun getFragmentStack(): Stack<Fragment>? = fragNavController.currentStack

    /**
     * The main tab is reset to its root first, so currentFrag is MainFragment when the child is
     * handed over. If that root does not implement ChildCallback, nothing is shown.
     */
    open fun openChildFragment(fragment: Fragment) {
        fragNavController.switchTab(FragNavController.TAB1)
        fragNavController.clearStack(FragNavController.TAB1)
        binding.bottomNavigation.setSelectedItemId(R.id.nav_main)
        ((fragNavController.currentFrag as? BottomTabsListener.ChildCallback)?.showFragment(fragment))
    }

    /**
     * FragNavController is built when the activity instance is constructed, so it already exists
     * when onCreate configures it.
     */
    private val fragNavController: FragNavController =
        FragNavController(supportFragmentManager, R.id.content_frame)

    // tabIndex is the string resource id of the requested main screen item
    override fun selectTab(tabIndex: Int) {
        // With full access, orders and market get their own tab emptied to its root. Any other id,
        // and every id without full access, goes to the main tab's root through onItemClick. For
        // example, R.string.market with full access shows TAB3 at its root.
        if (currentUser.isFullAccess()) {
            if (tabIndex == R.string.orders) {
                fragNavController.clearStack(FragNavController.TAB2)
                fragNavController.switchTab(FragNavController.TAB2)
                binding.bottomNavigation.setSelectedItemId(R.id.nav_orders)
            } else if (tabIndex == R.string.market) {
                fragNavController.clearStack(FragNavController.TAB3)
                fragNavController.switchTab(FragNavController.TAB3)
                binding.bottomNavigation.setSelectedItemId(R.id.nav_market)
            } else {
                fragNavController.switchTab(FragNavController.TAB1)
                fragNavController.clearStack(FragNavController.TAB1)
                binding.bottomNavigation.setSelectedItemId(R.id.nav_main)
                ((fragNavController.currentFrag as? MainFragmentAdapter.Listener)
                    ?: return).onItemClick(tabIndex)
            }
        } else {
            fragNavController.switchTab(FragNavController.TAB1)
            fragNavController.clearStack(FragNavController.TAB1)
            binding.bottomNavigation.setSelectedItemId(R.id.nav_main)
            ((fragNavController.currentFrag as? MainFragmentAdapter.Listener)
                ?: return).onItemClick(tabIndex)
        }
    }

    override fun openTab(tabIndex: Int, menuId: Int) {
        // The caller must pass a tab index and menu id that belong together, since this method
        // does not check them against each other.
        fragNavController.switchTab(tabIndex)
        binding.bottomNavigation.setSelectedItemId(menuId)
    }

    /**
     * Root fragment of each tab
     */
    override fun getRootFragment(index: Int): Fragment {
        // Tab indices mean different screens depending on access: TAB3 is the market with full
        // access but the menu without it. This mapping, getNumberOfRootFragments() and the menu
        // inflated in onCreate must all stay in step.
        return if (currentUser.isFullAccess()) {
            when (index) {
                FragNavController.TAB1 -> MainFragment()
                FragNavController.TAB2 -> OrderListFragment()
                FragNavController.TAB3 -> MarketFragment()
                FragNavController.TAB4 -> ContactsFragment()
                FragNavController.TAB5 -> MenuFragment()
                else -> throw IllegalStateException("Need to send an index that we know")
            }
        } else {
            when (index) {
                FragNavController.TAB1 -> MainFragment()
                FragNavController.TAB2 -> ContactsFragment()
                FragNavController.TAB3 -> MenuFragment()
                else -> throw IllegalStateException("Need to send an index that we know")
            }
        }
    }

    /**
     * This must equal the number of branches in getRootFragment() and the item count of the
     * inflated menu, otherwise getRootFragment() throws or handleBalance skips tabs.
     */
    override fun getNumberOfRootFragments(): Int =
        if (currentUser.isFullAccess()) {
            5
        } else {
            3
        }

    override fun inject(mainComponent: ApplicationComponent) {
        // Fills the @Inject fields. They are read in onCreate, so injection has to happen before
        // that.
        mainComponent.injectBottomTabsActivity(this@BottomTabsActivity)
    }

    private fun handleBalance(balance: Pair<TCurrentBalance, Int>?) {
        // A null pair is still forwarded, as null, to every tab root.
        balanceUsd = balance?.first?.usd

        // Only the bottom fragment of each stack is notified, which is tab indices 0 to 4 with
        // full access and 0 to 2 without.
        for (i in 0 until getNumberOfRootFragments()) {
            (fragNavController.getStack(i)?.firstOrNull() as? BottomTabsListener.ChildCallback)
                ?.onBalanceChanged(balance)
        }
    }

    /**
     * The first value of the pair picks online or offline colouring and title, and the second
     * value is the badge count. For example, (true, 0) hides the badge, uses the online colour and
     * sets the title "online".
     */
    private fun handleCartBadge(market: kotlin.Pair<Boolean, Int>?) {
        val item = binding.bottomNavigation.menu.findItem(R.id.nav_market)
        // The badge is created even when market is null. In that case it is left as it was.
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.nav_market)

        if (market != null) {
            badge.number = market.second
            // Badge visibility follows badge.number after the count from market.second has been set.
            badge.isVisible = badge.number != 0
            badge.backgroundColor = (
                ContextCompat.getColor(
                    binding.bottomNavigation.context,
                    if (market.first) R.color.market_online
                    else R.color.market_offline
                )
            )

            item.title = if (market.first) "online" else "offline"
        }
    }

    /**
     * The API error is passed to the login screen under "invalid_token" when present. finish()
     * keeps this activity out of the back stack.
     */
    private fun redirectToLogin(errors: TApiError?) {
        val intent = Intent(this@BottomTabsActivity, LogInActivity::class.java)
        if (errors != null) {
            intent.putExtra("invalid_token", errors)
        }
        startActivity(intent)
        finish()
    }
}
