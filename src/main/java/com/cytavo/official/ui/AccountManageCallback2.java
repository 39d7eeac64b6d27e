/*
 * Reports each stage of a network request to an AccountManageUI by posting messages to its
 * handler: a loading text on start, a finish message at the end, and a success or failure message
 * in between. On code 0 the parsed bind info is stored on the activity before the handler is
 * messaged, so the handler can already read it.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AccountManageCallback2 implements ResultCallback {
  @Override
  public void onStart() {
    activity.handler.obtainMessage(2004,
            activity.getString(R.string.dlg_msg_loading)).sendToTarget();
  }

  @Override
  public void onSuccess(String response) {
    ResponseBean baseResp = JsonUtil.parseResponseBean(response);
    // An unparseable response posts nothing here, so only the finish message follows.
    if (baseResp != null) {
      int code = baseResp.getCode();
      String msg = baseResp.getMsg();

      if (code == 0) {
        // Both fields get the same parsed object, parsed against the activity's accountSource.
        activity.bindInfo = activity.accountInfo = JsonUtil.parseAccountBindInfo(activity.accountSource, response);

        activity.handler.obtainMessage(2012, msg).sendToTarget();
      } else {
        activity.handler.sendEmptyMessage(2008);
      }
    }
  }

  @Override
  public void onFinish() {
    activity.handler.sendEmptyMessage(2007);
  }

  @Override
  public void onError(RequestException exception) {
    activity.handler.obtainMessage(2008, activity.getString(R.string.network_error))
            .sendToTarget();
  }

  @Override
  public void onNoNetwork() {
    activity.handler.obtainMessage(2008, activity.getString(R.string.network_null))
            .sendToTarget();
  }

  AccountManageCallback2(AccountManageUI activity) {
    this.activity = activity;
  }

  final AccountManageUI activity;
}
