/*
 * Shows a grid of flower sorts that are similar to one flower, whose id arrives in the fragment
 * arguments under "flid" and is passed to the DI module in createComponent. onCreate injects the
 * presenter, and onCreateView then binds the views and attaches a FlowersSimilarAdapter through a
 * GridLayoutManager. The view callbacks switch between a status area (message text plus an
 * optional action button) and the list. The action button calls back into the presenter, and
 * tapping a tile pushes that sort's details fragment onto the bottom-tab navigation.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.di.components.FlowerDetailSimilarComponent;
import com.talnetro.android_app.di.modules.FlowerDetailsSimilarModule;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsSimilarPresenter;

import java.util.List;

public class FlowerDetailsSimilarFragment extends MvpBaseFragment<FlowerDetailSimilarComponent, FlowerDetailsSimilarPresenter> implements
    MvpViewLUE<List<TFlowerSort>, Boolean>, FlowersSimilarAdapterListener {

  RecyclerView recyclerView;
  LinearLayout contentLayout;
  TextView emptyText;
  TextView actionButton;

  private FlowersSimilarAdapter adapter;
  /**
   * Read from an integer resource in bindViews, so bindViews must run before the GridLayoutManager
   * is built; otherwise the span count would still be 0.
   */
  int spanCount;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injecting in onCreate means the presenter field is set before onCreateView creates the
    // action button that uses it.
    getComponent().injectFlowerDetailsSimilarFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.H0, container, false);
    bindViews(v);

    adapter = new FlowersSimilarAdapter(this);
    // Relies on spanCount having just been set by bindViews.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // View fields are nulled after super.onDestroyView(), so any presenter call that reaches the view later
    // would hit null fields.
    clearViews();
  }

  private void clearViews() {
    recyclerView = null;
    contentLayout = null;
    emptyText = null;
    actionButton = null;
  }

  /**
   * This fragment must be created through this method, because createComponent reads the id back
   * from the arguments with the same "flid" key.
   */
  public static FlowerDetailsSimilarFragment newInstance(int flid) {
    Bundle args = new Bundle();
    args.putInt("flid", flid);
    FlowerDetailsSimilarFragment fragment = new FlowerDetailsSimilarFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void bindViews(View v) {
    recyclerView = v.findViewById(R.id.Y8);
    contentLayout = v.findViewById(R.id.v6);
    emptyText = v.findViewById(R.id.Pj);
    actionButton = v.findViewById(R.id.Di);
    spanCount = getResources().getInteger(R.integer.c);
    actionButton.setOnClickListener(view -> onActionClick(view));
  }

  @Override
  public void onFlowerClick(TFlowerSort flower, ImageView blockMainImg) {
    // Only the sort's id is passed on, and the details fragment goes onto the current bottom tab's
    // stack.
    getBottomTabsNavigation().pushFragment(FlowerDetailsFragment.Companion.newInstance(flower.id));
  }

  private void onActionClick(View view) {
    // The button is visible only after showError or before content, so this acts as a retry that
    // hands control back to the presenter.
    presenter.showLoading();
  }

  @Override
  public void showLoading() {
    // Hides the list and shows the status area with the loading text and no button.
    recyclerView.setVisibility(View.GONE);
    contentLayout.setVisibility(View.VISIBLE);
    actionButton.setVisibility(View.GONE);
    emptyText.setText(R.string.H4);
  }

  @Override
  public void showError(Boolean pullToRefresh) {
    // The list's visibility is left as it was, so an error after content hides nothing; the button
    // becomes visible with its retry label.
    contentLayout.setVisibility(View.VISIBLE);
    actionButton.setVisibility(View.VISIBLE);
    actionButton.setText(R.string.K4);
    emptyText.setText(R.string.v2);
  }

  @Override
  public void showContent(List<TFlowerSort> feed) {
    // The feed must be non-null. An empty feed leaves the status area showing, with the empty
    // message and no button, while the list stays hidden from showLoading.
    if(!feed.isEmpty()) {
      adapter.setItems(feed);
      contentLayout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      emptyText.setText(R.string.B2);
      actionButton.setVisibility(View.GONE);
    }
  }

  @Override
  public FlowerDetailSimilarComponent createComponent() {
    // Builds the component from the "flid" argument set in newInstance.
    return TalneTroApplication.getAppComponent()
        .createFlowerDetailSimilarComponent(new FlowerDetailsSimilarModule(getArguments().getInt("flid")));
  }
}
