/*
 * Uses the same row layout as QuickReplyAdapter, but each string is converted to half-width
 * characters and has its punctuation normalized before display.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.util.TextUtil;

class QuickReplyTextAdapter extends BaseAdapter {

	Context context;

	private String[] items;

	public QuickReplyTextAdapter(Context ctx, String[] items) {
		super();
		this.items = items;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		// A null array makes this throw, so items must be supplied at construction.
		return items.length;
	}

	@Override
	public Object getItem(int arg0) {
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
			// Reuses the holder stored when the row was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		String item = items[position];

		// Only the shown text changes; the items array keeps the original strings.
		item = TextUtil.toHalfWidth(item);
		item = TextUtil.normalizePunctuation(item);
		holder.label.setText(item);

		return convertView;
	}

	class ViewHolder {
		public TextView label;
	}

}
