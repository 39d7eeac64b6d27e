/*
 * Renders subscribed items of two kinds as list rows with a logo, title, place or school, a time
 * label and a time range. Type 3 rows show a project name, a city and an application window. Type
 * 4 rows show a name, a school and an activity time. The list is held by reference and can be
 * grown in place or replaced, with a redraw either way. Logos load through the ImageLoader
 * singleton.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

public class SubscribedSchoolAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private ArrayList<SchoolBean> schools;

	private Context context;

	protected ListView listView;

	private boolean showAll;

	private String filterText;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	public SubscribedSchoolAdapter(Context context,
			ArrayList<SchoolBean> schools) {
		// Delegates with showAll true and showCurrentButton false.
		this(context, schools, true, false);
	}

	public SubscribedSchoolAdapter(Context context,
			ArrayList<SchoolBean> schools, boolean showAll,
			boolean showCurrentButton) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.schools = schools;
		this.showAll = showAll;

		imageLoader = ImageLoader.getInstance();
		// ImageScaleType.NONE keeps logos at their original size, while empty or failed URIs fall
		// back to bg_no_logo.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.build();

	}

	@Override
	public int getCount() {
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		return schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void appendSchools(ArrayList<SchoolBean> schools) {
		this.schools.addAll(schools);
		notifyDataSetChanged();
	}

	public void setSchools(ArrayList<SchoolBean> schools) {
		this.schools = schools;
		notifyDataSetChanged();
	}

	public ArrayList<SchoolBean> getSchools() {
		return this.schools;
	}

	class SchoolViewHolder {
		ImageView logoView;
		TextView titleView;
		TextView placeOrSchoolView;
		TextView timeLabelView;
		TextView schoolView;
		TextView timeRangeView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no list, null is returned instead of a row.
		if (schools == null) {
			return null;
		}
		SchoolViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.custom_subsribed_item,
					parent, false);
			holder = new SchoolViewHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.logoUrl);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.placeOrSchoolView = (TextView) convertView.findViewById(R.id.tv_place_or_school);
			holder.schoolView = (TextView) convertView.findViewById(R.id.tv_school);
			holder.timeLabelView = (TextView) convertView.findViewById(R.id.tv_time_label);
			holder.timeRangeView = (TextView) convertView.findViewById(R.id.tv_start_to_end);
			convertView.setTag(holder);
		} else {
			holder = (SchoolViewHolder) convertView.getTag();
		}

		final SchoolBean position2 = schools.get(position);
		imageLoader.displayImage(position2.getLogoUrl(),
				holder.logoView, displayOptions);

		// Types other than 3 and 4 keep the title, place and label left over from the row's
		// previous use.
		if(position2.getInfoType() == 3){
			holder.titleView.setText(position2.getProjectName());
			// A blank city shows "地点: 待定"; otherwise the bare city name is shown without that
			// prefix.
			if(TextUtil.isBlank(position2.getCityName()))
				holder.placeOrSchoolView.setText("地点: " + "待定");
			else
				holder.placeOrSchoolView.setText(position2.getCityName());
			holder.timeLabelView.setText("网申时间: ");
		}else if(position2.getInfoType() == 4){
			holder.titleView.setText(position2.getName());
			if(TextUtil.isBlank(position2.getSchoolName()))
				holder.placeOrSchoolView.setText("");
			else
				holder.placeOrSchoolView.setText(position2.getSchoolName());
			
			holder.timeLabelView.setText("活动时间: ");
		}
		
		// The checks run in order: a start of 0 or EXPIRE_TIME_MILLIS shows "待定"; then an end of 0
		// or that value shows the start date with "至 待定"; then a start later than the end shows
		// "待定"; otherwise a formatted range is shown. An unknown start therefore takes precedence
		// over an unknown end.
		if (position2.getInfoType() == 3) {
			if (position2.getStartTime() == 0
					|| position2.getStartTime() == Long
							.parseLong(AppConstants.EXPIRE_TIME_MILLIS)) {
				holder.timeRangeView.setText("待定");
			} else if (position2.getEndTime() == 0
					|| position2.getEndTime() == Long
							.parseLong(AppConstants.EXPIRE_TIME_MILLIS)) {
				holder.timeRangeView.setText(DateFormatUtil.formatDateWithSuffix(
						position2.getStartTime(), "至 待定"));
			} else if(position2.getStartTime() > position2.getEndTime()) {
				holder.timeRangeView.setText("待定");
			} else {
				 holder.timeRangeView.setText(DateFormatUtil.formatDateRange(
					position2.getStartTime(), position2.getEndTime()));
			}
			
		} else {
			// Start and end are compared by formatted date. On a single day, the start date is
			// followed by "至" and the end time, unless the end time reads 23:59, which shows "至
			// 待定" instead.
			String start = DateFormatUtil.formatDate(position2
					.getStartTime());
			String end = DateFormatUtil.formatDate(position2
					.getEndTime());
			if (start.equals(end)) {
				String time = DateFormatUtil.formatTime(position2.getEndTime());
				if ("23:59".equals(time)) {
					holder.timeRangeView.setText(DateFormatUtil.formatDateWithSuffix(
							position2.getStartTime(), "至 待定"));
				} else {
					holder.timeRangeView.setText(DateFormatUtil.formatDateWithSuffix(
							position2.getStartTime(), "至 "
									+ DateFormatUtil.formatTime(position2
											.getEndTime())));
				}
			} else {
				// An end of 0 or 2145888000000 shows the start date with "至 待定"; otherwise the
				// full range is shown.
				if (position2.getEndTime() == 0 || position2.getEndTime() == Long.parseLong("2145888000000")) {
					holder.timeRangeView.setText(DateFormatUtil
							.formatDateWithSuffix(position2.getStartTime(), "至 待定"));
				} else {
					holder.timeRangeView.setText(DateFormatUtil.formatDateRange(position2
							.getStartTime(), position2.getEndTime()));
				}
				// Runs after the text set just above and replaces it: an end time of 23:59 shows
				// the start date with " 至 (结束时间待定)".
				String time = DateFormatUtil.formatTime(position2.getEndTime());
				if ("23:59".equals(time)) {
					holder.timeRangeView.setText(DateFormatUtil.formatDateWithSuffix(
							position2.getStartTime(), " 至 (结束时间待定)"));
				}
			}
		}
		return convertView;
	}

}
