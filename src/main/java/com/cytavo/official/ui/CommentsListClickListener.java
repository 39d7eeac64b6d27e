/*
 * Click handler on the notice comments screen that opens DissListByTopicIdUI, passing the current
 * dianPing's corpId as the "corpId" extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentsListClickListener implements View.OnClickListener {
  
  final NoticeCommentsUI ui;
  
  CommentsListClickListener(NoticeCommentsUI ui) {
    this.ui = ui;
  }
  
  @Override
  public void onClick(View v) {
    // The trace enter and exit calls bracket the whole handler body.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent intent = new Intent();
    // ui.dianPing is read with no null check here; it is set by CommentsLoadCallback.onResponse.
    intent.putExtra("corpId", ui.dianPing.getCorpId());
    intent.setClass(ui.context, DissListByTopicIdUI.class);
    ui.startActivity(intent);
    NBSEventTraceEngine.onClickEventExit();
  }

}
