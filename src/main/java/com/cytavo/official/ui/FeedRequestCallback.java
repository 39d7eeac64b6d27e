/*
 * Network callback for member loading in DashanSwitchFilterUI. A successful body is parsed here
 * and handed to a FeedResponseHandler that is posted to the UI thread. The no-network and error
 * cases post a runnable that shows an empty view with a retry button. Each outcome closes the
 * loading dialog when showLoading was set, and params is kept so that retries resend the same
 * query.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.JsonUtil;

import java.util.Map;

class FeedRequestCallback extends MessageDispatcher {
    DashanSwitchFilterUI ui;
    boolean showLoading;
    /**
     * These are the request parameters the retry listeners use, so a retry reloads with these
     * rather than with the UI's current params.
     */
    Map params;

    FeedRequestCallback(DashanSwitchFilterUI parent, boolean showLoading, Map params) {
        ui = parent;
        this.showLoading = showLoading;
        this.params = params;
    }

    @Override
    public void onSuccess(String message) {
        try {
            AccostMembersResponseBean resultBean = JsonUtil.parseAccostMembers(ui.mContext, message);
            FeedResponseHandler handler = new FeedResponseHandler(this, resultBean);
            ui.runOnUiThread(handler);
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        } finally {
            // This runs in finally, so the dialog closes even when parsing or posting throws.
            if (showLoading) {
                ui.closeLoadingDialog();
            }
        }
    }

    @Override
    public void onResponse(String response) {
        if (showLoading) {
            ui.closeLoadingDialog();
        }
    }

    @Override
    public void onNoNetwork() {
        if (showLoading) {
            ui.closeLoadingDialog();
        }
        NetworkErrorRunnable2 errorRunnable = new NetworkErrorRunnable2(this);
        ui.runOnUiThread(errorRunnable);
    }

    @Override
    public void onError(RequestException ex) {
        if (showLoading) {
            ui.closeLoadingDialog();
        }
        RequestErrorRunnable errorRunnable = new RequestErrorRunnable(this);
        ui.runOnUiThread(errorRunnable);
    }

}
