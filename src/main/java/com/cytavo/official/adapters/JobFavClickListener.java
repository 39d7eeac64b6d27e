/*
 * Click handler for a job row's favourite button. It posts the job's jid with favType 0 to the add
 * or remove path, and JobFavCallback toggles job.isFav and refreshes the adapter when the reply
 * code is 0.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.CollectRequestBean;
import com.cytavo.official.bean.SearchJobResponseBean.Job;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobFavClickListener implements View.OnClickListener {
	final JobSearchAdapter adapter;
	final int position;
	final Job job;

	JobFavClickListener(JobSearchAdapter adapter, int position, Job job) {
		this.adapter = adapter;
		this.position = position;
		this.job = job;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Records the tapped row on the adapter before the request.
		adapter.selectedPosition = position;
		CollectRequestBean bean = new CollectRequestBean();
		bean.id = job.jid;
		bean.favType = 0;
		// isFav true picks the remove path and false picks add; the flag flips only after a
		// successful reply, so a second tap before then sends the same request again.
		String url = ApiConfig.favBaseUrl
				+ (job.isFav ? ApiConfig.removeFavPath
						: ApiConfig.addFavPath);
		HttpRequestManager.getInstance().post(url, bean,
				BaseResponseBean.class, null, adapter.context,
				new JobFavCallback(this));
		NBSEventTraceEngine.onClickEventExit();
	}
}
