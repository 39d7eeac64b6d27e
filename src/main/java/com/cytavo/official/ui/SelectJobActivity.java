package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.fragments.MySubJobFragment;
import com.cytavo.official.fragments.OtherSubJobFragment;

/**
 * Picking a job to share in a chat: two tabs of my subscribed jobs (MySubJobFragment,
 * OtherSubJobFragment) and a job search; the picked job goes back under "job_key".
 */
public class SelectJobActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_job);
		findViewById(R.id.select_job_tab_my).setOnClickListener(this);
		findViewById(R.id.select_job_tab_other).setOnClickListener(this);
		findViewById(R.id.select_job_search).setOnClickListener(this);
		showTab(new MySubJobFragment(), R.id.select_job_tab_my);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_back) {
			finish();
			return;
		}
		if (v.getId() == R.id.select_job_search) {
			startActivityForResult(new Intent(this, SearchJobsActivity.class), 1);
			return;
		}
		showTab(v.getId() == R.id.select_job_tab_my ? new MySubJobFragment() : new OtherSubJobFragment(), v.getId());
	}

	private void showTab(Fragment fragment, int tabId) {
		findViewById(R.id.select_job_tab_my).setSelected(tabId == R.id.select_job_tab_my);
		findViewById(R.id.select_job_tab_other).setSelected(tabId == R.id.select_job_tab_other);
		getSupportFragmentManager().beginTransaction().replace(R.id.select_job_content, fragment).commit();
		getSupportFragmentManager().executePendingTransactions();
		bindBack();
	}

	/** A job picked in the job search goes back as it came. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		bindBack();
	}

	/** The list's own title bar (once its view is up): its back closes this screen. */
	private void bindBack() {
		View back = findViewById(R.id.tv_back);
		if (back != null) {
			back.setOnClickListener(this);
		}
	}
}
