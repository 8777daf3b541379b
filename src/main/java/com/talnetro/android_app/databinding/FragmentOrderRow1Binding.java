/*
 * Binds an already-built, RelativeLayout-rooted view tree to typed, final references to its child
 * views, so callers reach each widget through a field instead of repeated lookups. The static bind
 * method searches the given root for each required child ID in a fixed sequence. As soon as one
 * search comes back null, it stops and throws a NullPointerException naming that resource. Only
 * when every lookup succeeds does it call the private constructor, which stores the root and all
 * children once. getRoot then hands back that same root, and nothing here inflates views, so the
 * tree must exist before bind is called.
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
 * Implements the ViewBinding contract, whose one required method is getRoot. Instances come only
 * from bind, because the constructor is private, and bind checks every child for null before
 * constructing, so every child field of an instance holds a real view.
 */
public final class FragmentOrderRow1Binding implements ViewBinding {
  /**
   * The root this binding was built from, kept private and exposed only through getRoot; bind
   * casts its View argument to RelativeLayout before passing it here, so that cast is what fixes
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four AppCompat checkboxes. Like every other child field they are public and final, assigned
   * once in the constructor and never replaced, so a caller holding this binding sees the same
   * widget objects for its whole life.
   */
  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  @NonNull
  public final AppCompatCheckBox fourthCheckBox;

  /**
   * The single CardView child; bind requires it as strictly as the others, so a layout without it
   * fails before any binding exists.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Four text-entry fields. These references point at the live widgets, so reading their text
   * gives whatever is in them at the time of the read, not a value captured during bind.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final EditText fourthEditText;

  /**
   * Image fields are numbered by lookup position, not by screen position: fifteen come from
   * consecutive lookups, while the sixteenth and seventeenth are found much later, among the
   * relative layouts and plain views.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final ImageView ninthImage;

  @NonNull
  public final ImageView tenthImage;

  @NonNull
  public final ImageView eleventhImage;

  @NonNull
  public final ImageView twelfthImage;

  @NonNull
  public final ImageView thirteenthImage;

  @NonNull
  public final ImageView fourteenthImage;

  @NonNull
  public final ImageView fifteenthImage;

  /**
   * Two of the three LinearLayout children; the third is looked up near the end of bind, next to
   * the last RelativeLayout.
   */
  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * First six of the fourteen RelativeLayout children; these are distinct from the private root
   * even though the root is a RelativeLayout too.
   */
  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  /**
   * The list child. This binding only holds the reference, so any adapter or layout manager has to
   * be attached by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The dropdown child; as with the list, no adapter or listener is set here.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Thirty-two text views, fetched in one unbroken run of lookups between the spinner and the
   * first plain View.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final TextView sixteenthTextView;

  @NonNull
  public final TextView seventeenthTextView;

  @NonNull
  public final TextView eighteenthTextView;

  @NonNull
  public final TextView nineteenthTextView;

  @NonNull
  public final TextView twentiethTextView;

  @NonNull
  public final TextView twentyFirstTextView;

  @NonNull
  public final TextView twentySecondTextView;

  @NonNull
  public final TextView twentyThirdTextView;

  @NonNull
  public final TextView twentyFourthTextView;

  @NonNull
  public final TextView twentyFifthTextView;

  @NonNull
  public final TextView twentySixthTextView;

  @NonNull
  public final TextView twentySeventhTextView;

  @NonNull
  public final TextView twentyEighthTextView;

  @NonNull
  public final TextView twentyNinthTextView;

  @NonNull
  public final TextView thirtiethTextView;

  @NonNull
  public final TextView thirtyFirstTextView;

  @NonNull
  public final TextView thirtySecondTextView;

  /**
   * Children typed only as View, so callers get no widget-specific methods on them without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * From here on the fields no longer follow type groups. They are declared in the same order that
   * bind looks them up and the constructor receives them, which keeps the three lists comparable
   * line by line when editing.
   */
  @NonNull
  public final RelativeLayout seventhRelativeLayout;

  @NonNull
  public final RelativeLayout eighthRelativeLayout;

  @NonNull
  public final View thirdView;

  /**
   * Sixteenth image, found just after the third plain View rather than with the first fifteen.
   */
  @NonNull
  public final ImageView sixteenthImage;

  @NonNull
  public final RelativeLayout ninthRelativeLayout;

  @NonNull
  public final RelativeLayout tenthRelativeLayout;

  @NonNull
  public final RelativeLayout eleventhRelativeLayout;

  @NonNull
  public final RelativeLayout twelfthRelativeLayout;

  @NonNull
  public final View fourthView;

  /**
   * Seventeenth and last image, found right after the fourth plain View.
   */
  @NonNull
  public final ImageView seventeenthImage;

  @NonNull
  public final RelativeLayout thirteenthRelativeLayout;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View sixthView;

