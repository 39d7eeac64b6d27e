/*
 * Fills a fixed 32-cell timetable grid of weekly part-time slots. Cells 0 to 7 form a header of
 * weekday labels, with cell 0 left blank. Cells 8, 16 and 24 label the morning, afternoon and
 * evening rows, and the remaining cells stand for one weekday in one period. Every cell is
 * inflated at cellWidth by cellHeight. A data cell shows its image on a white background when
 * hasSlot, through matchesSlot, finds a PartTimeItem whose timeEnum and weekEnum match that cell's
 * period and day.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.PositionDetailBean.PartTimeItem;

import java.util.List;

public class TimeTableAdapter extends BaseAdapter {

    private Context context;

    private int cellHeight;

    private int cellWidth;

    private List<PartTimeItem> partTimeItems;

    public TimeTableAdapter(Context context, List<PartTimeItem> partTimeItems, int cellWidth,
            int cellHeight) {
        this.partTimeItems = partTimeItems;
        this.context = context;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    @Override
    public int getCount() {
        // The grid always has 32 cells, however many PartTimeItems there are.
        return 32;
    }

    @Override
    public Object getItem(int position) {
        // Cells carry no data object, so the position itself is returned.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CellViewHolder viewHolder;
        if (convertView == null) {
            // No parent is passed, so the cell size is set by these explicit AbsListView params
            // instead of the XML.
            view = LayoutInflater.from(context).inflate(R.layout.parttime_item, null);
            view.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellHeight));
            viewHolder = new CellViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.tv_bg);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_bg);
            viewHolder.itemLayout = view.findViewById(R.id.layout_item);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (CellViewHolder) view.getTag();
        }
        // Cells are reused, so the image is hidden and the text shown first, and the switch below
        // changes them for data cells.
        viewHolder.imageView.setVisibility(View.GONE);

        viewHolder.textView.setVisibility(View.VISIBLE);
        // Header cells (0 to 8) and the period labels (16, 24) get a white text background. All
        // others get a blue item layout, which a matched slot later turns white.
        if ((position >= 0) && (position <= 8)) {
            viewHolder.textView
                    .setBackgroundColor(context.getResources().getColor(R.color.table_white));

        } else if ((position == 16) || (position == 24)) {
            viewHolder.textView
                    .setBackgroundColor(context.getResources().getColor(R.color.table_white));

        } else {
            viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.table_blue));
        }

        switch (position) {
            case 0:
                viewHolder.textView.setText("");
                break;
            case 1:
                viewHolder.textView.setText("一");
                break;
            case 2:
                viewHolder.textView.setText("二");
                break;
            case 3:
                viewHolder.textView.setText("三");
                break;
            case 4:
                viewHolder.textView.setText("四");
                break;
            case 5:
                viewHolder.textView.setText("五");
                break;
            case 6:
                viewHolder.textView.setText("六");
                break;
            case 7:
                viewHolder.textView.setText("日");
                break;
            case 8:
                viewHolder.textView.setText("上午");
                break;
            case 16:
                viewHolder.textView.setText("下午");
                break;
            case 24:
                viewHolder.textView.setText("晚上");
                break;
            // Data cells hide their text and show the image only for a matched slot.
            default:
                viewHolder.textView.setVisibility(View.GONE);
                if (hasSlot(position)) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(
                            R.color.table_white));
                } else {
                    viewHolder.imageView.setVisibility(View.GONE);
                }
                break;
        }

        return view;
    }

    class CellViewHolder {
        TextView textView;

        ImageView imageView;

        View itemLayout;
    }

    // Cells 9-15 are mornings, 17-23 afternoons and 25-31 evenings, Monday to Sunday.
    private boolean hasSlot(int position) {
        // position - 9 at most 6 means a morning cell, at most 14 an afternoon cell (16 never
        // reaches here) and anything higher an evening cell. For example, 19 gives 10, so PM items
        // are tried with flag 1, giving weekday index 2. The loop stops at the first match, and
        // each timeEnum must be non-null.
        boolean has = false;
        if (partTimeItems != null) {
            for (int i = 0; i < partTimeItems.size(); i++) {
                PartTimeItem tmp = partTimeItems.get(i);
                if ((position - 9) <= 6) {
                    if (tmp.timeEnum.equals("AM") && matchesSlot(tmp, position, 0)) {
                        has = true;
                        break;
                    }
                } else if ((position - 9) <= 14) {
                    if (tmp.timeEnum.equals("PM") && matchesSlot(tmp, position, 1)) {
                        has = true;
                        break;
                    }
                } else {
                    if (tmp.timeEnum.equals("NIGHT") && matchesSlot(tmp, position, 2)) {
                        has = true;
                        break;
                    }
                }
            }
        }
        return has;
    }

    private Boolean matchesSlot(PartTimeItem item, int position, int flag) {
        // The flag picks the period's first cell (9, 17 or 25), so pos is the weekday index 0 to
        // 6. For example, position 31 with flag 2 gives 6, which is compared with the code in case
        // 6. Any pos outside 0 to 6 returns false.
        int pos = 0;
        switch (flag) {
            case 0:
                pos = position - 9;
                break;
            case 1:
                pos = position - 17;
                break;
            case 2:
                pos = position - 25;
                break;
        }
        switch (pos) {
            case 0:
                if (item.weekEnum.equals("MON")) {
                    return true;
                }
                break;
            case 1:
                if (item.weekEnum.equals("TUES")) {
                    return true;
                }
                break;
            case 2:
                if (item.weekEnum.equals("WED")) {
                    return true;
                }
                break;
            case 3:
                if (item.weekEnum.equals("THURS")) {
                    return true;
                }
                break;
            case 4:
                if (item.weekEnum.equals("FIR")) {
                    return true;
                }
                break;
            case 5:
                if (item.weekEnum.equals("SAT")) {
                    return true;
                }
                break;
            case 6:
                if (item.weekEnum.equals("SUN")) {
                    return true;
                }
                break;
        }

        return false;
    }

}
