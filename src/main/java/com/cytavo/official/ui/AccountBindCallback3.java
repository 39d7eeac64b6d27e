/*
 * Network result callback for the account-binding screen that turns each request outcome into
 * messages on the AccountBindUI's handler. On success, code 0 stores the parsed bind info on the
 * UI and posts 2012 carrying the server message, and any other code posts 7003. The error and
 * no-network paths post 7003 with a localized string. 7004 is posted from several paths, so it can
 * arrive more than once for one request.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AccountBindCallback3 implements ResultCallback
{

    final AccountBindUI ui;

    AccountBindCallback3(AccountBindUI ui)
    {
        this.ui = ui;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onSuccess(final String json)
    {
        // 7004 closes the progress dialog, 7003 reports a server error
        ui.handler.sendEmptyMessage(7004);
        ResponseBean beans = JsonUtil.parseResponseBean(json);
        int code = beans.getCode();
        String msg = beans.getMsg();

        if (code == 0)
        {
            // The field is assigned before 2012 is posted, so it is already set by the time that
            // message is handled.
            ui.bindInfo = JsonUtil.parseAccountBindInfo(ui.context, json);
            ui.handler.obtainMessage(2012, msg)
                    .sendToTarget();
        }
        else
        {
            ui.handler.sendEmptyMessage(7003);
        }
    }

    @Override
    public void onFinish()
    {
        ui.handler.sendEmptyMessage(7004);
    }

    @Override
    public void onError(RequestException mAppException)
    {
        ui.handler
                .obtainMessage(7003,
                        ui.getString(R.string.network_error))
                .sendToTarget();
        ui.handler.sendEmptyMessage(7004);
    }

    @Override
    public void onNoNetwork()
    {
        ui.handler
                .obtainMessage(7003,
                        ui.getString(R.string.network_null))
                .sendToTarget();
        ui.handler.sendEmptyMessage(7004);
    }
}
