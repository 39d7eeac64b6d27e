/*
 * Runnable that resets the company fragment's shared request to page 1 and then reloads the feeds.
 */
package com.cytavo.official.fragments;

/**
 * 从第一页重新加载动态
 */
class CompanyRefreshRunnable implements Runnable {
    final ChanceCompanyFragment fragment;

	CompanyRefreshRunnable(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
	}

    @Override
	public void run() {
        // Must come before loadNewFeeds, which receives this same requestBean.
        this.fragment.requestBean.page = 1;
        this.fragment.loadNewFeeds(fragment.requestBean);
	}
}
