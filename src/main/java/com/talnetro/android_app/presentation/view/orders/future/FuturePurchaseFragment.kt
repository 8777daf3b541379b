/*
 * Hosts a two-page pager of future purchases, with flowers first and plantations second, under a
 * header. The header's first image clears the bottom-tab back stack and its second image opens a
 * filter. Filtering is relayed to the current page: showFilterDialog asks that page for a dialog
 * and shows it in this fragment's child manager. That makes this fragment the dialog's parent, so
 * onFilterApplied arrives here and is forwarded to the same page. A filtered flag per page chooses
 * the filter icon, and setPageToChange lets outside code request a page switch, applied on resume.
 */
package com.talnetro.android_app.presentation.view.orders.future

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentPricesBinding
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerFragment
import com.talnetro.android_app.presentation.view.orders.future.plantations.FuturePurchasePlantationFragment
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.wrapTabs
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State

class FuturePurchaseFragment : Fragment(R.layout.fragment_prices), FuturePurchaseFilterDialog.Callback {

    private val binding by viewBinding(FragmentPricesBinding::bind)
    /**
     * Null when the hosting activity does not implement BottomTabsNavigation; in that case the
     * menu image does nothing.
     */
    private var bottomTabsNavigation: BottomTabsNavigation? = null

    @JvmField
    @State
    var lastSelectedPage = 0

    /**
     * Page requested from outside, applied on the next onResume; -1 means no request is pending.
     */
    @JvmField
    @State
    var pageToChange = -1

    /**
     * Filter state of page 0; the next field holds it for page 1. onPageSelected reads them to
     * choose the icon.
     */
    @JvmField
    @State
    var isFilteredFirstFragment = false

    @JvmField
    @State
    var isFilteredSecondFragment = false

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.also {
            it.firstImage.setOnClickListener { view -> onMenuClicked(view) }
            it.secondImage.setOnClickListener { view -> onFilterClicked(view)  }
            it.thirdImage.visibility = View.INVISIBLE

            it.textView.text = requireContext().getString(R.string.future_purchases_title)
        }
        // Runs after the click wiring. lastSelectedPage was restored in onCreate, so the pager
        // reopens on the saved page.
        setupViewPager()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bottomTabsNavigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring here, before onActivityCreated, lets setupViewPager use the saved page.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun showFilterDialog(): DialogFragment? {
        // Only a page that implements Callback can supply a dialog. The dialog is shown in
        // childFragmentManager so that the apply step returns through onFilterApplied here.
        val currentFragment = viewPagerAdapter.getFragment(lastSelectedPage)
        if (currentFragment is FuturePurchaseFilterDialog.Callback) {
            currentFragment.showFilterDialog()?.show(childFragmentManager, null)
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // Example: pageToChange 1 while on page 0 sets lastSelectedPage to 1, clears the request
        // and animates to page 1.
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

    private fun setupViewPager() {
        binding.also {
            viewPagerAdapter = ViewPagerAdapter(childFragmentManager).apply {
                addFragment(FuturePurchaseFlowerFragment(), getString(R.string.future_purchase_flowers))
                addFragment(FuturePurchasePlantationFragment(), getString(R.string.future_purchase_plantations))
            }
            it.viewPager.adapter = viewPagerAdapter
            it.viewPager.setPageTransformer(false, CustomPageTransformerForDocuments())
            // Drops listeners from any earlier setup, so each event is handled only by the
            // listeners added here.
            it.viewPager.clearOnPageChangeListeners()
            // With two pages, a limit of 2 keeps both pages created while either one is shown.
            it.viewPager.offscreenPageLimit = 2
            it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    lastSelectedPage = position
                    // Index 0 uses the first flag; any other index uses the second.
                    val isFiltered = if(position == 0) isFilteredFirstFragment else isFilteredSecondFragment
                    it.secondImage.setImageResource(if(isFiltered) R.drawable.fill_yellow else R.drawable.vector)
                }
            })
            it.tabLayout.setupWithViewPager(it.viewPager)
            it.viewPager.addOnPageChangeListener(FixedOnPageChangedListener(it.tabLayout))
            // Set after the adapter, tabs and listeners are attached, so the saved page is
            // restored.
            it.viewPager.currentItem = lastSelectedPage
            it.tabLayout.wrapTabs()

        }
    }

    private fun onMenuClicked(view: View) {
        bottomTabsNavigation?.clearBackStack()
    }

    /**
     * Stores the flag for the current page, page 0 or otherwise the second page, then sets the
     * icon to match.
     */
    fun updateFilterIcon(isFiltered: Boolean) {
        if(lastSelectedPage == 0) {
            isFilteredFirstFragment = isFiltered
        } else {
            isFilteredSecondFragment = isFiltered
        }
        binding.secondImage?.setImageResource(if(isFiltered) R.drawable.fill_yellow else R.drawable.vector)
    }

    /**
     * Only records the request; the switch happens in onResume.
     */
    fun setPageToChange(position: Int) {
        pageToChange = position
    }

    private fun onFilterClicked(view: View) {
        showFilterDialog()
    }

    override fun onFilterApplied(values: FuturePurchaseFilterDialog.SelectedValues) {
        // Forwards to the page shown now. If that page does not implement Callback, the values are
        // dropped.
        val currentFragment: FuturePurchaseFilterDialog.Callback? = viewPagerAdapter.getFragment(lastSelectedPage) as? FuturePurchaseFilterDialog.Callback
        currentFragment?.onFilterApplied(values)
    }
}
