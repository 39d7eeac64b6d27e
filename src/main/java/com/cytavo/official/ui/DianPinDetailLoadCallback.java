/*
 * Parses the review detail response into ui.dianPing, copies the comment and appreciation counts,
 * sends 888, and then loads either praises or comments depending on ui.showPraise. Nothing happens
 * when parsing yields null.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

// 点评详情数据回调
class DianPinDetailLoadCallback extends MessageDispatcher {
  
  final NoticeDianPinDetailUI ui;

  DianPinDetailLoadCallback(NoticeDianPinDetailUI ui, HandlerHost mHost, boolean resend) {
    super(mHost, resend);
    this.ui = ui;
  }

  @Override
  public void onResponse(String json) {
    ui.dianPing = JsonUtil.parseDianPing(json);
    if (ui.dianPing != null) {
      ui.commentCount = ui.dianPing.getCommentCount();
      ui.appreciationCount = ui.dianPing.getAppreciationCount();
      ui.handler.sendEmptyMessage(888);
      if (ui.showPraise) {
        // The visibility check stops a repeat response from reloading praises once the praise
        // layout is shown; on the first load it shows the praise layout and hides the comment
        // layout.
        if (ui.praiseLayout.getVisibility() != View.VISIBLE) {
          ui.loadPraises(ui.requestParams, 0, true);
          ui.praiseLayout.setVisibility(View.VISIBLE);
          ui.commentLayout.setVisibility(View.GONE);
        }
      } else {
        // With showPraise false, comments are reloaded every time a detail response arrives.
        ui.loadComments(ui.requestParams, 0, true);
      }
    }
  }

}
