/*
 * Shows a horizontal strip of flower types above a grid of colors for the chosen type, plus a
 * search box. It reacts to a presenter that drives the loading, error and content states. The
 * first showContent stores the type it receives and asks the presenter to select it. Later
 * selections come from the strip through onTypeSelected. Each selection returns as showColors or
 * showColorsError. selectedFlowerType is the shared state that retry, color taps and the grid's
 * default image all depend on. A search of four or more characters, or a color tap, pushes a new
 * screen onto bottomTabsNavigation.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.databinding.FragmentFlowers1Binding
import com.talnetro.android_app.di.components.FlowerTypesComponent
import com.talnetro.android_app.di.modules.FlowerTypesModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.catalogs.FlowerTypesBundle
import com.talnetro.android_app.presentation.presenter.flowers.FlowerTypesPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.google.android.material.snackbar.Snackbar

class FlowerTypesFragment : MvpBaseFragment<FlowerTypesComponent, FlowerTypesPresenter>(R.layout.fragment_flowers_1),
    FlowerTypesView, FlowerTypesAdapter.Listener, FlowerColorsAdapter.ColorsAdapterListener {
    private val binding: FragmentFlowers1Binding by viewBinding(FragmentFlowers1Binding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private lateinit var flowerColorsAdapter: FlowerColorsAdapter

    /**
     * Stays null until a showContent call carries a type. While it is null, retry restarts the
     * whole load and color taps are ignored.
     */
    private var selectedFlowerType: TFlowerType? = null

    override fun createComponent(): FlowerTypesComponent {
        return TalneTroApplication.getAppComponent().createFlowerTypesComponent(FlowerTypesModule(null))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingView = createLoadingView(::retryLoading)
        binding.run {
            firstImage.setOnClickListener(::onBackPressed)
            secondImage.setOnClickListener(::openSearch)

            // When the view is first built no type is chosen, so the default image type falls back
            // to 1. If a type is already set, one with group 3 gives 3, and one with no group and
            // id 7 gives 7.
            flowerColorsAdapter = FlowerColorsAdapter(this@FlowerTypesFragment, selectedFlowerType?.flowerTypeGroupId ?: selectedFlowerType?.id ?: 1)
            recyclerView.adapter = flowerColorsAdapter
            val columnCount = resources.getInteger(R.integer.number_of_colors_columns)
            secondRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = GridLayoutManager(activity, columnCount)

            // Only the keyboard's search action is consumed; returning false lets any other action
            // get its default handling.
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtils.hideKeyboard(activity)
                    // Focus moves to the grid, so the input no longer holds it once the keyboard
                    // is hidden.
                    searchInput.clearFocus()
                    recyclerView.requestFocus()
                    performSearch()
                    true
                } else {
                    false
                }
            }

            searchInput.setupClearButton(icon = R.drawable.ic_search)

            // The search icon runs the same search as the keyboard action, without hiding the
            // keyboard.
            thirdImage.setOnClickListener {
                searchInput.clearFocus()
                recyclerView.requestFocus()
                performSearch()
            }
        }
    }

    /**
     * With no type chosen yet, the presenter is sent back to its loading step. Otherwise the
     * colors of the current type are requested again.
     */
    private fun retryLoading(view: View) {
        val flowerType = selectedFlowerType
        if (flowerType == null) {
            presenter.showLoading()
        } else {
            presenter.selectType(flowerType)
        }
    }

    /**
     * Unlike showColorsError, this hides the type strip and card as well, since no type could be
     * shown.
     */
    override fun showError(error: Boolean?) {
        binding.run {
            cardView.visibility = View.GONE
            secondRecyclerView.visibility = View.GONE
            bottomView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            loadingView.showDefaultWithAction()
        }
    }

    override fun showLoading() {
        binding.run {
            cardView.visibility = View.GONE
            secondRecyclerView.visibility = View.GONE
            bottomView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    /**
     * Hides only the colors area, so the type strip and card stay on screen and another type can
     * still be picked.
     */
    override fun showColorsError() {
        binding.run {
            bottomView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            loadingView.showDefaultWithAction()
        }
    }

    override fun showColorsLoading() {
        binding.run {
            bottomView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    override fun showContent(data: FlowerTypesBundle?) {
        binding.run {
            // A missing bundle or a missing current type is treated as a full load failure.
            if (data?.flowerType == null) {
                showError(true)
            }
            else {
                // The first content only stores the type and starts its color load, so the grid
                // stays hidden until showColors arrives. Later calls just reveal the grid that
                // already exists.
                if (selectedFlowerType == null) {
                    selectedFlowerType = data.flowerType

                    flowerColorsAdapter.setDefaultImageType((data.flowerType.flowerTypeGroupId ?: data.flowerType.id).toInt())
                    presenter?.selectType(data.flowerType)

                } else {
                    bottomView.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    loadingView.hide()
                }
                // The strip adapter is rebuilt on every call, so data.flowerType is marked as the
                // current type.
                secondRecyclerView.adapter = FlowerTypesAdapter(data.flowerTypes, data.flowerType, this@FlowerTypesFragment)
                secondRecyclerView.visibility = View.VISIBLE
                cardView.visibility = View.VISIBLE
            }
        }
    }

    override fun onTypeSelected(type: TFlowerType) {
        selectedFlowerType = type
        // The group id takes priority over the type's own id; for example, a null group with id 12
        // gives image type 12.
        flowerColorsAdapter.setDefaultImageType((type.flowerTypeGroupId ?: type.id).toInt())
        presenter?.selectType(type)
    }

    override fun showColors(list: List<TFlowerColor>?) {
        binding.run {
            // A null list means the color load failed.
            if (list == null) {
                showColorsError()
            }
            else {
                flowerColorsAdapter.updateColors(list)
                // The new colors replace the old ones, so the grid jumps back to the top.
                recyclerView.scrollToPosition(0)
                bottomView.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                loadingView.hide()
            }
        }
    }

    private fun onBackPressed(view: View) {
        bottomTabsNavigation.clearBackStack()
    }

    private fun openSearch(view: View) {
        bottomTabsNavigation.pushFragment(FlowerSearchFragment())
    }

    override fun onColorSelected(color: TFlowerColor, colorIdx: Int) {
        // Taps before any type is chosen do nothing. Otherwise the whole current color list is
        // passed on together with the tapped color and the type.
        selectedFlowerType?.let { selectedFlowerType ->
            bottomTabsNavigation?.pushFragment(FlowersListFragment.newInstance(flowerColorsAdapter.colors, color, selectedFlowerType))
        }
    }

    private fun performSearch() {
        // Fewer than four characters only shows a hint: "ros" is rejected, while "rose" opens the
        // results.
        if(binding.searchInput.length() < 4) {
            Snackbar.make(binding.cardView, R.string.searchTooShort, Snackbar.LENGTH_SHORT).show()
        }
        else {
            bottomTabsNavigation?.pushFragment(FlowerSearchResultFragment.newInstance(nameOrAbr = binding.searchInput.text.toString()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, so injected members are set before
        // onActivityCreated runs.
        component.injectFlowerTypesFragment(this)
    }
}
