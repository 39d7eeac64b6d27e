/*
 * Screen that hands each of four buttons to its own subscription listener and asks the server once
 * per creation for the user's subscription counts. The request carries default common parameters;
 * the count label is filled in later through the handler, which formats the shared subscribeCount
 * field into one string resource.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SubscribeCountBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;

/**
 * Add a subscription: jobs, talks or school projects, or follow companies; shows how many the
 * user has.
 */
public class NewSubscribeActivity extends BaseActivity {

	Context context;
	SubscribeCountBean subscribeCount;

	/**
	 * Only messages 17002 or 17003 update the label, and both read subscribeCount, so that field
	 * must be set before either message is sent.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 17002 || msg.what == 17003) {
				((TextView) findViewById(R.id.new_subscribe_count)).setText(getString(R.string.new_subscribe_count,
						subscribeCount.count, subscribeCount.followCount));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_subscribe);
		context = this;
		findViewById(R.id.new_subscribe_jobs).setOnClickListener(new SubscribeAllFilterClickListener(this));
		findViewById(R.id.new_subscribe_talks).setOnClickListener(new SubscribeFilter2ClickListener(this));
		findViewById(R.id.new_subscribe_projects).setOnClickListener(new SubscribeFilter3ClickListener(this));
		findViewById(R.id.new_subscribe_companies).setOnClickListener(new AttentionClickListener(this));
		// The listeners are attached before this request, so the buttons work while the count is
		// still loading.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.subscribeCountUrl,
				JsonUtil.toJson(new CommonParams()), new SubscribeCountCallback(this, this, false));
	}
}
