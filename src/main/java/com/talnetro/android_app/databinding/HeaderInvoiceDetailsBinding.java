/*
 * Binds the header of an invoice details view: a logo image and nine text views under a
 * RelativeLayout root. bind resolves the ten ids in order against the given root, and the first
 * one it cannot find ends the search with a NullPointerException that names it. Once all are
 * found, the root is cast to RelativeLayout and every reference goes into a final public field
 * through the private constructor. This class has no inflate method, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class HeaderInvoiceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView invoiceNumberText;

  /**
   * Filled from R.id.value_text, an id that ItemFlowerSortPropositionSummaryBinding also uses for
   * its valueText. The lookups never meet, because each searches only its own root.
   */
  @NonNull
  public final TextView invoiceDateText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView customerAddressText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Currency and amount are separate views, and nothing here combines them, so any formatting
   * happens wherever their text is set.
   */
  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView notesText;

  private HeaderInvoiceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logoImage, @NonNull TextView invoiceNumberText,
      @NonNull TextView invoiceDateText, @NonNull TextView customerNameText,
      @NonNull TextView customerAddressText, @NonNull TextView totalAmountText,
      @NonNull TextView currencyText, @NonNull TextView statusText, @NonNull TextView dueDateText,
      @NonNull TextView notesText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.invoiceNumberText = invoiceNumberText;
    this.invoiceDateText = invoiceDateText;
    this.customerNameText = customerNameText;
    this.customerAddressText = customerAddressText;
    this.totalAmountText = totalAmountText;
    this.currencyText = currencyText;
    this.statusText = statusText;
    this.dueDateText = dueDateText;
    this.notesText = notesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The cast to RelativeLayout happens only after every lookup succeeds. A wrong root type
   * therefore shows up as ClassCastException, not as a missing-view message.
   */
  @NonNull
  public static HeaderInvoiceDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.invoice_number_text;
      TextView invoiceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView invoiceDateText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateText == null) {
        break missingId;
      }

      id = R.id.customer_name_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.customer_address_text;
      TextView customerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (customerAddressText == null) {
        break missingId;
      }

      id = R.id.total_amount_text;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.notes_text;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      return new HeaderInvoiceDetailsBinding((RelativeLayout) rootView, logoImage, invoiceNumberText,
          invoiceDateText, customerNameText, customerAddressText, totalAmountText, currencyText,
          statusText, dueDateText, notesText);
    }
    // The message carries the full resource name, for example
    // com.talnetro.android_app:id/notes_text, which identifies the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as NullPointerException, so a caller that catches it can tell
    // it apart from other null failures only by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
