/*
 * Handles the server reply to an avatar upload for AddInfoActivity. On result code 0 it stores the
 * returned file name, replaces the local avatar file with the given bitmap under the image cache
 * directory, records that path in preferences and posts message 2005 with the bitmap. A bad code,
 * an exception, a request error or no network each post 2006 with a toast string, and onFinish
 * posts 4004.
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

class AvatarUploadCallback3 implements ResultCallback {
    final AddInfoActivity activity;
    final Bitmap bitmap;

    AvatarUploadCallback3(AddInfoActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String json) {
        try {
            UploadAvatarBean avatarBean = JsonUtil.parseUploadAvatar(json);

            // 成功上传
            if (avatarBean != null && avatarBean.getCode() == 0) {
                activity.avatarFileName = avatarBean.getLocalUrl();

                // The old file is deleted before avatarPath is overwritten, because after that its
                // path is gone; the delete result is not checked, so a failed delete is silently
                // ignored.
                new File(activity.avatarPath).delete();
                activity.avatarPath = StoragePaths.imageCacheDir + "/" + activity.avatarFileName;

                // The bitmap from the constructor is written to the new path, so the cached file
                // takes the server's file name.
                AsyncImageLoader.saveBitmapToFile(bitmap, activity.avatarPath);

                activity.preferences.saveAvatarLocalPath(StoragePaths.imageCacheDir, activity.avatarFileName);

                // This is set only after the file and preference writes; an exception in those
                // steps skips it and goes to the catch.
                activity.avatarUploaded = true;
                // The bitmap is passed as the message object for the handler.
                activity.handler.obtainMessage(2005, bitmap).sendToTarget();
            } else {// 上传失败
                activity.handler.obtainMessage(2006,
                        activity.getString(R.string.user_info_upload_error_toast)).sendToTarget();
            }
        } catch (Exception e) {
            // A parse or file error is logged and reported with 2006.
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
            activity.handler.obtainMessage(2006,
                    activity.getString(R.string.user_info_upload_error_toast)).sendToTarget();
        }
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException ex) {
        activity.handler.obtainMessage(2006,
                activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(2006,
                activity.getString(R.string.network_null)).sendToTarget();
    }
}
