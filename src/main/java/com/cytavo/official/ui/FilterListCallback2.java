/*
 * Handles the response to a filter-list request for GoudaChanceUI. On success it keeps only filter
 * types 0, 1 and 5 in a new filterList and notes whether the current filter is among them, with
 * its total count. It then posts ApplyDefaultFilterTask to the UI thread to act on that result.
 * Every path closes the loading dialog only when showLoading was set, and parse failures are
 * printed and saved to the crash log.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

class FilterListCallback2 extends MessageDispatcher
{

    final GoudaChanceUI ui;
    final boolean showLoading;

    FilterListCallback2(GoudaChanceUI ui, boolean showLoading)
    {
        super();
        this.ui = ui;
        this.showLoading = showLoading;
    }

    @Override
    public void onSuccess(String json)
    {
        try
        {
            ArrayList<MessageIndexBean> data = JsonUtil
                    .parseMessageIndexList(json);
            if (data != null && data.size() > 0)
            {
                // A fresh list replaces the old one and hasCurrentFilter restarts as false, so a
                // filter that is absent from this response is detected later.
                ui.filterList = new ArrayList<MessageIndexBean>();
                ui.hasCurrentFilter = false;
                for (MessageIndexBean bean : data)
                {
                    if (bean.getFilterInfo().getFilterType() == 0
                            || bean.getFilterInfo().getFilterType() == 1
                            || bean.getFilterInfo().getFilterType() == 5)
                    {
                        ui.filterList.add(bean);
                        // For example, a currentFilter of "42" matches an entry with id 42 and
                        // copies that entry's total count.
                        if (ui.currentFilter
                                .equals("" + bean.getFilterInfo().getFilterId()))
                        {
                            ui.totalCount = bean.getTotalCount();
                            ui.hasCurrentFilter = true;
                        }
                    }
                }

                ui.runOnUiThread(new ApplyDefaultFilterTask(this));

            }
            else
            {
                // A null or empty response clears filterList and posts no task.
                ui.filterList = null;
            }

            if (showLoading)
            {
                ui.closeLoadingDialog();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onResponse(String xml)
    {
        if (showLoading)
        {
            ui.closeLoadingDialog();
        }
    }

    @Override
    public void onNoNetwork()
    {
        if (showLoading)
        {
            ui.closeLoadingDialog();
        }
    }

    @Override
    public void onError(RequestException error)
    {
        if (showLoading)
        {
            ui.closeLoadingDialog();
        }
    }
}
