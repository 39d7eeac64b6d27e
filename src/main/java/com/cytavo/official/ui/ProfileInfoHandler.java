/*
 * Runs the profile screen's UI work on the handler's thread, keyed by message codes that the
 * network callbacks post. 1001 shows loaded base info and rebuilds the degree list, 2005 and 2006
 * report an avatar upload, and 4001 and 4004 show and close the loading dialog. 4003 toasts an
 * error. 4002 and 4012 write the edited profile to the local user table, announce it and finish
 * the screen.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.Degree;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.eventbus.CardTypeChangedEvent;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

class ProfileInfoHandler extends Handler {
    final BaseProfileInfoUI activity;

    ProfileInfoHandler(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // Does the same work as ProfileInfoLoadCallback.onSuccess. When the card list is null
            // or empty the method returns here, which keeps the old degree list and skips
            // super.handleMessage.
            case 1001:
                activity.cardType = activity.baseInfo.cardType;
                activity.userTypeView.setUserType(activity.cardType);
                activity.showBaseInfo();
                if (activity.baseInfo.cardInfoList == null || activity.baseInfo.cardInfoList.isEmpty()) {
                    return;
                }
                activity.degreeList.clear();
                // Each card becomes a Degree named school-or-company, a dash, then
                // major-or-position, so cards A/B and C/D give A-B and C-D; currentDegree ends as
                // the last one.
                for (int i = 0; i < activity.baseInfo.cardInfoList.size(); i++) {
                    activity.currentDegree = new Degree();
                    activity.currentDegree.setName(activity.baseInfo.cardInfoList.get(i).schoolOrCorp + "-"
                            + activity.baseInfo.cardInfoList.get(i).majorOrPosition);
                    activity.currentDegree.setId(activity.baseInfo.cardInfoList.get(i).cardId);
                    activity.currentDegree.setType(activity.baseInfo.cardInfoList.get(i).cardType);
                    activity.degreeList.add(activity.currentDegree);
                }
                break;
            case 2005:
                Bitmap avatar = (Bitmap) msg.obj;
                activity.avatarView.setImageBitmap(avatar);
                break;
            case 2006:
                String uploadError = (String) msg.obj;
                // A null or blank message falls back to the generic upload error text.
                if (TextUtil.isBlank(uploadError)) {
                    ToastUtil.makeToast(activity.context,
                            activity.getString(R.string.user_info_upload_error_toast)).show();
                } else {
                    ToastUtil.makeToast(activity.context, uploadError).show();
                }
                break;
            case 2010:
                activity.showIdentity();
                break;
            case 4001:
                // A finishing screen gets no dialog; the dialog is created once and reused by
                // later 4001 messages.
                if (activity.isFinishing()) {
                    return;
                }
                String title = (String) msg.obj;
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new LoadingDialog(activity);
                }
                activity.loadingDialog.setMessage(title);
                if (!activity.isFinishing()) {
                    activity.loadingDialog.show();
                }
                break;
            case 4002:
            case 4012:
                // 4002 comes from the identity request and 4012 from the profile save; both
                // persist the profile and close the screen.
                activity.cardPreferences.setEieForType(activity.cardId);

                DatabaseCenter dbCenter = new DatabaseCenter(activity.context);
                User user = dbCenter.getUserTable().queryUser();

                // With no current degree, the stored user is written back and broadcast unchanged,
                // and the session user keeps its old identity.
                if (activity.currentDegree != null) {
                    UserSession.currentUser.setShenFen(activity.currentDegree.getName());
                    UserSession.currentUser.setUserType(activity.currentDegree.getType());
                    user.setShenFen(activity.currentDegree.getName());
                    user.setUserType(activity.currentDegree.getType());
                    user.setUserName(activity.nameEdit.getText().toString());
                    user.setAvatarUrl(activity.avatarUrl);
                    user.setGender(activity.gender);
                    user.setCity(activity.city.getName());
                }

                // The success toast, the broadcast and CardTypeChangedEvent all follow the table
                // update, so anything reading the table in response sees the new values; finish
                // comes last.
                dbCenter.getUserTable().updateUser(user, user.getUserId());

                ToastUtil.makeToast(activity.context, activity.getString(R.string.user_info_save_succuss))
                        .show();
                Intent intentx = new Intent();
                intentx.setAction("change_profileinfo_Send");
                intentx.putExtra("changeMenuInfo", user);
                activity.sendBroadcast(intentx);
                EventBus.getDefault().post(new CardTypeChangedEvent());
                activity.finish();
                break;
            case 4003:
                String uplodErrorMsg = (String) msg.obj;
                ToastUtil.makeToast(activity.context, uplodErrorMsg).show();
                break;
            case 4004:
                // Closes only a dialog that exists and is showing, so a 4004 with no earlier 4001
                // does nothing.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismissSafely();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
