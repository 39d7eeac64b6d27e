/*
 * Handles the response that loads every advantage tab. It replaces evaluateList and, on the first
 * successful response only, builds percents from the data. It then selects the tab getMaxPosition
 * returns and updates the tab adapter. For the current tab it shows the people count, sets the
 * footer when the last page is reached and appends that tab's users. It also makes that tab's
 * refresh layout the only visible one. onFinish stops loading, while onComplete marks the load
 * failed and shows the error view.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AdvantagesEvaluateListResponseBean;
import com.cytavo.official.bean.UserInfo;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

import java.util.List;

class AdvantagesEvaluateListCallback extends
        ResponseHandler<AdvantagesEvaluateListResponseBean> {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateListCallback(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdvantagesEvaluateListResponseBean bean) {
        // Acts only on code 0 with non-null data; any other response leaves the screen unchanged.
        if (bean != null && bean.code == 0 && bean.data != null) {
            activity.evaluateList.clear();
            activity.evaluateList.addAll(bean.data.allUserInfoList);
            // With no tabs it returns before percents, counts or layouts change.
            if (activity.evaluateList == null || activity.evaluateList.size() == 0) {
                return;
            }

            // Percents and the starting tab are set only while percents is null, so later
            // responses keep the earlier tab choice.
            if (activity.percents == null) {
                Object[] objs = bean.data.percents.toArray();
                if (objs.length > 0) {
                    activity.percents = new int[objs.length];
                    for (int i = 0; i < objs.length; i++) {
                        // Each element is parsed from its string form, so 35 or "35" both become
                        // 35; text that is not an integer throws NumberFormatException.
                        int p = Integer.parseInt(String.valueOf(objs[i]));
                        activity.percents[i] = p;
                    }
                    activity.currentIndex = activity.getMaxPosition(activity.percents);

                    activity.tabAdapter.setPercents(activity.percents);
                    activity.tabView.setSelection(activity.currentIndex);
                    activity.tabAdapter.notifyDataSetChanged();
                }
            }

            // currentIndex must be a valid index into evaluateList, or get throws.
            AdvantagesEvaluateListResponseBean.AllUserInfo.AdvantagesEvaluate advantageItem = activity.evaluateList
                    .get(activity.currentIndex);
            int peopleCount = advantageItem.peopleCount;
            activity.peopleCountText.setText(peopleCount + "人选择了这项优势");
            if (peopleCount != 0) {
                activity.peopleCountView.setVisibility(View.VISIBLE);
            } else {
                activity.peopleCountView.setVisibility(View.INVISIBLE);
            }

            if (advantageItem.isLastPage) {
                activity.refreshLayouts[activity.currentIndex].setNoMoreData();
                activity.refreshLayouts[activity.currentIndex].setLoadMoreEnabled(false);
            }

            List<UserInfo> userInfoList = advantageItem.userInfoList;
            if (userInfoList != null) {
                // Appends to the tab's list rather than replacing it.
                activity.userLists[activity.currentIndex].addAll(userInfoList);
            }
            activity.userAdapters[activity.currentIndex].notifyDataSetChanged();

            // All layouts are hidden first, so only the current tab's layout ends up visible.
            for (int i = 0; i < activity.refreshLayouts.length; i++) {
                activity.refreshLayouts[i].setVisibility(View.INVISIBLE);
            }
            activity.refreshLayouts[activity.currentIndex].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeLoadingDialog();
        if (activity.refreshLayouts[activity.currentIndex] != null) {
            activity.refreshLayouts[activity.currentIndex].stopLoading();
        }
        // Loading and error views are hidden only while loadFailed is false; onComplete sets it to
        // true and nothing here resets it.
        if (!activity.loadFailed) {
            activity.loadingView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // The flag stays true, which stops onFinish from hiding the error view.
        activity.loadFailed = true;
        activity.closeLoadingDialog();
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
        ToastUtil.showToast(activity.mContext, activity.getResources().getString(R.string.network_error));
    }
}
