/*
 * Search-result adapter for Job entries, built on LookupBaseAdapter. getView fills a
 * search_postion_item2 row from one job: the company logo through the shared ImageLoader, the job
 * name, and the company in one of two views chosen by isVip. It also sets a kind badge, the
 * relative publish time, the salary, a " | "-separated city and experience line, and an interest
 * button styled by isFav. A fresh JobFavClickListener is attached on every bind. addJobs and
 * setJobs change the data and notify the view themselves.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchJobResponseBean.Job;
import com.cytavo.official.util.DateFormatUtil;

import java.util.List;

public class JobSearchAdapter extends LookupBaseAdapter {
    Context context;

    int selectedPosition;

    /**
     * Held by reference: addJobs appends into this same list object, and setJobs swaps in the
     * caller's list.
     */
    List<Job> jobs;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    private LayoutInflater inflater;

    public JobSearchAdapter(Context context, List<Job> jobs) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.jobs = jobs;
        imageLoader = ImageLoader.getInstance();

        // A null or empty corpLogo, or a failed load, shows bg_no_logo. ImageScaleType.EXACTLY
        // scales the logo down to the target view's size, and results are cached in memory and on
        // disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .build();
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
        return position;
    }

    /**
     * Appends to the current list, so it throws NullPointerException if either the list or the
     * argument is null. The notify call makes the view query getCount again and rebind its rows.
     */
    public void addJobs(List<Job> jobs) {
        this.jobs.addAll(jobs);
        notifyDataSetChanged();
    }

    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    /**
     * A shared field rather than a local: each getView call overwrites it, so its value is
     * meaningful only within the call that set it.
     */
    JobViewHolder viewHolder;

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        View view = convertView;

        // A null list or a null job gives a null row instead of an inflated view.
        if (jobs == null) {
            return null;
        }

        Job job = jobs.get(position);

        if (job == null) {
            return null;
        }

        if (view == null) {
            view = inflater.inflate(R.layout.search_postion_item2, parent,
                    false);
            viewHolder = new JobViewHolder();
            viewHolder.jobNameText = (TextView) view.findViewById(R.id.name);
            viewHolder.corpNameText = (TextView) view.findViewById(R.id.corpName);
            viewHolder.corpNameVipText = (TextView) view.findViewById(
                    R.id.corpNameVip);
            viewHolder.salaryText = (TextView) view.findViewById(R.id.salary);
            viewHolder.otherText = (TextView) view.findViewById(R.id.otherText);
            viewHolder.corpLogoView = (ImageView) view.findViewById(R.id.corpLogo);
            viewHolder.positionTypeView = (ImageView) view
                    .findViewById(R.id.iv_position_type);
            viewHolder.interestButton = (TextView) view
                    .findViewById(R.id.bt_interist);
            viewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (JobViewHolder) view.getTag();
        }

        imageLoader.displayImage(job.corpLogo, viewHolder.corpLogoView,
                  displayOptions);

        if (!TextUtils.isEmpty(job.jobName)) {
            viewHolder.jobNameText.setText(String.valueOf(job.jobName).trim());
        } else {
            viewHolder.jobNameText.setText("");
        }

        if (!TextUtils.isEmpty(job.corpName)) {
            // Both company views get the same trimmed name, so switching isVip on a recycled row
            // needs only a change of visibility.
            viewHolder.corpNameText.setText(String
                    .valueOf(job.corpName).trim());
            viewHolder.corpNameVipText.setText(String.valueOf(
                    job.corpName).trim());
        } else {
            viewHolder.corpNameText.setText("");
            viewHolder.corpNameVipText.setText("");
        }

        if (job.isVip) {
            viewHolder.corpNameVipText.setVisibility(View.VISIBLE);
            viewHolder.corpNameText.setVisibility(View.GONE);
        } else {
            viewHolder.corpNameText.setVisibility(View.VISIBLE);
            viewHolder.corpNameVipText.setVisibility(View.GONE);
        }

        viewHolder.positionTypeView.setVisibility(View.VISIBLE);

        int kind = job.kind;
        // Only kinds 1, 3 and 4 set a background. Any other value clears the view's current
        // background.
        switch (kind) {
            case 1:
                viewHolder.positionTypeView
                        .setBackgroundResource(R.drawable.bg_full_time);
                break;
            case 4:
                viewHolder.positionTypeView
                        .setBackgroundResource(R.drawable.bg_part_time);
                break;
            case 3:
                viewHolder.positionTypeView
                        .setBackgroundResource(R.drawable.bg_internship);
                break;
            default:
                viewHolder.positionTypeView.setBackgroundResource(0);
                break;
        }

        viewHolder.timeText.setText(DateFormatUtil
                .formatRelativeDateTime(job.publishTime));

        // Both states set the text, color and background, so a recycled button never keeps the
        // previous row's styling.
        if (job.isFav) {
            viewHolder.interestButton.setText("已感兴趣");
            viewHolder.interestButton.setTextColor(Color.parseColor("#FFBBBBBB"));
            viewHolder.interestButton.setBackgroundResource(R.drawable.btn_gray);
        } else {
            viewHolder.interestButton.setText("感兴趣");
            viewHolder.interestButton.setTextColor(Color.parseColor("#FF4ECC69"));
            viewHolder.interestButton.setBackgroundResource(R.drawable.btn_green);
        }

        // A new listener per bind captures this row's position and job. The old listener would
        // still carry the values of the row the view showed before.
        viewHolder.interestButton.setOnClickListener(new JobFavClickListener(
                this, position, job));

        if (!TextUtils.isEmpty(job.salary)) {
            viewHolder.salaryText.setText(String.valueOf(job.salary).trim());
        } else {
            viewHolder.salaryText.setText("");
        }

        // The city part is added only when there are cities. Each part starts with " | ", so
        // cities A and B with experience E give " | A,B | E".
        StringBuilder buffer = new StringBuilder();
        if (job.cityNames != null && !job.cityNames.isEmpty()) {
            List<String> cityNames = job.cityNames;
            if (cityNames != null && cityNames.size() > 0) {
                StringBuilder cityBuffer = new StringBuilder();
                for (int i = 0; i < cityNames.size(); i++) {
                    // The last city gets no trailing comma, so ["A","B","C"] becomes "A,B,C". Only
                    // the joined string is trimmed, not each name.
                    if ((cityNames.size() - 1) == i) {
                        cityBuffer.append(cityNames.get(i));
                    } else {
                        cityBuffer.append(cityNames.get(i) + ",");
                    }

                }
                buffer.append(" | " + cityBuffer.toString().trim());
            }

        } else {
            buffer.append("");
        }

        // Without cities the line starts at the experience, so experience E alone gives " | E".
        // With neither part the buffer stays empty and the text is cleared.
        if (!TextUtils.isEmpty(job.experience)) {
            buffer.append(" | " + String.valueOf(job.experience).trim());
        } else {
            buffer.append("");
        }

        if (!TextUtils.isEmpty(buffer.toString())) {
            viewHolder.otherText.setText(buffer.toString());
        } else {
            viewHolder.otherText.setText("");
        }

        return view;
    }

    /**
     * Returns true when pattern never occurs in text, by removing every occurrence and comparing
     * lengths. For example, "a,b" with "," becomes "ab"; 2 is not 3, so the result is false. An
     * empty pattern removes nothing and gives true, and a null text or pattern throws.
     */
    boolean notContains(String text, String pattern) {
        return text.length() == text.replace(pattern, "").length();
    }

    /**
     * Matches exactly, so " 0" or "00" give false; a null text throws NullPointerException.
     */
    boolean isZero(String text) {
        return text.equals("0");
    }

    class JobViewHolder {
        TextView jobNameText;
        TextView corpNameText;
        TextView corpNameVipText;
        TextView salaryText;
        TextView otherText;
        ImageView corpLogoView;
        ImageView positionTypeView;
        TextView interestButton;
        TextView timeText;
    }
}
