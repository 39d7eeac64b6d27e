/*
 * Marks the profile as changed and posts handler message 2005 whenever one of the two
 * profile-update broadcast actions arrives.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 个人信息更新时请发送这两个广播
 *
 * The receiver of profile change
 *
 */
class ProfileInfoChangeReceiver extends BroadcastReceiver {

	final ProfilesActivity activity;
	ProfileInfoChangeReceiver(ProfilesActivity activity){	this.activity=activity;}

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored and leaves profileChanged untouched.
        if (intent.getAction().equals("change_profileinfo_Send")
                || intent.getAction().equals("change_rusemeinfo_Send")) {
            activity.profileChanged = true;
            activity.handler.sendEmptyMessage(2005);
        }
    }
}
