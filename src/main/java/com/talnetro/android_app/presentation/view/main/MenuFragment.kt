/*
 * Builds a side-menu screen with a header (user name, role, app version, a language flag, a
 * balance row and two server-type radio buttons) above a sectioned list of expandable groups and
 * single-action rows. Clicks from the header, the radio buttons and the list go through
 * onItemClick and onSectionClick. These push fragments or switch tabs through the host's
 * BottomTabsNavigation, show dialogs, open the login screen, or restart the app. Confirmation
 * dialogs share dialogTag, which tells onYesClicked whether logout or account deactivation was
 * confirmed. Both paths end in logOut, which calls the server and then wipes local user data. The
 * order of calls matters: onAttach captures navigation, onCreate restores the Icepick @State
 * fields and injects dependencies, and onActivityCreated builds every view from that state.
 */
package com.talnetro.android_app.presentation.view.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.data.database.DbUtils
import com.talnetro.android_app.data.network.model.auth.AuthLogoutResultResponse
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance
import com.talnetro.android_app.data.network.model.balance.isUnknown
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.web.GadgetError
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.databinding.FragmentMenuBinding
import com.talnetro.android_app.domain.service.GeneralService
import com.talnetro.android_app.domain.service.ToolsService
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.view.contacts.MailCommentsFragment
import com.talnetro.android_app.presentation.view.login.LogInActivity
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsListener
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.pages.PageDetailsFragment
import com.talnetro.android_app.presentation.view.settings.SettingsFragment
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBindingOrNull
import icepick.Icepick
import icepick.State
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject

