/*
 * Handles the login reply: a code 0 user updates UserTypeManager, gets its ShenFen text, has its
 * avatar cached to a file, is written to the database after clearUsers, sets the app token and is
 * posted to the handler as 4002 before the activity result is set to RESULT_OK (-1). A null or
 * non-zero reply posts 4003 with the server message or null, and a request error reaches
 * activity.handleRequestError through the handler.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;

class LoginCallback3 implements ResultCallback
{
    final AddInfoActivity activity;

    LoginCallback3(AddInfoActivity addInfoActivity)
    {
        this.activity = addInfoActivity;
    }

    @Override
    public void onStart()
    {
        activity.handler.obtainMessage(4001,
                activity.getString(R.string.dlg_msg_logining)).sendToTarget();
    }

    @Override
    public void onSuccess(String result)
    {
        User user = JsonUtil.parseUser(result);
        // A null parse result and a non-zero code both take the else branch.
        if (user != null && user.getCode() == 0)
        {
            UserTypeManager.getInstance().setUserType(user.getComputType());
            UserTypeManager.getInstance().setHr(user.getIsHr());
            UserTypeManager.getInstance().setShowOnline(user.getShowOnline());

            if (!TextUtil.isBlank(user.getMobile()))
            {
                user.setMobile(user.getMobile());
            }

            if (!TextUtil.isBlank(user.getEmail()))
            {
                user.setEmail(user.getEmail());
            }

            // When userType is not 0, shenFen is built from the company and position of
            // getEidObject, if it is present.
            if (user.getUserType() == 0)
            {
                // School S and major M give S-M; the handler's 4002 case later rebuilds this text
                // from the form fields.
                user.setShenFen(user.getSchoolName()
                        + "-"
                        + user.getMajorName());
            }
            else if (user.getEidObject() != null)
            {
                user.setShenFen(user.getEidObject()
                        .getCorpName()
                        + "-"
                        + user.getEidObject().getPosition());
            }

            // 头像以地址的 hashCode 为文件名保存到图片缓存目录
            Bitmap bitmap = AsyncImageLoader.decodeBitmapSafely(user.getAvatar(),
                    CytavoApp.getInstance());
            // The name is the decimal hashCode of the avatar address and may be negative, e.g.
            // -1234; the same address always maps to the same file, and getAvatar() must not
            // return null here.
            activity.avatarFileName = user.getAvatar().hashCode() + "";
            activity.avatarPath = StoragePaths.imageCacheDir + "/" + activity.avatarFileName;
            AsyncImageLoader.saveBitmapToFile(bitmap, activity.avatarPath);
            activity.preferences.saveAvatarLocalPath(StoragePaths.imageCacheDir, activity.avatarFileName);
            activity.dbManager.getUserTable().clearUsers();
            activity.dbManager.getUserTable().insertUser(user);

            // Copied without a blank check; the handler's 4002 case copies it again only when it
            // is not blank.
            CytavoApp.token = user.getT();

            // The message is only queued here, so setResult below runs before the handler
            // processes the user.
            activity.handler.obtainMessage(4002, user).sendToTarget();
            activity.setResult(-1);
        }
        else
        {
            activity.handler.obtainMessage(4003,
                    user != null ? user.getMsg() : null).sendToTarget();
        }
    }

    @Override
    public void onFinish()
    {
        activity.handler.sendEmptyMessage(4004);

    }

    @Override
    public void onError(RequestException exception)
    {
        // Passing the error through the handler makes handleRequestError run on the handler's
        // thread.
        activity.handler.post(new RefreshAfterLoginRunnable(this));
    }

    @Override
    public void onNoNetwork()
    {
        // A missing network reuses the login-failure code 4003 with the network error text.
        activity.handler.obtainMessage(4003,
                activity.getString(R.string.network_error)).sendToTarget();
    }
}
