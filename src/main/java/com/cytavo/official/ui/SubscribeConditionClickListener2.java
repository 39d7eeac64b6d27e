/*
 * Click handler that opens SubscribeConditionActivity in modify mode for a result with request
 * code 101.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribeConditionClickListener2 implements OnClickListener {
    DefineFeedByFilterIdUI ui;

    SubscribeConditionClickListener2(DefineFeedByFilterIdUI parent) {
        ui = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(ui.context, SubscribeConditionActivity.class);
        intent.putExtra("modify_condition_quick_back_with_result", true);
        intent.putExtra("modify_flag", true);
        // Unlike ModifyConditionClickListener2, this starts the activity even when modifyInfo is
        // null and passes that value as the extra.
        intent.putExtra("modify_info", ui.modifyInfo);
        ui.startActivityForResult(intent, 101);
        NBSEventTraceEngine.onClickEventExit();
    }

}
