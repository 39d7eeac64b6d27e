/*
 * Fragment that shows a campus-recruitment screen with entry counts, a subscribed-conditions list
 * and a hot-projects list. On creation it registers with EventBus, builds its views, renders any
 * lists cached in AppPrefs and then requests fresh slide counts, subscriptions and hot projects.
 * Each reply comes back through an onEventMainThread handler that drops events whose
 * requestParams.contextClass is another class. Successful replies replace subscribedList, hotList
 * and totalCount, rebuild the matching LinearLayout and refresh the cache. Failure events route by
 * request URL to showSubscribeError or showHotError, and a ConditionChangedEvent defers a
 * subscription reload to the next onResume.
 */
package com.cytavo.official.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GetSlideCountsRequestBean;
import com.cytavo.official.bean.GetSlideCountsResponseBean;
import com.cytavo.official.bean.HotXiaozhaoBean;
import com.cytavo.official.bean.HotXiaozhaoResponseBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.bean.SearchPro2Bean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.ConditionChangedEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 机会中的校招版块
 * 
 */
public class ChanceXiaozhaoFragment extends NewBaseFragment
{

	private PullToRefreshLayout refreshLayout;

	LayoutInflater inflater;

	TextView inviteXiaozhaoCount, inviteTalkCount;

	TextView inviteXiaozhaoTips, inviteTalkTips;

	/**
	 * Project total from the hot reply's totalCnt; it is only read by the footer text that showHot
	 * builds.
	 */
	int totalCount;

	View inviteXiaozhaoLayout, inviteTalkLayout, favorXiaozhaoLayout,
			appliedTalkLayout;

	LinearLayout subscribedLayout, hotLayout;

	ImageLoader imageLoader;

	DisplayImageOptions displayOptions;

	ArrayList<MessageIndexBean> subscribedList = new ArrayList<MessageIndexBean>();

	ArrayList<SearchPro2Bean> hotList = new ArrayList<SearchPro2Bean>();

	private View topLayout;

	int slideTotalCount;

	/**
	 * conditionChanged is set by ConditionChangedEvent and cleared only after a subscription reply
	 * with code 0, so onResume keeps refetching until one succeeds.
	 */
	boolean pendingLoad, conditionChanged;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before initViews, because every findViewById there looks
		// inside this layout.
		setContentView(R.layout.layout_xiaozhao_main);
		// greenrobot EventBus throws if the same subscriber registers twice, so registration is
		// guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initViews();
		initListeners();
		// Cached lists are drawn first so the screen has content at once; the network replies
		// requested below redraw both sections when they arrive.
		loadCachedSubscribed();
		loadCachedHot();
		requestSlideCounts();
		requestSubscribed();
		// Passing true shows the loading dialog, which the hot reply handler or a hot failure
		// event closes.
		requestHot(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		requestSlideCounts();// 更新 3个大模块的小红点
		// The flag is set by ConditionChangedEvent while the fragment may be off screen, so the
		// subscription list is reloaded here rather than in that handler.
		if (conditionChanged) {
			requestSubscribed();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);

		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setRefreshBackgroundColor(getResources().getColor(
				R.color.position_detail_sep_bg));

		inviteXiaozhaoCount = (TextView) findViewById(R.id.tvInviteXiaozhaoCount);
		inviteXiaozhaoTips = (TextView) findViewById(R.id.tvInviteXiaozhaoTips);
		inviteTalkCount = (TextView) findViewById(R.id.tvInviteTalkCount);
		inviteTalkTips = (TextView) findViewById(R.id.tvInviteTalkTips);
		inviteXiaozhaoLayout = findViewById(R.id.layoutInviteXiaozhao);
		inviteTalkLayout = findViewById(R.id.layoutInviteTalk);
		favorXiaozhaoLayout = findViewById(R.id.layoutFavorXiaozhao);
		appliedTalkLayout = findViewById(R.id.layoutAppliedTalk);
		subscribedLayout = (LinearLayout) findViewById(R.id.layoutSubscribed);
		hotLayout = (LinearLayout) findViewById(R.id.layoutHot);
		topLayout = findViewById(R.id.layoutTop);

		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
		imageLoader = ImageLoader.getInstance();
		// An empty or failing logo URL shows the placeholder drawable, and loaded logos are cached
		// in memory and on disk, so redrawing the list on each reply reuses them.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.build();

	}

