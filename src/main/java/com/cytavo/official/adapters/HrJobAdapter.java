/*
 * Shows Hr_Jobs_Bean job listings in search_postion_item rows: company logo, job name, company
 * name, salary, and a line joining the cities and the experience. It passes its context up to
 * LookupBaseAdapter and keeps the same context for its own inflater. The list is held by reference
 * and can be appended in place or swapped.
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
import com.cytavo.official.bean.Hr_Jobs_Bean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class HrJobAdapter extends LookupBaseAdapter {

	private List<Hr_Jobs_Bean> jobs;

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
	private Context context4;
	/**
	 * Reassigned on every getView call to the holder of the row being bound, so it carries no
	 * state between rows.
	 */
	HrJobHolder holder;

	public HrJobAdapter(Context context, List<Hr_Jobs_Bean> jobs) {
		super(context);
		this.context4 = context;
		this.jobs = jobs;
		inflater = (LayoutInflater) this.context4.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public void appendJobs(List<Hr_Jobs_Bean> jobs) {
		// Adds to the held list in place, so the caller's list grows as well.
		this.jobs.addAll(jobs);
		this.notifyDataSetChanged();
	}

	/**
	 * 设置数据
	 */
	public void setJobs(List<Hr_Jobs_Bean> jobs) {
		// Replaces the reference without clearing the old list, unlike
		// AppraiseAdapter.setAppraises.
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
			holder = new HrJobAdapter.HrJobHolder();
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.corpName = (TextView) view.findViewById(R.id.corpName);
			holder.salary = (TextView) view.findViewById(R.id.salary);
			holder.otherText = (TextView) view.findViewById(R.id.otherText);
			holder.logo = (ImageView) view.findViewById(R.id.corpLogo);
			view.setTag(holder);
		} else {
			holder = (HrJobAdapter.HrJobHolder) view.getTag();
		}
		Hr_Jobs_Bean obj = jobs.get(position);

		// The logo shows bg_no_logo while it loads and if loading fails.
		imageLoader.displayImage(obj.corpLogo, holder.logo, displayOptions);

		// Each present field is trimmed, and null or empty fields are set to "", so a recycled row
		// never keeps the previous job's text.
		if (!(TextUtils.isEmpty(obj.name))) {
			holder.name.setText(obj.name.trim());
		} else {
			holder.name.setText("");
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

		// {工作地点 }| {工作经验 }
		StringBuffer positionText = new StringBuffer();
		// Cities ["A","B"] give " | A,B". The city part is added only when there are cities.
		if (obj.jobCities != null && obj.jobCities.length > 0) {
			String[] workCity = obj.jobCities;
			if (workCity != null && workCity.length > 0) {
				StringBuffer workCityS = new StringBuffer();
				for (int i = 0; i < workCity.length; i++) {
					//最后一个移除逗号
					if (workCity.length - 1 == i) {
						workCityS.append(workCity[i]);
					} else {
						workCityS.append(workCity[i] + ",");
					}
				}
				positionText.append(" | " + workCityS.toString().trim());
			}
		}
		
		// Experience is added only after a city part. Cities ["A"] with experience "3年" give " | A
		// | 3年", while no cities leaves the line empty whatever the experience is.
		if (!(TextUtils.isEmpty(obj.experience))&&(!(TextUtils.isEmpty(positionText.toString())))) {
				positionText.append(" | " + String.valueOf(obj.experience).trim());
		} 
		
		// The trim removes only the leading space, so " | A | 3年" is shown as "| A | 3年".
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
	static class HrJobHolder {
		TextView name;
		TextView corpName;
		TextView salary;
		TextView otherText;
		ImageView logo;
	}
}
