/*
 * Feeds an AutoCompleteTextView. allItems holds every candidate and shownItems the current
 * matches, which getCount, getItem and getView read. The framework runs
 * ArrayFilter.performFiltering off the UI thread to build a new match list, then calls
 * publishResults on the UI thread to swap it in and notify the list. Matching is a
 * case-insensitive substring search on each item's String.valueOf text.
 */
package com.elvavex.android.activity.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView: the items whose text contains what was typed
 * (anywhere, not only at the start, so "建设" finds "中国建设银行"). maxMatch limits the number
 * of suggestions; -1 means no limit. Each row is the given layout, whose root (or first) TextView
 * shows the item.
 */
public class SearchAdapter<T> extends BaseAdapter implements Filterable {

    private final Context context;
    private final int resource;
    /**
     * The caller's list, not copied. Filtering locks on it while taking a snapshot, so edits made
     * under the same lock cannot tear that snapshot.
     */
    private final List<T> allItems;
    /**
     * Any negative value means no limit; 0 yields no matches for any query.
     */
    private final int maxMatch;
    private List<T> shownItems;
    private ArrayFilter filter;

    public SearchAdapter(Context context, int resource, List<T> objects, int maxMatch) {
        this.context = context;
        this.resource = resource;
        this.allItems = objects;
        this.maxMatch = maxMatch;
        // Starts with every item shown, in the caller's order, before any filtering.
        this.shownItems = new ArrayList<>(objects);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public T getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they change after each filter run.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; only the first TextView inside it is
        // rewritten.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(resource, parent, false);
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(String.valueOf(getItem(position)));
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ArrayFilter();
        }
        return filter;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            List<T> matches = new ArrayList<>();
            // Example: a typed "  ABC " becomes "abc". A null or blank query keeps all items,
            // still cut to maxMatch.
            String query = prefix == null ? "" : prefix.toString().trim().toLowerCase();
            List<T> source;
            // Copies under the lock and then matches on the copy, so the lock is not held during
            // the loop.
            synchronized (allItems) {
                source = new ArrayList<>(allItems);
            }
            for (T item : source) {
                // Checked before each item. With maxMatch 2, the loop stops as soon as two matches
                // exist, even if later items would match.
                if (maxMatch >= 0 && matches.size() >= maxMatch) {
                    break;
                }
                if (query.length() == 0 || String.valueOf(item).toLowerCase().contains(query)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list wholesale; getCount and getView see the new matches only
            // after this runs.
            shownItems = (List<T>) results.values;
            // With no matches, observers get an invalidation rather than a change notice.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
