/*
 * Binds the order details layout, whose root is a CoordinatorLayout, into typed fields, including
 * a nested binding for an included total row. bind walks thirty ids in a fixed order. For the row,
 * it first finds the included view and then hands it to ItemCurrentOrderRowTotal1Binding.bind
 * before the remaining lookups continue. The first id that resolves to null ends the search and is
 * reported by name in a NullPointerException. Otherwise every view goes to the private
 * constructor, whose parameter order differs from the field order.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * A CoordinatorLayout rather than the RelativeLayout used by the other fragment bindings;
   * getRoot and the cast in bind both rely on this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText inputField;

  /**
   * Found via the generic lookup, which casts to FloatingActionButton, so another widget class at
   * order_details_fab fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Read from R.id.shared_icon_first; iconTwo to iconNine come from order_details ids.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutThird;

  @NonNull
  public final RelativeLayout layoutFourth;

  @NonNull
  public final RelativeLayout layoutFifth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  /**
   * Read from R.id.shared_text_second, while textSeven is read from R.id.shared_text_first. The
   * other seven text views use order_details ids.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  /**
   * Typed as plain View, so any widget at order_details_separator_first is accepted; the same
   * holds for separatorSecond.
   */
  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorSecond;

  /**
   * A nested binding, not a view. It wraps the view found at R.id.order_details_row_total and is
   * built by ItemCurrentOrderRowTotal1Binding.bind.
   */
  @NonNull
  public final ItemCurrentOrderRowTotal1Binding rowBinding;

  /**
   * Parameters follow the lookup order in bind. rowBinding comes third, and layoutFirst,
   * recyclerView, spinner and layoutSecond sit between the icons and the texts. The nine
   * ImageView, nine TextView, five RelativeLayout and two View parameters each share a type, so a
   * misplaced argument still compiles.
   */
  private FragmentOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText inputField, @NonNull FloatingActionButton fab,
      @NonNull ItemCurrentOrderRowTotal1Binding rowBinding, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageView iconSix, @NonNull ImageView iconSeven,
      @NonNull ImageView iconEight, @NonNull ImageView iconNine,
      @NonNull RelativeLayout layoutFirst, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner, @NonNull RelativeLayout layoutSecond,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine,
      @NonNull View separatorFirst, @NonNull RelativeLayout layoutThird,
      @NonNull RelativeLayout layoutFourth, @NonNull View separatorSecond,
      @NonNull RelativeLayout layoutFifth) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.fab = fab;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.rowBinding = rowBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so after a break id identifies the view not found. For example,
    // if order_details_icon_five is missing, iconOne to iconFour were found, nothing after is
    // tried, and the message names icon_five.
    missingId: {
      id = R.id.order_details_input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.order_details_fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.order_details_row_total;
      // Here rowBinding is the raw included View. The local rowBinding1 holds the binding built
      // from it, and that binding is what reaches the rowBinding field.
      View rowBinding = ViewBindings.findChildViewById(rootView, id);
      ItemCurrentOrderRowTotal1Binding rowBinding1;
      // The null check precedes the nested bind, so a missing include is reported as
      // order_details_row_total instead of failing inside the nested binding.
      if (rowBinding == null) {
        break missingId;
      }
      // Runs before the remaining twenty-seven lookups. Any exception it throws propagates out of
      // this bind unchanged and bypasses the missingId path.
      rowBinding1 = ItemCurrentOrderRowTotal1Binding.bind(rowBinding);

      id = R.id.shared_icon_first;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.order_details_icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.order_details_icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.order_details_icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.order_details_icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.order_details_icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.order_details_icon_seven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.order_details_icon_eight;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.order_details_icon_nine;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = R.id.order_details_layout_first;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.order_details_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.order_details_spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.order_details_layout_second;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.shared_text_second;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.order_details_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.order_details_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.order_details_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.order_details_text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.order_details_text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.shared_text_first;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.order_details_text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.order_details_text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.order_details_separator_first;
      View separatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.order_details_layout_third;
      RelativeLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.order_details_layout_fourth;
      RelativeLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.order_details_separator_second;
      View separatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorSecond == null) {
        break missingId;
      }

      id = R.id.order_details_layout_fifth;
      RelativeLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all thirty lookups have succeeded; another
      // root type throws ClassCastException here.
      return new FragmentOrderDetailsBinding((CoordinatorLayout) rootView, inputField, fab,
          rowBinding1, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven,
          iconEight, iconNine, layoutFirst, recyclerView, spinner, layoutSecond, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, textEight, textNine, separatorFirst,
          layoutThird, layoutFourth, separatorSecond, layoutFifth);
    }
    // Reached only by break. getResourceName gives the package:type/entry form, for example a name
    // ending in id/order_details_spinner when the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
