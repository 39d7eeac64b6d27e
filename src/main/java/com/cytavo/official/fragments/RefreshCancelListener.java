/*
 * When its dialog is cancelled, restores pull-from-start refresh on the list. It then shows either
 * the chosen-skill view or the tag list, depending on fragment.selectedTags.
 */
package com.cytavo.official.fragments;

import android.content.DialogInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshCancelListener implements DialogInterface.OnCancelListener {
    final LBSFragment fragment;

    RefreshCancelListener(LBSFragment lBSFragment) {
        fragment = lBSFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.pullRefreshListView
                .setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Cancelling does not rebuild selectedTags, so this reflects the last confirmed selection:
        // non-empty makes the chosen view VISIBLE (0) and the list GONE (8).
        if (fragment.selectedTags.size() > 0) {
            fragment.alreadly_choice_skill.setVisibility(0);
            fragment.job_skill_tags_lv.setVisibility(8);
        } else {
            fragment.alreadly_choice_skill.setVisibility(8);
            fragment.job_skill_tags_lv.setVisibility(0);
        }
    }
}
