/*
 * Lets the user narrow statistics by flower type, color, a searched sort and a mix flag, then
 * hands the choice to the parent fragment. newInstance packs a catalog and the previous selection
 * into arguments. onCreateDialog restores saved state, falls back to those arguments, binds views,
 * then fills the type spinner, the sort autocomplete adapter and the color spinner in that order.
 * The selection lives in slType, slColor, slSort and isMix, which the spinner listeners, the sort
 * dropdown and the clear button read and rewrite: picking a color narrows the sort list, and
 * picking a sort narrows the color list. Apply and Reset each build a SelectedValues for the
 * parent's Callback.
 */
package com.talnetro.android_app.presentation.view.statistic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.presentation.view.utils.BaseFilterableAdapter;
import com.talnetro.android_app.presentation.view.utils.InstantAutoCompleteTextView;
import com.talnetro.android_app.presentation.view.utils.Utils;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class StatisticFilterDialog extends DialogFragment {

	private DSortsCatalog catalog;
	private List<TFlowerType> typeList;
	private List<TFlowerColor> colorList;
	/**
	 * Colors currently bound to the color spinner, in display order, so that onColorSpinnerChanged
	 * can map a spinner position back to a color.
	 */
	private List<TFlowerColor> shownColors;

	Spinner typeSpinner;
	Spinner colorSpinner;
	InstantAutoCompleteTextView sortSearchView;
	ImageView clearButton;
	CheckBox matchMixCheckBox;

	private BaseFilterableAdapter<TFlowerSort> sortAdapter;

	@State
	TFlowerType slType;
	@State
	TFlowerColor slColor;
	@State
	TFlowerSort slSort;
	@State
	boolean isMix;

	Drawable clearIcon;
	Drawable selectedIcon;
	Drawable errorIcon;

	public static class SelectedValues implements Parcelable {
		public final TFlowerType type;
		public final TFlowerColor color;
		public final TFlowerSort sort;
		public final boolean mix;
		public final boolean isDefault;

		public SelectedValues(TFlowerType defaultType, TFlowerType type, TFlowerColor color, TFlowerSort sort, boolean mix) {
			this.type = type;
			this.color = color;
			this.sort = sort;
			this.mix = mix;
			// isDefault is true only with no color, no sort, no mix and a type equal to
			// defaultType; defaultType must be non-null. Reset passes typeList.get(0) as both
			// types with nulls and false, so it yields true.
			this.isDefault = color == null && sort == null && !mix && defaultType.equals(type);
		}

		/**
		 * Null-safe comparison of type, color, sort and mix; isDefault is not compared.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			SelectedValues that = (SelectedValues) o;

			if (mix != that.mix) return false;
			if (type != null ? !type.equals(that.type) : that.type != null) return false;
			if (color != null ? !color.equals(that.color) : that.color != null) return false;
			return sort != null ? sort.equals(that.sort) : that.sort == null;

		}

		@Override
		public int hashCode() {
			// Combines the same four fields as equals with the usual 31 multiplier, so equal
			// objects hash equally.
			int result = type != null ? type.hashCode() : 0;
			result = 31 * result + (color != null ? color.hashCode() : 0);
			result = 31 * result + (sort != null ? sort.hashCode() : 0);
			result = 31 * result + (mix ? 1 : 0);
			return result;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order here must match the read order in the Parcel constructor below, or
			// fields come back in the wrong slots.
			dest.writeParcelable(this.type, flags);
			dest.writeParcelable(this.color, flags);
			dest.writeParcelable(this.sort, flags);
			dest.writeByte(this.mix ? (byte) 1 : (byte) 0);
			dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
		}

		/**
		 * isDefault is read back from the parcel rather than recomputed, since no default type is
		 * available here.
		 */
		protected SelectedValues(Parcel in) {
			this.type = in.readParcelable(TFlowerType.class.getClassLoader());
			this.color = in.readParcelable(TFlowerColor.class.getClassLoader());
			this.sort = in.readParcelable(TFlowerSort.class.getClassLoader());
			this.mix = in.readByte() != 0;
			this.isDefault = in.readByte() != 0;
		}


		public static final Parcelable.Creator<SelectedValues> CREATOR = new Parcelable.Creator<SelectedValues>() {
			@Override
			public SelectedValues createFromParcel(Parcel source) {
				return new SelectedValues(source);
			}

			@Override
			public SelectedValues[] newArray(int size) {
				return new SelectedValues[size];
			}
		};
	}

	/**
	 * The catalog is always stored, but each selected value only when non-null. A null
	 * selectedValues writes no selected_mix key, so onCreateDialog reads false.
	 */
	public static StatisticFilterDialog newInstance(DSortsCatalog sortsCatalog, SelectedValues selectedValues) {
		Bundle arguments = new Bundle();

		arguments.putSerializable("catalog", sortsCatalog);

		if (selectedValues != null && selectedValues.type != null) arguments.putParcelable("selected_type", selectedValues.type);
		if (selectedValues != null && selectedValues.sort != null) arguments.putParcelable("selected_sort", selectedValues.sort);
		if (selectedValues != null && selectedValues.color != null) arguments.putParcelable("selected_color", selectedValues.color);
		if (selectedValues != null) arguments.putBoolean("selected_mix", selectedValues.mix);

		StatisticFilterDialog result = new StatisticFilterDialog();
		result.setArguments(arguments);

		return result;
	}

	private static String sortDisplayName(TFlowerSort sort) {
		// Shows the name alone when the abbreviation is empty or "n/a", otherwise the name
		// followed by the abbreviation in parentheses.
		return TextUtils.isEmpty(sort.abr) || sort.abr.equals("n/a") ? sort.name : sort.name + " (" + sort.abr + ')';
	}

	private boolean matchesSelectedSort(TFlowerSort tFlowerSort) {
		// Ids are compared with ==, and a null selection matches every sort.
		return slSort == null || tFlowerSort.id == slSort.id;
	}

	private boolean matchesSelectedColor(TFlowerSort tFlowerSort) {
		// Needs catalog.sortsByColor to hold an entry for the selected color id; membership goes
		// through the sort's equals.
		return slColor == null || catalog.sortsByColor.get(slColor.id).contains(tFlowerSort);
	}

	/**
	 * Stores the color, keeps only the current type's family sorts that carry it, and swaps them
	 * into the adapter. If the selected sort drops out of that list, the sort, its text and the
	 * clear button are reset.
	 */
	private void applyColorFilter(final TFlowerColor color) {
		slColor = color;
		final List<TFlowerSort> src = StatisticFilterDialog.this.catalog.sortsByFamily.get(slType.id);
		final List<TFlowerSort> sortList = StreamSupport.stream(src)
				.filter(s -> StatisticFilterDialog.this.matchesSelectedColor(s))
				.collect(Collectors.toList());
		// Before populateSortAdapter runs, the adapter is null, so only slColor is updated.
		if (sortAdapter != null && sortList != null) {
			sortAdapter.setSourceItems(sortList);
			// Ensure selected sort's presence in filtered catalog
			if (!StreamSupport.stream(sortList)
					.filter(s -> StatisticFilterDialog.this.matchesSelectedSort(s))
					.findAny().isPresent()
			) {
				slSort = null;
				sortSearchView.setText("");
				clearButton.setVisibility(View.GONE);
			}
		}
	}

	private boolean sortMatchesColor(TFlowerColor color, TFlowerSort s) {
		// Dereferences slSort, so it is only reached through colorHasSort after its null check.
		return s.id == slSort.id && s.flowerColorId == color.id;
	}

	private boolean colorHasSort(DSortsCatalog catalog, TFlowerColor c) {
		// With no sort chosen, every color is kept; otherwise all catalog sorts are scanned for
		// one with the chosen sort's id in this color.
		return slSort == null || StreamSupport.stream(catalog.sorts)
				.filter(s -> StatisticFilterDialog.this.sortMatchesColor(c, s))
				.findAny().isPresent();
	}

	private List<TFlowerColor> getColorsForSelectedType(DSortsCatalog catalog) {
		// Starts from the color group of slType, so slType must already be set, and keeps only
		// colors compatible with the chosen sort.
		return StreamSupport.stream(catalog.colorsByGroup.get(slType.id))
				.filter(c -> StatisticFilterDialog.this.colorHasSort(catalog, c))
				.collect(Collectors.toList());
	}

	private static int compareColorNames(TFlowerColor o1, TFlowerColor o2) {
		return o1.name.compareToIgnoreCase(o2.name);
	}

	private static int compareColorNamesAlt(TFlowerColor o1, TFlowerColor o2) {
		return o1.name.compareToIgnoreCase(o2.name);
	}

	/**
	 * Must run before any populate method, since those use the views and icons looked up here. The
	 * three icons also serve as markers: the clear button's current drawable tells the click
	 * handler what a click means.
	 */
	private void bindViews(View v) {
		typeSpinner = v.findViewById(R.id.Q9);
		colorSpinner = v.findViewById(R.id.N9);
		sortSearchView = v.findViewById(R.id.f);
		matchMixCheckBox = v.findViewById(R.id.J);
		clearButton = v.findViewById(R.id.i5);

		clearIcon = getResources().getDrawable(R.drawable.v);
		selectedIcon = getResources().getDrawable(R.drawable.l);
		errorIcon = getResources().getDrawable(R.drawable.g1);
		typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Switching type replaces colorList with that group's colors, rebuilds the color
				// spinner, and reapplies the current color to the sort list.
				slType = StatisticFilterDialog.this.typeList.get(position);
				StatisticFilterDialog.this.colorList = StatisticFilterDialog.this.catalog.colorsByGroup.get(StatisticFilterDialog.this.slType.id);
				StatisticFilterDialog.this.populateColorSpinner(StatisticFilterDialog.this.getColorsForSelectedType(StatisticFilterDialog.this.catalog));
				applyColorFilter(slColor);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Runs the same sequence as the type listener above.
				slType = StatisticFilterDialog.this.typeList.get(position);
				StatisticFilterDialog.this.colorList = StatisticFilterDialog.this.catalog.colorsByGroup.get(StatisticFilterDialog.this.slType.id);
				StatisticFilterDialog.this.populateColorSpinner(StatisticFilterDialog.this.getColorsForSelectedType(StatisticFilterDialog.this.catalog));
				applyColorFilter(slColor);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Gaining focus shows the clear icon and puts the cursor at the end. Losing focus marks
		// typed text that never resolved to a sort with the error icon, hides the button for empty
		// text, and refreshes the colors for the current sort.
		sortSearchView.setOnFocusChangeListener((view, hasFocus) -> {
			final int len = sortSearchView.getText().toString().length();
			if (hasFocus) {
				clearButton.setImageDrawable(clearIcon);
				clearButton.setVisibility(View.VISIBLE);
				sortSearchView.setSelection(len, len);
			} else {
				if (slSort == null && sortSearchView.getText().toString().length() != 0) {
					clearButton.setImageDrawable(errorIcon);
				} else if (sortSearchView.getText().toString().length() == 0) {
					clearButton.setVisibility(View.GONE);
				}
				sortSearchView.setSelection(0, 0);
				StatisticFilterDialog.this.populateColorSpinner(StatisticFilterDialog.this.getColorsForSelectedType(StatisticFilterDialog.this.catalog));
			}
		});
		// A view keeps one click listener, so this one is replaced when onCreateDialog installs
		// onClearClicked.
		v.findViewById(R.id.i5).setOnClickListener(view -> {
			// The drawable's constant state is compared to the loaded icons to decide the action;
			// with the selected icon a click does nothing.
			if (clearButton.getDrawable().getConstantState() == clearIcon.getConstantState()) {
				sortSearchView.setText("");
				slSort = null;
			} else if (clearButton.getDrawable().getConstantState() == errorIcon.getConstantState()) {
				Toast.makeText(
						StatisticFilterDialog.this.getContext(),
						R.string.j6,
						Toast.LENGTH_SHORT
				).show();
			}
		});
	}

	/**
	 * Wires display text, prefix matching, ranking and the dropdown height callback into the
	 * adapter over the given items.
	 */
	private BaseFilterableAdapter<TFlowerSort> createSortAdapter(List<TFlowerSort> items) {
		return new BaseFilterableAdapter<>(
				StatisticFilterDialog::sortDisplayName,
				StatisticFilterDialog::matchesQuery,
				StatisticFilterDialog::rankAbbreviationMatch,
				StatisticFilterDialog.this::updateDropDownHeight,
				items,
				android.R.layout.simple_dropdown_item_1line,
				android.R.id.text1
		);
	}

	/**
	 * Rank 0 when the abbreviation equals the query ignoring case, 1 for any other usable
	 * abbreviation, 2 when it is empty or "n/a".
	 */
	private static Integer rankAbbreviationMatch(TFlowerSort f, String q) {
		String abbr = TextUtils.isEmpty(f.abr) || f.abr.equals("n/a") ? null : f.abr.toLowerCase();

		if (abbr == null) {
			return 2;
		} else {
			return abbr.equals(q.toLowerCase()) ? 0 : 1;
		}
	}

	/**
	 * Case-insensitive prefix match on the abbreviation or the name, so a query "ro" matches the
	 * name "Rose".
	 */
	private static Boolean matchesQuery(TFlowerSort f, String q) {
		String name = f.name.toLowerCase();
		String abbr = TextUtils.isEmpty(f.abr) || f.abr.equals("n/a") ? null : f.abr.toLowerCase();

		q = q.toLowerCase();

		return abbr != null && abbr.startsWith(q) || name.startsWith(q);
	}


	/**
	 * Caps the dropdown at three rows: 5 items give 3 × itemHeight, 2 give 2 × itemHeight, 0 gives
	 * 0.
	 */
	private void updateDropDownHeight(Integer nItems) {
		int itemHeight = (int) getResources().getDimension(R.dimen.a);

		sortSearchView.setDropDownHeight(nItems > 3 ? itemHeight * 3 : itemHeight * nItems);
	}

	/**
	 * The adapter gets its own copy of the list. A preselected sort is shown with the same label
	 * format as sortDisplayName.
	 */
	private void populateSortAdapter(List<TFlowerSort> sorts) {
		sortAdapter = createSortAdapter(new ArrayList<>(sorts));
		sortSearchView.setAdapter(sortAdapter);
		if (slSort != null) {
			String initialSort;
			if (TextUtils.isEmpty(slSort.abr) || slSort.abr.equals("n/a")) {
				initialSort = slSort.name;
			} else {
				initialSort = slSort.name + " (" + slSort.abr + ")";
			}
			sortSearchView.setText(initialSort);
		}
	}

	private static Integer typePosition(TFlowerType f) {
		return f.position;
	}

	private static String typeName(TFlowerType f) {
		return f.name;
	}

	private static String colorName(TFlowerColor f) {
		return f.name;
	}

	/**
	 * Types are ordered by position, then by name. If slType is not in the list, the first type
	 * becomes the selection; an empty list makes get(0) throw.
	 */
	private void populateTypeSpinner(List<TFlowerType> types) {
		typeList = new ArrayList<>(types);

		Collections.sort(typeList, Comparators.thenComparing(
				Comparators.comparing(StatisticFilterDialog::typePosition),
				Comparators.comparing(StatisticFilterDialog::typeName))
		);

		final List<String> typeNames = StreamSupport.stream(typeList)
				.map(StatisticFilterDialog::typeLabel)
				.collect(Collectors.toList());

		typeSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.f0, typeNames));
		// Lookup uses TFlowerType.equals, so a restored or passed-in type matches by value.
		int idx = typeList.indexOf(slType);
		if (idx != -1) {
			typeSpinner.setSelection(idx);
		} else {
			slType = typeList.get(0);
		}
	}

	private static String typeLabel(TFlowerType f) {
		return f.name;
	}

	/**
	 * Sorts colorList in place and a copy of the given colors by name, ignoring case. The copy
	 * becomes shownColors and the spinner data, with slColor preselected and changes routed to
	 * onColorSpinnerChanged.
	 */
	private void populateColorSpinner(List<TFlowerColor> flowerColors) {
		List<TFlowerColor> inactiveColors = new ArrayList<>(flowerColors);

		Collections.sort(colorList, (o1, o2) -> StatisticFilterDialog.compareColorNames(o1, o2));
		Collections.sort(inactiveColors, (o1, o2) -> compareColorNamesAlt(o1, o2));
		shownColors = inactiveColors;

		Utils.bindSpinner(
				getContext(),
				colorSpinner,
				StatisticFilterDialog.this::onColorSpinnerChanged,
				R.layout.f0,
				R.layout.f0,
				inactiveColors,
				StatisticFilterDialog::colorName,
				slColor,
				null);
	}

	/**
	 * The position indexes the adapter's current, possibly filtered, items.
	 */
	private void onSortItemSelected(View v, AdapterView parent, View view, int position, long id) {
		slSort = sortAdapter.getItem(position);
		clearButton.setImageDrawable(selectedIcon);
		// slSort is already set when focus leaves the field, so the focus handler does not show
		// the error icon. It also hands focus to the dialog's root view v.
		sortSearchView.clearFocus();
		v.requestFocus();
		populateColorSpinner(getColorsForSelectedType(catalog));

	}

	//////////////// Callback interface /////////////////////

	public interface Callback {
		void onValuesSelected(SelectedValues newValues);
	}

	private void onCancelClick(DialogInterface di, int i) {
		dismiss();
	}

	/**
	 * Sends the first type in position order with no color, sort or mix, so isDefault is true. The
	 * parent fragment must implement Callback.
	 */
	private void onResetClick(DialogInterface di, int which) {
		((Callback) getParentFragment()).onValuesSelected(new SelectedValues(typeList.get(0), typeList.get(0), null, null, false));
	}

	/**
	 * The first type in the sorted list serves as the default against which isDefault is judged.
	 */
	private void onApplyClick(DialogInterface dialog, int which) {
		((Callback) getParentFragment()).onValuesSelected(new SelectedValues(typeList.get(0), slType, slColor, slSort, isMix));
	}

	private void onMixChanged(CompoundButton buttonView, boolean isChecked) {
		isMix = isChecked;
	}

	//////// Dialog lifecycle /////////

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// newInstance always sets arguments; a dialog created another way fails here.
		if (getArguments() == null) {
			throw new NullPointerException("Arguments can not be null!");
		}

		// State is restored before the arguments are read, so saved selections win.
		Icepick.restoreInstanceState(this, savedInstanceState);

		final View view = getActivity().getLayoutInflater().inflate(R.layout.c0, null);
		bindViews(view);

		if (slType == null) {
			slType = getArguments().getParcelable("selected_type");
		}
		if (slColor == null) {
			slColor = getArguments().getParcelable("selected_color");
		}
		if (slSort == null) {
			slSort = getArguments().getParcelable("selected_sort");
		}
		// isMix is always taken from the arguments, never from restored state.
		isMix = getArguments().getBoolean("selected_mix", false);
		catalog = (DSortsCatalog) getArguments().getSerializable("catalog");

		if (this.catalog == null) {
			throw new IllegalArgumentException("Catalog can not be null!");
		}

		// Starts as a copy of every catalog color; the type listener later swaps in the selected
		// group's list.
		this.colorList = new ArrayList<>(catalog.colors);

		matchMixCheckBox.setChecked(isMix);
		matchMixCheckBox.setOnCheckedChangeListener(this::onMixChanged);

		sortSearchView.setCallback(this::moveFocusFromSearch);
		clearButton.setOnClickListener(this::onClearClicked);
		// The root view is passed on so the selection handler can move focus onto it.
		sortSearchView.setOnItemClickListener((parent, view1, pos, id) -> onSortItemSelected(view, parent, view1, pos, id));

		// Order matters: the type spinner sets slType, which later color and sort filtering needs,
		// and the sort adapter must exist before a color change can update it.
		populateTypeSpinner(catalog.flowerTypes);
		populateSortAdapter(catalog.sorts);
		populateColorSpinner(colorList);
		// Negative cancels, neutral resets and positive applies.
		return new AlertDialog.Builder(getActivity(), R.style.a)
				.setView(view)
				.setNegativeButton(R.string.B, this::onCancelClick)
				.setNeutralButton(R.string.C, this::onResetClick)
				.setPositiveButton(R.string.R4, this::onApplyClick)
				.create();
	}

	private void moveFocusFromSearch() {
		sortSearchView.clearFocus();
		typeSpinner.requestFocus();
	}

	private void onClearClicked(View view) {
		if (clearButton.getDrawable().getConstantState() == clearIcon.getConstantState()) {
			sortSearchView.setText("");
			slSort = null;
		} else if (clearButton.getDrawable().getConstantState() == errorIcon.getConstantState()) {
			Toast.makeText(getContext(), R.string.j6, Toast.LENGTH_SHORT).show();
		}
	}

	private void onColorSpinnerChanged() {
		// Maps the spinner selection back through shownColors, then filters the sorts by that
		// color.
		applyColorFilter(Utils.getSelectedItem(colorSpinner, shownColors));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViews();
	}

	/**
	 * Drops references to views and drawables once the view is destroyed.
	 */
	private void clearViews() {
		typeSpinner = null;
		colorSpinner = null;
		sortSearchView = null;
		matchMixCheckBox = null;
		clearButton = null;
		clearIcon = null;
		selectedIcon = null;
		errorIcon = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Moves focus from the search field onto the color spinner, so the dialog does not open
		// with the search field focused.
		sortSearchView.clearFocus();
		colorSpinner.requestFocus();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the @State fields so onCreateDialog can restore them.
		Icepick.saveInstanceState(this, outState);
	}
}
