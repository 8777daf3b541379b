// Stand-in for sectionedrecyclerviewadapter's SectionedRecyclerViewAdapter (luizgrp/SectionedRecyclerViewAdapter),
// written for this project from the app's callers.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

/** A RecyclerView adapter that lays out its sections one after another and hands each row to its section. */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    /**
     * This stub gives each section only a header type and an item type, with no footer and no
     * loading, failed or empty states, whereas the library reserves six view types per section.
     */
    private static final int TYPES_PER_SECTION = 2;

    /** Sections in display order, each with the first of its view types. */
    private final Map<Section, Integer> sections = new LinkedHashMap<>();
    private int nextViewType = 0;

    public void addSection(Section section) {
        sections.put(section, nextViewType);
        nextViewType += TYPES_PER_SECTION;
    }

    public void removeAllSections() {
        sections.clear();
    }

    public SectionAdapter getAdapterForSection(Section section) {
        if (!sections.containsKey(section)) throw new IllegalArgumentException("Section is not in this adapter");
        return new SectionAdapter(this, section);
    }

    /** Adapter position of the section's first row. */
    public int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : sections.keySet()) {
            if (s == section) return position;
            position += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Section is not in this adapter");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections.keySet()) count += s.getSectionItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (Map.Entry<Section, Integer> entry : sections.entrySet()) {
            Section s = entry.getKey();
            int size = s.getSectionItemsTotal();
            if (position < size) {
                return entry.getValue() + (s.hasHeader() && position == 0 ? HEADER : ITEM);
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : sections.entrySet()) {
            int kind = viewType - entry.getValue();
            if (kind != HEADER && kind != ITEM) continue;
            Section s = entry.getKey();
            int layout = kind == HEADER ? s.parameters.headerResourceId : s.parameters.itemResourceId;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return kind == HEADER ? s.getHeaderViewHolder(view) : s.getItemViewHolder(view);
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every section counts here as visible and loaded, unlike the library, which skips hidden
        // sections and binds state views for the loading, failed and empty states.
        for (Section s : sections.keySet()) {
            int size = s.getSectionItemsTotal();
            if (position < size) {
                if (s.hasHeader()) {
                    if (position == 0) {
                        s.onBindHeaderViewHolder(holder);
                        return;
                    }
                    position--;
                }
                s.onBindItemViewHolder(holder, position);
                return;
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }
}
