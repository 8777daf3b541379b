/*
 * Binds the claim details screen. That screen has a CoordinatorLayout root, two recyclers inside a
 * sticky nested scroll view, a floating action button with a dim overlay, a spinner, several texts
 * and images, and three included sub-layouts. bind walks twenty-one child ids in a fixed order and
 * binds each include through its own binding class. It takes the root itself as coordinatorLayout
 * and hands everything to the private constructor. The first id that resolves to null ends the
 * walk with a NullPointerException naming that resource, so an instance always has all twenty-four
 * public fields set.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.utils.CustomFab;
import com.talnetro.android_app.presentation.view.utils.StickyItemsNestedScrollView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.DimOverlayFrameLayout;

public final class FragmentClaimDetails1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as the private root: bind passes the cast root for both, so
   * getRoot() and this field are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomFab customFab;

  @NonNull
  public final DimOverlayFrameLayout dimOverlay;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final TextView firstText;

  /**
   * Binding for the include found under R.id.Qa, giving access to its own children rather than
   * just its root view.
   */
  @NonNull
  public final ItemInvoiceDetailsHead2Binding itemHead;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView secondText;

  /**
   * Binding for the total row include found under R.id.d8.
   */
  @NonNull
  public final RowNewClaimTotal1Binding rowTotal;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final StickyItemsNestedScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  /**
   * Binding for the table head include found under R.id.na.
   */
  @NonNull
  public final TableHeadInvoiceDetails2Binding tableHead;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView firstImage;

  /**
   * The twenty-five parameters include four TextViews, three ImageViews, two CardViews and two
   * RecyclerViews in a row, so argument order is the only thing tying each field to its id. For
   * example, firstImage, from R.id.L2, comes last, and a swap among same-typed arguments compiles
   * without complaint.
   */
  private FragmentClaimDetails1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomFab customFab,
      @NonNull DimOverlayFrameLayout dimOverlay, @NonNull EditText editText,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView firstRecycler,
      @NonNull TextView firstText, @NonNull ItemInvoiceDetailsHead2Binding itemHead,
      @NonNull CardView firstCard, @NonNull RecyclerView secondRecycler,
      @NonNull CardView secondCard, @NonNull TextView fifthText, @NonNull TextView fourthText,
      @NonNull LinearLayout linearLayout, @NonNull TextView secondText,
      @NonNull RowNewClaimTotal1Binding rowTotal, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView secondImage, @NonNull StickyItemsNestedScrollView scrollView,
      @NonNull Spinner spinner, @NonNull TableHeadInvoiceDetails2Binding tableHead,
      @NonNull ImageView thirdImage, @NonNull TextView thirdText, @NonNull ImageView firstImage) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.customFab = customFab;
    this.dimOverlay = dimOverlay;
    this.editText = editText;
    this.fab = fab;
    this.firstRecycler = firstRecycler;
    this.firstText = firstText;
    this.itemHead = itemHead;
    this.firstCard = firstCard;
    this.secondRecycler = secondRecycler;
    this.secondCard = secondCard;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.linearLayout = linearLayout;
    this.secondText = secondText;
    this.rowTotal = rowTotal;
    this.relativeLayout = relativeLayout;
    this.secondImage = secondImage;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.tableHead = tableHead;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimDetails1Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still set to the
    // failing resource, so the method never returns a partly filled binding.
    missingId: {
      id = R.id.P;
      // findChildViewById searches beneath the root, not the root itself, and returns null for an
      // absent id. The result is cast to LinearLayout, so a view of another class under this id
      // throws ClassCastException instead.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.h0;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.E1;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.p2;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.q2;
      CustomFab customFab = ViewBindings.findChildViewById(rootView, id);
      if (customFab == null) {
        break missingId;
      }

      id = R.id.r2;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.s2;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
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

      id = R.id.R4;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the child search skips the root itself. The
      // cast sits in the middle of the block, so a root that isn't a CoordinatorLayout throws
      // ClassCastException before the remaining ten lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.S6;
      DimOverlayFrameLayout dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.d8;
      // Only the include's root is checked here; its inner views are resolved by the nested bind
      // on the next line.
      View rowTotal = ViewBindings.findChildViewById(rootView, id);
      if (rowTotal == null) {
        break missingId;
      }
      RowNewClaimTotal1Binding binding_rowTotal = RowNewClaimTotal1Binding.bind(rowTotal);

      id = R.id.W8;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.y8;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.d9;
      StickyItemsNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.J9;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.na;
      View tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }
      TableHeadInvoiceDetails2Binding binding_tableHead = TableHeadInvoiceDetails2Binding.bind(tableHead);

      id = R.id.Qa;
      View itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }
      ItemInvoiceDetailsHead2Binding binding_itemHead = ItemInvoiceDetailsHead2Binding.bind(itemHead);

      id = R.id.Oi;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.Oj;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Field names don't follow lookup order. thirdText is R.id.Oi, fifthText is R.id.Oj and
      // fourthText is R.id.di, which is why the constructor call below must be matched by name,
      // not by position.
      id = R.id.di;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the private root and once as coordinatorLayout.
      return new FragmentClaimDetails1Binding((CoordinatorLayout) rootView, coordinatorLayout,
          customFab, dimOverlay, editText, fab, firstRecycler, firstText, binding_itemHead,
          firstCard, secondRecycler, secondCard, fifthText, fourthText, linearLayout, secondText,
          binding_rowTotal, relativeLayout, secondImage, scrollView, spinner, binding_tableHead,
          thirdImage, thirdText, firstImage);
    }
    // Reached only through a break, so id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
