/*
 * Handles the batch-favorite button in the profile dialog passed in. With at least one job in
 * fragment.selectedJids, it sends an add-favorite request through fragment.toggleFavorite and
 * closes the dialog. With none selected, it shows a short toast and leaves the dialog open.
 */
package com.cytavo.official.fragments;

import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class BatchFavoriteClickListener implements View.OnClickListener {
    final ProfessionalProfileCompleteDialog2 dialog;
    final LBSFragment fragment;

    BatchFavoriteClickListener(LBSFragment lBSFragment,
            ProfessionalProfileCompleteDialog2 dialog2) {
        fragment = lBSFragment;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // This analytics event is sent on every click, before the selection check, so taps with
        // nothing selected are counted too.
        MobclickAgent.onEvent(fragment.context, fragment.context.getResources()
                .getString(R.string.profile_imperfect_notification_to_can));
        if (fragment.selectedJids.size() == 0) {
            Toast.makeText(
                    fragment.context, "请选择感兴趣的职位", 0)
                    .show();
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // Both batchFavIndex and the index argument below are set to -1, which toggleFavorite
        // receives in place of a list position.
        fragment.batchFavIndex = -1;
        MobclickAgent.onEvent(fragment.context, fragment.context
                .getResources().getString(
                        R.string.LBS_joblist_batch_fav_pv));
        fragment.toggleFavorite(-1,
                ApiConfig.nearJobBaseUrl + ApiConfig.addFavoriteUrl);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
