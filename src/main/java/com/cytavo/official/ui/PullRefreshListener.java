/*
 * On pull-to-refresh, reads the chat screen's current page index and sends it to uiHandler as
 * message 20 with the page as obj.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.PullDownView;

class PullRefreshListener implements PullDownView.RefreshListener {
    final NewPrivateMessageChatUI chatUI;

    PullRefreshListener(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
    public void onRefresh() {
        int page = chatUI.getPageIndex();
        chatUI.uiHandler.obtainMessage(20, page).sendToTarget();
    }
}
