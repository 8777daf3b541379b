/*
 * Builds a dialog that lets the user narrow an embargo by flower type, sort, color, country and
 * plantation, plus two yes/no flags, and hands the chosen values back as a SelectedValues.
 * Arguments from newInstance seed the selection and a serialized DSortsCatalog supplies every
 * list. Icepick-saved fields take priority over those arguments. The choices restrict one another
 * through the slc* fields: the type limits the sorts, colors, countries and farms; a sort limits
 * the colors; a color limits the sorts; and a farm limits the countries. The view fields are bound
 * in onCreateDialog and set to null again in onDestroyView.
 */
package com.talnetro.android_app.presentation.view.preferences;

import static java8.util.Comparators.comparing;
import static java8.util.Comparators.thenComparing;
import static java8.util.stream.StreamSupport.stream;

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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.presentation.view.utils.BaseFilterableAdapter;
import com.talnetro.android_app.presentation.view.utils.InstantAutoCompleteTextView;
import com.talnetro.android_app.presentation.view.utils.Utils;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;

/**
 * Dialog for choosing embargo filters (flower type, sort, color, country, plantation, plus the up
 * and top flags). The result goes to the object returned by getParentFragment(), which must implement Callback or
 * the cast throws ClassCastException.
 */
public class EmbargoFilterDialog extends DialogFragment {

    /**
     * View references filled by bindViews and dropped by clearViews; they are only usable between
     * onCreateDialog and onDestroyView.
     */
    ViewGroup rootLayout;
    View focusHolder;
    View sortRow;
    View sortContainer;
    View plantationContainer;
    View plantationRow;
    Spinner typeSpinner;
    Spinner colorSpinner;
    Spinner countrySpinner;
    InstantAutoCompleteTextView farmInput;
    InstantAutoCompleteTextView sortInput;
    ImageView farmIcon;
    ImageView sortIcon;
    CheckBox upEmbargoCheck;
    RadioButton notTopRadio;
    RadioButton topRadio;

    /**
     * The three icon states shown next to the sort and farm inputs; the click handlers tell them
     * apart by comparing ConstantState.
     */
    Drawable activeIcon;
    Drawable selectedIcon;
    Drawable clearIcon;

    /**
     * Same list object as catalog.flowerTypes, which populateTypes sorts in place, so a spinner
     * position is also a typeList index.
     */
    private List<TFlowerType> typeList;

    /**
     * Current selections, saved and restored by Icepick so they survive recreation; null means no
     * filter on that dimension.
     */
    @State
    TFlowerType slcType;

    @State
    TFlowerSort slcSort;

    @State
    TPlantation slcFarm;

    @State
    TFlowerColor slcColor;

    @State
    TCountry slcCountry;

    /**
     * Boxed so that null can mean "not restored yet", letting onCreateDialog fall back to the
     * arguments only in that case.
     */
    @State
    Boolean upEmb;

    @State
    Boolean isTopEmb;

    /**
     * Hold the exact lists last bound to the country and color spinners, so a spinner position can
     * be mapped back to an item.
     */
    private List<TCountry> countryList;
    private List<TFlowerColor> colorList;

    /**
     * Deserialized from the arguments in onCreateDialog; every filter method reads it, so none of
     * them may run before that point.
     */
    private DSortsCatalog catalog;

    /**
     * Set from the arguments: the flag hides the sort, plantation and up-embargo controls, and the
     * string chooses which of the sort or plantation rows is shown.
     */
    private boolean onlyCountries;
    private String embargoType;

