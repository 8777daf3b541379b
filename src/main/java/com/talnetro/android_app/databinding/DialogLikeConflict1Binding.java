/*
 * Holds typed references to two icons, six TextViews and a CardView inside the tree inflated from
 * R.layout.w, whose top view is a ScrollView. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order. It calls the private constructor only after all nine are found,
 * so every field is non-null in a built binding. The fields are final and set once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class DialogLikeConflict1Binding implements ViewBinding {

    /**
     * Declared first but looked up last in bind, so a missing card is only reported when every
     * icon and text view is present.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    private final ScrollView rootView;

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

    /**
     * Parameter order follows the lookup order in bind, not field order, so cardView comes last.
     * Eight neighbouring parameters are views of just two types, so a swapped argument would
     * compile and attach the wrong view.
     */
    private DialogLikeConflict1Binding(@NonNull ScrollView rootView, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.cardView = cardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLikeConflict1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLikeConflict1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, since it would then return the parent instead of the
        // inflated view. Attachment is done here afterwards and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.w, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLikeConflict1Binding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a null result it holds that view's id. For
        // example, if only R.id.Hm is absent, eight lookups succeed and the exception names
        // R.id.Hm.
        int id = R.id.z3;
        ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon1 != null) {
            id = R.id.C3;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 != null) {
                id = R.id.Lc;
                TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text1 != null) {
                    id = R.id.Td;
                    TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (text2 != null) {
                        id = R.id.jf;
                        TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (text3 != null) {
                            id = R.id.vh;
                            TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (text4 != null) {
                                id = R.id.si;
                                TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text5 != null) {
                                    id = R.id.Bi;
                                    TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text6 != null) {
                                        id = R.id.Hm;
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                                        if (cardView != null) {
                                            // Casting rootView throws ClassCastException if the
                                            // top view is not a ScrollView. That check happens
                                            // only after all nine lookups succeed.
                                            return new DialogLikeConflict1Binding((ScrollView) rootView, icon1, icon2, text1, text2, text3, text4, text5, text6, cardView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name for the message, and
        // throws Resources.NotFoundException itself if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
