/*
 * Turns message codes for the phone-registration screen PhoneRegistUI into UI actions on the
 * thread that created it. 3001 and 3104 show a loading dialog and 3004 dismisses it. 3003 and 3034
 * re-enable the get-code button with a toast, and 3035, 3036 and 3144 call back into the UI to
 * request an authentication code. 3002 copies the phone, password and code into regUser, passes it
 * with the login source and trigger to RegistBaseInfoUI, and finishes this screen.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

class PhoneRegistHandler extends Handler {
    final PhoneRegistUI ui;

    PhoneRegistHandler(PhoneRegistUI ui) {
        this.ui = ui;
    }

    public void handleMessage(Message msg) {
        String msgStr;
        switch (msg.what) {
            case 3001:
                // 3001 always builds a new dialog and replaces any held in loadingDialog, whereas
                // 3104 reuses an existing one and only changes its text.
                this.ui.loadingDialog = new LoadingDialog(this.ui);
                this.ui.loadingDialog.setMessage(this.ui.getString(R.string.dlg_msg_submiting));
                this.ui.loadingDialog.show();
                break;
            case 3002:
                // regUser is flagged with setCytavoUser(false) and filled from the three edit
                // fields at the moment of this message; putting it into the Intent needs it to be
                // Parcelable or Serializable.
                this.ui.regUser.setCytavoUser(false);
                this.ui.regUser.setPhoneNumber(this.ui.phoneEdit.getText().toString());
                this.ui.regUser.setPassword(this.ui.passwordEdit.getText().toString());
                this.ui.regUser.setAuthenticode(this.ui.authCodeEdit.getText().toString());
                Intent intent = new Intent(this.ui.context, RegistBaseInfoUI.class);
                intent.putExtra("reg_user", this.ui.regUser);
                intent.putExtra("com.cytavo.official.commons.key_login_from", this.ui.loginFrom);
                intent.putExtra("login_trigger", this.ui.loginTrigger);
                this.ui.startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so
                // pressing back from the next step does not return here.
                this.ui.finish();
                break;
            case 3003:
                // Resetting the text and clickability lets the user ask for another code after a
                // failure; the failure text itself arrives in msg.obj.
                this.ui.getCodeButton.setText(this.ui.getResources().getString(R.string.re_get_number));
                this.ui.getCodeButton.setClickable(true);
                ToastUtil.makeToast(this.ui.context, (String) msg.obj).show();
                break;
            case 3004:
                // The field is not cleared after dismissal, so a later 3104 reuses this same
                // dialog object.
                if (this.ui.loadingDialog != null && this.ui.loadingDialog.isShowing()) {
                    this.ui.loadingDialog.dismissSafely();
                }
                break;
            case 3034:
                ToastUtil.makeToast(this.ui.context, this.ui.getString(R.string.regist_account_allready_toast)).show();
                this.ui.getCodeButton.setText(this.ui.getResources().getString(R.string.re_get_number));
                this.ui.getCodeButton.setClickable(true);
                break;
            case 3035:
                this.ui.requestAuthCode(this.ui.getPhoneNumber());
                break;
            case 3036:
                this.ui.requestAuthCodeAgain(this.ui.getPhoneNumber());
                break;
            case 3104:
                msgStr = (String) msg.obj;
                if (this.ui.loadingDialog == null) {
                    this.ui.loadingDialog = new LoadingDialog(this.ui);
                }

                this.ui.loadingDialog.setMessage(msgStr);
                this.ui.loadingDialog.show();
                break;
            // 3144 triggers the same repeated code request as 3036.
            case 3144:
                this.ui.requestAuthCodeAgain(this.ui.getPhoneNumber());
        }

        super.handleMessage(msg);
    }
}
