/*
 * Generic drop-down adapter whose Filter selects items from a source list by a predicate on the
 * typed query, optionally orders them by a per-item score, and shows the result. performFiltering
 * runs on the Filter's worker thread and builds a fresh list. publishResults, on the UI thread,
 * copies that list into the displayed items, reports the count and notifies the view. Rows render
 * through textConverter, which also gives the text placed in the input when a result is chosen.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.BiFunction;
import java8.util.function.Consumer;
import java8.util.function.Function;
import java8.util.function.Supplier;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class BaseFilterableAdapter<T> extends BaseAdapter implements Filterable {

    private final List<T> items;
    /**
     * Held by reference, not copied; setSourceItems clears and refills this same list, so it also
     * changes the caller's list and that list must be mutable.
     */
    private final List<T> sourceItems;
    private final @LayoutRes
    int layoutResource;
    private final int textViewId;
    private final Function<T, String> textConverter;
    private final BiFunction<T, String, Boolean> filterPredicate;
    /**
     * Maps an item and the query to a score, and items sort by ascending score; it may be null to
     * keep source order.
     */
    private final BiFunction<T, String, Integer> sortComparator;
    /**
     * Always yields 2 here, so shorter queries match nothing.
     */
    private final Supplier<Integer> minLengthSupplier;
    /**
     * Optional and may be null; it receives the result count on each publish.
     */
    private final Consumer<Integer> countListener;

    public BaseFilterableAdapter(Function<T, String> textConverter,
                                 BiFunction<T, String, Boolean> filterPredicate,
                                 BiFunction<T, String, Integer> sortComparator,
                                 Consumer<Integer> countListener,
                                 List<T> sourceItems,
                                 @LayoutRes int layoutResource,
                                 int textViewId) {
        this.textConverter = textConverter;
        this.filterPredicate = filterPredicate;
        this.sortComparator = sortComparator;
        this.items = new ArrayList<>();
        this.sourceItems = sourceItems;
        this.layoutResource = layoutResource;
        this.textViewId = textViewId;
        this.minLengthSupplier = () -> defaultMinLength();
        this.countListener = countListener;
    }

    public void setSourceItems(List<T> sourceItems) {
        this.sourceItems.clear();
        this.sourceItems.addAll(sourceItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, layoutResource, this::createDropDownHolder, this::bindItem, getItem(position));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return textConverter.apply((T) resultValue);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final String query = constraint.toString();
                List<T> finalResult;
                // E.g. the query "a" (length 1) gives an empty result, which clears the list,
                // while "ro" is filtered.
                if (query.length() < minLengthSupplier.get()) {
                    finalResult = new ArrayList<>();
                } else {
                    finalResult = filterAndSort(query, filterPredicate, sortComparator);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = finalResult;
                filterResults.count = finalResult.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null results leave the current items unchanged.
                if (results != null && results.values != null) {
                    items.clear();
                    items.addAll((List<T>) results.values);
                    if (countListener != null) {
                        countListener.accept(results.count);
                    }
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, layoutResource, this::createViewHolder, this::bindItem, getItem(position));
    }

    private ViewHolder createDropDownHolder(View v) {
        return new ViewHolder(v);
    }

    private ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    private void bindItem(@NonNull ViewHolder holder, T item) {
        holder.textView.setText(textConverter.apply(item));
    }

    private List<T> filterSource(String query, BiFunction<T, String, Boolean> filterPredicate) {
        return StreamSupport.stream(sourceItems)
                .filter(i -> filterPredicate.apply(i, query))
                .collect(Collectors.toList());
    }

    /**
     * Scores are computed again on each comparison and not cached; e.g. scores 3 and 1 for the
     * query "ro" put the score-1 item first.
     */
    private List<T> filterAndSort(String query, BiFunction<T, String, Boolean> filterPredicate, BiFunction<T, String, Integer> sortComparator) {
        return sortComparator == null ? filterSource(query, filterPredicate) :
                StreamSupport.stream(sourceItems)
                        .filter(i -> filterPredicate.apply(i, query))
                        .sorted((i1, i2) -> sortComparator.apply(i1, query).compareTo(sortComparator.apply(i2, query)))
                        .collect(Collectors.toList());
    }

    @NotNull
    private static Integer defaultMinLength() {
        return 2;
    }

    private class ViewHolder {
        TextView textView;

        public ViewHolder(View v) {
            textView = v.findViewById(textViewId);
        }
    }
}
