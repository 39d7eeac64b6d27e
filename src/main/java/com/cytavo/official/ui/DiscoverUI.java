/*
 * Discover page with a header holding a banner pager and fixed entries, a paged feed list and a
 * footer "more" view. loadInfo fetches banners and entries, and showInfo fills them and restarts
 * the banner auto-scroll timer when there are two or more banners. loadFeed asks for one page.
 * DiscoverFeedCallback passes the reply to showFeed, which either replaces or extends feedList
 * depending on loadMode. That callback also reads loadMode and steps page back after a failed next
 * page, so page and loadMode are shared with it. onDestroy stops the timer and clears the handler.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.DiscoverFeed;
import com.cytavo.official.bean.DiscoverFeedRequestBean;
import com.cytavo.official.bean.DiscoverInfo;
import com.cytavo.official.bean.DiscoverInfoResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.pageindicator.CirclePageIndicator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 发现: banners and fixed entries at the top, the paged feed below (pull down to refresh, pull up
 * or "more" for the next page).
 */
public class DiscoverUI extends BaseActivity {

	/**
	 * Sent as the request's page size. showFeed also takes a reply shorter than this as the last
	 * page.
	 */
	static final int PAGE_SIZE = 20;
	private static final int AUTO_SCROLL_INTERVAL_MS = 5000;

	ViewPager bannerPager;
	CirclePageIndicator bannerIndicator;
	List<DiscoverInfo> bannerList = new ArrayList<DiscoverInfo>();
	List<DiscoverInfo> infoList = new ArrayList<DiscoverInfo>();
	List<DiscoverFeed> feedList = new ArrayList<DiscoverFeed>();
	Handler autoScrollHandler = new DiscoverAutoScrollHandler(this);

	/** Page of the feed last asked for. */
	int page = 1;
	/** 0: the page replaces the feed (refresh), 1: it is added below. */
	int loadMode;

