/*
 * Parses a comment list response for the review detail screen into a DianPinDetailBean, stores its
 * count and comment list on the ui, and sends 17002 on success or 17003 when parsing yields null.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.DianPinDetailBean;
import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

class DianPinCommentsLoadCallback extends MessageDispatcher {
  
  final NoticeDianPinDetailUI ui;

  DianPinCommentsLoadCallback(NoticeDianPinDetailUI ui, HandlerHost mHost, boolean resend) {
    super(mHost, resend);
    this.ui = ui;
  }

  @Override
  public void onResponse(String json) {
    DianPinDetailBean bean = JsonUtil.parseDianPinDetail(json);
    if (bean != null) {
      ui.commentCount = bean.getCount();
      // The cast holds only if getCommentInfos returns an ArrayList at runtime; any other List
      // type would throw ClassCastException.
      ui.comments = (ArrayList) bean.getCommentInfos();
      // Both fields are set before the message goes out, so the handler sees the new list when it
      // handles 17002.
      Message msg = ui.handler.obtainMessage();
      msg.what = 17002;
      ui.handler.sendMessage(msg);
    } else {
      ui.handler.sendEmptyMessage(17003);
    }
  }

}
