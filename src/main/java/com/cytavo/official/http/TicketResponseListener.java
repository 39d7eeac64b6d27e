/*
 * Success listener that first checks the reply for the response codes 125, 130 and 131. On any of
 * them it sends a broadcast restricted to the app's package, carrying the code and a foreground
 * flag, and stops there. Any other reply, including one that fails to parse, gets onFinish and
 * then onSuccess on the owner's executor.
 */
package com.cytavo.official.http;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ServiceUtil;

class TicketResponseListener implements Response.Listener<String> {

    final HttpRequestManager owner;
    final ResultCallback callback;

    TicketResponseListener(HttpRequestManager owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // A null body is dropped: neither onFinish nor onSuccess is called.
        if (null != response) {
            try {
                // Parse failures are logged and fall through to normal delivery; they are not
                // treated as one of the three codes.
                ResponseBean resp = JsonUtil.parseResponseBean(response);

                // 这些返回码表示登录票据已失效
                if (resp != null
                        && (resp.getCode() == 125 || resp.getCode() == 130 || resp.getCode() == 131)) {
                    Context context = owner.context;
                    boolean appIsRuning = ServiceUtil.isAppInForeground(context);

                    Intent intent = new Intent("com.cytavo.offical.ticket_invalid");
                    intent.putExtra("com.cytavo.official.intent_key_response_error", resp.getCode());
                    intent.putExtra("appIsRuning", appIsRuning);
                    // Limits the broadcast to receivers in this app's own package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    // Returning here means the callback gets neither onFinish nor onSuccess.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashHandler.saveCrashLog(e);
            }
            callback.onFinish();
            owner.executor.execute(new TicketResponseRunnable(this, response));
        }
    }
}
