/*
 * Signs the user out of the app: it stops background work, resets stored login state, and clears
 * cached user data and cookies. The steps run in one sequence on the calling thread.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.service.IMService;

public class LogoutHelper {

    public static void logout(Context context, boolean clearActivities) {

        // The messaging service is stopped and pending requests are cancelled first, so nothing in
        // flight writes user data back after it is cleared.
        context.stopService(new Intent(context, IMService.class));

        CytavoApp application = (CytavoApp) context.getApplicationContext();
        application.requestSender.cancelAll();

        // HTTP
        HttpRequestManager.getInstance().stopAll();

        // IM
        IMService imService = application.getImService();
        if (imService != null) {
            // Polling is paused on the service object as well, in case it is still referenced
            // after the stop request.
            imService.pollingPaused = true;
        }

        // AppPrefs
        AppPrefs appPrefs = AppPrefs.getInstance(context);
        appPrefs.setLoggedIn(false);
        appPrefs.setUid("");
        appPrefs.setMessageIsFeedHave(0);
        appPrefs.setMessageIsHave(0);
        // The attention flag is reset to -1, not 0, unlike the other message counters.
        appPrefs.setMessageHasAttention(-1);
        appPrefs.setEieForType(0);
        appPrefs.setResumeOk(false);
        appPrefs.setSquareCache("");
        SharedPreferences sp = context.getSharedPreferences("share_name", 0);
        // commit writes the "share_name" preferences synchronously, so they are empty before the
        // method returns.
        sp.edit().clear().commit();

        UserSession.currentUser = null;

        // DataCenter
        DaoUtils.clearDaoSession();
        new DatabaseCenter(context).getUserTable().clearUsers();

        AppInfo.clearUserInfo(context);

        // DataCache
        DataCacheManager.getInstance(context).clearDataCache();

        CookieUtils.clearCookies(context.getApplicationContext());

        // clear activity stacks
        if (clearActivities) {
            // When clearActivities is false, open screens stay on the stack and the caller decides
            // what to show next.
            ActivityStack.getInstance().clearAll();
        }

    }
}
