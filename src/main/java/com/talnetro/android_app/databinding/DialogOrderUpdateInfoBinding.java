/*
 * Maps the twenty-one required children of the dialog_order_update_info layout onto public fields:
 * two ImageViews, fourteen TextViews, four plain Views and one nested RelativeLayout. inflate
 * creates the layout, and bind resolves each child by id in a fixed order before it calls the
 * private constructor. A binding exists only when all twenty-one lookups succeed, so its fields
 * can be used without null checks. If a lookup fails, bind throws and names the first id it could
 * not find; ids later in the order are never tried. Field names are independent of the ids they
 * come from.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class DialogOrderUpdateInfoBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the layout. The cast in bind requires the view passed in to be a
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final TextView textThirteen;

  public final TextView textFourteen;

  public final View viewOne;

  /**
   * A second RelativeLayout inside the root. Holding it as RelativeLayout lets callers use that
   * type without casting; bind fails with ClassCastException if the view found under
   * updateInfoLayoutOne is of another type.
   */
  public final RelativeLayout layoutOne;

  public final View viewTwo;

  public final View viewThree;

  public final View viewFour;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private DialogOrderUpdateInfoBinding(RelativeLayout rootView,
      ImageView imageOne, ImageView imageTwo, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen,
      TextView textEleven, TextView textTwelve, TextView textThirteen,
      TextView textFourteen, View viewOne, RelativeLayout layoutOne,
      View viewTwo, View viewThree, View viewFour) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.viewOne = viewOne;
    this.layoutOne = layoutOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogOrderUpdateInfoBinding inflate(LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, for a caller that will place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  public static DialogOrderUpdateInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout's own root, which bind
    // requires. With true, inflate would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_order_update_info, parent, false);
    if (attachToParent) {
      // Attachment is manual and needs parent to be non-null; calling with a null parent and true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderUpdateInfoBinding bind(View rootView) {
    // Resolves each required child view in order; stops at the first missing one.
    int id;
    // Each failed lookup breaks to the code after this block, and id keeps the value of the lookup
    // that failed. If updateInfoImageOne is present but imageTwo is absent, the exception reports
    // imageTwo.
    missingId: {
      // The field imageOne is filled from the id updateInfoImageOne, while imageTwo uses the id
      // imageTwo. Changing an id in the layout means changing the matching lookup here, not the
      // field name.
      id = R.id.updateInfoImageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.updateInfoTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.updateInfoTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.updateInfoTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.updateInfoTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // From textFive on, the TextView ids carry no updateInfo prefix. Resource ids are shared
      // across the whole app, and the search runs only beneath rootView, so a view with the same
      // id in another layout is not picked up.
      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.textTen;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.textEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.textTwelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.textThirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.textFourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The lookup's target type is inferred from the variable, so the view is returned as a
      // RelativeLayout.
      id = R.id.updateInfoLayoutOne;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.viewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null views. The argument order must
      // match the constructor's parameter order, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new DialogOrderUpdateInfoBinding((RelativeLayout) rootView, imageOne, imageTwo,
          textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine,
          textTen, textEleven, textTwelve, textThirteen, textFourteen, viewOne, layoutOne, viewTwo,
          viewThree, viewFour);
    }
    // Resolves id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve, in which case that exception
    // escapes instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
