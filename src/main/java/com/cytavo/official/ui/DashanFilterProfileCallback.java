/*
 * Takes the user's profile from a network request and loads its education and work records into
 * the filter screen's eduList and workList, then posts a form update. An error or no network posts
 * a toast instead. The lists are filled in the calling thread, while view changes go through
 * runOnUiThread.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.ProfileDetailBean;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class DashanFilterProfileCallback implements ResultCallback {
	final DashanFilterUI filterUi;
	
	DashanFilterProfileCallback(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onSuccess(String result) {
		final ProfileDetailBean profileBean = JsonUtil.parseProfileDetail(filterUi.mContext, result);
		// A null parse result or a non-zero code leaves both lists untouched and posts nothing.
		if (profileBean != null) {
			if (profileBean.getCode() == 0) {
				// 院校
				if (profileBean.eduExperience != null) {
					// Each list is cleared only when its section is present, so a missing section
					// keeps the old entries.
					filterUi.eduList.clear();
					for (WorkAndEdu bean : profileBean.eduExperience) {
						filterUi.eduList.add(bean);
					}
				}
				// 公司
				if (profileBean.workExperience != null) {
					filterUi.workList.clear();
					for (WorkAndEdu workAndEdu : profileBean.workExperience) {
						filterUi.workList.add(workAndEdu);
					}
				}
				filterUi.runOnUiThread(new DashanFilterProfileUpdateTask(this));
			}
		}
	}
	
	@Override
	public void onFinish() {
	}
	
	@Override
	public void onError(RequestException e) {
		// A request error takes the same path as having no network.
		onNoNetwork();
	}
	
	@Override
	public void onNoNetwork() {
		filterUi.runOnUiThread(new DashanFilterNetworkErrorTask(this));
	}
}
