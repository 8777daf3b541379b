/*
 * Binds a layout with a RelativeLayout root to seven typed child views: a back image, a
 * ScrollView, title and next texts, and three option layouts. bind looks them up by id in order,
 * throws at the first one missing, and otherwise builds an instance through the private
 * constructor. The public final fields and getRoot then expose the views.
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

public final class FragmentRegistrationCooperationBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backImage;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView nextText;

    public final RelativeLayout firstOptionLayout;

    public final RelativeLayout secondOptionLayout;

    public final RelativeLayout thirdOptionLayout;

    /**
     * The nested checks mean a view is searched for only if every earlier one was found. If both
     * scrollView and thirdOptionLayout are missing, the exception names scrollView, because it
     * comes second in the order. A view under the right id but of another type ends in
     * ClassCastException instead.
     */
    public static FragmentRegistrationCooperationBinding bind(View rootView2) {
        // i tracks the id currently being looked up, so the code after the nesting can report
        // which one failed.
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
                            i = R.id.secondOptionLayout;
                            RelativeLayout secondOptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (secondOptionLayout != null) {
                                i = R.id.thirdOptionLayout;
                                RelativeLayout thirdOptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                if (thirdOptionLayout != null) {
                                    // All seven lookups succeeded. The root itself is cast to
                                    // RelativeLayout only now, so a root of another type fails
                                    // here with ClassCastException.
                                    return new FragmentRegistrationCooperationBinding((RelativeLayout) rootView2, backImage, scrollView, titleText, nextText, firstOptionLayout, secondOptionLayout, thirdOptionLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only through a null lookup, with i still set to the id of that lookup.
        // The result is that view's full resource name.
        String resourceName = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This constructor is reachable only from bind, which has already checked every argument
     * against null.
     */
    private FragmentRegistrationCooperationBinding(RelativeLayout rootView2, ImageView backImage, ScrollView scrollView, TextView titleText, TextView nextText, RelativeLayout firstOptionLayout, RelativeLayout secondOptionLayout, RelativeLayout thirdOptionLayout) {
        this.rootView = rootView2;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.nextText = nextText;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionLayout = thirdOptionLayout;
    }

    /**
     * The narrowed return type spares callers a cast from View.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
