/*
 * Opens the target that a tapped banner item points to. It reads the item from the view's tag and
 * passes the item's redirect type, URL and flag to the fragment's startTargetActivity.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.LoadHomePageResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BannerItemClickListener implements View.OnClickListener {
    private final SquareFragment fragment;

    BannerItemClickListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        LoadHomePageResponseBean.Item1_1 item = (LoadHomePageResponseBean.Item1_1) v.getTag();
        // A view with no tag does nothing, but the trace exit still runs so enter and exit stay
        // paired.
        if (item == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        fragment.startTargetActivity(fragment.getActivity(),
                item.redirectType, item.redirectUrl, item.redirectFlag);
        NBSEventTraceEngine.onClickEventExit();
    }
}
