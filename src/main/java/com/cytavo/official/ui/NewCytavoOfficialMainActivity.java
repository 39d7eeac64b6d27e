package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GetMeResponseBean;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.fragments.MeFragment;
import com.cytavo.official.fragments.SquareFragment;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.cache.im.model.MConversation;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.eventbus.GetUnreadSlideCountEvent;
import com.cytavo.official.eventbus.MessageArrivedEvent;
import com.cytavo.official.eventbus.RegetSlideCountsEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.service.IMService;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.LeftFirstComingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The main screen: a tab bar over the tab fragments (chances, jobs near me, meet people, square,
 * messages, me) and a slide-out menu with favourites and career-talk sign-ups. Opened with
 * "mIndex" it shows that tab; all extras go to the tab fragments as their arguments.
 */
public class NewCytavoOfficialMainActivity extends BaseActivity {

	private static final String PREFS_GUIDE = "main_guide";
	private static final String KEY_ME_GUIDE_SHOWN = "me_guide_shown";

	private static NewCytavoOfficialMainActivity instance;

	Context context;
	public TabHost tabHost;
	/**
	 * 2 when the message tab was opened from a notification.
	 */
	public int messageTabMode;
	int collectProjectCounts;

	private final List<String> tabTags = new ArrayList<String>();
	private final List<Integer> tabRadioIds = new ArrayList<Integer>();
	private final List<Class<? extends Fragment>> tabFragments = new ArrayList<Class<? extends Fragment>>();

	private RadioGroup tabBar;
	private TextView messageBadge;
	private TextView meBadge;
	private View slideMenu;
	private TextView menuNameText;
	private TextView menuCollectCountText;
	private GetMeResponseBean meResponse;
	private MainTabReceiver tabReceiver;

