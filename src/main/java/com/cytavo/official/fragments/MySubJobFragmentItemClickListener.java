/*
 * Returns the tapped job to the fragment: the list position is used as a direct index into the
 * fragment's jobs list, and the job found there goes to returnJob.
 */
package com.cytavo.official.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.MySubJobResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MySubJobFragmentItemClickListener implements AdapterView.OnItemClickListener {
	final MySubJobFragment fragment;

	MySubJobFragmentItemClickListener(MySubJobFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// The position must line up with jobs; a position past the end of the list makes get throw
		// IndexOutOfBoundsException.
		MySubJobResponseBean.Job job = fragment.jobs.get(position);
		fragment.returnJob(job);
		NBSEventTraceEngine.onItemClickExit();
	}
}
