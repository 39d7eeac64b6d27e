/*
 * Tap handler for the online-apply jobs list: it takes the Hr_Jobs_Bean at the tapped position
 * and, if it is non-null, calls showJobDetail with that job's jid and corpLogo.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.Hr_Jobs_Bean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OnlineApplyJobsItemClickListener implements AdapterView.OnItemClickListener {

  final OnlineApplyJobsActivity activity;

  OnlineApplyJobsItemClickListener(OnlineApplyJobsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // position indexes jobs directly, so list rows and jobs entries must stay aligned one to one.
    Hr_Jobs_Bean bean = activity.jobs.get(position);
    if (bean != null) {
      activity.showJobDetail(bean.jid, bean.corpLogo);
    }
    NBSEventTraceEngine.onItemClickExit();
  }
}
