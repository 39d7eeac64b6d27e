/*
 * Adapter for the user's acquaintances, showing each Friend as a row with avatar, name, position
 * or major, and company or school. Rows are inflated from mycontacts_item_layout or recycled, and
 * child views are looked up through ViewHolderUtil.findViewCached. Avatars load through Universal
 * Image Loader, with head_default shown while loading or for an empty URI. The list is held by
 * reference, so the caller's edits show after notifyDataSetChanged.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

// 我的熟人
public class FriendListAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<Friend> friends;

    private ImageLoader imageLoader;

    private DisplayImageOptions options;

    public FriendListAdapter(Context ctx, ArrayList<Friend> list) {
        this.context = ctx;

        this.friends = list;

        imageLoader = ImageLoader.getInstance();

        // Decoded avatars are cached in memory and on disk, and ImageScaleType.NONE keeps them at
        // their original size rather than scaling them down.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE).build();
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
        View view = null;
        // A recycled row is reused as is, so every field below must be overwritten for the current
        // friend.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mycontacts_item_layout, parent,
                    false);
        } else {
            view = convertView;
        }

        CircleImageView headView = (CircleImageView) ViewHolderUtil.findViewCached(view,
                R.id.cardholder_head_image); // 头像
        TextView name = (TextView) ViewHolderUtil.findViewCached(view, R.id.cardholder_name); // 名字
        TextView positionMajor = (TextView) ViewHolderUtil.findViewCached(view,
                R.id.cardholder_position_major_name); // 岗位+专业
        TextView companySchool = (TextView) ViewHolderUtil.findViewCached(view,
                R.id.cardholder_company_school_name); // 公司+学校

        // Each text is set on every call and blanks are cleared to empty, because a recycled row
        // still shows the previous friend's values.
        Friend friend = friends.get(position);

        // 头像
        imageLoader.displayImage(friend.avatar, headView, options);

        // name
        if (!TextUtil.isBlank(friend.name)) {
            name.setText(friend.name);
        } else {
            name.setText("");
        }
        // 岗位+专业
        if (!TextUtil.isBlank(friend.positionName)) {
            // Position wins over major: positionName "Engineer" with majorName "Physics" shows
            // Engineer, and a blank position with "Physics" shows Physics.
            positionMajor.setText(friend.positionName);
        } else if (!TextUtil.isBlank(friend.majorName)) {
            positionMajor.setText(friend.majorName);
        } else {
            positionMajor.setText("");
        }
        // 公司+学校
        String companyName = friend.corpName;
        String schoolName = friend.schoolName;
        // Company is preferred over school. As above, when both are blank the text is cleared.
        if (!TextUtil.isBlank(companyName)) {
            companySchool.setText(companyName);
        } else if (!TextUtil.isBlank(schoolName)) {
            companySchool.setText(schoolName);
        } else {
            companySchool.setText("");
        }

        return view;
    }

}
