/*
 * List adapter that renders dictionary entries as rows with a name and a divider, highlighting one
 * selected position. Selection and item changes redraw through notifyDataSetChanged, while the
 * background and divider setters take effect on the next row bind.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ViewHolderUtil;

import java.util.List;

public class DictItemAdapter extends BaseAdapter {

    private Context context;
    private List<DictItem> items;
    /**
     * -1 means no row is selected, since no position matches it.
     */
    private int selectedPosition;
    /**
     * 0 means unset; getView replaces it with white the first time a row is bound.
     */
    private int normalBackground;
    private boolean showDivider;
    private int selectedBackground;

    public DictItemAdapter(Context context, List<DictItem> items) {
        selectedPosition = -1;
        showDivider = true;
        this.context = context;
        this.items = items;
    }

    public void setNormalBackground(int bg) {
        normalBackground = bg;
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
    }

    public void setSelectedBackground(int bg) {
        selectedBackground = bg;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItems(List<DictItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean selected = false;
        View itemView = convertView;
        // Recycled rows are reused and only a null convertView inflates a new one; every visible
        // field is set below, so nothing carries over from the row's previous position.
        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.layout_dict_item, parent, false);
        }
        LinearLayout layout = (LinearLayout) ViewHolderUtil.findViewCached(itemView, R.id.dict_item_ly);
        TextView nameView = (TextView) ViewHolderUtil.findViewCached(itemView, R.id.dict_item_textview);
        TextView dividerView = (TextView) ViewHolderUtil.findViewCached(itemView, R.id.dict_item_divider);
        nameView.setText(items.get(position).name);
        itemView.setSelected(selectedPosition == position);
        if (selectedPosition == position) {
            selected = true;
        }
        nameView.setSelected(selected);
        // Two fixed ARGB colors: the first for the selected row, the second for all others.
        nameView.setTextColor(selectedPosition == position ? -16730935 : -13421773);
        if (normalBackground == 0) {
            normalBackground = R.color.white;
        }
        // With no selected background set, the layout keeps its existing background, so
        // normalBackground alone is never applied.
        if (selectedBackground != 0) {
            layout.setBackgroundResource(selectedPosition == position ? selectedBackground : normalBackground);
        }
        // INVISIBLE rather than GONE keeps the divider's space, so row height does not depend on
        // showDivider.
        dividerView.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
        return itemView;
    }
}
