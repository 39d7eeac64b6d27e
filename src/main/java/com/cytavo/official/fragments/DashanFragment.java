package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.adapters.HomePagerAdapter;
import com.cytavo.official.bean.AccostLabsResponseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.ExperinceChangedEvent;
import com.cytavo.official.eventbus.GetUnreadSlideCountEvent;
import com.cytavo.official.eventbus.ResumeChangedEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.util.DialogFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭讪.
 * 
 */
public class DashanFragment extends NewBaseFragment {

	/**
	 * 才媛.
	 */
	public static final String TAB_TALENT = "talent";

	/**
	 * 同事.
	 */
	public static final String TAB_COLLEAGUE = "colleague";

	/**
	 * 同行.
	 */
	public static final String TAB_INDUSTRY = "industry";

	/**
	 * 校友.
	 */
	public static final String TAB_SCHOOLMATE = "schoolmate";

	/**
	 * 同专业.
	 */
	public static final String TAB_MAJORMATE = "majormate";

	/**
	 * 同班.
	 */
	public static final String TAB_CLASSMATE = "classmate";

	/**
	 * 当前搭讪标签.
	 */
	public static String currentTab;

	/**
	 * 搜索按钮.
	 */
	ImageView searchButton;

	/**
	 * 菜单区域.
	 */
	FrameLayout menuLayout;

	/**
	 * 徽标数量.
	 */
	TextView unreadCountView;

	/**
	 * 标题.
	 */
	TextView titleView;

	ViewStub emptyStub;

	/**
	 * 搭讪标签集合.
	 */
	List<AccostLabsResponseBean.AccostLabsItem> labs;

	TabHost tabHost;

	ViewPager viewPager;

	FrameLayout emptyContainer;

	/**
	 * 标签对应的fragment集合.
	 */
	List<Fragment> tabFragments;

	List<String> tabTags = new ArrayList<String>();

	View tabContent;

	/**
	 * It starts at 0, which matches no lab id, so the first build selects the first tab.
	 */
	int currentLabId;

	/**
	 * labs were loaded while the fragment was not resumed.
	 */
	boolean pendingRefresh = false;

