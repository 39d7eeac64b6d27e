/*
 * Binds a list of nearby jobs to rows built from item_lbs_position. Each freshly inflated row gets
 * a NearJobViewHolder stored as its tag, and every later bind takes the holder from the tag and
 * resets each field from the job. Because rows are recycled, nearly every field is written on both
 * branches, either with the job's value or with an empty string or a hidden view. Taps on the
 * favourite layout and the deliver button reach the NearJobListener set through setListener by way
 * of JobItemClickListener and JobDeliverClickListener. Company logos are loaded through
 * ImageLoader with one shared set of display options.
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

/**
 * 
 * 附近职位列表
 */
public class NearJobAdapter extends BaseAdapter
{
	/**
	 * Held by reference, so getCount and getItem always read the caller's current list.
	 */
	private List<LbsGetNearsameJobsResponseBean.Nearjob> jobs;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Package-private so both click listener classes read it at click time; it must be set before
	 * any row is tapped.
	 */
	NearJobListener listener;

	public NearJobAdapter(Context context, List<LbsGetNearsameJobsResponseBean.Nearjob> jobs)
	{
		this.context = context;
		this.jobs = jobs;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = ImageLoader.getInstance();

		// The same placeholder is shown while a logo loads and when it fails; images are cached in
		// memory and on disk and scaled with ImageScaleType.EXACTLY.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount()
	{
		return jobs.size();
	}

	@Override
	public Object getItem(int position)
	{
		return jobs.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{

		if (null == convertView)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lbs_position,
					null);

			// The holder is only built for new rows; recycled rows reuse the one attached here.
			NearJobViewHolder holder = new NearJobViewHolder();
			holder.replyTime = (TextView) convertView.findViewById(R.id.answerTime);// 回复时间
			holder.replyRate = (TextView) convertView.findViewById(R.id.Resumeof);// 回复率
			holder.applied = (TextView) convertView.findViewById(R.id.already_toudi);// 已投递
			holder.requireLabels = (LabelsView) convertView.findViewById(R.id.jobrequerListLabelsItem);
			holder.deliver = (TextView) convertView.findViewById(R.id.deliveryPosition);// 投递
			holder.distance = (TextView) convertView.findViewById(R.id.distance);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.leftReminder);
			holder.jobName = (TextView) convertView.findViewById(R.id.name);// 职位名称
			holder.corpName = (TextView) convertView.findViewById(R.id.corpName);// 公司名称
			holder.corpNameVip = (TextView) convertView.findViewById(R.id.corpNameVip);// 公司名称
			holder.salary = (TextView) convertView.findViewById(R.id.salary);// 薪资
			holder.city = (TextView) convertView.findViewById(R.id.city);// 工作地点
			holder.workExp = (TextView) convertView.findViewById(R.id.otherText);// 工作经验
			holder.corpLogo = (ImageView) convertView.findViewById(R.id.corpLogo);// 公司logo
			holder.positionType = (ImageView) convertView.findViewById(R.id.iv_position_type);// 招聘类型
			holder.favorite = (ImageView) convertView.findViewById(R.id.bt_interist);// 是否喜欢
			holder.publishTime = (TextView) convertView.findViewById(R.id.tv_time);// 发布时间
			holder.tag1 = (TextView) convertView.findViewById(R.id.tvGo1);// 标签一
			holder.tag2 = (TextView) convertView.findViewById(R.id.tvGo2);// 标签二
			holder.tag3 = (TextView) convertView.findViewById(R.id.tvGo3);// 标签三
			holder.favCount = (TextView) convertView.findViewById(R.id.account_love);
			holder.favLayout = (LinearLayout) convertView.findViewById(R.id.love_linearlayout);
			convertView.setTag(holder);
		}

		NearJobViewHolder holder = (NearJobViewHolder) convertView.getTag();
		LbsGetNearsameJobsResponseBean.Nearjob mJob = jobs.get(position);

