/*
 * Binds the employee-details screen: nineteen child views of a RelativeLayout root, each exposed
 * as a public final field. Among them are nine text inputs, two lists, four labels and a scroll
 * container. bind finds each view by id in a fixed order and breaks to a single error path at the
 * first absent one. Otherwise it passes all nineteen to the private constructor in the same order.
 * Several field names follow a generic numbering that does not match the layout ids, so the id
 * assigned in bind is the reliable guide to which view a field holds.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentEmployeeDetailsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the view with id date_editText; the remaining EditText fields follow in order mrp, wtc,
   * imr, irv, phone, seniority, positionInCompany and speciality.
   */
  public final EditText firstEditText;

  public final EditText secondEditText;

  public final EditText thirdEditText;

  public final EditText fourthEditText;

  public final EditText fifthEditText;

  public final EditText sixthEditText;

  public final EditText seventhEditText;

  public final EditText eighthEditText;

  public final EditText ninthEditText;

  public final LinearLayout linearLayout;

  public final NestedScrollView scrollView;

  /**
   * Filled from R.id.recyclerView, while secondRecyclerView comes from R.id.fourthRecyclerView.
   */
  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final TextView firstTextView;

  /**
   * secondTextView is filled from R.id.thirdTextView and thirdTextView from R.id.secondTextView,
   * so changing either label means going by the id, not the field number.
   */
  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  /**
   * Filled from R.id.containerLayout; contentLayout is only the field name.
   */
  public final RelativeLayout contentLayout;

  /**
   * A plain View taken from R.id.dividerView, so only View methods are available without a cast.
   */
  public final View view;

  /**
   * Private, so bind is the only way to build an instance; parameters arrive in exactly the lookup
   * order used in bind, and a reorder here must be matched at the call site.
   */
  private FragmentEmployeeDetailsBinding(RelativeLayout rootView, EditText firstEditText,
      EditText secondEditText, EditText thirdEditText, EditText fourthEditText,
      EditText fifthEditText, EditText sixthEditText, EditText seventhEditText,
      EditText eighthEditText, EditText ninthEditText, LinearLayout linearLayout,
      NestedScrollView scrollView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, RelativeLayout contentLayout, View view) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.seventhEditText = seventhEditText;
    this.eighthEditText = eighthEditText;
    this.ninthEditText = ninthEditText;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.contentLayout = contentLayout;
    this.view = view;
  }

  /**
   * Returns the same root view object passed to bind, typed as RelativeLayout.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With nineteen sequential lookups, a layout missing several views reports only the earliest in
   * this order; for example, if speciality_editText and dividerView are both absent, the message
   * names speciality_editText and dividerView is never searched.
   */
  public static FragmentEmployeeDetailsBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_editText;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.mrp_editText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.wtc_editText;
      EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.imr_editText;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.irv_editText;
      EditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = R.id.phone_editText;
      EditText sixthEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthEditText == null) {
        break missingId;
      }

      id = R.id.seniority_editText;
      EditText seventhEditText = ViewBindings.findChildViewById(rootView, id);
      if (seventhEditText == null) {
        break missingId;
      }

      id = R.id.positionInCompany_editText;
      EditText eighthEditText = ViewBindings.findChildViewById(rootView, id);
      if (eighthEditText == null) {
        break missingId;
      }

      id = R.id.speciality_editText;
      EditText ninthEditText = ViewBindings.findChildViewById(rootView, id);
      if (ninthEditText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.fourthRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Each local is non-null here; the root cast to RelativeLayout is the last check and throws
      // ClassCastException for any other root type.
      return new FragmentEmployeeDetailsBinding((RelativeLayout) rootView, firstEditText,
          secondEditText, thirdEditText, fourthEditText, fifthEditText, sixthEditText,
          seventhEditText, eighthEditText, ninthEditText, linearLayout, scrollView,
          firstRecyclerView, secondRecyclerView, firstTextView, secondTextView, thirdTextView,
          fourthTextView, contentLayout, view);
    }
    // id holds the value set just before the failing lookup, so getResourceName yields that view's
    // full resource name, for example one ending in id/dividerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
