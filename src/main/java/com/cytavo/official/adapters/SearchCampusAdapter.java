/*
 * Binds campus recruitment search results to item_hot_xiaozhao_search rows, reusing rows through a
 * ViewHolder in the view tag. Each row gets a company logo, a title, the application period and a
 * joined city line, with its interest button styled from isFav. Every bind attaches a new
 * CampusFavClickListener that holds this adapter, the position and the bean. addCampuses appends
 * to the held list and setCampuses replaces it; both refresh the list.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchCampusResponseBean;
import com.cytavo.official.util.DateFormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Iterator;
import java.util.List;

/**
 * 校招信息适配器
 * 
 */
public class SearchCampusAdapter extends LookupBaseAdapter {

	List<SearchCampusResponseBean.Campus> campuses;

	private LayoutInflater inflater;
	ViewHolder holder;
	Context context;
	int campusIndex;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public SearchCampusAdapter(Context context,
			List<SearchCampusResponseBean.Campus> campuses) {
		super(context);
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.campuses = campuses;

		imageLoader = ImageLoader.getInstance();
		// Logos are scaled exactly to the view size; empty or failed URLs show bg_no_logo.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return campuses.size();
	}

	@Override
	public Object getItem(int arg0) {
		return campuses.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public void addCampuses(List<SearchCampusResponseBean.Campus> addCom) {
		campuses.addAll(addCom);
		notifyDataSetChanged();
	}

	public void setCampuses(List<SearchCampusResponseBean.Campus> cxxx) {
		campuses = cxxx;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		if (campuses == null) {
			return null;
		}
		// A null list, or a null bean at this position, returns no view.
		SearchCampusResponseBean.Campus bean = campuses.get(position);
		if (bean == null) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hot_xiaozhao_search,
					arg2, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.cities = (TextView) convertView.findViewById(R.id.cities);
			holder.typeName = (TextView) convertView
					.findViewById(R.id.typeName);
			holder.interestButton = (TextView) convertView
					.findViewById(R.id.bt_interist);
			holder.corpLogo = (ImageView) convertView
					.findViewById(R.id.corpLogo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		imageLoader.displayImage(bean.corpLogo, holder.corpLogo, displayOptions);
		// An empty title is set to "" so a recycled row never keeps an old title.
		if (!TextUtils.isEmpty(bean.title)) {
			holder.title.setText(String.valueOf(bean.title).trim());
		} else {
			holder.title.setText("");
		}
		//隐藏类型名称
		holder.typeName.setVisibility(View.GONE);
		// Each date goes through formatDatePending, and the two results are joined as "网申时间： start
		// 至 end".
		holder.time.setText("网申时间： " +
				DateFormatUtil.formatDatePending(bean.startDate) + " 至 " + DateFormatUtil.formatDatePending(bean.endDate));
		if (bean.cityNameList != null && !bean.cityNameList.isEmpty()) {
			StringBuffer buffer = new StringBuffer("地点：");
			// Cities are joined with "、", e.g. ["北京","上海"] gives "地点：北京、上海".
			Iterator<String> it = bean.cityNameList.iterator();
			while (it.hasNext()) {
				buffer.append("" + it.next());
				if (it.hasNext()) {
					buffer.append("、");
				}

			}
			holder.cities.setText(buffer.toString());

		} else {
			holder.cities.setText("地点：待定");
		}

		// isFav 1 gives the grey 已感兴趣 style and any other value gives the green 感兴趣 style. Both
		// branches set text, colour and background, so a recycled row is fully restyled.
		holder.interestButton.setVisibility(View.VISIBLE);
		if (bean.isFav == 1) {//已感兴趣
			holder.interestButton.setText("已感兴趣");
			holder.interestButton.setTextColor(Color.parseColor("#FFBBBBBB"));
			holder.interestButton.setBackgroundResource(R.drawable.btn_gray);
		} else {
			holder.interestButton.setText("感兴趣");
			holder.interestButton.setTextColor(Color.parseColor("#FF4ECC69"));
			holder.interestButton.setBackgroundResource(R.drawable.btn_green);
		}

		// A new listener is set on every bind, so a recycled button always refers to the current
		// position and bean.
		holder.interestButton.setOnClickListener(new CampusFavClickListener(this,position,bean));


		return convertView;
	}


	// 不含 keyword 时返回 true
	boolean containsText(String title, String keyword) {
		// Equal lengths after removing every keyword occurrence mean there was no match; a null
		// title or keyword throws.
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
		// This is an exact string compare: " 0" and "00" give false, and a null str throws
		// NullPointerException.
		return str.equals("0");
	}

	/**
	 * Child views of one row, cached in its tag.
	 */
	class ViewHolder {
		ImageView corpLogo;
		TextView title;
		TextView time;
		TextView extra;
		TextView cities;
		TextView typeName;
		TextView interestButton;
	}

}
