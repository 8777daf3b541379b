/*
 * Binds a layout with a RelativeLayout root to nine typed child views: a back image, a ScrollView,
 * three TextViews and four language layouts. bind looks each one up by id in a fixed order and
 * throws at the first one absent, naming its id. Otherwise it hands the root and all nine views to
 * the private constructor, whose public final fields, together with getRoot, expose them.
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

/**
 * Only bind can create instances, so all nine view fields are always non-null and never
 * reassigned.
 */
public final class FragmentRegistrationLangBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backImage;

    public final ScrollView scrollView;

    public final TextView languageText;

    public final TextView titleText;

    public final TextView nextText;

    public final RelativeLayout firstLanguageLayout;

    public final RelativeLayout secondLanguageLayout;

    public final RelativeLayout thirdLanguageLayout;

    public final RelativeLayout fourthLanguageLayout;

    /**
     * Each lookup runs only if every earlier one found its view. If scrollView and
     * fourthLanguageLayout are both missing, the exception names scrollView and the later lookup
     * never happens. A view present under an id but not of the cast type raises ClassCastException
     * instead.
     */
    public static FragmentRegistrationLangBinding bind(View rootView2) {
        // i holds the id of the lookup in progress, and the failure path uses it to name the
        // missing view.
        int i = R.id.backImage;
        // ViewBindings.findChildViewById searches only below rootView2, so the root's own id is
        // never matched.
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
        if (backImage != null) {
            i = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView2, i);
            if (scrollView != null) {
                i = R.id.languageText;
                TextView languageText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (languageText != null) {
                    i = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (titleText != null) {
                        i = R.id.nextText;
                        TextView nextText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                        if (nextText != null) {
                            i = R.id.firstLanguageLayout;
                            RelativeLayout firstLanguageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (firstLanguageLayout != null) {
                                i = R.id.secondLanguageLayout;
                                RelativeLayout secondLanguageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                if (secondLanguageLayout != null) {
                                    i = R.id.thirdLanguageLayout;
                                    RelativeLayout thirdLanguageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                    if (thirdLanguageLayout != null) {
                                        // This is the ninth and last required view. With the three
                                        // earlier language layouts found but this one absent, the
                                        // exception names fourthLanguageLayout.
                                        i = R.id.fourthLanguageLayout;
                                        RelativeLayout fourthLanguageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                        if (fourthLanguageLayout != null) {
                                            // The root is cast to RelativeLayout only after all
                                            // nine children are found. A root of another type
                                            // fails here with ClassCastException.
                                            return new FragmentRegistrationLangBinding((RelativeLayout) rootView2, backImage, scrollView, languageText, titleText, nextText, firstLanguageLayout, secondLanguageLayout, thirdLanguageLayout, fourthLanguageLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a null lookup, with i still holding that view's id. The
        // resource name is resolved from it for the message.
        String resourceName = rootView2.getResources().getResourceName(i);
        // The failure happens at bind time and names the view, rather than leaving a null field to
        // fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The arguments arrive in the order bind looked them up. This constructor is private, so
     * bind's null checks cover every instance.
     */
    private FragmentRegistrationLangBinding(RelativeLayout rootView2, ImageView backImage, ScrollView scrollView, TextView languageText, TextView titleText, TextView nextText, RelativeLayout firstLanguageLayout, RelativeLayout secondLanguageLayout, RelativeLayout thirdLanguageLayout, RelativeLayout fourthLanguageLayout) {
        this.rootView = rootView2;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.languageText = languageText;
        this.titleText = titleText;
        this.nextText = nextText;
        this.firstLanguageLayout = firstLanguageLayout;
        this.secondLanguageLayout = secondLanguageLayout;
        this.thirdLanguageLayout = thirdLanguageLayout;
        this.fourthLanguageLayout = fourthLanguageLayout;
    }

    /**
     * Returns the view passed to bind, typed as RelativeLayout so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
