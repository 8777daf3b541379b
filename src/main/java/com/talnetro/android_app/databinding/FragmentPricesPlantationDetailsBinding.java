/*
 * Binds eighteen required views under an inflated RelativeLayout root: four ImageViews, a
 * RecyclerView, three Spinners, a TextInputEditText, seven TextViews, a nested RelativeLayout and
 * a divider View. bind tries each ID in a fixed order inside a labeled block and breaks at the
 * first null, then throws with that ID's resource name. Otherwise it passes every view to the
 * private constructor. Callers then use the public final fields and getRoot; the instance keeps no
 * other state.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPricesPlantationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final Spinner thirdSpinner;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Typed as View rather than a widget class, so bind does not cast it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondImage;

  /**
   * Nineteen parameters in an order unrelated to the lookup sequence. Several share a type, so a
   * swapped argument in bind compiles yet binds the wrong view.
   */
  private FragmentPricesPlantationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView thirdImage, @NonNull Spinner firstSpinner, @NonNull Spinner secondSpinner,
      @NonNull TextView sixthText, @NonNull ImageView firstImage, @NonNull ImageView fourthImage,
      @NonNull Spinner thirdSpinner, @NonNull TextView seventhText,
      @NonNull RelativeLayout container, @NonNull TextView fifthText,
      @NonNull TextInputEditText inputEditText, @NonNull TextView firstText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull TextView secondText,
      @NonNull ImageView secondImage) {
    // Fields are assigned straight from the arguments, so each holds whatever view bind placed in
    // its slot.
    this.rootView = rootView;
    this.thirdImage = thirdImage;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.sixthText = sixthText;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.thirdSpinner = thirdSpinner;
    this.seventhText = seventhText;
    this.container = container;
    this.fifthText = fifthText;
    this.inputEditText = inputEditText;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricesPlantationDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that returned null. For
    // example, a layout missing yc but holding every earlier ID reports yc.
    int id;
    missingId: {
      id = R.id.L2;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // secondImage is found under z4 and fourthImage under Z4. These are separate R.id fields and
      // are looked up separately.
      id = R.id.z4;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.A4;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.Z4;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.z8;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Each Spinner lookup keeps its own local. Only argument position ensures each one reaches
      // the same-named constructor parameter.
      id = R.id.s9;
      Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = R.id.A9;
      Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.H9;
      Spinner thirdSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (thirdSpinner == null) {
        break missingId;
      }

      id = R.id.Fa;
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.Ob;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Pb;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // TextView lookups run Ob, Pb, yc, le, mf, bg, di, so when several are absent only the
      // earliest in this sequence appears in the message.
      id = R.id.yc;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.le;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.mf;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.di;
      TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // The nested container and the divider come last. Both must be present, though the divider
      // needs no cast.
      id = R.id.Ml;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Nm;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, starting with thirdImage, not in the order the
      // views were found.
      return new FragmentPricesPlantationDetailsBinding((RelativeLayout) rootView, thirdImage,
          firstSpinner, secondSpinner, sixthText, firstImage, fourthImage, thirdSpinner,
          seventhText, container, fifthText, inputEditText, firstText, thirdText, fourthText,
          divider, recyclerView, secondText, secondImage);
    }
    // Reached only by a break. The binding is never returned with a null field; the
    // NullPointerException reports the missing view instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
