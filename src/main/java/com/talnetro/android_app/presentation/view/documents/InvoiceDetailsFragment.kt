/*
 * Shows one invoice's details as three tabbed pages in a ViewPager, with toolbar buttons to leave
 * the screen, open a filter dialog and download the invoice archive. The invoice comes in as a
 * Parcelable argument read in onCreate. It is read before the screen's DI component is built from
 * it and the fragment is injected. The view methods switch between a loading state, an error state
 * and the pager, which is built when a non-null details bundle arrives. Filter choices and resets
 * are forwarded to every page that implements the filter callback, and Icepick keeps the filter
 * flag and the selected tab across recreation.
 */
package com.talnetro.android_app.presentation.view.documents

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.DownloadUtils
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentInvoiceDetails1Binding
import com.talnetro.android_app.di.components.ApplicationComponent
import com.talnetro.android_app.di.components.InvoiceDetailsComponent
import com.talnetro.android_app.di.modules.InvoiceDetailsModule
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.documents.InvoiceDetailsPresenter
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.wrapTabs
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class InvoiceDetailsFragment :
    MvpBaseFragment<InvoiceDetailsComponent, InvoiceDetailsPresenter>(R.layout.fragment_invoice_details1),
    InvoiceDetailsView, YesNoDialog.YesNoDialogListener, InvoiceDetailsFiltersDialog.Callback {

    private val binding by viewBinding(FragmentInvoiceDetails1Binding::bind)
    /**
     * True when any filter field is set; it picks the filled or outlined filter icon and is saved
     * by Icepick.
     */
    @JvmField @State var isFiltered = false
    /**
     * Index of the current tab, restored after recreation and reselected in setupViewPager; the
     * filter button is visible only while it is 0.
     */
    @JvmField @State var lastSelectedPage = 0
    /**
     * Assigned in onCreate from the arguments, before createComponent reads it.
     */
    private lateinit var invoice: DInvoice
    /**
     * Injected in onCreate; while it is null the download call in onYesClicked does nothing.
     */
    @JvmField @Inject var downloadUtils: DownloadUtils? = null
    /**
     * Built in setupViewPager, so getFragment, applyFilters and onReset throw if they run before
     * details have been shown.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * For example, lastSelectedPage 1 hides the button whatever isFiltered is, because only the
     * general page offers filtering here.
     */
    private fun updateFilterButton() {
        binding.thirdImage.setImageResource(if (isFiltered) R.drawable.ic_filter_white_filled else R.drawable.ic_filter_white_outlined)
        binding.thirdImage.visibility = if (lastSelectedPage == 0) View.VISIBLE else View.GONE
    }

    /**
     * Creates a fresh adapter on every call, with pages in the fixed order general, statistic and
     * order statistic, all sharing the same invoice.
     */
    private fun setupViewPager(invoiceDetails: DInvoiceDetailsBundle) {
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        viewPagerAdapter.addFragment(
            InvoiceDetailsGeneralFragment.newInstance(invoice, invoiceDetails.details),
            getString(R.string.general_tab)
        )
        viewPagerAdapter.addFragment(
            InvoiceDetailsStatisticFragment.newInstance(invoice,
                invoiceDetails.details.statistic, invoiceDetails.details.total),
            getString(R.string.statistic_tab)
        )
        viewPagerAdapter.addFragment(
            InvoiceDetailsOrderStatisticFragment.newInstance(invoice,
                invoiceDetails.details.orderStatistic, invoiceDetails.details.total),
            getString(R.string.order_statistic_tab)
        )

        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.setPageTransformer(false, CustomPageTransformerForDocuments())
        // Drops listeners left from an earlier call, so repeated setups do not stack duplicate
        // page listeners.
        binding.viewPager.clearOnPageChangeListeners()
        // With three pages, a limit of 2 keeps every page alive next to whichever one is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Records the tab so it survives recreation and shows or hides the filter button to
            // match.
            override fun onPageSelected(position: Int) {
                lastSelectedPage = position
                updateFilterButton()
            }
        })
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(FixedOnPageChangedListener(binding.tabLayout))
        // Set after the listeners are attached, so moving to a restored tab goes through
        // onPageSelected as well.
        binding.viewPager.currentItem = lastSelectedPage

        binding.tabLayout.wrapTabs()
    }

    /**
     * The dialog is shown on the child fragment manager; a yes answer comes back through
     * onYesClicked.
     */
    private fun showConfirmDialog() {
        YesNoDialog.newInstance(getString(R.string.confirm_download_title),
            getString(R.string.confirm_download_message, invoice.fileName))
            .show(childFragmentManager, null)
    }

    /**
     * Downloads the invoice's archive path under its file name; the toast appears even if
     * downloadUtils is null.
     */
    override fun onYesClicked() {
        Toast.makeText(requireActivity(), R.string.download_started, Toast.LENGTH_SHORT).show()
        downloadUtils?.downloadDocument(invoice.archivePath, invoice.fileName)
    }

    /**
     * Uses the invoice as module input, so the invoice must be assigned before the component is
     * first used.
     */
    override fun createComponent(): InvoiceDetailsComponent {
        val appComponent: ApplicationComponent = TalneTroApplication.getAppComponent()
        return appComponent.createInvoiceDetailsComponent(InvoiceDetailsModule(invoice))
    }

    /**
     * The first button clears the bottom-tab back stack, the third opens a page's filter dialog,
     * the second asks to download, and tapping the info container asks the presenter to load
     * again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.firstImage.setOnClickListener { bottomTabsNavigation?.clearBackStack() }
        binding.thirdImage.setOnClickListener { getFragment() }
        binding.secondImage.setOnClickListener { showConfirmDialog() }
        binding.containerInfo.root.setOnClickListener { presenter.loadDetails() }
    }

    /**
     * The order matters: read the invoice, then restore the saved fields, then inject, which
     * builds the component from the invoice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the invoice entry are missing.
        invoice = arguments!!.getParcelable<Parcelable>("ex_invoice_args")!! as DInvoice
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectInvoiceDetailsFragment(this)
    }

    /**
     * Asks each page in order for its filter dialog and shows the first non-null one here; the
     * return value is null in every case.
     */
    override fun getFragment(): DialogFragment? {
        for (i in 0 until viewPagerAdapter.count) {
            if (viewPagerAdapter.getItem(i) is InvoiceDetailsFiltersDialog.Callback) {
                val fragment = (viewPagerAdapter.getItem(i) as InvoiceDetailsFiltersDialog.Callback).getFragment()
                if (fragment != null) {
                    fragment.show(childFragmentManager, null)
                    return null
                }
            }
        }
        return null
    }

    override fun applyFilters(
        selectedFlowerSize: TFlowerSize?,
        selectedFlowerType: TFlowerType?,
        selectedFlowerSort: TFlowerSort?,
        selectedCountry: TCountry?,
        selectedPlantation: TPlantation?,
        selectedBox: String?
    ) {
        // For example, only selectedBox set gives true, and all six null gives false.
        isFiltered = selectedFlowerSort != null
                || selectedFlowerType != null
                || selectedFlowerSize != null
                || selectedCountry != null
                || selectedPlantation != null
                || selectedBox != null

        updateFilterButton()

        // Sends the same selection to each page that implements the callback; pages that don't are
        // skipped.
        for (i in 0 until viewPagerAdapter.count) {
            if (viewPagerAdapter.getItem(i) is InvoiceDetailsFiltersDialog.Callback) {
                (viewPagerAdapter.getItem(i) as InvoiceDetailsFiltersDialog.Callback).applyFilters(
                    selectedFlowerSize,
                    selectedFlowerType,
                    selectedFlowerSort,
                    selectedCountry,
                    selectedPlantation,
                    selectedBox
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Clears the flag and icon, then resets every filterable page.
     */
    override fun onReset() {
        isFiltered = false
        updateFilterButton()

        for (i in 0 until viewPagerAdapter.count) {
            if (viewPagerAdapter.getItem(i) is InvoiceDetailsFiltersDialog.Callback) {
                (viewPagerAdapter.getItem(i) as InvoiceDetailsFiltersDialog.Callback).onReset()
            }
        }
    }

    /**
     * The isLoading value is ignored; this hides the pager and both action buttons and shows the
     * info container with loading text.
     */
    override fun showProgress(isLoading: Boolean?) {
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.containerInfo.titleText.visibility = View.VISIBLE
        binding.containerInfo.subtitleText.visibility = View.VISIBLE
        binding.containerInfo.subtitleText.setText(R.string.loading)
        binding.containerInfo.container.visibility = View.VISIBLE
        binding.thirdImage.visibility = View.GONE
        binding.secondImage.visibility = View.GONE
    }

    fun onLoadingStarted() {
    }

    /**
     * A null bundle is treated as still loading rather than as an error.
     */
    override fun showInvoiceDetails(invoiceDetails: DInvoiceDetailsBundle?) {
        if (invoiceDetails != null) {
            binding.containerInfo.root.visibility = View.GONE
            binding.thirdImage.visibility = if (lastSelectedPage == 0) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the button's space when the archive path is null or
            // empty.
            binding.secondImage.visibility =
                if (!TextUtils.isEmpty(invoice.archivePath)) View.VISIBLE else View.INVISIBLE
            setupViewPager(invoiceDetails)
            // Fixed-width tabs instead of evenly weighted ones
            val vg = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabsCount = vg.childCount
            for (j in 0 until tabsCount) {
                val vgTab = vg.getChildAt(j)
                val lp = vgTab.layoutParams as LinearLayout.LayoutParams
                // A weight of 0 lets the fixed width apply, giving each tab an 85 width with 6
                // margins on both sides.
                lp.weight = 0f
                lp.marginEnd = resources.getDimension(R.dimen.dimen_6).toInt()
                lp.marginStart = resources.getDimension(R.dimen.dimen_6).toInt()
                lp.width = resources.getDimension(R.dimen.dimen_85).toInt()
                vgTab.layoutParams = lp
                binding.tabLayout.requestLayout()
            }
            // Runs after the pager is rebuilt, so the icon and visibility match the restored tab.
            updateFilterButton()
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
        } else {
            showProgress(true)
        }
    }

    /**
     * Unlike showProgress, this hides the title and shows only the error subtitle; tapping the
     * container retries the load.
     */
    override fun showDataError() {
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.thirdImage.visibility = View.GONE
        binding.secondImage.visibility = View.GONE
        binding.containerInfo.titleText.visibility = View.GONE
        binding.containerInfo.subtitleText.visibility = View.VISIBLE
        binding.containerInfo.subtitleText.setText(R.string.data_error)
        binding.containerInfo.container.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Stores the invoice under the same key that onCreate reads.
         */
        fun newInstance(invoice: DInvoice) = InvoiceDetailsFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("ex_invoice_args", invoice)
            arguments = bundle
        }
    }
}
