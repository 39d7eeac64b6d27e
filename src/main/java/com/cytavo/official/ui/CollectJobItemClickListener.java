/*
 * Opens the job detail screen for a tapped row of the collected-positions list. It passes the
 * activity's jobIds array, the tapped position and the caller name "MyCollectActivity" as extras,
 * and launches for a result.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectJobItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectActivity activity;

    CollectJobItemClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int id, long arg3) {
        NBSEventTraceEngine.onItemClickEnter(view, id, this);
        // Clicks within one second of the last one are ignored.
        if (System.currentTimeMillis() - this.activity.lastClickTime > 1000) {
            // The timestamp is updated before the index check, so a click that opens nothing still
            // starts a new one-second window.
            this.activity.lastClickTime = System.currentTimeMillis();
            this.activity.selectedIndex = id;
            // A negative position or an empty positionList opens nothing, but selectedIndex has
            // already been overwritten.
            if (!(this.activity.selectedIndex < 0 || this.activity.positionList.isEmpty())) {
                Intent intent = new Intent(this.activity.context, JobInfoActivity.class);
                intent.putExtra("jids", this.activity.jobIds);
                intent.putExtra("clickIndex", id);
                intent.putExtra("classname", "MyCollectActivity");
                // Request code 1 lets the activity tell this launch's result apart in
                // onActivityResult.
                this.activity.startActivityForResult(intent, 1);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
