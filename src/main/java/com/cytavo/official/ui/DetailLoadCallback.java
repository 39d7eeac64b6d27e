/*
 * Parses the loaded detail JSON into ui.mianjinDetail, copies its comment and appreciation counts,
 * sends 8888, then loads page 0 of the list. In local mode it shows the page only if dataView is
 * not visible, then reveals dataView and hides emptyView; otherwise it requests the page.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

class DetailLoadCallback extends MessageDispatcher {
    final NoticMianJinDetailUI ui;

    DetailLoadCallback(NoticMianJinDetailUI ui, HandlerHost host, boolean background) {
        super(host, background);
        this.ui = ui;
    }

    @Override
    public void onResponse(String response) {
        ui.mianjinDetail = JsonUtil.parseMianJinDetail(response);
        // A null parse result leaves the counts unchanged and sends nothing.
        if (ui.mianjinDetail != null) {
            ui.commentCount = ui.mianjinDetail.getCommentCount();
            ui.appreciationCount = ui.mianjinDetail.getAppreciationCount();
            ui.handler.sendEmptyMessage(8888);

            if (ui.isLocalMode) {
                if (ui.dataView.getVisibility() != View.VISIBLE) {
                    ui.showPage(ui.pageParam, 0, true);
                    ui.dataView.setVisibility(View.VISIBLE);
                    ui.emptyView.setVisibility(View.GONE);
                }
            } else {
                ui.requestPage(ui.pageParam, 0, true);
            }
        }
    }
}
