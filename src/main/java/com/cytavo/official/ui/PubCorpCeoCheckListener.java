/*
 * Maps the CEO radio choice to reviewUi.ceoApprove: the yes button sets 1 and the no button sets
 * 0.
 */
package com.cytavo.official.ui;

import android.widget.RadioGroup;

import com.cytavo.lbs.R;

/**
 * CEO选项监听
 */
class PubCorpCeoCheckListener implements RadioGroup.OnCheckedChangeListener {

    private PubCorpReviewCUI reviewUi;

    PubCorpCeoCheckListener(PubCorpReviewCUI target) {
        reviewUi = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection instead of checkedId; any other id, including none
        // selected, leaves ceoApprove unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.ceo_yes:
                reviewUi.ceoApprove = 1;
                break;
            case R.id.ceo_no:
                reviewUi.ceoApprove = 0;
                break;

            default:
                break;
        }
    }
}
