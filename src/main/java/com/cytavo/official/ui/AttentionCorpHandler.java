/*
 * Handler that turns the codes posted by AttentionCorpCallback into changes on
 * AttentionCorpActivity. Code 444 shows the loading dialog, 888888 shows the loaded companies or
 * an empty message, and 777777 shows the network error state with a toast. Other codes are
 * ignored.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class AttentionCorpHandler extends Handler {

    final AttentionCorpActivity corpActivity;

    AttentionCorpHandler(AttentionCorpActivity corpActivity) {
        this.corpActivity = corpActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 444: {
                corpActivity.showLoadingDialog();
                break;
            }
            case 888888: {
                corpActivity.closeLoadingDialog();
                // refreshListView may be null, so it is checked before use in the success case.
                if (corpActivity.refreshListView != null) {
                    corpActivity.refreshListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
                }
                // With no companies, the empty text is set and the reload view is hidden.
                if (corpActivity.companies.isEmpty()) {
                    corpActivity.emptyTextView.setText("抱歉，您还没有关注任何公司");
                    corpActivity.reloadView.setVisibility(View.GONE);
                }
                // setCorpList runs for both empty and non-empty results, after the empty-state
                // check.
                corpActivity.adapter.setCorpList(corpActivity.companies);
                if (corpActivity.refreshListView != null) {
                    corpActivity.refreshListView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 777777: {
                corpActivity.closeLoadingDialog();
                if (corpActivity.refreshListView != null) {
                    corpActivity.refreshListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
                }
                // A failure puts the network_error string both in the empty text and in a toast,
                // then makes the reload view and the list visible.
                corpActivity.emptyTextView.setText(R.string.network_error);

                // 错误提示
                ToastUtil.showToast(corpActivity.mContext, corpActivity.getResources().getString(R.string.network_error));
                corpActivity.reloadView.setVisibility(View.VISIBLE);
                corpActivity.refreshListView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