    /**
     * Resolves every view and drawable from the inflated layout and wires the listeners that need
     * no other state; the click and item listeners are attached later in onCreateDialog.
     */
    private void bindViews(View dialogView) {
        rootLayout = dialogView.findViewById(R.id.Lo);
        focusHolder = dialogView.findViewById(R.id.gl);
        sortRow = dialogView.findViewById(R.id.g9);
        sortContainer = dialogView.findViewById(R.id.R);
        plantationContainer = dialogView.findViewById(R.id.j0);
        plantationRow = dialogView.findViewById(R.id.u2);
        typeSpinner = dialogView.findViewById(R.id.Q9);
        colorSpinner = dialogView.findViewById(R.id.K9);
        countrySpinner = dialogView.findViewById(R.id.L9);
        farmInput = dialogView.findViewById(R.id.d);
        sortInput = dialogView.findViewById(R.id.f);
        farmIcon = dialogView.findViewById(R.id.g5);
        sortIcon = dialogView.findViewById(R.id.i5);
        upEmbargoCheck = dialogView.findViewById(R.id.K);
        notTopRadio = dialogView.findViewById(R.id.e7);
        topRadio = dialogView.findViewById(R.id.f7);
        activeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.v);
        selectedIcon = ContextCompat.getDrawable(requireContext(), R.drawable.l);
        clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.g1);

        upEmbargoCheck.setOnCheckedChangeListener(this::onUpCheckChanged);
        farmInput.setOnFocusChangeListener(this::onFarmFocusChanged);
        sortInput.setOnFocusChangeListener(this::onSortFocusChanged);
    }

    /**
     * Called from onDestroyView so that the fragment holds no views or drawables once its view
     * hierarchy is gone.
     */
    private void clearViews() {
        rootLayout = null;
        focusHolder = null;
        sortRow = null;
        sortContainer = null;
        plantationContainer = null;
        plantationRow = null;
        typeSpinner = null;
        colorSpinner = null;
        countrySpinner = null;
        farmInput = null;
        sortInput = null;
        farmIcon = null;
        sortIcon = null;
        upEmbargoCheck = null;
        notTopRadio = null;
        topRadio = null;
        activeIcon = null;
        selectedIcon = null;
        clearIcon = null;
    }

    /**
     * Returns true for any sort when nothing is selected, so an empty selection never counts as
     * missing from a list.
     */
    private boolean sortMatchesSelected(TFlowerSort sort) {
        return slcSort == null || sort.id == slcSort.id;
    }

    /**
     * Wires the label, prefix filter, match ranking and drop-down height callbacks for the sort
     * autocomplete; the layout and text1 id describe each row.
     */
    private BaseFilterableAdapter<TFlowerSort> createSortAdapter(List<TFlowerSort> list) {
        BaseFilterableAdapter<TFlowerSort> adapter = new BaseFilterableAdapter<>(
                EmbargoFilterDialog::sortLabel,
                EmbargoFilterDialog::sortFilter,
                EmbargoFilterDialog::sortMatchRank,
                this::setSortDropDownHeight,
                list,
                R.layout.e0,
                android.R.id.text1
        );

        return adapter;
    }

    /**
     * Caps the drop-down at three rows. For example, 5 matches give 3 × itemHeight, 2 matches give
     * 2 × itemHeight, and 0 gives a height of 0.
     */
    private void setSortDropDownHeight(Integer items) {
        int itemHeight = (int) getResources().getDimension(R.dimen.a);
        int height = items > 3 ? itemHeight * 3 : itemHeight * items;

        sortInput.setDropDownHeight(height);
    }

    /**
     * Commits the tapped plantation and shows the selected icon. Moving focus to focusHolder fires
     * the farm blur handler, and the country spinner is then narrowed to that farm's countries.
     */
    private void onFarmItemSelected(AdapterView<?> parent, View view, int position, long id) {
        slcFarm = farmAdapter.getItem(position);
        farmIcon.setImageDrawable(selectedIcon);
        farmInput.clearFocus();
        focusHolder.requestFocus();

        updateCountries(filterCountries(catalog));
    }

    /**
     * Created in populateSorts and populateFarms and later refilled by selectColor and
     * refreshFarms; the farm adapter stays null in onlyCountries mode.
     */
    private BaseFilterableAdapter<TPlantation> farmAdapter;
    private BaseFilterableAdapter<TFlowerSort> sortAdapter;

    // 0: abbreviation equals the query, 1: abbreviation differs, 2: no abbreviation
    private static Integer sortMatchRank(TFlowerSort item, String filterStr) {
        // An empty abbreviation or the literal "n/a" counts as none. For example, with
        // abbreviation "ROS" and query "ros" the rank is 0, with query "ro" it is 1, and with
        // "n/a" it is 2.
        String abr = TextUtils.isEmpty(item.abr) || item.abr.equals("n/a") ? null : item.abr.toLowerCase();
        return abr == null ? 2 : abr.equals(filterStr.toLowerCase()) ? 0 : 1;
    }

    // 0: brand equals the query, 1: brand differs, 2: no brand
    private static Integer plantationMatchRank(TPlantation item, String filterStr) {
        // Same ranking as for sorts, except that the brand placeholder is "(n/a)", with
        // parentheses.
        String brand = TextUtils.isEmpty(item.brand) || item.brand.equals("(n/a)") ? null : item.brand.toLowerCase();
        return brand == null ? 2 : brand.equals(filterStr.toLowerCase()) ? 0 : 1;
    }

    /**
     * On focus, shows the active icon and moves the cursor to the end of the text. On blur, the
     * icon depends on the state: typed text with no chosen sort shows the clear icon, an empty
     * field hides the icon, and a chosen sort keeps its current icon.
     */
    private void updateSortField(boolean hasFocus) {
        TransitionManager.beginDelayedTransition(rootLayout, new ChangeBounds().setDuration(200L));

        int length = sortInput.getText().toString().length();
        if (hasFocus) {
            sortIcon.setImageDrawable(activeIcon);
            sortIcon.setVisibility(View.VISIBLE);
            sortInput.setSelection(length, length);
        } else {
            // Tapping the clear icon later shows a toast rather than clearing the field, because
            // onSortClearClick only clears when the active icon is showing.
            if (slcSort == null && sortInput.getText().toString().length() != 0) {
                sortIcon.setImageDrawable(clearIcon);
            } else if (sortInput.getText().toString().length() == 0) {
                sortIcon.setVisibility(View.GONE);
            }
            // After the caret is reset, the colors are refiltered, since a sort chosen or dropped
            // during this edit changes which colors are allowed.
            sortInput.setSelection(0, 0);

            List<TFlowerColor> colors = filterColors(catalog);

            populateColors(colors);
        }
    }

    /**
     * Mirrors updateSortField for the plantation input; on blur it refilters countries instead of
     * colors, because a farm restricts countries.
     */
    private void updateFarmField(boolean hasFocus) {
        TransitionManager.beginDelayedTransition(rootLayout, new ChangeBounds().setDuration(200L));

        int length = farmInput.getText().toString().length();
        if (hasFocus) {

            farmIcon.setImageDrawable(activeIcon);
            farmIcon.setVisibility(View.VISIBLE);
            farmInput.setSelection(length, length);
        } else {
            if (slcFarm == null && farmInput.getText().toString().length() != 0) {
                farmIcon.setImageDrawable(clearIcon);
            } else if (farmInput.getText().toString().length() == 0) {
                farmIcon.setVisibility(View.GONE);
            }
            farmInput.setSelection(0, 0);
            updateCountries(filterCountries(catalog));
        }
    }

    private void updateCountries(List<TCountry> list) {
        populateCountries(list);
    }

    /**
     * Falls back to the first catalog flower type when none is selected, and stores it in slcType.
     * It then takes that type's countries from countriesByRegion and keeps only those allowed for
     * the selected farm. A missing map entry yields an empty list.
     */
    private List<TCountry> filterCountries(DSortsCatalog catalog) {
        List<TCountry> list;
        if (slcType == null && !catalog.flowerTypes.isEmpty()) {
            slcType = catalog.flowerTypes.get(0);
        }
        list = catalog.countriesByRegion.get(slcType.id);
        return slcType == null ? new ArrayList<>() : stream(list == null ? new ArrayList<TCountry>() : list)
                .filter(c -> countryAllowed(catalog, c))
                .collect(Collectors.toList());
    }

    /**
     * With no type, every catalog color is a candidate; otherwise only the colors in colorsByGroup
     * for the type. The candidates are then limited to those compatible with the selected sort.
     */
    private List<TFlowerColor> filterColors(DSortsCatalog catalog) {
        List<TFlowerColor> list = slcType == null ? catalog.colors : catalog.colorsByGroup.get(slcType.id);
        return stream(list == null ? new ArrayList<TFlowerColor>() : list)
                .filter(c -> colorAllowed(catalog, c))
                .collect(Collectors.toList());
    }

    private boolean sortMatchesColor(TFlowerSort sort) {
        // sortsByColor is keyed by color id. The contains check relies on TFlowerSort equality.
        return slcColor == null || catalog.sortsByColor.get(slcColor.id).contains(sort);
    }

    /**
     * With a sort selected, a color passes only if catalog.sorts holds an entry with that sort's
     * id and this color's id. In effect, only the selected sort's own color survives.
     */
    private boolean colorAllowed(DSortsCatalog catalog, TFlowerColor color) {
        return slcSort == null || stream(catalog.sorts)
                .filter(s -> s.id == slcSort.id && s.flowerColorId == color.id)
                .findAny()
                .isPresent();
    }

    /**
     * Looks the farm up in countriesByGroup by plantation id and relies on TCountry equality for
     * the contains check.
     */
    private boolean countryAllowed(DSortsCatalog catalog, TCountry country) {
        return slcFarm == null || catalog.countriesByGroup.get(slcFarm.id).contains(country);
    }

    /**
     * Stores the color and, once a type is known, limits the sort suggestions to that type's
     * family sorts that match the color. If the current sort is no longer among them, the sort and
     * its text are cleared. An empty result also clears the input, because findAny then finds
     * nothing.
     */
    private void selectColor(TFlowerColor color) {
        slcColor = color;

        // The color is still recorded without a type, but the sort list is left untouched, because
        // sortsByFamily is keyed by type id.
        if (slcType == null) {
            return;
        }

        List<TFlowerSort> list = catalog.sortsByFamily.get(slcType.id);
        List<TFlowerSort> sorts = stream(list == null ? new ArrayList<TFlowerSort>() : list)
                .filter(this::sortMatchesColor)
                .collect(Collectors.toList());

        if (sortAdapter != null && sorts != null) {
            sortAdapter.setSourceItems(sorts);
            if (!stream(sorts)
                    .filter(this::sortMatchesSelected)
                    .findAny()
                    .isPresent()) {
                slcSort = null;
                sortInput.setText("");
                sortIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Limits the farm suggestions to the selected type's plantations from plantationsByRegion. If
     * the chosen farm drops out, it is cleared and the countries are widened again, since
     * countryAllowed no longer restricts them.
     */
    private void refreshFarms() {
        List<TPlantation> list = catalog.plantationsByRegion.get(slcType.id);
        List<TPlantation> farms = stream(list == null ? new ArrayList<TPlantation>() : list)
                .collect(Collectors.toList());
        if (farmAdapter != null && farms != null) {
            farmAdapter.setSourceItems(farms);
            if (!stream(farms).filter(this::farmMatches).findAny().isPresent()) {
                slcFarm = null;
                farmInput.setText("");
                farmIcon.setVisibility(View.GONE);
                updateCountries(filterCountries(catalog));
            }
        }
    }


    private boolean farmMatches(TPlantation plant) {
        return slcFarm == null || plant.id == slcFarm.id;
    }

    /**
     * Commits the tapped sort. The focus change makes updateSortField(false) run while slcSort is
     * already set, so the selected icon stays; the colors are then narrowed to that sort's color.
     */
    private void onSortItemSelected(AdapterView<?> parent, View view, int position, long id) {
        slcSort = sortAdapter.getItem(position);
        sortIcon.setImageDrawable(selectedIcon);
        focusHolder.requestFocus();
        sortInput.clearFocus();

        List<TFlowerColor> colors = filterColors(catalog);

        populateColors(colors);
    }

    /**
     * Adds the abbreviation in parentheses when one is present, e.g. "Freedom (FRD)". Unlike the
     * match rank, it does not treat "n/a" specially.
     */
    private static String sortLabel(TFlowerSort item) {
        return TextUtils.isEmpty(item.abr) ? item.name : item.name + " (" + item.abr + ")";
    }

    private static String plantationLabel(TPlantation item) {
        return TextUtils.isEmpty(item.brand) || item.brand.equals("(n/a)") ? item.name : item.name + " (" + item.brand + ")";
    }

    /**
     * Case-insensitive prefix match on either the name or the abbreviation. For example, the query
     * "fr" matches a name "Freedom" and also an abbreviation "FRD".
     */
    private static Boolean sortFilter(TFlowerSort item, String filterStr) {
        String sAbr = TextUtils.isEmpty(item.abr) ? null : item.abr.toLowerCase();
        String s = item.name.toLowerCase();
        String filterS = filterStr.toLowerCase();

        return s.startsWith(filterS) || sAbr != null && sAbr.startsWith(filterS);
    }

    /**
     * Same prefix rule as for sorts, with "(n/a)" treated as no brand.
     */
    private static Boolean plantationFilter(TPlantation item, String filterStr) {
        String sBrand = TextUtils.isEmpty(item.brand) || item.brand.equals("(n/a)") ? null : item.brand.toLowerCase();
        String s = item.name.toLowerCase();
        String filterS = filterStr.toLowerCase();
        return s.startsWith(filterS) || sBrand != null && sBrand.startsWith(filterS);
    }

    /**
     * Same wiring as createSortAdapter, with the plantation label, filter, rank and height
     * callbacks.
     */
    private BaseFilterableAdapter<TPlantation> createFarmAdapter(List<TPlantation> list) {
        BaseFilterableAdapter<TPlantation> adapter = new BaseFilterableAdapter<>(
                EmbargoFilterDialog::plantationLabel,
                EmbargoFilterDialog::plantationFilter,
                EmbargoFilterDialog::plantationMatchRank,
                this::setFarmDropDownHeight,
                list,
                R.layout.e0,
                android.R.id.text1
        );

        return adapter;
    }

    /**
     * Uses the same three-row cap as setSortDropDownHeight, but applies it to the farm input.
     */
    private void setFarmDropDownHeight(Integer items) {
        int itemHeight = (int) getResources().getDimension(R.dimen.a);
        int height = items > 3 ? itemHeight * 3 : itemHeight * items;
        farmInput.setDropDownHeight(height);
    }

    /**
     * Registered through InstantAutoCompleteTextView.setCallback; focus is handed to focusHolder
     * so that neither input keeps it.
     */
    private void clearFarmFocus() {
        farmInput.clearFocus();
        focusHolder.requestFocus();
    }

    private void clearSortFocus() {
        sortInput.clearFocus();
        focusHolder.requestFocus();
    }

    // The icon clears the field while editing, or explains why the typed text is not accepted
    private void onSortClearClick(View view) {
        // ConstantState identity tells which drawable is currently set, so the same icon either
        // clears the field or shows the toast.
        if (sortIcon.getDrawable().getConstantState() == activeIcon.getConstantState()) {
            sortInput.setText("");
            slcSort = null;
        } else if (sortIcon.getDrawable().getConstantState() == clearIcon.getConstantState()) {
            Toast.makeText(getContext(), R.string.j6, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Farm counterpart of onSortClearClick; clearing the text here does not refilter the
     * countries.
     */
    private void onFarmClearClick(View view) {
        if (farmIcon.getDrawable().getConstantState() == activeIcon.getConstantState()) {
            farmInput.setText("");
            slcFarm = null;
        } else if (farmIcon.getDrawable().getConstantState() == clearIcon.getConstantState()) {
            Toast.makeText(getContext(), R.string.j6, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps upEmb in step with the checkbox so the value is saved by Icepick and returned on
     * confirm.
     */
    private void onUpCheckChanged(CompoundButton compoundButton, boolean checked) {
        setUpEmb(checked);
    }

    /**
     * The radio click handlers only record the flag; their checked state was set from isTopEmb in
     * onCreateDialog.
     */
    private void onTopSelected(View view) {
        isTopEmb = true;
    }

    private void onNotTopSelected(View view) {
        isTopEmb = false;
    }

    private void setUpEmb(boolean isChecked) {
        upEmb = isChecked;
    }

    /**
     * Each type-label helper falls back to the full name when there is no short name; the position
     * helpers supply the primary sort key.
     */
    private static String typeShortLabel(TFlowerType flowerTypeShort) {
        return flowerTypeShort.shortName == null ? flowerTypeShort.name : flowerTypeShort.shortName;
    }

    private static Integer typePositionKey(TFlowerType flowerTypeShort) {
        return flowerTypeShort.position;
    }

    private static String typeOrderLabel(TFlowerType flowerTypeShort) {
        return flowerTypeShort.shortName == null ? flowerTypeShort.name : flowerTypeShort.shortName;
    }

    private static Integer typeOrderKey(TFlowerType flowerTypeShort) {
        return flowerTypeShort.position;
    }

    private static String typeDisplayLabel(TFlowerType flowerTypeShort) {
        return flowerTypeShort.shortName == null ? flowerTypeShort.name : flowerTypeShort.shortName;
    }

    /**
     * Sorts a copy for the spinner labels and also sorts the caller's list in place with the same
     * keys. As a result, spinner positions line up with typeList indexes, which selectTypeAt
     * relies on.
     */
    private void populateTypes(List<TFlowerType> list) {
        List<TFlowerType> catalogSorted = new ArrayList<>(list);
        Collections.sort(catalogSorted,
                thenComparing(
                        comparing(EmbargoFilterDialog::typePositionKey),
                        comparing(EmbargoFilterDialog::typeShortLabel)));
        Collections.sort(list,
                thenComparing(
                        comparing(EmbargoFilterDialog::typeOrderKey),
                        comparing(EmbargoFilterDialog::typeOrderLabel)));

        List<String> typeLabels = stream(catalogSorted)
                .map(EmbargoFilterDialog::typeDisplayLabel)
                .collect(Collectors.toList());

        // Selects the previously chosen type, or position 0 when none matches.
        typeSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.f0, typeLabels));

        typeSpinner.setSelection(findSelectedTypeIndex());
    }

    /**
     * Finds the first type with the same id as slcType and returns its index. When nothing is
     * selected, or the id is absent and indexOf(null) gives -1, the result is 0.
     */
    private int findSelectedTypeIndex() {
        int index = 0;
        if (slcType != null) {
            index = typeList.indexOf(stream(typeList)
                    .filter(this::typeMatches)
                    .findFirst()
                    .orElse(null));
        }

        return index == -1 ? 0 : index;
    }

    private boolean typeMatches(TFlowerType type) {
        return type.id == slcType.id;
    }

    /**
     * Builds the adapter over a copy of the list, so that later calls to setSourceItems do not
     * touch catalog.sorts. If a sort is preselected, its id-matched label is shown, or an empty
     * string when the id is absent.
     */
    private void populateSorts(List<TFlowerSort> catalogSorts) {
        sortAdapter = createSortAdapter(new ArrayList<>(catalogSorts));
        sortInput.setAdapter(sortAdapter);
        if (slcSort != null) {
            String sortName = stream(catalogSorts)
                    .filter(this::sortIdMatches)
                    .map(EmbargoFilterDialog::sortFullLabel)
                    .findFirst()
                    .orElse("");

            sortInput.setText(sortName);
        }
    }

    /**
     * In onlyCountries mode, no farm adapter is built at all, so farmAdapter stays null and
     * refreshFarms skips it.
     */
    private void populateFarms(List<TPlantation> catalogPlantations) {
        if (!onlyCountries) {
            farmAdapter = createFarmAdapter(new ArrayList<>(catalogPlantations));
            farmInput.setAdapter(farmAdapter);
            if (slcFarm != null) {
                String farmName = stream(catalogPlantations)
                        .filter(this::farmMatchesSelected)
                        .map(EmbargoFilterDialog::plantationName)
                        .findFirst()
                        .orElse("");

                farmInput.setText(farmName);
            }
        }
    }

    private static String plantationName(TPlantation item) {
        return item.name;
    }

    private boolean farmMatchesSelected(TPlantation item) {
        return item.id == slcFarm.id;
    }

    private boolean sortIdMatches(TFlowerSort item) {
        return item.id == slcSort.id;
    }

    private void onSortFocusChanged(View v, boolean hasFocus) {
        updateSortField(hasFocus);
    }

    private void onFarmFocusChanged(View v, boolean hasFocus) {
        updateFarmField(hasFocus);
    }

    private static String sortFullLabel(TFlowerSort item) {
        return TextUtils.isEmpty(item.abr) ? item.name : item.name + " (" + item.abr + ")";
    }

    /**
     * Sorts the given list in place by name, with id as the tiebreaker, and keeps it as
     * countryList so onCountrySelected can map the spinner position back to an item.
     */
    private void populateCountries(List<TCountry> list) {
        Collections.sort(list, thenComparing(
                comparing(EmbargoFilterDialog::countryName),
                comparing(EmbargoFilterDialog::countryId)));
        countryList = list;

        // Utils.bindSpinner receives slcCountry as the item to preselect and onCountrySelected as
        // the selection callback.
        Utils.bindSpinner(
                getContext(),
                countrySpinner,
                this::onCountrySelected,
                R.layout.f0,
                R.layout.f0,
                countryList,
                EmbargoFilterDialog::countryLabel,
                slcCountry,
                null);
    }

    private static String countryName(TCountry item) {
        return item.name;
    }

    private static Integer countryId(TCountry item) {
        return item.id;
    }

    /**
     * The spinner shows the abbreviation and falls back to the name only when the abbreviation is
     * null.
     */
    private static String countryLabel(TCountry item) {
        return item.abr == null ? item.name : item.abr;
    }

    /**
     * Reads the spinner's current position against the countryList bound by populateCountries.
     */
    private void onCountrySelected() {
        slcCountry = Utils.getSelectedItem(countrySpinner, countryList);
    }

    /**
     * Applies a type change in a fixed order. The current color is reapplied so the sort list
     * follows the new type, then the colors, countries and farms are refiltered for that type. The
     * position must be valid for typeList.
     */
    void selectTypeAt(int position) {
        slcType = typeList.get(position);

        selectColor(slcColor);

        List<TFlowerColor> colors = filterColors(catalog);
        populateColors(colors);

        List<TCountry> countries = filterCountries(catalog);
        updateCountries(countries);

        refreshFarms();
    }

    /**
     * Copies and sorts the colors by name, ignoring case. The previous color is reselected only if
     * an item with the same id is still present; otherwise no item is passed as the selection.
     */
    private void populateColors(List<TFlowerColor> list) {
        colorList = new ArrayList<>(list);
        Collections.sort(colorList, EmbargoFilterDialog::compareColorNames);
        TFlowerColor selected = null;
        if (slcColor != null) {
            selected = stream(colorList)
                    .filter(this::colorMatchesSelected)
                    .findFirst()
                    .orElse(null);
        }

        Utils.bindSpinner(
                getContext(),
                colorSpinner,
                this::onColorSelected,
                R.layout.f0,
                R.layout.f0,
                colorList,
                EmbargoFilterDialog::colorLabel,
                selected,
                null);
    }

    /**
     * Case-insensitive comparison, so "red" and "Red" sort together.
     */
    private static int compareColorNames(TFlowerColor o1, TFlowerColor o2) {
        return o1.name.compareToIgnoreCase(o2.name);
    }

    private boolean colorMatchesSelected(TFlowerColor item) {
        return item.id == slcColor.id;
    }

    /**
     * The local variable shadows the field; selectColor is what assigns slcColor and narrows the
     * sorts.
     */
    private void onColorSelected() {
        TFlowerColor slcColor = Utils.getSelectedItem(colorSpinner, colorList);
        selectColor(slcColor);
    }

    private static String colorLabel(TFlowerColor item) {
        return item.name;
    }

    /**
     * Sends every current selection to the parent fragment, which must implement Callback.
     */
    private void onConfirmClick(DialogInterface dialog, int which) {
        SelectedValues result = new SelectedValues(slcType, slcSort, slcColor, slcCountry, slcFarm, upEmb, isTopEmb);

        ((Callback) getParentFragment()).onValuesSelected(result);
    }

    /**
     * In onlyCountries mode, reset clears only the country and keeps the other fields. Otherwise
     * it returns EMPTY, which clears every filter and sets both flags to true.
     */
    private void onResetClick(DialogInterface dialog, int which) {
        SelectedValues result = onlyCountries
                ? new SelectedValues(slcType, slcSort, slcColor, null, slcFarm, upEmb, isTopEmb)
                : SelectedValues.EMPTY;

        ((Callback) getParentFragment()).onValuesSelected(result);
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Requires arguments and a catalog, and throws if either is missing.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() == null) {
            throw new NullPointerException("Arguments can not be null!");
        }

        // Restoring first means that saved fields are non-null, so the argument fallbacks below
        // only fill fields that were never saved.
        Icepick.restoreInstanceState(this, savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.o, null);

        bindViews(dialogView);

        if (slcType == null) {
            slcType = getArguments().getParcelable("selected_type");
        }

        if (slcSort == null) {
            slcSort = getArguments().getParcelable("selected_sort");
        }

        if (slcColor == null) {
            slcColor = getArguments().getParcelable("selected_color");
        }

        if (slcCountry == null) {
            slcCountry = getArguments().getParcelable("selected_country");
        }

        if (slcFarm == null) {
            slcFarm = getArguments().getParcelable("selected_farm");
        }

        // types_emb must be present, because equals is called on embargoType further down. A
        // missing boolean key reads as false.
        embargoType = getArguments().getString("types_emb");
        onlyCountries = getArguments().getBoolean("only_countries");
        if (upEmb == null) {
            upEmb = getArguments().getBoolean("up_embargo");
        }
        if (isTopEmb == null) {
            isTopEmb = getArguments().getBoolean("is_top_embargo");
        }

        catalog = (DSortsCatalog) getArguments().getSerializable("catalog");

        if (catalog == null) {
            throw new IllegalArgumentException("Catalog can not be null!");
        }

        // All listeners are attached before the populate calls below, so spinner binding may
        // already report selections into the slc* fields.
        farmInput.setCallback(this::clearFarmFocus);
        sortInput.setCallback(this::clearSortFocus);

        sortIcon.setOnClickListener(this::onSortClearClick);
        farmIcon.setOnClickListener(this::onFarmClearClick);

        sortInput.setOnItemClickListener(this::onSortItemSelected);
        farmInput.setOnItemClickListener(this::onFarmItemSelected);

        // isTopEmb was restored or set from a primitive boolean, so unboxing here cannot meet null.
        notTopRadio.setChecked(!isTopEmb);
        topRadio.setChecked(isTopEmb);
        notTopRadio.setOnClickListener(this::onNotTopSelected);
        topRadio.setOnClickListener(this::onTopSelected);

        // The populate calls fill every control from the full catalog. Only onlyCountries mode
        // then narrows them for the selected type through selectTypeAt.
        typeList = catalog.flowerTypes;

        populateTypes(typeList);
        populateColors(catalog.colors);
        populateSorts(catalog.sorts);
        populateFarms(catalog.plantations);
        populateCountries(catalog.countries);

        // The sort controls appear only for the sort embargo type and the plantation row only for
        // the plantation type. Both are hidden in onlyCountries mode, as are focusHolder and the
        // up-embargo checkbox.
        focusHolder.setVisibility(onlyCountries ? View.GONE : View.VISIBLE);
        upEmbargoCheck.setVisibility(onlyCountries ? View.GONE : View.VISIBLE);
        sortRow.setVisibility(!onlyCountries && embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT) ? View.VISIBLE : View.GONE);
        sortContainer.setVisibility(!onlyCountries && embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT) ? View.VISIBLE : View.GONE);
        // Unlike the plantation row, this container depends only on the embargo type, not on
        // onlyCountries.
        plantationContainer.setVisibility(embargoType.equals(TEmbargo.EMBARGO_TYPE_PLANTATION) ? View.VISIBLE : View.GONE);
        plantationRow.setVisibility(onlyCountries ? View.GONE : embargoType.equals(TEmbargo.EMBARGO_TYPE_PLANTATION) ? View.VISIBLE : View.GONE);
        upEmbargoCheck.setChecked(upEmb);

        // findSelectedTypeIndex returns 0 when no type matches, so selectTypeAt always gets a
        // valid position as long as the catalog has at least one type.
        if (onlyCountries) {
            int typeIndex = findSelectedTypeIndex();

            selectTypeAt(typeIndex);
        }

        // Negative dismisses; neutral resets and positive confirms, and both report through
        // Callback.
        return new AlertDialog.Builder(getActivity(), R.style.a)
                .setView(dialogView)
                .setNegativeButton(R.string.B, this::onCancelClick)
                .setNeutralButton(R.string.C, this::onResetClick)
                .setPositiveButton(R.string.R4, this::onConfirmClick)
                .create();
    }

    /**
     * Drops the view references after the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    /**
     * Takes focus away from both autocomplete inputs so that no drop-down or editing icon is
     * active when the dialog is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        sortInput.clearFocus();
        farmInput.clearFocus();
        sortContainer.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Each selection is stored only when it is non-null. With a null selectedValues, both flags
     * are left out and later read as false, whereas EMPTY carries true for both.
     */
    public static EmbargoFilterDialog newInstance(DSortsCatalog catalog, SelectedValues selectedValues, boolean onlyCountries, String typeEmb) {
        Bundle args = new Bundle();
        args.putBoolean("only_countries", onlyCountries);
        args.putString("types_emb", typeEmb);
        args.putSerializable("catalog", catalog);
        if (selectedValues != null && selectedValues.type != null) {
            args.putParcelable("selected_type", selectedValues.type);
        }
        if (selectedValues != null && selectedValues.sort != null) {
            args.putParcelable("selected_sort", selectedValues.sort);
        }
        if (selectedValues != null && selectedValues.color != null) {
            args.putParcelable("selected_color", selectedValues.color);
        }
        if (selectedValues != null && selectedValues.country != null) {
            args.putParcelable("selected_country", selectedValues.country);
        }
        if (selectedValues != null && selectedValues.plantation != null) {
            args.putParcelable("selected_farm", selectedValues.plantation);
        }
        if (selectedValues != null) {
            args.putBoolean("up_embargo", selectedValues.up);
        }
        if (selectedValues != null) {
            args.putBoolean("is_top_embargo", selectedValues.top);
        }
        EmbargoFilterDialog fragment = new EmbargoFilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The parent fragment must implement this, because onConfirmClick and onResetClick cast
     * getParentFragment() to it.
     */
    public interface Callback {
        void onValuesSelected(SelectedValues selectedValues);

        DialogFragment getHostFragment();
    }

    /**
     * Immutable snapshot of one filter choice, passed to and from the dialog; it is Parcelable so
     * it can travel in a Bundle.
     */
    public static class SelectedValues implements Parcelable {
        public final TFlowerType type;
        public final TFlowerSort sort;
        public final TFlowerColor color;
        public final TCountry country;
        public final TPlantation plantation;
        public final boolean up;
        public final boolean top;

        /**
         * For the sort and plantation embargo types, returns true only when nothing is narrowed:
         * no type or type id 1, no sort and color (or no plantation and country), and both flags
         * true. Any other embargo type always yields true.
         */
        public boolean matchesEmbargoType(String embargoType) {
            if (embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT)) {
                return (this.type == null || 1 == this.type.id) &&
                        this.sort == null && this.color == null && this.up && this.top;
            } else if (embargoType.equals(TEmbargo.EMBARGO_TYPE_PLANTATION)) {
                return (this.type == null || 1 == this.type.id) &&
                        this.plantation == null && this.country == null && this.up && this.top;
            } else
                return true;
        }

        /**
         * Selection with no filters and both flags set, returned by a reset outside onlyCountries
         * mode.
         */
        public static final SelectedValues EMPTY = new SelectedValues(null, null, null, null, null, true, true);

        public SelectedValues(TFlowerType type, TFlowerSort sort, TFlowerColor color, TCountry country, TPlantation plantation, boolean up, boolean top) {
            this.type = type;
            this.sort = sort;
            this.color = color;
            this.country = country;
            this.plantation = plantation;
            this.up = up;
            this.top = top;
        }

        /**
         * The fields are read back in exactly the order writeToParcel writes them, with each flag
         * stored as a single byte (0 or 1).
         */
        protected SelectedValues(Parcel in) {
            type = in.readParcelable(TFlowerType.class.getClassLoader());
            sort = in.readParcelable(TFlowerSort.class.getClassLoader());
            color = in.readParcelable(TFlowerColor.class.getClassLoader());
            country = in.readParcelable(TCountry.class.getClassLoader());
            plantation = in.readParcelable(TPlantation.class.getClassLoader());
            up = in.readByte() != 0;
            top = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here must stay identical to the Parcel constructor, or the values would
         * be read into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(type, flags);
            dest.writeParcelable(sort, flags);
            dest.writeParcelable(color, flags);
            dest.writeParcelable(country, flags);
            dest.writeParcelable(plantation, flags);
            dest.writeByte((byte) (up ? 1 : 0));
            dest.writeByte((byte) (top ? 1 : 0));
        }

        /**
         * Standard Parcelable factory, used when a SelectedValues is restored from a Parcel or a
         * Bundle.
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
