/*
 * Binds five header text views under a LinearLayout root. bind finds header_one through
 * header_five in that order and throws a NullPointerException that names the first one missing.
 * With all five found, it casts the root and stores the views in final fields through the private
 * constructor. There is no inflate method, so the caller supplies a root that is already inflated.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class ItemInvoiceDetailsHead2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five header fields follow the order of their ids, one through five, and nothing in this
   * class sets their text.
   */
  @NonNull
  public final TextView headerOne;

  @NonNull
  public final TextView headerTwo;

  @NonNull
  public final TextView headerThree;

  @NonNull
  public final TextView headerFour;

  @NonNull
  public final TextView headerFive;

  private ItemInvoiceDetailsHead2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView headerOne, @NonNull TextView headerTwo, @NonNull TextView headerThree,
      @NonNull TextView headerFour, @NonNull TextView headerFive) {
    this.rootView = rootView;
    this.headerOne = headerOne;
    this.headerTwo = headerTwo;
    this.headerThree = headerThree;
    this.headerFour = headerFour;
    this.headerFive = headerFive;
  }

  /**
   * Returns the same view that was passed to bind and cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailsHead2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // Example: a root that holds only header_one and header_two leaves id set to
    // R.id.header_three, and that name goes into the message.
    missingId: {
      id = R.id.header_one;
      TextView headerOne = ViewBindings.findChildViewById(rootView, id);
      if (headerOne == null) {
        break missingId;
      }

      id = R.id.header_two;
      TextView headerTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerTwo == null) {
        break missingId;
      }

      id = R.id.header_three;
      TextView headerThree = ViewBindings.findChildViewById(rootView, id);
      if (headerThree == null) {
        break missingId;
      }

      id = R.id.header_four;
      TextView headerFour = ViewBindings.findChildViewById(rootView, id);
      if (headerFour == null) {
        break missingId;
      }

      id = R.id.header_five;
      TextView headerFive = ViewBindings.findChildViewById(rootView, id);
      if (headerFive == null) {
        break missingId;
      }

      return new ItemInvoiceDetailsHead2Binding((LinearLayout) rootView, headerOne, headerTwo,
          headerThree, headerFour, headerFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
