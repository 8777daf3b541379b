/*
 * A dialog that lets the user pick a flower type, sort, plantation and country, plus two checkbox
 * flags, and hands the result to its parent fragment through Callback. newInstance packs the
 * catalog and any earlier selection into the arguments. onCreateDialog restores saved state, falls
 * back to those arguments, binds the views and fills the two spinners and two autocomplete inputs
 * from the catalog. Each choice narrows the other lists: a type refilters sorts, plantations and
 * countries; a sort refilters plantations and countries; a plantation refilters sorts and
 * countries. All filters read the shared selected* fields and the catalog maps. View fields are
 * usable only between onCreateDialog and onDestroyView.
 */
package com.talnetro.android_app.presentation.view.preferences;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.presentation.view.utils.BaseFilterableAdapter;
import com.talnetro.android_app.presentation.view.utils.InstantAutoCompleteTextView;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LikesFilterDialog extends DialogFragment {
    /**
     * Values with nothing chosen and both flags false; typeOnly comes out false because type is
     * null. The neutral button sends this instance when the dialog is neither country-only nor in
     * stat mode.
     */
    public static SelectedValues defaultValues =
            new SelectedValues(null, null, null, null, false, false);

    /**
     * Deserialized from the arguments in onCreateDialog; every filter method reads its maps, so it
     * must be set before any selection handler runs.
     */
    private DSortsCatalog catalog;
    /**
     * Backing list for the country spinner, with a null placeholder at index 0, so spinner
     * positions map one-to-one onto it.
     */
    private List<TCountry> countryList;
    /**
     * Copy of the catalog's types sorted by position and then name; type spinner positions index
     * straight into it.
     */
    private List<TFlowerType> typeList;

    /**
     * Created in fillSortInput and fillPlantationInput; setSorts and setPlantations do nothing
     * while these are still null.
     */
    private BaseFilterableAdapter<TFlowerSort> sortAdapter;
    private BaseFilterableAdapter<TPlantation> plantationAdapter;

    @State TCountry selectedCountry;
    @State TFlowerType selectedType;
    @State TFlowerSort selectedSort;
    @State TPlantation selectedPlantation;
    @State boolean isSelectedPositive;
    @State boolean isSelectedNegative;
    @State boolean isStat;

    /**
     * Bound in bindViews and released in clearViews.
     */
    ViewGroup sceneRoot;
    ViewGroup sortFocusTarget;
    ViewGroup resumeFocusTarget;
    ViewGroup countryRow;
    ViewGroup plantationRow;
    ViewGroup sortRow;
    Spinner countrySpinner;
    Spinner typeSpinner;
    InstantAutoCompleteTextView sortInput;
    InstantAutoCompleteTextView plantationInput;
    TextView headerText;
    TextView footerText;
    ImageView sortClearIcon;
    ImageView plantationClearIcon;
    CheckBox positiveCheckBox;
    CheckBox negativeCheckBox;

    /**
     * Runs from onDestroyView so the fragment stops holding the destroyed view tree; any handler
     * that runs after this would find these fields null.
     */
    private void clearViews() {
        sceneRoot = null;
        sortFocusTarget = null;
        resumeFocusTarget = null;
        countryRow = null;
        plantationRow = null;
        sortRow = null;
        countrySpinner = null;
        typeSpinner = null;
        sortInput = null;
        plantationInput = null;
        headerText = null;
        footerText = null;
        sortClearIcon = null;
        plantationClearIcon = null;
        positiveCheckBox = null;
        negativeCheckBox = null;
    }

    /**
     * Takes the countries listed in countriesByRegion under the selected type's id and keeps those
     * isCountryAllowed accepts. With no type it returns an empty list. fillCountrySpinner sorts
     * the result in place, so the returned list must be mutable.
     */
    private List<TCountry> filterCountries(DSortsCatalog c) {
        if (selectedType == null) return new ArrayList<>();
        return StreamSupport.stream(c.countriesByRegion.get(selectedType.id))
                .filter(f -> isCountryAllowed(c, f))
                .collect(Collectors.toList());
    }

    /**
     * Hands the adapter the label, prefix-match, ranking and drop-down height functions for
     * plantations. The platform one-line drop-down layout supplies the row view and its text1
     * field.
     */
    private BaseFilterableAdapter<TPlantation> createPlantationAdapter(List<TPlantation> items) {
        return new BaseFilterableAdapter<>(LikesFilterDialog::plantationLabel,
                LikesFilterDialog::matchesPlantationText,
                LikesFilterDialog::plantationMatchRank,
                this::setPlantationDropDownHeight,
                items,
                android.R.layout.simple_dropdown_item_1line,
                android.R.id.text1);
    }

    /**
     * Takes the plantations listed in plantationsByRegion under the selected type's id and keeps
     * those allowed by the current sort. With no type it returns an empty list.
     */
    private List<TPlantation> filterPlantations(DSortsCatalog c) {
        if (selectedType == null) return new ArrayList<>();
        return StreamSupport.stream(c.plantationsByRegion.get(selectedType.id))
                .filter(f -> isPlantationAllowed(c, f))
                .collect(Collectors.toList());
    }


    /**
     * Same wiring as the plantation adapter, using the sort label, match, rank and height
     * functions.
     */
    private BaseFilterableAdapter<TFlowerSort> createSortAdapter(List<TFlowerSort> items) {
        return new BaseFilterableAdapter<>(LikesFilterDialog::sortLabel,
                LikesFilterDialog::matchesSortText,
                LikesFilterDialog::sortMatchRank,
                this::setSortDropDownHeight,
                items,
                android.R.layout.simple_dropdown_item_1line,
                android.R.id.text1);
    }

    /**
     * Shows the name, followed by the brand in parentheses when the brand is neither empty nor the
     * literal "(n/a)". Name "Rose Hill" with brand "RH" gives "Rose Hill (RH)"; the same name with
     * brand "(n/a)" gives just "Rose Hill".
     */
    private static String plantationLabel(TPlantation plantation) {
        if (TextUtils.isEmpty(plantation.brand) || plantation.brand.equals("(n/a)"))
            return plantation.name;
        return plantation.name + " (" + plantation.brand + ")";
    }

    /**
     * Case-insensitive prefix match on the name, or on the brand when the brand is usable by the
     * same rule as the label. Empty text matches every plantation, because any string starts with
     * "". Lowercasing uses the default locale.
     */
    private static Boolean matchesPlantationText(TPlantation plantation, String text) {
        String name = plantation.name.toLowerCase();
        String brand = !TextUtils.isEmpty(plantation.brand) && !plantation.brand.equals("(n/a)")
                ? plantation.brand.toLowerCase()
                : null;

        String s = text.toLowerCase();

        return name.startsWith(s) || (brand != null && brand.startsWith(s));
    }

    /**
     * Ranks by brand only: 0 when the brand equals the text ignoring case, 1 when a usable brand
     * differs, and 2 when there is no usable brand. For brand "RH", text "rh" gives 0 and "r"
     * gives 1. The name is never looked at.
     */
    private static Integer plantationMatchRank(TPlantation plantation, String text) {
        String brand = !TextUtils.isEmpty(plantation.brand) && !plantation.brand.equals("(n/a)")
                ? plantation.brand.toLowerCase()
                : null;

        if (brand == null) return 2;
        return brand.equals(text.toLowerCase()) ? 0 : 1;
    }

    /**
     * Caps the drop-down at three rows. For example, 5 matches give 3 × itemHeight, 2 matches give
     * 2 × itemHeight, and 0 matches give 0. getDimension returns pixels as a float, which the cast
     * truncates.
     */
    private void setPlantationDropDownHeight(Integer len) {
        int px = (int) getResources().getDimension(R.dimen.itemHeight);
        int height = len > 3 ? px * 3 : px * len;
        plantationInput.setDropDownHeight(height);
    }

    /**
     * With a sort chosen, the plantation must be in the plantationsByCountry entry keyed by that
     * sort's id. The map needs an entry for every sort id, or the call on the null result throws.
     */
    private boolean isPlantationAllowed(DSortsCatalog c, TPlantation p) {
        return selectedSort == null || c.plantationsByCountry.get(selectedSort.id).contains(p);
    }

    /**
     * Same pattern as plantationLabel, but here the abbreviation is skipped when it is the literal
     * "n/a", without parentheses.
     */
    private static String sortLabel(TFlowerSort sort) {
        if (TextUtils.isEmpty(sort.abr) || sort.abr.equals("n/a"))
            return sort.name;
        return sort.name + " (" + sort.abr + ")";
    }

    /**
     * True when the lowercased text is a prefix of the usable abbreviation or of the name; empty
     * text matches every sort.
     */
    private static Boolean matchesSortText(TFlowerSort sort, String text) {
        String name = sort.name.toLowerCase();
        String abr = !TextUtils.isEmpty(sort.abr) && !sort.abr.equals("n/a")
                ? sort.abr.toLowerCase()
                : null;

        String s = text.toLowerCase();

        return (abr != null && abr.startsWith(s)) || name.startsWith(s);
    }

    /**
     * Ranks by abbreviation only: 0 for an exact case-insensitive match, 1 for a usable
     * abbreviation that differs, 2 when there is none.
     */
    private static Integer sortMatchRank(TFlowerSort item, String text) {
        String abr = !TextUtils.isEmpty(item.abr) && !item.abr.equals("n/a")
                ? item.abr.toLowerCase()
                : null;

        if (abr == null) return 2;
        return abr.equals(text.toLowerCase()) ? 0 : 1;
    }

    /**
     * Same three-row cap as setPlantationDropDownHeight, applied to the sort input.
     */
    private void setSortDropDownHeight(Integer len) {
        int px = (int) getResources().getDimension(R.dimen.itemHeight);
        int height = len > 3 ? px * 3 : px * len;
        sortInput.setDropDownHeight(height);
    }

    /**
     * With a plantation chosen, the sort must be in the sortsByOrigin entry keyed by that
     * plantation's id; the map needs an entry for that id.
     */
    private boolean isSortAllowed(DSortsCatalog c, TFlowerSort f) {
        return selectedPlantation == null || c.sortsByOrigin.get(selectedPlantation.id).contains(f);
    }

    /**
     * Given to the input through setCallback in onCreateDialog. Moving focus to sortRow makes
     * onSortFocusChanged run its focus-lost branch.
     */
    private void clearSortFocus() {
        sortInput.clearFocus();
        sortRow.requestFocus();
    }

    /**
     * Also sends focus to sortRow, so onPlantationFocusChanged runs its focus-lost branch.
     */
    private void clearPlantationFocus() {
        plantationInput.clearFocus();
        sortRow.requestFocus();
    }

    /**
     * The parent fragment must implement Callback; the cast fails otherwise.
     */
    private void onApplyClicked(DialogInterface dialog, int which) {
        ((Callback) getParentFragment()).onValuesSelected(
                new SelectedValues(selectedType,
                        selectedSort,
                        selectedPlantation,
                        selectedCountry,
                        isSelectedPositive,
                        isSelectedNegative));
    }

    /**
     * Tells which icon is shown by comparing drawable constant states: drawables loaded from the
     * same resource share one, so identity works. With the clear icon it empties the text and
     * drops the sort. With the warning icon it shows a toast. With the selected icon it does
     * nothing. Other lists are not refiltered here.
     */
    private void onSortClearClicked(Drawable clearIcon, Drawable warning, View v) {
        if (sortClearIcon.getDrawable().getConstantState() == clearIcon.getConstantState()) {
            sortInput.setText("");
            selectedSort = null;
        } else if (sortClearIcon.getDrawable().getConstantState() == warning.getConstantState()) {
            Toast.makeText(getContext(), R.string.warningMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plantation counterpart of onSortClearClicked, with the same three icon cases.
     */
    private void onPlantationClearClicked(Drawable clearIcon, Drawable warning, View v) {
        if (plantationClearIcon.getDrawable().getConstantState() == clearIcon.getConstantState()) {
            plantationInput.setText("");
            selectedPlantation = null;
        } else if (plantationClearIcon.getDrawable().getConstantState() == warning.getConstantState()) {
            Toast.makeText(getContext(), R.string.warningMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The position indexes the adapter's current, possibly filtered, items. selectedSort is set
     * before focus is cleared, so the focus-lost handler finds a selection and keeps the selected
     * icon instead of the warning. It is also set before the refilters, which read it.
     */
    private void onSortItemSelected(Drawable icon,
            AdapterView<?> parent, View view, int position, long id) {
        selectedSort = sortAdapter.getItem(position);
        sortClearIcon.setImageDrawable(icon);
        sortInput.clearFocus();
        sortFocusTarget.requestFocus();
        setPlantations(filterPlantations(catalog));
        setCountries(filterCountries(catalog));
    }

    /**
     * Same order as onSortItemSelected, but it refilters sorts and countries against the new
     * plantation.
     */
    private void onPlantationItemSelected(Drawable icon,
            AdapterView<?> parent, View arg1, int position, long id) {
        selectedPlantation = plantationAdapter.getItem(position);
        plantationClearIcon.setImageDrawable(icon);
        plantationInput.clearFocus();
        sortFocusTarget.requestFocus();
        setSorts(filterSorts(catalog));
        setCountries(filterCountries(catalog));
    }

    /**
     * The flags are kept in fields so the apply and neutral buttons read the current checkbox
     * state.
     */
    private void onPositiveToggled(CompoundButton view, boolean isChecked) {
        isSelectedPositive = isChecked;
    }

    private void onNegativeToggled(CompoundButton view, boolean isChecked) {
        isSelectedNegative = isChecked;
    }

    /**
     * Closes the dialog without calling the parent, so the earlier selection stays in effect.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Chooses the values to send: country-only mode keeps everything but the country; stat mode
     * keeps the type and sort, and the two-argument constructor leaves typeOnly false; otherwise
     * it sends defaultValues. Like apply, it casts the parent fragment to Callback.
     */
    private void onOtherClicked(boolean onlyCountries, DialogInterface dialog, int which) {
        // reset
        SelectedValues values = onlyCountries
                ? new SelectedValues(selectedType, selectedSort, selectedPlantation, null,
                        isSelectedPositive, isSelectedNegative)
                : !isStat ? defaultValues : new SelectedValues(selectedType, selectedSort);

        ((Callback) getParentFragment()).onValuesSelected(values);
    }

    /**
     * A country must pass both checks. The countriesByGroup entry is keyed by the plantation id
     * and the countriesByPlantation entry by the sort id; a missing choice skips its check.
     */
    private boolean isCountryAllowed(DSortsCatalog c, TCountry f) {
        return (selectedPlantation == null || c.countriesByGroup.get(selectedPlantation.id).contains(f)) &&
                (selectedSort == null || c.countriesByPlantation.get(selectedSort.id).contains(f));
    }

    /**
     * Primary sort key for countries; countryId breaks ties between equal names.
     */
    private static String countryName(TCountry c) {
        return c.name;
    }

    private static Integer countryId(TCountry c) {
        return c.id;
    }

    /**
     * Null is the "no country" row and shows as dashes. Otherwise it shows the abbreviation
     * whenever it is non-null, even if empty, and else the name.
     */
    private static String countryLabel(TCountry country) {
        return country == null ? "---------" : country.abr != null ? country.abr : country.name;
    }

    /**
     * Loads the two reference drawables on each click and compares constant states, like
     * onSortClearClicked.
     */
    private void onSortIconClicked(View view) {
        Drawable clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.clearIcon);
        Drawable warningIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.warningIconFinal);

        if (sortClearIcon.getDrawable().getConstantState() == clearIcon.getConstantState()) {
            sortInput.setText("");
            selectedSort = null;
        } else if (sortClearIcon.getDrawable().getConstantState() == warningIcon.getConstantState()) {
            Toast.makeText(getContext(), R.string.warningMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plantation version of onSortIconClicked.
     */
    private void onPlantationIconClicked(View view) {
        Drawable clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.clearIcon);
        Drawable warningIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.warningIconFinal);

        if (plantationClearIcon.getDrawable().getConstantState() == clearIcon.getConstantState()) {
            plantationInput.setText("");
            selectedPlantation = null;
        } else if (plantationClearIcon.getDrawable().getConstantState() == warningIcon.getConstantState()) {
            Toast.makeText(getContext(), R.string.warningMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Animates bounds changes of sceneRoot over 200 ms as the icon appears or vanishes. On gaining
     * focus, it shows the clear icon and puts the caret at the end. On losing focus: empty text
     * hides the icon; a selection with text leaves the icon alone; text with no selection, such as
     * a typed "ro" that was never picked, shows the warning icon. It then refilters countries and
     * plantations.
     */
    private void onSortFocusChanged(View view, boolean hasFocus) {
        Drawable clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.clearIcon);
        Drawable warningIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.warningIconFinal);

        TransitionManager.beginDelayedTransition(sceneRoot,
                new ChangeBounds().setDuration(200));

        // Length of the current text, so the caret lands after the last character.
        int position = sortInput.getText().toString().length();
        if (hasFocus) {
            sortClearIcon.setImageDrawable(clearIcon);
            sortClearIcon.setVisibility(View.VISIBLE);
            sortInput.setSelection(position, position);
        } else {
            if (selectedSort != null || sortInput.getText().toString().length() == 0) {
                if (sortInput.getText().toString().length() == 0)
                    sortClearIcon.setVisibility(View.GONE);
            } else {
                sortClearIcon.setImageDrawable(warningIcon);
            }
            sortInput.setSelection(0, 0);
            setCountries(filterCountries(catalog));
            setPlantations(filterPlantations(catalog));
        }
    }

    /**
     * Same three focus-lost cases as onSortFocusChanged, then it refilters countries and sorts.
     * plantationInput.length() is the text length, so both checks test for empty text.
     */
    private void onPlantationFocusChanged(View view, boolean hasFocus) {
        Drawable clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.clearIcon);
        Drawable warningIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.warningIconFinal);

        TransitionManager.beginDelayedTransition(sceneRoot,
                new ChangeBounds().setDuration(200));

        int position = plantationInput.getText().toString().length();
        if (hasFocus) {
            plantationClearIcon.setImageDrawable(clearIcon);
            plantationClearIcon.setVisibility(View.VISIBLE);
            plantationInput.setSelection(position, position);
        } else {
            if (selectedPlantation != null || plantationInput.length() == 0) {
                if (plantationInput.getText().toString().length() == 0)
                    plantationClearIcon.setVisibility(View.GONE);
            } else {
                plantationClearIcon.setImageDrawable(warningIcon);
            }

            plantationInput.setSelection(0, 0);
            setCountries(filterCountries(catalog));
            setSorts(filterSorts(catalog));
        }
    }

    /**
     * Primary sort key for types; typeSortName breaks ties in fillTypeSpinner.
     */
    private static Integer typePosition(TFlowerType t) {
        return t.position;
    }

    private static String typeSortName(TFlowerType t) {
        return t.name;
    }

    private static String typeLabel(TFlowerType t) {
        return t.name;
    }

    /**
     * The argument keys must match those read in onCreateDialog; the plantation goes under
     * "selected_farm". Each selection is stored only when present, and both flags only when
     * options is non-null, so a null options yields no selection and false flags. putSerializable
     * requires DSortsCatalog to be Serializable.
     */
    public static LikesFilterDialog newInstance(DSortsCatalog catalog, SelectedValues options,
            boolean onlyCountries, boolean isStat) {

        Bundle args = new Bundle();
        args.putSerializable("catalog", catalog);
        args.putBoolean("only_countries", onlyCountries);
        args.putBoolean("st", isStat);

        if (options != null && options.type != null) {
            args.putParcelable("selected_type", options.type);
        }
        if (options != null && options.sort != null) {
            args.putParcelable("selected_sort", options.sort);
        }
        if (options != null && options.plantation != null) {
            args.putParcelable("selected_farm", options.plantation);
        }
        if (options != null && options.country != null) {
            args.putParcelable("selected_country", options.country);
        }
        if (options != null) {
            args.putBoolean("selected_positive_filter", options.positive);
        }
        if (options != null) {
            args.putBoolean("selected_negative_filter", options.negative);
        }

        LikesFilterDialog instance = new LikesFilterDialog();
        instance.setArguments(args);

        return instance;
    }

    /**
     * Rebuilds the country spinner wholesale from the given list.
     */
    private void setCountries(List<TCountry> items) {
        fillCountrySpinner(items);
    }

    /**
     * Ignores a null list and does nothing before the adapter exists. After swapping the adapter's
     * items, it keeps the selection only if the new list contains it by equals. Otherwise it
     * clears the selection, the text and the icon. With no selection, contains(null) is false for
     * a list without null entries, so any half-typed text is cleared too.
     */
    private void setPlantations(List<TPlantation> items) {
        if (plantationAdapter == null || items == null) return;

        plantationAdapter.setSourceItems(items);

        if (items.contains(selectedPlantation)) return;

        selectedPlantation = null;
        plantationInput.setText("");
        plantationClearIcon.setVisibility(View.GONE);
    }

    /**
     * Sort counterpart of setPlantations, with the same early returns and clearing rules.
     */
    private void setSorts(List<TFlowerSort> items) {
        if (sortAdapter == null || items == null) return;

        sortAdapter.setSourceItems(items);

        if (items.contains(selectedSort)) return;

        selectedSort = null;
        sortInput.setText("");
        sortClearIcon.setVisibility(View.GONE);
    }

    /**
     * Sorts the caller's list in place by name and then id, so on the first call it reorders
     * catalog.countries itself. It then copies the list and puts the null placeholder at index 0.
     * It reselects selectedCountry by equals; a null selection finds the placeholder at 0. If
     * there is no match, the spinner keeps its own selection.
     */
    private void fillCountrySpinner(List<TCountry> unsortedItems) {
        Collections.sort(unsortedItems,
                Comparators.thenComparing(Comparators.comparing(LikesFilterDialog::countryName),
                        Comparators.comparing(LikesFilterDialog::countryId)));

        List<TCountry> items = new ArrayList<>(unsortedItems);
        items.add(0, null);

        countryList = items;

        List<String> labels =
                StreamSupport.stream(items).map(LikesFilterDialog::countryLabel).collect(
                        Collectors.toList());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinnerItem, labels);

        countrySpinner.setAdapter(adapter);

        int index = countryList.indexOf(selectedCountry);
        if (index != -1) {
            countrySpinner.setSelection(index);
        }
    }

    /**
     * Copies the list so the adapter does not share the caller's list. If a plantation is already
     * chosen, it writes its label into the input using the same brand rule as plantationLabel.
     */
    private void fillPlantationInput(List<TPlantation> unsortedItems) {
        ArrayList<TPlantation> items = new ArrayList<>(unsortedItems);

        plantationAdapter = createPlantationAdapter(items);
        plantationInput.setAdapter(plantationAdapter);

        if (selectedPlantation == null) return;

        String str = selectedPlantation.name;
        if (!TextUtils.isEmpty(selectedPlantation.brand) && !selectedPlantation.brand.equals(
                "(n/a)")) {
            str = str + " (" + selectedPlantation.brand + ")";
        }

        plantationInput.setText(str);
    }

    /**
     * Sort counterpart of fillPlantationInput; it shows the abbreviation unless it is empty or
     * "n/a".
     */
    private void fillSortInput(List<TFlowerSort> unsortedItems) {
        ArrayList<TFlowerSort> items = new ArrayList<>(unsortedItems);

        sortAdapter = createSortAdapter(items);
        sortInput.setAdapter(sortAdapter);

        if (selectedSort == null) return;

        String str = selectedSort.name;
        if (!TextUtils.isEmpty(selectedSort.abr) && !selectedSort.abr.equals("n/a")) {
            str = str + " (" + selectedSort.abr + ")";
        }

        sortInput.setText(str);
    }

    /**
     * Sorts a copy by position and then name. If the preselected type is not found, it falls back
     * to the first type, so the catalog needs at least one type or get(0) throws.
     */
    private void fillTypeSpinner(List<TFlowerType> unsortedItems) {
        typeList = new ArrayList<>(unsortedItems);
        Collections.sort(typeList, Comparators.thenComparing(Comparators.comparing(LikesFilterDialog::typePosition),
                Comparators.comparing(LikesFilterDialog::typeSortName)));

        List<String> labels =
                StreamSupport.stream(typeList).map(LikesFilterDialog::typeLabel).collect(
                        Collectors.toList());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinnerItem, labels);
        typeSpinner.setAdapter(adapter);

        int index = typeList.indexOf(selectedType);
        if (index != -1) {
            typeSpinner.setSelection(index);
        } else {
            selectedType = typeList.get(0);
        }
    }

    /**
     * The country listener reads countryList, so position 0 yields null, meaning no country. The
     * type listener refilters sorts, plantations and countries in that order. setSorts and
     * setPlantations return early while their adapters are still null.
     */
    private void setListeners() {
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCountry = countryList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedType = typeList.get(position);

                setSorts(filterSorts(catalog));
                setPlantations(filterPlantations(catalog));
                setCountries(filterCountries(catalog));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        ContextCompat.getDrawable(requireContext(), R.drawable.selectedIcon);
        sortClearIcon.setOnClickListener(this::onSortIconClicked);
        plantationClearIcon.setOnClickListener(this::onPlantationIconClicked);
        sortInput.setOnFocusChangeListener(this::onSortFocusChanged);
        plantationInput.setOnFocusChangeListener(this::onPlantationFocusChanged);
    }

    /**
     * Takes the sorts listed in sortsByFamily under the selected type's id and keeps those allowed
     * by the current plantation. With no type it returns an empty list.
     */
    private List<TFlowerSort> filterSorts(DSortsCatalog catalogItem) {
        if (selectedType == null) return new ArrayList<>();
        return StreamSupport.stream(catalogItem.sortsByFamily.get(selectedType.id))
                .filter(f -> isSortAllowed(catalogItem, f))
                .collect(Collectors.toList());
    }

    /**
     * Each id must exist in dialogLikesFilter; a missing one leaves its field null.
     */
    private void bindViews(View root) {
        sceneRoot = root.findViewById(R.id.sceneRootId);
        sortFocusTarget = root.findViewById(R.id.sortFocusTargetId);
        resumeFocusTarget = root.findViewById(R.id.resumeFocusTargetId);
        countryRow = root.findViewById(R.id.countryRowId);
        plantationRow = root.findViewById(R.id.plantationRowId);
        sortRow = root.findViewById(R.id.sortRowId);
        countrySpinner = root.findViewById(R.id.countrySpinnerId);
        typeSpinner = root.findViewById(R.id.typeSpinnerId);
        sortInput = root.findViewById(R.id.sortInputId);
        plantationInput = root.findViewById(R.id.plantationInputId);
        headerText = root.findViewById(R.id.headerTextId);
        footerText = root.findViewById(R.id.footerTextId);
        sortClearIcon = root.findViewById(R.id.sortClearIconId);
        plantationClearIcon = root.findViewById(R.id.plantationClearIconId);
        positiveCheckBox = root.findViewById(R.id.positiveCheckBoxId);
        negativeCheckBox = root.findViewById(R.id.negativeCheckBoxId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments come only from newInstance, and everything below reads them.
        if (getArguments() == null) {
            throw new NullPointerException("Arguments can not be null!");
        }

        // Restores the saved state first, so the null checks below only take from the arguments
        // what the saved state did not supply.
        Icepick.restoreInstanceState(this, savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.dialogLikesFilter, null);

        bindViews(root);
        setListeners();

        // Selections must be set before the fill methods, which select or display them.
        if (selectedType == null) {
            selectedType = getArguments().getParcelable("selected_type");
        }
        if (selectedCountry == null) {
            selectedCountry = getArguments().getParcelable("selected_country");
        }
        if (selectedSort == null) {
            selectedSort = getArguments().getParcelable("selected_sort");
        }
        if (selectedPlantation == null) {
            selectedPlantation = getArguments().getParcelable("selected_farm");
        }
        isSelectedPositive = getArguments().getBoolean("selected_positive_filter", false);
        isSelectedNegative = getArguments().getBoolean("selected_negative_filter", false);
        isStat = getArguments().getBoolean("st", false);

        // Loaded before the fills because each fill reads one of its lists.
        catalog = (DSortsCatalog) getArguments().getSerializable("catalog");
        if (catalog == null) {
            throw new IllegalArgumentException("Catalog can not be null!");
        }

        // The first fills use the full catalog lists; narrowing starts only when a selection
        // handler runs. The type spinner goes first because it may default selectedType.
        fillTypeSpinner(catalog.flowerTypes);
        fillSortInput(catalog.sorts);
        fillPlantationInput(catalog.plantations);
        fillCountrySpinner(catalog.countries);

        // Gives each input a way to hand focus away, which runs its focus-lost branch.
        sortInput.setCallback(this::clearSortFocus);
        plantationInput.setCallback(this::clearPlantationFocus);

        // Loaded once here; the click handlers compare the icon shown against these by constant
        // state.
        final Drawable clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.clearIcon);
        final Drawable selectedIcon = ContextCompat.getDrawable(requireContext(), R.drawable.selectedIcon);
        final Drawable warningIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.warningIconFinal);

        sortClearIcon.setOnClickListener(v -> onSortClearClicked(clearIcon, warningIcon, v));
        plantationClearIcon.setOnClickListener(v -> onPlantationClearClicked(clearIcon, warningIcon, v));
        // An item click shows the selected icon, which the clear handlers ignore.
        sortInput.setOnItemClickListener((p, v, pos, i) -> onSortItemSelected(selectedIcon, p, v, pos, i));
        plantationInput
                .setOnItemClickListener((p, v, pos, i) -> onPlantationItemSelected(selectedIcon, p, v, pos, i));

        // The boxes show the flags before the listeners are attached.
        positiveCheckBox.setChecked(isSelectedPositive);
        negativeCheckBox.setChecked(isSelectedNegative);
        positiveCheckBox.setOnCheckedChangeListener(this::onPositiveToggled);
        negativeCheckBox.setOnCheckedChangeListener(this::onNegativeToggled);

        // A missing key reads as false, which shows every row.
        boolean onlyCountries = getArguments().getBoolean("only_countries");

        // Country-only mode keeps the country row and hides these three rows.
        countryRow.setVisibility(View.VISIBLE);
        plantationRow.setVisibility(onlyCountries ? View.GONE : View.VISIBLE);
        sortFocusTarget.setVisibility(onlyCountries ? View.GONE : View.VISIBLE);
        sortRow.setVisibility(onlyCountries ? View.GONE : View.VISIBLE);

        // In stat mode the type and sort are locked; the plantation input and the country spinner
        // stay usable.
        sortInput.setEnabled(!isStat);
        typeSpinner.setEnabled(!isStat);

        // Cancel just dismisses; neutral sends reset values; apply sends the current selection.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.themeDefault)
                .setView(root)
                .setNegativeButton(R.string.cancelButton, this::onCancelClicked)
                .setNeutralButton(R.string.neutralButton, (dlg, which) -> onOtherClicked(onlyCountries, dlg, which))
                .setPositiveButton(R.string.applyButton, this::onApplyClicked)
                .create();

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view references after the framework tears the view down.
        clearViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Parks focus on resumeFocusTarget so the sort input is not focused when the dialog shows.
        sortInput.clearFocus();
        resumeFocusTarget.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @State fields so onCreateDialog can restore them after recreation.
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * The parent fragment must implement this; both the apply and neutral buttons cast to it.
     */
    public interface Callback {
        void onValuesSelected(SelectedValues values);
    }

    /**
     * Immutable result of the dialog. It is Parcelable, so it can travel in Bundles the way
     * newInstance stores its parts.
     */
    public static class SelectedValues implements Parcelable {
        public final TFlowerType type;
        public final TFlowerSort sort;
        public final TPlantation plantation;
        public final TCountry country;
        public final boolean positive;
        public final boolean negative;
        /**
         * Computed by the six-argument constructor and always false from the two-argument one.
         * Parcels carry it rather than recompute it.
         */
        public final boolean typeOnly;

        /**
         * The fields are read in the order writeToParcel writes them; changing either order
         * corrupts the values.
         */
        protected SelectedValues(Parcel in) {
            type = in.readParcelable(TFlowerType.class.getClassLoader());
            sort = in.readParcelable(TFlowerSort.class.getClassLoader());
            plantation = in.readParcelable(TPlantation.class.getClassLoader());
            country = in.readParcelable(TCountry.class.getClassLoader());
            positive = in.readByte() != 0;
            negative = in.readByte() != 0;
            typeOnly = in.readByte() != 0;
        }

        /**
         * True when nothing but the type is set and the type is null or has id 1.
         */
        public boolean isEmptyOrDefault() {
            return sort == null && plantation == null && country == null && !positive && !negative &&
                    (type == null || type.id == 1);
        }

        /**
         * Ignores type and sort; only the plantation, country and both flags count.
         */
        public boolean hasNoFarmOrCountry() {
            return plantation == null && country == null && !positive && !negative;
        }

        /**
         * Sets typeOnly false even when sort is null. So (type, null) differs from the
         * six-argument (type, null, null, null, false, false), which gives typeOnly true, and
         * equals treats them as unequal.
         */
        public SelectedValues(TFlowerType type, TFlowerSort sort) {
            this.type = type;
            this.sort = sort;
            this.plantation = null;
            this.country = null;
            this.positive = false;
            this.negative = false;
            this.typeOnly = false;
        }

        /**
         * typeOnly is true only when a type is set and there is no sort, no plantation and no
         * flag; the country is ignored. For example, a type with a country gives true.
         */
        public SelectedValues(TFlowerType type, TFlowerSort sort, TPlantation plantation, TCountry country,
                boolean positive, boolean negative) {
            this.type = type;
            this.sort = sort;
            this.plantation = plantation;
            this.country = country;
            this.positive = positive;
            this.negative = negative;
            this.typeOnly = sort == null && plantation == null && !positive && !negative && type != null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SelectedValues that = (SelectedValues) o;

            if (positive != that.positive) return false;
            if (negative != that.negative) return false;
            if (typeOnly != that.typeOnly) return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            if (sort != null ? !sort.equals(that.sort) : that.sort != null) return false;
            if (plantation != null ? !plantation.equals(that.plantation) : that.plantation != null)
                return false;
            return country != null ? country.equals(that.country) : that.country == null;
        }

        @Override
        public int hashCode() {
            // Uses the same seven fields as equals, combined with the usual 31 multiplier, so
            // equal values hash alike.
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (sort != null ? sort.hashCode() : 0);
            result = 31 * result + (plantation != null ? plantation.hashCode() : 0);
            result = 31 * result + (country != null ? country.hashCode() : 0);
            result = 31 * result + (positive ? 1 : 0);
            result = 31 * result + (negative ? 1 : 0);
            result = 31 * result + (typeOnly ? 1 : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three booleans go out as single bytes, 1 or 0, which the Parcel constructor
            // reads back with != 0.
            dest.writeParcelable(type, flags);
            dest.writeParcelable(sort, flags);
            dest.writeParcelable(plantation, flags);
            dest.writeParcelable(country, flags);
            dest.writeByte((byte) (positive ? 1 : 0));
            dest.writeByte((byte) (negative ? 1 : 0));
            dest.writeByte((byte) (typeOnly ? 1 : 0));
        }

        /**
         * Android uses this to rebuild instances from a Parcel; the field must be public, static
         * and named CREATOR.
         */
        public static final Creator<SelectedValues> CREATOR = new Creator<SelectedValues>() {
            @Override
            public SelectedValues createFromParcel(Parcel in) {
                return new SelectedValues(in);
            }

            @Override
            public SelectedValues[] newArray(int size) {
                return new SelectedValues[size];
            }
        };
    }
}
