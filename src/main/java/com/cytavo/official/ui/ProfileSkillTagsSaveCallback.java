/*
 * Handles the skill-tag save response. On code 0 it shows a success toast, returns RESULT_OK with
 * the refresh flag and finishes the screen. Otherwise it shows a retry toast and the screen stays
 * open. Either way, onFinish closes the loading dialog.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

class ProfileSkillTagsSaveCallback extends ResponseHandler<BaseResponseBean> {
    final ProfileSkillTagsEditUI ui;

    ProfileSkillTagsSaveCallback(ProfileSkillTagsEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(BaseResponseBean data) {
        if (data != null && data.code == 0) {
            ToastUtil.showToast(ui.mContext, "保存成功");
            ui.needsRefresh = true;

            // 将是否需要刷新数据的标志返回
            Intent intent = new Intent();
            // needsRefresh was set just above, so this extra is always true here.
            intent.putExtra("intent_key_skill_tag_need_refresh", ui.needsRefresh);
            ui.setResult(Activity.RESULT_OK, intent);

            ui.finish();
        } else {
            ToastUtil.showToast(ui.mContext, "保存失败,请重新保存!");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        ui.closeLoadingDialog();
    }
}
