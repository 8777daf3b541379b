/*
 * Binds fragment_market_propositions_filter_1 by mapping each required view to a final field. An
 * inflate overload builds the view tree, and bind finds each view by id in declaration order. Only
 * when every view is present does the private constructor store them. The first absent id stops
 * binding with a NullPointerException naming it, so a returned binding never holds null views.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_market_propositions_filter_1: the market's proposition list: header, customer and point pickers, filter chips and the list.
 */
public final class FragmentMarketPropositionsFilter1Binding implements ViewBinding {
  /**
   * The layout root returned by getRoot. Bind casts the incoming view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView5;

  /**
   * A ChipGroup from the Material Components library. Like every other field it is only looked up
   * here; this class adds no chips and sets no listeners.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView textView9;

  /**
   * nestedScrollView and recyclerView are separate lookups, and both must exist whatever nesting
   * the layout gives them.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared last and also looked up last, keeping the order of the fields, the constructor and
   * bind the same.
   */
  @NonNull
  public final EditText editText;

  /**
   * Private, so the only path to an instance is bind after every lookup has succeeded. It stores
   * references without checks, so its parameter order must match the call at the end of bind.
   * Several parameters share a type, so a swap would still compile.
   */
  private FragmentMarketPropositionsFilter1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2, @NonNull TextView textView10, @NonNull RelativeLayout relativeLayout1, @NonNull ImageView imageView3, @NonNull Spinner spinner2, @NonNull ImageView imageView4, @NonNull Spinner spinner1, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView7, @NonNull ImageView imageView5, @NonNull TextView textView5, @NonNull ChipGroup chipGroup, @NonNull TextView textView9, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textView10 = textView10;
    this.relativeLayout1 = relativeLayout1;
    this.imageView3 = imageView3;
    this.spinner2 = spinner2;
    this.imageView4 = imageView4;
    this.spinner1 = spinner1;
    this.relativeLayout2 = relativeLayout2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.imageView5 = imageView5;
    this.textView5 = textView5;
    this.chipGroup = chipGroup;
    this.textView9 = textView9;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params.
   */
  @NonNull
  public static FragmentMarketPropositionsFilter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentMarketPropositionsFilter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root, which bind requires.
    // Attaching is done by the addView below when requested.
    View root = inflater.inflate(R.layout.fragment_market_propositions_filter_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and breaks out of the labeled block at the first null. At
   * that point id holds that view's id for the error message.
   */
  @NonNull
  public static FragmentMarketPropositionsFilter1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if imageView2 is present but textView10 is not, the second lookup breaks with id
      // equal to R.id.textView10, and no later view is searched.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The LinearLayout cast throws
      // ClassCastException if the layout root is another type.
      return new FragmentMarketPropositionsFilter1Binding((LinearLayout) rootView, imageView2, textView10, relativeLayout1, imageView3, spinner2, imageView4, spinner1, relativeLayout2, textView2, textView3, textView7, imageView5, textView5, chipGroup, textView9, nestedScrollView, recyclerView, editText);
    }
    // getResourceName yields a name such as com.talnetro.android_app:id/chipGroup. The message
    // carries that name so the absent view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
