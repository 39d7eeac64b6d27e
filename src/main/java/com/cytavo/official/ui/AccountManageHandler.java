/*
 * Turns integer message codes into updates on the AccountManageUI it holds. The updates cover
 * showing and dismissing the loading dialog, showing toasts, refreshing binding info, and
 * redrawing the phone and third-party binding rows from ui.bindInfo. Every case reads or writes
 * fields of that same ui object. Only code 2004 checks whether the screen is finishing. Unknown
 * codes fall to default and only reach the superclass call at the end.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

/**
 *         账户管理Handler
 */
class AccountManageHandler extends Handler {

    /**
     * The screen whose fields and methods every case reads or writes; it is held for the handler's
     * whole lifetime.
     */
    final AccountManageUI ui;

    AccountManageHandler(AccountManageUI ui) {
        this.ui = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // Shows the loading dialog with the String in msg.obj and creates the dialog on first
            // use. Because ui.context is cast to Activity, it must be one.
            case 2004:
                if (!ui.isFinishing()) {
                    String message = (String) msg.obj;
                    if (ui.loadingDialog == null) {
                        ui.loadingDialog = new LoadingDialog((Activity) ui.context);
                    }
                    ui.loadingDialog.setMessage(message);
                    ui.loadingDialog.show();
                    break;
                }
                // A finishing screen returns here, which skips both the dialog and the
                // super.handleMessage call below.
                return;
            case 2007:
                // Dismisses only a dialog that exists and is showing, so this code does nothing if
                // it arrives before any 2004 or arrives twice.
                if (ui.loadingDialog != null) {
                    if (ui.loadingDialog.isShowing()) {
                        ui.loadingDialog.dismissSafely();
                    }
                }
                break;
            case 2009:
                ui.refreshBindInfo();
                break;
            // A blank or null msg.obj falls back to a default bind-failure text. In either case
            // the progress indicator is hidden afterwards.
            case 2011:
                String failMessage = (String) msg.obj;
                if (TextUtil.isBlank(failMessage)) {
                    ToastUtil.makeToast(ui.context, "绑定失败").show();
                } else {
                    ToastUtil.makeToast(ui.context, failMessage).show();
                }
                ui.hideProgress();
                break;
            case 2012:
                // Redraws every binding row from ui.bindInfo; nothing changes when it is null. A
                // platform with a non-blank token is saved through saveThirdPartyAuth with its id
                // and platform code, and its switch is marked bound. A blank token marks the
                // switch unbound.
                if (ui.bindInfo != null) {
                    if (!TextUtil.isBlank(ui.bindInfo.getPhoneNumber())) {
                        // The number is cached on ui so that code 3846 can redraw the bound phone
                        // row later.
                        ui.phoneNumber = ui.bindInfo.getPhoneNumber();
                        ui.updatePhoneBindView(true, ui.phoneNumber);
                    } else {
                        ui.updatePhoneBindView(false, "去绑定");
                    }
                    if (!TextUtil.isBlank(ui.bindInfo.getRenrenToken())) {
                        String tokenRenren = ui.bindInfo.getRenrenToken();
                        String uidRenren = ui.bindInfo.getRenrenId();
                        ui.saveThirdPartyAuth(tokenRenren, uidRenren, 1, null, null);
                        ui.renrenSwitch.setBound(true);
                    } else {
                        ui.renrenSwitch.setBound(false);
                    }
                    if (!TextUtil.isBlank(ui.bindInfo.getWeChatToken())) {
                        String tokenWeChat = ui.bindInfo.getWeChatToken();
                        String uidWeChat = ui.bindInfo.getWeChatId();
                        // Only WeChat's save carries a union id and a refresh token, both read
                        // from local preferences. Either is null if it was never stored.
                        SharedPreferences preference = ui.getSharedPreferences("share_name", Context.MODE_PRIVATE);
                        String unionId = preference.getString("weixin_unionid", null);
                        String refreshToken = preference.getString("weixin_refresh_token", null);
                        ui.saveThirdPartyAuth(tokenWeChat, uidWeChat, 3, unionId,
                                refreshToken);
                        ui.weChatSwitch.setBound(true);
                    } else {
                        ui.weChatSwitch.setBound(false);
                    }
                    if (!TextUtil.isBlank(ui.bindInfo.getWeiboToken())) {
                        String tokenWeibo = ui.bindInfo.getWeiboToken();
                        String uidWeibo = ui.bindInfo.getWeiboId();
                        ui.saveThirdPartyAuth(tokenWeibo, uidWeibo, 0, null,
                                null);
                        ui.weiboSwitch.setBound(true);
                    } else {
                        ui.weiboSwitch.setBound(false);
                    }
                    if (!TextUtil.isBlank(ui.bindInfo.getQqToken())) {
                        String tokenQQ = ui.bindInfo.getQqToken();
                        String uidQQ = ui.bindInfo.getQqId();
                        ui.saveThirdPartyAuth(tokenQQ, uidQQ, 2, null,
                                null);
                        ui.qqSwitch.setBound(true);
                    } else {
                        ui.qqSwitch.setBound(false);
                    }
                }

                break;

            case 2312:
                ToastUtil.makeToast(ui.context,
                        (String) msg.obj).show();
                break;

            case 3235:
                ui.showProgress();
                break;
            case 3245:
                Toast.makeText(ui.context, ui.context.getResources().getString(R.string.unbindok), Toast.LENGTH_SHORT).show();
                break;
            // Shows the server text from msg.obj, then hides the progress indicator.
            case 3312:
                ToastUtil.makeToast(ui.context, (String) msg.obj).show();
                ui.hideProgress();
                break;

            // Clears the binding state of ui.unbindingPlatform before hiding the progress
            // indicator, so that field must be set when the unbind starts.
            case 3319:
                ToastUtil.makeToast(ui.context, (String) msg.obj).show();
                ui.markUnbound(ui.unbindingPlatform);
                ui.hideProgress();
                break;

            case 3845:
                ui.hideProgress();
                break;
            case 3846:
                // Marks the phone row bound with whatever ui.phoneNumber holds, such as the number
                // cached by code 2012.
                ui.updatePhoneBindView(true, ui.phoneNumber);
                break;
            default:
                break;
        }
        // Runs after the case's own work for every code except a 2004 that arrives on a finishing
        // screen.
        super.handleMessage(msg);
    }
}
