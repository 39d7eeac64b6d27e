/*
 * Turns a position-search response into PositionfilterUI's positionList and sends the UI's handler
 * one of three message codes, chosen from the sizes of the server list and the cached list. The
 * redrawing happens on the handler's side, not here. On no network it closes the loading dialog
 * and shows the error layout instead.
 */
package com.cytavo.official.ui;

import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

class PositionfilterUIResponseCallback extends MessageDispatcher {
    final PositionfilterUI owner;
    /**
     * When true, the cache is emptied before the sizes are compared, so an empty server result
     * then always yields code 2.
     */
    final boolean clearExisting;

    PositionfilterUIResponseCallback(PositionfilterUI owner, HandlerHost handlerHost,
            boolean background, boolean clearExisting) {
        super(handlerHost, background);
        this.owner = owner;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onResponse(String response) {
        owner.positionList = JsonUtil.parseSearchPostion2List(response);
        // A null parse result sends no message and leaves the cache untouched.
        if (owner.positionList != null) {

            // 需要时清除缓存
            if (clearExisting) {
                owner.cachedPositionList.clear();
            } // end if

            // 如果服务器和缓存都没有data,则给handler发送空信息
            if (owner.positionList.size() <= 0 && owner.cachedPositionList.size() <= 0) {
                owner.handler.sendEmptyMessage(2);
            } else if (owner.positionList.size() == 0 && owner.cachedPositionList.size() != 0) {
                // Example: 0 items from the server with 5 in the cache gives code 3. Any non-empty
                // server list gives code 1, whatever the cache holds.
                owner.handler.sendEmptyMessage(3);
            } else {
                Message msg = owner.handler.obtainMessage();
                msg.what = 1;
                owner.handler.sendMessage(msg);
            }// end if
        }
    }

    @Override
    public void onNoNetwork() {
        // super.onNoNetwork() runs first, then the loading dialog closes and errorLayout shows
        // network_error2.
        super.onNoNetwork();
        owner.closeLoadingDialog();
        owner.errorText.setText(R.string.network_error2);
        owner.errorLayout.setVisibility(View.VISIBLE);
    }
}
