/*
 * Shows a list of saved addresses, one row per entry, with a delete control on each row. getView
 * fills the row's text from the entry's address and attaches a DeleteClickListener that holds this
 * adapter and the row's position. On click, that listener reads the adapter's listener field and
 * reports the position through CommonAddressListener.onDeleteClick, so setListener must be called
 * before any delete is tapped. The adapter keeps the list it was given rather than a copy, and
 * item ids are just positions.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.LbsshowAddressResponseBean;

import java.util.List;

/**
 * 常用地址列表
 */
public class CommonAddressAdapter extends BaseAdapter {
	private List<LbsshowAddressResponseBean.CommonAddress> addresses;
	private Context context;
	/**
	 * Package-private so DeleteClickListener can read it when a click happens, not when the row is
	 * bound.
	 */
	CommonAddressListener listener;

	public CommonAddressAdapter(Context context,
			List<LbsshowAddressResponseBean.CommonAddress> addresses) {
		this.context = context;
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// The row is inflated against the parent with attachToRoot false, so the ListView
			// still adds it itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.lbs_commonaddress_item, parent, false);
		}
		TextView address = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.most_search_item);
		LinearLayout img_del = (LinearLayout) ViewHolderUtil.findViewCached(convertView,
				R.id.img_del);
		address.setText(addresses.get(position).address);

		// A new listener is made on every bind, so a recycled row reports its current position,
		// not the one it had before.
		img_del.setOnClickListener(new DeleteClickListener(this, position));

		return convertView;
	}

	public void setListener(CommonAddressListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives only the position; removing the entry and refreshing the list is left to the
	 * implementer.
	 */
	public interface CommonAddressListener {
		public void onDeleteClick(int position);
	}
}
