/*
 * Shows two embargo pages, one for the sort type and one for the plantation type, in a tabbed
 * ViewPager, together with a user spinner and back, filter and info buttons. The presenter drives
 * the screen through showLoading, showError, showProfile and showContent. When a profile arrives,
 * displayProfile stores the users, rebuilds the pager, fills the spinner and pushes the selected
 * user to the pages. Filter and user choices are passed down to each child page that implements
 * the matching listener interface. selectedUser, lastSelectedPage and isFiltered are saved and
 * restored with Icepick, so the chosen user, tab and filter icon survive recreation.
 */
package com.talnetro.android_app.presentation.view.preferences

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentEmbargoSlide1Binding
import com.talnetro.android_app.di.components.ProfileComponent
import com.talnetro.android_app.di.modules.ProfileModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.profile.ProfileBundle
import com.talnetro.android_app.presentation.presenter.profile.ProfilePresenter
import com.talnetro.android_app.presentation.view.profile.ProfileView
import com.talnetro.android_app.presentation.view.profile.UserSelectedListener
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.talnetro.android_app.presentation.view.utils.wrapTabs
import icepick.Icepick
import icepick.State

class EmbargoSlideFragment :
    MvpBaseFragment<ProfileComponent, ProfilePresenter>(R.layout.fragment_embargo_slide_1),
    ProfileView, EmbargoFilterDialog.Callback {
    private val binding: FragmentEmbargoSlide1Binding by viewBinding(FragmentEmbargoSlide1Binding::bind)
    /**
     * Tag that onInfoClicked looks up so repeated taps do not stack a second info dialog.
     */
    private val dialogInfoTag = "dialog_info"

    /**
     * Full list shown in the spinner, including the id -1000 entries that setupViewPager leaves
     * out of the pages.
     */
    private var users: List<TUser> = listOf()

    /**
     * Restored in onCreate before any profile arrives, so setUsers keeps it instead of falling
     * back to the first user.
     */
    @JvmField
    @State
    var selectedUser: TUser? = null

    /**
     * Written by the page change listener. Page 0 is read as the sort type and any other page as
     * plantation when filtering or showing info.
     */
    @JvmField
    @State
    var lastSelectedPage = 0

    /**
     * Decides which icon updateFilterIcon shows.
     */
    @JvmField
    @State
    var isFiltered = false

    /**
     * Assigned only in setupViewPager, so the filter, value and user paths must not run before a
     * non-null profile has been displayed.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Assigned in onActivityCreated, and showLoading and showError depend on it.
     */
    private lateinit var loadingView: LoadingViewContainer

    override fun createComponent(): ProfileComponent =
        TalneTroApplication.getAppComponent().createProfileComponent(ProfileModule())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingView = createLoadingView { presenter?.showLoading() }
        binding.apply {
            firstImage.setOnClickListener { onBackClicked() }
            secondImage.setOnClickListener { onFilterClicked() }
            thirdImage.setOnClickListener { onInfoClicked() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectEmbargoSlideFragment(this)
        // Runs in onCreate so the @State fields are filled before displayProfile builds the pager
        // and spinner from them.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun showLoading() {
        binding.apply {
            tabLayout.visibility = View.GONE
            viewPager.visibility = View.GONE
        }
        loadingView.showLoadingMessage()
    }

    override fun showError(isBlockingError: Boolean) {
        binding.apply {
            tabLayout.visibility = View.GONE
            viewPager.visibility = View.GONE
        }
        loadingView.showDefaultWithAction()
    }

    private fun onBackClicked() =
        bottomTabsNavigation?.clearBackStack()

    private fun onFilterClicked() {
        getHostFragment()
    }

    /**
     * Opens the filter dialog that belongs to the current page. It takes the fragment at
     * lastSelectedPage, asks it for its dialog if it implements Callback, and shows that dialog in
     * this fragment's child manager. This method itself always returns null.
     */
    override fun getHostFragment() : DialogFragment? {
        viewPagerAdapter.getItem(lastSelectedPage)
            ?.let {
                if (it is EmbargoFilterDialog.Callback) {
                    val dialog = it.getHostFragment()
                    dialog?.show(childFragmentManager, null)
                }
            }
        return null
    }

    override fun onValuesSelected(values: EmbargoFilterDialog.SelectedValues?) {
        values?.let {
            // For example, on page 1 the filter counts as active unless the values match
            // EMBARGO_TYPE_PLANTATION. The same values are then forwarded to both pages.
            isFiltered = !it.matchesEmbargoType(if (lastSelectedPage == 0) TEmbargo.EMBARGO_TYPE_SORT else TEmbargo.EMBARGO_TYPE_PLANTATION)
            updateFilterIcon()
            (0 until viewPagerAdapter.count).forEach { i ->
                viewPagerAdapter.getItem(i)
                    ?.let { fragment ->
                        if (fragment is EmbargoFilterDialog.Callback) {
                            fragment.onValuesSelected(it)
                        }
                    }
            }
        }
    }

    private fun onInfoClicked() {
        if (childFragmentManager.findFragmentByTag(dialogInfoTag) == null) {
            val currentPage = lastSelectedPage
            // The title and text are both picked from the current tab: sort strings for page 0,
            // plantation strings otherwise.
            InfoDialog.newHtmlMessageInstance(
                if (currentPage == 0) R.string.embargo_info_sorts_title else R.string.embargo_info_plantations_title,
                if (currentPage == 0) R.string.embargo_info_sorts_text else R.string.embargo_info_plantations_text)
                .show(childFragmentManager, dialogInfoTag)
        }
    }

    override fun showProfile(profileBundle: ProfileBundle?) = displayProfile(profileBundle)

    override fun showContent(profileBundle: ProfileBundle?) = displayProfile(profileBundle)

    private fun displayProfile(profileBundle: ProfileBundle?) {
        // A null bundle is shown as a blocking error.
        if (profileBundle == null) {
            showError(true)
        } else {
            // If the user list is null, setUsers falls back to an empty list.
            val users = profileBundle.usersBundle.users?.toList()
            setUsers(users)
            setupViewPager()
            binding.apply {
                spinner.fillSpinnerWithoutGapOptional(
                    requireContext(),
                    viewResource = R.layout.spinner_item,
                    dropDownResource = R.layout.spinner_dropdown_item,
                    items = this@EmbargoSlideFragment.users,
                    stringFromItem = { user -> user.name.trim() },
                    selectedItem = selectedUser,
                    onItemSelected = { user -> onUserSelected(user) }
                )
                // Pushes the restored or default user to the newly created pages. onUserSelected
                // skips a user that is already selected, so it would not reach the new pages on
                // its own.
                notifyUserSelected()
                thirdImage.visibility = View.VISIBLE
                secondImage.visibility = View.VISIBLE
                tabLayout.visibility = View.VISIBLE
                viewPager.visibility = View.VISIBLE
            }
            updateFilterIcon()
            loadingView.hide()
        }
    }

    private fun onUserSelected(selectedUser: TUser) {
        // Avoids notifying the pages again when the spinner reports the user that is already
        // selected.
        if (selectedUser != this.selectedUser) {
            this.selectedUser = selectedUser
            notifyUserSelected()
        }
    }

    /**
     * Does nothing when no user is selected, for example when the list is empty.
     */
    private fun notifyUserSelected() =
        this.selectedUser?.let {
            (0 until viewPagerAdapter.count).forEach { i ->
                viewPagerAdapter.getItem(i)
                    ?.let { fragment ->
                        if (fragment is UserSelectedListener) {
                            fragment.onUserSelected(it)
                        }
                    }
            }
        }

    private fun updateFilterIcon() {
        binding.apply {
            secondImage.setImageResource(if (isFiltered) R.drawable.ic_filter_active else R.drawable.ic_filter)
        }
    }

    private fun setUsers(users: List<TUser>?) {
        // With an empty or null list, selectedUser stays null, the spinner is empty and
        // notifyUserSelected does nothing.
        val usersList = users ?: mutableListOf()
        if (selectedUser == null) {
            selectedUser = usersList.firstOrNull()
        }
        this.users = usersList
    }

    private fun setupViewPager() {
        binding.apply {
            // users with id -1000 are not passed to the embargo pages
            val fabUsers = users.filter { it.id != -1000 }
            // A new adapter is built on every profile update, so both pages receive the current
            // filtered users.
            viewPagerAdapter = ViewPagerAdapter(childFragmentManager).apply {
                addFragment(
                    EmbargoFragment.newInstance(TEmbargo.EMBARGO_TYPE_SORT, fabUsers),
                    resources.getString(R.string.embargo_tab_sorts)
                )
                addFragment(
                    EmbargoFragment.newInstance(TEmbargo.EMBARGO_TYPE_PLANTATION, fabUsers),
                    resources.getString(R.string.embargo_tab_plantations)
                )
            }
            viewPager.adapter = viewPagerAdapter
            viewPager.setPageTransformer(false, CustomPageTransformerForDocuments())
            // Clearing first stops listeners from piling up each time a new profile rebuilds the
            // pager.
            viewPager.clearOnPageChangeListeners()
            // With only two pages, this keeps both pages alive while the user switches tabs.
            viewPager.offscreenPageLimit = 2
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    lastSelectedPage = position
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // The TabLayout takes its tab titles from the strings given to addFragment.
            tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(
                FixedOnPageChangedListener(
                    this.tabLayout
                )
            )
            // Restores the saved tab after a rebuild or after recreation.
            viewPager.currentItem = lastSelectedPage
            tabLayout.wrapTabs()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the @State fields that onCreate restores.
        Icepick.saveInstanceState(this, outState)
    }
}
