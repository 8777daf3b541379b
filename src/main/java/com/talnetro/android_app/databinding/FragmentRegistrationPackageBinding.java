/*
 * Wraps the inflated package registration layout and holds its nine named child views as typed
 * final fields. inflate creates the tree, optionally attaches it to a parent, and calls bind. bind
 * resolves each id in turn; when all are found it constructs the binding, otherwise it throws a
 * NullPointerException that names the first id that was missing. The binding keeps references only
 * and changes nothing on the views.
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
 * Holds the views of fragment_registration_package: back image and row, step title, description, the details field, the send-by-e-mail text and the send row with its icon and label.
 */
public final class FragmentRegistrationPackageBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final EditText etDetails;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  /**
   * Reached only from bind after every lookup succeeded, so each final field is non-null. Several
   * neighbours share a type, such as textView3 and textView4 or the two RelativeLayouts, so
   * argument order must stay aligned with the call in bind.
   */
  private FragmentRegistrationPackageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull EditText etDetails, @NonNull TextView tvSendEmail, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.relativeLayout1 = relativeLayout1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.etDetails = etDetails;
    this.tvSendEmail = tvSendEmail;
    this.relativeLayout2 = relativeLayout2;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes produce no LayoutParams yet; a container
    // that adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching LayoutParams here; attaching is done by the flag
    // check that follows.
    View root = inflater.inflate(R.layout.fragment_registration_package, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPackageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block; the only normal exit from the block is
    // its return.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // If a view with this id exists but is not an EditText, assignment throws
      // ClassCastException, since the generic return is typed by the variable.
      id = R.id.etDetails;
      EditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws even when all nine
      // children were found.
      return new FragmentRegistrationPackageBinding((LinearLayout) rootView, imageView1, relativeLayout1, textView3, textView4, etDetails, tvSendEmail, relativeLayout2, imageView2, textView1);
    }
    // With, for example, etDetails missing, id still holds R.id.etDetails, and the message ends
    // with its full name in the form com.talnetro.android_app:id/etDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
