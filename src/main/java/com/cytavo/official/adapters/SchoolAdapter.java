/*
 * Binds a list of SchoolBean entries to schoolitem rows. getView reuses rows through a ViewHolder
 * kept in the view tag and loads each logo through the shared ImageLoader with a fallback
 * drawable. It fills the company name, a title, the city and a date line whose wording depends on
 * infoType: type 3 shows a plain range, other types show pending text when the end is open or
 * falls at 23:59, and type 4 prefers the address over the city. addSchools appends to the held
 * list and setSchools replaces it; both refresh the list.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 学校Adapter
 *
 */
public class SchoolAdapter extends BaseAdapter {

    private ArrayList<SchoolBean> schools;
    private LayoutInflater inflater;
    /**
     * Scratch field that getView points at the current row's holder on every call.
     */
    ViewHolder holder;
    private Context context;
    private DatabaseCenter schoolCache;
    protected ListView listView;
    private boolean compact;
    private ImageLoader imageLoader;
    private String keyword;

    private DisplayImageOptions displayOptions;

    public SchoolAdapter(Context context, ArrayList<SchoolBean> schools) {
        this(context, schools, true, false);
    }

    public SchoolAdapter(Context context, ArrayList<SchoolBean> schools, boolean compact,
                         boolean isExp) {
        this.context = context;
        this.schoolCache = new DatabaseCenter(this.context);
        inflater =
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.schools = schools;
        this.compact = compact;
        imageLoader = ImageLoader.getInstance();
        // Missing or failed logos fall back to bg_no_logo; images are cached in memory and on disk
        // and are not scaled.
        displayOptions =
                new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_no_logo)
                        .showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.NONE).build();
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int arg0) {
        return schools.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public void addSchools(ArrayList<SchoolBean> sxxx) {
        // addAll changes the same list object that was passed to the constructor or to setSchools,
        // so the caller's list grows too.
        schools.addAll(sxxx);
        notifyDataSetChanged();
    }

    public void setSchools(ArrayList<SchoolBean> sxxx) {
        schools = sxxx;
        notifyDataSetChanged();
    }

    public ArrayList<SchoolBean> getSchools() {
        return schools;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        if (schools == null) {
            return null;
        }
        // A new row is inflated and its child views are cached once in a ViewHolder on the tag; a
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.schoolitem, arg2, false);
            holder = new ViewHolder();

            holder.logo = (ImageView) convertView.findViewById(R.id.logoUrl);
            holder.companyName = (TextView) convertView.findViewById(R.id.companyName);
            holder.startTime = (TextView) convertView.findViewById(R.id.startTime);
            holder.name = (TextView) convertView.findViewById(R.id.nameLayout);
            holder.endTime = (TextView) convertView.findViewById(R.id.fromEndTime);
            holder.place = (TextView) convertView.findViewById(R.id.place_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolBean info = schools.get(position);
        // A logo URL that is not blank and does not point at bg_no_logo makes the image visible;
        // otherwise bg_no_logo is set as the background. displayImage runs in both cases so the
        // recycled row's image is replaced.
        if (TextUtil.isBlank(info.getLogoUrl()) == false
                && info.getLogoUrl().contains("bg_no_logo") == false) {
            holder.logo.setVisibility(View.VISIBLE);
        } else {
            holder.logo.setBackgroundResource(R.drawable.bg_no_logo);
        }
        imageLoader.displayImage(info.getLogoUrl(), holder.logo, displayOptions);

        holder.startTime.setText(DateFormatUtil.formatRelativeDate(info.getCreateTimeInMain()));
        // Type 3 rows put the project name in the name field, all other types use getName. Blank
        // fields are set to GONE so a recycled row shows no stale text.
        if (info.getInfoType() != 3) {
            // 显示公司名字和名称
            if (!TextUtil.isBlank(info.getCompanyName())) {
                holder.companyName.setVisibility(View.VISIBLE);
                holder.companyName.setText(info.getCompanyName());
            } else {
                holder.companyName.setVisibility(View.GONE);
            }


            if (!TextUtil.isBlank(info.getName())) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(info.getName());
            } else {
                holder.name.setVisibility(View.GONE);
            }


        } else {


            // 显示公司名字和项目名字
            if (!TextUtil.isBlank(info.getCompanyName())) {
                holder.companyName.setVisibility(View.VISIBLE);
                holder.companyName.setText(info.getCompanyName());
            } else {
                holder.companyName.setVisibility(View.GONE);
            }
            if (!TextUtil.isBlank(info.getProjectName())) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(info.getProjectName());
            } else {
                holder.name.setVisibility(View.GONE);
            }

        }
        // 地点
        String cityName = info.getCityName();

        // A blank city shows the locationpending string; type 4 may overwrite it further down.
        if (TextUtil.isBlank(cityName)) {
            cityName = context.getResources().getString(R.string.locationpending);
        }
        holder.place.setText(cityName);

        // 时间逻辑
        if (info.getInfoType() == 3) {
            // 根据开始和结束时间显示
            holder.endTime.setText(DateFormatUtil.formatDateRange(
                    info.getStartTime(), info.getEndTime()));
        } else {
            // 暂时显示开始和结束时间 如果结束时间是最大值或者为早， 显示至待定
            if (DateFormatUtil.formatDate(info.getStartTime()).equals(
                    DateFormatUtil.formatDate(info.getEndTime()))) {

                // Start and end fall on the same day. An end time of 23:59 shows the start date
                // with "至 待定"; otherwise the end time is appended, e.g. an 18:00 end gives the
                // start date plus "至 18:00".
                if ("23:59".equals(DateFormatUtil.formatTime(info.getEndTime()))) {
                    holder.endTime.setText((DateFormatUtil.formatDateWithSuffix(info.getStartTime(), "至 待定")));
                } else {
                    holder.endTime.setText((DateFormatUtil.formatDateWithSuffix(info.getStartTime(), "至 "
                            + DateFormatUtil.formatTime(info.getEndTime()))));
                }
            } else {
                // Start and end fall on different days. An end of 0 or of this fixed constant
                // shows "至 待定"; any other end gives a start-to-end range.
                if (info.getEndTime() == 0
                        || info.getEndTime() == Long.parseLong("2145888000000")) {
                    holder.endTime.setText((DateFormatUtil.formatDateWithSuffix(info.getStartTime(), "至 " + "待定")));
                } else {
                    holder.endTime.setText(DateFormatUtil.formatDateRange(info.getStartTime(),
                            info.getEndTime()));
                }
                // This check runs after the one above and overrides it: a different-day end at
                // 23:59 shows " 至 (结束时间待定)" instead of the range.
                if ("23:59".equals(DateFormatUtil.formatTime(info.getEndTime()))) {
                    holder.endTime.setText((DateFormatUtil.formatDateWithSuffix(info.getStartTime(), " 至 (结束时间待定)")));
                }
            }
        }

        // 类型为 4 时优先显示地址
        if (info.getInfoType() == 4) {
            // The address replaces the city text only when it is not blank; otherwise the city or
            // pending text stays.
            if (!TextUtil.isBlank(info.getAddress())) {
                holder.place.setText(info.getAddress());
            }

        }

        return convertView;
    }

    /**
     * Parses with the given pattern in the default locale and time zone and returns epoch
     * milliseconds; text that does not match throws ParseException.
     */
    private static Long parseDate(String format, String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date nowDate = sdf.parse(date);
        return nowDate.getTime();
    }

    // 不含 keyword 时返回 true
    boolean containsText(String title, String keyword) {
        // Every occurrence of keyword is removed and the lengths are compared. ("abc", "x") gives
        // true and ("abc", "b") gives false. An empty keyword leaves the title unchanged, so the
        // result is true.
        String newTitle = title.replace(keyword, "");

        return title.length() == newTitle.length();
    }

    /**
     * 设置关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Child views of one schoolitem row, cached in the row's tag.
     */
    class ViewHolder {
        ImageView logo;
        TextView companyName;
        TextView startTime;
        TextView name;
        TextView endTime;
        TextView place;
    }

}
