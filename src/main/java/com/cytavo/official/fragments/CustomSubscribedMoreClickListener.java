/*
 * Footer click listener that shows progress, sets pageIndex to 2, moves pageNo forward by one
 * (from 1 to 2, for example) and loads that page.
 */
package com.cytavo.official.fragments;

import android.view.View;

/**
 * 查看更多
 *
 */
class CustomSubscribedMoreClickListener implements View.OnClickListener {
    final CustomSubcribedFragment owner;

    CustomSubscribedMoreClickListener(CustomSubcribedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.footerMoreText.setVisibility(View.GONE);
        owner.footerProgress.setVisibility(View.VISIBLE);
        owner.pageIndex = 2;
        owner.pageNo++;
        owner.loadData();
    }

}
