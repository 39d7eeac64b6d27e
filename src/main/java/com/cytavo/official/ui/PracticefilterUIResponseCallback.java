/*
 * Turns a search response into PracticefilterUI's practiceList, using the same parser as the
 * position search. It then signals the UI's handler with code 1, 2 or 3, chosen from the server
 * and cached list sizes. clearExisting decides whether the cache is emptied before that choice is
 * made.
 */
package com.cytavo.official.ui;

import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

class PracticefilterUIResponseCallback extends MessageDispatcher {
    final PracticefilterUI owner;
    final boolean clearExisting;

    PracticefilterUIResponseCallback(PracticefilterUI owner, HandlerHost handlerHost,
            boolean background, boolean clearExisting) {
        super(handlerHost, background);
        this.owner = owner;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onResponse(String response) {
        owner.practiceList = JsonUtil.parseSearchPostion2List(response);
        // A null parse result sends no message and leaves the cache untouched.
        if (owner.practiceList != null) {
            // 需要时清除缓存
            if (clearExisting) {
                owner.cachedPracticeList.clear();
            }// end if
             // 如果服务器和缓存都没有data，则发出空状态
            if (owner.practiceList.size() <= 0 && owner.cachedPracticeList.size() <= 0) {
                // Example: with clearExisting true, an empty server list always lands here,
                // because the cache was just cleared.
                owner.handler.sendEmptyMessage(2);
            } else if (owner.practiceList.size() == 0 && owner.cachedPracticeList.size() != 0) {
                // 如果服务器没有data，而缓存中存在data则发出状态
                owner.handler.sendEmptyMessage(3);
            } else {
                // 发送有数据的通知
                Message msg = owner.handler.obtainMessage();
                // No payload is attached to the message; only what is set.
                msg.what = 1;
                owner.handler.sendMessage(msg);
            }// end else
        }// end if
    }

    @Override
    public void onNoNetwork() {
        // super.onNoNetwork() runs first, then the loading dialog closes and errorLayoutView is
        // shown.
        super.onNoNetwork();
        owner.closeLoadingDialog();
        owner.errorText.setText(R.string.network_error2);
        owner.errorLayoutView.setVisibility(View.VISIBLE);
    }
}
