/*
 * Binds a layout with a RelativeLayout root to six typed child views: a back image, a ScrollView,
 * title and next texts, and two option layouts. bind looks them up by id in a fixed order, throws
 * naming the first one missing, and otherwise passes all of them to the private constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentRegistrationCustomerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backImage;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView nextText;

    public final RelativeLayout firstOptionLayout;

    public final RelativeLayout otherOptionLayout;

    /**
     * A view is searched for only if all earlier ones were found, so the first missing id in the
     * order is the one reported. If only otherOptionLayout is absent, five lookups succeed and the
     * exception names otherOptionLayout. A view found under an id but of the wrong type raises
     * ClassCastException.
     */
    public static FragmentRegistrationCustomerBinding bind(View rootView2) {
        int i = R.id.backImage;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
        if (backImage != null) {
            i = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView2, i);
            if (scrollView != null) {
                i = R.id.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (titleText != null) {
                    i = R.id.nextText;
                    TextView nextText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (nextText != null) {
                        i = R.id.firstOptionLayout;
                        RelativeLayout firstOptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                        if (firstOptionLayout != null) {
                            i = R.id.otherOptionLayout;
                            RelativeLayout otherOptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (otherOptionLayout != null) {
                                // The root cast comes last, after all six children were found.
                                return new FragmentRegistrationCustomerBinding((RelativeLayout) rootView2, backImage, scrollView, titleText, nextText, firstOptionLayout, otherOptionLayout);
                            }
                        }
                    }
                }
            }
        }
        // Resolving the name relies on i being a real resource id, which holds because it always
        // comes from R.id.
        String resourceName = rootView2.getResources().getResourceName(i);
        // The failure surfaces at bind time with the view named, rather than leaving a null field
        // to fail at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This constructor is private, so every instance comes from bind with all six views non-null.
     */
    private FragmentRegistrationCustomerBinding(RelativeLayout rootView2, ImageView backImage, ScrollView scrollView, TextView titleText, TextView nextText, RelativeLayout firstOptionLayout, RelativeLayout otherOptionLayout) {
        this.rootView = rootView2;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.nextText = nextText;
        this.firstOptionLayout = firstOptionLayout;
        this.otherOptionLayout = otherOptionLayout;
    }

    /**
     * Returns the view passed to bind, typed as RelativeLayout so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
