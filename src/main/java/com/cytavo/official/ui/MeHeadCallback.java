/*
 * Finishes an avatar change once the server returns the new avatar URL. It replaces the cached
 * image file, updates the avatar cache, the stored user row and UserSession.currentUser, then
 * announces the change. The bitmap comes from the constructor and the file name comes from the
 * reply. The activity's avatarFileName and avatarPath are overwritten, so later code sees the new
 * values.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cytavo.official.bean.GetMeHeadResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.eventbus.CardTypeChangedEvent;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.AsyncImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;

class MeHeadCallback extends ResponseHandler<GetMeHeadResponseBean> {
	final Bitmap bitmap; 
	final ProfileWebViewActivity activity;
	
	MeHeadCallback(ProfileWebViewActivity object, Bitmap bitmap) {
		this.activity = object;
		this.bitmap = bitmap;
	}
	
    @Override
    public void onSuccess(GetMeHeadResponseBean data) {
        // A null reply or null data leaves all of this state unchanged.
        if (data != null && data.getData() != null) {
            activity.avatarFileName = data.getData().getAvatarUrl();
            // 删除原来的avatar
            File file = new File(activity.avatarPath);
            // The old path is deleted before avatarPath is reassigned below; in the other order
            // the delete would target the new file's path.
            file.delete();
            // 生成保存路径和头像名称
            activity.avatarPath = StoragePaths.imageCacheDir + "/" + activity.avatarFileName;
            // 把bitmap保存到文件内
            AsyncImageLoader.saveBitmapToFile(bitmap, activity.avatarPath);
            // 更新Cache
            activity.avatarCache.saveAvatarLocalPath(StoragePaths.imageCacheDir, activity.avatarFileName);
            // 保存到数据库内
            DatabaseCenter databaseCenter = new DatabaseCenter(activity.mContext);
            User user = databaseCenter.getUserTable().queryUser();
            user.setAvatar(data.getData().getAvatarUrl());
            user.setAvatarUrl(data.getData().getAvatarUrl());
            
            UserSession.currentUser = user;
            databaseCenter.getUserTable().updateUser(user, user.getUserId());
            
            // 发出通知
            CardTypeChangedEvent changedEvent = new CardTypeChangedEvent();
            // Two notices are sent: an EventBus CardTypeChangedEvent for subscribers in the same
            // process, and a broadcast whose extra carries the updated User.
            EventBus.getDefault().post(changedEvent);

            // 广播通知
            Intent broad = new Intent();
            broad.setAction("com.cytavo.offical.change_userinfo");
            broad.putExtra("changeMenuInfo", user);
            activity.sendBroadcast(broad);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
