/*
 * Shows the members who expressed interest as item_dashan_interested_list rows with avatar, name,
 * school or company, major or position and date. A feeling status decides the row's view type and
 * whether it shows the interest and ignore buttons or a result label. Each bind attaches an
 * InterestClickListener and an IgnoreClickListener that report the item's uid and position to the
 * OnInterestActionListener passed to the constructor.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.InterestedMembersResponseBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class InterestedMembersAdapter extends BaseAdapter {


    private Context                                               context;
    private List<InterestedMembersResponseBean.InterestMember.InterestMemberItem> members;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * getItemViewType returns only TYPE_NORMAL (0) and TYPE_OPERATED (1), the two values allowed
     * by getViewTypeCount. TYPE_SWIPE has the same value 1 as TYPE_OPERATED.
     */
    public static final int TYPE_NORMAL   = 0;
    public static final int TYPE_SWIPE    = 1;

    public static final int TYPE_OPERATED = 1;
    public static final int TYPE_EXTRA    = 2;
    public static final int TYPE_OTHER    = 3;
    /**
     * Package-private because the two click listener classes read it directly when a button is
     * tapped.
     */
    OnInterestActionListener listener;


    public InterestedMembersAdapter(Context context,
                                    List<InterestedMembersResponseBean.InterestMember.InterestMemberItem> members, OnInterestActionListener listener) {
        this.context = context;
        this.members = members;
        this.listener = listener;

        imageLoader = ImageLoader.getInstance();
        // 展示选项
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.head_homepage_normal)
                .showImageOnFail(R.drawable.head_homepage_normal)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    

    @Override
    public int getViewTypeCount() {
        // Two types keep rows that show action buttons and rows that show a result label in
        // separate recycling pools.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        InterestedMembersResponseBean.InterestMember.InterestMemberItem item = members.get(position);

        // Status 2 or 3 gives type 1 (operated). Status 1 and every other value give type 0.
        if(item.getFeelingStatus() == 2 || item.getFeelingStatus() == 3) {
            return TYPE_OPERATED;
        }
        else {
            return TYPE_NORMAL;
        }

    }



    @Override
    public View getView(final int prosition, View convertView, ViewGroup parent) {
        InterestedViewHolder holder = null;
        final InterestedMembersResponseBean.InterestMember.InterestMemberItem item = members.get(prosition);

        if (convertView == null) {

            holder = new InterestedViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_dashan_interested_list, null);

            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.schoolOrCorpView = (TextView) convertView.findViewById(R.id.tv_school_or_corp);
            holder.majorOrPositionView = (TextView) convertView.findViewById(R.id.tv_major_or_position);
            holder.interestedDateView = (TextView) convertView.findViewById(R.id.tv_interested_date);
            holder.operationLayout = (LinearLayout) convertView.findViewById(R.id.ll_operation);
            holder.interestButton = (TextView) convertView.findViewById(R.id.interest);
            holder.ignoreButton  = (TextView) convertView.findViewById(R.id.ignore);
            holder.operatedLayout = (LinearLayout) convertView.findViewById(R.id.ll_operated);
            holder.interestedView  = (TextView) convertView.findViewById(R.id.interested);
            holder.ignoredView = (TextView) convertView.findViewById(R.id.ignored);

            convertView.setTag(holder);

        } else {

            holder = (InterestedViewHolder) convertView.getTag();

        }

        // Every field is set on each bind, so a recycled row shows only this item's data.
        imageLoader.displayImage(item.getAvatar(), holder.avatarView, displayOptions);
        holder.nameView.setText(item.getName());
        holder.schoolOrCorpView.setText(item.getSchoolOrCorp());
        holder.majorOrPositionView.setText(item.getMajorOrPosition());
        holder.interestedDateView.setText(item.getInterestedDate());

        // Status 1 shows the interest and ignore buttons, 2 shows the interested label, and 3
        // shows the ignored label. Any other status changes no visibility, so the row keeps the
        // settings from its previous use.
        if(item.getFeelingStatus() == 1) {
            holder.operationLayout.setVisibility(View.VISIBLE);
            holder.operatedLayout.setVisibility(View.GONE);
            holder.interestedView.setVisibility(View.GONE);
            holder.ignoredView.setVisibility(View.GONE);

        }
        else {

            if(item.getFeelingStatus() == 2) {
                holder.operationLayout.setVisibility(View.GONE);
                holder.operatedLayout.setVisibility(View.VISIBLE);
                holder.interestedView.setVisibility(View.VISIBLE);
                holder.ignoredView.setVisibility(View.GONE);
            }
            else if(item.getFeelingStatus() == 3) {
                holder.operationLayout.setVisibility(View.GONE);
                holder.operatedLayout.setVisibility(View.VISIBLE);
                holder.interestedView.setVisibility(View.GONE);
                holder.ignoredView.setVisibility(View.VISIBLE);
            }
        }


        // Every item bound here is marked swipeable, whatever its status.
        item.bCanSwipe = true;

        // New listeners on each bind capture this item and position, so a tap reports the row
        // being shown.
        holder.interestButton.setOnClickListener(new InterestClickListener(InterestedMembersAdapter.this, item, prosition));

        holder.ignoreButton.setOnClickListener(new IgnoreClickListener(InterestedMembersAdapter.this, item, prosition));

        return convertView;
    }

    /**
     * Receives row actions: uid is the item's getUid() and pos is the adapter position when the
     * row was bound.
     */
    public interface OnInterestActionListener {

        void onInterest(int uid, int pos);
        void onIgnore(int uid, int pos);

    }

    /**
     * The public fields expose the action and result views to code outside the adapter.
     */
    public static class InterestedViewHolder {
        ImageView avatarView ;
        TextView nameView ;
        TextView schoolOrCorpView ;
        TextView majorOrPositionView ;
        TextView interestedDateView ;
        public LinearLayout operationLayout ;
        public TextView interestButton ;
        public TextView ignoreButton ;
        public LinearLayout operatedLayout;
        public TextView interestedView;
        public TextView ignoredView;


    }



}
