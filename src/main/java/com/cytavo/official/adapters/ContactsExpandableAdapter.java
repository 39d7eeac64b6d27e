/*
 * Supplies a grouped contacts list with one title row per group and, under it, one row per friend
 * showing avatar, name, role and organisation. The standard getGroupView path and the
 * createGroupItem/createChildItem pair used by ExpandableAdapterBase all work the same way. Each
 * inflates a layout once, stores a view holder in its tag and rebinds that holder whenever the
 * view is reused. groupTitles and childFriends are read in parallel by group index. Avatars load
 * through the shared ImageLoader with memory and disk caching.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;
import com.cytavo.official.widget.expandable.ExpandableAdapterBase;
import com.cytavo.official.widget.expandable.ExpandableItemInfo;

import java.util.List;

public class ContactsExpandableAdapter extends ExpandableAdapterBase {

    private Context context;
    private List<String> groupTitles;
    /**
     * Holds one inner list per group title, in the same order, so childFriends.get(i) lists the
     * friends under groupTitles.get(i). If there are fewer inner lists than titles,
     * getChildrenCount and getChild throw.
     */
    private List<List<Friend>> childFriends;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    static class GroupViewHolder {
        TextView titleView;
    }

    static class ChildViewHolder {
        CircleImageView avatarView;
        TextView nameView;
        TextView companyView;
        TextView positionView;
        View dividerView;
    }

    public ContactsExpandableAdapter(Context context, List<String> groupTitles,
                                     List<List<Friend>> childFriends) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childFriends = childFriends;

        imageLoader = ImageLoader.getInstance();
        // The default head drawable shows while an avatar loads and when the friend's avatar URI
        // is empty. ImageScaleType.NONE keeps the decoded image at its original size.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childFriends.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childFriends.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the position inside the group, so every group reuses ids 0, 1, 2 and
        // so on. hasStableIds returning false is consistent with this.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // Only a freshly inflated row gets a new holder, because a reused row already carries one
        // in its tag.
        if (null == convertView) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mycontacts_title_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String title = groupTitles.get(groupPosition);
        // A blank title skips setText, so the view keeps whatever text it already shows.
        if (!TextUtil.isBlank(title)) {
            holder.titleView.setText(title);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isGroupSelectable(int groupPosition) {
        // Group rows cannot be selected, even though isGroupEnabled reports every group as
        // enabled.
        return false;
    }

    @Override
    public boolean isGroupEnabled(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Builds or reuses a group title row for ExpandableAdapterBase. The returned
     * ExpandableItemInfo pairs the row with hasRecycled, which is true only when recycledView was
     * passed in.
     */
    @Override
    public ExpandableItemInfo createGroupItem(int groupPosition,
                                           boolean isExpanded, View recycledView, ViewGroup parent) {
        View itemView = null;
        GroupViewHolder holder;
        boolean hasRecycled;

        if (null == recycledView) {
            hasRecycled = false;
            holder = new GroupViewHolder();
            itemView = LayoutInflater.from(context).inflate(
                    R.layout.mycontacts_title_item, null);
            holder.titleView = (TextView) itemView.findViewById(R.id.title);
            itemView.setTag(holder);
        } else {
            itemView = recycledView;
            holder = (GroupViewHolder) itemView.getTag();
            hasRecycled = true;
        }

        String title = groupTitles.get(groupPosition);
        if (!TextUtil.isBlank(title)) {
            holder.titleView.setText(title);
        }
        return new ExpandableItemInfo(itemView, hasRecycled);
    }

    /**
     * Binds one friend row using the same inflate-or-reuse pattern. Every text view is written on
     * each bind, so a reused row shows only this friend's data.
     */
    @Override
    public ExpandableItemInfo createChildItem(int groupPosition,
                                           int childPosition, boolean isLastChild, View recycledView,
                                           ViewGroup parent) {

        View itemView = null;
        ChildViewHolder holder;
        boolean hasRecycled;
        if (null == recycledView) {
            itemView = LayoutInflater.from(context).inflate(
                    R.layout.mycontacts_item_layout, null);
            holder = new ChildViewHolder();
            holder.avatarView = (CircleImageView) itemView
                    .findViewById(R.id.cardholder_head_image);
            holder.nameView = (TextView) itemView.findViewById(R.id.cardholder_name);
            holder.positionView = (TextView) itemView
                    .findViewById(R.id.cardholder_position_major_name);
            holder.companyView = (TextView) itemView
                    .findViewById(R.id.cardholder_company_school_name);
            holder.dividerView = itemView.findViewById(R.id.cardholder_line);
            itemView.setTag(holder);
            hasRecycled = false;
        } else {
            itemView = recycledView;
            holder = (ChildViewHolder) itemView.getTag();
            hasRecycled = true;
        }

        Friend friend = childFriends.get(groupPosition).get(childPosition);
        // The avatar goes through the shared loader with the options built in the constructor, so
        // an empty avatar URI falls back to the default head drawable.
        imageLoader.displayImage(friend.avatar, holder.avatarView, displayOptions);

        // Blank values clear the text view.
        if (!TextUtil.isBlank(friend.name)) {
            holder.nameView.setText(friend.name);
        } else {
            holder.nameView.setText("");
        }

        // The position line shows positionName, or majorName when positionName is blank.
        if (!TextUtil.isBlank(friend.positionName)) {
            holder.positionView.setText(friend.positionName);
        } else if (!TextUtil.isBlank(friend.majorName)) {
            holder.positionView.setText(friend.majorName);
        } else {
            holder.positionView.setText("");
        }

        String corpName = friend.corpName;
        String schoolName = friend.schoolName;
        // The company name is tried first and the school name second, and either is cut at 14
        // characters. For example, a 20-character name keeps its first 14 characters and gains
        // "...", giving 17, while a name of exactly 14 stays whole.
        if (!TextUtil.isBlank(corpName)) {
            if (corpName.length() > 14) {
                corpName = corpName.substring(0, 14) + "...";
            }
            holder.companyView.setText(corpName);
        } else if (!TextUtil.isBlank(schoolName)) {
            if (schoolName.length() > 14) {
                schoolName = schoolName.substring(0, 14) + "...";
            }
            holder.companyView.setText(schoolName);
        } else {
            holder.companyView.setText("");
        }

        // The divider is hidden only under the last child of a group. In a group of 3 it is hidden
        // at childPosition 2 and shown at 0 and 1. The VISIBLE branch brings it back on a row that
        // was last used in a last position.
        if (childFriends.get(groupPosition).size() - 1 == childPosition) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        return new ExpandableItemInfo(itemView, hasRecycled);
    }
}
