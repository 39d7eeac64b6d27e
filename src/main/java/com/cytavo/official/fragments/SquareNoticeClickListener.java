/*
 * Handles a tap on the square notice. It opens the notice's redirect target, then asks the
 * fragment to delete the notice with status 2, and hides the notice layout.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.DelSquareNoticeRequestBean;
import com.cytavo.official.bean.SquareNoticeResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击广场消息时转到指定页面，并删除该消息
 */
class SquareNoticeClickListener implements View.OnClickListener {
    final SquareFragment fragment;

	SquareNoticeClickListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        SquareNoticeResponseBean data = (SquareNoticeResponseBean) v
                .getTag();
        // The tag, its data and its noticeContent must all be non-null. Otherwise nothing opens,
        // no delete is requested and the notice stays visible.
        if (data != null && data.data != null && data.data.noticeContent != null) {
            fragment.startTargetActivity(fragment.getActivity(),
                    data.data.noticeContent.redirectType,
                    data.data.noticeContent.redirectUrl,
                    data.data.noticeContent.redirectFlag);
            // 删除消息
            DelSquareNoticeRequestBean delBean = new DelSquareNoticeRequestBean();
            // Status 2 marks a clicked notice, while the dismiss listener sends 1.
            delBean.status = 2;// 点击消息
            // The id comes from data.data, not from noticeContent.
            delBean.noticeId = data.data.noticeId;
            this.fragment.delSquareNotice(delBean);
            // Hidden right after the delete call returns. The layout is hidden here, after the
            // redirect has started.
            this.fragment.noticeLayout.setVisibility(View.GONE);
		}
        NBSEventTraceEngine.onClickEventExit();
	}
}
