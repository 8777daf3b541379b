/*
 * Binds seventeen required views found under an inflated RelativeLayout root: four ImageViews, a
 * RecyclerView, three Spinners, a TextInputEditText, six TextViews, a nested RelativeLayout and a
 * divider View. bind walks the IDs in a fixed order and leaves the labeled block at the first one
 * not found, then throws with its resource name. When all are present it hands them to the private
 * constructor. The resulting instance carries no other state: its public final fields and getRoot
 * only return the views captured at bind time.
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

public final class FragmentPricesFlowerDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final RelativeLayout container;

  /**
   * Declared as plain View, so whatever view class sits under this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Spinner thirdSpinner;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters are not in lookup order and include runs of the same type, such as three Spinners
   * and six TextViews. bind must pass each found view in the matching slot, or fields silently
   * point at the wrong widget.
   */
  private FragmentPricesFlowerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText inputEditText, @NonNull RelativeLayout container,
      @NonNull View divider, @NonNull ImageView firstImage, @NonNull TextView firstText,
      @NonNull ImageView thirdImage, @NonNull Spinner thirdSpinner, @NonNull TextView thirdText,
      @NonNull ImageView fourthImage, @NonNull TextView fourthText,
      @NonNull RecyclerView recyclerView, @NonNull Spinner secondSpinner, @NonNull TextView fifthText,
      @NonNull ImageView secondImage, @NonNull Spinner firstSpinner, @NonNull TextView sixthText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.container = container;
    this.divider = divider;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.thirdImage = thirdImage;
    this.thirdSpinner = thirdSpinner;
    this.thirdText = thirdText;
    this.fourthImage = fourthImage;
    this.fourthText = fourthText;
    this.recyclerView = recyclerView;
    this.secondSpinner = secondSpinner;
    this.fifthText = fifthText;
    this.secondImage = secondImage;
    this.firstSpinner = firstSpinner;
    this.sixthText = sixthText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricesFlowerDetailsBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after a break id names the failed view. For
    // example, if everything through s9 resolves and A9 does not, the message names A9.
    int id;
    missingId: {
      id = R.id.L2;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.C3;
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

      id = R.id.s9;
      // The Spinners are looked up as s9, A9, H9 and stored as firstSpinner, secondSpinner,
      // thirdSpinner. The constructor takes them in third, second, first order.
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

      // Text lookups are not in name order: ec goes to fifthText and ee to fourthText. Reordering
      // these steps changes only which missing ID is reported first, not which field gets which
      // view.
      id = R.id.ec;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.ee;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.re;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.di;
      TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.Ml;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Nm;
      // The divider is the last lookup, so every earlier view must exist before its absence can be
      // reported.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Eighteen arguments are passed: the root plus the seventeen views. All of them are non-null
      // here because every lookup above passed its null check.
      return new FragmentPricesFlowerDetailsBinding((RelativeLayout) rootView, inputEditText,
          container, divider, firstImage, firstText, thirdImage, thirdSpinner, thirdText,
          fourthImage, fourthText, recyclerView, secondSpinner, fifthText, secondImage, firstSpinner,
          sixthText, secondText);
    }
    // The NullPointerException is thrown instead of returning a partly filled binding, and its
    // message carries the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
