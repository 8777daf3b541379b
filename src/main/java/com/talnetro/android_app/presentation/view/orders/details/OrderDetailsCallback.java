/*
 * Tells RecyclerView's DiffUtil how two lists of order-detail rows differ. Rows are the same item
 * when their ids match, and unchanged when equals holds. For a same-id row whose contents changed,
 * getChangePayload returns a Bundle of three flags saying whether confirmedFb, orderedFb or
 * deficit moved, so a binder can redraw only those parts.
 */
package com.talnetro.android_app.presentation.view.orders.details;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.talnetro.android_app.domain.model.orders.DOrderDetails;

import java.util.List;

public class OrderDetailsCallback extends DiffUtil.Callback {

    /**
     * Each key maps to true only when its value differs between the old and new row.
     */
    public static String ROW_CHANGED_KEY = "rd_fb";
    public static String CN_CHANGED_KEY = "cn_fb";
    public static String DF_CHANGED_KEY = "df_fb";


    private final List<DOrderDetails.Row> oldList;
    private final List<DOrderDetails.Row> newList;

    public OrderDetailsCallback(List<DOrderDetails.Row> oldList, List<DOrderDetails.Row> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        return newList.get(newPos).equals(oldList.get(oldPos));
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        DOrderDetails.Row oldRow = oldList.get(oldPos);
        DOrderDetails.Row newRow = newList.get(newPos);
        return newRow.id == oldRow.id;
    }

    @Override
    public Object getChangePayload(int oldPos, int newPos) {
        DOrderDetails.Row oldRow = oldList.get(oldPos);
        DOrderDetails.Row newRow = newList.get(newPos);

        Bundle bundle = new Bundle();

        // A flag is true only when compareTo returns non-zero. For example, equal old and new
        // confirmedFb put false under CN_CHANGED_KEY.
        bundle.putBoolean(CN_CHANGED_KEY, newRow.confirmedFb.compareTo(oldRow.confirmedFb) != 0);
        // ROW_CHANGED_KEY carries the orderedFb comparison.
        bundle.putBoolean(ROW_CHANGED_KEY, newRow.orderedFb.compareTo(oldRow.orderedFb) != 0);
        bundle.putBoolean(DF_CHANGED_KEY, newRow.deficit.compareTo(oldRow.deficit) != 0);

        return bundle;
    }

    @Override
    public int getNewListSize() {
        // A null list counts as size 0, so DiffUtil never calls get on it.
        return newList != null ? newList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }
}
