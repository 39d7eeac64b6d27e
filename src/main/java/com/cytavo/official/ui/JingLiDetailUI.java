/*
 * Shows one experience's header from the Intent, then fills a pull-to-refresh list with its
 * appraisals from the server. Each load asks for one page and replaces the rows the adapter
 * already holds. On the owner's view, tapping a row opens a confirm dialog, and the invite button
 * posts a share request whose answer goes to JingLiDetailInviteShareCallback. sendVisibleRequest
 * lists the appraisals again after the server accepts a hide or show.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SimpleAppraiseAdapter;
import com.cytavo.official.bean.AppraiseInviteShareResponseBean;
import com.cytavo.official.bean.AppraiseVisibleRequestBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.widget.PositionDetailDialog;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * One experience ("WorkAndEdu", "expType" 1 work, 0 education) with its appraisals. From my own
 * profile ("fromActivity" 1) an appraisal can be hidden or shown again and others invited to
 * appraise; from another person's ("otherUid") only the shown ones are listed.
 */
public class JingLiDetailUI extends BaseActivity {

	/**
	 * Read from the Intent in onCreate and used at once for the header, so the extra must be
	 * present.
	 */
	WorkAndEdu experience;
	int expType;
	/**
	 * True unless fromActivity is passed with a value other than 1. It decides whether the invite
	 * button shows and whether rows can be tapped.
	 */
	boolean mine;
	/**
	 * With pageIndex 1 and pageSize 20, loadData asks for offset (1 - 1) * 20 = 0, the first 20
	 * appraisals.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	/**
	 * Offset of the most recent loadPage request, set before the request is sent.
	 */
	int pageOffset;
	/**
	 * The adapter's own list: each load clears and refills it in place rather than replacing it,
	 * so the adapter keeps seeing the same object.
	 */
	ArrayList<SimpleAppraiseBean> appraises = new ArrayList<SimpleAppraiseBean>();
	SimpleAppraiseAdapter adapter;
	PullToRefreshListView listView;
	View expandPanel;
	View collapsePanel;
	View reloadView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jingli_detail);
		experience = (WorkAndEdu) getIntent().getSerializableExtra("WorkAndEdu");
		expType = getIntent().getIntExtra("expType", 1);
		mine = getIntent().getIntExtra("fromActivity", 1) == 1;
		((TextView) findViewById(R.id.tv_company_name)).setText(expType == 1 ? experience.corpName : experience.schoolName);
		((TextView) findViewById(R.id.tv_position_name)).setText(expType == 1 ? experience.position
				: experience.majorName + " | " + experience.degreeName);
		((TextView) findViewById(R.id.tv_time)).setText(DateFormatUtil.formatWithPattern(this, experience.startDate, "yyyy-MM"));
		expandPanel = findViewById(R.id.layout_expand);
		collapsePanel = findViewById(R.id.tv_show_appraises);
		reloadView = findViewById(R.id.tv_reload);
		listView = (PullToRefreshListView) findViewById(R.id.lv_appraises);
		// Only a pull from the top fires the refresh listener; there is no pull-up to load more.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new JingLiDetailRefreshListener(this));
		adapter = new SimpleAppraiseAdapter(this, appraises);
		listView.getRefreshableView().setAdapter(adapter);
		collapsePanel.setOnClickListener(new JingLiDetailToggleClickListener(this));
		reloadView.setOnClickListener(new JingLiDetailReloadClickListener(this));
		View invite = findViewById(R.id.tv_invite);
		invite.setVisibility(mine ? View.VISIBLE : View.GONE);
		invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoadingDialog();
				ProfilesActivity.InviteShareRequest request = new ProfilesActivity.InviteShareRequest();
				request.expId = experience.id;
				// A work experience (expType 1) goes as type 2 and an education as type 1. The
				// same expId and type are handed to the callback.
				request.type = expType == 1 ? 2 : 1;
				HttpRequestManager.getInstance().post(ApiConfig.appraiseInviteShareUrl, request,
						AppraiseInviteShareResponseBean.class, new RequestOptions(), JingLiDetailUI.this,
						new JingLiDetailInviteShareCallback(JingLiDetailUI.this, request.expId, request.type));
			}
		});
		if (mine) {
			listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// position counts any list header rows, so the item comes from the parent's
					// adapter, which accounts for them, not from appraises by index.
					SimpleAppraiseBean appraise = (SimpleAppraiseBean) parent.getAdapter().getItem(position);
					PositionDetailDialog dialog = new PositionDetailDialog(mContext);
					// An appraisal already visible (viewed) is offered for hiding; otherwise it is
					// offered for showing again.
					dialog.setMsgText(getString(appraise.viewed ? R.string.appraise_hide_prompt : R.string.appraise_show_prompt));
					dialog.setCancelButton(R.string.cancel, new JingLiDetailDismissClickListener(JingLiDetailUI.this, dialog));
					dialog.setOkButton(R.string.ok, new JingLiDetailAppraiseVisibleClickListener(JingLiDetailUI.this, dialog, appraise));
					dialog.show();
				}
			});
		}
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loadData();
	}

	void loadData() {
		// Always reloads from the current pageIndex, replacing whatever rows are shown.
		loadPage(pageSize, (pageIndex - 1) * pageSize);
	}

	/** size appraisals from offset on. */
	void loadPage(int size, int offset) {
		pageOffset = offset;
		ExpAppraisesRequest request = new ExpAppraisesRequest();
		request.expId = experience.id;
		// 0 when no otherUid extra is given, as on my own profile.
		request.otherUid = getIntent().getIntExtra("otherUid", 0);
		request.pageSize = size;
		request.offset = offset;
		RequestOptions options = new RequestOptions();
		// The response is parsed as an array of appraisals and handed to onListSuccess.
		options.responseType = new TypeToken<ArrayList<SimpleAppraiseBean>>() {
		}.getType();
		HttpRequestManager.getInstance().post(ApiConfig.appraiseExpListUrl, request, SimpleAppraiseBean.class,
				options, this, new ResponseHandler<SimpleAppraiseBean>() {
					@Override
					public void onListSuccess(NewResponseListBean<SimpleAppraiseBean> result) {
						reloadView.setVisibility(View.GONE);
						// Replaces rather than appends, so each load shows only the rows of this
						// one page.
						appraises.clear();
						appraises.addAll(result.responseList);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onMessage(String message) {
						// On an error message the old rows stay and the reload button appears; a
						// later success hides it again.
						reloadView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onFinish() {
						// Ends the pull indicator that a pull-down started.
						listView.onRefreshComplete();
					}
				});
	}

	/** Hides (handleType 3) or shows (2) an appraisal, then lists them again. */
	static void sendVisibleRequest(final JingLiDetailUI ui, AppraiseVisibleRequestBean bean) {
		// Static, with the page passed in, so listener classes outside the activity can call it.
		// Only success is handled, and it reloads the first page.
		HttpRequestManager.getInstance().post(ApiConfig.appraiseVisibleUrl, bean, BaseResponseBean.class,
				new RequestOptions(), ui, new ResponseHandler<BaseResponseBean>() {
					@Override
					public void onSuccess(BaseResponseBean result) {
						ui.loadData();
					}
				});
	}

	/** A page of an experience's appraisals. */
	static class ExpAppraisesRequest extends CommonParams {
		int expId;
		int otherUid;
		int pageSize;
		int offset;
	}
}
