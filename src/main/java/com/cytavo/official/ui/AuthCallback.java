/*
 * Receives the outcome of a social-platform authorization started from AccountManageUI and hands
 * it to that UI. A result carrying a uid goes to onAuthSuccess and an error goes to onAuthFailed.
 * Cancel and start do nothing.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Callback for the async authorization request.
 */
class AuthCallback implements SocializeListeners.UMAuthListener {
    final AccountManageUI ui;
    final SHARE_MEDIA media;

    /**
     * media is fixed at construction, and it is the platform reported on success, not the platform
     * argument the SDK passes back.
     */
    AuthCallback(AccountManageUI ui, SHARE_MEDIA media) {
        this.ui = ui;
        this.media = media;
    }

    /**
     * Authorization complete
     */
    @Override
    public void onComplete(Bundle v, SHARE_MEDIA arg1) {
        // Success needs a non-null bundle holding a non-empty "uid" string. A null bundle or an
        // empty uid shows the load-failure toast and calls neither UI method.
        if (v != null && !TextUtils.isEmpty(v.getString("uid"))) {
            ui.onAuthSuccess(this.media, v);
        } else {
            Toast.makeText(ui.mContext, ui.mContext.getResources().getString(R.string.loadfail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {

        ui.onAuthFailed();
    }

    /**
     * Cancelling reports nothing, so the UI gets neither success nor failure.
     */
    @Override
    public void onCancel(SHARE_MEDIA arg0) {

    }

    @Override
    public void onStart(SHARE_MEDIA arg0) {
    }
}
