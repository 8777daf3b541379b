/*
 * Binds the processed claim details screen. It has a CoordinatorLayout root, a card holding a
 * recycler inside a nested scroll view, an included item head, two images and seven text views.
 * bind checks fifteen child ids in a fixed order and binds the item head through its own class. It
 * uses the root itself as coordinatorLayout, so getRoot and that field return one object. Any
 * child missing from the inflated tree stops bind at that id with a NullPointerException that
 * names the resource, so no instance exists with an unset field.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentClaimProcessedDetails1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set from the cast root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Both container and relativeLayout are RelativeLayouts: container comes from R.id.B7 and
   * relativeLayout from R.id.h0, so they are told apart only by which id they were found under.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding for the include found under R.id.Ra; its fields, not this class, expose the head's
   * inner views.
   */
  @NonNull
  public final ItemInvoiceDetailsHead2Binding itemHead;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * The parameter list is not in lookup order. Seven TextViews appear interleaved with other
   * types: fifthText (R.id.Hk), firstText (R.id.Ei), fourthText (R.id.ch), secondText (R.id.Ni),
   * seventhText (R.id.Tk), sixthText (R.id.di) and thirdText (R.id.Oi). A swap among them compiles
   * but shows text in the wrong view.
   */
  private FragmentClaimProcessedDetails1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout container,
      @NonNull CardView card, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ItemInvoiceDetailsHead2Binding itemHead,
      @NonNull TextView fifthText, @NonNull TextView firstText, @NonNull TextView fourthText,
      @NonNull LinearLayout linearLayout, @NonNull TextView secondText,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView seventhText,
      @NonNull TextView sixthText, @NonNull TextView thirdText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.container = container;
    this.card = card;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.itemHead = itemHead;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.linearLayout = linearLayout;
    this.secondText = secondText;
    this.relativeLayout = relativeLayout;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimProcessedDetails1Binding bind(@NonNull View rootView) {
    int id;
    // Any break exits this block with id still set to the failing lookup, and control falls to the
    // message and throw; the return inside is the only way out without an exception.
    missingId: {
      id = R.id.P;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.h0;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.f5;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search does not include the root
      // itself. A root of another type throws ClassCastException here, before the remaining
      // lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.B7;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.W8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.d9;
      // The result must be a NestedScrollView; a view of another class under R.id.d9 throws
      // ClassCastException at this assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Ra;
      View itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }
      // The include's root was null-checked just above, and its own children are resolved by this
      // nested bind.
      ItemInvoiceDetailsHead2Binding binding_itemHead = ItemInvoiceDetailsHead2Binding.bind(itemHead);

      id = R.id.Ei;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Ni;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Oi;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ch;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.Hk;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.di;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.Tk;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // rootView appears twice, once as the private root and once as coordinatorLayout.
      return new FragmentClaimProcessedDetails1Binding((CoordinatorLayout) rootView,
          coordinatorLayout, container, card, recyclerView, scrollView, binding_itemHead,
          fifthText, firstText, fourthText, linearLayout, secondText, relativeLayout, seventhText,
          sixthText, thirdText, firstImage, secondImage);
    }
    // Runs only after a break, converting the still-held id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
