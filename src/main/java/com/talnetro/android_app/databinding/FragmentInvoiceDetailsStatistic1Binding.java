/*
 * Binds the invoice details statistic layout, a LinearLayout root with an included header and two
 * recycler views. bind checks header, statistic_recycler_view and second_recycler_view in that
 * order and wraps the header subtree in HeaderInvoiceDetailsBinding. It throws with the resource
 * name of the first missing id.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/** Generated Binding object for the invoice details statistic fragment layout. */
public final class FragmentInvoiceDetailsStatistic1Binding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it with its LinearLayout type.
   */
  @NonNull private final LinearLayout rootView;

  /** {@code @+id/header} : {@link HeaderInvoiceDetailsBinding} */
  @NonNull public final HeaderInvoiceDetailsBinding header;

  /** {@code @+id/statistic_recycler_view} : {@link RecyclerView} */
  @NonNull public final RecyclerView recyclerView;

  /** {@code @+id/second_recycler_view} : {@link RecyclerView} */
  @NonNull public final RecyclerView secondRecyclerView;

  private FragmentInvoiceDetailsStatistic1Binding(@NonNull LinearLayout rootView,
      @NonNull HeaderInvoiceDetailsBinding header, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailsStatistic1Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still names the failing id after a break.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after the header is found and before either recycler view is checked.
      HeaderInvoiceDetailsBinding binding_header = HeaderInvoiceDetailsBinding.bind(header);

      id = R.id.statistic_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      return new FragmentInvoiceDetailsStatistic1Binding((LinearLayout) rootView, binding_header,
          recyclerView, secondRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both recycler views absent, only statistic_recycler_view is reported, since the first
    // break ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
