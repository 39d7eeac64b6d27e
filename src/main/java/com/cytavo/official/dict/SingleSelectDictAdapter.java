/*
 * Adapter for a single-choice list drawn from layout_dict_item1: the row at selectedPosition shows
 * the v_select marker and the highlight color, all others hide the marker and use the plain text
 * color. Item fields other than name play no part.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ViewHolderUtil;

import java.util.List;

public class SingleSelectDictAdapter extends BaseAdapter {
    private Context context;
    private List<DictItem> items;
    private boolean showDivider = true;
    /**
     * -1 leaves all rows unmarked, as does any position outside the list.
     */
    private int selectedPosition = -1;
    /**
     * Filled with the white resource on first bind when left at 0.
     */
    private int backgroundColor;

    public SingleSelectDictAdapter(Context context, List<DictItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setShowDivider(boolean show) {
        this.showDivider = show;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        // Rebinding the rows is what moves the marker; changing the field alone would not redraw.
        notifyDataSetChanged();
    }

    public void setItems(List<DictItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change with setItems.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_dict_item1, parent, false);
        }
        TextView textView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.dict_item_textview);
        View v_select = ViewHolderUtil.findViewCached(convertView, R.id.v_select);
        TextView dividerView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.dict_item_divider);
        DictItem item = this.items.get(position);
        textView.setText(item.name);
        // With selectedPosition 1, row 1 alone shows the marker.
        if (this.selectedPosition == position) {
            v_select.setVisibility(View.VISIBLE);
            textView.setTextColor(0xff00b4c9);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space so the text does not shift
            // between marked and unmarked rows.
            v_select.setVisibility(View.INVISIBLE);
            textView.setTextColor(0xff333333);

        }
        convertView.setSelected(this.selectedPosition == position);
        textView.setSelected(this.selectedPosition == position);
        if (this.backgroundColor == 0) {
            this.backgroundColor = R.color.white;
        }

        int i;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE.
        if (this.showDivider) {
            i = 0;
        } else {
            i = 4;
        }
        dividerView.setVisibility(i);
        return convertView;
    }
}
