/*
 * Result callback for a request about one row of DashanInterestedInMeListFragment. Success and
 * failure are each handed to a runnable posted on the UI thread of the fragment's activity.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class InterestedMemberRequestCallback implements ResultCallback{
    final DashanInterestedInMeListFragment owner;
    final int position;
    InterestedMemberRequestCallback(DashanInterestedInMeListFragment _owner, int _position
    ) {
        this.owner = _owner;
        this.position=_position;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String str) {
        // The body is parsed here, before the hop to the UI thread. The parsed response goes to
        // InterestedMemberSuccessRunnable, which checks it for null.
        final BaseResponseBean response = JsonUtil
                .parseHttpResult(owner.context, str);
        // A detached fragment has no activity, so the result is dropped and the UI is not updated.
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new InterestedMemberSuccessRunnable(this,response));
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoNetwork() {
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new InterestedMemberNetworkErrorRunnable(this));
        }
    }

    @Override
    public void onError(RequestException e) {
        // Request errors take the same path as having no network.
        onNoNetwork();
    }
}
