/*
 * Renders discussion topics as list rows showing the author, an avatar, the time, title, comment
 * count and contents stripped of images and BBCode. The topic list is held by reference:
 * appendTopics grows it in place and setTopics replaces it, and both redraw. Avatars load
 * asynchronously through the ImageLoader singleton with one set of display options built in the
 * constructor. Rows are recycled through a holder kept as the view tag.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

public class CorpTalkAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private ArrayList<ListTopicsBean> topics;

	private Context context;

	private DatabaseCenter helper;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	public CorpTalkAdapter(Context context,
			ArrayList<ListTopicsBean> topics) {
		// Delegates with showJobInfo true and compact false.
		this(context, topics, true, false);
	}

	public CorpTalkAdapter(Context context,
			ArrayList<ListTopicsBean> topics, boolean showJobInfo,
			boolean compact) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.topics = topics;

		helper = new DatabaseCenter(this.context);

		imageLoader = ImageLoader.getInstance();
		// Empty or failed avatar URIs fall back to bg_no_logo; images are cached in memory and on
		// disk and scaled exactly to the view.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int position) {
		return topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void appendTopics(ArrayList<ListTopicsBean> topics) {
		this.topics.addAll(topics);
		notifyDataSetChanged();
	}

	public void setTopics(ArrayList<ListTopicsBean> topics) {
		this.topics = topics;
		notifyDataSetChanged();
	}

	public ArrayList<ListTopicsBean> getTopics() {
		return this.topics;
	}

	class TalkViewHolder {
		ImageView authorAvatarView;
		TextView authorNameView;
		TextView contentsView;
		TextView titleView;
		TextView countView;
		TextView timeView;

	}

	/**
	 * Shared across calls and overwritten by each getView, so it only refers to the row currently
	 * being bound.
	 */
	TalkViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View talkView = null;
		// With no list, null is returned instead of a row.
		if (topics == null) {
			return talkView;
		}

		if (convertView == null) {
			// Passing the parent with attachToRoot false applies layout params without adding the
			// row to the list.
			talkView = inflater.inflate(R.layout.corp_talk_item, parent, false);
			holder = new TalkViewHolder();
			holder.authorAvatarView = (ImageView) talkView
					.findViewById(R.id.authorAvatar);
			holder.authorNameView = (TextView) talkView
					.findViewById(R.id.authorName);
			holder.contentsView = (TextView) talkView
					.findViewById(R.id.contents);
			holder.titleView = (TextView) talkView.findViewById(R.id.title);
			holder.timeView = (TextView) talkView.findViewById(R.id.tv_time);
			holder.countView = (TextView) talkView.findViewById(R.id.tv_count);

			talkView.setTag(holder);
		} else {
			talkView = convertView;
			holder = (TalkViewHolder) talkView.getTag();
		}

		ListTopicsBean talk = topics.get(position);
		// A null topic leaves the recycled row showing its previous contents. When
		// getIsAnonymous() is 1, the author's name and avatar are loaded; any other value shows
		// the stock avatar and the R.string.niming label.
		if (talk != null) {
			// 是否是匿名
			if (1 == talk.getIsAnonymous()) {
				holder.authorNameView.setText(talk.getAuthorName());
				imageLoader.displayImage(talk.getAuthorAvatar(),
						holder.authorAvatarView, displayOptions);
			} else {
				holder.authorAvatarView.setImageResource(R.drawable.icon_avatar);
				holder.authorNameView.setText(context.getResources().getString(
						R.string.niming));
			}
			holder.timeView.setText(DateFormatUtil.formatTime(talk.getCreateTimeInMain()));
			holder.titleView.setText(talk.getTitle());
			// Appending "" makes a String, because setText with a bare int would look the number
			// up as a resource id.
			holder.countView.setText(talk.getCommentCount()+"");
			// Appending "" turns null contents into the text "null" before stripping, so the
			// stripper never receives null.
			holder.contentsView.setText(TextUtil
					.stripImageAndBbcode(talk.getContents() + ""));
		}
		return talkView;
	}

}
