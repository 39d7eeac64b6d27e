/*
 * Handles a load-more page for the current tab. It turns off loading more when the page is the
 * last one. It appends non-empty pages to the tab's user list and refreshes its adapter and people
 * count. It also writes the page's users, last-page flag and count into the evaluateList entry, so
 * switching tabs later shows what was loaded. onFinish stops the current tab's loading and
 * onComplete shows a network error toast.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AdvantagesEvaluateListResponseBean;
import com.cytavo.official.bean.AdvantagesEvaluateUserListResponseBean;
import com.cytavo.official.bean.UserInfo;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

import java.util.List;

class AdvantagesEvaluateUserListCallback extends
        ResponseHandler<AdvantagesEvaluateUserListResponseBean> {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateUserListCallback(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdvantagesEvaluateUserListResponseBean bean) {
        if (bean != null && bean.code == 0 && bean.getData() != null) {
            AdvantagesEvaluateUserListResponseBean.PageableEvaluator currentItem = bean.getData();
            List<UserInfo> userInfoList = currentItem.getEvaluators();
            if (currentItem.isLastPage()) {
                activity.refreshLayouts[activity.currentIndex].setNoMoreData();
                activity.refreshLayouts[activity.currentIndex].setLoadMoreEnabled(false);
            }

            // The people count text and the list change only for a non-empty page; an empty page
            // updates only the cache and footer.
            if (userInfoList != null && userInfoList.size() != 0) {
                activity.peopleCountText.setText(currentItem.getPeopleCount() + "人选择了这项优势");
                if (currentItem.getPeopleCount() != 0) {
                    activity.peopleCountView.setVisibility(View.VISIBLE);
                } else {
                    activity.peopleCountView.setVisibility(View.INVISIBLE);
                }
                activity.userLists[activity.currentIndex].addAll(userInfoList);
                activity.userAdapters[activity.currentIndex].notifyDataSetChanged();
            }

            // Keep the cached tab data in sync with the loaded page
            AdvantagesEvaluateListResponseBean.AllUserInfo.AdvantagesEvaluate evluateItem = activity.evaluateList
                    .get(activity.currentIndex);
            if (userInfoList != null) {
                // The cached entry's userInfoList must be non-null whenever a page brings users.
                evluateItem.userInfoList.addAll(userInfoList);
            }
            evluateItem.isLastPage = currentItem.isLastPage();
            evluateItem.peopleCount = currentItem.getPeopleCount();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeLoadingDialog();

        if (activity.refreshLayouts[activity.currentIndex] != null) {
            activity.refreshLayouts[activity.currentIndex].stopLoading();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Only shows the toast; unlike the list callback it leaves loadFailed and the error view
        // alone.
        ToastUtil.showToast(activity.mContext, activity.getResources().getString(R.string.network_error));
    }
}
