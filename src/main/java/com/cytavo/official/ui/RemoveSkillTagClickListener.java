/*
 * Confirm handler that removes one tag view from ProfileSkillTagsEditUI. The view's tag decides
 * the path: a SkillTagBean goes to deleteTag, while a String, which AddSkillTagClickListener sets
 * for tags it adds, is removed from tagNames and newTagNames. Afterwards the empty placeholder is
 * shown or hidden according to the remaining count, the dialog closes and onTagsChanged runs.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.bean.SkillTagBean;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RemoveSkillTagClickListener implements OnClickListener {
    final ProfileSkillTagsEditUI ui;
    final View tagView;
    final PositionDetailDialog dialog;
    
    RemoveSkillTagClickListener(ProfileSkillTagsEditUI object, View tagView, PositionDetailDialog dialog) {
        this.ui = object;
        this.tagView = tagView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.tagLayout.removeTag(tagView);
        if (tagView.getTag() != null && tagView.getTag() instanceof SkillTagBean) {
            SkillTagBean tag = (SkillTagBean) tagView.getTag();
            ui.deleteTag(tag.getTag());
        } else if (tagView.getTag() instanceof String) {
            String text = (String) tagView.getTag();
            ui.tagNames.remove(text);
            ui.newTagNames.remove(text);
        }

        if (ui.tagLayout.getTagCount() == 0) {
            ui.emptyView.setVisibility(View.VISIBLE);
        } else {
            ui.emptyView.setVisibility(View.GONE);
        }
        dialog.dismiss();
        ui.onTagsChanged();
        NBSEventTraceEngine.onClickEventExit();
    }
}
