/*
 * Handles the response for the notice's main record: it parses the JSON into ui.dianPing, copies
 * the comment count, sends 888 to the ui handler and then starts the comment load.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

class CommentsLoadCallback extends MessageDispatcher {
  
  final NoticeCommentsUI ui;

  CommentsLoadCallback(NoticeCommentsUI ui, HandlerHost mHost, boolean resend) {
    super(mHost, resend);
    this.ui = ui;
  }
  
  @Override
  public void onResponse(String json) {
    ui.dianPing = JsonUtil.parseDianPing(json);
    // When parsing yields null, nothing is sent and no comment load starts.
    if (ui.dianPing != null) {
      ui.commentCount = ui.dianPing.getCommentCount();
      ui.handler.sendEmptyMessage(888);
      // The comment load starts only after the parsed record and its count are stored on the ui.
      ui.loadComments(ui.requestParams, 0, true);
    }
  }

}
