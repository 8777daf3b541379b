/*
 * Shows one flower sort passed in through the arguments: its image, type and sort title, color,
 * fulfillment percentage, and a list of price details filtered by search text, size and point.
 * onCreate reads the argument, restores the saved selections and injects the component, whose
 * module is built from the sort id. onActivityCreated then fills the header and wires up the list
 * and the search box. The presenter drives showLoading, showContent and showError, which switch
 * the content views against the loading container. Changing the point or user spinner calls
 * presenter?.showLoading, and their ids are exposed through getFlowerId and getSortId; the size
 * spinner and the search text only refilter the adapter locally.
 */
package com.talnetro.android_app.presentation.view.prices.flowers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentPricesFlowerDetailsBinding
import com.talnetro.android_app.di.components.PricesFlowerDetailsComponent
import com.talnetro.android_app.di.modules.PricesFlowerDetailsModule
import com.talnetro.android_app.domain.model.prices.DFlowerSort
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.prices.FlowerSortDetailsBundle
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowerDetailsPresenter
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
import java.math.BigDecimal

class PricesFlowerDetailsFragment : MvpBaseFragment<PricesFlowerDetailsComponent, PricesFlowerDetailsPresenter>(R.layout.fragment_prices_flower_details), PricesFlowerDetailsView {
    companion object {

        private const val ARG_PRICES_FLOWER_DETAILS = "ex_PricesFlowerDetailsFragment_args"
        /**
         * Stores the sort as a parcelable under ARG_PRICES_FLOWER_DETAILS; onCreate reads it back,
         * and createComponent needs it to be non-null.
         */
        fun newInstance(flowerSort: DFlowerSort): PricesFlowerDetailsFragment {
            val f = PricesFlowerDetailsFragment()
            val args = Bundle()
            args.putParcelable(ARG_PRICES_FLOWER_DETAILS, flowerSort)
            f.arguments = args
            return f
        }
    }

    private val binding by viewBinding(FragmentPricesFlowerDetailsBinding::bind)

    private lateinit var loadingView: LoadingViewContainer

    private lateinit var adapter: PricesFlowerDetailsAdapter

    /**
     * Not saved by Icepick; it is read again from the arguments on every onCreate.
     */
    private var flowerSort: DFlowerSort? = null

    @JvmField
    @State
    var user: TUser? = null

    @JvmField
    @State
    var point: TPoint? = null

