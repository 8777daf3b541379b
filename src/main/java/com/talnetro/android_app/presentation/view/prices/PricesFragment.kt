/*
 * Hosts two price pages, flowers and plantations, in a tabbed ViewPager and forwards filter-dialog
 * calls to whichever page is selected. The page-change listener keeps lastSelectedPage current,
 * and setFiltered and the three PricesFilterDialog.Callback methods use it to pick their target
 * page. Two per-page flags decide whether the filter button shows the plain or the "back" filter
 * icon. All four @State fields are saved by Icepick in onSaveInstanceState and restored in
 * onCreate, so setupViewPager reopens the last page. setPageToChange only records a page, and
 * onResume switches to it.
 */
package com.talnetro.android_app.presentation.view.prices

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentPricesBinding
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowersFragment
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationsFragment
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.wrapTabs
import icepick.Icepick
import icepick.State

/**
 * Acts as a PricesFilterDialog.Callback proxy: it does no filtering itself and hands each callback
 * to the current page when that page also implements Callback.
 */
class PricesFragment : Fragment(R.layout.fragment_prices), PricesFilterDialog.Callback {
    /**
     * Set in onAttach only when the host context implements BottomTabsNavigation; while null, the
     * navigation button does nothing.
     */
    private var bottomTabsNavigation: BottomTabsNavigation? = null
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Page index in the order pages are added in setupViewPager: 0 is flowers, 1 is plantations.
     */
    @JvmField
    @State
    var lastSelectedPage = 0

    /**
     * A value of -1 means no page switch is pending.
     */
    @JvmField
    @State
    var pageToChange = -1

    /**
     * Per-page filter state for page 0 and, below, page 1; each picks the icon shown when its page
     * is selected.
     */
    @JvmField
    @State
    var isFilteredFirstFragment = false

    @JvmField
    @State
    var isFilteredSecondFragment = false

    private val binding by viewBinding(FragmentPricesBinding::bind)

    private fun onNavigationButtonClick(v: View) = bottomTabsNavigation?.clearBackStack()

    /**
     * The returned value is ignored because getParentDialog shows the current page's dialog
     * itself.
     */
    private fun onFilterButtonClick(v: View) {
        getParentDialog()
    }

    private fun onInfoButtonClick(v: View) {
        InfoDialog.newTitledTextInstance(
            R.string.pricesTitle,
            "Temporary message! Pls, tell about it to your manager!"
        )
            .show(childFragmentManager, null)
    }

    private fun setupViewPager() {
        binding.run {
            viewPagerAdapter = ViewPagerAdapter(childFragmentManager).also {
                it.addFragment(PricesFlowersFragment(), getString(R.string.flowers))
                it.addFragment(PricesPlantationsFragment(), getString(R.string.plantations))
            }

            viewPager.adapter = viewPagerAdapter

            // Set custom animation
            viewPager.setPageTransformer(false, CustomPageTransformerForDocuments())
            // Drops any listeners left from an earlier setup before registering new ones, so they
            // are not registered twice.
            viewPager.clearOnPageChangeListeners()
            // Set Max page limit for loaded pages
            viewPager.offscreenPageLimit = 2
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Example: selecting page 1 while isFilteredSecondFragment is true shows
                // ic_pic_filter_back; with it false, ic_pic_filter.
                override fun onPageSelected(position: Int) {
                    lastSelectedPage = position
                    val imageResource = if (position == 0) {
                        if (!isFilteredFirstFragment) R.drawable.ic_pic_filter else R.drawable.ic_pic_filter_back
                    } else {
                        if (!isFilteredSecondFragment) R.drawable.ic_pic_filter else R.drawable.ic_pic_filter_back
                    }
                    secondImage.setImageResource(imageResource)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(FixedOnPageChangedListener(tabLayout))
            // Reopens the restored page; on a first creation lastSelectedPage is 0.
            viewPager.setCurrentItem(lastSelectedPage)

            tabLayout.wrapTabs()
        }
    }

    /**
     * Changes only the selected page's flag. Example: with lastSelectedPage 1 and filtered true,
     * isFilteredSecondFragment becomes true and the back icon is shown.
     */
    fun setFiltered(filtered: Boolean) {
        if (lastSelectedPage == 0)
            isFilteredFirstFragment = filtered
        else
            isFilteredSecondFragment = filtered
        val imageResource =
            if (filtered) R.drawable.ic_pic_filter_back else R.drawable.ic_pic_filter
        binding.secondImage.setImageResource(imageResource)
    }

    /**
     * Only stored here; the switch happens in the next onResume.
     */
    fun setPageToChange(page: Int) {
        pageToChange = page
    }

    // implements PricesFilterDialog.Callback

    override fun getFlowerCatalog(): DSortsCatalog? {
        // A page that does not implement Callback yields null.
        val current = viewPagerAdapter.getItem(lastSelectedPage)
        return if (current is PricesFilterDialog.Callback)
            current.getFlowerCatalog()
        else
            null
    }

    override fun onValuesSelected(values: PricesFilterDialog.SelectedValues?) {
        // Values reach only the page selected now; for a page that is not a Callback they are
        // dropped.
        val current = viewPagerAdapter.getItem(lastSelectedPage)
        if (current is PricesFilterDialog.Callback) {
            current.onValuesSelected(values)
        }
    }

    // Shows the current page's dialog itself, so nothing is returned to the caller
    override fun getParentDialog(): DialogFragment? {
        val current = viewPagerAdapter.getItem(lastSelectedPage)
        if (current is PricesFilterDialog.Callback) {
            // The page's dialog is shown as a child of this fragment, and the caller always gets
            // null.
            current.getParentDialog()?.show(childFragmentManager, null)
        }
        return null
    }

    // Fragment life-cycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves the field null when the host does not implement
        // BottomTabsNavigation.
        bottomTabsNavigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring here, before the view exists, lets setupViewPager read the saved
        // lastSelectedPage.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prices, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.run {
            super.onActivityCreated(savedInstanceState)

            firstImage.setOnClickListener(this@PricesFragment::onNavigationButtonClick)
            secondImage.setOnClickListener(this@PricesFragment::onFilterButtonClick)
            thirdImage.visibility = View.INVISIBLE
            thirdImage.setOnClickListener(this@PricesFragment::onInfoButtonClick)
            setupViewPager()
        }
    }

    override fun onResume() {
        super.onResume()

        // Example: pageToChange 1 and lastSelectedPage 0 switch to page 1 with animation and reset
        // pageToChange to -1. When both are equal, nothing happens and pageToChange keeps its
        // value.
        if (pageToChange >= 0 && pageToChange != lastSelectedPage) {
            lastSelectedPage = pageToChange
            pageToChange = -1
            binding.viewPager.setCurrentItem(lastSelectedPage, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
}
