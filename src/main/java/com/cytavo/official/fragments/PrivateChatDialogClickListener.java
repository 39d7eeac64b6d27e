/*
 * Opens the private message chat with the HR uid the fragment holds, then closes the dialog.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PrivateChatDialogClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;
  final LayoutDialog dialog;

  PrivateChatDialogClickListener(ChancePositionFragment fragment, LayoutDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent msginIntent = (new Intent(fragment.context, NewPrivateMessageChatUI.class));
    // hrUid is read at tap time; it is -1 when CardSwipeListener has cleared the current card.
    msginIntent.putExtra("uid", fragment.hrUid);
    fragment.startActivity(msginIntent);
    dialog.dismiss();
    NBSEventTraceEngine.onClickEventExit();
  }
}
