/*
 * Handles the resume-guide button of the profile-completion dialog. It records an analytics event,
 * opens ProfileWebViewActivity on a guide URL built from type 2 and the position's jid, and
 * dismisses the dialog.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ResumeGuideClickListener3 implements View.OnClickListener {
    final LbsPositionDeliverRecommand recommend;
    final ProfessionalProfileCompleteDialog2 dialog;

    ResumeGuideClickListener3(
            LbsPositionDeliverRecommand recommend,
            ProfessionalProfileCompleteDialog2 dialog) {
        this.recommend = recommend;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The analytics event id comes from a string resource.
        MobclickAgent.onEvent(this.recommend.mContext, this.recommend.mContext.getResources().getString(R.string.profile_imperfect_notification_to_com));
        Intent intent = new Intent(this.recommend.mContext, ProfileWebViewActivity.class);
        intent.putExtra("hasShareBtn", false);
        intent.putExtra("url", "http://m.jobsite.example/resume/edit/guide?type="
                + 2 + "&jids=" + this.recommend.position.jid);
        // The activity is started from the recommend screen, so that screen's onActivityResult
        // receives request code 102.
        this.recommend.startActivityForResult(intent, 102);
        // The dialog is dismissed after the launch, so it is gone when the guide screen returns.
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
