package com.cytavo.official.ui;

import android.view.View;

/**
 * The list footer: load the next page.
 */
class ProjectfilterMoreClickListener implements View.OnClickListener {
	final ProjectfilterUI ui;

	ProjectfilterMoreClickListener(ProjectfilterUI ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.loadProjects(ui.page + 1);
	}
}
