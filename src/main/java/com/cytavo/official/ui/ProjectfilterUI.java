package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchPro2Bean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;

import java.util.ArrayList;

/**
 * All school projects, newest first, a page at a time; a row opens the project (H5 or native).
 */
public class ProjectfilterUI extends BaseActivity {

	static final String PROJECT_LIST_PATH = "/campus/project/list";
	static final int PAGE_SIZE = 20;

	ArrayList<SearchPro2Bean> projects = new ArrayList<SearchPro2Bean>();
	ArrayList<SearchPro2Bean> newProjects;
	Handler handler = new ProjectfilterHandler(this);
	TextView errorTextView;
	View errorView;
	View moreFooter;
	ListView listView;
	ProjectfilterAdapter adapter;
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_filter);
		errorView = findViewById(R.id.project_filter_error);
		errorTextView = (TextView) findViewById(R.id.project_filter_error_text);
		listView = (ListView) findViewById(R.id.project_filter_list);
		moreFooter = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		moreFooter.setOnClickListener(new ProjectfilterMoreClickListener(this));
		listView.addFooterView(moreFooter);
		adapter = new ProjectfilterAdapter(this, projects);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProjectfilterItemClickListener(this));
		findViewById(R.id.project_filter_back).setOnClickListener(new ProjectfilterBackClickListener(this));
		loadProjects(1);
	}

	/** Page 1 replaces the list, later pages add to it. */
	void loadProjects(int page) {
		this.page = page;
		String json = "{\"page\":" + page + ",\"pageSize\":" + PAGE_SIZE + "}";
		NetworkManager.getInstance(this).sendRequest(ApiConfig.BASE_URL + PROJECT_LIST_PATH, json,
				new ProjectFilterCallback(this, this, true, page == 1));
	}

	/** Handler message 1: the new page arrived. */
	void showProjects() {
		closeLoadingDialog();
		errorView.setVisibility(View.GONE);
		projects.addAll(newProjects);
		adapter.notifyDataSetChanged();
		moreFooter.setVisibility(newProjects.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
	}

	/** Handler message 2: there are no projects. */
	void showEmpty() {
		closeLoadingDialog();
		adapter.notifyDataSetChanged();
		moreFooter.setVisibility(View.GONE);
		errorTextView.setText(R.string.project_filter_empty);
		errorView.setVisibility(View.VISIBLE);
	}
}
