/*
 * Binds a list of nearby jobs to rows of one shared layout for an AdapterView. getView reuses
 * recycled rows through a ViewHolder, then rewrites each shown field from the job at that
 * position. Empty values get an explicit blank so no text survives from a row's previous job. Taps
 * on the row area and on the deliver view go through ItemClickListener and DeliverClickListener,
 * which read the package-private listener, so setListener must be called before the first click.
 * The list is held by reference, so a caller that changes it must call notifyDataSetChanged before
 * the rows refresh.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.JobListResponseBean;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LabelsView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class NearJobAdapter2 extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context = null;
	/**
	 * Shared image loader singleton and options built once in the constructor, so every row reuses
	 * them.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Backing list; its indices are the positions given to getView and passed on to the listener
	 * callbacks.
	 */
	private List<JobListResponseBean.Nearjob> jobs;
	/**
	 * Package-private so the click listener classes can read it at click time; it stays null until
	 * setListener is called.
	 */
	OnJobActionListener listener;

	public interface OnJobActionListener {
		/**
		 * 点击条目
		 * 
		 * @param position
		 *            选中哪一个下标
		 */
		public void onItemClick(int position);

		/**
		 * 点击投递
		 * 
		 * @param position
		 *            选中哪一个下标
		 * @param status
		 *            状态标识
		 */
		public void onDeliverClick(int position, int status);
	}

	/**
	 * The context must be non-null because getSystemService is called on it; image options show
	 * bg_no_logo while loading and on failure, cache in memory and on disk, and scale exactly.
	 */
	public NearJobAdapter2(Context context, List<JobListResponseBean.Nearjob> jobs) {
		super();
		this.context = context;
		this.jobs = jobs;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
	}

	/**
	 * The list must be non-null; its size is the row count.
	 */
	@Override
	public int getCount() {
		return jobs.size();
	}

	@Override
	public Object getItem(int arg0) {
		return jobs.get(arg0);
	}

	/**
	 * The position doubles as the id, so ids follow positions and change when the list is
	 * reordered.
	 */
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when there is no recycled view; the holder caches the child
		// lookups on the row's tag so reuse skips findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lbs_position, null);
			holder = new ViewHolder();
			holder.tvReplyTime = (TextView) convertView.findViewById(R.id.answerTime);
			holder.tvReplyRate = (TextView) convertView.findViewById(R.id.Resumeof);
			holder.tvApplied = (TextView) convertView.findViewById(R.id.already_toudi);
			holder.labelsView = (LabelsView) convertView.findViewById(R.id.jobrequerListLabelsItem);
			holder.tvDeliver = (TextView) convertView.findViewById(R.id.deliveryPosition);
			holder.tvDistance = (TextView) convertView.findViewById(R.id.distance);
			holder.ivSelect = (ImageView) convertView.findViewById(R.id.leftReminder);
			holder.tvJobName = (TextView) convertView.findViewById(R.id.name);
			holder.tvCorpName = (TextView) convertView.findViewById(R.id.corpName);
			holder.tvCorpNameVip = (TextView) convertView.findViewById(R.id.corpNameVip);
			holder.tvSalary = (TextView) convertView.findViewById(R.id.salary);
			holder.tvCity = (TextView) convertView.findViewById(R.id.city);
			holder.tvWorkExp = (TextView) convertView.findViewById(R.id.otherText);
			holder.ivCorpLogo = (ImageView) convertView.findViewById(R.id.corpLogo);
			holder.ivJobKind = (ImageView) convertView.findViewById(R.id.iv_position_type);
			holder.ivInterest = (ImageView) convertView.findViewById(R.id.bt_interist);
			holder.tvPublishTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvFeature1 = (TextView) convertView.findViewById(R.id.tvGo1);
			holder.tvFeature2 = (TextView) convertView.findViewById(R.id.tvGo2);
			holder.tvFeature3 = (TextView) convertView.findViewById(R.id.tvGo3);
			holder.tvFavCount = (TextView) convertView.findViewById(R.id.account_love);
			holder.loveLayout = (LinearLayout) convertView.findViewById(R.id.love_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JobListResponseBean.Nearjob job = jobs.get(position);

		if (job != null) {
			// Only isSelect values 0 and 1 set the image; any other value keeps whatever image the
			// recycled row last showed.
			if (job.isSelect == 0)
				holder.ivSelect.setImageResource(R.drawable.btn_select01);
			else if (job.isSelect == 1)
				holder.ivSelect.setImageResource(R.drawable.btn_select02);
		}
		// Each text field is blanked when empty, so a recycled row never keeps the previous job's
		// text.
		if (!TextUtils.isEmpty(job.replyStr)) {
			holder.tvReplyTime.setText(job.replyStr);
		} else {
			holder.tvReplyTime.setText("");
		}
		// replyRate is printed with a percent sign, so 85 becomes "85%".
		holder.tvReplyRate.setText(job.replyRate + "%");
		// Exactly one of the deliver and applied views is visible: deliver while the job is not
		// applied, applied once it is.
		if (!job.apply) {
			holder.tvDeliver.setVisibility(View.VISIBLE);
			holder.tvApplied.setVisibility(View.GONE);
		} else {
			holder.tvDeliver.setVisibility(View.GONE);
			holder.tvApplied.setVisibility(View.VISIBLE);
		}
		
		
		//职位的标签
		if (job.jobRequireTags == null || job.jobRequireTags.isEmpty()) {
			holder.labelsView.setVisibility(View.GONE);
		} else {
			holder.labelsView.setVisibility(View.VISIBLE);
			holder.labelsView.setMaxLines(1);
			holder.labelsView.setHorizontalSpacing(3);
			// The cast needs jobRequireTags to be an ArrayList at run time, or a
			// ClassCastException is thrown.
			holder.labelsView.setLabels((ArrayList) job.jobRequireTags);
			// Styling runs after setLabels and addresses children by tag index, so it relies on
			// the labels view holding one TextView child per tag. Padding is in pixels and the
			// text size of 10 is in scaled pixels.
			for (int i = 0; i < job.jobRequireTags.size(); i++) {
				holder.labelsView.getChildAt(i).setBackgroundResource(R.drawable.shape_lbsjobrequer_tags);
				((TextView) holder.labelsView.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.cFF666666));
				((TextView) holder.labelsView.getChildAt(i)).setTextSize(10);
				holder.labelsView.getChildAt(i).setPadding(15, 8, 15, 8);
			}
		}
		if (job.apply) {// 是否" 已投递"
			holder.tvDeliver.setVisibility(View.GONE);
			holder.tvApplied.setVisibility(View.VISIBLE);
		} else {// 是否投递
			holder.tvDeliver.setVisibility(View.VISIBLE);
			holder.tvApplied.setVisibility(View.GONE);
		}
		// New listeners are attached on every bind because a recycled row would otherwise report
		// the position it was first bound to.
		holder.loveLayout.setOnClickListener(new ItemClickListener(this, position));// 点击条目
		holder.tvDeliver.setOnClickListener(new DeliverClickListener(this, position));// 投递此职位
		// The logo loads asynchronously with the shared options; the placeholder shows until the
		// image arrives and stays if loading fails.
		imageLoader.displayImage(job.corpLogo, holder.ivCorpLogo, displayOptions);
		// Hidden first so job kinds other than 3 and 4, for example 2, show no badge; kind 1 sets
		// a background but stays hidden.
		holder.ivJobKind.setVisibility(View.GONE);
		if (job != null) {
			switch (job.jobkind) {
			case 1: // 全职
				holder.ivJobKind.setVisibility(View.GONE);
				holder.ivJobKind.setBackgroundResource(R.drawable.bg_full_time);
				break;
			case 3: // 实习
				holder.ivJobKind.setVisibility(View.VISIBLE);
				holder.ivJobKind.setBackgroundResource(R.drawable.bg_internship);
				break;
			case 4: // 兼职
				holder.ivJobKind.setVisibility(View.VISIBLE);
				holder.ivJobKind.setBackgroundResource(R.drawable.bg_part_time);
				break;
			}
			holder.tvFeature1.setVisibility(View.GONE);
			holder.tvFeature2.setVisibility(View.GONE);
			holder.tvFeature3.setVisibility(View.GONE);
			// job.feature must not be null. At most three features are shown: a count of 0 leaves
			// all three views hidden by the resets above, and more than 3 shows the first three.
			switch (job.feature.size()) {
			case 0:
				break;
			case 1:
				holder.tvFeature1.setVisibility(View.VISIBLE);
				holder.tvFeature1.setText(job.feature.get(0));
				holder.tvFeature2.setText("");
				holder.tvFeature3.setText("");
				break;
			case 2:
				holder.tvFeature1.setVisibility(View.VISIBLE);
				holder.tvFeature2.setVisibility(View.VISIBLE);
				holder.tvFeature1.setText(job.feature.get(0));
				holder.tvFeature2.setText(job.feature.get(1));
				holder.tvFeature3.setText("");
				break;
			default:
				holder.tvFeature1.setVisibility(View.VISIBLE);
				holder.tvFeature2.setVisibility(View.VISIBLE);
				holder.tvFeature3.setVisibility(View.VISIBLE);
				holder.tvFeature1.setText(job.feature.get(0));
				holder.tvFeature2.setText(job.feature.get(1));
				holder.tvFeature3.setText(job.feature.get(2));
				break;
			}
			if (!TextUtils.isEmpty(job.salary)) {
				// trim drops surrounding whitespace, so " 5k " shows as "5k".
				holder.tvSalary.setText(String.valueOf(job.salary).trim());
			} else {
				holder.tvSalary.setText("");
			}
			// fav picks between the pressed and the normal like icon.
			if (!job.fav) {
				holder.ivInterest.setBackgroundResource(R.drawable.icon_like_s_nor);
			} else {
				holder.ivInterest.setBackgroundResource(R.drawable.icon_like_s_pre);
			}
			if (!TextUtils.isEmpty(job.jobName)) {
				holder.tvJobName.setText(String.valueOf(job.jobName).trim());
			} else {
				holder.tvJobName.setText("");
			}
			if (!TextUtils.isEmpty(job.corpName)) {
				holder.tvCorpName.setText(String.valueOf(job.corpName).trim());
			} else {
				holder.tvCorpName.setText("");
			}
			// City and work experience get a bar prefix, so X shows as "|  X". Only the city test
			// uses TextUtil.isBlank; the others use TextUtils.isEmpty.
			if (!TextUtil.isBlank(job.cityOrAddress)) {
				holder.tvCity.setText("|  " + job.cityOrAddress);
			} else {
				holder.tvCity.setText("");
			}
			if (!TextUtils.isEmpty(job.workExp)) {
				holder.tvWorkExp.setText("|  " + job.workExp);
			} else {
				holder.tvWorkExp.setText("");
			}
			// A publishTime of 0 counts as missing and shows nothing; any other value is formatted
			// by DateFormatUtil.formatRelativeDateTime.
			if (job.publishTime != 0) {
				holder.tvPublishTime.setText(DateFormatUtil.formatRelativeDateTime(job.publishTime));
			} else {
				holder.tvPublishTime.setText("");
			}
			// A count of 0 shows an empty field rather than "0"; 12 shows "12".
			if (job.favCntNum != 0) {
				holder.tvFavCount.setText(job.favCntNum + "");
			} else {
				holder.tvFavCount.setText("");
			}
			if (!TextUtils.isEmpty(job.distance)) {
				holder.tvDistance.setText(job.distance);
			} else {
				holder.tvDistance.setText("");
			}
		}

		return convertView;
	}

	/**
	 * 设置监听事件
	 */
	public void setListener(OnJobActionListener listener) {
		// Replaces any earlier listener; because the click listeners read this field at click
		// time, the change also applies to rows already bound.
		this.listener = listener;
	}

	/**
	 * Holds one row's child views and is stored as the row view's tag in getView.
	 */
	static class ViewHolder {
		TextView tvJobName;
		TextView tvCorpName;
		TextView tvCorpNameVip;
		TextView tvSalary;
		TextView tvCity;
		TextView tvWorkExp;
		TextView tvReplyTime;
		TextView tvReplyRate;
		TextView tvApplied;
		ImageView ivCorpLogo;
		ImageView ivJobKind;
		ImageView ivInterest;
		ImageView ivSelect;// 选中状态
		TextView tvPublishTime;
		TextView tvDistance;
		TextView tvFeature1;
		TextView tvFeature2;
		TextView tvFeature3;
		TextView tvFavCount;
		TextView tvDeliver;// 投递此职位
		LinearLayout loveLayout;// 选中区域
		LabelsView labelsView;// 岗位标签
	}

}