	boolean switchingTabs = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_dashan_b);

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		registerUnreadReceiver();

		// locate views
		initViews();
		// bind listeners
		bindListeners();
		// 更新未读消息个数
		updateUnreadBadge();

	}

	private void initViews() {
		searchButton = (ImageView) findView(R.id.searchBt);
		menuLayout = (FrameLayout) findView(R.id.flMenu);
		unreadCountView = (TextView) findView(R.id.tvCount);
		titleView = (TextView) findView(R.id.title_name);
		titleView.setText("搭讪");

		searchButton.setVisibility(View.VISIBLE);
		menuLayout.setVisibility(View.VISIBLE);

		viewPager = (ViewPager) findView(R.id.pager);

		emptyContainer = (FrameLayout) findView(R.id.fl_empty_view);

		tabHost = (TabHost) findView(R.id.th);
		tabContent = findView(R.id.th_content);

		// Cached labs are used first, and the network is asked only when the cache is empty.
		labs = AppPrefs.getInstance(context).getAccostLabs();

		if (labs != null && labs.size() > 0) {
			setupTabs(labs);
		} else {
			loadLabs();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void setupTabs(List<AccostLabsResponseBean.AccostLabsItem> labs) {
		if (labs != null && labs.size() > 0) {
			titleView.setText("");
			tabHost.setup();

			// This is true only while tabs are cleared and re-added, which covers the tab-change
			// callbacks caused by the rebuild itself.
			switchingTabs = true;
			// The host is moved to tab 0 before clearing, so the current index never refers past
			// the emptied tab list.
			tabHost.setCurrentTab(0);
			tabHost.clearAllTabs();
			// clearAllTabs also empties the tab content frame. The shared th_content view is
			// re-attached there, because every tab below points at it.
			if (tabHost.getTabContentView().getChildCount() == 0) {
				tabHost.getTabContentView().addView(tabContent);
			}

			// This runs only when tabs were built before. Every old tab fragment goes into the
			// transaction before the list is replaced.
			if (tabFragments != null) {
				FragmentTransaction t = getChildFragmentManager().beginTransaction();
				for (Fragment f : tabFragments) {
					t.remove(f);
				}
				t.commitAllowingStateLoss();
				getChildFragmentManager().executePendingTransactions();
			}

			// 初始化所有fragment
			tabFragments = new ArrayList<Fragment>();

			tabTags.clear();

			int index = 0;

			// A lab id outside 1–6 still gets a fragment but no tab or tag, so the pager and the
			// tab host then differ in count.
			for (AccostLabsResponseBean.AccostLabsItem item : labs) {
				DashanSwitchFragment switchFragment = new DashanSwitchFragment();
				switchFragment.accostType = item.getLabId();
				tabFragments.add(switchFragment);

				View tabView = LayoutInflater.from(context).inflate(R.layout.indicator_title_tab, null);
				TextView tabView2 = (TextView) tabView.findViewById(R.id.tvType);
				tabView2.setText(item.getLabName());
				switch (item.getLabId()) {
				// 才媛
				case 1:
					tabTags.add(DashanFragment.TAB_TALENT);
					tabHost.addTab(tabHost.newTabSpec(DashanFragment.TAB_TALENT)
							.setIndicator(tabView).setContent(R.id.th_content));
					break;
				// 同事
				case 2:
					tabTags.add(DashanFragment.TAB_COLLEAGUE);
					tabHost.addTab(tabHost.newTabSpec(TAB_COLLEAGUE)
							.setIndicator(tabView).setContent(R.id.th_content));
					break;
				// 同行
				case 3:
					tabTags.add(DashanFragment.TAB_INDUSTRY);
					tabHost.addTab(tabHost.newTabSpec(TAB_INDUSTRY)
							.setIndicator(tabView).setContent(R.id.th_content));
					break;
				// 校友
				case 4:
					tabTags.add(DashanFragment.TAB_SCHOOLMATE);
					tabHost.addTab(tabHost
							.newTabSpec(TAB_SCHOOLMATE).setIndicator(tabView)
							.setContent(R.id.th_content));
					break;
				// 同专业.
				case 5:
					tabTags.add(DashanFragment.TAB_MAJORMATE);
					tabHost.addTab(tabHost
							.newTabSpec(TAB_MAJORMATE).setIndicator(tabView)
							.setContent(R.id.th_content));
					break;
				// 同班.
				case 6:
					tabTags.add(DashanFragment.TAB_CLASSMATE);
					tabHost.addTab(tabHost
							.newTabSpec(TAB_CLASSMATE).setIndicator(tabView)
							.setContent(R.id.th_content));
					break;
				}

				// record the previous tab
				if (item.getLabId() == currentLabId) {
					index = tabTags.size() - 1;
				}
			}
			switchingTabs = false;

			viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), tabFragments));

			if (tabFragments.size() > 0) {
				viewPager.setCurrentItem(index);
			}

			// This runs only if at least one tab was added. currentLabId is then re-read from the
			// selected tag.
			if (tabHost.getTabWidget().getTabCount()>0) {
				tabHost.setCurrentTab(index);
				switchTab(tabHost.getCurrentTabTag());
				currentLabId = currentTabId();
			}
		}
	}

	/**
	 * 刷新当前标签.
	 */
	public static void refreshCurrentTab() {
		switchTab(currentTab);
	}

	/**
	 * 切换标签.
	 * 
	 * @param tag
	 */
	private static void switchTab(String tag) {
		// For a known tag, all six page names are cleared and only this tab's is added, so the
		// stack holds at most one of them. An unknown tag only updates currentTab.
		currentTab = tag;

		// 才媛
		if (TAB_TALENT.equals(tag)) {
			clearTabStates();

			// add the fragment's name to activity
			ActivityStack.getInstance().addPageName(
					DashanSwitchFragment.class.getSimpleName() + "_talent");
		}
		// 同事
		else if (TAB_COLLEAGUE.equals(tag)) {
			clearTabStates();

			ActivityStack.getInstance().addPageName(
					DashanSwitchFragment.class.getSimpleName() + "_colleague");
		}
		// 同行
		else if (TAB_INDUSTRY.equals(tag)) {
			clearTabStates();

			ActivityStack.getInstance().addPageName(
					DashanSwitchFragment.class.getSimpleName() + "_industry");
		}
		// 校友
		else if (TAB_SCHOOLMATE.equals(tag)) {
			clearTabStates();

			ActivityStack.getInstance().addPageName(
					DashanSwitchFragment.class.getSimpleName() + "_schoolmate");
		}
		// 同专业.
		else if (TAB_MAJORMATE.equals(tag)) {
			clearTabStates();

			ActivityStack.getInstance().addPageName(
					DashanSwitchFragment.class.getSimpleName() + "_majormate");
		}
		// 同班校友.
		else if (TAB_CLASSMATE.equals(tag)) {
			clearTabStates();

			ActivityStack.getInstance().addPageName(
					DashanSwitchFragment.class.getSimpleName() + "_classmate");
		}
	}

	/**
	 * Clear all tab states.
	 */
	public static void clearTabStates() {
		// remove the talent tab fragment in stack
		ActivityStack.getInstance().removePageName(
				DashanSwitchFragment.class.getSimpleName() + "_talent");

		// remove the colleague tab fragment in stack
		ActivityStack.getInstance().removePageName(
				DashanSwitchFragment.class.getSimpleName() + "_colleague");

		// remove the industry tab fragment in stack
		ActivityStack.getInstance().removePageName(
				DashanSwitchFragment.class.getSimpleName() + "_industry");

		// remove the schoolmate tab fragment in stack
		ActivityStack.getInstance().removePageName(
				DashanSwitchFragment.class.getSimpleName() + "_schoolmate");

		// remove the major tab fragment in stack
		ActivityStack.getInstance().removePageName(
				DashanSwitchFragment.class.getSimpleName() + "_majormate");

		// remove the classmate tab fragment in stack
		ActivityStack.getInstance().removePageName(
				DashanSwitchFragment.class.getSimpleName() + "_classmate");
	}

	private void bindListeners() {
		tabHost.setOnTabChangedListener(new DashanTabChangeListener(this));
		menuLayout.setOnClickListener(new DashanMainActivityClickListener(this));
		searchButton.setOnClickListener(new DashanSearchClickListener(this));

	}

	/**
	 * This maps the current tag back to its lab id, the reverse of the switch in setupTabs, and
	 * gives 0 when no known tab is current.
	 */
	public int currentTabId() {
		return TAB_TALENT.equals(tabHost.getCurrentTabTag()) ? 1
				: TAB_COLLEAGUE.equals(tabHost.getCurrentTabTag()) ? 2
						: TAB_INDUSTRY.equals(tabHost.getCurrentTabTag()) ? 3
								: TAB_SCHOOLMATE.equals(tabHost
										.getCurrentTabTag()) ? 4
										: TAB_MAJORMATE.equals(tabHost
												.getCurrentTabTag()) ? 5
												: TAB_CLASSMATE
														.equals(tabHost
																.getCurrentTabTag()) ? 6
														: 0;
	}

	/**
	 * These codes differ from the lab ids and do not follow tab order. It gives 0 when no known
	 * tab is current.
	 */
	public int currentTabCode() {
		return TAB_TALENT.equals(tabHost.getCurrentTabTag()) ? 14
				: TAB_COLLEAGUE.equals(tabHost.getCurrentTabTag()) ? 12
						: TAB_INDUSTRY.equals(tabHost.getCurrentTabTag()) ? 11
								: TAB_SCHOOLMATE.equals(tabHost
										.getCurrentTabTag()) ? 15
										: TAB_MAJORMATE.equals(tabHost
												.getCurrentTabTag()) ? 16
												: TAB_CLASSMATE
														.equals(tabHost
																.getCurrentTabTag()) ? 13
														: 0;
	}

	final void loadLabs() {
		showLoading();

		CommonParams param = new CommonParams();

		RequestOptions opt = new RequestOptions();
		// Failures show no toast. A retry view is shown instead in the RequestParamsHolder
		// callback.
		opt.showErrorToast = false;

		requestManager.sendRequest(ApiConfig.ACCOST_LABS, param, AccostLabsResponseBean.class, this, opt);
	}

	/**
	 * 获取搭讪标签集合响应回调.
	 * 
	 * @param response
	 */
	public void onEventMainThread(AccostLabsResponseBean response) {
		if (getClass() == response.requestParams.contextClass) {
			hideLoading();

			if (response.getData() != null && response.getData().getLabs() != null) {
				// This removes a retry view left by an earlier failed load.
				emptyContainer.removeAllViews();
				labs = response.getData().getLabs();
				// The labs are cached so that the next creation builds its tabs without a request.
				AppPrefs.getInstance(context).saveAccostLabs(labs);

				// Tabs are rebuilt only while resumed. Otherwise onResume rebuilds them from the
				// saved labs.
				if (isResumed()) {
					setupTabs(labs);
					pendingRefresh = false;
				} else {
					pendingRefresh = true;
				}
			}
		}
	}

	/**
	 * 其它错误的请求，容错处理.
	 * 
	 * @param holder
	 */
	public void onEventMainThread(RequestParamsHolder holder) {
		if (holder != null && holder.requestParams.contextClass == getClass()) {
			hideLoading();

			if (holder.requestParams.url.equals(ApiConfig.ACCOST_LABS)) {
				// The retry view appears only when no labs are cached or loaded. Existing tabs
				// stay as they are.
				if (labs == null || labs.size() == 0) {
					emptyContainer.addView(DialogFactory.createEmptyView(context,
							-1,
							new DashanRetryClickListener(this)));
				}
			}
		}
	}

	/**
	 * 刷新徽标上未读消息数量.
	 */
	public void updateUnreadBadge() {
		if (getActivity() != null && getActivity() instanceof NewCytavoOfficialMainActivity) {
			int count = ((NewCytavoOfficialMainActivity) getActivity()).getUnreadCount();
			// Counts of 99 or more display as "99".
			if (count >= 99) {
				unreadCountView.setText("99");
				unreadCountView.setVisibility(View.VISIBLE);
			} else if (count > 0) {
				unreadCountView.setText(count + "");
				unreadCountView.setVisibility(View.VISIBLE);
			} else {
				unreadCountView.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (pendingRefresh) {
			setupTabs(labs);
			pendingRefresh = false;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// The page names are removed before super.onDestroy, pairing with switchTab's additions.
		ActivityStack.getInstance().removeFragmentName(this);
		clearTabStates();

		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		unregisterUnreadReceiver();

	}

	public List<AccostLabsResponseBean.AccostLabsItem> getLabs2() {
		return labs;
	}

	/**
	 * 菜单按钮.
	 * 
	 * @return
	 */
	public View getMenuView() {
		return menuLayout;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 未读消息数量变化事件回调.
	 * 
	 * @param event
	 */
	public void onEventMainThread(GetUnreadSlideCountEvent event) {
		updateUnreadBadge();
	}

	/**
	 * Reloading labs rebuilds the tabs and keeps the previously selected lab.
	 */
	public void onEventMainThread(ExperinceChangedEvent event) {
		if (event != null) {
			loadLabs();
		}
	}

	public void onEventMainThread(ResumeChangedEvent event) {
		if (event != null) {
			loadLabs();
		}
	}

	/**
	 * 未读消息广播接受者.
	 */
	private BroadcastReceiver unreadReceiver = new DashanUnreadCountReceiver(this);

	/**
	 * 注册未读消息广播接收.
	 */
	public void registerUnreadReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("get_unread_slide_count");
		// getActivity() must be non-null here, so this is called from onCreate after attachment.
		// It is paired with unregisterUnreadReceiver in onDestroy.
		getActivity().registerReceiver(unreadReceiver, filter);
	}

	/**
	 * 销毁接收器.
	 */
	public void unregisterUnreadReceiver() {
		getActivity().unregisterReceiver(unreadReceiver);
	}
}
