/*
 * Receives the parsed base-info response for the profile screen and applies it directly in the
 * callback, doing the same steps as the handler's 1001 case. Every outcome (success, a message or
 * completion) closes the loading dialog.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.Degree;
import com.cytavo.official.bean.UserBaseInfoReponsebean;
import com.cytavo.official.http.ResponseHandler;

class ProfileInfoLoadCallback extends ResponseHandler<UserBaseInfoReponsebean> {
    final BaseProfileInfoUI activity;

    ProfileInfoLoadCallback(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void onSuccess(UserBaseInfoReponsebean data) {
        activity.closeLoadingDialog();
        activity.baseInfo = data;
        activity.cardType = activity.baseInfo.cardType;
        activity.userTypeView.setUserType(activity.cardType);
        activity.showBaseInfo();
        // A null or empty card list leaves degreeList as it was. Otherwise the list is cleared and
        // refilled with one Degree per card, named school-or-company, a dash, then
        // major-or-position, and currentDegree is left on the last one.
        if (activity.baseInfo.cardInfoList == null || activity.baseInfo.cardInfoList.isEmpty()) {
            return;
        }
        activity.degreeList.clear();
        for (int i = 0; i < activity.baseInfo.cardInfoList.size(); i++) {
            activity.currentDegree = new Degree();
            activity.currentDegree.setName(activity.baseInfo.cardInfoList.get(i).schoolOrCorp + "-"
                    + activity.baseInfo.cardInfoList.get(i).majorOrPosition);
            activity.currentDegree.setId(activity.baseInfo.cardInfoList.get(i).cardId);
            activity.currentDegree.setType(activity.baseInfo.cardInfoList.get(i).cardType);
            activity.degreeList.add(activity.currentDegree);
        }

    }

    @Override
    public void onMessage(String result) {
        activity.closeLoadingDialog();
    }

    @Override
    public void onComplete() {
        activity.closeLoadingDialog();
    }
}
