/*
 * Drives a status panel inside a given root view, made of a container with a message text and an
 * action text. Each show method makes the container visible and sets the message, then either
 * hides the action or labels it; hide collapses the whole panel. The action's click listener is
 * set separately and survives every show call.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.general.TApiError;

public class LoadingViewContainer {
  private final LinearLayout container;
  private final TextView messageView;
  private final TextView actionView;

  /**
   * Views are found once here; the root must contain all three ids, or later calls fail on a null
   * view.
   */
  public LoadingViewContainer(View rootView) {
    container = rootView.findViewById(R.id.v6);
    messageView = rootView.findViewById(R.id.Pj);
    actionView = rootView.findViewById(R.id.Di);
  }

  public void hide() {
    container.setVisibility(View.GONE);
  }


  public void setMessageColor(int color) {
    messageView.setTextColor(color);
  }

  public void setActionListener(View.OnClickListener listener) {
    actionView.setOnClickListener(listener);
  }

  /**
   * Same title and action label as showApiError, but without log text.
   */
  public void showDefaultWithAction() {
    showMessageAndAction(R.string.v2, R.string.K4);
  }

  public void showMessageResNoAction(int message) {
    container.setVisibility(View.VISIBLE);
    messageView.setText(message);
    actionView.setVisibility(View.GONE);
  }

  public void showMessageTextNoAction(String message) {
    container.setVisibility(View.VISIBLE);
    messageView.setText(message);
    actionView.setVisibility(View.GONE);
  }

  public void showLoadingMessage() {
    showMessageRes(R.string.H4);
  }

  public void showMessageRes(int message) {
    showMessageResNoAction(message);
  }

  public void showResIdWithAction(int message) {
    showMessageAndAction(message, R.string.K4);
  }

  public void showMessageAndAction(int message, int action) {
    container.setVisibility(View.VISIBLE);
    messageView.setText(message);
    actionView.setText(action);
    actionView.setVisibility(View.VISIBLE);
  }

  public void showApiError(TApiError error) {
    showApiErrorWithTitle(error, R.string.v2);
  }

  public void showApiErrorWithTitle(TApiError error, int title) {
    // Resources come from the message view's context, since this class keeps no context of its
    // own.
    String titleString = messageView.getContext().getResources().getString(title);
    // With additionalInfo "timeout" the text becomes the title, a line break, then "Log: timeout";
    // a null error or null info gives the fixed empty-info note.
    String logsInfo = error != null && error.additionalInfo != null
        ? "Log: " + error.additionalInfo
        : "Log: Additional Info is empty!";
    String errorMessage = titleString + "\n" + logsInfo;
    container.setVisibility(View.VISIBLE);
    messageView.setText(errorMessage);
    actionView.setText(R.string.K4);
    actionView.setVisibility(View.VISIBLE);
  }

  /**
   * Like showMessageAndAction, but with a literal message and the fixed action label.
   */
  public void showMessageTextWithAction(String message) {
    container.setVisibility(View.VISIBLE);
    messageView.setText(message);
    actionView.setText(R.string.K4);
    actionView.setVisibility(View.VISIBLE);
  }
}
