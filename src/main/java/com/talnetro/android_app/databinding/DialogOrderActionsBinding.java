/*
 * Holds typed references to eight TextViews and seven divider Views inside the tree inflated from
 * R.layout.E, whose top view is a LinearLayout. Both inflate overloads end in bind, which looks up
 * the children by id in a fixed order. It builds the binding only when all fifteen are present, so
 * every field is non-null in a built binding. Fields are final and set once through the private
 * constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class DialogOrderActionsBinding implements ViewBinding {

    /**
     * Dividers are typed as plain View, and bind does no cast on them, so any widget type under
     * their ids is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    private final LinearLayout rootView;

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

    @NonNull
    public final TextView text8;

    /**
     * Parameters interleave texts and dividers in lookup order: text1 is followed by divider1,
     * text2 by no divider, and each text from text3 to text8 by one divider. A TextView fits a
     * View parameter, so a TextView passed into a divider slot would still compile.
     */
    private DialogOrderActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView text1, @NonNull View divider1, @NonNull TextView text2, @NonNull TextView text3, @NonNull View divider2, @NonNull TextView text4, @NonNull View divider3, @NonNull TextView text5, @NonNull View divider4, @NonNull TextView text6, @NonNull View divider5, @NonNull TextView text7, @NonNull View divider6, @NonNull TextView text8, @NonNull View divider7) {
        this.rootView = rootView;
        this.text1 = text1;
        this.divider1 = divider1;
        this.text2 = text2;
        this.text3 = text3;
        this.divider2 = divider2;
        this.text4 = text4;
        this.divider3 = divider3;
        this.text5 = text5;
        this.divider4 = divider4;
        this.text6 = text6;
        this.divider5 = divider5;
        this.text7 = text7;
        this.divider6 = divider6;
        this.text8 = text8;
        this.divider7 = divider7;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogOrderActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no parent layout params and the
        // caller must attach it through getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, which would then return the parent rather
        // than the inflated view. It is done just after and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.E, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderActionsBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so a failing lookup leaves it on that view's id. For
        // example, if everything through divider3 exists but R.id.yf is absent, seven lookups
        // succeed and the exception names R.id.yf.
        int id = R.id.Ub;
        TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text1 != null) {
            id = R.id.Vb;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 != null) {
                // R.id.bc also appears in DialogLikeChangesBinding and DialogNewsLangBinding. Each
                // search covers only the rootView passed in, so here it resolves to the view in
                // R.layout.E.
                id = R.id.bc;
                TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text2 != null) {
                    id = R.id.Ac;
                    TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (text3 != null) {
                        id = R.id.Bc;
                        View divider2 = ViewBindings.findChildViewById(rootView, id);
                        if (divider2 != null) {
                            id = R.id.wf;
                            TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (text4 != null) {
                                id = R.id.xf;
                                View divider3 = ViewBindings.findChildViewById(rootView, id);
                                if (divider3 != null) {
                                    id = R.id.yf;
                                    TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text5 != null) {
                                        id = R.id.zf;
                                        View divider4 = ViewBindings.findChildViewById(rootView, id);
                                        if (divider4 != null) {
                                            id = R.id.Hf;
                                            TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (text6 != null) {
                                                id = R.id.If;
                                                View divider5 = ViewBindings.findChildViewById(rootView, id);
                                                if (divider5 != null) {
                                                    id = R.id.Lf;
                                                    TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (text7 != null) {
                                                        id = R.id.Mf;
                                                        View divider6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider6 != null) {
                                                            id = R.id.Ih;
                                                            TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (text8 != null) {
                                                                // divider7 is the last lookup, so a layout lacking
                                                                // only R.id.Kh still fails bind after fourteen
                                                                // successful lookups.
                                                                id = R.id.Kh;
                                                                View divider7 = ViewBindings.findChildViewById(rootView, id);
                                                                if (divider7 != null) {
                                                                    // The root cast runs only after all fifteen lookups
                                                                    // succeed, and throws ClassCastException if the top
                                                                    // view is not a LinearLayout.
                                                                    return new DialogOrderActionsBinding((LinearLayout) rootView, text1, divider1, text2, text3, divider2, text4, divider3, text5, divider4, text6, divider5, text7, divider6, text8, divider7);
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
        // Thrown only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException itself
        // if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
