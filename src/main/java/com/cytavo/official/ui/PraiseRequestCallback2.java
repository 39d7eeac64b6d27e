/*
 * Handles the result of a praise or unpraise request on the review detail screen, where
 * request.type tells which one was sent. On code 0, ui.praised is set to match it and 9 is sent.
 * On any other code or bad JSON, ui.praised is set to the opposite and 10 is sent. Code 100 also
 * carries the praise_in_blacklist text in msg.obj. onNoNetwork and onError send their code plus
 * 777777 through finish(), which sets finished so that onFinish skips 666666.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

// 点评点赞请求回调
class PraiseRequestCallback2 implements ResultCallback {
  
  final NoticeDianPinDetailUI ui;
  final NoticeDianPinDetailUI.RequetPare request;
  /**
   * Starts false and is set only by finish(), so a run without a network or request error reaches
   * onFinish with it false and sends 666666.
   */
  private boolean finished;
  
  PraiseRequestCallback2(NoticeDianPinDetailUI ui, NoticeDianPinDetailUI.RequetPare request) {
    this.ui = ui;
    this.request = request;
    this.finished = false;
  }

  @Override
  public void onStart() {
    // Unlike the comment callbacks, this callback does not call setCancelled around the request.
    ui.handler.sendEmptyMessage(17001);
  }

  @Override
  public void onSuccess(String json) {
    AppLogger.logVerbose("json", "json=" + json);
    try {
      // Unparsable JSON is handled like a failed operation and sends 10.
      JSONObject root = NBSJSONObjectInstrumentation.init(json);
      int retCode = root.getInt("code");
      if (retCode == 0) {
        // This has the same effect as ui.praised = request.type: on success the requested state is
        // kept.
        if (request.type) {
          ui.praised = true;
        } else {
          ui.praised = false;
        }
        
        ui.handler.sendEmptyMessage(9);
      } else if (retCode == 100) {
        // On failure, praised goes back to the state before the request; a failed praise (type
        // true) leaves praised false.
        if (request.type) {
          ui.praised = false;
        } else {
          ui.praised = true;
        }
        // Only this branch attaches text. The handler gets the blacklist string in msg.obj, while
        // the other messages with code 10 carry no object.
        Message msg = Message.obtain();
        msg.what = 10;
        msg.obj =  
            ui.context.getResources().getString(R.string.praise_in_blacklist);
        ui.handler.sendMessage(msg);
      } else {
        if (request.type) {
          ui.praised = false;
        } else {
          ui.praised = true;
        }
        ui.handler.sendEmptyMessage(10);
      }
    } catch (JSONException e) {
      // Same result as the non-zero code branches: praised is set to the opposite of the requested
      // state.
      ui.praised = !request.type;
      ui.handler.sendEmptyMessage(10);
    }
  }

  @Override
  public void onFinish() {
    // After onNoNetwork or onError has run, a retry sends nothing.
    if (!finished) {
      ui.handler.sendEmptyMessage(666666);
    }
  }

  @Override
  public void onNoNetwork() {
    ui.handler.obtainMessage(888888).sendToTarget();
    finish();
  }

  @Override
  public void onError(RequestException e) {
    ui.handler.obtainMessage(999999).sendToTarget();
    finish();
  }
  
  /**
   * Called from both onNoNetwork and onError, so 777777 is sent once per completion.
   */
  private void finish() {
    finished = true;
    ui.handler.sendEmptyMessage(777777);
  }

}
