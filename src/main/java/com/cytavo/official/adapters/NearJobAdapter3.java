/*
 * Binds nearby job entries to list rows showing the company logo, job name, salary, location,
 * publish time, reply statistics, up to three feature tags and a row of requirement labels. Two
 * adapter-wide modes shape every row: select mode swaps the delivery controls for a selection
 * icon, and like mode shows the like area. Clicks on the like area and on the delivery button go
 * through small listener objects that call back into the JobActionListener with the row position.
 * The mode setters only change flags, so rows on screen update the next time getView runs for
 * them.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.JobListResponseBean;
import com.cytavo.official.fragments.LBSFragment;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class NearJobAdapter3 extends BaseAdapter {

	/**
	 * Holds 0 or 1; getView reads it to choose between the selection icon and the delivery
	 * controls.
	 */
	private int selectMode = 0;
	/**
	 * 0 hides the like area on each bound row and 1 shows it.
	 */
	private int likeMode = 0;
	private Context context;
	private LBSFragment fragment;
	private LayoutInflater inflater;
	private List<JobListResponseBean.Nearjob> jobs;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ArrayList<String> selectedIds = new ArrayList<String>();

	/**
	 * Callbacks the host implements; the two click listener classes call onDeliverClick and
	 * onLikeClick with the row position.
	 */
	public interface JobActionListener {
		void onItemSelect(int position);

		void onDeliverClick(int position, int isRandom);

		void onLikeClick(int position);
	}

	/**
	 * Package-visible so the click listener classes can reach it. It stays null until
	 * setOnJobActionListener runs.
	 */
	JobActionListener listener;

	public void setOnJobActionListener(JobActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Keeps the jobs list by reference. The image options show the no-logo drawable while loading
	 * and on failure, and cache images in memory and on disk.
	 */
	public NearJobAdapter3(Context context, List<JobListResponseBean.Nearjob> jobs, LBSFragment fragment) {
		this.fragment = fragment;
		this.context = context;
		this.jobs = jobs;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).build();
	}

	/**
	 * These flag setters do not call notifyDataSetChanged, so callers must refresh the list before
	 * rows already on screen change.
	 */
	public void enterSelectMode() {
		selectMode = 1;
	}

	public void exitSelectMode() {
		selectMode = 0;
	}

	public void hideLikeButtons() {
		likeMode = 0;
	}

	public void showLikeButtons() {
		likeMode = 1;
	}

	static class NearJobViewHolder {
		ImageView corpLogo;
		ImageView positionType;
		ImageView interestButton;
		// 选择按钮
		ImageView selectIcon;
		LabelsView requireTags;
		TextView name;
		TextView corpName;
		TextView corpNameVip;
		TextView salary;
		TextView city;
		TextView otherText;
		TextView answerTime;
		TextView replyRate;
		TextView alreadyApplied;
		TextView publishTime;
		TextView distance;
		TextView feature1;
		TextView feature2;
		TextView feature3;
		TextView loveCount;
		TextView deliveryButton;
		LinearLayout loveLayout;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearJobViewHolder viewHolder = null;
		if (convertView == null) {
			// The row is inflated with no parent, so the root's layout parameters from the XML are
			// not applied. Child views are looked up once and cached in the holder stored in the
			// tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lbs_position, null);
			viewHolder = new NearJobViewHolder();
			viewHolder.answerTime = (TextView) convertView.findViewById(R.id.answerTime);
			viewHolder.replyRate = (TextView) convertView.findViewById(R.id.Resumeof);
			viewHolder.alreadyApplied = (TextView) convertView.findViewById(R.id.already_toudi);
			viewHolder.requireTags = (LabelsView)convertView.findViewById(R.id.jobrequerListLabelsItem);
			viewHolder.deliveryButton = (TextView) convertView.findViewById(R.id.deliveryPosition);
			viewHolder.distance = (TextView) convertView.findViewById(R.id.distance);
			viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.leftReminder);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.corpName = (TextView) convertView.findViewById(R.id.corpName);
			// 认证公司 vip显示
			viewHolder.corpNameVip = (TextView) convertView.findViewById(R.id.corpNameVip);
			viewHolder.salary = (TextView) convertView.findViewById(R.id.salary);
			viewHolder.city = (TextView) convertView.findViewById(R.id.city);
			viewHolder.otherText = (TextView) convertView.findViewById(R.id.otherText);
			viewHolder.corpLogo = (ImageView) convertView.findViewById(R.id.corpLogo);
			viewHolder.positionType = (ImageView) convertView.findViewById(R.id.iv_position_type);
			viewHolder.interestButton = (ImageView) convertView.findViewById(R.id.bt_interist);
			viewHolder.publishTime = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.feature1 = (TextView) convertView.findViewById(R.id.tvGo1);
			viewHolder.feature2 = (TextView) convertView.findViewById(R.id.tvGo2);
			viewHolder.feature3 = (TextView) convertView.findViewById(R.id.tvGo3);
			viewHolder.loveCount = (TextView) convertView.findViewById(R.id.account_love);
			viewHolder.loveLayout = (LinearLayout)convertView.findViewById(R.id.love_linearlayout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NearJobViewHolder) convertView.getTag();
		}
		JobListResponseBean.Nearjob currentNearJob = jobs.get(position);
		if(currentNearJob!=null){
			// isSelect picks one of three icons for the values 0, 1 and 3. Any other value leaves
			// whatever icon the recycled row already showed.
			if(currentNearJob.isSelect==0){
				viewHolder.selectIcon.setImageResource(R.drawable.btn_select01);
			}else if(currentNearJob.isSelect==1){
				viewHolder.selectIcon.setImageResource(R.drawable.btn_select02);
			}else if(currentNearJob.isSelect==3){
				viewHolder.selectIcon.setImageResource(R.drawable.btn_select03);
			}
		}
		// New listeners are attached on every bind, so they carry this row's position rather than
		// the position the recycled view was first created for.
		viewHolder.loveLayout.setOnClickListener(new LoveClickListener(this, position));
		viewHolder.deliveryButton.setOnClickListener(new DeliveryClickListener(this, position));

		// In select mode only the selection icon is shown, and both the delivery button and the
		// applied label are hidden.
		if (selectMode == 1) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.deliveryButton.setVisibility(View.GONE);
			viewHolder.alreadyApplied.setVisibility(View.GONE);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
			// Outside select mode, the apply flag chooses between showing the delivery button and
			// showing the already-applied text.
			if (currentNearJob.apply) {
				viewHolder.deliveryButton.setVisibility(View.GONE);
				viewHolder.alreadyApplied.setVisibility(View.VISIBLE);
			} else {
				viewHolder.deliveryButton.setVisibility(View.VISIBLE);
				viewHolder.alreadyApplied.setVisibility(View.GONE);
			}
		}

		if (likeMode == 1) {
			viewHolder.loveLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.loveLayout.setVisibility(View.GONE);
		}
		
		// The company logo loads asynchronously, with the no-logo drawable shown until it arrives.
		imageLoader.displayImage(currentNearJob.corpLogo, viewHolder.corpLogo, displayOptions);
		
		if(currentNearJob!=null){
		// jobkind 3 shows the internship badge and 4 the part-time badge; 1 and every other value
		// hide the badge.
		switch (currentNearJob.jobkind) {
		case 1:
			viewHolder.positionType.setVisibility(View.GONE);
			break;

		case 3:
			viewHolder.positionType.setVisibility(View.VISIBLE);
			viewHolder.positionType.setBackgroundResource(R.drawable.bg_internship);
			break;

		case 4:
			viewHolder.positionType.setVisibility(View.VISIBLE);
			viewHolder.positionType.setBackgroundResource(R.drawable.bg_part_time);
			break;

		default:
			viewHolder.positionType.setVisibility(View.GONE);
			break;
		}

		//此处求职标签显示
		// 数据=空时，显示空
		// 数据=1，显示第一个
		// 数据=2，同时显示第二个
		// 数据=3，同时显示第二、三个
		viewHolder.feature1.setVisibility(View.GONE);
		viewHolder.feature2.setVisibility(View.GONE);
		viewHolder.feature3.setVisibility(View.GONE);
		
		// All three feature views are hidden first and then shown according to the list size, so
		// feature must not be null. With two entries the first two are shown and the third is
		// cleared and stays hidden; with three or more, only the first three appear.
		switch (currentNearJob.feature.size()) {
		case 0:
			viewHolder.feature1.setText("");
			viewHolder.feature2.setText("");
			viewHolder.feature3.setText("");
			break;
		case 1:
			viewHolder.feature1.setVisibility(View.VISIBLE);
			viewHolder.feature1.setText(currentNearJob.feature.get(0));
			viewHolder.feature2.setText("");
			viewHolder.feature3.setText("");
			break;
		case 2:
			viewHolder.feature1.setVisibility(View.VISIBLE);
			viewHolder.feature2.setVisibility(View.VISIBLE);
			viewHolder.feature1.setText(currentNearJob.feature.get(0));
			viewHolder.feature2.setText(currentNearJob.feature.get(1));
			viewHolder.feature3.setText("");
			break;
		default:
			viewHolder.feature1.setVisibility(View.VISIBLE);
			viewHolder.feature2.setVisibility(View.VISIBLE);
			viewHolder.feature3.setVisibility(View.VISIBLE);
			viewHolder.feature1.setText(currentNearJob.feature.get(0));
			viewHolder.feature2.setText(currentNearJob.feature.get(1));
			viewHolder.feature3.setText(currentNearJob.feature.get(2));
			break;
		}
		
		
			// Salary, job name and company name are trimmed before display, and an empty value
			// clears the field.
			if (!TextUtils.isEmpty(currentNearJob.salary)) {
				viewHolder.salary.setText(String.valueOf(currentNearJob.salary)
						.trim());
			} else {
				viewHolder.salary.setText("");
			}

			// fav false uses the normal heart icon and true the pressed one.
			if (!currentNearJob.fav) {
				viewHolder.interestButton
						.setBackgroundResource(R.drawable.icon_like_s_nor);
			} else {
				viewHolder.interestButton
						.setBackgroundResource(R.drawable.icon_like_s_pre);
			}

			if (!TextUtils.isEmpty(currentNearJob.jobName)) {
				viewHolder.name.setText(String.valueOf(currentNearJob.jobName)
						.trim());
			} else {
				viewHolder.name.setText("");
			}
			// Work experience and city are prefixed with a bar separator so they follow the
			// preceding text on the same line.
			if (!TextUtils.isEmpty(currentNearJob.workExp)) {
				viewHolder.otherText.setText("|  " + currentNearJob.workExp);
			} else {
				viewHolder.otherText.setText("");
			}
			if (!TextUtils.isEmpty(currentNearJob.corpName)) {
				viewHolder.corpName.setText(String.valueOf(currentNearJob.corpName).trim());
			} else {
				viewHolder.corpName.setText("");
			}
		// A blank city skips the separator and is set unchanged.
		if (!TextUtil.isBlank(currentNearJob.cityOrAddress)) {
			viewHolder.city.setText("|  " + currentNearJob.cityOrAddress);
		} else {
			viewHolder.city.setText(currentNearJob.cityOrAddress);
		}
		// A publish time of 0 means no time, so the field is left empty.
		if (currentNearJob.publishTime != 0) {
			viewHolder.publishTime.setText(DateFormatUtil
					.formatRelativeDateTime(currentNearJob.publishTime));

		} else {
			viewHolder.publishTime.setText("");
		}
		// A like count of 0 shows nothing rather than "0".
		if(currentNearJob.favCntNum != 0){
			viewHolder.loveCount.setText(currentNearJob.favCntNum + "");
		}else{
			viewHolder.loveCount.setText("");
		}
		
		if(!TextUtils.isEmpty(currentNearJob.distance)){
			viewHolder.distance.setText(currentNearJob.distance);
		}else{
			viewHolder.distance.setText("");
		}
		
		if(!TextUtils.isEmpty(currentNearJob.replyStr)){
			viewHolder.answerTime.setText(currentNearJob.replyStr);
		}else{
			viewHolder.answerTime.setText("");
		}
		// The reply rate is shown as a number followed by a percent sign, so 85 becomes "85%".
		viewHolder.replyRate.setText(currentNearJob.replyRate + "%");
		
		// jobRequireTags must be an ArrayList at runtime for the cast below to work. The second
		// setMaxLines call overrides the first, leaving a limit of 3 lines.
		if(currentNearJob.jobRequireTags!=null && !currentNearJob.jobRequireTags.isEmpty()){
		viewHolder.requireTags.setVisibility(View.VISIBLE);
		viewHolder.requireTags.setMaxLines(1);
		viewHolder.requireTags.setMaxLines(3);
		viewHolder.requireTags.setLabels((ArrayList<String>) currentNearJob.jobRequireTags);
	    // Styles each child the label view created, on the premise that child i is the TextView
	    // for tag i. Text size 10 is in sp and the padding values are in pixels.
	    for(int i=0;i<currentNearJob.jobRequireTags.size();i++){
	    	
	    	viewHolder.requireTags.getChildAt(i).setBackgroundResource(R.drawable.shape_lbsjobrequer_tags);
	    	((TextView) viewHolder.requireTags.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.cFF666666));
	    	((TextView) viewHolder.requireTags.getChildAt(i)).setTextSize(10);
	    	viewHolder.requireTags.getChildAt(i).setPadding(15, 8, 15, 8);
		}
		}else{
			// Rows without tags hide the label view, so a recycled row does not keep the previous
			// job's tags.
			viewHolder.requireTags.setVisibility(View.GONE);
		}
		
		}
		return convertView;
	}
}
