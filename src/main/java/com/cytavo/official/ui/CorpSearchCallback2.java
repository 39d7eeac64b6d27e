/*
 * Turns a company-name search reply into suggestions: on code 0 with a non-empty list, the names
 * go into activity.corpNames and 4007 asks the handler to refill the adapter, while a null bean, a
 * non-zero code, an empty list, a request error or no network each post 4008 to clear it.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.CorpBean;
import com.cytavo.official.bean.SearchCorpNameResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.google.gson.Gson;

/**
 * 公司搜索提示回调函数
 */
class CorpSearchCallback2 implements ResultCallback
{
    final AddInfoActivity activity;

    CorpSearchCallback2(AddInfoActivity addInfoActivity)
    {
        this.activity = addInfoActivity;
    }

    @Override
    public void onSuccess(String result)
    {
        // 根据返回结果获取联想的公司名
        SearchCorpNameResponseBean bean = null;

        try
        {
            // A malformed body makes Gson throw; the exception is saved to the crash log and bean
            // stays null, which leads to the 4008 branch.
            bean = new Gson()
                    .fromJson(result, SearchCorpNameResponseBean.class);

        }
        catch (Exception e)
        {
            CrashHandler.saveCrashLog(e);

        }

        if (bean != null && bean.getCode() == 0)// 验证成功
        {
            StringBuffer sb = new StringBuffer();
            if (bean.data != null && bean.data.size() != 0)
            {

                for (CorpBean cp : bean.data)
                {
                    // Names are joined with a CR LF pair and split back, so names A and B give
                    // "A\r\nB\r\n" and then [A, B], because split drops the trailing empty entry.
                    sb.append(cp.name + "\r\n");
                }
                activity.corpNames = sb.toString().split("\r\n");
                activity.handler.sendEmptyMessage(4007);
            }
            else
            {
                activity.handler.obtainMessage(4008).sendToTarget();
            }
        }
        else
        {
            activity.handler.obtainMessage(4008).sendToTarget();
        }
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onFinish()
    {

    }

    @Override
    public void onError(RequestException exception)
    {
        activity.handler.obtainMessage(4008).sendToTarget();
    }

    @Override
    public void onNoNetwork()
    {
        activity.handler.obtainMessage(4008).sendToTarget();
    }
}
