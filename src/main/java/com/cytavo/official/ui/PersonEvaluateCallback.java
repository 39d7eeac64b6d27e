/*
 * Relays each stage of a submit request to MyContactsInviteActivity's handler. It posts a
 * submitting text on start, a message on finish, and a network-error or no-network text on
 * failure. For a parsed response it posts either a success message or the server's msg text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.PersonEvaluateResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

import java.util.Map;

class PersonEvaluateCallback implements ResultCallback {
  @Override
  public void onSuccess(String response) {

    // 获取响应的实体类
    PersonEvaluateResponseBean result = JsonUtil.parsePersonEvaluateResponse(response);

    // An unparseable response posts nothing here; only the finish message follows.
    if (result != null) {

      Map<String, String> data = result.data;
      String code = result.result;
      if (result.code == 0) {

        activity.handler.obtainMessage(2012).sendToTarget();
      } else {
        // Looking up the msg entry of data is wrapped, so a failure, such as a null data map, is
        // saved as a crash log and no message is sent.
        try {
          activity.handler.obtainMessage(2016, result.data.get("msg"))
                  .sendToTarget();

        } catch (Exception e) {
          CrashHandler.saveCrashLog(e);
        }
      }
    }
  }

  @Override
  public void onStart() {
    activity.handler.obtainMessage(2014,
            activity.getString(R.string.dlg_msg_submiting)).sendToTarget();
  }

  @Override
  public void onFinish() {
    activity.handler.sendEmptyMessage(2015);
  }

  @Override
  public void onError(RequestException exception) {
    activity.handler.obtainMessage(2013,
            activity.getString(R.string.network_error)).sendToTarget();
  }

  @Override
  public void onNoNetwork() {
    activity.handler.obtainMessage(2013,
            activity.getString(R.string.network_null)).sendToTarget();
  }

  PersonEvaluateCallback(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
