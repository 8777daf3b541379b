/*
 * Lists, in a grid, the plantations offering one flower, with a status area for loading, error,
 * empty and not-authorized messages. The flower id travels in the arguments into the injection
 * module, and the presenter then calls showLoading, showError and showContent. Depending on the
 * state, one action button acts as retry or as login. Picking a plantation pushes its details
 * screen onto the bottom tab navigation.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.di.components.FlowerDetailsPlantationsComponent;
import com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.flowers.FlowerDetailsPlantations;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationsPresenter;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsAdapter;

public class FlowerDetailsPlantationsFragment extends MvpBaseFragment<FlowerDetailsPlantationsComponent,FlowerDetailsPlantationsPresenter> implements MvpViewLUE<FlowerDetailsPlantations, Boolean>, PlantationsAdapter.Listener {
    LinearLayout listLayout;
    TextView messageView;
    TextView actionButton;
    RecyclerView plantationsList;
    /**
     * currentUser and plantationsPresenter are set by
     * FlowerDetailsPlantationsFragment_MembersInjector, not in this class; retries go through
     * plantationsPresenter.
     */
    CurrentUser currentUser;
    int columnCount;
    FlowerDetailsPlantationsPresenter plantationsPresenter;
    private PlantationsAdapter plantationsAdapter;

    @Override
    public FlowerDetailsPlantationsComponent createComponent() {
        // The key excid matches newInstance; without those arguments getArguments() returns null
        // and this throws.
        final int flowerId = getArguments().getInt("excid");

        return TalneTroApplication.getAppComponent().createFlowerDetailsPlantationsComponent(new FlowerDetailsPlantationsModule(flowerId));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().injectFlowerDetailsPlantationsFragment(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_plantations_list, null);
        bindViews(view);

        plantationsAdapter = new PlantationsAdapter(this, false,PlantationsAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME.getCode());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),columnCount);
        plantationsList.setLayoutManager(gridLayoutManager);
        plantationsList.setAdapter(plantationsAdapter);

        return view;
    }

    private void bindViews(View view) {
        // listLayout is bound to the shared status area, not the list; it and the two views below
        // form the loading/error block.
        listLayout = view.findViewById(R.id.ig_loading);
        messageView = view.findViewById(R.id.il_text);
        actionButton = view.findViewById(R.id.il_retry);
        plantationsList = view.findViewById(R.id.fpp_list);
        // Read here so the grid built in onCreateView gets its span count.
        columnCount = getResources().getInteger(R.integer.flower_det_plantations);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbindViews();
    }

    /**
     * Only view references are cleared; currentUser, the presenter and the adapter stay with the
     * fragment.
     */
    private void unbindViews() {
        this.listLayout = null;
        this.messageView = null;
        this.actionButton = null;
        this.plantationsList = null;
    }

    @Override
    public void showLoading() {
        // Shows the status area with the loading text and hides the action button; the list's own
        // visibility is left unchanged.
        listLayout.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        messageView.setText(R.string.lue_loading);
    }

    @Override
    public void showError(final Boolean demo) {
        listLayout.setVisibility(View.VISIBLE);

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.lue_retry_btn);
        messageView.setText(getResources().getText(R.string.lue_error));
        // The same button doubles as the login button in showContent, so its click handler is
        // reset whenever its role changes.
        actionButton.setOnClickListener(v -> onRetryClick(v));
    }

    @Override
    public void showContent(final FlowerDetailsPlantations plantations) {
        if (plantations.visible) {
            // Visible and non-empty: the status area is hidden, the adapter gets the list, and the
            // method returns before the button line, leaving the button as it was.
            if (!plantations.plantations.isEmpty()) {
                listLayout.setVisibility(View.GONE);
                plantationsAdapter.setPlantations(plantations.plantations);
                return;
            }
            // Visible but empty: the empty-list message is set, and the action button is hidden
            // below.
            messageView.setText(R.string.fpp_empty_list);
        } else {
            // Not visible: the list is hidden and the not-authorized message is shown.
            listLayout.setVisibility(View.VISIBLE);
            plantationsList.setVisibility(View.GONE);

            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.fpp_unauthorized);

            // Without a token the button becomes a login button and the method returns; with a
            // token it falls through and the button is hidden.
            if (!currentUser.hasToken()) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.lue_log_in);
                actionButton.setOnClickListener(v -> onLoginClick(v));
                return;
            }
        }
        actionButton.setVisibility(View.GONE);

    }

    @Override
    public void onPlantationSelected(final TPlantation plantation) {
        // Pushes the plantation details screen for the chosen id onto the bottom tab navigation.
        getBottomTabsNavigation().pushFragment(PlantationDetailsFragment.Companion.newInstance(plantation.id));
    }

    void onLoginClick(View view) {
        openLogin();
    }

    void onRetryClick(View view) {
        plantationsPresenter.showLoading();
    }

    /**
     * excId is stored under excid, the key createComponent reads.
     */
    public static FlowerDetailsPlantationsFragment newInstance(int excId) {
        final Bundle bundle = new Bundle();

        bundle.putInt("excid", excId);

        final FlowerDetailsPlantationsFragment fragment = new FlowerDetailsPlantationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts login and finishes the current activity; when the fragment is detached, getActivity()
     * is null and nothing happens.
     */
    private void openLogin() {
        final Activity activity = getActivity();

        if (activity != null) {
            startActivity(new Intent(activity, LogInActivity.class));
            activity.finish();
        }
    }
}
