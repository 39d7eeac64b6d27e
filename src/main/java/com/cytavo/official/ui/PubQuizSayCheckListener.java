/*
 * Maps the selected radio button in the speaking-mode group to quizUi.sayType.
 */
package com.cytavo.official.ui;

import android.widget.RadioGroup;

import com.cytavo.lbs.R;

/**
 * 发言方式选项监听
 */
class PubQuizSayCheckListener implements RadioGroup.OnCheckedChangeListener {
    private PubQuizUI quizUi;

    PubQuizSayCheckListener(PubQuizUI target) {
        quizUi = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The values do not follow case order: no_say gives 0, say_yes_no gives 1 and say_yes_yes
        // gives 2. No selection keeps the old value.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.no_say:
                quizUi.sayType = 0;
                break;
            case R.id.say_yes_yes:
                quizUi.sayType = 2;
                break;
            case R.id.say_yes_no:
                quizUi.sayType = 1;
                break;
            default:
                break;
        }
    }
}
