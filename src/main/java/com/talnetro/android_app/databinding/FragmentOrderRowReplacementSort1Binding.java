/*
 * Connects an already inflated row view, holding a check box, two text fields, a spinner and a
 * list, to typed references for its children. bind searches below the given root for each child id
 * in a fixed order, and the first null result ends the search. The resource name of that id is
 * then reported through a NullPointerException. When every lookup succeeds, the private
 * constructor stores the root, cast to RelativeLayout, together with all child references, and
 * getRoot returns that root. Every child is resolved directly under the root; unlike the likes
 * row, there is no nested binding.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Only bind can create instances because the constructor is private. Each non-null field has
 * therefore passed a null check in bind.
 */
public final class FragmentOrderRowReplacementSort1Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed RelativeLayout because bind casts the passed view to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editTextFirst;

  @NonNull
  public final EditText editTextSecond;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtThird;

  @NonNull
  public final TextView txtFourth;

  @NonNull
  public final TextView txtFifth;

  @NonNull
  public final TextView txtSixth;

  @NonNull
  public final TextView txtSeventh;

  @NonNull
  public final TextView txtEighth;

  @NonNull
  public final TextView txtNinth;

  @NonNull
  public final TextView txtTenth;

  @NonNull
  public final TextView txtEleventh;

  @NonNull
  public final TextView txtTwelfth;

  @NonNull
  public final TextView txtThirteenth;

  @NonNull
  public final TextView txtFourteenth;

  @NonNull
  public final RelativeLayout wrapContentThree;

  @NonNull
  public final RelativeLayout wrapContetnTwo;

  @NonNull
  public final RelativeLayout wrapContetnOne;

  /**
   * Declared as plain View, so its lookup accepts any view class at that id.
   */
  @NonNull
  public final View dividerView;

  /**
   * Parameters follow field order. Runs of the same type, such as the fourteen TextViews and three
   * RelativeLayouts, mean a transposed argument in bind compiles but wires a field to the wrong
   * view.
   */
  private FragmentOrderRowReplacementSort1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull CardView cardView,
      @NonNull EditText editTextFirst, @NonNull EditText editTextSecond,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth, @NonNull ImageView iconFifth,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner, @NonNull TextView txtFirst, @NonNull TextView txtSecond,
      @NonNull TextView txtThird, @NonNull TextView txtFourth, @NonNull TextView txtFifth,
      @NonNull TextView txtSixth, @NonNull TextView txtSeventh, @NonNull TextView txtEighth,
      @NonNull TextView txtNinth, @NonNull TextView txtTenth, @NonNull TextView txtEleventh,
      @NonNull TextView txtTwelfth, @NonNull TextView txtThirteenth,
      @NonNull TextView txtFourteenth, @NonNull RelativeLayout wrapContentThree,
      @NonNull RelativeLayout wrapContetnTwo, @NonNull RelativeLayout wrapContetnOne,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cardView = cardView;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
    this.txtFourth = txtFourth;
    this.txtFifth = txtFifth;
    this.txtSixth = txtSixth;
    this.txtSeventh = txtSeventh;
    this.txtEighth = txtEighth;
    this.txtNinth = txtNinth;
    this.txtTenth = txtTenth;
    this.txtEleventh = txtEleventh;
    this.txtTwelfth = txtTwelfth;
    this.txtThirteenth = txtThirteenth;
    this.txtFourteenth = txtFourteenth;
    this.wrapContentThree = wrapContentThree;
    this.wrapContetnTwo = wrapContetnTwo;
    this.wrapContetnOne = wrapContetnOne;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view that is already inflated and contains every listed id below it. It never
   * returns a partially filled binding.
   */
  @NonNull
  public static FragmentOrderRowReplacementSort1Binding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can read which id failed.
    int id;
    // A break from any null check below skips the return and reaches the throw with id still
    // holding the failed id.
    missingId: {
      id = R.id.A;
      // The lookup result is assigned straight to AppCompatCheckBox. A view of another class at
      // this id throws ClassCastException here instead of being reported as missing.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // R.id.p0 is also the card id in the likes binding. Lookups are scoped to the given root, so
      // reusing an id across row layouts does not mix their views.
      id = R.id.p0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.W0;
      EditText editTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirst == null) {
        break missingId;
      }

      id = R.id.p1;
      EditText editTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecond == null) {
        break missingId;
      }

      id = R.id.M2;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.w3;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.C3;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.H5;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.P5;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.l7;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.J8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, only views below it. An id placed on the
      // root would count as missing.
      id = R.id.j9;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.Tb;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.ec;
      TextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      id = R.id.hd;
      TextView txtFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtFourth == null) {
        break missingId;
      }

      // R.id.Dd fills txtThird in the likes binding but txtFifth here. Fields are tied to ids only
      // by these pairings, so the same id can mean a different field in each row class.
      id = R.id.Dd;
      TextView txtFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtFifth == null) {
        break missingId;
      }

      id = R.id.Ed;
      TextView txtSixth = ViewBindings.findChildViewById(rootView, id);
      if (txtSixth == null) {
        break missingId;
      }

      id = R.id.Hd;
      TextView txtSeventh = ViewBindings.findChildViewById(rootView, id);
      if (txtSeventh == null) {
        break missingId;
      }

      id = R.id.Id;
      TextView txtEighth = ViewBindings.findChildViewById(rootView, id);
      if (txtEighth == null) {
        break missingId;
      }

      id = R.id.Kd;
      TextView txtNinth = ViewBindings.findChildViewById(rootView, id);
      if (txtNinth == null) {
        break missingId;
      }

      id = R.id.Ld;
      TextView txtTenth = ViewBindings.findChildViewById(rootView, id);
      if (txtTenth == null) {
        break missingId;
      }

      id = R.id.ee;
      TextView txtEleventh = ViewBindings.findChildViewById(rootView, id);
      if (txtEleventh == null) {
        break missingId;
      }

      id = R.id.ge;
      TextView txtTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (txtTwelfth == null) {
        break missingId;
      }

      id = R.id.Ye;
      TextView txtThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (txtThirteenth == null) {
        break missingId;
      }

      id = R.id.di;
      TextView txtFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (txtFourteenth == null) {
        break missingId;
      }

      id = R.id.am;
      RelativeLayout wrapContentThree = ViewBindings.findChildViewById(rootView, id);
      if (wrapContentThree == null) {
        break missingId;
      }

      // wrapContetnTwo is filled from R.id.Gm and wrapContetnOne from R.id.Rn. R.id.Rn is the id
      // behind wrapContentThree in the likes binding.
      id = R.id.Gm;
      RelativeLayout wrapContetnTwo = ViewBindings.findChildViewById(rootView, id);
      if (wrapContetnTwo == null) {
        break missingId;
      }

      id = R.id.Rn;
      RelativeLayout wrapContetnOne = ViewBindings.findChildViewById(rootView, id);
      if (wrapContetnOne == null) {
        break missingId;
      }

      // The last of the 32 child lookups. Passing this check means every child view was found.
      id = R.id.bo;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of any other
      // class fails here with ClassCastException.
      return new FragmentOrderRowReplacementSort1Binding((RelativeLayout) rootView, checkBox,
          cardView, editTextFirst, editTextSecond, iconFirst, iconSecond, iconThird, iconFourth,
          iconFifth, layoutFirst, layoutSecond, contentLayout, recyclerView, spinner, txtFirst,
          txtSecond, txtThird, txtFourth, txtFifth, txtSixth, txtSeventh, txtEighth, txtNinth,
          txtTenth, txtEleventh, txtTwelfth, txtThirteenth, txtFourteenth, wrapContentThree,
          wrapContetnTwo, wrapContetnOne, dividerView);
    }
    // Resolves the failed numeric id to its resource name. Example: a layout lacking the spinner
    // leaves id as R.id.j9, and that resource's name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
