/*
 * Reports each stage of posting a review comment to the ui handler as numeric messages. onStart
 * sends 17001. onSuccess reads the JSON "code": 0 sends 100, 100 posts a blacklist toast, and any
 * other code or bad JSON sends 101. onNoNetwork and onError send their own code and then go
 * through onEnd, which sets completed and sends 777777, so a later onFinish skips 17004.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

// 点评评论发送请求回调
class DianPinRequestCallback extends MessageDispatcher {

  final NoticeDianPinDetailUI ui;

  DianPinRequestCallback(NoticeDianPinDetailUI ui) {
    this.ui = ui;
  }

  @Override
  public void onStart() {
    // setCancelled(true) here is undone by setCancelled(false) in both onFinish and onEnd.
    setCancelled(true);
    ui.handler.sendEmptyMessage(17001);
  }

  @Override
  public void onResponse(String json) {
    
  }

  @Override
  public void onSuccess(String json) {
    try {
      JSONObject root = NBSJSONObjectInstrumentation.init(json);
      int retCode = root.getInt("code");
      // 发表成功
      if (retCode == 0) {
        ui.handler.sendEmptyMessage(100);
      } else if (retCode == 100) {
        ui.runOnUiThread(new DianPinBlacklistToast(this));
      } else {
        ui.handler.sendEmptyMessage(101);
      }
    } catch (JSONException e) {
      // Bad JSON is handled like a failed post and sends 101; the exception is not logged.
      ui.handler.sendEmptyMessage(101);
    }
  }

  @Override
  public void onFinish() {
    setCancelled(false);
    // completed is set only by onEnd, so 17004 is sent only when neither onNoNetwork nor onError
    // has run.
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
  public void onError(RequestException e) {
    ui.handler.obtainMessage(999999).sendToTarget();
    onEnd();
  }

  @Override
  public void onEnd() {
    setCancelled(false);
    completed = true;
    ui.handler.sendEmptyMessage(777777);
  }

}
