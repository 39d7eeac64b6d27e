/*
 * Opens CompanyIndexUI for the company whose id is stored as the clicked view's tag.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.ui.CompanyIndexUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 企业项单击事件 打开CompanyIndexUI
 */
class CompanyIndexClickListener implements View.OnClickListener {
    final ChanceCompanyFragment fragment;

	CompanyIndexClickListener(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        try {
			Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), CompanyIndexUI.class);
			// The tag's string form must parse as a long: a tag of "1024" gives corpId 1024L. A
			// non-numeric tag throws NumberFormatException before startActivity, so no page opens.
			intent.putExtra("corpId", Long.parseLong(v.getTag().toString()));
            this.fragment.startActivity(intent);
        } catch (NumberFormatException e) {
            // The parse failure is written to the crash log and printed, and the click then ends
            // normally.
            CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
        // Reached both after a successful start and after a caught parse failure.
        NBSEventTraceEngine.onClickEventExit();

	}
}
