package com.talnetro.android_app.presentation.view.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.LayoutRes;

import com.talnetro.android_app.presentation.view.utils.widgets.ItemSelectedListener;
import com.talnetro.android_app.presentation.view.utils.widgets.SpinnerWidgetKt;

import java.math.BigDecimal;
import java.util.List;

import java8.util.Optional;
import java8.util.function.BiConsumer;
import java8.util.function.Consumer;
import java8.util.function.Function;

/**
 * Adapter-view and spinner helpers for the list and filter screens.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Reuses convertView and the holder in its tag, or inflates layout into a new view with a new
     * holder; then binds item through the holder.
     */
    @SuppressWarnings("unchecked")
    public static <H, T> View inflateAdapterViewAndFillViewHolder(View convertView, ViewGroup parent, @LayoutRes int layout,
                                                                  Function<View, H> holderFactory, BiConsumer<H, T> binder, T item) {
        View view = convertView;
        H holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            holder = holderFactory.apply(view);
            view.setTag(holder);
        } else {
            holder = (H) view.getTag();
        }
        binder.accept(holder, item);
        return view;
    }

    /**
     * Fills the spinner with a "---------" row followed by the items; see getSelectedItem.
     */
    public static <T> void setupSpinner(Context context, Spinner spinner, @LayoutRes int viewResource, @LayoutRes int dropDownResource,
                                        List<T> items, Function<T, String> toText, T selected) {
        bindSpinner(context, spinner, null, viewResource, dropDownResource, items, toText, selected, null);
    }

    public static <T> void bindSpinner(Context context, Spinner spinner, ItemSelectedListener listener, @LayoutRes int viewResource,
                                       @LayoutRes int dropDownResource, List<T> items, Function<T, String> toText, T selected,
                                       Consumer<T> onItemSelected) {
        SpinnerWidgetKt.fillSpinnerWithDefaultGap(spinner, context, listener, viewResource, dropDownResource, items, toText, selected,
                onItemSelected);
    }

    /**
     * The item chosen in a spinner filled by setupSpinner, or null while the "---------" row is.
     */
    public static <T> T getSelectedItem(Spinner spinner, List<T> items) {
        return SpinnerWidgetKt.getSelectedItem(spinner, items);
    }

    /**
     * "12,5" and " 12.5 " both give 12.5; text that is no number gives empty.
     */
    public static Optional<BigDecimal> parseDecimal(CharSequence text) {
        if (text == null) return Optional.empty();
        try {
            return Optional.of(new BigDecimal(text.toString().trim().replace(',', '.')));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}
