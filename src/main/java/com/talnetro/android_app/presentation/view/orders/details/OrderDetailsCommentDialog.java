/*
 * Shows an editable comment in an AlertDialog and reports the result to the parent fragment.
 * newInstance stores the starting text and a flag in the arguments. onCreateDialog reads them,
 * inflates and binds the views, and fills the input; the flag shows or hides the submit and clear
 * buttons. Submit sends changed, non-empty text, clear sends an empty string, and cancel only
 * dismisses; each path ends in dismiss().
 */
package com.talnetro.android_app.presentation.view.orders.details;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.utils.EditTextUtilsKt;

import icepick.Icepick;

/**
 * Edits an order comment. The host returned by getParentFragment() must implement Callback, or the button
 * handlers throw ClassCastException.
 */
public class OrderDetailsCommentDialog extends DialogFragment {

    /**
     * Filled by bindViews and set back to null in onDestroyView, so these are null before
     * onCreateDialog runs and after the view is destroyed.
     */
    EditText commentInput;
    TextView submitButton;
    TextView clearButton;

    private void releaseViews(){
        commentInput = null;
        submitButton = null;
        clearButton = null;
    }

    private void onCancelClicked(View v) {
        closeDialog();
    }

    private void onClearClicked(View v){
        clearComment();
    }

    private void onSubmitClicked(View v){
        submitComment();
    }

    /**
     * Only the input and the two buttons whose visibility changes are kept in fields; the cancel
     * button needs just a listener.
     */
    private void bindViews(View v) {
        commentInput = v.findViewById(R.id.M0);
        submitButton = v.findViewById(R.id.hh);
        clearButton = v.findViewById(R.id.Rc);
        v.findViewById(R.id.Tb).setOnClickListener(this::onCancelClicked);
        v.findViewById(R.id.Rc).setOnClickListener(this::onClearClicked);
        v.findViewById(R.id.hh).setOnClickListener(this::onSubmitClicked);
    }

    /**
     * defaultValue becomes the initial text and the reference for the unchanged check in
     * submitComment. A false state hides submit and clear, leaving only cancel.
     */
    public static OrderDetailsCommentDialog newInstance(String defaultValue, boolean state){
        Bundle args = new Bundle();
        args.putString("ext_msg", defaultValue);
        args.putBoolean("ext_state", state);
        OrderDetailsCommentDialog fragment = new OrderDetailsCommentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * This is the only path that sends an empty comment to the parent, because submitComment drops
     * empty text.
     */
    private void clearComment() {
        ((Callback) getParentFragment()).onCommentSubmitted("");
        closeDialog();
    }

    private void submitComment() {
        String text = commentInput.getText().toString();

        // Example: if the dialog opened with "note", submitting "note" or "" just closes it
        // without calling the parent, while submitting "note 2" passes "note 2". getArguments() is
        // non-null here because onCreateDialog already required it.
        if (text.isEmpty() || TextUtils.equals(text, getArguments().getString("ext_msg"))) {
            closeDialog();
            return;
        }
        ((Callback) getParentFragment()).onCommentSubmitted(text);
        closeDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();

        // Arguments come from newInstance; without them there is no starting text or flag, so
        // creation fails before any view is built.
        if (args == null) {
            throw new NullPointerException("Arguments can not be null!");
        }

        // Icepick-saved fields are restored before the views are bound.
        Icepick.restoreInstanceState(this, savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.a);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.I, null);
        bindViews(v);
        EditTextUtilsKt.setupClearButton(commentInput, null, R.drawable.v);
        commentInput.setText(args.getString("ext_msg"));
        // A missing "ext_state" key reads as false from Bundle.getBoolean, which hides both
        // buttons.
        int visibility = args.getBoolean("ext_state") ? View.VISIBLE : View.GONE;
        submitButton.setVisibility(visibility);
        clearButton.setVisibility(visibility);
        return builder.setView(v).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so the fragment holds no stale views.
        releaseViews();
    }

    public interface Callback {
        void onCommentSubmitted(String comment);
    }
}
