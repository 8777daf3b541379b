/*
 * Shows one plantation's details: title, subtitle, description, an optional image, a horizontal
 * strip of flower types, a colour spinner and a searchable list of flower sorts. The plantation id
 * is stored in the fragment arguments by newInstance and read back in createComponent to build the
 * presenter's module. The presenter drives the screen through showLoading, showContent and
 * showError. The details field holds the last content; choosing a type or colour changes it in
 * place, sends it back through presenter.publishDetails, and filters the list again by the search
 * text and the chosen colour.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.databinding.FragmentPlantationDetailsBinding
import com.talnetro.android_app.di.components.PlantationDetailsComponent
import com.talnetro.android_app.di.modules.PlantationDetailsModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.plantations.PlantationDetails
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsDetailsPresenter
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment
import com.talnetro.android_app.presentation.view.flowers.FlowerTypesAdapter
import com.talnetro.android_app.presentation.view.flowers.FlowersListAdapter
import com.talnetro.android_app.presentation.view.flowers.FlowersListInfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithDefaultGapOptional

class PlantationDetailsFragment : MvpBaseFragment<PlantationDetailsComponent, PlantationsDetailsPresenter>(R.layout.fragment_plantation_details),
        MvpViewLUE<PlantationDetails, Boolean>, FlowerTypesAdapter.Listener, FlowersListAdapter.Listener {
    private val binding by viewBinding(FragmentPlantationDetailsBinding::bind)
    /**
     * Used to look up an already shown info dialog, so that repeated taps do not open a second
     * copy.
     */
    private val dialogTag = "tagInfoDialog"

    private lateinit var flowersListAdapter: FlowersListAdapter
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Null until showContent first gets data, so earlier filtering passes a null colour.
     */
    private var details: PlantationDetails? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lambda handed to the loading container calls presenter.showLoading(); when it is
        // invoked is decided inside LoadingViewContainer.
        loadingView = createLoadingView { presenter.showLoading() }

        // Built here, before any showContent call, because showContent, fillSpinner and
        // onTypeSelected use this adapter without checking that it is initialized.
        flowersListAdapter = FlowersListAdapter(this, false, FlowersListAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME.code)

        binding.apply {
            firstImage.setOnClickListener {
                bottomTabsNavigation.clearBackStack()
            }
            secondImage.setOnClickListener {
                // Opens the dialog only when none with this tag is attached to
                // childFragmentManager.
                if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
                    FlowersListInfoDialog().show(childFragmentManager, dialogTag)
                }
            }
            secondRecyclerView.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
            firstRecyclerView.setLayoutManager(LinearLayoutManager(activity))
            firstRecyclerView.setAdapter(flowersListAdapter)

            // On the search action, the keyboard is hidden and focus moves to the list before
            // filtering. Returning true consumes the action; every other action returns false and
            // keeps its default handling.
            editText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        ViewUtils.hideKeyboard(activity)

                        editText.clearFocus()
                        firstRecyclerView.requestFocus()
                        // Guards the lateinit adapter, since reading it before assignment would
                        // throw.
                        if (this@PlantationDetailsFragment::flowersListAdapter.isInitialized) {
                            flowersListAdapter.filterByNameAndColor(editText.text.toString(), details?.selectedColor)
                        }
                        true
                    }
                else -> false
                }
            }

            editText.setupClearButton(icon = R.drawable.ic_search)

            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (this@PlantationDetailsFragment::flowersListAdapter.isInitialized) {
                        // A null editable is filtered as an empty string, and the current colour
                        // is kept.
                        flowersListAdapter.filterByNameAndColor(editable?.toString() ?: "", details?.selectedColor)
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            fifthImage.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                // A missing argument puts -1 into the link, the same fallback that createComponent
                // uses.
                val link = "https://shop.example/plant_card/?b=main&plant_id=${arguments?.getInt(EX_FRAGMENT_PLANTATION_ID) ?: -1}"
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, link)
                startActivity(Intent.createChooser(intent, "Share Link Via:"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so the presenter is set before onActivityCreated wires
        // listeners that call it.
        component.injectPlantationDetailsFragment(this)
    }

    override fun createComponent(): PlantationDetailsComponent {
        // The module gets the plantation id from the arguments, or -1 when none was stored.
        return TalneTroApplication.getAppComponent()
                .createPlantationDetailsComponent(PlantationDetailsModule(arguments?.getInt(EX_FRAGMENT_PLANTATION_ID) ?: -1))
    }

    @SuppressLint("DefaultLocale")
    override fun showContent(data: PlantationDetails?) {
        // Null content is shown the same way as a failed load.
        if (data == null) {
            showError(true)
            return
        }
        binding.apply {
            details = data
            // Only the title has a fallback string; a null subtitle or description just leaves the
            // text empty.
            sixthText.text = data.title?.capitalize() ?: getString(R.string.plantation_no_title)
            firstText.text = data.subtitle?.capitalize()
            thirdText.text = data.description?.capitalize()

            // Without a URL Glide is never called, and thirdImage keeps the visibility it already
            // has. Both listener methods return false, so Glide still does its normal handling of
            // the target after the visibility change.
            if (data.imageUrl != null) {
                Glide.with(this@PlantationDetailsFragment)
                        .load(data.imageUrl)
                        .listener(object : RequestListener<Drawable>{
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                thirdImage.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                thirdImage.visibility = View.VISIBLE
                                return false
                            }

                        })
                        .into(thirdImage)
            }

            // The type strip is built from the keys of sortsByType, in the map's iteration order,
            // with the current selection passed in.
            secondRecyclerView.adapter = FlowerTypesAdapter(data.sortsByType?.keys?.toList() ?: listOf(), data.selectedType, this@PlantationDetailsFragment)

            // The list items are replaced only when a type is selected; otherwise the adapter
            // keeps its previous items.
            data.selectedType?.let { flowerType ->
                flowersListAdapter.updateItems(data.sortsByType?.get(flowerType) ?: listOf())
            }

            fillSpinner()
            // Applies the search text and colour again, because updateItems may have brought in
            // unfiltered items.
            flowersListAdapter.filterByNameAndColor(binding.editText.text.toString(), details?.selectedColor)

            // hasFlowers alone decides whether the header or the unavailable message is shown.
            if (data.hasFlowers) {
                headerLayout.visibility = View.VISIBLE
                loadingView.hide()
            }
            else {
                headerLayout.visibility = View.GONE
                loadingView.showMessageRes(R.string.plantation_details_unavailable)
            }
        }
    }

    /**
     * Fills the colour spinner for the selected type and does nothing when no type is selected.
     * Colours are sorted by id, and labels are lowercased and then capitalized, so "DARK RED"
     * becomes "Dark red". Picking a colour stores it in details, publishes it and filters the list
     * again.
     */
    private fun fillSpinner()
    {
        binding.apply {
            details?.selectedType?.let { flowerType ->
                spinner.fillSpinnerWithDefaultGapOptional(
                        spinner.context,
                        viewResource = R.layout.item_filter_with_arrow,
                        dropDownResource = R.layout.item_spinner_filter_dropdown,
                        items = details?.colorsByType?.get(flowerType)?.sortedBy { it.id } ?: listOf(),
                        stringFromItem = { it.name.lowercase().capitalize() },
                        selectedItem = details?.selectedColor) {
                    details?.selectedColor = it
                    presenter.publishDetails(details)
                    flowersListAdapter.filterByNameAndColor(editText.text.toString(), details?.selectedColor)
                }
            }
        }
    }

    /**
     * The error flag is ignored; every call hides the header and shows the default view with its
     * action.
     */
    override fun showError(error: Boolean?) {
        binding.headerLayout.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun showLoading() {
        binding.headerLayout.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * Called from the type strip. The colour is cleared before fillSpinner, so the spinner is
     * built with no selected colour for the new type. Then the list gets that type's sorts, is
     * filtered by the search text alone, and scrolls back to the top.
     */
    override fun onTypeSelected(flowerType: TFlowerType) {
        binding.apply {
            details?.selectedType = flowerType
            details?.selectedColor = null
            presenter.publishDetails(details)
            fillSpinner()

            flowersListAdapter.updateItems(details?.sortsByType?.get(flowerType) ?: listOf())
            flowersListAdapter.filterByNameAndColor(editText.text.toString(), details?.selectedColor)
            firstRecyclerView.scrollToPosition(0)
        }
    }

    override fun onFlowerClicked(flowerSort: TFlowerSort) {
        // Opens the details of the tapped sort by its id on the tab navigation stack.
        bottomTabsNavigation?.pushFragment(FlowerDetailsFragment.newInstance(flowerSort.id))
    }

    companion object {
        private const val EX_FRAGMENT_PLANTATION_ID = "ex_fragment_plantation_id"

        /**
         * Stores the id under EX_FRAGMENT_PLANTATION_ID, so it survives re-creation and is read by
         * both createComponent and the share link.
         */
        fun newInstance(plantationId: Int): PlantationDetailsFragment
        {
            return PlantationDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(EX_FRAGMENT_PLANTATION_ID, plantationId)
                }
            }
        }
    }
}
