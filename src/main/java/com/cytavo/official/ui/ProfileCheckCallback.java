/*
 * Stores the server's profile and resume completion flags in AppPreferences. Then it either posts
 * HideCompleteProfileButtonEvent and closes ProfileWebViewActivity with result code 1000, or shows
 * the incomplete-info dialog.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.CheckProfileAndResumeMergedResponseBean;
import com.cytavo.official.eventbus.HideCompleteProfileButtonEvent;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.util.AppPreferences;

import de.greenrobot.event.EventBus;

class ProfileCheckCallback extends ResponseHandler<CheckProfileAndResumeMergedResponseBean> {
    final ProfileWebViewActivity activity;

    ProfileCheckCallback(ProfileWebViewActivity object) {
        this.activity = object;
    }
    
	@Override
    public void onSuccess(CheckProfileAndResumeMergedResponseBean response) {
        // A non-zero code changes nothing and leaves the activity open.
        if (response.code == 0) {
            AppPreferences.getInstance(activity.mContext).setProfileAndResumeMerged(response.data.hasMerged);
            AppPreferences.getInstance(activity.mContext).setProfileAndResumeCompleted(response.data.hasCompleted);
            
            // 获取名片,联系方式,教育经历,工作经历的信息完善状态
            if (response.data.resumeStatus != null && response.data.resumeStatus.size() > 3) {
                AppPreferences.getInstance(activity.mContext).setBusinessCardCompleted(response.data.resumeStatus.get(0).status);
                AppPreferences.getInstance(activity.mContext).setContactCompleted(response.data.resumeStatus.get(1).status);
                AppPreferences.getInstance(activity.mContext).setEducationExpCompleted(response.data.resumeStatus.get(2).status);
                AppPreferences.getInstance(activity.mContext).setWorkExpCompleted(response.data.resumeStatus.get(3).status);
            }
            
            // Only hasCompleted equal to 1 finishes the activity; any other value, 0 included,
            // shows the dialog.
            if (response.data.hasCompleted == 1) {
                EventBus.getDefault().post(new HideCompleteProfileButtonEvent());
                activity.setResult(1000);
                activity.finish();
            } else {
                activity.showIncompleteInfoDialog();
            }
        }
    }
}
