/*
 * Click handler that dismisses the dialog, then ends ProfileSkillTagsEditUI with RESULT_OK. The
 * result intent carries the needsRefresh flag as an extra, so the caller's result handler can read
 * it.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishWithRefreshClickListener implements OnClickListener {
    final ProfileSkillTagsEditUI ui;
    final PositionDetailDialog dialog;

    FinishWithRefreshClickListener(ProfileSkillTagsEditUI object, PositionDetailDialog dialog) {
        this.ui = object;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.dialog.dismiss();
        Intent intent = new Intent();
        // setResult runs before finish so that the intent is delivered with the closing activity.
        intent.putExtra("intent_key_skill_tag_need_refresh", ui.needsRefresh);
        ui.setResult(Activity.RESULT_OK, intent);
        ui.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
