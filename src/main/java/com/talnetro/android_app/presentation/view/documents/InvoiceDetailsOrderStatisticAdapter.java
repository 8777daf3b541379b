package com.talnetro.android_app.presentation.view.documents;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;

import java.math.BigDecimal;
import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Lists order statistics grouped by flower type: each group's rows, then its subtotal, then one
 * grand total at the end. All positions are fixed once in the constructor.
 */
@SuppressLint("SetTextI18n")
public class InvoiceDetailsOrderStatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
	private static final int viewTypeSubtotal = 2;
	private static final int viewTypeGrandTotal = 3;

	private final int negativeColor;
	private final int positiveColor;
	private final int subtotalBackgroundColor;
	private final int grandTotalBackgroundColor;

	private final DInvoiceDetails.OrderStatistic statistic;

	/**
	 * Keyed by adapter position. viewTypes covers every position from 0 to getItemCount()-1. The other two
	 * maps hold only rows and subtotals.
	 */
	private final SparseIntArray viewTypes = new SparseIntArray();
	private final SparseArray<DInvoiceDetails.OrderStatistic.Row> rowsByPosition = new SparseArray<>();
	private final SparseArray<DInvoiceDetails.OrderStatistic.Total> totalsByPosition = new SparseArray<>();

    @Override
	public int getItemCount() {
		return viewTypes.size();
	}

    /**
     * SparseIntArray.get returns 0 for a missing key, which matches no view type. The constructor
     * fills positions without gaps, so every position below getItemCount() is present.
     */
    @Override
	public int getItemViewType(final int position) {
		return viewTypes.get(position);
	}

    @Override
	public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
		switch (getItemViewType(position)) {
			case viewTypeRow:
				bindRow((RowViewHolder) h, rowsByPosition.get(position));
				break;
			case viewTypeSubtotal:
				bindSubtotal((TotalRowViewHolder) h, totalsByPosition.get(position));
				break;
			case viewTypeGrandTotal:
				// The grand total comes from statistic.total, not from totalsByPosition.
				bindGrandTotal((TotalRowViewHolder) h, statistic.total);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case viewTypeRow:
				return new RowViewHolder(inflater.inflate(R.layout.item_invoice_order_statistic_row, parent, false));
			// Subtotal and grand total share one layout and holder. Title and background are set
			// when binding.
			case viewTypeSubtotal:
			case viewTypeGrandTotal:
				return new TotalRowViewHolder(inflater.inflate(R.layout.item_invoice_order_statistic_total, parent, false));
		}

		throw new IllegalArgumentException("Unknown view type");
	}

	public InvoiceDetailsOrderStatisticAdapter(DInvoiceDetails.OrderStatistic statistic, int positiveColor, int negativeColor,
											   int subtotalBackgroundColor, int grandTotalBackgroundColor) {
		this.statistic = statistic;

		this.negativeColor = negativeColor;
		this.positiveColor = positiveColor;
		this.subtotalBackgroundColor = subtotalBackgroundColor;
		this.grandTotalBackgroundColor = grandTotalBackgroundColor;

		// Example: two types with 3 and 2 rows give rows at 0–2, a subtotal at 3, rows at 4–5, a
		// subtotal at 6 and the grand total at 7, so getItemCount() returns 8. With no groups, only the grand
		// total at 0 remains.
		int position = 0;
		// Groups sort by type id. Rows within a group sort by sort name, case-sensitive.
		List<Pair<TFlowerType, List<DInvoiceDetails.OrderStatistic.Row>>> sortedRowsGroups = StreamSupport.stream(statistic.rowsByType.entrySet())
				.sorted(Comparators.comparing(e -> e.getKey().id))
				.map(e -> new Pair<>(e.getKey(), StreamSupport.stream(e.getValue())
						.sorted(Comparators.comparing(r -> r.sort.name))
						.collect(Collectors.toList())
				))
				.collect(Collectors.toList());

		// statistic.totalsByType needs a Total for every type key in statistic.rowsByType. A missing one stores null,
		// and bindSubtotal then throws.
		for (Pair<TFlowerType, List<DInvoiceDetails.OrderStatistic.Row>> group : sortedRowsGroups) {
			List<DInvoiceDetails.OrderStatistic.Row> sortedRows = group.second;

			// Populate rows with view types
			for (DInvoiceDetails.OrderStatistic.Row row : sortedRows) {
				rowsByPosition.put(position, row);
				viewTypes.put(position, viewTypeRow);
				position++;
			}

			// Populate totals with view types
			totalsByPosition.put(position, statistic.totalsByType.get(group.first));
			viewTypes.put(position, viewTypeSubtotal);
			position++;
		}
		// position now equals rows plus groups, so the grand total always comes last.
		viewTypes.put(position, viewTypeGrandTotal);
	}

	/**
	 * compareTo ignores scale, so 0.00 counts as zero and stays black. Values above zero get
	 * positiveColor, values below get negativeColor.
	 */
	private void setAmountColor(BigDecimal value, TextView amountTv) {
		int color = Color.BLACK;
		if (value.compareTo(BigDecimal.ZERO) == 1) {
			color = positiveColor;
		} else if (value.compareTo(BigDecimal.ZERO) == -1) {
			color = negativeColor;
		}
		amountTv.setTextColor(color);
	}

	private void bindRow(RowViewHolder row, DInvoiceDetails.OrderStatistic.Row data) {
		TextView size = row.itemView.findViewById(R.id.text_size);
		TextView name = row.itemView.findViewById(R.id.text_name);
		TextView stemCnt = row.itemView.findViewById(R.id.text_stems);
		TextView priceS = row.itemView.findViewById(R.id.text_price);
		TextView amount = row.itemView.findViewById(R.id.text_amount);
		name.setText(data.sort.name);
		size.setText(data.type.name);
		stemCnt.setText(data.stems.toString());
		priceS.setText(data.price.toString());
		amount.setText(data.fb.toString());
		setAmountColor(data.fb, amount);
	}

	/**
	 * Total fields map as price to price, priceTotal to stems and fb to amount, which also sets the colour.
	 */
	private void bindSubtotal(TotalRowViewHolder row, DInvoiceDetails.OrderStatistic.Total data) {
		TextView T = row.itemView.findViewById(R.id.text_title);
		TextView stemCnt = row.itemView.findViewById(R.id.text_stems);
		TextView priceS = row.itemView.findViewById(R.id.text_price);
		TextView amount = row.itemView.findViewById(R.id.text_amount);
		View background = row.itemView.findViewById(R.id.background);
		T.setText("Subtotal:");
		priceS.setText(data.price.toString());
		stemCnt.setText(data.priceTotal.toString());
		amount.setText(data.fb.toString());
		setAmountColor(data.fb, amount);
		background.setBackgroundColor(subtotalBackgroundColor);
	}

	private void bindGrandTotal(TotalRowViewHolder row, DInvoiceDetails.OrderStatistic.Total data) {
		TextView T = row.itemView.findViewById(R.id.text_title);
		T.setText("GRAND TOTAL:");
		TextView stemCnt = row.itemView.findViewById(R.id.text_stems);
		TextView priceS = row.itemView.findViewById(R.id.text_price);
		TextView amount = row.itemView.findViewById(R.id.text_amount);
		View background = row.itemView.findViewById(R.id.background);
		priceS.setText(data.price.toString());
		stemCnt.setText(data.priceTotal.toString());
		amount.setText(data.fb.toString());
		setAmountColor(data.fb, amount);
		background.setBackgroundColor(grandTotalBackgroundColor);
	}
}
