/*
 * Binds SearchPro2Bean results to search_pro_item rows, using a ViewHolder cached in the view tag.
 * Each row shows a logo, a title, an application-time line and a city line, with 待定 placeholders
 * when the time or cities are empty. addPros appends to the held list and setPros replaces it;
 * both call notifyDataSetChanged.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchPro2Bean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 搜索结果适配器
 * 
 */
public class SearchProAdapter extends LookupBaseAdapter {

	private List<SearchPro2Bean> pros;
	private LayoutInflater inflater;
	ViewHolder holder;
	private Context context;
	private ImageLoader imageLoader;	
	private DisplayImageOptions displayOptions; 

	public SearchProAdapter(Context context,
			List<SearchPro2Bean> positionsBeans) {
		super(context);
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pros = positionsBeans;
		
		imageLoader = ImageLoader.getInstance();
		// Empty or failed logo URLs show bg_no_logo; images are cached in memory and on disk and
		// scaled exactly to the view.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.bg_no_logo)
		.showImageOnFail(R.drawable.bg_no_logo)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();	
	}

	@Override
	public int getCount() {
		return pros.size();
	}

	@Override
	public Object getItem(int arg0) {
		return pros.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public void addPros(List<SearchPro2Bean> addCom) {
		pros.addAll(addCom);
		notifyDataSetChanged();
	}

	public void setPros(List<SearchPro2Bean> cxxx) {
		pros = cxxx;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (pros == null) {
			return null;
		}
		// A null list, or a null bean at this position, returns no view.
		SearchPro2Bean bean = pros.get(position);
		if (bean == null) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.search_pro_item, arg2, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.cities = (TextView) convertView.findViewById(R.id.cities);
			holder.corpLogo = (ImageView) convertView.findViewById(R.id.corpLogo);			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}		
		
		imageLoader.displayImage(bean.getCorpLogo(), holder.corpLogo, displayOptions);
		// An empty title is set to "" so a recycled row does not keep its old title.
		if (!(TextUtils.isEmpty(bean.getTitle()))) {
			holder.title.setText(String.valueOf(bean.getTitle()).trim());			
		}else {
			holder.title.setText("");
		}
		
		// The time text, trimmed, follows the "网申时间：" prefix; an empty time gives "网申时间：待定".
		if (!(TextUtils.isEmpty(bean.getTime()))) {
			holder.time.setText("网申时间："+String.valueOf(bean.getTime()).trim());		
		}else {
			holder.time.setText("网申时间："+"待定");
		}
		
		// Non-empty cities text is shown trimmed and without a prefix, while the empty case shows
		// "地点：待定".
		if (!(TextUtils.isEmpty(bean.getCities()))) {
			holder.cities.setText(String.valueOf(bean.getCities()).trim());	
		}else {
			holder.cities.setText("地点：待定");
		}
		
		return convertView;
	}

	// 不含 keyword 时返回 true
	boolean containsText(String title, String keyword) {
		// Equal lengths after removing every keyword occurrence mean there was no match; an empty
		// keyword gives true.
		String newTitle = title.replace(keyword, "");

		return title.length() == newTitle.length();
	}

	/**
	 * 是否为 "0"
	 * 
	 * @param str
	 * @return
	 */
	boolean isZero(String str) {
		// This is an exact compare, so "00" gives false, and a null str throws
		// NullPointerException.
		return str.equals("0");
	}

	class ViewHolder {
		ImageView corpLogo;
		TextView title;
		TextView time;
		TextView cities;
	}

}
