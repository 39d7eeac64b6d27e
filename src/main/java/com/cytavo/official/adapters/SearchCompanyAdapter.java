/*
 * Binds company search results to search_company_item rows. Instead of a holder class, getView
 * looks up each child through ViewHolderUtil.findViewCached on the row. It shows the name in
 * either a VIP or a plain TextView and builds an info line from industry, city and quality name
 * with the inherited formatCompanyInfo. A label strip lists the positive counts of jobs, reviews,
 * interview experiences and discussion topics.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchCompanyBean;
import com.cytavo.official.widget.LabelsView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司搜索结果列表适配器
 * 
 * 
 */
public class SearchCompanyAdapter extends BaseCompanyAdapter {

    private Context context;
	private List<SearchCompanyBean> companies;
	
	private ImageLoader imageLoader;	
	private DisplayImageOptions displayOptions; 

	public SearchCompanyAdapter(Context context, List<SearchCompanyBean> data) {
		super(context);
    	this.context = context;
    	this.companies = data;
    	
		imageLoader = ImageLoader.getInstance();
		// Here bg_no_logo shows while the image loads as well as on failure, and no empty-URI
		// image is set.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.bg_no_logo)
		.showImageOnFail(R.drawable.bg_no_logo)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();	
	}

	@Override
	public int getCount() {
		return companies.size();
	}

	@Override
	public Object getItem(int position) {
		return companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        // Only a null convertView is inflated; a recycled row keeps its views and every field
        // below is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_company_item, parent, false);
        }

        ImageView corpLogo = (ImageView) ViewHolderUtil.findViewCached(convertView, R.id.corpLogo);
        TextView companyName = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.company_name);
        TextView companyNameVip = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.company_name_vip);
        TextView companyInfo = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.company_info);
        LabelsView labelsView = (LabelsView) ViewHolderUtil.findViewCached(convertView, R.id.item_labels);

        SearchCompanyBean company = companies.get(position);
        String logoUrl = company.corpLogo;
        imageLoader.displayImage(logoUrl, corpLogo, displayOptions);

        // The VIP and plain name views are toggled so exactly one is visible, and only the visible
        // one receives the name.
        if(company.isVip){
            companyNameVip.setVisibility(View.VISIBLE);
            companyName.setVisibility(View.GONE);
            companyNameVip.setText(company.corpName);
        }else{
            companyNameVip.setVisibility(View.GONE);
            companyName.setVisibility(View.VISIBLE);
            companyName.setText(company.corpName);
        }

        String industryName = null;
        // More than one industry collapses to "多个行业". A null or empty list leaves null for
        // formatCompanyInfo.
        if(company.positionIndustryNames != null && !company.positionIndustryNames.isEmpty()){
            industryName = company.positionIndustryNames.size() > 1  ? "多个行业" :
                    company.positionIndustryNames.get(0);
        }

        String cityName = null;
        // Cities follow the same rule: several give "多个地区", one gives its name, and none leaves
        // null.
        if(company.cityNames != null && !company.cityNames.isEmpty()){
            cityName = company.cityNames.size() > 1  ? "多个地区" : company.cityNames.get(0);
        }

        // The three parts, any of which may be null, are combined by the inherited
        // formatCompanyInfo.
        String info = formatCompanyInfo(industryName, cityName, company.qualityName);
        companyInfo.setText(info);

        bindLabels(labelsView, company);
		return convertView;
	}

    /**
     * Labels are built in a fixed order (jobs, reviews, interview experiences, topics), and any
     * count of zero or less is skipped. For example, jobCnt 5 and topicCnt 2 give ["职位(5)",
     * "讨论区(2)"]. An empty list is still passed to setLabels.
     */
    private void bindLabels(LabelsView view, SearchCompanyBean company) {
        ArrayList<String> labelList = new ArrayList<>();
        if(company.jobCnt > 0){
            labelList.add("职位(" + company.jobCnt + ")");
        }

        if(company.corpCommentCnt > 0){
            labelList.add("点评(" + company.corpCommentCnt + ")");
        }

        if(company.interviewExpCnt > 0){
            labelList.add("面经(" + company.interviewExpCnt + ")");
        }

        if(company.topicCnt > 0){
            labelList.add("讨论区(" + company.topicCnt + ")");
        }
        view.setLabels(labelList);
    }


}
