/*
 * Binds topic comments to list rows with the author's avatar, name, relative reply time and
 * content. Comments marked anonymous show a fixed name string and a default avatar in place of the
 * author's data. Rows reuse a holder kept in the view tag. addTopics appends to the caller's list
 * while setTopics replaces it, and both trigger a redraw.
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
import com.cytavo.official.bean.CommentInfosBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;

import java.util.ArrayList;

public class TopicCommentAdapter extends BaseAdapter {
	Context context;
	private DatabaseCenter dataHelper;
	private LayoutInflater inflater;
	private ArrayList<CommentInfosBean> topics;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public TopicCommentAdapter(Context context, ArrayList<CommentInfosBean> topics) {
		this(context, topics, true, false);
	}

	/**
	 * Both boolean parameters are ignored. The image options show the no-logo drawable for an
	 * empty or failed avatar URI, and cache images in memory and on disk.
	 */
	public TopicCommentAdapter(final Context context, ArrayList<CommentInfosBean> topics,
			final boolean unused, boolean unused2) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.topics = topics;
		dataHelper = new DatabaseCenter(this.context);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int pos) {
		return topics.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are plain positions, so they shift when items are inserted before a row.
		return pos;
	}

	/**
	 * Appends to the held list object itself, then notifies the list so visible rows rebind.
	 */
	public void addTopics(ArrayList<CommentInfosBean> incoming) {
		topics.addAll(incoming);
		notifyDataSetChanged();
	}

	public void setTopics(ArrayList<CommentInfosBean> topics) {
		this.topics = topics;
		notifyDataSetChanged();
	}

	public ArrayList<CommentInfosBean> getTopics() {
		return topics;
	}

	/**
	 * Holder of the most recently bound row, shared across getView calls and reassigned on each
	 * one.
	 */
	TopicViewHolder viewHolder;

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (topics == null) {
			return null;
		}
		// New rows are inflated against the parent without being attached, and their child views
		// are cached in the tag for reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.topicsitem, parent, false);
			viewHolder = new TopicViewHolder();
			viewHolder.authorAvatar = (ImageView) convertView.findViewById(R.id.authorAvatar);
			viewHolder.authorName = (TextView) convertView.findViewById(R.id.authorName);
			viewHolder.replyTime = (TextView) convertView.findViewById(R.id.replyTime);
			viewHolder.contents = (TextView) convertView.findViewById(R.id.contents);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TopicViewHolder) convertView.getTag();
		}
		final CommentInfosBean cur = topics.get(pos);

		if (cur != null) {
			int anonymous = cur.getAnonymous();
			// An anonymous value of 0 hides the author. Any pending image load on this recycled
			// ImageView is cancelled first, so it cannot replace the default avatar after it has
			// been set.
			if (anonymous == 0) {
				viewHolder.authorName.setText(context.getResources().getString(R.string.niming));
				imageLoader.cancelDisplayTask(viewHolder.authorAvatar);
				viewHolder.authorAvatar.setImageResource(R.drawable.icon_avatar);
			} else {
				viewHolder.authorName.setText(cur.getUserName());
				imageLoader.displayImage(cur.getAvatar(), viewHolder.authorAvatar, displayOptions);
			}
			viewHolder.replyTime.setText(DateFormatUtil.formatRelativeDate(cur.getCreateDate()));
			viewHolder.contents.setText(cur.getContent());

			// A new click listener bound to this comment is attached on each bind, so a recycled
			// avatar reports the comment of the row now shown.
			viewHolder.authorAvatar.setOnClickListener(new AnonymousCommentClickListener(this, cur));

		}

		return convertView;
	}

	class TopicViewHolder {
		ImageView authorAvatar;
		TextView contents;
		TextView replyTime;
		TextView authorName;
	}
}
