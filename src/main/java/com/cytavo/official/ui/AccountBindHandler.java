/*
 * Handles the messages posted to it on its Looper's thread, switching on msg.what and acting
 * directly on the fields and methods of one AccountBindUI. Several cases take a User from msg.obj
 * and store its token and uid in static fields, preferences and the user table. They then copy the
 * typed account and password into ui.regUser before calling onLoginSuccess. Other cases show
 * toasts, open or close the loading dialog, or hand a result back and move to the main screen. The
 * 2012 case decides whether to show an already-bound dialog, open AddInfoActivity or call
 * bindAccount.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.eventbus.BaseProfileModifiedEvent;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Keeps the UI for its whole life, and every case reads or writes that UI's fields, so those
 * fields must be set before any message arrives.
 */
class AccountBindHandler extends Handler {
    final AccountBindUI ui;

    AccountBindHandler(AccountBindUI ui) {
        this.ui = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        // A code with no matching case skips the switch and only reaches super.handleMessage.
        switch (msg.what) {

            case 2035:
                // The cast assumes msg.obj is a User; any other object throws ClassCastException
                // before any state changes.
                User userobj = (User) msg.obj;
                CytavoApp.token = userobj.getT();
                ui.preferences.setUid(String.valueOf(userobj.getUserId()));
                // clearUsers() runs before insertUser() so the new user replaces any stored one.
                ui.dbHelper.getUserTable().clearUsers();
                ui.dbHelper.getUserTable().insertUser(userobj);
                if (ui.accountEdit.getText().toString().contains("@")) {
                    ui.regUser.setEmail(ui.accountEdit.getText().toString());
                } else {
                    ui.regUser.setPhoneNumber(ui.accountEdit.getText().toString());
                }
                // With this line regUser holds both account and password before onLoginSuccess
                // runs.
                ui.regUser.setPassword(ui.password);
                ui.onLoginSuccess();
                break;
            // Does the same steps as case 2035.
            case 2235:
                // 手机登录后更新用户信息和绑定信息
                User user = (User) msg.obj;
                CytavoApp.token = user.getT();
                ui.preferences.setUid(String.valueOf(user.getUserId()));
                ui.dbHelper.getUserTable().clearUsers();
                ui.dbHelper.getUserTable().insertUser(user);
                if (ui.accountEdit.getText().toString().contains("@")) {
                    ui.regUser.setEmail(ui.accountEdit.getText().toString());
                } else {
                    ui.regUser.setPhoneNumber(ui.accountEdit.getText().toString());
                }
                ui.regUser.setPassword(ui.password);
                ui.onLoginSuccess();

                break;
            // The login flag and the RESULT_OK intent are set before finish(), so the caller gets
            // the returned user and ui.bindBean while the main activity is started.
            case 2535:
                ui.preferences.setLoggedIn(true);
                User bindUser = (User) msg.obj;
                Intent intentB = new Intent();
                intentB.putExtra("reg_user", bindUser);
                intentB.putExtra("bind_bean", ui.bindBean);
                ui.setResult(Activity.RESULT_OK, intentB);
                // 登录成功，进入应用首页
                Intent intent = new Intent();
                intent.setClass(ui.context, NewCytavoOfficialMainActivity.class);
                ui.startActivity(intent);
                ui.finish();
                // 清空activity
                ActivityStack.getInstance().clearAll();
                break;
            // Differs from the other login cases: it also sets the session's current user and
            // identity and returns RESULT_OK with no data. It then posts a profile-modified event
            // on the default EventBus before onLoginSuccess.
            case 7002:
                User u = (User) msg.obj;
                // 记录token和用户身份以供application使用
                UserSession.currentUser = u;
                CytavoApp.token = u.getT();
                CytavoApp.identity = u.getComputType();
                ui.preferences.setUid(String.valueOf(u.getUserId()));
                ui.setResult(Activity.RESULT_OK);
                ui.dbHelper.getUserTable().clearUsers();
                ui.dbHelper.getUserTable().insertUser(u);
                // 更新个人信息
                BaseProfileModifiedEvent mEvent = new BaseProfileModifiedEvent();
                EventBus.getDefault().post(mEvent);

                ui.onLoginSuccess();

                break;

            case 7003:
                // msg.obj must be a String here; the text is shown as is.
                ToastUtil.makeToast(ui.context, (String) msg.obj).show();
                break;
            case 3319:
                ToastUtil.makeToast(ui.context, (String) msg.obj).show();
                // onBindFailed gets the bind type only when bindBean exists; otherwise only the
                // toast shows.
                if (ui.bindBean != null) {
                    ui.onBindFailed(ui.bindBean.getType());
                }
                break;
            case 7004:
                ui.closeLoadingDialog();
                break;
            case 7001:
                ui.showLoadingDialog();
                break;
            // Does nothing without bindInfo. With bindInfo but no bindBean it returns at once and
            // skips super.handleMessage.
            case 2012:
                if (ui.bindInfo != null) {
                    if (ui.bindBean == null) {
                        return;
                    }
                    // type stays empty if accountEdit is null and is passed to the dialog that
                    // way.
                    String type = "";
                    if (ui.accountEdit != null) {
                        if (ui.accountEdit.getText().toString().contains("@")) {
                            type = "邮箱";
                        } else {
                            type = "手机";
                        }
                    }
                    // Each bind type 0 to 3 is checked against its own id in bindInfo. For
                    // example, type 2 with a non-blank getQqId() shows the bound dialog. Any other
                    // type, or a blank id, falls through to the else branch.
                    if (!TextUtil.isBlank(ui.bindInfo.getWeiboId()) && ui.bindBean.getType() == 0) {
                        ui.showBoundDialog(type, "新浪帐号");
                    } else if (!TextUtil.isBlank(ui.bindInfo.getRenrenId()) && ui.bindBean.getType() == 1) {
                        ui.showBoundDialog(type, "人人帐号");
                    } else if (!TextUtil.isBlank(ui.bindInfo.getQqId()) && ui.bindBean.getType() == 2) {
                        ui.showBoundDialog(type, "QQ号");
                    } else if (!TextUtil.isBlank(ui.bindInfo.getWeChatId()) && ui.bindBean.getType() == 3) {
                        ui.showBoundDialog(type, "微信号");
                    } else {
                        // needAddInfo chooses between opening AddInfoActivity with regUser,
                        // bindFlag 1 and bindBean, or binding straight away. This branch reads
                        // accountEdit without the null check used above.
                        if (ui.needAddInfo()) {
                            Intent infoIntent = new Intent(ui.context, AddInfoActivity.class);
                            if (ui.accountEdit.getText().toString().contains("@")) {
                                ui.regUser.setEmail(ui.accountEdit.getText().toString());
                            } else {
                                ui.regUser.setPhoneNumber(ui.accountEdit.getText().toString());
                            }
                            ui.regUser.setPassword(ui.password);
                            infoIntent.putExtra("usertype", ui.regUser.getComputType());
                            infoIntent.putExtra("reg_user", ui.regUser);
                            infoIntent.putExtra("com.cytavo.official.commons.key_login_from", "AccountBindUI");
                            infoIntent.putExtra("bindFlag", 1);
                            infoIntent.putExtra("bind_bean", ui.bindBean);
                            ui.startActivity(infoIntent);
                        } else {
                            ui.bindAccount();
                        }
                    }
                }
                break;
        }
        super.handleMessage(msg);
    }
}
