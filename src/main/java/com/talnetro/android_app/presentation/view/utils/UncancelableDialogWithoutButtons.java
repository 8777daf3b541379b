/*
 * The factory stores two string resource ids in the arguments, and onCreateDialog reads them back
 * to build an AlertDialog with a title, a message and no buttons.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

/**
 * A titled message the user can't close; the screen dismisses it by its tag when the work ends.
 */
public class UncancelableDialogWithoutButtons extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MSG = "msg";

    /**
     * Both ints must be string resource ids, since the builder resolves them as resources.
     */
    public static UncancelableDialogWithoutButtons newTitledMessageInstance(int title, int message) {
        UncancelableDialogWithoutButtons dialog = new UncancelableDialogWithoutButtons();
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, title);
        args.putInt(KEY_MSG, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Marking the fragment not cancelable blocks back press and outside taps; with no buttons
        // either, only dismissal from code, such as ViewUtils.dismissDialog with the show tag,
        // closes it.
        setCancelable(false);
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext(), R.style.a)
            .setTitle(args.getInt(KEY_TITLE))
            .setMessage(args.getInt(KEY_MSG))
            .setCancelable(false)
            .create();
    }
}
