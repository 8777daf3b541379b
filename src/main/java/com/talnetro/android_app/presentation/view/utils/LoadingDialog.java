/*
 * Blocking progress dialog that shows a string-resource message next to either a spinning
 * animation or a static image. The factories store the message and an optional animation flag;
 * onCreateDialog inflates the layout, sets the text and makes exactly one of the two views
 * visible.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class LoadingDialog extends DialogFragment {
  private static final String KEY_MSG = "msg";
  private static final String KEY_ANM = "anm";

  public static LoadingDialog newInstanceWithMessage(int message) {
    LoadingDialog dialog = new LoadingDialog();
    Bundle args = new Bundle();
    args.putInt(KEY_MSG, message);
    dialog.setArguments(args);
    return dialog;
  }

  public static LoadingDialog newInstanceWithMessageAndAnim(int message, boolean withAnimation) {
    LoadingDialog dialog = new LoadingDialog();
    Bundle args = new Bundle();
    args.putInt(KEY_MSG, message);
    args.putBoolean(KEY_ANM, withAnimation);
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Arguments must be set through the factories; without them getArguments() has nothing to read.
    View view = View.inflate(getContext(), R.layout.A, null);
    TextView messageTextView = view.findViewById(R.id.ck);
    SpinKitView spinKitView = view.findViewById(R.id.U9);
    ImageView imageView = view.findViewById(R.id.k4);
    messageTextView.setText(getArguments().getInt(KEY_MSG));
    // Defaults to true, so newInstanceWithMessage, which stores no flag, shows the spinner and
    // hides the image.
    boolean withAnimation = getArguments().getBoolean(KEY_ANM, true);
    spinKitView.setVisibility(withAnimation ? View.VISIBLE : View.GONE);
    imageView.setVisibility(withAnimation ? View.GONE : View.VISIBLE);
    // DialogFragment applies its own cancelable flag to the dialog, so the builder setting alone
    // would be overridden by the fragment default.
    setCancelable(false);
    return new AlertDialog.Builder(requireContext())
        .setView(view)
        .setCancelable(false)
        .create();
  }
}
