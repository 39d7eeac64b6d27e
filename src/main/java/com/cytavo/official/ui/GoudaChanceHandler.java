/*
 * Main-thread handler for GoudaChanceUI that turns numeric message codes into UI actions. 1002
 * handles an apply failure by switching on the server code held in arg1. 1004 shows the no-network
 * toast and closes the loading dialog. 1005, 1006 and -100 report collect outcomes, and 100 shows
 * the limit dialog. Any code without a case, and any unlisted arg1 value under 1002, is ignored.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.cache.DataCacheManager;

import java.util.List;

class GoudaChanceHandler extends Handler {
    final GoudaChanceUI ui;

    GoudaChanceHandler(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // apply failed, arg1 holds the server code
            case 1002:
                int code = msg.arg1;
                switch (code) {
                    case -100:
                        ui.showApplyError();
                        break;
                    case -200:
                        ui.showApplyError();
                        break;
                    case 100:
                        // msg.obj must be non-null here; ApplyCallback fills obj only when the
                        // code is 100, which matches this case.
                        Uri uri = Uri.parse(msg.obj.toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ui.startActivity(intent);
                        break;
                    case 1:
                        // Server code 1 is treated as a success, so the job being applied for
                        // becomes the applied job.
                        ui.showApplySuccess();
                        ui.appliedJob = ui.applyingJob;
                        break;
                    default:
                        break;
                }
                break;
            // network unavailable
            case 1004:
                Toast.makeText(ui.mContext, ui.getString(R.string.network_null),
                        Toast.LENGTH_SHORT).show();
                ui.closeLoadingDialog();
                break;
            // collected
            case 1005:
                // A card still marked as collecting is taken out of that state before the success
                // toast is shown.
                if (ui.cardHelper.isCollecting()) {
                    ui.cardHelper.cancelCollecting();
                }
                Toast.makeText(ui.mContext, ui.getString(R.string.coll_succuss),
                        Toast.LENGTH_SHORT).show();
                // The guide is shown only when the helper asks for it and no guide view exists
                // yet, and updateGuide follows the showGuide call.
                if (ui.cardHelper.needsGuide() && ui.guideView == null) {
                    ui.cardHelper.showGuide();
                    ui.updateGuide();
                }

                // With a temporary filter and a defaultCount of 0, the first cached job record is
                // deleted and collectCount drops by one. For example, three cached records leave
                // two, and a collectCount of 5 becomes 4.
                if (ui.tempFilter && ui.defaultCount == 0) {
                    List<GoudaJobResponseBean> list = DataCacheManager.getInstance(
                            ui.mContext)
                            .selectAll(
                                    GoudaJobResponseBean.class);
                    if (list != null && list.size() > 0) {
                        DataCacheManager.getInstance(ui.mContext).delete(
                                list.get(0),
                                GoudaJobResponseBean.class);
                        --ui.collectCount;
                    }
                }
                break;
            // collect failed
            case 1006:
                Toast.makeText(ui.mContext, ui.getString(R.string.coll_failed),
                        Toast.LENGTH_SHORT).show();
                break;
            // already collected
            case -100:
                // For an already-collected card, a card the helper reports as collected is
                // uncollected first. The repeat toast and the same guide check as 1005 then
                // follow.
                if (ui.cardHelper.isCollected()) {
                    ui.cardHelper.uncollect();
                }

                Toast.makeText(ui.mContext, ui.getString(R.string.coll_repeat),
                        Toast.LENGTH_SHORT).show();
                if (ui.cardHelper.needsGuide() && ui.guideView == null) {
                    ui.cardHelper.showGuide();
                    ui.updateGuide();
                }
                break;
            case 100:
                ui.showLimitDialog();
                break;
            default:
                break;
        }
    }
}
