/*
 * Maps the four buttons of a CommonDialog to ApplyBackDetailActivity.operate calls. Buttons one to
 * four pass option codes 0 to 3, with the single targetId turned into a string. When type is 2,
 * every button instead sends the targetIds value with code 0, and the fifth button does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.CommonDialog;

class ApplyBackDetailOptionListener implements CommonDialog.OnCommonDialogListener {

    final ApplyBackDetailActivity detailActivity;

    ApplyBackDetailOptionListener(ApplyBackDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onButtonOne() {
        // Example: with type 1 and targetId 57 this sends "57" and 0; with type 2 it passes
        // targetIds as it stands.
        if (detailActivity.type == 2) {
            detailActivity.operate(detailActivity.targetIds, 0);
        } else {
            detailActivity.operate(String.valueOf(detailActivity.targetId), 0);
        }
    }

    @Override
    public void onButtonTwo() {
        if (detailActivity.type == 2) {
            detailActivity.operate(detailActivity.targetIds, 0);
        } else {
            // Only the non-2 branch varies the code by button; here it is 1.
            detailActivity.operate(String.valueOf(detailActivity.targetId), 1);
        }
    }

    @Override
    public void onButtonThree() {
        if (detailActivity.type == 2) {
            detailActivity.operate(detailActivity.targetIds, 0);
        } else {
            detailActivity.operate(String.valueOf(detailActivity.targetId), 2);
        }
    }

    @Override
    public void onButtonFour() {
        if (detailActivity.type == 2) {
            detailActivity.operate(detailActivity.targetIds, 0);
        } else {
            detailActivity.operate(String.valueOf(detailActivity.targetId), 3);
        }
    }

    @Override
    public void onButtonFive() {
    }
}
