/*
 * Binds a summary row with two icons and three texts under a RelativeLayout root, and offers both
 * inflate and bind. inflate creates the tree from R.layout.item_flower_sort_proposition_summary
 * without attaching it, adds it to the parent only when asked, and returns the result of bind.
 * bind searches the root for five ids in order and throws a NullPointerException that names the
 * first one it cannot find.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class ItemFlowerSortPropositionSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView flowerIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView countText;

  private ItemFlowerSortPropositionSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView flowerIcon, @NonNull TextView nameText,
      @NonNull TextView valueText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.flowerIcon = flowerIcon;
    this.nameText = nameText;
    this.valueText = valueText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerSortPropositionSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root, which bind needs, rather than the parent.
    // The parent still shapes the layout params that the root receives.
    View root = inflater.inflate(R.layout.item_flower_sort_proposition_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerSortPropositionSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.flower_icon;
      ImageView flowerIcon = ViewBindings.findChildViewById(rootView, id);
      if (flowerIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // R.id.value_text is also read by HeaderInvoiceDetailsBinding, where it fills
      // invoiceDateText. Each lookup is confined to its own root.
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast then requires the root to be a
      // RelativeLayout.
      return new ItemFlowerSortPropositionSummaryBinding((RelativeLayout) rootView, arrowIcon,
          flowerIcon, nameText, valueText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
