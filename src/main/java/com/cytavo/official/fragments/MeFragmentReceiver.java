/*
 * Broadcast receiver that holds its MeFragment in a final field; onReceive ignores the context and
 * intent it receives.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MeFragmentReceiver extends BroadcastReceiver {
    final MeFragment fragment;

    MeFragmentReceiver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
