/*
 * Binds a list of online application records to list rows and reuses each inflated row through a
 * tagged holder. The list can be appended to or replaced, and each change notifies the view. For
 * each row, getView shows the company logo in greyscale, a status badge whose text and colour come
 * from a numeric status code, a relative update time, and company and job names. Each name has a
 * VIP or talent variant, and flags choose which variant is visible. Colours are reset to their
 * defaults on every bind before the status switch changes them.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.OnlineAppliesItem;
import com.cytavo.official.util.AppUtils2;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

/**
 * 网申记录列表adapter
 */
public class OnlineAppliesAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;// 声明布局填充器
	private AsyncImageLoader imageLoader;
	private ArrayList<OnlineAppliesItem> items;

	public OnlineAppliesAdapter(Context context,
			ArrayList<OnlineAppliesItem> items) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		imageLoader = new AsyncImageLoader();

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

	public void addItems(ArrayList<OnlineAppliesItem> items){
		// Appends into the list the adapter currently holds, which is the same object the caller
		// passed in earlier.
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	public void setItems(ArrayList<OnlineAppliesItem> items) {
		// Clears the previous list object in place, so anyone still holding it sees it emptied.
		// Passing in the list the adapter already holds therefore empties it before it is kept.
		if (this.items != null) {
			this.items.clear();
		}
		this.items = items;
		notifyDataSetChanged();
	}

	public ArrayList<OnlineAppliesItem> getItems() {
		// Returns the live list, not a copy, so changes made through it affect the rows after the
		// next notify.
		return items;
	}

	/**
	 * A field, not a local. A status code with no case shows no text.
	 */
	String statusText = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items == null) {
			return null;
		}
		OnlineAppliesViewHolder viewholder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_record_layout, parent,
					false);
			viewholder = new OnlineAppliesViewHolder();
			viewholder.logoImage = (ImageView) convertView
					.findViewById(R.id.logoUrl);// 头像
			viewholder.isReadImage = (ImageView) convertView
					.findViewById(R.id.isRead);// 是否已读图标
			viewholder.companyNameText = (TextView) convertView
					.findViewById(R.id.companyName);//公司名称
			viewholder.companyNameVipText = (TextView) convertView
					.findViewById(R.id.companyName_vip);
			viewholder.startTimeText = (TextView) convertView
					.findViewById(R.id.startTime);
			viewholder.nameText = (TextView) convertView
					.findViewById(R.id.nameLayout);
			viewholder.typeText = (TextView) convertView
					.findViewById(R.id.type_text);
			viewholder.nameRencaikuText = (TextView) convertView
					.findViewById(R.id.nameLayout_rencaiku);
			convertView.setTag(viewholder);
		} else {
			viewholder = (OnlineAppliesViewHolder) convertView.getTag();
		}
		OnlineAppliesItem item = items.get(position);
		//设置图片头像
		imageLoader.displayAvatarForBitmap(context, item.logoUrl, viewholder.logoImage);
		// Only this second call's return value is used; when it is not null, the logo is always
		// shown in greyscale, whatever the status.
		Bitmap bitmap = imageLoader.displayAvatarForBitmap(context, item.logoUrl, viewholder.logoImage);
		if(bitmap!=null){
			viewholder.logoImage.setImageBitmap(AppUtils2.toGrayscale(bitmap));
		}
		
		// Sets the default green badge and the default text colours on every bind, so a recycled
		// row drops the yellow or grey colours left by a previous status.
		viewholder.typeText.setBackgroundResource(R.drawable.icon_green);
		viewholder.typeText.setTextColor(Color.parseColor("#00c97b"));
		
		viewholder.nameText.setTextColor(Color.BLACK);
		viewholder.nameRencaikuText.setTextColor(Color.BLACK);
		viewholder.companyNameText.setTextColor(Color.parseColor("#999999"));
		viewholder.companyNameVipText.setTextColor(Color.parseColor("#999999"));
		
		
		// Codes 3, 11 and 20 (rejections) switch the badge to yellow with #EE6644 text, and codes
		// 9, 18 and 24 switch it to grey. Every other listed code keeps the green default. For
		// example, 18 gives 放弃参加面试 on a grey badge.
		switch (item.status) {
		case 0:
			statusText = "加入储备人才库";
			break;
		case 1:
			statusText = "筛选通过";
			break;
		case 2:
			statusText = "加入储备人才库";
			break;
		case 3:
			statusText = "筛选不通过";
			viewholder.typeText.setBackgroundResource(R.drawable.icon_yellow);
			viewholder.typeText.setTextColor(Color.parseColor("#EE6644"));
			break;
		case 4:
		case 5:
			statusText = "等待笔试通知";
			break;
		case 6:
			statusText = "回复笔试通知";
			break;
		case 7:
		case 8:
			statusText = "受邀参加笔试";
			break;
		case 9:
			statusText = "放弃参加笔试";
			viewholder.typeText.setBackgroundResource(R.drawable.icon_gray);
			viewholder.typeText.setTextColor(Color.parseColor("#B3B3B3"));
			break;
		case 10:
			statusText = "笔试结果待定";
			break;
		case 11:
			statusText = "笔试不通过";
			viewholder.typeText.setBackgroundResource(R.drawable.icon_yellow);
			viewholder.typeText.setTextColor(Color.parseColor("#EE6644"));

			break;
		case 12:
			statusText = "笔试通过";
			break;
		case 13:
		case 14:
			statusText = "等待面试通知";
			break;
		case 15:
			statusText = "回复面试通知";
			break;
		case 16:
		case 17:
			statusText = "受邀参加面试";
			break;
		case 18:
			statusText = "放弃参加面试";
			viewholder.typeText.setBackgroundResource(R.drawable.icon_gray);
			viewholder.typeText.setTextColor(Color.parseColor("#B3B3B3"));

			break;
		case 19:
			statusText = "面试结果待定";
			break;
		case 20:
			statusText = "面试不通过";
			viewholder.typeText.setBackgroundResource(R.drawable.icon_yellow);
			viewholder.typeText.setTextColor(Color.parseColor("#EE6644"));
			break;
		case 21:
			statusText = "面试通过";
			break;
		case 22:
			statusText = "等待Offer";
			break;
		case 23:
			statusText = "接受Offer";
			break;
		case 24:
			statusText = "拒接Offer";
			viewholder.typeText.setBackgroundResource(R.drawable.icon_gray);
			viewholder.typeText.setTextColor(Color.parseColor("#B3B3B3"));

			break;	
		case 31:
			statusText = "筛选结果待定";
			break;
		case 32:
			statusText = "笔试结果待定";
			break;
		case 33:
			statusText = "面试结果待定";
			break;
		case 34:
			statusText = "等待Offer";
			break;
		// Codes with no case, such as 25 to 30, set null, so the badge shows no text but keeps the
		// green style.
		default:
			statusText = null;
			break;
		}
		viewholder.typeText.setText(statusText);

		// The read icon is hidden on every row.
		viewholder.isReadImage.setVisibility(View.GONE);
		// Uses the same item as item, formatted by updateTime relative to now.
		viewholder.startTimeText.setText(DateFormatUtil
				.formatRelativeDate(items.get(position).updateTime));
		// A blank company name is shown with the other string resource in both company views.
		if (TextUtil.isBlank(item.corpName)) {
			viewholder.companyNameText.setText(context
					.getString(R.string.other));
			viewholder.companyNameVipText.setText(context
					.getString(R.string.other));
		} else {
			viewholder.companyNameText.setText(item.corpName);
			viewholder.companyNameVipText.setText(item.corpName);
		}
		// The plain name view is always visible, and the talent-pool name view appears only when
		// isTalent is 1. INVISIBLE keeps its space in the layout.
		if(item.isTalent==1){
			viewholder.nameText.setVisibility(View.VISIBLE);
			viewholder.nameRencaikuText.setVisibility(View.VISIBLE);

		}else{
			viewholder.nameText.setVisibility(View.VISIBLE);
			viewholder.nameRencaikuText.setVisibility(View.INVISIBLE);

		}
		// Exactly one of the two company views is visible; INVISIBLE keeps both in the layout so
		// the row does not shift.
		if(item.isVip){
			viewholder.companyNameVipText.setVisibility(View.VISIBLE);
			viewholder.companyNameText.setVisibility(View.INVISIBLE);
		}else{
			viewholder.companyNameText.setVisibility(View.VISIBLE);
			viewholder.companyNameVipText.setVisibility(View.INVISIBLE);
		}
		if (TextUtil.isBlank(item.jobName)) {
			viewholder.nameText.setText(context.getString(R.string.other));
			viewholder.nameRencaikuText.setText(context.getString(R.string.other));
		} else {
			viewholder.nameText.setText(item.jobName);
			viewholder.nameRencaikuText.setText(item.jobName);
		}


		return convertView;
	}

	/**
	 * Returns true when removing every occurrence of content leaves the length unchanged. For
	 * example, "abc" with "x" gives 3 == 3, which is true, and with "b" gives 3 vs 2, which is
	 * false. An empty content also returns true.
	 */
	boolean doesNotContain(String source, String content) {
		return source.length() == source.replace(content, "").length();
	}

	/**
	 * Cached child views of one inflated row.
	 */
	class OnlineAppliesViewHolder {
		ImageView logoImage;
		ImageView isReadImage;
		TextView companyNameText;
		TextView companyNameVipText;
		TextView startTimeText;
		TextView nameText;
		TextView typeText;
		TextView nameRencaikuText;

	}
}
