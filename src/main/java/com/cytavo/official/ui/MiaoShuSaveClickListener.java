/*
 * Save button for the description editor. With a network, it returns the trimmed text as the
 * miaoshu_value extra with RESULT_OK and closes the screen. With no network, it shows a toast and
 * keeps the screen open.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MiaoShuSaveClickListener implements View.OnClickListener {
    final MiaoShuActivity activity;

    MiaoShuSaveClickListener(MiaoShuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A network type of 0 takes the no-network branch.
        if (HttpHelper.getNetworkType(this.activity.context) == 0) {
            ToastUtil.makeToast(this.activity.context, this.activity.getString(R.string.network_null)).show();
            // The trace exit call is repeated before the early return, so enter and exit stay
            // paired.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("miaoshu_value", this.activity.contentEdit.getText().toString().trim());
        // -1 is Activity.RESULT_OK, which the caller checks before reading miaoshu_value.
        this.activity.setResult(-1, intent);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
