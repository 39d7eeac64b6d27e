/*
 * refreshTagViews runs whether or not data is null, so a null response redraws from the tags the
 * UI already holds. Non-null data replaces ui.tags first. onFinish closes the loading dialog after
 * the base class's handling.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.ProfileDetailBean;
import com.cytavo.official.http.ResponseHandler;

/**
 * Handles the profile detail response for {@link ProfileSkillTagsEditUI}.
 */
class ProfileSkillTagsLoadCallback extends ResponseHandler<ProfileDetailBean> {
    final ProfileSkillTagsEditUI ui;

    ProfileSkillTagsLoadCallback(ProfileSkillTagsEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(ProfileDetailBean data) {
        if (null != data) {
            ui.tags = data.tags;
        }
        ui.refreshTagViews();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        ui.closeLoadingDialog();
    }
}
