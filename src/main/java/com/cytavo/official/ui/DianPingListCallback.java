/*
 * Sends 888 to the list screen's handler, then parses the response with JsonUtil.parseCompanyIndex
 * and stores the result in ui.companyIndex.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

class DianPingListCallback extends MessageDispatcher {
    final NoticDianPingListUI ui;

    DianPingListCallback(NoticDianPingListUI ui, HandlerHost host, boolean background) {
        super(host, background);
        this.ui = ui;
    }

    @Override
    public void onResponse(String response) {
    	ui.handler.sendEmptyMessage(888);
		ui.companyIndex=JsonUtil.parseCompanyIndex(response);
    }
}
