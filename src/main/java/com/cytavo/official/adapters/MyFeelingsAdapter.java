/*
 * Adapter for the list of mutual interest: each MyFeelingsItem becomes a row with avatar, name,
 * school or company, major or position, interest date and a chat icon. Views are kept in a
 * FeelingsViewHolder stored as the row's tag. The chat icon's tag carries the row's item so
 * ChatClickListener can read its uid. context is package-visible because ChatClickListener starts
 * the chat screen with it.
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
import com.cytavo.official.util.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

// 双方有感觉
public class MyFeelingsAdapter extends BaseAdapter {

    /**
     * Holds the six child views found once per inflated row, so a recycled row skips the
     * findViewById calls.
     */
    private static class FeelingsViewHolder {

        ImageView avatarView;
        ImageView chatView;

        TextView nameView;
        TextView schoolView;
        TextView majorView;

        TextView dateView;

    }

    Context context;

    private List<MyFeelingsItem> feelings;

    private ImageLoader imageLoader;

    private DisplayImageOptions options;

    public MyFeelingsAdapter(Context ctx, List<MyFeelingsItem> feels) {
        this.context = ctx;

        this.feelings = feels;

        imageLoader = ImageLoader.getInstance();

        // head_homepage_normal stands in for an empty avatar URI or a failed load; images are
        // cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.head_homepage_normal)
                .showImageOnFail(R.drawable.head_homepage_normal).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    @Override
    public int getCount() {
        return feelings.size();
    }

    @Override
    public Object getItem(int position) {
        return feelings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeelingsViewHolder holder = null;
        if (convertView == null) {
            holder = new FeelingsViewHolder();
            // Inflated with a null parent, so layout attributes on the item layout's root are not
            // applied by the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_both_feelings_list,
                    null);

            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.chatView = (ImageView) convertView.findViewById(R.id.iv_chat);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.schoolView = (TextView) convertView.findViewById(R.id.tv_school_or_corp);
            holder.majorView = (TextView) convertView.findViewById(R.id.tv_major_or_position);

            holder.dateView = (TextView) convertView.findViewById(R.id.tv_interested_date);

            convertView.setTag(holder);
        } else {
            holder = (FeelingsViewHolder) convertView.getTag();
        }

        MyFeelingsItem fs = feelings.get(position);
        // Every item that gets bound is flagged bCanSwipe = true on the shared data object.
        fs.bCanSwipe = true;

        imageLoader.displayImage(fs.getAvatar(), holder.avatarView, options);

        // Blank values are written as empty text so a recycled row does not keep the previous
        // person's details.
        holder.nameView.setText(TextUtil.isBlank(fs.getName()) ? "" : fs.getName());
        holder.schoolView.setText(TextUtil.isBlank(fs.getSchoolOrCorp()) ? "" : fs
                .getSchoolOrCorp());
        holder.majorView.setText(TextUtil.isBlank(fs.getMajorOrPosition()) ? "" : fs
                .getMajorOrPosition());

        holder.dateView.setText(TextUtil.isBlank(fs.getInterestedDate()) ? "" : fs
                .getInterestedDate());

        // 注册聊天按钮的监听器
        holder.chatView.setTag(fs);
        // A new listener is made on each bind; the item is read from the icon's tag at click time,
        // so a recycled icon opens the current row's user.
        holder.chatView.setOnClickListener(new ChatClickListener(this));
        return convertView;
    }
}
