/*
 * Shows a list of topics, each with a title, an author line, a creation time, a comment count, and
 * contents stripped by TextUtil.stripImageAndBbcode. The adapter reads the ArrayList it is given.
 * addTopics appends to that list, setTopics replaces the reference, and both then refresh the
 * view. The time column shows only a clock time for topics created on the current day and a month
 * and day for older ones.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TopicListAdapter extends BaseAdapter {

    private ArrayList<ListTopicsBean> topics;
    private Context context;
    private LayoutInflater inflater;
    private DatabaseCenter userInfoCache;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    class TopicViewHolder {
        TextView titleView;
        TextView authorNameView;
        TextView createTimeView;
        TextView contentsView;
        TextView commentCountView;
    }

    /**
     * This is an instance field that getView reassigns on every call, so between calls it only
     * points at the holder of the row bound last.
     */
    TopicViewHolder holder;

    public TopicListAdapter(Context context, ArrayList<ListTopicsBean> topics) {
        // The short constructor passes true for cache and false for saveLogo.
        this(context, topics, true, false);
    }

    public TopicListAdapter(Context context, ArrayList<ListTopicsBean> topics, boolean cache,
                            boolean saveLogo) {
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.topics = topics;
        userInfoCache = new DatabaseCenter(context);

        imageLoader = ImageLoader.getInstance();

        // Empty or failed image URIs show bg_no_logo. Images are cached in memory and on disk and
        // scaled exactly to the target view.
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

    public void addTopics(ArrayList<ListTopicsBean> data) {
        // Appends into the current list object, so the list the caller originally passed in grows
        // too.
        topics.addAll(data);
        notifyDataSetChanged();
    }

    public void setTopics(ArrayList<ListTopicsBean> data) {
        // Keeps the new list by reference and leaves the old list untouched, unlike
        // SimpleAppraiseAdapter.setAppraises, which clears it.
        topics = data;
        notifyDataSetChanged();
    }

    public ArrayList<ListTopicsBean> getTopics() {
        return topics;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (topics == null) {
            convertView = null;
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.disgroup, parent,
                        false);
                holder = new TopicViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.authorNameView = (TextView) convertView.findViewById(R.id.authorName);
                holder.createTimeView = (TextView) convertView.findViewById(R.id.createTime);
                holder.contentsView = (TextView) convertView.findViewById(R.id.contents);
                holder.commentCountView = (TextView) convertView.findViewById(R.id.commentCount);
                convertView.setTag(holder);
            } else {
                holder = (TopicViewHolder) convertView.getTag();
            }

            ListTopicsBean topic = topics.get(position);
            // A null entry still returns the row, but the row keeps the text from its previous
            // binding.
            if (topic != null) {
                holder.titleView.setText(topic.getTitle());
                // When the flag equals 1 the line starts with the author's name; any other value
                // uses the niming string resource. Both versions then add the relative time
                // computed from getCreateTimeInMain.
                if (topic.getIsAnonymous() == 1) {
                    holder.authorNameView.setText(topic.getAuthorName() +
                            "发布于 " + DateFormatUtil.formatRelativeDate(topic.getCreateTimeInMain()));

                } else {
                    holder.authorNameView.setText(context.getResources().getString(R.string.niming) +
                            "发布于 " + DateFormatUtil.formatRelativeDate(topic.getCreateTimeInMain()));

                }

                // Formatting both dates as year, month and day shows whether the topic was created
                // today in the device's time zone. A topic from 23:50 yesterday, viewed at 00:10,
                // gives different strings and shows the month and day, while one from 00:05 today
                // shows only the time.
                Date currentDate = new Date();
                Date lastDate = new Date(topic.getCreateTime());
                // The trailing space in the pattern appears in both strings, so it does not affect
                // the comparison.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd ");
                String c = simpleDateFormat.format(currentDate);
                String l = simpleDateFormat.format(lastDate);
                if (c.equals(l)) {
                    holder.createTimeView.setText(DateFormatUtil.formatTime(topic.getCreateTime()));
                } else {
                    holder.createTimeView.setText(DateFormatUtil.formatMonthDay(topic.getCreateTime()));
                }
                // Concatenating with an empty string turns the count into text before setText.
                holder.commentCountView.setText("" + topic.getCommentCount());
                holder.contentsView.setText(TextUtil.stripImageAndBbcode("" + topic.getContents()));
            }
        }
        return convertView;
    }
}
