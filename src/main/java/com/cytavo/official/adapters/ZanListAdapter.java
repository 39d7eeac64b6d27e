/*
 * Adapter that lists ZanItem entries in layout_zan_item rows, showing the sender's avatar and
 * name, the content and the creation time. The list is held by reference: addItems appends to it
 * and setItems swaps it, and both refresh the view. Time text comes from
 * DateFormatUtil.formatRelativeDate on the item's create date. Avatars load through Universal
 * Image Loader, with bg_no_logo shown for empty or failed URIs.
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
import com.cytavo.official.bean.ZanItem;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ZanListAdapter extends BaseAdapter {
    /** The items. */
    private ArrayList<ZanItem> items;

    /** The context. */
    private Context context;

    /** The inflater. */
    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    private DisplayImageOptions options;

    /** The helper. */
    private DatabaseCenter helper;

    public ZanListAdapter(Context ctx, ArrayList<ZanItem> data) {
        // Delegates with onlyNew true and isCircle false.
        this(ctx, data, true, false);
    }

    public ZanListAdapter(Context ctx, ArrayList<ZanItem> data, boolean onlyNew, boolean isCircle) {
        this.context = ctx;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
        this.helper = new DatabaseCenter(context);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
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

    /**
     * Appends into the list passed in, so the caller's list grows too; a null argument makes
     * ArrayList.addAll throw NullPointerException.
     */
    public void addItems(ArrayList<ZanItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * data must not be null: getCount calls items.size() without a check, even though getView
     * guards against it.
     */
    public void setItems(ArrayList<ZanItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy; edits through it show after notifyDataSetChanged.
     */
    public ArrayList<ZanItem> getItems() {
        return items;
    }

    class ViewHolderInviteOrReferrence {
        ImageView avatarView;

        TextView nameView, timeView, contentView;
    }

    /**
     * A single field that is reassigned on every getView call to the holder of the row being
     * bound, so it is only meaningful during that call.
     */
    ViewHolderInviteOrReferrence holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returning null here only happens when items was set to null.
        if (null == items) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_zan_item, parent, false);

            holder = new ViewHolderInviteOrReferrence();

            holder.avatarView = (ImageView) convertView.findViewById(R.id.authorAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.authorName);
            holder.timeView = (TextView) convertView.findViewById(R.id.replyTime);
            holder.contentView = (TextView) convertView.findViewById(R.id.contents);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderInviteOrReferrence) convertView.getTag();
        }

        ZanItem item = items.get(position);

        // A null item leaves the row untouched, so a recycled row keeps showing the previous
        // item's values.
        if (null != item) {
            String time = DateFormatUtil.formatRelativeDate(item.getCreateDate());
            holder.timeView.setText(time);
            holder.contentView.setText(item.getContent());

            holder.nameView.setText(item.getFromUserName());
            imageLoader.displayImage(item.getFromUserAvatar(), holder.avatarView, options);

        }
        return convertView;
    }
}
