/*
 * UI-thread failure step for RemoveMemberRequestCallback. It shows the network_null toast and then
 * calls the fragment's onRequestFailed, and it is posted for both no-network and error outcomes.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.lbs.R;

class RemoveMemberNetworkErrorRunnable implements Runnable{
    final RemoveMemberRequestCallback callback;
    RemoveMemberNetworkErrorRunnable(RemoveMemberRequestCallback _callback) {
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
