/*
 * Binds comment notifications to list rows with a sender avatar, name, text, relative time and an
 * unread marker. When showPraise is set, the first row is drawn instead as a fixed praise summary
 * with its own icon and a capped count badge. Rows recycle a holder kept in the view tag.
 * addNotifications writes into the caller's list while setNotifications replaces it, and both are
 * followed by a redraw.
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.listCommentNotificationBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

public class CommentNotificationAdapter extends BaseAdapter {

	private Context context;
	protected ListView listView;

	private LayoutInflater inflater;
	private ArrayList<listCommentNotificationBean> notifications;

	private DatabaseCenter dataHelper;
	private boolean withAvatar;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private String keyword;
	private boolean showPraise;

	

	/**
	 * The flag is read only when row 0 is next bound; the setter does not notify the list itself.
	 */
	public void setShowPraise(boolean showPraise) {
		this.showPraise = showPraise;
	}

	public CommentNotificationAdapter(Context context,
			ArrayList<listCommentNotificationBean> notifications) {
		this(context, notifications, true, false);
	}

	/**
	 * An avatar with an empty URI, or one that fails to load, shows the boy drawable. Images are
	 * cached in memory and on disk and scaled to fit the view exactly.
	 */
	public CommentNotificationAdapter(final Context context,
			ArrayList<listCommentNotificationBean> notifications,
			final boolean withAvatar, boolean isSaved) {
		this.context = context;
		dataHelper = new DatabaseCenter(this.context);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.notifications = notifications;
		this.withAvatar = withAvatar;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.boy)
				.showImageOnFail(R.drawable.boy).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int pos) {
		return notifications.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are plain positions, not item identities.
		return pos;
	}

	/**
	 * Appends to the held list object itself, then notifies so visible rows rebind.
	 */
	public void addNotifications(ArrayList<listCommentNotificationBean> incoming) {
		notifications.addAll(incoming);
		notifyDataSetChanged();
	}

	public void setNotifications(ArrayList<listCommentNotificationBean> notifications) {
		this.notifications = notifications;
		notifyDataSetChanged();
	}

	public ArrayList<listCommentNotificationBean> getNotifications() {
		return notifications;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (notifications == null) {
			return null;
		}
		listCommentNotificationBean notification = notifications.get(pos);
		CommentNotificationViewHolder viewHolder;
		// New rows are inflated once and their child views cached in a holder stored in the tag;
		// recycled rows reuse that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commentnotificationitem,
					parent, false);
			viewHolder = new CommentNotificationViewHolder();
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.logoUrl);

			viewHolder.readIcon = (ImageView) convertView.findViewById(R.id.isRead);
			viewHolder.companyName = (TextView) convertView
					.findViewById(R.id.companyName);
			viewHolder.createTime = (TextView) convertView
					.findViewById(R.id.createTime);
			viewHolder.contents = (TextView) convertView
					.findViewById(R.id.contents);
			viewHolder.commentCount = (TextView) convertView
					.findViewById(R.id.commentCount);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommentNotificationViewHolder) convertView.getTag();
		}




		if (notification != null) {
			
			// A read flag of 1 hides the unread marker and any other value shows it. Both branches
			// set the visibility, so a recycled row cannot keep a stale marker.
			if(notification.getIsRead()==1){
			  viewHolder.readIcon.setVisibility(View.GONE);
			}else{
				viewHolder.readIcon.setVisibility(View.VISIBLE);
			}
			
			// With showPraise on, position 0 becomes the praise row: a fixed label, the praise
			// icon set from resources instead of an avatar, and the item's content and date.
			if(pos == 0 && showPraise){
				viewHolder.commentCount.setVisibility(View.VISIBLE);
				viewHolder.companyName.setText("赞");
				viewHolder.logo.setImageResource(R.drawable.comment_list_praise);
				viewHolder.contents.setText(notification.getContent());
				// The badge is shown only while the item is not clicked. Counts above 99 are
				// capped, so 150 shows "99" and 7 shows "7".
				if(!notification.isClick()){
					  if(notification.getZanShu()>99){
						     viewHolder.commentCount.setText("99");
					  }else if(notification.getZanShu()>0){
						     viewHolder.commentCount.setText(String.valueOf(notification.getZanShu()));
					  }
				}else{
					viewHolder.commentCount.setVisibility(View.GONE);
				}
				
				viewHolder.createTime
				.setText(DateFormatUtil.formatRelativeDate(notification.getCreateDate()));
			}else{
				// Every other row hides the badge first, because a recycled view may have come
				// from the praise row.
				viewHolder.commentCount.setVisibility(View.GONE);
			if (!TextUtil.isBlank(notification.getFromUserName())) {
				viewHolder.companyName.setText(notification.getFromUserName());
			} else {
				viewHolder.companyName.setText("");
			}

			viewHolder.createTime
					.setText(DateFormatUtil.formatRelativeDate(notification.getCreateDate()));

			if (!TextUtil.isBlank(notification.getContent())) {
				viewHolder.contents.setText(notification.getContent());
			} else {
				viewHolder.contents.setText("");
			}
			
			// The sender avatar loads asynchronously here; the praise row sets its icon directly
			// and does not go through the loader.
			imageLoader.displayImage(notification.getFromUserAvatar(),
						viewHolder.logo,displayOptions);
			}

		}
		return convertView;
	}


	class CommentNotificationViewHolder {
		ImageView logo;
		ImageView readIcon;
		TextView companyName;
		TextView contents;
		TextView createTime;
		TextView commentCount;
	}


	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Returns true when sub is absent, because removing all its occurrences then leaves the length
	 * unchanged. For "abcab" and "ab" the difference is 4, so it returns false.
	 */
	boolean lacksSubstring(String string, String sub) {
		int numReplaced = string.length() - string.replace(sub, "").length();
		if (numReplaced == 0) {
			return true;
		}
		return false;
	}

}
