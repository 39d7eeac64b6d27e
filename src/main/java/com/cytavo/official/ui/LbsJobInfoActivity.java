/*
 * Fills a job detail page from two requests sent at start. The detail goes through NetworkManager
 * with JobDetailLoadCallback. Similar nearby jobs go through mHttpExecutor, and their answer is
 * taken by the event handler below. Apply, favourite, invitation accept and refuse are each one
 * JSON request through NetworkManager, answered by its own callback class. completeResume keeps a
 * job and shows a resume guide, and onActivityResult applies to that job once the resume is
 * complete. Tapping a similar job opens another instance of this activity, so all state is per
 * page. EventBus and a broadcast receiver for applied jobs are registered in onCreate and released
 * in onDestroy.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.NearSameJobAdapter;
import com.cytavo.official.bean.ApplyPositionRequestBean;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.LbsAddFavReaquestBean;
import com.cytavo.official.bean.LbsGetNearsameJobsRequestBean;
import com.cytavo.official.bean.LbsGetNearsameJobsResponseBean;
import com.cytavo.official.bean.LbsJobInfoRequestBean;
import com.cytavo.official.bean.LbsPositionDetaiResponseBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.LabelsView;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.official.widget.tagview.TagListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a job near me: salary, tags, description, company and HR cards, address with traffic
 * and distance, and similar jobs nearby. Opened with the job's jid, the list's tag filter
 * (jobTags), the row's index (clickIndex), the list it came from (flag) and the city.
 */
public class LbsJobInfoActivity extends BaseActivity implements NearSameJobAdapter.OnSameJobActionListener {

	/** Sent with the jid when a job opened from a similar-jobs list is applied to. */
	static final String ACTION_JOB_APPLIED = "com.cytavo.lbs.action.NEAR_JOB_APPLIED";
	/** What a page listens to, to mark its similar job applied. */
	static final String ACTION_APPLIED = ACTION_JOB_APPLIED;

