/*
 * Builds the home square screen from a server home-page reply and a separate notice reply.
 * onCreate registers for event-bus replies and an unread-count broadcast, finds the views, draws
 * the home page cached in preferences, then sends both requests. The onEventMainThread handlers
 * accept only events whose contextClass is this class; a home-page reply with code 0 refills the
 * ad banner, the category pager (four tiles per page) and the partition sections.
 * SaveSquareCacheEvent stores raw JSON with code 0 for the next launch. A Timer drives the ad
 * banner's auto-scroll only while there are two or more ads, and the separate click-listener
 * classes receive this fragment so they can call back into it.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.bean.DelSquareNoticeRequestBean;
import com.cytavo.official.bean.LoadHomePageResponseBean;
import com.cytavo.official.bean.SquareNoticeResponseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.SaveSquareCacheEvent;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.AttentionCorpActivity;
import com.cytavo.official.ui.CareerTalkFilterUI;
import com.cytavo.official.ui.CompanyListActivity;
import com.cytavo.official.ui.DashanActivityNew;
import com.cytavo.official.ui.MyVisitorActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.PartTimeFilterUI;
import com.cytavo.official.ui.PositionfilterUI;
import com.cytavo.official.ui.PracticefilterUI;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.ui.ProjectfilterUI;
import com.cytavo.official.ui.SubscribedChancesActivity;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.pageindicator.CirclePageIndicator;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页
 */
public class SquareFragment extends NewBaseFragment{
	
	/**
	 * Values of targetType in startTargetActivity: 1 opens a URL in a web view, 0 picks a screen
	 * by filterIndex.
	 */
	private static final int TYPE_WEB = 1;
	private static final int TYPE_FILTER = 0;
	
	/**
	 * Used both as the delay before the first banner advance and as the period between later
	 * advances.
	 */
	private static final int AUTO_SCROLL_INTERVAL_MS = 5000;

	ViewPager adPager;

	CirclePageIndicator adIndicator;
	
	private ViewPager userCountPager;
	
	private CirclePageIndicator userCountIndicator;
	
	private RelativeLayout pagerContainer;

	private PullToRefreshScrollView refreshScrollView;
	
	View noticeLayout;
	
	/**
	 * Filled in place by renderHomePage; AdPagerAdapter reads this list directly, so new content
	 * appears once the adapter is notified.
	 */
	List<LoadHomePageResponseBean.Item2> adList;
	
	private AdPagerAdapter adPagerAdapter;
	
	private CategoryPagerAdapter categoryPagerAdapter;
	
	/**
	 * Category tiles, which CategoryPagerAdapter indexes as page * 4 + slot.
	 */
	private List<LoadHomePageResponseBean.Item3> categoryList;
	
	private LinearLayout partitionContainer;
	
	private ImageLoader imageLoader;
	
	private DisplayImageOptions adDisplayOptions;
	
	private DisplayImageOptions partitionDisplayOptions;
	
	private DisplayImageOptions contentDisplayOptions;
	
	private FrameLayout menuLayout;
	
	private TextView noticeText;
	
	private ImageView noticeDeleteIcon;
	
	/**
	 * Read in onCreate before initViews, which uses it to size the banner.
	 */
	private int screenWidth;
	
	/**
	 * Null whenever auto-scroll is off; stopAdAutoScroll cancels the timer and clears it.
	 */
	private Timer autoScrollTimer;
	
	/**
	 * Paired with autoScrollTimer and cleared with it.
	 */
	private TimerTask autoScrollTask;

	/**
	 * onDestroy removes every pending message and callback on this handler.
	 */
	Handler handler = new BannerAutoScrollHandler(this);
	
	/**
	 * Registered for "get_unread_slide_count" in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver unreadReceiver = new SquareSlideReceiver(this);

	private TextView unreadCountView;

	/** The app's request sender; replies come back on the event bus. */
	
	public SquareFragment() {
		super();
		// The lists exist from construction, so renderHomePage and the adapters never see null,
		// even before any reply arrives.
		adList = new ArrayList<LoadHomePageResponseBean.Item2>();
		categoryList = new ArrayList<LoadHomePageResponseBean.Item3>();
	}

	/**
	 * Static package-level bridge to delSquareNotice.
	 */
	static void delSquareNotice(SquareFragment fragment, DelSquareNoticeRequestBean bean) {
		fragment.delSquareNotice(bean);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.square_layout);
		
