/*
 * Loads companies for the page selected in AttentionUI2's ViewPager. When showFollowedTab is set,
 * page 0 loads the followed list; any other page loads the industry tag at that position.
 */
package com.cytavo.official.ui;

import android.support.v4.view.ViewPager;

import com.cytavo.official.bean.HangYeBean;

class AttentionUI2PageListener implements ViewPager.OnPageChangeListener {

    final AttentionUI2 attentionUi;

    AttentionUI2PageListener(AttentionUI2 attentionUi) {
        this.attentionUi = attentionUi;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The first selection made while the followed tab is shown clears isFirstLoad, so a later
        // followed-list success redraws instead of chaining to loadIndustries.
        if (attentionUi.showFollowedTab == true && attentionUi.isFirstLoad == true) {
            attentionUi.isFirstLoad = false;
        }
        if (attentionUi.showFollowedTab == true && position == 0) {
            attentionUi.loadFollowedCompanies();
        } else {
            // The page position indexes industryTags directly. Example: with showFollowedTab
            // false, page 2 loads the companies for industryTags.get(2).
            attentionUi.loadCompaniesByTag(attentionUi.industryTags.get(position).getTagId());
        }
    }
}