  /**
   * Third LinearLayout, looked up second to last.
   */
  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Last child looked up; its lookup is the final check before bind constructs the binding.
   */
  @NonNull
  public final RelativeLayout fourteenthRelativeLayout;

  /**
   * Receives the root plus 83 children in the same order bind finds them: 4 checkboxes, 1 card, 4
   * edit texts, 17 images, 3 linear layouts, 14 relative layouts, 1 list, 1 spinner, 32 text views
   * and 6 plain views. It does no null checks itself and relies on bind having done them. Because
   * many neighbouring parameters share a type, swapping two in the call would still compile but
   * wire the wrong widget to a field.
   */
  private FragmentOrderRow1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull AppCompatCheckBox thirdCheckBox, @NonNull AppCompatCheckBox fourthCheckBox,
      @NonNull CardView cardView, @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull EditText thirdEditText, @NonNull EditText fourthEditText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull ImageView seventhImage,
      @NonNull ImageView eighthImage, @NonNull ImageView ninthImage, @NonNull ImageView tenthImage,
      @NonNull ImageView eleventhImage, @NonNull ImageView twelfthImage,
      @NonNull ImageView thirteenthImage, @NonNull ImageView fourteenthImage,
      @NonNull ImageView fifteenthImage, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull RelativeLayout thirdRelativeLayout,
      @NonNull RelativeLayout fourthRelativeLayout, @NonNull RelativeLayout fifthRelativeLayout,
      @NonNull RelativeLayout sixthRelativeLayout, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @NonNull TextView tenthTextView,
      @NonNull TextView eleventhTextView, @NonNull TextView twelfthTextView,
      @NonNull TextView thirteenthTextView, @NonNull TextView fourteenthTextView,
      @NonNull TextView fifteenthTextView, @NonNull TextView sixteenthTextView,
      @NonNull TextView seventeenthTextView, @NonNull TextView eighteenthTextView,
      @NonNull TextView nineteenthTextView, @NonNull TextView twentiethTextView,
      @NonNull TextView twentyFirstTextView, @NonNull TextView twentySecondTextView,
      @NonNull TextView twentyThirdTextView, @NonNull TextView twentyFourthTextView,
      @NonNull TextView twentyFifthTextView, @NonNull TextView twentySixthTextView,
      @NonNull TextView twentySeventhTextView, @NonNull TextView twentyEighthTextView,
      @NonNull TextView twentyNinthTextView, @NonNull TextView thirtiethTextView,
      @NonNull TextView thirtyFirstTextView, @NonNull TextView thirtySecondTextView,
      @NonNull View firstView, @NonNull View secondView,
      @NonNull RelativeLayout seventhRelativeLayout, @NonNull RelativeLayout eighthRelativeLayout,
      @NonNull View thirdView, @NonNull ImageView sixteenthImage,
      @NonNull RelativeLayout ninthRelativeLayout, @NonNull RelativeLayout tenthRelativeLayout,
      @NonNull RelativeLayout eleventhRelativeLayout, @NonNull RelativeLayout twelfthRelativeLayout,
      @NonNull View fourthView, @NonNull ImageView seventeenthImage,
      @NonNull RelativeLayout thirteenthRelativeLayout, @NonNull View fifthView,
      @NonNull View sixthView, @NonNull LinearLayout thirdLinearLayout,
      @NonNull RelativeLayout fourteenthRelativeLayout) {
    // Each assignment stores a reference, so the fields and the view tree refer to the same widget
    // objects; changes made through a field show up on screen.
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.cardView = cardView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.tenthImage = tenthImage;
    this.eleventhImage = eleventhImage;
    this.twelfthImage = twelfthImage;
    this.thirteenthImage = thirteenthImage;
    this.fourteenthImage = fourteenthImage;
    this.fifteenthImage = fifteenthImage;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.seventeenthTextView = seventeenthTextView;
    this.eighteenthTextView = eighteenthTextView;
    this.nineteenthTextView = nineteenthTextView;
    this.twentiethTextView = twentiethTextView;
    this.twentyFirstTextView = twentyFirstTextView;
    this.twentySecondTextView = twentySecondTextView;
    this.twentyThirdTextView = twentyThirdTextView;
    this.twentyFourthTextView = twentyFourthTextView;
    this.twentyFifthTextView = twentyFifthTextView;
    this.twentySixthTextView = twentySixthTextView;
    this.twentySeventhTextView = twentySeventhTextView;
    this.twentyEighthTextView = twentyEighthTextView;
    this.twentyNinthTextView = twentyNinthTextView;
    this.thirtiethTextView = thirtiethTextView;
    this.thirtyFirstTextView = thirtyFirstTextView;
    this.thirtySecondTextView = thirtySecondTextView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.seventhRelativeLayout = seventhRelativeLayout;
    this.eighthRelativeLayout = eighthRelativeLayout;
    this.thirdView = thirdView;
    this.sixteenthImage = sixteenthImage;
    this.ninthRelativeLayout = ninthRelativeLayout;
    this.tenthRelativeLayout = tenthRelativeLayout;
    this.eleventhRelativeLayout = eleventhRelativeLayout;
    this.twelfthRelativeLayout = twelfthRelativeLayout;
    this.fourthView = fourthView;
    this.seventeenthImage = seventeenthImage;
    this.thirteenthRelativeLayout = thirteenthRelativeLayout;
    this.fifthView = fifthView;
    this.sixthView = sixthView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourteenthRelativeLayout = fourteenthRelativeLayout;
  }

  /**
   * Returns the stored root typed as RelativeLayout. This is narrower than the View that the
   * ViewBinding interface declares, which Java permits as a covariant return, so callers of this
   * class get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view tree that already exists and does not inflate anything. The root must be a
   * RelativeLayout holding every required child. The method either returns a new binding or
   * throws, and it never returns null.
   */
  @NonNull
  public static FragmentOrderRow1Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one leaves the block and its ID is reported.
    int id;
    // The labeled block exists so that any failed lookup can jump with break to the error code
    // after it. The return at its end means control leaves the block normally only by returning.
    missingId: {
      // id is set before each lookup rather than after, so when the block is left it still holds
      // the ID of the lookup that failed. For example, if the first three checkbox lookups succeed
      // and the fourth returns null, id equals R.id.F at the break and the error names that
      // resource.
      id = R.id.z;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // Its result type is inferred from the variable, so a view found with this ID but of another
      // class fails with ClassCastException at this assignment, not with the missing-view error.
      AppCompatCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      // Null is the only failure this check handles. Because the lookups run in order, when
      // several views are missing only the earliest one is reported.
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.B;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.C;
      AppCompatCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.F;
      AppCompatCheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = R.id.p0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Text fields are looked up right after the card; if any earlier lookup has already failed,
      // none of these searches runs at all.
      id = R.id.M0;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.W0;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.u1;
      EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.v1;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.M2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.h3;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.j3;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.t3;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.w3;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.C3;
      ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = R.id.Y3;
      ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
      if (ninthImage == null) {
        break missingId;
      }

      id = R.id.e4;
      ImageView tenthImage = ViewBindings.findChildViewById(rootView, id);
      if (tenthImage == null) {
        break missingId;
      }

      id = R.id.E4;
      ImageView eleventhImage = ViewBindings.findChildViewById(rootView, id);
      if (eleventhImage == null) {
        break missingId;
      }

      id = R.id.H4;
      ImageView twelfthImage = ViewBindings.findChildViewById(rootView, id);
      if (twelfthImage == null) {
        break missingId;
      }

      id = R.id.W4;
      ImageView thirteenthImage = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthImage == null) {
        break missingId;
      }

      id = R.id.Z4;
      ImageView fourteenthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthImage == null) {
        break missingId;
      }

      id = R.id.c5;
      ImageView fifteenthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthImage == null) {
        break missingId;
      }

      // First LinearLayout lookup. A failure here means all twenty-four earlier lookups succeeded,
      // since each of them would have broken out first.
      id = R.id.B5;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.H5;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.l7;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.u7;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.v7;
      RelativeLayout thirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.D7;
      RelativeLayout fourthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.L7;
      RelativeLayout fifthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.N7;
      RelativeLayout sixthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthRelativeLayout == null) {
        break missingId;
      }

      // List lookup; a RecyclerView found here is returned as-is, with whatever state it already
      // had.
      id = R.id.n8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.r9;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Starts the run of thirty-two TextView lookups. Each is a separate search from the root, so
      // adding a view means adding a field, a constructor parameter, an assignment and a lookup
      // here, all in matching order.
      id = R.id.xb;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.xc;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Lc;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.Pc;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.Rc;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.Dd;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.Ed;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.Kd;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.Ld;
      TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = R.id.ee;
      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      id = R.id.Ne;
      TextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twelfthTextView == null) {
        break missingId;
      }

      id = R.id.Qe;
      TextView thirteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthTextView == null) {
        break missingId;
      }

      id = R.id.We;
      TextView fourteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthTextView == null) {
        break missingId;
      }

      id = R.id.Xe;
      TextView fifteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthTextView == null) {
        break missingId;
      }

      id = R.id.af;
      TextView sixteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthTextView == null) {
        break missingId;
      }

      id = R.id.nf;
      TextView seventeenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthTextView == null) {
        break missingId;
      }

      id = R.id.of;
      TextView eighteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthTextView == null) {
        break missingId;
      }

      id = R.id.Tf;
      TextView nineteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthTextView == null) {
        break missingId;
      }

      id = R.id.Uf;
      TextView twentiethTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentiethTextView == null) {
        break missingId;
      }

      id = R.id.lg;
      TextView twentyFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyFirstTextView == null) {
        break missingId;
      }

      id = R.id.Vg;
      TextView twentySecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentySecondTextView == null) {
        break missingId;
      }

      id = R.id.ch;
      TextView twentyThirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyThirdTextView == null) {
        break missingId;
      }

      id = R.id.Eh;
      TextView twentyFourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourthTextView == null) {
        break missingId;
      }

      id = R.id.Ih;
      TextView twentyFifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyFifthTextView == null) {
        break missingId;
      }

      id = R.id.Jh;
      TextView twentySixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentySixthTextView == null) {
        break missingId;
      }

      id = R.id.Lh;
      TextView twentySeventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentySeventhTextView == null) {
        break missingId;
      }

      id = R.id.Mh;
      TextView twentyEighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyEighthTextView == null) {
        break missingId;
      }

      id = R.id.Nh;
      TextView twentyNinthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyNinthTextView == null) {
        break missingId;
      }

      id = R.id.di;
      TextView thirtiethTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirtiethTextView == null) {
        break missingId;
      }

      id = R.id.ni;
      TextView thirtyFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirtyFirstTextView == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView thirtySecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirtySecondTextView == null) {
        break missingId;
      }

      // First plain View lookup. Because the variable is typed View, a view of any class with this
      // ID passes, so only absence can fail here.
      id = R.id.ol;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.Dl;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.Zl;
      RelativeLayout seventhRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhRelativeLayout == null) {
        break missingId;
      }

      id = R.id.am;
      RelativeLayout eighthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rm;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // Image lookup placed among the layout and plain-view lookups; a type mismatch here still
      // throws ClassCastException like the earlier image lookups.
      id = R.id.sm;
      ImageView sixteenthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthImage == null) {
        break missingId;
      }

      id = R.id.Bm;
      RelativeLayout ninthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.Dm;
      RelativeLayout tenthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.Um;
      RelativeLayout eleventhRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eleventhRelativeLayout == null) {
        break missingId;
      }

      id = R.id.yn;
      RelativeLayout twelfthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelfthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.On;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.Pn;
      ImageView seventeenthImage = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthImage == null) {
        break missingId;
      }

      id = R.id.Rn;
      RelativeLayout thirteenthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.Yn;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.bo;
      View sixthView = ViewBindings.findChildViewById(rootView, id);
      if (sixthView == null) {
        break missingId;
      }

      id = R.id.uo;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      // Final lookup; once it passes, no further check stands between the block and construction.
      id = R.id.Ho;
      RelativeLayout fourteenthRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthRelativeLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. A root of another type
      // with every child present therefore fails with ClassCastException, while one with a child
      // missing fails first with the NullPointerException below. The argument order must match the
      // constructor parameters exactly.
      return new FragmentOrderRow1Binding((RelativeLayout) rootView, firstCheckBox, secondCheckBox,
          thirdCheckBox, fourthCheckBox, cardView, firstEditText, secondEditText, thirdEditText,
          fourthEditText, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
          seventhImage, eighthImage, ninthImage, tenthImage, eleventhImage, twelfthImage,
          thirteenthImage, fourteenthImage, fifteenthImage, firstLinearLayout, secondLinearLayout,
          firstRelativeLayout, secondRelativeLayout, thirdRelativeLayout, fourthRelativeLayout,
          fifthRelativeLayout, sixthRelativeLayout, recyclerView, spinner, firstTextView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          seventhTextView, eighthTextView, ninthTextView, tenthTextView, eleventhTextView,
          twelfthTextView, thirteenthTextView, fourteenthTextView, fifteenthTextView,
          sixteenthTextView, seventeenthTextView, eighteenthTextView, nineteenthTextView,
          twentiethTextView, twentyFirstTextView, twentySecondTextView, twentyThirdTextView,
          twentyFourthTextView, twentyFifthTextView, twentySixthTextView, twentySeventhTextView,
          twentyEighthTextView, twentyNinthTextView, thirtiethTextView, thirtyFirstTextView,
          thirtySecondTextView, firstView, secondView, seventhRelativeLayout, eighthRelativeLayout,
          thirdView, sixteenthImage, ninthRelativeLayout, tenthRelativeLayout,
          eleventhRelativeLayout, twelfthRelativeLayout, fourthView, seventeenthImage,
          thirteenthRelativeLayout, fifthView, sixthView, thirdLinearLayout,
          fourteenthRelativeLayout);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name in the form package:type/entry, and it throws Resources.NotFoundException instead if
    // the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name. Callers handling a
    // failed bind should expect this exception, since the method has no null return path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
