/*
 * Drives the registration screen from handler messages. 3001 and 3004 show and close the loading
 * dialog, 3003 toasts the text in obj, and 3034 clears the phone field. 3035 submits the phone
 * number, and 10001 opens GetIdentCodeActivity when the number passes the digit check.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

class RegistHandler extends Handler {

    final RegistActivity registUi;

    RegistHandler(RegistActivity target) {
        registUi = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3001:
                registUi.showLoadingDialog();
                break;
            case 3004:
                registUi.closeLoadingDialog();
                break;
            case 3003:
                // obj is cast to String, so senders must put a String or null there, as
                // RegistCodeCallback does.
                ToastUtil.makeToast(registUi.mContext, (String) msg.obj).show();
                break;
            case 3034:
                registUi.phoneEdit.setText("");
                registUi.onMobileUnavailable();
                break;
            case 3035:
                // Spaces added by RegistPhoneTextWatcher are stripped first, e.g. "123 4567 8901"
                // becomes "12345678901", which is stored before the request is built.
                registUi.phoneNumber = registUi.phoneEdit.getText().toString().replace(" ", "");
                registUi.submitPhone(registUi.buildPhoneRequest(registUi.phoneNumber));
                break;
            case 10001:
                String s = registUi.phoneEdit.getText().toString().replace(" ", "");
                // Only a stripped value that passes isElevenDigits starts the next screen;
                // otherwise 10001 does nothing.
                if (TextUtil.isElevenDigits(s)) {
                    Intent intent = new Intent();
                    intent.setClass(registUi, GetIdentCodeActivity.class);
                    intent.putExtra("phoneNum", s);
                    registUi.startActivity(intent);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
