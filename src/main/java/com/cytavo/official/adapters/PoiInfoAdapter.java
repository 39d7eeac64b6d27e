/*
 * Lists Baidu map search results (PoiInfo) as rows with a name and an address. Each new row stores
 * a PoiViewHolder in its tag, and each bind clears or sets both texts so a recycled row keeps no
 * old values. Names or addresses that are empty, null or the literal string "null" are shown as
 * empty text. The adapter reads the list it was given directly, and item ids are positions.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cytavo.lbs.R;

import java.util.List;

public class PoiInfoAdapter extends BaseAdapter
{
	private List<PoiInfo> pois;
	private Context context;

	public PoiInfoAdapter(Context context, List<PoiInfo> pois)
	{
		this.context = context;
		this.pois = pois;
	}

	@Override
	public int getCount()
	{
		return pois.size();
	}

	@Override
	public Object getItem(int position)
	{
		return pois.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		if (null == convertView)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.pop_jinglievaluate_item,
					null);

			PoiViewHolder holder = new PoiViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.address = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		}

		// Recycled rows reach this line without the inflate branch, so the tag set there is always
		// present.
		PoiViewHolder holder = (PoiViewHolder) convertView.getTag();
		PoiInfo poiInfo = pois.get(position);
		if (poiInfo != null)
		{
			// Besides null and "", the literal text "null" is treated as missing, so it never
			// appears in the row.
			if (!TextUtils.isEmpty(poiInfo.name) && !poiInfo.name.equals("null"))
			{
				holder.name.setText(poiInfo.name);
			}
			else
			{
				holder.name.setText("");
			}

			if (!TextUtils.isEmpty(poiInfo.address) && !poiInfo.address.equals("null"))
			{
				holder.address.setText(poiInfo.address);
			}
			else
			{
				holder.address.setText("");
			}

		}

		return convertView;
	}

	/**
	 * address is bound to the view with id tv_time in this row layout.
	 */
	static class PoiViewHolder
	{
		public TextView name;// 地点名称
		public TextView address;// 地址

	}

}