class MenuFragment : Fragment(R.layout.fragment_menu), BottomTabsListener.ChildCallback,
    MenuSection.ClickListener, YesNoDialog.YesNoDialogListener {
    /**
     * Null whenever no view exists. onBalanceChanged checks it, but setupViews force-unwraps it,
     * so setupViews may only run while the view is alive.
     */
    private val binding: FragmentMenuBinding? by viewBindingOrNull(FragmentMenuBinding::bind)

    /**
     * Created in setupViews; onSectionClick reads it, which is safe only because sections exist
     * only after setupViews has run.
     */
    private lateinit var sectionedAdapter: SectionedRecyclerViewAdapter
    /**
     * Set only when the host activity implements BottomTabsNavigation; while null, every
     * navigation call below does nothing.
     */
    private var bottomTabsNavigation: BottomTabsNavigation? = null
    /**
     * Saved by Icepick, passed to the help section when it is built, and flipped in
     * onSectionClick.
     */
    @JvmField
    @State
    var isExpendedHelp: Boolean = false
    @JvmField
    @State
    var isExpendedSettings: Boolean = false
    /**
     * Filled by Dagger in onCreate; it is nullable, so most uses check it first.
     */
    @JvmField
    @Inject
    var currentUser: CurrentUser? = null
    @JvmField
    @Inject
    var versionSettings: VersionSettings? = null
    @JvmField
    @Inject
    var talneTroApplication: TalneTroApplication? = null
    @JvmField
    @Inject
    var toolsService: ToolsService? = null
    @JvmField
    @Inject
    var generalService: GeneralService? = null
    @JvmField
    @Inject
    var authorizeRemoteRepository: AuthorizeRemoteRepository? = null
    @JvmField
    @Inject
    var rxSchedulers: RxSchedulers? = null
    /**
     * Holds the logout request; onDestroyView disposes it so the result is not delivered after the
     * view is gone.
     */
    private var logOutDisposable: Disposable? = null
    /**
     * Dollar amount from the last onBalanceChanged call. It is saved across recreation and
     * replayed with statementCount at the end of setupViews.
     */
    @JvmField
    @State
    var statement: BigDecimal? = null
    @JvmField
    @State
    var statementCount: Int? = null
    /**
     * Starts as true, so the modules section opens expanded on first display.
     */
    @JvmField
    @State
    var isExpendedModules: Boolean = true
    /**
     * One of "logOut", "deactivate" or "none". It serves as the FragmentManager tag that stops
     * duplicate dialogs and as the switch onYesClicked branches on.
     */
    @JvmField
    @State
    var dialogTag: String? = "none"

    /**
     * A head marked not expandable and with no items; onSectionClick treats such heads as buttons
     * rather than groups.
     */
    private fun createEmptySection(resTitle: Int, resDrawableIcon: Int): MenuSection {
        return MenuSection(
            MenuSection.HeadItem(resTitle, resDrawableIcon, false),
            emptyList(),
            this
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here, after the view has been created, because setupViews needs binding to be
        // non-null.
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves navigation null instead of throwing when the host lacks the
        // interface.
        bottomTabsNavigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Icepick restores the @State fields first, then Dagger fills the @Inject fields, so both
        // are ready before setupViews.
        Icepick.restoreInstanceState(this, savedInstanceState)
        TalneTroApplication.getAppComponent().injectMenuFragment(this)
    }

    /**
     * Builds the logout request from the configured domain. For a domain D, the root passed to
     * logout is D followed by "/api/gadgets/user/user_logout/".
     */
    private fun createLogOutFlowable(): Flowable<AuthLogoutResultResponse> {
        val authRepo = authorizeRemoteRepository
        val vs = versionSettings
        return if (authRepo != null && vs != null) {
            var domain = vs.domain
            domain += "/api/gadgets/user/user_logout/"
            val papiRoot = domain
            // The call runs on the IO scheduler, its result is delivered on the main thread, and
            // with LATEST only the newest item is kept if the consumer lags.
            authRepo.logout(papiRoot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST)
        } else {
            // With no repository or settings, a single synthetic failure response with code -1 is
            // emitted, so the subscriber still receives a result and local logout still completes.
            val error =
                GadgetError(-1, "Auth repository cannot be found")
            Flowable.just(AuthLogoutResultResponse("android_error", false, listOf(error)))
        }
    }

    /**
     * Performs the same local cleanup whatever happened: a real response, an error or the
     * synthetic response. It deletes the FCM token, clears the current user, wipes every database
     * entity and opens login.
     */
    private fun handleLogOutResult(response: AuthLogoutResultResponse?, e: Throwable?) {
        if (toolsService != null) {
            toolsService!!.deleteFCMToken()
        }
        currentUser?.clearAll()
        DbUtils.clearAllEntities(TalneTroApplication.getBoxStore())
        openLogIn()
    }

    private fun logOut() {
        // Both the success consumer and the error consumer lead to handleLogOutResult, so a failed
        // network call still logs the user out on the device.
        logOutDisposable = createLogOutFlowable()
            .subscribe(Consumer { result: AuthLogoutResultResponse? ->
                handleLogOutResult(
                    result,
                    null
                )
            }, Consumer { throwable: Throwable? ->
                handleLogOutResult(
                    null,
                    throwable
                )
            })
    }

    /**
     * Starts LogInActivity and finishes the host activity, so Back does not return to the menu. It
     * does nothing when the fragment is detached.
     */
    private fun openLogIn() {
        if (activity != null) {
            val context = activity
            context!!.startActivity(Intent(context, LogInActivity::class.java))
            context.finish()
        }
    }

    /**
     * Maps a title string id to an action; the whole method is a no-op without navigation. For
     * example, R.string.settings pushes a SettingsFragment, and deactivate_account opens a
     * confirmation dialog.
     */
    override fun onItemClick(resTitle: Int) {
        if (bottomTabsNavigation != null) {
            val fragment: Fragment
            // 26 and 27 are page ids
            if (resTitle == R.string.settings) {
                fragment = SettingsFragment()
            } else if (resTitle == R.string.legacy_app) {
                fragment = PageDetailsFragment.newInstance(26)
            } else if (resTitle == R.string.help_for_users) {
                fragment = PageDetailsFragment.newInstance(27)
            } else if (resTitle == R.string.origin_choosing) {
                showNotReadyDialog(this, R.string.origin_choosing)
                return
            } else if (resTitle == R.string.broker || resTitle == R.string.about) {
                showNotReadyDialog(this, R.string.broker)
                return
            } else if (resTitle == R.string.mail_comments) {
                fragment = MailCommentsFragment.newInstance(true)
            } else if (resTitle == R.string.deactivate_account) {
                // Set before the dialog is shown so that onYesClicked later recognises a
                // deactivation confirmation.
                dialogTag = "deactivate"
                // Skips showing the dialog when one with this tag already exists, for example
                // after a double tap.
                if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
                    val dialog = YesNoDialog.newInstance(
                        R.string.deactivate_account_title,
                        R.string.deactivate_account_question
                    )
                    dialog.show(childFragmentManager, dialogTag)
                }
                return
            } else {
                // Any unmatched id, such as fragment_main_profile or cart, is handed to the host
                // unchanged as a tab identifier.
                bottomTabsNavigation!!.selectTab(resTitle)
                return
            }
            // Only the branches that assigned a fragment reach this push; every other branch has
            // already returned.
            bottomTabsNavigation!!.pushFragment(fragment)
        }
    }

    /**
     * Lets nested screens push onto the host's stack through this fragment.
     */
    override fun showFragment(fragment: Fragment) {
        if (bottomTabsNavigation != null) {
            bottomTabsNavigation!!.pushFragment(fragment)
        }
    }

    /**
     * Stores the amount and count before checking binding, so a balance that arrives without a
     * view is replayed by setupViews. The row is shown only to customers: a count above 1 shows a
     * "statements" link, an unknown balance keeps the row but hides its text, and otherwise the
     * amount appears. For example, a usd value of -12.5 sets isExpenses to false and colours the
     * amount green.
     */
    override fun onBalanceChanged(balance: Pair<TCurrentBalance?, Int?>?) {
        var isExpenses = true
        statement = balance?.first?.usd
        statementCount = balance?.second
        if (binding == null) return

        if (balance != null &&
            currentUser != null &&
            currentUser!!.currentRole == UserRoles.ROLE_CUSTOMER
        ) {
            // A count of 2 or more takes priority over the amount itself.
            if (balance.second != null && balance.second!! > 1) {
                val context = context ?: return
                binding?.textFourth?.text = resources.getString(R.string.statements)
                binding?.textFourth?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.statement_link
                    )
                )
                binding?.textFourth?.visibility = View.VISIBLE
                binding?.layoutSecond?.visibility = View.VISIBLE
            } else {
                if (balance.first != null && balance.first!!.isUnknown) {
                    val context = context ?: return
                    binding?.textFourth?.text = resources.getString(R.string.statement)
                    binding?.textFourth?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.statement_link
                        )
                    )
                    // INVISIBLE rather than GONE keeps the text's space in the row while nothing
                    // is shown.
                    binding?.textFourth?.visibility = View.INVISIBLE
                    binding?.layoutSecond?.visibility = View.VISIBLE
                } else {
                    val context = context ?: return
                    var amountNotNull = balance.first?.usd
                    // A missing amount is displayed as zero.
                    if (amountNotNull == null) {
                        amountNotNull = BigDecimal.ZERO
                    }
                    // Only strictly negative amounts turn green; zero and positive amounts stay
                    // brick red.
                    if (amountNotNull!!.compareTo(BigDecimal.ZERO) < 0) {
                        isExpenses = false
                    }
                    // Two fraction digits from createFormat, followed by " $".
                    val priceFormat = BigDecimalUtils.createFormat(2)
                    var balanceText = priceFormat.format(amountNotNull)
                    balanceText += " $"
                    binding?.textFourth?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (isExpenses) R.color.brick_red else R.color.text_green
                        )
                    )
                    binding?.textFourth?.text = balanceText
                    binding?.textFourth?.visibility = View.VISIBLE
                    binding?.layoutSecond?.visibility = View.VISIBLE
                }
            }
        } else {
            // Non-customers, and calls with a null balance, hide the whole balance row.
            binding?.layoutSecond?.visibility = View.GONE
        }
    }

    override fun onSectionClick(section: MenuSection) {
        // HeadItem.isExpanded marks a head as expandable, while section.expanded holds its current
        // open state.
        if (section.head!!.isExpanded) {
            val sectionAdapter = sectionedAdapter.getAdapterForSection(section)
            val isExpanded = section.expanded
            // The old state and the item count are read before flipping, so the removed range
            // matches the rows that were on screen.
            val totalItemsInSection = section.getContentItemsTotal()
            section.expanded = !isExpanded
            sectionAdapter.notifyHeaderChanged()
            // Each section's new state is stored in its @State field so a rebuilt menu reopens the
            // same way.
            when (section.head!!.resTitle) {
                R.string.modules -> isExpendedModules = !isExpanded
                R.string.help_section ->
                    isExpendedHelp = !isExpanded
                R.string.settings_section ->
                    isExpendedSettings = !isExpanded
            }
            // Collapsing removes rows 0 through count-1 and expanding inserts all items, which
            // animates the change without rebinding the list.
            if (isExpanded) {
                sectionAdapter.notifyItemRangeRemoved(0, totalItemsInSection)
            } else {
                sectionAdapter.notifyAllItemsInserted()
            }
        } else {
            // Non-expandable heads act as single actions.
            when (section.head!!.resTitle) {
                R.string.log_out -> {
                    dialogTag = "logOut"
                    if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
                        val dialog = YesNoDialog.newInstance(R.string.log_out, R.string.log_out_question)
                        dialog.show(childFragmentManager, dialogTag)
                    }
                }
                // Opens login directly without any server logout or local cleanup.
                R.string.change_user, R.string.log_in -> openLogIn()
                // onItemClick has no cart branch, so this ends up as selectTab(R.string.cart).
                R.string.cart -> onItemClick(section.head!!.resTitle)
            }
        }
    }

    /**
     * Stores the chosen value as versionSettings.serverType and rebuilds the app's dependency
     * component. It then resets the FCM token and relaunches BottomTabsActivity with "extra" set
     * to true, finishing the current activity.
     */
    private fun restartWithLanguage(locale: Int) {
        versionSettings?.serverType = locale
        talneTroApplication?.createComponent()
        if (toolsService != null) {
            toolsService!!.deleteFCMToken()
            toolsService!!.refreshFcmToken()
        }
        val intent = Intent(activity, BottomTabsActivity::class.java)
        intent.putExtra("extra", true)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Fills the header from the current user and settings, wires the click listeners, builds the
     * menu sections and replays any cached balance.
     */
    private fun setupViews() {
        val binding = binding!!
        val language: String?
        var version: String? = "???"
        if (context != null) {
            try {
                val info = context!!.packageManager.getPackageInfo(
                    context!!.packageName, 0
                )
                version = info.versionName ?: "???"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // A user with an ex token uses exUserLocale. Otherwise the user's locale is used, falling
        // back to the locale for language id 2, which is also the choice when there is no user.
        if (currentUser != null) {
            if (currentUser!!.hasExToken()) {
                language = currentUser!!.exUserLocale
            } else {
                language =
                    if (currentUser!!.userLocale != null) currentUser!!.userLocale else TLanguages.getLocaleForLangId(
                        2
                    )
            }
        } else {
            language = TLanguages.getLocaleForLangId(2)
        }
        val highLevelFlag: Int
        // Ids other than 1, 3 and 4 fall back to the app logo.
        val langId = TLanguages.getLangIdForCurLocale(language)
        when (langId) {
            1 -> highLevelFlag = R.drawable.flag_roc
            3 -> highLevelFlag = R.drawable.s_b_1_1
            4 -> highLevelFlag = R.drawable.d_b_1_1
            else -> highLevelFlag = R.drawable.logo_icon
        }
        binding.iconSecond.setImageResource(highLevelFlag)
        binding.iconSecond.setOnClickListener { v: View? ->
            if (bottomTabsNavigation != null) {
                // A tap on the flag opens tab 0 at nav_main.
                bottomTabsNavigation!!.openTab(0, R.id.nav_main)
            }
        }
        binding.textSixth.text = "v. $version"
        // Role 0 is used when there is no user.
        val userRole =
            if (currentUser != null) currentUser!!.userRole else 0
        val isDemoMode: Boolean =
            if (currentUser != null) currentUser!!.hasExToken() else false
        binding.textFifth.text = currentUser?.currentName
        binding.textFirst.text = currentUser?.userName
        binding.textSecond.setText(UserRoles.roleNameOf(userRole))

        // A role other than 1 shows only layoutFifth. Role 1 always shows layoutFourth, and in
        // demo mode it also shows layoutFifth and the divider.
        if (userRole != 1) {
            binding.layoutFifth.visibility = View.VISIBLE
            binding.layoutFourth.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            if (isDemoMode) {
                binding.layoutFifth.visibility = View.VISIBLE
                binding.layoutFourth.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.layoutFifth.visibility = View.GONE
                binding.layoutFourth.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
            }
        }
        // Customers and plantation users go to the profile through onItemClick, guests go to
        // login, and other roles get no action. iconThird below behaves the same.
        binding.layoutThird.setOnClickListener { v: View? ->
            if (currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_CUSTOMER
                || currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_PLANTATION
            ) {
                onItemClick(R.string.fragment_main_profile)
            } else if (currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_GUEST) {
                openLogIn()
            }
        }
        binding.iconThird.setOnClickListener { v: View? ->
            if (currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_CUSTOMER
                || currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_PLANTATION
            ) {
                onItemClick(R.string.fragment_main_profile)
            } else if (currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_GUEST) {
                openLogIn()
            }
        }

        // let returns onItemClick's Unit, so the fallback runs only when takeIf yields null. A
        // count of null, 0 or 1 therefore opens the main balance screen.
        binding.layoutSecond.setOnClickListener { v: View? ->
            statementCount?.takeIf { it > 1 }?.let {
                onItemClick(R.string.fragment_balance_for_confirmation)
            } ?: onItemClick(R.string.fragment_main_balance)
        }
        // Initial visibility only; onBalanceChanged refines it once a balance is known.
        binding.layoutSecond.visibility =
            if (currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_CUSTOMER) View.VISIBLE else View.GONE
        binding.textThird.visibility =
            if (currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_CUSTOMER || currentUser != null && currentUser!!.currentRole == UserRoles.ROLE_PLANTATION) View.VISIBLE else View.GONE
        val serverType =
            if (versionSettings != null) versionSettings!!.serverType else 1
        // The radio button is checked before its listener is attached, so restoring the selection
        // here does not trigger a restart.
        when (serverType) {
            1 -> binding.radioFirst.isChecked = true
            2 -> binding.radioSecond.isChecked = true
        }
        // Only the button becoming checked restarts the app; uncheck events are ignored.
        binding.radioFirst.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> if (isChecked) restartWithLanguage(1) }
        binding.radioSecond.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> if (isChecked) restartWithLanguage(2) }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        sectionedAdapter = SectionedRecyclerViewAdapter()
        // Without a user no sections are added and the list stays empty.
        if (currentUser != null) {
            // Demo mode checks markPermissions instead of rolePermissions for the cart and
            // change-user rows.
            var userRoles = if (isDemoMode) {
                currentUser!!.markPermissions
            } else {
                currentUser!!.rolePermissions
            }

            val adapter = MainFragmentAdapter(currentUser, null)

            var modules = adapter.items
            // The modules section is left out entirely when the adapter yields no items.
            if (!modules.isEmpty()) {
                sectionedAdapter.addSection(
                    MenuSection(
                        MenuSection.HeadItem(R.string.modules, R.drawable.modules, true),
                        modules,
                        this@MenuFragment,
                        isExpendedModules
                    )
                )
            }
            var settings = mutableListOf(
                MainFragmentAdapter.Item(R.string.settings, R.drawable.settings),
                MainFragmentAdapter.Item(R.string.help_for_users, R.drawable.ic_info),
                MainFragmentAdapter.Item(R.string.legacy_app, R.drawable.thunder)
            )
            // Deactivation is offered only to a user who has a token.
            if (currentUser!!.hasToken()) {
                settings.add(MainFragmentAdapter.Item(R.string.deactivate_account, R.drawable.brick_red))
            }
            sectionedAdapter.addSection(
                MenuSection(
                    MenuSection.HeadItem(R.string.settings_section, R.drawable.menu_icon_settings, true),
                    settings.toList(),
                    this@MenuFragment,
                    isExpendedSettings
                )
            )
            sectionedAdapter.addSection(
                MenuSection(
                    MenuSection.HeadItem(R.string.help_section, R.drawable.info, true),
                    listOf(
                        MainFragmentAdapter.Item(
                            R.string.mail_comments,
                            R.drawable.phone_icon
                        )
                    ),
                    this@MenuFragment,
                    isExpendedHelp
                )
            )
            // The cart row appears only when the permission list contains 13, and change user only
            // when it contains 9.
            if (userRoles.contains(13)) {
                sectionedAdapter.addSection(createEmptySection(R.string.cart, R.drawable.cart))
            }
            if (userRoles.contains(9)) {
                sectionedAdapter.addSection(createEmptySection(R.string.change_user, R.drawable.home_blue))
            }
            // The last row logs out when a token exists and offers login otherwise.
            sectionedAdapter.addSection(
                createEmptySection(
                    if (currentUser!!.hasToken()) R.string.log_out else R.string.log_in,
                    if (currentUser!!.hasToken()) R.drawable.menu_icon_logout else R.drawable.ic_profile
                )
            )
        }
        binding.recyclerView.adapter = sectionedAdapter
        if (generalService != null) {
            // Tied to the view lifecycle, so observation ends with the view. A successful
            // closeAccount result triggers logOut; a failure shows an info dialog. In both cases
            // dialogTag is reset first.
            generalService?.result?.observe(
                viewLifecycleOwner
            ) { booleanResult: Result<Unit> ->
                dialogTag = "none"
                if (booleanResult.isSuccess) {
                    logOut()
                } else if (booleanResult.isFailure) {
                    InfoDialog.newTitledTextInstance(
                        R.string.info,
                        resources.getString(R.string.deactivate_account_error)
                    ).show(childFragmentManager, null)
                }
            }
        }
        // Replays the cached balance after a rebuild. Only the usd amount was kept, so the
        // recreated TCurrentBalance carries just that value.
        if (statement != null && statementCount != null) {
            val balance = TCurrentBalance(statement!!)
            onBalanceChanged(Pair.create(balance, statementCount!!))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (logOutDisposable != null) {
            // Stops the logout result from reaching handleLogOutResult after the view is
            // destroyed.
            logOutDisposable!!.dispose()
        }
    }

    /**
     * Logout confirmation resets the tag and logs out. Deactivation only requests closeAccount,
     * and the tag stays "deactivate" until the result observer resets it. Any other tag pops the
     * current fragment.
     */
    override fun onYesClicked() {
        if (dialogTag == "logOut") {
            dialogTag = "none"
            logOut()
        } else if (dialogTag == "deactivate") {
            generalService?.closeAccount()
        } else {
            if (bottomTabsNavigation != null) {
                bottomTabsNavigation!!.popFragment()
            }
        }
    }

    override fun onNoClicked() {
        dialogTag = "none"
    }

    /**
     * Shows an info dialog that names the clicked item's title.
     */
    override fun onItemInfoClick(resourceId: Int) {
        val dialog = InfoDialog.newTitledTextInstance(
            R.string.info, "Haven't got description" +
                    " for '" + resources.getString(resourceId) + "'. Please, wait!"
        )
        dialog.show(
            childFragmentManager, null
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves every @State field so onCreate can restore it.
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * Takes the fragment as a parameter because the companion has no instance to get resources
         * or the child fragment manager from.
         */
        private fun showNotReadyDialog(fragment: MenuFragment, resId: Int) {
            val dialog = InfoDialog.newTitledTextInstance(
                R.string.info, "Module" +
                        " '" + fragment.resources.getString(resId) + "' is not ready yet. Please, wait!"
            )
            dialog.show(
                fragment.childFragmentManager, null
            )
        }
    }
}
