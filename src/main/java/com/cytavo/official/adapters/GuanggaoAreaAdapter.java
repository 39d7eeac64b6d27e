/*
 * Builds rows from SimpleGuanggaoBean, each with a picture, a title, a subtitle, a description
 * text and two line views. getView inflates guanggao_area_item when no recycled row is given and
 * finds its views through ViewHolderUtil.findViewCached. It then resizes the picture container to
 * the screen width at a 360:192 ratio. Finally it sets the texts and line visibility from the bean
 * and hands picUrl to the shared ImageLoader.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.SimpleGuanggaoBean;
import com.cytavo.official.util.TextUtil;

import java.util.List;

public class GuanggaoAreaAdapter extends BaseAdapter {
	private Context				context;
	private List<SimpleGuanggaoBean>	guanggaos;
	private ImageLoader			imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Screen width in pixels, read once at construction.
	 */
	private int screenWidth;

	public GuanggaoAreaAdapter(Context context, List<SimpleGuanggaoBean> guanggaos) {
		this.context = context;
		this.guanggaos = guanggaos;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		imageLoader = ImageLoader.getInstance();
		// An empty or null picUrl, or a failed load, shows img_imempty04. Images are cached in
		// memory and on disk and are decoded without scaling.
		displayOptions = new DisplayImageOptions.Builder() //
				.showImageForEmptyUri(R.drawable.img_imempty04) //
				.showImageOnFail(R.drawable.img_imempty04) //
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
		return guanggaos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.guanggao_area_item, parent,
					false);
		}
		ImageView squareImage = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.squer_image);// 图片
		TextView contentTitle = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.contentTitle);// 标题
		TextView contentSubTitle = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.contentSubTitle);// 副标题
		TextView timeTextView = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.timeText);// 时间字段
		View xian1 = ViewHolderUtil.findViewCached(convertView, R.id.xian1);// 线1
		View xian2 = ViewHolderUtil.findViewCached(convertView, R.id.xian2);// 长线2
		RelativeLayout linearImage = (RelativeLayout) ViewHolderUtil.findViewCached(convertView,
				R.id.LinearImage);
		
		// The existing params object is edited and set back, which makes the container lay out
		// again. Height is width × 192 / 360 in integer math, so a 1080-pixel-wide screen gives
		// 576 and a 750-pixel one gives 400.
		ViewGroup.LayoutParams imageRelativeLayout = linearImage.getLayoutParams();
		imageRelativeLayout.width = context.getResources().getDisplayMetrics().widthPixels;
		imageRelativeLayout.height = (imageRelativeLayout.width * 192) / 360;
		
		linearImage.setLayoutParams(imageRelativeLayout);

		SimpleGuanggaoBean userProfile = guanggaos.get(position);
		// Both line views follow the title: they are GONE, taking no space, when the title is
		// blank and visible otherwise. They are set on every bind because rows are recycled.
		if (TextUtil.isBlank(userProfile.contentTitle))
		{
			xian1.setVisibility(View.GONE);
			xian2.setVisibility(View.GONE);
		} else {
			xian1.setVisibility(View.VISIBLE);
			xian2.setVisibility(View.VISIBLE);
		}

		if (!TextUtil.isBlank(userProfile.contentTitle)) {
			contentTitle.setText(userProfile.contentTitle);
		} else {
			contentTitle.setText("");
		}

		if (!TextUtil.isBlank(userProfile.contentSubTitle)) {
			contentSubTitle.setText(userProfile.contentSubTitle);
		} else {
			contentSubTitle.setText("");
		}

		if (!TextUtil.isBlank(userProfile.partitionDescription)) {
			timeTextView.setText(userProfile.partitionDescription);
		} else {
			timeTextView.setText("");
		}

		imageLoader.displayImage(userProfile.picUrl, squareImage, displayOptions);

		return convertView;
	}

}
