/*
 * Makes one page per picture, building each view as the pager asks and removing it when released.
 */
package com.cytavo.official.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;

/**
 * One page per picture in GuideActivity.PAGE_IMAGES, with its line of text.
 */
class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return GuideActivity.PAGE_IMAGES.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without attaching and then added by hand, because the pager expects
		// instantiateItem to add the view to the container.
		View page = activity.getLayoutInflater().inflate(R.layout.item_guide_page, container, false);
		((ImageView) page.findViewById(R.id.guide_page_image)).setImageResource(GuideActivity.PAGE_IMAGES[position]);
		((TextView) page.findViewById(R.id.guide_page_text)).setText(GuideActivity.PAGE_TEXTS[position]);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key object is the page view, so it can be removed directly.
		container.removeView((View) object);
	}
}
