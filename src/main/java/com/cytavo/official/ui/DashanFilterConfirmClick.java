/*
 * Confirm button of the filter screen. Once checkFilter passes, it rebuilds the shared
 * filterParams map from the fields of the current tab and saves the result to history. It then
 * either returns the result to the caller or opens DashanSwitchFilterUI with it. Each of the four
 * tabs sets its own filterType and history hash string, and the map, type and hash travel together
 * in a DashanFilterInfoBean. The screen finishes once the result has been sent.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.DashanFilterInfoBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

class DashanFilterConfirmClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterConfirmClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// If checkFilter returns false, nothing is sent and the screen stays open.
		if (filterUi.checkFilter()) {
			MobclickAgent.onEvent(filterUi.mContext, filterUi.mContext.getResources().getString(R.string.Dashan_filter_OK_button));
			// filterParams is cleared first so that keys from a tab chosen earlier do not leak
			// into this result.
			filterUi.filterParams.clear();
			String keywords = "";
			String historyHash = "";
			// filterType stays 0 if the current tab tag matches none of the four branches.
			int filterType = 0;
			if ("industry".equals(filterUi.tabHost.getCurrentTabTag())) {
				filterType = 3;
				// The id that a dictionary pick stored as the view's tag is sent as text; a tag
				// that was never set becomes the string "null".
				filterUi.filterParams.put("jobType", String.valueOf((Integer) filterUi.industryJobType.getTag()));
				filterUi.filterParams.put("experience", String.valueOf((Integer) filterUi.industryExperience.getTag()));
				keywords = filterUi.industryKeywords.getText().toString().trim();
				// Trimmed keywords are added only when non-empty, but the history hash below
				// always includes them, as an empty value when blank.
				if (keywords != null && !"".equals(keywords)) {
					filterUi.filterParams.put("keywords", keywords);
				}
				// 生成历史记录hash串
				historyHash = "type:industry,jobType:" + filterUi.filterParams.get("jobType") + ",experience:" + filterUi.filterParams.get("experience")
						+ ",keywords:" + keywords;
			} else if ("colleague".equals(filterUi.tabHost.getCurrentTabTag())) {
				filterType = 2;
				// corp is always put in the map, even when it is empty after trimming.
				filterUi.filterParams.put("corp", filterUi.colleagueCorp.getText().toString().trim());
				filterUi.filterParams.put("jobType", String.valueOf((Integer) filterUi.colleagueJobType.getTag()));
				keywords = filterUi.colleagueKeywords.getText().toString().trim();
				if (keywords != null && !"".equals(keywords)) {
					filterUi.filterParams.put("keywords", keywords);
				}
				// 生成历史记录hash串
				historyHash = "type:colleague,corp:" + filterUi.filterParams.get("corp") + ",jobType:" + filterUi.filterParams.get("jobType")
						+ ",keywords:" + keywords;
			} else if ("classmate".equals(filterUi.tabHost.getCurrentTabTag())) {
				filterType = 6;
				// school is taken from the text field, while major is the id stored as a tag by
				// the major picker.
				filterUi.filterParams.put("school", filterUi.classmateSchool.getText().toString().trim());
				filterUi.filterParams.put("major", String.valueOf((Integer) filterUi.classmateMajor.getTag()));
				keywords = filterUi.classmateKeywords.getText().toString().trim();
				if (keywords != null && !"".equals(keywords)) {
					filterUi.filterParams.put("keywords", keywords);
				}
				// 生成历史记录hash串
				historyHash = "type:classmate,school:" + filterUi.filterParams.get("school") + ",major:" + filterUi.filterParams.get("major") + ",keywords:"
						+ keywords;
			} else if ("talent".equals(filterUi.tabHost.getCurrentTabTag())) {
				filterType = 1;
				// The talent tab sends four fields plus keywords; its jobType comes from
				// positionView rather than a field named for job type.
				filterUi.filterParams.put("profession", String.valueOf((Integer) filterUi.talentProfession.getTag()));
				filterUi.filterParams.put("jobType", String.valueOf((Integer) filterUi.positionView.getTag()));
				filterUi.filterParams.put("experience", String.valueOf((Integer) filterUi.talentExperience.getTag()));
				filterUi.filterParams.put("school", filterUi.talentSchool.getText().toString().trim());
				keywords = filterUi.talentKeywords.getText().toString().trim();
				if (keywords != null && !"".equals(keywords)) {
					filterUi.filterParams.put("keywords", keywords);
				}
				// 生成历史记录hash串
				historyHash = "type:talent,profession:" + filterUi.filterParams.get("profession") + ",jobType:" + filterUi.filterParams.get("jobType")
						+ ",experience:" + filterUi.filterParams.get("experience") + ",school:" + filterUi.filterParams.get("school") + ",keywords:"
						+ keywords;
			}
			ArrayList<Map<String, String>> resultList = new ArrayList<Map<String, String>>();
			// The list holds a single map, the filterParams instance itself.
			resultList.add(filterUi.filterParams);
			// 保存历史记录
			DashanFilterInfoBean historyBean = new DashanFilterInfoBean();
			historyBean.paramList = resultList;
			historyBean.filterType = filterType;
			historyBean.historyHash = historyHash;
			// History is saved before the result goes out, so it is stored whichever branch
			// follows.
			filterUi.saveHistory(historyBean);
			
			Intent intent = new Intent();
			intent.putExtra("resultData", resultList);
			intent.putExtra("filterType", filterType);
			// forResult decides between handing the data back to the opening activity and starting
			// DashanSwitchFilterUI with it.
			if (filterUi.forResult) {
				filterUi.setResult(Activity.RESULT_OK, intent);
			} else {
				intent.setClass(filterUi.mContext, DashanSwitchFilterUI.class);
				filterUi.startActivity(intent);
			}
			// finish runs in both branches.
			filterUi.finish();
		}
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
