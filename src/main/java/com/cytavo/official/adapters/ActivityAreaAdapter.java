/*
 * Feeds an AdapterView with rows built from a list of SimpleGuanggaoBean that it holds by
 * reference. getView reuses a recycled row or inflates activity_area_item, then finds one image
 * and two text views through ViewHolderUtil.findViewCached. It asks the shared ImageLoader to load
 * picUrl into the image and writes contentTitle and contentSubTitle into the texts. The list
 * passed to the constructor must not be null, because getCount, getItem and getView call it
 * directly.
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
import com.cytavo.official.bean.SimpleGuanggaoBean;
import com.cytavo.official.util.TextUtil;

import java.util.List;

public class ActivityAreaAdapter extends BaseAdapter {
	private Context			context;
	private List<SimpleGuanggaoBean>	guanggaos;
	private ImageLoader		imageLoader;
	/**
	 * Built once and reused for every row: a null or empty picUrl, or a failed load, shows
	 * img_default03. Images are cached in memory and on disk, and ImageScaleType.NONE decodes them
	 * without scaling.
	 */
	private DisplayImageOptions displayOptions;
	
	public ActivityAreaAdapter(Context context, List<SimpleGuanggaoBean> guanggaos) {
		this.context = context;
		this.guanggaos = guanggaos;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder() //
				.showImageForEmptyUri(R.drawable.img_default03) //
				.showImageOnFail(R.drawable.img_default03) //
				.cacheInMemory(true)//
				.cacheOnDisk(true)//
				.imageScaleType(ImageScaleType.NONE)//
				.build();
	}
	
	@Override
	public int getCount() {
		return guanggaos.size();
	}

	@Override
	public Object getItem(int position) {
		return  guanggaos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_area_item, parent, false);
		}
		ImageView headImage = (ImageView) ViewHolderUtil.findViewCached(convertView, R.id.cardholder_head_image);//头像
		TextView name = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.cardholder_name);//姓名
		TextView comSch = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.cardholder_company_school_name);//公司学校名字
		
		SimpleGuanggaoBean userProfile =guanggaos.get(position);
		imageLoader.displayImage(userProfile.picUrl, headImage, displayOptions);
		
		// A blank title is written as "" so that a recycled row never keeps the previous row's
		// text; the subtitle below follows the same rule.
		if(!TextUtil.isBlank(userProfile.contentTitle)){
			name.setText(userProfile.contentTitle);
		}else{
			name.setText("");
		}
		
		if(!TextUtil.isBlank(userProfile.contentSubTitle)){
			comSch.setText(userProfile.contentSubTitle);
		}else{
			comSch.setText("");
		}
		
		
		return convertView;
	}

}
