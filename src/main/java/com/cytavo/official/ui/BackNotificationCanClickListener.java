/*
 * Click handler for one button of ProfileWebViewActivity's back dialog. It records an analytics
 * event named by the profile_back_notification_to_can string, then calls finishWithPrompt and
 * dismisses the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class BackNotificationCanClickListener implements OnClickListener {
    final ProfileWebViewActivity activity;
    final PositionDetailDialog dialog;
    
    BackNotificationCanClickListener(ProfileWebViewActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The event id is read from resources on each click through the activity's mContext.
        MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(
                R.string.profile_back_notification_to_can));
        activity.finishWithPrompt();
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
