package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HrJobsFilterClickListener implements View.OnClickListener {
    final HrJobsActivity h;

    HrJobsFilterClickListener (HrJobsActivity s){
        this.h=s;
    }
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A visible loading footer means a load is running, so repeated clicks are ignored and
            // no page is skipped.
            if (h.loadingFooter.getVisibility() == View.VISIBLE) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            h.loadMoreFooter.setVisibility(View.GONE);
            h.loadingFooter.setVisibility(View.VISIBLE);
            // 已有数据时加载下一页
            if (h.jobList != null) {
                if (h.jobList.size() > 0) {
                    h.pageIndex++;
                    h.loadMode = 1;
                    h.loadHrJobs(h.hrUid, h.pageIndex);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
