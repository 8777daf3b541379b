/*
 * Spinner adapter for strings that uses one layout for the closed spinner and another for
 * drop-down rows. In either layout it writes each string into the text view with the given id.
 * View reuse and holder creation go through the shared Utils helper, with this class supplying the
 * holder factory and the text binder.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ArrayAdapterForSpinner extends ArrayAdapter<String> {
    private final int viewResource;
    private final int dropDownResource;
    private final int textViewId;
    private final LayoutInflater inflater;

    public ArrayAdapterForSpinner(@NonNull Context context,
                                  @IdRes int textViewResourceId,
                                  @NonNull ArrayList<String> objects,
                                  @LayoutRes int layoutResource,
                                  @LayoutRes int dropDownResource) {
        // The super constructor gets the closed-state layout, while the drop-down layout is kept
        // here and used only in getDropDownView.
        super(context, layoutResource, objects);
        this.viewResource = layoutResource;
        this.dropDownResource = dropDownResource;
        this.inflater = LayoutInflater.from(context);
        this.textViewId = textViewResourceId;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, dropDownResource, this::createDropDownHolder, this::bindText, getItem(position));
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, viewResource, this::createViewHolder, this::bindText, getItem(position));
    }

    private ViewHolder createDropDownHolder(View v) {
        return new ViewHolder(v);
    }

    private ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    private void bindText(@NonNull ViewHolder holder, String item) {
        holder.textView.setText(item);
    }

    /**
     * An inner, non-static class so it can read the adapter's textViewId; that id must exist in
     * both layouts.
     */
    private class ViewHolder {
        TextView textView;

        public ViewHolder(View v) {
            textView = v.findViewById(textViewId);
        }
    }
}
