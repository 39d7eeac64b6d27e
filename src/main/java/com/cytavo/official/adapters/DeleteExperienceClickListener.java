/*
 * Delete button handler for one WorkEducationAdapter row; it holds the row's entry and position
 * for the dialog's button listeners. A click builds a PositionDetailDialog titled by the adapter's
 * type, with cancel wired to CancelDialogClickListener and delete to ConfirmDeleteClickListener.
 * The deletion itself only happens in ConfirmDeleteClickListener.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeleteExperienceClickListener implements View.OnClickListener {

    final WorkEducationAdapter adapter;

    final WorkAndEdu workAndEdu;

    /**
     * Row index that ConfirmDeleteClickListener hands on to deleteListener.onDelete.
     */
    final int position;

    DeleteExperienceClickListener(WorkEducationAdapter adapter,
            WorkAndEdu workAndEdu, int position) {
        this.adapter = adapter;
        this.workAndEdu = workAndEdu;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final PositionDetailDialog dialog = new PositionDetailDialog(
                adapter.context);
        if ("work".equals(adapter.experienceType)) {
            dialog.setTitleText("确定删除该工作经历？");
        } else if ("edu".equals(adapter.experienceType)) {
            dialog.setTitleText("确定删除该教育经历？");
        }
        // The message is the same for both types; a type other than "work" or "edu" leaves the
        // title unset but still shows the dialog.
        dialog.setMsgText("经历对应的评价和邀请都会被删除!");
        dialog.setCancelButton(R.string.cancel,
                new CancelDialogClickListener(this, dialog));
        dialog.setOkButton(R.string.delete, false, new ConfirmDeleteClickListener(this, dialog));
        dialog.show();
        NBSEventTraceEngine.onClickEventExit();
    }
}
