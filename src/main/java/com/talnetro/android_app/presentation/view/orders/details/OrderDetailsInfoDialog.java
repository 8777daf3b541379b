/*
 * Shows a fixed layout in an AlertDialog with one positive button whose handler only dismisses the
 * fragment; it takes no arguments and reports nothing back.
 */
package com.talnetro.android_app.presentation.view.orders.details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

public class OrderDetailsInfoDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The button label is resolved through getResources() when the dialog is built, so the
        // fragment must be attached to a context at that point.
        return new AlertDialog.Builder(getActivity())
                .setView(R.layout.L)
                .setPositiveButton(getResources().getString(R.string.R4), this::onOkClicked)
                .create();
    }

    /**
     * The button's only handler. It calls dismiss() and nothing else.
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        dismiss();
    }
}