    @JvmField
    @State
    var size: TFlowerSize? = null

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading view's callback ignores its argument and asks the presenter to show loading
        // again.
        loadingView = createLoadingView { _ -> presenter?.showLoading() }
        adapter = PricesFlowerDetailsAdapter()
        with(binding) {
            firstImage.setOnClickListener { _ -> bottomTabsNavigation?.clearBackStack() }
            // Falls back to -1 when any link in the chain is null, and FlowerTypesDefImages maps
            // that id to a placeholder drawable.
            val flowerTypeId = flowerSort?.flower?.flowerType?.id ?: -1
            val placeholderDrawable = FlowerTypesDefImages.drawableForType(flowerTypeId)
            // The type placeholder is set as Glide's error drawable, so it appears when the image
            // load fails.
            Glide.with(requireContext()).load(flowerSort?.flower?.flowerSort
                    ?.imgUrl ?: "")
                    .centerCrop()
                    .error(AppCompatResources.getDrawable(secondImage.context, placeholderDrawable))
                    .into(secondImage)

            // A missing type becomes an empty string and a missing sort becomes "???", so the
            // title can start with a space.
            val type = flowerSort?.flower?.flowerType?.shortName?.trim() ?: ""
            val sort = flowerSort?.flower?.flowerSort?.name?.trim() ?: "???"
            fourthText.text = "$type $sort"

            thirdText.text = resources.getString(R.string.color_label) + " " +
                (flowerSort?.flower?.flowerColor?.name?.trim() ?: "???")

            // ROUND_UP rounds away from zero, so 12.341 becomes 12.35; a missing fulfillment shows
            // as zero.
            val scale = flowerSort?.flower?.flowerSort?.fulfillment?.setScale(2, BigDecimal.ROUND_UP) ?: BigDecimal.ZERO
            fifthText.text = resources.getString(R.string.fulfillment_label) + " " + BigDecimalUtils.createFormat(2).format(scale) + "%"

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(activity)

            // On the search action the list is refiltered, the keyboard is hidden and focus is
            // cleared; returning true consumes that action, and any other action returns false.
            inputEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.filterDetails(inputEditText.text?.toString() ?: "", size, point)
                    ViewUtils.hideKeyboard(activity)
                    inputEditText.clearFocus()
                    true
                } else false
            }
            inputEditText.setupClearButton(null, R.drawable.ic_clear)
            // Every text change refilters with the current size and point, so the search action
            // repeats a filter that has already been applied.
            inputEditText.addTextChangedListener(SimpleTextWatcher { adapter.filterDetails(inputEditText.text?.toString() ?: "", size, point) })
            // Sets page 1 on the first PricesFragment in the bottom navigation stack, then clears
            // the back stack.
            secondText.setOnClickListener {
                bottomTabsNavigation!!.fragmentStack
                    ?.filterIsInstance<PricesFragment>()
                    ?.firstOrNull()
                    ?.setPageToChange(1)
                bottomTabsNavigation?.clearBackStack()
            }
        }
    }

    override fun showContent(content: FlowerSortDetailsBundle?) {
        with(binding) {
            // A null bundle is reported through showError, which hides the content views.
            if (content == null) {
                showError(TApiError("content cannot be null!"))
                return
            }
            // Defaults apply only when nothing was selected or restored; an empty list leaves the
            // value null.
            if (point == null) point = content.points.firstOrNull()
            if (user == null) user = content.users.firstOrNull()
            firstSpinner.fillSpinnerWithEmptyStringOptional(
                firstSpinner.context,
                resources.getString(R.string.size_hint),
                null,
                R.layout.spinner_dropdown_item,
                R.layout.spinner_hint_item,
                content.sizes,
                { it.name.trim() },
                size,
                {
                    // The equality check turns a repeat of the current size into a no-op; a new
                    // size only refilters the adapter and makes no presenter call.
                    if (it != size) {
                        size = it
                        adapter.filterDetails(inputEditText.text?.toString()
                            ?: "", size, point)
                    }
                }
            )
            thirdSpinner.fillSpinnerWithoutGapOptional(
                thirdSpinner.context,
                null,
                R.layout.spinner_dropdown_item,
                R.layout.spinner_item,
                content.users,
                { it.name },
                user,
                {
                    // A new user is stored before the presenter is asked to load, so getSortId
                    // already returns the new id.
                    if (it != user) {
                        user = it
                        presenter?.showLoading()
                    }
                }
            )
            secondSpinner.fillSpinnerWithoutGapOptional(
                secondSpinner.context,
                null,
                R.layout.spinner_dropdown_item,
                R.layout.spinner_item,
                content.points,
                { it.shortName.uppercase() },
                point,
                {
                    // Same pattern as the user spinner; the new point's id is then read through
                    // getFlowerId.
                    if (it != point) {
                        point = it
                        presenter?.showLoading()
                    }
                }
            )
            // The details are replaced and then filtered by the current text, size and point, so
            // restored selections take effect at once.
            adapter.setDetails(content.details)
            adapter.filterDetails(inputEditText.text?.toString() ?: "", size, point)
            // These three views are the same ones that showError and showLoading hide.
            container.visibility = View.VISIBLE
            thirdImage.visibility = View.VISIBLE
            secondSpinner.visibility = View.VISIBLE
            loadingView.hide()
        }
    }

    /**
     * Returns the selected point's id, or null when no point is selected.
     */
    override fun getFlowerId(): Int? = point?.id

    /**
     * Returns the selected user's id, or null when no user is selected.
     */
    override fun getSortId(): Int? = user?.id

    override fun createComponent(): PricesFlowerDetailsComponent {
        // Depends on flowerSort, so it works only after onCreate has read the arguments; onCreate
        // touches the component only after that read.
        return TalneTroApplication.getAppComponent()!!.createPricesFlowerDetailsComponent(PricesFlowerDetailsModule(flowerSort!!.flower.flowerSort.id))
    }

    override fun showError(error: TApiError) {
        with(binding) {
            container.visibility = View.GONE
            thirdImage.visibility = View.GONE
            secondSpinner.visibility = View.GONE
            loadingView.showApiError(error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must have been set, as newInstance does; otherwise the !! throws.
        val args = arguments!!
        flowerSort = args.getParcelable(ARG_PRICES_FLOWER_DETAILS)
        // Restores user, point and size before injection, so they are already in place once the
        // fragment is injected.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectPricesFlowerDetailsFragment(this)
    }

    override fun showLoading() {
        with(binding) {
            container.visibility = View.GONE
            thirdImage.visibility = View.GONE
            secondSpinner.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the @State fields into the same bundle after super has saved the fragment's own
        // state.
        Icepick.saveInstanceState(this, outState)
    }
}
