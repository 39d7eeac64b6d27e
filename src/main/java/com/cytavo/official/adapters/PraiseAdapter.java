/*
 * Binds a list of PraiseItemBean entries to list rows that show an avatar and a user name, reusing
 * row views through a ViewHolder kept in each view's tag. Each bind attaches a new
 * PraiseClickListener that holds this adapter and the row's bean. The listener reads the adapter's
 * context to open a profile screen, so the two classes share that context.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

public class PraiseAdapter extends BaseAdapter {

    private ArrayList<PraiseItemBean> praiseItems;

    /**
     * Package-private so that PraiseClickListener, in the same package, can start activities from
     * it.
     */
    Context context;

    public PraiseAdapter(Context context, ArrayList<PraiseItemBean> praiseItems) {
        this.praiseItems = praiseItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, and getView relies on this because it indexes the list
        // without a null check of its own.
        return praiseItems != null ? praiseItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (praiseItems != null) {
            return praiseItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (null == convertView) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.praise_item, null);
            vh.avatar = (ImageView) convertView.findViewById(R.id.iv_head);
            vh.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        PraiseItemBean item = praiseItems.get(position);
        // A blank avatar URL skips the image request and clears any image left from a recycled row.
        if (!TextUtil.isBlank(item.getUserAvatar()))
            ImageLoader.getInstance().displayImage(item.getUserAvatar(), vh.avatar);
        else {
            ImageLoader.getInstance().cancelDisplayTask(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        // Every bind sets a fresh listener, replacing the one left on a recycled row, so a tap
        // always opens the user of the row now shown.
        vh.avatar.setOnClickListener(new PraiseClickListener(this,item));
        vh.name.setText(item.getUserName());
        return convertView;
    }

    class ViewHolder {
        ImageView avatar;
        TextView name;
    }

}
