/*
 * Binds a list of jobs to rows of a shared layout for an AdapterView and recycles rows through a
 * holder kept on each row's tag. getView fills the holder from the job at the given position and
 * blanks every empty field, so reused rows show no stale data. Each bind attaches
 * SameItemClickListener and SameDeliverClickListener. These read the package-private listener and
 * report taps as onItemClick or as onDeliverClick with status 3, so setListener has to come before
 * the first tap. The job list is kept by reference, and changes to it reach the screen only after
 * notifyDataSetChanged.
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
import com.cytavo.official.bean.LbsGetNearsameJobsResponseBean;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LabelsView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class NearSameJobAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context = null;

	/**
	 * One loader singleton and one option set, built in the constructor and reused for every row.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Positions passed to getView and to the listener callbacks index into this list.
	 */
	private List<LbsGetNearsameJobsResponseBean.Nearjob> jobs;

	/**
	 * 用于监听事件
	 */
	OnSameJobActionListener listener;

	/**
	 * onItemClick gets the tapped row's position; onDeliverClick gets the position and, from
	 * SameDeliverClickListener, status 3.
	 */
	public interface OnSameJobActionListener {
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
	 * Replaces any earlier listener; the click listeners look the field up when tapped, so rows
	 * bound earlier also use the new one.
	 */
	public void setListener(OnSameJobActionListener listener) {
		this.listener = listener;
	}

	/**
	 * The context must be non-null for getSystemService. The options show bg_no_logo while loading
	 * and when loading fails, cache in memory and on disk, and scale exactly.
	 */
	public NearSameJobAdapter(Context context, List<LbsGetNearsameJobsResponseBean.Nearjob> jobs) {
		super();
		this.context = context;
		this.jobs = jobs;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	/**
	 * The row count equals the list size, so the list must be non-null.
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
	 * The id is the position itself, so an item's id changes when it moves in the list.
	 */
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SameJobViewHolder holder;
		// A row is inflated only when no recycled view is given; its child lookups are cached in
		// the holder, which is set as the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lbs_position, null);
			holder = new SameJobViewHolder();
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
			// The tag cast relies on every recycled row having come from this adapter's inflation
			// branch.
			holder = (SameJobViewHolder) convertView.getTag();
		}

		LbsGetNearsameJobsResponseBean.Nearjob job = jobs.get(position);

		if (job != null) {
			// isSelect values other than 0 and 1 leave the image the recycled row had before.
			if (job.isSelect == 0)
				holder.ivSelect.setImageResource(R.drawable.btn_select01);
			else if (job.isSelect == 1)
				holder.ivSelect.setImageResource(R.drawable.btn_select02);
		}
		
		
		// New listeners are created on every bind so that a recycled row reports its current
		// position, not the one it was first bound with.
		holder.loveLayout.setOnClickListener(new SameItemClickListener(this, position));// 点击条目
		holder.tvDeliver.setOnClickListener(new SameDeliverClickListener(this, position));// 投递此职位
		// For a null job, null is passed as the image address instead of reading corpLogo.
		imageLoader.displayImage(job != null ? job.corpLogo : null, holder.ivCorpLogo, displayOptions);// 显示图片
		// Hidden first, so a job kind without a case, for example 2, shows no badge; kind 1 sets a
		// background yet keeps it hidden.
		holder.ivJobKind.setVisibility(View.GONE);// 不显示图片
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
			// 福利待遇
			holder.tvFeature1.setVisibility(View.GONE);
			holder.tvFeature2.setVisibility(View.GONE);
			holder.tvFeature3.setVisibility(View.GONE);
			// job.feature must not be null. A count of 0 leaves all three feature views hidden;
			// more than 3 shows the first three.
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
				// trim removes surrounding whitespace, so " 5k " shows as "5k".
				holder.tvSalary.setText(String.valueOf(job.salary).trim());
			} else {
				holder.tvSalary.setText("");
			}
			// fav chooses between the pressed and the normal like icon.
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
			// City and work experience are prefixed with a bar separator, so X shows as "|  X".
			// The city check uses TextUtil.isBlank, the others TextUtils.isEmpty.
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
			// A publishTime of 0 is treated as absent and shows nothing; other values are
			// formatted by DateFormatUtil.formatRelativeDateTime.
			if (job.publishTime != 0) {
				holder.tvPublishTime.setText(DateFormatUtil.formatRelativeDateTime(job.publishTime));
			} else {
				holder.tvPublishTime.setText("");
			}
			// A count of 0 leaves the field empty instead of showing "0"; 7 shows "7".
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
			// Empty values are written as "" so a reused row does not keep the previous job's
			// text.
			if (!TextUtils.isEmpty(job.replyStr)) {
				holder.tvReplyTime.setText(job.replyStr);
			} else {
				holder.tvReplyTime.setText("");
			}
			// The rate gets a percent sign, so 40 shows as "40%".
			holder.tvReplyRate.setText(job.replyRate + "%");
			// Only one of the deliver and applied views is visible: deliver until the job is
			// applied, then applied.
			if (!job.apply) {
				holder.tvDeliver.setVisibility(View.VISIBLE);
				holder.tvApplied.setVisibility(View.GONE);
			} else {
				holder.tvDeliver.setVisibility(View.GONE);
				holder.tvApplied.setVisibility(View.VISIBLE);
			}
			//职位的标签
			if(job.jobRequireTags == null || job.jobRequireTags.isEmpty()){
				holder.labelsView.setVisibility(View.GONE);
			}else{
				holder.labelsView.setVisibility(View.VISIBLE);
				holder.labelsView.setMaxLines(1);
				holder.labelsView.setHorizontalSpacing(3);
				// jobRequireTags must be an ArrayList at run time, or this cast throws
				// ClassCastException.
				holder.labelsView.setLabels((ArrayList)job.jobRequireTags);
				// Children are styled by tag index after setLabels, which relies on one TextView
				// child per tag. Padding is in pixels and text size 10 is in scaled pixels.
				for(int i = 0; i < job.jobRequireTags.size(); i++){
					holder.labelsView.getChildAt(i).setBackgroundResource(R.drawable.shape_lbsjobrequer_tags);
					((TextView)holder.labelsView.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.cFF666666));
					((TextView)holder.labelsView.getChildAt(i)).setTextSize(10);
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
		}

		return convertView;
	}

	/**
	 * Caches one row's child views; getView stores it as the row view's tag and reads it back when
	 * a row is reused.
	 */
	static class SameJobViewHolder {
		/**
		 *  岗位名字
		 */
		TextView tvJobName;
		/**
		 * 公司名字
		 */
		TextView tvCorpName;
		/**
		 * 公司名字（vip）
		 */
		TextView tvCorpNameVip;

		/**
		 * 薪资待遇
		 */
		TextView tvSalary; 
		/**
		 * 城市
		 */
		TextView tvCity; 
		/**
		 * 工作经验
		 */
		TextView tvWorkExp; 
		/**
		 * 回复时间
		 */
		TextView tvReplyTime; 
		/**
		 * 回复率
		 */
		TextView tvReplyRate; 
		/**
		 * 是否投递过
		 */
		TextView tvApplied; 
		/**
		 * 公司图标
		 */
		ImageView ivCorpLogo; 
		/**
		 * 全职，实习，兼职标示
		 */
		ImageView ivJobKind;
		/**
		 * 感兴趣按钮
		 */
		ImageView ivInterest;
		/**
		 * 选中状态
		 */
		ImageView ivSelect;
		/**
		 * 发布时间
		 */
		TextView tvPublishTime;
		/**
		 * 距离
		 */
		TextView tvDistance;
		/**
		 * 福利待遇
		 */
		TextView tvFeature1;
		TextView tvFeature2;
		TextView tvFeature3;
		/**
		 * 感兴趣人数 
		 */
		TextView tvFavCount;
		/**
		 * 投递此职位
		 */
		TextView tvDeliver;
		/**
		 * 选中区域
		 */
		LinearLayout loveLayout;
		/**
		 * 职位标签
		 */
		LabelsView labelsView;
	}

}
