/*
 * Shows a user's profile screen. The presenter drives it through showLoading, showContent,
 * showProfile and showError, and the fragment stores the ProfileBundle it receives in
 * profileBundle, which every helper reads. showContent fills a user spinner, builds a pager whose
 * pages depend on the bundle's code, and then passes the selected user to each page that
 * implements UserSelectedListener. The balance text opens either a balance list or a records
 * screen, and the action text's click target is recomputed from the code and lastSelectedPage
 * whenever the page changes. Callbacks from EmployeeDetailsDialog are forwarded to each pager page
 * that also listens for them.
 */
package com.talnetro.android_app.presentation.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.balance.isUnknown
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentProfile1Binding
import com.talnetro.android_app.di.components.ProfileComponent
import com.talnetro.android_app.di.modules.ProfileModule
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.profile.ProfileBundle
import com.talnetro.android_app.presentation.model.profile.withUser
import com.talnetro.android_app.presentation.presenter.profile.ProfilePresenter
import com.talnetro.android_app.presentation.view.balance.BalanceListFragment
import com.talnetro.android_app.presentation.view.balance.RecordsFragment
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import java.math.BigDecimal

class ProfileFragment : MvpBaseFragment<ProfileComponent, ProfilePresenter?>(
    R.layout.fragment_profile1
), ProfileView, EmployeeDetailsDialog.Listener {
    private val binding by viewBinding(FragmentProfile1Binding::bind)

    private lateinit var loadingView: LoadingViewContainer
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    @JvmField @State var lastSelectedPage: Int = 0
    /**
     * Null until the presenter delivers a bundle; every helper returns early or falls back to
     * defaults while it is null.
     */
    private var profileBundle: ProfileBundle? = null

    /**
     * Refreshes only the balance text, leaving the spinner and pager untouched; the code 3 check
     * runs after updateBalanceText, so it hides secondText even when a balance was just shown.
     */
    override fun showProfile(bundle: ProfileBundle) {
        profileBundle = bundle
        updateBalanceText()
        if ((profileBundle?.code ?: 0) == 3 && (profileBundle?.url ?: "").isNotEmpty()) {
            binding?.secondText?.visibility = View.INVISIBLE
        }
    }

    override fun showContent(bundle: ProfileBundle?) {
        // A null bundle is shown as the error state with its retry action, not as empty content.
        if (bundle == null) {
            showError(true)
            return
        }

        profileBundle = bundle
        // When the view is gone, the bundle is still stored for later calls, but only the loading
        // container is hidden.
        val b = binding ?: run {
            loadingView.hide()
            return
        }

        // A code of 3 shows reg2; any other code, including a null code that falls back to 0,
        // shows profile_image.
        b.thirdImage.setImageResource(if((profileBundle?.code ?: 0) == 3) R.drawable.reg2 else R.drawable.profile_image)
        b.thirdImage.isVisible = true

        updateBalanceText()

        // The spinner lists trimmed user names and preselects selectedUser; a missing usersBundle
        // gives an empty list, and every selection goes through onUserChanged, which ignores the
        // user already selected.
        b.spinner.fillSpinnerWithoutGapOptional(
            context,
            null,
            R.layout.spinner_profile_header,
            R.layout.item_spinner_profile,
            profileBundle?.usersBundle?.users ?: emptyList(),
            { user -> user.name.trim() },
            profileBundle?.usersBundle?.selectedUser,
            { user -> onUserChanged(b, user) },
        )

        // setupViewPager must run first, because notifyUserSelected reads the lateinit
        // viewPagerAdapter and would throw if it were still unassigned.
        setupViewPager()
        notifyUserSelected()
        updateActionButton()
        // With code 3 and a non-empty url, fifthImage is loaded from that url through Glide and
        // the balance text is hidden, even if updateBalanceText just showed it.
        if ((profileBundle?.code ?: 0) == 3 && (profileBundle?.url ?: "").isNotEmpty()){
            binding?.secondText?.visibility = View.INVISIBLE
            binding?.fifthImage?.visibility = View.VISIBLE
            Glide.with(binding?.fifthImage?.context!!)
                .load(profileBundle?.url.toString()).into(binding?.fifthImage!!)
        }
        // ViewPageTab
        run {
            // The tab strip is the first child of tabLayout; giving each tab zero weight,
            // wrap-content width and tab_margin on both sides makes the tabs pack by their own
            // width instead of sharing the row equally.
            val slidingTabStrip = b.tabLayout.getChildAt(0) as ViewGroup

            for (i in 0 until slidingTabStrip.childCount) {
                val v = slidingTabStrip.getChildAt(i)
                val lp = v.layoutParams as LinearLayout.LayoutParams
                lp.weight = 0f
                lp.marginEnd = resources.getDimension(R.dimen.tab_margin).toInt()
                lp.marginStart = resources.getDimension(R.dimen.tab_margin).toInt()
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                v.layoutParams = lp
                b.tabLayout.requestLayout()
            }
        }


       b.tabLayout.isVisible = true

        binding?.viewPager?.isVisible = true

        loadingView.hide()
    }

    /**
     * Hides the content views, but secondText and fifthImage keep whatever state they had.
     */
    override fun showLoading() {
        binding?.run {
            thirdImage.isVisible = false
            thirdText.isVisible = false
            tabLayout.isVisible = false
            viewPager.isVisible = false
        }

        loadingView.showLoadingMessage()
    }

    /**
     * The flag is not read; the same views as in showLoading are hidden, then the default state
     * with the retry action is shown.
     */
    override fun showError(b: Boolean?) {
        binding?.run {
            thirdImage.isVisible = false
            thirdText.isVisible = false
            tabLayout.isVisible = false
            viewPager.isVisible = false
        }

        loadingView.showDefaultWithAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectProfileFragment(this)

        // On first creation the bundle is null and lastSelectedPage stays 0.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    public override fun createComponent(): ProfileComponent {
        return TalneTroApplication.getAppComponent().createProfileComponent(ProfileModule())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_profile1, container, false)

        loadingView = LoadingViewContainer(view).apply {
            // A retry click asks the presenter to start loading again through onRefreshClick.
            setActionListener(View.OnClickListener { onRefreshClick() })
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This replaces the container created in onCreateView, so retry clicks go through the one
        // returned by createLoadingView.
        loadingView = createLoadingView(View.OnClickListener { onRefreshClick() })

        binding?.run {
            firstImage.setOnClickListener({ onBackClick() })
            // The balance text stays hidden until updateBalanceText finds a known balance.
            secondText.isInvisible = true
            secondText.setOnClickListener({ onBalanceClick() })
        }
    }

    private fun onRefreshClick() {
        presenter?.showLoading()
    }

    private fun onBackClick() {
        bottomTabsNavigation.popFragment()
    }

    private fun onBalanceClick() {
        // For example, a balance count of 2 opens BalanceListFragment, while a count of 1, 0 or
        // null opens RecordsFragment for the selected user's id and name, either of which may be
        // null.
        bottomTabsNavigation?.pushFragment(
            if (profileBundle?.balanceBundle?.count?.let { it > 1 } ?: false)
                BalanceListFragment()
            else {
                RecordsFragment.newInstance(
                    profileBundle?.usersBundle?.selectedUser?.id,
                    profileBundle?.usersBundle?.selectedUser?.name
                )
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    private fun onUserChanged(binding: FragmentProfile1Binding, user: TUser) {
        // Equality comparison means that reselecting the current user does nothing; otherwise the
        // balance is hidden and disabled until the presenter's reload brings new content, and the
        // pages learn of the new user at once.
        if (user != profileBundle?.usersBundle?.selectedUser) {
            profileBundle = profileBundle?.withUser(user)
            binding.secondText.run {
                isInvisible = true
                isEnabled = false
            }

            presenter?.reloadContent(user)
            notifyUserSelected()
        }
    }

    private fun notifyUserSelected() {
        // Without a selected user no page is notified.
        val user = profileBundle?.usersBundle?.selectedUser ?: return

        // Only pages implementing UserSelectedListener are told; the safe cast skips the others.
        for (i in 0..<viewPagerAdapter.count) {
            (viewPagerAdapter.getItem(i) as? UserSelectedListener)?.onUserSelected(user)
        }
    }

    private fun updateBalanceText() {
        val profileBundle = profileBundle ?: return
        val binding = binding ?: return

        val balance = profileBundle.balanceBundle?.balance

        // A missing or unknown balance hides the text and disables it, so onBalanceClick cannot
        // fire.
        if (balance != null && !balance.isUnknown) {
            val usdBalance = balance.usd
            // Zero counts as positive and is shown in green; for example, a usd value of -12.5 is
            // formatted by createFormat(2), followed by " $", in red.
            val isPositive = usdBalance >= BigDecimal.ZERO
            val balanceText = BigDecimalUtils.createFormat(2).format(usdBalance) + " $"

            binding.secondText.run {
                setTextColor(
                    ContextCompat.getColor(
                        context, if (isPositive) R.color.md_green_500    else R.color.md_red_500
                    )
                )
                text = balanceText
                isVisible = true
                isEnabled = true
            }
        } else {
            binding.secondText.run {
                isInvisible = true
                isEnabled = false
            }
        }
    }

    private fun updateActionButton() {
        val bundle = profileBundle ?: return
        val binding = binding ?: return

        // For example, code 2 on page 0 confirms the customer page and code 3 on page 0 confirms
        // the plantation page; page 1 or any other code gives null, which hides thirdText and
        // clears its click.
        val listener = when {
            bundle.code == 2 && lastSelectedPage == 0 -> View.OnClickListener { onCustomerConfirm() }
            bundle.code == 3 && lastSelectedPage == 0 -> View.OnClickListener { onPlantationConfirm() }
            else -> null
        }

        binding.thirdText.run {
            isVisible = listener != null
            setOnClickListener(listener)
        }
    }

    private fun onCustomerConfirm() {
        // Each GeneralCustomerFragment page among the adapter's pages is asked to show its confirm
        // dialog.
        for (i in 0..<viewPagerAdapter.count) {
            (viewPagerAdapter.getItem(i) as? GeneralCustomerFragment)?.showConfirmDialog()
        }
    }

    private fun onPlantationConfirm() {
        for (i in 0..<viewPagerAdapter.count) {
            (viewPagerAdapter.getItem(i) as? GeneralPlantationFragment)?.showConfirmDialog()
        }
    }

    private fun setupViewPager() {
        // With no view the whole setup is skipped, leaving the adapter unassigned if it was never
        // built.
        binding?.let { binding ->
            viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

            // Code 2 builds the customer tabs and code 3 the plantation tabs. Any other code
            // leaves the adapter empty, so the pager shows nothing and notify and confirm loops do
            // nothing.
            // The pages kept in the child fragment manager from an earlier view are the ones the
            // pager shows again, so they are the ones the loops over the adapter reach.
            profileBundle?.takeIf { it.code == 2 }?.let {
                // page reuses a child fragment of the same type when one exists, and creates a new
                // one only otherwise.
                viewPagerAdapter.addFragment(page { GeneralCustomerFragment() }, resources.getString(R.string.general_title))
                viewPagerAdapter.addFragment(page { EmployeesListFragment() }, resources.getString(R.string.employee_title))
            } ?: profileBundle?.takeIf { it.code == 3 }?.let {
                viewPagerAdapter.addFragment(page { GeneralPlantationFragment() }, resources.getString(R.string.general_title))
                viewPagerAdapter.addFragment(page { EmployeesListFragment() }, resources.getString(R.string.employee_title))
            }

            binding.viewPager.run {
                adapter = viewPagerAdapter
                setPageTransformer(false, CustomPageTransformerForDocuments())
                // Clearing listeners first keeps repeated showContent calls from stacking
                // listeners added by earlier setups of this pager.
                clearOnPageChangeListeners()
                // A limit of 2 keeps pages up to two positions away attached, which with two pages
                // keeps both alive.
                offscreenPageLimit = 2
                addOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int,
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // The action text depends on the page, so it is refreshed on every
                            // selection.
                            lastSelectedPage = position
                            updateActionButton()
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    }
                )
            }

            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.viewPager.addOnPageChangeListener(FixedOnPageChangedListener(binding.tabLayout))

            // Reopens the restored or last selected page after the adapter is replaced.
            binding.viewPager.currentItem = lastSelectedPage
        }
    }

    /**
     * The reified type filters the fragments already in the child fragment manager, and the first
     * match wins; create runs only when none matches.
     */
    private inline fun <reified T : Fragment> page(create: () -> T): T =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull() ?: create()

    override fun onDetailsSaved() {
        // Dialog callbacks can arrive before showContent ever built the adapter; they are then
        // dropped.
        if (::viewPagerAdapter.isInitialized) {
            for (i in 0..<viewPagerAdapter.count) {
                (viewPagerAdapter.getItem(i) as? EmployeeDetailsDialog.Listener)?.onDetailsSaved()
            }
        }
    }

    override fun onDetailsCancelled() {
        // Cancellation follows the same forwarding as onDetailsSaved, reaching each page that
        // implements the listener.
        if (::viewPagerAdapter.isInitialized) {
            for (i in 0..<viewPagerAdapter.count) {
                (viewPagerAdapter.getItem(i) as? EmployeeDetailsDialog.Listener)?.onDetailsCancelled()
            }
        }
    }
}
