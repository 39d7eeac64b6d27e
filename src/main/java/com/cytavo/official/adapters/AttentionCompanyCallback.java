/*
 * Handles the result of one follow or unfollow request for a company and reports each stage to the
 * adapter's followHandler as a message. On start it sends 444. A successful response flips the
 * bean's isFollowed flag between 0 and 1, then posts message 22 carrying a FollowMessage with the
 * row layout and the bean, so the handler can refresh that row. No network, request errors and a
 * null or non-zero response code all send the same 999999 message and leave the flag as it was.
 */
package com.cytavo.official.adapters;

import android.widget.LinearLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

class AttentionCompanyCallback implements ResultCallback {
    final AttentionCorpListAdapter adapter;
    final AttentionCompanyBean attentionCompany;
    final LinearLayout layout;
    AttentionCompanyCallback(AttentionCorpListAdapter adapter,AttentionCompanyBean attentionCompany,LinearLayout layout) {
        this.adapter = adapter;
        this.attentionCompany = attentionCompany;
        this.layout = layout;
    }

    private void clearState() {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        adapter.followHandler.sendEmptyMessage(999999);
    }

    @Override
    public void onError(RequestException e) {
        adapter.followHandler.sendEmptyMessage(999999);
    }

    @Override
    public void onStart() {
        adapter.followHandler.sendEmptyMessage(444);
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);

        ResponseBean response = JsonUtil.parseResponseBean(json);
        // The flag is toggled only after the response parses and its code is 0, so a failed
        // request never changes the bean.
        if (response != null && response.getCode() == 0) {
            // 关注或取消关注成功
            if (attentionCompany.isFollowed == 0) {
                // Only a follow (flag 0 becoming 1) records an analytics event, keyed by the
                // trimmed FOLLOW_REGISTER string; an unfollow records nothing.
                MobclickAgent.onEvent(adapter.context, adapter.context.getResources().getString(R.string.FOLLOW_REGISTER).trim());
                attentionCompany.isFollowed = 1;
            } else {
                // 取消关注
                attentionCompany.isFollowed = 0;
            }
            adapter.followHandler.obtainMessage(22, new AttentionCorpListAdapter.FollowMessage(layout, attentionCompany))
                    .sendToTarget();
        } else {
            // 关注或取消关注失败
            if (attentionCompany.isFollowed == 0) {
            } else {
            }
            adapter.followHandler.sendEmptyMessage(999999);
        }

    }
}
