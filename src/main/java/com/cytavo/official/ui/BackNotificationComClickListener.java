/*
 * Click handler for the other button of the back dialog. It records the
 * profile_back_notification_to_com analytics event, loads a fixed page into the activity's web
 * view and dismisses the dialog, leaving the activity open.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class BackNotificationComClickListener implements OnClickListener {    
    final ProfileWebViewActivity activity;
    final PositionDetailDialog dialog;
    
    BackNotificationComClickListener(ProfileWebViewActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(
                R.string.profile_back_notification_to_com));
        
        // The page loads in the existing mWebView, so the user stays on this screen; the other
        // back-dialog button finishes the activity instead.
        activity.mWebView.loadUrl("http://m.jobsite.example/resume/edit/guide?type=1");
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
