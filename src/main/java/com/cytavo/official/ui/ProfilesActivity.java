/*
 * Shows the user's own profile and keeps it current. getData requests the full profile through
 * NetworkManager and ProfileInfoRequestListener; it runs on create with a loading dialog and
 * quietly after an OK activity result, an edit-mode switch, or a resume with profileChanged set,
 * and a receiver for two broadcast actions is registered too. The bind methods fill the card,
 * tags, scores and appraisals. Skill tag clicks open a paged endorser dialog built from
 * endorserData, and the invite action fetches experiences before requesting a share for the chosen
 * one. Each resume also asks for the new-appraisal count.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.EndorserAdapter;
import com.cytavo.official.bean.AbilityBean;
import com.cytavo.official.bean.AppraiseExpAllResponseBean;
import com.cytavo.official.bean.AppraiseInviteShareResponseBean;
import com.cytavo.official.bean.EndorserTagListRequestBean;
import com.cytavo.official.bean.EndorserTagListResponseBean;
import com.cytavo.official.bean.NewAppraiseCountResponseBean;
import com.cytavo.official.bean.ProfileDetailBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.bean.SimpleExperience;
import com.cytavo.official.bean.SkillTagBean;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ExperiencePopup;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableScrollView;
import com.cytavo.official.widget.tagview.TagListView;
import com.cytavo.util.view.RefreshLayoutT;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * My profile: card, skill tags with their endorsers, ability scores, appraisals, recruiting
 * positions (HR), work and education experiences. Edits made elsewhere come back through the
 * "change_profileinfo_Send" broadcast and reload it.
 */
public class ProfilesActivity extends BaseActivity {

	/**
	 * Page size of every endorser request.
	 */
	static final int PAGE_SIZE = 20;

