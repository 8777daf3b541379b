/*
 * Offers three plantation sort options and marks the active one with an icon. newInstance stores
 * the current mode's int code in the arguments, and onCreateView compares it with the code of each
 * PlantationsAdapter.SortMode. Tapping an option passes that mode to the parent fragment, cast to
 * Listener, and then dismisses. View references exist only between onCreateView and onDestroyView.
 */
package com.talnetro.android_app.presentation.view.plantations;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

public class PlantationSortDialog extends DialogFragment {

    /**
     * These icons are null before binding and after clearViews, so touch them only while the view
     * exists.
     */
    ImageView activeAndPurchasesIcon;
    ImageView nameIcon;
    ImageView activePlantIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.V, container, false);
        bindViews(view);

        // getDialog() returns null when the fragment is not shown as a dialog, and requestFeature
        // has to run before the window gets its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // This needs the arguments Bundle set by newInstance. For example, if the code equals
        // ASSORTMENT_BY_NAME's code, only nameIcon is shown, and a code that matches no mode hides
        // all three icons.
        int sortMode = getArguments().getInt("arg_sort_mode_key");
        nameIcon.setVisibility(sortMode == PlantationsAdapter.SortMode.ASSORTMENT_BY_NAME.getCode() ? View.VISIBLE
                : View.GONE);
        activePlantIcon
                .setVisibility(sortMode == PlantationsAdapter.SortMode.ASSORTMENT_ACTIVE_PLANT.getCode() ? View.VISIBLE
                        : View.GONE);
        activeAndPurchasesIcon.setVisibility(sortMode ==
                PlantationsAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME.getCode() ? View.VISIBLE
                        : View.GONE);

        return view;
    }

    private void bindViews(View view) {
        activeAndPurchasesIcon = view.findViewById(R.id.R2);
        nameIcon = view.findViewById(R.id.Q2);
        activePlantIcon = view.findViewById(R.id.P2);
        // The first listener closes the dialog without a choice, and the other three each report
        // one sort mode.
        view.findViewById(R.id.bc).setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.p7).setOnClickListener(this::onSortByActivePurchasesClicked);
        view.findViewById(R.id.n7).setOnClickListener(this::onSortByActivePlantClicked);
        view.findViewById(R.id.o7).setOnClickListener(this::onSortByNameClicked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the icon references lets the destroyed view hierarchy be collected while the
        // fragment itself lives on.
        clearViews();
    }

    private void clearViews() {
        activeAndPurchasesIcon = null;
        nameIcon = null;
        activePlantIcon = null;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The cast throws ClassCastException unless the object from getParentFragment() implements Listener.
     */
    private void onSortByActivePurchasesClicked(View v) {
        ((PlantationSortDialog.Listener) getParentFragment()).onSortModeSelected(PlantationsAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME);
        // The listener is called first, so the parent has the new mode before the dialog goes
        // away.
        dismiss();
    }

    private void onSortByActivePlantClicked(View v) {
        ((PlantationSortDialog.Listener) getParentFragment()).onSortModeSelected(PlantationsAdapter.SortMode.ASSORTMENT_ACTIVE_PLANT);
        dismiss();
    }

    private void onSortByNameClicked(View v) {
        ((PlantationSortDialog.Listener) getParentFragment()).onSortModeSelected(PlantationsAdapter.SortMode.ASSORTMENT_BY_NAME);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, once the dialog window exists, so the dialog wraps its
        // content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static PlantationSortDialog newInstance(int sortModeCode){
        Bundle args = new Bundle();
        // This key must match the one onCreateView reads, or the mode code comes back as 0.
        args.putInt("arg_sort_mode_key",sortModeCode);
        PlantationSortDialog fragment = new PlantationSortDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The parent fragment must implement this, because every option handler casts
     * getParentFragment() to it.
     */
    public interface Listener {
        void onSortModeSelected(PlantationsAdapter.SortMode sortMode);
    }

}
