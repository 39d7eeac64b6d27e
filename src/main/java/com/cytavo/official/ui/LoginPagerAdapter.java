/*
 * Serves the views in login.pageViews as ViewPager pages. The page count is that list's size, and
 * each page's object is the view itself, so isViewFromObject reduces to an identity check.
 */
package com.cytavo.official.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The login screen's two pages: password login and captcha login.
 */
class LoginPagerAdapter extends PagerAdapter {

	final CytavoLogin login;

	LoginPagerAdapter(CytavoLogin login) {
		this.login = login;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return login.pageViews.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(login.pageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(login.pageViews.get(position));
		return login.pageViews.get(position);
	}
}
