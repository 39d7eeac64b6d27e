/*
 * Builds the user's own "me" page. onCreate inflates the layout, wires views and listeners, shows
 * the cached profile card, asks the server for fresh header data, and renders the counts snapshot
 * held by the host activity. updateCounts fills the badges and, through updateTabVisibility, picks
 * one of three states: the network error layout, the HR layout or the normal layout. For HR users
 * that choice also follows the isIdentityFlipped flag, which is toggled by the change-identity
 * click. EventBus events and a broadcast receiver trigger redraws while the fragment lives, and
 * onDestroy unregisters both.
 */
package com.cytavo.official.fragments;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GetMeHeadResponseBean;
import com.cytavo.official.bean.GetMeResponseBean;
import com.cytavo.official.bean.ProfileCardInfo;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.eventbus.CardTypeChangedEvent;
import com.cytavo.official.eventbus.HideCompleteButtonEvent;
import com.cytavo.official.eventbus.HideCompleteProfileButtonEvent;
import com.cytavo.official.eventbus.HidePrivacySettingHintEvent;
import com.cytavo.official.eventbus.MeCountChangeEvent;
import com.cytavo.official.eventbus.UpdateUserInfoEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.ui.ApplyBackListActivity;
import com.cytavo.official.ui.ApplyBackListStudentActivity;
import com.cytavo.official.ui.BlackListActivity;
import com.cytavo.official.ui.DashanActivityNew;
import com.cytavo.official.ui.DiscoverUI;
import com.cytavo.official.ui.MyCollectActivity;
import com.cytavo.official.ui.MyContactsActivity;
import com.cytavo.official.ui.MyVisitorActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.NotificationActivity;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.ui.SetActivity;
import com.cytavo.official.ui.SubscribedChancesActivity;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.BusinessAppPromptDialog;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Random;

/**
 * 我的主界面
 */
