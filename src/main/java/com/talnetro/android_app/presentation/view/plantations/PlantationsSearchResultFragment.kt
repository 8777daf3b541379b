/*
 * Shows the plantation search results and lets the user search, sort and open a plantation.
 * newInstance stores optional filters in the arguments, and createComponent passes them into the
 * DI module. The presenter then drives the screen through showLoading, showContent and showError.
 * Search text is used in two ways: it filters the adapter locally, and it goes to the presenter
 * once it has at least four characters. onCreate must inject and restore sortMode before
 * onActivityCreated builds the adapter from it.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.catalogs.TPlantation
import com.talnetro.android_app.databinding.FragmentPlantationsSearchResultBinding
import com.talnetro.android_app.di.components.PlantationSearchResultComponent
import com.talnetro.android_app.di.modules.PlantationSearchResultModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchResultPresenter
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class PlantationsSearchResultFragment : MvpBaseFragment<PlantationSearchResultComponent, PlantationSearchResultPresenter>(
    R.layout.fragment_plantations_search_result), MvpViewLUE<List<TPlantation>, Boolean>,
    PlantationsAdapter.Listener, PlantationSortDialog.Listener {

    companion object {

        /**
         * Each filter is optional: a null argument leaves its key out of the Bundle, so the
         * matching getter in createComponent returns null. Lists are copied into an ArrayList
         * because putIntegerArrayList takes only that type.
         */
        fun newInstance(types: List<Int>? = null,
                        countries: List<Int>? = null,
                        nameOrAbr: String? = null): PlantationsSearchResultFragment {
            val instance = PlantationsSearchResultFragment()
            val arg = Bundle().apply {
                types?.let {
                    putIntegerArrayList(ARG_SEARCH_TYPES, ArrayList(it))
                }
                countries?.let {
                    putIntegerArrayList(ARG_SEARCH_COUNTRIES, ArrayList(it))
                }
                nameOrAbr?.let {
                    putString(ARG_SEARCH_NAME_OR_ABR, it)
                }
            }
            instance.arguments = arg
            return instance
        }

        /**
         * These keys are shared by newInstance, createComponent and onActivityCreated, so any
         * rename must be made in all three.
         */
        private const val ARG_SEARCH_TYPES = "ex_fragment_search_types"
        private const val ARG_SEARCH_COUNTRIES = "ex_fragment_search_countries"
        private const val ARG_SEARCH_NAME_OR_ABR = "ex_fragment_search_nameOrAbr"
    }

    @Inject
    lateinit var currentUser: CurrentUser

    private val binding: FragmentPlantationsSearchResultBinding by viewBinding(FragmentPlantationsSearchResultBinding::bind)

    private lateinit var loadingView: LoadingViewContainer

    private val infoDialogTag = "tagInfoDialog"
    private val sortDialogTag = "tagSortDialog"

    private lateinit var plantationsAdapter: PlantationsAdapter

    @JvmField
    @State
    var sortMode: Int = PlantationsAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME.code

    override fun createComponent(): PlantationSearchResultComponent {
        // A fragment created without newInstance has no arguments, so the module receives three
        // nulls.
        return TalneTroApplication.getAppComponent().createPlantationSearchResultComponent(
            PlantationSearchResultModule(arguments?.getIntegerArrayList(ARG_SEARCH_TYPES),
                arguments?.getIntegerArrayList(ARG_SEARCH_COUNTRIES),
                arguments?.getString(ARG_SEARCH_NAME_OR_ABR)))
    }

    override fun showContent(plantations: List<TPlantation>?) {
        // A null list is treated as a load failure rather than an empty result.
        if(plantations == null) {
            showError(true)
            return
        }

        plantationsAdapter.setPlantations(plantations)
        // The current search text is reapplied after each new list, so text already typed still
        // narrows the fresh results.
        plantationsAdapter.filter(binding.searchEditText.text.toString())

        binding.cardView.visibility = View.VISIBLE
        if(plantations.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            loadingView.hide()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            loadingView.showMessageResNoAction(R.string.plantations_not_found)
        }
    }

    override fun showLoading() {
        // The card and list are hidden so only the loading message is visible.
        binding.cardView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showError(error: Boolean?) {
        // The error layout ignores the error value and always shows the retry action.
        binding.cardView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun onPlantationSelected(plantation: TPlantation) {
        // role 2 opens the preference details screen
        val fragment = if (currentUser.currentRole == UserRoles.ROLE_CUSTOMER) {
            PlantationPreferenceDetailsFragment.newInstance(plantation.id)
        } else {
            PlantationDetailsFragment.newInstance(plantation.id)
        }
        bottomTabsNavigation?.pushFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills currentUser, which onPlantationSelected reads.
        component.injectPlantationsSearchResultFragment(this)
        // This restores sortMode before onActivityCreated passes it to the adapter and the sort
        // dialog.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_plantations_search_result, container, false)
        loadingView = LoadingViewContainer(view)
        // The retry action asks the presenter to load again.
        loadingView.setActionListener { presenter?.showLoading() }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This replaces the container created in onCreateView; its retry also reloads through the
        // presenter.
        loadingView = createLoadingView { presenter.showLoading() }

        binding.firstImage.setOnClickListener{
            bottomTabsNavigation.clearBackStack()
        }

        binding.thirdImage.setOnClickListener {
            // The tag lookup stops repeated taps from stacking a second info dialog.
            if (parentFragmentManager.findFragmentByTag(infoDialogTag) == null) {
                PlantationListInfoDialog().show(parentFragmentManager, infoDialogTag)
            }
        }

        binding.fifthImage.setOnClickListener {
            if (parentFragmentManager.findFragmentByTag(sortDialogTag) == null) {
                // The dialog receives the current sort code, and the user's choice comes back
                // through onSortModeSelected.
                PlantationSortDialog.newInstance(sortMode).show(parentFragmentManager, sortDialogTag)
            }
        }

        binding.secondImage.setOnClickListener{
            bottomTabsNavigation.clearBackStack()
        }

        // orEmpty makes a missing argument behave the same as an empty string.
        val nameOrAbr = arguments?.getString(ARG_SEARCH_NAME_OR_ABR).orEmpty()

        binding.secondImage.visibility = if (nameOrAbr.isNotEmpty()) View.INVISIBLE else View.VISIBLE

        // The field is prefilled only when empty, so text it already holds is not overwritten.
        if (binding.searchEditText.text.isEmpty() && nameOrAbr.isNotEmpty()) {
            binding.searchEditText.setText(nameOrAbr)
        }

        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(requireActivity())
                binding.searchEditText.clearFocus()
                // Moving focus to the list keeps the search field from holding focus after a
                // search.
                binding.recyclerView.requestFocus()
                searchPlantations()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.searchEditText.setupClearButton(icon = R.drawable.ic_baseline_close_24)

        binding.fourthImage.setOnClickListener {
            binding.searchEditText.clearFocus()
            binding.recyclerView.requestFocus()
            searchPlantations()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter starts with the restored sortMode; showContent and onSortModeSelected need
        // it already initialised.
        plantationsAdapter = PlantationsAdapter(this, true, sortMode)
        binding.recyclerView.adapter = plantationsAdapter
    }

    private fun searchPlantations() {
        // The length is not trimmed, so spaces count. For example, "abc" (3) shows the snackbar,
        // while "abcd" (4) goes to the presenter.
        if (binding.searchEditText.text.length < 4) {
            Snackbar.make(binding.cardView, R.string.search_text_too_short, Snackbar.LENGTH_SHORT).show()
        } else {
            presenter?.updateSearchText(binding.searchEditText.text.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Icepick writes sortMode into outState so onCreate can restore it.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onSortModeSelected(sortMode: PlantationsAdapter.SortMode) {
        // The code is stored so it survives recreation and is offered to the next sort dialog; the
        // adapter re-sorts with the new mode.
        this.sortMode = sortMode.code
        plantationsAdapter.setSortMode(sortMode)
    }
}
