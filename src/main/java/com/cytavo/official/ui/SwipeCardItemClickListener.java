/*
 * Item-click handler for the swipe card stack. It logs an analytics event, casts the clicked data
 * object to a job bean and opens GoudaJobInfoUI for a result, passing the bean and the caller
 * name.
 */
package com.cytavo.official.ui;

import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.example.swipecardlib.SwipeFlingAdapterView;
import com.umeng.analytics.MobclickAgent;

class SwipeCardItemClickListener implements SwipeFlingAdapterView.OnItemClickListener {
    final GoudaChanceUI ui;

    SwipeCardItemClickListener(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {
        MobclickAgent.onEvent(ui.mContext,
                ui.mContext.getResources().getString(R.string.Switch_jd));
        GoudaJobResponseBean bean = (GoudaJobResponseBean) dataObject;
        Intent intent = new Intent(ui.mContext, GoudaJobInfoUI.class);
        intent.putExtra("bean", bean);
        intent.putExtra("whichActivity", "GoudaChanceUI");
        ui.startActivityForResult(intent, 1111);
        // The slide-up animation is used for the entering screen, and 0 gives the exiting screen
        // no animation.
        ui.overridePendingTransition(R.anim.activity_slide_up, 0);
    }
}
