/*
 * On click, closes the dialog and replaces the rating screen with AdvantageAppraiseActivity,
 * passing the source screen, the host id and the user name read from the RatingBarAppraise
 * instance.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 去评价页面监听
 */
class AppraiseAdvantageClickListener implements View.OnClickListener{
    private RatingBarAppraise appraiseUi;

    private PositionDetailDialog dialog;
    
    AppraiseAdvantageClickListener(RatingBarAppraise appraiseUi, PositionDetailDialog dialog) {
        this.appraiseUi = appraiseUi;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(appraiseUi.mContext, AdvantageAppraiseActivity.class);
        intent.putExtra("fromactivity", appraiseUi.fromActivity);
        intent.putExtra("uid", appraiseUi.appraiseInfo.hostId);
        intent.putExtra("name", appraiseUi.userName);
        appraiseUi.startActivity(intent);
        // finish runs after startActivity, so the rating screen leaves the back stack and Back
        // from the new screen does not return to it.
        appraiseUi.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
