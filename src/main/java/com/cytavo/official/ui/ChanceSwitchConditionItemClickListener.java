/*
 * Tapping a job card logs an analytics event and opens the job info screen for that card, sliding
 * it up and expecting a result under code 1111.
 */
package com.cytavo.official.ui;

import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.example.swipecardlib.SwipeFlingAdapterView;
import com.umeng.analytics.MobclickAgent;

/**
 * 卡片点击事件，打开职位详情
 */
class ChanceSwitchConditionItemClickListener implements SwipeFlingAdapterView.OnItemClickListener {
    private final ChanceSwitchConditionUI ui;

    ChanceSwitchConditionItemClickListener(ChanceSwitchConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClicked(int adapterPosition, Object dataObject) {
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Switch_jd));
        // The cast has no check, so the card adapter must hold GoudaJobResponseBean items or this
        // throws ClassCastException.
        GoudaJobResponseBean bean = (GoudaJobResponseBean) dataObject;

        Intent intent = new Intent(ui.mContext, GoudaJobInfoUI.class);
        intent.putExtra("bean", bean);
        intent.putExtra("whichActivity",
                "GoudaChanceUI");
        ui.startActivityForResult(intent, 1111);
        // Called right after the launch, which is where overridePendingTransition must run to
        // apply to it.
        ui.overridePendingTransition(R.anim.activity_slide_up,
                0);
    }
}
