/*
 * Ties the fragment_converter layout to typed fields for two icons, a scroll view, an EditText for
 * the amount and seven TextViews for the figures. inflate builds the tree and calls bind. bind
 * finds the eleven children under the root, in the order of the constructor's parameters, and
 * builds the object only when all of them exist. The binding only holds views; nothing here reads
 * the input or writes the figures.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of the converter: back and info icons, the amount field and the exchange's figures.
 */
public final class FragmentConverterBinding implements ViewBinding {
  /**
   * The root, cast from the view passed to bind. getRoot returns it with its RelativeLayout type,
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The only EditText among the fields. A layout with a plain TextView under input_field fails
   * with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final EditText inputField;

  /**
   * text1 to text6 and text8 each bind the id of the same name, so a field and its id change
   * together.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text8;

  private FragmentConverterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ScrollView scrollView, @NonNull EditText inputField, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text8) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.scrollView = scrollView;
    this.inputField = inputField;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text8 = text8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent set layout params without adding the view. Attaching is done
    // below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it holding the missing view's id. For
    // example, with input_field absent, bind stops at the fourth lookup and the message names
    // input_field.
    missingId: {
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their view.
      return new FragmentConverterBinding((RelativeLayout) rootView, icon1, icon2, scrollView, inputField, text1, text2, text3, text4, text5, text6, text8);
    }
    // getResourceName turns the int id back into a name such as com.talnetro.android_app:id/text8
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
