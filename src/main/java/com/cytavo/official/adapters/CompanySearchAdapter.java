/*
 * List adapter that renders one company search result per row from a caller-supplied list of Corp
 * entries. Each row reuses convertView, loads the logo through the shared image loader, and shows
 * the name in either the VIP or the plain text view. It then folds industries, cities and scale
 * into one info line, builds count labels and styles the follow button from isFollowed. Each bind
 * attaches a new CorpFollowClickListener; its callback flips the corp's flag and calls
 * notifyDataSetChanged, so the next getView restyles the button. The corps list is held by
 * reference, so callers that change it must notify the adapter.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchCompanyResponseBean.Corp;
import com.cytavo.official.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchAdapter extends BaseCompanyAdapter {
    /**
     * Also read by CorpFollowClickListener as the context for its request.
     */
    Context context;

    /**
     * Written by CorpFollowClickListener with the position of the tapped row.
     */
    int selectedPosition;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    List<Corp> corps;

    public CompanySearchAdapter(Context context, List<Corp> corps) {
        super(context);

        this.context = context;

        this.corps = corps;

        imageLoader = ImageLoader.getInstance();

        // Shared by every row: the no-logo drawable shows while loading and on failure, images are
        // cached in memory and on disk, and EXACTLY scaling is requested.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public int getCount() {
        return corps.size();
    }

    @Override
    public Object getItem(int position) {
        return corps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        View view = convertView;

        // Inflates only when no recycled row is offered; a recycled row keeps its old state, so
        // every branch below sets visibility and text explicitly.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_company_item, parent, false);
        }

        ImageView corpLogo = (ImageView) ViewHolderUtil.findViewCached(view, R.id.corpLogo);
        TextView e1 = (TextView) ViewHolderUtil.findViewCached(view, R.id.company_name);
        TextView vip_e1 = (TextView) ViewHolderUtil.findViewCached(view, R.id.company_name_vip);
        TextView e2 = (TextView) ViewHolderUtil.findViewCached(view, R.id.company_info);
        LabelsView labelsView = (LabelsView) ViewHolderUtil.findViewCached(view, R.id.item_labels);
        TextView ok = (TextView) ViewHolderUtil.findViewCached(view, R.id.bt_interist);
        final Corp corp = corps.get(position);

        String url = corp.corpLogo;

        imageLoader.displayImage(url, corpLogo, displayOptions);

        // Exactly one of the two name views is visible per row, so a recycled VIP row cannot keep
        // a stale name.
        if (corp.isVip) {
            vip_e1.setVisibility(View.VISIBLE);
            e1.setVisibility(View.GONE);
            vip_e1.setText(corp.corpName);
        } else {
            vip_e1.setVisibility(View.GONE);
            e1.setVisibility(View.VISIBLE);
            e1.setText(corp.corpName);
        }
        List<String> positionIndustry = corp.positionIndustryNames;
        String industry = null;
        // More than one industry collapses to a fixed summary label and exactly one shows that
        // name. A null or empty list leaves industry null, and that null is passed to
        // formatCompanyInfo.
        if (positionIndustry != null && !positionIndustry.isEmpty()) {
            if (positionIndustry.size() > 1) {
                industry = "多个行业";
            } else {
                industry = positionIndustry.get(0);
            }
        }
        List<String> cities = corp.cityNames;
        String city = null;
        // Same rule for cities: ["A", "B"] gives the multi-region label, ["A"] gives "A", and null
        // or empty gives null.
        if (cities != null && !cities.isEmpty()) {
            if (cities.size() > 1) {
                city = "多个地区";
            } else {
                city = cities.get(0);
            }
        }
        String scale = corp.qualityName;
        CharSequence text = formatCompanyInfo(industry,city, scale);
        e2.setText(text);

        bindLabels(labelsView, corp);
        // Forced visible on every bind because a recycled row may arrive in any state.
        ok.setVisibility(View.VISIBLE);

        if (corp.isFollowed) {
            ok.setText("已关注");
            ok.setTextColor(Color.parseColor("#FFBBBBBB"));
            ok.setBackgroundResource(R.drawable.btn_gray);
        } else {
            ok.setText("关注");
            ok.setTextColor(Color.parseColor("#FFFFAA47"));
            ok.setBackgroundResource(R.drawable.btn3_origan);
        }

        // A new listener per bind captures this corp and position; the request type is chosen from
        // isFollowed at click time, not at bind time.
        ok.setOnClickListener(new CorpFollowClickListener(this, position, corp));
        return view;
    }

    /**
     * Adds one label per positive counter in the fixed order jobs, comments, interviews, topics,
     * and skips zero or negative counts. Example: jobCnt 3, corpCommentCnt 0, interviewExpCnt 2,
     * topicCnt 0 gives two labels, the job one with 3 and then the interview one with 2.
     */
    private void bindLabels(LabelsView labelsView, Corp corp) {
        List<String> list = new ArrayList<String>();
        if (corp.jobCnt > 0) {
            list.add("职位(" + corp.jobCnt + ")");
        }
        if (corp.corpCommentCnt > 0) {
            list.add("点评(" + corp.corpCommentCnt + ")");
        }
        if (corp.interviewExpCnt > 0) {
            list.add("面经(" + corp.interviewExpCnt + ")");
        }
        if (corp.topicCnt > 0) {
            list.add("讨论区(" + corp.topicCnt + ")");
        }
        // The cast holds because list was created as an ArrayList above.
        labelsView.setLabels((ArrayList<String>) list);
    }
}
