/*
 * Turns DissCUI's feedback submission states, keyed by msg.what, into UI changes. Messages 1 and 2
 * show and hide a shared loading dialog. Messages 3 and 4 end the screen with a success or failure
 * toast. Messages 5 and 6 show network toasts without leaving the screen.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

class DissFeedbackHandler extends Handler {
    
    final DissCUI ui;

    DissFeedbackHandler(DissCUI ui) {
        this.ui = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // show the loading dialog
            case 1:
                // The dialog is built only once, with the commit message, and kept in
                // ui.loadingDialog. Later messages with value 1 just show it again.
                if (ui.loadingDialog == null) {
                    ui.loadingDialog = new LoadingDialog((Activity)ui.context);
                    ui.loadingDialog.setMessage(ui.context.getString(R.string.feedback_commit));
                    ui.loadingDialog.show();
                } else {
                    ui.loadingDialog.show();
                }
                break;
            // hide the loading dialog
            case 2:
                if (ui.loadingDialog != null && ui.loadingDialog.isShowing()) {
                    ui.loadingDialog.dismiss();
                }
                break;

            // submitted
            case 3:

                // Both outcomes hide the soft keyboard from editText's window before the toast and
                // before finish.
                ui.inputMethodManager.hideSoftInputFromWindow(ui.editText.getWindowToken(), 0);

                ToastUtil.makeToast(ui.context, ui.getString(R.string.dis_success)).show();
                ui.finish();
                break;

            // submit failed
            case 4:
                ui.inputMethodManager.hideSoftInputFromWindow(ui.editText.getWindowToken(), 0);
                ToastUtil.makeToast(ui.context, ui.getString(R.string.dis_faile)).show();
                ui.finish();
                break;
            case 5:
                // Message 5 uses the network_error text and message 6 the network_null text.
                // Neither finishes the activity.
                ToastUtil.makeToast(ui.context, ui.getString(R.string.network_error)).show();
                break;
            case 6:
                ToastUtil.makeToast(ui.context, ui.getString(R.string.network_null)).show();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
