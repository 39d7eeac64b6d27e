/*
 * Runs the education edit screen's UI updates on the handler's thread, keyed by message code:
 * image display, upload-error and plain toasts, the loading dialog, and the success path after a
 * save. EducationSaveCallback2 sends 4001 on start, 4004 on finish, 4003 on failure and 4012 on
 * success, storing savedEid before it sends 4012. Any other code falls through the default and
 * then on to the base handler.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.eventbus.ExperinceChangedEvent;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

class EducationInfoEditHandler extends Handler {
    final EducationInfoEditUI activity;

    EducationInfoEditHandler(EducationInfoEditUI ui) {
        this.activity = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        String path;
        switch (msg.what) {
            case 2005:
                // msg.obj must be a Bitmap here, or the cast fails.
                activity.pictureView.setImageBitmap((Bitmap) msg.obj);
                break;
            case 2006:
                path = (String) msg.obj;
                // A blank message falls back to the generic upload-error string.
                if (!TextUtil.isBlank(path)) {
                    ToastUtil.makeToast(activity.context, path).show();
                } else {
                    ToastUtil.makeToast(activity.context, activity
                            .getString(R.string.user_info_upload_error_toast)).show();
                }
                break;
            case 4001:
                path = (String) msg.obj;
                // A dialog is created only when none exists, so a repeat 4001 while one is showing
                // keeps the first message.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new LoadingDialog(activity);
                    activity.loadingDialog.setMessage(path);
                    activity.loadingDialog.show();
                }
                break;
            case 4004:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismissSafely();
                    // Clearing the field lets the next 4001 build a fresh dialog.
                    activity.loadingDialog = null;
                }
                break;
            case 4003:
                ToastUtil.makeToast(activity.context, (String) msg.obj).show();
                break;
            case 4006:
                ToastUtil.makeToast(activity.context, (String) msg.obj).show();
                break;
            case 4012:
                // editType 0 is the add path: it picks the add-success text here, and further down
                // it copies savedEid into the bean's educationId and id.
                if (activity.editType == 0) {
                    ToastUtil.showToast(activity.context, activity.getString(R.string.user_info_add_succuss));
                } else {
                    ToastUtil.showToast(activity.context, activity.getString(R.string.user_info_save_succuss));
                }
                Intent intent = new Intent();
                // fromType 0 broadcasts the profile change action, and any other value broadcasts
                // the resume change action.
                if (activity.fromType == 0) {
                    intent.setAction("change_profileinfo_Send");
                } else {
                    intent.setAction("change_rusemeinfo_Send");
                }
                activity.sendBroadcast(intent);

                ExperinceChangedEvent event = new ExperinceChangedEvent();
                EventBus.getDefault().post(event);

                Intent intent2 = new Intent();
                // The caller gets clickIndex and the bean back with RESULT_OK; in add mode the
                // bean carries the id taken from the save response.
                intent2.putExtra("clickIndex", activity.clickIndex);
                if (activity.editType == 0) {
                    activity.educationBean.educationId = activity.savedEid;
                    activity.educationBean.id = activity.savedEid;
                }
                intent2.putExtra("WorkAndEdu", activity.educationBean);
                activity.setResult(Activity.RESULT_OK, intent2);
                activity.finish();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
