/*
 * Connects an already inflated row view to typed references for its children. bind searches below
 * the given root for each child id in a fixed order, and the first lookup that comes back null
 * stops the search. That id's resource name then goes into a NullPointerException, so later ids
 * are never checked. When every lookup succeeds, the private constructor stores all the
 * references, and getRoot hands back the root cast to RelativeLayout. The table head is found like
 * any other child and then passed to TableHeadOrderRowLike1Binding.bind, which resolves the head's
 * own children beneath that view.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so every instance comes from bind. Holding an instance therefore
 * means every lookup below found its view, which is why each field can be declared non-null.
 */
public final class FragmentOrderRowLikes1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the incoming View to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch likeSwitch;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText inputEditText;

  /**
   * A nested binding rather than a view. Callers reach the head's inner views through this object,
   * whose root is the child found under R.id.B2.
   */
  @NonNull
  public final TableHeadOrderRowLike1Binding tableHead;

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
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final ImageView iconNinth;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout inputLayout;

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
  public final TextView txtFifteenth;

  @NonNull
  public final TextView txtSixteenth;

  @NonNull
  public final TextView txtSeventeenth;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final RelativeLayout wrapContentOne;

  @NonNull
  public final RelativeLayout wrapContentTwo;

  @NonNull
  public final RelativeLayout wrapContentThree;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Takes the root plus one reference per field, in declaration order. Many neighbouring
   * parameters share a type (nine ImageViews, seventeen TextViews). Swapping two arguments at the
   * call in bind would still compile but would point fields at the wrong views.
   */
  private FragmentOrderRowLikes1Binding(@NonNull RelativeLayout rootView,
      @NonNull Switch likeSwitch, @NonNull CardView cardView,
      @NonNull TextInputEditText inputEditText, @NonNull TableHeadOrderRowLike1Binding tableHead,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth, @NonNull ImageView iconFifth, @NonNull ImageView iconSixth,
      @NonNull ImageView iconSeventh, @NonNull ImageView iconEighth, @NonNull ImageView iconNinth,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayoutFirst,
      @NonNull RelativeLayout relativeLayoutSecond, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView txtFirst, @NonNull TextView txtSecond,
      @NonNull TextView txtThird, @NonNull TextView txtFourth, @NonNull TextView txtFifth,
      @NonNull TextView txtSixth, @NonNull TextView txtSeventh, @NonNull TextView txtEighth,
      @NonNull TextView txtNinth, @NonNull TextView txtTenth, @NonNull TextView txtEleventh,
      @NonNull TextView txtTwelfth, @NonNull TextView txtThirteenth,
      @NonNull TextView txtFourteenth, @NonNull TextView txtFifteenth,
      @NonNull TextView txtSixteenth, @NonNull TextView txtSeventeenth,
      @NonNull View dividerFirst, @NonNull RelativeLayout wrapContentOne,
      @NonNull RelativeLayout wrapContentTwo, @NonNull RelativeLayout wrapContentThree,
      @NonNull View dividerSecond, @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.likeSwitch = likeSwitch;
    this.cardView = cardView;
    this.inputEditText = inputEditText;
    this.tableHead = tableHead;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
    this.linearLayout = linearLayout;
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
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
    this.txtFifteenth = txtFifteenth;
    this.txtSixteenth = txtSixteenth;
    this.txtSeventeenth = txtSeventeenth;
    this.dividerFirst = dividerFirst;
    this.wrapContentOne = wrapContentOne;
    this.wrapContentTwo = wrapContentTwo;
    this.wrapContentThree = wrapContentThree;
    this.dividerSecond = dividerSecond;
    this.footerLayout = footerLayout;
  }

  /**
   * Meets the ViewBinding contract with a narrower RelativeLayout return type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Works only on a view that is already inflated; nothing here inflates a layout. The layout must
   * contain every listed id below this root, otherwise the call throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static FragmentOrderRowLikes1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the error path reads.
    int id;
    // Each null check breaks out of this block, skipping the return and falling through to the
    // throw. The success path leaves only through the return at the end of the block.
    missingId: {
      id = R.id.D;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A null result means no view with this id exists under the root. A view that exists but has
      // another class fails at this assignment with ClassCastException rather than taking the
      // missing-id path.
      Switch likeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (likeSwitch == null) {
        break missingId;
      }

      // Example: if the switch is found but this lookup returns null, id is R.id.p0 at the break.
      // The exception then names that resource, and the remaining lookups are never attempted.
      id = R.id.p0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.p1;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.B2;
      View tableHeadView = ViewBindings.findChildViewById(rootView, id);
      if (tableHeadView == null) {
        break missingId;
      }
      // Only the head view's own presence is checked in this method. Finding the views inside it
      // is left to TableHeadOrderRowLike1Binding.bind, which receives the found child as its root.
      TableHeadOrderRowLike1Binding tableHead = TableHeadOrderRowLike1Binding.bind(tableHeadView);

      // The nine icon lookups that follow are in declaration order. Keeping that order unchanged
      // preserves which id is reported when several are absent, since only the first failure is
      // named.
      id = R.id.L2;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.w3;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.C3;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.Y3;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.s4;
      ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.W4;
      ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.Z4;
      ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      id = R.id.c5;
      ImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
      if (iconNinth == null) {
        break missingId;
      }

      id = R.id.P5;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.H7;
      RelativeLayout relativeLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFirst == null) {
        break missingId;
      }

      id = R.id.P7;
      RelativeLayout relativeLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSecond == null) {
        break missingId;
      }

      id = R.id.A8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ta;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The seventeen text lookups follow the same find-then-break pattern. Each resource id is
      // paired with exactly one field here, so reordering the id lines without moving their fields
      // would silently swap which TextView each field refers to.
      id = R.id.Lc;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.Pc;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.Dd;
      TextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      id = R.id.Ed;
      TextView txtFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtFourth == null) {
        break missingId;
      }

      id = R.id.Kd;
      TextView txtFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtFifth == null) {
        break missingId;
      }

      id = R.id.Ld;
      TextView txtSixth = ViewBindings.findChildViewById(rootView, id);
      if (txtSixth == null) {
        break missingId;
      }

      id = R.id.ee;
      TextView txtSeventh = ViewBindings.findChildViewById(rootView, id);
      if (txtSeventh == null) {
        break missingId;
      }

      id = R.id.ge;
      TextView txtEighth = ViewBindings.findChildViewById(rootView, id);
      if (txtEighth == null) {
        break missingId;
      }

      id = R.id.Ne;
      TextView txtNinth = ViewBindings.findChildViewById(rootView, id);
      if (txtNinth == null) {
        break missingId;
      }

      id = R.id.af;
      TextView txtTenth = ViewBindings.findChildViewById(rootView, id);
      if (txtTenth == null) {
        break missingId;
      }

      id = R.id.tf;
      TextView txtEleventh = ViewBindings.findChildViewById(rootView, id);
      if (txtEleventh == null) {
        break missingId;
      }

      id = R.id.uf;
      TextView txtTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (txtTwelfth == null) {
        break missingId;
      }

      id = R.id.lg;
      TextView txtThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (txtThirteenth == null) {
        break missingId;
      }

      id = R.id.Eh;
      TextView txtFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (txtFourteenth == null) {
        break missingId;
      }

      id = R.id.di;
      TextView txtFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (txtFifteenth == null) {
        break missingId;
      }

      id = R.id.ni;
      TextView txtSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (txtSixteenth == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView txtSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (txtSeventeenth == null) {
        break missingId;
      }

      // Typed as plain View, so any view class found at this id satisfies the lookup; only absence
      // can fail it.
      id = R.id.Dl;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.Zl;
      RelativeLayout wrapContentOne = ViewBindings.findChildViewById(rootView, id);
      if (wrapContentOne == null) {
        break missingId;
      }

      id = R.id.Um;
      RelativeLayout wrapContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (wrapContentTwo == null) {
        break missingId;
      }

      id = R.id.Rn;
      RelativeLayout wrapContentThree = ViewBindings.findChildViewById(rootView, id);
      if (wrapContentThree == null) {
        break missingId;
      }

      id = R.id.bo;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      // The final check. Reaching the return below means all 41 child lookups found their views.
      id = R.id.Ho;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root of another class therefore throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentOrderRowLikes1Binding((RelativeLayout) rootView, likeSwitch, cardView,
          inputEditText, tableHead, iconFirst, iconSecond, iconThird, iconFourth, iconFifth,
          iconSixth, iconSeventh, iconEighth, iconNinth, linearLayout, relativeLayoutFirst,
          relativeLayoutSecond, recyclerView, inputLayout, txtFirst, txtSecond, txtThird, txtFourth,
          txtFifth, txtSixth, txtSeventh, txtEighth, txtNinth, txtTenth, txtEleventh, txtTwelfth,
          txtThirteenth, txtFourteenth, txtFifteenth, txtSixteenth, txtSeventeenth, dividerFirst,
          wrapContentOne, wrapContentTwo, wrapContentThree, dividerSecond, footerLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message. The failure is raised as a NullPointerException, so callers catching that type
    // are the ones who see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
