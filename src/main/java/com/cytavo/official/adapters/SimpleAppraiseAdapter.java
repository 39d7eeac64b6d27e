/*
 * Lists appraisals. Each row shows a title built from the bean's name and targetExp, the appraisal
 * text in quotation marks, and its date string. The adapter keeps the ArrayList it is given.
 * addAppraises appends to that list, setAppraises swaps it for another, and getView reads it by
 * position.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SimpleAppraiseBean;

import java.util.ArrayList;

public class SimpleAppraiseAdapter extends BaseAdapter {

    private ArrayList<SimpleAppraiseBean> appraises;
    private Context context;
    private LayoutInflater inflater;

    class AppraiseViewHolder {
        TextView titleView;
        TextView contentView;
        TextView timeView;
    }

    public SimpleAppraiseAdapter(Context context, ArrayList<SimpleAppraiseBean> appraises) {
        this.context = context;
        // The inflater is fetched once from the context's system service and reused for every row.
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.appraises = appraises;
    }

    @Override
    public int getCount() {
        return appraises.size();
    }

    @Override
    public Object getItem(int position) {
        return appraises.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addAppraises(ArrayList<SimpleAppraiseBean> data) {
        // Appends into the list currently held, so when that is the caller's own list object the
        // caller sees the new entries as well.
        appraises.addAll(data);
        notifyDataSetChanged();
    }

    public void setAppraises(ArrayList<SimpleAppraiseBean> data) {
        // A previous list other than the new one is emptied in place before being dropped, so any
        // other holder of that list sees it empty.
        if (appraises != null && appraises != data) {
            appraises.clear();
        }
        appraises = data;
        notifyDataSetChanged();
    }

    public ArrayList<SimpleAppraiseBean> getAppraises() {
        return appraises;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // While there is no list, no row view is returned at all.
        if (appraises == null) {
            convertView = null;
        } else {

            AppraiseViewHolder holder;
            if (convertView == null) {
                // Inflating with parent and attachToRoot set to false gives the row layout params
                // from the parent without adding the row to it.
                convertView = inflater.inflate(R.layout.item_my_appraise_layout, parent,
                        false);
                holder = new AppraiseViewHolder();
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.tv_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (AppraiseViewHolder) convertView.getTag();
            }

            final SimpleAppraiseBean bean = appraises.get(position);
            // The title begins with a fixed four-character prefix (three characters and a space),
            // so the name always starts at index 4.
            String title = "评价了 " + bean.name + " 在“" + bean.targetExp + "”的经历";

            SpannableStringBuilder style = new SpannableStringBuilder(title);
            // Only the name is coloured black. For a 3-character name the span covers indices 4 to
            // 7, exclusive at both ends. Because the span reads bean.name's length, the name must
            // not be null here.
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 4, 4 + bean.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleView.setText(style);
            holder.contentView.setText("“" + bean.appraiseInfo + "”");
            holder.timeView.setText(bean.appraiseDateStr);
        }
        return convertView;
    }
}
