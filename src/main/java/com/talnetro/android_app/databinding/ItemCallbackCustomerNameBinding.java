/*
 * Binds a list item that holds a customer name text and a divider under a RelativeLayout root, and
 * can inflate that item itself. inflate builds the view tree from
 * R.layout.item_callback_customer_name, adds it to the parent only if asked, and passes the root
 * to bind. bind then finds both children or throws an exception that names the missing id.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class ItemCallbackCustomerNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final View divider;

  private ItemCallbackCustomerNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerNameText, @NonNull View divider) {
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallbackCustomerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the returned
    // view stays the item root that bind expects. Attaching is then done by hand, and passing true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_callback_customer_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallbackCustomerNameBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The name text is read from R.id.label_text.
      id = R.id.label_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemCallbackCustomerNameBinding((RelativeLayout) rootView, customerNameText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
