/*
 * Click listener that opens SubscribedChancesActivity from the owning ChanceXiaozhaoFragment with
 * no extras, started through the fragment.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.SubscribedChancesActivity;

/**
 * 已订阅的公告
 *
 */
class SubscribedChancesClickListener2 implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;

    SubscribedChancesClickListener2(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(owner.context, SubscribedChancesActivity.class);
        owner.startActivity(intent);
    }

}
