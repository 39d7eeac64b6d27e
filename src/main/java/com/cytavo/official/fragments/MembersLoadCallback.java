/*
 * Handles the reply to a member-list request from a DashanSwitchFragment. On success, the body is
 * parsed and MembersResponseHandler is posted to the UI thread. On no-network or error, a runnable
 * that shows a retry view is posted instead. onSuccess, onNoNetwork and onError each clear the
 * fragment's loading flag and hide its progress.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.JsonUtil;

class MembersLoadCallback extends MessageDispatcher {
    final DashanSwitchFragment fragment;
    final boolean showProgress;

    MembersLoadCallback(DashanSwitchFragment fragment, boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(String response) {
        try {
            final AccostMembersResponseBean response_bean = JsonUtil
                    .parseAccostMembers(fragment.context, response);
            // Posting is skipped when the fragment has no activity, but the finally block still
            // resets the loading flag and progress.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new MembersResponseHandler(this, response_bean));
            }
        } catch (Exception e) {
            // A parse or posting failure is written to the crash log rather than thrown.
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        } finally {
            fragment.loading = false;
            fragment.hideProgress();
        }
    }

    @Override
    public void onResponse(String response) {
        // Progress is hidden here only when this load was started with progress shown.
        if (showProgress) {
            fragment.hideProgress();
        }
    }

    @Override
    public void onNoNetwork() {
        fragment.loading = false;
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new RetryMembersRunnable(this));
        }
    }

    @Override
    public void onError(RequestException exception) {
        fragment.loading = false;
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new RetryInterestRunnable(this));
        }
    }
}
