/*
 * Binds PostionListBean job postings to postionitem rows, with each row's child views cached in a
 * PositionViewHolder stored as its tag. For each row, getView sets the logo, a relative posting
 * time, the company name in a normal or VIP view, and one of three job-title views chosen by info
 * type. It then sets a shortened city, a salary line built from either a salary text or a min/max
 * range, and an experience or education line. addPositions appends to the held list and
 * setPositions replaces it, and both call notifyDataSetChanged so the list redraws. getPositions
 * hands out that same list.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.City;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

public class PositionListAdapter extends LookupBaseAdapter {
    private DatabaseCenter positionCache;

    private ArrayList<PostionListBean> positions;

    private Context context5;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    protected ListView listView;

    /**
     * This holder belongs to the row currently being bound; being a field, it is overwritten on
     * every getView call.
     */
    PositionViewHolder holder;

    private String keyword;

    private boolean showLogo;

    private boolean showVipTag;

    private City city;

    private String sourceName;

    /**
     * Maximum pixel width for the department and internship title views: screen width minus the
     * pixel values of 60, 44 and 34 dp.
     */
    private int itemMaxWidth;

    public PositionListAdapter(Context context,
            ArrayList<PostionListBean> positions) {
        // Defaults to showLogo true and showVipTag false.
        this(context, positions, true, false);
    }

    public PositionListAdapter(Context context, ArrayList<PostionListBean> positions,
            boolean showLogo, boolean showVipTag) {
        super(context);
        this.context5 = context;
        inflater = (LayoutInflater) context5.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.positions = positions;
        city = new City();
        this.showLogo = showLogo;
        this.showVipTag = showVipTag;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        itemMaxWidth = width - DensityUtil.dpToPx(context, 60.0F) - DensityUtil.dpToPx(context, 44.0F)
                - DensityUtil.dpToPx(context, 34.0F);

        positionCache = new DatabaseCenter(context5);
        imageLoader = ImageLoader.getInstance();
        // An empty logo URI or a failed load shows bg_no_logo. ImageScaleType.NONE decodes the
        // image without scaling it down.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
    }

    @Override
    public int getCount() {

        return positions.size();
    }

    @Override
    public Object getItem(int position) {
        return positions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends to the held list in place, which also changes the list the caller passed to the
     * constructor or to setPositions. Passing null makes ArrayList.addAll throw.
     */
    public void addPositions(ArrayList<PostionListBean> positions) {
        this.positions.addAll(positions);
        notifyDataSetChanged();

    }

    /**
     * Replaces the reference without copying, so later addPositions calls grow the caller's new
     * list.
     */
    public void setPositions(ArrayList<PostionListBean> positions) {

        this.positions = positions;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy; changes made through it show after the next
     * notifyDataSetChanged.
     */
    public ArrayList<PostionListBean> getPositions() {
        return positions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PostionListBean item;
        if (positions == null) {
            return null;
        } else {
            if (convertView == null) {
                // Inflating against the parent with attachToRoot false applies the item's XML
                // layout params without adding the row to the list.
                convertView = inflater.inflate(R.layout.postionitem, parent, false);

                holder = new PositionViewHolder();
                holder.logoView = (ImageView) convertView.findViewById(R.id.logoUrl);
                holder.companyNameView = (TextView) convertView.findViewById(R.id.companyName);
                holder.companyNameVipView = (TextView) convertView.findViewById(R.id.companyNameVip);
                holder.startTimeView = (TextView) convertView.findViewById(R.id.startTime);
                holder.jobFullFieldView = (TextView) convertView
                        .findViewById(R.id.jobFullFieldName);
                holder.jobDepartFieldView = (TextView) convertView
                        .findViewById(R.id.jobDepartFieldName);
                holder.jobInternshipView = (TextView) convertView
                        .findViewById(R.id.jobInternshipFieldName);
                holder.cityNameView = (TextView) convertView.findViewById(R.id.cityName);
                holder.salaryView = (TextView) convertView.findViewById(R.id.salary);
                holder.workYearsView = (TextView) convertView.findViewById(R.id.work_min_tv);
                holder.cityLineView = convertView.findViewById(R.id.cityname_line);
                convertView.setTag(holder);
            } else {
                holder = (PositionViewHolder) convertView.getTag();
            }

            item = positions.get(position);
            if (item != null) {

                // A usable logo URL is non-blank and does not contain "bg_no_logo", and makes the
                // logo view visible. Any other value sets the placeholder as background. The image
                // load below runs in both cases.
                if (!TextUtil.isBlank(item.getLogoUrl()) && !item.getLogoUrl().contains("bg_no_logo")) {
                    holder.logoView.setVisibility(View.VISIBLE);
                } else {
                    holder.logoView.setBackgroundResource(R.drawable.bg_no_logo);
                }
                imageLoader.displayImage(item.getLogoUrl(), holder.logoView, displayOptions);
                // The tip_time string is followed by the relative form of the posting time that
                // DateFormatUtil produces.
                holder.startTimeView.setText(context5.getString(R.string.tip_time)
                        + DateFormatUtil.formatRelativeDate(item.getCreateTimeInMain()));

                // Both company views always get the same text, a blank name falling back to the
                // "other" string, so the VIP toggle below only has to switch visibility.
                if (TextUtil.isBlank(item.getCompanyName())) {
                    holder.companyNameView.setText(context5.getString(R.string.other));
                    holder.companyNameVipView.setText(context5.getString(R.string.other));

                } else {
                    holder.companyNameView.setText(item.getCompanyName());
                    holder.companyNameVipView.setText(item.getCompanyName());
                }

                if (item.isVip()) {
                    holder.companyNameVipView.setVisibility(View.VISIBLE);
                    holder.companyNameView.setVisibility(View.GONE);
                } else {
                    holder.companyNameView.setVisibility(View.VISIBLE);
                    holder.companyNameVipView.setVisibility(View.GONE);

                }

                // Info type 1 shows the full-time title with no width cap, 10 shows the department
                // title capped at itemMaxWidth, and 2 shows the internship title (from internName)
                // with the same cap. Any other type leaves all three views as the reused row last
                // had them.
                if (item.getInfoType() == 1) {
                    holder.jobFullFieldView.setVisibility(View.VISIBLE);
                    holder.jobDepartFieldView.setVisibility(View.GONE);
                    holder.jobInternshipView.setVisibility(View.GONE);
                    holder.jobFullFieldView.setMaxWidth(Integer.MAX_VALUE);
                    if (TextUtil.isBlank(item.getJobName())) {
                        holder.jobFullFieldView.setText(context5.getString(R.string.other));
                    } else {
                        holder.jobFullFieldView.setText(item.getJobName());
                    }
                } else if (item.getInfoType() == 10) {
                    holder.jobFullFieldView.setVisibility(View.GONE);
                    holder.jobDepartFieldView.setVisibility(View.VISIBLE);
                    holder.jobInternshipView.setVisibility(View.GONE);

                    holder.jobDepartFieldView.setMaxWidth(itemMaxWidth);
                    if (TextUtil.isBlank(item.getJobName())) {
                        holder.jobDepartFieldView.setText(context5.getString(R.string.other));
                    } else {
                        holder.jobDepartFieldView.setText(item.getJobName());
                    }
                } else if (item.getInfoType() == 2) {
                    holder.jobFullFieldView.setVisibility(View.GONE);
                    holder.jobDepartFieldView.setVisibility(View.GONE);
                    holder.jobInternshipView.setVisibility(View.VISIBLE);
                    holder.jobInternshipView.setMaxWidth(itemMaxWidth);

                    if (TextUtil.isBlank(item.getInternName())) {
                        holder.jobInternshipView.setText(context5.getString(R.string.other));
                    } else {
                        holder.jobInternshipView.setText(item.getInternName());
                    }
                }

                // A null or whitespace-only city name counts as empty, which hides the city view
                // and its separator line. A trimmed name longer than 12 characters is cut to 12
                // and given "..", so a 15-character name becomes 14 characters.
                String cityName = "";

                if (item.getCityName() != null) {
                    if (TextUtil.isBlank(item.getCityName().trim())) {
                        cityName = "";
                    } else {
                        cityName = item.getCityName().trim();
                    }
                }

                if (!TextUtil.isBlank(cityName)) {
                    if (cityName.length() > 12) {
                        cityName = cityName.substring(0, 12);
                        cityName = cityName + "..";
                    }
                    holder.cityNameView.setText(cityName);
                    holder.cityNameView.setVisibility(View.VISIBLE);
                    holder.cityLineView.setVisibility(View.VISIBLE);
                } else {
                    holder.cityNameView.setVisibility(View.GONE);
                    holder.cityLineView.setVisibility(View.GONE);
                }

                // With no salary text, the range is used: a max above 1 gives "min-max" plus the
                // yuan_month string, e.g. 5000 and 8000 give formatCount(5000) + "-" +
                // formatCount(8000) + that unit. Otherwise a min above 1 gives min plus
                // salary_max, and anything else is negotiable.
                if (TextUtil.isBlank(item.getRealSalary())) {
                    if (item.getSalaryMax() > 1) {
                        holder.salaryView.setText(TextUtil.formatCount(item.getSalaryMin()) + "-"
                                + TextUtil.formatCount(item.getSalaryMax())
                                + context5.getString(R.string.yuan_month));
                    } else if (item.getSalaryMin() > 1) {
                        holder.salaryView.setText(TextUtil.formatCount(item.getSalaryMin())
                                + context5.getResources().getString(R.string.salary_max));
                    } else {
                        holder.salaryView.setText(R.string.salary_negotiable);
                    }
                } else {
                    // "0" and "1" both mean negotiable. Any other value that parses as a long is
                    // shown as is below 1000, e.g. "800" plus the unit name; 1000 or more goes
                    // through formatCount. Text that does not parse is shown as it came.
                    if (!isZero(item.getRealSalary()) && !"1".equals(item.getRealSalary())) {
                        try {
                        if (Long.parseLong(item.getRealSalary()) < 1000) {
                            holder.salaryView.setText(item.getRealSalary()
                                    + ((item.getSalaryUnitName() == null) ? "" : item
                                            .getSalaryUnitName()));
                        } else {
                            holder.salaryView.setText(TextUtil.formatCount(Long.parseLong(item
                                    .getRealSalary()))
                                    + ((item.getSalaryUnitName() == null) ? "" : item
                                            .getSalaryUnitName()));
                        }
                        } catch (NumberFormatException e) {
                            holder.salaryView.setText(item.getRealSalary());
                        }
                    } else {
                        holder.salaryView.setText(R.string.salary_negotiable);
                    }
                }
                // Internships (type 2) show the education degree, with a blank value shown as
                // "学历不限". Other types show the minimum worked years, where both 0 and 9999 map to
                // "工作经验不限" and, for example, 3 becomes "3年工作经验".
                if (item.getInfoType() == 2) {// 实习
                    if (TextUtil.isBlank(item.getEducationDegreeName())) {
                        holder.workYearsView.setText("学历不限");
                    } else {
                        holder.workYearsView.setText(item.getEducationDegreeName());
                    }
                } else {
                    if ((item.getWorkedYearMin() == 0)
                            || (item.getWorkedYearMin() == 9999)) {
                        holder.workYearsView.setText("工作经验不限");
                    } else {
                        holder.workYearsView.setText(item.getWorkedYearMin()
                                + "年工作经验");
                    }
                }
            }

            return convertView;
        }

    }

    /**
     * Removing every occurrence of long1 leaves the length unchanged only when long1 does not
     * appear, e.g. ("abc", "x") gives 3 == 3, true, and ("abc", "b") gives 3 vs 2, false.
     */
    boolean doesNotContain(String long2, String long1) {
        return (long2.length() == long2.replace(long1, "").length());
    }

    /**
     * True only for the exact text "0": "00" or " 0" give false, and a null argument throws.
     */
    boolean isZero(String s) {
        if (s.equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Caches the views of one postionitem row, including the separator line shown and hidden
     * together with the city.
     */
    class PositionViewHolder {
        ImageView logoView;

        TextView companyNameView;

        TextView companyNameVipView;

        TextView startTimeView;

        TextView jobFullFieldView;

        TextView jobDepartFieldView;

        TextView jobInternshipView;

        TextView cityNameView;

        TextView salaryView;

        TextView workYearsView;

        View cityLineView;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
