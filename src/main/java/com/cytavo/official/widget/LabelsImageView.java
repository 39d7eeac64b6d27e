/*
 * Shows a row of small remote images loaded through ImageLoader, fitting as many 33dp items as the
 * screen width allows after a 102dp reserve. When the list is longer than that, the last slot
 * becomes a "more" icon. Each setImageUrls call replaces the previous row.
 */
package com.cytavo.official.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.util.DensityUtil;

import java.util.List;

/**
 * 公司福利图片排列
 * 
 * 
 */
public class LabelsImageView extends LinearLayout {

	private static final int SPACING = 10;// 图片间距（dp）
	private static final int ITEM_SIZE = 33;// 子控件的大小（dp）

	private int maxCount;
	private int screenWidth;
	private int itemSpacing;
	private Context context;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public LabelsImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		itemSpacing = DensityUtil.dpToPx(this.context, SPACING);// 间距
		// Items per row: at density 3 on a 1080px screen, (1080 - 306) / (99 + 30) = 6.
		maxCount = (screenWidth - DensityUtil.dpToPx(this.context, 102))
				/ (DensityUtil.dpToPx(this.context, ITEM_SIZE) + itemSpacing);

		imageLoader = ImageLoader.getInstance();
		displayOptions = (new DisplayImageOptions.Builder())
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
	}

	public void setImageUrls(List<String> srcList) {
		removeAllViews();
		if (srcList == null || srcList.size() == 0) {
			return;
		}
		// Longer lists show maxCount - 1 images plus the icon, so the row holds at most maxCount
		// items: 8 URLs at maxCount 6 give 5 images and the icon, while exactly 6 URLs show all
		// six.
		for (int i = 0; i < (srcList.size() <= maxCount ? srcList.size()
				: maxCount - 1); i++) {
			ImageView img = createImageView();
			imageLoader.displayImage(srcList.get(i), img, displayOptions);
		}
		if (srcList.size() > maxCount) {
			ImageView lastImg = createImageView();
			lastImg.setImageResource(R.drawable.company_more_icon);
		}
	}

	@SuppressLint("InflateParams")
	private ImageView createImageView() {
		// The item is inflated without a parent, so its layout params are set by hand; it is added
		// to this row before its inner ImageView is returned.
		View view = LayoutInflater.from(context).inflate(
				R.layout.label_imageview_item, null);
		LayoutParams params = new LayoutParams(
				DensityUtil.dpToPx(context, ITEM_SIZE),
				DensityUtil.dpToPx(context, ITEM_SIZE));
		params.setMargins(0, 0, itemSpacing, 0);
		view.setLayoutParams(params);
		addView(view);
		ImageView img = (ImageView) view.findViewById(R.id.item_label_img);
		return img;
	}

}
