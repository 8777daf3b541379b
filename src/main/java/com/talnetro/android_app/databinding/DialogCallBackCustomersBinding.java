/*
 * Holds typed references to the call-back dialog's views: a comment field with its input layout, a
 * RecyclerView list, header, hint, counter and error texts, cancel and send buttons, and three
 * nested layouts. inflate builds the dialog_call_back_customers layout and passes its root to
 * bind. bind looks up each view by id in field order and throws a NullPointerException naming the
 * first missing id. Only bind reaches the private constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCallBackCustomersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain EditText while the input layout is a TextInputLayout; any EditText
   * subclass in the layout satisfies this field.
   */
  @NonNull
  public final EditText commentInput;

  /**
   * The RecyclerView is only referenced here; neither an adapter nor a layout manager is set by
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Cancel and send are bound as TextView, so the layout can use a Button or any other TextView
   * subclass.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView errorText;

  /**
   * contentLayout, footerLayout and buttonLayout are RelativeLayouts found below the root by id,
   * so none of them can be the root itself.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Private; bind calls it only after all twelve lookups succeed.
   */
  private DialogCallBackCustomersBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commentInput, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView headerText,
      @NonNull TextView cancelButton, @NonNull TextView sendButton, @NonNull TextView hintText,
      @NonNull TextView counterText, @NonNull TextView errorText,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout footerLayout,
      @NonNull RelativeLayout buttonLayout) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.headerText = headerText;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
    this.hintText = hintText;
    this.counterText = counterText;
    this.errorText = errorText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBackCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBackCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand, so bind gets the inflated root and not the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_call_back_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBackCustomersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error message can name the missing view.
    int id;
    // A null lookup breaks out of this block with id still set to the failed view's id; success
    // leaves through the return inside it.
    missingId: {
      id = R.id.comment_input;
      // The generic lookup casts to the variable's type unchecked, so a view of the wrong class
      // with this id throws ClassCastException instead of the missing-view error.
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another class throws
      // ClassCastException at this point.
      return new DialogCallBackCustomersBinding((RelativeLayout) rootView, commentInput,
          recyclerView, inputLayout, headerText, cancelButton, sendButton, hintText, counterText,
          errorText, contentLayout, footerLayout, buttonLayout);
    }
    // getResourceName yields a package:type/name string for the message, and itself throws if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
