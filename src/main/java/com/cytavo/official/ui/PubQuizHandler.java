/*
 * Runs publish feedback for PubQuizUI on the looper of the thread that built it. 1 shows a loading
 * dialog created once and reused, and 2 hides it if it is showing. 3 hides the keyboard, toasts
 * success and finishes the screen, and 4 hides the keyboard and toasts failure. 5 and 6 toast
 * network texts.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

class PubQuizHandler extends Handler {
    private PubQuizUI quizUi;

    PubQuizHandler(PubQuizUI target) {
        this.quizUi = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (quizUi.loadingDialog == null) {
                    // The cast needs quizUi.context to be an Activity, otherwise
                    // ClassCastException is thrown on the first 1 message.
                    quizUi.loadingDialog = new LoadingDialog((Activity) quizUi.context);
                    quizUi.loadingDialog.setMessage(quizUi.context.getString(R.string.feedback_commit));
                    quizUi.loadingDialog.show();
                } else {
                    quizUi.loadingDialog.show();
                }
                break;
            case 2:
                // Guards null and showing, so a stray or repeated 2 has no effect.
                if (quizUi.loadingDialog != null && quizUi.loadingDialog.isShowing()) {
                    quizUi.loadingDialog.dismiss();
                }
                break;
            case 3:
                quizUi.inputManager.hideSoftInputFromWindow(quizUi.editContent.getWindowToken(), 0);
                ToastUtil.makeToast(quizUi.context,
                        quizUi.getString(R.string.dis_success))
                        .show();
                quizUi.finish();
                break;
            // Unlike the corp review handler, failure only toasts: the screen stays open and no
            // failure method is called.
            case 4:
                quizUi.inputManager.hideSoftInputFromWindow(quizUi.editContent.getWindowToken(), 0);
                ToastUtil.makeToast(quizUi.context,
                        quizUi.getString(R.string.dis_faile)).show();
                break;
            case 5:
                ToastUtil.makeToast(quizUi.context,
                        quizUi.getString(R.string.network_error))
                        .show();
                break;
            case 6:
                ToastUtil.makeToast(quizUi.context,
                        quizUi.getString(R.string.network_null)).show();
                break;
        }
        // Every message, handled or not, is also passed to the base handleMessage.
        super.handleMessage(msg);
    }
}
