package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SearchPositionAdapter;
import com.cytavo.official.bean.SearchPostion2Bean;

import java.util.ArrayList;

/**
 * A list of positions (full-time or internships), newest first, a page at a time: the base of
 * PositionfilterUI and PracticefilterUI, which keep the rows under their own names.
 */
abstract class JobFilterBaseUI extends BaseActivity implements Handler.Callback {

	static final String LIST_PATH = "/position/filter/list";
	static final int PAGE_SIZE = 20;

	Handler handler = new Handler(this);
	TextView errorText;
	View moreFooter;
	ListView listView;
	SearchPositionAdapter adapter;
	int page = 1;
	private View error;
	private ArrayList<SearchPostion2Bean> cached;
	private int emptyText;

	/** The layout's list over cached, with a footer that loads the next page; returns the error view. */
	final View setUpList(int layout, int errorId, int errorTextId, int listId, int emptyText,
			ArrayList<SearchPostion2Bean> cached) {
		setContentView(layout);
		this.cached = cached;
		this.emptyText = emptyText;
		error = findViewById(errorId);
		errorText = (TextView) findViewById(errorTextId);
		listView = (ListView) findViewById(listId);
		moreFooter = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		moreFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				load(page + 1);
			}
		});
		listView.addFooterView(moreFooter);
		adapter = new SearchPositionAdapter(this, cached);
		listView.setAdapter(adapter);
		return error;
	}

	/** Page 1 replaces the cached rows, later pages add to them. */
	abstract void load(int page);

	/** The rows of the page just parsed. */
	abstract ArrayList<SearchPostion2Bean> pageRows();

	/** Scrolls to the top (first 0) or to the first row of a later page. */
	abstract Runnable scrollTo(int first);

	@Override
	public boolean handleMessage(Message msg) {
		closeLoadingDialog();
		if (msg.what == 1) {
			int first = cached.size();
			error.setVisibility(View.GONE);
			cached.addAll(pageRows());
			adapter.notifyDataSetChanged();
			moreFooter.setVisibility(pageRows().size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
			listView.post(scrollTo(first));
		} else if (msg.what == 2) {
			adapter.notifyDataSetChanged();
			moreFooter.setVisibility(View.GONE);
			errorText.setText(emptyText);
			error.setVisibility(View.VISIBLE);
		} else {
			moreFooter.setVisibility(View.GONE);
		}
		return true;
	}
}