	final JobInfoHandler2 handler = new JobInfoHandler2(this);
	final Intent resultIntent = new Intent();
	AppPreferences accountInfo;
	final ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shows bg_no_logo while an image loads and when it fails, and keeps loaded images in memory.
	 */
	final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_no_logo).showImageOnFail(R.drawable.bg_no_logo)
			.cacheInMemory(true).build();

	/**
	 * The jid from the Intent; the detail, similar-jobs and favourite requests all use it.
	 */
	String jobId;
	/**
	 * The job waiting for the resume to be completed. completeResume sets it, closing the guide
	 * clears it, and onActivityResult applies to it.
	 */
	String applyJobId;
	String pendingJobId;
	String cityName;
	String jobTags;
	String fromPage;
	/**
	 * The signed-in account from CytavoApp, as a string.
	 */
	String currentUid;
	/**
	 * This and the next two invitation fields are read only when fromPage is
	 * InvitePositionFragment; otherwise they stay 0 and false.
	 */
	int invitationId;
	int inviteStatus;
	boolean inviteExpired;
	/**
	 * completeResume sets it to 102, the request code that onActivityResult checks for.
	 */
	int requestCode;
	int pendingAction;
	/** 1 the nearby list, 4 its recommended list, 3 a similar-jobs list. */
	int listType;
	/**
	 * clickIndex from the Intent, 0 when absent.
	 */
	int listPosition;
	/** 104: the favourite button. */
	int interestSource;
	int pageType = 1;
	boolean isFavorite;
	/**
	 * Read once in onCreate; onActivityResult reads the preference again rather than using this.
	 */
	boolean isResumeComplete;
	boolean refreshSlideCounts;
	boolean isRetry;
	boolean isPullUpFinish;
	/** Whether this page's similar-jobs request is still unanswered. */
	boolean awaitingNearJobs;

	LbsPositionDetaiResponseBean positionDetail;
	/**
	 * initWaterMark reads jobInfo.poiCard, so jobInfo must be set before that call.
	 */
	LbsPositionDetaiResponseBean jobInfo;
	/** The card jobs of a job switch; a nearby job has none. */
	GoudaJobResponseBean currentJob;
	GoudaJobResponseBean switchJobBean;
	BaseAdapter jobListAdapter;
	JobSwitcher jobSwitcher;
	/**
	 * Its counter goes up once for each requestJobInfo call, refreshes included.
	 */
	final JobInfoStore jobInfoStore = new JobInfoStore();

	String jobAddress;
	String address;
	double latitude;
	double longitude;
	/**
	 * refreshData clears both this list and keywords before asking again, so they start empty for
	 * the new answer.
	 */
	final List<String> requiredTags = new ArrayList<String>();
	final List<String> keywords = new ArrayList<String>();
	/**
	 * Backing list of nearJobAdapter; the similar-jobs event replaces its contents in place.
	 */
	final List<LbsGetNearsameJobsResponseBean.Nearjob> nearJobs = new ArrayList<LbsGetNearsameJobsResponseBean.Nearjob>();
	NearSameJobAdapter nearJobAdapter;
	private NearsameJobReceiver appliedReceiver;

	View contentLayout, favButton, applyButton, interestBanner, collectPromptView;
	View normalActionLayout, inviteActionLayout, inviteResultLayout, inviteResultIcon;
	View tagContainer, requiredTagsLayout, trafficLayout, keywordTitle, introMoreView, introMoreIcon;
	View jobTagsCollapsed, jobTagsExpanded, jobTagsExpandButton, jobTagsCollapseButton;
	View bottomTagsCollapsed, bottomTagsExpanded, bottomTagsExpandButton, bottomTagsCollapseButton;
	View descriptionCollapsed, descriptionExpanded, descriptionExpandButton, descriptionCollapseButton;
	View detailView, summaryView, detailArrowView, summaryArrowView;
	View partTimeTitle, hrCardLayout, corpCardLayout;
	ImageView interestIcon, corpLogoView, requirementIcon, hrAvatarView, corpAvatarView;
	Animation interestAnimation;
	TextView jobNameText, corpNameText, b2cCorpNameText, jobAddressText, replyRateText, latestReplyText;
	TextView keywordText1, keywordText2, keywordText3, busInfoText, subwayInfoText, distanceText;
	TextView salaryText, requirementText, locationText, addressText, recruitNumText;
	TextView jobIntroText, jobIntroFullText, descriptionText;
	TextView hrNameText, hrCorpNameText, hrB2cCorpNameText, hrPositionText, hrJobCountText, hrHandleRateText;
	TextView corpCardNameText, corpCardB2cNameText, corpScaleText, corpQualityText, corpIndustryText,
			corpCommentCountText;
	LabelsView requiredTagGroup, requiredTagGroupFull, keywordTagGroup, keywordTagGroupFull;
	LabelsView jobTagLayout, bottomTagLayout;
	TagListView keywordTagView;
	GridView partTimeGrid;
	ProgressBar corpScoreBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lbs_job_info);
		Intent intent = getIntent();
		jobId = intent.getStringExtra("jid");
		jobTags = intent.getStringExtra("jobTags");
		cityName = intent.getStringExtra("cityName");
		listType = intent.getIntExtra("flag", 0);
		listPosition = intent.getIntExtra("clickIndex", 0);
		fromPage = intent.getStringExtra("fromPage");
		accountInfo = AppPreferences.getInstance(mContext);
		currentUid = String.valueOf(CytavoApp.getInstance().getAccount());
		// Any nonzero value counts as complete.
		isResumeComplete = accountInfo.getProfileAndResumeCompleted() != 0;

		contentLayout = findViewById(R.id.lbsinfo_content);
		favButton = findViewById(R.id.lbsinfo_fav);
		applyButton = findViewById(R.id.lbsinfo_apply);
		interestBanner = findViewById(R.id.lbsinfo_interest_banner);
		interestIcon = (ImageView) findViewById(R.id.lbsinfo_interest_icon);
		// Loaded once here from activity_slide_up for later use.
		interestAnimation = AnimationUtils.loadAnimation(mContext, R.anim.activity_slide_up);
		collectPromptView = findViewById(R.id.lbsinfo_collect_prompt);
		normalActionLayout = findViewById(R.id.lbsinfo_normal_action);
		inviteActionLayout = findViewById(R.id.lbsinfo_invite_action);
		inviteResultLayout = findViewById(R.id.lbsinfo_invite_result);
		inviteResultIcon = findViewById(R.id.lbsinfo_invite_result_icon);
		corpLogoView = (ImageView) findViewById(R.id.lbsinfo_corp_logo);
		jobNameText = (TextView) findViewById(R.id.lbsinfo_job_name);
		corpNameText = (TextView) findViewById(R.id.lbsinfo_corp_name);
		b2cCorpNameText = (TextView) findViewById(R.id.lbsinfo_corp_name_vip);
		salaryText = (TextView) findViewById(R.id.lbsinfo_salary);
		requirementIcon = (ImageView) findViewById(R.id.lbsinfo_requirement_icon);
		requirementText = (TextView) findViewById(R.id.lbsinfo_requirement);
		locationText = (TextView) findViewById(R.id.lbsinfo_location);
		recruitNumText = (TextView) findViewById(R.id.lbsinfo_recruit_num);
		replyRateText = (TextView) findViewById(R.id.lbsinfo_reply_rate);
		latestReplyText = (TextView) findViewById(R.id.lbsinfo_latest_reply);
		tagContainer = findViewById(R.id.lbsinfo_tags);
		requiredTagsLayout = findViewById(R.id.lbsinfo_required_tags);
		jobTagsCollapsed = findViewById(R.id.lbsinfo_required_collapsed);
		jobTagsExpanded = findViewById(R.id.lbsinfo_required_expanded);
		requiredTagGroup = (LabelsView) findViewById(R.id.lbsinfo_required_group);
		requiredTagGroupFull = (LabelsView) findViewById(R.id.lbsinfo_required_group_full);
		// An alias, not a separate view: jobTagLayout and requiredTagGroupFull are the same
		// object, so a change through either name shows in both.
		jobTagLayout = requiredTagGroupFull;
		jobTagsExpandButton = findViewById(R.id.lbsinfo_required_expand);
		jobTagsCollapseButton = findViewById(R.id.lbsinfo_required_collapse);
		bottomTagsCollapsed = findViewById(R.id.lbsinfo_keyword_collapsed);
		bottomTagsExpanded = findViewById(R.id.lbsinfo_keyword_expanded);
		keywordTagGroup = (LabelsView) findViewById(R.id.lbsinfo_keyword_group);
		keywordTagGroupFull = (LabelsView) findViewById(R.id.lbsinfo_keyword_group_full);
		// bottomTagLayout is the same object as keywordTagGroupFull.
		bottomTagLayout = keywordTagGroupFull;
		bottomTagsExpandButton = findViewById(R.id.lbsinfo_keyword_expand);
		bottomTagsCollapseButton = findViewById(R.id.lbsinfo_keyword_collapse);
		keywordText1 = (TextView) findViewById(R.id.lbsinfo_keyword1);
		keywordText2 = (TextView) findViewById(R.id.lbsinfo_keyword2);
		keywordText3 = (TextView) findViewById(R.id.lbsinfo_keyword3);
		keywordTitle = findViewById(R.id.lbsinfo_keyword_title);
		keywordTagView = (TagListView) findViewById(R.id.lbsinfo_keyword_tags);
		jobIntroText = (TextView) findViewById(R.id.lbsinfo_intro);
		// descriptionText, descriptionCollapsed and jobIntroText are one view, and
		// descriptionExpanded is jobIntroFullText, so the short and full intro can be toggled
		// under either name.
		descriptionText = jobIntroText;
		jobIntroFullText = (TextView) findViewById(R.id.lbsinfo_intro_full);
		descriptionCollapsed = jobIntroText;
		descriptionExpanded = jobIntroFullText;
		descriptionExpandButton = findViewById(R.id.lbsinfo_intro_more);
		descriptionCollapseButton = findViewById(R.id.lbsinfo_intro_less);
		// introMoreView is the same view as descriptionExpandButton.
		introMoreView = descriptionExpandButton;
		introMoreIcon = findViewById(R.id.lbsinfo_intro_more_icon);
		partTimeTitle = findViewById(R.id.lbsinfo_part_time_title);
		partTimeGrid = (GridView) findViewById(R.id.lbsinfo_part_time_grid);
		addressText = (TextView) findViewById(R.id.lbsinfo_address);
		jobAddressText = (TextView) findViewById(R.id.lbsinfo_job_address);
		trafficLayout = findViewById(R.id.lbsinfo_traffic);
		busInfoText = (TextView) findViewById(R.id.lbsinfo_bus);
		subwayInfoText = (TextView) findViewById(R.id.lbsinfo_subway);
		distanceText = (TextView) findViewById(R.id.lbsinfo_distance);
		// detailView is the traffic layout itself, and summaryArrowView is summaryView; the
		// collapse listener below switches between the two.
		detailView = trafficLayout;
		summaryView = findViewById(R.id.lbsinfo_traffic_summary);
		detailArrowView = findViewById(R.id.lbsinfo_traffic_less);
		summaryArrowView = summaryView;
		hrCardLayout = findViewById(R.id.lbsinfo_hr_card);
		hrAvatarView = (ImageView) findViewById(R.id.lbsinfo_hr_avatar);
		hrNameText = (TextView) findViewById(R.id.lbsinfo_hr_name);
		hrCorpNameText = (TextView) findViewById(R.id.lbsinfo_hr_corp);
		hrB2cCorpNameText = (TextView) findViewById(R.id.lbsinfo_hr_corp_vip);
		hrPositionText = (TextView) findViewById(R.id.lbsinfo_hr_position);
		hrJobCountText = (TextView) findViewById(R.id.lbsinfo_hr_jobs);
		hrHandleRateText = (TextView) findViewById(R.id.lbsinfo_hr_handle_rate);
		corpCardLayout = findViewById(R.id.lbsinfo_corp_card);
		corpAvatarView = (ImageView) findViewById(R.id.lbsinfo_corp_avatar);
		corpCardNameText = (TextView) findViewById(R.id.lbsinfo_corp_card_name);
		corpCardB2cNameText = (TextView) findViewById(R.id.lbsinfo_corp_card_name_vip);
		corpScaleText = (TextView) findViewById(R.id.lbsinfo_corp_scale);
		corpQualityText = (TextView) findViewById(R.id.lbsinfo_corp_quality);
		corpIndustryText = (TextView) findViewById(R.id.lbsinfo_corp_industry);
		corpScoreBar = (ProgressBar) findViewById(R.id.lbsinfo_corp_score);
		corpCommentCountText = (TextView) findViewById(R.id.lbsinfo_corp_comments);

		findViewById(R.id.lbsinfo_back).setOnClickListener(new JobBackClickListener(this));
		findViewById(R.id.lbsinfo_retry).setOnClickListener(new RetryLoadClickListener(this));
		applyButton.setOnClickListener(new ApplyClickListener(this));
		favButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marks the favourite button as the source before the toggle. favorite gets the
				// opposite of the current isFavorite and does not change that flag itself.
				interestSource = 104;
				favorite(!isFavorite);
			}
		});
		interestBanner.setOnClickListener(new EmptyClickListener(this));
		findViewById(R.id.lbsinfo_collect_chat).setOnClickListener(new CollectChatClickListener(this));
		findViewById(R.id.lbsinfo_collect_close).setOnClickListener(new CollectCloseClickListener(this));
		findViewById(R.id.lbsinfo_invite_accept).setOnClickListener(new JobActionClickListener2(this));
		findViewById(R.id.lbsinfo_invite_refuse).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offers four refusal reasons; RefuseReasonClickListener2 handles the one chosen.
				CustomListDialog.Builder builder = new CustomListDialog.Builder(mContext);
				builder.setTitle("拒绝理由");
				builder.setItems(new String[] { "薪资不满意", "工作地点不符", "职位类别不符", "其他" },
						new RefuseReasonClickListener2(LbsJobInfoActivity.this));
				builder.create().show();
			}
		});
		jobTagsExpandButton.setOnClickListener(new JobTagsClickListener(this));
		jobTagsCollapseButton.setOnClickListener(new HidePanelClickListener(this));
		bottomTagsExpandButton.setOnClickListener(new ShowPanelClickListener2(this));
		bottomTagsCollapseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Undoes the expanded keyword state: the short group and the expand button come
				// back, and the full group and this button go.
				bottomTagsCollapsed.setVisibility(View.VISIBLE);
				bottomTagsExpanded.setVisibility(View.GONE);
				bottomTagsCollapseButton.setVisibility(View.GONE);
				bottomTagsExpandButton.setVisibility(View.VISIBLE);
			}
		});
		descriptionExpandButton.setOnClickListener(new ShowTabClickListener(this));
		descriptionCollapseButton.setOnClickListener(new ToggleTabClickListener(this));
		summaryView.setOnClickListener(new ViewSwitchClickListener(this));
		detailArrowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the traffic detail and shows the summary again.
				detailView.setVisibility(View.GONE);
				summaryView.setVisibility(View.VISIBLE);
			}
		});
		findViewById(R.id.lbsinfo_hr_chat).setOnClickListener(new HrChatClickListener2(this));
		findViewById(R.id.lbsinfo_hr_jobs).setOnClickListener(new HrJobsClickListener2(this));
		findViewById(R.id.lbsinfo_hr_jobs_entry).setOnClickListener(new HrJobsEntryClickListener(this));
		hrAvatarView.setOnClickListener(new HrProfileClickListener(this));
		corpCardLayout.setOnClickListener(new CompanyInfoClickListener(this));
		findViewById(R.id.lbsinfo_corp_head).setOnClickListener(new CompanyClickListener(this));
		((MapView) findViewById(R.id.lbsinfo_map)).getMap().setOnMapClickListener(new JobMapClickListener(this));

		nearJobAdapter = new NearSameJobAdapter(mContext, nearJobs);
		nearJobAdapter.setListener(this);
		ListView nearList = (ListView) findViewById(R.id.lbsinfo_near_jobs);
		nearList.setAdapter(nearJobAdapter);
		// No header views are added to this list, so the clicked position indexes nearJobs
		// directly.
		nearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
				LbsJobInfoActivity.this.onItemClick(i);
			}
		});
		appliedReceiver = new NearsameJobReceiver(this);
		// Registered here and unregistered in onDestroy; every page of this class listens for the
		// same action.
		registerReceiver(appliedReceiver, new IntentFilter(ACTION_APPLIED));
		EventBus.getDefault().register(this);

		// Written so a missing fromPage (null) simply fails the test.
		if ("InvitePositionFragment".equals(fromPage)) {
			invitationId = intent.getIntExtra("invitationId", 0);
			inviteStatus = intent.getIntExtra("inviteStatus", 0);
			inviteExpired = intent.getBooleanExtra("isExpired", false);
		}
		// Shows the loading dialog for the first load.
		reloadJobInfo(true);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; this one is registered in onCreate.
		unregisterReceiver(appliedReceiver);
		super.onDestroy();
	}

	/** Loads this page's job and its similar jobs nearby. */
	void reloadJobInfo(boolean showLoading) {
		// Type 1 asks for the detail as a plain job, not as an invitation.
		requestJobInfo(jobId, showLoading, 1);
		LbsGetNearsameJobsRequestBean bean = new LbsGetNearsameJobsRequestBean();
		bean.jid = jobId;
		bean.recommendType = 1;
		// Set before the request goes out, so the event handler accepts one answer for it.
		awaitingNearJobs = true;
		mHttpExecutor.postRequest(ApiConfig.nearSameJobsUrl, bean, LbsGetNearsameJobsResponseBean.class, this,
				new RequestOptions());
	}

	void requestJobInfo(String jid, boolean showLoading, int type) {
		LbsJobInfoRequestBean bean = new LbsJobInfoRequestBean();
		bean.jid = jid;
		bean.jobTags = jobTags;
		// Only type 2 marks the request as an invitation; every call in this class passes 1.
		bean.isInvitation = type == 2;
		jobInfoStore.loaded++;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.lbsJobInfoUrl, JsonUtil.toJson(bean),
				new JobDetailLoadCallback(this, showLoading));
	}

	/** After the favourite asked for a reload (code 100). */
	void refreshData() {
		requiredTags.clear();
		keywords.clear();
		// Unlike reloadJobInfo, this shows no loading dialog and sends no new similar-jobs
		// request.
		requestJobInfo(jobId, false, 1);
	}

	void refresh() {
		refreshData();
	}

	public void onEventMainThread(LbsGetNearsameJobsResponseBean bean) {
		// The contextClass test cannot tell two pages of this class apart, and a similar job opens
		// another LbsJobInfoActivity. The awaiting flag lets each page take one answer, and only
		// while it waits. An answer without data is ignored and leaves the page waiting.
		if (!awaitingNearJobs || bean.requestParams == null || bean.requestParams.contextClass != getClass()
				|| bean.data == null) {
			return;
		}
		awaitingNearJobs = false;
		nearJobs.clear();
		// A null jobList empties the list, which hides the title below.
		if (bean.data.jobList != null) {
			nearJobs.addAll(bean.data.jobList);
		}
		findViewById(R.id.lbsinfo_near_title).setVisibility(nearJobs.size() > 0 ? View.VISIBLE : View.GONE);
		nearJobAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(int position) {
		// Opens a new page of this same activity with flag 3, the similar-jobs list. jobTags is
		// not passed, so that page sends none.
		Intent intent = new Intent(mContext, LbsJobInfoActivity.class);
		intent.putExtra("jid", nearJobs.get(position).jid);
		intent.putExtra("cityName", cityName);
		intent.putExtra("flag", 3);
		startActivity(intent);
	}

	@Override
	public void onDeliverClick(int position, int status) {
		// The status is ignored; the button opens the job just like a tap on the row.
		onItemClick(position);
	}

	void applyJob(String jid, boolean isInvitation, int clickType) {
		ApplyPositionRequestBean bean = new ApplyPositionRequestBean();
		// Only jid and isInvitation are sent; JobInfoHttpCallback handles the answer.
		bean.jid = jid;
		bean.isInvitation = isInvitation;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.APPLY_BASE_URL + ApiConfig.APPLY_JOB,
				JsonUtil.toJson(bean), new JobInfoHttpCallback(this));
	}

	private void favorite(boolean add) {
		LbsAddFavReaquestBean bean = new LbsAddFavReaquestBean();
		bean.id = jobId;
		// favType 3 for these jobs. Adding and cancelling go to different URLs with different
		// callbacks.
		bean.favType = 3;
		if (add) {
			NetworkManager.getInstance(mContext).sendRequest(ApiConfig.FAV_BASE_URL + ApiConfig.ADD_FAV,
					JsonUtil.toJson(bean), new JsonResultCallback(this));
		} else {
			NetworkManager.getInstance(mContext).sendRequest(ApiConfig.FAV_BASE_URL + ApiConfig.CANCEL_FAV,
					JsonUtil.toJson(bean), new SimpleResultCallback(this));
		}
	}

	/** The resume guide before applying: complete the resume, or leave the job for now. */
	void showProfileGuide(boolean canFav) {
		ProfessionalProfileCompleteDialog2 dialog = new ProfessionalProfileCompleteDialog2(mContext);
		// Four completion flags in this order: business card, contact, education, work experience.
		dialog.setProfileStatus(new int[] { accountInfo.getBusinessCardCompleted(), accountInfo.getContactCompleted(),
				accountInfo.getEducationExpCompleted(), accountInfo.getWorkExpCompleted() });
		dialog.setCompleteClickListener(new EditResumeGuideClickListener(this, dialog));
		// The collect button is set only when canFav is true, and it only closes the dialog.
		if (canFav) {
			dialog.setCollectClickListener(new DialogOnlyDismissListener(this, dialog));
		}
		dialog.setCloseClickListener(new CancelApplyClickListener(this, dialog));
		dialog.show();
	}

	void onProfileGuideCanceled(String jid) {
		// Clearing it keeps onActivityResult from applying later.
		applyJobId = null;
	}

	/** The server refused the application for what the resume lacks (-100, -200). */
	void showJobUnavailable(boolean canFav) {
		showProfileGuide(canFav);
	}

	void showApplyDialog(String msg) {
		SingleButtonDialog dialog = new SingleButtonDialog(mContext);
		dialog.setTitleText("提示");
		// A null or empty message falls back to the default notice that the job was already
		// applied to.
		dialog.setMsgText(msg == null || msg.length() == 0 ? "你已经申请过该职位，不能重复申请" : msg);
		dialog.setOkButton("确定", new ActivityDialogDismissListener(this, dialog));
		dialog.show();
	}

	/** Back from the resume guide: apply when the resume is complete now. */
	@Override
	protected void onActivityResult(int request, int resultCode, Intent data) {
		super.onActivityResult(request, resultCode, data);
		// Applies only if all three hold: the guide's request code, a job still waiting, and a
		// resume the preferences now mark complete. It applies as a plain job, not an invitation.
		if (request == 102 && applyJobId != null && accountInfo.getProfileAndResumeCompleted() != 0) {
			applyJob(applyJobId, false, 1);
		}
	}

	/** The map shows the job's place; without a map engine only the place is kept. */
	void initWaterMark(Double lat, Double lng) {
		// Unboxes both values, then reads jobInfo, which must already be loaded.
		latitude = lat;
		longitude = lng;
		address = jobInfo.poiCard.jobAddress;
	}

	/** Accepts the invitation this job came with by applying to it. */
	void postResume(String jid) {
		// The body holds only type 2 and this page's invitationId; jid is not sent.
		BaseBean bean = new AcceptBean();
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.ACCEPT_INVITATION,
				JsonUtil.toJson(bean), new ConfirmResultCallback(this));
	}

	void completeResume(String jid) {
		applyJobId = jid;
		requestCode = 102;
		// Passing false leaves out the collect button in this guide.
		showProfileGuide(false);
	}

	void refuseInvite(RefuseBean bean) {
		// The caller builds the bean and must set its invitationId, which defaults to 0.
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.REFUSE_INVITATION,
				JsonUtil.toJson(bean), new ResultFlagCallback(this));
	}

	class AcceptBean extends BaseBean {
		int type = 2;
		/**
		 * An inner class, so it copies the page's invitationId when the bean is built; it must be
		 * built after onCreate has read that value.
		 */
		int invitationId = LbsJobInfoActivity.this.invitationId;
	}

	class RefuseBean extends BaseBean {
		int type = 2;
		int invitationId;
		/**
		 * 3 unless the caller sets another reason.
		 */
		int reason = 3;
	}

	/** Moves to another job of a job switch. */
	interface JobSwitcher {
		void switchJob(int direction);
	}

	/** Counts the job details this page has asked for. */
	static class JobInfoStore {
		int loaded;

		/**
		 * The number of requestJobInfo calls so far.
		 */
		int getLoadedCount() {
			return loaded;
		}
	}
}
