/*
 * Handles the server's reply to an avatar upload for the profile screen and holds the bitmap that
 * was sent. A reply with code 0 stores the returned URL, moves the cached avatar file to a name
 * built from that URL, and posts 2005 so the handler shows the bitmap. Every failure posts 2006
 * with a message to toast. onFinish clears the uploading flag and posts 4004 to close the loading
 * dialog.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.UploadAvatarBean;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.JsonUtil;

import java.io.File;

class AvatarUploadCallback4 implements ResultCallback {

    final BaseProfileInfoUI activity;

    final Bitmap avatarBitmap;

    AvatarUploadCallback4(BaseProfileInfoUI act, Bitmap bitmap) {
        activity = act;
        avatarBitmap = bitmap;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        try {
            UploadAvatarBean avatar = JsonUtil.parseUploadAvatar(json);
            if (avatar != null && avatar.getCode() == 0) {
                activity.avatarUrl = avatar.getLocalUrl();
                activity.baseInfo.avatarUrl = avatar.getLocalUrl();
                // Deletes the old cached file while avatarPath still names it; after the next line
                // the field points to the new file.
                new File(activity.avatarPath).delete();
                activity.avatarPath = StoragePaths.imageCacheDir + "/"
                        + activity.avatarUrl;
                AsyncImageLoader.saveBitmapToFile(avatarBitmap, activity.avatarPath);
                activity.avatarChanged = true;
                // The bitmap travels as msg.obj and is set on the avatar view by the handler's
                // 2005 case.
                activity.handler.obtainMessage(2005, avatarBitmap).sendToTarget();
            } else {
                activity.handler.obtainMessage(2006,
                        activity.getString(R.string.user_info_upload_error_toast)).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
            // Parse or file errors are logged and then reported the same way as a non-zero code.
            activity.handler.obtainMessage(2006,
                    activity.getString(R.string.user_info_upload_error_toast)).sendToTarget();
        }
    }

    @Override
    public void onFinish() {
        activity.uploading = false;
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(2006, activity.getString(R.string.network_error))
                .sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(2006, activity.getString(R.string.network_null))
                .sendToTarget();

    }
}
