package com.cytavo.official.ui;

import com.cytavo.official.bean.CheckProfileAndResumeMergedResponseBean;
import com.cytavo.official.eventbus.HideCompleteProfileButtonEvent;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.util.AppPreferences;

import de.greenrobot.event.EventBus;

/**
 * Stores the merged and completed flags from the profile check. It then closes the screen or shows
 * the incomplete-info dialog.
 */
class ProfileCheckCallback extends ResponseHandler<CheckProfileAndResumeMergedResponseBean> {
    final ProfileWebViewActivity activity;

    ProfileCheckCallback(ProfileWebViewActivity object) {
        this.activity = object;
    }
    
	@Override
    public void onSuccess(CheckProfileAndResumeMergedResponseBean obj) {
        // A nonzero code writes no preference and leaves the screen as it is.
        if (obj.code == 0) {
            AppPreferences.getInstance(activity.mContext).setProfileAndResumeMerged(obj.data.hasMerged);
            AppPreferences.getInstance(activity.mContext).setProfileAndResumeCompleted(obj.data.hasCompleted);
            
            // 获取名片,联系方式,教育经历,工作经历的信息完善状态
            if (obj.data.resumeStatus != null && obj.data.resumeStatus.size() > 3) {
                // Positions are fixed: 0 card, 1 contact, 2 education, 3 work.
                AppPreferences.getInstance(activity.mContext).setBusinessCardCompleted(obj.data.resumeStatus.get(0).status);
                AppPreferences.getInstance(activity.mContext).setContactCompleted(obj.data.resumeStatus.get(1).status);
                AppPreferences.getInstance(activity.mContext).setEducationExpCompleted(obj.data.resumeStatus.get(2).status);
                AppPreferences.getInstance(activity.mContext).setWorkExpCompleted(obj.data.resumeStatus.get(3).status);
            }
            
            // Only hasCompleted == 1 posts the hide-button event and finishes with result code
            // 1000. Any other value shows the dialog instead.
            if (obj.data.hasCompleted == 1) {
                EventBus.getDefault().post(new HideCompleteProfileButtonEvent());
                activity.setResult(1000);
                activity.finish();
            } else {
                activity.showIncompleteInfoDialog();
            }
        }
    }
}
