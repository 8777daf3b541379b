/*
 * Shows a horizontal list of countries above a vertical list of plantations for the chosen
 * country, plus search, sort and info controls. The presenter pushes countries through showContent
 * and plantations through showPlantations. The fragment calls presenter.selectCountry when a
 * country is picked, on the first content load, and on retry. loadingView and plantationsAdapter
 * are only assigned in onActivityCreated, so presenter callbacks that reach them must come after
 * it. Of the fragment's own fields, only sortMode is saved across recreation through Icepick;
 * selectedCountry starts as null again.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.catalogs.TCountry
import com.talnetro.android_app.data.network.model.catalogs.TPlantation
import com.talnetro.android_app.databinding.FragmentPlantations1Binding
import com.talnetro.android_app.di.components.PlantationComponent
import com.talnetro.android_app.di.modules.PlantationsModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.catalogs.CountryBundle
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class PlantationsFragment :
    MvpBaseFragment<PlantationComponent, PlantationsPresenter>(R.layout.fragment_plantations_1),
    PlantationsView,
    CountriesAdapter.Listener,
    PlantationsAdapter.Listener,
    PlantationSortDialog.Listener {

    private val binding by viewBinding(FragmentPlantations1Binding::bind)

    /**
     * Dialog tags let the click handlers find an already shown dialog, so a double tap does not
     * open a second one.
     */
    private val infoDialogTag = "tagInfoDialog"
    private val sortDialogTag = "tagSortDialog"

    @Inject lateinit var currentUser: CurrentUser

    /**
     * Kept as the SortMode code so Icepick can write it to the Bundle. It is restored in onCreate
     * before onActivityCreated passes it to the adapter.
     */
    @State @JvmField var sortMode: Int = PlantationsAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME.code
    /**
     * Null means no country has been sent to the presenter yet. showContent uses this to choose
     * between loading the first country and just showing the lists again.
     */
    private var selectedCountry: TCountry? = null

    private lateinit var countriesAdapter: CountriesAdapter
    private lateinit var plantationsAdapter: PlantationsAdapter

    private lateinit var loadingView: LoadingViewContainer

    override fun createComponent(): PlantationComponent = TalneTroApplication.getAppComponent().createPlantationComponent(PlantationsModule())
    /**
     * Hides only the plantation list and shows the retry view, so the country row stays visible.
     * Used when showPlantations receives null.
     */
    override fun showListProgress() {
        binding.run {
            secondRecyclerView.visibility = View.GONE

            loadingView.showDefaultWithAction()
        }
    }

    /**
     * The flag is not read. Every list and the header card are hidden, leaving only the retry
     * view.
     */
    override fun showError(show: Boolean?) {
        binding.run {
            firstRecyclerView.visibility = View.GONE
            card.visibility = View.GONE
            separatorView.visibility = View.GONE
            secondRecyclerView.visibility = View.GONE

            loadingView.showDefaultWithAction()
        }
    }

    override fun showLoading() {
        binding.run {
            firstRecyclerView.visibility = View.GONE
            card.visibility = View.GONE
            separatorView.visibility = View.GONE
            secondRecyclerView.visibility = View.GONE

            loadingView.showLoadingMessage()
        }
    }

    /**
     * Leaves the country row as it is, hides the plantation list and shows the loading message in
     * the container.
     */
    override fun hideLoading() {
        binding.run {
            secondRecyclerView.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    /**
     * A null bundle or a bundle without a country is treated as an error. On the first call the
     * bundle's country becomes the selection and its plantations are requested. On later calls the
     * existing plantation list is shown again.
     */
    override fun showContent(countries: CountryBundle?) {
        binding.run {
            if (countries == null || countries.country == null) {
                showError(true)
                return
            }

            countriesAdapter = CountriesAdapter(countries, this@PlantationsFragment)
            firstRecyclerView.adapter = countriesAdapter
            if (selectedCountry == null) {
                selectedCountry = countries.country
                presenter.selectCountry(countries.country)
            } else {
                card.visibility = View.VISIBLE
                secondRecyclerView.visibility = View.VISIBLE
                loadingView.hide()
            }
            // Label prefers the abbreviation and falls back to the name. With abr null and name
            // "Ecuador", the suffix is "(Ecuador)".
            text.text = "${resources.getString(R.string.country)} (${selectedCountry?.abr ?: selectedCountry?.name})"
            card.visibility = View.VISIBLE
            separatorView.visibility = View.VISIBLE
            firstRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun onCountrySelected(country: TCountry) {
        binding.run {
            // The choice is stored before the presenter call, so the retry action in
            // onActivityCreated reloads this country.
            selectedCountry = country
            presenter?.selectCountry(country)
            text.text = "${resources.getString(R.string.country)} (${country.abr ?: country.name})"
        }
    }

    /**
     * A null list switches to the retry state. Otherwise the adapter's content is replaced and the
     * list scrolls back to the top, because the previous country's scroll position does not apply.
     */
    override fun showPlantations(plantations: List<TPlantation>?) {
        binding.run {
            if (plantations == null) {
                showListProgress()
                return
            }

            plantationsAdapter.setPlantations(plantations)
            secondRecyclerView.visibility = View.VISIBLE
            secondRecyclerView.scrollToPosition(0)
            loadingView.hide()
        }
    }

    override fun onPlantationSelected(plantation: TPlantation) {
        // roles 0, 4, 5, 6 and 7 get a "no access" dialog instead of the details screen
        if (currentUser.currentRole != UserRoles.ROLE_GUEST && currentUser.currentRole != UserRoles.ROLE_CARGO_FORWARDER && currentUser.currentRole != UserRoles.ROLE_HANDLING_AGENT &&
            currentUser.currentRole != UserRoles.ROLE_AIRLINE && currentUser.currentRole != UserRoles.ROLE_TRUCKING
        ) {
            // Customers get the preference details screen. Every other role that passes the check
            // gets the standard details screen. Both receive only the plantation id.
            val fragment =
                if (currentUser.currentRole == UserRoles.ROLE_CUSTOMER) PlantationPreferenceDetailsFragment.newInstance(plantation.id)
                else PlantationDetailsFragment.newInstance(plantation.id)
            getBottomTabsNavigation()?.pushFragment(fragment)
        } else {
            InfoDialog.newTitledMessageInstance(R.string.noAccessTitle, R.string.noAccessMessage)
                .show(childFragmentManager, null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadingView = createLoadingView {
            val country = selectedCountry
            // Retry action: with no selected country it asks the presenter to start over from
            // loading. Otherwise it reloads the plantations of the selected country.
            if (country == null) presenter.showLoading() else presenter.selectCountry(country)
        }

        binding.run {
            firstImage.setOnClickListener { bottomTabsNavigation.clearBackStack() }
            thirdImage.setOnClickListener {
                // Checking the tag first prevents a second info dialog from stacking on a fast
                // double tap.
                if (childFragmentManager.findFragmentByTag(infoDialogTag) == null)
                    PlantationListInfoDialog().show(childFragmentManager, infoDialogTag)
            }

            fifthImage.setOnClickListener {
                if (childFragmentManager.findFragmentByTag(sortDialogTag) == null)
                    PlantationSortDialog.newInstance(sortMode).show(childFragmentManager, sortDialogTag)
            }

            secondImage.setOnClickListener {
                getBottomTabsNavigation()?.pushFragment(
                    PlantationSearchFragment()
                )
            }

            // Only the keyboard's search action is consumed (returns true). Other actions return
            // false and keep their default handling.
            editText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Hides the keyboard and moves focus to the list before leaving the
                        // screen, so the keyboard does not stay open over the next fragment.
                        ViewUtils.hideKeyboard(requireContext())
                        editText.clearFocus()
                        secondRecyclerView.requestFocus()
                        submitSearch()
                        true
                    }
                    else -> false
                }
            }
            editText.setupClearButton(icon = R.drawable.ic_clear)

            fourthImage.setOnClickListener {
                editText.clearFocus()
                secondRecyclerView.requestFocus()
                submitSearch()
            }

            firstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            // The adapter receives sortMode, which may already have been restored by Icepick in
            // onCreate. This way a recreated screen keeps the sort the user chose.
            plantationsAdapter =
                PlantationsAdapter(
                    this@PlantationsFragment,
                    false,
                    sortMode
                )
            secondRecyclerView.adapter = plantationsAdapter
        }
    }

    /**
     * Search needs at least four characters. "Ros" shows a snackbar anchored to the card, while
     * "Rosa" opens the result screen with that text.
     */
    private fun submitSearch() {
        binding.run {
            if (editText.text.length < 4) {
                Snackbar.make(card, R.string.searchTooShort, Snackbar.LENGTH_SHORT).show()
                return
            }

            getBottomTabsNavigation()?.pushFragment(
                PlantationsSearchResultFragment.newInstance(nameOrAbr = editText.text.toString())
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so currentUser is set before any click on a plantation can
        // reach onPlantationSelected.
        component.injectPlantationsFragment(this)
        // Restores the @State field sortMode when the fragment is recreated. With a null Bundle
        // the default sort is kept.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * The code is stored for saving and the adapter re-sorts right away. Without the first step, a
     * recreated screen would go back to the previous sort.
     */
    override fun onSortModeSelected(mode: PlantationsAdapter.SortMode) {
        sortMode = mode.code
        plantationsAdapter.setSortMode(mode)
    }

}
