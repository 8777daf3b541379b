/*
 * Wraps the inflated plantation registration layout and exposes its named children, including two
 * RecyclerView lists, as typed final fields. The inflate overloads build the tree and pass the
 * root to bind. bind resolves each required id in a fixed order. When all are present, bind
 * constructs the binding through the private constructor; otherwise it throws a
 * NullPointerException naming the first id it could not find. The binding only stores references:
 * it sets no adapter, layout manager, text or listener.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_registration_plantation: back image and row, step title, the flowers, hectares and countries fields, the attach texts with their document lists, and the next row with its label and icon.
 */
public final class FragmentRegistrationPlantationBinding implements ViewBinding {
  /**
   * The inflated top view, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvFlowers;

  @NonNull
  public final EditText etFlowers;

  @NonNull
  public final EditText etHectares;

  @NonNull
  public final EditText etCountries;

  @NonNull
  public final TextView textView1;

  /**
   * bind only finds this list; it gets no adapter or layout manager here, so a caller must supply
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ImageView imageView2;

  /**
   * Only bind calls this, after all fourteen children were found. recyclerView2 comes before
   * recyclerView1 in both this list and the call in bind, and the two share a type, so swapping
   * them would compile yet bind each field to the other list.
   */
  private FragmentRegistrationPlantationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView5, @NonNull TextView tvFlowers, @NonNull EditText etFlowers, @NonNull EditText etHectares, @NonNull EditText etCountries, @NonNull TextView textView1, @NonNull RecyclerView recyclerView2, @NonNull TextView textView2, @NonNull RecyclerView recyclerView1, @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvNext, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.relativeLayout1 = relativeLayout1;
    this.textView5 = textView5;
    this.tvFlowers = tvFlowers;
    this.etFlowers = etFlowers;
    this.etHectares = etHectares;
    this.etCountries = etCountries;
    this.textView1 = textView1;
    this.recyclerView2 = recyclerView2;
    this.textView2 = textView2;
    this.recyclerView1 = recyclerView1;
    this.relativeLayout2 = relativeLayout2;
    this.tvNext = tvNext;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPlantationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_* attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPlantationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, lets the inflater create suitable LayoutParams without attaching;
    // attaching happens in the next step and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_registration_plantation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPlantationBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was absent.
    int id;
    // A null result from any lookup leaves this labeled block and reaches the throw; the block
    // only completes through its return.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvFlowers;
      TextView tvFlowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowers == null) {
        break missingId;
      }

      id = R.id.etFlowers;
      EditText etFlowers = ViewBindings.findChildViewById(rootView, id);
      if (etFlowers == null) {
        break missingId;
      }

      id = R.id.etHectares;
      EditText etHectares = ViewBindings.findChildViewById(rootView, id);
      if (etHectares == null) {
        break missingId;
      }

      id = R.id.etCountries;
      EditText etCountries = ViewBindings.findChildViewById(rootView, id);
      if (etCountries == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      // A view found under this id whose class is not RecyclerView causes ClassCastException on
      // assignment rather than being treated as missing.
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentRegistrationPlantationBinding((LinearLayout) rootView, imageView1, relativeLayout1, textView5, tvFlowers, etFlowers, etHectares, etCountries, textView1, recyclerView2, textView2, recyclerView1, relativeLayout2, tvNext, imageView2);
    }
    // Lookup order decides the report: if etHectares and tvNext are both missing, the name
    // resolved here is etHectares, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws for the single first missing view; no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
