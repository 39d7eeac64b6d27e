/*
 * Shows one job's detail and lets the user apply, collect or uncollect it, or answer an invitation
 * to it. onCreate reads its start data from the intent, binds every view, hands each click to a
 * listener class that holds this activity, and then loads the detail. Every server action builds a
 * JSON body with JsonUtil and posts it through NetworkManager. A separate callback class handles
 * each reply and calls back into methods here, such as refreshViews, handleApplyMessage and
 * handleCollectResult. Shared flags such as isCollected and isInvitation decide which endpoint or
 * body the next action uses.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.ApplyPositionRequestBean;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CollectionRequest;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.PositionDetailBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout2;
import com.cytavo.official.widget.tagview.TagListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;


/**
 * A job's detail as the cards show it: opened with the card ("bean", "whichActivity") or with a job
 * id ("jid"). Apply, collect or cancel, the HR and company cards; from the cards, an apply or
 * collect goes back to the deck as the result's "operation".
 */
public class GoudaJobInfoUI extends BaseActivity {

	/**
	 * The "whichActivity" extra; only the value "InvitePositionFragment" changes behaviour, by
	 * setting isInvitation.
	 */
	String fromPage;
	/**
	 * chance, goudaChance and chanceJob all point to the same card bean from the intent, and are
	 * null when the screen is opened by job id only.
	 */
	GoudaJobResponseBean chance;
	GoudaJobResponseBean goudaChance;
	GoudaJobResponseBean chanceJob;
	User userInfo;
	/**
	 * The loaded detail; refreshViews copies it into jobInfo.
	 */
	PositionDetailBean positionDetail;
	PositionDetailBean jobInfo;
	String jobId;
	String uid;
	/**
	 * Built once with the activity, so every result extra set during the visit collects in the
	 * same intent.
	 */
	Intent resultIntent = new Intent();
	JobInfoHandler handler;
	CardPrefs preferences;
	/**
	 * isCollected picks FAV_JOB or UNFAV_JOB in collect(), and isInvitation travels in the apply
	 * body.
	 */
	boolean isInvited, isInvitation, isInviteExpired, applyClicked, isCollected, needRefreshCounts, closedByPull;
	int inviteStatus, clickIndex;
	/**
	 * Stays 0 when the intent has no "invitationId"; acceptInvitation sends it as it is.
	 */
	long invitationId;

	View slideLayout, chatTipView, matchTipLayout, tipView, tagDivider, hrCardLayout, corpCardLayout;
	View applyLayout, inviteActionLayout, inviteResultLayout, inviteResultButton, operationLayout;
	Button applyButton, collectButton;
	ImageView slideIcon, corpLogoImage, requireIcon, hrAvatarImage, corpAvatarImage;
	Animation slideAnimation;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate; a logo with an empty address shows bg_no_logo instead.
	 */
	DisplayImageOptions imageOptions;
	TextView jobNameText, corpNameText, corpNameB2cText, salaryText, requireText, cityText, addressText,
			recruitNumText, jobIntroText, partTimeTitle, hrNameText, hrCorpNameText, hrCorpNameB2cText,
			hrPositionText, hrJobCountText, hrResumeHandleText, corpCardNameB2cText, corpCardNameText,
			corpScaleText, corpQualityText, corpUrlText, commentCountText;
	TagListView tagView;
	GridView partTimeGrid;
	ProgressBar scoreProgress;
	PullToRefreshLayout2 refreshLayout;

	/** Invitation answers (INVITATION_HOST). */
	class AcceptBean extends BaseBean {
		long invitationId;
		/**
		 * acceptInvitation(String) always sets this to 1.
		 */
		int type;
	}

