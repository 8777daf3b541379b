/*
 * Binds ten required views under an already inflated RelativeLayout root: a MaterialCardView, an
 * EditText, five ImageViews, a RecyclerView, a TextView and a nested RelativeLayout. bind checks
 * each ID in turn and breaks out of the labeled block on the first null, then reports that ID.
 * Otherwise it builds the instance through the private constructor. Afterwards callers reach each
 * view through a public final field and the root through getRoot, with no further lookups.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPlantationsSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Takes one argument per field. Five of them are ImageViews, so their positions in the call from
   * bind decide which image each field names.
   */
  private FragmentPlantationsSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull RelativeLayout container,
      @NonNull ImageView fifthImage, @NonNull ImageView fourthImage, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull TextView textView,
      @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.fifthImage = fifthImage;
    this.fourthImage = fourthImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.textView = textView;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantationsSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so on a break id holds exactly the ID that failed.
    // Views found before that point are dropped along with the exception.
    int id;
    missingId: {
      id = R.id.u0;
      // If the view under this ID is of another type, the cast fails with ClassCastException
      // rather than the missing-view message.
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.p1;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The image lookups run L2, B3, Y3, I4, N4, so a layout lacking both B3 and N4 reports only
      // B3.
      id = R.id.L2;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.B3;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Y3;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.I4;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.N4;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.F8;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.di;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Zn;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Argument order here differs from lookup order: fifthImage and fourthImage come before
      // firstImage to match the constructor's parameter list.
      return new FragmentPlantationsSearchResultBinding((RelativeLayout) rootView, cardView,
          container, fifthImage, fourthImage, firstImage, secondImage, recyclerView, searchEditText,
          textView, thirdImage);
    }
    // Reached only through a break. A missing required view becomes a NullPointerException
    // carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
