/*
 * Shows a list of mutual members, one row per item, with avatar, name, school or company, major or
 * position, and a date. The list passed in is kept by reference and read directly for the count,
 * for items and for binding rows. Rows are inflated once, keep a holder in their tag and are
 * reused. Avatars go through the shared ImageLoader and are cached in memory and on disk.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.MutualMembersResponseBean;

import java.util.List;

public class MutualMembersAdapter extends BaseAdapter {
    private Context context;
    private List<MutualMembersResponseBean.MutualMember.MutualMemberItem> items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public MutualMembersAdapter(Context context,
                                List<MutualMembersResponseBean.MutualMember.MutualMemberItem> items) {
        this.context = context;
        this.items = items;

        imageLoader = ImageLoader.getInstance();
        // The default head drawable shows both for an empty avatar URI and for a failed load.
        // EXACTLY scales the decoded image to the size of the target view.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.head_homepage_normal)
                .showImageOnFail(R.drawable.head_homepage_normal)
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is fetched before the row is set up, so a position outside the list throws
        // before anything is inflated.
        MutualMembersResponseBean.MutualMember.MutualMemberItem item = items.get(position);

        MutualMemberViewHolder holder;
        if (null == convertView) {
            holder = new MutualMemberViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mutual_member_list, null);

            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.schoolView = (TextView) convertView.findViewById(R.id.tv_school_or_corp);
            holder.majorView = (TextView) convertView.findViewById(R.id.tv_major_or_position);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_interested_date);

            convertView.setTag(holder);
        } else {
            holder = (MutualMemberViewHolder) convertView.getTag();
        }

        // All five fields are set on every bind, so a reused row never keeps values from the
        // previous member.
        imageLoader.displayImage(item.getAvatar(), holder.avatarView, displayOptions);
        holder.nameView.setText(item.getName());
        holder.schoolView.setText(item.getSchoolOrCorp());
        holder.majorView.setText(item.getMajorOrPosition());
        holder.dateView.setText(item.getInterestedDate());

        return convertView;
    }

    /**
     * Caches the five child views, found once per inflated row, so that reusing a row skips
     * findViewById.
     */
    private static class MutualMemberViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView schoolView;
        TextView majorView;
        TextView dateView;
    }
}
