/*
 * Binds a screen rooted in a RelativeLayout that holds three images, a StickyListHeadersListView,
 * one spinner, one text view and a nested relative layout. bind looks these seven views up by
 * resource id in a fixed order and builds the binding only if all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing id. The fields are set once in the
 * private constructor, and getRoot returns the root that was passed to bind.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class FragmentMarketHistoryBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    /**
     * A list view from the stickylistheaders library; bind only finds it and does not configure
     * it.
     */
    public final StickyListHeadersListView stickyListView;

    public final Spinner spinner;

    public final TextView label;

    public final RelativeLayout layout;

    private FragmentMarketHistoryBinding(RelativeLayout rootView, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage,
            StickyListHeadersListView stickyListView, Spinner spinner, TextView label,
            RelativeLayout layout) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.stickyListView = stickyListView;
        this.spinner = spinner;
        this.label = label;
        this.layout = layout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses the ids L2, Z4, H9 and di as the market bindings do, but here Z4 fills thirdImage and
     * H9 the only spinner. Field names therefore do not line up across screens.
     */
    public static FragmentMarketHistoryBinding bind(View rootView) {
        // id keeps the last id tried, so the message after the block names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.L2;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.Y3;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.Z4;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.f9;
            StickyListHeadersListView stickyListView = ViewBindings.findChildViewById(rootView, id);
            if (stickyListView == null) {
                break missingId;
            }

            id = R.id.H9;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.di;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.Zl;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentMarketHistoryBinding((RelativeLayout) rootView, firstImage,
                    secondImage, thirdImage, stickyListView, spinner, label, layout);
        }
        // Example: with L2, Y3 and Z4 present but f9 absent, id equals R.id.f9 here and its name
        // becomes the message; Y3's successors H9, di and Zl are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
