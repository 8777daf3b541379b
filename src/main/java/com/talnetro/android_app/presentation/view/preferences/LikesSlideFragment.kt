/*
 * Hosts a two-tab pager: the orders tab (LikesOrderListFragment) at index 0 and the likes tab
 * (LikesListFragment) at index 1. Both are added to a ViewPagerAdapter backed by the child
 * fragment manager. The selected page is tracked in lastSelectedPage, which Icepick saves and
 * restores so that setupViewPager can reopen the same tab. The info button is shown only while
 * page 1 is selected. The back button clears the host's back stack, and the info button opens
 * LikesInfoFragment as a dialog.
 */
package com.talnetro.android_app.presentation.view.preferences

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentLikesSlide1Binding
import com.talnetro.android_app.presentation.model.statistic.Statistic
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.wrapTabs
import icepick.Icepick
import icepick.State

class LikesSlideFragment : Fragment(R.layout.fragment_likes_slide_1) {

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Set in onAttach only when the host context implements BottomTabsNavigation; otherwise it is
     * null and the back button does nothing.
     */
    private var navigation: BottomTabsNavigation? = null

    /**
     * Read from the fragment arguments in onCreate.
     */
    private var statistic: Statistic? = null

    @JvmField
    @State
    var lastSelectedPage: Int = 0

    private val binding: FragmentLikesSlide1Binding by viewBinding(FragmentLikesSlide1Binding::bind)

    /**
     * Tag under which the info dialog is added, so that onInfoClicked can find an instance that is
     * already showing.
     */
    private val dialogTag: String = "dialog_info"


    private fun onBackClicked(view: View) {
        navigation?.clearBackStack()
    }

    private fun onInfoClicked(view: View) {
        // Only one info dialog at a time
        if (childFragmentManager.findFragmentByTag(
                dialogTag
            ) == null
        ) LikesInfoFragment().show(childFragmentManager, dialogTag)
    }

    private fun setupViewPager() {
        binding.run {
            // Using the child fragment manager makes the pages belong to this fragment rather than
            // to the activity.
            viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
            viewPagerAdapter.run {
                addFragment(LikesOrderListFragment(), resources.getString(R.string.order_list_tab))
                addFragment(LikesListFragment(), resources.getString(R.string.like_list_tab))

                viewPager.adapter = viewPagerAdapter
                viewPager.setPageTransformer(false, CustomPageTransformerForDocuments())
                // Removes listeners left from an earlier setup so that they do not pile up when
                // the view is rebuilt.
                viewPager.clearOnPageChangeListeners()
                // With two pages, a limit of 2 keeps both pages alive while the user swipes.
                viewPager.offscreenPageLimit = 2

                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageSelected(position: Int) {
                        lastSelectedPage = position
                        // Index 1 is the likes tab; elsewhere INVISIBLE hides the info button but
                        // keeps its space in the layout.
                        secondImage.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                    }
                })

                tabLayout.setupWithViewPager(viewPager)
                viewPager.addOnPageChangeListener(FixedOnPageChangedListener(tabLayout))

                // Runs after the listeners are attached, so a change to the tab restored from
                // lastSelectedPage also passes through onPageSelected.
                viewPager.currentItem = lastSelectedPage
            }
            tabLayout.wrapTabs()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.run {
            super.onActivityCreated(savedInstanceState)
            firstImage.setOnClickListener { onBackClicked(it) }
            secondImage.setOnClickListener { onInfoClicked(it) }
        }
        setupViewPager()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        statistic = arguments?.getParcelable(ARG_STATISTIC)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * Argument key under which onCreate reads the Statistic.
         */
        private const val ARG_STATISTIC = "ex_fragment_statistic"
    }
}
