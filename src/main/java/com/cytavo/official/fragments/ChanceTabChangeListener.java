/*
 * Keeps the chance fragment's view pager in step with its tab host and records each tab switch. A
 * tag's index in tabTags is used as the pager page and as the index into fragments, so all three
 * must share one order. Every switch stores the tag in the static currentTag. For the three known
 * tabs, it also clears tab registrations, adds that tab's fragment class name to the activity
 * stack and sends an analytics event.
 */
package com.cytavo.official.fragments;

import android.widget.TabHost;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.umeng.analytics.MobclickAgent;

/**
 * tab切换事件 同步页面并统计
 */
class ChanceTabChangeListener implements TabHost.OnTabChangeListener {
    final ChanceFragment fragment;

	ChanceTabChangeListener(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onTabChanged(String tabId) {
        // indexOf returns -1 for a tag missing from tabTags. In that case the pager is left alone,
        // but currentTag is still updated below.
        int position = this.fragment.tabTags.indexOf(tabId);
		if (position != -1) {
            this.fragment.viewPager.setCurrentItem(position, true);
            if ("position".equals(tabId)
                    && position < this.fragment.fragments.size()) {
                ChancePositionFragment fragment = (ChancePositionFragment) this.fragment.fragments
                        .get(position);
				// bindListeners runs on every switch to the position tab, not only the first one.
				if (fragment != null) {
					fragment.bindListeners();
				}
			}
		}

        // Set for any tabId, including tags outside the three handled below.
        ChanceFragment.currentTag = tabId;
        if ("position".equals(tabId)) {
            MobclickAgent.onEvent(this.fragment.context, CytavoApp.getInstance()
                    .getResources().getString(R.string.Chance_job));
            // In each branch, registrations are cleared before the new page name is added. Only
            // the position branch sends its analytics event first.
            ChanceFragment.clearTabRegistrations();
            ActivityStack.getInstance().addPageName(
                    ChancePositionFragment.class.getSimpleName());
        } else if ("company".equals(tabId)) {
            ChanceFragment.clearTabRegistrations();
            ActivityStack.getInstance().addPageName(
                    ChanceCompanyFragment.class.getSimpleName());
            MobclickAgent.onEvent(this.fragment.context, CytavoApp.getInstance()
                    .getResources().getString(R.string.Company_feed));
        } else if ("xiaozhao".equals(tabId)) {
            ChanceFragment.clearTabRegistrations();
            ActivityStack.getInstance().addPageName(
                    ChanceXiaozhaoFragment.class.getSimpleName());
            MobclickAgent.onEvent(this.fragment.context, CytavoApp.getInstance()
                    .getResources().getString(R.string.Chance_campus));
        }
    }
}
