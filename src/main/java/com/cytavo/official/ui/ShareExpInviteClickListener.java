/*
 * Handles a platform click in the experience invite share panel by opening
 * MyContactsInviteActivity for that experience.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareExpInviteClickListener implements SocializeListeners.OnSnsPlatformClickListener {
    final ExpInviteShareCallback callback;
    ShareExpInviteClickListener(ExpInviteShareCallback callback){
        this.callback=callback;
    }
    @Override
    public void onClick(Context context, SocializeEntity arg1, SocializeListeners.SnsPostListener arg2) {

        Intent intent = new Intent(callback.activity.mContext, MyContactsInviteActivity.class);
        // expId and tepType are the values given to the owning ExpInviteShareCallback, so the
        // invite screen receives the experience chosen in the popup.
        intent.putExtra("expId", callback.expId);
        intent.putExtra("tepType", callback.tepType);
        callback.activity.startActivity(intent);

    }
}
