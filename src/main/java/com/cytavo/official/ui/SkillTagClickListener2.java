/*
 * Passes the id of a clicked skill tag to ProfilesActivity.onSkillTagClicked.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.SkillTagBean;
import com.cytavo.official.widget.tagview.TagListView;

class SkillTagClickListener2 implements TagListView.OnTagClickListener {
    final ProfilesActivity activity;

    SkillTagClickListener2(ProfilesActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTagClick(View view, Object tag) {
        // Tags that are null or not a SkillTagBean are ignored; instanceof alone already rejects
        // null, so the two checks agree.
        if ((tag == null) || (!(tag instanceof SkillTagBean)))
            return;
        SkillTagBean tagBean = (SkillTagBean) tag;
        activity.onSkillTagClicked(tagBean.getTagId());

    }

}
