package com.talnetro.android_app.presentation.view.utils;

import android.content.Context;

/**
 * Thin subclass that only forwards to the platform dialog. month is zero-based as in the
 * framework, so 0 is January.
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    /**
     * @param context      The context the dialog is to run in.
     * @param listener     The listener to call when the dialog is set.
     * @param year         The initial year of the dialog.
     * @param month        The initial month of the dialog.
     * @param dayOfMonth   The initial day of the dialog.
     */
    public DatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }

}
