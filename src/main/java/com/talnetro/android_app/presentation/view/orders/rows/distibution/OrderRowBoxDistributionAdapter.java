/*
 * Lists box-distribution rows in a RecyclerView and closes the list with one totals row.
 * getItemCount reserves one slot past the rows and getItemViewType gives that last slot the total
 * type, so onCreateViewHolder and onBindViewHolder choose the holder class and binding by that
 * type. Totals, colours, the unconfirmed flag and the order status are fixed at construction, and
 * the totals row derives a remaining count from the three totals.
 */
package com.talnetro.android_app.presentation.view.orders.rows.distibution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionRow;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderRowBoxDistributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two types must stay distinct, and onCreateViewHolder throws for any other value.
     */
    private final int VIEW_TYPE_ROW = 1;
    private final int VIEW_TYPE_TOTAL = 2;

    /**
     * The caller's list is kept, not copied; row positions index it directly.
     */
    private final List<DOrderBoxDistributionRow> boxRows;

    /**
     * One formatter renders every row quantity and every total.
     */
    private final DecimalFormat numberFormat = BigDecimalUtils.createFormat(3);

    /**
     * These are used only in bindTotalHolder, as ordered minus total minus reserved, so all three
     * must be non-null.
     */
    private final BigDecimal totalBoxes;
    private final BigDecimal reservedBoxes;
    private final BigDecimal orderedBoxes;

    /**
     * Colours are resolved once in the constructor, so the adapter keeps ints rather than the
     * context.
     */
    private final int colorNormal;
    private final int colorHighlight;
    private final int colorAlert;
    private final int colorZero;

    /**
     * When true, each non-cancelled row gets a " ?" suffix and the highlight colour; cancelled
     * rows always show the plain quantity.
     */
    private final boolean markUnconfirmed;

    /**
     * Checked with DOrderDetails.isClosedStatus on each totals bind to hide the remaining and
     * stems views.
     */
    private final String orderStatus;

    @Override
    public int getItemCount() {
        // The extra slot is the totals row, so an empty list still yields one item.
        return boxRows.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only when position >= size, which is the last slot. With 3 rows, positions 0 to 2
        // are rows and 3 is the total.
        return position + 1 > boxRows.size() ? VIEW_TYPE_TOTAL : VIEW_TYPE_ROW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold because onCreateViewHolder built the holder for this same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ROW:
                bindRowHolder(((RowViewHolder) holder), boxRows.get(position));
                break;
            case VIEW_TYPE_TOTAL:
                bindTotalHolder(((TotalViewHolder) holder));
                break;
        }
    }

    private void bindRowHolder(RowViewHolder holder, DOrderBoxDistributionRow row) {
        TPlantation tPlantation = row.plantation;
        // A missing plantation or plantation name shows "???", and the sort falls back the same
        // way; flowerSize is read without a check, so it must be non-null.
        String plantationName = tPlantation != null && tPlantation.name != null ? tPlantation.name : "???";

        TFlowerSort tFlowerSort = row.flowerSort;
        String variety = tFlowerSort != null && tFlowerSort.name != null ? tFlowerSort.name : "???";

        holder.flowerName.setText(variety);
        holder.plantationName.setText(plantationName);
        holder.typeName.setText(row.flowerSize.name);
        // Example: quantity 2 with marking on and the row not cancelled shows the formatted 2
        // followed by " ?" in the highlight colour.
        if(markUnconfirmed && ! row.cancelled) {
            holder.boxCountView.setText(numberFormat.format(row.quantity) + " ?");
            holder.boxCountView.setTextColor(colorHighlight);
        } else {
            holder.boxCountView.setText(numberFormat.format(row.quantity));
            holder.boxCountView.setTextColor(colorNormal);
        }
    }


    private void bindTotalHolder(TotalViewHolder holder) {
        holder.totalBoxesView.setText(numberFormat.format(totalBoxes));
        // compareTo ignores scale, so a total such as 0.000 still counts as zero and takes
        // colorZero.
        holder.totalBoxesView.setTextColor(totalBoxes.compareTo(BigDecimal.ZERO) == 0 ? colorZero : colorNormal);

        // Example: ordered 10, total 6 and reserved 3 give 1, shown in colorAlert. Ordered 9 gives
        // 0 in colorZero. Ordered 8 gives -1, also in colorAlert, since only exactly zero gets
        // colorZero.
        BigDecimal remainingBoxes = orderedBoxes.subtract(totalBoxes).subtract(reservedBoxes);

        holder.remainingBoxesView.setText(numberFormat.format(remainingBoxes));
        holder.remainingBoxesView.setTextColor(remainingBoxes.compareTo(BigDecimal.ZERO) == 0 ? colorZero: colorAlert);

        // Both branches set visibility so a recycled totals holder does not keep an earlier state.
        if(DOrderDetails.isClosedStatus(orderStatus)){
            holder.remainingBoxesView.setVisibility(View.GONE);
            holder.totalStemsView.setVisibility(View.GONE);
        } else {
            holder.remainingBoxesView.setVisibility(View.VISIBLE);
            holder.totalStemsView.setVisibility(View.VISIBLE);
        }

        // With no rows, emptyView is hidden; when rows exist, this method leaves its visibility
        // untouched.
        if(boxRows.isEmpty()) holder.emptyView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the item the RecyclerView's
        // layout params while leaving the attaching to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_ROW:
                return new RowViewHolder(inflater.inflate(R.layout.v2, parent, false));
            case VIEW_TYPE_TOTAL:
                return new TotalViewHolder(inflater.inflate(R.layout.l4, parent, false));
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    class RowViewHolder extends RecyclerView.ViewHolder {
        TextView flowerName;
        TextView plantationName;
        TextView typeName;
        TextView boxCountView;

        /**
         * Each holder looks up its four views once, so a bind only sets text and colour.
         */
        RowViewHolder(View itemView) {
            super(itemView);
            flowerName = itemView.findViewById(R.id.ej);
            plantationName = itemView.findViewById(R.id.fj);
            typeName = itemView.findViewById(R.id.gj);
            boxCountView = itemView.findViewById(R.id.dj);
        }
    }

    class TotalViewHolder extends RecyclerView.ViewHolder {
        TextView totalBoxesView;
        TextView remainingBoxesView;
        TextView totalStemsView;
        View emptyView;

        TotalViewHolder(View itemView) {
            super(itemView);
            totalBoxesView = itemView.findViewById(R.id.Ok);
            remainingBoxesView = itemView.findViewById(R.id.Pk);
            totalStemsView = itemView.findViewById(R.id.Qk);
            emptyView = itemView.findViewById(R.id.Co);
        }
    }

    /**
     * The row list is kept as given; the three totals must be non-null because the totals row
     * calls methods on each.
     */
    public OrderRowBoxDistributionAdapter(
            Context context,
            List<DOrderBoxDistributionRow> boxRows,
            BigDecimal totalBoxes,
            BigDecimal reservedBoxes,
            BigDecimal orderedBoxes,
            boolean markUnconfirmed,
            String orderStatus
    ) {
        this.boxRows = boxRows;
        this.totalBoxes = totalBoxes;
        this.reservedBoxes = reservedBoxes;
        this.orderedBoxes = orderedBoxes;
        this.colorNormal = ContextCompat.getColor(context, R.color.C);
        this.colorHighlight =  ContextCompat.getColor(context, R.color.l);
        this.colorAlert = ContextCompat.getColor(context, R.color.P);
        this.colorZero = ContextCompat.getColor(context, R.color.e);
        this.markUnconfirmed = markUnconfirmed;
        this.orderStatus = orderStatus;
    }
}
