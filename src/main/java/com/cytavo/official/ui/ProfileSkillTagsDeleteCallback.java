/*
 * On a successful delete response, removes the tag from both name collections, toggles the empty
 * view, calls onTagsChanged and marks the screen as needing a refresh. onFinish closes the loading
 * dialog after the base class's handling.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

/**
 * Handle callbacks for deleting tags.
 */
class ProfileSkillTagsDeleteCallback extends ResponseHandler<BaseResponseBean> {
    final ProfileSkillTagsEditUI ui;
    final String tagName;

    ProfileSkillTagsDeleteCallback(ProfileSkillTagsEditUI ui, String tagName) {
        this.ui = ui;
        this.tagName = tagName;
    }

    @Override
    public void onSuccess(BaseResponseBean data) {
        // A null response or a non-zero code is ignored, with no toast.
        if (data != null && data.code == 0) {

            // 移除被删除的标签
            ui.selectedTagNames.remove(tagName);
            ui.tagNames.remove(tagName);

            // 判断标签数目是否为0
            if (ui.tagLayout.getTagCount() == 0) {
                // The choice rests on tagLayout's tag count, which this callback does not change
                // itself.
                ui.emptyView.setVisibility(View.VISIBLE);
            } else {
                ui.emptyView.setVisibility(View.GONE);
            }
            ui.onTagsChanged();

            ToastUtil.showToast(ui.mContext, "删除成功");
            ui.needsRefresh = true;
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        ui.closeLoadingDialog();
    }
}
