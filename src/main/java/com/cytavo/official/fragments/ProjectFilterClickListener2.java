/*
 * Click listener that opens ProjectfilterUI from the owning ChanceXiaozhaoFragment, with no
 * extras.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.ProjectfilterUI;

/**
 * 项目订阅
 *
 */
class ProjectFilterClickListener2 implements View.OnClickListener {
    final ChanceXiaozhaoFragment owner;

    ProjectFilterClickListener2(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(owner.context, ProjectfilterUI.class);
        // Started through the fragment rather than through its context.
        owner.startActivity(intent);
    }

}
