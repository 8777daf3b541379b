// Stand-in for sectionedrecyclerviewadapter's SectionAdapter (luizgrp/SectionedRecyclerViewAdapter),
// written for this project from the app's callers.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** Notifies the adapter of changes in one section, with positions counted within that section's items. */
public class SectionAdapter {
    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    /** Adapter position of the section's first item row. */
    private int firstItemPosition() {
        return adapter.getSectionPosition(section) + (section.hasHeader() ? 1 : 0);
    }

    public void notifyHeaderChanged() {
        if (section.hasHeader()) adapter.notifyItemChanged(adapter.getSectionPosition(section));
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(firstItemPosition() + position);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(firstItemPosition() + positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(firstItemPosition() + positionStart, itemCount);
    }

    public void notifyAllItemsInserted() {
        adapter.notifyItemRangeInserted(firstItemPosition(), section.getContentItemsTotal());
    }
}
