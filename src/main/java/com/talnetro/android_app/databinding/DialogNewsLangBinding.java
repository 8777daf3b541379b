/*
 * Holds typed references to three icons, three row layouts, three TextViews and four dividers
 * inside the tree inflated from R.layout.D, whose top view is a RelativeLayout. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and builds the binding only
 * when all are present. layout4 is not looked up: bind passes the root for it, so layout4 and
 * getRoot() return one object. Fields are final and set once by the private constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class DialogNewsLangBinding implements ViewBinding {

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final RelativeLayout layout3;

    /**
     * Same object as rootView, since bind passes root for both parameters, so changes made through
     * layout4 act on the top-level layout.
     */
    @NonNull
    public final RelativeLayout layout4;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Parameters follow lookup order, with layout4 placed before the dividers. bind passes root in
     * both the first and the layout4 positions.
     */
    private DialogNewsLangBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull RelativeLayout layout4, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.layout4 = layout4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewsLangBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no parent layout params and the
        // caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewsLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater, which would otherwise return the parent. It is
        // done after inflation and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.D, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsLangBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so on the first null it names that view. For example,
        // if the icons, layouts and first text exist but R.id.Ph is absent, seven lookups succeed
        // and the message names R.id.Ph.
        int id = R.id.q3;
        ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon1 != null) {
            id = R.id.G4;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 != null) {
                id = R.id.O4;
                ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon3 != null) {
                    id = R.id.w7;
                    RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layout1 != null) {
                        id = R.id.M7;
                        RelativeLayout layout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layout2 != null) {
                            id = R.id.S7;
                            RelativeLayout layout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layout3 != null) {
                                // R.id.bc, R.id.Ph and R.id.di, and the divider ids R.id.bo to
                                // R.id.eo, are also looked up by DialogLikeChangesBinding. Lookups
                                // stay within the given rootView, so the shared ids resolve to
                                // this layout's own views.
                                id = R.id.bc;
                                TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text1 != null) {
                                    id = R.id.Ph;
                                    TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text2 != null) {
                                        id = R.id.di;
                                        TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (text3 != null) {
                                            // The root is cast once all nine typed child lookups
                                            // succeed and before the dividers are looked up. A top
                                            // view that is not a RelativeLayout therefore throws
                                            // ClassCastException only if those nine exist.
                                            RelativeLayout root = (RelativeLayout) rootView;
                                            id = R.id.bo;
                                            // Dividers are kept as plain View with no cast, so any
                                            // widget type with these ids is accepted.
                                            View divider1 = ViewBindings.findChildViewById(rootView, id);
                                            if (divider1 != null) {
                                                id = R.id.co;
                                                View divider2 = ViewBindings.findChildViewById(rootView, id);
                                                if (divider2 != null) {
                                                    id = R.id.do_;
                                                    View divider3 = ViewBindings.findChildViewById(rootView, id);
                                                    if (divider3 != null) {
                                                        id = R.id.eo;
                                                        View divider4 = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider4 != null) {
                                                            return new DialogNewsLangBinding(root, icon1, icon2, icon3, layout1, layout2, layout3, text1, text2, text3, root, divider1, divider2, divider3, divider4);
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
        // Reached only after some lookup returned null. getResourceName gives the id's
        // package:type/entry name for the NullPointerException message, and throws
        // Resources.NotFoundException itself if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
