/*
 * Opens the project behind a tapped row, reading the same projects list of ProjectfilterUI that
 * the adapter draws.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SearchPro2Bean;

/**
 * A project row: its H5 page when it has one, else the native detail.
 */
class ProjectfilterItemClickListener implements AdapterView.OnItemClickListener {
	final ProjectfilterUI ui;

	ProjectfilterItemClickListener(ProjectfilterUI ui) {
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past the end of the list start nothing. This covers the footer row that
		// the ListView places after the projects.
		if (position >= ui.projects.size()) {
			return;
		}
		SearchPro2Bean bean = ui.projects.get(position);
		Intent intent = new Intent();
		// A null URL and an empty URL both count as no H5 page.
		if (bean.getH5Url() != null && !"".equals(bean.getH5Url())) {
			intent.setClass(ui, WebViewActivity.class);
			intent.putExtra("url", bean.getH5Url());
		} else {
			intent.putExtra("school_id", bean.getProjectId());
			intent.putExtra("logourl", bean.getCorpLogo());
			intent.setClass(ui, ShoolProDetailUI.class);
		}
		ui.startActivity(intent);
	}
}
