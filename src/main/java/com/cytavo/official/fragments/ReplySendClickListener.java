/*
 * Sends one chosen reply text to all selected users in a single batch request. It checks that at
 * least one user and a non-blank reply text are chosen, showing a toast otherwise, then joins the
 * ids, asks the fragment to send, logs an event and closes the dialog.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.BatchchatRequestBean;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ReplySendClickListener implements View.OnClickListener {
    private final NewMessageFragment fragment;

    ReplySendClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A tap while the reply dialog is hidden does nothing.
        if (fragment.replyDialog.isShowing()) {
            BatchchatRequestBean requestBean = new BatchchatRequestBean();
            if (fragment.selectedUserIds.isEmpty()) {
                ToastUtil
                        .showToast(fragment.context, "请选择要回复的人");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (TextUtil.isBlank(fragment.replyText)) {
                ToastUtil.showToast(fragment.context,
                        "请选择要回复的内容");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            String flag = "";
            // Ids are joined with commas and no trailing separator; for example ids 12, 34 and 56
            // give 12,34,56.
            for (int i = 0; i < fragment.selectedUserIds.size(); i++) {
                if (i == 0) {
                    flag += fragment.selectedUserIds
                            .get(i);
                } else {
                    flag += "," + fragment.selectedUserIds.get(i);

                }
            }
            requestBean.toUids = flag;
            requestBean.content = fragment.replyText;
            // The dialog is closed right after the send call, without waiting for its result.
            NewMessageFragment.sendBatchChat(fragment, requestBean);
            MobclickAgent.onEvent(fragment.getActivity(),
                    "Mes_ReplyNoticeConfirm");
            fragment.replyDialog.dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
