/*
 * Click listener that opens CurEmployeeActivity for the company shown by the owning
 * CorpEmployeeFragment.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.CurEmployeeActivity;

/**
 * 现公司成员点击事件
 *
 */
class CurEmployeeClickListener implements View.OnClickListener {
    final CorpEmployeeFragment owner;

    CurEmployeeClickListener(CorpEmployeeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Nothing opens until a response carrying current-employee data has been stored on the
        // fragment.
        if (owner.response == null || owner.response.curEmployee == null) {
            return;
        }

        Intent intent = new Intent(owner.context, CurEmployeeActivity.class);
        // The corp id comes from the CompanyIndexUI that the fragment finds, not from the
        // response.
        intent.putExtra("corpId", owner.findActivity(CompanyIndexUI.class).getCorpId());
        owner.startActivity(intent);

    }

}
