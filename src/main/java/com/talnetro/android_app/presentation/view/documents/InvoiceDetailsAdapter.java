/*
 * Lays out invoice details as one flat list for a sticky-header ListView: each head contributes
 * its rows followed by one total, and the head is drawn as the sticky header above them. The
 * constructor fills position-keyed maps once; getView and getHeaderId then find the kind, data and
 * owning head by position alone. The layout ids double as the stored kind tags, and
 * getItemViewType turns them into 0 for rows and 1 for totals.
 */
package com.talnetro.android_app.presentation.view.documents;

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
import com.talnetro.android_app.presentation.view.utils.Utils;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class InvoiceDetailsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        private final String currency;
        private final int headLayoutId = R.layout.view_item_invoice_head;
        private final int rowLayoutId = R.layout.view_item_invoice_row;
        private final int totalLayoutId = R.layout.view_item_invoice_total;

        /**
         * Position to layout id for every position; its size is the item count.
         */
        private final SparseIntArray viewTypes = new SparseIntArray();
        /**
         * Heads by id, read back for the sticky header; a repeated id keeps only the last head
         * put.
         */
        private final LongSparseArray<DInvoiceDetails.Head> heads = new LongSparseArray<>();
        private final SparseArray<DInvoiceDetails.Row> rows = new SparseArray<>();
        private final SparseArray<DInvoiceDetails.Total> totals = new SparseArray<>();
        /**
         * Filled for total positions only, with the id of the head that total closes.
         */
        private final SparseArray<Long> totalHeadIds = new SparseArray<>();

        public InvoiceDetailsAdapter(List<DInvoiceDetails.Head> heads, String currency) {
            this.currency = currency;
            // Example: head A with two rows and head B with one gives positions 0-1 rows of A, 2
            // total of A, 3 row of B, 4 total of B, so getCount is 5.
            int rowIndex = 0;

            for (DInvoiceDetails.Head head : heads) {
                this.heads.put(head.id, head);

                for (DInvoiceDetails.Row row : head.rows) {
                    rows.put(rowIndex, row);
                    viewTypes.put(rowIndex, rowLayoutId);
                    rowIndex++;
                }

                // Every head adds a total, so a head with no rows still takes one position.
                totals.put(rowIndex, head.total);
                totalHeadIds.put(rowIndex, head.id);
                viewTypes.put(rowIndex, totalLayoutId);
                rowIndex++;
            }
        }

        /**
         * Positions with the same id share one sticky header; a row's headId has to equal the id
         * of a head passed in, or getHeaderView finds no head for it.
         */
        @Override
        public long getHeaderId(int i) {
            // A total uses the id of the head it was added for, even when that head has no rows.
            return viewTypes.get(i) == totalLayoutId
                    // Total row grouped with the head of its rows
                    ? totalHeadIds.get(i)
                    : rows.get(i).headId;
        }

        @Override
        public View getHeaderView(int i, View view, ViewGroup viewGroup) {
            // Binds the head found by this position's header id into the head layout through the
            // shared Utils helper.
            return Utils.inflateAdapterViewAndFillViewHolder(
                    view, viewGroup, headLayoutId, HeadViewHolder::new, this::bindHeadView, heads.get(getHeaderId(i))
            );
        }

        @Override
        public int getCount() {
            return viewTypes.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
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
            // Returns 0 or 1, within the two types that getViewTypeCount declares, as BaseAdapter
            // requires.
            return viewTypes.get(position) == rowLayoutId ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return viewTypes.get(position) == rowLayoutId
                    ? Utils.inflateAdapterViewAndFillViewHolder(
                    convertView,
                    parent,
                    rowLayoutId,
                    RowViewHolder::new,
                    this::bindRowView,
                    rows.get(position)
            )
                    : Utils.inflateAdapterViewAndFillViewHolder(
                    convertView,
                    parent,
                    totalLayoutId,
                    TotalRowViewHolder::new,
                    this::bindTotalView,
                    totals.get(position)
            );
        }

        private void bindHeadView(HeadViewHolder holder, DInvoiceDetails.Head head) {
            TextView documentNoView = holder.itemView.findViewById(R.id.tv_document_no);
            TextView plantationView = holder.itemView.findViewById(R.id.tv_invoice_plantation);
            TextView sbView = holder.itemView.findViewById(R.id.tv_brand);
            TextView countryView = holder.itemView.findViewById(R.id.tv_country);
            TextView clientView = holder.itemView.findViewById(R.id.tv_client);
            TextView noteView = holder.itemView.findViewById(R.id.tv_invoice_note);

            // Header fields come from awb, the user's name, the plantation name, the country's
            // abbreviation and pieces; a missing plantation or country leaves its field empty.
            documentNoView.setText(head.awb);
            clientView.setText(head.user.name);
            plantationView.setText(head.plantation == null ? null : head.plantation.name);
            countryView.setText(head.country == null ? null : head.country.abr);
            noteView.setText(head.pieces);

            // Hidden first so a reused header view never keeps the brand of a previous head.
            sbView.setVisibility(View.GONE);

            // The brand is shown in brackets only when it differs from the plantation name, and
            // TextUtils.equals treats two nulls as equal; brand "X" under name "Y" shows as " [ X
            // ]".
            if (head.plantation != null && !TextUtils.equals(head.plantation.name, head.plantation.brand)) {
                String val = " [ " + head.plantation.brand + " ]";
                sbView.setText(val);
                sbView.setVisibility(View.VISIBLE);
            }
        }

        private void bindRowView(RowViewHolder holder, DInvoiceDetails.Row row) {
            TextView priceView = holder.itemView.findViewById(R.id.tv_flower_name);
            TextView colorsView = holder.itemView.findViewById(R.id.tv_color);
            TextView totalQuantityView = holder.itemView.findViewById(R.id.tv_price);
            TextView quantityView = holder.itemView.findViewById(R.id.tv_quantity);
            TextView totalView = holder.itemView.findViewById(R.id.tv_row_cost);

            ((TextView) holder.itemView.findViewById(R.id.tv_row_boxes)).setText(String.format("%.2f", row.fb));
            quantityView.setText(Integer.toString(row.stems));
            // Amount uses two decimals and price three, both with a dollar sign; decimal
            // separators follow the default locale.
            totalView.setText(String.format("%.2f $", row.amount));
            totalQuantityView.setText(String.format("%.3f $", row.price));

            StringBuilder sb = new StringBuilder();

            // The flower title is the type then the sort, each with its first letter upper-cased,
            // so "spray" and "rose" give "Spray Rose"; a name must not be empty, or substring(0,
            // 1) throws.
            if (row.type != null) {
                sb.append(row.type.name.substring(0, 1).toUpperCase() + row.type.name.substring(1));
                sb.append(" ");
            }

            if (row.sort != null) {
                sb.append(row.sort.name.substring(0, 1).toUpperCase() + row.sort.name.substring(1));
            }
            priceView.setText(sb);

            // Shows the currency with the capitalised size name, and is cleared when there is no
            // size so a recycled row keeps nothing stale.
            if (row.size != null) {
                String siteColor = row.size.name.substring(0, 1).toUpperCase() + row.size.name.substring(1);
                colorsView.setText(currency + " " + siteColor);
            } else {
                colorsView.setText("");
            }
        }

        private void bindTotalView(TotalRowViewHolder holder, DInvoiceDetails.Total total) {
            TextView quantityView = holder.itemView.findViewById(R.id.tv_total_quantity);
            TextView totalView = holder.itemView.findViewById(R.id.tv_total_cost);

            ((TextView) holder.itemView.findViewById(R.id.tv_total_boxes)).setText(String.format("%.2f", total.fb));
            totalView.setText(String.format("%.2f $", total.price));
            quantityView.setText(Integer.toString(total.stems));
        }

        /**
         * RecyclerView.ViewHolder serves here only to carry the item view for the Utils helper and
         * the bind methods.
         */
        static class HeadViewHolder extends RecyclerView.ViewHolder {
            HeadViewHolder(View view) {
                super(view);
            }
        }

        static class RowViewHolder extends RecyclerView.ViewHolder {
            RowViewHolder(View view) {
                super(view);
            }
        }

        static class TotalRowViewHolder extends RecyclerView.ViewHolder {
            TotalRowViewHolder(View view) {
                super(view);
            }
        }
    }
