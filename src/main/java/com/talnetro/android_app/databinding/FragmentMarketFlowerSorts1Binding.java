/*
 * Holds typed references to the views of a screen whose root is a RelativeLayout: a check box, an
 * edit text, a floating action button, six images, four nested relative layouts, a recycler view,
 * three spinners and five text views. The constructor is private, so the static bind method is the
 * only way to get an instance. bind looks each view up by resource id beneath the given root, in a
 * fixed order, and hands all of them to the constructor at once. If any lookup fails, no instance
 * is made and a NullPointerException names the first missing id.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMarketFlowerSorts1Binding implements ViewBinding {
    /**
     * The root given to bind, cast to RelativeLayout; getRoot returns this same object, and it is
     * never one of the looked-up children.
     */
    private final RelativeLayout rootView;

    public final AppCompatCheckBox checkBox;

    public final EditText editText;

    public final FloatingActionButton actionButton;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final RecyclerView recyclerView;

    /**
     * Bound to R.id.k9, with A9 and H9 for the next two spinners. In the plantations binding
     * firstSpinner is A9, so check the id in bind rather than the field name when editing a
     * layout.
     */
    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final Spinner thirdSpinner;

    /**
     * The labels map to Sb, ec, sc, He and di in that order.
     */
    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final RelativeLayout thirdLayout;

    public final RelativeLayout fourthLayout;

    /**
     * bind has already checked every argument for null; the constructor only stores the
     * references.
     */
    private FragmentMarketFlowerSorts1Binding(RelativeLayout rootView, AppCompatCheckBox checkBox,
            EditText editText, FloatingActionButton actionButton, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
            ImageView sixthImage, RelativeLayout firstLayout, RelativeLayout secondLayout,
            RecyclerView recyclerView, Spinner firstSpinner, Spinner secondSpinner,
            Spinner thirdSpinner, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
            TextView fourthLabel, TextView fifthLabel, RelativeLayout thirdLayout,
            RelativeLayout fourthLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.editText = editText;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.recyclerView = recyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
     * cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding only when all 22 lookups find a view. A view that has the right id but the
     * wrong class throws ClassCastException at its assignment, because the generic lookup's cast
     * happens there. A root that is not a RelativeLayout fails at the final cast, after every
     * lookup has succeeded.
     */
    public static FragmentMarketFlowerSorts1Binding bind(View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup returned null.
        int id;
        missingId: {
            // id is set before each lookup so the error names the right view. If both the check
            // box and the edit text are missing, only R.id.y is reported.
            id = R.id.y;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.p1;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.m2;
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.L2;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.S2;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.F3;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.A4;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.P4;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.Z4;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.r7;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.P7;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // This list comes from R.id.O8, while the plantations binding reads its list from
            // R.id.F8.
            id = R.id.O8;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // All three spinners are required, so a layout without k9 makes bind fail even when A9
            // and H9 are present.
            id = R.id.k9;
            Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = R.id.A9;
            Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            id = R.id.H9;
            Spinner thirdSpinner = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpinner == null) {
                break missingId;
            }

            id = R.id.Sb;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.ec;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.sc;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.He;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.di;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.Nm;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.Om;
            RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            // This is reached only when no lookup broke out of the block.
            return new FragmentMarketFlowerSorts1Binding((RelativeLayout) rootView, checkBox,
                    editText, actionButton, firstImage, secondImage, thirdImage, fourthImage,
                    fifthImage, sixthImage, firstLayout, secondLayout, recyclerView, firstSpinner,
                    secondSpinner, thirdSpinner, firstLabel, secondLabel, thirdLabel, fourthLabel,
                    fifthLabel, thirdLayout, fourthLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
