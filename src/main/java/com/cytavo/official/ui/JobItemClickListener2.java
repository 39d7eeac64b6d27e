/*
 * Opens the job detail screen for a tapped row in the filtered job list. Repeated taps are
 * dropped, and the row must have data before anything opens.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class JobItemClickListener2 implements AdapterView.OnItemClickListener {

    final PartTimeFilterUI ui;

    JobItemClickListener2(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // ignore clicks that follow the previous one within a second
        long times = 1000;
        // A tap counts only if more than 1000 ms have passed since the last accepted one. For
        // example, a tap 600 ms after an accepted tap is dropped, and the dropped tap does not
        // reset the timer.
        if (System.currentTimeMillis() - ui.lastClickTime > times) {
            ui.lastClickTime = System.currentTimeMillis();
        } else {
            // Exit is called before returning, so every enter call stays paired.
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        // The position must index a non-null entry in jobList; otherwise nothing opens.
        if (ui.jobList != null && ui.jobList.size() > 0
                && ui.jobList.size() > position
                && ui.jobList.get(position) != null) {
            MobclickAgent.onEvent(ui.mContext,
                    ui.mContext.getResources().getString(R.string.Job_list_jd));
            Intent intent = new Intent(ui.mContext, JobInfoActivity.class);
            intent.putExtra("jids", ui.jids);
            intent.putExtra("clickIndex", position);
            intent.putExtra("classname", "PartTimeFilterUI");
            // Request code 1 marks the result coming back from the detail screen.
            ui.startActivityForResult(intent, 1);
        }
        NBSEventTraceEngine.onItemClickExit();

    }

}
