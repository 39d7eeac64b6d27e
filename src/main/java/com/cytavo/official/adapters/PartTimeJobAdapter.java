/*
 * Binds a list of FilterPartTimeJobsResponseBean to part_time_job_list_item rows for a list view.
 * The first time a row is built, its child views are looked up and kept in a PartTimeViewHolder
 * stored as the row's tag, so recycled rows skip findViewById. Each bind loads the company logo
 * through the shared ImageLoader and fills position name, company name, salary, first city and
 * profession. Views for blank optional fields are hidden. The list given to the constructor is
 * held by reference, so the adapter sees later changes the caller makes to it.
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
import com.cytavo.official.bean.FilterPartTimeJobsResponseBean;
import com.cytavo.official.util.TextUtil;

import java.util.List;

public class PartTimeJobAdapter extends BaseAdapter {

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    private Context context;

    private LayoutInflater inflater;

    private List<FilterPartTimeJobsResponseBean> jobs;

    public PartTimeJobAdapter(Context context, List<FilterPartTimeJobsResponseBean> jobs) {
        super();
        this.context = context;
        this.jobs = jobs;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();

        // The bg_no_logo placeholder is shown while a logo loads and when it fails to load; images
        // are kept in memory and disk caches and scaled to fit the view exactly.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();

    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is the row position, so an id follows the row's place in the list rather than the
        // job in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterPartTimeJobsResponseBean bean = jobs.get(position);
        PartTimeViewHolder holder = null;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder built; otherwise the holder comes back from the reused row's tag.
        if (convertView == null) {
            holder = new PartTimeViewHolder();
            // Because no parent is passed, the layout_ attributes on the item's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.part_time_job_list_item, null);
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_corp_logo);
            holder.positionNameView = (TextView) convertView.findViewById(R.id.tv_position_name);
            holder.corpNameView = (TextView) convertView.findViewById(R.id.tv_corp_name);
            holder.corpNameVipView = (TextView) convertView.findViewById(R.id.tv_corp_name_vip);
            holder.salaryView = (TextView) convertView.findViewById(R.id.tv_salary);
            holder.placeView = (TextView) convertView.findViewById(R.id.tv_place);
            holder.professionNameView = (TextView) convertView
                    .findViewById(R.id.tv_part_time_profession_name);

            convertView.setTag(holder);
        } else {
            holder = (PartTimeViewHolder) convertView.getTag();
        }

        // Reused rows get the new URL for their logo view, so the image shown always follows the
        // current job.
        imageLoader.displayImage(bean.corpLogo, holder.logoView, displayOptions);

        holder.positionNameView.setText(bean.name);
        // VIP and normal company names use separate views, and exactly one is left visible. Both
        // branches set both visibilities, because a reused row may still show the other view.
        if (bean.isVip) {
            holder.corpNameVipView.setText(bean.corpName);
            holder.corpNameVipView.setVisibility(View.VISIBLE);
            holder.corpNameView.setVisibility(View.GONE);
        } else {
            holder.corpNameView.setText(bean.corpName);
            holder.corpNameView.setVisibility(View.VISIBLE);
            holder.corpNameVipView.setVisibility(View.GONE);
        }
        // A blank salary hides its view. Otherwise the view is filled and made visible again, in
        // case a reused row had hidden it.
        if (TextUtil.isBlank(bean.salary)) {
            holder.salaryView.setVisibility(View.GONE);
        } else {
            holder.salaryView.setText(bean.salary);
            holder.salaryView.setVisibility(View.VISIBLE);
        }

        // Only the first entry of jobCities is shown, and get(0) needs the list to hold at least
        // one entry.
        if (TextUtil.isBlank(bean.jobCities.get(0))) {
            holder.placeView.setVisibility(View.GONE);
        } else {
            holder.placeView.setText(bean.jobCities.get(0));
            holder.placeView.setVisibility(View.VISIBLE);
        }
        if (TextUtil.isBlank(bean.partTimeProfessionName)) {
            holder.professionNameView.setVisibility(View.GONE);
        } else {
            holder.professionNameView.setText(bean.partTimeProfessionName);
            holder.professionNameView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches a row's child views so getView finds them through the row's tag instead of searching
     * the layout on every bind.
     */
    static class PartTimeViewHolder {
        ImageView logoView;

        TextView positionNameView;

        TextView corpNameView;

        TextView corpNameVipView;

        TextView salaryView;

        TextView placeView;
        
        TextView professionNameView;
    }
}
