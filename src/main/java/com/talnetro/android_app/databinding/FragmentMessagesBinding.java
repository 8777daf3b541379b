/*
 * Gives typed access to the messages layout under a RelativeLayout root: two material buttons, a
 * text input, an icon, a list, two text views and an inner RelativeLayout. bind resolves eight ids
 * one after another. It either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MaterialButton from the material components library. The generic lookup casts to this type, so
   * a plain Button at messages_button_first fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final EditText inputField;

  /**
   * Read from R.id.shared_icon_second despite the field's name.
   */
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read from R.id.shared_text_first, whereas textSecond uses a messages-prefixed id.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final RelativeLayout layoutFirst;

  /**
   * Stores the views in the same order bind passes them. Because the constructor is private, every
   * instance passes through bind's checks.
   */
  private FragmentMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond,
      @NonNull EditText inputField, @NonNull ImageView iconFirst,
      @NonNull RecyclerView recyclerView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull RelativeLayout layoutFirst) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.inputField = inputField;
    this.iconFirst = iconFirst;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.layoutFirst = layoutFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before the lookup, so a break leaves id pointing at the view that was not
    // found. For example, it holds R.id.messages_input_field when only the two buttons exist.
    missingId: {
      id = R.id.messages_button_first;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.messages_button_second;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.messages_input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.shared_icon_second;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.messages_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shared_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.messages_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.messages_layout_first;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      // The root cast is checked last. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentMessagesBinding((RelativeLayout) rootView, buttonFirst, buttonSecond,
          inputField, iconFirst, recyclerView, textFirst, textSecond, layoutFirst);
    }
    // Only reachable via break. It converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
