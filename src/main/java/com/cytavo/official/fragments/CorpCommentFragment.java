/*
 * Shows a company's reviews in a pull-to-refresh list, with a header of score bars and a bottom
 * bar for publishing a review. onCreate builds the header, list, footer and adapter, then creates
 * one paged request bean that every load reuses. loadData hands that bean to httpHelper; the
 * results come back to the onEventMainThread overloads, and each overload first checks that the
 * event's contextClass is this fragment's class. A successful response refreshes the header,
 * appends the page to the comments list that the adapter shares, and advances request.page, so the
 * bean's page field is the cursor between loads. An activity result with request code 121 updates
 * one item's counts in place.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.CorpCommentListAdapter;
import com.cytavo.official.bean.CorpCommentRequestBean;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.DianpingResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.PubCorpReviewCUI;
import com.cytavo.official.widget.circleprogress.DonutProgress;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CorpCommentFragment extends ListViewFragment implements
		View.OnClickListener {
	/**
	 * Sent once as request.pageSize in initRequest, so each response holds at most this many
	 * reviews.
	 */
	private static final int PAGE_SIZE = 30;

	// footer
	private View footerView;
	private View footerClickArea;
	View footerProgress;
	TextView footerMoreText;

	private ListView listView;

	private View footerViewPub;

	private LinearLayout pubButton;

	/**
	 * The adapter is built on this same list object, so the handlers change it in place and then
	 * call notifyDataSetChanged instead of replacing it.
	 */
	ArrayList<DianPingBean> comments = new ArrayList<DianPingBean>();
	private CorpCommentListAdapter adapter;

	/**
	 * Built once and reused: its page field is incremented after each accepted response, so the
	 * next requestComments asks for the following page.
	 */
	CorpCommentRequestBean request;
	/**** header views ****/

	private View headerView;
	private ProgressBar careerProgress;
	private ProgressBar skillProgress;
	private ProgressBar atmosProgress; // 工作氛围
	private ProgressBar pressureProgress; // 工作压力
	private ProgressBar prospectProgress; // 发展空间
	private ProgressBar scoreAllProgress; // 总分
	private DonutProgress ceoScoreCircle; // ceo评分圆环
	private TextView ceoScoreText; // ceo评分文字
	private TextView commentCountText;
	/**
	 * Taken from the response count; zero or less switches the screen to the empty state in
	 * showCorpScores.
	 */
	private int commentCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_corp_comment);

		// Registering before any request lets the onEventMainThread overloads receive the replies;
		// onDestroy unregisters this fragment.
		EventBus.getDefault().register(this);
		
		// The header must be inflated first, because initListView passes headerView to
		// addHeaderView and it would still be null otherwise.
		initHeaderViews();
		initListView();
		// Reads the corpId from the host, so the host activity must be a CompanyIndexUI.
		initRequest();
		bindListeners();
	}

	private void initListView() {
		pullListView = (PullToRefreshListView) findView(R.id.corp_comment_lv);
		listView = pullListView.getRefreshableView();

		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setSelector(R.drawable.selector_career_talk_item);
		footerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_footer, null);
		footerClickArea = footerView.findViewById(R.id.footer);
		footerProgress = footerView.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);

		// Hidden until the first accepted response sets it visible.
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView); // add footerview or sth else before
											// setting adapter
		listView.addHeaderView(headerView); // add headerview before setting
											// adapter
		adapter = new CorpCommentListAdapter(hostContext, comments, listView);
		listView.setAdapter(adapter);
	}

	private void initHeaderViews() {
		headerView = LayoutInflater.from(hostContext).inflate(
				R.layout.layout_corp_comment_header, null);

		careerProgress = (ProgressBar) headerView
				.findViewById(R.id.corp_career_progress);
		skillProgress = (ProgressBar) headerView
				.findViewById(R.id.corp_skill_progress);
		atmosProgress = (ProgressBar) headerView
				.findViewById(R.id.corp_atmos_progress);
		pressureProgress = (ProgressBar) headerView
				.findViewById(R.id.corp_pressure_progress);
		prospectProgress = (ProgressBar) headerView
				.findViewById(R.id.corp_prospect_progress);
		scoreAllProgress = (ProgressBar) headerView
				.findViewById(R.id.score_all_progress);
		ceoScoreCircle = (DonutProgress) headerView
				.findViewById(R.id.corp_ceo_score_circleprogress);

		ceoScoreText = (TextView) headerView
				.findViewById(R.id.corp_ceo_score_tv);
		commentCountText = (TextView) headerView
				.findViewById(R.id.corp_comment_count_tv);
	}

	/**
	 * Converts the response's ratio values to whole-number progress by multiplying by 100 and
	 * casting. A null response changes nothing, and a count of zero or less hides the count text
	 * and the list and shows the empty view instead.
	 */
	private void showCorpScores(DianpingResponseBean listCommentsBean) {
		if (listCommentsBean != null) {
			commentCount = listCommentsBean.getCount();
			if (commentCount <= 0) {
				commentCountText.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				showEmptyView();
			} else {
				// The int cast truncates: 0.857 * 100.0 = 85.7 becomes 85.
				careerProgress.setProgress((int) (listCommentsBean
						.getImpressionCareerCount() * 100.0));
				skillProgress.setProgress((int) (listCommentsBean
						.getImpressionSkillCount() * 100.0));
				atmosProgress.setProgress((int) (listCommentsBean
						.getImpressionAtmosCount() * 100.0));
				pressureProgress.setProgress((int) (listCommentsBean
						.getImpressionPressureCount() * 100.0));
				prospectProgress.setProgress((int) (listCommentsBean
						.getImpressionProspectCount() * 100.0));
				scoreAllProgress.setProgress((int) (listCommentsBean
						.getScorePercent() * 100.0));
				// The CEO praise value is used unscaled, both as the donut progress and with "%"
				// appended in the text.
				ceoScoreCircle.setProgress(listCommentsBean.getCeoPraise());
				ceoScoreText.setText(String.format(
						getString(R.string.corp_all_score_text),
						listCommentsBean.getCeoVoteCount(),
						listCommentsBean.getCeoPraise() + "%"));

				commentCountText
						.setText(String.format(
								getString(R.string.corp_comment_count_text),
								listCommentsBean.getCount()));
			}
		}
	}

	private void bindListeners() {
		pullListView.a(new CorpCommentRefreshListener(this));

		footerClickArea.setOnClickListener(new CorpCommentToggleClickListener(
				this));
		listView.setOnItemClickListener(new CorpCommentItemClickListener(this));
	}

	@Override
	protected void loadData() {
		showLoading();
		requestComments();

	}

	private void initRequest() {
		// The null guard keeps the page cursor if this runs again on an existing bean.
		if (request == null) {
			request = new CorpCommentRequestBean();
			request.pageSize = PAGE_SIZE;
			request.page = 1;
			request.type = 5;
			request.corpId = getHostActivity(CompanyIndexUI.class).getCorpId();
		}
	}

	/** 网络请求:评论列表 **/
	final void requestComments() {
		// The reply is decoded as DianpingResponseBean; the handlers below match it to this
		// fragment by contextClass and, for errors, by this URL.
		httpHelper.request(
				ApiConfig.HOST + ApiConfig.CORP_FEED_LIST,
				request, DianpingResponseBean.class, this, null);
	}

	public void onEventMainThread(DianpingResponseBean listCommentsBean) {
		// The spinners are reset before the filters, so the loading UI also stops for responses
		// that are then ignored.
		hideLoading();
		footerProgress.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
		if (pullListView != null) {
			pullListView.onRefreshComplete();
			
		}
		if (listCommentsBean == null)
			return;
		// The Class objects are compared by identity, so replies for other fragments, subclasses
		// included, are skipped.
		if (listCommentsBean.requestParams.contextClass != getClass()) {
			return;
		}
		if (listCommentsBean.getBaseInfoList() == null)
			return;

		// Only page 1 replaces the list; later pages append to it.
		if (request.page == 1)
			comments.clear();
		// Runs for every page, so the header is redrawn with each response's totals.
		showCorpScores(listCommentsBean);
		comments.addAll(listCommentsBean.getBaseInfoList());
		adapter.notifyDataSetChanged();

		footerView.setVisibility(View.VISIBLE);
		// An empty page detaches the footer so no further page can be requested from it; a
		// non-empty page re-attaches it.
		if (listCommentsBean.getBaseInfoList().isEmpty()) {
			setFooterVisible(false);
		} else {
			setFooterVisible(true);
		}

		// Advances even after an empty page. For example, after page 1 returns 30 items the next
		// request asks for page 2.
		request.page++;

	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		if (event.requestParams.contextClass != getClass())
			return;
		switch (event.errorCode) {
		case 1:
		case 2: {
			if (!event.requestParams.url.equals(ApiConfig.HOST
					+ ApiConfig.CORP_FEED_LIST))
				return;
			if (pullListView != null) {
				pullListView.onRefreshComplete();
			}
			hideLoading();
			footerProgress.setVisibility(View.GONE);
			footerMoreText.setVisibility(View.VISIBLE);
			break;
		}
		}
	}

	public void onEventMainThread(RequestParamsHolder requestParams) {
		if (requestParams.requestParams.contextClass != getClass())
			return;
		// The refresh and loading indicators stop only for the review list URL, but the footer
		// spinner is reset for any request from this fragment.
		if (requestParams.requestParams.url.equals(ApiConfig.HOST
				+ ApiConfig.CORP_FEED_LIST)) {
			if (pullListView != null) {
				pullListView.onRefreshComplete();
			}

			hideLoading();
		}
		footerProgress.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);

	}

	/**
	 * Removing before adding keeps the footer from being attached twice; an exception from the
	 * removal is logged and the add still runs.
	 */
	private void setFooterVisible(boolean visible) {
		if (visible) {
			try {
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		}

		if (!visible) {
			listView.removeFooterView(footerView);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// The extras carry an index into comments, a count of added comments and the new praise
		// state.
		if (requestCode == 121) {
			int index = data.getIntExtra("index", -1);
			int commentCount = data.getIntExtra("commentCount", 0);
			boolean isPraise = data.getBooleanExtra("praise", false);

			// A missing index defaults to -1 and is rejected here, as is any index past the list
			// end.
			if (index < 0 || index >= comments.size())
				return;

			// The item changes only when comments were added or the praise state differs. For
			// example, praise true with 10 appreciations returning praise false gives 9 and false,
			// and 3 added comments on an item with 5 give 8.
			if (commentCount > 0
					|| comments.get(index).isPraise() != isPraise) {
				if (commentCount > 0) {
					comments.get(index).setCommentCount(
							comments.get(index).getCommentCount() + commentCount);
				}

				if (comments.get(index).isPraise() && !isPraise) {
					comments.get(index).setAppreciationCount(
							comments.get(index).getAppreciationCount() - 1);
					comments.get(index).setPraise(isPraise);
				}

				if (!comments.get(index).isPraise() && isPraise) {
					comments.get(index).setAppreciationCount(
							comments.get(index).getAppreciationCount() + 1);
					comments.get(index).setPraise(isPraise);
				}
			}

			// The adapter is notified even when nothing changed.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void onDestroy() {
		// Unregistering first stops events from reaching the handlers once hostContext has been
		// cleared.
		EventBus.getDefault().unregister(this);
		
		hostContext = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// The switch has no early return, so every path reaches the matching exit call.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.btn_pub: {
			Intent intent = new Intent(hostContext, PubCorpReviewCUI.class);
			intent.putExtra("corpId",
					getHostActivity(CompanyIndexUI.class).getCorpId());
			startActivity(intent);
			break;
		}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/** 显示空状态 **/
	private void showEmptyView() {
		// Both views are looked up in the fragment's content layout, not in the list header.
		View emptyView = findView(R.id.no_data_layout);
		TextView textView = (TextView) findView(R.id.error_tip_tv);
		textView.setText("该公司还没有任何点评");
		emptyView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public View createBottomView() {
		footerViewPub = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_corp_fragment_footer_comment, null);
		pubButton = (LinearLayout) footerViewPub.findViewById(R.id.btn_pub);
		pubButton.setOnClickListener(this);
		return footerViewPub;
	}
}
