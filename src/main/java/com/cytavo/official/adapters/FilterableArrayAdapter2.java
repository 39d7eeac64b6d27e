/*
 * List adapter for arbitrary items that writes each item's text into one TextView, using the
 * CharSequence itself or toString, and supports filtering for auto-complete. Items live in mItems.
 * The first filter run snapshots them into mOriginalValues; after that, add, insert, remove and
 * clear edit the snapshot, and each publishResults replaces mItems with the filter output. An
 * empty query publishes the mSuggestions strings instead of items. Item clicks only forward to an
 * optional ItemClickCallback.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Generic list adapter, similar to ArrayAdapter, that supports filtering.
 */
public class FilterableArrayAdapter2<T> extends BaseAdapter implements
        AdapterView.OnItemClickListener, Filterable {

    private Context mContext;

    private int mResource;

    /**
     * Layout for getDropDownView rows; only setDropDownViewResource changes it after init.
     */
    private int mDropDownResource;

    /**
     * Id of the TextView inside a row; 0 would mean the inflated row is itself the TextView, but
     * init always sets R.id.text_name.
     */
    private int mFieldId = 0;

    /**
     * When true, add, insert, remove, clear and sort call notifyDataSetChanged; that call sets it
     * back to true, so setNotifyOnChange(false) holds only until the next notification.
     */
    private boolean mNotifyOnChange = true;

    private LayoutInflater mInflater;

    /**
     * The list that getCount, getItem and the row views read; it starts as the constructor's list
     * and is replaced by each filter result.
     */
    private List<T> mItems;

    /**
     * Null until the first filter run copies mItems into it; from then on it is the full set that
     * filtering searches and that the mutators edit.
     */
    private ArrayList<T> mOriginalValues;

    /**
     * Guards copies and edits of mOriginalValues, since performFiltering runs on the Filter's
     * worker thread while the mutators run on the caller's thread.
     */
    private final Object mLock = new Object();

    public interface ItemClickCallback {
        // 条目被点击的时候回调此方法
        public void onItemClicked();
    }

    /**
     * Called on every item click; when null, clicks do nothing beyond tracing.
     */
    private ItemClickCallback mItemClickCallback;

    /**
     * Strings published when the query is empty; publishResults casts this String list to List<T>,
     * so getItem returns Strings in that state.
     */
    ArrayList<String> mSuggestions = new ArrayList<String>();

    public FilterableArrayAdapter2(Context context, int textViewResourceId) {
        init(context, textViewResourceId, 0, new ArrayList<T>());
    }

    public FilterableArrayAdapter2(Context context, int resource,
            int textViewResourceId) {
        init(context, resource, textViewResourceId, new ArrayList<T>());
    }

    public FilterableArrayAdapter2(Context context, int resource,
            int textViewResourceId, List<T> objects) {
        init(context, resource, textViewResourceId, objects);
    }

    public FilterableArrayAdapter2(Context context, int resource,
            int textViewResourceId, T[] objects) {
        // Arrays.asList gives a fixed-size list, so add and insert throw
        // UnsupportedOperationException until a filter run has created mOriginalValues.
        init(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    public FilterableArrayAdapter2(Context context, int textViewResourceId,
            List<T> objects) {
        init(context, textViewResourceId, 0, objects);
    }

    public FilterableArrayAdapter2(Context context, int textViewResourceId,
            T[] objects) {
        init(context, textViewResourceId, 0, Arrays.asList(objects));
    }

    public void add(T object) {
        // After filtering has run, the item goes into the snapshot and only shows once the next
        // filter run publishes it; before that it goes straight into mItems.
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.add(object);
                if (mNotifyOnChange) notifyDataSetChanged();
            }
        } else {
            mItems.add(object);
            if (mNotifyOnChange) notifyDataSetChanged();
        }
    }

    public void insert(T object, int index) {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.add(index, object);
                if (mNotifyOnChange) notifyDataSetChanged();
            }
        } else {
            mItems.add(index, object);
            if (mNotifyOnChange) notifyDataSetChanged();
        }
    }

    public void remove(T object) {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.remove(object);
            }
        } else {
            mItems.remove(object);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void clear() {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.clear();
            }
        } else {
            mItems.clear();
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    /**
     * Sorts only the shown list; mOriginalValues keeps its order, so the next filter result comes
     * back in snapshot order.
     */
    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mItems, comparator);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    /**
     * The resource and textViewResourceId arguments are not stored: every constructor ends with
     * item_auto_text for both layouts and text_name as the field.
     */
    private void init(Context context, int resource, int textViewResourceId,
            List<T> objects) {
        mContext = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDropDownResource = R.layout.item_auto_text;
        mResource = R.layout.item_auto_text;
        mItems = objects;
        mFieldId = R.id.text_name;
    }

    public void setSuggestions(ArrayList<String> suggestions) {
        // A null list is ignored and the previous suggestions stay; the list is kept by reference
        // and only copied when an empty-query filter runs.
        if (suggestions == null) return;

        mSuggestions = suggestions;
    }

    public Context getContext() {
        return mContext;
    }

    public int getCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public int getPosition(T item) {
        return mItems.indexOf(item);
    }

    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever filtering shrinks or replaces
        // mItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mResource);
    }

    private View createViewFromResource(int position, View convertView,
            ViewGroup parent, int resource) {
        TextView text = null;

        View view;
        if (convertView == null) {
            view = mInflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        // A failed cast leaves text null, and the NullPointerException from setText is then
        // swallowed below, so a layout without the field renders a row with no text instead of
        // throwing.
        try {
            if (mFieldId == 0) {
                // If no custom field is assigned, assume the whole resource is
                // a TextView
                text = (TextView) view;
            } else {
                // Otherwise, find the TextView field within the layout
                text = (TextView) view.findViewById(mFieldId);
            }
        } catch (Exception e) {
        }

        T item = getItem(position);
        // A null item also ends in a swallowed exception, leaving a recycled row's previous text
        // in place.
        try {
            if (item instanceof CharSequence) {
                text.setText((CharSequence) item);
            } else {
                text.setText(item.toString());
            }
        } catch (Exception e) {

        }
        return view;
    }

    public void setDropDownViewResource(int resource) {
        this.mDropDownResource = resource;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent,
                mDropDownResource);
    }

    public static FilterableArrayAdapter2<CharSequence> createFromResource(
            Context context, int textArrayResId, int textViewResId) {
        // textViewResId becomes the constructor's resource argument, which init does not use.
        CharSequence[] strings = context.getResources().getTextArray(
                textArrayResId);
        return new FilterableArrayAdapter2<CharSequence>(context,
                textViewResId, strings);
    }

    private ArrayFilter filter;

    @Override
    public Filter getFilter() {
        // Created lazily once, so every caller shares the same ArrayFilter.
        if (filter == null) {
            filter = new ArrayFilter();
        }

        return filter;
    }

    private class ArrayFilter extends Filter {
        /**
         * Matching is case-insensitive in the default locale and keeps an element when its
         * toString contains the query anywhere, not only at the start. Example: "Eng" becomes
         * "eng"; "Software Engineer" lowercases to "software engineer", which contains it and is
         * kept, while "Sales" is dropped. Kept elements stay in snapshot order.
         */
        @Override
        protected FilterResults performFiltering(CharSequence value) {
            FilterResults results = new FilterResults();

            // The first run snapshots the current items, so later queries search the full set
            // rather than the previous result.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<T>(mItems);
                }
            }

            // A null or empty query returns a copy of the suggestions, not the snapshot.
            if (value == null || value.length() == 0) {
                synchronized (mLock) {
                    ArrayList<String> list = new ArrayList<String>(mSuggestions);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = value.toString().toLowerCase(
                        Locale.getDefault());

                final ArrayList<T> values;
                synchronized (mLock) {
                    // Copies under the lock so the scan below runs on its own list while mutators
                    // may edit the snapshot.
                    values = new ArrayList<T>(mOriginalValues);
                }
                final int count = values.size();

                final ArrayList<T> newValues = new ArrayList<T>(count);

                for (int i = 0; i < count; i++) {
                    final T element = values.get(i);
                    final String value1 = element.toString().toLowerCase(
                            Locale.getDefault());

                    // First match against the whole, non-splitted value
                    if (value1.contains(prefixString)) {
                        newValues.add(element);
                    } else {
                        final String[] words = value1.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case the value starts with
                        // space(s)
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].contains(prefixString)) {
                                newValues.add(element);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        /**
         * Runs on the UI thread: the result list becomes the shown list, and an empty one
         * invalidates the view instead of only refreshing it.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                FilterResults results) {
            mItems = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    /**
     * Position and id are not passed on; the callback only learns that some item was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClicked();
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    public void setOnItemClickCallback(ItemClickCallback clickCallback) {
        mItemClickCallback = clickCallback;
    }

}
