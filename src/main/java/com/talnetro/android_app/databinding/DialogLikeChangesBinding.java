/*
 * Holds typed references to the views inside the tree inflated from R.layout.v, whose top view is
 * a RelativeLayout: a label, a check box, and groups of icons, row layouts, value texts and
 * dividers, twenty-three of them found by id. Both inflate overloads end in bind, which looks the
 * children up in a fixed order and builds the binding only when every one is present. rowLayout5
 * is not looked up: bind hands over the root itself, so that field and getRoot() return the same
 * view. Every field is final and set once by the private constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Instances come only from bind, since the constructor is private. Nothing here reassigns or
 * clears the references, so holding a binding keeps its whole view tree reachable.
 */
public final class DialogLikeChangesBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout container;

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
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final TextView labelText;

    /**
     * rowLayout1 through rowLayout4 are found by their own ids, while rowLayout5 below is the root
     * passed in.
     */
    @NonNull
    public final RelativeLayout rowLayout1;

    @NonNull
    public final RelativeLayout rowLayout2;

    @NonNull
    public final RelativeLayout rowLayout3;

    @NonNull
    public final RelativeLayout rowLayout4;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for this argument.
     * A change made through either reference, such as visibility or padding, acts on the top-level
     * layout.
     */
    @NonNull
    public final RelativeLayout rowLayout5;

    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    @NonNull
    public final TextView valueText5;

    @NonNull
    public final TextView valueText6;

    /**
     * Parameters follow lookup order, not field order, with rowLayout5 placed between the value
     * texts and the dividers. Many neighbours share a type (five ImageViews, six TextViews, five
     * plain Views), so a swapped argument in bind would compile yet attach the wrong view to a
     * field.
     */
    private DialogLikeChangesBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText, @NonNull AppCompatCheckBox checkBox, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull LinearLayout container, @NonNull RelativeLayout rowLayout1, @NonNull RelativeLayout rowLayout2, @NonNull RelativeLayout rowLayout3, @NonNull RelativeLayout rowLayout4, @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3, @NonNull TextView valueText4, @NonNull TextView valueText5, @NonNull TextView valueText6, @NonNull RelativeLayout rowLayout5, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.checkBox = checkBox;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.container = container;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.rowLayout5 = rowLayout5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }

    /**
     * Returns the RelativeLayout that bind received, which is also the object held by rowLayout5.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLikeChangesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent layout params
        // and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLikeChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, which would then return the parent rather than
        // the inflated view. It is done right after inflation, so bind always gets the inflated
        // root. When attachToParent is true, parent must be non-null, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.v, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLikeChangesBinding bind(@NonNull View rootView) {
        // Each lookup runs only if every earlier one found its view, and id is set just before
        // each. On failure it therefore names the first missing view in this order: label, check
        // box, icons, container, rows, value texts, dividers.
        int id = R.id.G;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            id = R.id.N;
            // The found view is cast to AppCompatCheckBox. A view of another type under R.id.N
            // throws ClassCastException rather than the missing-view exception.
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = R.id.z3;
                ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon1 != null) {
                    id = R.id.J3;
                    ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon2 != null) {
                        id = R.id.K3;
                        ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (icon3 != null) {
                            id = R.id.x4;
                            ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icon4 != null) {
                                id = R.id.D4;
                                ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (icon5 != null) {
                                    id = R.id.S5;
                                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (container != null) {
                                        id = R.id.q7;
                                        RelativeLayout rowLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rowLayout1 != null) {
                                            id = R.id.z7;
                                            RelativeLayout rowLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (rowLayout2 != null) {
                                                id = R.id.A7;
                                                RelativeLayout rowLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rowLayout3 != null) {
                                                    id = R.id.K7;
                                                    RelativeLayout rowLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (rowLayout4 != null) {
                                                        id = R.id.bc;
                                                        // R.id.bc, R.id.Ph and R.id.di, like the divider ids
                                                        // below, are also searched by DialogNewsLangBinding.
                                                        // Each search covers only the rootView given to
                                                        // bind, so the same id in another layout does not
                                                        // clash.
                                                        TextView valueText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (valueText1 != null) {
                                                            id = R.id.th;
                                                            TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (valueText2 != null) {
                                                                id = R.id.Ph;
                                                                TextView valueText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (valueText3 != null) {
                                                                    id = R.id.di;
                                                                    TextView valueText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (valueText4 != null) {
                                                                        id = R.id.wi;
                                                                        TextView valueText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (valueText5 != null) {
                                                                            id = R.id.Ai;
                                                                            TextView valueText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (valueText6 != null) {
                                                                                // The root cast sits after the eighteen typed child
                                                                                // lookups and before the divider lookups. A top view
                                                                                // that is not a RelativeLayout therefore throws
                                                                                // ClassCastException only when those eighteen views
                                                                                // all exist; otherwise the missing-view exception
                                                                                // comes first.
                                                                                RelativeLayout root = (RelativeLayout) rootView;
                                                                                id = R.id.bo;
                                                                                // Dividers are taken as plain View with no cast, so
                                                                                // any widget type carrying these ids passes.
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
                                                                                                id = R.id.fo;
                                                                                                View divider5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (divider5 != null) {
                                                                                                    // rootView is cast again for the first argument. It
                                                                                                    // is the same object as root, which also fills the
                                                                                                    // rowLayout5 parameter.
                                                                                                    return new DialogLikeChangesBinding((RelativeLayout) rootView, labelText, checkBox, icon1, icon2, icon3, icon4, icon5, container, rowLayout1, rowLayout2, rowLayout3, rowLayout4, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, root, divider1, divider2, divider3, divider4, divider5);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. If the first eighteen of the twenty-three
        // lookups succeed and R.id.bo is absent, id was last set to R.id.bo, and the
        // NullPointerException message carries that resource's package:type/entry name.
        // getResourceName throws Resources.NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
