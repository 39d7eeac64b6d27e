/*
 * Click listener that opens CustomSubcribedActivity with type "xuanjianghui_sign", one of the type
 * values that CustomSubscribedItemClickListener checks when a list entry is tapped.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.CustomSubcribedActivity;

/**
 * 定制我的宣讲会-<b>我要报名</b>按钮点击监听
 *
 */
class CustomSubscribeSignClickListener implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;

    CustomSubscribeSignClickListener(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(owner.context, CustomSubcribedActivity.class);
        intent.putExtra("type", "xuanjianghui_sign");
        owner.startActivity(intent);
    }

}
