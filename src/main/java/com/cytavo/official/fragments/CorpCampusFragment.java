/*
 * Shows the detail of one campus recruiting project: it reads a project id from the hosting
 * CompanyIndexUI, requests the project from the network layer, and fills in a title, a three-stage
 * timeline with dates and a progress bar, HTML content in a WebView, a favourite toggle and an
 * apply entry. Views are looked up once in onCreate, before listeners are bound. loadData then
 * sends the request with a callback object that holds this fragment. bindProjectDetail reads the
 * shared project field and sets activeStage while it styles the stages, and activeStage then
 * places the progress bar. A favourite tap sends either the add or the cancel request, chosen by
 * isFavorited, which bindProjectDetail copies from the project.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CollectionRequest;
import com.cytavo.official.bean.SchoolProBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.ui.AdvertiseFromWebUI;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.OnlineApplyJobsActivity;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.MyProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

public class CorpCampusFragment extends BaseViewPagerFragment implements
		View.OnClickListener {
	/** 用于处理文本的编码 */
	public static final String ENCODING_UTF8 = "utf-8";
	/** 用于处理文本的类型 */
	public static final String MIME_TEXT_HTML = "text/html";
	/**
	 * Pixel size that the injected load script gives to every element of wrapped project HTML.
	 */
	private static final int FONT_SIZE = 18;
	/** 进度条 */
	private MyProgressBar progressBar;
	private TextView titleView;
	// 网申
	private View processLayout;
	private View applyLayout;
	private TextView applyLabel;
	private TextView applyTime;
	// 笔试
	private View writtenLayout;
	private TextView writtenLabel;
	private TextView writtenTime;
	// 面试
	private View interviewLayout;
	private TextView interviewLabel;
	private TextView interviewTime;
	/** 项目webView */
	private WebView webView;
	private View footLayout;
	private View saveLayout;
	TextView saveText;
	ImageView saveIcon;
	private View bgLayout;
	private TextView introduceText;
	/** 是否已经投递,默认为否 */
	private boolean isApplied;
	/** 是否被收藏,默认为否 */
	boolean isFavorited;
	/**
	 * Built in initViews on the context cast to an Activity, and set so that a touch outside it
	 * does not cancel it.
	 */
	LoadingDialog loadingDialog;
	/** 获取到项目的Id */
	private String projectIdText;
	/** 项目详情实体类 */
	SchoolProBean project;
	/** 当前进行阶段 */
	private int activeStage;
	private final int msgCode1001 = 1001;
	private final int msgCode1002 = 1002;
	private final int msgCode1003 = 1003;
	private final int msgCode1004 = 1004;
	private final int msgCode1005 = 1005;
	private final int msgCode1006 = 1006;
	private final int msgCode1007 = 1007;
	private final int msgCode1008 = 1008;
	private final int msgCode1009 = 1009;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_project_detail);
		initViews();
		bindListeners();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog((Activity) context);
		loadingDialog.setCanceledOnTouchOutside(false);

		progressBar = (MyProgressBar) findViewById(R.id.project_progressbar);
		processLayout = findViewById(R.id.layout_process);
		applyLayout = findViewById(R.id.layout_wangshen);
		writtenLayout = findViewById(R.id.layout_bishi);
		interviewLayout = findViewById(R.id.layout_mianshi);
		titleView = (TextView) findViewById(R.id.info_title);
		applyLabel = (TextView) findViewById(R.id.tv_wangshen);
		applyTime = (TextView) findViewById(R.id.tv_wangshen_time);
		writtenLabel = (TextView) findViewById(R.id.tv_bishi);
		writtenTime = (TextView) findViewById(R.id.tv_bishi_time);
		interviewLabel = (TextView) findViewById(R.id.tv_mianshi);
		interviewTime = (TextView) findViewById(R.id.tv_mianshi_time);
		webView = (WebView) findViewById(R.id.project_detail_webview);
		footLayout = findViewById(R.id.rl_foot);
		saveText = (TextView) findViewById(R.id.tv_save);
		saveLayout = findViewById(R.id.layout_save);
		saveLayout.setVisibility(View.GONE);
		introduceText = (TextView) findViewById(R.id.company_introducea);
		saveIcon = (ImageView) findViewById(R.id.iv_save);
		bgLayout = findViewById(R.id.layout_bg);
	}

	/**
	 * Both views are looked up in initViews, so this must run after it; taps on them reach
	 * onClick.
	 */
	private void bindListeners() {
		saveLayout.setOnClickListener(this);
		bgLayout.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		// Assumes the host activity is a CompanyIndexUI; any other host throws ClassCastException
		// here, outside the try block.
		projectIdText = ((CompanyIndexUI) getActivity()).projectId;
		if (!TextUtil.isBlank(projectIdText)) {
			try {
				// A non-numeric id such as "12a" makes parseInt throw NumberFormatException, which
				// is logged and turns into the empty-state view instead of a request.
				requestProject(Integer.parseInt(projectIdText));
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				showNoData();
			}
		} else {
			showNoData();
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.layout_save:
			// isFavorited picks the request: true sends the cancel call, false sends the add call
			// and also logs an analytics event named by the trimmed SAVE_PROJECT string.
			if (isFavorited) {
				uncollectProject(projectIdText);
			} else {
				collectProject(projectIdText);
				MobclickAgent.onEvent(context, context.getResources()
						.getString(R.string.SAVE_PROJECT).trim());
			}
			break;
		case R.id.company_introducea:
		case R.id.layout_bg:
			// 项目详情尚未加载
			if (project == null) {
				break;
			}
			// Targets are tried in this order: the project's H5 URL if it is not blank; otherwise
			// OnlineApplyJobsActivity with the corp id when online apply is set; otherwise a
			// WebViewActivity given the apply URL.
			if (!TextUtil.isBlank(project.getH5Url())) {
				Intent intent = new Intent();
				intent.setClass(context, WebViewActivity.class);
				intent.putExtra("url", project.getH5Url());
				startActivity(intent);
			} else {
				if (project.getIsOnlineApply()) {
					Intent intent = new Intent();
					intent.setClass(context, OnlineApplyJobsActivity.class);
					intent.putExtra("corpid", project.getCorpId());
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(context, WebViewActivity.class);
					intent.putExtra("url", project.getApplyUrl());
					startActivity(intent);
				}
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	final void bindProjectDetail() {
		// Returns without touching any view when no project is loaded or its code is 106.
		if (project == null || project.getCode() == 106) {
			return;
		}
		titleView.setText(project.getTitle());
		// A null or empty status list hides both the stage row and the progress bar.
		if (project.getStatusList() == null
				|| project.getStatusList().size() == 0) {
			processLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		} else {
			Iterator<SchoolProBean.CampusProjectStatus> iterator = project
					.getStatusList().iterator();
			SchoolProBean.CampusProjectStatus tmpObject;
			while (iterator.hasNext()) {
				tmpObject = iterator.next();
				// A null entry hides the row and the bar and ends the loop, even when earlier
				// entries have already styled their stages.
				if (tmpObject == null) {
					processLayout.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					break;
				} else {
					processLayout.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);
				}
				// Each entry is matched by exact name to one of the three stage view groups.
				// applyStatusStyle colours the group, and the date text follows one rule: a start
				// of 0 gives the pending text alone, an end of 0 gives the start date, the
				// separator and the pending text, and otherwise both dates are formatted. Entries
				// with any other name change nothing.
				if (tmpObject.name.equals("网申")) {
					applyStatusStyle(1, tmpObject.status);
					if (tmpObject.startDate == 0) {
						applyTime.setText("待定");
						continue;
					}
					if (tmpObject.endDate == 0) {
						applyTime.setText(DateFormatUtil
								.formatDatePending(tmpObject.startDate)
								+ " 至 " + "待定");
						continue;
					}
					applyTime.setText(DateFormatUtil
							.formatDatePending(tmpObject.startDate)
							+ " 至 "
							+ DateFormatUtil.formatDatePending(tmpObject.endDate));
					continue;
				}
				if (tmpObject.name.equals("笔试")) {
					applyStatusStyle(2, tmpObject.status);
					if (tmpObject.startDate == 0) {
						writtenTime.setText("待定");
						continue;
					}
					if (tmpObject.endDate == 0) {
						writtenTime.setText(DateFormatUtil
								.formatDatePending(tmpObject.startDate)
								+ " 至 " + "待定");
						continue;
					}
					writtenTime.setText(DateFormatUtil
							.formatDatePending(tmpObject.startDate)
							+ " 至 "
							+ DateFormatUtil.formatDatePending(tmpObject.endDate));
					continue;
				}
				if (tmpObject.name.equals("面试")) {
					applyStatusStyle(3, tmpObject.status);
					if (tmpObject.startDate == 0) {
						interviewTime.setText("待定");
						continue;
					}
					if (tmpObject.endDate == 0) {
						interviewTime.setText(DateFormatUtil
								.formatDatePending(tmpObject.startDate)
								+ " 至 " + "待定");
						continue;
					}
					interviewTime.setText(DateFormatUtil
							.formatDatePending(tmpObject.startDate)
							+ " 至 "
							+ DateFormatUtil.formatDatePending(tmpObject.endDate));
				}
			}
			// activeStage is only set when a stage has status 0. If none does, it keeps its
			// earlier value (0 at first) and no case matches, so the bar is left as it was. For
			// example, if dpToPx gives 48 for 16 and 132 for 44 on a 1080 px wide screen, stage 1
			// gives 132, stage 2 gives 540 - 48 = 492, and stage 3 gives 1080 - 96 - 132 = 852.
			switch (activeStage) {
			case 1:
				progressBar.updateProgress(DensityUtil.dpToPx(getActivity(), 44.0F));
				break;
			case 2:
				progressBar.updateProgress(CytavoApp.screenWidthPx / 2
						- DensityUtil.dpToPx(getActivity(), 16.0F));
				break;
			case 3:
				progressBar.updateProgress(CytavoApp.screenWidthPx
						- DensityUtil.dpToPx(getActivity(), 16.0F) * 2
						- DensityUtil.dpToPx(getActivity(), 44.0F));
				break;
			}
		}

		// Null or empty content shows the fixed no-recruitment string instead.
		if (TextUtils.isEmpty(project.getContent())) {
			webView.loadDataWithBaseURL("",
					getString(R.string.company_introduce_no_recr), MIME_TEXT_HTML,
					ENCODING_UTF8, "");
		} else {
			String content = project.getContent();
			String htmlData = "";
			// Content without a closing head tag is wrapped in a full page with a viewport meta
			// and a load script that sets every element's font size to FONT_SIZE px. Content that
			// has one is loaded as it is.
			if (!content.contains("</head>")) {
				htmlData += "<!doctype html>\n" + "<html><head>"
						+ "<meta charset=\"GBK\" />"
						+ "<meta name=\"viewport\""
						+ " content=\"width=device-width," + " user-scalable=yes,"
						+ "initial-scale=1.0\" /></head>"
						+ "<script>window.onload=function(){var aEles=document.getElementsByTagName('*');"
						+ "for(var i=0;i<aEles.length;i++){aEles[i].style.fontSize=\""
						+ FONT_SIZE + "px\";}}</script>" + "<body>";
				htmlData += content;
				htmlData += "</body></html>";
			} else {
				htmlData += content;
			}
			// Both branches load with an empty base URL and the UTF-8 encoding constant.
			webView.loadDataWithBaseURL("", htmlData, MIME_TEXT_HTML,
					ENCODING_UTF8, "");
		}

		// The footer hides only when online apply is off and the apply URL is blank; either one
		// alone keeps it visible.
		if (!project.getIsOnlineApply()
				&& TextUtil.isBlank(project.getApplyUrl())) {
			footLayout.setVisibility(View.GONE);
		} else {
			footLayout.setVisibility(View.VISIBLE);
		}

		// Copied from the project so that the next tap on the save layout sends the matching add
		// or cancel request.
		isFavorited = project.isFav();
		if (isFavorited) {
			saveIcon.setBackgroundResource(R.drawable.position_saved);
			saveText.setTextColor(getResources().getColor(R.color.collet_bright));
			saveText.setText("已收藏");
		} else {
			saveIcon.setBackgroundResource(R.drawable.position_unsaved);
			saveText.setTextColor(getResources().getColor(R.color.collet_gray));
			saveText.setText("收藏");
		}
		isApplied = project.isApply();
		if (isApplied) {
			introduceText.setText(getResources().getString(R.string.send_already_s));
		} else {
			introduceText.setText(getResources().getString(R.string.now_apply));
		}
		// A blank apply URL disables and greys out the apply text, whichever label isApplied chose
		// above.
		if (TextUtil.isBlank(project.getApplyUrl())) {
			introduceText.setEnabled(false);
			introduceText.setTextColor(context.getResources().getColor(
					R.color.enablecolor));
		}
	}

	private void requestProject(int projectId) {
		// Only projectId is set; invitationId is left unassigned before serialisation.
		PosionRequest request = new PosionRequest();
		request.projectId = projectId;
		// The callback is given this fragment, and the reply is handled there rather than in this
		// method.
		NetworkManager.getInstance(getActivity()).sendRequest(
				ApiConfig.campusBaseUrl + ApiConfig.projectDetailPath,
				JsonUtil.toJson(request), new CorpCampusLoadCallback(this));
	}

	/**
	 * Body of the project detail request, turned into JSON by JsonUtil in requestProject.
	 */
	class PosionRequest extends BaseBean {
		int projectId;
		String invitationId;
	}

	/**
	 * Stages 1, 2 and 3 select the first, second and third group of layout, label and time views.
	 * Statuses -2 and -1 share one style, status 0 marks the current stage and records it in
	 * activeStage, and status 1 uses a third style. Any other status leaves the views unchanged.
	 * If several entries have status 0, the last one processed sets activeStage.
	 */
	private void applyStatusStyle(int stage, int status) {
		switch (stage) {
		case 1:
			switch (status) {
			case -2:
			case -1:
				applyLayout.setBackgroundResource(R.drawable.happen_bg);
				applyLabel.setTextColor(getResources().getColor(
						R.color.pro_late_text));
				applyTime.setTextColor(getResources().getColor(
						R.color.pro_late_text));
				break;
			case 0:
				applyLayout.setBackgroundResource(R.drawable.in_bg);
				applyLabel.setTextColor(getResources().getColor(
						R.color.pro_now_text));
				applyTime.setTextColor(getResources().getColor(
						R.color.pro_now_text));
				activeStage = 1;
				break;
			case 1:
				applyLayout.setBackgroundResource(R.drawable.future_bg);
				applyLabel.setTextColor(getResources().getColor(
						R.color.pro_normal_text));
				applyTime.setTextColor(getResources().getColor(
						R.color.pro_normal_text));
				break;
			}
			break;
		case 2:
			switch (status) {
			case -2:
			case -1:
				writtenLayout.setBackgroundResource(R.drawable.happen_bg);
				writtenLabel.setTextColor(getResources().getColor(
						R.color.pro_late_text));
				writtenTime.setTextColor(getResources().getColor(
						R.color.pro_late_text));
				break;
			case 0:
				writtenLayout.setBackgroundResource(R.drawable.in_bg);
				writtenLabel.setTextColor(getResources().getColor(
						R.color.pro_now_text));
				writtenTime.setTextColor(getResources().getColor(
						R.color.pro_now_text));
				activeStage = 2;
				break;
			case 1:
				writtenLayout.setBackgroundResource(R.drawable.future_bg);
				writtenLabel.setTextColor(getResources().getColor(
						R.color.pro_normal_text));
				writtenTime.setTextColor(getResources().getColor(
						R.color.pro_normal_text));
				break;
			}
			break;
		case 3:
			switch (status) {
			case -2:
			case -1:
				interviewLayout.setBackgroundResource(R.drawable.happen_bg);
				interviewLabel.setTextColor(getResources().getColor(
						R.color.pro_late_text));
				interviewTime.setTextColor(getResources().getColor(
						R.color.pro_late_text));
				break;
			case 0:
				interviewLayout.setBackgroundResource(R.drawable.in_bg);
				interviewLabel.setTextColor(getResources().getColor(
						R.color.pro_now_text));
				interviewTime.setTextColor(getResources().getColor(
						R.color.pro_now_text));
				activeStage = 3;
				break;
			case 1:
				interviewLayout.setBackgroundResource(R.drawable.future_bg);
				interviewLabel.setTextColor(getResources().getColor(
						R.color.pro_normal_text));
				interviewTime.setTextColor(getResources().getColor(
						R.color.pro_normal_text));
				break;
			}
			break;
		}
	}

	private void showNoData() {
		// Replaces the whole project view with the empty-state layout and its tip text.
		View v = findViewById(R.id.no_data_layout);
		((TextView) findViewById(R.id.error_tip_tv)).setText("该公司还没有任何校招项目");
		v.setVisibility(View.VISIBLE);
		findViewById(R.id.campus_layout).setVisibility(View.GONE);
	}

	/**
	 * 跳转到投递网页
	 */
	private void openApplyWeb() {
		// Does nothing when no project is loaded or its apply URL is blank; otherwise opens
		// AdvertiseFromWebUI with the dajienet string as its title.
		if (project != null && !TextUtil.isBlank(project.getApplyUrl())) {
			Intent intent = new Intent();
			intent.setClass(context, AdvertiseFromWebUI.class);
			intent.putExtra("title",
					context.getResources().getString(R.string.dajienet));
			intent.putExtra("url", project.getApplyUrl());
			startActivity(intent);
		}
	}

	private void uncollectProject(String id) {
		// Same body as in collectProject, the id string with favType 1; only the cancel path and
		// the callback differ.
		CollectionRequest request = new CollectionRequest();
		request.id = id;
		request.favType = 1;
		NetworkManager.getInstance(getActivity()).sendRequest(
				ApiConfig.favoriteBaseUrl + ApiConfig.favoriteCancelPath,
				JsonUtil.toJson(request),
				new CorpCampusUncollectCallback(this));
	}

	private void collectProject(String id) {
		CollectionRequest request = new CollectionRequest();
		request.id = id;
		request.favType = 1;
		NetworkManager.getInstance(getActivity()).sendRequest(
				ApiConfig.favoriteBaseUrl + ApiConfig.favoriteAddPath,
				JsonUtil.toJson(request),
				new CorpCampusCollectCallback(this));
	}

	/**
	 * Created by an instance field initializer with a reference to this fragment, so it exists
	 * before onCreate runs.
	 */
	Handler handler = new CorpCampusHandler(this);
}
