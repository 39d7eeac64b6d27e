/*
 * Receives the project search reply for ProjectfilterUI and parses it into newProjects. It can
 * empty the current projects first, then posts message 2 to the screen's handler when both lists
 * are empty and message 1 otherwise. With no network it also closes the loading dialog and shows
 * the error view with the second network-error text.
 */
package com.cytavo.official.ui;

import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

class ProjectFilterCallback extends MessageDispatcher {

    final ProjectfilterUI  filterUi;
    /**
     * When true, projects is emptied before the check below, so only newProjects decides whether
     * message 2 is sent.
     */
    final boolean clearBeforeUpdate;

    ProjectFilterCallback(ProjectfilterUI target, HandlerHost handlerHost, boolean responseInUi,
            boolean clearBeforeUpdate) {
        super(handlerHost, responseInUi);
        this.filterUi = target;
        this.clearBeforeUpdate = clearBeforeUpdate;
    }

    @Override
    public void onResponse(String json) {
        filterUi.newProjects = JsonUtil.parseSearchPro2List(json);
        // A null parse returns without any message and leaves projects untouched.
        if (filterUi.newProjects == null) {
            return;
        }
        if (clearBeforeUpdate) {
            filterUi.projects.clear();
        }
        // Example: with clearing on and an empty parse, both sizes are 0 and message 2 goes out;
        // with clearing off and ten old projects, message 1 goes out even if the new list is
        // empty.
        if (filterUi.newProjects.size() <= 0 && filterUi.projects.size() <= 0) {
            // 没有数据
            filterUi.handler.sendEmptyMessage(2);
        } else {
            Message msg1 = filterUi.handler.obtainMessage();
            msg1.what = 1;
            filterUi.handler.sendMessage(msg1);
        }
    }

    @Override
    public void onNoNetwork() {
        // The base class handles no-network first; the screen updates follow.
        super.onNoNetwork();
        filterUi.closeLoadingDialog();
        filterUi.errorTextView.setText(R.string.network_error2);
        filterUi.errorView.setVisibility(View.VISIBLE);
    }
}
