/*
 * Shows DianPinDetailItem entries as topicsitem rows with the author's avatar, name, relative time
 * and content. The list is held by reference: addItems appends to it, setItems replaces it, and
 * both refresh the view, while getItems returns that same list. getView binds each row through a
 * DianPinViewHolder kept in the view's tag. It also attaches a DianPinAvatarClickListener to the
 * avatar.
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
import com.cytavo.official.bean.DianPinDetailItem;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class DianPinDetailAdapter extends BaseAdapter {
    Context                       context;
    private LayoutInflater        inflater;
    DianPinDetailAdapter.DianPinViewHolder     holder;

    private DatabaseCenter         dateFormatHelper;
    
    private ImageLoader  imageLoader;
    private DisplayImageOptions avatarOptions;

    private ArrayList<DianPinDetailItem> items;

    public DianPinDetailAdapter(Context context, ArrayList<DianPinDetailItem> comments) {
        // Delegates with isCanScroll true and showMask false.
        this(context, comments, true, false);
    }

    public DianPinDetailAdapter(Context context, ArrayList<DianPinDetailItem> comments, boolean isCanScroll,
            boolean showMask) {
      

        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = comments;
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

    public void addItems(ArrayList<DianPinDetailItem> newComments) {
        // Appends to the list object the adapter holds, which is the same list the caller passed
        // to the constructor or to setItems.
        items.addAll(newComments);
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<DianPinDetailItem> comments) {
        this.items = comments;
        notifyDataSetChanged();
    }

    public ArrayList<DianPinDetailItem> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (items == null) {
            return null;
        }

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.topicsitem, parent, false);
            holder = new DianPinDetailAdapter.DianPinViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.authorAvatar);
            holder.replyIconView = (ImageView) convertView.findViewById(R.id.iv_repl);
            holder.nameView = (TextView) convertView.findViewById(R.id.authorName);
            holder.timeView = (TextView) convertView.findViewById(R.id.replyTime);
            holder.contentView = (TextView) convertView.findViewById(R.id.contents);
            convertView.setTag(holder);

        } else {

            holder = (DianPinDetailAdapter.DianPinViewHolder) convertView.getTag();
        }
        
        // The reply icon is hidden on every bind, whatever the item.
        holder.replyIconView.setVisibility(View.GONE);
        DianPinDetailItem item = items.get(position);
        // A null entry leaves the recycled row showing its earlier contents.
        if(item != null) {
            holder.timeView.setText(DateFormatUtil.formatRelativeDate(item.getCreateDate()));
            holder.contentView.setText(item.getContent());
            
            // When getAnonymous() is 1, the user's name and avatar are shown. Any other value
            // shows the R.string.niming text and the fixed icon_avatar image.
            if(item.getAnonymous() == 1) {
                holder.nameView.setText(item.getUserName());
                imageLoader.displayImage(item.getAvatar(), holder.avatarView, avatarOptions);
            }
            else {
                holder.nameView.setText(context.getResources().getString(R.string.niming));
                // Cancels any pending load for this recycled ImageView, so a late result cannot
                // overwrite the fixed icon set on the next line.
                imageLoader.cancelDisplayTask(holder.avatarView);
                holder.avatarView.setImageResource(R.drawable.icon_avatar);
            }
            // A new listener is attached on each bind, so a tap acts on the item shown now.
            holder.avatarView.setOnClickListener(new DianPinAvatarClickListener(DianPinDetailAdapter.this, item));
        }
        return convertView;
    }

    class DianPinViewHolder {
        ImageView avatarView;
        ImageView replyIconView;
        TextView  nameView;
        TextView  timeView;
        TextView  contentView;
    }
}
