/*
 * Lists people from the my-feelings response, one row per MyFeelingsItem. Each row shows avatar,
 * name, school or company, major or position, and the interested date, all read through the item's
 * getters. Row views are cached in an ItemHolder kept in the view tag. Binding a row also sets the
 * item's bCanSwipe to true, which changes the list's data objects as a side effect of display.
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
import com.cytavo.official.bean.MyFeelingsResponseBean.MyFeelings.MyFeelingsItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Adapter of 我感兴趣的人
 */
public class MutualMemberAdapter extends BaseAdapter {

    /**
     * ViewHolder for item View
     */
    private static class ItemHolder {
        ImageView avatarView;
        TextView nameView;
        TextView schoolView;
        TextView positionView;
        TextView dateView;
    }

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;

    /**
     * Read on every call, so changes to this list show up after the adapter is told to redraw.
     */
    private List<MyFeelingsItem> items;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    public MutualMemberAdapter(Context context, List<MyFeelingsItem> mutualMembers) {
        this.context = context;
        this.items = mutualMembers;
        imageLoader = ImageLoader.getInstance();
        // No loading placeholder is set. An empty URI or a failed load shows head_homepage_normal,
        // and EXACTLY scales the image to the target view size.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.head_homepage_normal)
                .showImageOnFail(R.drawable.head_homepage_normal).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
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
        // Ids are list positions and shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is fetched before the view is built, so a bad position fails before any
        // inflation.
        MyFeelingsItem item = items.get(position);
        ItemHolder holder = null;
        if (convertView == null) {
            holder = new ItemHolder();
            // Inflates with no parent, so layout params come from the list when the row is
            // attached.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mutual_member_list, null);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
            holder.schoolView = (TextView)convertView.findViewById(R.id.tv_school_or_corp);
            holder.positionView = (TextView)convertView.findViewById(R.id.tv_major_or_position);
            holder.dateView = (TextView)convertView.findViewById(R.id.tv_interested_date);
            convertView.setTag(holder);
        } else {
            // Relies on the ItemHolder tag set in the branch above when the view was first built.
            holder = (ItemHolder)convertView.getTag();
        }

        // 所有的视图都可以滑动
        item.bCanSwipe = true;
        // Avatar loading is asynchronous. Placeholders and caching come from displayOptions.
        imageLoader.displayImage(item.getAvatar(), holder.avatarView, displayOptions);
        holder.nameView.setText(item.getName());
        holder.schoolView.setText(item.getSchoolOrCorp());
        holder.positionView.setText(item.getMajorOrPosition());
        holder.dateView.setText(item.getInterestedDate());

        return convertView;
    }

}