	/**
	 * Rebuilds the subscription section from subscribedList as a title, a divider, then one row
	 * per entry with dividers only between rows; three entries give seven children. An empty list
	 * shows the subscribe guide instead.
	 */
	void showSubscribed() {

		if (subscribedList != null && subscribedList.size() > 0) {

			// Clearing first is required because this runs again for the cached list, for each
			// reply and after a condition change; without it rows would stack up.
			subscribedLayout.removeAllViews();
			subscribedLayout.setVisibility(View.VISIBLE);

			View titleItem = inflater.inflate(
					R.layout.item_xiaozhao_list_title, subscribedLayout, false);

			View divider1 = inflater.inflate(
					R.layout.line_chance_list_title2item, subscribedLayout,
					false);

			subscribedLayout.addView(titleItem);
			subscribedLayout.addView(divider1);

			TextView tvChange = (TextView) titleItem
					.findViewById(R.id.tvChange);
			tvChange.setOnClickListener(new XiaozhaoSubscribedClickListener(this));
			int size = subscribedList.size();

			for (int i = 0; i < size; i++) {

				View subscribedItem = inflater.inflate(
						R.layout.item_xiaozhao_list_item, subscribedLayout,
						false);

				View divider2 = inflater.inflate(
						R.layout.line_chance_list_item_divider,
						subscribedLayout, false);

				subscribedLayout.addView(subscribedItem);
				// The divider is inflated for every row but added only between rows, so no divider
				// follows the last one.
				if (i < size - 1) {
					subscribedLayout.addView(divider2);
				}

				TextView tvCondition = (TextView) subscribedItem
						.findViewById(R.id.tvCondition);
				TextView tvCount = (TextView) subscribedItem
						.findViewById(R.id.tvCount);
				ImageView ivType = (ImageView) subscribedItem
						.findViewById(R.id.ivType);

				MessageIndexBean subscribed = subscribedList.get(i);

				String cities = subscribed.getFilterInfo().getCityName();
				String profession = subscribed.getFilterInfo().getProfessionName();
				tvCondition.setText(cities + "+"
						+ subscribed.getFilterInfo().getCompanyQualityName()
						+ "+" + profession);

				// INVISIBLE keeps the badge's space so row layout does not shift; counts of 10000
				// or more are shown in units of ten thousand by integer division, for example
				// 25000 becomes "2W+", while 9999 stays "9999".
				if (subscribed.getTodayCount() <= 0) {
					tvCount.setVisibility(View.INVISIBLE);
				} else {
					tvCount.setVisibility(View.VISIBLE);
					tvCount.setText(subscribed.getTodayCount() >= 10000 ? subscribed
							.getTodayCount() / 10000 + "W+" : String
							.valueOf(subscribed.getTodayCount()));
				}

				// Rows of any other filter type keep the icon set in the item layout.
				if (subscribed.getFilterInfo().getFilterType() == 3) { // 校招
					ivType.setImageResource(R.drawable.icon_campus01);
				} else if (subscribed.getFilterInfo().getFilterType() == 2) // 宣讲
				{
					ivType.setImageResource(R.drawable.icon_preach02);
				}
				
				int filterId = subscribed.getFilterInfo().getFilterId();
				int filterType = subscribed.getFilterInfo().getFilterType();

				subscribedItem.setOnClickListener(new FilterItemClickListener(
						this, filterId, filterType, subscribed));
			}

		} else {
			showSubscribeGuide();
		}
	}

