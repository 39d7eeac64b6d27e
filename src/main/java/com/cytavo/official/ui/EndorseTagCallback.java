/*
 * Applies the result of an endorse or cancel-endorse request to an in-memory skill tag, then
 * redraws the tags. The request, the tag and the endorse count from before the request are
 * captured at construction. The new count is derived from that captured size, not from any figure
 * in the response.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.EndorseTagRequestBean;
import com.cytavo.official.bean.EndorseTagResponseBean;
import com.cytavo.official.bean.SkillTagBean;
import com.cytavo.official.http.RequestListener;

/**
 * Endorse/cancel-endorse HTTP callback.
 */
class EndorseTagCallback extends RequestListener<EndorseTagResponseBean> {
    final OtherPeopleActivity activity;
    final EndorseTagRequestBean request;
    final SkillTagBean tag;
    final int size;

    EndorseTagCallback(OtherPeopleActivity activity, EndorseTagRequestBean request, SkillTagBean tag, int size) {
        this.activity = activity;
        this.request = request;
        this.tag = tag;
        this.size = size;
    }

    @Override
    public void onSuccess(EndorseTagResponseBean bean) {
        // Nothing changes unless the response is non-null and its code is 0.
        if (bean != null && bean.code == 0) {
            if (request.isCancel == 1) {
                tag.setHasEndorsed(false);
                // A cancel lowers the count by one but not below zero: a size of 3 gives 2, and a
                // size of 0 gives 0.
                tag.setEndorseCount((size - 1) >= 0 ? (size - 1) : 0);
            } else {
                tag.setHasEndorsed(true);
                // An endorse raises the captured count by one: a size of 3 gives 4.
                tag.setEndorseCount(size + 1);
            }
            // Redraws only after both the endorsed flag and the count on the tag are set.
            activity.refreshSkillTags();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
