/*
 * List adapter that turns career-talk beans into rows showing a company logo, a title, an activity
 * time range and a school-plus-signup line. The constructor takes the shared ImageLoader and
 * builds one set of display options that every row reuses. getView inflates a row once, caches its
 * views in a CareerTalkViewHolder stored as the view's tag, and rebinds those views when the row
 * is recycled. addTalks appends to the current list and setTalks swaps it; both call
 * notifyDataSetChanged so the list redraws.
 */
package com.cytavo.official.adapters;

import android.content.Context;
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
import com.cytavo.official.bean.CareerTalkResponseBean;
import com.cytavo.official.util.DateFormatUtil;

import java.util.List;

public class CareerTalkAdapter extends LookupBaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds the caller's list by reference, so addTalks grows that same list object.
	 */
	private List<CareerTalkResponseBean> datas;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;
	/**
	 * Shared across calls; each getView assigns it before reading it, so it refers to the row
	 * being bound.
	 */
	CareerTalkViewHolder holder;

	public CareerTalkAdapter(Context context, List<CareerTalkResponseBean> datas) {
		super(context);
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.datas = datas;

		mImageLoader = ImageLoader.getInstance();// 初始化加载工具
		// Loading and failure both show the no-logo drawable, and EXACTLY scales the decoded image
		// to the target view's size.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo).cacheOnDisk(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item IDs are just positions, so they change when rows are added in front or the list is
		// swapped.
		return position;
	}

	/**
	 * Adds the new talks after the existing ones, so rows already shown keep their positions.
	 */
	public void addTalks(List<CareerTalkResponseBean> list) {
		datas.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 外部调用的设置方法
	 * 
	 * @param Talks
	 */
	public void setTalks(List<CareerTalkResponseBean> Talks) {
		this.datas = Talks;
		notifyDataSetChanged();
	}

	/**
	 * 返回一个view给对应的listView显示
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// A null list or a null element yields a null row view instead of a bound one.
		if (null == datas) {
			return v;
		}
		CareerTalkResponseBean talk = datas.get(position);
		if (null == talk) {
			return v;
		}
		// Only a freshly inflated row looks up its views; a recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_career_item, parent,
					false);
			holder = new CareerTalkViewHolder();
			// 初始化holder的tags
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.corpLogo);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.corpLogo);

			convertView.setTag(holder);
		} else {
			// 取得绑定到convertView的holder并显示数据
			holder = (CareerTalkViewHolder) convertView.getTag();
		}

		mImageLoader
				.displayImage(talk.getCorpLogo(), holder.logoView, options);
		if (!TextUtils.isEmpty(talk.getTitie())) {
			holder.titleView.setText(String.valueOf(talk.getTitie()).trim());
		} else {
			holder.titleView.setText("");
		}
		if (!TextUtils.isEmpty(talk.getTime())) {
			holder.timeView.setText(String.valueOf(talk.getTime()).trim());
		} else {
			holder.timeView.setText("");
		}
		// The formatted begin-end range with the activity-time label is written after the raw time
		// text, so it is what the time view finally shows.
		String formatTimeRange = DateFormatUtil.formatTimeRange(
				talk.getBeginTime(), talk.getEndTime());

		holder.timeView.setText("活动时间:" + formatTimeRange);

		// The address line is the trimmed school name, four spaces, then the signup count. For
		// example, school "North Campus " with 12 signups gives "North Campus    12人报名", and with
		// no school only "12人报名" shows.
		StringBuffer sb = new StringBuffer();

		if (!TextUtils.isEmpty(talk.getSchoolName())) {
			sb.append(talk.getSchoolName().trim());
		}

		if (!TextUtils.isEmpty(sb.toString())) {
			holder.addressView.setText(sb.toString() + "    "
					+ talk.getConcernNum() + "人报名");
		} else {
			holder.addressView.setText(talk.getConcernNum() + "人报名");
		}
		v = convertView;
		return v;
	}

	/**
	 * True when removing every occurrence of key leaves the length unchanged. For example, src
	 * "abc" with key "b" becomes "ac", and 2 ≠ 3, so the result is false.
	 */
	boolean doesNotContain(String src, String key) {
		return src.length() == src.replace(key, "").length();
	}

	/**
	 * Matches only the exact string "0", so "00" or " 0" give false, and a null key throws.
	 */
	boolean isZero(String key) {
		return key.equals("0") ? true : false;
	}

	/** 将view控件缓存到Tag中的ViewHolder类 */
	class CareerTalkViewHolder {
		TextView titleView;
		TextView timeView;
		TextView addressView;
		ImageView logoView;
	}

}
