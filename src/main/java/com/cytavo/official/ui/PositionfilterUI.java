package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SearchPositionAdapter;
import com.cytavo.official.bean.SearchPostion2Bean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;

import java.util.ArrayList;

/**
 * Full-time positions, newest first, a page at a time.
 */
public class PositionfilterUI extends BaseActivity implements Handler.Callback {

	static final String LIST_PATH = "/position/filter/list";
	static final int PAGE_SIZE = 20;

	ArrayList<SearchPostion2Bean> positionList;
	ArrayList<SearchPostion2Bean> cachedPositionList = new ArrayList<SearchPostion2Bean>();
	Handler handler = new Handler(this);
	TextView errorText;
	View errorLayout;
	View moreFooter;
	ListView listView;
	SearchPositionAdapter adapter;
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_position_filter);
		errorLayout = findViewById(R.id.position_filter_error);
		errorText = (TextView) findViewById(R.id.position_filter_error_text);
		listView = (ListView) findViewById(R.id.position_filter_list);
		moreFooter = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		moreFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				load(page + 1);
			}
		});
		listView.addFooterView(moreFooter);
		adapter = new SearchPositionAdapter(this, cachedPositionList);
		listView.setAdapter(adapter);
		findViewById(R.id.position_filter_back).setOnClickListener(new PositionfilterUIBackClickListener(this));
		load(1);
	}

	/** Page 1 replaces the cached rows, later pages add to them. */
	void load(int page) {
		this.page = page;
		String json = "{\"intern\":false,\"page\":" + page + ",\"pageSize\":" + PAGE_SIZE + "}";
		NetworkManager.getInstance(this).sendRequest(ApiConfig.BASE_URL + LIST_PATH, json,
				new PositionfilterUIResponseCallback(this, this, true, page == 1));
	}

	@Override
	public boolean handleMessage(Message msg) {
		closeLoadingDialog();
		if (msg.what == 1) {
			int first = cachedPositionList.size();
			errorLayout.setVisibility(View.GONE);
			cachedPositionList.addAll(positionList);
			adapter.notifyDataSetChanged();
			moreFooter.setVisibility(positionList.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
			listView.post(first == 0 ? new PositionfilterUIScrollToTopRunnable(this)
					: new PositionfilterUIScrollToPositionRunnable(this, first));
		} else if (msg.what == 2) {
			adapter.notifyDataSetChanged();
			moreFooter.setVisibility(View.GONE);
			errorText.setText(R.string.position_filter_empty);
			errorLayout.setVisibility(View.VISIBLE);
		} else {
			moreFooter.setVisibility(View.GONE);
		}
		return true;
	}
}
