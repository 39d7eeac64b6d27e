/*
 * Applies publish progress to PubCorpReviewCUI on the looper of the thread that built it. 1 shows
 * a loading dialog and 2 hides it. 3 and 4 hide the keyboard and toast success or failure, and 5
 * and 6 toast network texts. Only 3 finishes the screen, while 4 calls onPublishFailed.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

class PubCorpReviewHandler extends Handler {
    private PubCorpReviewCUI reviewUi;

    PubCorpReviewHandler(PubCorpReviewCUI target) {
        this.reviewUi = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The dialog is built on first use and kept in reviewUi, so later 1 messages reuse
                // it and only call show.
                if (reviewUi.loadingDialog == null) {
                    // The cast needs context to be an Activity; any other Context type throws
                    // ClassCastException here.
                    reviewUi.loadingDialog = new LoadingDialog((Activity) reviewUi.context);
                    reviewUi.loadingDialog.setMessage(reviewUi.context.getString(R.string.feedback_commit));
                    reviewUi.loadingDialog.show();
                } else {
                    reviewUi.loadingDialog.show();
                }
                break;
            case 2:
                // Checking both null and showing means a 2 that arrives before any 1, or arrives
                // twice, does nothing.
                if (reviewUi.loadingDialog != null && reviewUi.loadingDialog.isShowing()) {
                    reviewUi.loadingDialog.dismiss();
                }
                break;
            case 3:
                // Uses the edit field's window token to hide the keyboard before the toast and
                // finish.
                reviewUi.inputManager.hideSoftInputFromWindow(reviewUi.editContent.getWindowToken(), 0);
                ToastUtil.makeToast(reviewUi.context,
                        reviewUi.getString(R.string.dis_success))
                        .show();
                reviewUi.finish();
                break;
            case 4:
                reviewUi.inputManager.hideSoftInputFromWindow(reviewUi.editContent.getWindowToken(), 0);
                ToastUtil.makeToast(reviewUi.context,
                        reviewUi.getString(R.string.dis_faile)).show();
                // After the failure toast, control passes to the screen's onPublishFailed, and the
                // screen stays open.
                reviewUi.onPublishFailed();
                break;
            case 5:
                ToastUtil.makeToast(reviewUi.context,
                        reviewUi.getString(R.string.network_error))
                        .show();
                break;
            case 6:
                ToastUtil.makeToast(reviewUi.context, reviewUi.getString(R.string.network_null))
                        .show();
                break;
        }
        super.handleMessage(msg);
    }
}
