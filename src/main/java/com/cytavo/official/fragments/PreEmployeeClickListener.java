/*
 * Click listener that opens PreEmployeeActivity for the company shown by the owning
 * CorpEmployeeFragment.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.PreEmployeeActivity;

/**
 * 以前员工的点击事件
 *
 */
class PreEmployeeClickListener implements View.OnClickListener {
    final CorpEmployeeFragment owner;

    PreEmployeeClickListener(CorpEmployeeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Nothing opens until a response carrying former-employee data has been stored on the
        // fragment.
        if (owner.response == null || owner.response.exEmployee == null) {
            return;
        }

        Intent intent = new Intent(owner.context, PreEmployeeActivity.class);
        // The corp id comes from the CompanyIndexUI that the fragment finds, not from the
        // response.
        intent.putExtra("corpId", owner.findActivity(CompanyIndexUI.class).getCorpId());
        owner.startActivity(intent);

    }

}
