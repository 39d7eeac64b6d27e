/*
 * Shows a row of employee avatars with names below, loaded through ImageLoader with a default head
 * image while loading and on failure. Each item is 40dp wide with half of the 16dp spacing on each
 * side, and the count per row comes from the screen width. Lists longer than that end in a
 * separately built "more" icon, and each setEmployees call rebuilds the row.
 */
package com.cytavo.official.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpEmployeeInfo;
import com.cytavo.official.util.DensityUtil;

import java.util.List;

public class LabelsMultiView extends LinearLayout {

	private static final int SPACING = 16;// 左右两边的边距
	private static final int AVATAR_SIZE = 40;// 头像大小（dp）

	private int maxCount;
	private int screenWidth;
	private int itemSpacing;
	private Context context;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public LabelsMultiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		itemSpacing = DensityUtil.dpToPx(this.context, SPACING);// 左右边距
		// Each item takes 40dp plus 16dp of margins: at density 3 on a 1080px screen, (1080 - 48)
		// / (120 + 48) = 6.
		maxCount = (screenWidth - itemSpacing)
				/ (DensityUtil.dpToPx(this.context, AVATAR_SIZE) + itemSpacing);

		imageLoader = ImageLoader.getInstance();
		displayOptions = (new DisplayImageOptions.Builder())
				.showImageForEmptyUri(R.drawable.head_default)
				.showImageOnFail(R.drawable.head_default)
				.showImageOnLoading(R.drawable.head_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();

	}

	public void setEmployees(List<CorpEmployeeInfo> srcList) {
		removeAllViews();
		if (srcList == null || srcList.size() == 0) {
			return;
		}
		// Past maxCount one slot goes to the icon, so 10 employees at maxCount 6 show 5 avatars
		// and the icon.
		for (int i = 0; i < (srcList.size() <= maxCount ? srcList.size()
				: maxCount - 1); i++) {
			View view = createItemView();
			ImageView img = (ImageView) view
					.findViewById(R.id.item_label_head_img);
			TextView nameView = (TextView) view
					.findViewById(R.id.item_label_name_text);
			imageLoader.displayImage(srcList.get(i).avatarUrl, img,
					displayOptions);
			nameView.setText(srcList.get(i).name);
		}
		if (srcList.size() > maxCount) {
			addMoreIcon();
		}
	}

	@SuppressLint("InflateParams")
	private View createItemView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.label_mulitview_item, null);
		// The width is fixed to the avatar size and the height wraps, leaving room for the name
		// under the image.
		LayoutParams params = new LayoutParams(
				DensityUtil.dpToPx(context, AVATAR_SIZE),
				LayoutParams.WRAP_CONTENT);
		params.setMargins(itemSpacing/2, 0, itemSpacing/2, 0);
		view.setLayoutParams(params);
		addView(view);
		return view;
	}

	private void addMoreIcon() {
		ImageView i = new ImageView(getContext());
		LayoutParams params = new LayoutParams(
				DensityUtil.dpToPx(context, AVATAR_SIZE),
				DensityUtil.dpToPx(context, AVATAR_SIZE));
		params.setMargins(itemSpacing/2, 0, itemSpacing/2, 0);
		i.setLayoutParams(params);
		// The icon is a 40dp square, centred without scaling and given the same margins as the
		// avatars so it lines up with them.
		i.setScaleType(ImageView.ScaleType.CENTER);
		i.setImageResource(R.drawable.label_more_icon);
		addView(i);
	}

}
