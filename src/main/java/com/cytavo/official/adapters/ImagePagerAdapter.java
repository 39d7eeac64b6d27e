/*
 * Supplies a fragment pager with pages taken from a caller-supplied list of ImagePageFragment
 * objects, kept by reference, so both the page count and the page order come straight from that
 * list.
 */
package com.cytavo.official.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 聊天时，图片页的适配器
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ImagePageFragment> fragments;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<ImagePageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment at this index rather than creating a new one.
        return fragments.get(position);
    }
}
