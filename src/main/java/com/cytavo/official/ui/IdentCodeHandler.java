/*
 * Handles GetIdentCodeActivity's messages: 3001 and 3004 show and close the loading dialog, 3002
 * opens SetPwdActivity, 3003 toasts the message text and 3034 toasts the account-exists string.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class IdentCodeHandler extends Handler {
    final GetIdentCodeActivity activity;

    IdentCodeHandler(GetIdentCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3001:
                activity.showLoadingDialog();
                break;
            case 3004:
                activity.closeLoadingDialog();
                break;

            case 3002:
                // The phone number and code come from activity fields, not from the User sent in
                // msg.obj.
                Intent intent = new Intent();
                intent.setClass(activity, SetPwdActivity.class);
                intent.putExtra("phoneNum", activity.phoneNumber);
                intent.putExtra("identCode", activity.identCode);
                activity.startActivity(intent);
                break;
            case 3003:
                // msg.obj must be a String for this case.
                ToastUtil.makeToast(activity.mContext, (String) msg.obj).show();
                break;
            case 3034:// 该手机账户已存在
                ToastUtil.makeToast(activity.mContext,
                        activity.getString(R.string.regist_account_allready_toast)).show();
                break;
            default:
                break;
        }
        // Unmatched codes still reach the base Handler.
        super.handleMessage(msg);
    }
}
