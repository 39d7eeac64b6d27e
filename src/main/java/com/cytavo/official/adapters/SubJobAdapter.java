/*
 * Shows MySubJobResponseBean.Job items in search_postion_item rows: logo, a job-type icon, job
 * name, company, salary, and a line of cities followed by degree for internships or experience for
 * other jobs. It uses the same layout as HrJobAdapter but also fills iv_position_type. It passes
 * its context up to LookupBaseAdapter and can append to its list in place or swap it.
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
import com.cytavo.official.bean.MySubJobResponseBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class SubJobAdapter extends LookupBaseAdapter {

	private List<MySubJobResponseBean.Job> jobs;

	/**
	 * 填充数据
	 */
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * The same context that is also passed to LookupBaseAdapter, used here only to get the
	 * inflater.
	 */
	private Context context3;
	/**
	 * Reassigned on every getView call to the holder of the row being bound, so it carries no
	 * state between rows.
	 */
	SubJobHolder holder;

	public SubJobAdapter(Context context, List<MySubJobResponseBean.Job> jobs) {
		super(context);
		this.context3 = context;
		this.jobs = jobs;
		inflater = (LayoutInflater) this.context3.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return jobs.size();
	}

	@Override
	public Object getItem(int position) {
		return jobs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 添加数据
	 */
	public void appendJobs(List<MySubJobResponseBean.Job> jobs) {
		// Adds to the held list in place, so the caller's list grows as well.
		this.jobs.addAll(jobs);
		this.notifyDataSetChanged();
	}

	/**
	 * 设置数据
	 */
	public void setJobs(List<MySubJobResponseBean.Job> jobs) {
		// Replaces the reference without clearing the old list.
		this.jobs = jobs;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (jobs == null) {
			return null;
		}
		// The holder is created once per inflated row and stored in its tag. Recycled rows fetch
		// it back from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.search_postion_item, parent, false);
			holder = new SubJobAdapter.SubJobHolder();
			holder.title = (TextView) view.findViewById(R.id.name);
			holder.corpName = (TextView) view.findViewById(R.id.corpName);
			holder.salary = (TextView) view.findViewById(R.id.salary);
			holder.otherText = (TextView) view.findViewById(R.id.otherText);
			holder.logo = (ImageView) view.findViewById(R.id.corpLogo);
			holder.typeIcon = (ImageView) view.findViewById(R.id.iv_position_type);
			view.setTag(holder);
		} else {
			holder = (SubJobAdapter.SubJobHolder) view.getTag();
		}
		MySubJobResponseBean.Job obj = jobs.get(position);

		// The logo shows bg_no_logo while it loads and if loading fails.
		imageLoader.displayImage(obj.corpLogo, holder.logo, displayOptions);

		// 标厅图像
		holder.typeIcon.setVisibility(View.VISIBLE);
		// 这三种状态应该互斥
		if (obj.isFullTime) {
			holder.typeIcon.setBackgroundResource(R.drawable.bg_full_time);
		} else if (obj.isIntern) {
			holder.typeIcon.setBackgroundResource(R.drawable.bg_internship);
		} else if (!obj.isFullTime && !obj.isIntern) {
			holder.typeIcon.setBackgroundResource(R.drawable.bg_part_time);
		}
		// Each present field is trimmed, and null or empty fields are set to "", so a recycled row
		// never keeps the previous job's text.
		if (!(TextUtils.isEmpty(obj.name))) {
			holder.title.setText(obj.name.trim());
		} else {
			holder.title.setText("");
		}

		if (!(TextUtils.isEmpty(obj.corpName))) {
			holder.corpName.setText(obj.corpName.trim());
		} else {
			holder.corpName.setText("");
		}

		if (!(TextUtils.isEmpty(obj.salary))) {
			holder.salary.setText(String.valueOf(obj.salary).trim());
		} else {
			holder.salary.setText("");
		}

		// {工作地点}| {工作经验}

		StringBuffer positionText = new StringBuffer();

		// The city list is added only when it is non-empty. Cities ["A","B"] become " | A,B".
		if (obj.jobCities != null && !obj.jobCities.isEmpty()) {
			List<String> workCity = obj.jobCities;
			if (workCity != null && workCity.size() > 0) {
				StringBuffer workCityS = new StringBuffer();
				for (int i = 0; i < workCity.size(); i++) {
					//最后一个移除逗号
					if (workCity.size() - 1 == i) {
						workCityS.append(workCity.get(i));
					} else {
						workCityS.append(workCity.get(i) + ",");
					}
				}
				positionText.append(" | " + workCityS.toString().trim());
			}
		} else {
			positionText.append("");
		}
		// {学历要求}| {工作经验}
		if (obj.isIntern) {
			if (!(TextUtils.isEmpty(obj.degree))) {
		    	positionText.append(" | " + obj.degree.trim());
			} else {
				positionText.append("");
			}
		} else {
			if (!(TextUtils.isEmpty(obj.experience))) {
				positionText.append(" | " + obj.experience.trim());
			} else {
				positionText.append("");
			}
		}

		// The trim removes only the leading space, so " | A | 本科" is shown as "| A | 本科".
		if (!(TextUtils.isEmpty(positionText.toString()))) {
			holder.otherText.setText(positionText.toString().trim());
		} else {
			holder.otherText.setText("");
		}
		return view;
	}

	/**
	 * Child views of one job row, stored in that row's tag.
	 */
	static class SubJobHolder {
		TextView title;
		TextView corpName;
		TextView salary;
		TextView otherText;
		ImageView logo;
		ImageView typeIcon;
	}
}
