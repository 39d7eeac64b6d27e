/*
 * Backs an auto-complete field with a list of mail addresses and shows the ones that match what
 * the user typed. Callers fill the public allAddresses list. AddressFilter builds a matching list
 * in performFiltering, and publishResults puts that list into filteredAddresses, which getCount,
 * getItem and getView read. getFilter creates the filter once and hands out the same instance
 * afterwards.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 邮件地址自动补全
 */
public class MailAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private final String tag = "MailAutoCompleteAdapter";
    private Context context;

    public ArrayList<String> allAddresses;
    /**
     * Starts empty, so getCount reports 0 until the first filter pass publishes results.
     */
    public ArrayList<String> filteredAddresses;

    private final Object lock = new Object();
    private AddressFilter filter;

    public MailAutoCompleteAdapter(Context context) {
        this.context = context;
        allAddresses = new ArrayList<String>();
        filteredAddresses = new ArrayList<String>();
    }

    @Override
    public int getCount() {
        // A null filteredAddresses is treated as an empty list here and in getItem.
        return filteredAddresses == null ? 0 : filteredAddresses.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredAddresses == null ? null : filteredAddresses
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is only bound for a real position. For -1, convertView is returned exactly as
        // passed, which may be null.
        if (position != -1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_auto_text, null);
            }
            // If binding fails, for example because the position is past the end of the filtered
            // list, the exception is saved through CrashHandler.saveCrashLog instead of being
            // thrown. The row then keeps its previous text.
            try {
                TextView tvUserName = (TextView) convertView
                        .findViewById(R.id.text_name);
                tvUserName.setText(filteredAddresses.get(position));
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);
            }
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AddressFilter();
        }
        return filter;
    }

    private class AddressFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults filterResults = new FilterResults();
            // An empty or null prefix publishes a copy of all addresses rather than the list
            // itself, so later changes to allAddresses do not alter results that were already
            // published.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<String>(allAddresses);
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
            } else {
                // Matching ignores case using the default locale. A value matches when it starts
                // with the prefix or when any of its space-separated words does. For prefix "le",
                // "Ann Lee" fails the first test, but its word "lee" matches, and the break adds
                // it only once.
                String filterString = prefix.toString().toLowerCase(
                        Locale.getDefault());
                ArrayList<String> addresses = allAddresses;
                int count = addresses.size();
                ArrayList<String> newValues = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    String value = addresses.get(i);
                    String valueText = value.toString().toLowerCase(
                            Locale.getDefault());
                    if (valueText.startsWith(filterString)) {
                        newValues.add(value);
                    } else {
                        final String[] words = valueText.split(" ");
                        final int wordCount = words.length;
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(filterString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                filterResults.values = newValues;
                filterResults.count = newValues.size();
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The result count picks the notification: any match refreshes the list, and no match
            // invalidates it.
            filteredAddresses = (ArrayList<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
