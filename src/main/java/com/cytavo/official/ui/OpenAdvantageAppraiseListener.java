/*
 * On click, starts AdvantageAppraiseActivity for the viewed user, with extras for uid,
 * fromactivity 2 and the profile's name. The result comes back to the activity's onActivityResult
 * under request code 20244.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens AdvantageAppraiseActivity for the viewed user, for a result.
 */
class OpenAdvantageAppraiseListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OpenAdvantageAppraiseListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent();
        i.setClass(activity.mContext, AdvantageAppraiseActivity.class);
        i.putExtra("uid", activity.uid);
        i.putExtra("fromactivity", 2);
        // Reads profileBean.name, so the profile must have loaded before this click; until then
        // profileBean is null.
        i.putExtra("name", activity.profileBean.name);
        activity.startActivityForResult(i, 20244);
        NBSEventTraceEngine.onClickEventExit();
    }
}
