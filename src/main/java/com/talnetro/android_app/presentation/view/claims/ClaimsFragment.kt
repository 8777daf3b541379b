/*
 * Hosts a two-page pager (claims list and local drafts) with tabs, a back-to-root button and a
 * filter icon. The filter icon shows whether a filter is applied, and it appears only on page 0.
 * Both state flags are saved and restored with Icepick, in onSaveInstanceState and onCreate.
 * Filter choices and transaction-commit events are passed on to each page that implements the
 * matching interface. setupViewPager runs in onActivityCreated; the lateinit adapter throws if
 * getFragment, onValuesSelected or onTransactionCommitted run before it.
 */
package com.talnetro.android_app.presentation.view.claims

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentClaims1Binding
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsTransactionListener
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.wrapTabs
import icepick.Icepick
import icepick.State

class ClaimsFragment : Fragment(R.layout.fragment_claims1),
        ClaimsFilterDialog.Callback, BottomTabsTransactionListener {

    private val binding by viewBinding(FragmentClaims1Binding::bind)

    /**
     * Set in onAttach only when the host context implements BottomTabsNavigation; otherwise it
     * stays null and the first image's click does nothing.
     */
    private var bottomTabsNavigation: BottomTabsNavigation? = null
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    @State
    @JvmField
    var isFiltered: Boolean = false

    /**
     * Updated by the pager listener and used at setup to reopen the same tab; for example, a saved
     * value of 1 reopens the drafts tab.
     */
    @State
    @JvmField
    var lastSelectedPage: Int = 0

    private fun updateFilterIcon() {
        binding.secondImage.setImageResource(
            if (isFiltered) R.drawable.ic_filter_applied else R.drawable.ic_filter_inactive
        )
        // INVISIBLE rather than GONE keeps the icon's layout space, so the header does not shift
        // when switching tabs.
        binding.secondImage.visibility = if (lastSelectedPage == 0) View.VISIBLE else View.INVISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.firstImage.setOnClickListener {
            bottomTabsNavigation?.clearBackStack()
        }

        binding.secondImage.setOnClickListener {
            getFragment()
        }
        setupViewPager()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bottomTabsNavigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager).apply {
            addFragment(ClaimsListFragment(), getString(R.string.claimsTab).uppercase())
            addFragment(ClaimsListLocalDraftsFragment(), getString((R.string.localDraftsTab)).trim().uppercase())
        }

        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.setPageTransformer(false, CustomPageTransformerForDocuments())
        // Clears all page listeners, including any from an earlier setup, before adding fresh
        // ones.
        binding.viewPager.clearOnPageChangeListeners()
        // With only two pages, a limit of 2 keeps both page fragments alive while the other is
        // shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                lastSelectedPage = position
                updateFilterIcon()
            }
        })

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Added after setupWithViewPager, alongside the listener that TabLayout registers there.
        binding.viewPager.addOnPageChangeListener(FixedOnPageChangedListener(binding.tabLayout))
        // Set after the adapter and listeners are attached, so the saved page index is applied to
        // the filled pager.
        binding.viewPager.currentItem = lastSelectedPage
        binding.tabLayout.wrapTabs()
    }

    override fun getFragment(): DialogFragment? {
        // Shows the filter dialog of the first page that provides one
        for (i in 0 until viewPagerAdapter.count) {
            val item = viewPagerAdapter.getItem(i) as? ClaimsFilterDialog.Callback
            val dialog = item?.getFragment()
            if (dialog != null) {
                dialog.show(childFragmentManager, null)
                break
            }
        }

        // Always null: this override shows the page's dialog itself instead of handing it back to
        // the caller.
        return null
    }

    override fun onValuesSelected(values: ClaimsFilterDialog.SelectedValues?) {
        // A null or empty selection counts as unfiltered. For example, clearing every value
        // switches the icon back to inactive, but the values are still forwarded to all pages.
        isFiltered = values != null && !values.isEmpty
        updateFilterIcon()
        for (i in 0 until viewPagerAdapter.count) {
            val item = viewPagerAdapter.getItem(i) as? ClaimsFilterDialog.Callback
            item?.onValuesSelected(values)
        }
    }

    override fun onTransactionCommitted() {
        // Iterates the adapter's fragmentList directly; pages that don't implement the listener
        // are skipped.
        viewPagerAdapter.fragmentList.forEach {
            val listener = it as? BottomTabsTransactionListener
            listener?.onTransactionCommitted()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Changes only the icon state; unlike onValuesSelected, nothing is forwarded to the pages.
     */
    fun updateFiltered(value: Boolean) {
        isFiltered = value
        updateFilterIcon()
    }
}
