/*
 * On click, closes the dialog and opens the host's profile in ProfileWebViewActivity, using a
 * fixed base address followed by appraiseInfo.hostId, with the share button turned off.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 到达个人主页监听
 */
class AppraiseProfileClickListener implements View.OnClickListener{

    RatingBarAppraise appraiseUi;

    PositionDetailDialog dialog;

    AppraiseProfileClickListener(RatingBarAppraise target, PositionDetailDialog dialog){
        appraiseUi = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        Intent intent = new Intent(appraiseUi.mContext, ProfileWebViewActivity.class);
        intent.putExtra("url", "http://m.jobsite.example/profile/" + appraiseUi.appraiseInfo.hostId);
        intent.putExtra("hasShareBtn", false);
        // Started from mContext without finishing the rating screen, so Back returns to it.
        appraiseUi.mContext.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
