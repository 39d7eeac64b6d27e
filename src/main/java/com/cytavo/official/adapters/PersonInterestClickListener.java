/*
 * Click handler for the interest button on a person row. It parses the person's uid into the
 * request, posts it, and lets PersonInterestCallback set isFollowed to 1 and refresh the adapter.
 * The adapter installs this listener only while isFollowed is not 1.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.AccostInterestRequestBean;
import com.cytavo.official.bean.SearchPersonsResponseBean.Person;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PersonInterestClickListener implements View.OnClickListener {
	final PersonSearchAdapter adapter;
	final Person person;
	final int position;

	/**
	 * The argument order puts person before position, unlike the other row listeners.
	 */
	PersonInterestClickListener(PersonSearchAdapter adapter, Person person,
			int position) {
		this.adapter = adapter;
		this.person = person;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		AccostInterestRequestBean accostRequestBean = new AccostInterestRequestBean();
		// uid must be a decimal integer string; otherwise Integer.parseInt throws
		// NumberFormatException before any request is sent.
		accostRequestBean.uid = Integer.parseInt(person.uid);
		adapter.selectedPosition = position;
		HttpRequestManager.getInstance().post(ApiConfig.accostInterestPath,
				accostRequestBean, BaseResponseBean.class, null, adapter.context,
				new PersonInterestCallback(this));
		NBSEventTraceEngine.onClickEventExit();
	}
}
