/*
 * Holds typed references to the children of an already inflated RelativeLayout: two
 * ImageView/TextView pairs, a nested RelativeLayout and a RecyclerView. A caller passes the
 * inflated root to bind. bind looks up the six required children by ID and throws at the first one
 * that is absent. Otherwise it builds an instance whose public final fields and getRoot give
 * direct access to those views, with no further lookups.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentPlantationsListPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  private FragmentPlantationsListPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView firstImage,
      @NonNull TextView firstText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView secondImage, @NonNull TextView secondText) {
    // Each reference is stored as given. The constructor is private, so bind is the only way to
    // get an instance, and its null checks stand behind the @NonNull fields.
    this.rootView = rootView;
    this.container = container;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondImage = secondImage;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantationsListPreferenceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null. Each step assigns it just before searching.
    int id;
    missingId: {
      id = R.id.p3;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.C3;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.E8;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.kd;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.he;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.vm;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the passed root is not a RelativeLayout, even when
      // all six children were found.
      return new FragmentPlantationsListPreferenceBinding((RelativeLayout) rootView, container,
          firstImage, firstText, recyclerView, secondImage, secondText);
    }
    // This line is reached only by a break. The message names the first missing ID in lookup
    // order: if p3 and C3 resolve but E8 does not, E8's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
