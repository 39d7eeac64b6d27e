/*
 * Forwards a delete request from an experience list row to activity.removeItem, passing the item,
 * its type and its position unchanged.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.cache.DeleteListener2;

/**
 * Delete listener for the work or education experience list items.
 */
class WorkExperienceDeleteListener implements DeleteListener2 {
    final WorkOrEducationExperienceListActivity activity;

    WorkExperienceDeleteListener(WorkOrEducationExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(WorkAndEdu item, int type, int position) {
        // No checks are made here, so removeItem receives the values exactly as the row gave them.
        activity.removeItem(item, type, position);
    }
}
