/*
 * Binds fragment_order_row_replacements_1 by looking up each of its required views once and
 * keeping them in final fields. Inflate builds the tree and passes its root to bind. Bind searches
 * ids in declaration order and exits a labeled block at the first view not found, throwing a
 * NullPointerException that names that id. Only a complete set of lookups reaches the private
 * constructor, so a binding never carries a null field.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the fragment_order_row_replacements_1 views: the order and row header, the box distribution, and the size and sort replacement cards.
 */
public final class FragmentOrderRowReplacements1Binding implements ViewBinding {
  /**
   * The FrameLayout at the layout's root, returned by getRoot. Bind casts the incoming view to
   * FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Each CardView field is found by the id of the same name. They are distinct views, and none is
   * shown or hidden by this class.
   */
  public final CardView cardFifth;

  public final CardView cardFourth;

  /**
   * Typed as plain View, so any widget class under R.id.dividerBottom satisfies the lookup, and
   * only View methods are available through this field.
   */
  public final View dividerBottom;

  public final CardView firstCard;

  public final ImageView imageIcon1;

  public final ImageView imageIcon2;

  public final ImageView imageIcon4;

  public final ImageView imageIcon6;

  public final ImageView imageIcon7;

  /**
   * listLayout, the two RecyclerViews and scrollContainer are looked up independently of how the
   * layout nests them. No adapter or layout manager is set on the lists here.
   */
  public final LinearLayout listLayout;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final NestedScrollView scrollContainer;

  public final CardView secondCard;

  /**
   * TextView fields are declared in the same sequence that bind looks them up and the constructor
   * receives them, so changing one list means changing all three.
   */
  public final TextView textView1;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView16;

  public final TextView textView19;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  /**
   * The final lookup in bind, so its id is reported only when every other view exists.
   */
  public final TextView tvState;

  /**
   * Private and called only from bind, once every lookup has returned non-null. It copies
   * references without checks, so parameter order must match the call in bind exactly; fields of
   * one type could otherwise be swapped silently.
   */
  private FragmentOrderRowReplacements1Binding(FrameLayout rootView, CardView cardFifth, CardView cardFourth, View dividerBottom, CardView firstCard, ImageView imageIcon1, ImageView imageIcon2, ImageView imageIcon4, ImageView imageIcon6, ImageView imageIcon7, LinearLayout listLayout, RecyclerView recyclerFirst, RecyclerView recyclerSecond, NestedScrollView scrollContainer, CardView secondCard, TextView textView1, TextView textView10, TextView textView11, TextView textView13, TextView textView14, TextView textView16, TextView textView19, TextView textView2, TextView textView3, TextView textView4, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView tvState) {
    this.rootView = rootView;
    this.cardFifth = cardFifth;
    this.cardFourth = cardFourth;
    this.dividerBottom = dividerBottom;
    this.firstCard = firstCard;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon4 = imageIcon4;
    this.imageIcon6 = imageIcon6;
    this.imageIcon7 = imageIcon7;
    this.listLayout = listLayout;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.scrollContainer = scrollContainer;
    this.secondCard = secondCard;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvState = tvState;
  }

  /**
   * Returns the FrameLayout that was passed to bind.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no parent layout params.
   */
  public static FragmentOrderRowReplacements1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  public static FragmentOrderRowReplacements1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, which bind
    // needs. The addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.fragment_order_row_replacements_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view below rootView in declaration order and builds the binding only if all are
   * found. The first null breaks out of the labeled block with id still holding that view's id.
   */
  public static FragmentOrderRowReplacements1Binding bind(View rootView) {
    int id;
    missingId: {
      // Example: if cardFifth and cardFourth are both present but dividerBottom is absent, the
      // third lookup breaks, id is R.id.dividerBottom, and the error names it.
      id = R.id.cardFifth;
      CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = R.id.cardFourth;
      CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageIcon2;
      ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.imageIcon4;
      ImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R.id.imageIcon6;
      ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon6 == null) {
        break missingId;
      }

      id = R.id.imageIcon7;
      ImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon7 == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recyclerFirst;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.recyclerSecond;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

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

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast to FrameLayout throws ClassCastException if
      // the layout root is another type.
      return new FragmentOrderRowReplacements1Binding((FrameLayout) rootView, cardFifth, cardFourth, dividerBottom, firstCard, imageIcon1, imageIcon2, imageIcon4, imageIcon6, imageIcon7, listLayout, recyclerFirst, recyclerSecond, scrollContainer, secondCard, textView1, textView10, textView11, textView13, textView14, textView16, textView19, textView2, textView3, textView4, textView6, textView7, textView8, textView9, tvState);
    }
    // getResourceName turns the failing id into a full name, such as
    // com.talnetro.android_app:id/tvState, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
