/*
 * Shows a searchable two-column list of trucks and keeps the user's current pick as a removable
 * chip. newInstance puts the truck list and an optional preselected truck into the arguments.
 * onCreate reads them, or on recreation restores sItems through Icepick. onActivityCreated then
 * builds the adapter over sItems and wires up search, reset and done. Done, or the back key,
 * passes the first selected truck to the first Callback found among the child fragments of the
 * navigation stack, then clears the back stack.
 */
package com.talnetro.android_app.presentation.view.orders.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.databinding.FragmentMarketFilterItems2Binding
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldAdapter
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBindingOrNull
import com.google.android.material.chip.Chip
import icepick.Icepick
import icepick.State
import java.util.ArrayList
import java.util.Locale

class TruckSelectorFragment : Fragment(R.layout.fragment_market_filter_items2) {
	/**
	 * Set only from the arguments in onCreate; when it is null the adapter gets an empty list.
	 */
	private var trucks: ArrayList<TTruck>? = null
	private var adapter: MarketFilterFieldAdapter<TTruck>? = null

	private var tabsNavigation: BottomTabsNavigation? = null

	/**
	 * Saved and restored by Icepick and handed to the adapter as its starting selection; the
	 * listener clears it and refills it on each selection.
	 */
	@State
	@JvmField
	var sItems: ArrayList<TTruck> = arrayListOf()

	private val binding by viewBindingOrNull(FragmentMarketFilterItems2Binding::bind)

	/**
	 * The trimmed name is both the chip text and its tag, which removeChip uses to find the chip.
	 * Nothing is added once the view binding is gone.
	 */
	private fun <T> addChip(item: T, nameProvider: (T) -> String) {
		val viewBinding = binding ?: return
		val chip = Chip(requireContext()).also { chip ->
			nameProvider(item).also { text ->
				chip.text = text
				chip.tag = text
			}

			chip.setOnCloseIconClickListener { view ->
				viewBinding.chipGroup.removeView(view)

				(item as? TTruck)?.let {
					adapter?.deselectItem(it)
					sItems.remove(it)
				}
			}
			chip.isCloseIconVisible = true
			chip.isClickable = false

			chip.setChipBackgroundColorResource(R.color.chip_background)
			chip.setTextColor(ContextCompat.getColor(chip.context, R.color.chip_content))
			chip.setCloseIconTintResource(R.color.chip_content)
		}

		viewBinding.chipGroup.addView(chip)
	}

	/**
	 * Finds the chip by a tag equal to the name, so trucks with the same trimmed name share one
	 * tag.
	 */
	private fun <T> removeChip(item: T, nameProvider: (T) -> String) {
		val name = nameProvider(item)
		val chip = binding?.chipGroup?.findViewWithTag<Chip>(name)
		binding?.chipGroup?.removeView(chip)
	}

	@SuppressLint("SetTextI18n")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		binding?.apply {

			textLabel3.text = getString(R.string.truck_selector_title)
			textLabel2.text = getString(R.string.done).lowercase(Locale.getDefault())
			textLabel1.text = getString(R.string.reset).lowercase(Locale.getDefault())

			textLabel2.setOnClickListener {
				// For each stack entry, takes the first child fragment that implements Callback,
				// then uses the earliest one overall. With no selection the callback receives
				// null.
				tabsNavigation?.getFragmentStack()?.let { fragmentStack ->
					val cs = ArrayList<Callback>()
					for (f in fragmentStack) {
						val localList: MutableList<Fragment> = f.childFragmentManager.fragments
						ArrayList(localList)
							.filterIsInstance<Callback>()
							.firstOrNull()?.also { cs.add(it) }
					}
					val c: Callback? = cs.firstOrNull()
					c?.onTruckChosen(sItems.firstOrNull())
				}

				// Runs whether or not any Callback was found.
				tabsNavigation?.clearBackStack()
			}

			textLabel1.setOnClickListener {
				//only reset all
				adapter?.clearSelection()
				chipGroup.removeAllViews()
			}

			// Rows of view type 0 span both columns and all other rows take one; the span is 1
			// while there is no adapter.
			val lm = GridLayoutManager(requireContext(), 2).also { lm ->
				lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
					override fun getSpanSize(position: Int): Int =
						adapter?.getItemViewType(position)?.let {
							if (it == 0) 2 else 1
						} ?: 1
				}
			}
			recyclerView.layoutManager = lm

