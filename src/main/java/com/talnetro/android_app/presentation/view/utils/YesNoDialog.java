/*
 * Two factories store either resource ids or plain strings under the same two keys, and
 * onCreateDialog picks the matching builder calls from the type of the stored message. The
 * listener is looked up on each click, not kept, so a dialog recreated after rotation still finds
 * it.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnetro.android_app.R;

/**
 * Asks a question with Yes and No buttons and reports the answer to its listener: the parent
 * fragment, else the activity, else the fragment that showed it beside itself.
 */
public class YesNoDialog extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MSG = "msg";

    public interface YesNoDialogListener {
        void onYesClicked();

        /**
         * Defaults to nothing, so a listener needs only onYesClicked.
         */
        default void onNoClicked() {
        }
    }

    public static YesNoDialog newInstance(int title, int message) {
        YesNoDialog dialog = new YesNoDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, title);
        args.putInt(KEY_MSG, message);
        dialog.setArguments(args);
        return dialog;
    }

    public static YesNoDialog newInstance(String title, String message) {
        YesNoDialog dialog = new YesNoDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MSG, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.a)
            .setPositiveButton(R.string.yes, this::onYes)
            .setNegativeButton(R.string.no, this::onNo);
        // The int factory stores an Integer; the string factory stores a String or null, and null
        // isn't an Integer, so it takes the string branch too. The title always follows the
        // message's kind, because one factory sets both.
        if (!(args.get(KEY_MSG) instanceof Integer)) {
            builder.setTitle(args.getString(KEY_TITLE)).setMessage(args.getString(KEY_MSG));
        } else {
            builder.setTitle(args.getInt(KEY_TITLE)).setMessage(args.getInt(KEY_MSG));
        }
        return builder.create();
    }

    /**
     * No listener found means the click is ignored, though the alert still closes as its buttons
     * do.
     */
    private void onYes(DialogInterface dialog, int which) {
        YesNoDialogListener listener = findListener();
        if (listener != null) listener.onYesClicked();
    }

    private void onNo(DialogInterface dialog, int which) {
        YesNoDialogListener listener = findListener();
        if (listener != null) listener.onNoClicked();
    }

    /**
     * The first match wins, in this order; among the manager's fragments it is the first in
     * getFragments order, and this dialog never matches itself.
     */
    private YesNoDialogListener findListener() {
        if (getParentFragment() instanceof YesNoDialogListener) return (YesNoDialogListener) getParentFragment();
        if (getActivity() instanceof YesNoDialogListener) return (YesNoDialogListener) getActivity();
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof YesNoDialogListener) return (YesNoDialogListener) fragment;
        }
        return null;
    }
}
