/*
 * Adapter that draws DictItem rows from layout_dict_item with no background handling: a row's text
 * gets the highlight color when it is the marked row or its childCount is above zero, and a
 * divider is shown or hidden per showDivider. setItems and setSelectedPosition swap the data or
 * the mark and trigger a rebind.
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

public class PlainDictAdapter extends BaseAdapter {
    private Context context;
    private List<DictItem> items;
    private boolean showDivider = true;
    private int selectedPosition = -1;
    private int normalBackground;
    private int selectedBackground;

    public PlainDictAdapter(Context context, List<DictItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setNormalBackground(int color) {
        this.normalBackground = color;
    }

    public void setShowDivider(boolean show) {
        this.showDivider = show;
    }

    public void setSelectedBackground(int color) {
        this.selectedBackground = color;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    public void setItems(List<DictItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across setItems.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_dict_item, parent, false);
        }
        TextView textView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.dict_item_textview);
        TextView dividerView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.dict_item_divider);
        DictItem item = this.items.get(position);
        textView.setText(item.name);
        // Example: with no marked row, only rows whose childCount is positive are highlighted;
        // marking row 0 adds it even if its count is 0.
        if (item.childCount > 0 || this.selectedPosition == position) {
            textView.setTextColor(0xff00b4c9);
        } else {
            textView.setTextColor(0xff333333);
        }
        // Recycled views carry old state, so the selected flags are written on every bind.
        convertView.setSelected(this.selectedPosition == position);
        textView.setSelected(this.selectedPosition == position);
        if (this.normalBackground == 0) {
            this.normalBackground = R.color.white;
        }

        // 0 and 4 are View.VISIBLE and View.INVISIBLE; the divider keeps its space when hidden.
        int i;
        if (this.showDivider) {
            i = 0;
        } else {
            i = 4;
        }
        dividerView.setVisibility(i);
        return convertView;
    }
}
