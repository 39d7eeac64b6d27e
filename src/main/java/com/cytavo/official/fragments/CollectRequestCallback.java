/*
 * Turns the outcome of a collect request into messages on the fragment's handler, so the UI
 * reaction happens in ChancePositionHandler. Code 0 sends 1005, codes 100 and -100 are passed on
 * as the same what, and any other code sends 1006. Both no network and an error send 1004.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class CollectRequestCallback implements ResultCallback {

  final ChancePositionFragment fragment;

  CollectRequestCallback(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    // 1001 marks the start; ChancePositionHandler has no case for it.
    fragment.handler.sendEmptyMessage(1001);
  }

  @Override
  public void onSuccess(String json) {
    AppLogger.logVerbose("json", "json=" + json);
    // Only the parsed response code is used; the rest of the reply is only logged.
    int code = JsonUtil.parseResponseBean(json).getCode();
    if (code == 0) {
      Message msg = fragment.handler.obtainMessage();
      msg.what = 1005;
      fragment.handler.sendMessage(msg);
    } else if (code == 100) {
      Message msg = fragment.handler.obtainMessage();
      msg.what = 100;
      fragment.handler.sendMessage(msg);
    } else if (code == -100) {
      Message msg = fragment.handler.obtainMessage();
      msg.what = -100;
      fragment.handler.sendMessage(msg);
    } else {
      Message msg = fragment.handler.obtainMessage();
      msg.what = 1006;
      fragment.handler.sendMessage(msg);
    }
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onNoNetwork() {
    // No network and errors share 1004, so the user sees the same toast and loading ends in either
    // case.
    fragment.handler.obtainMessage(1004).sendToTarget();
  }

  @Override
  public void onError(RequestException exception) {
    fragment.handler.obtainMessage(1004).sendToTarget();
  }

}
