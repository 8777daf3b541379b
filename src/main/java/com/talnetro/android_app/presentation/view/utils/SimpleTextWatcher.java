/*
 * Collapses TextWatcher into one callback: the before and during hooks do nothing, and only
 * afterTextChanged reaches the listener.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.text.Editable;
import android.text.TextWatcher;

import java8.util.function.Consumer;

/**
 * Hands the whole text to the listener after every change.
 */
public class SimpleTextWatcher implements TextWatcher {
    private final Consumer<String> listener;

    public SimpleTextWatcher(Consumer<String> listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString hands over a snapshot String rather than the live Editable, and text set from
        // code fires this just as typing does.
        listener.accept(s.toString());
    }
}
