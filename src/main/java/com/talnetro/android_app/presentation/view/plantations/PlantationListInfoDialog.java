/*
 * Shows a fixed informational alert with a title, a static layout and a single OK button that
 * closes it; it keeps no state and reads no arguments.
 */
package com.talnetro.android_app.presentation.view.plantations;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

public class PlantationListInfoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        // The builder takes getActivity() as its context, so the dialog can only be created while
        // the fragment is attached.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.G6))
                .setView(R.layout.U)
                .setPositiveButton(getResources().getString(R.string.R4), this::onInfoOkClicked)
                .create();
    }

    private void onInfoOkClicked(DialogInterface dialogInterface, int i) {
        // The fragment's dismiss is used rather than the DialogInterface so that the fragment and
        // its dialog are removed together.
        dismiss();
    }
}
