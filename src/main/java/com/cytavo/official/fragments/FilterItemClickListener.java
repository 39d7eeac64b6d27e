/*
 * Click listener bound to one filter entry of a ChanceXiaozhaoFragment; it keeps that entry's id,
 * type and bean and opens DefineFeedByFilterIdUI with them.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.ui.DefineFeedByFilterIdUI;

/**
 * 筛选信息项点击
 *
 */
class FilterItemClickListener implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;
    final int filterId;
    final int filterType;
    final MessageIndexBean filterBean;

    FilterItemClickListener(ChanceXiaozhaoFragment owner, int filterId, int filterType, MessageIndexBean filterBean) {
        this.owner = owner;
        this.filterId = filterId;
        this.filterType = filterType;
        this.filterBean = filterBean;
    }

    @Override
    public void onClick(View arg0) {
        Intent i = new Intent(owner.context, DefineFeedByFilterIdUI.class);
        i.putExtra("filterId", filterId);
        i.putExtra("filterType", filterType);
        // Only the bean's filter info is sent, not the whole bean, and filterBean must be non-null
        // when the click arrives.
        i.putExtra("filterInfo", filterBean.getFilterInfo());  //筛选条件
        // Started through the fragment's context rather than through the fragment itself.
        owner.context.startActivity(i);
    }
}
