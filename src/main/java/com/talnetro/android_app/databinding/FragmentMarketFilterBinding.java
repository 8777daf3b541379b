/*
 * Binds forty-seven views of a layout whose root is a RelativeLayout to typed fields: a checkbox,
 * two edit texts, four images, a header RelativeLayout, three spinners, twenty-five text labels,
 * five LinearLayouts and six fields typed only as View. The static bind method finds each view by
 * ID under the given root in a fixed order. It builds an instance through the private constructor
 * only when none is missing, so every public field of a result is non-null; otherwise it throws,
 * naming the first absent ID. getRoot returns the root that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentMarketFilterBinding implements ViewBinding {
  /**
   * The root given to bind, held privately and returned by getRoot; the public fields below are
   * views found beneath it by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the view with R.id.y must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Both inputs must be EditText or a subclass; bind reads no text from them and sets no
   * listeners.
   */
  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  /**
   * The four images use R.id.L2, S2, A4 and Z4; L2, A4 and Z4 are the IDs that
   * FragmentMarketDatesBinding maps to its imageView1, imageView2 and imageView3, so the field
   * numbering does not line up between the two classes.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  /**
   * Bound from R.id.r7, the same ID that FragmentMarketDatesBinding uses for its headerLayout.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * spinner1 is found by R.id.t9, whereas the dates binding's spinner1 uses R.id.n9; spinner2 and
   * spinner3 share R.id.A9 and R.id.H9 with that class.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  /**
   * The twenty-five labels are numbered by lookup order, not by ID; textLabel24 uses R.id.di,
   * which the other bindings here assign to their own textLabel3.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel14;

  @NonNull
  public final TextView textLabel15;

  @NonNull
  public final TextView textLabel16;

  @NonNull
  public final TextView textLabel17;

  @NonNull
  public final TextView textLabel18;

  @NonNull
  public final TextView textLabel19;

  @NonNull
  public final TextView textLabel20;

  @NonNull
  public final TextView textLabel21;

  @NonNull
  public final TextView textLabel22;

  @NonNull
  public final TextView textLabel23;

  @NonNull
  public final TextView textLabel24;

  @NonNull
  public final TextView textLabel25;

  /**
   * The six divider fields are typed as plain View, so any view class with the matching ID
   * satisfies bind for them.
   */
  @NonNull
  public final View divider1;

  /**
   * Each rowN field is a LinearLayout and is found right after the divider with the same number,
   * except that divider5 and divider6 are both found before row5.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final LinearLayout row5;

  /**
   * Private, so bind is the only path to an instance in this class; the forty-seven arguments must
   * follow the exact order in which bind passes them, because many share a type and a swap would
   * still compile.
   */
  private FragmentMarketFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull EditText input1, @NonNull EditText input2,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull RelativeLayout headerLayout, @NonNull Spinner spinner1,
      @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull TextView textLabel1,
      @NonNull TextView textLabel2, @NonNull TextView textLabel3, @NonNull TextView textLabel4,
      @NonNull TextView textLabel5, @NonNull TextView textLabel6, @NonNull TextView textLabel7,
      @NonNull TextView textLabel8, @NonNull TextView textLabel9, @NonNull TextView textLabel10,
      @NonNull TextView textLabel11, @NonNull TextView textLabel12, @NonNull TextView textLabel13,
      @NonNull TextView textLabel14, @NonNull TextView textLabel15, @NonNull TextView textLabel16,
      @NonNull TextView textLabel17, @NonNull TextView textLabel18, @NonNull TextView textLabel19,
      @NonNull TextView textLabel20, @NonNull TextView textLabel21, @NonNull TextView textLabel22,
      @NonNull TextView textLabel23, @NonNull TextView textLabel24, @NonNull TextView textLabel25,
      @NonNull View divider1, @NonNull LinearLayout row1, @NonNull View divider2,
      @NonNull LinearLayout row2, @NonNull View divider3, @NonNull LinearLayout row3,
      @NonNull View divider4, @NonNull LinearLayout row4, @NonNull View divider5,
      @NonNull View divider6, @NonNull LinearLayout row5) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.input1 = input1;
    this.input2 = input2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.headerLayout = headerLayout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.textLabel19 = textLabel19;
    this.textLabel20 = textLabel20;
    this.textLabel21 = textLabel21;
    this.textLabel22 = textLabel22;
    this.textLabel23 = textLabel23;
    this.textLabel24 = textLabel24;
    this.textLabel25 = textLabel25;
    this.divider1 = divider1;
    this.row1 = row1;
    this.divider2 = divider2;
    this.row2 = row2;
    this.divider3 = divider3;
    this.row3 = row3;
    this.divider4 = divider4;
    this.row4 = row4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.row5 = row5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Runs forty-seven lookups in the order below; when several views are absent, the exception
   * names only the first in this order.
   */
  @NonNull
  public static FragmentMarketFilterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one falls through to the error below.
    int id;
    // Any failed check breaks out of this block, skipping the return with id still set to the ID
    // that was just looked up.
    missingId: {
      id = R.id.y;
      // The generic lookup result is cast on assignment, so a view with this ID but of a different
      // class throws ClassCastException before the null check runs.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.n1;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.o1;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.S2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.A4;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.Z4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.r7;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.t9;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.A9;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.H9;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.Sb;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.ac;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.fc;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.gc;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.hc;
      TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = R.id.tc;
      TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = R.id.vc;
      TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = R.id.ie;
      TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = R.id.je;
      TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = R.id.ke;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = R.id.le;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = R.id.pe;
      TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel13 == null) {
        break missingId;
      }

      id = R.id.te;
      TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel14 == null) {
        break missingId;
      }

      id = R.id.hg;
      TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel15 == null) {
        break missingId;
      }

      id = R.id.ig;
      TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel16 == null) {
        break missingId;
      }

      id = R.id.jg;
      TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel17 == null) {
        break missingId;
      }

      id = R.id.vg;
      TextView textLabel18 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel18 == null) {
        break missingId;
      }

      id = R.id.zg;
      TextView textLabel19 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel19 == null) {
        break missingId;
      }

      id = R.id.Yg;
      TextView textLabel20 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel20 == null) {
        break missingId;
      }

      id = R.id.ph;
      TextView textLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel21 == null) {
        break missingId;
      }

      id = R.id.qh;
      TextView textLabel22 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel22 == null) {
        break missingId;
      }

      id = R.id.rh;
      TextView textLabel23 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel23 == null) {
        break missingId;
      }

      // Example: if this is the first absent view, the thirty-four lookups before it all passed,
      // id is R.id.di when the block exits, and that ID's name ends up in the exception message.
      id = R.id.di;
      TextView textLabel24 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel24 == null) {
        break missingId;
      }

      id = R.id.gi;
      TextView textLabel25 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel25 == null) {
        break missingId;
      }

      // From here on, the lookups alternate between View-typed and LinearLayout-typed fields; a
      // View-typed lookup fails only when the ID is absent, never because of the view's class.
      id = R.id.Gl;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Hl;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.dm;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.fm;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.Lm;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.Mm;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.Nm;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.Cn;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.Dn;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.oo;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.po;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      // Reached only when all forty-seven lookups found a view; the root cast fails with
      // ClassCastException if the root is not a RelativeLayout, a failure separate from the
      // missing-view error.
      return new FragmentMarketFilterBinding((RelativeLayout) rootView, checkBox, input1, input2,
          icon1, icon2, icon3, icon4, headerLayout, spinner1, spinner2, spinner3, textLabel1,
          textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7, textLabel8,
          textLabel9, textLabel10, textLabel11, textLabel12, textLabel13, textLabel14, textLabel15,
          textLabel16, textLabel17, textLabel18, textLabel19, textLabel20, textLabel21, textLabel22,
          textLabel23, textLabel24, textLabel25, divider1, row1, divider2, row2, divider3, row3,
          divider4, row4, divider5, divider6, row5);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; if
    // the very first lookup failed, id is still R.id.y here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
