/*
 * Shows the likes info layout in an alert dialog whose single OK button dismisses it.
 */
package com.talnetro.android_app.presentation.view.preferences;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

public class LikesInfoFragment extends DialogFragment {

    /**
     * Positive button handler; it dismisses the fragment whatever dialog and button index are
     * passed.
     */
    private void onDismissClick(DialogInterface dialog, int which) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setView(R.layout.likes_info)
                .setPositiveButton(
                        getResources().getString(R.string.ok),
                        this::onDismissClick
                )
                .create();
    }
}
