/*
 * Binds a list of application feedback items to list rows, each showing an avatar, a status title,
 * a tip text and a relative date. Rows are inflated once and then recycled through a holder kept
 * in the view's tag. getView turns each item's feedback code into a localized title through
 * getFeedBackText. The list passed in is kept by reference, so addFeeds grows the caller's own
 * list while setFeeds replaces it, and both redraw the list by notifying.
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

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ApplyFeedBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ApplyFeedAdapter extends BaseAdapter {

	private Context context;
	protected ListView listView;

	private LayoutInflater inflater;
	private ArrayList<ApplyFeedBean> feeds;

	private DatabaseCenter dataHelper;
	private boolean withAvatar;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private String keyword;

	/**
	 * Shortcut constructor that turns avatars on and passes false for the last flag.
	 */
	public ApplyFeedAdapter(Context context, ArrayList<ApplyFeedBean> feeds) {
		this(context, feeds, true, false);
	}

	/**
	 * Builds the inflater, image loader and display options once per adapter. The options show the
	 * no-logo drawable while an avatar loads and when it fails, cache images in memory and on
	 * disk, and scale them to fit the view exactly.
	 */
	public ApplyFeedAdapter(final Context context, ArrayList<ApplyFeedBean> feeds, final boolean withAvatar,
			boolean isSaved) {
		this.context = context;
		dataHelper = new DatabaseCenter(this.context);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.feeds = feeds;
		this.withAvatar = withAvatar;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return feeds.size();
	}

	@Override
	public Object getItem(int pos) {
		return feeds.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are plain positions, so a row's id changes when items are inserted before it.
		return pos;
	}

	/**
	 * Appends to the same list object the adapter holds, then asks attached views to rebind.
	 */
	public void addFeeds(ArrayList<ApplyFeedBean> incoming) {
		feeds.addAll(incoming);
		notifyDataSetChanged();
	}

	/**
	 * Swaps the list reference, so a later addFeeds writes into this new list.
	 */
	public void setFeeds(ArrayList<ApplyFeedBean> feeds) {
		this.feeds = feeds;
		notifyDataSetChanged();
	}

	public ArrayList<ApplyFeedBean> getFeeds() {
		return feeds;
	}

	/**
	 * Holder of the most recently bound row; it is shared across getView calls and reassigned on
	 * each one.
	 */
	ApplyFeedViewHolder viewHolder;

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		if (feeds == null) {
			return null;
		}
		ApplyFeedBean feed = feeds.get(pos);

		// New rows are inflated against the parent without being attached, and their child views
		// are looked up once and stored in the tag; recycled rows read that holder back instead.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.noticeapplyfeeditem, parent, false);
			viewHolder = new ApplyFeedViewHolder();
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.authorlogo);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.item_message_notification_title);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.item_message_notification_content);
			viewHolder.date = (TextView) convertView.findViewById(R.id.updateDate);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ApplyFeedViewHolder) convertView.getTag();
		}

		// The title and content are set from the text when it is non-blank, and cleared otherwise
		// so a recycled row does not keep the previous item's text.
		if (!TextUtil.isBlank(getFeedBackText(feed.getFeedBackEnum()))) {
			viewHolder.title.setText(getFeedBackText(feed.getFeedBackEnum()));
		} else {
			viewHolder.title.setText("");
		}

		if (!TextUtil.isBlank(feed.getTipContent())) {
			viewHolder.content.setText(feed.getTipContent());
		} else {
			viewHolder.content.setText("");
		}

		// The avatar loads asynchronously into the recycled ImageView, and the loading drawable
		// stays visible until the image arrives.
		imageLoader.displayImage(feed.getHrAvatar(), viewHolder.avatar,displayOptions);

		// The update date is shown relative to now.
		viewHolder.date.setText(DateFormatUtil.formatRelativeDate(feed.getUpdateDate()));
		return convertView;
	}

	class ApplyFeedViewHolder {
		ImageView avatar;
		TextView title;
		TextView content;
		TextView date;
	}

	/**
	 * Maps a feedback code to a string resource, and a null or empty code yields an empty string.
	 * Matching tests whether each literal contains the code, and the first branch that matches
	 * wins. So "PASSED" hits the PASSED branch before UNPASSED is reached, and a fragment such as
	 * "INTERVIEW" resolves to the interview-notice text. A code that matches no literal also
	 * yields an empty string.
	 */
	String getFeedBackText(String arg) {
		String result = "";
		if (arg == null || arg.length() == 0) {
			return result;
		}
		if ("MISMATCH".contains(arg)) {
			result = context.getResources().getString(R.string.resumenotpass);
		} else if ("INTERVIEW_NOTICE".contains(arg)) {
			result = context.getResources().getString(R.string.interview3);
		} else if ("INTERVIEW_INVITED".contains(arg)) {
			result = context.getResources().getString(R.string.interview4);
		} else if ("JOB_STOP".contains(arg)) {
			result = context.getResources().getString(R.string.positionend);
		} else if ("GO_NETAPPLY".contains(arg)) {
			result = context.getResources().getString(R.string.checkonline);
		} else if ("FAVORITE".contains(arg)) {
			result = context.getResources().getString(R.string.markedinterest);
		} else if ("READED".contains(arg)) {
			result = context.getResources().getString(R.string.resumeviewd);
		} else if ("PASSED".contains(arg)) {
			result = context.getResources().getString(R.string.resumepass);
		} else if ("UNPASSED".contains(arg)) {
			result = context.getResources().getString(R.string.notmatch);
		} else if ("UNHANDLE".contains(arg)) {
			result = context.getResources().getString(R.string.nofeedback);
		} else if ("UNHANDLED_REMINDED".contains(arg)) {
			result = context.getResources().getString(R.string.nofeedbackbutremind);
		} else if ("INTERVIEW_EXPIRED".contains(arg)) {
			result = context.getResources().getString(R.string.interviewtimeout);
		} else if ("INTERVIEW_ACCEPT".contains(arg)) {
			result = context.getResources().getString(R.string.hasinterviewd);
		} else if ("INTERVIEW_REFUSE".contains(arg)) {
			result = context.getResources().getString(R.string.refuseinterviewd);
		} else if ("INTERVIEW_REFUSE".contains(arg)) {
			result = context.getResources().getString(R.string.undelivered);
		}
		return result;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Returns true when sub does not occur in string, because removing every occurrence then
	 * leaves the length unchanged. For "abcab" and "ab" the removal leaves "c", a difference of 4,
	 * so it returns false. An empty sub returns true.
	 */
	boolean lacksSubstring(String string, String sub) {
		int numReplaced = string.length() - string.replace(sub, "").length();
		if (numReplaced == 0) {
			return true;
		}
		return false;
	}

}