			val items = trucks ?: emptyList()
			val listener = object : MarketFilterFieldAdapter.Listener<TTruck> {
				// Deselecting empties the whole selection, so no chip remains.
				override fun onDeselected(item: TTruck) {
					chipGroup.removeAllViews()
					sItems.clear()

					removeChip(item) { it.name.trim() }
				}

				// Clearing before adding keeps a single pick: choosing B after A leaves only B in
				// sItems and in the chips.
				override fun onSelected(item: TTruck) {
					chipGroup.removeAllViews()
					sItems.clear()

					adapter?.selectItem(item = item)
					sItems.add(item)
					addChip(item) { it.name.trim() }
				}
			}

			adapter = MarketFilterFieldAdapter<TTruck>(
				transform = { it.name.trim() },
				activityTransform = { null },
				items = items,
				context = requireContext(),
				selectedItems = sItems,
				listener = listener
			)

			recyclerView.adapter = adapter

			// Applies whatever text is already in the search field, then rebuilds the chips from
			// the adapter's selection, which was seeded from sItems.
			adapter?.applyFilter(searchInput.text.toString())
			chipGroup.removeAllViews()
			adapter?.getSelected()?.forEach { truck -> addChip(truck) { it.name.trim() } }

			// The search action filters, hides the keyboard and drops focus; the text watcher
			// below also filters on every edit.
			searchInput.setOnEditorActionListener { editText: TextView, actionId: Int, _: KeyEvent? ->
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					adapter?.applyFilter(editText.text.toString())

					ViewUtils.hideKeyboard(activity)
					searchInput.clearFocus()

					true
				} else {
					false
				}
			}

			searchInput.addTextChangedListener(object : TextWatcher {

				override fun afterTextChanged(s: Editable?) {
					adapter?.applyFilter(s?.toString().orEmpty())
				}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			})

			// Back pressed while the search field has focus acts like Done.
			searchInput.setOnKeyListener { _, _, event ->
				if (event.action == KeyEvent.ACTION_DOWN) {
					when (event.keyCode) {
						KeyEvent.KEYCODE_BACK -> {
							textLabel2.callOnClick()
							true
						}

						else -> false
					}
				} else false
			}

			// The root view takes focus so it receives key events. Back triggers Done on
			// ACTION_DOWN only, and ACTION_UP is also consumed so the press is not handled a
			// second time.
			view?.isFocusableInTouchMode = true
			view?.requestFocus()
			view?.setOnKeyListener { _, _, event ->
				return@setOnKeyListener when (event.action) {
					KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP -> {
						when (event.keyCode) {
							KeyEvent.KEYCODE_BACK -> {
								if (event.action == KeyEvent.ACTION_DOWN) textLabel2.callOnClick()
								true
							}

							else -> false
						}
					}

					else -> false
				}
			}
		}
	}

	interface Callback {
		fun onTruckChosen(truck: TTruck?)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Null when the host does not implement BottomTabsNavigation; Done then only skips its
		// navigation calls.
		tabsNavigation = context as? BottomTabsNavigation
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// On first creation the preselected truck seeds sItems; on recreation Icepick restores it
		// instead. The truck list is read from the arguments both times.
		arguments?.also { args ->
			if (savedInstanceState == null) {
				args.getParcelable<TTruck>("ex_truck")?.also(sItems::add)
			} else {
				Icepick.restoreInstanceState(this, savedInstanceState)
			}

			trucks = args.getSerializable("ex_trucks") as ArrayList<TTruck>
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Copies the adapter's selection into sItems before Icepick saves it; the copy is empty
		// when there is no adapter.
		sItems = ArrayList(adapter?.getSelected() ?: emptyList())

		super.onSaveInstanceState(outState)
		Icepick.saveInstanceState(this, outState)
	}

	companion object {
		/**
		 * The list is copied into an ArrayList so it can be stored as Serializable; "ex_truck" is
		 * written only for a non-null truck.
		 */
		fun newInstance(items: List<TTruck>, truck: TTruck?): TruckSelectorFragment =
			TruckSelectorFragment().apply {
				arguments = Bundle().also { args ->
					args.putSerializable("ex_trucks", ArrayList(items))

					(truck)?.apply {
						args.putParcelable("ex_truck", this)
					}
				}
			}
	}
}
