/*
 * Shows the market propositions that match the market filter kept in MarketCacheManager, with a
 * counted header, user and point spinners, a search box and one removable chip per filter entry.
 * The presenter drives the screen through the view callbacks: showLoading, showError, showContent
 * or showPropositions, plus dialog callbacks while preferences change. showContent rebuilds the
 * adapter first, then updateHeader and bindFilters read the cached filter again. Spinner changes
 * and chip removals write a new filter into the cache and then ask the presenter to reload, so the
 * cache is the state this screen shares with the presenter and the filter screen.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.market.TPayloadMarketMatch
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentMarketPropositionsFilter1Binding
import com.talnetro.android_app.di.components.MarketPropositionsComponent
import com.talnetro.android_app.di.modules.MarketPropositionsModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.removeCountry
import com.talnetro.android_app.domain.model.market.removeFlowerColor
import com.talnetro.android_app.domain.model.market.removeFlowerSize
import com.talnetro.android_app.domain.model.market.removeFlowerSort
import com.talnetro.android_app.domain.model.market.removePlantation
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.Proposition
import com.talnetro.android_app.presentation.model.market.PropositionSemiBundle
import com.talnetro.android_app.presentation.model.market.isFilterEmpty
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withMarketPoint
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionsPresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeDialog
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFragment
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterView
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.bind
import com.google.android.material.chip.Chip
import icepick.Icepick
import icepick.State
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the presenter's view, the list adapter's click listener and the listener for the embargo
 * and dislike conflict dialogs, which are shown in childFragmentManager.
 */
