/*
 * Handles the notice's dismiss button. It hides the notice layout and asks the fragment to delete
 * the notice with status 1, without opening any page.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.DelSquareNoticeRequestBean;
import com.cytavo.official.bean.SquareNoticeResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 广场消息消除按钮点击事件
 */
class SquareNoticeDismissListener implements View.OnClickListener {
    final SquareFragment fragment;

	SquareNoticeDismissListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        SquareNoticeResponseBean data = (SquareNoticeResponseBean) v
                .getTag();
        // Uses the same null checks as the click handler. If noticeContent is null, the notice
        // stays shown and no delete is requested.
        if (data != null && data.data != null && data.data.noticeContent != null) {
            // Unlike the click handler, this one hides the layout before requesting the delete.
            this.fragment.noticeLayout.setVisibility(View.GONE);
            // 删除消息
            DelSquareNoticeRequestBean delBean = new DelSquareNoticeRequestBean();
            // Status 1 marks an ignored notice, while the click handler sends 2.
            delBean.status = 1;// 忽略消息
            delBean.noticeId = data.data.noticeId;
            this.fragment.delSquareNotice(delBean);
		}
        NBSEventTraceEngine.onClickEventExit();

	}

}
