/*
 * Click listener that opens MyCollectActivity from a ChanceXiaozhaoFragment, passing a tab number,
 * a project count and a project marker as extras.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.MyCollectActivity;

/**
 * 已收藏项目项
 *
 */
class CollectProjectClickListener implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;

    CollectProjectClickListener(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(owner.context, MyCollectActivity.class);
        intent.putExtra("currentTab", 1);
        // The count is read from the fragment's slideTotalCount at click time, so it is whatever
        // the last slide-count response stored.
        intent.putExtra("collectProjectCounts", owner.slideTotalCount);
        // The receiving activity reads these three extras by their keys, so the keys must match
        // there.
        intent.putExtra("positionOrProject", "project");
        owner.startActivity(intent);
    }

}