public class MeFragment extends NewBaseFragment implements View.OnClickListener
		{
	private final static int oneHourMillis = 1000 * 60 * 60;
			
    private View bothFeelingsLayout;
    private View resumeLayout;

    /**
     * Counts snapshot taken from the host activity in onCreate. The collect click passes its
     * follow counts on. When it is null, the collect screen opens without those extras.
     */
    GetMeResponseBean meResponse;

	// 联系人数
	private TextView contactsCountText;
	// 互有好感数
	private TextView bothFeelingsText;
	// 最近访客
	private RelativeLayout visitorLayout;
	// 访客数
	private TextView visitorCountText;

	// 联系人未处理消息数
	private TextView unhandledContactsBadge;
	// 最近访客未处理数
	private TextView unhandledVisitorBadge;
	// 未处理动态数
	private TextView unhandledNotifyBadge;

	// 提交反馈布局
	View feedbackLayout;

	private TextView feedbackText;
	private TextView collectText;
	private ImageView feedbackIcon;
	private ImageView subscriptionIcon;
	private ImageView collectIcon;

	/**
	 * Shown only for HR users, and only while the network error layout is hidden;
	 * updateTabVisibility decides this on every call.
	 */
	private RelativeLayout changeIdentityLayout;
	private TextView changeIdentityText;
	private RelativeLayout animationLayout;

	/**
	 * The HR and normal sections. Outside the error state the methods below show exactly one of
	 * them; in the error state both are hidden.
	 */
	private LinearLayout hrLayout;
	private LinearLayout normalLayout;
	/**
	 * Three forward and three reverse switch animations. Each is loaded as its own instance so
	 * each keeps its own state, and in initViews only the forward ones get a listener.
	 */
	Animation identityAnimFirst;
	Animation identityAnimSecond;
	Animation identityAnimThird;
	Animation identityReverseAnimFirst;
	Animation identityReverseAnimSecond;
	Animation identityReverseAnimThird;

	private ImageView avatarView;
	// 企业业务app
	private TextView expBusinessText;

	// 企业业务
	RelativeLayout unhandledPersonLayout;
	RelativeLayout positionLayout;
	RelativeLayout interviewLayout;

	private TextView unhandledPersonCountText;
	private TextView positionCount;
	private TextView interviewCount;
	private TextView subscriptionCount;

	private ImageView unhandledPersonIcon;
	private ImageView positionIcon;
	private ImageView interviewIcon;
	private ImageView goIcon;

	private View dividerView;
	private View topTransView;

	private TextView jobLabel;

	private TextView marksText;

	TextView nameText;

	private ImageView settingsButton;

	private LinearLayout blackListLayout;

	// 完善资料
	private TextView profileCompleteText;
	/**
	 * Pull-to-refresh container. initViews sets its background colour before calling setup, and
	 * bindListeners attaches the refresh listener.
	 */
	PullToRefreshLayout refreshLayout;

	private AssetManager assetManager;
	/**
	 * Light Roboto face loaded from the app assets and applied to the numeric count texts.
	 */
	private Typeface robotoLight;

	RelativeLayout photoLayout;
	LinearLayout baseInfoContainer;
	RelativeLayout titleLayout;
	LinearLayout topLayout;

	private PullableScrollView scrollView;

	private LinearLayout networkErrorLayout;

	private TextView noNetworkText;
	LinearLayout baseInfoLayout;

	private LinearLayout notifyLayout;

	RelativeLayout subscriptionLayout;
	private LinearLayout moreLayout;
	private LinearLayout contactsLayout;
	View collectLayout;

	/**
	 * Hint shown next to the privacy setting entry; HidePrivacySettingHintEvent hides it.
	 */
	private TextView newTipText;

	private AppPrefs userManager;
	private DatabaseCenter helper;
	private User currentUser;

	/**
	 * Groups of the three HR entry layouts and the three personal entry layouts. They are filled
	 * at the end of initViews, so they stay null until that has run.
	 */
	View[] workViews;
	View[] personalViews;

	int pendingIndex = -1;

	/**
	 * These getters are used by updateTabVisibility. They return null until initViews has assigned
	 * the views.
	 */
	public LinearLayout getNormalLayout() {
		return normalLayout;
	}

	public LinearLayout getHrLayout() {
		return hrLayout;
	}

	public LinearLayout getNetworkErrorLayout() {
		return networkErrorLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_me);
		// Registered before any request is sent, so the onEventMainThread handlers below can
		// receive events raised while the first data loads. onDestroy undoes this.
		EventBus.getDefault().register(this);

		helper = new DatabaseCenter(getActivity());
		userManager = AppPrefs.getInstance(mContext);

		// HR data is requested only when the host is the main activity and the user type is HR.
		// Other hosts skip this step.
		if (getActivity() instanceof NewCytavoOfficialMainActivity) {
			NewCytavoOfficialMainActivity ac = (NewCytavoOfficialMainActivity) getActivity();
			if (UserTypeManager.getInstance().isHr()) {
				ac.requestHrData();
			}
		}

		initViews();

		bindListeners();

		// The cached card is drawn first, so the header shows stored data before requestMeHead
		// answers.
		loadCachedProfileCard();

		refreshData();

		requestMeHead();

		registerUserInfoReceiver();

		// The snapshot may still be null when the host has not loaded it yet. In that case
		// updateCounts shows the network error layout.
		meResponse = getHostActivity(NewCytavoOfficialMainActivity.class).getMeResponse();

		updateCounts(meResponse);

	}

	/**
	 * Uses INVISIBLE rather than GONE for the name, marks and arrow, so the header keeps its size
	 * while the error text shows.
	 */
	final void showNetworkError() {
		noNetworkText.setVisibility(View.VISIBLE);
		nameText.setVisibility(View.INVISIBLE);
		marksText.setVisibility(View.INVISIBLE);
		goIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * Reverses showNetworkError. The error text goes GONE so it takes no space once real data is
	 * shown.
	 */
	private void hideNetworkError() {
		noNetworkText.setVisibility(View.GONE);
		nameText.setVisibility(View.VISIBLE);
		marksText.setVisibility(View.VISIBLE);
		goIcon.setVisibility(View.VISIBLE);
	}

	protected void refreshData() {
		
	}

	/**
	 * First row of the cached ProfileCardInfo table. If the cache is empty or null it keeps its
	 * previous value.
	 */
	ProfileCardInfo cachedCardInfo;

	/**
	 * Only the first cached row is used. A null or empty result leaves the header as it was, for
	 * example the avatar from the local file.
	 */
	private void loadCachedProfileCard() {
		List<ProfileCardInfo> infoList = DataCacheManager.getInstance(mContext)
				.selectAll(ProfileCardInfo.class);
		if (null != infoList && infoList.size() > 0) {
			cachedCardInfo = infoList.get(0);
			updateProfileCard(cachedCardInfo);
		}
	}

	/**
	 * Registered on the activity, so it must be unregistered on the same activity; onDestroy does
	 * this with the same receiver instance.
	 */
	private void registerUserInfoReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cytavo.offical.change_userinfo");
		getActivity().registerReceiver(userInfoReceiver, filter);
	}

	/**
	 * Created once at construction so that the instance registered and the instance unregistered
	 * are the same object.
	 */
	private BroadcastReceiver userInfoReceiver = new MeFragmentReceiver(this);

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initViews() {
		nameText = (TextView) findViewById(R.id.tv_name);
		settingsButton = (ImageView) findViewById(R.id.searchBtn);
		settingsButton.setBackgroundResource(R.drawable.my_set);
		settingsButton.setVisibility(View.VISIBLE);
		settingsButton.setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		// Decodes the locally saved avatar file. If no bitmap comes back, the layout's default
		// image stays until updateProfileCard tries a URL or a gender placeholder.
		Bitmap bitmap = AsyncImageLoader.decodeFileSafely(userManager
				.getAvatarLocalPath());
		
		if (bitmap!=null) {
			avatarView.setImageBitmap(bitmap);
		}

		notifyLayout = (LinearLayout) findViewById(R.id.layout_me_notify);
		notifyLayout.setOnClickListener(this);


		blackListLayout = (LinearLayout) findViewById(R.id.layout_black);
		blackListLayout.setOnClickListener(this);


		subscriptionLayout = (RelativeLayout) findViewById(R.id.layout_my_subscription);
		subscriptionLayout.setOnClickListener(this);

		contactsLayout = (LinearLayout) findViewById(R.id.layout_my_contacts);
		contactsLayout.setOnClickListener(this);
		visitorLayout = (RelativeLayout) findViewById(R.id.layout_me_visitor);
		visitorLayout.setOnClickListener(this);
		
		feedbackLayout = findViewById(R.id.layout_me_feedback);
		feedbackLayout.setOnClickListener(this);

        bothFeelingsLayout = findViewById(R.id.layout_both_feelings);
        bothFeelingsLayout.setOnClickListener(this);

		collectLayout = findViewById(R.id.layout_me_collect);
		collectLayout.setOnClickListener(this);

		moreLayout = (LinearLayout) findViewById(R.id.layout_me_more);
		moreLayout.setOnClickListener(this);

        resumeLayout = (LinearLayout) findViewById(R.id.layout_resume);
        resumeLayout.setOnClickListener(this);

		contactsCountText = (TextView) findViewById(R.id.my_contacts_text);
        bothFeelingsText = (TextView) findViewById(R.id.me_both_feelings_text);
		visitorCountText = (TextView) findViewById(R.id.my_visitor_text);


		// 未处理消息数
		unhandledContactsBadge = (TextView) findViewById(R.id.my_contacts_unhandle_text);
		unhandledVisitorBadge = (TextView) findViewById(R.id.my_visitor_unhandle_text);
		unhandledNotifyBadge = (TextView) findViewById(R.id.my_notify_unhandle_text);

		feedbackText = (TextView) findViewById(R.id.my_feedback_text);
		
		collectText = (TextView) findViewById(R.id.my_collect_text);

		feedbackIcon = (ImageView) findViewById(R.id.iv_my_feedback);
		subscriptionIcon = (ImageView) findViewById(R.id.iv_my_subscription);
		
		collectIcon = (ImageView) findViewById(R.id.iv_my_collect);

		changeIdentityText = (TextView) findViewById(R.id.tv_change_identity);

		changeIdentityLayout = (RelativeLayout) findViewById(R.id.layout_change_identity);
		changeIdentityLayout.setOnClickListener(this);

		animationLayout = (RelativeLayout) findViewById(R.id.layout_animation);
		hrLayout = (LinearLayout) findViewById(R.id.layout_hr);
		normalLayout = (LinearLayout) findViewById(R.id.layout_normal);

		jobLabel = (TextView) findViewById(R.id.tv_my_job);

		unhandledPersonCountText = (TextView) findViewById(R.id.tv_unhandled_person_count);
		unhandledPersonIcon = (ImageView) findViewById(R.id.iv_unhandled_person);

		positionCount = (TextView) findViewById(R.id.tv_position_count);
		positionIcon = (ImageView) findViewById(R.id.iv_position);

		interviewCount = (TextView) findViewById(R.id.tv_interview_count);
		interviewIcon = (ImageView) findViewById(R.id.iv_interview);

		subscriptionCount = (TextView) findViewById(R.id.tv_subscription_count);

		dividerView = findViewById(R.id.view_divider);
		// The divider and the top transparent strip start hidden here, whatever the layout file
		// says.
		dividerView.setVisibility(View.GONE);

		topTransView = findViewById(R.id.view_top_trans);
		topTransView.setVisibility(View.GONE);

		marksText = (TextView) findViewById(R.id.tv_marks);


		goIcon = (ImageView) findViewById(R.id.iv_go);

		baseInfoLayout = (LinearLayout) findViewById(R.id.baseinfoLayout);
		baseInfoLayout.setOnClickListener(this);

		unhandledPersonLayout = (RelativeLayout) findViewById(R.id.layout_unhandled_person);
		unhandledPersonLayout.setOnClickListener(this);

		positionLayout = (RelativeLayout) findViewById(R.id.layout_position);
		positionLayout.setOnClickListener(this);

		interviewLayout = (RelativeLayout) findViewById(R.id.layout_interview_schedule);
		interviewLayout.setOnClickListener(this);

		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setRefreshBackgroundColor(getResources().getColor(R.color.title_bg));
		refreshLayout.setup();

		scrollView = (PullableScrollView) findViewById(R.id.scroll_view);

		networkErrorLayout = (LinearLayout) findViewById(R.id.layout_network_error);
		networkErrorLayout.setOnClickListener(this);

		noNetworkText = (TextView) findViewById(R.id.tv_no_network);

		photoLayout = (RelativeLayout) findViewById(R.id.rl_photo);
		baseInfoContainer = (LinearLayout) findViewById(R.id.ll_baseinfo);

		titleLayout = (RelativeLayout) findViewById(R.id.rl_title);

		// The title bar starts fully transparent on API 11 and above. bindListeners attaches the
		// alpha-based scroll listener on those versions and the background-based one below.
		if (Build.VERSION.SDK_INT >= 11) {
			titleLayout.setAlpha(0.0f);
		}

		topLayout = (LinearLayout) findViewById(R.id.topLayout);

		profileCompleteText = (TextView) findViewById(R.id.tv_profile_complete);
		newTipText = (TextView) findViewById(R.id.tv_new_tip);

		// The new-feature tip appears only when the running version code equals this exact value
		// and the first-visit privacy flag is still set. Every other case hides it.
		if (CytavoApp.appVersionCode == 4120) {
			if (AppPreferences.getInstance(mContext).isFirstComingPrivacySetting()) {
				newTipText.setVisibility(View.VISIBLE);
			} else {
				newTipText.setVisibility(View.GONE);
			}
		} else {
			newTipText.setVisibility(View.GONE);
		}

		// A stored value of 0 means profile and resume are not complete, so the button is shown
		// and shaken; any other value hides it. The HideCompleteButtonEvent handler repeats this
		// rule.
		int completeOrNot = AppPreferences.getInstance(mContext)
				.getProfileAndResumeCompleted();
		if (completeOrNot == 0) {
			profileCompleteText.setVisibility(View.VISIBLE);
			Animation shakeAnim = AnimationUtils.loadAnimation(mContext,
					R.anim.me_profile_complete_anim);
			profileCompleteText.startAnimation(shakeAnim);
		} else {
			profileCompleteText.setVisibility(View.GONE);
		}

		assetManager = getActivity().getAssets();

		robotoLight = Typeface.createFromAsset(assetManager,
				"fonts/Roboto-Light.ttf");
		subscriptionCount.setTypeface(robotoLight);
		feedbackText.setTypeface(robotoLight);

		collectText.setTypeface(robotoLight);
		unhandledPersonCountText.setTypeface(robotoLight);
		positionCount.setTypeface(robotoLight);
		interviewCount.setTypeface(robotoLight);

		expBusinessText = (TextView) findViewById(R.id.tv_exp_business_app);

		// HR users get the HR section, the recruitment label, the identity switch and the
		// business-app link. Non-HR users keep the layout file's defaults here.
		if (UserTypeManager.getInstance().isHr()) {
			hrLayout.setVisibility(View.VISIBLE);
			normalLayout.setVisibility(View.GONE);
			jobLabel.setText(R.string.my_recruitment);
			changeIdentityLayout.setVisibility(View.VISIBLE);

			String source = getString(R.string.exp_business_app);
			SpannableString spannableString = new SpannableString(source);
			ForegroundColorSpan span = new ForegroundColorSpan(
					Color.parseColor("#00b4c9"));
			// Colours the text from the first occurrence of the marker character to the end. The
			// string resource must contain that character, because setSpan needs a start index of
			// zero or more.
			spannableString.setSpan(span, source.indexOf("立"),
					spannableString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			expBusinessText.setText(spannableString);
			expBusinessText.setVisibility(View.VISIBLE);

			// Recording the prompt right after showing it lets the preference decide whether a
			// later visit shows the dialog again.
			if (AppPrefs.getInstance(mContext).shouldShowBusinessAppPrompt()) {
				showIdentityTip();
				AppPrefs.getInstance(mContext).recordBusinessAppPrompt();
			}
		}

		// anim
		identityAnimFirst = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_change_identity);
		identityAnimSecond = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_change_identity);
		identityAnimThird = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_change_identity);

		identityReverseAnimFirst = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_change_identity2);
		identityReverseAnimSecond = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_change_identity2);
		identityReverseAnimThird = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_change_identity2);

		// Only the forward animations get listeners. Each listener is built with this fragment,
		// and the listener fields are set at construction, so they already exist here.
		identityAnimFirst.setAnimationListener(identityListenerFirst);
		identityAnimSecond.setAnimationListener(identityListenerSecond);
		identityAnimThird.setAnimationListener(identityListenerThird);

		// init array

		workViews = new View[] { unhandledPersonLayout, positionLayout,
				interviewLayout };

		// Fills the second group last; both arrays hold views looked up earlier in this method.
		personalViews = new View[] { subscriptionLayout, feedbackLayout,
				collectLayout };
	}

	/**
	 * Must run after initViews, because every line here dereferences a view it assigns.
	 */
	public void bindListeners() {
		expBusinessText.setOnClickListener(new OpenDownloadPageClickListener(this));
		// 下拉刷新事件
		refreshLayout.setOnRefreshListener(new MeFragmentRefreshListener(this));
		// 下拉改变标题栏事件
		if (Build.VERSION.SDK_INT >= 11) {
			// setAlpha needs API 11, so older versions get the listener that works on the
			// background instead.
			scrollView.setOnScrollListener(new MeFragmentScrollAlphaListener(this));
		} else {
			scrollView.setOnScrollListener(new MeFragmentScrollBackgroundListener(this));
		}
		// 完善简历按钮点击事件
		profileCompleteText.setOnClickListener(new MeFragmentProfileClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.searchBtn:
			Intent intent = new Intent();
			intent.setClass(getActivity(), SetActivity.class);
			startActivity(intent);
			break;
		case R.id.baseinfoLayout:
			Intent profileIntent = new Intent(mContext, ProfileWebViewActivity.class);
			// Opens the profile page in the web view with its share button turned off.
			profileIntent.putExtra("url", 
					"http://m.careers.example/profile/mine");
			profileIntent.putExtra("hasShareBtn",
					false);
			mContext.startActivity(profileIntent);
			break;
		case R.id.layout_me_notify:
			// 新消息
			startActivity(new Intent(getActivity(), NotificationActivity.class));
			break;


		case R.id.layout_black://黑名单
			startActivity(new Intent(getActivity(), BlackListActivity.class));
			break;



		case R.id.layout_change_identity:// 切换身份
			// Flips the identity flag and draws a fresh random index from 0 to 9. Either way the
			// same runnable is posted with no delay, so it runs on the handler's looper after this
			// click returns.
			isIdentityFlipped = !isIdentityFlipped;

			randomIndex = new Random().nextInt(10);
			if (isIdentityFlipped) {
				handler.postDelayed(identityRunnable, 0);
			} else {
				handler.postDelayed(identityRunnable, 0);
			}
			break;
		case R.id.layout_network_error:
			// Retry after a network error. It asks the host to reload the profile and the counts,
			// plus HR data for HR users; nothing happens if the host is not the main activity.
			if (getActivity() instanceof NewCytavoOfficialMainActivity) {
				NewCytavoOfficialMainActivity ac = (NewCytavoOfficialMainActivity) getActivity();
				ac.refreshProfile();
				ac.requestMeData();
				if (UserTypeManager.getInstance().isHr()) {
					ac.requestHrData();
				}
			}
			break;
		case R.id.layout_my_subscription:// 我的订阅

			startActivity(new Intent(getActivity(),
					SubscribedChancesActivity.class));
			break;
		case R.id.layout_me_feedback:// 提交反馈
			// The user-type check chooses between the student feedback list and the general
			// feedback list.
			if (UserTypeManager.getInstance().isShowOnline()) {
				// 提交反馈-学生版
				startActivity(new Intent(getActivity(),
						ApplyBackListStudentActivity.class));
			} else {
				// 提交反馈-大版本
				startActivity(new Intent(getActivity(),
						ApplyBackListActivity.class));
			}
			break;

		case R.id.layout_my_contacts: // 联系人
			startActivity(new Intent(getActivity(), MyContactsActivity.class));
			break;

		case R.id.layout_both_feelings: // 互有好感
			Intent relsCell = new Intent(getActivity(), DashanActivityNew.class);
			// The extra selects entry type 4 in the opened screen.
			relsCell.putExtra("currentType", 4);
			startActivity(relsCell);
			break;

		case R.id.layout_me_visitor: // 最近访客
			startActivity(new Intent(getActivity(), MyVisitorActivity.class));
			break;


		case R.id.layout_me_collect:// 我的收藏
			Intent collectIntent = new Intent(getActivity(), MyCollectActivity.class);
			// Follow counts are passed only when a snapshot exists. Otherwise the collect screen
			// starts without these extras.
			if (null!=meResponse) {
				collectIntent.putExtra("collectPositionCounts", meResponse.followJobCnt);
				collectIntent.putExtra("collectProjectCounts", meResponse.followProjectCnt);
			}
			startActivity(collectIntent);
			break;


		case R.id.layout_resume: // 我是应聘者 跳转到完善简历
			Intent profileCompleteIntent = new Intent(getActivity(), WebViewActivity.class);
			profileCompleteIntent.putExtra("url",
					"http://m.careers.example/resume/index");
			profileCompleteIntent.putExtra("hasShareBtn", false);
			// Started through the activity, so request code 1000 comes back to the activity's
			// onActivityResult, not this fragment's.
			getActivity().startActivityForResult(profileCompleteIntent,
					1000);
			break;


		case R.id.layout_me_more: // 更多
			startActivity(new Intent(getActivity(), DiscoverUI.class));
			break;
		case R.id.layout_unhandled_person:


			Intent unreadResumeIntent = new Intent(getActivity(), WebViewActivity.class);
			unreadResumeIntent.putExtra("url", "http://m.careers.example/recruit/candidate/unread");
			unreadResumeIntent.putExtra("hasShareBtn", false);
			// The three HR entries open web pages through mContext without a share button, and
			// none of them expects a result.
			mContext.startActivity(unreadResumeIntent);
			break;
		case R.id.layout_position:


			Intent releaseIntent = new Intent(getActivity(), WebViewActivity.class);
			releaseIntent.putExtra("url", "http://m.careers.example/recruit/job/release");
			releaseIntent.putExtra("hasShareBtn", false);
			mContext.startActivity(releaseIntent);
			break;
		case R.id.layout_interview_schedule:


			Intent interviewIntent = new Intent(getActivity(),
					WebViewActivity.class);
			interviewIntent.putExtra("url",
					"http://m.careers.example/recruit/interview/schedule");
			interviewIntent.putExtra("hasShareBtn", false);
			mContext.startActivity(interviewIntent);
			break;

		default:
			break;
		}

				NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Caps badge text at 99, so 150 shows "99" and 42 shows "42". Zero and negative values pass
	 * through unchanged, though callers only pass values above 0.
	 */
	private int clampBadge(int count) {
		if (count > 99) {
			return 99;
		}

		return count;
	}

	/**
	 * 更新数据
	 * 
	 * @param response
	 *            返回结果
	 */
	public void updateCounts(GetMeResponseBean response) {
		// For each group of counts, a pending value wins over a total. The badge background
		// depends on the raw count: 7 gets the normal background, while 12 or more gets the wide
		// one.
		if (response != null) {
			// Everything is reset to GONE first, so a count shown by an earlier call cannot stay
			// visible when the new value is 0.
			unhandledContactsBadge.setVisibility(View.GONE);
			contactsCountText.setVisibility(View.GONE);
            bothFeelingsText.setVisibility(View.GONE);
			// With 0 unhandled and 35 friends, the plain text shows "35". With 120 unhandled, the
			// badge shows "99" on the wide background.
			if (response.unHandleFriendsCnt > 0) {
				unhandledContactsBadge.setVisibility(View.VISIBLE);

				// 处理背景问题
				if (response.unHandleFriendsCnt > 9) {
					unhandledContactsBadge
							.setBackgroundResource(R.drawable.bg_prompt);
				} else {
					unhandledContactsBadge
							.setBackgroundResource(R.drawable.bg_prompt_normal);
				}

				unhandledContactsBadge.setText(String
						.valueOf(clampBadge(response.unHandleFriendsCnt)));
			} else if (response.friendsCnt > 0) {
				contactsCountText.setVisibility(View.VISIBLE);
				contactsCountText.setText(String.valueOf(response.friendsCnt));
            }


			// The mutual-feelings count has no badge form; it is shown only when it is positive.
			if (response.bothFeeling > 0) {
				bothFeelingsText.setVisibility(View.VISIBLE);
				bothFeelingsText.setText(String.valueOf(response.bothFeeling));
			}

			// The visitor group follows the contacts rule: recent visitors become a badge, and
			// only when there are none does the total appear as plain text.
			unhandledVisitorBadge.setVisibility(View.GONE);
			visitorCountText.setVisibility(View.GONE);

            // 最近访客
            if (response.recentVisitorCnt > 0) {
                unhandledVisitorBadge.setVisibility(View.VISIBLE);
                if (response.recentVisitorCnt > 9) {
                    unhandledVisitorBadge
                            .setBackgroundResource(R.drawable.bg_prompt);
                } else {
                    unhandledVisitorBadge
                            .setBackgroundResource(R.drawable.bg_prompt_normal);
                }
                unhandledVisitorBadge.setText(String
                        .valueOf(clampBadge(response.recentVisitorCnt)));

            } else if (response.totalVisitorCnt > 0) {
                visitorCountText.setVisibility(View.VISIBLE);
                visitorCountText.setText(String.valueOf(response.totalVisitorCnt));

            }

			// The notification badge has no total fallback, so with no unhandled comments nothing
			// is shown.
			unhandledNotifyBadge.setVisibility(View.GONE);

			// 未读动态
			if (response.unHandleCommentCnt > 0) {
				unhandledNotifyBadge.setVisibility(View.VISIBLE);
				if (response.unHandleCommentCnt > 9) {
					unhandledNotifyBadge
							.setBackgroundResource(R.drawable.bg_prompt);
				} else {
					unhandledNotifyBadge
							.setBackgroundResource(R.drawable.bg_prompt_normal);
				}

				unhandledNotifyBadge.setText(String
						.valueOf(clampBadge(response.unHandleCommentCnt)));
			}
			// 投递反馈
			if (response.jobApplyFeedBackCnt >= 0) {
				feedbackText.setText(String.valueOf(response.jobApplyFeedBackCnt));

				if (response.unHandleJobApplyFeedBack > 0) {
					feedbackIcon.setVisibility(View.VISIBLE);
				} else {
					feedbackIcon.setVisibility(View.INVISIBLE);
				}

				updateTabVisibility(false);
			} else {
				feedbackIcon.setVisibility(View.INVISIBLE);
				updateTabVisibility(true);
			}

			// 收藏
			if (response.followJobCnt >= 0) {
				collectText.setText(String.valueOf(response.followJobCnt));
				
				updateTabVisibility(false);
			} else {
				updateTabVisibility(true);
			}

			if (response.subscribeCnt >= 0) {
				subscriptionCount.setText(String.valueOf(response.subscribeCnt));
				updateTabVisibility(false);
			} else {
				updateTabVisibility(true);
			}

			// 企业业务HR
			if (UserTypeManager.getInstance().isHr()) {
				if (response.unReadResumeCnt >= 0) {

					unhandledPersonCountText.setText("" + response.unReadResumeCnt);


                    if (response.unReadResumeCnt > 0) {
                        unhandledPersonIcon.setVisibility(View.VISIBLE);
                    } else {
                        unhandledPersonIcon.setVisibility(View.INVISIBLE);
					}

					updateTabVisibility(false);
				} else {
					unhandledPersonIcon.setVisibility(View.INVISIBLE);
					updateTabVisibility(true);
				}

				if (response.postJobCnt >= 0) {
					positionCount.setText("" + response.postJobCnt);
					updateTabVisibility(false);
				} else {
					updateTabVisibility(true);
				}

				if (response.interviewCnt >= 0) {
					interviewCount.setText("" + response.interviewCnt);
					updateTabVisibility(false);
				} else {
					updateTabVisibility(true);
				}

			}
		} else {
			// A null snapshot shows only the network error layout.
			updateTabVisibility(true);
		}
	}

	public void onEventMainThread(MeCountChangeEvent event) {
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(userInfoReceiver);
		ActivityStack.getInstance()
				.removeFragmentName(this);
		super.onDestroy();
	}

	/**
	 * 当前身份是否为求职者
	 */
	boolean isIdentityFlipped;

	/**
	 * The flipped state shows the job-seeker label and the normal section; otherwise it shows the
	 * recruitment label and the HR section. This is the same pairing updateTabVisibility uses for
	 * HR users.
	 */
	final void updateIdentityLabels() {
		if (isIdentityFlipped) {
			jobLabel.setText(R.string.my_job);
			changeIdentityText.setText(R.string.my_recruitment);

			hrLayout.setVisibility(View.GONE);
			normalLayout.setVisibility(View.VISIBLE);
		} else {
			jobLabel.setText(R.string.my_recruitment);
			changeIdentityText.setText(R.string.my_job);

			normalLayout.setVisibility(View.GONE);
			hrLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stays -1 until the first identity click, then holds a value from 0 to 9.
	 */
	int randomIndex = -1;


	/**
	 * Redraws the header from the cache after a user-info update; the network is not asked again
	 * here.
	 */
	public void onEventMainThread(UpdateUserInfoEvent event) {
		loadCachedProfileCard();
		refreshData();
	}

	/**
	 * 切换网络错误布局与内容布局
	 * 
	 * @param currentTab
	 *            是否显示网络错误布局
	 */
	public void updateTabVisibility(boolean currentTab) {
		// Passing true hides both sections and the switch behind the error layout. Passing false
		// shows the content: HR users get the section chosen by isIdentityFlipped, and everyone
		// else gets the normal section with the switch hidden.
		if (currentTab == true) {
			getNetworkErrorLayout().setVisibility(View.VISIBLE);
			getNormalLayout().setVisibility(View.GONE);
			getHrLayout().setVisibility(View.GONE);
			changeIdentityLayout.setVisibility(View.GONE);
		} else {
			getNetworkErrorLayout().setVisibility(View.GONE);
			if (UserTypeManager.getInstance().isHr()) {
				if (isIdentityFlipped) {
					getNormalLayout().setVisibility(View.VISIBLE);
					getHrLayout().setVisibility(View.GONE);
					jobLabel.setText(R.string.my_job);
					changeIdentityText.setText(R.string.my_recruitment);

					changeIdentityLayout.setVisibility(View.VISIBLE);
				} else {
					getNormalLayout().setVisibility(View.GONE);
					getHrLayout().setVisibility(View.VISIBLE);
					jobLabel.setText(R.string.my_recruitment);
					changeIdentityText.setText(R.string.my_job);

					changeIdentityLayout.setVisibility(View.VISIBLE);
				}
			} else {
				getNormalLayout().setVisibility(View.VISIBLE);
				getHrLayout().setVisibility(View.GONE);
				jobLabel.setText(R.string.my_job);
				changeIdentityText.setText(R.string.my_recruitment);
				changeIdentityLayout.setVisibility(View.GONE);
			}

		}
	}


	/**
	 * Applies only to a card whose uid equals the current user id, so a cached card from another
	 * account is ignored. A blank name is treated as a failed load and shows the error header.
	 */
	void updateProfileCard(ProfileCardInfo info) {
		if (null != info
				&& CytavoApp.getCurrentUserId().equals(String.valueOf(info.getUid()))) {
			if (TextUtil.isBlank(info.getName())) {
				showNetworkError();

			} else {
					Bitmap bitmap = AsyncImageLoader
							.decodeFileSafely(userManager.getAvatarLocalPath());
					if (bitmap!=null) {
						avatarView.setImageBitmap(bitmap);
						
					} else {
						if (null != info.getAvatarUrl()
								&& !TextUtil.isBlank(info.getAvatarUrl().trim())) {
							// The avatar is tried in order: the local file, then the URL with a
							// gender placeholder (1 uses the male icon, anything else the female
							// icon). With no URL, gender 1 or 2 picks an icon, and other values
							// keep the current image.
							if (1 == info.getGender()) {
								CytavoApp.getAppHelper().displayImage(
										info.getAvatarUrl().trim(), avatarView,
										R.drawable.icon_avatar_male);
							} else {
								CytavoApp.getAppHelper().displayImage(
										info.getAvatarUrl().trim(), avatarView,
										R.drawable.icon_avatar_female);
							}
						} else {
							if (info.getGender()==1) {
								avatarView.setImageResource(R.drawable.icon_avatar_male);
							}else if (info.getGender()==2) {
								avatarView.setImageResource(R.drawable.icon_avatar_female);
							}
						}
					}
				nameText.setText(info.getName());

				// Joins the non-blank parts with " | ". For example, school "A" with industry "B"
				// gives "A | B", while a blank school with major "M" gives " | M".
				StringBuffer sb = new StringBuffer();
				if (!TextUtil.isBlank(info.getSchoolOrCorp())) {
					sb.append(info.getSchoolOrCorp());
				}
				if (!TextUtil.isBlank(info.getMajorOrPosition())) {
					sb.append(" | " + info.getMajorOrPosition());
				}
				if (!TextUtil.isBlank(info.getPositionIndustryName())) {
					sb.append(" | " + info.getPositionIndustryName());
				}

				marksText.setText(sb.toString());
				if (sb.length() > 0) {
					goIcon.setVisibility(View.VISIBLE);
				} else {
					goIcon.setVisibility(View.GONE);
				}
				hideNetworkError();
			}
		}
	}

	/**
	 * 请求用户头信息
	 */
	final void requestMeHead() {

		// Error toasts are turned off for this call. The answer reaches ProfileCardCallback, which
		// is built with this fragment.
		CommonParams params = new CommonParams();

		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;

		HttpRequestManager.getInstance().post(ApiConfig.ME_HEAD_URL, params,
				GetMeHeadResponseBean.class, options, CytavoApp.getInstance(),
				new ProfileCardCallback(this));
	}

	/**
	 * A card type change asks the server for the header again.
	 */
	public void onEventMainThread(CardTypeChangedEvent event) {
		if (null != event) {
			requestMeHead();
		}
	}

	/**
	 * Any RequestParamsHolder posted on the bus shows the generic network error toast.
	 */
	public void onEventMainThread(RequestParamsHolder holder) {
		ToastUtil.showToast(mContext,
				getResources().getString(R.string.network_error));
	}

	/**
	 * These listeners are created at construction, before onCreate, so initViews can attach them
	 * to the forward animations.
	 */
	private Animation.AnimationListener identityListenerFirst = new MeFragmentFirstAnimationListener(this);
	private Animation.AnimationListener identityListenerSecond = new MeFragmentSecondAnimationListener(this);
	private Animation.AnimationListener identityListenerThird = new MeFragmentThirdAnimationListener(this);

	/**
	 * Created when the fragment is constructed, so posted runnables run on that thread's looper.
	 */
	Handler handler = new Handler();

	Runnable identityRunnable = new DotAnimationRunner(this);

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Rechecks the stored flag instead of hiding the button outright: 0 shows and shakes it again,
	 * and any other value hides it.
	 */
	public void onEventMainThread(HideCompleteButtonEvent event) {
		int completeOrNot = AppPreferences.getInstance(mContext)
				.getProfileAndResumeCompleted();
		if (completeOrNot == 0) {
			profileCompleteText.setVisibility(View.VISIBLE);
			Animation shakeAnim = AnimationUtils.loadAnimation(mContext,
					R.anim.me_profile_complete_anim);
			profileCompleteText.startAnimation(shakeAnim);
		} else {
			profileCompleteText.setVisibility(View.GONE);
		}
	}

	public void onEventMainThread(HidePrivacySettingHintEvent event) {
		newTipText.setVisibility(View.GONE);
	}

	/**
	 * Hides the button unconditionally, unlike the HideCompleteButtonEvent handler above.
	 */
	public void onEventMainThread(HideCompleteProfileButtonEvent event) {
		profileCompleteText.setVisibility(View.GONE);
	}

	/**
	 * The dialog's click listener is built with both this fragment and the dialog instance it
	 * belongs to.
	 */
	private void showIdentityTip() {
		BusinessAppPromptDialog mDialog = new BusinessAppPromptDialog(mContext);
		mDialog.setClickListener(new DownloadDialogClickListener(this, mDialog));
		mDialog.show();
	}
}
