/*
 * Keeps one request bean, result list and adapter per tab and switches between them by searchType,
 * which also picks the server path through TYPE_NAMES and the history table through historyType.
 * Tab clicks, typing, editor actions, suggestion, history and hot-word clicks, load-more and
 * pull-to-refresh are handled by listener classes that get this activity. Every search goes
 * through send, which drops blank words, records the words in history for page 1 and posts to the
 * current tab's path. Hot words, suggestions and people-filter choices arrive through EventBus at
 * the onEventMainThread methods, so registration in onCreate must be paired with unregistration in
 * onDestroy.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.CompanySearchAdapter;
import com.cytavo.official.adapters.KeywordAdapter;
import com.cytavo.official.adapters.PersonSearchAdapter;
import com.cytavo.official.adapters.SearchCampusAdapter;
import com.cytavo.official.adapters.SearchPositionAdapter3;
import com.cytavo.official.adapters.SuggestAdapter;
import com.cytavo.official.bean.BaseSearchKeyword;
import com.cytavo.official.bean.CorpSearchKeyword;
import com.cytavo.official.bean.HotSoWordsRequestBean;
import com.cytavo.official.bean.HotSoWordsResponseBean;
import com.cytavo.official.bean.PersonSearchKeyword;
import com.cytavo.official.bean.PositionSearchKeyword;
import com.cytavo.official.bean.SearchPostion2Bean;
import com.cytavo.official.bean.SearchSuggestResponseBean;
import com.cytavo.official.bean.Search_CampusRequestBean;
import com.cytavo.official.bean.Search_CompanyRequestBean;
import com.cytavo.official.bean.Search_PersonRequestBean;
import com.cytavo.official.bean.Search_PositionRequestBean;
import com.cytavo.official.bean.SuggestBean;
import com.cytavo.official.bean.XiaozhaoSearchKeyword;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.eventbus.PersonConnectBean;
import com.cytavo.official.eventbus.SearchContentEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Search with tabs for positions (searchType 2), companies (1), people (3) and campus (4), opened
 * with "intent_search_type". With no words it shows the tab's hot words and the history; while
 * typing, suggestions; on search, the server's matches a page of 30 at a time. The people tab's
 * filter (PersonConMostSearch) narrows the people found.
 */
public class SearchActivity extends BaseActivity implements KeywordAdapter.DeleteListener {

	/**
	 * Joined to ApiConfig.BASE_URL, then followed by a TYPE_NAMES entry for searches, "hot" for
	 * hot words, or "suggest/" and a name for suggestions.
	 */
	static final String SEARCH_PATH = "/search/";
	/**
	 * Indexed by type: 1 company, 2 position, 3 person, 4 campus; index 0 has no name.
	 */
	static final String[] TYPE_NAMES = { "", "company", "position", "person", "campus" };

	/**
	 * The page to ask for; each search method copies it into its request, and a value of 1 tells
	 * the callback that the search is fresh.
	 */
	int page = 1;
	/**
	 * Starts at 2 and is replaced in onCreate by the intent's type, which also defaults to 2.
	 */
	int searchType = 2;
	int jobTypeIndex;
	/** 1 leaves out the internship suggestion. */
	int internFlag;
	String keyword = "";
	int keywordLength;

	EditText searchInput;
	View clearButton;
	TextView titleText;
	View resultLayout;
	View emptyLayout;
	View historyLayout;
	View resultContainer;
	TextView emptyText;
	TextView jobTypeText;
	TextView salaryText;
	View footerLoading;
	View footerLoadMore;
	PullToRefreshListView loader;
	ListView listView;
	TabBar tabBar;
	Handler uiHandler = new SearchResultHandler(this);

	Search_CompanyRequestBean companyRequest = new Search_CompanyRequestBean();
	Search_PositionRequestBean positionRequest = new Search_PositionRequestBean();
	Search_PersonRequestBean personRequest = new Search_PersonRequestBean();
	Search_CampusRequestBean campusRequest = new Search_CampusRequestBean();
	Search_PositionRequestBean suggestRequest = new Search_PositionRequestBean();
	SearchContentEvent jobFilterEvent = new SearchContentEvent();
	PersonConnectBean personConnect = new PersonConnectBean();

