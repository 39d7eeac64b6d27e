/*
 * Handles one page of the endorser list response for the profile screen. It appends that page's
 * endorsers to the activity's endorser data, moves the page counter on unless this was the last
 * page, and refreshes the adapter. onFinish closes the loading dialog and resets the load-more
 * footer.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.EndorserTagListResponseBean;
import com.cytavo.official.http.ResponseHandler;

class EndorserTagListCallback extends ResponseHandler<EndorserTagListResponseBean> {

    final ProfilesActivity activity;
    EndorserTagListCallback(ProfilesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(EndorserTagListResponseBean object) {
        if (object != null && object.code == 0) {
            if (object.data != null) {
                // On the last page the counter stays where it is and the more button is hidden;
                // otherwise endorserPage is incremented so the next request asks for the following
                // page.
                if (object.data.isLastPage) {
                    if (activity.loadMoreFooter != null) {
                        // 已加载完所有项目,将显示更多按钮去掉
                        activity.loadMoreFooter.onLoadComplete();
                        activity.loadMoreFooter.setMoreButtonVisible(false);
                    }
                } else {
                    activity.endorserPage++;
                }

                // Pages accumulate: each page's endorsers are appended to the list, never
                // replaced.
                activity.endorserData.endorsers.addAll(object.data.endorsers);
                if (activity.endorserAdapter != null) {
                    activity.endorserAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeLoadingDialog();
        if (activity.loadMoreFooter != null) {
            activity.loadMoreFooter.restoreDefault(); // 恢复默认底部内容
        }
    }

}
