/*
 * Maps the registration reply to messages for the activity's handler. Code 0 flags userBean as a
 * first login and posts 2906, after which the handler logs in with activity.registUser; codes 1,
 * 2, 3, 12, 15, 16 and 17 each post 4003 with their own message resource, and 16 and 17 also start
 * a login with the registered account. Any other code posts 4003 with system_error, no network
 * posts 4003 with the network text, and request errors reach activity.handleRequestError through
 * the handler. onStart and onFinish bracket the request with 4001 and 4004.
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
class RegisterSubmitCallback implements ResultCallback
{
    final AddInfoActivity activity;

    /**
     * The submitted registration data; on success it is flagged and sent as msg.obj, although the
     * handler's 2906 case reads activity.registUser instead.
     */
    final RegistUserBean userBean;

    RegisterSubmitCallback(AddInfoActivity addInfoActivity, RegistUserBean regist)
    {
        this.activity = addInfoActivity;
        this.userBean = regist;
    }

    @Override
    public void onSuccess(String result)
    {
        // If parseUser returns null, the branches below are skipped and the generic system error
        // is shown instead.
        User user = JsonUtil.parseUser(result);
        if (user != null)
        {
            if (user.getCode() == 0)
            {
                userBean.setFirstLogin(true);
                userBean.setCytavoUser(true);
                activity.handler.obtainMessage(2906, userBean).sendToTarget();
            }
            else if (user.getCode() == 1)
            {
                try
                {
                    // Each try guards only the resource lookup and the post; if either throws, the
                    // exception goes to the crash log and no toast message is sent.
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
                try
                {
                    activity.handler.obtainMessage(
                            4003,
                            activity.getResources().getString(
                                    R.string.phoneexist)).sendToTarget();
                    // When this callback already runs on the UI thread, runOnUiThread starts the
                    // login at once, before the queued 4003 toast is handled.
                    activity.runOnUiThread(new PhoneEmailLoginRunnable(this));
                }
                catch (Exception e)
                {
                    CrashHandler.saveCrashLog(e);
                }
            }
            else if (user.getCode() == 16)
            {// 邮箱已存在
                try
                {
                    activity.handler.obtainMessage(
                            4003,
                            activity.getResources().getString(
                                    R.string.emailexist)).sendToTarget();
                    // The same login attempt for an existing email; the runnable picks phone or
                    // email from registUser, not from which value clashed.
                    activity.runOnUiThread(new PhoneEmailLoginRetryRunnable(this));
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
                    // Codes not listed above, for example 4, get the generic system error text.
                    activity.handler.obtainMessage(
                            4003,
                            activity.getString(R.string.system_error)).sendToTarget();
                }
                catch (Exception e)
                {
                    CrashHandler.saveCrashLog(e);
                }
            }
        }
        else
        {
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
    }

    @Override
    public void onStart()
    {
        activity.handler.obtainMessage(4001,
                activity.getString(R.string.dlg_msg_registing)).sendToTarget();
    }

    @Override
    public void onFinish()
    {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException exception)
    {
        // Errors go to handleRequestError on the handler's thread instead of a 4003 toast.
        activity.handler.post(new RefreshAfterRegisterRunnable(this));
    }

    @Override
    public void onNoNetwork()
    {
        // A missing network shows the network-missing text through the same 4003 toast.
        activity.handler.obtainMessage(4003, activity.getString(R.string.network_null)).sendToTarget();
    }
}
