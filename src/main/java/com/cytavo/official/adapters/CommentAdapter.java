/*
 * Shows CommentInfosBean entries as topicsitem rows with the author's avatar, name, relative time
 * and content. The list is held by reference: addComments appends to it, setComments replaces it,
 * and both refresh the view, while getComments returns that same list. getView binds each row
 * through a CommentViewHolder kept in the view's tag. It also attaches a
 * CommentAvatarClickListener to the avatar.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CommentInfosBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
    Context                       context;
    private LayoutInflater        inflater;
    CommentAdapter.CommentViewHolder     holder;

    private DatabaseCenter         dateFormatHelper;
    
    private ImageLoader  imageLoader;
    private DisplayImageOptions avatarOptions;

    private ArrayList<CommentInfosBean> comments;

    public CommentAdapter(Context context, ArrayList<CommentInfosBean> comments) {
        // Delegates with isCanScroll true and showMask false.
        this(context, comments, true, false);
    }

    public CommentAdapter(Context context, ArrayList<CommentInfosBean> comments, boolean isCanScroll,
            boolean showMask) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.comments = comments;
        dateFormatHelper = new DatabaseCenter(this.context);
        // The avatar options below fall back to bg_no_logo for an empty URI or a failed load, and
        // cache in memory and on disk.
        imageLoader = ImageLoader.getInstance();
        // 展示选项
        avatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addComments(ArrayList<CommentInfosBean> newComments) {
        // Appends to the list object the adapter holds, which is the same list the caller passed
        // to the constructor or to setComments.
        comments.addAll(newComments);
        notifyDataSetChanged();
    }

    public void setComments(ArrayList<CommentInfosBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public ArrayList<CommentInfosBean> getComments() {
        return comments;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (comments == null) {
            return null;
        }

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.topicsitem, parent, false);
            holder = new CommentAdapter.CommentViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.authorAvatar);
            holder.replyIconView = (ImageView) convertView.findViewById(R.id.iv_repl);
            holder.nameView = (TextView) convertView.findViewById(R.id.authorName);
            holder.timeView = (TextView) convertView.findViewById(R.id.replyTime);
            holder.contentView = (TextView) convertView.findViewById(R.id.contents);
            convertView.setTag(holder);

        } else {

            holder = (CommentAdapter.CommentViewHolder) convertView.getTag();
        }
        
        // The reply icon is hidden on every bind, whatever the comment.
        holder.replyIconView.setVisibility(View.GONE);
        CommentInfosBean comment = comments.get(position);
        // A null entry leaves the recycled row showing its earlier contents.
        if(comment != null) {
            holder.timeView.setText(DateFormatUtil.formatRelativeDate(comment.getCreateDate()));
            holder.contentView.setText(comment.getContent());
            
            // When getAnonymous() is 1, the user's name and avatar are shown. Any other value
            // shows the R.string.niming text and the fixed icon_avatar image.
            if(comment.getAnonymous() == 1) {
                holder.nameView.setText(comment.getUserName());
                imageLoader.displayImage(comment.getAvatar(), holder.avatarView, avatarOptions);
            }
            else {
                holder.nameView.setText(context.getResources().getString(R.string.niming));
                // Cancels any pending load for this recycled ImageView, so a late result cannot
                // overwrite the fixed icon set on the next line.
                imageLoader.cancelDisplayTask(holder.avatarView);
                holder.avatarView.setImageResource(R.drawable.icon_avatar);
            }
            // A new listener is attached on each bind, so a tap acts on the comment shown now, not
            // on one from an earlier use of the row.
            holder.avatarView.setOnClickListener(new CommentAvatarClickListener(CommentAdapter.this, comment));
        }
        return convertView;
    }

    class CommentViewHolder {
        ImageView avatarView;
        ImageView replyIconView;
        TextView  nameView;
        TextView  timeView;
        TextView  contentView;
    }
}