	/**
	 * A refusal body, posted as given by reportToServer to REFUSE_INVITATION.
	 */
	class RefuseBean extends BaseBean {
		long invitationId;
		int type;
		int reason;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gouda_job_info);
		handler = new JobInfoHandler(this);
		preferences = new CardPrefs(this);
		// Falls back to an empty User, so userInfo is not null even with no session.
		userInfo = UserSession.currentUser != null ? UserSession.currentUser : new User();
		// Appending "" turns the id into text for uses that need a string.
		uid = CytavoApp.getCurrentUserId() + "";
		fromPage = getIntent().getStringExtra("whichActivity");
		chance = (GoudaJobResponseBean) getIntent().getSerializableExtra("bean");
		// The three fields alias one object, so a change made through any of them shows in the
		// others.
		goudaChance = chanceJob = chance;
		// Opened from HrJobsActivity, only "jid" is set, so chance is null and the id comes from
		// the extra.
		jobId = chance != null ? chance.getJid() : getIntent().getStringExtra("jid");
		// Calling equals on the constant makes a missing "whichActivity" give false rather than
		// throw.
		isInvitation = "InvitePositionFragment".equals(fromPage);
		inviteStatus = getIntent().getIntExtra("inviteStatus", 0);
		clickIndex = getIntent().getIntExtra("clickIndex", 0);
		invitationId = getIntent().getLongExtra("invitationId", 0);
		imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_no_logo).build();
		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_open_enter);

		slideLayout = findViewById(R.id.job_info_slide);
		slideIcon = (ImageView) findViewById(R.id.job_info_slide_icon);
		chatTipView = findViewById(R.id.job_info_chat_tip);
		matchTipLayout = findViewById(R.id.job_info_match_tip);
		tipView = findViewById(R.id.job_info_tip);
		corpLogoImage = (ImageView) findViewById(R.id.job_info_corp_logo);
		jobNameText = (TextView) findViewById(R.id.job_info_name);
		corpNameText = (TextView) findViewById(R.id.job_info_corp_name);
		corpNameB2cText = (TextView) findViewById(R.id.job_info_corp_name_b2c);
		salaryText = (TextView) findViewById(R.id.job_info_salary);
		requireIcon = (ImageView) findViewById(R.id.job_info_require_icon);
		requireText = (TextView) findViewById(R.id.job_info_require);
		cityText = (TextView) findViewById(R.id.job_info_city);
		tagView = (TagListView) findViewById(R.id.job_info_tags);
		tagDivider = findViewById(R.id.job_info_tag_divider);
		addressText = (TextView) findViewById(R.id.job_info_address);
		recruitNumText = (TextView) findViewById(R.id.job_info_recruit_num);
		jobIntroText = (TextView) findViewById(R.id.job_info_intro);
		partTimeTitle = (TextView) findViewById(R.id.job_info_part_time_title);
		partTimeGrid = (GridView) findViewById(R.id.job_info_part_time_grid);
		hrCardLayout = findViewById(R.id.job_info_hr_card);
		hrAvatarImage = (ImageView) findViewById(R.id.job_info_hr_avatar);
		hrNameText = (TextView) findViewById(R.id.job_info_hr_name);
		hrCorpNameText = (TextView) findViewById(R.id.job_info_hr_corp);
		hrCorpNameB2cText = (TextView) findViewById(R.id.job_info_hr_corp_b2c);
		hrPositionText = (TextView) findViewById(R.id.job_info_hr_position);
		hrJobCountText = (TextView) findViewById(R.id.job_info_hr_job_count);
		hrResumeHandleText = (TextView) findViewById(R.id.job_info_hr_resume_handle);
		corpCardLayout = findViewById(R.id.job_info_corp_card);
		corpAvatarImage = (ImageView) findViewById(R.id.job_info_corp_avatar);
		corpCardNameText = (TextView) findViewById(R.id.job_info_corp_card_name);
		corpCardNameB2cText = (TextView) findViewById(R.id.job_info_corp_card_name_b2c);
		corpScaleText = (TextView) findViewById(R.id.job_info_corp_scale);
		corpQualityText = (TextView) findViewById(R.id.job_info_corp_quality);
		corpUrlText = (TextView) findViewById(R.id.job_info_corp_url);
		scoreProgress = (ProgressBar) findViewById(R.id.job_info_score);
		commentCountText = (TextView) findViewById(R.id.job_info_comment_count);
		operationLayout = findViewById(R.id.job_info_operation);
		applyLayout = findViewById(R.id.job_info_apply_layout);
		applyButton = (Button) findViewById(R.id.job_info_apply);
		collectButton = (Button) findViewById(R.id.job_info_collect);
		inviteActionLayout = findViewById(R.id.job_info_invite_action);
		inviteResultLayout = findViewById(R.id.job_info_invite_result);
		inviteResultButton = findViewById(R.id.job_info_invite_result_button);
		refreshLayout = (PullToRefreshLayout2) findViewById(R.id.job_info_refresh);

		// Each listener gets this activity and calls back into its fields and methods.
		refreshLayout.setOnRefreshListener(new JobInfoRefreshListener(this));
		findViewById(R.id.job_info_back).setOnClickListener(new FinishActivityClickListener2(this));
		applyButton.setOnClickListener(new ApplyButtonListener(this));
		collectButton.setOnClickListener(new JobInfoFavClickListener(this));
		findViewById(R.id.job_info_invite_accept).setOnClickListener(new JobActionClickListener(this));
		findViewById(R.id.job_info_match_chat).setOnClickListener(new JobInfoChatClickListener(this));
		findViewById(R.id.job_info_match_collect).setOnClickListener(new JobInfoCollectClickListener(this));
		tipView.setOnClickListener(new JobInfoHideTipClickListener(this));
		findViewById(R.id.job_info_retry).setOnClickListener(new JobInfoRetryClickListener(this));
		findViewById(R.id.job_info_hr_chat).setOnClickListener(new HrChatClickListener(this));
		hrAvatarImage.setOnClickListener(new JobInfoHrProfileClickListener(this));
		findViewById(R.id.job_info_hr_jobs).setOnClickListener(new HrJobsClickListener(this));
		hrJobCountText.setOnClickListener(new HrJobsAltClickListener(this));
		corpCardLayout.setOnClickListener(new CompanyCardClickListener(this));
		corpNameText.setOnClickListener(new CompanyIndexClickListener(this));
		// The chat tip shows only until markHrChatClicked clears the first-visit flag.
		chatTipView.setVisibility(AppPreferences.getInstance(this).isFirstGoJobInfo() ? View.VISIBLE : View.GONE);
		// Runs last, so every view and listener exists before a reply can bind data.
		loadFromServer(true);
	}

	/** The detail of jobId, bound by JobInfoHandler (1007). */
	void loadFromServer(boolean showLoading) {
		// Only jid is set on this body; the apply fields stay at their defaults.
		ApplyPositionRequestBean body = new ApplyPositionRequestBean();
		body.jid = jobId;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.POSITION_HOST + ApiConfig.POSITION_DETAIL,
				JsonUtil.toJson(body), new JobLoadCallback(this, showLoading));
	}

	void reload() {
		// Hides the retry view before reloading, with the loading indicator shown.
		findViewById(R.id.job_info_retry).setVisibility(View.GONE);
		loadFromServer(true);
	}

	/** After a load: the detail shows, jobInfo follows it. */
	void refreshViews() {
		jobInfo = positionDetail;
		// A successful bind also hides the retry view, in case an earlier load failed.
		findViewById(R.id.job_info_retry).setVisibility(View.GONE);
	}

	void applyJob(String jid) {
		// Applies without opening the loading dialog.
		applyJob(jid, false);
	}

	void applyJob(String jid, boolean showLoading) {
		if (showLoading) {
			// With showLoading the dialog opens before the request goes out.
			showLoadingDialog();
		}
		confirmApplyJob(jid);
	}

	void confirmApplyJob(String jid) {
		ApplyPositionRequestBean body = new ApplyPositionRequestBean();
		body.jid = jid;
		// True only when opened from InvitePositionFragment, so the server can tell an invited
		// apply from a plain one.
		body.isInvitation = isInvitation;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.APPLY_HOST + ApiConfig.APPLY_POSITION,
				JsonUtil.toJson(body), new JobInfoApplyCallback(this));
	}

	/** Collect, or cancel a collected job. */
	void collect() {
		CollectionRequest body = new CollectionRequest();
		body.id = jobId;
		// The same button both collects and cancels; isCollected, set true by handleCollectResult,
		// picks the endpoint.
		if (isCollected) {
			NetworkManager.getInstance(this).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.UNFAV_JOB,
					JsonUtil.toJson(body), new CancelCollectCallback(this));
		} else {
			NetworkManager.getInstance(this).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.FAV_JOB,
					JsonUtil.toJson(body), new JobDetailCallback(this));
		}
	}

	/** strict: the server refused for the resume, so the dialog offers only to complete it. */
	void showResumeDialog(boolean strict) {
		LayoutDialog dialog = new LayoutDialog(this, R.layout.lbsdlg_profile_uncomplete);
		dialog.findViewById(R.id.tv_perfect).setOnClickListener(new CompleteResumeListener(this, dialog));
		// Not strict: cancel goes to ChanceConfirmListener instead of only closing the dialog.
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(
				strict ? new DialogCancelListener(this, dialog) : new ChanceConfirmListener(this, dialog));
		dialog.show();
	}

	/** Server code 1: the apply is refused with a message (e.g. applied already). */
	void handleApplyMessage(String message) {
		// The button turns grey and stops taking clicks, so the same apply cannot be sent again
		// from this screen.
		applyButton.setBackgroundResource(R.drawable.icon_post_gray_switch);
		applyButton.setClickable(false);
		// A null or empty message changes the button but shows no toast.
		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
		}
	}

	/** Collected, and the job's HR is interested in the user too. */
	void handleCollectResult() {
		// The next collect() call therefore goes to UNFAV_JOB.
		isCollected = true;
		collectButton.setBackgroundResource(R.drawable.icon_favs_w_switch);
		matchTipLayout.setVisibility(View.VISIBLE);
	}

	void markHrChatClicked() {
		// Clears the flag read in onCreate, so the chat tip stays hidden on later visits.
		AppPreferences.getInstance(this).setFirstGoJobInfoDone();
	}

	void acceptInvitation(String jid) {
		// Builds the accept body from the intent's invitationId with type 1.
		AcceptBean bean = new AcceptBean();
		bean.invitationId = invitationId;
		bean.type = 1;
		acceptInvitation(bean);
	}

	void acceptInvitation(AcceptBean bean) {
		// The reply goes to GoudaJobResultCallback, while a refusal's reply goes to
		// GoudaJobResultCallbackAlt.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.ACCEPT_INVITATION,
				JsonUtil.toJson(bean), new GoudaJobResultCallback(this));
	}

	void reportToServer(RefuseBean bean) {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.REFUSE_INVITATION,
				JsonUtil.toJson(bean), new GoudaJobResultCallbackAlt(this));
	}
}
