/*
 * Shows one market filter category (flower sorts, plantations, colors, sizes or countries, picked
 * by the field-type argument) as a two-column selectable grid, a search box, a row of chips for
 * the current picks and a flower-type spinner. The working selection lives in `filter`, copied
 * from the cache manager's market filter on first creation and restored by Icepick after
 * recreation. Each select, deselect, chip close or clear replaces that copy, and list picks reach
 * the cache only through the apply label, which the back key also triggers. showLoading, showError
 * and showContent switch the screen between its states, and they use loadingView, so setupViews
 * has to run before any of them.
 */
package com.talnetro.android_app.presentation.view.market.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.market.TRequestFilters
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentMarketFilterItems1Binding
import com.talnetro.android_app.di.components.MarketFilterFieldComponent
import com.talnetro.android_app.di.modules.MarketFilterFieldModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.addCountry
import com.talnetro.android_app.domain.model.market.addFlowerColor
import com.talnetro.android_app.domain.model.market.addFlowerSize
import com.talnetro.android_app.domain.model.market.addFlowerSort
import com.talnetro.android_app.domain.model.market.addPlantation
import com.talnetro.android_app.domain.model.market.clearCountries
import com.talnetro.android_app.domain.model.market.clearFlowerColors
import com.talnetro.android_app.domain.model.market.clearFlowerSizes
import com.talnetro.android_app.domain.model.market.clearFlowerSorts
import com.talnetro.android_app.domain.model.market.clearPlantations
import com.talnetro.android_app.domain.model.market.removeCountry
import com.talnetro.android_app.domain.model.market.removeFlowerColor
import com.talnetro.android_app.domain.model.market.removeFlowerSize
import com.talnetro.android_app.domain.model.market.removeFlowerSort
import com.talnetro.android_app.domain.model.market.removePlantation
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withFlowerType
import com.talnetro.android_app.presentation.presenter.market.MarketFilterFieldPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.google.android.material.chip.Chip
import icepick.Icepick
import icepick.State
import java.util.Locale
import javax.inject.Inject

/**
 * Argument keys written by newInstance and read back in onCreate and getFilterSelection.
 */
private const val EX_MARKET_FIELD_TYPE = "ex_MarketFilterFieldFragment_type"
private const val EX_MARKET_MODE = "ex_MarketFilterFieldFragment_market_mode"
private const val EX_MARKET_SINGLE_SELECTION =
  "ex_MarketFilterFieldFragment_market_single_selection"

/**
 * The layout id given to the base class is the one that `binding` binds to, and the fragment
 * implements the view interface through the three show methods.
 */
