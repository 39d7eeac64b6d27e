/*
 * Item click listener for a CustomSubcribedFragment list that opens a detail screen for the tapped
 * SchoolBean, choosing the screen and extras by the fragment's type string. The type is read from
 * the fragment arguments only while it is blank, then kept in owner.type for later clicks.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.ui.CampusDetailUI;
import com.cytavo.official.ui.ShoolProDetailUI;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.TextUtil;

/**
 * 列表项点击
 *
 */
class CustomSubscribedItemClickListener implements AdapterView.OnItemClickListener {
    final CustomSubcribedFragment owner;

    CustomSubscribedItemClickListener(CustomSubcribedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly, with no header offset.
        SchoolBean bean = owner.dataList.get(position);
        if (bean == null) {
            return;
        }

        if (TextUtil.isBlank(owner.type) && owner.getArguments() != null) {
            owner.type = owner.getArguments().getString("type");
        }
        // With no type from either source, the click is ignored.
        if (TextUtil.isBlank(owner.type)) {
            return;
        }

        Intent intent = new Intent();

        // Subscribed and sign entries both open CampusDetailUI but send a different id as
        // school_id: the career talk id for subscribed, the bean's own id for sign.
        if ("xuanjianghui_subscribed".equals(owner.type)) {
            intent.putExtra("school_id", bean.getCareerTalkId());
            intent.putExtra("logourl", bean.getLogoUrl());
            intent.putExtra("companyname", bean.getCompanyName());
            intent.setClass(owner.context, CampusDetailUI.class);
        } else if ("xuanjianghui_sign".equals(owner.type)) {
            intent.putExtra("school_id", bean.getId());
            intent.putExtra("logourl", bean.getLogoUrl());
            intent.putExtra("companyname", bean.getCompanyName());
            intent.setClass(owner.context, CampusDetailUI.class);
        } else if ("xiaozhao".equals(owner.type)) {
            // Xiaozhao entries with a non-empty H5 url open it in WebViewActivity; otherwise the
            // project id and logo go to ShoolProDetailUI.
            if (bean.getH5Url() != null && !"".equals(bean.getH5Url())) {
                intent.setClass(owner.context, WebViewActivity.class);
                intent.putExtra("url", bean.getH5Url());
            } else {
                intent.putExtra("school_id", bean.getProjectId());
                intent.putExtra("logourl", bean.getLogoUrl());
                intent.setClass(owner.context, ShoolProDetailUI.class);
            }
        }
        owner.startActivity(intent);
    }
}
