/*
 * Turns AbsListView scroll callbacks into up or down events for subclasses. It compares the
 * current first visible item and its top offset with the values saved from the previous callback.
 * setListView must be called first, because offsets are read from that stored view and not from
 * the callback argument; without it every offset reads as 0.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.widget.AbsListView;

public abstract class AbsListViewScrollDetector implements AbsListView.OnScrollListener {
    private int threshold;
    private int previousFirstItem;
    private int previousTop;
    private AbsListView listView;

    private int getFirstChildTop() {
        return (listView != null && listView.getChildAt(0) != null) ? (listView.getChildAt(0).getTop()) : 0;
    }

    private boolean isFirstItem(int firstVisibleItem) {
        return firstVisibleItem == previousFirstItem;
    }

    public abstract void onScrollUp(int position);

    public abstract void onScrollDown(int position);

    public void setListView(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (totalItemCount == 0)
            return;

        // When the first item is unchanged, the direction comes from the top offset, and with
        // threshold at 0 any change counts; e.g. top going from -10 to -25 means the content moved
        // up, so onScrollDown fires.
        if (isFirstItem(firstVisibleItem)) {
            final int top = getFirstChildTop();

            if (Math.abs(previousTop - top) > threshold) {
                if (previousTop > top) {
                    onScrollDown(firstVisibleItem);
                } else {
                    onScrollUp(firstVisibleItem);
                }
            }

            previousTop = top;
        } else {
            // A new first item decides direction by index, where a larger index means scrolling
            // down; both remembered values are reset for the next call.
            if (firstVisibleItem > previousFirstItem) {
                onScrollDown(firstVisibleItem);
            } else {
                onScrollUp(firstVisibleItem);
            }
            previousTop = getFirstChildTop();
            previousFirstItem = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
