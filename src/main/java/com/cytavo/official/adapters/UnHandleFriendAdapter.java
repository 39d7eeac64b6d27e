/*
 * Lists incoming friend requests. Each row shows avatar, name, position or major, company or
 * school, and an optional message. A row's handleStatus picks between accept and ignore buttons
 * and a status label. Clicks go through small listener classes that hold the adapter and the row's
 * UnHandleFriend. At click time they read the adapter's package-private handleListener and
 * itemListener, which the setters below assign. This lets the owner act on accept, ignore or
 * avatar taps for the exact friend whose row was bound.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.UnHandleFriend;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class UnHandleFriendAdapter extends BaseAdapter {
    /**
     * Values of UnHandleFriend.handleStatus that getView switches on.
     */
    public static final int STATUS_PENDING = 0;
    /**
     * Accepted requests hide the buttons and show the 已接受 label.
     */
    public static final int STATUS_ACCEPTED = 1;
    /**
     * Ignored requests hide the buttons and show the 已忽略 label.
     */
    public static final int STATUS_IGNORED = 2;

    /**
     * 用户交互处理监听
     */
    public static interface OnHandleListener {
        /**
         * 接受
         */
        public void onAccept(UnHandleFriend friend, View view);

        /**
         * 忽略
         */
        public void onRefuse(UnHandleFriend friend, View view);
    }

    /**
     * 用户与列表的交互处理监听
     */
    public static interface OnItemActionListener {

        /**
         * 头像点击监听
         */
        public void onAvatarClick(UnHandleFriend friend, View view);
    }

    private Context context;

    private ArrayList<UnHandleFriend> friends;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    /**
     * Package-private so AcceptClickListener and RefuseClickListener can read it. It may be null,
     * and they then do nothing.
     */
    OnHandleListener handleListener;

    /**
     * Read by AvatarClickListener at click time. It may be null.
     */
    OnItemActionListener itemListener;

    public UnHandleFriendAdapter(Context context, ArrayList<UnHandleFriend> friends) {
        this.context = context;
        this.friends = friends;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView is inflated. A recycled row's views are found through
        // findViewCached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.mycontacts_new_item, parent, false);
        }
        CircleImageView headView = (CircleImageView) ViewHolderUtil.findViewCached(convertView,
                R.id.head_image);

        TextView nameView = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.name);

        TextView positionView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.position_major_name);

        TextView companyView = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.company_school_name);

        LinearLayout handleLayout = (LinearLayout) ViewHolderUtil.findViewCached(convertView,
                R.id.handleLayout);

        TextView acceptBtn = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.accept_btn);

        TextView refuseBtn = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.refuse_btn);

        TextView handleStatusText = (TextView) ViewHolderUtil.findViewCached(
                convertView, R.id.handleStatusText);

        TextView messageText = (TextView) ViewHolderUtil.findViewCached(convertView,
                R.id.item_message_text);

        final UnHandleFriend friend = friends.get(position);

        imageLoader.displayImage(friend.avatar, headView, displayOptions);
        // A fresh listener is attached on every bind, so a recycled avatar always reports the
        // friend now shown in the row.
        headView.setOnClickListener(new AvatarClickListener(this, friend));

        if (!TextUtil.isBlank(friend.name)) {
            nameView.setText(friend.name);
        } else {
            nameView.setText("");
        }

        // Position line prefers positionName, then majorName, and is cleared when both are blank.
        if (!TextUtil.isBlank(friend.positionName)) {
            positionView.setText(friend.positionName);
        } else if (!TextUtil.isBlank(friend.majorName)) {
            positionView.setText(friend.majorName);
        } else {
            positionView.setText("");
        }

        String corpName = friend.corpName;
        String schoolName = friend.schoolName;

        // Company line prefers corpName, then schoolName, and is cleared when both are blank.
        if (!TextUtil.isBlank(corpName)) {
            companyView.setText(corpName);
        } else if (!TextUtil.isBlank(schoolName)) {
            companyView.setText(schoolName);
        } else {
            companyView.setText("");
        }

        // Each listed case sets both handleLayout and handleStatusText visibility, because a
        // recycled row may arrive in the opposite state.
        switch (friend.handleStatus) {
            // Only pending rows get new accept and ignore listeners bound to this friend. In other
            // states the buttons are hidden.
            case STATUS_PENDING:
                handleStatusText.setVisibility(View.GONE);
                handleLayout.setVisibility(View.VISIBLE);

                //接受邀请
                acceptBtn.setOnClickListener(new AcceptClickListener(this, friend));

                //忽略邀请
                refuseBtn.setOnClickListener(new RefuseClickListener(this, friend));
                break;
            case STATUS_ACCEPTED:
                handleLayout.setVisibility(View.GONE);
                handleStatusText.setVisibility(View.VISIBLE);
                handleStatusText.setText("已接受");
                break;
            case STATUS_IGNORED:
                handleLayout.setVisibility(View.GONE);
                handleStatusText.setVisibility(View.VISIBLE);
                handleStatusText.setText("已忽略");
                break;
        }

        // The message line is hidden when postScript is blank. Otherwise it shows the text and is
        // made visible again on a recycled row.
        if (!TextUtil.isBlank(friend.postScript)) {
            messageText.setText(friend.postScript);
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }


        return convertView;
    }

    public OnHandleListener getOnHandleListener() {
        return handleListener;
    }

    /**
     * The new listener takes effect on the next accept or ignore click, even for rows bound
     * earlier.
     */
    public void setOnHandleListener(OnHandleListener handleListener) {
        this.handleListener = handleListener;
    }

    public OnItemActionListener getOnItemActionListener() {
        return itemListener;
    }

    /**
     * The new listener takes effect on the next avatar click, even for rows bound earlier.
     */
    public void setOnItemActionListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }
}
