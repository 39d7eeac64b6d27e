/*
 * Handles a platform click in the general invite share panel by opening MyContactsInviteActivity.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareInviteClickListener implements SocializeListeners.OnSnsPlatformClickListener {
    final InviteShareResultCallback callback;
    ShareInviteClickListener(InviteShareResultCallback callback){
        this.callback=callback;
    }
    @Override
    public void onClick(Context context, SocializeEntity arg1, SocializeListeners.SnsPostListener arg2) {

            Intent intent = new Intent(callback.activity.mContext, MyContactsInviteActivity.class);
            // Unlike the experience invite, this passes no experience ids, only fromType 1, and it
            // reads none of the SNS arguments.
            intent.putExtra("fromType", 1);
            callback.activity.startActivity(intent);
    }
}
