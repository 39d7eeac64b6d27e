/*
 * Click listener that asks the owning ChanceXiaozhaoFragment to request its subscribed list again;
 * it keeps no state besides that owner.
 */
package com.cytavo.official.fragments;

import android.view.View;

/**
 * 刷新列表
 *
 */
class ChanceRefreshClickListener implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;

    ChanceRefreshClickListener(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        owner.requestSubscribed();
    }

}
