/*
 * Holds typed references to the ImageView and seven TextViews inside the tree inflated from
 * R.layout.m, whose top view is a ScrollView. Both inflate overloads lead to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only when every lookup has
 * found a view, so each field is non-null once a binding exists. The fields are final and set
 * once, so a binding describes one inflated tree for its whole life.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class DialogEmbargoConflict2Binding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    private DialogEmbargoConflict2Binding(@NonNull ScrollView rootView, @NonNull ImageView icon, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7) {
        this.rootView = rootView;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogEmbargoConflict2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root is left detached and gets no
        // parent-derived layout params, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmbargoConflict2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, since it would then return the parent instead of
        // the inflated view. Attachment is done just below, so bind always receives the inflated
        // root. A non-null parent still supplies layout params. When attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmbargoConflict2Binding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the chain stops at the first null it still holds
        // that view's id. For example, if the view for R.id.jf is absent, the lookups from R.id.gh
        // onward never run and the exception below names R.id.jf.
        int id = R.id.x4;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.Lc;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 != null) {
                id = R.id.de;
                TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text2 != null) {
                    id = R.id.jf;
                    TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (text3 != null) {
                        id = R.id.gh;
                        TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (text4 != null) {
                            id = R.id.ci;
                            TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (text5 != null) {
                                id = R.id.ei;
                                TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text6 != null) {
                                    id = R.id.Bi;
                                    TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text7 != null) {
                                        // The cast throws ClassCastException if the top view is
                                        // not a ScrollView, and each child cast above does the
                                        // same if a found view has another type.
                                        return new DialogEmbargoConflict2Binding((ScrollView) rootView, icon, text1, text2, text3, text4, text5, text6, text7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException itself if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
