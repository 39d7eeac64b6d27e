/*
 * Click listener that opens SubscribeConditionActivity to edit subscriptions, passing filter_type
 * 3 and subscribe_condition_quick_back set to true.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.SubscribeConditionActivity;

/**
 * 编辑订阅
 *
 */
class SubscribeConditionClickListener implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;

    SubscribeConditionClickListener(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.context, SubscribeConditionActivity.class);
        i.putExtra("filter_type", 3);
        i.putExtra("subscribe_condition_quick_back", true);

        owner.startActivity(i);

    }
}
