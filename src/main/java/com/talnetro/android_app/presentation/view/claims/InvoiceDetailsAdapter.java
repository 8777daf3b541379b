/*
 * Flattens invoice heads into one list for StickyListHeaders: each head contributes its rows
 * followed by one total, and the head itself is shown as the sticky header. The constructor fills
 * position-keyed arrays for rows, totals and view kinds, and getHeaderId maps each position back
 * to a head id that getHeaderView looks up in headsById. Views are built through
 * Utils.inflateAdapterViewAndFillViewHolder with a holder factory and a static bind method per
 * kind. A click on a row or on a header's details view reports the head to Listener.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.presentation.view.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class InvoiceDetailsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
  private static final DecimalFormat amountFormat = BigDecimalUtils.threeDigitFormat;

  private final Listener listener;
  private final int headLayoutId = R.layout.p4;
  private final int rowLayoutId = R.layout.q4;
  private final int totalLayoutId = R.layout.y4;
  /**
   * Layout id for each flattened position, rowLayoutId or totalLayoutId; its size is the item
   * count.
   */
  private final SparseIntArray viewTypes = new SparseIntArray();
  private final LongSparseArray<DInvoiceDetails.Head> headsById = new LongSparseArray<>();
  /**
   * rows and totals share the flattened positions as keys, each holding only its own kind.
   */
  private final SparseArray<DInvoiceDetails.Row> rows = new SparseArray<>();
  private final SparseArray<DInvoiceDetails.Total> totals = new SparseArray<>();

  public InvoiceDetailsAdapter(List<DInvoiceDetails.Head> invoices, Listener listener) {
    this.listener = listener;

    // Example: head A with two rows and head B with one give positions 0 and 1 for A's rows, 2 for
    // A's total, 3 for B's row and 4 for B's total, so getCount is 5.
    int i = 0;
    for (DInvoiceDetails.Head invoice : invoices) {
      // Heads are keyed by id. Header lookup goes through row.headId, so each row's headId must
      // equal its head's id.
      headsById.put(invoice.id, invoice);
      for (DInvoiceDetails.Row row : invoice.rows) {
        rows.put(i, row);
        viewTypes.put(i++, rowLayoutId);
      }
      totals.put(i, invoice.total);
      viewTypes.put(i++, totalLayoutId);
    }
  }

  private static void bindHead(HeadViewHolder viewHolder, DInvoiceDetails.Head head) {
    TextView reference = viewHolder.itemView.findViewById(R.id.Ii);
    TextView plantation = viewHolder.itemView.findViewById(R.id.nk);
    TextView plantationBrand = viewHolder.itemView.findViewById(R.id.mk);
    TextView country = viewHolder.itemView.findViewById(R.id.Xi);
    TextView flowerType = viewHolder.itemView.findViewById(R.id.bk);
    TextView note = viewHolder.itemView.findViewById(R.id.jk);

    reference.setText(head.awb);
    // head.flowerType must be non-null; plantation and country may be null.
    flowerType.setText(head.flowerType.name);
    plantation.setText(head.plantation == null ? null : head.plantation.name);
    country.setText(head.country == null ? null : head.country.abr);
    note.setText(head.pieces);
    // Reset first so a reused header does not keep showing a brand from an earlier bind.
    plantationBrand.setVisibility(View.GONE);
    // TextUtils.equals treats two nulls as equal; the brand is shown only when it differs from the
    // name, as " [ Y ]" for brand Y.
    if (head.plantation != null && !TextUtils.equals(head.plantation.name, head.plantation.brand)) {
      plantationBrand.setText(" [ " + head.plantation.brand + " ]");
      plantationBrand.setVisibility(View.VISIBLE);
    }

    // Registers the details click on every bind, so a reused header reports the head it now shows.
    viewHolder.bindDetailsClick(head);
  }

  private static void bindRow(RowViewHolder viewHolder, DInvoiceDetails.Row row) {
    // Stored so RowViewHolder.onClick can find the row's head through headId.
    viewHolder.row = row;
    TextView typeNameView = viewHolder.itemView.findViewById(R.id.Gj);
    TextView plantationView = viewHolder.itemView.findViewById(R.id.Dj);
    TextView priceView = viewHolder.itemView.findViewById(R.id.Fk);
    TextView quantityNumberView = viewHolder.itemView.findViewById(R.id.Ik);
    TextView unitsView = viewHolder.itemView.findViewById(R.id.Lj);
    TextView amountView = viewHolder.itemView.findViewById(R.id.wj);

    amountView.setText(amountFormat.format(row.amount));
    // row.stems is shown as a plain integer, not through amountFormat.
    quantityNumberView.setText(Integer.toString(row.stems));
    unitsView.setText(amountFormat.format(row.fb));
    priceView.setText(amountFormat.format(row.price));

    StringBuilder sb = new StringBuilder();
    if (row.type != null) {
      sb.append(row.type.name.substring(0, 1).toUpperCase() + row.type.name.substring(1)).append(" ");
    }
    if (row.sort != null) {
      sb.append(row.sort.name.substring(0, 1).toUpperCase() + row.sort.name.substring(1));
    }

    typeNameView.setText(sb);

    if (row.size != null) {
      String ownerName = row.size.name.substring(0, 1).toUpperCase() + row.size.name.substring(1);
      plantationView.setText(plantationView.getResources().getString(R.string.D5) + " " + ownerName);
    } else {
      plantationView.setText("");
    }
  }

  private static void bindTotal(TotalRowViewHolder holder, DInvoiceDetails.Total total) {
    TextView numberView = holder.itemView.findViewById(R.id.Xk);
    TextView originalAmountView = holder.itemView.findViewById(R.id.Uk);
    TextView amountView = holder.itemView.findViewById(R.id.Sk);
    // amountView gets total.fb and originalAmountView total.price, in the same format as row
    // amounts; stems is shown as a plain integer.
    amountView.setText(amountFormat.format(total.fb));
    originalAmountView.setText(amountFormat.format(total.price));
    numberView.setText(Integer.toString(total.stems));
  }

  private HeadViewHolder createHeadHolder(View view) {
    return new HeadViewHolder(view);
  }

  private RowViewHolder createRowHolder(View view) {
    return new RowViewHolder(view);
  }

  private TotalRowViewHolder createTotalHolder(View view) {
    return new TotalRowViewHolder(view);
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public long getHeaderId(int position) {
    // A total takes the header id of the position before it, which is its head's last row when the
    // head has rows; a row uses its headId. In the example above, position 2 recurses to 1 and
    // yields A's id.
    if (viewTypes.get(position) == totalLayoutId) {
      return getHeaderId(position - 1);
    } else {
      return rows.get(position).headId;
    }
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public View getHeaderView(int position, View view, ViewGroup viewGroup) {
    // Looks the head up through the header id, so one head view serves every row and total of that
    // head.
    return Utils.inflateAdapterViewAndFillViewHolder(
        view,
        viewGroup,
        headLayoutId,
        this::createHeadHolder,
        InvoiceDetailsAdapter::bindHead,
        headsById.get(getHeaderId(position))
    );
  }

  @Override
  public int getCount() {
    return viewTypes.size();
  }

  @Override
  public Object getItem(int position) {
    // getView and getHeaderView read the sparse arrays directly instead of going through getItem
    // or getItemId.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  /**
   * Rows and totals have layouts of their own, so the list recycles each only as its kind.
   */
  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // 0 for rows and 1 for totals, both below getViewTypeCount as BaseAdapter requires.
    return viewTypes.get(position) == rowLayoutId ? 0 : 1;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    int viewType = viewTypes.get(position);
    if (viewType == rowLayoutId) {
      // Each kind is built with its own layout, holder factory and bind method, and gets its item
      // from the array for that kind.
      return Utils.inflateAdapterViewAndFillViewHolder(view, viewGroup, rowLayoutId, this::createRowHolder, InvoiceDetailsAdapter::bindRow, rows.get(position));
    } else {
      return Utils.inflateAdapterViewAndFillViewHolder(view, viewGroup, totalLayoutId, this::createTotalHolder, InvoiceDetailsAdapter::bindTotal, totals.get(position));
    }
  }

  interface Listener {
    void onHeadClicked(DInvoiceDetails.Head head);
  }

  /**
   * Inner class so it can call the adapter's listener; it holds no state of its own.
   */
  class HeadViewHolder extends RecyclerView.ViewHolder {
    public HeadViewHolder(View itemView) {
      super(itemView);
    }

    private void onDetailsClick(DInvoiceDetails.Head head, @SuppressWarnings("unused") View ignored) {
      listener.onHeadClicked(head);
    }

    public void bindDetailsClick(DInvoiceDetails.Head head) {
      itemView.findViewById(R.id.O6).setOnClickListener(v -> onDetailsClick(head, v));
    }
  }

  class RowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    DInvoiceDetails.Row row;

    public RowViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(@SuppressWarnings("unused") View v) {
      // A row click reports its head, not the row, so the listener sees the same head as for the
      // header's details view.
      listener.onHeadClicked(headsById.get(row.headId));
    }
  }

  class TotalRowViewHolder extends RecyclerView.ViewHolder {
    public TotalRowViewHolder(View itemView) {
      super(itemView);
    }
  }
}
