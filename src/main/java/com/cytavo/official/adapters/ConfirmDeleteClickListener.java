/*
 * Confirm button handler of the delete dialog. It dismisses the dialog, marks the entry with
 * operationType 1, and passes it with its position to the adapter's deleteListener, using code 2
 * for work entries and 1 for education entries. A work entry whose id equals the data manager's
 * getEieForType value is not passed on; a long toast is shown instead.
 */
package com.cytavo.official.adapters;

import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConfirmDeleteClickListener implements View.OnClickListener {

    final DeleteExperienceClickListener owner;

    final PositionDetailDialog dialog;

    ConfirmDeleteClickListener(DeleteExperienceClickListener owner, PositionDetailDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        if ("work".equals(owner.adapter.experienceType)) {
            // operationType is set before the id check, so a refused work entry is still left
            // marked with 1.
            owner.workAndEdu.operationType = 1;
            // The entry whose id matches the current type id cannot be deleted
            if (owner.workAndEdu.id == owner.adapter.dataManager.getEieForType()) {
                Toast.makeText(
                        owner.adapter.context,
                        owner.adapter.context.getResources().getString(
                                R.string.del_type_id_toast), Toast.LENGTH_LONG)
                        .show();
            } else {
                owner.adapter.deleteListener.onDelete(owner.workAndEdu, owner.position, 2);
            }
        } else if ("edu".equals(owner.adapter.experienceType)) {
            owner.workAndEdu.operationType = 1;
            owner.adapter.deleteListener.onDelete(owner.workAndEdu, owner.position, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
