/*
 * Binds job search results to list rows, reusing inflated rows through ViewHolder tags. Each row
 * shows the company logo through the shared image loader, the job name, and a company line that
 * switches between a VIP view and a plain view. It also shows a full-time or intern badge, the
 * salary, a joined city-and-experience line, and an interest toggle. Each bind attaches a new
 * CollectClickListener. That listener writes clickedPosition and reads context12, so these package
 * fields are shared with the listener and with its callback, which flips isFav in items and
 * redraws the list.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchPostion2Bean;

import java.util.List;

/**
 * 招聘列表适配器
 */
public class SearchPositionAdapter3 extends LookupBaseAdapter {

	/**
	 * CollectClickListener passes this context to the HTTP request it posts.
	 */
	Context context12;
	private LayoutInflater inflater;
	List<SearchPostion2Bean> items;
	/**
	 * Holds whichever holder was bound last; getView overwrites it on every call.
	 */
	ViewHolder holder;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Written by CollectClickListener just before a request is sent and copied by CollectCallback,
	 * which uses it to find the row to flip.
	 */
	int clickedPosition;
	
	public SearchPositionAdapter3(Context context, List<SearchPostion2Bean> items) {
		super(context);
		context12 = context;
		inflater = (LayoutInflater) context12.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		// Both an empty logo URI and a failed load show bg_no_logo. Loaded logos are cached in
		// memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends to the list held now, which is the caller's own list, so the caller's list grows
	 * too.
	 */
	public void addItems(List<SearchPostion2Bean> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the reference rather than copying it; later changes to the new list show up on the
	 * next redraw.
	 */
	public void setItems(List<SearchPostion2Bean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null list or a null row yields a null view. getCount would already have failed on a
		// null list.
		if (items == null) {
			return null;
		}
		SearchPostion2Bean item = items.get(position);
		if (item == null) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_postion_item2, parent, false);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.corpNameView = (TextView) convertView.findViewById(R.id.corpName);
			holder.corpNameVipView = (TextView) convertView.findViewById(R.id.corpNameVip);
			holder.salaryView = (TextView) convertView.findViewById(R.id.salary);
			holder.otherTextView = (TextView) convertView.findViewById(R.id.otherText);
			holder.corpLogoView = (ImageView) convertView.findViewById(R.id.corpLogo);
			holder.positionTypeView = (ImageView) convertView.findViewById(R.id.iv_position_type);
			holder.interestView = (TextView) convertView.findViewById(R.id.bt_interist);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 公司logo
		imageLoader.displayImage(item.getCorpLogo(), holder.corpLogoView, displayOptions);
		// 名字
		if (!TextUtils.isEmpty(item.getName())) {
			holder.nameView.setText(item.getName().toString().trim());
		} else
			holder.nameView.setText("");
		// 公司名
		if (!TextUtils.isEmpty(item.getCorpName())) {
			holder.corpNameView.setText(item.getCorpName().toString().trim());
			holder.corpNameVipView.setText(item.getCorpName().toString().trim());
		} else {
			holder.corpNameView.setText("");
			holder.corpNameVipView.setText("");
		}
		// Both company views always receive the same text, and only one of them is visible. VIP
		// rows show corpNameVipView and plain rows show corpNameView.
		if (item.isVip()) {// 显示vip图标
			holder.corpNameVipView.setVisibility(View.VISIBLE);
			holder.corpNameView.setVisibility(View.GONE);
		} else {
			holder.corpNameView.setVisibility(View.VISIBLE);
			holder.corpNameVipView.setVisibility(View.GONE);
		}
		// Full-time takes priority over intern. A row that is neither keeps the badge's space but
		// hides it with INVISIBLE, and the badge is made visible again on every bind because rows
		// are recycled.
		holder.positionTypeView.setVisibility(View.VISIBLE);
		if (item.isFullTime()) {// 全职
			holder.positionTypeView.setBackgroundResource(R.drawable.bg_full_time);
		} else {
			if (item.isIntern()) {// 实习
				holder.positionTypeView.setBackgroundResource(R.drawable.bg_internship);
			} else {
				holder.positionTypeView.setVisibility(View.INVISIBLE);
			}
		}
		// The label, text colour and background are all reset on each bind, so a recycled row
		// never keeps another item's interest state.
		if (item.isFav) {// 已感兴趣
			holder.interestView.setText("已感兴趣");
			holder.interestView.setTextColor(Color.parseColor("#FFBBBBBB"));
			holder.interestView.setBackgroundResource(R.drawable.btn_gray);
		} else {// 未感兴趣
			holder.interestView.setText("感兴趣");
			holder.interestView.setTextColor(Color.parseColor("#FF4ECC69"));
			holder.interestView.setBackgroundResource(R.drawable.btn_green);
		}
		// A new listener is created per bind so that it holds this row's current position and
		// bean, not those of the item the view showed before.
		holder.interestView.setOnClickListener(new CollectClickListener(this, position, item));
		// 薪水
		if (!TextUtils.isEmpty(item.getSalary())) {
			holder.salaryView.setText(item.getSalary().toString().trim());
		} else {
			holder.salaryView.setText("");
		}
		// Builds the grey line from parts that each start with " | ". Cities are added only when
		// there are any. Example: cities {"北京","上海"} and experience "3年" give " | 北京,上海 |
		// 3年".
		StringBuilder builder = new StringBuilder();
		if (item.getJobCities() != null && item.getJobCities().length > 0) {
			String[] joinCity = item.getJobCities();
			if (joinCity != null && joinCity.length > 0) {
				StringBuilder jobBuilder = new StringBuilder();
				for (int i = 0; i < joinCity.length; i++) {
					if (joinCity.length - 1 == i) {
						jobBuilder.append(joinCity[i]);
					} else {
						jobBuilder.append(joinCity[i] + ",");
					}
				}
				builder.append(" | " + jobBuilder.toString().trim());
			}
		} else {
			builder.append("");
		}
		if (!TextUtils.isEmpty(item.getExperience())) {
			builder.append(" | " + item.getExperience().toString().trim());
		} else {
			builder.append("");
		}
		// When there are no cities and no experience, the builder stays empty and the line is
		// cleared.
		if (!TextUtils.isEmpty(builder.toString())) {
			holder.otherTextView.setText(builder.toString());
		} else {
			holder.otherTextView.setText("");
		}
		return convertView;
	}

	/**
	 * Removes every occurrence of chString and compares lengths; the string is unchanged only if
	 * chString never occurs. For example, "abc" with "b" leaves "ac", so the lengths are 2 and 3
	 * and the result is false.
	 */
	boolean notContains(String originString, String chString) {
		StringBuilder builder = new StringBuilder(chString);
		StringBuilder originBuilder = new StringBuilder(originString);
		int removedLen = originBuilder.toString().replace(builder.toString(), "").length();
		int originLen = originBuilder.length();
		if (originLen == removedLen) {
			return true;
		}
		return false;
	}

	/**
	 * Matches only the exact text "0", so "00" and " 0" return false. A null argument throws
	 * NullPointerException.
	 */
	boolean isZero(String stringt) {
		if (stringt.equals("0")) {
			return true;
		}

		return false;
	}

	class ViewHolder {

		TextView nameView;
		TextView corpNameView;
		TextView corpNameVipView;
		TextView salaryView;
		TextView otherTextView;
		ImageView corpLogoView;
		ImageView positionTypeView;
		TextView interestView;
		TextView timeView;
	}
}
