/*
 * Guards adding a skill tag on ProfileSkillTagsEditUI: the add dialog opens only while tagLayout
 * holds fewer than 30 tags.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfileSkillTagsAddClickListener implements View.OnClickListener {
    final ProfileSkillTagsEditUI ui;

    ProfileSkillTagsAddClickListener(ProfileSkillTagsEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // 先判断是否已经达到上限:
        if (ui.tagLayout.getTagCount() >= 30) {
            // Example: at 30 tags the limit toast shows and no dialog opens; at 29 the dialog
            // opens.
            ToastUtil.showToast(ui.mContext, "专长标签最多只能添加30个");
        } else {
            ui.showAddTagDialog();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
