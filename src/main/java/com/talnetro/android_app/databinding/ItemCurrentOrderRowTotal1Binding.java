/*
 * Binds one order total row under a LinearLayout root: a RelativeLayout row container, an icon,
 * ten text views for quantity, price, weight, stems, boxes and money figures, and a divider. bind
 * searches the given root for the thirteen ids in a fixed order and throws a NullPointerException
 * that names the first absent one. After all are found, it casts the root to LinearLayout and
 * stores every reference in a final field through the private constructor. There is no inflate
 * method here, so the layout is inflated elsewhere and its root is passed to bind.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class ItemCurrentOrderRowTotal1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts to that type. A layout
   * whose root is another type fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container is a child of the root, separate from it. The other row views may sit inside the
   * container or beside it, because bind searches the whole tree under the root.
   */
  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView stemsText;

  @NonNull
  public final TextView boxesText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView subtotalText;

  /**
   * Plain View, so the divider's actual widget class is never checked.
   */
  @NonNull
  public final View divider;

  private ItemCurrentOrderRowTotal1Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rowContainer, @NonNull ImageView iconImage,
      @NonNull TextView labelText, @NonNull TextView quantityText, @NonNull TextView priceText,
      @NonNull TextView totalText, @NonNull TextView weightText, @NonNull TextView stemsText,
      @NonNull TextView boxesText, @NonNull TextView discountText, @NonNull TextView taxText,
      @NonNull TextView subtotalText, @NonNull View divider) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.weightText = weightText;
    this.stemsText = stemsText;
    this.boxesText = boxesText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.subtotalText = subtotalText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentOrderRowTotal1Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // Example: a layout missing both tax_text and row_divider reports tax_text, because it is
    // searched first and the break skips every later lookup.
    missingId: {
      id = R.id.row_container;
      RelativeLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.row_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.row_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.stems_text;
      TextView stemsText = ViewBindings.findChildViewById(rootView, id);
      if (stemsText == null) {
        break missingId;
      }

      id = R.id.boxes_text;
      TextView boxesText = ViewBindings.findChildViewById(rootView, id);
      if (boxesText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.row_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemCurrentOrderRowTotal1Binding((LinearLayout) rootView, rowContainer, iconImage,
          labelText, quantityText, priceText, totalText, weightText, stemsText, boxesText,
          discountText, taxText, subtotalText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
