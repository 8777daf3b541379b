/*
 * Lists average-price statistic rows in a RecyclerView, one row each with country abbreviation,
 * type name, size name and price. The constructor keeps a sorted copy, and binding reads positions
 * from that copy.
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
 * Silences, for the whole class, the lint warning on text set straight from data.
 */
@SuppressLint("SetTextI18n")
public class InvoiceDetailsAveragePricesStatisticAdapter extends RecyclerView.Adapter<InvoiceDetailsAveragePricesStatisticAdapter.ViewHolder> {
        /**
         * Sorted copy; the caller's list keeps its own order.
         */
        private final List<DInvoiceDetails.Statistic.AveragePricesRow> rows;

        private static String getCountryName(DInvoiceDetails.Statistic.AveragePricesRow row) {
            return row.country.name;
        }

        /**
         * Returns the row's type name; the same value fills the plantation column.
         */
        private static String getPlantationName(DInvoiceDetails.Statistic.AveragePricesRow row) {
            return row.type.name;
        }

        private static String getVarietyName(DInvoiceDetails.Statistic.AveragePricesRow row) {
            return row.size.name;
        }

        public InvoiceDetailsAveragePricesStatisticAdapter(List<DInvoiceDetails.Statistic.AveragePricesRow> rows) {
            // Sorts by country name, then type name, then size name, so two rows from one country
            // compare by type and only then by size; country, type, size and each of their names
            // must be non-null, as natural-order comparison throws on null.
            this.rows = StreamSupport.stream(rows)
                    .sorted(
                            Comparators.thenComparing(
                                    Comparators.thenComparing(
                                            Comparators.comparing(InvoiceDetailsAveragePricesStatisticAdapter::getCountryName),
                                            Comparators.comparing(InvoiceDetailsAveragePricesStatisticAdapter::getPlantationName)
                                    ),
                                    Comparators.comparing(InvoiceDetailsAveragePricesStatisticAdapter::getVarietyName)
                            )
                    ).collect(Collectors.toList());
        }

        @Override
        public InvoiceDetailsAveragePricesStatisticAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.view_item_invoice_average_price_statistic_row, parent, false));
        }

        @Override
        public void onBindViewHolder(InvoiceDetailsAveragePricesStatisticAdapter.ViewHolder holder, int position) {
            DInvoiceDetails.Statistic.AveragePricesRow row = rows.get(position);

            TextView countryView = holder.itemView.findViewById(R.id.tv_country);
            TextView plantationView = holder.itemView.findViewById(R.id.tv_statistic_plantation);
            TextView varietyView = holder.itemView.findViewById(R.id.tv_statistic_variety);
            TextView averagePriceView = holder.itemView.findViewById(R.id.tv_average_price);

            // Sorted by country name but showing the abbreviation, so abbreviations follow their
            // names' order, not their own.
            countryView.setText(row.country.abr);
            plantationView.setText(row.type.name);
            varietyView.setText(row.size.name);
            // The price is shown by its own toString, with no rounding or currency sign.
            averagePriceView.setText(row.price.toString());
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
