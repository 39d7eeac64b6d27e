/*
 * Result callback for loading the praise list on the review detail screen. onSuccess parses the
 * JSON into ui.praises through PraiseListTypeToken and sends 1001. onNoNetwork and onError first
 * call rollbackPage and then send 888888 or 999999.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

import java.lang.reflect.Type;

class PraiseListCallback2 implements ResultCallback {
  
  final NoticeDianPinDetailUI ui;
  /**
   * Only when type is 2 do onNoNetwork and onError step the page back.
   */
  final int type;
  
  PraiseListCallback2(NoticeDianPinDetailUI ui, int type) {
    this.ui = ui;
    this.type = type;
  }

  @Override
  public void onStart() {
  
  }

  @Override
  public void onSuccess(String json) {
    // The local variable type hides the int field of the same name inside this method.
    Type type = new PraiseListTypeToken(this).getType();
    ui.praises = JsonUtil.parseList(type, json);
    ui.handler.sendEmptyMessage(1001);
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onNoNetwork() {
    rollbackPage();
    ui.handler.obtainMessage(888888).sendToTarget();
  }

  @Override
  public void onError(RequestException e) {
    rollbackPage();
    ui.handler.obtainMessage(999999).sendToTarget();
  }
  
  private void rollbackPage() {
    if (type == 2) {
      // 回滚页码到上一页，最小为第1页
      if (ui.requestParams.page > 1) {
        ui.requestParams.page--;
      } else {
        ui.requestParams.page = 1;
      }
      // 17006 is sent only in the type 2 case, after the page has been adjusted.
      ui.handler.obtainMessage(17006).sendToTarget();
    }
  }
  
}
