/*
 * Opens the HR's profile in a web view without a share button. When the signed-in account id
 * equals the job's HR uid it loads the user's own profile page. Otherwise it loads the public
 * profile page built from the HR uid.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HrProfileClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    HrProfileClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            int hrUid = activity.jobInfo.hrUid;
            try {
                // If the account id does not parse as an int, the exception is caught and the HR's
                // public profile opens.
                int uid = Integer.parseInt(CytavoApp.getInstance().getAccount());
                // Example: account "57" with hrUid 57 opens the own-profile page, while hrUid 58
                // opens the public page ending in 58.
                if (hrUid == uid) {
                    Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
                    intent.putExtra("url", "http://m.careers.example/profile/mine");
                    // hasShareBtn is false in all three branches, so no profile opened from here
                    // offers sharing.
                    intent.putExtra("hasShareBtn", false);
                    activity.mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
                    // The uid is appended to the profile path, so the page shown depends only on
                    // hrUid.
                    intent.putExtra("url", "http://m.careers.example/profile/" + hrUid);
                    intent.putExtra("hasShareBtn", false);
                    activity.mContext.startActivity(intent);
                }
            } catch (NumberFormatException e) {
                Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.careers.example/profile/" + hrUid);
                intent.putExtra("hasShareBtn", false);
                activity.mContext.startActivity(intent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
