/*
 * Shows a card stack of members fetched from the accost-members API, and sends ignore and interest
 * requests about the current member. On create it registers with EventBus and a profile-change
 * broadcast receiver, fills the cards from the list cached in AppPrefs under accostType, and posts
 * a SwitchPageRunnable to run one second later. Network results return either to callback objects
 * (MembersLoadCallback, InterestCallback) or as EventBus events, which are matched to this class
 * by requestParams.contextClass. The card list is written back to AppPrefs in onStop, so the next
 * onCreate can restore it before any request completes.
 */
package com.cytavo.official.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.adapters.AccostMembersAdapter;
import com.cytavo.official.bean.AccostIgnoreRequestBean;
import com.cytavo.official.bean.AccostInterestRequestBean;
import com.cytavo.official.bean.AccostMembersRequestBean;
import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.ExperinceChangedEvent;
import com.cytavo.official.eventbus.FilterSwipedEvent;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.ui.MeetTogetherListClick;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.DialogFactory;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.GuideDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.SingleButtonDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DashanSwitchFragment extends BaseSwitchFragment {

	public static final int TYPE_ALL = 0;

	public static final int TYPE_FILTERED = 1;

	public static final int MAX_CACHE_SIZE = 5;

	AccostMembersResponseBean.Member previousMember;

	/**
	 * Member that the ignore and interest requests and the success dialog refer to; initListeners
	 * sets it to the first cached card.
	 */
	AccostMembersResponseBean.Member currentMember;

	ArrayList<MessageIndexBean> messageIndexes;

	AppPreferences dashanPrefs;
	ImageView filterView;
	/**
	 * Type code used as the AppPrefs key for the cached card list and sent with every ignore and
	 * interest request; it defaults to 0, the value of TYPE_ALL.
	 */
	public int accostType;
	/**
	 * Set by a matching FilterSwipedEvent and consumed once in onResume, so the reload waits until
	 * the fragment resumes.
	 */
	boolean needReload = false;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * Page last requested by loadMembers; onResume advances it by one before reloading.
	 */
	int pageIndex = 0;
	/**
	 * Set true when a member request goes out; onTypeSelected shows the loading view while it is
	 * set.
	 */
	boolean loading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(rootView);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// initViews3 must run before initListeners2, because it assigns filterView, which
		// initListeners2 dereferences to attach the click listener.
		initViews3();
		initListeners2();
		// The receiver registered here is unregistered in onDestroy; the two calls must stay
		// paired, or unregisterReceiver throws IllegalArgumentException.
		registerProfileReceiver();
		// initListeners, despite its name, restores the cached card list for accostType and shows
		// it when the list is non-empty.
		initListeners();
		
		// The SwitchPageRunnable runs on the handler one second after creation, after the cached
		// cards are already in place.
		handler.postDelayed(new SwitchPageRunnable(this), 1000);
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Returns the current card list itself, not a copy; initListeners reads its first entry right
	 * after replacing dataList.
	 */
	ArrayList<AccostMembersResponseBean.Member> initViews() {
		return dataList;
	}

	private void initViews3() {
		setAdapter(new AccostMembersAdapter(context, dataList));
		setLeftButtonStyle(R.drawable.selector_btn_dashan_ignore, R.drawable.dashan_icon_refusal_press_switch, R.drawable.dashan_icon_refusal_switch);
		dashanPrefs = AppPreferences.getInstance(context);
		filterView = (ImageView) findViewById(R.id.ivFilter);
		imageLoader = ImageLoader.getInstance();
		// Avatars in the success dialog fall back to bg_no_logo for empty or failed URIs, and are
		// cached both in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@SuppressLint("NewApi")
	private void initListeners2() {

		filterView.setOnClickListener(new DashanFilterClickListener(this));

		setOnItemClickListener(new CardItemClickListener(this));
		setSwipeListener(new CardSwipeCallback(this));
	}

	/**
	 * Requests one page of 30 members of the given type and records that page in pageIndex; the
	 * response goes to MembersLoadCallback together with the refresh flag. The loading view
	 * appears only for a refresh while the fragment is visible to the user, so a reload in the
	 * background stays silent.
	 */
	void loadMembers(boolean refresh, int type, int page) {
		if (refresh && getUserVisibleHint()) {
			showLoading();
		}
		AccostMembersRequestBean bean = new AccostMembersRequestBean();
		bean.type = type;
		this.pageIndex = page;
		bean.page = this.pageIndex;
		bean.pageSize = 30;
		// Raised before sending, so that onTypeSelected can show the loading view for a request
		// still in flight.
		loading = true;
		NetworkManager.getInstance(context).sendRequest(ApiConfig.API_ACCOST_MEMBERS, JsonUtil.toJson(bean), null,
				new MembersLoadCallback(this, refresh));
	}

	/**
	 * Restores the card list that onStop saved for accostType. A null or empty cache leaves
	 * dataList and currentMember untouched and returns false. Otherwise the cache replaces
	 * dataList, the cards are shown, the first card becomes currentMember, and true is returned.
	 */
	public boolean initListeners() {
		boolean ret = false;
		ArrayList<AccostMembersResponseBean.Member> favors = AppPrefs.getInstance(context).getAccostMembers(
				accostType);
		if (favors != null && favors.size() > 0) {
			dataList = favors;
			showCards();
			currentMember = initViews().get(0);
			refresh();
			ret = true;
		}
		
		return ret;
	}

	/**
	 * Despite its name, saves the whole current card list to AppPrefs under accostType; onStop
	 * calls it so that initListeners can restore the list on the next creation.
	 */
	public void updateButtons() {

		AppPrefs.getInstance(context).saveAccostMembers(accostType, dataList);
	}

	/**
	 * Tells the server the current member is ignored; the reply arrives as a BaseResponseBean
	 * event that is handled below.
	 */
	final void sendIgnoreRequest() {
		AccostIgnoreRequestBean requestBean = new AccostIgnoreRequestBean();
		if (currentMember != null) {
			requestBean.uid = currentMember.uid;
			requestBean.type = accostType;
			requestBean.isfilter = 0;
		}
		requestManager.sendRequest(ApiConfig.API_ACCOST_IGNORE, requestBean,
				BaseResponseBean.class, this, null);
	}

	/**
	 * Acts only on replies to this fragment's own ignore requests; the contextClass and URL checks
	 * keep other replies out. A success code of 0 shows the ignore dialog the first time only. The
	 * preference flag is cleared before the dialog is shown, so a dialog that fails to show is not
	 * retried.
	 */
	public void onEventMainThread(BaseResponseBean entity) {
		if (entity != null
				&& entity.requestParams != null
				&& entity.requestParams.url != null
				&& getClass().equals(entity.requestParams.contextClass)
				&& entity.requestParams.url.equals(ApiConfig.API_ACCOST_IGNORE)) {
			if (entity.code == 0) {
				if (dashanPrefs.isFirstSwipeLeftDashan()) {
					dashanPrefs.setFirstSwipeLeftDashanDone();
					showIgnoreDialog(0);
				}
			}
		}
	}

	/**
	 * Sends interest in the current member through NetworkManager with the same isfilter 0 as the
	 * ignore request; the result is handled by InterestCallback.
	 */
	final void sendInterestRequest() {
		AccostInterestRequestBean requestBean = new AccostInterestRequestBean();
		if (currentMember != null) {
			requestBean.uid = currentMember.uid;
			requestBean.type = accostType;
			requestBean.isfilter = 0;
		}

		NetworkManager.getInstance(context).sendRequest(ApiConfig.API_ACCOST_INTEREST,
				JsonUtil.toJson(requestBean), new InterestCallback(this));
	}

	/**
	 * Handles a RequestParamsHolder event addressed to this class by hiding the loading view. If
	 * no cards remain, an empty view whose reload button uses ReloadClickListener replaces the
	 * content.
	 */
	public void onEventMainThread(RequestParamsHolder bean) {
		if (bean != null && getClass().equals(bean.requestParams.contextClass)) {
			hideLoading();
			if (dataList == null || dataList.size() == 0) {
				showContent(DialogFactory.createEmptyView(context,
						-1,
						new ReloadClickListener(this)));
			}
		}
	}

	/**
	 * Any exception while building or showing the dialog is saved with CrashHandler and printed
	 * instead of reaching the caller; the other dialog methods follow the same pattern.
	 */
	final void showMatchDialog() {
		try {
			final GuideDialog dialog = new GuideDialog(getActivity());
			dialog.setOkListener(new DismissDialogClickListener(this, dialog));
			dialog.show();
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * Places the signed-in user's avatar on the right and the current member's on the left; with
	 * no current member, the left image keeps its layout default. Touches outside the dialog do
	 * not dismiss it.
	 */
	final void showSuccessDialog() {
		try {
			final LayoutDialog dialog = new LayoutDialog(getActivity(),
					R.layout.dashan_success);
			ImageView leftImage = (ImageView) dialog
					.findViewById(R.id.ivInterestedLeft);
			ImageView rightImage = (ImageView) dialog
					.findViewById(R.id.ivInterestedRight);
			View btnNow = dialog.findViewById(R.id.ll_chat_now);
			View btnContinue = dialog.findViewById(R.id.ll_accost_continue);
			dialog.setCanceledOnTouchOutside(false);
			imageLoader.displayImage(UserSession.currentUser.getAvatar(),
					rightImage, displayOptions);
			
			if (currentMember != null) {
				 imageLoader.displayImage(currentMember.avatar, leftImage,
						displayOptions);
			}

			btnNow.setOnClickListener(new MessageDialogClickListener(this, dialog));
			btnContinue.setOnClickListener(new SwitchMeetTogetherGoOnClick(this, dialog));
			dialog.findViewById(R.id.ll_accost_list).setOnClickListener(new MeetTogetherListClick(context, dialog));
			dialog.show();
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	private void showIgnoreDialog(int type) {
		try {
			final SingleButtonDialog dialog = new SingleButtonDialog(context);
			dialog.setMsgText(R.string.dashan_dialog_ignore_content);
			dialog.setTitle(R.string.dashan_dialog_ignore_title);
			dialog.setOkButton(R.string.dashan_dialog_ignore_button,
					new SwitchDialogDismissClick(this, dialog));
			dialog.show();
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * Shows the dlg_dashan_switch_right_slide layout; only its tvGo view gets a listener.
	 */
	final void showRightSlideDialog() {
		
		try {
			final LayoutDialog dialog = new LayoutDialog(context, R.layout.dlg_dashan_switch_right_slide);
			
			TextView tv = (TextView) dialog.findViewById(R.id.tvGo);
			tv.setOnClickListener(new SwitchDialogCancelClick(this, dialog));
			dialog.show();
		
		} catch (Exception exception) {
			
			CrashHandler.saveCrashLog(exception);
			exception.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Undoes the EventBus and receiver registrations made in onCreate; without this, EventBus
		// would keep a reference to the destroyed fragment and deliver events to it.
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		ActivityStack.getInstance().removeFragmentName(this);
		context.unregisterReceiver(profileChangeReceiver);
	}

	/**
	 * Created along with the fragment instance, so it already exists when onCreate registers it
	 * and is the same object that onDestroy unregisters.
	 */
	private BroadcastReceiver profileChangeReceiver = new ProfileInfoChangeReceiver(
			this);

	private void registerProfileReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("change_profileinfo_Send");
		context.registerReceiver(profileChangeReceiver, filter);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A pending reload from a filter swipe fetches the page after pageIndex with refresh on;
		// for example, pageIndex 2 requests page 3. The flag is then cleared, so later resumes do
		// not reload again.
		if (needReload) {
			this.pageIndex += 1;
			loadMembers(true, accostType, this.pageIndex);
			needReload = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Saving on every stop keeps the AppPrefs cache in step with the cards the user leaves
		// behind.
		updateButtons();
	}

	/**
	 * Shows the loading view if a member request is still out. It also shows the match guide
	 * dialog once, only when cards exist, the first-coming flag is still set, and the selected
	 * type equals accostType; the flag is cleared before the dialog appears.
	 */
	public void onTypeSelected(int type) {
		if (loading) {
			showLoading();
		}
		if ((dataList != null && dataList.size() > 0)
				&& (dashanPrefs.isFirstComingDashan()
				&& type == accostType)) {
			dashanPrefs.setFirstComingDashanDone();
			showMatchDialog();
		}
	}

	/**
	 * Any experience change reloads from page 1 with refresh on, which also resets pageIndex to 1.
	 */
	public void onEventMainThread(ExperinceChangedEvent event) {
		if (event != null) {
			loadMembers(true, accostType, 1);
		}
	}

	/**
	 * Only a FILTER_TYPE_DASHAN event whose typeCode matches accostType marks a reload; the reload
	 * itself waits for onResume.
	 */
	public void onEventMainThread(FilterSwipedEvent event) {
		if (event != null
				&& event.filterType == FilterSwipedEvent.FILTER_TYPE_DASHAN
				&& event.typeCode == accostType) {
			needReload = true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	};
}
