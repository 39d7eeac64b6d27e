/*
 * Runs on the UI thread after an interest request fails or finds no network; it shows the
 * network_null string as a short toast and hides the fragment's progress.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.lbs.R;

class NetworkErrorToastRunnable implements Runnable {
    final InterestCallback parent;

    NetworkErrorToastRunnable(InterestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.fragment.context,
                parent.fragment.getString(R.string.network_null),
                Toast.LENGTH_SHORT).show();
        parent.fragment.hideProgress();
    }
}
