/*
 * Lists the companies the user follows, with pull to refresh. loadData posts the common params to
 * the followed-companies URL, and AttentionCorpCallback takes the reply with this activity in
 * hand. The handler, the backing list and the adapter are fields, so the callback and listeners
 * built from this activity can reach them.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.AttentionCorpListAdapter;
import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * The companies the user follows, each with its follow toggle; a row opens the company's page.
 * Opened from the square's category entries and from the subscriptions' followed companies.
 */
public class AttentionCorpActivity extends BaseActivity {

	Handler handler = new AttentionCorpHandler(this);
	ArrayList<AttentionCompanyBean> companies = new ArrayList<AttentionCompanyBean>();
	PullToRefreshListView refreshListView;
	TextView emptyTextView;
	View reloadView;
	AttentionCorpListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention_corp);
		findViewById(R.id.attention_corp_back).setOnClickListener(new CampusBackClickListener(this));
		emptyTextView = (TextView) findViewById(R.id.attention_corp_empty);
		reloadView = findViewById(R.id.attention_corp_reload);
		reloadView.setOnClickListener(new AttentionCorpClickListener2(this));
		refreshListView = (PullToRefreshListView) findViewById(R.id.attention_corp_lv);
		refreshListView.a(new AttentionCorpRefreshListener(this));
		ListView listView = refreshListView.f();
		// The empty text stands in for the list whenever the adapter has no rows, including before
		// the first reply.
		listView.setEmptyView(emptyTextView);
		adapter = new AttentionCorpListAdapter(this, companies);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AttentionCorpItemClickListener(this));
		loadData();
	}

	/**
	 * The request body is only the common params; onCreate calls this once, at the end of setup.
	 */
	void loadData() {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.followedCorpsUrl, JsonUtil.toJson(new CommonParams()),
				new AttentionCorpCallback(this));
	}
}
