/*
 * Serves a list of fragments to a ViewPager by index and keeps the same list reference the caller
 * passed in. Every page reports POSITION_NONE, so after the list changes, notifyDataSetChanged
 * makes the pager rebuild all pages from the current list.
 */
package com.cytavo.official.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 可替换fragment的分页适配器
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

	List<Fragment> fragments;

	FragmentManager fragmentManager;

	/**
	 * 标准构造函数
	 * @param fm
	 */
	public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages. getItem has no such check and assumes a non-null list.
		return fragments == null ? 0 : fragments.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	/**
	 * 返回POSITION_NONE，使notifyDataSetChanged时重新创建各页
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
