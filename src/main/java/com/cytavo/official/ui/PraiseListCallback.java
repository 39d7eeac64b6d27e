/*
 * Loads praise list items for the detail screen. requestType 0 or 1 replaces ui.praiseItems with
 * the parsed list, 2 appends to it, and each success sends 1001. On error or no network it first
 * steps the page back for type 2, then sends 999999 or 888888.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PraiseListCallback implements ResultCallback {
    final NoticMianJinDetailUI ui;

    final int                  requestType;

    PraiseListCallback(NoticMianJinDetailUI ui, int requestType) {
        this.ui = ui;
        this.requestType = requestType;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(RequestException e) {
        fallBackPage();
        ui.handler.obtainMessage(999999).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        fallBackPage();
        ui.handler.obtainMessage(888888).sendToTarget();
    }

    private void fallBackPage() {
        if (requestType == 2) {
            // Steps the page back by one with a floor of 1, so page 3 becomes 2, while page 1 or
            // lower is set to 1.
            if (ui.pageParam.page > 1) {
                ui.pageParam.page--;
            } else {
                ui.pageParam.page = 1;
            }
            ui.handler.obtainMessage(17006).sendToTarget();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String message) {
        // 解析列表项
        TypeToken token = new PraiseItemListToken(this);

        ArrayList<PraiseItemBean> items = JsonUtil.parseList(token.getType(), message);

        switch (requestType) {
        case 0:
        case 1:
            // The list is created on the first refresh so later appends have a target; case 2
            // relies on it already existing.
            if (ui.praiseItems == null) {
                ui.praiseItems = new ArrayList<PraiseItemBean>();
            }
            ui.praiseItems.clear();
            ui.praiseItems.addAll(items);
            break;

        case 2:
            ui.praiseItems.addAll(items);
            break;
        default:
            break;
        }
        ui.handler.sendEmptyMessage(1001);
    }
}
