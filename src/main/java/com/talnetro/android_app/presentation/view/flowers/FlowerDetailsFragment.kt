/*
 * Shows the details of one flower sort, picked by an integer id: a header image and caption set
 * through the FlowerDetailsListener callbacks, and a ViewPager of three child pages linked to a
 * tab layout. newInstance stores the id in the arguments, and flowerSortId reads it back for every
 * child page and for the share link. onCreate runs injection and then restores lastSelectedPage
 * through Icepick, before onActivityCreated builds the pager, so the pager reopens on the last
 * page shown. onSaveInstanceState writes that page back. onAttach keeps the host's
 * BottomTabsNavigation, which the back button uses.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.catalogs.TFlowerImg
import com.talnetro.android_app.databinding.FragmentFlowerDetails1Binding
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

import icepick.Icepick
import icepick.State

class FlowerDetailsFragment constructor() :
    Fragment(R.layout.F0),
    FlowerDetailsListener {

    /**
     * Created again on every setupViewPager call, on childFragmentManager, so the pages belong to
     * this fragment and not to the activity.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Read only in setupViewPager to choose the second page; a null user is handled the same as
     * any non-customer role.
     */
    @JvmField
    var currentUser: CurrentUser? = null
    private val binding by viewBinding(FragmentFlowerDetails1Binding::bind)
    private lateinit var fragmentNavigation: BottomTabsNavigation

    @State
    @JvmField
    var lastSelectedPage: Int = 0 //GENERAL PAGE

    /**
     * Read from the arguments on every access. It falls back to -1 only when there is no arguments
     * bundle; a bundle without the key gives Bundle.getInt's default of 0.
     */
    private val flowerSortId: Int
        get() {
            val bundle: Bundle? = arguments
            return bundle?.getInt("ex_fragment_flower_sort_id") ?: -1
        }

    /**
     * Clears the whole back stack of the bottom-tab navigation instead of popping one entry;
     * fragmentNavigation is only set in onAttach when the host implements BottomTabsNavigation.
     */
    private fun onBackClick(view: View?) {
        fragmentNavigation.clearBackStack()
    }

    /**
     * Sends the link as plain text through a chooser, with the sort id appended as the last query
     * value, so sort id 42 gives a link ending in "sort=42".
     */
    private fun onShareClick(view: View?) {
        val link = "https://catalog.example/sort_card/?b=main&sort=" + flowerSortId
        val share = Intent()
        share.run {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        startActivity(Intent.createChooser(share, "Share Link Via:"))
    }

    /**
     * Page order is fixed: general at 0, plantation-related at 1, similar at 2. lastSelectedPage
     * indexes into this order, so reordering the pages changes which page a saved index restores.
     */
    private fun setupViewPager() {
        val binding = binding
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.apply {
            val generalFragment = FlowerDetailsGeneralFragment.newInstance(flowerSortId)
            val generalFragmentName = resources
                .getString(R.string.y2)
                .uppercase()
            addFragment(generalFragment, generalFragmentName)
            // Customers get the preferences page; every other role, and a missing user, get the
            // plantations page, and both appear under the same tab title.
            val plantationFragment: MvpBaseFragment<*, *> = if(currentUser?.currentRole == UserRoles.ROLE_CUSTOMER) {
                FlowerDetailsPlantationPreferencesFragment.newInstance(flowerSortId)
            }else {
                FlowerDetailsPlantationsFragment.newInstance(flowerSortId)
            }
            val plantationFragmentPanel = resources
                .getString(R.string.z2)
                .uppercase()
            addFragment(plantationFragment, plantationFragmentPanel)
            val similarFragment = FlowerDetailsSimilarFragment.newInstance(flowerSortId)
            val similarFragmentName = resources
                .getString(R.string.C2)
                .uppercase()
            addFragment(similarFragment, similarFragmentName)
        }
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.setPageTransformer(false, CustomPageTransformerForDocuments())
        // Clears old listeners before adding new ones, so repeated setup doesn't leave listeners
        // attached to tabs from an earlier view.
        binding.viewPager.clearOnPageChangeListeners()
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs never recreates a child fragment.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageSelected(position: Int) {
                lastSelectedPage = position
            }
        })
        // Tab titles come from the adapter, so the tabs must be set up after the adapter is
        // attached.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(FixedOnPageChangedListener(binding.tabLayout))
        // Set last, after the listeners and tabs are attached, so both the tab strip and
        // lastSelectedPage follow the restored page.
        binding.viewPager.currentItem = lastSelectedPage
    }

    /**
     * The pager is built before the tabs are resized, because the tab views only exist once
     * setupWithViewPager has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = binding
        binding.firstImage.setOnClickListener { view -> onBackClick(view) }
        binding.thirdImage.setOnClickListener { view -> onShareClick(view) }
        setupViewPager()
        // The first child of the TabLayout holds one view per tab. Setting weight to 0 stops the
        // tabs sharing the width, so each tab gets the fixed width from dimen e plus the margin
        // from dimen d on each side.
        val layoutGroup = binding.tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = layoutGroup.childCount
        for (j in 0 until tabsCount) {
            val layoutTab = layoutGroup.getChildAt(j)
            val layoutParams = layoutTab.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 0f
            layoutParams.marginEnd = resources.getDimension(R.dimen.d).toInt()
            layoutParams.marginStart = resources.getDimension(R.dimen.d).toInt()
            layoutParams.width = resources.getDimension(R.dimen.e).toInt()
            layoutTab.layoutParams = layoutParams
            binding.tabLayout.requestLayout()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this the fragmentNavigation field stays unset, and the back button then has no
        // navigation to clear.
        if (context is BottomTabsNavigation) fragmentNavigation = context as BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the Icepick restore; the restored lastSelectedPage is needed by
        // setupViewPager later.
        TalneTroApplication.getAppComponent().injectFlowerDetailsFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    /**
     * Only the first image is loaded. An empty list gives an empty URL, so Glide falls back to the
     * error drawable for the flower type. The card is shown only once this callback runs.
     */
    override fun showImages(images: List<TFlowerImg>, flowerTypeId: Int) {
        val binding = binding
        val drawable = FlowerTypesDefImages.drawableForType(flowerTypeId)
        Glide.with(binding.secondImage.context)
            .load(images.firstOrNull()?.imgUrl ?: "")
            .error(AppCompatResources.getDrawable(binding.secondImage.context, drawable))
            .centerCrop()
            .into(binding.secondImage)
        binding.cardView.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun showInfo(flowerType: String, flowerName: String) {
        // Both parts are trimmed, so " Rose " and "Red " become "(Rose) Red".
        binding.textView.text = "(${flowerType.trim()}) ${flowerName.trim()}"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * The id goes into the arguments rather than a field, so the fragment can still read it
         * after the system recreates it.
         */
        fun newInstance(flowerSortId: Int): FlowerDetailsFragment {
            val fragment = FlowerDetailsFragment()
            val args = Bundle()
            args.putInt("ex_fragment_flower_sort_id", flowerSortId)
            fragment.arguments = args
            return fragment
        }
    }
}
