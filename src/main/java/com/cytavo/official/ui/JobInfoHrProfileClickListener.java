/*
 * Opens a web profile page when the HR area of the job detail screen is tapped. The HR uid comes
 * from chanceJob for pages opened from GoudaChanceUI and from jobInfo otherwise. If the uid equals
 * the signed-in account parsed as an integer, the user's own profile page opens; otherwise the
 * HR's page, keyed by uid, opens. Sharing is turned off in every case.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobInfoHrProfileClickListener implements OnClickListener {

	final GoudaJobInfoUI jobInfoUI;
	
	JobInfoHrProfileClickListener(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI = jobInfoUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int hruid;
		if ("GoudaChanceUI".equals(jobInfoUI.fromPage)) {
			hruid = jobInfoUI.chanceJob.getHrUid();
		} else {
			hruid = jobInfoUI.jobInfo.hrUid;
		}
		
		try {
			// A non-numeric or null account throws NumberFormatException, in which case the HR's
			// profile opens.
			if(hruid == Integer.parseInt(CytavoApp.getInstance().getAccount())){
				Intent intent = new Intent(jobInfoUI.mContext,
						ProfileWebViewActivity.class);
				// The own-profile address carries no uid.
				intent.putExtra("url", "http://m.careers.example/profile/mine");
				intent.putExtra("hasShareBtn", false);
				jobInfoUI.mContext.startActivity(intent);
			}else{
				Intent intent = new Intent(jobInfoUI.mContext,
						ProfileWebViewActivity.class);
				// Example: an hruid of 42 appends 42 to the profile path.
				intent.putExtra("url", "http://m.careers.example/profile/" + hruid);
				intent.putExtra("hasShareBtn", false);
				jobInfoUI.mContext.startActivity(intent);
			}
		} catch (NumberFormatException e1) {
			Intent intent = new Intent(jobInfoUI.mContext,
					ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.careers.example/profile/" + hruid);
			intent.putExtra("hasShareBtn", false);
			jobInfoUI.mContext.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
