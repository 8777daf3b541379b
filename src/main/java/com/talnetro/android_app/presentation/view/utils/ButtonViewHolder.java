/*
 * Row holder for a single expand/collapse button at the end of a RecyclerView list. bind sets the
 * button's visibility and caption from the mode and the sizes of three item lists. It also wires a
 * click that appends items between the lists, notifies the adapter and reports the new mode
 * through Callback.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;

import java.util.List;

@SuppressWarnings("ALL")
public class ButtonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Mode values used by bind and onButtonClick; MODE_NONE always hides the button.
     */
    public static int MODE_COLLAPSE = 2;
    public static int MODE_EXPAND = 3;
    public static int MODE_NONE = 4;
    public static int DEFAULT_PAGE_SIZE = 64;

    AppCompatButton button;
    String expandText;
    String collapseText;

    public ButtonViewHolder(View v) {
        super(v);

        this.button = v.findViewById(R.id.b);
        collapseText = v.getResources().getString(R.string.h3);
        expandText = v.getResources().getString(R.string.g3);
    }

    private void onButtonClick(List mainItems,
                               List visibleItems,
                               List nonVisibleItems,
                               Callback callback,
                               RecyclerView.Adapter adapterForNotification,
                               int mode,
                               View v) {
        // If the first list is shorter than the second, the missing tail of the second is appended
        // one index at a time, with an insert notice for each, and MODE_EXPAND is reported.
        // Otherwise every element of the third list is appended and MODE_NONE is reported. E.g.
        // sizes 2 and 5 append indices 2, 3 and 4.
        final int mainSize = mainItems.size();
        final int visibleSize = visibleItems.size();
        final int nonVisibleSize = nonVisibleItems.size();
        if (mainSize < visibleSize) {
            button.setText(expandText);
            callback.onModeSelected(MODE_EXPAND);
            for (int i = mainSize; i < visibleSize; i++) {
                mainItems.add(visibleItems.get(i));
                adapterForNotification.notifyItemInserted(i);
            }
        } else {
            callback.onModeSelected(MODE_NONE);
            for (int i = 0; i < nonVisibleSize; i++) {
                final int index = 0;
                final Object item = nonVisibleItems.get(index);
                mainItems.add(nonVisibleItems.get(i));
                adapterForNotification.notifyDataSetChanged();
            }
        }
        // Hidden once the first list holds at least as many items as the other two together, or in
        // MODE_NONE; e.g. 5 + 3 - 8 = 0 hides it.
        button.setVisibility(
                visibleItems.size() + nonVisibleItems.size() - mainItems.size() <= 0
                        ||
                        mode == MODE_NONE ? View.GONE : View.VISIBLE);
    }

    public <Items> void bind(List<Items> mainItems,
                             List<Items> visibleItems,
                             List<Items> nonVisibleItems,
                             Callback callback,
                             RecyclerView.Adapter adapterForNotification,
                             int mode) {
        // Hidden when the size formula is zero or less or in MODE_NONE. MODE_COLLAPSE and
        // MODE_EXPAND set the caption, and other modes leave the previous text.
        button.setVisibility(
                visibleItems.size() + mainItems.size() - nonVisibleItems.size() <= 0
                        ||
                        mode == MODE_NONE ? View.GONE : View.VISIBLE);
        if (mode == MODE_COLLAPSE) {
            button.setText(collapseText);
        } else if (mode == MODE_EXPAND) {
            button.setText(expandText);
        }
        button.setOnClickListener((v) -> onButtonClick(
                nonVisibleItems,
                mainItems,
                visibleItems,
                callback,
                adapterForNotification,
                mode,
                v));
    }

    public interface Callback {
        void onModeSelected(int newMode);
    }
}
