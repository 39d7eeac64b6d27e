/*
 * Turns a tag tap in TagListView into a showDeleteTagDialog call for that tag's view. The tag
 * object from the callback is not passed on.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.tagview.TagListView;

class ProfileSkillTagsEditTagClickListener implements TagListView.OnTagClickListener {
    final ProfileSkillTagsEditUI ui;

    ProfileSkillTagsEditTagClickListener(ProfileSkillTagsEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onTagClick(View tagView, Object tag) {
        ui.showDeleteTagDialog(tagView);
    }
}
