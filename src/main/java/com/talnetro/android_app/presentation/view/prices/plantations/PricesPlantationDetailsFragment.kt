/*
 * Shows prices for one plantation and flower type, both passed in through the fragment arguments.
 * Once the presenter delivers a PlantationDetailsBundle, it fills three spinners (size, point,
 * user) and a list whose adapter filters rows by search text, size and point. Changing point or
 * user asks the presenter to reload, while changing size or the search text only re-filters the
 * adapter. Point, user and size are saved and restored with Icepick. The presenter reads point and
 * user back through getPlantationId and getDetailsIndex.
 */
package com.talnetro.android_app.presentation.view.prices.plantations

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentPricesPlantationDetailsBinding
import com.talnetro.android_app.di.components.PricesPlantationDetailsComponent
import com.talnetro.android_app.di.modules.PricesPlantationDetailsModule
import com.talnetro.android_app.domain.model.prices.DPlantation
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.prices.PlantationDetailsBundle
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationDetailsPresenter
import com.talnetro.android_app.presentation.view.prices.PricesFragment
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithEmptyStringOptional
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import androidx.recyclerview.widget.LinearLayoutManager

class PricesPlantationDetailsFragment :
    MvpBaseFragment<PricesPlantationDetailsComponent, PricesPlantationDetailsPresenter>(R.layout.fragment_prices_plantation_details),
    PricesPlantationDetailsView {

    companion object {
        /**
         * Argument keys shared by newInstance and onCreate; both sides must use the same constant
         * or getParcelable returns null.
         */
        private const val EX_PLANTATION_ARGS = "ex_PricesFlowerDetailsFragment_args"
        private const val EX_FLOWER_TYPE_ARGS = "ex_PricesFlowerDetailsFragment_type_args"

        /**
         * Puts both values in the arguments Bundle rather than fields, so the framework hands them
         * back when it recreates the fragment.
         */
        fun newInstance(
            plantation: DPlantation,
            flowerType: TFlowerType
        ): PricesPlantationDetailsFragment {
            val fragment = PricesPlantationDetailsFragment()

            val bundle = Bundle()
            bundle.putParcelable(EX_PLANTATION_ARGS, plantation)
            bundle.putParcelable(EX_FLOWER_TYPE_ARGS, flowerType)
            fragment.arguments = bundle

            return fragment
        }
    }

    private val binding by viewBinding(FragmentPricesPlantationDetailsBinding::bind)

    /**
     * Not marked with State: onCreate reads these from the arguments again each time.
     */
    private var plantation: DPlantation? = null
    private var flowerType: TFlowerType? = null

    /**
     * Icepick needs a non-private field to read and write, hence JvmField with a public var; the
     * same holds for user and size.
     */
    @JvmField
    @State
    var point: TPoint? = null

    @JvmField
    @State
    var user: TUser? = null

    @JvmField
    @State
    var size: TFlowerSize? = null

    /**
     * Created in onActivityCreated; showLoading, showContent and showError would throw if called
     * before it is set.
     */
    private lateinit var loadingView: LoadingViewContainer

    private lateinit var adapter: PricesPlantationDetailsAdapter

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The retry button goes through onRetry, which asks the presenter to load again.
        loadingView = createLoadingView { onRetry() }
        adapter = PricesPlantationDetailsAdapter()
        with(binding) {
            firstImage.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
            }

            // A null image URL becomes an empty string, so the load fails and onLoadFailed shows
            // fifthText in place of the image.
            Glide
                .with(requireContext())
                .load(plantation?.plantation?.imgUrl ?: "")
                .listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        fifthText.visibility = View.VISIBLE
                        secondImage.visibility = View.INVISIBLE

                        // Returning false lets Glide carry on with its default handling of the
                        // target; the listener only toggles visibility.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        fifthText.visibility = View.INVISIBLE
                        secondImage.visibility = View.VISIBLE

                        return false
                    }
                }).into(secondImage)

            sixthText.text = plantation?.plantation?.name?.trim() ?: "?"
            thirdText.text = plantation?.country?.name?.lowercase()?.trim() ?: "?"
            // Uses shortName, else name, else "?"; for example shortName null and name " Rose "
            // gives the prefix, a space, then "Rose".
            fourthText.text =
                "${getString(R.string.stringFlowerTypePrefix)} ${(flowerType?.shortName
                    ?: flowerType?.name)?.trim() ?: "?"}"

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)

            // On the keyboard search action it filters, hides the keyboard and drops focus,
            // returning true to consume the action; other actions return false so default handling
            // still runs.
            inputEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.filterPlantations(
                        inputEditText.text?.toString() ?: "",
                        size,
                        point
                    )
                    ViewUtils.hideKeyboard(context)
                    inputEditText.clearFocus()

                    true
                } else {
                    false
                }
            }

            inputEditText.setupClearButton(icon = R.drawable.magnifier)

            // Filters on every text change too, so the list follows typing without pressing
            // search.
            inputEditText.addTextChangedListener(SimpleTextWatcher {
                adapter.filterPlantations(
                    inputEditText.text?.toString() ?: "",
                    size,
                    point
                )
            })

            // Switches the PricesFragment found in the navigation stack, if any, to page 0 before
            // clearing the back stack.
            firstText.setOnClickListener {
                (bottomTabsNavigation?.fragmentStack?.filterIsInstance<PricesFragment>())?.firstOrNull()?.setPageToChange(0)
                bottomTabsNavigation?.clearBackStack()
            }
        }
    }

    /**
     * Hides the content, thirdImage and the point spinner while loading; showContent makes them
     * visible again.
     */
    override fun showLoading() {
        with(binding) {
            container.isVisible = false
            thirdImage.isVisible = false
            secondSpinner.isVisible = false

            loadingView.showLoadingMessage()
        }
    }

    override fun showContent(content: PlantationDetailsBundle?) {
        with(binding) {
            // A null bundle is reported through the normal error path rather than left as a blank
            // screen.
            if (content == null) {
                showError(TApiError("content cannot be null!"))
            } else {
                // Defaults are set only when unset, so a value restored by Icepick or picked
                // earlier survives a reload; with an empty list the value stays null.
                if (point == null) point = content.points.firstOrNull()
                if (user == null) user = content.users.firstOrNull()

                // The size title string acts as the empty entry, and the currently stored size is
                // preselected.
                firstSpinner.fillSpinnerWithEmptyStringOptional(
                    firstSpinner.context,
                    emptyString = resources.getString(R.string.stringFlowerSizeTitle),
                    items = content.sizes,
                    selectedItem = size,
                    dropDownResource = R.layout.row_spinner_item_dropdown,
                    viewResource = R.layout.row_spinner_item,
                    stringFromItem = { it.name.trim() },
                    onItemSelected = { onSizeSelected(it) }
                )

                // Point spinner shows upper-case short names with no empty entry; the current
                // point is preselected.
                secondSpinner.fillSpinnerWithoutGapOptional(
                    secondSpinner.context,
                    items = content.points,
                    selectedItem = point,
                    dropDownResource = R.layout.row_spinner_item_dropdown,
                    viewResource = R.layout.row_spinner_item_small,
                    stringFromItem = { it.shortName.uppercase() },
                    onItemSelected = { onPointSelected(it) }
                )

                thirdSpinner.fillSpinnerWithoutGapOptional(
                    thirdSpinner.context,
                    items = content.users,
                    selectedItem = user,
                    dropDownResource = R.layout.row_spinner_item_dropdown,
                    viewResource = R.layout.row_spinner_item_small,
                    stringFromItem = { it.name },
                    onItemSelected = { onUserSelected(it) }
                )

                // The full list is replaced first, then filtered with the current text, size and
                // point, so the visible rows match the filters after each reload.
                adapter.setAllDetails(content.details)
                adapter.filterPlantations(inputEditText.text?.toString() ?: "", size, point)

                thirdImage.isVisible = true
                secondSpinner.isVisible = true
                container.isVisible = true

                loadingView.hide()
            }
        }
    }

    override fun showError(error: TApiError) {
        with(binding) {
            container.isVisible = false
            thirdImage.isVisible = false
            secondSpinner.isVisible = false

            loadingView.showApiError(error)
        }
    }

    /**
     * Fails with a NullPointerException if plantation, its inner plantation or flowerType is null;
     * the module gets the plantation id and flower type id.
     */
    override fun createComponent(): PricesPlantationDetailsComponent = TalneTroApplication
        .getAppComponent()
        .createPricesPlantationDetailsComponent(
            PricesPlantationDetailsModule(plantation!!.plantation!!.id, flowerType!!.id)
        )

    /**
     * Returns the selected point's id, or null if no point is chosen yet.
     */
    override fun getPlantationId(): Int? = point?.id

    /**
     * Returns the selected user's id, or null if no user is chosen yet.
     */
    override fun getDetailsIndex(): Int? = user?.id

    /*
      Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was built without newInstance.
        plantation = arguments!!.getParcelable(EX_PLANTATION_ARGS)
        flowerType = arguments!!.getParcelable(EX_FLOWER_TYPE_ARGS)
        // Restores point, user and size, so the defaults in showContent do not overwrite them.
        Icepick.restoreInstanceState(this, savedInstanceState)
        // The arguments are read before component is accessed here; createComponent dereferences
        // them.
        component.injectPricesPlantationDetailsFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes point, user and size into the saved state for the restore in onCreate.
        Icepick.saveInstanceState(this, outState)
    }

    /*
       Events
     */

    private fun onRetry() {
        presenter?.showLoading()
    }

    /**
     * The equality guard keeps a repeat selection of the same point from starting another load.
     */
    private fun onPointSelected(point: TPoint?) {
        if (point != this.point) {
            this.point = point
            presenter?.showLoading()
        }
    }

    /**
     * Size is filtered locally on the already loaded details; no reload is requested.
     */
    private fun onSizeSelected(size: TFlowerSize?) {
        if (size != this.size) {
            this.size = size
            adapter.filterPlantations(binding.inputEditText.text?.toString() ?: "", this.size, point)
        }
    }

    /**
     * Like point, a changed user triggers a reload through the presenter, since getDetailsIndex
     * now returns the new id.
     */
    private fun onUserSelected(user: TUser?) {
        if (user != this.user) {
            this.user = user
            presenter?.showLoading()
        }
    }

}
