/*
 * Applies a parsed member-list response to a DashanSwitchFragment on the UI thread. A non-empty
 * member list replaces dataList, shows the card deck and may show a one-time match dialog. An
 * empty list clears stored members and shows an empty view chosen by resultStatus and accostType;
 * its click listener holds this handler and reaches the fragment through host. A bean code of 1
 * shows its message as a toast.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.EducationInfoEditUI;
import com.cytavo.official.ui.WorkExperienceEditUI;
import com.cytavo.official.util.DialogFactory;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

class MembersResponseHandler implements Runnable {
    final MembersLoadCallback host;
    final AccostMembersResponseBean bean;

    MembersResponseHandler(MembersLoadCallback host, AccostMembersResponseBean bean) {
        this.host = host;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (bean != null) {
            if (bean.code == 0 && bean.data != null) {
                if (bean.data.members != null && bean.data.members.size() != 0) {
                    ArrayList<AccostMembersResponseBean.Member> memberList = (ArrayList<AccostMembersResponseBean.Member>) bean.data.members;
                    host.fragment.showCards();
                    host.fragment.dataList = memberList;
                    // currentMember is taken from initViews() only after the new dataList is in
                    // place.
                    host.fragment.currentMember = host.fragment.initViews().get(0);
                    host.fragment.refresh();
                    // hasTip becomes true only when the parent DashanFragment's current tab id
                    // equals this fragment's accostType.
                    boolean hasTip = false;
                    Fragment parent = host.fragment.getParentFragment();
                    if (parent != null && parent instanceof DashanFragment) {
                        DashanFragment dashanFragment = (DashanFragment) parent;
                        if (host.fragment.accostType == dashanFragment.currentTabId()) {
                            hasTip = true;
                        }
                    }
                    // The match dialog shows once, because the first-coming flag is cleared before
                    // it is shown. The fragment must also be resumed; if it is not, the flag stays
                    // set for a later load.
                    if (host.fragment.dashanPrefs.isFirstComingDashan() && hasTip
                            && host.fragment.isResumed()) {
                        host.fragment.dashanPrefs.setFirstComingDashanDone();
                        host.fragment.showMatchDialog();
                    }
                } else {
                    // No earlier members remain in memory or in AppPrefs for this accostType.
                    host.fragment.dataList.clear();
                    AppPrefs.getInstance(host.fragment.context).removeAccostMembers(
                            host.fragment.accostType);
                    // Each resultStatus picks an empty-view code and a listener. For example,
                    // status 10 with accostType 1 shows view 7 with a filter link, while status 10
                    // with any other type shows nothing new. Unlisted statuses also leave the
                    // content unchanged.
                    if (bean.data.resultStatus == 10) {
                        if (host.fragment.accostType == 1) {
                            host.fragment.showContent(DialogFactory.createEmptyView(
                                    host.fragment.context, 7,
                                    new FilterFromSwitchClickListener(this)));
                        }
                    } else if (bean.data.resultStatus == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("profileOrResumeType", 0);
                        // Status 3 shows view 62 only for accostType 4, 5 or 6.
                        if (host.fragment.accostType == 4
                                || host.fragment.accostType == 5
                                || host.fragment.accostType == 6) {
                            intent.setClass(host.fragment.context, EducationInfoEditUI.class);
                            host.fragment.showContent(DialogFactory.createEmptyView(host.fragment.context,
                                    62, new LaunchIntentClickListener(
                                            this, intent)));
                        }
                    } else if (bean.data.resultStatus == 4) {
                        Intent intent = new Intent();
                        intent.putExtra("profileOrResumeType", 0);
                        // Status 4 maps accostType 3 to view 60 and accostType 2 to view 61, both
                        // opening WorkExperienceEditUI.
                        int code = 0;
                        if (host.fragment.accostType == 3) {
                            code = 60;
                            intent.setClass(host.fragment.context, WorkExperienceEditUI.class);
                        } else if (host.fragment.accostType == 2) {
                            code = 61;
                            intent.setClass(host.fragment.context, WorkExperienceEditUI.class);
                        }
                        host.fragment.showContent(DialogFactory.createEmptyView(host.fragment.context,
                                code, new LaunchIntentRetryClickListener(this, intent)));
                    } else if (bean.data.resultStatus == 6) {
                        // Status 6 shows view 7 with a filter link for accostType 1, and view 9
                        // with a message-tab link for every other type. Status 8 always shows view
                        // 8 with a message-tab link.
                        if (host.fragment.accostType == 1) {
                            host.fragment.showContent(DialogFactory.createEmptyView(
                                    host.fragment.context, 7,
                                    new FilterFromRetryClickListener(this)));
                        } else {
                            host.fragment.showContent(DialogFactory.createEmptyView(
                                    host.fragment.context, 9,
                                    new OpenMessageTabClickListener(this)));
                        }
                    } else if (bean.data.resultStatus == 8) {
                        host.fragment.showContent(DialogFactory.createEmptyView(
                                host.fragment.context, 8,
                                new OpenMessageTabRetryClickListener(this)));
                    }
                }
            } else if (bean.code == 1) {
                // A code-1 response only shows a toast for a non-blank message; other non-zero
                // codes do nothing.
                if (!TextUtil.isBlank(bean.message)) {
                    Toast.makeText(host.fragment.context, bean.message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
