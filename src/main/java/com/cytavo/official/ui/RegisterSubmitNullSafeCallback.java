/*
 * Maps a registration reply to messages for the activity's handler, checking for a null parse
 * result first. Code 0 flags userBean as a first login and posts it as 2906, which makes the
 * handler log in with activity.registUser; codes 1, 2, 3, 12, 15, 16 and 17 post 4003 with a
 * matching message resource and, unlike RegisterSubmitCallback, start no login for an existing
 * phone or email. A null user or any other code posts the system error text. Request errors reach
 * activity.handleRequestError through the handler, and onStart and onFinish open and close the
 * loading dialog via 4001 and 4004.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.RegistUserBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * 注册用户提交回调函数
 */
class RegisterSubmitNullSafeCallback implements ResultCallback
{
    final AddInfoActivity activity;

    final RegistUserBean userBean;

    RegisterSubmitNullSafeCallback(AddInfoActivity addInfoActivity, RegistUserBean regist)
    {
        this.activity = addInfoActivity;
        this.userBean = regist;
    }

    @Override
    public void onSuccess(String result)
    {
        User user = JsonUtil.parseUser(result);
        // Testing null first means the getCode calls below never see a null user.
        if (user == null)
        {
            // The try guards only the string lookup and post; a failure is saved to the crash log
            // and then no message reaches the handler.
            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getString(R.string.system_error)).sendToTarget();
            }
            catch (Exception e)
            {
                CrashHandler.saveCrashLog(e);
            }
        }
        else if (user.getCode() == 0)
        {
            // The flags are set on the submitted bean before it is posted; the handler's 2906 case
            // does not read msg.obj.
            userBean.setFirstLogin(true);
            userBean.setCytavoUser(true);
            activity.handler.obtainMessage(2906, userBean).sendToTarget();
        }
        else if (user.getCode() == 1)
        {
            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getResources().getString(
                                R.string.codenotexist)).sendToTarget();
            }
            catch (Exception e)
            {
                CrashHandler.saveCrashLog(e);
            }
        }
        else if (user.getCode() == 17)
        {// 手机号已存在
            // An existing phone number only shows a toast here; no login follows.
            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getResources().getString(
                                R.string.phoneexist)).sendToTarget();
            }
            catch (Exception e)
            {
                CrashHandler.saveCrashLog(e);
            }
        }
        else if (user.getCode() == 16)
        {// 邮箱已存在
            // An existing email likewise only shows a toast, with no login.
            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getResources().getString(
                                R.string.emailexist)).sendToTarget();

            }
            catch (Exception e)
            {
               CrashHandler.saveCrashLog(e);
            }
        }
        else if (user.getCode() == 15)
        {

            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getResources().getString(R.string.minganci)).sendToTarget();
            }
            catch (Exception e)
            {
                 CrashHandler.saveCrashLog(e);
            }
        }
        else if (user.getCode() == 3)
        {
            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getResources().getString(R.string.verify_code_format)).sendToTarget();
            }
            catch (Exception e)
            {
                CrashHandler.saveCrashLog(e);
            }
        }
        else if (user.getCode() == 2)
        {
            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getResources().getString(R.string.verify_code_timeover)).sendToTarget();
            }
            catch (Exception e)
            {
                CrashHandler.saveCrashLog(e);
            }
        }
        else if (user.getCode() == 12)
        {
            try
            {
                activity.handler.obtainMessage(
                        4003,
                        activity.getResources().getString(R.string.verify_regist_name_error)).sendToTarget();
            }
            catch (Exception e)
            {
               CrashHandler.saveCrashLog(e);
            }
        }

        else
        {
            try
            {
                // Any unlisted code, for example 4, falls through to the system error.
                activity.handler.obtainMessage(4003, activity.getString(R.string.system_error)).sendToTarget();
            }
            catch (Exception e)
            {
                CrashHandler.saveCrashLog(e);
            }
        }
    }

    @Override
    public void onStart()
    {
        activity.handler.obtainMessage(4001, activity.getString(R.string.dlg_msg_registing)).sendToTarget();
    }

    @Override
    public void onFinish()
    {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException exception)
    {
        // onError defers to handleRequestError on the handler's thread through
        // RefreshAfterRegisterAltRunnable.
        activity.handler.post(new RefreshAfterRegisterAltRunnable(this));
    }

    @Override
    public void onNoNetwork()
    {
        // A missing network shows the network-missing text through the same 4003 toast.
        activity.handler.obtainMessage(4003, activity.getString(R.string.network_null)).sendToTarget();

    }
}
