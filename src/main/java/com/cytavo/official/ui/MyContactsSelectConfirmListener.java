/*
 * Opens the friend search screen from the grouped contact picker, provided contacts have been
 * loaded.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyContactsSelectConfirmListener implements View.OnClickListener {
    final MyContactsSelectActivity activity;

    MyContactsSelectConfirmListener(MyContactsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // With no groups loaded, the tap does nothing.
        if (!this.activity.friendGroups.isEmpty()) {
            // The groups are handed over through the application object rather than the intent, so
            // the search screen reads them from there.
            CytavoApp.getInstance().friendGroups = this.activity.friendGroups;
            Intent intent = new Intent(this.activity.mContext, MyContactsSearchSelectActivity.class);
            // Request code 100 tags the result of the search screen when it returns to this
            // activity.
            this.activity.startActivityForResult(intent, 100);
            DensityUtil.startOpenAnimation(this.activity);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
