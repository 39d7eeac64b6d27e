/*
 * Opens GoudaJobInfoUI for a tapped job row of DefineFeedByFilterIdUI. It subtracts the list's
 * header views to find the row's PostionListBean in ui.jobList.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 招聘点击事件
 */
class FilterFeedJobClickListener implements AdapterView.OnItemClickListener {

    final DefineFeedByFilterIdUI ui;

    FilterFeedJobClickListener(DefineFeedByFilterIdUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (ui.jobList != null && ui.jobList.size() > 0) {
            // With one header, position 3 gives index 2. Positions that fall outside 0 to size
            // minus 1 after the shift, such as the header itself, are ignored.
            int index = position - ui.listView.getHeaderViewsCount();
            PostionListBean bean = index >= 0 && index < ui.jobList.size() ? ui.jobList.get(index) : null;
            if (bean == null) {
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            Intent intent = new Intent(ui.context, GoudaJobInfoUI.class);
            // The jid extra is the job id, unless that is blank, in which case the intern id is
            // sent.
            intent.putExtra("jid", TextUtil.isBlank(bean.getJobId()) ? bean.getInternId() : bean.getJobId());
            ui.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
