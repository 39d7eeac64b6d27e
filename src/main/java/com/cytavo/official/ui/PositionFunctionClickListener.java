/*
 * Click handler that sets selectType to 6 and shows a dialog of type MULT_SELECT_THIRD_DICT_DIALOG
 * over POSITION_FUNCTION with the position-category title. The activity is cast to
 * DictDialog2.MultiSelectListener to receive the picks, so it must implement that interface, or
 * the click throws ClassCastException.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 职位类别。
 */
class PositionFunctionClickListener implements View.OnClickListener {
    private final SubscribeConditionActivity activity;

    PositionFunctionClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.selectType = 6;
        DictDialogView mult_three = DictDialogFactory.createDialog(
                DictDialogView.DialogType.MULT_SELECT_THIRD_DICT_DIALOG, activity.context,
                DictManager.DictType.POSITION_FUNCTION);
        mult_three.setTitle("职位类别");
        mult_three.setMultiSelectListener((DictDialog2.MultiSelectListener) activity);

        mult_three.show();
        NBSEventTraceEngine.onClickEventExit();
    }
}
