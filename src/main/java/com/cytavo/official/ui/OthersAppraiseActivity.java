/*
 * Shows the evaluations another person received and loads the next page each time the list is
 * scrolled to its end. page counts the pages already loaded, and loading blocks overlapping
 * requests. The success callback advances page and appends rows, and onFinish clears loading.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.OtherAppraiseAdapter;
import com.cytavo.official.bean.MyReceivedResponseBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;

/**
 * The evaluations person "uid" received and shows, a page at a time as the list reaches its end.
 */
public class OthersAppraiseActivity extends BaseActivity {

	static final int PAGE_SIZE = 20;

	int uid;
	int page;
	/**
	 * Set from the server reply; once true, no further scroll loads are started.
	 */
	boolean lastPage;
	boolean loading;
	View reloadView;
	View loadingView;
	View emptyView;
	OtherAppraiseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_others_appraise);
		uid = getIntent().getIntExtra("uid", 0);
		reloadView = findViewById(R.id.layout_network_error);
		loadingView = findViewById(R.id.tv_loading);
		emptyView = findViewById(R.id.tv_empty);
		ListView list = (ListView) findViewById(R.id.lv_appraise);
		adapter = new OtherAppraiseAdapter(this, new ArrayList<SimpleAppraiseBean>(), false);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// total > 0 keeps an empty list from triggering a load; first 12, visible 8 and
				// total 20 reach the end and load the next page.
				if (total > 0 && first + visible >= total && !lastPage && !loading) {
					loadOthersAppraise(uid);
				}
			}
		});
		reloadView.setOnClickListener(new ShowOthersAppraiseListener(this));
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loadOthersAppraise(uid);
	}

	/** The next page of hostId's shown evaluations. */
	void loadOthersAppraise(int hostId) {
		// Raised before the request, so scroll events that arrive while it is pending cannot start
		// a second one.
		loading = true;
		OthersRequest request = new OthersRequest();
		request.hostId = hostId;
		// page advances only on success: the first call asks for page 1, and after a failure the
		// same page is asked for again.
		request.page = page + 1;
		request.pageSize = PAGE_SIZE;
		HttpRequestManager.getInstance().post(ApiConfig.appraiseInUrl, request, MyReceivedResponseBean.class,
				new RequestOptions(), this, new ResponseHandler<MyReceivedResponseBean>() {
					@Override
					public void onSuccess(MyReceivedResponseBean response) {
						// A reply without code 0 or without data adds nothing, but the empty view
						// is still updated.
						if (response.code == 0 && response.data != null) {
							page++;
							lastPage = response.data.isLastPage;
							adapter.appendAppraises(new ArrayList<SimpleAppraiseBean>(response.data.appraiseData));
						}
						// The empty text shows only when no evaluation at all has been loaded.
						emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
					}

					@Override
					public void onMessage(String error) {
						reloadView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onFinish() {
						loading = false;
						loadingView.setVisibility(View.GONE);
					}
				});
	}

	static class OthersRequest extends CommonParams {
		int hostId;
		int page;
		int pageSize;
	}
}
