/*
 * A dialog for choosing one of three sort modes for the flowers list. The current mode's code
 * arrives in the arguments, and a check mark is shown next to the matching option. Picking an
 * option reports the SortMode to the parent fragment through Listener and then dismisses the
 * dialog. The close button dismisses without reporting anything, so the dialog must be shown as a
 * child of a fragment that implements Listener.
 */
package com.talnetro.android_app.presentation.view.flowers;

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

public class FlowersListSortDialog extends DialogFragment {

  /**
   * Whatever getParentFragment() returns must implement this. Each sort click casts to it, so any other type
   * throws ClassCastException.
   */
  public interface Listener {
    void onSortModeSelected(FlowersListAdapter.SortMode sortMode);
  }

  ImageView checkActive;
  ImageView checkName;
  ImageView checkLastMonth;


  /**
   * One key is used both by newInstance to write the mode code and by onCreateView to read it.
   */
  private static String sortModeArgKey = "arg_sort_mode_key";

  /**
   * arg is a SortMode code, which is compared against getCode() in onCreateView.
   */
  public static FlowersListSortDialog newInstance(int arg) {
    Bundle args = new Bundle();
    args.putInt(sortModeArgKey, arg);
    FlowersListSortDialog fragment = new FlowersListSortDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.r, container, false);
    bindViews(v);

    // Clears the window background and title bar. This is skipped entirely when getDialog() or its window
    // is null.
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    // getInt falls back to 0 if the key is absent, and a value matching none of the three codes
    // leaves every check mark hidden.
    int sortMode = getArguments().getInt(sortModeArgKey);

    // Exactly one check mark is shown when the code matches a mode; the other two are set to GONE.
    checkName.setVisibility(sortMode == FlowersListAdapter.SortMode.ASSORTMENT_BY_NAME.getCode() ? View.VISIBLE : View.GONE);
    checkLastMonth.setVisibility(sortMode == FlowersListAdapter.SortMode.ASSORTMENT_FB_LAST_MONTH.getCode() ? View.VISIBLE : View.GONE);
    checkActive.setVisibility(sortMode == FlowersListAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME.getCode() ? View.VISIBLE : View.GONE);

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The ImageView fields are dropped so that the dialog does not hold the old view hierarchy
    // after its view is destroyed.
    clearViews();
  }

  private void clearViews() {
    checkActive = null;
    checkName = null;
    checkLastMonth = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Sizes the window to wrap its content on every onStart(), with the same null guard as
    // onCreateView.
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().setLayout(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  private void bindViews(View v) {
    checkActive = v.findViewById(R.id.R2);
    checkName = v.findViewById(R.id.Q2);
    checkLastMonth = v.findViewById(R.id.P2);
    // Close only dismisses the dialog, and the listener is never called.
    v.findViewById(R.id.bc).setOnClickListener(view -> onCloseClick(view));
    v.findViewById(R.id.p7).setOnClickListener(view -> onActiveSortClick(view));
    v.findViewById(R.id.n7).setOnClickListener(view -> onLastMonthSortClick(view));
    v.findViewById(R.id.o7).setOnClickListener(view -> onNameSortClick(view));
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  /**
   * The listener is notified before dismiss() is called.
   */
  private void onActiveSortClick(View view) {
    ((Listener) getParentFragment()).onSortModeSelected(FlowersListAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME);
    dismiss();
  }

  /**
   * Follows the same notify-then-dismiss order as onActiveSortClick, with the last-month mode.
   */
  private void onLastMonthSortClick(View view) {
    ((Listener) getParentFragment()).onSortModeSelected(FlowersListAdapter.SortMode.ASSORTMENT_FB_LAST_MONTH);
    dismiss();
  }

  /**
   * Follows the same notify-then-dismiss order, with the by-name mode.
   */
  private void onNameSortClick(View view) {
    ((Listener) getParentFragment()).onSortModeSelected(FlowersListAdapter.SortMode.ASSORTMENT_BY_NAME);
    dismiss();
  }

}
