/*
 * A pager adapter that serves the activity's pages list directly and uses each page view as its
 * own key object.
 */
package com.cytavo.official.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class CollectPagerAdapter extends PagerAdapter {

	CollectPagerAdapter (MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This guards against a list that has shrunk since the page was added, because reading
		// past its size would throw.
		if (position < activity.pages.size())
			container.removeView (activity.pages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView (activity.pages.get(position));
		return activity.pages.get(position);
	}
	
	final MyCollectActivity activity;
}
