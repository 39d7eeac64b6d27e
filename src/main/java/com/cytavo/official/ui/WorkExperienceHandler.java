/*
 * Message handler for WorkExperienceEditUI that reacts to numeric message codes by updating the
 * activity's toasts, loading dialog, suggestion list and result. Codes carrying a String in
 * msg.obj show it as a toast, and one code carries a User and switches the session to that user.
 * The code that completes a save broadcasts the change, posts an ExperinceChangedEvent and returns
 * the edited entry to the caller. Every case reads and writes the activity's fields directly, so
 * those fields must be set up before messages arrive.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.eventbus.ExperinceChangedEvent;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class WorkExperienceHandler extends Handler {

    final WorkExperienceEditUI activity;

    WorkExperienceHandler(WorkExperienceEditUI activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4012:
                // mode 0 picks the add-success toast and any other mode picks the save-success
                // toast.
                if (activity.mode == 0) {
                    ToastUtil.makeToast(
                            activity.context,
                            activity.getString(R.string.user_info_add_succuss))
                            .show();
                } else {
                    ToastUtil.makeToast(
                            activity.context,
                            activity.getString(R.string.user_info_save_succuss))
                            .show();
                }
                Intent intent1 = new Intent();
                // fromType 0 sends the first broadcast action and any other value sends the
                // second, so only that action's listeners react.
                if (activity.fromType == 0) {
                    intent1.setAction("change_profileinfo_Send");
                } else {
                    intent1.setAction("change_rusemeinfo_Send");
                }
                activity.sendBroadcast(intent1);
                ExperinceChangedEvent changedEvent = new ExperinceChangedEvent();
                EventBus.getDefault().post(changedEvent);
                Intent it = new Intent();
                it.putExtra("clickIndex", activity.clickIndex);
                // For a new entry, workId is copied into both workId and id of workAndEdu before
                // the entry is returned.
                if (activity.mode == 0 && activity.workAndEdu != null) {
                    activity.workAndEdu.workId = activity.workId;
                    activity.workAndEdu.id = activity.workId;
                }
                it.putExtra("corpLogo", activity.corpLogo);
                it.putExtra("WorkAndEdu", activity.workAndEdu);
                // clickIndex, corpLogo and the entry travel back together under RESULT_OK, and
                // then the screen closes.
                activity.setResult(Activity.RESULT_OK, it);
                activity.finish();
                break;
            case 4008:
                // Clears the suggestion list by handing the adapter a fresh empty list.
                List<String> list = new ArrayList<String>();
                list.clear();
                activity.suggestionAdapter.setData(list);
                activity.suggestionAdapter.notifyDataSetChanged();
                break;
            case 4007:
                // Dropdown height follows the suggestion count: 1 gives 56 dp, 2 gives 95 dp, and
                // 3 or more give 125 dp, each converted to pixels by DensityUtil.
                if (activity.suggestions != null && activity.suggestions.length != 0) {
                    activity.suggestionAdapter.setData(Arrays.asList(activity.suggestions));
                    activity.suggestionAdapter.notifyDataSetChanged();
                    if (activity.suggestions.length == 1) {
                        activity.autoCompleteInput.setDropDownHeight(DensityUtil
                                .dpToPx(activity.context, 56));
                    } else if (activity.suggestions.length == 2) {
                        activity.autoCompleteInput.setDropDownHeight(DensityUtil
                                .dpToPx(activity.context, 95));
                    } else if (activity.suggestions.length > 2) {
                        activity.autoCompleteInput.setDropDownHeight(DensityUtil
                                .dpToPx(activity.context, 125));
                    }
                } else {
                    // A null or empty suggestions array clears the list and returns early, which
                    // skips super.handleMessage for this message.
                    List<String> list2 = new ArrayList<String>();
                    list2.clear();
                    activity.suggestionAdapter.setData(list2);
                    activity.suggestionAdapter.notifyDataSetChanged();
                    return;
                }
                break;
            case 4006:
                // msg.obj must be a String here, because it is cast and shown directly as the
                // toast text.
                ToastUtil.makeToast(activity.context, (String) msg.obj).show();
                break;
            case 4003:
                ToastUtil.makeToast(activity.context, (String) msg.obj).show();
                break;
            case 4002:
                // msg.obj must be a User; the session user, the user table (cleared, then written
                // with this user) and CytavoApp.token are all replaced before the main screen
                // opens.
                User user = (User) msg.obj;
                // save the current user
                UserSession.currentUser = user;
                activity.dbHelper.getUserTable().clearUsers();
                activity.dbHelper.getUserTable().insertUser(user);
                CytavoApp.token = user.getT();
                ToastUtil.makeToast(activity.context,
                        activity.context.getResources().getString(R.string.registersuc))
                        .show();
                if (!TextUtil.isBlank(user.getT())) {
                    CytavoApp.token = user.getT();
                }
                Intent intent = new Intent();
                // Opens NewCytavoOfficialMainActivity and finishes this screen, so back navigation
                // does not return to the edit form.
                intent.setClass(activity.context, NewCytavoOfficialMainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 4004:
                // Dismisses the dialog only when it exists and is showing, so a hide message with
                // no dialog on screen has no effect.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismissSafely();
                }
                break;
            case 4001:
                String loading = (String) msg.obj;
                // The loading dialog is created once and then reused; later show messages only
                // change its text.
                if (activity != null && activity.loadingDialog == null) {
                    activity.loadingDialog = new LoadingDialog(activity);
                }
                activity.loadingDialog.setMessage(loading);
                activity.loadingDialog.show();
                break;
            case 2006:
                String error = (String) msg.obj;
                // A blank error string falls back to the upload-error resource text.
                if (TextUtil.isBlank(error)) {
                    ToastUtil.makeToast(
                            activity.context,
                            activity.getString(R.string.user_info_upload_error_toast))
                            .show();
                } else {
                    ToastUtil.makeToast(activity.context, error).show();
                }
                break;
            default:
        }
        // Reached by every case except the empty-suggestions return.
        super.handleMessage(msg);
    }

}