		if (mJob != null)
		{
			// Only isSelect values 0 and 1 change the icon; any other value leaves the image the
			// recycled row had.
			if (mJob.isSelect == 0)
			{
				holder.selectIcon.setImageResource(R.drawable.btn_select01);
			}
			else if(mJob.isSelect == 1)
				holder.selectIcon.setImageResource(R.drawable.btn_select02);
		}
		// New listeners on every bind capture the current position, so a recycled row never
		// reports an old index.
		holder.favLayout.setOnClickListener(new JobItemClickListener(this, position));
		holder.deliver.setOnClickListener(new JobDeliverClickListener(this, position));
		// 加载公司logo
		imageLoader.displayImage(mJob != null ? mJob.corpLogo : null, holder.corpLogo, displayOptions);

		// The badge is hidden first, so only jobkind 3 and 4 make it visible; kind 1 and unknown
		// kinds stay hidden, though kind 1 still sets its background.
		holder.positionType.setVisibility(View.GONE);

		if (mJob != null)
		{

			// 设置招聘类型
			switch (mJob.jobkind)
			{
			case 1: // 全职

				holder.positionType.setVisibility(View.GONE);
				holder.positionType.setBackgroundResource(R.drawable.bg_full_time);
				break;
			case 3: // 实习
				holder.positionType.setVisibility(View.VISIBLE);
				holder.positionType.setBackgroundResource(R.drawable.bg_internship);
				break;
			case 4: // 兼职
				holder.positionType.setVisibility(View.VISIBLE);
				holder.positionType.setBackgroundResource(R.drawable.bg_part_time);
				break;
			}
			// 复用的视图可能还显示着上一条的标签
			holder.tag1.setVisibility(View.GONE);
			// All three tags are hidden before the switch, so with zero features no tag is shown;
			// with more than three, the first three are.
			holder.tag2.setVisibility(View.GONE);
			holder.tag3.setVisibility(View.GONE);
			// 设置标签
			switch (mJob.feature.size())
			{
			case 0:
				break;
			case 1:
				holder.tag1.setVisibility(View.VISIBLE);
				holder.tag1.setText(mJob.feature.get(0));
				break;
			case 2:
				holder.tag1.setVisibility(View.VISIBLE);
				holder.tag2.setVisibility(View.VISIBLE);
				holder.tag1.setText(mJob.feature.get(0));
				holder.tag2.setText(mJob.feature.get(1));
				break;
			default:
				holder.tag1.setVisibility(View.VISIBLE);
				holder.tag2.setVisibility(View.VISIBLE);
				holder.tag3.setVisibility(View.VISIBLE);
				holder.tag1.setText(mJob.feature.get(0));
				holder.tag2.setText(mJob.feature.get(1));
				holder.tag3.setText(mJob.feature.get(2));
				break;
			}

			// 设置工资
			if (!TextUtils.isEmpty(mJob.salary))
			{
				// TextUtils.isEmpty treats both null and "" as empty, so both clear the field; a
				// value such as " 5k " passes and is shown trimmed as "5k".
				holder.salary.setText(String.valueOf(mJob.salary).trim());
			}
			else
			{
				holder.salary.setText("");
			}
			// 是否喜欢
			if (!mJob.fav)
			{
				holder.favorite.setBackgroundResource(R.drawable.icon_like_s_nor);
			}
			else
			{
				holder.favorite.setBackgroundResource(R.drawable.icon_like_s_pre);
			}

			// 设置职位名称
			if (!TextUtils.isEmpty(mJob.jobName))
			{
				holder.jobName.setText(String.valueOf(mJob.jobName).trim());
			}
			else
			{
				holder.jobName.setText("");
			}
			// 设置公司名称
			if (!TextUtils.isEmpty(mJob.corpName))
			{
				holder.corpName.setText(String.valueOf(mJob.corpName).trim());
			}
			else
			{
				holder.corpName.setText("");
			}

			// 设置工作地点
			if (!TextUtil.isBlank(mJob.cityOrAddress))
			{
				// The city and work-experience texts carry a bar and two spaces in front, marking
				// them off from the text before them.
				holder.city.setText("|  " + mJob.cityOrAddress);
			}
			else
			{
				holder.city.setText("");
			}
			// 设置发布时间
			if (mJob.publishTime != 0)
			{
				// A publishTime of 0 counts as missing and shows nothing; other values are
				// formatted by DateFormatUtil.formatRelativeDateTime.
				holder.publishTime.setText(DateFormatUtil.formatRelativeDateTime(mJob.publishTime));
			}
			else
			{
				holder.publishTime.setText("");
			}
			// 设置喜欢人数
			if (mJob.favCntNum != 0)
			{
				// A count of 0 shows an empty field rather than "0".
				holder.favCount.setText(mJob.favCntNum + "");
			}
			else
			{
				holder.favCount.setText("");
			}
			// 距离
			if (!TextUtils.isEmpty(mJob.distance))
			{
				holder.distance.setText(mJob.distance);
			}
			else
			{
				holder.distance.setText("");
			}

			// 设置工作经验
			if (!TextUtils.isEmpty(mJob.workExp))
			{
				holder.workExp.setText("|  " + mJob.workExp);
			}
			else
			{
				holder.workExp.setText("");
			}

			// 设置回复时间
			if (!TextUtils.isEmpty(mJob.replyStr))
			{
				holder.replyTime.setText(mJob.replyStr);
			}
			else
			{
				holder.replyTime.setText("");
			}
			// 设置回复率

			holder.replyRate.setText(mJob.replyRate + "%");

			// 设置投递状态
			if (mJob.apply)
			{
				// An applied job swaps the deliver button for the applied label, so a job that is
				// already applied cannot fire the deliver action.
				holder.deliver.setVisibility(View.GONE);
				holder.applied.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.deliver.setVisibility(View.VISIBLE);
				holder.applied.setVisibility(View.GONE);
			}

			if (mJob.jobRequireTags != null && !mJob.jobRequireTags.isEmpty())
			{
				holder.requireLabels.setVisibility(View.VISIBLE);
				// Limited to one line with 3 units of spacing between labels.
				holder.requireLabels.setMaxLines(1);
				holder.requireLabels.setHorizontalSpacing(3);

				holder.requireLabels.setLabels((ArrayList) mJob.jobRequireTags);

				// Each child is restyled after setLabels by index: tag background shape, grey
				// text, 10sp size and padding of 15 by 8 pixels.
				for (int i = 0; i < mJob.jobRequireTags.size(); i++)
				{
					holder.requireLabels.getChildAt(i)
							.setBackgroundResource(R.drawable.shape_lbsjobrequer_tags);
					((TextView) holder.requireLabels.getChildAt(i)).setTextColor(context.getResources()
							.getColor(R.color.cFF666666));
					((TextView) holder.requireLabels.getChildAt(i)).setTextSize(10f);
					holder.requireLabels.getChildAt(i).setPadding(15, 8, 15, 8);
				}

			}
			else
			{
				// Hidden when there are no tags, so a recycled row does not keep the previous
				// job's labels.
				holder.requireLabels.setVisibility(View.GONE);
			}

			if (mJob.apply)
			{
				holder.deliver.setVisibility(View.GONE);
				holder.applied.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.deliver.setVisibility(View.VISIBLE);
				holder.applied.setVisibility(View.GONE);
			}

		}

