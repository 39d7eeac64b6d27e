/*
 * Feeds an expandable list of invite candidates grouped under titles. groupTitles sets the group
 * count, and childFriends holds one child list per group at the same index. A group row shows its
 * title. A child row shows an invite-state icon, avatar, name, position or major, a truncated
 * company or school name, and a divider that is hidden on the last child. Row views are built once
 * and their holders are kept in the view tag. createGroupItem and createChildItem also report
 * whether the view was recycled.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.InviteFriend;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;
import com.cytavo.official.widget.expandable.ExpandableAdapterBase;
import com.cytavo.official.widget.expandable.ExpandableItemInfo;

import java.util.List;

public class InviteFriendExpandableAdapter extends ExpandableAdapterBase {

    /**
     * Cached title view of a group row, stored as the row's tag.
     */
    final static class GroupHolder {
        TextView titleView;
    }

    /**
     * Cached child row views, stored as the row's tag, so recycled rows skip findViewById.
     */
    final static class ChildHolder {
        ImageView stateIcon;
        CircleImageView headView;
        TextView nameView;
        TextView positionView;
        TextView companyView;
        View divider;
    }

    private Context context;

    private List<String> groupTitles;

    private List<InviteFriend> inviteFriends;

    private List<String> groupSubtitles;

    /**
     * Must have an entry for every index of groupTitles, or getChildrenCount and getChild fail
     * with an index error.
     */
    private List<List<InviteFriend>> childFriends;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    public InviteFriendExpandableAdapter(Context context,
                                         List<String> groupTitles,
                                         List<List<InviteFriend>> childFriends,
                                         List<InviteFriend> inviteFriends,
                                         List<String> groupSubtitles) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.inviteFriends = inviteFriends;
        this.groupSubtitles = groupSubtitles;
        this.childFriends = childFriends;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
    }

    @Override
    public int getGroupCount() {
        // groupTitles alone decides how many groups exist.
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
        // Child ids restart at 0 in each group, so they are unique only within a group. That is
        // why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group rows are reported as not selectable, while every child row is selectable.
     */
    @Override
    public boolean isGroupSelectable(int groupPosition) {
        return false;
    }

    @Override
    public boolean isGroupEnabled(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A convertView given here must come from this method or createGroupItem, since its tag is read
     * back as a GroupHolder.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            holder = new GroupHolder();
            LayoutInflater inflator = LayoutInflater.from(context);
            convertView = inflator.inflate(R.layout.mycontacts_title_item, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            // Relies on the tag set in the branch above. A view from another layout or another
            // adapter would fail the cast.
            holder = (GroupHolder)convertView.getTag();
        }

        String title = groupTitles.get(groupPosition);
        if (!TextUtil.isBlank(title)) {
            holder.titleView.setText(title);
        }

        return convertView;
    }

    /**
     * Builds the same group row as getGroupView. It also records whether convertView was reused,
     * and wraps both in an ExpandableItemInfo.
     */
    @Override
    public ExpandableItemInfo createGroupItem(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        boolean recycled = false;
        GroupHolder holder = null;
        if (convertView == null) {
            recycled = false;
            holder = new GroupHolder();
            LayoutInflater inflator = LayoutInflater.from(context);
            convertView = inflator.inflate(R.layout.mycontacts_title_item, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder)convertView.getTag();
            // recycled is true exactly when a convertView was passed in.
            recycled = true;
        }

        String title = groupTitles.get(groupPosition);
        if (!TextUtil.isBlank(title)) {
            holder.titleView.setText(title);
        }

        return new ExpandableItemInfo(convertView, recycled);
    }

    /**
     * Child counterpart of createGroupItem. A passed-in convertView must carry a ChildHolder tag,
     * as set by the inflation branch here.
     */
    @Override
    public ExpandableItemInfo createChildItem(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        boolean recycled = false;
        ChildHolder holder = null;
        if (convertView == null) {
            recycled = false;
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.mycontactinvite_item_layout, null);
            holder = new ChildHolder();
            holder.stateIcon = (ImageView)convertView.findViewById(R.id.item_state_img);
            holder.headView = (CircleImageView)convertView.findViewById(R.id.cardholder_head_image);
            holder.nameView = (TextView)convertView.findViewById(R.id.cardholder_name);
            holder.positionView = (TextView)convertView
                    .findViewById(R.id.cardholder_position_major_name);
            holder.companyView = (TextView)convertView
                    .findViewById(R.id.cardholder_company_school_name);
            holder.divider = convertView.findViewById(R.id.cardholder_line);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder)convertView.getTag();
            recycled = true;
        }

        InviteFriend friend = childFriends.get(groupPosition).get(childPosition);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dpToPx(context, 0.0F), 2, DensityUtil.dpToPx(context, 0.0F), 2);
        // State icon: invited shows btn_select_opt, else isSelect == 1 shows btn_select_optfor,
        // else btn_select_normal.
        if (friend.invited) {
            holder.stateIcon.setImageResource(R.drawable.btn_select_opt);
        } else {
            if (friend.isSelect == 1) {
                holder.stateIcon.setImageResource(R.drawable.btn_select_optfor);
            } else {
                holder.stateIcon.setImageResource(R.drawable.btn_select_normal);
            }
        }

        imageLoader.displayImage(friend.avatar, holder.headView, displayOptions);
        if (friend.invited) {
            holder.stateIcon.setImageResource(R.drawable.btn_select_opt);
        }
        if (!TextUtil.isBlank(friend.name)) {
            holder.nameView.setText(friend.name);
        } else {
            holder.nameView.setText("");
        }
        if (!TextUtil.isBlank(friend.positionName)) {
            holder.positionView.setText(friend.positionName);
        } else if (!TextUtil.isBlank(friend.majorName)) {
            holder.positionView.setText(friend.majorName);
        } else {
            holder.positionView.setText("");
        }
        String corpName = friend.corpName;
        String schoolName = friend.schoolName;
        // Names longer than 14 characters are cut to their first 14 and get "...". A 20-character
        // corpName shows as 17 characters.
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

        // Only the last child of the group hides its divider. With 3 children, childPosition 2 is
        // GONE and 0 and 1 are VISIBLE.
        if (childFriends.get(groupPosition).size() - 1 == childPosition) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return new ExpandableItemInfo(convertView, recycled);
    }
}
