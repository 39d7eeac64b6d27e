/*
 * Click handler that opens SubscribeConditionActivity in modify mode with DefineFeedByFilterIdUI's
 * current modifyInfo, for a result with request code 101.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ModifyConditionClickListener2 implements OnClickListener {
    DefineFeedByFilterIdUI ui;

    ModifyConditionClickListener2(DefineFeedByFilterIdUI parent) {
        ui = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Without modifyInfo the click runs only the trace hooks and no activity starts.
        if (ui.modifyInfo != null) {
            Intent intent = new Intent(ui.context, SubscribeConditionActivity.class);
            intent.putExtra("modify_condition_quick_back_with_result", true);
            intent.putExtra("modify_flag", true);
            intent.putExtra("modify_info", ui.modifyInfo);
            ui.startActivityForResult(intent, 101);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
