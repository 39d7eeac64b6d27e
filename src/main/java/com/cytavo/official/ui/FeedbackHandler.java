/*
 * Drives the feedback screen by message code. Codes 1 and 2 show and hide a submitting dialog, 3
 * and 4 report success or failure, and 5 and 6 toast network problems. Success clears the saved
 * draft and closes the screen, while failure hands control to onFeedbackFailed.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

class FeedbackHandler extends Handler {
    final FeedbackUI activity;

    FeedbackHandler(FeedbackUI ui) {
        this.activity = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The dialog is built once and reused, and its message is set again on every show.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new LoadingDialog((Activity) activity.context);
                }
                activity.loadingDialog.setMessage(activity.context
                        .getString(R.string.feedback_commit));
                activity.loadingDialog.show();
                break;

            case 2:
                // The dialog is only dismissed, not cleared, so the next code 1 reuses the same
                // instance.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                    activity.loadingDialog.dismiss();
                break;

            case 3:
                // The keyboard is hidden before the toast and before either finish or the failure
                // callback.
                activity.inputMethodManager
                        .hideSoftInputFromWindow(
                                activity.contentEdit.getWindowToken(), 0);
                Toast.makeText(activity.context, R.string.feedback_msg_success,
                        Toast.LENGTH_SHORT).show();

                // Passing null clears the stored draft.
                activity.preferences.setFeedbackDraft(null);
                activity.finish();
                break;
            case 4:
                activity.inputMethodManager
                        .hideSoftInputFromWindow(
                                activity.contentEdit.getWindowToken(), 0);
                Toast.makeText(activity.context, R.string.feedback_msg_failed,
                        Toast.LENGTH_SHORT).show();
                activity.onFeedbackFailed();
                break;
            case 5:
                ToastUtil.makeToast(activity.context,
                        activity.getString(R.string.network_error)).show();
                break;
            case 6:
                // Codes 5 and 6 differ only in the string shown: network_error versus
                // network_null.
                ToastUtil.makeToast(activity.context,
                        activity.getString(R.string.network_null)).show();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