		return convertView;
	}

	/**
	 * Static so it holds no reference to the adapter; one instance lives in each inflated row's
	 * tag.
	 */
	static class NearJobViewHolder
	{

		TextView jobName;// 职位名称
		TextView corpName;// 公司名称
		TextView corpNameVip;// 公司名称vip
		TextView salary;// 薪资
		TextView city;// 工作地点
		TextView workExp;// 工作经验
		TextView replyTime;// 回复时间
		TextView replyRate;// 回复率
		TextView applied;// 已投递
		ImageView corpLogo;// 公司logo
		ImageView positionType;// 招聘类型
		ImageView favorite;// 是否喜欢
		ImageView selectIcon;// 左边三角
		TextView publishTime;// 发布时间
		TextView distance;// 距离
		TextView tag1;// 标签一
		TextView tag2;// 标签二
		TextView tag3;// 标签三
		TextView favCount;// 喜欢人数
		TextView deliver;// 投递
		LinearLayout favLayout;
		LabelsView requireLabels;

	}

	public void setListener(NearJobListener listener)
	{
		this.listener = listener;
	}

	/**
	 * onItemClick comes from the favourite layout; onItemAction comes from the deliver button with
	 * action code 3.
	 */
	public interface NearJobListener
	{
		public void onItemClick(int position);

		public void onItemAction(int position, int action);
	}

}
