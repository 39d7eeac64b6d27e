/*
 * Submits the search conditions of whichever tab is current on the condition screen. Once
 * validateConditions() passes, the tab tag picks one of three condition objects held by the
 * screen. That object gets a fixed filter type and the keyword from the tab's edit box, or "" when
 * the box is blank. submitCondition() then sends it, and a preference flag is marked afterwards.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 搜索条件提交按钮
 */
class ChanceConditionSearchClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI screen;

    ChanceConditionSearchClickListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	// When validation fails, nothing is submitted and no preference is written; only the trace
	// hooks run.
	if(screen.validateConditions()){
	    // 全职
	    if (screen.tabHost.getCurrentTabTag().contentEquals("quanzhi")) {
		screen.fullTimeCondition.setFilterType(0);
		// A blank keyword is stored as "" rather than left alone, so a keyword left on this reused
		// condition object by an earlier submit does not carry over.
		if (!TextUtil.isBlank(screen.fullTimeKeywordEdit.getText().toString())) {
		    screen.fullTimeCondition.setKeyword(screen.fullTimeKeywordEdit.getText().toString());
		} else {
		    screen.fullTimeCondition.setKeyword("");
		}
		screen.submitCondition(screen.fullTimeCondition);
	    } else if (screen.tabHost.getCurrentTabTag().contentEquals("jianzhi")) {
		// 兼职
		screen.partTimeCondition.setFilterType(5);
		if (!TextUtil.isBlank(screen.partTimeKeywordEdit.getText().toString())) {
		    screen.partTimeCondition.setKeyword(screen.partTimeKeywordEdit.getText().toString());
		} else {
		    screen.partTimeCondition.setKeyword("");
		}
		screen.submitCondition(screen.partTimeCondition);
	    } else if (screen.tabHost.getCurrentTabTag().contentEquals("shixi")) {
		// 实习
		screen.internshipCondition.setFilterType(1);
		if (!TextUtil.isBlank(screen.internshipKeywordEdit.getText().toString())) {
		    screen.internshipCondition.setKeyword(screen.internshipKeywordEdit.getText().toString());
		} else {
		    screen.internshipCondition.setKeyword("");
		}
		screen.submitCondition(screen.internshipCondition);
	    }

	    // This runs after any validated click, including when the tab tag matches none of the
	    // three branches and nothing was sent.
	    AppPreferences.getInstance(screen.mContext).markSpecialCardShown();
	}

	NBSEventTraceEngine.onClickEventExit();
    }
}
