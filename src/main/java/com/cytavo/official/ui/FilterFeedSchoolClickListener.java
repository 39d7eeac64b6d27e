/*
 * Sends a tapped school row of DefineFeedByFilterIdUI to one of three screens. Info type 4 opens
 * CampusDetailUI, other rows with an H5 URL open WebViewActivity, and the rest open
 * ShoolProDetailUI.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SchoolBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 校园点击事件
 */
class FilterFeedSchoolClickListener implements AdapterView.OnItemClickListener {

    final DefineFeedByFilterIdUI ui;

    FilterFeedSchoolClickListener(DefineFeedByFilterIdUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (ui.schoolList != null && ui.schoolList.size() > 0) {
            // The header views are subtracted to get the schoolList index. With two headers,
            // position 5 is index 3. An index at or past the list size returns early.
            if (position - ui.listView.getHeaderViewsCount() >= ui.schoolList.size()) {
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            SchoolBean bean = ui.schoolList.get(position - ui.listView.getHeaderViewsCount());
            if (bean == null) {
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            Intent intent = new Intent();
            if (bean.getInfoType() == 4) {
                // Campus rows send the career-talk id under school_id, together with the logo URL
                // and company name.
                intent.putExtra("school_id", bean.getCareerTalkId());
                intent.putExtra("logourl", bean.getLogoUrl());
                intent.putExtra("companyname", bean.getCompanyName());
                intent.setClass(ui.context, CampusDetailUI.class);
            } else {
                // An empty H5 URL counts as absent. Such rows fall through to the project detail
                // screen, with the project id under school_id.
                if (bean.getH5Url() != null && !"".equals(bean.getH5Url())) {
                    intent.setClass(ui.context, WebViewActivity.class);
                    intent.putExtra("url", bean.getH5Url());
                } else {
                    intent.putExtra("school_id", bean.getProjectId());
                    intent.putExtra("logourl", bean.getLogoUrl());
                    intent.setClass(ui.context, ShoolProDetailUI.class);
                }
            }
            ui.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

}
