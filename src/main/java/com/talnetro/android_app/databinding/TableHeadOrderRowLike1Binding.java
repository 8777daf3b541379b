/*
 * Wraps a row whose root is a LinearLayout and exposes two image views and two relative layouts as
 * public fields, so callers avoid repeated lookups. bind() looks the four children up under the
 * root in a fixed order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id that failed. getRoot() hands back the same LinearLayout
 * that bind() received.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class TableHeadOrderRowLike1Binding implements ViewBinding {
  /**
   * Root is held privately and reached only through getRoot(); the four child fields are final and
   * never null after a successful bind().
   */
  private final LinearLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  /**
   * Private, so bind() is the only way in, and every view it passes has already been checked for
   * null.
   */
  private TableHeadOrderRowLike1Binding(LinearLayout rootView, ImageView firstImage,
      ImageView secondImage, RelativeLayout firstLayout, RelativeLayout secondLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeadOrderRowLike1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.d4;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.b5;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Y5;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.l6;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the given root itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new TableHeadOrderRowLike1Binding((LinearLayout) rootView, firstImage, secondImage,
          firstLayout, secondLayout);
    }
    // id holds the lookup that returned null; for example, if the first image is found but the
    // second is not, this resolves the name of R.id.b5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
