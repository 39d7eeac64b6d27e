/*
 * Shows another person's profile and lets the viewer block them, ask to add them, chat, endorse
 * their skill tags and open their evaluations. onCreate binds the views and listeners, registers
 * for profile-change broadcasts and calls loadProfile, whose reply goes through
 * ProfileLoadCallback. The data kept in fields such as profileInfo, tags and inBlack feeds
 * bindProfile, updateViews, showEvaluation and showAppraise. Blocking and endorsing post their own
 * requests, and an evaluation returned with RESULT_OK triggers another load.
 */
package com.cytavo.official.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.AbilityBean;
import com.cytavo.official.bean.EndorseTagRequestBean;
import com.cytavo.official.bean.EndorseTagResponseBean;
import com.cytavo.official.bean.ProfileDetailBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.bean.SkillTagBean;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppUtils;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableScrollView;
import com.cytavo.official.widget.tagview.TagListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Another person's profile, opened with the person's "uid": card, skill tags to endorse, ability
 * scores and appraisals, an HR's positions, work and education experiences; block or unblock the
 * person and add them as a contact.
 */
public class OtherPeopleActivity extends BaseActivity {

	Context context;
	OtherPeopleHandler handler;
	int otherUid;
	int uid;
	int targetUid;
	int profileUid;
	String loginUid;
	boolean reportStats;
	/**
	 * Read each time the more menu opens, so its single item offers unblock while the person is
	 * blocked and block otherwise.
	 */
	boolean inBlack;
	boolean needSyncUser;
	boolean profileChanged;
	ProfileDetailBean profileBean;
	/**
	 * Must be set before updateViews or refreshAbilities runs, because both read it without a null
	 * check.
	 */
	ProfileDetailBean profileInfo;
	ArrayList<SkillTagBean> tags;
	List<WorkAndEdu> workList;
	List<WorkAndEdu> eduList;
	List<AbilityBean> abilityList;
	/**
	 * Kept from the last avatar load; a failed load leaves the previous bitmap in place.
	 */
	Bitmap avatarBitmap;
	AppUtils imageLoader = CytavoApp.getAppHelper();
	int placeholderRes = R.drawable.bg_no_logo;
	PullToRefreshLayout stateListener;
	View contentView;
	View loadingView;
	View titleBar;
	View transparentTitleView;
	View opaqueTitleView;
	ImageView avatarView;
	View addFriendButton;
	View addFriendHint;
	TextView relationText;
	View chatButton;
	View skillTagsTipsView;
	View tagsLayout;
	TagListView tagListView;
	TextView scoresText;
	View appraiseAdvantageView;
	LinearLayout appraiseContainer;
	View positionLayout;
	LinearLayout positionContainer;
	View workSection;
	LinearLayout workContainer;
	View eduSection;
	LinearLayout eduContainer;
	private ProfileInfoChangedReceiver changedReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_people);
		context = this;
		handler = new OtherPeopleHandler(this);
		// All three ids start as the "uid" extra, 0 when it is missing; otherUid is the one the
		// requests here send.
		otherUid = uid = targetUid = getIntent().getIntExtra("uid", 0);
		loginUid = ApiConfig.selfUid;
		stateListener = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
		contentView = findViewById(R.id.sv_profile);
		loadingView = findViewById(R.id.layout_network_error);
		titleBar = findViewById(R.id.layout_title);
		transparentTitleView = findViewById(R.id.tv_title_tran);
		opaqueTitleView = findViewById(R.id.tv_title);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		addFriendButton = findViewById(R.id.layout_add_friend);
		addFriendHint = findViewById(R.id.tv_add_friend_hint);
		relationText = (TextView) findViewById(R.id.tv_relation);
		chatButton = findViewById(R.id.tv_chat);
		skillTagsTipsView = findViewById(R.id.tv_skill_tips);
		tagsLayout = findViewById(R.id.tv_no_tags);
		tagListView = (TagListView) findViewById(R.id.tag_list);
		scoresText = (TextView) findViewById(R.id.tv_scores);
		appraiseAdvantageView = findViewById(R.id.tv_appraise_advantage);
		appraiseContainer = (LinearLayout) findViewById(R.id.ll_appraise);
		workSection = findViewById(R.id.layout_work_exp);
		workContainer = (LinearLayout) findViewById(R.id.ll_work_exp);
		eduSection = findViewById(R.id.layout_edu_exp);
		eduContainer = (LinearLayout) findViewById(R.id.ll_edu_exp);

		stateListener.setOnRefreshListener(new PullRefreshListener2(this));
		((PullableScrollView) contentView).setOnScrollListener(new ScrollTitleFadeListener(this));
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new BlurLayoutListener(this));
		findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is chosen at click time from inBlack, and BlockConfirmDialogListener
				// handles the pick.
				new AlertDialog.Builder(OtherPeopleActivity.this)
						.setItems(new String[] {getString(inBlack ? R.string.other_profile_unblock : R.string.other_profile_block)},
								new BlockConfirmDialogListener(OtherPeopleActivity.this)).show();
			}
		});
		addFriendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileRequest request = new ProfileRequest();
				request.uid = otherUid;
				NetworkManager.getInstance(context).sendRequest(ApiConfig.addFriendUrl, JsonUtil.toJson(request),
						new InviteCallback(OtherPeopleActivity.this));
			}
		});
		chatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, NewPrivateMessageChatUI.class).putExtra("uid", otherUid));
			}
		});
		skillTagsTipsView.setOnClickListener(new HideTipClickListener(this));
		tagsLayout.setOnClickListener(new HideBannerClickListener(this));
		tagListView.setOnTagClickListener(new SkillTagClickListener(this));
		findViewById(R.id.tv_advantages_title).setOnClickListener(new OpenAdvantagesEvaluateFromTitleListener(this));
		findViewById(R.id.tv_advantages).setOnClickListener(new OpenAdvantagesEvaluateListener(this));
		appraiseAdvantageView.setOnClickListener(new OpenAdvantageAppraiseListener(this));
		findViewById(R.id.tv_appraise_title).setOnClickListener(new OpenOthersAppraiseFromTitleListener(this));
		findViewById(R.id.tv_appraise_all).setOnClickListener(new OpenOthersAppraiseListener(this));
		loadingView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The error view doubles as a retry button and reloads with the loading dialog
				// shown.
				loadProfile(otherUid, true);
			}
		});
		changedReceiver = new ProfileInfoChangedReceiver(this);
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(changedReceiver, new IntentFilter("change_profileinfo_Send"));
		loadProfile(otherUid, true);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(changedReceiver);
		super.onDestroy();
	}

	/** An evaluation made from here (1000, 20244) shows on the profile once it is reloaded. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return reloads, and it does so without the loading dialog.
		if (resultCode == RESULT_OK) {
			loadProfile(otherUid, false);
		}
	}

	/** Asks the server for uid's profile; ProfileLoadCallback hands it to the handler. */
	void loadProfile(int uid, boolean showLoading) {
		// Passing false suits background reloads, such as the one after an evaluation.
		if (showLoading) {
			showLoadingDialog();
		}
		ProfileRequest request = new ProfileRequest();
		request.uid = uid;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.otherProfileUrl, JsonUtil.toJson(request),
				new ProfileLoadCallback(this));
	}

	/**
	 * Lets helper classes that hold the activity ask for a reload.
	 */
	static void loadProfile(OtherPeopleActivity activity, int uid, boolean showLoading) {
		activity.loadProfile(uid, showLoading);
	}

	/** Blocks the person, or lifts the block when blocked, as the chat does. */
	void blockUser(boolean blocked) {
		ProfileRequest request = new ProfileRequest();
		request.uid = otherUid;
		// blocked true sends cancel 1 to lift the block, and false sends 0 to set one;
		// BlockCallback2 is told which of the two was asked.
		request.cancel = blocked ? 1 : 0;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.chatBlockUrl, JsonUtil.toJson(request),
				new BlockCallback2(this, blocked));
	}

	/** Card, title and avatar (its bitmap blurs the background). */
	static void bindProfile(final OtherPeopleActivity activity, ProfileDetailBean info) {
		((TextView) activity.findViewById(R.id.tv_name)).setText(info.name);
		((TextView) activity.opaqueTitleView).setText(info.name);
		((TextView) activity.findViewById(R.id.tv_marks)).setText(info.schoolOrCorp + " | " + info.majorOrPosition);
		// The marks line reads "schoolOrCorp | majorOrPosition". The bitmap is stored on success,
		// and a failure is ignored, which keeps the earlier bitmap.
		ImageLoader.getInstance().displayImage(info.avatarUrl, activity.avatarView, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				activity.avatarBitmap = loadedImage;
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}
		});
	}

	/** Contact button by relation (3 friends, 1 request sent), skill tags and their tip. */
	void updateViews() {
		// The profile is the viewer's own when otherUid, as text, equals the stored uid: 42
		// matches "42".
		boolean mine = String.valueOf(otherUid).equals(AppPrefs.getInstance(this).getUid());
		int status = profileInfo.relationStatus;
		// On the viewer's own profile both buttons are hidden. Status 3 shows chat instead of add.
		// Status 1 keeps add visible but disabled, with the waiting text and no hint. Any other
		// status offers an enabled add.
		addFriendButton.setVisibility(mine || status == 3 ? View.GONE : View.VISIBLE);
		chatButton.setVisibility(!mine && status == 3 ? View.VISIBLE : View.GONE);
		addFriendButton.setEnabled(status != 1);
		addFriendHint.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
		relationText.setText(status == 1 ? "等待对方确认" : getString(R.string.other_profile_add_friend));
		// The tip shows only to friends (status 3), only when tags exist, and only while the
		// first-time flag is set.
		skillTagsTipsView.setVisibility(status == 3 && tags != null && !tags.isEmpty()
				&& AppPrefs.getInstance(this).isFirstSkillTagsTips() ? View.VISIBLE : View.GONE);
		refreshSkillTags();
	}

	void refreshSkillTags() {
		// The tag view is rebuilt from scratch each time, so repeated calls do not stack tags;
		// null tags leave it empty.
		tagListView.removeAllViews();
		if (tags == null) {
			return;
		}
		for (SkillTagBean tag : tags) {
			TextView view = new TextView(this);
			// The label is the tag followed by its count, for example "Java 4"; selected marks the
			// tags the viewer has already endorsed.
			view.setText(tag.getTag() + " " + tag.getEndorseCount());
			view.setSelected(tag.isHasEndorsed());
			// The bean rides on its view, and adding at getTagCount appends, which keeps the
			// list's order.
			view.setTag(tag);
			tagListView.addTag(view, tagListView.getTagCount());
		}
	}

	/** Endorses tag of uid, or takes the endorsement back. */
	void onSkillTagClick(int uid, SkillTagBean tag) {
		EndorseTagRequestBean request = new EndorseTagRequestBean();
		request.ownerId = uid;
		request.tagId = tag.getTagId();
		// Toggles the endorsement: an endorsed tag sends isCancel 1 to withdraw it, otherwise 0
		// endorses it. The callback gets the count from before the click, for example 4.
		request.isCancel = tag.isHasEndorsed() ? 1 : 0;
		HttpRequestManager.getInstance().post(ApiConfig.endorseTagUrl, request, EndorseTagResponseBean.class,
				new RequestOptions(), this, new EndorseTagCallback(this, request, tag, tag.getEndorseCount()));
	}

	/** The ability scores and whether the viewer evaluated the advantages already. */
	void showEvaluation(List<AbilityBean> scores, List<AbilityBean> percents, int peopleCount, boolean hasComment) {
		// The evaluate entry shows only when the viewer has not evaluated yet, and this is set
		// even when there are no scores.
		appraiseAdvantageView.setVisibility(hasComment ? View.GONE : View.VISIBLE);
		if (scores == null || scores.isEmpty()) {
			scoresText.setText(R.string.profile_no_scores);
			// Returns without touching abilityList, so the previous list is kept.
			return;
		}
		// Copied before sorting by index, so the caller's list keeps its order.
		abilityList = new ArrayList<AbilityBean>(scores);
		Collections.sort(abilityList, new AbilityIndexComparator(this));
		scoresText.setText(getString(R.string.profile_scores_people, peopleCount));
		// The remaining work is posted to the handler, so it runs after this method has returned.
		handler.post(new RefreshAbilitiesRunnable(this));
	}

	/** The abilities, highest score first, under the count of people. */
	void refreshAbilities(List<AbilityBean> abilities) {
		// Sorted on a copy for the same reason. This method also reads profileInfo.peopleCount, so
		// profileInfo must be set.
		List<AbilityBean> sorted = new ArrayList<AbilityBean>(abilities);
		Collections.sort(sorted, new AbilityScoreComparator(this));
		StringBuilder text = new StringBuilder(getString(R.string.profile_scores_people, profileInfo.peopleCount));
		for (AbilityBean ability : sorted) {
			// ability.index picks the name from R.array.profile_abilities and must lie within that
			// array: index 2 with score 85 adds a line holding the third name and 85.
			text.append('\n').append(getResources().getStringArray(R.array.profile_abilities)[ability.index])
					.append(' ').append(ability.score);
		}
		scoresText.setText(text);
	}

	static void showAppraise(OtherPeopleActivity activity, List<SimpleAppraiseBean> appraise, int appraiseCount) {
		// The rows are cleared and the total is set first, so a null list still shows the count,
		// with no rows.
		activity.appraiseContainer.removeAllViews();
		((TextView) activity.findViewById(R.id.tv_appraise_all)).setText(
				activity.getString(R.string.profile_appraise_count, appraiseCount));
		if (appraise == null) {
			return;
		}
		for (SimpleAppraiseBean bean : appraise) {
			TextView row = new TextView(activity);
			row.setText(bean.name + ": " + bean.appraiseInfo);
			// Each row passes its own bean to OpenShareProfileWebListener.
			row.setOnClickListener(new OpenShareProfileWebListener(activity, bean));
			activity.appraiseContainer.addView(row);
		}
	}

	/** Request naming the other user (profile, contact request, block with cancel). */
	static class ProfileRequest extends CommonParams {
		int uid;
		/**
		 * Boxed so it can stay null in the profile and contact requests; only blockUser sets it,
		 * to 0 or 1.
		 */
		Integer cancel;
	}
}
