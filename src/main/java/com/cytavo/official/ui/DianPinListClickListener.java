/*
 * Click handler on the review detail screen that opens NoticDianPingListUI with the loaded
 * review's corpId as the "corpId" extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DianPinListClickListener implements View.OnClickListener {
  
  final NoticeDianPinDetailUI ui;

  DianPinListClickListener(NoticeDianPinDetailUI ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Until the detail response has been parsed, dianPing is null and the click does nothing
    // besides the trace calls.
    if (ui.dianPing != null) {
      Intent intent = new Intent();
      intent.putExtra("corpId", ui.dianPing.getCorpId());
      intent.setClass(ui.context, NoticDianPingListUI.class);
      ui.startActivity(intent);
    }
    NBSEventTraceEngine.onClickEventExit();
  }

}
