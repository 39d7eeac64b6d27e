/*
 * Adapter for the multi-select child list, drawing each DictItem with a text color and a check
 * flag taken from the item itself. Rows whose visible flag is false are greyed out with no flag;
 * visible rows with a positive childCount get the highlight color and the flag. The list and the
 * marked position are replaced through setItems and setSelectedPosition, each of which triggers a
 * rebind.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ViewHolderUtil;

import java.util.List;

public class DisabledAwareMultiSelectAdapter extends BaseAdapter {
    private Context context;
    private List<DictItem> items;
    private boolean showDivider = true;
    private int selectedPosition = -1;
    private int normalBackground;
    private int selectedBackground;

    public DisabledAwareMultiSelectAdapter(Context context, List<DictItem> items) {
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
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_mult_select_dict_item, parent, false);
        }
        LinearLayout ly = (LinearLayout) ViewHolderUtil.findViewCached(convertView, R.id.dict_item_ly);
        TextView textView = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.dict_item_textview);
        ImageView mImageView = (ImageView) ViewHolderUtil.findViewCached(convertView, R.id.iv_select_flag);
        TextView dividerView = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.dict_item_divider);
        DictItem item = this.items.get(position);
        textView.setText(item.name);

        // Example: a visible row with childCount 1 shows highlight and flag; the same row with
        // visible false shows gray text and no flag, whatever its childCount.
        if (item.visible) {
            if (item.childCount > 0) {
                textView.setTextColor(0xff00b4c9);
                mImageView.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(0xff333333);
                mImageView.setVisibility(View.GONE);
            }
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.gray_comment));
            mImageView.setVisibility(View.GONE);
        }

        // Selection only drives the selected state here; the flag and text color come from the
        // item fields above.
        convertView.setSelected(this.selectedPosition == position);
        textView.setSelected(this.selectedPosition == position);
        if (this.normalBackground == 0) {
            this.normalBackground = R.color.white;
        }
        // With selectedBackground left at 0 the row background is never set, so recycled rows keep
        // whatever background the layout or an earlier bind gave them.
        if (this.selectedBackground != 0) {
            ly.setBackgroundResource(
                    this.selectedPosition == position ? this.selectedBackground : this.normalBackground
            );
        }

        // INVISIBLE rather than GONE keeps the divider's space so rows stay the same height.
        dividerView.setVisibility(this.showDivider ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
