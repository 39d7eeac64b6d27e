/*
 * Toggles whether the current job is saved: the fragment's isFav flag picks cancelCollectJob or
 * collectJob. The job id comes from jobBean.getJid() for a "GoudaChanceUI" source and from jobIds
 * otherwise.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FavoriteClickListener implements View.OnClickListener {

    final JobInfoFragment fragment;

    FavoriteClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if ("GoudaChanceUI".equals(fragment.sourceClassName)) {
            // isFav is only read here; this listener never flips it.
            if (fragment.isFav) {
                //从收藏icon的状态中获取是否为false和true从而区分再次点击时的取消和收藏功能
                fragment.cancelCollectJob(fragment.jobBean.getJid());
            } else {
                fragment.collectJob(fragment.jobBean.getJid());
            }
        } else {
            if (fragment.isFav) {
                //从收藏icon的状态中获取是否为false和true从而区分再次点击时的取消和收藏功能
                fragment.cancelCollectJob(fragment.jobIds);
            } else {
                fragment.collectJob(fragment.jobIds);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
