/*
 * Binds eleven children of a RelativeLayout root: a card, a text input, five images, two lists, a
 * label and an inner RelativeLayout. bind searches for them one id at a time in declaration order.
 * It either throws a NullPointerException carrying the resource name of the first missing id, or
 * passes all eleven views to the private constructor. Each reference is a public final field set
 * once, and getRoot returns the view given to bind.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFlowerSorts1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialCardView cardView;

  public final EditText editText;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final ImageView fifthImage;

  /**
   * Filled from R.id.secondRecyclerView, and secondRecyclerView from R.id.thirdRecyclerView; these
   * ids differ from the field names and from FragmentFlowerSortsBinding, which reads
   * firstRecyclerView and secondRecyclerView.
   */
  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final TextView textView;

  /**
   * A nested RelativeLayout taken from R.id.contentLayout, distinct from the root returned by
   * getRoot.
   */
  public final RelativeLayout contentLayout;

  /**
   * Private; only bind calls it, passing views in the same order they were looked up.
   */
  private FragmentFlowerSorts1Binding(RelativeLayout rootView, MaterialCardView cardView,
      EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, ImageView fifthImage, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, TextView textView, RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.textView = textView;
    this.contentLayout = contentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Eleven lookups run in field order; if editText and contentLayout are both missing, the
   * cardView lookup succeeds, editText fails, and contentLayout is never searched, so only
   * editText is reported.
   */
  public static FragmentFlowerSorts1Binding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.thirdRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only with every view found; the cast on the root throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new FragmentFlowerSorts1Binding((RelativeLayout) rootView, cardView, editText,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, firstRecyclerView,
          secondRecyclerView, textView, contentLayout);
    }
    // Converts the id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