		// EventBus throws when an already registered subscriber registers again, so registration
		// is guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// initViews uses this width to size the banner, so it must be read first.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		
		imageLoader = ImageLoader.getInstance();
		
		adDisplayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.img_default01)
				.showImageOnFail(R.drawable.img_default01)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
		
		partitionDisplayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.img_default02)
				.showImageOnFail(R.drawable.img_default02)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
		
		contentDisplayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.img_default03)
				.showImageOnFail(R.drawable.img_default03)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
		
		registerUnreadReceiver();
		
		// initViews must run before refreshUnreadCount, bindListeners and any rendering, because
		// all of them use the views it looks up.
		initViews();
		
		refreshUnreadCount();
		
		bindListeners();
		
		// The cached page is drawn first so the screen has content while the requests run; a
		// successful reply redraws over it.
		loadCachedHomePage();
		
		requestHomePage();
		
		// Each of the two requests opens the loading dialog, and each reply or failure handler
		// below closes it.
		requestSquareNotice();
	}
	
	public View getMenuLayout() {
		return menuLayout;
	}

	private void initViews() {
		menuLayout = (FrameLayout) findViewById(R.id.flMenu);
		menuLayout.setVisibility(View.VISIBLE);
		unreadCountView = (TextView) findViewById(R.id.tvCount);

		((TextView) findViewById(R.id.title_name)).setText("广场");
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.mpulltorefreshscrollview);
		
		pagerContainer = (RelativeLayout) findViewById(R.id.viewpager_container);
		
		adPager = (ViewPager) findViewById(R.id.viewPager);

		adIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
		
		userCountPager = (ViewPager) findViewById(R.id.viewPager2);

		userCountIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator2);

		// Each adapter reads the fragment's list fields directly, so it needs no data of its own
		// when it is created.
		adPagerAdapter = new AdPagerAdapter();
		adPager.setAdapter(adPagerAdapter);
		
		adIndicator.setViewPager(adPager);
		
		categoryPagerAdapter = new CategoryPagerAdapter();
		userCountPager.setAdapter(categoryPagerAdapter);

		userCountIndicator.setViewPager(userCountPager);
		
		ViewGroup.LayoutParams params = pagerContainer.getLayoutParams();
		// Keeps the banner at a 135:360 height-to-width ratio; for example, a 1080 px wide screen
		// gives 1080 * 135 / 360 = 405 px.
		params.height = screenWidth*135/360;
		pagerContainer.setLayoutParams(params);
		partitionContainer = (LinearLayout) findViewById(R.id.diyContainer);
		
		noticeLayout = findViewById(R.id.rl_notice);
		// Stays hidden until showNotice receives a notice with both codes equal to 0.
		noticeLayout.setVisibility(View.GONE);
		
		noticeText = (TextView) findViewById(R.id.tv_content_notice);
		noticeDeleteIcon = (ImageView) findViewById(R.id.iv_del_notice);
	}
	
	private void bindListeners() {
		menuLayout.setOnClickListener(new SquareMainClickListener(this));
		refreshScrollView.setOnRefreshListener(new SquareRefreshListener(this));
	}
	
	private void loadCachedHomePage() {
		AppPrefs prefs = AppPrefs.getInstance(getActivity());
		String squareCache = prefs.getSquareCache();
		Gson gson = new Gson();
		
		LoadHomePageResponseBean homePageResponseBean = null;
		// A parse error drops the cache without drawing anything; Gson returns null for a null or
		// empty string, and the checks below skip that too.
		try {
			homePageResponseBean = gson.fromJson(squareCache, LoadHomePageResponseBean.class);
		} catch (Exception e) {
			return;
		}
		if(homePageResponseBean!=null) {
			if(homePageResponseBean.data != null) {
				renderHomePage(homePageResponseBean);
			}
		}
	}
	
	final void requestHomePage() {
		// The reply comes back as a LoadHomePageResponseBean event, and the handler matches it to
		// this fragment by requestParams.contextClass.
		showLoadingDialog();
		
		CommonParams params = new CommonParams();
		RequestOptions options = null;
		requestManager.sendRequest(ApiConfig.LOAD_HOME_PAGE_URL, params, LoadHomePageResponseBean.class, this,
				options);
	}
	
	final void requestSquareNotice() {
		// The reply comes back as a SquareNoticeResponseBean event and is handled in
		// onEventMainThread.
		showLoadingDialog();
		
		CommonParams params = new CommonParams();
		RequestOptions options = null;
		requestManager.sendRequest(ApiConfig.SQUARE_NOTICE_URL, params, SquareNoticeResponseBean.class,
				this, options);
	}
	
	void delSquareNotice(final DelSquareNoticeRequestBean reqBean){
		// With showErrorToast turned off, a failed notice deletion shows no error toast.
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		requestManager.sendRequest(ApiConfig.DEL_SQUARE_NOTICE_URL, reqBean, BaseResponseBean.class,this,options);
	}
	
	public void onEventMainThread(SaveSquareCacheEvent event) {
		// Only JSON whose parsed code is 0 is stored, so an error reply never overwrites a good
		// cache; loadCachedHomePage reads it back on the next create.
		if(event != null) {
			if(!TextUtil.isBlank(event.cacheStr)) {
				Gson gson = new Gson();
				LoadHomePageResponseBean homePageResponseBean = gson.fromJson(event.cacheStr, LoadHomePageResponseBean.class);
				if(homePageResponseBean.code == 0) {
					AppPrefs prefs = AppPrefs.getInstance(getActivity());
					prefs.setSquareCache(event.cacheStr);
				}
			}
		}
	}
	
	public void onEventMainThread(SquareNoticeResponseBean homePageNoticeRspBean) {
		// Every subscriber receives these replies, so the contextClass check limits handling to
		// requests this class sent.
		if(homePageNoticeRspBean != null && homePageNoticeRspBean.requestParams.contextClass == this.getClass()) {
			closeLoadingDialog();
			if (refreshScrollView != null)
				refreshScrollView.m();
			// showNotice checks the codes itself; this check only skips a reply that has no data
			// body.
			if(homePageNoticeRspBean.data != null) {
				showNotice(homePageNoticeRspBean);
			}
		}
	}
	
	public void onEventMainThread(LoadHomePageResponseBean homeResponseBean) {
		if(homeResponseBean != null && homeResponseBean.requestParams.contextClass == this.getClass()) {
			closeLoadingDialog();
			if (refreshScrollView != null)
				refreshScrollView.m();
			
			// Only code 0 redraws the screen; any other code leaves the content drawn from the
			// cache or an earlier reply.
			if (homeResponseBean.code == 0) {
				renderHomePage(homeResponseBean);
			}
		}
	}


	public void onEventMainThread(RequestParamsHolder params) {
		// This arrives for any of this class's requests, but only the home-page and notice URLs
		// end the refresh and close the dialog here.
		if (params.requestParams.contextClass == this.getClass()) {
			if(params.requestParams.url.equals(ApiConfig.LOAD_HOME_PAGE_URL) || params.requestParams.url.equals(ApiConfig.SQUARE_NOTICE_URL)){
				if (refreshScrollView != null)
					refreshScrollView.m();
				closeLoadingDialog();
			}
		}
	}
	
	private void showNotice(SquareNoticeResponseBean homePageNoticeRspBean) {
		// Both the reply code and data.msgCode must be 0; otherwise the bar is hidden, which also
		// clears a notice shown earlier.
		if(homePageNoticeRspBean.code == 0 && homePageNoticeRspBean.data.msgCode == 0){
			noticeLayout.setVisibility(View.VISIBLE);
			noticeText.setText(homePageNoticeRspBean.data.noticeContent.content);
			// The whole response is set as the tag on both the text and the delete icon, next to
			// the listeners added for each.
			noticeText.setTag(homePageNoticeRspBean);
			noticeText.setOnClickListener(new SquareNoticeClickListener(this));
			
			noticeDeleteIcon.setTag(homePageNoticeRspBean);
			noticeDeleteIcon.setOnClickListener(new SquareNoticeDismissListener(this));
		} else {
			noticeLayout.setVisibility(View.GONE);
		}
	}
	
	private void renderHomePage(LoadHomePageResponseBean homePageResponseBean) {

		// Each of the three sections is redrawn only when its list is present in data, so a reply
		// without one leaves that section as it was.
		if(homePageResponseBean != null) {
			if(homePageResponseBean.data != null) {
				if(homePageResponseBean.data.adContent != null) {
					adList.clear();
					// With zero or one ad there is nothing to page through, so the indicator is
					// hidden and any running auto-scroll is stopped.
					if(homePageResponseBean.data.adContent.size() <= 1) {
						adIndicator.setVisibility(View.GONE);
						stopAdAutoScroll();
					} else {
						adIndicator.setVisibility(View.VISIBLE);
					}
					adList.addAll(homePageResponseBean.data.adContent);
					adPagerAdapter.notifyDataSetChanged();
					// startAdAutoScroll stops any earlier timer first, so rendering several times
					// keeps exactly one timer running.
					if(adList.size() > 1) {
						startAdAutoScroll();
					}
				}	
				
				if(homePageResponseBean.data.usercounts != null) {
					categoryList.clear();
					// There are four tiles per page, so the indicator is needed only past four;
					// for example, 5 items make ceil(5 / 4) = 2 pages.
					if(homePageResponseBean.data.usercounts.size() <= 4) {
						userCountIndicator.setVisibility(View.GONE);
					} else {
						userCountIndicator.setVisibility(View.VISIBLE);
					}
					categoryList.addAll(homePageResponseBean.data.usercounts);
					categoryPagerAdapter.notifyDataSetChanged();
				}
				
				if(homePageResponseBean.data.notAdContent != null) {
					// Old sections are removed before rebuilding so that repeated refreshes do not
					// stack copies.
					partitionContainer.removeAllViews();
					// partitionStyle 1: rows of two images, 2: rows with title, subtitle and image
					if(homePageResponseBean.data.notAdContent != null) {
						for(LoadHomePageResponseBean.Item1 item:homePageResponseBean.data.notAdContent) {
							
							
							View view = null;
							
							// A partitionStyle other than 1 or 2 leaves view null, and that
							// partition is not added.
							if(item.partitionStyle == 1) {
								view = LayoutInflater.from(mContext).inflate(R.layout.diy_guangchang1, null);
								
								TextView title = (TextView) view.findViewById(R.id.tv_title);
								TextView count = (TextView) view.findViewById(R.id.tv_count);
								
								LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.ll_diy);
								title.setText(item.partitionName);
								
								// The label is capped, so a count of 1500 shows "全部999+" and a
								// count of 42 shows "全部42".
								if(item.count > 999) {
									count.setText("全部999+");
								} else {
									count.setText("全部"+item.count);
								}
								count.setTag(item);
								count.setOnClickListener(new SquareAreaClickListener(this));
								
								// Builds two images per row by stepping j by 2; with 5 items the
								// rows hold (0,1), (2,3) and (4), and in the last row the right
								// slot is INVISIBLE so the left image keeps its width.
								for(int j=0; j < item.partitionContents.size(); j+=2) {
									View itemView = LayoutInflater.from(mContext).inflate(R.layout.diy_guangchang_item1,null);
									ImageView left = (ImageView) itemView.findViewById(R.id.iv_left);
									ImageView right = (ImageView) itemView.findViewById(R.id.iv_right);
									
									left.setScaleType(ImageView.ScaleType.FIT_XY);
									right.setScaleType(ImageView.ScaleType.FIT_XY);
									
									LoadHomePageResponseBean.Item1_1 homePageItem = item.partitionContents.get(j);
									left.setTag(homePageItem);
									// The left and right images are given different listener
									// classes, and each image is tagged with its own content item.
									left.setOnClickListener(new SquareRedirectClickListener(this));
									imageLoader.displayImage(homePageItem.picUrl, left, partitionDisplayOptions);
									
									if(j+1 >= item.partitionContents.size()) {
										right.setVisibility(View.INVISIBLE);
									} else {
										LoadHomePageResponseBean.Item1_1 homePageItem2 = item.partitionContents.get(j+1);
										right.setTag(homePageItem2);
										right.setOnClickListener(new SquareBannerClickListener(this));
										imageLoader.displayImage(homePageItem2.picUrl, right, partitionDisplayOptions);
									}
									linearlayout.addView(itemView);									
								}								
							} else if(item.partitionStyle == 2) {
								view = LayoutInflater.from(mContext).inflate(R.layout.diy_guangchang2, null);
								
								TextView title = (TextView) view.findViewById(R.id.tv_title);
								TextView count = (TextView) view.findViewById(R.id.tv_count);
								
								LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.ll_diy);
								title.setText(item.partitionName);
								
								if(item.count > 999) {
									count.setText("全部999+");
								} else {
									count.setText("全部"+item.count);
								}
								
								count.setTag(item);
								count.setOnClickListener(new SquareExclusiveClickListener(this));
								
								// Builds one row per content item, each with a title, a subtitle
								// and an image; the whole row is clickable and tagged with its
								// item.
								for(int j=0; j < item.partitionContents.size(); j++) {
									LoadHomePageResponseBean.Item1_1 homePageItem = item.partitionContents.get(j);
									
									View itemView = LayoutInflater.from(mContext).inflate(R.layout.diy_guangchang_item2,null);
									TextView subTitle = (TextView) itemView.findViewById(R.id.tv_title);
									TextView subContent = (TextView) itemView.findViewById(R.id.tv_content);
									ImageView image = (ImageView) itemView.findViewById(R.id.iv);
									
									subTitle.setText(homePageItem.contentTitle);
									subContent.setText(homePageItem.contentSubTitle);
									imageLoader.displayImage(homePageItem.picUrl, image, contentDisplayOptions);
									
									itemView.setTag(homePageItem);
									itemView.setOnClickListener(new BannerItemClickListener(this));
									linearlayout.addView(itemView);
								}
							}
							
							if(view != null) {
								partitionContainer.addView(view);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Does nothing unless hosted by NewCytavoOfficialMainActivity. Counts of 99 or more show "99";
	 * zero or less hides the badge but keeps its space.
	 */
	final void refreshUnreadCount() {
		if (getActivity() != null
				&& getActivity() instanceof NewCytavoOfficialMainActivity) {
			int newsCount = ((NewCytavoOfficialMainActivity) getActivity())
					.getUnreadCount();

			if (newsCount >= 99) {
				unreadCountView.setText("99");
				unreadCountView.setVisibility(View.VISIBLE);
			} else if (newsCount > 0) {
				unreadCountView.setText("" + newsCount);
				unreadCountView.setVisibility(View.VISIBLE);
			} else {
				unreadCountView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private void startAdAutoScroll() {
		// Stopping first means a new render never leaves two timers advancing the banner.
		stopAdAutoScroll();
		
		autoScrollTimer = new Timer();
		autoScrollTask = new SquareRefreshTask(this);
		// First advance comes 5 s after start, then every 5 s; a new Timer and task are created
		// each time because a cancelled Timer and a task that has already been scheduled cannot be
		// scheduled again.
		autoScrollTimer.schedule(autoScrollTask, AUTO_SCROLL_INTERVAL_MS, AUTO_SCROLL_INTERVAL_MS);
	}
	
	private void stopAdAutoScroll() {
		// Does nothing when auto-scroll is already off; resetting both fields to null marks it as
		// off.
		if(autoScrollTimer != null) {
			autoScrollTimer.cancel();
			autoScrollTimer = null;
		}
		if(autoScrollTask != null){
			autoScrollTask.cancel();
			autoScrollTask = null;
		}
	}
	
	@Override
	public void onDestroy() {
		// The timer is stopped before pending handler work is dropped, so banner advances end with
		// the fragment.
		stopAdAutoScroll();
		handler.removeCallbacksAndMessages(null);
		ActivityStack.getInstance().removeFragmentName(this);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		// This pairs with registerUnreadReceiver in onCreate; Android throws
		// IllegalArgumentException when unregistering a receiver that is not registered.
		unregisterUnreadReceiver();
		super.onDestroy();
	}

	public void registerUnreadReceiver(){
		IntentFilter intentFilter = new IntentFilter();   
		intentFilter.addAction("get_unread_slide_count");  
		getActivity().registerReceiver(this.unreadReceiver, intentFilter);
	}
	
	public void unregisterUnreadReceiver() {
		getActivity().unregisterReceiver(unreadReceiver);
	}

	/**
	 * TYPE_WEB opens targetUrl in WebViewActivity and does nothing when the URL is blank;
	 * TYPE_FILTER maps filterIndex 1–13 to a screen and ignores other values; any other targetType
	 * does nothing.
	 */
	public void startTargetActivity(Context context, int targetType, String targetUrl, int filterIndex) {
		Intent intent=new Intent();
		if(targetType == TYPE_WEB){
			if(TextUtil.isBlank(targetUrl)) {
				return;
			}
			intent = new Intent(context,WebViewActivity.class);
			intent.putExtra("url",targetUrl);
			context.startActivity(intent);
		}else if(targetType == TYPE_FILTER){
			switch (filterIndex) {
			case 1:
				context.startActivity(new Intent(context, PositionfilterUI.class));
				break;
			case 2:
				context.startActivity(new Intent(context, PartTimeFilterUI.class));
				break;
			case 3:
				context.startActivity(new Intent(context, PracticefilterUI.class));
				break;
			case 4:
				context.startActivity(new Intent(context, ProjectfilterUI.class));
			 	break;
			case 5:
				context.startActivity(new Intent(context, CareerTalkFilterUI.class));
				break;
			case 6:
				context.startActivity(new Intent(context, CompanyListActivity.class));
				break;
			case 7:
				context.startActivity(new Intent(context, MyVisitorActivity.class));
				break;
			// Cases 8 and 9 open the same activity, passing currentType 2 and 1 respectively.
			case 8:
				intent = new Intent(context, DashanActivityNew.class);
				intent.putExtra("currentType", 2);
				context.startActivity(intent);
				break;
			case 9:
				intent = new Intent(context, DashanActivityNew.class);
				intent.putExtra("currentType", 1);
				context.startActivity(intent);
				break;
			case 10:
				context.startActivity(new Intent(context, AttentionCorpActivity.class));
				break;
			// Case 11 reopens the main activity with the extras mIndex 0 and mSecondIndex 1.
			case 11:
				
				intent = new Intent(context, NewCytavoOfficialMainActivity.class);
				intent.putExtra("mIndex", 0);
				intent.putExtra("mSecondIndex", 1);
				context.startActivity(intent);
			break;
			// Case 12 starts from the fragment's mContext rather than the context argument, with a
			// fixed profile URL and hasShareBtn set to false.
			case 12: { //我的资料页
				Intent i = new Intent(mContext, ProfileWebViewActivity.class);
				String myProfileUrl = "http://m.portal.example/profile/mine";
				i.putExtra("url", myProfileUrl);
				i.putExtra("hasShareBtn", false);
				mContext.startActivity(i);				
			}
			break;

			case 13:
				context.startActivity(new Intent(context, SubscribedChancesActivity.class));
				break;

			default:
				break;
			}	
		}
	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		super.onEventMainThread(event);
		// The base class sees every error first; the rest applies only to this class's requests.
		// State 1 (succeeded) ends the pull-to-refresh in the SUCCESS state, 2 (failed) in FAIL,
		// and state 0 (started) leaves the indicator and dialog unchanged.
		if (event.requestParams.contextClass != this.getClass()) {
			return;
		}
		switch (event.type) {
		case 1:
			if (refreshScrollView != null)
				refreshScrollView
						.a(true,
								com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
			closeLoadingDialog();
			break;

		case 2:
			if (refreshScrollView != null)
				refreshScrollView
						.a(true,
								com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			closeLoadingDialog();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Builds one full-size ImageView per ad in adList, with a solid background color until the
	 * image loads; the ad item is set as the view's tag.
	 */
	final class AdPagerAdapter extends PagerAdapter {
		final SquareFragment fragment = SquareFragment.this;
		
		// 为ViewPager提供数据
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = new ImageView(mContext);
			view.setBackgroundColor(Color.parseColor("#b3b3b3"));
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			
			// The pager only asks for positions below getCount, which is adList.size(), so this
			// index is always within range.
			LoadHomePageResponseBean.Item2 item2 = adList.get(position);
			view.setTag(item2);
			view.setOnClickListener(new SquareItem2ClickListener(this));
			container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageLoader.displayImage(item2.picUrl, view, adDisplayOptions);
			return view;
		}
		
		// 从当前container中删除指定位置（position）的View
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
		
		@Override
		public int getCount() {
			
			return adList.size();
		}
		
		// 判断是否由对象生成界面
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		
		@Override
		public int getItemPosition(Object object) {
			// Pages are rebuilt after notifyDataSetChanged, so a refresh shows the new data.
			return POSITION_NONE;
		}
	}

	/**
	 * Each page holds up to four tiles, for items position * 4 through position * 4 + 3; slots
	 * past the end are INVISIBLE so the grid keeps its shape. For example, 6 items give 2 pages,
	 * and page 1 shows items 4 and 5 and hides slots 3 and 4.
	 */
	final class CategoryPagerAdapter extends PagerAdapter {
		final SquareFragment fragment = SquareFragment.this;
		
		// 为ViewPager提供数据
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.square_viewpager, null);
			int index = position*4;
			
			View itemView1 = view.findViewById(R.id.ll_bg1);
			View itemView2 = view.findViewById(R.id.ll_bg2);
			View itemView3 = view.findViewById(R.id.ll_bg3);
			View itemView4 = view.findViewById(R.id.ll_bg4);
			
			if(index < categoryList.size()) {
				itemView1.setVisibility(View.VISIBLE);
				TextView count = (TextView) view.findViewById(R.id.tv_count1);
				TextView title = (TextView) view.findViewById(R.id.tv_title1);
				
				LoadHomePageResponseBean.Item3 item3 = categoryList.get(index);
				// mutate() gives this tile its own drawable, so setting its color does not recolor
				// other tiles that share the same background resource.
				GradientDrawable gd = (GradientDrawable)itemView1.getBackground().mutate();
				// diSe must be a color string that Color.parseColor accepts, otherwise it throws
				// IllegalArgumentException.
				gd.setColor(Color.parseColor(item3.diSe));
				
				count.setText(item3.countStr);
				title.setText(item3.typename);
				
				itemView1.setTag(item3);
				itemView1.setOnClickListener(new SquareItem3ClickListener(this));
			} else {
				itemView1.setVisibility(View.INVISIBLE);
			}
			
			index+=1;
			if(index < categoryList.size()) {
				itemView2.setVisibility(View.VISIBLE);
				TextView count = (TextView) view.findViewById(R.id.tv_count2);
				TextView title = (TextView) view.findViewById(R.id.tv_title2);
				
				LoadHomePageResponseBean.Item3 item3 = categoryList.get(index);
				GradientDrawable gd = (GradientDrawable)itemView2.getBackground().mutate();
				gd.setColor(Color.parseColor(item3.diSe));
				
				count.setText(item3.countStr);
				title.setText(item3.typename);
				
				itemView2.setTag(item3);
				// Each of the four slots is given its own listener class, and each tile is tagged
				// with its category item.
				itemView2.setOnClickListener(new SquareItem3SecondClickListener(this));
			} else {
				itemView2.setVisibility(View.INVISIBLE);
			}
			
			index+=1;
			if(index < categoryList.size()) {
				itemView3.setVisibility(View.VISIBLE);
				TextView count = (TextView) view.findViewById(R.id.tv_count3);
				TextView title = (TextView) view.findViewById(R.id.tv_title3);
				
				LoadHomePageResponseBean.Item3 item3 = categoryList.get(index);
				GradientDrawable gd = (GradientDrawable)itemView3.getBackground().mutate();
				gd.setColor(Color.parseColor(item3.diSe));
				
				count.setText(item3.countStr);
				title.setText(item3.typename);
				
				itemView3.setTag(item3);
				itemView3.setOnClickListener(new SquareItem3ThirdClickListener(this));
			} else {
				itemView3.setVisibility(View.INVISIBLE);
			}
			
			index+=1;
			if(index < categoryList.size()) {
				itemView4.setVisibility(View.VISIBLE);
				TextView count = (TextView) view.findViewById(R.id.tv_count4);
				TextView title = (TextView) view.findViewById(R.id.tv_title4);
				
				LoadHomePageResponseBean.Item3 item3 = categoryList.get(index);
				GradientDrawable gd = (GradientDrawable)itemView4.getBackground().mutate();
				gd.setColor(Color.parseColor(item3.diSe));
				
				count.setText(item3.countStr);
				title.setText(item3.typename);
				
				itemView4.setTag(item3);
				itemView4.setOnClickListener(new SquareItem3FourthClickListener(this));
			} else {
				itemView4.setVisibility(View.INVISIBLE);
			}
			
			container.addView(view);
			return view;
		}
		
		// 从当前container中删除指定位置（position）的View
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
		
		@Override
		public int getCount() {
			
			// Rounds up so a partial last page still shows; 0 items give 0 pages and 9 give
			// ceil(2.25) = 3.
			return (int) Math.ceil(categoryList.size()/4.0);
		}
		
		// 判断是否由对象生成界面
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		
		@Override
		public int getItemPosition(Object object) {
			// Pages are rebuilt after notifyDataSetChanged, so a refresh shows the new data.
			return POSITION_NONE;
		}
	}
}
