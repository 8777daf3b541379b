/*
 * Binds a screen rooted in a RelativeLayout that holds a check box, an edit text, a floating
 * action button, six images, four nested relative layouts, a recycler view, two spinners and five
 * text views. bind is the only way to get an instance. It resolves 21 child views by resource id
 * in a fixed order and passes them together to the private constructor. If it cannot find one, it
 * throws a NullPointerException naming the first missing id.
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

/**
 * Matches the flower-sorts binding field for field except that there is no thirdSpinner. Its
 * recycler view, spinner and label ids differ, so changes cannot be copied between the two without
 * checking each id.
 */
public final class FragmentMarketPlantations1Binding implements ViewBinding {
    /**
     * The root passed to bind, returned unchanged by getRoot.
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
     * Bound to R.id.A9, which fills secondSpinner in the flower-sorts binding; secondSpinner here
     * is H9.
     */
    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    /**
     * The labels map to Sb, sc, te, He and di in order. secondLabel uses sc, the id of thirdLabel
     * in the flower-sorts binding, and of these bindings only this one reads te.
     */
    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final RelativeLayout thirdLayout;

    public final RelativeLayout fourthLayout;

    /**
     * Stores views that bind has already checked for null; it has no checks of its own.
     */
    private FragmentMarketPlantations1Binding(RelativeLayout rootView,
            AppCompatCheckBox checkBox, EditText editText, FloatingActionButton actionButton,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
            ImageView fifthImage, ImageView sixthImage, RelativeLayout firstLayout,
            RelativeLayout secondLayout, RecyclerView recyclerView, Spinner firstSpinner,
            Spinner secondSpinner, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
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
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    /**
     * Gives the root back as a RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The first null lookup ends the sequence, so only that id is reported and later ids are not
     * searched. A view with a matching id but another class throws ClassCastException at its
     * assignment.
     */
    public static FragmentMarketPlantations1Binding bind(View rootView) {
        int id;
        // A break from this labeled block skips the return, so falling out of it always means a
        // view was missing.
        missingId: {
            // id is set before each lookup so that after a break it holds the failing id. For
            // example, if only R.id.m2 were absent, the message would name m2.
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

            // This list comes from R.id.F8, not O8 as in the flower-sorts binding.
            id = R.id.F8;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Only two spinners are required here; a layout that also holds k9 still binds, and
            // that view is simply not referenced.
            id = R.id.A9;
            Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = R.id.H9;
            Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            id = R.id.Sb;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.sc;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.te;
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

            // Reached only when all 21 lookups succeed; the root itself must be a RelativeLayout
            // or this cast throws ClassCastException.
            return new FragmentMarketPlantations1Binding((RelativeLayout) rootView, checkBox,
                    editText, actionButton, firstImage, secondImage, thirdImage, fourthImage,
                    fifthImage, sixthImage, firstLayout, secondLayout, recyclerView, firstSpinner,
                    secondSpinner, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
                    thirdLayout, fourthLayout);
        }
        // getResourceName turns the failing id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
