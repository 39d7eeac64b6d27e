/*
 * Receives deliver and favorite-toggle actions from NearJobAdapter2 rows and forwards them to
 * LBSFragment. Each action either applies to a job, shows the profile-incomplete dialog, or sends
 * an add or cancel favorite request.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.adapters.NearJobAdapter2;
import com.cytavo.official.bean.JobListResponseBean;
import com.cytavo.official.network.ApiConfig;

/**
 * Handles deliver and favorite actions from the job adapter. Positions index RecommendJobs directly,
 * with no header offset.
 */
class NearjobAdapterCallback implements NearJobAdapter2.OnJobActionListener {
    final LBSFragment fragment;

    NearjobAdapterCallback(LBSFragment lBSFragment) {
        fragment = lBSFragment;
    }

    @Override
    public void onDeliverClick(int clickPosition, int j) {
        fragment.lastNearjob = fragment.RecommendJobs
                .get(clickPosition);

        // lastNearjob is set before this check on both paths; a completion value of 0 routes to
        // the dialog instead of applyPosition.
        if (fragment.profileHelper.getProfileAndResumeCompleted() == 0) {
            fragment.showProfileIncompleteDialog(false);
        } else {
            fragment.applyPosition(fragment.lastNearjob.jid, false, 2);
        }
    }

    @Override
    public void onItemClick(int i) {
        fragment.clickedPosition = i;
        // Example: a row whose fav is true sends the cancel URL, and one with fav false sends the
        // add URL; clickedPosition is recorded first either way.
        if (fragment.RecommendJobs.get(i).fav) {
            fragment.requestFavorite(i,
                    ApiConfig.nearJobBaseUrl
                            + ApiConfig.cancelFavoriteUrl);
        } else {
            fragment.requestFavorite(i,
                    ApiConfig.nearJobBaseUrl
                            + ApiConfig.addFavoriteUrl);
        }
    }
}
