/*
 * Runnable that applies a parsed member response to DashanSwitchFilterUI on the UI thread. With
 * code 0 and members present, it replaces the UI's list and refreshes the cards. With code 0 and
 * no members, it shows an empty view chosen by resultStatus and the UI's typeCode. With code 1, it
 * shows the server message as a toast. The click listeners it creates keep a reference back to
 * this handler so they can reach the UI.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.widget.Toast;

import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.bean.AccostMembersResponseBean.Member;
import com.cytavo.official.util.DialogFactory;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

class FeedResponseHandler implements Runnable {
    FeedRequestCallback callback;
    AccostMembersResponseBean response;

    FeedResponseHandler(FeedRequestCallback parent, AccostMembersResponseBean response) {
        callback = parent;
        this.response = response;
    }

    @Override
    public void run() {

        if (response != null) {
            // A null response, or a code other than 0 or 1, changes nothing on screen.
            if (0 == response.code && response.data != null) {
                // no members: show an empty view depending on the result status
                if (response.data.members == null || 0 == response.data.members.size()) {
                    // One intent is built up front and gets a target class only in the status 3
                    // and 4 branches; the status 5 and 7 views do not use it.
                    Intent intent = new Intent();
                    int resStrId = 0;
                    if (response.data.resultStatus == 5) {
                        callback.ui.showEmptyView(DialogFactory.createEmptyView(
                                callback.ui.mContext, 9,
                                new MessageFragmentClickListener(this)));
                    } else if (response.data.resultStatus == 7) {
                        callback.ui.showEmptyView(DialogFactory.createEmptyView(
                                callback.ui.mContext, 8,
                                new ReturnToMessageClickListener(this)));
                    } else if (response.data.resultStatus == 3) {
                        // For status 3, an empty view appears only when typeCode is 4, 5 or 6; for
                        // any other type the screen is left unchanged.
                        intent.putExtra("profileOrResumeType", 0);
                        // 跳转到教育经历
                        if (callback.ui.typeCode == 4 || callback.ui.typeCode == 5
                                || callback.ui.typeCode == 6) {
                            intent.setClass(callback.ui.mContext, EducationInfoEditUI.class);
                            callback.ui.showEmptyView(DialogFactory.createEmptyView(
                                    callback.ui.mContext, 62,
                                    new EducationEditClickListener(this, intent)));
                        }
                    } else if (response.data.resultStatus == 4) {
                        intent.putExtra("profileOrResumeType", 0);
                        // 跳转到工作经历
                        if (callback.ui.typeCode == 3) {
                            intent.setClass(callback.ui.mContext, WorkExperienceEditUI.class);
                            // resStrId starts at 0 and is set to 60 or 61 only for typeCode 3 or
                            // 2; its value selects the empty view that DialogFactory builds.
                            resStrId = 60;
                        } else if (callback.ui.typeCode == 2) {
                            intent.setClass(callback.ui.mContext, WorkExperienceEditUI.class);
                            resStrId = 61;
                        }
                        callback.ui.showEmptyView(DialogFactory.createEmptyView(
                                callback.ui.mContext, resStrId,
                                new WorkExperienceEditClickListener(this, intent)));
                    }
                } else {
                    ArrayList<Member> list = (ArrayList<Member>) response.data.members;
                    // The old members are cleared before the new list is stored. Then lastMember
                    // is seeded with the first new member, so SendMessageClickListener has a
                    // member to use before any swipe.
                    callback.ui.clearMembers();
                    callback.ui.memberList = list;
                    callback.ui.lastMember = callback.ui.getMemberList().get(0);
                    callback.ui.refreshAdapter();
                    // The swipe guide is marked as shown before it is displayed, so it appears
                    // only while the preference still asks for it.
                    if (callback.ui.preferences.needShowSwipeGuide()) {
                        callback.ui.preferences.setSwipeGuideShown();
                        callback.ui.showSwipeGuide();
                    }
                }

            } else if (1 == response.code) {
                if (!TextUtil.isBlank(response.message)) {
                    Toast.makeText(callback.ui.mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
