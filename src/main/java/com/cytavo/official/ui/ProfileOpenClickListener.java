/*
 * Click handler on a PositionDetailDialog that closes the dialog and opens ProfileWebViewActivity
 * for the evaluated user. It passes a profile page address built from the activity's toUid, with
 * hasShareBtn set to false, and starts the new screen from the activity's mContext.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfileOpenClickListener implements View.OnClickListener {
    final PersonEvaluateActivity activity;
    final PositionDetailDialog dialog;

    ProfileOpenClickListener(PersonEvaluateActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.dialog.dismiss();
        Intent proIntent = new Intent(this.activity.mContext, ProfileWebViewActivity.class);
        // The id appended is the activity's toUid, which AppraiseInviteCallback fills in from the
        // invite reply.
        proIntent.putExtra("url", "http://m.site.example/profile/" + this.activity.toUid);
        proIntent.putExtra("hasShareBtn", false);
        this.activity.mContext.startActivity(proIntent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
