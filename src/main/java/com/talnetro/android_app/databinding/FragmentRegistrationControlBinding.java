/*
 * Binds a layout whose root is a RelativeLayout to typed references for sixteen child views: one
 * EditText, six ImageViews, four TextViews, three LinearLayouts and two RelativeLayouts. The
 * static bind method looks up each child by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that id. If every lookup succeeds, it passes the root
 * and all sixteen views to the private constructor. Callers then read the public final fields
 * directly and get the root from getRoot.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is therefore
 * non-null and never reassigned, so callers need no null checks on any bound view.
 */
public final class FragmentRegistrationControlBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, only cast to RelativeLayout. It stays private and is
     * read through getRoot.
     */
    private final RelativeLayout rootView;

    public final LinearLayout contentLayout;

    /**
     * Like every view field here, this is whichever descendant carried the id when bind ran. If
     * the layout repeats an id, it holds the view the search reached first.
     */
    public final EditText inputEdit;

    public final ImageView backImage;

    public final ImageView checkImage;

    public final ImageView crossImage;

    public final ImageView arrowImage;

    public final ImageView statusImage;

    public final ImageView clearImage;

    public final TextView errorText;

    public final TextView hintText;

    public final TextView titleText;

    public final TextView nextText;

    public final RelativeLayout bottomLayout;

    public final LinearLayout inputLayout;

    public final LinearLayout buttonsLayout;

    public final RelativeLayout footerLayout;

    /**
     * Each lookup runs only if all earlier ones found their view. As a result, the order of the
     * nested checks decides which id is reported when several are missing. A ClassCastException is
     * thrown instead if a view exists under the expected id but is not of the cast type or a
     * subclass of it.
     */
    public static FragmentRegistrationControlBinding bind(View rootView2) {
        // i is reassigned before every lookup, so it always holds the id of the view being
        // searched for. When a check fails, the code after the nesting can name exactly that id.
        int i = R.id.contentLayout;
        // ViewBindings.findChildViewById searches the descendants of rootView2 and skips rootView2
        // itself. A root that happened to carry this id would therefore not satisfy the lookup.
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
        if (contentLayout != null) {
            i = R.id.inputEdit;
            // If this lookup returns null, i is already R.id.inputEdit. Control drops past all the
            // remaining braces to the throw, so the fourteen lookups after it never run.
            EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView2, i);
            if (inputEdit != null) {
                i = R.id.backImage;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                if (backImage != null) {
                    i = R.id.checkImage;
                    ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                    if (checkImage != null) {
                        i = R.id.crossImage;
                        ImageView crossImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                        if (crossImage != null) {
                            i = R.id.arrowImage;
                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                            if (arrowImage != null) {
                                i = R.id.statusImage;
                                ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                if (statusImage != null) {
                                    i = R.id.clearImage;
                                    // Example: with every view present except clearImage, seven
                                    // lookups succeed first. The exception then names clearImage,
                                    // even if views later in the order are missing too.
                                    ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                    if (clearImage != null) {
                                        i = R.id.errorText;
                                        TextView errorText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                        if (errorText != null) {
                                            i = R.id.hintText;
                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                            if (hintText != null) {
                                                i = R.id.titleText;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                if (titleText != null) {
                                                    i = R.id.nextText;
                                                    TextView nextText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                    if (nextText != null) {
                                                        i = R.id.bottomLayout;
                                                        RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                        if (bottomLayout != null) {
                                                            i = R.id.inputLayout;
                                                            LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
                                                            if (inputLayout != null) {
                                                                i = R.id.buttonsLayout;
                                                                LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                if (buttonsLayout != null) {
                                                                    i = R.id.footerLayout;
                                                                    // This is the sixteenth and last required lookup.
                                                                    // Only when it also succeeds is an instance built.
                                                                    RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                    if (footerLayout != null) {
                                                                        // The root is cast only here, after all children
                                                                        // were found. A root that is not a RelativeLayout
                                                                        // therefore fails with ClassCastException rather
                                                                        // than the missing-view exception.
                                                                        return new FragmentRegistrationControlBinding((RelativeLayout) rootView2, contentLayout, inputEdit, backImage, checkImage, crossImage, arrowImage, statusImage, clearImage, errorText, hintText, titleText, nextText, bottomLayout, inputLayout, buttonsLayout, footerLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null, and i still holds the id from
        // that failed step. The result is the full resource name in the form package:type/entry,
        // for example ending in id/inputEdit.
        String resourceName = rootView2.getResources().getResourceName(i);
        // The failure surfaces at bind time as an exception naming the view, rather than as a null
        // field that would fail later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arguments are stored in the same order bind found them. This constructor only assigns fields
     * and does no checks of its own, since bind already guaranteed each argument is non-null.
     */
    private FragmentRegistrationControlBinding(RelativeLayout rootView2, LinearLayout contentLayout, EditText inputEdit, ImageView backImage, ImageView checkImage, ImageView crossImage, ImageView arrowImage, ImageView statusImage, ImageView clearImage, TextView errorText, TextView hintText, TextView titleText, TextView nextText, RelativeLayout bottomLayout, LinearLayout inputLayout, LinearLayout buttonsLayout, RelativeLayout footerLayout) {
        this.rootView = rootView2;
        this.contentLayout = contentLayout;
        this.inputEdit = inputEdit;
        this.backImage = backImage;
        this.checkImage = checkImage;
        this.crossImage = crossImage;
        this.arrowImage = arrowImage;
        this.statusImage = statusImage;
        this.clearImage = clearImage;
        this.errorText = errorText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.nextText = nextText;
        this.bottomLayout = bottomLayout;
        this.inputLayout = inputLayout;
        this.buttonsLayout = buttonsLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, so callers get the root without
     * casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
