/*
 * Logs the profile-completion analytics event and opens the resume-edit guide page in
 * ProfileWebViewActivity for a result under request code 102, with hasShareBtn false. It then
 * closes the profile dialog.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ProfileGuideClickListener implements View.OnClickListener {
    final ProfessionalProfileCompleteDialog2 dialog;
    final LBSFragment fragment;

    ProfileGuideClickListener(LBSFragment lBSFragment,
            ProfessionalProfileCompleteDialog2 dialog2) {
        fragment = lBSFragment;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        MobclickAgent.onEvent(fragment.context, fragment.context.getResources()
                .getString(R.string.profile_imperfect_notification_to_com));
        Intent intent = new Intent(fragment.context,
                ProfileWebViewActivity.class);
        // The url extra is a fixed string, with no user or job data added to it.
        intent.putExtra("url",
                "http://m.recruit.example/resume/edit/guide?type=1");
        intent.putExtra("hasShareBtn", false);
        fragment.startActivityForResult(intent, 102);
        // Dismissing after startActivityForResult keeps the dialog up if the launch throws.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
