/*
 * Runs on the UI thread after a filter list has been parsed. If the selected filter was not found
 * in the new list and is not one of the built-in choices or type -3, it resets to the all-chances
 * filter and refreshes with 0L.
 */
package com.cytavo.official.ui;

class ApplyDefaultFilterTask implements Runnable
{

    final FilterListCallback2 parent;

    ApplyDefaultFilterTask(FilterListCallback2 worker)
    {
        this.parent = worker;
    }

    @Override
    public void run()
    {
        // fall back to all chances when the current filter no longer exists
        if (!parent.ui.hasCurrentFilter
                && parent.ui.currentFilter != "全部机会"
                && parent.ui.currentFilter != "临时筛选条件"
                && parent.ui.conditionType != -3)
        {
            parent.ui.currentFilter = "全部机会";
            parent.ui.conditionType = -1;
            parent.ui.filterTitle = "机会";
            parent.ui.tempFilter = false;
            parent.ui.refreshList(0L);
        }
        // Tabs and list are redrawn in every case, whether or not the reset happened.
        parent.ui.updateTabs();
        parent.ui.updateList();
    }

}
