/*
 * Adapter for a RecyclerView that lists stem counts. The constructor builds a sorted copy of the
 * rows and sums their stems once. getItemViewType maps every position after the last row to the
 * total type, and onCreateViewHolder and onBindViewHolder dispatch on that type to inflate and
 * fill the row or total layout.
 */
package com.talnetro.android_app.presentation.view.documents;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;

import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * One row per stems entry, sorted by country name and then type name, followed by a single total row.
 */
@SuppressLint("SetTextI18n")
public class InvoiceDetailsStemsStatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	static class RowViewHolder extends RecyclerView.ViewHolder {

		public RowViewHolder(View itemView) {
			super(itemView);
		}
	}

	static class TotalRowViewHolder extends RecyclerView.ViewHolder {

		public TotalRowViewHolder(View itemView) {
			super(itemView);
		}
	}

	private static final int viewTypeRow = 1;
	private static final int viewTypeTotal = 2;

	private final int totalStems;
	private final List<DInvoiceDetails.Statistic.StemsRow> rows;

    /**
     * One extra position for the total. With 3 rows getItemCount() returns 4, and position 3 is the total. An
     * empty list shows only the total.
     */
    @Override
	public int getItemCount() {
		return rows.size() + 1;
	}

    @Override
	public int getItemViewType(final int position) {
		// This is position >= rows.size(). With 3 rows, positions 0 to 2 are rows and position 3
		// is the total.
		return position + 1 > rows.size() ? viewTypeTotal : viewTypeRow;
	}

    @Override
	public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
		switch (getItemViewType(position)) {
			case viewTypeRow:
				// Safe without a bounds check, because viewTypeRow is returned only for positions
				// below rows.size().
				bindRow((RowViewHolder) h, rows.get(position));
				break;
			case viewTypeTotal:
				bindTotal((TotalRowViewHolder) h, totalStems);
				break;
		}
	}

    @Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case viewTypeRow:
				return new RowViewHolder(inflater.inflate(R.layout.item_invoice_stems_statistic_row, parent, false));
			case viewTypeTotal:
				return new TotalRowViewHolder(inflater.inflate(R.layout.item_invoice_stems_statistic_total, parent, false));
		}

		// Reached only for a view type other than 1 or 2, which getItemViewType never returns.
		throw new IllegalArgumentException("Unknown view type");
	}

	public InvoiceDetailsStemsStatisticAdapter(List<DInvoiceDetails.Statistic.StemsRow> stemsRows) {
        // Names compare with String.compareTo, so the order is case-sensitive, and a null country
        // or type name throws during sorting. The sorted result is a new list, and the caller's
        // list is left as it was.
        this.rows = StreamSupport.stream(stemsRows)
                .sorted(Comparators.thenComparing(
                        Comparators.comparing((DInvoiceDetails.Statistic.StemsRow r) -> r.country.name),
                        Comparators.comparing((DInvoiceDetails.Statistic.StemsRow r) -> r.type.name)))
                .collect(Collectors.toList());

        // Sums the unsorted input, which holds the same entries: stems of 10, 25 and 5 give 40.
        // The sum is an int, so a total above Integer.MAX_VALUE wraps around.
        this.totalStems = StreamSupport.stream(stemsRows)
                .collect(Collectors.summingInt((DInvoiceDetails.Statistic.StemsRow r) -> r.stems));
	}

	/**
	 * Rows are sorted by country name, but the row displays its abr.
	 */
	private void bindRow(RowViewHolder row, DInvoiceDetails.Statistic.StemsRow data) {
		TextView abr = row.itemView.findViewById(R.id.text_abr);
		TextView name = row.itemView.findViewById(R.id.text_size);
		TextView stemCnt = row.itemView.findViewById(R.id.text_stem_count);
		abr.setText(data.country.abr);
		name.setText(data.type.name);
		stemCnt.setText(Integer.toString(data.stems));
	}

	/**
	 * Sets only the stem count; any other text in the total layout comes from the layout itself.
	 */
	private void bindTotal(TotalRowViewHolder row, int data) {
		TextView stemCnt = row.itemView.findViewById(R.id.text_stem_count);
		stemCnt.setText(Integer.toString(data));
	}
}
