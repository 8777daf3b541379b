/*
 * Lists the invoice rows of a claim in a RecyclerView, sorted by type id, then sort name, then
 * size id. Binding fills each item with the row's amount, price, stems and fb, plus a base and an
 * extra amount from the maps when they have an entry. filterBySort swaps the displayed list
 * between all rows and a filtered copy, and a click sends the displayed row at that position to
 * Listener.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Rows are sorted once and can be narrowed by sort. Base and extra amounts are looked up by row.id,
 * which also serves as the stable item id.
 */
public class InvoiceClaimRowsAdapter extends RecyclerView.Adapter<InvoiceClaimRowsAdapter.ViewHolder> {

  private final List<DInvoiceDetails.Row> allRows;
  private final Listener listener;
  private final DecimalFormat moneyFormat = BigDecimalUtils.threeDigitFormat;
  private final DecimalFormat quantityFormat = BigDecimalUtils.createFormat(2);
  private final UnderlineSpan underlineSpan = new UnderlineSpan();
  /**
   * Keyed by row.id; a row without an entry hides the matching view.
   */
  private final HashMap<Long, BigDecimal> extraAmounts;
  private final HashMap<Long, BigDecimal> baseAmounts;
  private List<DInvoiceDetails.Row> displayedRows;

  public InvoiceClaimRowsAdapter(
      Listener listener,
      List<DInvoiceDetails.Row> rows,
      HashMap<Long, BigDecimal> baseAmounts,
      HashMap<Long, BigDecimal> extraAmounts
  ) {
    // Sorting reads row.type.id, row.sort.name and row.size.id, so each row passed in needs
    // non-null type, sort and size and a non-null sort name. Example: (type 2, rose, size 1),
    // (type 1, tulip, size 3) and (type 1, lily, size 2) sort to lily, tulip, rose.
    Comparator<DInvoiceDetails.Row> cmp = Comparators.thenComparing(
        Comparators.comparingInt(InvoiceClaimRowsAdapter::getTypeId),
        Comparators.thenComparing(
            Comparators.comparing(InvoiceClaimRowsAdapter::getFlowerName),
            Comparators.comparingInt(InvoiceClaimRowsAdapter::getOwnerId)));

    this.allRows = StreamSupport.stream(rows)
        .sorted(cmp)
        .collect(Collectors.toList());
    // Starts unfiltered; displayedRows and allRows are the same list until filterBySort runs.
    this.displayedRows = allRows;
    this.listener = listener;
    this.extraAmounts = extraAmounts;
    this.baseAmounts = baseAmounts;
    // Stable ids require row.id to be unique among the rows.
    setHasStableIds(true);
  }

  private static boolean matchesSort(TFlowerSort sort, DInvoiceDetails.Row row) {
    return row.sort.id == sort.id;
  }

  private static int getTypeId(DInvoiceDetails.Row row) {
    return row.type.id;
  }

  private static String getFlowerName(DInvoiceDetails.Row row) {
    return row.sort.name;
  }

  private static int getOwnerId(DInvoiceDetails.Row row) {
    return row.size.id;
  }

  private void setUnderlinedText(TextView textView, String text) {
    SpannableString string = new SpannableString(text);
    string.setSpan(underlineSpan, 0, string.length(), 0);
    textView.setText(string);
  }

  /**
   * A null sort shows every row. Any other sort keeps only rows whose sort.id equals sort.id, then
   * the whole list refreshes.
   */
  public void filterBySort(TFlowerSort sort) {
    // A filter builds a new list in the same sorted order and leaves allRows as it is, so a later
    // null sort brings every row back.
    this.displayedRows = sort == null
        ? allRows
        : StreamSupport.stream(allRows).filter(row -> matchesSort(sort, row)).collect(Collectors.toList());
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    TextView nameView = holder.itemView.findViewById(R.id.Ej);
    TextView ownerView = holder.itemView.findViewById(R.id.Cj);
    TextView originalAmount = holder.itemView.findViewById(R.id.Hk);
    TextView originalNumber = holder.itemView.findViewById(R.id.a2);
    TextView priceView = holder.itemView.findViewById(R.id.Ek);
    TextView quantityView = holder.itemView.findViewById(R.id.Kj);
    TextView extraAmount = holder.itemView.findViewById(R.id.Mj);
    TextView totalView = holder.itemView.findViewById(R.id.vj);
    DInvoiceDetails.Row row = displayedRows.get(position);
    // A missing map entry gives null, which hides the base or extra view below.
    BigDecimal extraAmountValue = this.extraAmounts.get(row.id);
    BigDecimal baseAmountValue = this.baseAmounts.get(row.id);

    totalView.setText(moneyFormat.format(row.amount));
    if (baseAmountValue == null) {
      originalNumber.setVisibility(View.GONE);
    } else {
      originalNumber.setText(moneyFormat.format(baseAmountValue));
      originalNumber.setVisibility(View.VISIBLE);
    }
    if (extraAmountValue == null) {
      extraAmount.setVisibility(View.GONE);
    } else {
      extraAmount.setText(quantityFormat.format(extraAmountValue));
      extraAmount.setVisibility(View.VISIBLE);
    }

    // The view held in originalAmount shows row.stems, quantityView shows row.fb and priceView
    // shows row.price, each underlined.
    setUnderlinedText(originalAmount, Integer.toString(row.stems));
    setUnderlinedText(quantityView, quantityFormat.format(row.fb));
    setUnderlinedText(priceView, moneyFormat.format(row.price));

    StringBuilder sb = new StringBuilder();
    if (row.type != null) {
      // Upper-cases only the first character, so a type name spray and a sort name rose give
      // "Spray Rose"; an empty name would make substring(0, 1) throw.
      sb.append(row.type.name.substring(0, 1).toUpperCase() + row.type.name.substring(1)).append(" ");
    }
    if (row.sort != null) {
      sb.append(row.sort.name.substring(0, 1).toUpperCase() + row.sort.name.substring(1));
    }

    nameView.setText(sb);

    if (row.size != null) {
      String ownerName = row.size.name.substring(0, 1).toUpperCase() + row.size.name.substring(1);
      // Shows the D5 string, a space and the capitalised size name; a row without size gets empty
      // text so a reused view keeps no earlier value.
      ownerView.setText(ownerView.getResources().getString(R.string.D5) + " " + ownerName);
    } else {
      ownerView.setText("");
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.w4, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return displayedRows.size();
  }

  @Override
  public long getItemId(int position) {
    // Used as the stable id, so a row keeps its id when filterBySort moves it to another position.
    return displayedRows.get(position).id;
  }

  public interface Listener {
    void onRowClicked(DInvoiceDetails.Row row);
  }

  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(@SuppressWarnings("unused") View view) {
      // After notifyDataSetChanged and before the next layout, or once the item is removed, the
      // position is NO_POSITION, and indexing displayedRows with it would fail.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      listener.onRowClicked(displayedRows.get(getAdapterPosition()));
    }
  }
}
