/*
 * Holds typed references to the views of the menu layout, whose root is a RelativeLayout. The
 * static bind method looks up each required child by resource id in a fixed order. It stops at the
 * first one that is absent and throws a NullPointerException naming it. Only when every lookup
 * succeeds does it call the private constructor, which stores the views in public final fields.
 * Callers then reach the root through getRoot and the children through those fields.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  /**
   * Bound from R.id.shared_icon_second, an id that FragmentMessageDetailsBinding and
   * FragmentMessagesBinding also look up, rather than from a menu-prefixed id like its neighbours.
   */
  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  /**
   * Declared as RelativeLayout, unlike the three LinearLayout fields above, and received by the
   * constructor right after radioGroup rather than after layoutThird.
   */
  @NonNull
  public final RelativeLayout layoutFourth;

  @NonNull
  public final RelativeLayout layoutFifth;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  /**
   * Typed only as View, so bind accepts any widget class at R.id.menu_divider. The typed fields
   * instead fail with ClassCastException if the found view has another class.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters follow the lookup order in bind, not the field order: layoutFourth and layoutFifth
   * come after radioGroup. Both are RelativeLayout, and the six TextView arguments also share one
   * type, so a swapped argument compiles and silently wires the wrong view.
   */
  private FragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThird, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout layoutFourth, @NonNull RelativeLayout layoutFifth,
      @NonNull RecyclerView recyclerView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull TextView textFifth, @NonNull TextView textSixth, @NonNull View divider) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, already narrowed to RelativeLayout by the cast there,
    // so callers need no cast of their own.
    return rootView;
  }

  /**
   * Expects the inflated menu layout root. findChildViewById returns null when no child carries
   * the id, and that null exits the labeled block with id still set to the failed lookup.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of missingId skips the return and falls through to the error path. The block
    // cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.menu_icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so when several views are absent only the first one
      // checked is reported. For example, if menu_icon_first is present but shared_icon_second is
      // not, the exception names shared_icon_second and no later id is tried.
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.shared_icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.menu_icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.menu_layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.menu_layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.menu_layout_third;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.menu_radio_first;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.menu_radio_second;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.menu_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.menu_layout_fourth;
      RelativeLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.menu_layout_fifth;
      RelativeLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.menu_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.menu_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.menu_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.menu_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.menu_text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.menu_text_sixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups have succeeded. A root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentMenuBinding((RelativeLayout) rootView, iconFirst, iconSecond, iconThird,
          layoutFirst, layoutSecond, layoutThird, radioFirst, radioSecond, radioGroup, layoutFourth,
          layoutFifth, recyclerView, textFirst, textSecond, textThird, textFourth, textFifth,
          textSixth, divider);
    }
    // getResourceName yields the package:type/entry form, so a missing radio group gives a name
    // ending in id/menu_radio_group, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
