/*
 * Shows a fixed 32-cell weekly part-time schedule. Cell 0 is blank, cells 1–7 carry the weekday
 * labels, and cells 8, 16 and 24 carry the morning, afternoon and evening labels. The cells after
 * each period label, 9–15, 17–23 and 25–31, stand for the seven days in that period. Every new
 * cell is sized itemWidth by itemHeight. A period cell shows its image on table_white when hasSlot
 * finds an entry in items with the matching TIME and DAY; otherwise it stays table_blue with no
 * image.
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
import com.cytavo.official.bean.GoudaPartTimeItemBean;

import java.util.List;

public class PartTimeAdapter extends BaseAdapter {

	private Context					context;
	private List<GoudaPartTimeItemBean>	items;
	private int						itemHeight;
	private int						itemWidth;

	public PartTimeAdapter(Context context, List<GoudaPartTimeItemBean> items, int itemWidth, int itemHeight) {
		super();
		this.items = items;
		this.context = context;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}

	@Override
	public int getCount() {
		// Fixed at 32 whatever items holds; items decides only which cells are marked.
		return 32;
	}

	@Override
	public Object getItem(int position) {
		return position; // 不可使用
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PartTimeHolder holder;
		if (convertView == null) {
			// A null root drops the item's own layout parameters, so explicit
			// AbsListView.LayoutParams set the cell size. Recycled cells keep the size set here.
			convertView = LayoutInflater.from(context).inflate(R.layout.parttime_item, null);
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(itemWidth, itemHeight);
			convertView.setLayoutParams(param);

			holder = new PartTimeHolder();
			holder.text = (TextView) convertView.findViewById(R.id.tv_bg);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_bg);
			holder.layout = convertView.findViewById(R.id.layout_item);
			convertView.setTag(holder);

		} else {
			holder = (PartTimeHolder) convertView.getTag();
		}

		// Visibility is reset on every bind because cells are recycled: the text is shown by
		// default and the image stays hidden until a slot matches.
		holder.image.setVisibility(View.GONE);
		holder.text.setVisibility(View.VISIBLE);

		// Label cells color their text view. Every other cell starts with a table_blue layout
		// background, which a matching slot turns table_white below.
		if (position >= 0 && position <= 8) {
			holder.text.setBackgroundColor(context.getResources().getColor(R.color.table_white));
		} else if (position == 16 || position == 24) {
			holder.text.setBackgroundColor(context.getResources().getColor(R.color.table_white));
		} else {
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.table_blue));
		}

		switch (position) {
			case 0:
				holder.text.setText("");
				break;
			case 1:
				holder.text.setText("一");
				break;
			case 2:
				holder.text.setText("二");
				break;
			case 3:
				holder.text.setText("三");
				break;
			case 4:
				holder.text.setText("四");
				break;
			case 5:
				holder.text.setText("五");
				break;
			case 6:
				holder.text.setText("六");
				break;
			case 7:
				holder.text.setText("日");
				break;
			case 8:
				holder.text.setText("上午");
				break;
			case 16:
				holder.text.setText("下午");
				break;
			case 24:
				holder.text.setText("晚上");
				break;
			default:
				holder.text.setVisibility(View.GONE);
				if (hasSlot(position)) {
					holder.image.setVisibility(View.VISIBLE);
					holder.layout
							.setBackgroundColor(context.getResources().getColor(R.color.table_white));
				} else {
					holder.image.setVisibility(View.GONE);
				}
				break;
		}
		return convertView;
	}

	/**
	 * 判断一个位置是否有用 （兼职时间）
	 * 
	 * @param position
	 */
	private boolean hasSlot(int position) {
		boolean	flag	= false;

		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				GoudaPartTimeItemBean slot = items.get(i);

				// The period comes from the position: up to 15 is morning (TIME 0), 16–23 is
				// afternoon (TIME 1), and 24 and above is evening (TIME 2). Only entries of that
				// period are compared, and the loop stops at the first match.
				if (position - 9 <= 6) {// 判断上午
					if (slot.getTIME() == 0 && matchesSlot(slot, position, slot.getTIME())) {
						flag = true;
						break;
					}
				} else if (position - 9 <= 14) {// 判断下午
					if (slot.getTIME() == 1 && matchesSlot(slot, position, slot.getTIME())) {
						flag = true;
						break;
					}
				} else {
					if (slot.getTIME() == 2 && matchesSlot(slot, position, slot.getTIME())) {// 判断晚上
						flag = true;
						break;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Turns the position into a day offset within its period and returns true when the entry's DAY
	 * equals it. For example, position 19 with timetype 1 gives 19 − 9 − 8 = 2, so an entry with
	 * DAY 2 matches. An offset outside 0–6 returns false.
	 */
	private Boolean matchesSlot(GoudaPartTimeItemBean slot, int position, int timetype) {
		int temp = 0;
		switch (timetype) {
			case 0:
				temp = position - 9;
				break;
			case 1:
				temp = position - 9 - 8;
				break;
			case 2:
				temp = position - 17 - 8;
				break;
		}

		switch (temp) {
			case 0:
				if (slot.getDAY() == 0)
					return true;
				break;
			case 1:
				if (slot.getDAY() == 1)
					return true;
				break;
			case 2:
				if (slot.getDAY() == 2)
					return true;
				break;
			case 3:
				if (slot.getDAY() == 3)
					return true;
				break;
			case 4:
				if (slot.getDAY() == 4)
					return true;
				break;
			case 5:
				if (slot.getDAY() == 5)
					return true;
				break;
			case 6:
				if (slot.getDAY() == 6)
					return true;
				break;
		}

		return false;
	}

	class PartTimeHolder {
		TextView	text;
		ImageView	image;
		View		layout;
	}
}
