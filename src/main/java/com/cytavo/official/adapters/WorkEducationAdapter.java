/*
 * Shows a profile's work or education entries, depending on whether experienceType is "work" or
 * "edu". Each row has a date range, a position or major, a company or school, and modify and
 * delete buttons; only the first row shows the add-new strip. The constructor casts the context to
 * WorkOrEducationExperienceListActivity, so the adapter can only be built from that activity.
 * Listeners are created on every bind with this adapter and the row's entry and position, while
 * deleteListener is stored separately through setDeleteListener.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.cache.DeleteListener2;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.WorkOrEducationExperienceListActivity;
import com.cytavo.official.util.DateFormatUtil;

import java.util.List;

/**
 * 工作或教育经历适配器(我的资料)
 */
public class WorkEducationAdapter extends BaseAdapter {

	Context context;
	DeleteListener2 deleteListener;
	WorkOrEducationExperienceListActivity activity;
	private LayoutInflater inflater;
	private List<WorkAndEdu> items;
	String experienceType;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	AppPrefs dataManager;

	public void setDeleteListener(DeleteListener2 deleteListener) {
		this.deleteListener = deleteListener;
	}

	public WorkEducationAdapter(Context context, List<WorkAndEdu> items, String experienceType) {
		this.context = context;
		// Throws ClassCastException if the context is any other kind of Context.
		activity = (WorkOrEducationExperienceListActivity) context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.experienceType = experienceType;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		dataManager = AppPrefs.getInstance(context);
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Final so that the click listeners created below capture this row's entry.
		final WorkAndEdu obj = items.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_profile_work_exp, null);
			holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_new_experience);
			holder.addNewView = (TextView) convertView.findViewById(R.id.tv_add_new);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.categoryIcon = (ImageView) convertView.findViewById(R.id.iv_job_category);
			holder.positionOrMajorView = (TextView) convertView.findViewById(R.id.tv_position_or_major_name);
			holder.companyOrCollegeView = (TextView) convertView.findViewById(R.id.tv_company_or_college_name);
			holder.logoView = (ImageView) convertView.findViewById(R.id.iv_logo);
			holder.modifyButton = (Button) convertView.findViewById(R.id.btn_modify);
			holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 只是第一个item的布局要增加
		if (position == 0) {
			holder.containerLayout.setVisibility(View.VISIBLE);
		} else {
			holder.containerLayout.setVisibility(View.GONE);
		}
		// 开始日期、结束日期
		String from = DateFormatUtil.formatWithPattern(context, obj.startDate, "yyyy-MM");
		// Both ends are formatted as year-month; for example, a start in March 2019 and an end in
		// June 2021 give "2019-03 至 2021-06".
		String to = DateFormatUtil.formatWithPattern(context, obj.endDate, "yyyy-MM");
		if (obj.endDate >= 1893427200000L) { // 时间戳大于2030-01-01为截止到现在
			holder.timeView.setText(from + " " + context.getString(R.string.date_now));
		} else {
			holder.timeView.setText(from + " 至 " + to);
		}

		// Only jobKind 3 shows the category icon. Any other value hides it, which also clears it
		// from a recycled row.
		if (obj.jobKind == 3) {
			holder.categoryIcon.setVisibility(View.VISIBLE);
		} else {
			holder.categoryIcon.setVisibility(View.GONE);
		}

		// With any other experienceType, neither branch runs, and a recycled row keeps its
		// previous texts.
		if ("work".equals(experienceType)) {
			// 设置各项数据
			holder.addNewView.setText("添加工作经历");
			// 加载图片
			imageLoader.displayImage(obj.corpLogo, holder.logoView, displayOptions);
			// 工作岗位、公司名称
			holder.companyOrCollegeView.setText(obj.corpName);
			holder.positionOrMajorView.setText(obj.position);

		} else if ("edu".equals(experienceType)) {
			// 设置各项数据
			holder.addNewView.setText("添加教育经历");
			// Work rows never make the logo visible again. This stays consistent because
			// experienceType is assigned only in the constructor, so rows never switch between
			// modes.
			holder.logoView.setVisibility(View.GONE);
			// 学校名字、学历、专业
			holder.companyOrCollegeView.setText(obj.schoolName);
			holder.positionOrMajorView.setText(obj.majorName + " | " + obj.degreeName);
		}

		// 设置监听器
		holder.containerLayout.setOnClickListener(new AddExperienceClickListener(this));
		holder.modifyButton.setOnClickListener(new EditExperienceClickListener(this, obj, position));
		holder.deleteButton.setOnClickListener(new DeleteExperienceClickListener(this, obj, position));
		return convertView;
	}

	/**
	 * Static, so holders keep no reference to an adapter instance.
	 */
	static class ViewHolder {
		LinearLayout containerLayout;
		TextView addNewView;
		TextView timeView;
		ImageView categoryIcon;
		TextView positionOrMajorView;
		TextView companyOrCollegeView;
		ImageView logoView;
		Button modifyButton;
		Button deleteButton;
	}
}
