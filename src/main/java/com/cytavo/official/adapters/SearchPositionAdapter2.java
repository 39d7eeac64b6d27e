/*
 * Binds position search results to search_postion_item rows, with a ViewHolder kept in the view
 * tag. Each row gets a logo, the position name, the company name in either a VIP or a plain
 * TextView, the salary, and a secondary line of cities and degree joined by " | ". addPositions
 * appends to the held list and setPositions replaces it; both call notifyDataSetChanged.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchPostion2Bean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 职位搜索结果适配器
 * 
 */
public class SearchPositionAdapter2 extends LookupBaseAdapter {

	private List<SearchPostion2Bean> positions;
	private LayoutInflater inflater;
	ViewHolder holder;
	private Context context;
	private ImageLoader imageLoader;	
	private DisplayImageOptions displayOptions; 

	public SearchPositionAdapter2(Context context,
			List<SearchPostion2Bean> positionsBeans) {
		super(context);
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.positions = positionsBeans;
		imageLoader = ImageLoader.getInstance();
		// Empty or failed logo URLs show bg_no_logo; images are cached in memory and on disk and
		// scaled exactly to the view.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.bg_no_logo)
		.showImageOnFail(R.drawable.bg_no_logo)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();	
	}

	@Override
	public int getCount() {
		return positions.size();
	}

	@Override
	public Object getItem(int arg0) {
		return positions.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public void addPositions(List<SearchPostion2Bean> addCom) {
		positions.addAll(addCom);
		notifyDataSetChanged();
	}

	public void setPositions(List<SearchPostion2Bean> cxxx) {
		positions = cxxx;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (positions == null) {
			return null;
		}
		// A null list, or a null bean at this position, returns no view.
		SearchPostion2Bean bean = positions.get(position);
		if (bean == null) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.search_postion_item, arg2, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.corpName = (TextView) convertView.findViewById(R.id.corpName);
			holder.corpNameVip = (TextView) convertView.findViewById(R.id.corpNameVip);
			holder.salary = (TextView) convertView.findViewById(R.id.salary);
			holder.otherText = (TextView) convertView.findViewById(R.id.otherText);
			holder.corpLogo = (ImageView) convertView.findViewById(R.id.corpLogo);			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}		
		
		imageLoader.displayImage(bean.getCorpLogo(), holder.corpLogo, displayOptions);
		if (!(TextUtils.isEmpty(bean.getName()))) {
			holder.name.setText(String.valueOf(bean.getName()).trim());
		}else {
			holder.name.setText("");
		}
		// Both company name views get the same text, and the visibility switch below decides which
		// one shows.
		if (!(TextUtils.isEmpty(bean.getCorpName()))) {
			holder.corpName.setText(String.valueOf(bean.getCorpName()).trim());		
			holder.corpNameVip.setText(String.valueOf(bean.getCorpName()).trim());	
		}else {
			holder.corpName.setText("");
			holder.corpNameVip.setText("");
		}
		
		if (bean.isVip()) {
			holder.corpNameVip.setVisibility(View.VISIBLE);
			holder.corpName.setVisibility(View.GONE);
		}else {
			holder.corpName.setVisibility(View.VISIBLE);
			holder.corpNameVip.setVisibility(View.GONE);
		}	
		
		if (!(TextUtils.isEmpty(bean.getSalary()))) {
			holder.salary.setText(String.valueOf(bean.getSalary()).trim());	
		}else {
			holder.salary.setText("");
		}		
		
		StringBuilder sb =new StringBuilder();
		// Cities are added only when a salary is present; with no salary, the secondary line holds
		// at most the degree.
		if (!(TextUtils.isEmpty(bean.getSalary()))) {
			//城市为数组，进行如下处理
			String[] jobCities=bean.getJobCities();
			if (jobCities!=null&&jobCities.length>0) {
				StringBuilder sbCity=new StringBuilder();
				// Cities are joined with commas and no trailing comma, e.g. ["北京","上海"] gives " |
				// 北京,上海".
				for (int i = 0; i < jobCities.length; i++) {
					if ((jobCities.length-1)==i) {
						sbCity.append(jobCities[i]);
					}else {
						sbCity.append(jobCities[i]+",");
					}
				}
				sb.append(" | "+sbCity.toString().trim());
			}
		}else {
			sb.append("");
		}
		
		// The degree gets its own " | " prefix after the cities, so a non-empty line always starts
		// with a separator, e.g. " | 北京 | 本科".
		if (!(TextUtils.isEmpty(bean.getDegree()))) {
			sb.append(" | "+String.valueOf(bean.getDegree()).trim());
		}else {
			sb.append("");
		}
		// An empty builder sets "", which clears text left over from a recycled row.
		if (!(TextUtils.isEmpty(sb.toString()))) {
			holder.otherText.setText(sb.toString());			
		}else {
			holder.otherText.setText("");
		}
		
		return convertView;
	}

	// 不含 keyword 时返回 true
	boolean containsText(String title, String keyword) {
		// Equal lengths after removing every keyword occurrence mean there was no match; null
		// arguments throw.
		String newTitle = title.replace(keyword, "");

		return title.length() == newTitle.length();
	}

	/**
	 * 是否为 "0"
	 * 
	 * @param str
	 * @return
	 */
	boolean isZero(String str) {
		// This is an exact compare, so " 0" gives false, and a null str throws.
		return str.equals("0");
	}

	class ViewHolder {
		ImageView corpLogo;
		TextView name;
		TextView corpName;
		TextView corpNameVip;
		TextView salary;
		TextView otherText;
	}

}