	public static NewCytavoOfficialMainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_main);
		context = this;
		instance = this;
		// Closing the main screen with a swipe would leave the app.
		setSwipeBackEnable(false);

		initViews();
		setupTabs();
		selectTabIndex(getIntent().getIntExtra("mIndex", 0));

		tabReceiver = new MainTabReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(AppConstants.ACTION_TO_MESSAGE_FRAGMENT);
		filter.addAction(AppConstants.ACTION_TO_MESSAGE_FRAGMENT_NOTIFY);
		filter.addAction(AppConstants.ACTION_TO_ME_FRAGMENT);
		registerReceiver(tabReceiver, filter);
		EventBus.getDefault().register(this);

		loadCachedMeData();
		startSignedInWork();
		AppPrefs prefs = AppPrefs.getInstance(this);
		if (prefs.isFirstLeftComing()) {
			CytavoApp.getInstance().tipView = new LeftFirstComingDialog(this);
			CytavoApp.getInstance().tipView.show();
		}
	}

	private void initViews() {
		tabHost = (TabHost) findViewById(R.id.main_tab_host);
		tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
		messageBadge = (TextView) findViewById(R.id.main_message_badge);
		meBadge = (TextView) findViewById(R.id.main_me_badge);
		slideMenu = findViewById(R.id.main_slide_menu);
		menuNameText = (TextView) findViewById(R.id.main_menu_name);
		menuCollectCountText = (TextView) findViewById(R.id.main_menu_collect_count);

		findViewById(R.id.main_menu_shade).setOnClickListener(new SlideMenuCloseClickListener(this));
		findViewById(R.id.main_menu_collect).setOnClickListener(new MyCollectClickListener(this));
		findViewById(R.id.main_menu_subscribed).setOnClickListener(new SubscribedClickListener(this));
	}

	/**
	 * One line per tab. A tab whose fragment class is null shows an empty page.
	 */
	private void setupTabs() {
		tabHost.setup();
		addTab("chance", R.id.radio_chance, com.cytavo.official.fragments.ChanceFragment.class);
		addTab("lbs", R.id.radio_lbs, com.cytavo.official.fragments.LBSFragment.class);
		addTab("dashan", R.id.radio_dashan, com.cytavo.official.fragments.DashanFragment.class);
		addTab("square", R.id.radio_square, SquareFragment.class);
		addTab("message", R.id.radio_message, com.cytavo.official.fragments.NewMessageFragment.class);
		addTab("me", R.id.radio_me, MeFragment.class);
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
		tabBar.setOnCheckedChangeListener(new MainTabCheckedListener(this));
	}

	private void addTab(String tag, int radioId, Class<? extends Fragment> fragmentClass) {
		tabTags.add(tag);
		tabRadioIds.add(radioId);
		tabFragments.add(fragmentClass);
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag)
				.setContent(new EmptyTabContentFactory(this)));
	}

	/**
	 * A signed-in user's type, profile check, chat polling and counts; run again when the screen
	 * comes back after a login.
	 */
	private void startSignedInWork() {
		refreshUnreadCount();
		if (CytavoApp.isLoggedIn()) {
			// the login saved the user's type and flags; the tabs read them from here on
			UserTypeManager.getInstance().refresh();
			refreshProfile();
			startService(new Intent(this, IMService.class));
			requestMeData();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		selectTabIndex(intent.getIntExtra("mIndex", tabHost.getCurrentTab()));
		startSignedInWork();
	}

	private void selectTabIndex(int index) {
		if (index >= 0 && index < tabTags.size()) {
			selectTab(tabTags.get(index));
		}
	}

	public void selectTab(String tag) {
		tabHost.setCurrentTabByTag(tag);
		// setCurrentTabByTag does not report the tab that is already current.
		showTabFragment(tag);
	}

	/**
	 * Checks the tag's radio button and shows its fragment, created on first use; the others are
	 * hidden, so each keeps its state.
	 */
	void showTabFragment(String tag) {
		int index = tabTags.indexOf(tag);
		if (index < 0) {
			return;
		}
		((RadioButton) findViewById(tabRadioIds.get(index))).setChecked(true);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (int i = 0; i < tabTags.size(); i++) {
			Fragment f = fm.findFragmentByTag(tabTags.get(i));
			if (i == index) {
				if (f == null && tabFragments.get(i) != null) {
					f = Fragment.instantiate(this, tabFragments.get(i).getName(), getIntent().getExtras());
					ft.add(R.id.main_real_content, f, tag);
				} else if (f != null) {
					ft.show(f);
				}
			} else if (f != null) {
				ft.hide(f);
			}
		}
		ft.commit();
		fm.executePendingTransactions();
		if ("me".equals(tag)) {
			showMeGuideOnce();
		}
	}

	private void showMeGuideOnce() {
		SharedPreferences prefs = getSharedPreferences(PREFS_GUIDE, 0);
		if (!prefs.getBoolean(KEY_ME_GUIDE_SHOWN, false)) {
			prefs.edit().putBoolean(KEY_ME_GUIDE_SHOWN, true).commit();
			startActivity(new Intent(this, MeGuideActivity.class));
		}
	}

	void onTabRadioChecked(int radioId) {
		int index = tabRadioIds.indexOf(radioId);
		if (index >= 0) {
			// Tapped without a login, the personal tabs ask for one first and the current tab
			// stays (a tab selected by the app is already current here).
			String tag = tabTags.get(index);
			if (!CytavoApp.isLoggedIn() && !tag.equals(tabHost.getCurrentTabTag())
					&& ("message".equals(tag) || "me".equals(tag))) {
				startActivity(new Intent(this, CytavoLogin.class));
				((RadioButton) findViewById(tabRadioIds.get(tabHost.getCurrentTab()))).setChecked(true);
				return;
			}
			tabHost.setCurrentTabByTag(tag);
		}
	}

	public GetMeResponseBean getMeResponse() {
		return meResponse;
	}

	public int getFollowCorpCount() {
		return meResponse == null ? 0 : Math.max(meResponse.followCorpCnt, 0);
	}

	/**
	 * Unread chat messages: the unread counts of the signed-in user's conversations.
	 */
	public int getUnreadCount() {
		int count = 0;
		if (CytavoApp.isLoggedIn()) {
			for (MConversation conversation : DaoUtils.getManagerDao(this).getDaoSession()
					.getMConversationDao().loadAll()) {
				count += conversation.count;
			}
		}
		return count;
	}

	/**
	 * New invitations (jobs, projects, career talks), shown on the slide-menu button.
	 */
	public int getUnreadSlideCount() {
		AppPrefs prefs = AppPrefs.getInstance(this);
		return prefs.getInvitePositionUnread() + prefs.getInviteProjectUnread()
				+ prefs.getInviteTalkUnread();
	}

	public void openSlideMenu() {
		updateSlideMenu();
		slideMenu.setVisibility(View.VISIBLE);
	}

	public void toggleSlideMenu() {
		if (slideMenu.getVisibility() == View.VISIBLE) {
			closeSlideMenu();
		} else {
			openSlideMenu();
		}
	}

	void closeSlideMenu() {
		slideMenu.setVisibility(View.GONE);
	}

	private void updateSlideMenu() {
		if (UserSession.currentUser != null) {
			menuNameText.setText(UserSession.currentUser.getName());
		}
		menuCollectCountText.setText(String.valueOf(collectProjectCounts));
	}

	/**
	 * From an empty message list: go and find chances.
	 */
	public void onJumpClick() {
		selectTab("chance");
	}

	public void onRefreshClick() {
		refreshUnreadCount();
		requestMeData();
	}

	public void onMessagesRefreshed() {
		refreshUnreadCount();
	}

	public void refreshMessageBadge() {
		showBadge(messageBadge, getUnreadCount());
	}

	/**
	 * Updates the message badge and tells the tab headers to update theirs.
	 */
	public void refreshUnreadCount() {
		refreshMessageBadge();
		EventBus.getDefault().post(new GetUnreadSlideCountEvent());
	}

	private void refreshMeBadge() {
		int count = 0;
		if (meResponse != null) {
			count = Math.max(meResponse.unHandleFriendsCnt, 0) + Math.max(meResponse.recentVisitorCnt, 0)
					+ Math.max(meResponse.unHandleCommentCnt, 0);
		}
		showBadge(meBadge, count);
	}

	private static void showBadge(TextView badge, int count) {
		if (count > 0) {
			badge.setText(count > 99 ? "99" : String.valueOf(count));
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The user's type (job seeker or HR) decides what the tabs show.
	 */
	public void refreshUserInfo() {
		UserTypeManager.getInstance().requestUserType();
	}

	public void refreshProfile() {
		CytavoApp.getInstance().requestCheckProfileAndResume();
	}

	/**
	 * The HR counts (posted jobs, interviews, new resumes) come with the me counts.
	 */
	public void requestHrData() {
		requestMeData();
	}

	public void refreshHrTabs() {
		requestHrData();
	}

	public void requestMeData() {
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		mHttpExecutor.postRequest(ApiConfig.meCountsUrl, new CommonParams(),
				GetMeResponseBean.class, this, options);
	}

	private void loadCachedMeData() {
		List<GetMeResponseBean> cached = DataCacheManager.getInstance(this).selectAll(GetMeResponseBean.class);
		if (cached != null && !cached.isEmpty()) {
			showMeData(cached.get(cached.size() - 1));
		}
	}

	private void showMeData(GetMeResponseBean response) {
		meResponse = response;
		MeFragment meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("me");
		if (meFragment != null) {
			meFragment.updateCounts(response);
		}
		collectProjectCounts = Math.max(response.followProjectCnt, 0);
		refreshMeBadge();
		refreshUnreadCount();
	}

	public void onEventMainThread(GetMeResponseBean response) {
		if (response.requestParams != null && response.requestParams.contextClass == getClass()
				&& response.code == 0) {
			DataCacheManager.getInstance(this).insert(GetMeResponseBean.class,
					Collections.singletonList(response), true);
			showMeData(response);
		}
	}

	public void onEventMainThread(RegetSlideCountsEvent event) {
		requestMeData();
	}

	public void onEventMainThread(MessageArrivedEvent event) {
		refreshUnreadCount();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && slideMenu.getVisibility() == View.VISIBLE) {
			closeSlideMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		unregisterReceiver(tabReceiver);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
