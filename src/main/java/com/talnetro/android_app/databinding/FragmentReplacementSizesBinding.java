/*
 * Gives typed access to the views of fragment_replacement_sizes: three images, a RecyclerView, two
 * row layouts and ten text views. The inflate methods inflate the layout and hand the root to
 * bind. bind finds each of the sixteen child views by id and builds the binding only if none is
 * missing. If one is missing, it throws naming the first id that failed. No member here carries
 * nullability annotations, but bind only ever passes found views to the constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the fragment_replacement_sizes views: the row header, the size list and the clear, close and confirm controls.
 */
public final class FragmentReplacementSizesBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root to RelativeLayout, so a root of another type fails
   * with a ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Fields are set once in the constructor and never reassigned. The numbers in their names are
   * used as they stand and do not form a complete sequence.
   */
  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView5;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView9;

  /**
   * Private, so the only way to get an instance is through bind or inflate, and the arguments
   * match the lookup order in bind.
   */
  private FragmentReplacementSizesBinding(RelativeLayout rootView, ImageView imageView2, ImageView imageView3, ImageView imageView5, RecyclerView recyclerView, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, TextView textView10, TextView textView11, TextView textView12, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView9) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.recyclerView = recyclerView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentReplacementSizesBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentReplacementSizesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_replacement_sizes, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReplacementSizesBinding bind(View rootView) {
    // Holds the id of the current lookup. After a break it still names the view that was not
    // found.
    int id;
    // Every break leaves this labelled block early, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.imageView2;
      // findChildViewById looks only at views below rootView and gives null when nothing has the
      // id.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The text views are looked up in this order, textView10 through textView12 before
      // textView2. When several are missing, the order decides which id is reported.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view.
      return new FragmentReplacementSizesBinding((RelativeLayout) rootView, imageView2, imageView3, imageView5, recyclerView, relativeLayout1, relativeLayout2, textView10, textView11, textView12, textView2, textView3, textView4, textView5, textView6, textView7, textView9);
    }
    // getResourceName gives a name of the form package:type/entry. For example, if textView11 and
    // textView3 are both absent, the lookups stop at textView11, so the message ends in
    // id/textView11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
