/*
 * Wraps the inflated logistic registration layout and resolves its named children once, exposing
 * them as typed final fields. The inflate overloads create the view tree and pass its root to
 * bind. bind checks each required id in turn and either builds the binding through the private
 * constructor or throws a NullPointerException that names the first id it could not find. For the
 * service rows and input boxes, the container, icon and text or field are held as separate
 * references, so callers can act on the row or on its parts. The binding itself sets no
 * visibility, text or listener on any of them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_registration_logistic: back image and row, step title, the five service rows with their icons and labels, the directions, handling and other inputs, the send-by-e-mail text and the send row.
 */
public final class FragmentRegistrationLogisticBinding implements ViewBinding {
  /**
   * The inflated top view, reachable only through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is filled in bind from the R.id constant of the same name, so renaming an id in the
   * layout changes which constant bind reads and which field receives the view.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView9;

  /**
   * The row container and the ImageView and TextView inside it are separate fields; a listener or
   * visibility change on the container does not pass automatically to the other two references.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView ivAirline;

  @NonNull
  public final TextView tvAirline;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView ivCargo;

  @NonNull
  public final TextView tvCargo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView ivCustoms;

  @NonNull
  public final TextView tvCustoms;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageView ivHandling;

  @NonNull
  public final TextView tvHandling;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final TextView tvOther;

  /**
   * Both this container and etDirections are held, so a caller can show or hide the whole box
   * through the container while reading text from the EditText.
   */
  @NonNull
  public final LinearLayout vDirections;

  @NonNull
  public final EditText etDirections;

  @NonNull
  public final LinearLayout vHandlingEdit;

  @NonNull
  public final EditText etHandling;

  @NonNull
  public final LinearLayout vOtherEdit;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView6;

  /**
   * Only bind calls this, and only once all 28 child views have been found, which is what keeps
   * every final field non-null. Arguments are matched by position, so the order here must mirror
   * the call in bind; the LinearLayout, ImageView and TextView parameters repeat in groups, so a
   * misordered pair would compile without complaint.
   */
  private FragmentRegistrationLogisticBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView9, @NonNull LinearLayout linearLayout2, @NonNull ImageView ivAirline, @NonNull TextView tvAirline, @NonNull LinearLayout linearLayout3, @NonNull ImageView ivCargo, @NonNull TextView tvCargo, @NonNull LinearLayout linearLayout4, @NonNull ImageView ivCustoms, @NonNull TextView tvCustoms, @NonNull LinearLayout linearLayout5, @NonNull ImageView ivHandling, @NonNull TextView tvHandling, @NonNull LinearLayout linearLayout6, @NonNull ImageView ivOther, @NonNull TextView tvOther, @NonNull LinearLayout vDirections, @NonNull EditText etDirections, @NonNull LinearLayout vHandlingEdit, @NonNull EditText etHandling, @NonNull LinearLayout vOtherEdit, @NonNull EditText etOther, @NonNull TextView tvSendEmail, @NonNull RelativeLayout relativeLayout4, @NonNull ImageView imageView6, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.relativeLayout1 = relativeLayout1;
    this.textView9 = textView9;
    this.linearLayout2 = linearLayout2;
    this.ivAirline = ivAirline;
    this.tvAirline = tvAirline;
    this.linearLayout3 = linearLayout3;
    this.ivCargo = ivCargo;
    this.tvCargo = tvCargo;
    this.linearLayout4 = linearLayout4;
    this.ivCustoms = ivCustoms;
    this.tvCustoms = tvCustoms;
    this.linearLayout5 = linearLayout5;
    this.ivHandling = ivHandling;
    this.tvHandling = tvHandling;
    this.linearLayout6 = linearLayout6;
    this.ivOther = ivOther;
    this.tvOther = tvOther;
    this.vDirections = vDirections;
    this.etDirections = etDirections;
    this.vHandlingEdit = vHandlingEdit;
    this.etHandling = etHandling;
    this.vOtherEdit = vOtherEdit;
    this.etOther = etOther;
    this.tvSendEmail = tvSendEmail;
    this.relativeLayout4 = relativeLayout4;
    this.imageView6 = imageView6;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the LinearLayout that bind cast and stored, never a freshly inflated view.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater create LayoutParams of the
    // parent's kind from the root's layout_* attributes, while deferring the actual addView to the
    // flag check below.
    View root = inflater.inflate(R.layout.fragment_registration_logistic, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after inflation and any attach, so a missing view is found only once the tree
    // already exists.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationLogisticBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break occurs it still holds the id that returned null.
    int id;
    // A null from any lookup jumps past the return in this block to the exception code after it.
    missingId: {
      id = R.id.imageView2;
      // A view found under this id with a class other than ImageView causes ClassCastException on
      // assignment, since the generic return takes the variable's type.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ivAirline;
      ImageView ivAirline = ViewBindings.findChildViewById(rootView, id);
      if (ivAirline == null) {
        break missingId;
      }

      id = R.id.tvAirline;
      TextView tvAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvAirline == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ivCargo;
      ImageView ivCargo = ViewBindings.findChildViewById(rootView, id);
      if (ivCargo == null) {
        break missingId;
      }

      id = R.id.tvCargo;
      TextView tvCargo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ivCustoms;
      ImageView ivCustoms = ViewBindings.findChildViewById(rootView, id);
      if (ivCustoms == null) {
        break missingId;
      }

      id = R.id.tvCustoms;
      TextView tvCustoms = ViewBindings.findChildViewById(rootView, id);
      if (tvCustoms == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ivHandling;
      ImageView ivHandling = ViewBindings.findChildViewById(rootView, id);
      if (ivHandling == null) {
        break missingId;
      }

      id = R.id.tvHandling;
      TextView tvHandling = ViewBindings.findChildViewById(rootView, id);
      if (tvHandling == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // Lookup order sets which id is blamed. If vDirections and textView6 are both missing, the
      // error names vDirections, because the block is left at that first null and textView6 is
      // never checked.
      id = R.id.vDirections;
      LinearLayout vDirections = ViewBindings.findChildViewById(rootView, id);
      if (vDirections == null) {
        break missingId;
      }

      id = R.id.etDirections;
      EditText etDirections = ViewBindings.findChildViewById(rootView, id);
      if (etDirections == null) {
        break missingId;
      }

      id = R.id.vHandlingEdit;
      LinearLayout vHandlingEdit = ViewBindings.findChildViewById(rootView, id);
      if (vHandlingEdit == null) {
        break missingId;
      }

      id = R.id.etHandling;
      EditText etHandling = ViewBindings.findChildViewById(rootView, id);
      if (etHandling == null) {
        break missingId;
      }

      id = R.id.vOtherEdit;
      LinearLayout vOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (vOtherEdit == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast succeeds only when the view passed to bind is a LinearLayout; any other root type
      // throws ClassCastException at this point.
      return new FragmentRegistrationLogisticBinding((LinearLayout) rootView, imageView2, relativeLayout1, textView9, linearLayout2, ivAirline, tvAirline, linearLayout3, ivCargo, tvCargo, linearLayout4, ivCustoms, tvCustoms, linearLayout5, ivHandling, tvHandling, linearLayout6, ivOther, tvOther, vDirections, etDirections, vHandlingEdit, etHandling, vOtherEdit, etOther, tvSendEmail, relativeLayout4, imageView6, textView6);
    }
    // getResourceName yields the full package:type/entry form of the id, which makes the message
    // easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a single missing view per call; no half-built binding is ever handed back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
