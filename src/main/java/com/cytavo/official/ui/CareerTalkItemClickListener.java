/*
 * Opens the campus detail screen for the tapped career-talk row and passes the row's schedule id
 * and company logo.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.CareerTalkResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击列表活动详情
 */
class CareerTalkItemClickListener implements AdapterView.OnItemClickListener {
    private final CareerTalkFilterUI ui;

    CareerTalkItemClickListener(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Skips a null or empty list and any position past the end, so a click that arrives after
        // the list has shrunk does nothing.
        if (ui.careerTalkList != null && ui.careerTalkList.size() > 0
                && ui.careerTalkList.size() > position) {
            CareerTalkResponseBean bean = ui.careerTalkList.get(position);

            if (bean != null) {
                Intent it = new Intent(ui.mContext,
                        CampusDetailUI.class);
                // The schedule id is sent under the key school_id, so the detail screen must read
                // it under that name.
                it.putExtra("school_id", bean.getScheduleId());
                it.putExtra("logourl",
                        String.valueOf(bean.getCorpLogo()));

                ui.startActivity(it);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