	ProfilesHandler handler;
	ProfileDetailBean profile;
	/**
	 * Set true whenever a profile request starts.
	 */
	boolean profileLoading;
	/**
	 * When true, the next onResume clears it and reloads without a dialog.
	 */
	boolean profileChanged;
	boolean expChanged;
	boolean editMode;
	boolean openedMyAppraise;
	/**
	 * Drawn by bindEndorseTags; null draws no tags.
	 */
	ArrayList<SkillTagBean> profileTags;
	int profileId;
	List<WorkAndEdu> workExpList;
	List<WorkAndEdu> eduExpList;
	ArrayList<SimpleExperience> experienceList;
	ExperiencePopup experiencePopup;
	/**
	 * Sent as page 1 on each tag click; later pages go through loadEndorsers with an explicit
	 * page.
	 */
	int endorserPage = 1;
	/**
	 * Must be set before showEndorsers, which reads its tag, count, isLastPage and endorsers.
	 */
	EndorserTagListResponseBean.EndorserTagListBean endorserData;
	/**
	 * Both are rebuilt each time showEndorsers opens a dialog.
	 */
	EndorserAdapter endorserAdapter;
	LoadMoreFooter loadMoreFooter;
	PullToRefreshLayout loadingListener;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Failed images show bg_no_logo and loaded ones are cached in memory; the avatar uses these
	 * options too.
	 */
	DisplayImageOptions endorserImageOptions = new DisplayImageOptions.Builder()
			.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).build();
	Bitmap blurSource;
	ImageView blurBackgroundView;
	View titleLayout;
	View editButton;
	View errorView;
	View contentView;
	ImageView avatarView;
	TagListView tagLayout;
	TextView scoresText;
	LinearLayout appraiseContainer;
	View newAppraiseLayout;
	TextView newAppraiseCountText;
	View positionLayout;
	LinearLayout positionContainer;
	View workExpSection;
	LinearLayout workExpContainer;
	View workExpMoreView;
	View eduExpSection;
	LinearLayout eduExpContainer;
	View eduMoreView;
	private ProfileInfoChangeReceiver changeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profiles);
		handler = new ProfilesHandler(this);
		titleLayout = findViewById(R.id.layout_title);
		editButton = findViewById(R.id.tv_save);
		errorView = findViewById(R.id.layout_network_error);
		contentView = findViewById(R.id.sv_profile);
		loadingListener = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		blurBackgroundView = (ImageView) findViewById(R.id.iv_blur_bg);
		tagLayout = (TagListView) findViewById(R.id.tag_list);
		scoresText = (TextView) findViewById(R.id.tv_scores);
		appraiseContainer = (LinearLayout) findViewById(R.id.ll_appraise);
		newAppraiseLayout = findViewById(R.id.layout_new_appraise);
		newAppraiseCountText = (TextView) findViewById(R.id.tv_new_appraise_count);
		workExpSection = findViewById(R.id.layout_work_exp);
		workExpContainer = (LinearLayout) findViewById(R.id.ll_work_exp);
		workExpMoreView = findViewById(R.id.tv_work_exp_more);
		eduExpSection = findViewById(R.id.layout_edu_exp);
		eduExpContainer = (LinearLayout) findViewById(R.id.ll_edu_exp);
		eduMoreView = findViewById(R.id.tv_edu_exp_more);

		loadingListener.setOnRefreshListener(new ProfilesRefreshListener(this));
		((PullableScrollView) contentView).setOnScrollListener(new ProfileScrollListener(this));
		findViewById(R.id.layout_profile_header).setOnClickListener(new ProfilesHeaderClickListener(this));
		findViewById(R.id.tv_invite_appraise).setOnClickListener(new ProfilesSecondClickListener(this));
		findViewById(R.id.tv_edit_skill).setOnClickListener(new SkillTagsEditClickListener(this));
		findViewById(R.id.tv_advantages).setOnClickListener(new AdvantagesEvaluateClickListener(this));
		findViewById(R.id.tv_appraise_all).setOnClickListener(new MyAppraiseClickListener(this));
		newAppraiseLayout.setOnClickListener(new MyAppraiseOpenListener(this));
		workExpMoreView.setOnClickListener(new WorkExperienceClickListener(this));
		eduMoreView.setOnClickListener(new EducationListClickListener(this));
		tagLayout.setOnTagClickListener(new SkillTagClickListener2(this));
		findViewById(R.id.tv_intro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProfilesActivity.this, IntroduceMyselfUI.class)
						.putExtra("introduce", profile == null ? "" : profile.intro));
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		changeReceiver = new ProfileInfoChangeReceiver(this);
		IntentFilter filter = new IntentFilter("change_profileinfo_Send");
		// Both actions reach the same receiver.
		filter.addAction("change_rusemeinfo_Send");
		registerReceiver(changeReceiver, filter);
		// The first load shows the loading dialog; later reloads do not.
		getData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, the first included, so the new-appraisal count is refreshed each
		// time the screen shows.
		HttpRequestManager.getInstance().post(ApiConfig.newAppraiseCountUrl, new CommonParams(),
				NewAppraiseCountResponseBean.class, new RequestOptions(), this, new NewAppraiseCountCallback(this));
		if (profileChanged) {
			// Cleared before reloading, so one change gives one reload.
			profileChanged = false;
			getData(false);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; without it the receiver would outlive the
		// activity.
		unregisterReceiver(changeReceiver);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts, such as 1 from the header editor; only the result code decides.
		if (resultCode == RESULT_OK) {
			getData(false);
		}
	}

	/** Asks the server for the profile; with showLoading the loading dialog shows meanwhile. */
	void getData(boolean showLoading) {
		if (showLoading) {
			showLoadingDialog();
		}
		profileLoading = true;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.profileDetailUrl,
				JsonUtil.toJson(new CommonParams()), new ProfileInfoRequestListener(this));
	}

	/** Leaves edit mode; the sections read editMode when they are drawn again. */
	void setEditMode(boolean edit) {
		editMode = edit;
		// Reloads whichever way edit goes, true as well as false.
		getData(false);
	}

	/** Name, school or company and the avatar of the card. */
	void refreshProfileInfo() {
		((TextView) findViewById(R.id.tv_name)).setText(profile.name);
		((TextView) findViewById(R.id.tv_marks)).setText(profile.schoolOrCorp + " | " + profile.majorOrPosition);
		imageLoader.displayImage(profile.avatarUrl, avatarView, endorserImageOptions);
		((TextView) findViewById(R.id.tv_intro)).setText(profile.intro);
	}

	void bindEndorseTags() {
		// Cleared first, so a redraw replaces tags instead of appending.
		tagLayout.removeAllViews();
		if (profileTags == null) {
			return;
		}
		for (SkillTagBean tag : profileTags) {
			View view = View.inflate(this, R.layout.item_profile_skilltag_tagview_edit, null);
			((TextView) view.findViewById(R.id.tvName)).setText(tag.getTag());
			// Each view holds its SkillTagBean for the tag click listener.
			view.setTag(tag);
			tagLayout.addTag(view, tagLayout.getTagCount());
		}
	}

	/** The ability scores, highest first, and how many people gave them. */
	void showEndorseScores(List<AbilityBean> scores, List<AbilityBean> percents, int peopleCount) {
		// Null or empty shows the placeholder and skips the heading.
		if (scores == null || scores.isEmpty()) {
			scoresText.setText(R.string.profile_no_scores);
			return;
		}
		// Sorted on a copy, leaving the caller's list in its order.
		List<AbilityBean> sorted = new ArrayList<AbilityBean>(scores);
		Collections.sort(sorted, new AbilityScoreComparator2(this));
		StringBuilder text = new StringBuilder(getString(R.string.profile_scores_people, peopleCount));
		for (AbilityBean ability : sorted) {
			// ability.index picks the name from profile_abilities and must be in range; index 2
			// with score 85 appends the third name then " 85".
			text.append('\n').append(getResources().getStringArray(R.array.profile_abilities)[ability.index])
					.append(' ').append(ability.score);
		}
		scoresText.setText(text);
	}

	void showAppraise(List<SimpleAppraiseBean> appraise, int appraiseCount) {
		// Old rows are removed before the new ones are added.
		appraiseContainer.removeAllViews();
		((TextView) findViewById(R.id.tv_appraise_all)).setText(getString(R.string.profile_appraise_count, appraiseCount));
		if (appraise == null) {
			return;
		}
		for (SimpleAppraiseBean bean : appraise) {
			TextView row = new TextView(this);
			// One plain row per appraisal, text "name: appraiseInfo", each with its own click
			// listener built from the bean.
			row.setText(bean.name + ": " + bean.appraiseInfo);
			row.setOnClickListener(new ProfileWebViewClickListener(this, bean));
			appraiseContainer.addView(row);
		}
	}

	/** The header opens the base info editor. */
	void onHeaderClicked() {
		// Request code 1; an OK result comes back to onActivityResult and reloads.
		startActivityForResult(new Intent(this, BaseProfileInfoUI.class), 1);
	}

	/** Invite appraisals: pick one of the experiences, then share the invitation. */
	void onSecondActionClicked() {
		showLoadingDialog();
		HttpRequestManager.getInstance().post(ApiConfig.appraiseExpAllUrl, new CommonParams(),
				AppraiseExpAllResponseBean.class, new RequestOptions(), this, new ExperienceListCallback(this));
	}

	void requestExpInviteShare(int expId, int type) {
		// experiencePopup must already exist; it closes before the loading dialog opens.
		experiencePopup.dismiss();
		showLoadingDialog();
		InviteShareRequest request = new InviteShareRequest();
		request.expId = expId;
		request.type = type;
		HttpRequestManager.getInstance().post(ApiConfig.appraiseInviteShareUrl, request,
				AppraiseInviteShareResponseBean.class, new RequestOptions(), this,
				new ExpInviteShareCallback(this, expId, type));
	}

	void onSkillTagClicked(int tagId) {
		// A new tag always restarts at page 1.
		endorserPage = 1;
		showLoadingDialog();
		EndorserTagListRequestBean request = new EndorserTagListRequestBean();
		request.tagId = tagId;
		request.page = endorserPage;
		// The same page size as later pages, so page boundaries line up.
		request.pageSize = PAGE_SIZE;
		HttpRequestManager.getInstance().post(ApiConfig.endorsersUrl, request,
				EndorserTagListResponseBean.class, new RequestOptions(), this, new EndorserTagCallback(this));
	}

	/** The next page of a tag's endorsers, added to the open list. */
	void loadEndorsers(int tagId, int page) {
		// No loading dialog and no endorserPage update here; the caller tracks the page.
		EndorserTagListRequestBean request = new EndorserTagListRequestBean();
		request.tagId = tagId;
		request.page = page;
		request.pageSize = PAGE_SIZE;
		HttpRequestManager.getInstance().post(ApiConfig.endorsersUrl, request,
				EndorserTagListResponseBean.class, new RequestOptions(), this, new EndorserTagListCallback(this));
	}

	/** The endorsers of a tag in a dialog; scrolling to its end loads more. */
	void showEndorsers() {
		LayoutDialog dialog = new LayoutDialog(this, R.layout.dialog_profile_zan_user_list);
		dialog.show();
		((TextView) dialog.findViewById(R.id.tv_title)).setText(getString(R.string.profile_endorsers,
				endorserData.tag, endorserData.count));
		ListView list = (ListView) dialog.findViewById(R.id.lv_endorsers);
		loadMoreFooter = new LoadMoreFooter(this);
		// On the last page the footer is gone and, below, no refresh listener is set, so a
		// one-page list never asks for more.
		loadMoreFooter.setMoreButtonVisible(!endorserData.isLastPage);
		list.addFooterView(loadMoreFooter);
		endorserAdapter = new EndorserAdapter(this, endorserData.endorsers);
		list.setAdapter(endorserAdapter);
		list.setOnItemClickListener(new EndorserItemClickListener(this));
		if (!endorserData.isLastPage) {
			((RefreshLayoutT) dialog.findViewById(R.id.refresh_endorsers)).setOnRefreshListener(new RefreshListener(this));
		}
		dialog.findViewById(R.id.tv_close).setOnClickListener(new DialogDismissClickListener2(this, dialog));
		dialog.setOnDismissListener(new EndorsersDismissListener(this));
	}

	/** Request of an appraisal invitation for one experience. */
	static class InviteShareRequest extends CommonParams {
		int expId;
		int type;
	}

	/** The end row of the endorsers list: "more" while pages remain. */
	static class LoadMoreFooter extends TextView {
		LoadMoreFooter(Context context) {
			super(context);
			// Starts out showing the load-more text.
			restoreDefault();
		}

		void onLoadComplete() {
			// Switches the text to no-more; restoreDefault switches it back.
			setText(R.string.profile_no_more);
		}

		void setMoreButtonVisible(boolean visible) {
			// GONE removes the footer from the layout, not just from sight.
			setVisibility(visible ? VISIBLE : GONE);
		}

		void restoreDefault() {
			setText(R.string.profile_load_more);
		}
	}
}