class MarketFilterFieldFragment : MvpBaseFragment<MarketFilterFieldComponent, MarketFilterFieldPresenter>(
  R.layout.fragment_market_filter_items_1,
), MarketFilterFieldView {
  private val binding by viewBinding(FragmentMarketFilterItems1Binding::bind)
  /**
   * Assigned in setupViews; showError, showLoading and showContent all call it, and reading it
   * before assignment throws.
   */
  private lateinit var loadingView: LoadingViewContainer

  /**
   * showContent creates at most the one adapter that matches the field type, so the others stay
   * null. The span lookup, the text watcher and the clear and chip handlers all reach them through
   * null checks.
   */
  private var sortAdapter: MarketFilterFieldAdapter<DFlowerSort>? = null
  private var plantationAdapter: MarketFilterFieldAdapter<TPlantation>? = null
  private var colorAdapter: MarketFilterFieldAdapter<TFlowerColor>? = null
  private var sizeAdapter: MarketFilterFieldAdapter<TFlowerSize>? = null
  private var countryAdapter: MarketFilterFieldAdapter<TCountry>? = null

  /**
   * The first list element is the field-type argument, or "" when it is missing, and it is the
   * only part this class reads, through first.first(). An empty type matches no branch below: the
   * header label is blank, clear only removes chips, and showContent builds no adapter.
   */
  override fun getFilterSelection(): Pair<List<String>, MarketFilter?> =
    listOf(arguments?.getString(EX_MARKET_FIELD_TYPE) ?: "",
      TRequestFilters.FLOWER_TYPE.value,
    ) to cacheManager?.getMarketFilter()

  @JvmField
  @State
  var filter: DFiltersDoc? = null
  /**
   * Read from the arguments before the component is accessed, because createComponent passes it
   * into the module.
   */
  private var marketMode = true
  private var singleSelection = false

  /**
   * Filled by injectMarketFilterFieldComponent in onCreate and null until then, so each use goes
   * through `?.`.
   */
  @JvmField
  @Inject
  var cacheManager: MarketCacheManager? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Missing arguments fall back to the same defaults that newInstance uses: marketMode true and
    // singleSelection false.
    marketMode = arguments?.getBoolean(EX_MARKET_MODE, true) ?: true
    singleSelection = arguments?.getBoolean(EX_MARKET_SINGLE_SELECTION, false) ?: false
    Icepick.restoreInstanceState(this, savedInstanceState)

    component.injectMarketFilterFieldFragment(this)
    // Only a fresh start copies the cached filter. After recreation the restored value is kept, so
    // edits that were not yet applied survive a rotation.
    if (savedInstanceState == null) {
      filter = cacheManager?.getMarketFilter()?.currentFilter
    }
  }

  /**
   * Builds a per-fragment component whose module carries marketMode, which has to be set already.
   */
  override fun createComponent(): MarketFilterFieldComponent {
    return TalneTroApplication.getAppComponent()
      .createMarketFilterFieldComponent(MarketFilterFieldModule(marketMode))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs once the fragment's view exists, since setupViews wraps `view` and attaches listeners
    // to it.
    setupViews()
  }

  private fun setupViews() {
    // Local copy captured by the listeners set up below.
    val binding = this.binding
    loadingView = LoadingViewContainer(view)
    loadingView.setActionListener { onRetryClicked(it) }
    // Header text follows the field type; any unknown type gives an empty label.
    binding.textLabel3.text = when (filterSelection.first.first()) {
      TRequestFilters.FLOWER_SORT.value -> resources.getString(R.string.market_filter_sorts)
      TRequestFilters.FLOWER_COLOR.value -> resources.getString(R.string.market_filter_colors)
      TRequestFilters.FLOWER_SIZE.value -> resources.getString(R.string.market_filter_sizes)
      TRequestFilters.PLANTATION.value -> resources.getString(R.string.market_filter_plantations)
      TRequestFilters.COUNTRY.value -> resources.getString(R.string.market_filter_countries)
      else -> ""
    }
    // The apply and clear labels are lowercased in the device locale, and they act as the screen's
    // buttons.
    binding.textLabel2.text = resources.getString(R.string.market_filter_apply).lowercase(Locale.getDefault())
    binding.textLabel1.text = resources.getString(R.string.market_filter_clear).lowercase(Locale.getDefault())
    binding.textLabel2.setOnClickListener { onApplyClicked(it) }
    binding.textLabel1.setOnClickListener { onClearClicked(binding, it) }

    val layoutManager = GridLayoutManager(requireContext(), 2)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      // Rows of view type 0 take both columns.
      override fun getSpanSize(position: Int): Int {
        // The lookup consults every adapter, but only the created one can answer type 0. Example:
        // if the country adapter reports type 0 at position 3, `all` fails and the row gets span
        // 2. A null adapter counts as "not type 0", so before any adapter exists every position
        // takes span 1.
        return when {
          listOf(
            sortAdapter,
            plantationAdapter,
            countryAdapter,
            colorAdapter,
            sizeAdapter,
          ).all {
            it == null || it.getItemViewType(position) != 0
          } -> 1

          else -> 2
        }
      }
    }
    binding.recyclerView.layoutManager = layoutManager
    // The keyboard's search action goes through onEditorAction.
    binding.searchInput.setOnEditorActionListener { v, actionId, event ->
      onEditorAction(binding, v, actionId, event)
    }
    binding.searchInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
      ) = Unit

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
      ) = Unit

      // Filters the list live on every edit. Empty text is passed through as "" and not skipped.
      override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        sortAdapter?.applyFilter(text)
        plantationAdapter?.applyFilter(text)
        colorAdapter?.applyFilter(text)
        sizeAdapter?.applyFilter(text)
        countryAdapter?.applyFilter(text)
      }
    })

    // The root view has to hold focus to receive key events, which is how onBackKey sees the back
    // press.
    view?.isFocusableInTouchMode = true
    view?.requestFocus()
    view?.setOnKeyListener { v, keyCode, event ->
      onBackKey(
        binding,
        v,
        keyCode,
        event,
      )
    }
  }

  private fun onRetryClicked(v: View) {
    // Retry from the loading container's error state asks the presenter to load again.
    presenter?.showLoading()
  }

  private fun onApplyClicked(v: View) {
    // The working copy is compared with the cached current filter by equality, so with no net
    // change (for example one item picked and then removed) the cache is not rewritten. Otherwise
    // withDoc builds a new market filter holding the copy.
    if (filter != cacheManager?.getMarketFilter()?.currentFilter) {
      cacheManager?.apply {
        setMarketFilter(getMarketFilter()?.withDoc(filter))
      }
    }
    // Leaves the filter screen by clearing the bottom tab back stack; it is skipped when the
    // navigation is null.
    bottomTabsNavigation?.clearBackStack()
  }

  private fun onClearClicked(binding: FragmentMarketFilterItems1Binding, v: View) {
    // Clears only this screen's category, in both the working copy and the adapter. Emptying the
    // whole chip group matches this, because showContent fills it only with chips of this
    // category.
    when (filterSelection.first.first()) {
      TRequestFilters.FLOWER_SORT.value -> {
        filter = filter?.clearFlowerSorts()
        sortAdapter?.clearSelection()
      }

      TRequestFilters.PLANTATION.value -> {
        filter = filter?.clearPlantations()
        plantationAdapter?.clearSelection()
      }

      TRequestFilters.FLOWER_COLOR.value -> {
        filter = filter?.clearFlowerColors()
        colorAdapter?.clearSelection()
      }

      TRequestFilters.FLOWER_SIZE.value -> {
        filter = filter?.clearFlowerSizes()
        sizeAdapter?.clearSelection()
      }

      TRequestFilters.COUNTRY.value -> {
        filter = filter?.clearCountries()
        countryAdapter?.clearSelection()
      }
    }
    binding.chipGroup.removeAllViews()
  }

  private fun onEditorAction(
    binding: FragmentMarketFilterItems1Binding,
    v: TextView,
    actionId: Int,
    event: KeyEvent?,
  ): Boolean {
    // The text watcher has already filtered, so here the search action mainly applies the text
    // again, then hides the keyboard and drops focus. Returning true consumes the action; any
    // other action returns false for default handling.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      val text = binding.searchInput.text.toString()
      sortAdapter?.applyFilter(text)
      plantationAdapter?.applyFilter(text)
      colorAdapter?.applyFilter(text)
      sizeAdapter?.applyFilter(text)
      countryAdapter?.applyFilter(text)

      ViewUtils.hideKeyboard(requireActivity())
      binding.searchInput.clearFocus()
      return true
    }
    return false
  }

  override fun showError(loading: Boolean?) {
    val binding = this.binding
    // Hides every content view so that only the loading container's default state with its retry
    // action shows.
    binding.searchInput.isVisible = false
    binding.divider.isVisible = false
    binding.spinner.isVisible = false
    binding.recyclerView.isVisible = false
    binding.chipGroup.isVisible = false
    loadingView.showDefaultWithAction()
  }

  // The back key applies the filter the same way as the apply label.
  private fun onBackKey(
    binding: FragmentMarketFilterItems1Binding,
    v: View,
    keyCode: Int,
    event: KeyEvent,
  ): Boolean {
    // Both the down and up events of back are consumed, so the system never handles the key as
    // well, but only the down event clicks apply. A single press therefore applies once: DOWN
    // clicks and returns true, and UP just returns true.
    if (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (event.action == KeyEvent.ACTION_DOWN) binding.textLabel2.callOnClick()
        return true
      }
    }
    return false
  }

  override fun showLoading() {
    val binding = this.binding
    // Same hiding as showError, but the container shows its loading message.
    binding.searchInput.isVisible = false
    binding.divider.isVisible = false
    binding.spinner.isVisible = false
    binding.recyclerView.isVisible = false
    binding.chipGroup.isVisible = false
    loadingView.showLoadingMessage()
  }

  @SuppressLint("SetTextI18n")
  override fun showContent(doc: DFiltersDoc?) {
    val binding = this.binding
    // For the field type, builds an adapter over the doc's list and seeds it with a new mutable
    // copy of the working selections, so the adapter's list is not the one held in `filter`. The
    // current search text is applied again because a reload replaces the adapter. The chips are
    // cleared and then rebuilt from adapter.getSelected(), so repeated calls do not duplicate
    // them.
    when (filterSelection.first.first()) {
      TRequestFilters.FLOWER_SORT.value -> {
        val items = doc?.flowerSorts.orEmpty()
        val selectedItems = filter?.flowerSorts.orEmpty().toMutableList()
        // The name lambda lowercases the sort name. The same expression is given to addChip and
        // removeChip, because chips are found by the text stored in their tag, so the three
        // lambdas have to stay identical.
        val adapter = MarketFilterFieldAdapter(
          { it.flowerSort.name.lowercase(Locale.getDefault()) },
          items = items,
          context = requireContext(),
          selectedItems = selectedItems,
          listener = object : MarketFilterFieldAdapter.Listener<DFlowerSort> {
            override fun onSelected(item: DFlowerSort) {
              // Each selection updates the working copy and the chip row together, so both keep
              // the same picks.
              filter = filter?.addFlowerSort(item)
              addChip(item) { it.flowerSort.name.lowercase(Locale.getDefault()) }
            }

            override fun onDeselected(item: DFlowerSort) {
              filter = filter?.removeFlowerSort(item)
              removeChip(item) { it.flowerSort.name.lowercase(Locale.getDefault()) }
            }
          },
        )
        sortAdapter = adapter
        binding.recyclerView.adapter = adapter
        adapter.applyFilter(binding.searchInput.text.toString())
        binding.chipGroup.removeAllViews()
        for (item in adapter.getSelected()) {
          addChip(item) { it.flowerSort.name.lowercase(Locale.getDefault()) }
        }
      }

      TRequestFilters.PLANTATION.value -> {
        val items = doc?.plantations.orEmpty()
        val selectedItems = filter?.plantations.orEmpty().toMutableList()
        // Only plantations pass singleSelect from the arguments; the other categories rely on the
        // adapter's default.
        val adapter = MarketFilterFieldAdapter(
          { it.name.lowercase(Locale.getDefault()) },
          items = items,
          context = requireContext(),
          singleSelect = singleSelection,
          selectedItems = selectedItems,
          listener = object : MarketFilterFieldAdapter.Listener<TPlantation> {
            override fun onSelected(item: TPlantation) {
              filter = filter?.addPlantation(item)
              addChip(item) { it.name.lowercase(Locale.getDefault()) }
            }

            override fun onDeselected(item: TPlantation) {
              filter = filter?.removePlantation(item)
              removeChip(item) { it.name.lowercase(Locale.getDefault()) }
            }
          },
        )
        plantationAdapter = adapter
        binding.recyclerView.adapter = adapter
        adapter.applyFilter(binding.searchInput.text.toString())
        binding.chipGroup.removeAllViews()
        for (item in adapter.getSelected()) {
          addChip(item) { it.name.lowercase(Locale.getDefault()) }
        }
      }

      TRequestFilters.FLOWER_COLOR.value -> {
        val items = doc?.flowerColors.orEmpty()
        val selectedItems = filter?.flowerColors.orEmpty().toMutableList()
        val adapter = MarketFilterFieldAdapter(
          { it.name.lowercase(Locale.getDefault()) },
          items = items,
          context = requireContext(),
          selectedItems = selectedItems,
          listener = object : MarketFilterFieldAdapter.Listener<TFlowerColor> {
            override fun onSelected(item: TFlowerColor) {
              filter = filter?.addFlowerColor(item)
              addChip(item) { it.name.lowercase(Locale.getDefault()) }
            }

            override fun onDeselected(item: TFlowerColor) {
              filter = filter?.removeFlowerColor(item)
              removeChip(item) { it.name.lowercase(Locale.getDefault()) }
            }
          },
        )
        colorAdapter = adapter
        binding.recyclerView.adapter = adapter
        adapter.applyFilter(binding.searchInput.text.toString())
        binding.chipGroup.removeAllViews()
        for (item in adapter.getSelected()) {
          addChip(item) { it.name.lowercase(Locale.getDefault()) }
        }
      }

      TRequestFilters.FLOWER_SIZE.value -> {
        val items = doc?.flowerSizes.orEmpty()
        val selectedItems = filter?.flowerSizes.orEmpty().toMutableList()
        val adapter = MarketFilterFieldAdapter(
          { it.name.lowercase(Locale.getDefault()) },
          items = items,
          context = requireContext(),
          selectedItems = selectedItems,
          listener = object : MarketFilterFieldAdapter.Listener<TFlowerSize> {
            override fun onSelected(item: TFlowerSize) {
              filter = filter?.addFlowerSize(item)
              addChip(item) { it.name.lowercase(Locale.getDefault()) }
            }

            override fun onDeselected(item: TFlowerSize) {
              filter = filter?.removeFlowerSize(item)
              removeChip(item) { it.name.lowercase(Locale.getDefault()) }
            }
          },
        )
        sizeAdapter = adapter
        binding.recyclerView.adapter = adapter
        adapter.applyFilter(binding.searchInput.text.toString())
        binding.chipGroup.removeAllViews()
        for (item in adapter.getSelected()) {
          addChip(item) { it.name.lowercase(Locale.getDefault()) }
        }
      }

      TRequestFilters.COUNTRY.value -> {
        val items = doc?.countries.orEmpty()
        val selectedItems = filter?.countries.orEmpty().toMutableList()
        // Countries are labelled by abr when it is non-null and by name otherwise, and that label
        // is also the chip tag.
        val adapter = MarketFilterFieldAdapter(
          { (it.abr ?: it.name).lowercase(Locale.getDefault()) },
          items = items,
          context = requireContext(),
          selectedItems = selectedItems,
          listener = object : MarketFilterFieldAdapter.Listener<TCountry> {
            override fun onSelected(item: TCountry) {
              filter = filter?.addCountry(item)
              addChip(item) { (it.abr ?: it.name).lowercase(Locale.getDefault()) }
            }

            override fun onDeselected(item: TCountry) {
              filter = filter?.removeCountry(item)
              removeChip(item) { (it.abr ?: it.name).lowercase(Locale.getDefault()) }
            }
          },
        )
        countryAdapter = adapter
        binding.recyclerView.adapter = adapter
        adapter.applyFilter(binding.searchInput.text.toString())
        binding.chipGroup.removeAllViews()
        for (item in adapter.getSelected()) {
          addChip(item) { (it.abr ?: it.name).lowercase(Locale.getDefault()) }
        }
      }
    }


    // The flower-type spinner is filled on every showContent. It is labelled with shortName,
    // falling back to name, and preselects the cached filter's flower type.
    binding.spinner.fillSpinnerWithoutGapOptional(requireContext(),
      viewResource = R.layout.spinner_selected_item,
      dropDownResource = R.layout.spinner_dropdown_item,
      items = doc?.flowerTypes.orEmpty(),
      stringFromItem = { (it.shortName ?: it.name)!!.capitalize() },
      selectedItem = cacheManager?.getMarketFilter()?.flowerType,
    ) {
      // Changing the type skips apply: the new market filter goes to the cache at once, the
      // working copy is replaced by its currentFilter, and the presenter reloads. Picking the type
      // that is already set does nothing.
      if (it != cacheManager?.getMarketFilter()?.flowerType) {
        val newFilter = cacheManager?.getMarketFilter()?.withFlowerType(it)
        cacheManager?.setMarketFilter(newFilter)
        filter = newFilter?.currentFilter
        presenter?.showLoading()
      }
    }
    // Reveals the content views and hides the loading container, the reverse of showLoading and
    // showError.
    binding.searchInput.isVisible = true
    binding.spinner.isVisible = true
    binding.divider.isVisible = true
    binding.chipGroup.isVisible = true
    binding.recyclerView.isVisible = true
    loadingView.hide()
  }

  /**
   * The chip text and its tag are the same name string. removeChip finds a chip by that tag, so
   * two items with the same lowercased name share a tag, and findViewWithTag returns the first
   * match.
   */
  private fun <T> addChip(item: T, toName: (T) -> String) {
    val chip = Chip(requireContext())
    val tag = toName(item)
    chip.text = tag
    chip.isCloseIconVisible = true
    chip.isClickable = false
    chip.setChipBackgroundColorResource(R.color.colorId2131099953)
    chip.setTextColor(ContextCompat.getColor(chip.context, R.color.colorId2131099960))
    chip.setCloseIconTintResource(R.color.colorId2131099960)
    binding.chipGroup.addView(chip)
    chip.tag = tag
    // The close icon is the chip's only action, because the chip itself is not clickable.
    chip.setOnCloseIconClickListener { onChipCloseClicked(item, it) }
  }

  private fun <T> removeChip(item: T, toName: (T) -> String) {
    val chipGroup = binding.chipGroup
    val tag = toName(item)
    // Looks the chip up by the name-derived tag set in addChip instead of by item identity.
    val chip = chipGroup.findViewWithTag<Chip>(tag)
    chipGroup.removeView(chip)
  }

  private fun onChipCloseClicked(item: Any?, v: View) {
    val chipGroup = binding.chipGroup
    // The closed chip is removed directly, and then the item's runtime type decides which part of
    // the working copy and which adapter to update. An item of any other type only loses its chip.
    chipGroup.removeView(v)
    when (item) {
      is TPlantation -> {
        filter = filter?.removePlantation(item)
        plantationAdapter?.deselectItem(item)
      }

      is DFlowerSort -> {
        filter = filter?.removeFlowerSort(item)
        sortAdapter?.deselectItem(item)
      }

      is TFlowerColor -> {
        filter = filter?.removeFlowerColor(item)
        colorAdapter?.deselectItem(item)
      }

      is TFlowerSize -> {
        filter = filter?.removeFlowerSize(item)
        sizeAdapter?.deselectItem(item)
      }

      is TCountry -> {
        filter = filter?.removeCountry(item)
        countryAdapter?.deselectItem(item)
      }

      else -> Unit
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes the @State field `filter` into the bundle for Icepick to restore in onCreate.
    Icepick.saveInstanceState(this, outState)
  }

  companion object {
    /**
     * requestFilter is compared with the TRequestFilters values in setupViews, onClearClicked and
     * showContent, so it has to be one of them for the screen to show anything.
     */
    fun newInstance(
      requestFilter: String,
      marketMode: Boolean = true,
      singleSelection: Boolean = false,
    ): MarketFilterFieldFragment {
      val mp = Bundle()
      mp.putString(EX_MARKET_FIELD_TYPE, requestFilter)
      mp.putBoolean(EX_MARKET_MODE, marketMode)
      mp.putBoolean(EX_MARKET_SINGLE_SELECTION, singleSelection)
      return MarketFilterFieldFragment().apply {
        arguments = mp
      }
    }
  }
}
