/*
 * Shows six filter spinners for an invoice's details: flower size, type, sort, country, plantation
 * and AWB. newInstance sorts the option lists, stores them with the preselected values in the
 * @State fields and uses Icepick to save those fields into the arguments bundle. onCreateDialog
 * reads them back from the arguments, fills each spinner and hides the section of any filter with
 * no options. Apply reads each spinner's selection against its list and passes the results to the
 * parent fragment's Callback. Reset calls the Callback's onReset. Both then dismiss, and onStart
 * widens the window on narrow screens.
 */
package com.talnetro.android_app.presentation.view.documents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.presentation.view.utils.Utils;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.Comparators;
import java8.util.function.Function;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class InvoiceDetailsFiltersDialog extends DialogFragment {

    /**
     * Found by casting getParentFragment(), so the dialog must be shown as a child of a fragment
     * that implements this interface; otherwise the cast throws ClassCastException.
     */
    public interface Callback {
        DialogFragment getFragment();
        /**
         * Receives the item picked in each spinner, resolved against the same sorted list the
         * spinner was filled from.
         */
        void applyFilters(TFlowerSize flowerSize, TFlowerType flowerType,
                          TFlowerSort flowerSort, TCountry country, TPlantation plantation,
                          String awb);

        /**
         * The dialog clears none of its own state before calling this; restoring default filters
         * is left to the implementer.
         */
        void onReset();
    }

    @State
    ArrayList<TFlowerSort> flowerSorts;

	@State
	ArrayList<TFlowerSize> flowerSizes;

	@State
    ArrayList<TFlowerType> flowerTypes;

	@State
    ArrayList<TCountry> countries;

	@State
    ArrayList<TPlantation> plantations;

	@State
    ArrayList<String> awbs;

	/**
	 * These selections only set the spinners' starting positions; user changes are read from the
	 * spinners in onApplyClick and never written back here.
	 */
	@State
    TFlowerSort selectedFlowerSort;

	@State
    TFlowerSize selectedFlowerSize;

	@State
    TFlowerType selectedFlowerType;

	@State
    TCountry selectedCountry;

	@State
    TPlantation selectedPlantation;

	@State
    String selectedAwb;

	/**
	 * Every list must be non-null and each element must have a non-null name, since the lists are
	 * streamed and their names are lowercased for sorting. Sorted copies are stored, so the
	 * caller's lists keep their order.
	 */
	public static InvoiceDetailsFiltersDialog newInstance(List<TFlowerSize> flowerSizes,
														  List<TFlowerType> flowerTypes,
														  List<TFlowerSort> flowerSorts,
														  List<TCountry> countries,
														  List<TPlantation> plantations,
														  List<String> awbs,
														  TFlowerSize flowerSizeSelected,
														  TFlowerType flowerTypeSelected,
														  TFlowerSort flowerSortSelected,
														  TCountry countrySelected,
														  TPlantation plantationSelected,
														  String awbSelected
	) {
		InvoiceDetailsFiltersDialog fragment = new InvoiceDetailsFiltersDialog();

		Bundle args = new Bundle();
		fragment.flowerSorts = sortedByKey(flowerSorts, InvoiceDetailsFiltersDialog::flowerSortKey);
		fragment.flowerSizes = sortedByKey(flowerSizes, InvoiceDetailsFiltersDialog::flowerSizeKey);
		fragment.flowerTypes = sortedByKey(flowerTypes, InvoiceDetailsFiltersDialog::flowerTypeKey);
        fragment.countries = sortedByKey(countries, InvoiceDetailsFiltersDialog::countryKey);
        fragment.plantations = sortedByKey(plantations, InvoiceDetailsFiltersDialog::plantationKey);
        // AWBs sort by their exact text, so the order is case-sensitive, unlike the other lists:
        // "Rose" comes before "apple" because 'R' (82) sorts below 'a' (97), while the lowercased
        // name keys put apple first.
        fragment.awbs = sortedByKey(awbs, Functions.identity());

        fragment.selectedFlowerSize = flowerSizeSelected;
        fragment.selectedFlowerType = flowerTypeSelected;
        fragment.selectedFlowerSort = flowerSortSelected;
        fragment.selectedCountry = countrySelected;
        fragment.selectedPlantation = plantationSelected;
        fragment.selectedAwb = awbSelected;

        // Fields set on this instance are lost if the system recreates the fragment, but the
        // arguments bundle is kept, so everything onCreateDialog needs is copied into it here.
        Icepick.saveInstanceState(fragment, args);
		fragment.setArguments(args);

		return fragment;
	}

	private static <T> ArrayList<T> sortedByKey(Collection<T> col, Function<T, String> keyGetter) {
        return StreamSupport.stream(col)
				.sorted(Comparators.comparing(keyGetter))
                .collect(Collectors.toCollection(ArrayList::new));
    }

	/**
	 * The sort keys lowercase with the device's default locale, which makes the order
	 * case-insensitive: "rose" and "Carnation" sort as Carnation, rose.
	 */
	private static String flowerSortKey(TFlowerSort fs) {
		return fs.name.toLowerCase();
	}

	private static String flowerSizeKey(TFlowerSize fs) {
		return fs.name.toLowerCase();
	}

	private static String flowerTypeKey(TFlowerType fs) {
		return fs.name.toLowerCase();
	}

	private static String countryKey(TCountry c) {
		return c.name.toLowerCase();
	}

	private static String plantationKey(TPlantation p) {
		return p.name.toLowerCase();
	}

	/**
	 * The labels keep their original case; only the sort keys are lowercased.
	 */
	private static String flowerSizeName(TFlowerSize flowerSizeSource) {
		return flowerSizeSource.name;
	}

	private static String flowerSortName(TFlowerSort flowerSortSource) {
		return flowerSortSource.name;
	}

	private static String flowerTypeName(TFlowerType flowerTypeSource) {
		return flowerTypeSource.name;
	}

    private static String countryName(TCountry cs) {
        return cs.name;
    }

    private static String plantationName(TPlantation ps) {
        return ps.name;
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// All of the dialog's data comes from the arguments, so an instance created without
		// newInstance fails here.
		if (getArguments() == null) {
			throw new NullPointerException("Arguments can not be null!");
		}
		// The @State fields are restored from the arguments rather than from savedInstanceState,
		// so each spinner starts at the value given to newInstance.
		Icepick.restoreInstanceState(this, getArguments());

		// A null root is passed because the AlertDialog supplies the parent when setView attaches
		// this view.
		View contentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_invoice_details_filters, null);

		Spinner flowerTypeSpinner = contentView.findViewById(R.id.spinner_flower_type);
		Spinner flowerSizeSpinner = contentView.findViewById(R.id.spinner_flower_size);
		Spinner flowerSortSpinner = contentView.findViewById(R.id.spinner_flower_sort);
		Spinner countrySpinner = contentView.findViewById(R.id.spinner_country);
		Spinner plantationSpinner = contentView.findViewById(R.id.spinner_plantation);
		Spinner awbSpinner = contentView.findViewById(R.id.spinner_awb);

		View countryFilter = contentView.findViewById(R.id.container_country);
		View plantationFilter = contentView.findViewById(R.id.container_plantation);
		View flowerTypeFilter = contentView.findViewById(R.id.container_flower_type);
		View flowerSortFilter = contentView.findViewById(R.id.container_flower_sort);
		View flowerSizeFilter = contentView.findViewById(R.id.container_flower_size);
		View awbFilter = contentView.findViewById(R.id.container_awb);

        // onApplyClick resolves each spinner against the same field used here, so a spinner and
        // its list must be changed together in both places.
        Utils.setupSpinner(requireContext(), flowerTypeSpinner, R.layout.spinner_item, R.layout.spinner_item, flowerTypes,
                InvoiceDetailsFiltersDialog::flowerTypeName,
                selectedFlowerType);

		Utils.setupSpinner(requireContext(), flowerSizeSpinner, R.layout.spinner_item, R.layout.spinner_item, flowerSizes,
				InvoiceDetailsFiltersDialog::flowerSizeName,
                selectedFlowerSize);

		Utils.setupSpinner(requireContext(), flowerSortSpinner, R.layout.spinner_item, R.layout.spinner_item, flowerSorts,
				InvoiceDetailsFiltersDialog::flowerSortName,
                selectedFlowerSort);

		Utils.setupSpinner(requireContext(), countrySpinner, R.layout.spinner_item, R.layout.spinner_item, countries,
				InvoiceDetailsFiltersDialog::countryName,
                selectedCountry);

		Utils.setupSpinner(requireContext(), plantationSpinner, R.layout.spinner_item, R.layout.spinner_item, plantations,
				InvoiceDetailsFiltersDialog::plantationName,
                selectedPlantation);

		// AWBs are plain strings, so they serve as their own labels.
		Utils.setupSpinner(requireContext(), awbSpinner, R.layout.spinner_item, R.layout.spinner_item, awbs,
				Functions.identity(),
                selectedAwb);

		// Only the container is hidden; its spinner is still read in onApplyClick, so applyFilters
		// gets a value for every filter, even one with no options.
		countryFilter.setVisibility(countries.isEmpty() ?  View.GONE : View.VISIBLE);
		plantationFilter.setVisibility(plantations.isEmpty() ?  View.GONE : View.VISIBLE);
		flowerTypeFilter.setVisibility(flowerTypes.isEmpty() ? View.GONE : View.VISIBLE);
		flowerSortFilter.setVisibility(flowerSorts.isEmpty() ? View.GONE : View.VISIBLE);
		flowerSizeFilter.setVisibility(flowerSizes.isEmpty() ? View.GONE : View.VISIBLE);
		awbFilter.setVisibility(awbs.isEmpty() ? View.GONE : View.VISIBLE);

		// The spinners are locals, so the Apply lambda captures them and passes them on for
		// reading at click time.
		return new AlertDialog.Builder(requireContext(), R.style.themeDefault)
				.setTitle(R.string.filters)
				.setView(contentView)
				.setNegativeButton(R.string.cancel, this::onCancelClick)
				.setNeutralButton(R.string.reset, this::onResetClick)
				.setPositiveButton(R.string.apply, (dialog, which) ->
						this.onApplyClick(flowerSizeSpinner, flowerTypeSpinner, flowerSortSpinner,
                                countrySpinner, plantationSpinner, awbSpinner, dialog, which)
                ).create();
	}

	/**
	 * Only dismisses; the Callback is not called, so the parent keeps its current filters.
	 */
	private void onCancelClick(DialogInterface dialog, int which) {
		dismiss();
	}

	/**
	 * The parent is notified before dismiss, while this fragment is still attached and
	 * getParentFragment() still returns the parent.
	 */
	private void onResetClick(DialogInterface dialog, int which) {
		((Callback)getParentFragment()).onReset();
		dismiss();
	}

	/**
	 * Parameter order differs from the spinner order in onCreateDialog. Each spinner must pair with the list
	 * it was filled from, and the results must follow applyFilters' order: size, type, sort,
	 * country, plantation, awb.
	 */
	private void onApplyClick(Spinner flowerSizeSpinner, Spinner flowerTypeSpinner,
							  Spinner flowerSortSpinner, Spinner countrySpinner,
                              Spinner plantationSpinner, Spinner awbsSpinner,
							  DialogInterface dialog, int which) {
		((Callback)getParentFragment()).applyFilters(
				Utils.getSelectedItem(flowerSizeSpinner, flowerSizes),
				Utils.getSelectedItem(flowerTypeSpinner, flowerTypes),
				Utils.getSelectedItem(flowerSortSpinner, flowerSorts),
                Utils.getSelectedItem(countrySpinner, countries),
                Utils.getSelectedItem(plantationSpinner, plantations),
                Utils.getSelectedItem(awbsSpinner, awbs)
		);
		// Dismisses only after applyFilters returns, so an exception in the callback leaves the
		// dialog open.
		dismiss();
	}

	/**
	 * The size is set here because the window's layout is applied once the dialog is shown. A
	 * screen with a smallest width of 360dp gets a full-width dialog, while one of 600dp or more
	 * keeps the theme's default width.
	 */
	@Override
	public void onStart() {
		super.onStart();
		final int SMALLEST_WIDTH_TABLET = 600;

		int smallestWidthDp = getResources().getConfiguration().smallestScreenWidthDp;

		if (smallestWidthDp < SMALLEST_WIDTH_TABLET) {
			Dialog d = getDialog();
			Window window = d.getWindow();
			window.setLayout(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			);
		}
	}
}
