/*
 * Broadcast receiver for the review detail screen: on the "dianping_info_Send" action it adds one
 * to ui.commentCount and sends 7 to the handler.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DianPinSendReceiver extends BroadcastReceiver {
  
  final NoticeDianPinDetailUI ui;

  DianPinSendReceiver(NoticeDianPinDetailUI ui) {
    this.ui = ui;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("dianping_info_Send")) {
      // The count changes locally with no reload, e.g. 5 becomes 6.
      ui.commentCount++;
      ui.handler.sendEmptyMessage(7);
    }
  }

}
