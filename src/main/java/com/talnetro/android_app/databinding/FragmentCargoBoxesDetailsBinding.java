/*
 * Exposes thirteen required children of an existing RelativeLayout-rooted view as public final
 * fields: five ImageViews, a RecyclerView, five TextViews and two nested RelativeLayouts. bind is
 * the single entry point. It resolves each id in a fixed order beneath the root, and only after
 * all thirteen are found does it call the private constructor. When a lookup returns null, bind
 * stops and throws a NullPointerException carrying that id's resource name. Callers that receive a
 * binding can therefore use every field without a null check.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentCargoBoxesDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout and returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  /**
   * Bound as found; whatever adapter it displays is configured by the holder of this binding.
   */
  public final RecyclerView recyclerView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * layoutOne and layoutTwo are typed as RelativeLayout. The views under cargoLayoutOne and
   * cargoLayoutTwo must be that class or a subclass, or bind fails with ClassCastException.
   */
  public final RelativeLayout layoutOne;

  public final RelativeLayout layoutTwo;

  /**
   * Private, so the thirteen children it stores have all passed bind's null checks.
   */
  private FragmentCargoBoxesDetailsBinding(RelativeLayout rootView,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ImageView imageFive,
      RecyclerView recyclerView, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive,
      RelativeLayout layoutOne, RelativeLayout layoutTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Does not inflate anything: the caller passes a view whose tree already holds these ids. A root
   * that is not a RelativeLayout passes every lookup and then fails the cast at the return.
   */
  public static FragmentCargoBoxesDetailsBinding bind(View rootView) {
    // Resolves each required child view in order; stops at the first missing one.
    int id;
    // The labeled block gives all thirteen checks one exit. After a break, id still has the value
    // of the lookup that failed, and that value ends up in the message.
    missingId: {
      // Field and id names differ in places. imageTwo reads cargoImageTwo, while imageOne reads
      // the unprefixed imageOne. A rename in the layout must be matched on the id side of these
      // lookups.
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.cargoImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      // Lookups search only beneath rootView, so an id that also appears in another layout
      // resolves to this layout's view.
      id = R.id.cargoRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cargoTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.cargoTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.cargoTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.cargoTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.cargoLayoutOne;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.cargoLayoutTwo;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // Reached once every lookup has produced a view. The arguments must follow the constructor's
      // order, and same-typed neighbours would compile even if swapped.
      return new FragmentCargoBoxesDetailsBinding((RelativeLayout) rootView, imageOne, imageTwo,
          imageThree, imageFour, imageFive, recyclerView, textOne, textTwo, textThree, textFour,
          textFive, layoutOne, layoutTwo);
    }
    // getResourceName maps the int id to its full resource name; for an id it cannot resolve it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
