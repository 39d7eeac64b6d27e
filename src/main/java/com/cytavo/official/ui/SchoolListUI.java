/*
 * Builds one list page per tab, each filled by its own request into its own list of talks. A tab
 * click moves the pager, a page change slides the underline, and a row click opens CampusDetailUI
 * with that talk's id. Tabs, urls, pages and pageViews share one index, so entry i of each means
 * the same page; onItemClick relies on this when it reads the pager's current item.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SchoolAdapter;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's career talks on two pages: those signed up for and those of the talk
 * subscriptions; the tab underline slides to the selected page and a row opens the talk.
 */
public class SchoolListUI extends BaseActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

	/**
	 * Index i holds the ListView built for page i, in tab order.
	 */
	List<View> pageViews = new ArrayList<View>();
	/** The page the underline stands under. */
	int animState;
	ViewPager viewPager;
	View underline;
	/**
	 * pages.get(i) is the very list that page i's adapter was built on, so adding to it and
	 * notifying that adapter updates the page.
	 */
	List<ArrayList<SchoolBean>> pages = new ArrayList<ArrayList<SchoolBean>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_list);
		findViewById(R.id.school_list_back).setOnClickListener(new CampusBackClickListener(this));
		underline = findViewById(R.id.school_list_underline);
		viewPager = (ViewPager) findViewById(R.id.school_list_pager);
		int[] tabs = { R.id.school_list_tab_signed, R.id.school_list_tab_subscribed };
		String[] urls = { ApiConfig.customXuanjianghuiSignUrl, ApiConfig.customXuanjianghuiSubscribedUrl };
		for (int i = 0; i < tabs.length; i++) {
			// The loop counter changes, so a final copy is what the anonymous listener captures.
			final int page = i;
			findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
			ArrayList<SchoolBean> talks = new ArrayList<SchoolBean>();
			pages.add(talks);
			ListView list = new ListView(this);
			list.setAdapter(new SchoolAdapter(this, talks));
			list.setOnItemClickListener(this);
			list.setEmptyView(getLayoutInflater().inflate(R.layout.item_footer, null));
			pageViews.add(list);
			// Each page's request goes out as soon as its list exists; the reply only touches that
			// list and its adapter.
			load(urls[i], list, talks);
		}
		viewPager.setAdapter(new SchoolPagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
	}

	/** The talks of url (a list, or a page with data.list) into the page's list. */
	void load(String url, final ListView list, final ArrayList<SchoolBean> talks) {
		NetworkManager.getInstance(this).sendRequest(url, JsonUtil.toJson(new CommonParams()), new ResultCallback() {
			public void onStart() {
			}

			public void onSuccess(String json) {
				// A reply may be a bare JSON array of talks or an object whose data.list holds
				// them; an object without an object under data returns here, e.g. {"data":null}
				// adds nothing.
				JsonElement reply = new JsonParser().parse(json);
				if (reply.isJsonObject()) {
					JsonElement data = reply.getAsJsonObject().get("data");
					if (data == null || !data.isJsonObject()) {
						return;
					}
					reply = data.getAsJsonObject().get("list");
				}
				final ArrayList<SchoolBean> found = new Gson().fromJson(reply, new TypeToken<ArrayList<SchoolBean>>() {}.getType());
				// Adding the talks and notifying the adapter are posted to the list, so the
				// adapter's data changes only on the UI thread.
				list.post(new Runnable() {
					public void run() {
						talks.addAll(found);
						((SchoolAdapter) list.getAdapter()).notifyDataSetChanged();
					}
				});
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
			}

			public void onError(RequestException e) {
			}
		});
	}

	@Override
	public void onPageSelected(int position) {
		// The slide runs from the old page's offset to the new one, one underline width per page:
		// with a width of 180, going from page 0 to page 1 moves from 0 to 180 pixels.
		TranslateAnimation slide = new TranslateAnimation(animState * underline.getWidth(), position * underline.getWidth(), 0, 0);
		// The animation does not move the view itself, so fill-after is what keeps the underline
		// at its end offset.
		slide.setFillAfter(true);
		slide.setDuration(200);
		slide.setAnimationListener(position == 0 ? new SchoolListFirstAnimListener(this) : new SchoolListSecondAnimListener(this));
		underline.startAnimation(slide);
		// Stored after the start so the next slide begins where this one ends.
		animState = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The lists have no header view, so the row position indexes the current page's talks
		// directly.
		SchoolBean talk = pages.get(viewPager.getCurrentItem()).get(position);
		Intent intent = new Intent(this, CampusDetailUI.class);
		intent.putExtra("school_id", talk.getId());
		startActivity(intent);
	}
}
