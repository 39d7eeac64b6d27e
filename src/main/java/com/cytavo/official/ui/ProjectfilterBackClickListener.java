package com.cytavo.official.ui;

import android.view.View;

class ProjectfilterBackClickListener implements View.OnClickListener {
	final ProjectfilterUI ui;

	ProjectfilterBackClickListener(ProjectfilterUI ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.onBackPressed();
	}
}
