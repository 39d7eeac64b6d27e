/*
 * Lists work or education experiences, depending on the "which" extra: "work" reads
 * workExperienceList, and any other value reads educationList. dataList is handed to
 * WorkEducationAdapter, so changing it and then calling notifyDataSetChanged updates the rows.
 * showList switches between the list and the empty view after every change. Deletes go to the
 * server through removeItem. Entries saved on another screen come back through onActivityResult
 * with request code 1, and each one either replaces a row or is added at the top.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.WorkEducationAdapter;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's work ("which" work) or education ("which" edu) experiences as the profile passed
 * them: add, edit or delete one.
 */
public class WorkOrEducationExperienceListActivity extends BaseActivity {

	String type;
	List<WorkAndEdu> dataList;
	WorkEducationAdapter adapter;
	View listContainer;
	View emptyView;
	TextView emptyHintView;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_or_edu_list);
		// The same value picks the extra key, the title, the empty hint and the adapter's mode.
		type = getIntent().getStringExtra("which");
		dataList = (List<WorkAndEdu>) getIntent().getSerializableExtra(
				"work".equals(type) ? "workExperienceList" : "educationList");
		// With no extra, an empty list still lets showList and the adapter work, and the empty
		// view is shown.
		if (dataList == null) {
			dataList = new ArrayList<WorkAndEdu>();
		}
		((TextView) findViewById(R.id.tv_title)).setText("work".equals(type)
				? R.string.work_experience : R.string.education_experience);
		listContainer = findViewById(R.id.lv_experience);
		emptyView = findViewById(R.id.layout_empty);
		emptyHintView = (TextView) findViewById(R.id.tv_experience_empty_hint);
		adapter = new WorkEducationAdapter(this, dataList, type);
		adapter.setDeleteListener(new WorkExperienceDeleteListener(this));
		((ListView) listContainer).setAdapter(adapter);
		// The empty view doubles as the way to add a first entry.
		emptyView.setOnClickListener(new AddExperienceClickListener(this));
		emptyHintView.setText("work".equals(type) ? R.string.no_work_exp_hint : R.string.no_edu_exp_hint);
		showList();
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void showList() {
		// The list and the empty view are always opposite, so exactly one of them shows.
		listContainer.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
		emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** Asks the server to delete the entry at position (type 2 work, 1 education). */
	void removeItem(WorkAndEdu item, int position, int type) {
		// The loading dialog stays up until the request finishes. The row position goes to the
		// callback so that it can act on that row.
		showLoadingDialog();
		HttpRequestManager.getInstance().post(ApiConfig.expDeleteUrl, item, BaseResponseBean.class,
				new RequestOptions(), this, new DeleteExperienceCallback(this, position));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			WorkAndEdu saved = (WorkAndEdu) data.getSerializableExtra("WorkAndEdu");
			// When no index is sent, it defaults to 0.
			int index = data.getIntExtra("clickIndex", 0);
			// A returned edit (operationType 2) with an index inside the list replaces that row.
			// Anything else is put at the top. For example, clickIndex 3 on a two-row list adds
			// the entry at position 0 instead of replacing one.
			if (saved.operationType == 2 && index < dataList.size()) {
				dataList.set(index, saved);
			} else {
				dataList.add(0, saved);
			}
			adapter.notifyDataSetChanged();
			// After the first entry is added, this hides the empty view.
			showList();
		}
	}
}
