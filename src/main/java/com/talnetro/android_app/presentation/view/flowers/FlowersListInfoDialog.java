package com.talnetro.android_app.presentation.view.flowers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

/**
 * Info dialog with a fixed title, layout and a single button that calls dismiss(). It takes no
 * arguments and keeps no state.
 */
public class FlowersListInfoDialog extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setTitle(getString(R.string.P2))
        .setView(R.layout.s)
        .setPositiveButton(getResources().getString(R.string.R4), (dialog, which) -> onOkClick(dialog, which))
        .create();
  }

  private void onOkClick(DialogInterface dialog, int which) {
    dismiss();
  }
}
