/*
 * Relays a submit request's stages to MyContactsInviteActivity's handler with the same codes and
 * texts as the person-evaluate callback. The only difference is that it parses an appraise
 * response, whose msg is a field of data rather than a map entry.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.XingAppraiseResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class XingAppraiseCallback implements ResultCallback {
  @Override
  public void onSuccess(String response) {
    XingAppraiseResponseBean resultBean = JsonUtil.parseXingAppraiseResponse(response);
    // A null parse result sends nothing; the finish message still follows.
    if (resultBean != null) {
      if (resultBean.code == 0) {
        activity.handler.obtainMessage(2012).sendToTarget();
      } else {
        // Reading data.msg is guarded, so a failure there, such as a null data, is written to the
        // crash log instead of propagating.
        try {
          activity.handler.obtainMessage(2016, resultBean.data.msg)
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

  XingAppraiseCallback(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
