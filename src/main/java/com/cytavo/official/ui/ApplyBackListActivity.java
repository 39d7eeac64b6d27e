/*
 * Lists the user's application records page by page and opens the matching detail screen for a
 * row. loadList posts a page request through mHttpExecutor. A page arrives as a
 * NewResponseListBean event and an HTTP failure as an HttpErrorEvent, each matched to this class
 * by requestParams. The request and the response handler share currentPage: while it is 1 the
 * reply replaces the list, otherwise the reply is appended. A receiver for the accept and refuse
 * broadcasts is registered alongside EventBus in onCreate, and both are released in onDestroy.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.RecordAdapter;
import com.cytavo.official.bean.RecordListBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.widget.LayoutDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The application records (feedback from employers) in one list, for users who don't see online
 * applications. A row opens its feedback detail; accept or refuse there updates the row.
 */
public class ApplyBackListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Rows asked for per page; a reply with at least this many rows is taken as a sign another
	 * page may follow.
	 */
	static final int PAGE_SIZE = 30;

	View errorLayout;
	View listLayout;
	View emptyView;
	ListView listView;
	/**
	 * Next page to ask for, counting from 1; it only moves forward when a full page comes back.
	 */
	int currentPage = 1;
	ArrayList<RecordListBean> recordList = new ArrayList<RecordListBean>();
	RecordAdapter adapter;
	/**
	 * Built with the activity, so onCreate registers and onDestroy unregisters the same instance.
	 */
	ApplyBackUpdateReceiver updateReceiver = new ApplyBackUpdateReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applyback);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.applyback_title);
		errorLayout = findViewById(R.id.applyback_error);
		listLayout = findViewById(R.id.applyback_list_layout);
		emptyView = findViewById(R.id.applyback_empty);
		listView = (ListView) findViewById(R.id.applyback_list);
		adapter = new RecordAdapter(this, recordList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		errorLayout.setOnClickListener(new ApplyBackListClickListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction("update_apply_back_list_accept");
		filter.addAction("update_apply_back_list_refuse");
		registerReceiver(updateReceiver, filter);
		EventBus.getDefault().register(this);
		loadList(currentPage);
	}

	void loadList(int page) {
		showLoadingDialog();
		ListRequest request = new ListRequest();
		request.page = page;
		request.pageSize = PAGE_SIZE;
		RequestOptions options = new RequestOptions();
		// The type token lets the reply be parsed as a list of RecordListBean rather than a single
		// bean.
		options.responseType = new RecordListTypeToken(this).getType();
		mHttpExecutor.postRequest(ApiConfig.applyListBaseUrl + ApiConfig.applyListPath, request,
				RecordListBean.class, this, options);
	}

	public void onEventMainThread(NewResponseListBean response) {
		// Replies to requests made from other screens are skipped.
		if (response.requestParams.contextClass != getClass()) {
			return;
		}
		closeLoadingDialog();
		// Example: the first reply on page 1 clears the list first; if it holds 30 rows,
		// currentPage becomes 2 and later replies are appended. With 12 rows currentPage stays 1,
		// so the next reply replaces the list.
		if (currentPage == 1) {
			recordList.clear();
		}
		recordList.addAll(response.responseList);
		// a full page may have more after it
		if (response.responseList.size() >= PAGE_SIZE) {
			currentPage++;
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
		AppPrefs prefs = AppPrefs.getInstance(this);
		// The flag is cleared before the dialog opens, so the dialog shows only the first time any
		// records are listed.
		if (!recordList.isEmpty() && prefs.isFirstToHr()) {
			prefs.markFirstToHrDone();
			LayoutDialog dialog = new LayoutDialog(this, R.layout.dlg_hrcommuicate);
			dialog.findViewById(R.id.tvGo).setOnClickListener(new ApplyBackListDialogDismissListener(this, dialog));
			dialog.show();
		}
	}

	public void onEventMainThread(HttpErrorEvent event) {
		// Only error code 2 on this screen's request swaps the list for the error layout; any
		// other error event is ignored here.
		if (event.requestParams != null && event.requestParams.contextClass == getClass() && event.errorCode == 2) {
			closeLoadingDialog();
			listLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecordListBean record = recordList.get(position);
		// Status 0 opens the interview notice screen and any other status the feedback detail;
		// both get the same extras, clickIndex included for the update broadcast.
		Intent intent = new Intent(this, record.getApplyStatus() == 0 ? InterviewNoticeActivity.class
				: ApplyBackDetailActivity.class);
		intent.putExtra("clickIndex", position);
		intent.putExtra("applyId", record.getId());
		intent.putExtra("sendType", record.getApplyStatus());
		intent.putExtra("sendNoticeStatus", record.sendNoticeStatus);
		intent.putExtra("time", DateFormatUtil.formatDateTime(record.getUpdateDate()));
		intent.putExtra("company", record.getJobBase().getCompanyName());
		intent.putExtra("positionId", record.getJobBase().getJobId());
		intent.putExtra("logoUrl", record.getJobBase().getLogoUrl());
		intent.putExtra("hrUid", record.hrUid);
		startActivity(intent);
		// The row is marked read locally only, after its screen starts; the adapter refresh shows
		// the change.
		record.setIsRead(1);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(updateReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	class ListRequest extends CommonParams {
		int page;
		int pageSize;
	}
}
