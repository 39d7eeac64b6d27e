/*
 * Reports a toggle request's outcome to the fragment's handler. It sends 1001 on start and 1000 on
 * finish. On success it sends 1010 when the JSON "result" field is exactly "true" and 1011
 * otherwise. Errors and a missing network send nothing beyond the start and finish codes.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class ToggleResultCallback implements ResultCallback {
    final JobInfoFragment fragment;

    ToggleResultCallback(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", json);
        try {
            JSONObject object = NBSJSONObjectInstrumentation.init(json);
            // A missing "result" key makes getString throw; CrashHandler saves the exception, and
            // neither 1010 nor 1011 is sent.
            String result = object.getString("result");
            // An empty or whitespace-only value counts as failure, as does "True".
            if (!TextUtil.isBlank(result) && result.equals("true")) {
                fragment.handler.sendEmptyMessage(1010);
            } else {
                fragment.handler.sendEmptyMessage(1011);
            }
        } catch (JSONException e) {
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onStart() {
        fragment.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onFinish() {
        fragment.handler.sendEmptyMessage(1000);
    }

    @Override
    public void onError(RequestException e) {
        ignoreResult();
    }

    @Override
    public void onNoNetwork() {
        ignoreResult();
    }

    private void ignoreResult() {
    }
}
