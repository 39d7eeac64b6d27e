/*
 * List adapter that draws DictItem rows from the layout_dict_item layout. Callers swap data with
 * setItems and move the marked row with setSelectedPosition; both call notifyDataSetChanged so
 * visible rows rebind through getView. A row's text is highlighted when it is marked or when its
 * childCount is above zero, and only the marked row gets the gray background.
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

public class DictItemAdapter2 extends BaseAdapter {
    private Context context;
    private List<DictItem> items;
    private boolean showDivider = true;
    /**
     * -1 means no row is marked; any position outside the list has the same effect.
     */
    private int selectedPosition = -1;
    private int normalBackground;
    private int selectedBackground;

    public DictItemAdapter2(Context context, List<DictItem> items) {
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
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next rebind.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever setItems replaces the list.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_dict_item, parent, false);
        }
        LinearLayout ly = (LinearLayout) ViewHolderUtil.findViewCached(convertView, R.id.dict_item_ly);
        TextView textView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.dict_item_textview);
        TextView dividerView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.dict_item_divider);
        DictItem item = this.items.get(position);
        textView.setText(item.name);
        // Example: with selectedPosition 2, row 0 whose childCount is 3 and row 2 both get the
        // highlight color, but only row 2 gets the gray background below.
        if (item.childCount > 0 || this.selectedPosition == position) {
            textView.setTextColor(0xff00b4c9);
        } else {
            textView.setTextColor(0xff333333);
        }
        convertView.setSelected(this.selectedPosition == position);
        textView.setSelected(this.selectedPosition == position);
        if (this.normalBackground == 0) {
            this.normalBackground = R.color.white;
        }
        // The background comes from two fixed color resources chosen by the mark alone, not from
        // the background fields.
        ly.setBackgroundResource(this.selectedPosition == position ? R.color.dictdialog_bg_gray : R.color.white);

        int i;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the divider's space so row
        // height does not change.
        if (this.showDivider) {
            i = 0;
        } else {
            i = 4;
        }
        dividerView.setVisibility(i);
        return convertView;
    }
}