	View footerLoadingView;
	View footerMoreView;
	PullToRefreshListView refreshListView;
	LinearLayout infoContainer;
	BannerHolder bannerHolder;
	FeedAdapter feedAdapter;
	private Timer autoScrollTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover);
		findViewById(R.id.discover_back).setOnClickListener(new DiscoverBackClickListener(this));

		refreshListView = (PullToRefreshListView) findViewById(R.id.discover_list);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new DiscoverRefreshListener(this));
		ListView listView = refreshListView.getRefreshableView();

		View header = LayoutInflater.from(this).inflate(R.layout.discover_header, null);
		bannerPager = (ViewPager) header.findViewById(R.id.discover_banner_pager);
		bannerIndicator = (CirclePageIndicator) header.findViewById(R.id.discover_banner_indicator);
		infoContainer = (LinearLayout) header.findViewById(R.id.discover_info_container);
		bannerHolder = new BannerHolder();
		bannerPager.setAdapter(bannerHolder);
		bannerIndicator.setViewPager(bannerPager);
		// The header and footer are added before setAdapter, which older ListView versions
		// require.
		listView.addHeaderView(header);

		View footer = LayoutInflater.from(this).inflate(R.layout.discover_footer, null);
		footerMoreView = footer.findViewById(R.id.discover_footer_more);
		footerLoadingView = footer.findViewById(R.id.discover_footer_loading);
		footerMoreView.setOnClickListener(new DiscoverSearchToggleClickListener(this));
		listView.addFooterView(footer);

		feedAdapter = new FeedAdapter();
		listView.setAdapter(feedAdapter);
		// Positions passed to this listener count the header row, so they are one higher than
		// FeedAdapter's positions.
		listView.setOnItemClickListener(new DiscoverFeedItemClickListener(this));

		loadInfo();
		// page starts at 1 and loadMode at 0, so the first reply fills the empty feed.
		loadFeed(page);
	}

	/** Banners and fixed entries. */
	void loadInfo() {
		HttpRequestManager.getInstance().post(ApiConfig.discoverInfoUrl, new CommonParams(),
				DiscoverInfoResponseBean.class, null, this, new DiscoverInfoCallback(this));
	}

	void loadFeed(int page) {
		DiscoverFeedRequestBean bean = new DiscoverFeedRequestBean();
		bean.page = page;
		bean.pageSize = PAGE_SIZE;
		RequestOptions options = new RequestOptions();
		// The response type makes the reply parse as a list of DiscoverFeed, which reaches
		// onListSuccess.
		options.responseType = new DiscoverFeedListTypeToken(this).getType();
		HttpRequestManager.getInstance().post(ApiConfig.discoverFeedUrl, bean, DiscoverFeed.class, options, this,
				new DiscoverFeedCallback(this));
	}

	/** Before a pull-down refresh: the banners and entries are asked for again too. */
	void prepareRefresh() {
		// Only the banners and entries are reloaded here; the feed page is requested separately.
		loadInfo();
	}

	void showInfo(DiscoverInfoResponseBean bean) {
		bannerList.clear();
		if (bean.headDiscover != null) {
			bannerList.addAll(bean.headDiscover);
		}
		bannerHolder.notifyDataSetChanged();
		// No banners hides the pager, and the dots show only when there are two or more banners to
		// move between.
		bannerPager.setVisibility(bannerList.isEmpty() ? View.GONE : View.VISIBLE);
		bannerIndicator.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);
		// The old timer is cancelled before a new one may start, so a refresh does not leave two
		// timers scrolling.
		stopAutoScroll();
		if (bannerList.size() > 1) {
			autoScrollTimer = new Timer();
			// The first run comes after 5 s and then every 5 s on the Timer's own thread;
			// DiscoverAutoScrollTask does the scrolling.
			autoScrollTimer.schedule(new DiscoverAutoScrollTask(this), AUTO_SCROLL_INTERVAL_MS, AUTO_SCROLL_INTERVAL_MS);
		}

		infoList.clear();
		infoContainer.removeAllViews();
		if (bean.fixDiscover != null) {
			infoList.addAll(bean.fixDiscover);
		}
		for (DiscoverInfo info : infoList) {
			// Fixed entries reuse the feed row layout with the text line hidden.
			View row = LayoutInflater.from(this).inflate(R.layout.discover_feed_item, infoContainer, false);
			((TextView) row.findViewById(R.id.discover_feed_title)).setText(info.title);
			row.findViewById(R.id.discover_feed_content).setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(info.picUrl, (ImageView) row.findViewById(R.id.discover_feed_image));
			// The tag lets the shared listener class find which entry was tapped.
			row.setTag(info);
			row.setOnClickListener(new DiscoverInfoClickListener(this));
			infoContainer.addView(row);
		}
	}

	void showFeed(List<DiscoverFeed> feeds) {
		if (loadMode == 0) {
			feedList.clear();
		}
		// A null page adds nothing. In append mode, the feed then stays as it was.
		if (feeds != null) {
			feedList.addAll(feeds);
		}
		feedAdapter.notifyDataSetChanged();
		footerLoadingView.setVisibility(View.GONE);
		// A short page is the last one.
		footerMoreView.setVisibility(feeds != null && feeds.size() >= PAGE_SIZE ? View.VISIBLE : View.GONE);
	}

	/**
	 * id is not used; only the redirect type and address decide what opens.
	 */
	void handleInfoClick(int id, int redirectType, String redirectUrl) {
		handleRedirect(redirectType, redirectUrl);
	}

	/** Type 1 opens the page in the web view, 2 as an ad page; a blank address opens nothing. */
	void handleRedirect(int redirectType, String redirectUrl) {
		// For example, type 1 with an address opens WebViewActivity with it as "url", type 2 opens
		// AdvertiseFromWebUI, and type 3 opens nothing.
		if (TextUtils.isEmpty(redirectUrl)) {
			return;
		}
		Intent intent;
		if (redirectType == 1) {
			intent = new Intent(this, WebViewActivity.class);
		} else if (redirectType == 2) {
			intent = new Intent(this, AdvertiseFromWebUI.class);
		} else {
			return;
		}
		intent.putExtra("url", redirectUrl);
		startActivity(intent);
	}

	private void stopAutoScroll() {
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
			autoScrollTimer = null;
		}
	}

	@Override
	protected void onDestroy() {
		stopAutoScroll();
		// Drops messages still queued for the handler, so none is handled after the screen is
		// destroyed.
		autoScrollHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/** The banner pages, one picture each. */
	final class BannerHolder extends PagerAdapter {
		final DiscoverUI ui = DiscoverUI.this;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = new ImageView(ui);
			// The grey background shows until the picture loads.
			view.setBackgroundColor(Color.parseColor("#b3b3b3"));
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			DiscoverInfo info = bannerList.get(position);
			// The tag carries the banner's entry for DiscoverHeaderClickListener, which receives
			// this adapter.
			view.setTag(info);
			view.setContentDescription(info.title);
			view.setOnClickListener(new DiscoverHeaderClickListener(this));
			container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			ImageLoader.getInstance().displayImage(info.picUrl, view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return bannerList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
			// so a new banner list replaces the pictures already shown.
			return POSITION_NONE;
		}
	}

	/** Feed rows: title, text and picture. */
	final class FeedAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return feedList.size();
		}

		@Override
		public Object getItem(int position) {
			return feedList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused, so every field is set again below for the new position.
			if (convertView == null) {
				convertView = LayoutInflater.from(DiscoverUI.this).inflate(R.layout.discover_feed_item, parent, false);
			}
			DiscoverFeed feed = feedList.get(position);
			((TextView) convertView.findViewById(R.id.discover_feed_title)).setText(feed.title);
			((TextView) convertView.findViewById(R.id.discover_feed_content)).setText(feed.content);
			ImageLoader.getInstance().displayImage(feed.picUrl, (ImageView) convertView.findViewById(R.id.discover_feed_image));
			return convertView;
		}
	}
}
