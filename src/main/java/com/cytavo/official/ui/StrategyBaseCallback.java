/*
 * Turns a StrategyDetailsUI request result into handler messages. It posts 17001 on start, 100
 * when the JSON field "code" equals "0", and 101 for any other code or a JSON error, which is also
 * saved to the crash log. No network (888888) and errors (999999) go through onEnd, which sets
 * completed and posts 777777. onFinish posts 17004 only while completed is still false.
 */
package com.cytavo.official.ui;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;

class StrategyBaseCallback extends MessageDispatcher {
    final StrategyDetailsUI ui;

    StrategyBaseCallback(StrategyDetailsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onStart() {
        this.setCancelled(true);
        ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onSuccess(String result) {
        try {
            // A missing "code" field makes getString throw JSONException, which the catch below
            // reports as 101.
            String code = NBSJSONObjectInstrumentation.init(result).getString("code");
            if (!TextUtil.isBlank(code) && code.equals("0")) {
                ui.handler.sendEmptyMessage(100);
            } else {
                ui.handler.sendEmptyMessage(101);
            }
        } catch (JSONException e) {
            CrashHandler.saveCrashLog(e);
            ui.handler.sendEmptyMessage(101);
        }
    }

    @Override
    public void onFinish() {
        this.setCancelled(false);

        if (!completed) {
            ui.handler.sendEmptyMessage(17004);
        }
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(888888).sendToTarget();
        onEnd();
    }

    @Override
    public void onError(RequestException ex) {
        ui.handler.obtainMessage(999999).sendToTarget();
        onEnd();
    }

    @Override
    public void onEnd() {
        this.setCancelled(false);
        this.completed = true;
        ui.handler.sendEmptyMessage(777777);
    }
}
