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
import com.cytavo.official.bean.Hr_Jobs_Bean;

import java.util.List;

/**
 * Search result rows for jobs, with a logo, a type tag, name, company, salary and a summary line.
 */
public class JobSearchAdapter2 extends LookupBaseAdapter {

	private List<Hr_Jobs_Bean>		jobs;
	private Context			context;
	private LayoutInflater	inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Shared field that every getView call overwrites; it is only meaningful during that call.
	 */
	JobHolder holder;
	public JobSearchAdapter2(Context context, List<Hr_Jobs_Bean> jobs) {
		super(context);
		this.context = context;
		this.jobs = jobs;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.bg_no_logo)
		.showImageOnFail(R.drawable.bg_no_logo)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY).build();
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
	 * 向列表中添加数据
	 * @param jobs
	 */
	public void addJobs(List<Hr_Jobs_Bean> jobs)
	{
		// Appends into the current list, which may be the caller's own list, then redraws. A null
		// argument throws from addAll.
		this.jobs.addAll(jobs);
		this.notifyDataSetChanged();
	}
	
	/**
	 * 从头加载
	 * @param jobs
	 */
	public void setJobs(List<Hr_Jobs_Bean> jobs)
	{
		// Replaces the list reference without copying, then redraws from the top.
		this.jobs = jobs;
		this.notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null list yields no row view.
		if (jobs == null) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_postion_item, parent,false);
			holder = new JobHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.corpName = (TextView) convertView.findViewById(R.id.corpName);
			holder.salary = (TextView) convertView.findViewById(R.id.salary);
			holder.otherText = (TextView) convertView.findViewById(R.id.otherText);
			holder.corpLogo = (ImageView) convertView.findViewById(R.id.corpLogo);
			holder.positionType = (ImageView) convertView.findViewById(R.id.iv_position_type);
			convertView.setTag(holder);
		} else {
			holder = (JobHolder) convertView.getTag();
		}

		Hr_Jobs_Bean bean = jobs.get(position);

		imageLoader.displayImage(bean.corpLogo, holder.corpLogo, displayOptions);
		
		// 设置区分全职、实习、兼职标签
		holder.positionType.setVisibility(View.VISIBLE);
		// The full-time flag wins over intern. Part-time is shown only when both flags are false.
		if(bean.isFullTime)
		{
			holder.positionType.setBackgroundResource(R.drawable.bg_full_time);
		}else if(bean.isIntern)
		{
			holder.positionType.setBackgroundResource(R.drawable.bg_internship);
		}else if(!bean.isFullTime && !bean.isIntern)
		{
			holder.positionType.setBackgroundResource(R.drawable.bg_part_time);
		}
		
		//职位名
		if (!TextUtils.isEmpty(bean.name)) {
			holder.name.setText(bean.name.trim());
		} else {
			holder.name.setText("");
		}
		
		//公司名
		if (!TextUtils.isEmpty(bean.corpName)) {
			holder.corpName.setText(bean.corpName.trim());
		} else {
			holder.corpName.setText("");
		}
		
		//薪资
		if (!TextUtils.isEmpty(bean.salary)) {
			holder.salary.setText(String.valueOf(bean.salary).trim());
		} else {
			holder.salary.setText("");
		}
		
		//其余文字
		StringBuffer s = new StringBuffer();
		// Cities are listed only when a salary is present, joined by commas.
		if (!TextUtils.isEmpty(bean.salary)) {
			String[] cities = bean.jobCities;
			if (cities != null && cities.length > 0) {
				StringBuffer cityString = new StringBuffer();
				for(int i=0;i<cities.length;i++){
					if (cities.length-1==i) {
						cityString.append(cities[i]);
					}else {
						cityString.append(cities[i]+",");
					}
				}
				s.append(" | " + cityString.toString().trim());
			}
		} else {
			s.append("");
		}
		// Interns get their degree, which is left out when empty. Others get experience, or the
		// default wording "不限工作经验".
		if(bean.isIntern){
			if (!TextUtils.isEmpty(bean.degree)) {
				s.append(" | " + bean.degree.trim());
			}else {
				s.append("");
			}
		}else {
			if (!TextUtils.isEmpty(bean.experience)) {
				s.append(" | " + bean.experience.trim());
			}else {
				s.append(" | 不限工作经验");
			}
		}
		if (!TextUtils.isEmpty(s.toString())) {
			// Example: salary set, cities 北京 and 上海, experience 3年, not an intern. The parts join
			// to " | 北京,上海 | 3年", and trim removes only the leading space, so the text starts with
			// "|".
			holder.otherText.setText(s.toString().trim());
		} else {
			holder.otherText.setText("");
		}
		return convertView;
	}
	
	static class JobHolder
	{
		TextView name;
		TextView salary;
		TextView corpName;
		TextView otherText;
		ImageView corpLogo;
		ImageView positionType;
	}
}