	ArrayList<SearchPostion2Bean> newResults;
	/**
	 * The rows of the position tab, shown by positionAdapter.
	 */
	ArrayList<SearchPostion2Bean> resultList = new ArrayList<SearchPostion2Bean>();
	/** The rows of the company, people or campus tab, whichever shows. */
	ArrayList<Object> tabHelper = new ArrayList<Object>();
	/**
	 * The adapter of the tab now shown, chosen by applySearchType; changeButton and
	 * onKeywordCleared notify whichever adapter this is.
	 */
	BaseAdapter resultAdapter;
	BaseAdapter positionAdapter;
	BaseAdapter companyAdapter;
	BaseAdapter personAdapter;
	BaseAdapter campusAdapter;

	List<SuggestBean> suggestList = new ArrayList<SuggestBean>();
	SuggestAdapter suggestAdapter;
	List<BaseSearchKeyword> historyList = new ArrayList<BaseSearchKeyword>();
	KeywordAdapter historyAdapter;
	List<String> keywordList = new ArrayList<String>();
	LinearLayout hotWordsLayout;

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		EventBus.getDefault().register(this);
		searchType = getIntent().getIntExtra("intent_search_type", 2);
		searchInput = (EditText) findViewById(R.id.et_search_keyword);
		clearButton = findViewById(R.id.search_clear_button);
		titleText = (TextView) findViewById(R.id.search_title);
		resultLayout = findViewById(R.id.search_result_layout);
		emptyLayout = findViewById(R.id.empty_layout);
		historyLayout = findViewById(R.id.search_suggest_layout);
		resultContainer = findViewById(R.id.search_result_container);
		emptyText = (TextView) findViewById(R.id.empty_tv);
		jobTypeText = (TextView) findViewById(R.id.search_job_type);
		salaryText = (TextView) findViewById(R.id.search_salary);
		hotWordsLayout = (LinearLayout) findViewById(R.id.layoutHot);
		loader = (PullToRefreshListView) findViewById(R.id.search_result_list);
		listView = loader.getRefreshableView();
		View footer = LayoutInflater.from(this).inflate(R.layout.search_footer, listView, false);
		footerLoadMore = footer.findViewById(R.id.search_more);
		footerLoading = footer.findViewById(R.id.search_progressBar);
		listView.addFooterView(footer);
		footerLoadMore.setOnClickListener(new SearchLoadMoreListener(this));
		loader.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		loader.setOnRefreshListener(new SearchRefreshListener(this));
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));

		positionAdapter = new SearchPositionAdapter3(this, resultList);
		resultAdapter = positionAdapter;
		// The company, people and campus adapters are built through a raw cast on the same
		// tabHelper list, so its contents at any time belong to the tab last filled.
		companyAdapter = new CompanySearchAdapter(this, (List) tabHelper);
		personAdapter = new PersonSearchAdapter(this, (List) tabHelper);
		campusAdapter = new SearchCampusAdapter(this, (List) tabHelper);
		suggestAdapter = new SuggestAdapter(this, suggestList);
		ListView suggestView = (ListView) findViewById(R.id.suggest_listview);
		suggestView.setAdapter(suggestAdapter);
		suggestView.setOnItemClickListener(new SearchSuggestClickListener(this));
		ListView historyView = (ListView) findViewById(R.id.search_history_list);
		TextView historyTitle = new TextView(this);
		historyTitle.setText(R.string.recent_search);
		historyView.addHeaderView(historyTitle);
		historyAdapter = new KeywordAdapter(this, historyList, this);
		historyView.setAdapter(historyAdapter);
		historyView.setOnItemClickListener(new SearchHistoryClickListener(this));

		// The buttons are ordered position, campus, company, contacts as indexes 0 to 3, which are
		// not the searchType numbers.
		tabBar = new TabBar(new View[] { findViewById(R.id.position), findViewById(R.id.campus_recruitment),
				findViewById(R.id.company), findViewById(R.id.contacts) });
		SearchTabClickListener tabListener = new SearchTabClickListener(this);
		for (View tab : tabBar.tabs) {
			tab.setOnClickListener(tabListener);
		}
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		findViewById(R.id.search_person_filter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SearchActivity.this, PersonConMostSearch.class));
			}
		});
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

		// The opening tab as its tab button would show it.
		int opening = searchType;
		searchType = 0;
		// Maps the type to a button index: 1 (company) to 2, 4 (campus) to 1, 3 (people) to 3, and
		// any other value, 2 included, to the position button 0; e.g. an intent type of 4 clicks
		// the campus button.
		tabBar.tabs[opening == 1 ? 2 : opening == 4 ? 1 : opening == 3 ? 3 : 0].performClick();
	}

	@Override
	protected void onDestroy() {
		// Paired with the register call in onCreate, so the bus stops delivering hot words,
		// suggestions and filter choices to this activity once it is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** Only the position tab has the job type and salary filters. */
	void applySearchType(int type) {
		// Types 1, 3 and 4 pick their own adapters; 2 or any other value picks the position
		// adapter.
		resultAdapter = type == 1 ? companyAdapter : type == 3 ? personAdapter : type == 4 ? campusAdapter : positionAdapter;
		findViewById(R.id.search_filter_bar).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
		findViewById(R.id.search_person_filter).setVisibility(type == 3 ? View.VISIBLE : View.GONE);
	}

	/** Back to the bare result list: no empty-result text, the footer folded. */
	void resetPanels() {
		emptyText.setVisibility(View.GONE);
		resultContainer.setVisibility(View.VISIBLE);
		footerLoading.setVisibility(View.GONE);
	}

	/** 0 the results, 1 nothing found, 2 no network. */
	void changeButton(int state) {
		// Any state but 0 shows the empty text, but only state 2 sets its text, so state 1 shows
		// whatever text was set last.
		emptyText.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
		if (state == 2) {
			emptyText.setText(R.string.network_null);
		}
		// States 1 and 2 refresh the current adapter here; state 0 leaves the notify to the
		// caller.
		if (state != 0) {
			resultAdapter.notifyDataSetChanged();
		}
	}

	/** Whether another page may follow. */
	void setLastUpdateLabel(boolean more) {
		footerLoadMore.setVisibility(more ? View.VISIBLE : View.GONE);
	}

	void onKeywordCleared() {
		// Both result lists are emptied whatever the tab, and the load-more footer is hidden.
		resultList.clear();
		tabHelper.clear();
		resultAdapter.notifyDataSetChanged();
		setLastUpdateLabel(false);
	}

	/** The words-less panel: the tab's hot words and its history. */
	void refreshEmptyLayout() {
		resetHistory();
		// Asks for the current tab's hot words; the reply comes back through the bus to
		// onEventMainThread(HotSoWordsResponseBean).
		CytavoApp.getInstance().requestSender.postRequest(ApiConfig.BASE_URL + SEARCH_PATH + "hot",
				new HotSoWordsRequestBean(searchType, 8), HotSoWordsResponseBean.class, this, null);
	}

	/**
	 * Rebuilds the hot-word row with one padded TextView per word, each listener holding its index
	 * into keywordList. A reply without data or without words returns early and leaves the old row
	 * in place.
	 */
	public void onEventMainThread(HotSoWordsResponseBean response) {
		if (response.data == null || response.data.hotSoWords == null) {
			return;
		}
		keywordList.clear();
		keywordList.addAll(response.data.hotSoWords);
		hotWordsLayout.removeAllViews();
		for (int i = 0; i < keywordList.size(); i++) {
			TextView word = new TextView(this);
			word.setText(keywordList.get(i));
			word.setPadding(12, 8, 12, 8);
			word.setOnClickListener(new SearchKeywordClickListener(this, i));
			hotWordsLayout.addView(word);
		}
	}

	/** The searched words of the tab, newest first. */
	void resetHistory() {
		historyList.clear();
		// Gets the stored keywords of this tab's class for the current user and adds them in
		// reverse, e.g. saved [a, b, c] shows c, b, a.
		List<? extends BaseSearchKeyword> saved = DataCacheManager.getInstance(this)
				.selectAllForEq(historyType(), "uid", CytavoApp.getCurrentUserId());
		if (saved != null) {
			for (int i = saved.size() - 1; i >= 0; i--) {
				historyList.add(saved.get(i));
			}
		}
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Company (1), people (3) and campus (4) have keyword classes of their own; every other type
	 * uses the position class.
	 */
	private Class<? extends BaseSearchKeyword> historyType() {
		return searchType == 1 ? CorpSearchKeyword.class : searchType == 3 ? PersonSearchKeyword.class
				: searchType == 4 ? XiaozhaoSearchKeyword.class : PositionSearchKeyword.class;
	}

	/** Keeps the words in the tab's history, once. */
	@SuppressWarnings("unchecked")
	private void remember(String words) {
		// Words already in the shown history are skipped, compared exactly; send passes them in
		// trimmed.
		for (BaseSearchKeyword old : historyList) {
			if (words.equals(old.getKeyword())) {
				return;
			}
		}
		// newInstance needs an accessible no-argument constructor; if creating or inserting fails,
		// nothing is stored and the history is not reread.
		try {
			BaseSearchKeyword item = historyType().newInstance();
			item.setKeyword(words);
			DataCacheManager.getInstance(this).insert(item, (Class<BaseSearchKeyword>) historyType());
		} catch (Exception e) {
			return;
		}
		resetHistory();
	}

	/** A history row's delete button. */
	@Override
	@SuppressWarnings("unchecked")
	public void onDelete(BaseSearchKeyword keyword) {
		// Deletes through the row's runtime class and then rereads the current tab's history.
		DataCacheManager.getInstance(this).delete(keyword, (Class<BaseSearchKeyword>) keyword.getClass());
		resetHistory();
	}

	void requestSuggestions(Search_PositionRequestBean request, int type) {
		// The path ends in the type's name, e.g. type 1 posts to BASE_URL +
		// /search/suggest/company; the reply comes back to
		// onEventMainThread(SearchSuggestResponseBean).
		CytavoApp.getInstance().requestSender.postRequest(ApiConfig.BASE_URL + SEARCH_PATH + "suggest/" + TYPE_NAMES[type],
				request, SearchSuggestResponseBean.class, this, null);
	}

	public void onEventMainThread(SearchSuggestResponseBean response) {
		if (response.data == null || response.data.keywords == null) {
			return;
		}
		// Each word becomes a row that uses the word as both its text and its value; this method
		// appends to suggestList and never clears it.
		for (String word : response.data.keywords) {
			suggestList.add(new SuggestBean(word, false, word));
		}
		suggestAdapter.notifyDataSetChanged();
	}

	/** The people filter's choice narrows the people found for the same words. */
	public void onEventMainThread(PersonConnectBean filter) {
		// Copies each filter field into personRequest and restarts at page 1, so the callback is
		// told this is a first page.
		personConnect = filter;
		personRequest.company = filter.company;
		personRequest.school = filter.school;
		personRequest.industry = filter.industry;
		personRequest.degree = filter.degree;
		personRequest.experience = filter.experience;
		personRequest.scale = filter.scale;
		page = 1;
		searchPerson(personRequest);
	}

	void searchPosition(Search_PositionRequestBean request) {
		// Writes the shared page into the request and tells SearchResultCallback whether it is
		// page 1; the other three tabs do the same with SearchTabCallback.
		request.page = page;
		send(request, request.keyword, new SearchResultCallback(this, this, page == 1));
	}

	void searchCompany(Search_CompanyRequestBean request) {
		request.page = page;
		send(request, request.keyword, new SearchTabCallback(this, this, page == 1));
	}

	void searchPerson(Search_PersonRequestBean request) {
		request.page = page;
		send(request, request.keyword, new SearchTabCallback(this, this, page == 1));
	}

	void searchCampus(Search_CampusRequestBean request) {
		request.page = page;
		send(request, request.keyword, new SearchTabCallback(this, this, page == 1));
	}

	private void send(CommonParams request, String words, com.cytavo.official.network.MessageDispatcher callback) {
		// Null, empty or blank words return here, e.g. "  ", so the callback is never handed to
		// the network.
		if (words == null || words.trim().length() == 0) {
			return;
		}
		// Only a first page is recorded, so loading more of the same search leaves the history
		// alone.
		if (page == 1) {
			remember(words.trim());
		}
		// The path comes from the current searchType, not from the bean passed in: e.g. searchType
		// 3 posts to BASE_URL + /search/person.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.BASE_URL + SEARCH_PATH + TYPE_NAMES[searchType],
				JsonUtil.toJson(request), callback);
	}

	/**
	 * The four tab buttons: the selected one blue, the others grey.
	 */
	static class TabBar {
		/**
		 * Buttons in position, campus, company, contacts order; reset casts each one to TextView.
		 */
		final View[] tabs;
		int selected;

		TabBar(View[] tabs) {
			this.tabs = tabs;
		}

		/**
		 * Only records the index and recolours the buttons; searchType and the adapter are left
		 * unchanged.
		 */
		void select(int index) {
			selected = index;
			reset();
		}

		void reset() {
			for (int i = 0; i < tabs.length; i++) {
				((TextView) tabs[i]).setTextColor(i == selected ? Color.parseColor("#00B4C9") : Color.GRAY);
			}
		}
	}
}
