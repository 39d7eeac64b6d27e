/*
 * Runnable that, on the UI thread, shows the network_null string as a short toast and then closes
 * the UI's loading dialog.
 */
package com.cytavo.official.ui;

import android.widget.Toast;

import com.cytavo.lbs.R;

class NetworkNullToast implements Runnable {
    InterestRequestCallback callback;

    NetworkNullToast(InterestRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.ui.mContext, callback.ui.getString(R.string.network_null),
                Toast.LENGTH_SHORT).show();
        callback.ui.closeLoadingDialog();
    }
}
