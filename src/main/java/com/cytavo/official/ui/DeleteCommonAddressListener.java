/*
 * Deletes the selected saved address. After closing the confirm dialog and showing a loading
 * dialog, it sends a delete request with that address's id. The activity itself is passed as the
 * callback for the LbsDelAddressBean response.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.LbsDelAddressBean;
import com.cytavo.official.bean.LbsDeleteCommonAddressRequestBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeleteCommonAddressListener implements View.OnClickListener {
    final LbsCommonAddressActivity activity;
    final PositionDetailDialog dialog;

    DeleteCommonAddressListener(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        {
            dialog.dismiss();
            activity.showLoadingDialog();

            RequestOptions options = new RequestOptions();
            LbsDeleteCommonAddressRequestBean lbsDeleteCommonAddressRequestBean = new LbsDeleteCommonAddressRequestBean();
            // selectedPosition must be a valid index into commonAddresses at click time. The id of
            // that entry is the one sent for deletion.
            lbsDeleteCommonAddressRequestBean.id = activity.commonAddresses.get(activity.selectedPosition).id;
            activity.mHttpExecutor.sendRequest(ApiConfig.deleteAddressUrl, lbsDeleteCommonAddressRequestBean, LbsDelAddressBean.class, activity, options);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
