/*
 * A list adapter that shows an array of quick-reply strings, one per row, reusing rows through a
 * ViewHolder kept in each view's tag.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;

class QuickReplyAdapter extends BaseAdapter {

	Context context;

	private String[] items;

	public QuickReplyAdapter(Context ctx, String[] items) {
		super();
		this.items = items;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null, so click handlers must index the items array by position themselves.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.quick_reply_item, null);

			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.item_content);
			convertView.setTag(holder);
		} else {
			// A recycled row already holds its label, which saves the lookup.
			holder = (ViewHolder) convertView.getTag();
		}

		final String item = items[position];

		holder.label.setText(item);
		
		// That status text is drawn grey; every other row is reset to black because recycled rows
		// keep their previous colour.
		if(item.equals("等待对方确认")){
			holder.label.setTextColor(Color.GRAY);
		} else {
			holder.label.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	class ViewHolder {
		public TextView label;
	}

}
