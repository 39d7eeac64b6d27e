/*
 * UI-thread step for a failed InterestedMemberRequestCallback request. It shows the network_null
 * toast and then lets the fragment run onRequestFailed.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.lbs.R;

class InterestedMemberNetworkErrorRunnable implements Runnable{
    final InterestedMemberRequestCallback callback;
    InterestedMemberNetworkErrorRunnable(InterestedMemberRequestCallback _callback) {
        this.callback = _callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.owner.context,
                callback.owner.getString(R.string.network_null), Toast.LENGTH_SHORT)
                .show();
        callback.owner.onRequestFailed();
    }
}
