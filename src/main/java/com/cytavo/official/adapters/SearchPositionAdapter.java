/*
 * Binds SearchPostion2Bean search results to search_postion_item rows, with each row's child views
 * cached in a SearchViewHolder stored as its tag. Each bind loads the company logo through the
 * shared ImageLoader. It then fills a trimmed name, the company name in a normal or VIP view and
 * the salary. It also builds a summary line from the job cities and experience. addPositions
 * appends to the held list and setPositions replaces it, and both call notifyDataSetChanged.
 */
package com.cytavo.official.adapters;

import android.content.Context;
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
import com.cytavo.official.bean.SearchPostion2Bean;

import java.util.List;

public class SearchPositionAdapter extends LookupBaseAdapter {

    private List<SearchPostion2Bean> positions;

    private Context context6;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    /**
     * This holder is overwritten on every getView call and only refers to the row being bound.
     */
    SearchViewHolder holder;

    public SearchPositionAdapter(Context context, List<SearchPostion2Bean> positions) {
        super(context);
        this.context6 = context;
        inflater = (LayoutInflater) context6.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.positions = positions;
        imageLoader = ImageLoader.getInstance();
        // bg_no_logo shows while a logo loads and when it fails; images are cached in memory and
        // on disk and scaled to fit the view exactly.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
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
     * Appends in place to the held list, so the list the caller passed in grows as well.
     */
    public void addPositions(List<SearchPostion2Bean> positions) {

        this.positions.addAll(positions);
        notifyDataSetChanged();

    }

    public void setPositions(List<SearchPostion2Bean> positions) {
        this.positions = positions;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchPostion2Bean item;
        if (positions == null) {
            return null;
        } else {
            item = positions.get(position);
            if (item == null) {
                return null;
            }

            if (convertView == null) {
                // Inflating against the parent with attachToRoot false applies the item's XML
                // layout params.
                convertView = inflater.inflate(R.layout.search_postion_item, parent, false);

                holder = new SearchViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.corpNameView = (TextView) convertView.findViewById(R.id.corpName);
                holder.corpNameVipView = (TextView) convertView.findViewById(R.id.corpNameVip);
                holder.salaryView = (TextView) convertView.findViewById(R.id.salary);
                holder.otherTextView = (TextView) convertView.findViewById(R.id.otherText);
                holder.corpLogoView = (ImageView) convertView.findViewById(R.id.corpLogo);

                convertView.setTag(holder);
            } else {
                holder = (SearchViewHolder) convertView.getTag();
            }

            imageLoader.displayImage(item.getCorpLogo(), holder.corpLogoView, displayOptions);

            // TextUtils.isEmpty treats null and "" as empty. Whitespace-only names pass and are
            // trimmed to "", matching the empty case. Every branch sets text, so a reused row
            // never keeps an old value.
            if (!TextUtils.isEmpty(item.getName())) {
                holder.nameView.setText(String.valueOf(item.getName()).trim());
            } else {
                holder.nameView.setText("");
            }

            // Both company views always get the same trimmed text, and the VIP flag only chooses
            // which one is visible.
            if (!TextUtils.isEmpty(item.getCorpName())) {
                holder.corpNameView.setText(String.valueOf(item.getCorpName()).trim());
                holder.corpNameVipView.setText(String.valueOf(item.getCorpName()).trim());
            } else {
                holder.corpNameView.setText("");
                holder.corpNameVipView.setText("");
            }

            if (item.isVip()) {
                holder.corpNameVipView.setVisibility(View.VISIBLE);
                holder.corpNameView.setVisibility(View.GONE);
            } else {
                holder.corpNameView.setVisibility(View.VISIBLE);
                holder.corpNameVipView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getSalary())) {
                holder.salaryView.setText(String.valueOf(item.getSalary()).trim());
            } else {
                holder.salaryView.setText("");
            }

            // The extra line is " | " plus comma-joined cities, then " | " plus experience, each
            // only when present. For example,
            // cities {"A","B"} with experience "E" give " | A,B | E", including the leading
            // separator.
            StringBuilder sb = new StringBuilder();
            if (item.getJobCities() != null && item.getJobCities().length > 0) {
                String[] locationArr = item.getJobCities();
                if (locationArr != null) {
                    if (locationArr.length > 0) {
                        StringBuilder builder = new StringBuilder();
                        // Every city except the last is followed by a comma. Only the joined
                        // string is trimmed, not each city, so inner spaces next to the commas
                        // remain.
                        for (int i = 0; i < locationArr.length; i++) {
                            if (locationArr.length - 1 == i) {
                                builder.append(locationArr[i]);
                            } else {
                                builder.append(locationArr[i] + ",");
                            }
                        }
                        sb.append(" | " + builder.toString().trim());
                    }

                }
            } else {
                sb.append("");
            }

            if (!TextUtils.isEmpty(item.getExperience())) {
                sb.append(" | " + String.valueOf(item.getExperience()).trim());
            } else {
                sb.append("");
            }

            // sb stays empty only when neither cities nor experience were added, and in that case
            // the line is cleared.
            if (!TextUtils.isEmpty(sb.toString())) {
                holder.otherTextView.setText(sb.toString());
            } else {
                holder.otherTextView.setText("");
            }

        }
        return convertView;
    }

    /**
     * True when long1 does not occur in long2: removing every occurrence leaves the length
     * unchanged only in that case.
     */
    boolean doesNotContain(String long2, String long1) {
        return (long2.length() == long2.replace(long1, "").length());
    }

    /**
     * True only for the exact text "0", so "00" and " 0" are false; a null argument throws.
     */
    boolean isZero(String s) {
        if (s.equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Caches the views of one search_postion_item row.
     */
    class SearchViewHolder {
        TextView nameView;

        TextView corpNameView;

        TextView corpNameVipView;

        TextView salaryView;

        TextView otherTextView;

        ImageView corpLogoView;
    }
}
