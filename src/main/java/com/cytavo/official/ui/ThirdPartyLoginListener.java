/*
 * Turns the user data returned after a third-party login into a bind request for the account
 * screen. onComplete reads the id, token and name fields from the returned map and falls back to
 * the constructor's bundle for missing ones. It then fills the screen's bindInfo, saves the token,
 * type and uid to the "share_name" preferences, and calls bindThirdParty. Finally it posts a
 * separate BindBean to the screen's handler. Type codes are 0 for SINA, 1 for RENREN, 2 for QZONE
 * and 3 for WEIXIN.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.cytavo.official.bean.BindBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class ThirdPartyLoginListener implements SocializeListeners.UMDataListener {
    final AccountManageUI accountUI;
    /**
     * Optional fallback values keyed by the same names as the map; may be null.
     */
    final Bundle extras;
    /**
     * Platform the login came from; compared against the enum constants to pick the branch.
     */
    final SHARE_MEDIA media;

    ThirdPartyLoginListener(final AccountManageUI accountManageUI, Bundle bundle,
            final SHARE_MEDIA platform) {
        this.accountUI = accountManageUI;
        this.extras = bundle;
        this.media = platform;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // Any exception is caught and printed. A failure part way leaves the preferences
        // uncommitted and no message posted, though bindInfo may already be changed.
        try {
            // A null map does nothing.
            if (info != null) {
                String uid = null;
                String screen_name = null;
                String access_token = null;
                String nickname = null;
                String refresh_token = null;
                String unionid = null;
                // A value is turned into a String only when present, so a missing key stays null
                // rather than becoming the text "null".
                uid = info.get("uid") != null ? String.valueOf(info.get("uid"))
                        : null;
                screen_name = info.get("screen_name") != null ? String.valueOf(info
                        .get("screen_name")) : null;
                access_token = info.get("access_token") != null ? String.valueOf(info
                        .get("access_token")) : null;
                nickname = info.get("nickname") != null ? String.valueOf(info.get("nickname"))
                        : null;
                refresh_token = info.get("refresh_token") != null ? String.valueOf(info
                        .get("refresh_token")) : null;
                unionid = info.get("unionid") != null ? String.valueOf(info.get("unionid")) : null;
                // Map values win and the bundle only fills keys the map lacked. For example, a map
                // without unionid but a bundle with one uses the bundle's.
                if (extras != null) {
                    uid = (uid == null) ? extras.getString("uid") : uid;
                    screen_name = (screen_name == null) ? extras.getString("screen_name")
                            : screen_name;
                    access_token = (access_token == null) ? extras.getString("access_token")
                            : access_token;
                    nickname = (nickname == null) ? extras.getString("nickname") : nickname;
                    refresh_token = (refresh_token == null) ? extras.getString("refresh_token")
                            : refresh_token;
                    unionid = (unionid == null) ? extras.getString("unionid") : unionid;
                }
                // bindInfo is created once and then reused, so its type keeps any earlier value
                // unless a branch below sets it.
                if (accountUI.bindInfo == null) {
                    accountUI.bindInfo = new BindBean();
                }
                accountUI.bindInfo.setToken(access_token);
                accountUI.bindInfo.setTokenId(uid);
                accountUI.bindInfo.setScreen_name(screen_name);
                accountUI.bindInfo.setRefreshToken(refresh_token);
                accountUI.bindInfo.setUnionId(unionid);
                // Writes are staged here and only saved by the commit after the branches.
                SharedPreferences.Editor editor = accountUI.context.getSharedPreferences("share_name",
                        Context.MODE_PRIVATE).edit();
                // Separate bean for the handler; it is filled only in the branch for the matching
                // platform.
                BindBean bindBean = new BindBean();
                if (media == SHARE_MEDIA.SINA) {
                    accountUI.bindInfo.setType(0);
                    bindBean.setType(0);
                    bindBean.setScreen_name(screen_name);
                    bindBean.setTokenId(uid);
                    bindBean.setToken(access_token);
                    editor.putString("third_token", access_token);
                    editor.putInt("third_type", 0);
                    editor.putString("third_uid", uid);

                    // The SINA, RENREN and QZONE branches differ only in the type code and pass no
                    // union id or refresh token.
                    accountUI.bindThirdParty(access_token, uid, 0, null, null);
                } else if (media == SHARE_MEDIA.RENREN) {
                    accountUI.bindInfo.setType(1);
                    bindBean.setType(1);
                    bindBean.setScreen_name(screen_name);
                    bindBean.setTokenId(uid);
                    bindBean.setToken(access_token);
                    editor.putString("third_token", access_token);
                    editor.putInt("third_type", 1);
                    editor.putString("third_uid", uid);
                    accountUI.bindThirdParty(access_token, uid, 1, null, null);

                } else if (media == SHARE_MEDIA.QZONE) {
                    accountUI.bindInfo.setType(2);
                    bindBean.setType(2);
                    bindBean.setScreen_name(screen_name);
                    bindBean.setTokenId(uid);
                    bindBean.setToken(access_token);
                    editor.putString("third_token", access_token);
                    editor.putInt("third_type", 2);
                    editor.putString("third_uid", uid);
                    accountUI.bindThirdParty(access_token, uid, 2, null, null);

                }
                else if (media == SHARE_MEDIA.WEIXIN) {
                    // WEIXIN needs a union id. A null or empty one reports an error and returns
                    // before the commit and the handler message.
                    if (unionid == null || "".equals(unionid)) {
                        accountUI.showUnionIdError();
                        return;
                    }
                    // For WEIXIN the nickname, not screen_name, becomes the display name, and the
                    // bean also carries the union id and refresh token.
                    accountUI.bindInfo.setToken(access_token);
                    accountUI.bindInfo.setTokenId(uid);
                    accountUI.bindInfo.setScreen_name(nickname);
                    accountUI.bindInfo.setRefreshToken(refresh_token);
                    accountUI.bindInfo.setUnionId(unionid);
                    accountUI.bindInfo.setType(3);
                    bindBean.setType(3);
                    bindBean.setScreen_name(nickname);
                    bindBean.setTokenId(uid);
                    bindBean.setUnionId(unionid);
                    bindBean.setRefreshToken(refresh_token);
                    bindBean.setToken(access_token);
                    editor.putString("third_token", access_token);
                    editor.putInt("third_type", 3);
                    editor.putString("third_uid", uid);
                    accountUI.bindThirdParty(access_token, uid, 3, unionid, refresh_token);
                }

                // For a platform matching no branch nothing was put, so this commit saves no new
                // keys and the message carries a BindBean with no fields set here.
                editor.commit();
                // Message code 3235 carries bindBean as its object to the account screen's
                // handler.
                Message message = accountUI.handler.obtainMessage(3235,
                        bindBean);
                message.sendToTarget();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