	/**
	 * Shown when there are no subscriptions; it reuses the network-error layout and replaces its
	 * text and top drawable with a prompt to set subscription conditions.
	 */
	void showSubscribeGuide() {
		subscribedLayout.setVisibility(View.VISIBLE);
		subscribedLayout.removeAllViews();
		View titleItem = inflater.inflate(R.layout.item_xiaozhao_list_title,
				subscribedLayout, false);
		View divider1 = inflater.inflate(
				R.layout.line_chance_list_title2item, subscribedLayout,
				false);
		View guideView = inflater.inflate(
				R.layout.layout_xiaozhao_newwork_error, subscribedLayout,
				false);
		subscribedLayout.addView(titleItem);
		subscribedLayout.addView(divider1);
		subscribedLayout.addView(guideView);

		TextView tvChange = (TextView) titleItem.findViewById(R.id.tvChange);
		tvChange.setOnClickListener(new SubscribedChancesClickListener2(this));
		TextView tvReload = (TextView) guideView.findViewById(R.id.tvReload);

		tvReload.setText("设置订阅条件，精准校招主动推送");
		tvReload.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.img_add, 0, 0);
		tvReload.setOnClickListener(new SubscribeConditionClickListener(this));
	}

	/**
	 * Only replaces the section when nothing is listed, so cached or earlier rows stay visible
	 * after a failed refresh. A null msg leaves the layout's default error text.
	 */
	void showSubscribeError(String msg) {

		if (subscribedList == null || subscribedList.size() == 0) {
			subscribedLayout.setVisibility(View.VISIBLE);
			subscribedLayout.removeAllViews();
			View titleItem = inflater.inflate(
					R.layout.item_xiaozhao_list_title, subscribedLayout, false);
			View divider1 = inflater.inflate(
					R.layout.line_chance_list_title2item, subscribedLayout,
					false);
			View errorView = inflater.inflate(
					R.layout.layout_xiaozhao_newwork_error, subscribedLayout,
					false);
			subscribedLayout.addView(titleItem);
			subscribedLayout.addView(divider1);
			subscribedLayout.addView(errorView);

			TextView tvChange = (TextView) titleItem
					.findViewById(R.id.tvChange);
			tvChange.setOnClickListener(new SubscribedChancesEntryClickListener(this));

			TextView tvReload = (TextView) errorView
					.findViewById(R.id.tvReload);

			if (msg != null) {
				tvReload.setText(msg);
			}

			tvReload.setOnClickListener(new ChanceRefreshClickListener(this));
		}
	}

	/**
	 * Builds the hot section as title, divider, one row per project with indented dividers between
	 * rows, then a divider and a footer. If hotList is empty nothing is changed here.
	 */
	void showHot() {
		if (hotList != null && hotList.size() > 0) {

			hotLayout.removeAllViews();
			hotLayout.setVisibility(View.VISIBLE);

			View titleItem = inflater.inflate(
					R.layout.item_xiaozhao_list_title, hotLayout, false);

			View divider1 = inflater.inflate(
					R.layout.line_chance_list_title2item, hotLayout, false);

			hotLayout.addView(titleItem);
			hotLayout.addView(divider1);

			TextView tvChange = (TextView) titleItem
					.findViewById(R.id.tvChange);

			((TextView) titleItem.findViewById(R.id.tvTitle)).setText("热门校招项目");
			tvChange.setText("更多");
			tvChange.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.list_arrow, 0);

			tvChange.setOnClickListener(new ProjectFilterClickListener2(this));

			int size = hotList.size();
			for (int i = 0; i < size; i++) {
				View hotItem = inflater.inflate(R.layout.item_hot_xiaozhao,
						hotLayout, false);

				View divider2 = inflater.inflate(
						R.layout.line_chance_list_item_divider, hotLayout,
						false);

				// The cast works because the divider was inflated with hotLayout, a LinearLayout,
				// as the parent, which gives it LinearLayout params even though it is not
				// attached.
				LinearLayout.LayoutParams diviParentlayoutParams = (LinearLayout.LayoutParams) divider2
						.getLayoutParams();
				// 参数number1是距左边距离，number2是距上边距离，number3是距右边距离，number4是距下边距离）
				diviParentlayoutParams.setMargins(
						DensityUtil.dpToPx(context, 72.0F), 0, 0, 0);

				hotLayout.addView(hotItem);
				if (i < size - 1) {
					hotLayout.addView(divider2);
				}

				TextView title = (TextView) hotItem.findViewById(R.id.title);
				TextView time = (TextView) hotItem.findViewById(R.id.time);
				TextView cities = (TextView) hotItem.findViewById(R.id.cities);
				TextView typeName = (TextView) hotItem
						.findViewById(R.id.typeName);

				ImageView corpLogo = (ImageView) hotItem
						.findViewById(R.id.corpLogo);

				SearchPro2Bean searchPro = hotList.get(i);

				imageLoader.displayImage(searchPro.getCorpLogo(),
						corpLogo, displayOptions);

				// 设置名称
				if (!TextUtils.isEmpty(searchPro.getTitle())) {
					title.setText(String.valueOf(searchPro.getTitle()).trim());
				} else {
					title.setText("");
				}

				// The type label is shown only when isExtend equals 1; any other value removes it
				// from layout.
				if (searchPro.getIsExtend() == 1) {
					typeName.setVisibility(View.VISIBLE);
				} else {
					typeName.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(searchPro.getTime())) {
					time.setText("网申时间："
							+ String.valueOf(searchPro.getTime()).trim());
				} else {
					time.setText("网申时间：待定");
				}

				// 设置地点
				if (!TextUtils.isEmpty(searchPro.getCities())) {
					cities.setText(String.valueOf(searchPro.getCities()).trim());
				} else {
					cities.setText("地点：待定");
				}

				hotItem.setOnClickListener(new SearchProClickListener(
						this, searchPro));

			}

			View divider3 = inflater.inflate(
					R.layout.line_chance_list_title2item, hotLayout, false);

			View hotFooter = inflater.inflate(R.layout.item_xiaozhao_list_footer,
					hotLayout, false);

			hotLayout.addView(divider3);
			hotLayout.addView(hotFooter);

			TextView tvFooter = (TextView) hotFooter
					.findViewById(R.id.tvFooter);
			// Uses totalCount from the same reply or cache as hotList; for a totalCnt of 120 the
			// footer reads "查看全部120个项目".
			tvFooter.setText("查看全部" + totalCount + "个项目");
			tvFooter.setOnClickListener(new ProjectFilterEntryClickListener(this));
		}
	}

	/**
	 * Like showSubscribeError, it only takes over the section when no hot projects are listed, and
	 * a null msg keeps the default text.
	 */
	void showHotError(String msg) {
		if (hotList == null || hotList.size() == 0) {
			hotLayout.removeAllViews();
			hotLayout.setVisibility(View.VISIBLE);
			View titleItem = inflater.inflate(
					R.layout.item_xiaozhao_list_title, hotLayout, false);
			View divider1 = inflater.inflate(
					R.layout.line_chance_list_title2item, hotLayout, false);
			View errorView = inflater.inflate(
					R.layout.layout_xiaozhao_newwork_error, subscribedLayout,
					false);

			hotLayout.addView(titleItem);
			hotLayout.addView(divider1);
			hotLayout.addView(errorView);

			TextView tvReload = (TextView) errorView
					.findViewById(R.id.tvReload);

			if (msg != null) {
				tvReload.setText(msg);
			}

			tvReload.setOnClickListener(new XiaozhaoRefreshClickListener(this));

			TextView tvChange = (TextView) titleItem
					.findViewById(R.id.tvChange);

			((TextView) titleItem.findViewById(R.id.tvTitle)).setText("热门校招项目");
			tvChange.setText("更多");
			tvChange.setCompoundDrawablePadding(10);
			tvChange.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.list_arrow, 0);
			tvChange.setOnClickListener(new ProjectFilterClickListener(this));
		}
	}

	/**
	 * Each entry view and the pull-to-refresh layout gets a listener object built with this
	 * fragment.
	 */
	private void initListeners() {
		inviteXiaozhaoLayout
				.setOnClickListener(new InviteNewTypeZeroClickListener(this));
		inviteTalkLayout
				.setOnClickListener(new InviteNewTypeOneClickListener(this));
		favorXiaozhaoLayout
				.setOnClickListener(new CollectProjectClickListener(this));
		appliedTalkLayout
				.setOnClickListener(new CustomSubscribeSignClickListener(this));
		refreshLayout.setOnRefreshListener(new ChanceRefreshListener(this));
	}

	/**
	 * Requests counts for the types 8, 11 and 19 with error toasts turned off, so a failed count
	 * refresh on each resume stays silent; the reply reaches the GetSlideCountsResponseBean
	 * handler below.
	 */
	final void requestSlideCounts() {
		GetSlideCountsRequestBean requestQBean = new GetSlideCountsRequestBean();
		requestQBean.setTypes("8,11,19");
		
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		httpClient.request(ApiConfig.SLIDE_COUNTS_URL, requestQBean,
				GetSlideCountsResponseBean.class, this, options);
	}

	/**
	 * EventBus delivers every response of this type to all registered subscribers, so replies
	 * requested by other classes are dropped by comparing contextClass.
	 */
	public void onEventMainThread(GetSlideCountsResponseBean receiveDataBean) {
		if (receiveDataBean == null
				|| receiveDataBean.requestParams.contextClass != getClass()) {
			return;
		}

		// The URL check makes sure only a slide-count request updates the badges; an empty count
		// list changes nothing and the previous numbers remain.
		if (receiveDataBean.code == 0
				&& receiveDataBean.requestParams.url
						.equals(ApiConfig.SLIDE_COUNTS_URL)
				&& receiveDataBean.getCountList() != null
				&& receiveDataBean.getCountList().size() != 0) {
			for (GetSlideCountsResponseBean.CountModel countModel : receiveDataBean
					.getCountList()) {
				// Type 8 drives the campus-invite counter and badge, type 11 the talk-invite
				// counter and badge, and type 19 is only stored; any other type is ignored.
				switch (countModel.getType()) {

				case 8:
					inviteXiaozhaoCount.setText("" + countModel.getTotalCount());
					if (countModel.getNewCount() <= 0) {
						inviteXiaozhaoTips.setVisibility(View.INVISIBLE);
					} else {
						inviteXiaozhaoTips.setVisibility(View.VISIBLE);
						// The badge is capped at two digits, so a new count of 150 shows "99" and
						// 42 shows "42".
						inviteXiaozhaoTips
								.setText(countModel.getNewCount() > 99 ? "99"
										: "" + countModel.getNewCount());
					}
					break;
				case 11:
					inviteTalkCount.setText("" + countModel.getTotalCount());
					if (countModel.getNewCount() <= 0) {
						inviteTalkTips.setVisibility(View.INVISIBLE);
					} else {
						inviteTalkTips.setVisibility(View.VISIBLE);
						inviteTalkTips.setText(countModel.getNewCount() > 99 ? "99"
								: "" + countModel.getNewCount());
					}
					break;

				case 19:
					slideTotalCount = countModel.getTotalCount();
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * The response type from MessageIndexListType makes the reply arrive as a NewResponseListBean
	 * of MessageIndexBean items, which the next handler receives.
	 */
	final void requestSubscribed() {
		CommonParams params = new CommonParams();
		RequestOptions options = new RequestOptions();
		options.responseType = new MessageIndexListType(this).getType();
		options.showErrorToast = false;
		httpClient.request(ApiConfig.BASE_URL
				+ ApiConfig.MESSAGE_INDEX_PATH, params, MessageIndexBean.class, this,
				options);
	}

	/**
	 * EventBus dispatches on the raw NewResponseListBean class, so the generic argument filters
	 * nothing; only the contextClass check keeps out lists requested by other classes.
	 */
	public void onEventMainThread(
			NewResponseListBean<MessageIndexBean> responseListBean) {
		if (getClass() != responseListBean.requestParams.contextClass) {
			return;
		}

		if (responseListBean.code == 0) {
			// The list is cleared only on code 0, so a failed reply leaves the cached or earlier
			// entries in place.
			if (subscribedList != null)
				subscribedList.clear();
			if (responseListBean.responseList != null
					&& responseListBean.responseList.size() > 0) {
				for (MessageIndexBean bean : responseListBean.responseList) {
					// Only filter types 3 and 2 are kept; entries of any other type are dropped
					// and never shown or cached.
					if (bean.getFilterInfo().getFilterType() == 3) {
						subscribedList.add(bean);
					} else if (bean.getFilterInfo().getFilterType() == 2) {
						subscribedList.add(bean);
					}
				}

			}

			showSubscribed();

			// The cache mirrors the filtered list; when nothing survives filtering the stored
			// entries are removed so the next start shows the guide rather than stale rows.
			if (subscribedList.size() > 0) {
				saveSubscribed();
			} else {
				AppPrefs.getInstance(context).removeMessageIndexes();
			}
			conditionChanged = false;
		}
	}

	/**
	 * force only decides whether the loading dialog is shown; the request itself is the same.
	 * Error toasts are on, unlike the count and subscription requests.
	 */
	void requestHot(boolean force) {
		if (force) {
			showLoadingDialog();
		}

		CommonParams params = new CommonParams();
		RequestOptions options = new RequestOptions();
		options.showErrorToast = true;
		httpClient.request(ApiConfig.HOT_XIAOZHAO_URL, params,
				HotXiaozhaoResponseBean.class, this, options);
	}

	public void onEventMainThread(HotXiaozhaoResponseBean responseBean) {
		if (getClass() != responseBean.requestParams.contextClass) {
			return;
		}
		// The dialog and the refresh indicator are ended before checking the code, so a reply with
		// a non-zero code also stops them.
		closeLoadingDialog();

		if (refreshLayout != null) {
			refreshLayout.refreshFinish(0);
		}

		if (responseBean.code == 0 && responseBean.data != null) {
			// The raw reply data is cached before the list and total are replaced, so
			// loadCachedHot restores exactly what was last shown.
			cacheHot(responseBean.data);
			hotList = responseBean.data.list;
			totalCount = responseBean.data.totalCnt;
			showHot();
		}

	}

	/**
	 * Routed by URL: a subscription failure shows the no-network message in that section, and a
	 * hot failure also closes the loading dialog the hot request may have opened.
	 */
	public void onEventMainThread(RequestParamsHolder requestParamsHolder) {

		if (requestParamsHolder != null
				&& requestParamsHolder.requestParams.contextClass == getClass()) {

			if (refreshLayout != null) {
				refreshLayout.refreshFinish(0);
			}

			if ((ApiConfig.BASE_URL + ApiConfig.MESSAGE_INDEX_PATH)
					.equals(requestParamsHolder.requestParams.url)) {
				showSubscribeError(CytavoApp.getInstance().getString(
						R.string.tips_no_network));
			} else if (ApiConfig.HOT_XIAOZHAO_URL
					.equals(requestParamsHolder.requestParams.url)) {
				closeLoadingDialog();
				showHotError(CytavoApp.getInstance()
						.getString(R.string.tips_no_network));
			}
		}
	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		if (event.requestParams == null || event.requestParams.contextClass != getClass()) {
			return;
		}

		// Type 1 only stops the refresh indicator; type 2 for the hot request also closes the
		// dialog, passes 1 to refreshFinish and shows the request-error message.
		switch (event.type) {
		case 1:
			if (refreshLayout != null) {
				refreshLayout.refreshFinish(0);
			}
			break;
		case 2:
			if ((ApiConfig.BASE_URL + ApiConfig.MESSAGE_INDEX_PATH)
					.equals(event.requestParams.url)) {
			}

			if (ApiConfig.HOT_XIAOZHAO_URL.equals(event.requestParams.url)) {
				closeLoadingDialog();
				if (refreshLayout != null) {
					refreshLayout.refreshFinish(1);
				}
				showHotError(CytavoApp.getInstance().getString(
						R.string.tips_request_error));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only records the change; the reload happens in onResume so a hidden fragment does not fetch.
	 */
	public void onEventMainThread(ConditionChangedEvent event) {
		conditionChanged = true;
	}

	public void saveSubscribed() {
		AppPrefs.getInstance(context).saveMessageIndexes(subscribedList);
	}

	/**
	 * Returns true only when a non-empty cached list was found and drawn; the field then points at
	 * the list returned by AppPrefs.
	 */
	public boolean loadCachedSubscribed() {
		ArrayList<MessageIndexBean> beans = AppPrefs.getInstance(context).getMessageIndexes();
		if (beans != null && beans.size() > 0) {
			subscribedList = beans;
			showSubscribed();
			return true;
		}

		return false;
	}

	public void cacheHot(HotXiaozhaoBean bean) {
		AppPrefs.getInstance(context).saveHotXiaozhao(bean);
	}

	/**
	 * Any stored bean counts as a hit, even one with an empty list, in which case showHot leaves
	 * the section unchanged but true is still returned.
	 */
	public boolean loadCachedHot() {
		HotXiaozhaoBean bean = AppPrefs.getInstance(context).getHotXiaozhao();
		if (bean != null) {
			hotList = bean.list;
			totalCount = bean.totalCnt;
			showHot();
			return true;
		}

		return false;
	}

	/**
	 * Callback a reloads counts, subscriptions and hot projects, showing the loading dialog;
	 * callback b only ends the refresh at once.
	 */
	class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

		@Override
		public void a(PullToRefreshBase<ScrollView> refreshView) {
			requestSlideCounts();
			requestSubscribed();
			requestHot(true);
		}

		@Override
		public void b(PullToRefreshBase<ScrollView> refreshView) {
			refreshLayout.refreshFinish(0);
		}

	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy stops later network replies from reaching views of
		// a destroyed fragment.
		ActivityStack.getInstance().removeFragmentName(this);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}



}
