/*
 * Binds a LinearLayout row to five TextViews under the ids text_view2 to text_view6. bind looks
 * each one up in ascending order and throws NullPointerException naming the first missing id;
 * otherwise it passes all five to the private constructor. Both inflate overloads inflate
 * row_new_claim_total_1 and hand the result to bind.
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

/**
 * Holds the views of row_new_claim_total_1: the claim totals row (stems, price, count).
 */
public final class RowNewClaimTotal1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Numbering starts at 2: there is no textView1 field and no lookup for text_view1.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * All five parameters are TextViews, so only their position ties each one to its field; bind
   * must keep the same order.
   */
  private RowNewClaimTotal1Binding(@NonNull LinearLayout rootView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewClaimTotal1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewClaimTotal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_new_claim_total_1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewClaimTotal1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new RowNewClaimTotal1Binding((LinearLayout) rootView, textView2, textView3, textView4, textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is the resource name of the id held at the break, for instance
    // package:id/text_view5 when only text_view5 is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
