/*
 * Handles a praise-list page request for DianPinDetailUI. On success it parses the JSON into
 * ui.praiseList and posts 1001. On error or no network it first undoes the page step and then
 * posts 999999 or 888888.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.JsonUtil;

import java.lang.reflect.Type;

class DianPinPageCallback implements ResultCallback {

    final DianPinDetailUI ui;
    final int mode;

    DianPinPageCallback(DianPinDetailUI ui, int mode) {
        this.ui = ui;
        this.mode = mode;
    }

    @Override
    public void onError(RequestException e) {
        updatePage();
        ui.handler.obtainMessage(999999).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        updatePage();
        ui.handler.obtainMessage(888888).sendToTarget();
    }

    // steps the page back when loading the next page did not go through
    private void updatePage() {
        // Only mode 2 changes the page. For example, a failure on page 3 returns to page 2, while
        // a failure on page 1 keeps page 1 and posts 17006.
        if (mode == 2) {
            if (ui.listRequest.page > 1) {
                ui.listRequest.page--;
            } else {
                ui.listRequest.page = 1;
                ui.handler.obtainMessage(17006).sendToTarget();
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String message) {
        Type personListType = new PraiseListTypeToken2(this).getType();
        ui.praiseList = JsonUtil.parseList(personListType,
                message);
        ui.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onFinish() {

    }

}
