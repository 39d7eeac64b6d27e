/*
 * Click listener bound to one search result; it opens the result's H5 page in WebViewActivity when
 * the url is non-empty, and otherwise opens ShoolProDetailUI with the project id and corp logo.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.SearchPro2Bean;
import com.cytavo.official.ui.ShoolProDetailUI;
import com.cytavo.official.ui.WebViewActivity;

/**
 * 搜索项目项点击事件
 *
 */
class SearchProClickListener implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;
    final SearchPro2Bean bean;

    SearchProClickListener(ChanceXiaozhaoFragment owner, SearchPro2Bean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // A null url and an empty url both take the detail branch.
        if (bean.getH5Url() != null && !"".equals(bean.getH5Url())) {
            intent.setClass(owner.context, WebViewActivity.class);
            intent.putExtra("url", bean.getH5Url());
        } else {
            intent.putExtra("school_id", bean.getProjectId());
            // The logo is read from getCorpLogo but sent under the same logourl key that the
            // subscribed list uses.
            intent.putExtra("logourl", bean.getCorpLogo());
            intent.setClass(owner.context, ShoolProDetailUI.class);
        }
        // Started through the fragment's context, not through the fragment.
        owner.context.startActivity(intent);
    }
}
