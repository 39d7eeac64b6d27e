/*
 * Reacts to a tap on a single tag in the TagListView, but only when a profile has loaded and its
 * relationStatus is 3. In that case it dismisses the tips view, clears the first-tips flag in
 * AppPrefs and, for a SkillTagBean payload, calls onSkillTagClick with activity.uid.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.SkillTagBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.widget.tagview.TagListView;

/**
 * Single skill tag click handler: for relation status 3 it hides the tips
 * view and delegates the tag to OtherPeopleActivity.onSkillTagClick().
 */
class SkillTagClickListener implements TagListView.OnTagClickListener {
    final OtherPeopleActivity activity;

    SkillTagClickListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(View view, Object t) {

        // A null profileBean or any other status ignores the tap entirely, leaving the tips view
        // as it is.
        if (activity.profileBean != null && activity.profileBean.relationStatus == 3) {
            activity.skillTagsTipsView.setVisibility(View.GONE);
            AppPrefs.getInstance(activity.mContext).setFirstSkillTagsTips(false);

            // A null or non-SkillTagBean payload still hides the tips but triggers nothing
            // further.
            if (t != null && t instanceof SkillTagBean) {
                SkillTagBean tag = (SkillTagBean) t;
                activity.onSkillTagClick(activity.uid, tag);
            }
        }
    }
}
