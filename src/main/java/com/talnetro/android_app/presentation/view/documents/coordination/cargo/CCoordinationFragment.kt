/*
 * Shows cargo coordination data as tabs over a ViewPager, one page per date bundle, and switches
 * between that pager and a shared loading/error view as the presenter calls the view methods.
 * onCreate reads the export flag from the arguments, restores the selected page through Icepick
 * and injects, and createComponent passes that same flag into the component module.
 * onActivityCreated builds the loading view, whose retry action calls presenter.showLoading.
 * showContent stores the response in content and then calls setupPages, which reads it back, so
 * the two fields content and lastSelectedPage carry state between these steps.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.databinding.FragmentCargoCoordinationBinding
import com.talnetro.android_app.di.components.CargoCoordinationComponent
import com.talnetro.android_app.di.modules.CargoCoordinationModule
import com.talnetro.android_app.domain.model.documents.DCargoBoxesResponse
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationPresenter
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments
import com.talnetro.android_app.presentation.view.utils.FixedOnPageChangedListener
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewPagerAdapter
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State

class CCoordinationFragment : MvpBaseFragment<CargoCoordinationComponent, CoordinationPresenter>(R.layout.k0),
    CoordinationView {

    private val binding by viewBinding(FragmentCargoCoordinationBinding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var content: DCargoBoxesResponse
    private var exMode: Boolean = false
    /**
     * Saved and restored by Icepick so the chosen tab survives recreation; the default of 1 opens
     * the second page, and the page listener keeps it current.
     */
    @JvmField @State var lastSelectedPage = 1

    /**
     * Must run only after content is assigned, as showContent does. Label/plant bundles come
     * first, then bundles without reference, so 2 of the first kind and 1 of the second give pages
     * 0 and 1 as CoordinationListFragment and page 2 as CoordinationListWRFragment.
     */
    private fun setupPages() = with(binding) {
        // A fresh adapter on every call means a later showContent replaces the pages instead of
        // appending to them.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        content.run {
            // A null list adds no pages for that kind.
            cargoBoxesBundles?.forEach {
                // The title uses the abbreviated weekday followed by day-month-year, with its
                // first letter upper-cased.
                val newTitle = formatDate(it.date, "EE dd-MM-yyyy").capitalize()
                viewPagerAdapter.addFragment(CoordinationListFragment.newInstance(
                    it.cargoBoxesByLabelBundle, it.cargoBoxesByPlantBundle,
                    exMode), newTitle)
            }
            cargoWithoutRefBoxesBundles?.forEach {
                val newTitle = formatDate(it.date, "EE dd-MM-yyyy").capitalize()
                viewPagerAdapter.addFragment(CoordinationListWRFragment.newInstance(
                    it), newTitle)
            }
        }

        viewPager.apply {
            adapter = viewPagerAdapter
            setPageTransformer(false, CustomPageTransformerForDocuments())
            clearOnPageChangeListeners()
            // Keeps two pages on each side of the current one alive while swiping.
            offscreenPageLimit = 2
            clearOnPageChangeListeners()
            // Records every selection into lastSelectedPage so onSaveInstanceState can persist it.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageSelected(position: Int) {
                    lastSelectedPage = position
                }
            })
        }

        // Tabs take their titles from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(FixedOnPageChangedListener(tabLayout))

        // ViewPager clamps an index past the last page, so a saved index of 1 with a single page
        // opens page 0.
        viewPager.currentItem = lastSelectedPage

        (tabLayout.getChildAt(0) as ViewGroup).run {
            for (i in 0 until childCount) {
                getChildAt(i).run {
                    (layoutParams as LinearLayout.LayoutParams).run {
                        weight = 0f
                        marginEnd = this@CCoordinationFragment.resources.getDimension(R.dimen.dimenId2131165593).toInt()
                        marginStart = this@CCoordinationFragment.resources.getDimension(R.dimen.dimenId2131165593).toInt()
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                    layoutParams = layoutParams
                    tabLayout.requestLayout()
                }
            }
        }
    }

    /**
     * The module receives exMode, so the flag has to be read from the arguments before the
     * component is first built.
     */
    override fun createComponent(): CargoCoordinationComponent =
        TalneTroApplication.getAppComponent().createCargoCoordinationComponent(CargoCoordinationModule(exMode))

    /**
     * Like the other state methods, hides the pager and tabs and lets loadingView fill the screen.
     */
    override fun showError(error: TApiError) {
        with(binding) {
            viewPager.visibility = View.GONE
            tabLayout.visibility = View.GONE

            loadingView.showApiError(error)
        }
    }

    override fun refreshCargoList() {
        with(binding) {
            viewPager.visibility = View.GONE
            tabLayout.visibility = View.GONE

            loadingView.showMessageResNoAction(R.string.Z0)
        }
    }

    override fun showLoading() {
        with(binding) {
            viewPager.visibility = View.GONE
            tabLayout.visibility = View.GONE

            loadingView.showLoadingMessage()
        }
    }

    /**
     * A null response is treated as an error instead of building empty pages.
     */
    override fun showContent(response: DCargoBoxesResponse?) {
        with(binding) {
            if (response == null) {
                showError(TApiError("CCoordinationFragment content is null"))
            } else {
                content = response
                setupPages()
                viewPager.visibility = View.VISIBLE
                tabLayout.visibility = View.VISIBLE
                loadingView.hide()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every state method uses loadingView, so none may run before this assignment.
        loadingView = createLoadingView {
            presenter.showLoading()
        }

        binding.firstImage.setOnClickListener {
            bottomTabsNavigation.popFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or missing arguments bundle both give false.
        exMode = arguments?.getBoolean("ex_mode", false) ?: false
        // Restores lastSelectedPage before any page is built, so setupPages selects the saved tab.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectCCoordinationFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * Stores the flag under the same "ex_mode" key that onCreate reads.
         */
        fun newInstance(exportMode: Boolean): CCoordinationFragment {
            val args = Bundle()
            args.putBoolean("ex_mode", exportMode)
            val fragment = CCoordinationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
