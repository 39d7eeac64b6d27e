/*
 * Handles the server reply to the account-bind login request and turns it into messages on the
 * AccountBindUI handler. Every reply starts with 7004, then the parsed User picks one of three
 * paths. An isDjUser flag of 1 opens AddInfoActivity to finish registration. Code 0 completes the
 * login by storing the user type, the login flag, the avatar and the token. Any other code posts
 * LoginByCaptchaErrorEvent and a code-specific error. Network failures post the network_error text
 * under 7003, followed by 7004.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.eventbus.LoginByCaptchaErrorEvent;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.JsonUtil;

import de.greenrobot.event.EventBus;

/**
 * Holds the activity whose handler, preferences and fields it writes, and the account string
 * captured when the request was made. The error branches read this captured account, while the
 * isDjUser branch reads the edit field's current text.
 */
class AccountBindLoginCallback implements ResultCallback {
    final AccountBindUI activity;
    final String account;

    AccountBindLoginCallback(AccountBindUI activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onStart() {
        // Posts 7001 with the logging-in string as its object.
        this.activity.handler.obtainMessage(7001, this.activity.getString(R.string.dlg_msg_logining)).sendToTarget();
    }

    @Override
    public void onSuccess(String json) {
        // Posted before parsing, so it goes out even when parseUser returns null and nothing else
        // happens.
        this.activity.handler.sendEmptyMessage(7004);
        User user = JsonUtil.parseUser(json);
        if (user != null) {
            // Checked before the code, so a user with isDjUser 1 goes to AddInfoActivity whatever
            // code the reply carries.
            if (user.getIsDjUser() == 1) {
                Intent intent = new Intent(this.activity.context, AddInfoActivity.class);
                if (this.activity.accountEdit.getText().toString().contains("@")) {
                    user.setEmail(this.activity.accountEdit.getText().toString());
                } else {
                    user.setPhoneNumber(this.activity.accountEdit.getText().toString());
                }
                user.setPassword(this.activity.password);
                // AddInfoActivity reads the user type, the filled-in user, the source
                // "AccountBindUI", bindFlag 1 and the activity's bind bean.
                intent.putExtra("usertype", user.getComputType());
                intent.putExtra("reg_user", user);
                intent.putExtra("com.cytavo.official.commons.key_login_from", "AccountBindUI");
                intent.putExtra("bindFlag", 1);
                intent.putExtra("bind_bean", this.activity.bindBean);
                this.activity.startActivity(intent);
            } else if (user.getCode() == 0) {
                // The user type, HR flag and online flag go into the UserTypeManager singleton
                // before the user is saved as a Cytavo user.
                UserTypeManager.getInstance().setUserType(user.getComputType());
                UserTypeManager.getInstance().setHr(user.getIsHr());
                UserTypeManager.getInstance().setShowOnline(user.getShowOnline());
                this.activity.preferences.setLoggedIn(true);
                user.setCytavoUser(true);
                this.activity.saveUser(user);
                // getAvatar() must be non-null here, because its hashCode names the cached file. A
                // hash of -123 gives the name "-123" and the path imageCacheDir + "/-123". The
                // bitmap is written there, and the same directory and name are stored in
                // preferences.
                Bitmap avatarBitmap = AsyncImageLoader.decodeBitmapSafely(user.getAvatar(), this.activity.context);
                this.activity.avatarFileName = user.getAvatar().hashCode() + "";
                this.activity.avatarPath = StoragePaths.imageCacheDir + "/" + this.activity.avatarFileName;
                AsyncImageLoader.saveBitmapToFile(avatarBitmap, this.activity.avatarPath);
                this.activity.preferences.saveAvatarLocalPath(StoragePaths.imageCacheDir, this.activity.avatarFileName);
                // The static token is set before 7002 is posted with the user, so the code that
                // handles 7002 finds the token already in place.
                CytavoApp.token = user.getT();
                this.activity.handler.obtainMessage(7002, user).sendToTarget();
                this.activity.preferences.setLastOpenPlatform(-1);
            } else {
                // Every path except code 0 and isDjUser 1 posts this event on the default EventBus
                // before its own handler message.
                LoginByCaptchaErrorEvent errorEvent = new LoginByCaptchaErrorEvent();
                EventBus.getDefault().post(errorEvent);

                if (user.getCode() == 1) {
                    // Code 1 picks the invalid-email text when the captured account contains "@",
                    // and the invalid-phone text otherwise.
                    String message = this.account.contains("@") ? "请输入有效的邮箱地址" : "请输入有效的手机号码";
                    this.activity.handler.obtainMessage(7003, message).sendToTarget();
                } else if (user.getCode() == 2) {
                    // Codes 2 and 3 save the user marked as not a Cytavo user and then post the
                    // user under 2035 or 2235.
                    user.setCytavoUser(false);
                    this.activity.saveUser(user);
                    this.activity.handler.obtainMessage(2035, user).sendToTarget();
                } else if (user.getCode() == 3) {
                    user.setCytavoUser(false);
                    this.activity.saveUser(user);
                    this.activity.handler.obtainMessage(2235, user).sendToTarget();
                } else if (user.getCode() == 4) {
                    this.activity.handler.obtainMessage(7003, "第三方登录错误").sendToTarget();
                } else if (user.getCode() == 5) {
                    this.activity.handler.obtainMessage(7003, "第三方帐号尚未绑定").sendToTarget();
                } else if (user.getCode() == 6) {
                    // getAccountType 1 gives the phone-disabled text and 0 gives the
                    // email-disabled text. Any other value posts no message.
                    if (this.activity.getAccountType(this.account) == 1) {
                        this.activity.handler.obtainMessage(7003, "抱歉，此手机已被禁用或注销，请更换手机号").sendToTarget();
                    } else if (this.activity.getAccountType(this.account) == 0) {
                        this.activity.handler.obtainMessage(7003, "抱歉，此邮箱已被禁用或注销，请更换邮箱").sendToTarget();
                    }
                } else if (user.getCode() == 7) {
                    this.activity.handler.obtainMessage(7003, "帐号还未认证").sendToTarget();
                } else if (user.getCode() == 10) {
                    this.activity.handler.obtainMessage(7003, "当前帐号没有发送过验证码，请重新发送验证码").sendToTarget();
                } else if (user.getCode() == 11) {
                    // Built by hand so that arg1 carries 11 along with the expired-code text. The
                    // other 7003 messages leave arg1 at 0.
                    Message message = new Message();
                    message.what = 7003;
                    message.arg1 = user.getCode();
                    message.obj = "验证码已过期,请重新获取";
                    this.activity.handler.sendMessage(message);
                } else if (user.getCode() == 12) {
                    this.activity.handler.obtainMessage(7003, "验证码有误").sendToTarget();
                } else if (user.getCode() == 13) {
                    this.activity.handler.obtainMessage(7003, "验证码错误次数过多，请重新获取").sendToTarget();
                } else {
                    // Codes with no branch of their own, such as 8, 9, 14 or negative values, fall
                    // back to the system_error string.
                    this.activity.handler.obtainMessage(7003, this.activity.context.getResources().getString(R.string.system_error)).sendToTarget();
                }
            }
        }
    }


    @Override
    public void onFinish() {
        // Logs the call and posts 7004, the same message onSuccess posts first.
        AppLogger.logError("AccountBindUI", "doLogin cancelProgress!!!");
        this.activity.handler.sendEmptyMessage(7004);
    }

    @Override
    public void onError(RequestException exception) {
        // onError and onNoNetwork both post network_error under 7003 and then 7004.
        this.activity.handler.obtainMessage(7003, this.activity.getString(R.string.network_error)).sendToTarget();
        this.activity.handler.sendEmptyMessage(7004);
    }

    @Override
    public void onNoNetwork() {
        this.activity.handler.obtainMessage(7003, this.activity.getString(R.string.network_error)).sendToTarget();
        this.activity.handler.sendEmptyMessage(7004);
    }
}
