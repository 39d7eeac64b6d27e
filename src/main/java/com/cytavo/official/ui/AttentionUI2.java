/*
 * Shows companies by industry in a tabbed pager, with an optional first page for the followed
 * companies. Loading starts with loadFollowedCompanies; the industries load only after its reply,
 * and loadCompaniesByTag fetches one industry's companies. The callbacks report to the handler by
 * message code: 33 builds the tabs and pages, 22 refreshes the adapter, and others drive the
 * loading dialog and toasts. Every page shares one adapter over displayCompanies, so each page
 * shows the list most recently set. onFollowChanged keeps followedCompanies current, and
 * updateList uses it to mark rows.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.AttentionCorpListAdapter;
import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.bean.HangYeBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

import java.util.ArrayList;

/**
 * Companies by industry, one page per industry, each with its follow toggle; with the followed
 * tab shown (extra "intent_key_attention_int_index_fragment") the first page holds the companies
 * the user follows, and unfollowing one there takes it off. Extra "mIndex" is the page to open.
 */
public class AttentionUI2 extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
		AttentionCorpListAdapter.FollowListener {

	Handler handler = new AttentionHandler();
	/**
	 * Size of followedCompanies, recomputed after each follow change.
	 */
	int followedCount;
	ArrayList<AttentionCompanyBean> followedCompanies = new ArrayList<AttentionCompanyBean>();
	ArrayList<AttentionCompanyBean> displayCompanies = new ArrayList<AttentionCompanyBean>();
	boolean isFirstLoad = true;
	boolean showFollowedTab;
	/**
	 * Must be set before showIndustries runs, which adds every entry as a page.
	 */
	ArrayList<HangYeBean> industries;
	/** One per page; null stands for the followed tab. */
	ArrayList<HangYeBean> industryTags = new ArrayList<HangYeBean>();
	ViewPager viewPager;
	LinearLayout tabs;
	AttentionCorpListAdapter adapter;
	/**
	 * Page asked for by the mIndex extra; showIndustries clamps it to the last page.
	 */
	int startPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention2);
		showFollowedTab = getIntent().getBooleanExtra("intent_key_attention_int_index_fragment", false);
		startPage = getIntent().getIntExtra("mIndex", 0);
		findViewById(R.id.attention2_back).setOnClickListener(new CampusBackClickListener(this));
		tabs = (LinearLayout) findViewById(R.id.attention2_tabs);
		viewPager = (ViewPager) findViewById(R.id.attention2_pager);
		adapter = new AttentionCorpListAdapter(this, displayCompanies);
		adapter.setFollowListener(this);
		// The industries are not requested here; they follow the followed-companies reply.
		loadFollowedCompanies();
	}

	/** The followed companies; the first time, the industries are loaded after them. */
	void loadFollowedCompanies() {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.followedCorpsUrl, JsonUtil.toJson(new CommonParams()),
				new AttentionUI2Callback(this));
	}

	void loadIndustries() {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.corpIndustriesUrl, JsonUtil.toJson(new CommonParams()),
				new AttentionUI2ListCallback(this));
	}

	void loadCompaniesByTag(int tagId) {
		TagRequest request = new TagRequest();
		request.tagId = tagId;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.industryCorpsUrl, JsonUtil.toJson(request),
				new AttentionUI2CompanyCallback(this));
	}

	static class TagRequest extends CommonParams {
		int tagId;
	}

	/** Marks the companies the user follows. */
	void updateList(ArrayList<AttentionCompanyBean> list) {
		for (AttentionCompanyBean bean : list) {
			// contains uses AttentionCompanyBean's equals, so the match depends on how that class
			// defines equality; each bean without a match is set to 0.
			bean.isFollowed = followedCompanies.contains(bean) ? 1 : 0;
		}
	}

	/** A tab and a page for the followed companies (when shown) and each industry. */
	void showIndustries() {
		// Clearing both first lets this run again without duplicate tabs.
		industryTags.clear();
		tabs.removeAllViews();
		if (showFollowedTab) {
			// A null entry at index 0 marks the followed tab; onFollowChanged relies on that
			// position.
			industryTags.add(null);
		}
		industryTags.addAll(industries);
		for (int i = 0; i < industryTags.size(); i++) {
			TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_attention_tab, tabs, false);
			tab.setText(industryTags.get(i) == null ? getString(R.string.attention_followed_tab) : industryTags.get(i).getName());
			// The index is stored as the tag so onClick can turn a tab back into a page.
			tab.setTag(i);
			tab.setOnClickListener(this);
			tabs.addView(tab);
		}
		viewPager.setAdapter(new IndustryPagerAdapter());
		// Example: startPage 5 with 3 pages opens page 2.
		viewPager.setCurrentItem(Math.min(startPage, industryTags.size() - 1));
		AttentionUI2PageListener pageListener = new AttentionUI2PageListener(this);
		viewPager.setOnPageChangeListener(pageListener);
		// Setting the listener doesn't announce the page already selected, so it is called once by
		// hand for the starting page.
		pageListener.onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onClick(View tab) {
		viewPager.setCurrentItem((Integer) tab.getTag());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, CompanyIndexUI.class);
		intent.putExtra("corpId", (long) displayCompanies.get(position).corp_id);
		startActivity(intent);
	}

	/** Keeps the followed list current; on the followed tab an unfollowed company goes away. */
	@Override
	public void onFollowChanged(AttentionCompanyBean bean) {
		// One matching entry is removed first, so a company followed again isn't listed twice.
		followedCompanies.remove(bean);
		if (bean.isFollowed == 1) {
			followedCompanies.add(bean);
		} else if (showFollowedTab && viewPager.getCurrentItem() == 0) {
			displayCompanies.remove(bean);
			adapter.setCorpList(displayCompanies);
		}
		followedCount = followedCompanies.size();
	}

	/** Each page is a list over the same adapter, which holds the selected page's companies. */
	class IndustryPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return industryTags.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * A fresh ListView per page, all over the same adapter, so every page lists
		 * displayCompanies.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ListView list = new ListView(AttentionUI2.this);
			list.setAdapter(adapter);
			list.setOnItemClickListener(AttentionUI2.this);
			container.addView(list);
			return list;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	class AttentionHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 444 raises the loading dialog, and 666666 or 777777 closes it.
			case 444:
				showLoadingDialog();
				break;
			case 666666:
			case 777777:
				closeLoadingDialog();
				break;
			// 22 pushes displayCompanies into the shared adapter; 33 builds the tabs and pages
			// from industries.
			case 22:
				adapter.setCorpList(displayCompanies);
				break;
			case 33:
				showIndustries();
				break;
			case 888888:
				ToastUtil.showToast(mContext, getString(R.string.data_null));
				break;
			case 999999:
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				break;
			}
		}
	}
}