class MarketPropositionsFragment : MvpBaseFragment<MarketPropositionsComponent, MarketPropositionsPresenter>(
    R.layout.fragment_market_propositions_filter_1
), MarketPropositionsView, MarketPropositionsAdapter.Listener,
    ConflictEmbargoDialog.Listener, ConflictLikeDialog.Listener {



    @JvmField
    @State
    var isFirstCreation: Boolean = true

    /**
     * The delegate gives the binding for the current view and is read null-safely everywhere.
     */
    private val binding by viewBinding(FragmentMarketPropositionsFilter1Binding::bind)

    /**
     * Set in initViews. showLoading, showError and updateHeader use it, so they must not run
     * before onActivityCreated.
     */
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Replaced by a new instance on every showContent call; the search box filters whichever
     * instance is current.
     */
    private var adapter: MarketPropositionsAdapter? = null

    /**
     * Holds the users and points that bindFilters feeds into the two spinners.
     */
    private var bundle: MarketBundle? = null

    /**
     * Taken from the arguments in onCreate. When it is non-null, an empty result shows
     * notification times instead of the plain empty view.
     */
    private var matchPayload: TPayloadMarketMatch? = null

    @Suppress("ConstPropertyName")
    companion object {
        /**
         * A null match leaves the argument bundle empty, so onCreate reads matchPayload as null.
         */
        fun newInstance(match: TPayloadMarketMatch?): MarketPropositionsFragment {
            val bundle = Bundle()
            match?.let { bundle.putParcelable(ARG_MARKET_MATCH_PAYLOAD, it) }
            val fragment = MarketPropositionsFragment()
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_MARKET_MATCH_PAYLOAD = "ex_market_match_args"
    }

    /**
     * Filled by the component injection in onCreate. Until then it is null, and every cache read
     * in this class falls back through the safe calls.
     */
    @Inject
    @JvmField
    var cacheManager: MarketCacheManager? = null

    /**
     * Views are wired here because initViews calls requireView, which needs the view to exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before component is touched, because createComponent builds
        // MarketPropositionsModule from matchPayload.
        matchPayload = arguments?.getParcelable(ARG_MARKET_MATCH_PAYLOAD)

        // Restores isFirstCreation after a recreation; with a null bundle the default true is
        // kept.
        Icepick.restoreInstanceState(this, savedInstanceState)


        component.injectMarketPropositionsFragment(this)
    }

    override fun onResume() {
        super.onResume()

        // no need to call onViewAttached first time
        if (isFirstCreation) {
            // The first resume only clears the flag; every later resume, such as returning from a
            // pushed screen, asks the presenter to load again.
            isFirstCreation = false
        } else {
            presenter.onViewAttached()
        }
    }

    override fun createComponent(): MarketPropositionsComponent {
        return TalneTroApplication.getAppComponent().createMarketPropositionsComponent(MarketPropositionsModule(matchPayload))
    }

    /**
     * A single tag is shared, so each dialog method dismisses whatever dialog is under this tag
     * before it shows its own.
     */
    private val dialogTag = "dialog_changing_pref_or_emb_"

    /**
     * Called by ConflictEmbargoDialog; the presenter removes the chosen embargoes.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        presenter?.deleteEmbargo(embargo)
    }

    override fun onCancel() {

    }

    override fun onNoneChosen() {

    }

    /**
     * Replaces any dialog under dialogTag with a loading dialog that carries the
     * preferences-changing message.
     */
    override fun showEmptyState() {
        ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
        LoadingDialog.newInstanceWithMessage(R.string.dialog_changing_preferences_loading).show(parentFragmentManager, dialogTag)
    }

    /**
     * Called by ConflictLikeDialog; the presenter removes the chosen like.
     */
    override fun onLikeChosen(likes: BaseLike) {
        presenter?.deleteLike(likes)
    }

    /**
     * Closes the preferences dialog before the normal content path runs.
     */
    override fun showPropositions(bundle: PropositionSemiBundle) {
        ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
        showContent(bundle)
    }

    /**
     * The show argument is not read. The info dialog is shown with a null tag, so later
     * dismissDialog calls on dialogTag do not close it.
     */
    override fun setEmptyVisible(show: Boolean) {
        ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
        InfoDialog.newTitledMessageInstance(R.string.dialog_changing_preferences_title, R.string.dialog_changing_preferences_message).show(parentFragmentManager, null)
    }

    /**
     * Hides the header row and both spinner pairs but leaves relativeLayout1 unchanged, then shows
     * the loading message.
     */
    override fun showLoading() {
        binding?.apply {
            relativeLayout2.visibility = GONE
            imageView3.visibility = INVISIBLE
            spinner2.visibility = INVISIBLE
            imageView4.visibility = INVISIBLE
            spinner1.visibility = INVISIBLE
            loadingView.showLoadingMessage()
        }
    }

    /**
     * Also hides relativeLayout1. The action button calls presenter.onViewAttached through the
     * listener set in initViews.
     */
    override fun showError(e: Boolean) {
        binding?.apply {
            relativeLayout1.visibility = GONE
            relativeLayout2.visibility = GONE
            imageView3.visibility = INVISIBLE
            spinner2.visibility = INVISIBLE
            imageView4.visibility = INVISIBLE
            spinner1.visibility = INVISIBLE
            loadingView.showDefaultWithAction()
        }
    }

    @SuppressLint("DefaultLocale")
    override fun showContent(bundle: PropositionSemiBundle?) {
        // A null argument clears the spinner data and gives an adapter with an empty list.
        this.bundle = bundle?.bundle
        adapter = MarketPropositionsAdapter(bundle?.propositions?.toMutableList() ?: mutableListOf(), this)
        binding?.recyclerView?.adapter = adapter

        // Must follow the adapter assignment, because updateHeader reads adapter.itemCount.
        updateHeader()
        bindFilters()

        // FLOWER GARDEN
        val propositions = bundle?.propositions
        // Only the first proposition's flower type is used. For example, shortName "rose" gives
        // "Rose", and with flowerGarden set the title becomes "Rose Garden"; an empty list gives
        // "" or " Garden".
        val flowerType = propositions?.firstOrNull()?.proposition?.flowerType?.shortName?.capitalize() ?: ""
        val filterFlowerGarden = cacheManager?.getMarketFilter()?.currentFilter?.flowerGarden == true
        binding?.textView2?.text = if (filterFlowerGarden) "$flowerType Garden" else flowerType

        binding?.imageView3?.visibility = VISIBLE
        binding?.spinner2?.visibility = VISIBLE
        binding?.imageView4?.visibility = VISIBLE
        binding?.spinner1?.visibility = VISIBLE

    }

    override fun onPropositionClick(proposition: Proposition) {
        // An embargo takes priority over a dislike. Only a proposition with neither opens the
        // details screen, and only when its id is non-null.
        if (proposition.embargo != null) {


            // Each embargo entry gets its own dialog, so a proposition with two embargoes opens
            // two dialogs. "???" is the name when no filter or user is cached.
            for (embargo in proposition.embargo!!) {
                ConflictEmbargoDialog.newInstance(
                    listOf(embargo),
                    cacheManager?.getMarketFilter()?.user?.name ?: "???"
                ).show(childFragmentManager, null)
            }
        } else if (proposition.dislike != null) {

            ConflictLikeDialog.newInstance(
                listOf(proposition.dislike!!),
                cacheManager?.getMarketFilter()?.user?.name ?: "???"
            ).show(childFragmentManager, null)


        } else {
            proposition.proposition.id?.let {
                bottomTabsNavigation?.pushFragment(
                    MarketPropositionDetailsFragment.newInstance(it)
                )
            }

        }
    }

    private fun initViews() {
        loadingView = LoadingViewContainer(requireView())
        // The retry action reloads through the same presenter entry point that onResume uses.
        loadingView.setActionListener {

            presenter?.onViewAttached()
        }

        binding?.apply {
            imageView2.setOnClickListener {
                // Clears the bottom-tab back stack, returning to the stack's root screen.
                bottomTabsNavigation.clearBackStack()
            }

            imageView5.setOnClickListener {

                // If a MarketFilterView is already on the stack, the back stack is cleared rather
                // than pushing a second filter screen.
                val f = (bottomTabsNavigation?.fragmentStack?.filterIsInstance<MarketFilterView>()?.firstOrNull())

                if (null == f) {

                    bottomTabsNavigation.pushFragment(MarketFilterFragment())
                } else {

                    bottomTabsNavigation.clearBackStack()
                }
            }

            textView7.setOnClickListener {
                bottomTabsNavigation.pushFragment(MarketHistoryFragment())
            }

            // The text labels reuse their icons' handlers through callOnClick, so both targets
            // behave the same.
            textView3.setOnClickListener {
                imageView2.callOnClick()
            }

            textView5.setOnClickListener { imageView5.callOnClick() }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Filters on every edit using the field's full current text; an empty field
                    // passes "".
                    adapter?.filter(editText.text?.toString() ?: "")
                }
            })

            // Done hides the keyboard and consumes the action. Any other action returns false, so
            // the default editor handling still runs.
            editText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_DONE) {

                    ViewUtils.hideKeyboard(requireContext())
                    editText.clearFocus()
                    return@OnEditorActionListener true
                }


                return@OnEditorActionListener false
            })

            // Set on each initViews call. The adapter itself is attached later, in showContent.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeader() {
        binding?.apply {
            val filter = cacheManager?.getMarketFilter()
            // With no cached filter or an empty one, there is nothing to show, so the stack is
            // cleared and no header view is touched.
            if (filter == null || filter.isFilterEmpty()) {
                bottomTabsNavigation?.clearBackStack()
                return@apply
            }

            // For example, 3 items give the propositions title followed by " (3)".
            val count = adapter?.itemCount ?: 0

            textView10.text = "${resources.getString(R.string.market_propositions_title)} ($count)"
            relativeLayout1.visibility = GONE

            // With results, the loading view is hidden and the list, chips and header row are
            // shown, with the empty-text view hidden.
            if (count > 0) {
                loadingView.hide()
                relativeLayout2.visibility = VISIBLE
                chipGroup.visibility = VISIBLE
                nestedScrollView.visibility = VISIBLE
                recyclerView.visibility = VISIBLE
                textView9.visibility = GONE
            } else {
                // With no match payload, the empty case keeps the header and chips but swaps the
                // list for textView9.
                if (matchPayload == null) {
                    loadingView.hide()
                    relativeLayout2.visibility = VISIBLE
                    chipGroup.visibility = VISIBLE
                    nestedScrollView.visibility = GONE
                    recyclerView.visibility = GONE
                    textView9.visibility = VISIBLE
                } else {
                    relativeLayout2.visibility = GONE

                    // The timestamp is parsed with pattern yyyy-MM-dd'T'HH:mm:ss. If parsing
                    // fails, the current time is used, so both shown times are then about the
                    // same.
                    val parseDate = ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", matchPayload!!.timestamp)
                    val date = if (parseDate.isPresent) parseDate.get() else Date()

                    val builder = StringBuilder()
                        .append(resources.getString(R.string.market_match_propositions_empty))
                        .append("\nNotification time: " + ApiUtils.formatDateMillisWithPattern("HH:mm (dd.MM.yyyy)", date.time))
                        .append("\nOpen notification time: " + ApiUtils.formatDateMillisWithPattern("HH:mm (dd.MM.yyyy)", Date().time))



                    // Shows three lines: the empty-match text, the notification time and the time
                    // the screen was opened. No action is offered.
                    loadingView.showMessageTextNoAction(builder.toString())
                }
            }
        }
    }

    /**
     * Adds one chip labelled by function(value) and tagged with that label. The chip body is not
     * clickable, so only the close icon acts.
     */
    private fun <T> addFilterChip(
        value: T,
        function: (T) -> String
    ) {
        val chip = Chip(context)
        val text = function.invoke(value)
        chip.text = text
        chip.isCloseIconVisible = true

        chip.isClickable = false

        chip.setChipBackgroundColorResource(R.color.gray3)
        chip.setTextColor(ContextCompat.getColor(chip.context, R.color.gray))
        chip.setCloseIconTintResource(R.color.gray)
        binding?.apply{
            chip.let { chipGroup.addView(chip) }
        }


        chip.tag = text

        // Closing a chip removes it from the group at once. For the five handled types, it also
        // removes the value from the cached filter and asks the presenter to reset and reload. A
        // value of any other type only loses its chip.
        chip.setOnCloseIconClickListener {
            binding?.apply {
                chipGroup.removeView(it)
            }



            // Each branch copies the cached filter with withDoc, writes it back, and only then
            // reloads, so the presenter sees the updated filter.
            if (value is DFlowerSort) {
                cacheManager?.setMarketFilter(
                    cacheManager?.getMarketFilter()?.let { filter ->
                        filter.withDoc(filter.currentFilter?.removeFlowerSort(value))
                    }
                )
                presenter?.resetAndReload()
            } else if (value is TPlantation) {
                cacheManager?.setMarketFilter(
                    cacheManager?.getMarketFilter()?.let { filter ->
                        filter.withDoc(filter.currentFilter?.removePlantation(value))
                    }
                )
                presenter?.resetAndReload()
            } else if (value is TCountry) {
                cacheManager?.setMarketFilter(
                    cacheManager?.getMarketFilter()?.let { filter ->
                        filter.withDoc(filter.currentFilter?.removeCountry(value))
                    }
                )
                presenter?.resetAndReload()
            } else if (value is TFlowerColor) {
                cacheManager?.setMarketFilter(
                    cacheManager?.getMarketFilter()?.let { filter ->
                        filter.withDoc(filter.currentFilter?.removeFlowerColor(value))
                    }
                )
                presenter?.resetAndReload()
            } else if (value is TFlowerSize) {
                cacheManager?.setMarketFilter(
                    cacheManager?.getMarketFilter()?.let { filter ->
                        filter.withDoc(filter.currentFilter?.removeFlowerSize(value))
                    }
                )
                presenter?.resetAndReload()
            }
        }
    }

    /**
     * b is read once, so both spinners use the same bundle even if this.bundle changes during
     * binding.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFilters() {
        val b = bundle

        binding?.apply {
            // catching events
            spinner2.bind(
                context = context,
                dropDownLayout = R.layout.spinner_dropdown_item,
                itemLayout = R.layout.spinner_item_user,
                items = b?.users.orEmpty(),
                labelFun = { user -> user.name.capitalize() },
                actualValue = cacheManager?.getMarketFilter()?.user,
                onItemSelected = { user ->

                    if (user != cacheManager?.getMarketFilter()?.user) {
                        // Runs only when the selection differs from the cached user, so choosing
                        // the current user again does not reload. A user change goes through
                        // onViewAttached rather than resetAndReload.
                        cacheManager?.setMarketFilter(cacheManager?.getMarketFilter()?.withMarketUser(user))
                        presenter.onViewAttached()
                    }
                },
            )

            spinner1.bind(
                context = context,
                dropDownLayout = R.layout.spinner_dropdown_item,
                itemLayout = R.layout.spinner_item_point,
                items = b?.points.orEmpty(),
                labelFun = { point -> (point.shortName ?: point.name)!!.capitalize() },
                actualValue = cacheManager?.getMarketFilter()?.point,
                onItemSelected = { point ->
                    if (cacheManager?.getMarketFilter()?.point == null) {
                        // When no point is cached yet, the selection is stored without a reload.
                        // Later, a different point both updates the cache and triggers
                        // resetAndReload.
                        cacheManager?.setMarketFilter(cacheManager?.getMarketFilter()?.withMarketPoint(point))
                    } else if (point != cacheManager?.getMarketFilter()?.point) {
                        cacheManager?.setMarketFilter(cacheManager?.getMarketFilter()?.withMarketPoint(point))
                        presenter?.resetAndReload()
                    }

                },
            )

            // making chips

            binding?.chipGroup?.visibility = VISIBLE
            // Existing chips are cleared first, so repeated showContent calls do not duplicate
            // them.
            binding?.chipGroup?.removeAllViews()

            val currentFilter = cacheManager?.getMarketFilter()?.currentFilter

            currentFilter?.flowerSorts?.forEach {
                // The flower-type abbreviation is prefixed when present. For example, abr "R" with
                // sort name "Avalanche" gives "R avalanche".
                addFilterChip(it) { flowerSort ->
                    (if (flowerSort.flowerType?.abr != null) (flowerSort.flowerType?.abr + " ") else "") + flowerSort.flowerSort.name.lowercase()
                }
            }

            currentFilter?.plantations?.forEach {
                addFilterChip(it) { plantation -> plantation.name.lowercase() }
            }

            currentFilter?.countries?.forEach {
                // The country abbreviation is preferred over the name. The !! throws if both are
                // null.
                addFilterChip(it) { country -> (country.abr ?: country.name)!!.lowercase() }
            }

            currentFilter?.flowerColors?.forEach {
                addFilterChip(it) { flowerColor -> flowerColor.name.lowercase() }
            }

            currentFilter?.flowerSizes?.forEach {
                addFilterChip(it) { flowerSize -> flowerSize.name.lowercase() }
            }
        }
    }
}
