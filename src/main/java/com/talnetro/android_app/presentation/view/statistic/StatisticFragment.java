/*
 * Shows a list of statistics inside a bottom-tab stack, with loading, error and content states
 * driven by the injected presenter through the MvpViewLUE callbacks. onCreate restores the saved
 * filter selection and adapter mode and injects dependencies, and onCreateView binds the views.
 * showContent then builds the adapter and reapplies the saved filter through onValuesSelected. The
 * filter dialog reports back through onValuesSelected, and the adapter reports page mode changes
 * and item clicks. View references are nulled in onDestroy.
 */
package com.talnetro.android_app.presentation.view.statistic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.di.components.StatisticComponent;
import com.talnetro.android_app.di.modules.StatisticModule;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.statistic.Statistic;
import com.talnetro.android_app.presentation.model.statistic.StatisticBundle;
import com.talnetro.android_app.presentation.presenter.statistic.StatisticPresenter;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;

import icepick.Icepick;
import icepick.State;

public class StatisticFragment extends MvpBaseFragment<StatisticComponent, StatisticPresenter> implements MvpViewLUE<StatisticBundle, Void>, StatisticAdapter.Listener, StatisticFilterDialog.Callback {
    @Nullable
    View contentView;
    @Nullable
    TextView summaryView;
    @Nullable
    RecyclerView recyclerView;
    @Nullable
    TextView countView;
    @Nullable
    ImageView filterButton;
    @State
    StatisticFilterDialog.SelectedValues slcValues;
    /**
     * 0 means no mode has been chosen yet, and onValuesSelected then takes the adapter's computed
     * mode; onPageSelected overwrites it.
     */
    @State
    int adapterMode;
    private LoadingViewContainer loadingContainer;
    /**
     * Set from the loaded bundle; while it is null the filter button stays invisible and the
     * dialog cannot open.
     */
    @Nullable
    private DSortsCatalog sortsCatalog;
    @Nullable
    private StatisticAdapter adapter;

    private void bindViews(View v) {
        contentView = v.findViewById(R.id.ma);
        summaryView = v.findViewById(R.id.tk);
        recyclerView = v.findViewById(R.id.Z8);
        countView = v.findViewById(R.id.sj);
        filterButton = v.findViewById(R.id.B3);

        v.findViewById(R.id.L2).setOnClickListener(this::onBackClick);
        filterButton.setOnClickListener(this::onFilterClick);
    }

    /**
     * The dialog needs the catalog for its choices, so before content loads a tap only refreshes
     * the icon. The dialog is shown on the child fragment manager and answers through the Callback
     * interface.
     */
    private void openFilterDialog() {
        if (sortsCatalog != null) {
            StatisticFilterDialog.newInstance(sortsCatalog, slcValues).show(getChildFragmentManager(), null);
        }
        updateFilterIcon();
    }

    private void onBackClick(@NonNull View v) {
        navigateBack();
    }

    private void onFilterClick(@NonNull View v) {
        openFilterDialog();
    }

    private void navigateBack() {
        getBottomTabsNavigation().popFragment();
    }

    /**
     * Retry from the error container restarts loading through the presenter instead of switching
     * views directly.
     */
    private void onRetryClick(@NonNull View v) {
        presenter.showLoading();
    }

    private void updateFilterIcon() {
        // Before content arrives there is nothing to filter, so the button is hidden.
        if (sortsCatalog == null) {
            filterButton.setVisibility(View.INVISIBLE);
        } else {
            filterButton.setVisibility(View.VISIBLE);
            int id = R.drawable.g0;
            // A different icon marks a non-default filter selection
            if (slcValues != null && !slcValues.isDefault) {
                id = R.drawable.h0;
            }
            filterButton.setImageResource(id);
        }
    }

    /**
     * Called from onDestroy so the fragment keeps no view references once destroyed, which is why
     * the view fields are marked nullable.
     */
    private void clearViews() {
        contentView = null;
        summaryView = null;
        recyclerView = null;
        countView = null;
        filterButton = null;
    }

    @Override
    public StatisticComponent createComponent() {
        return TalneTroApplication.getAppComponent().createStatisticComponent(new StatisticModule());
    }

    /**
     * Order matters here. The adapter must be set before onValuesSelected so the saved filter and
     * mode are applied to it, and the catalog must be stored before updateFilterIcon so the button
     * appears.
     */
    @Override
    public void showContent(StatisticBundle bundle) {
        sortsCatalog = bundle.catalog;
        adapter = new StatisticAdapter(bundle.statistics, this);
        recyclerView.setAdapter(adapter);

        updateFilterIcon();
        onValuesSelected(slcValues);
        contentView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        loadingContainer.hide();
    }

    @Override
    public void showError(Void error) {
        loadingContainer.showDefaultWithAction();
        contentView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingContainer.showLoadingMessage();
        contentView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Applies a selection to the adapter. showContent also calls it with the restored slcValues,
     * which may be null; then, if a catalog exists, the first flower type is used with no color or
     * sort and mix off.
     */
    @Override
    public void onValuesSelected(StatisticFilterDialog.SelectedValues values) {
        this.slcValues = values;
        ViewUtils.hideKeyboard(getActivity());

        if (adapter != null) {
            // Keeps an existing nonzero mode and asks the adapter only when it is 0; e.g. mode 3
            // from onPageSelected stays 3.
            adapterMode = adapterMode == 0 ? adapter.computeButtonMode() : adapterMode;
        }
        if (adapter != null && slcValues != null) {
            adapter.applyFilter(slcValues.type, slcValues.color, slcValues.sort, slcValues.mix, adapterMode);
        } else if (adapter != null && sortsCatalog != null) {
            adapter.applyFilter(sortsCatalog.flowerTypes.get(0), null, null, false, adapterMode);
        }
        // The count view shows only when the adapter exists and has at most one item; e.g. 5 items
        // hide it and 1 item shows it.
        countView.setVisibility(adapter == null || adapter.getItemCount() > 1 ? View.GONE : View.VISIBLE);
        updateFilterIcon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores slcValues and adapterMode before injection, so the state is ready when
        // showContent later calls onValuesSelected.
        Icepick.restoreInstanceState(this, savedInstanceState);

        getComponent().injectStatisticFragment(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Icepick.saveInstanceState(this, outState);
    }

    /**
     * From StatisticAdapter.Listener; it only records the mode, which the next onValuesSelected
     * passes to applyFilter.
     */
    @Override
    public void onPageSelected(int mode) {
        adapterMode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches it.
        View v = inflater.inflate(R.layout.j2, container, false);
        bindViews(v);

        loadingContainer = new LoadingViewContainer(v);
        loadingContainer.setActionListener(this::onRetryClick);

        // Only the layout manager is set now; the adapter arrives later in showContent.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearViews();
    }

    @Override
    public void onStatisticClicked(Statistic statistic) {
        getBottomTabsNavigation().pushFragment(
                StatisticDetailsFragment.Companion.newInstance(statistic));
    }
}
