/*
 * Shows a paged list of appraisals from ApiConfig.appraiseInUrl and lets the user remove one after
 * confirming in a dialog opened by a long press. onCreate registers on EventBus, builds the list,
 * the footer and the empty view, and then requests page 1; each reply with data advances the
 * shared page counter. A long press stores the row in selectedPosition and selectedBean.
 * deleteAppraise sends a request to ApiConfig.appraiseVisibleUrl, and a successful
 * BaseResponseBean reply removes selectedBean and posts RefreshProfileEvent. A RefreshMyReceived
 * event reloads the list from page 1.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.AppraiseAdapter;
import com.cytavo.official.bean.AppraiseVisibleRequestBean;
import com.cytavo.official.bean.MyReceivedResponseBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.eventbus.RefreshMyReceived;
import com.cytavo.official.eventbus.RefreshProfileEvent;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.PositionDetailDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyReceivedFragment extends NewBaseFragment implements
		AdapterView.OnItemLongClickListener {
	private PullToRefreshListView pullListView;
	private ListView listView;

	private AppraiseAdapter adapter;

	private View footerView;

	/**
	 * 列表更多的footer
	 */
	private View footer;
	/**
	 * 列表更多的进度条
	 */
	View progressBar;
	/**
	 * 列表更多的文字
	 */
	TextView moreText;

	private View emptyLayout;

	private ImageView emptyImage;
	private TextView emptyTipText;

	/** 分页数量 */
	public static final int PAGE_SIZE = 30;
	/** 请求出去的页数 */
	int page = 1;
	/**
	 * Shared with the adapter and modified in place. Deletion removes the selected entry from it.
	 */
	private ArrayList<SimpleAppraiseBean> appraises = new ArrayList<SimpleAppraiseBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_applies_online_student);
		// Registered before the first request so that the reply and the refresh events reach this
		// fragment; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		initListView();
		loadPage(page);
	}

	private void initListView() {
		pullListView = (PullToRefreshListView) findView(R.id.replayback_listview);
		listView = pullListView.getRefreshableView();
		pullListView.setOnRefreshListener(new ReceivedRefreshListener());
		listView.setOnItemLongClickListener(this);
		View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty,
				null);
		emptyLayout = emptyView.findViewById(R.id.no_data_layout);
		emptyImage = (ImageView) emptyView.findViewById(R.id.error_img);
		emptyImage.setBackgroundResource(R.drawable.img_nomessage);
		emptyTipText = (TextView) emptyView.findViewById(R.id.error_tip_tv);
		emptyTipText.setText("还没有收到任何评价");
		emptyLayout.setVisibility(View.GONE);
		listView.setEmptyView(emptyView);
		// The list passed here is the same instance that clear, addAll and remove change later, so
		// each of those changes is followed by notifyDataSetChanged.
		adapter = new AppraiseAdapter(context, appraises, false);

		initFooter();
		// Both calls run before setAdapter, because older platform versions reject addFooterView
		// once an adapter is set.
		updateFooter(true);

		listView.setAdapter(adapter);
	}

	private void initFooter() {
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);

		footer = footerView.findViewById(R.id.footer);
		progressBar = footerView.findViewById(R.id.search_progressBar);
		moreText = (TextView) footerView.findViewById(R.id.search_more);
		footer.setOnClickListener(new MyReceivedFragmentClickListener(this));
	}

	/**
	 * With true, any footer already present is removed before footerView is added again, so it is
	 * never attached twice, and removal errors are only logged; with false, footerView is removed.
	 */
	private void updateFooter(boolean showFooter) {
		if (showFooter) {
			try {
				if (0 < listView.getFooterViewsCount()) {
					listView.removeFooterView(footerView);
				}
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		} else {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * Only sends the request; the page field is not touched here, and the reply advances it.
	 */
	void loadPage(int page) {
		showLoading();
		RequestData req = new RequestData();
		req.page = page;
		req.pageSize = PAGE_SIZE;
		RequestOptions options = new RequestOptions();

		this.requestSender.sendRequest(ApiConfig.appraiseInUrl, req, MyReceivedResponseBean.class,
				this, options);
	}

	public void onEventMainThread(MyReceivedResponseBean event) {
		if (event != null) {
			// Replies are shared with other fragments through EventBus, so only those whose
			// contextClass is this class go further.
			if (this.getClass() != event.requestParams.contextClass) {
				return;
			}
			hideLoading();
			if (event != null && event.data != null
					&& event.data.appraiseData != null) {
				// On page 1 the old rows are cleared so that a pull-down or a RefreshMyReceived
				// reload replaces the list instead of appending to it.
				if (page == 1) {
					appraises.clear();
				}

				// For example, after page 2 arrives the field becomes 3, and the next pull-up asks
				// for page 3.
				page++;

				// The footer remains only while isLastPage is false.
				updateFooter(event.data.isLastPage ? false : true);

				progressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);

				emptyLayout.setVisibility(View.GONE);
				if (event.data.appraiseData.size() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyTipText.setText("还没有收到任何评价");
				}
				appraises.addAll(event.data.appraiseData);
				adapter.notifyDataSetChanged();

			} else if (page == 1) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTipText.setText("还没有收到任何评价");
				appraises.clear();
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onEventMainThread(HttpErrorEvent error) {
		// Type 1 passes SUCCESS and type 2 passes FAIL to pullListView.a; type 2 also hides
		// loading and shows the network-error string when the failed URL is the error path.
		switch (error.type) {
		case 1:
			if (pullListView != null) {
				pullListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);

			}
			break;
		case 2:
			if (pullListView != null) {
				pullListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			hideLoading();
			if (error.requestParams.url
					.equals(ApiConfig.apiBaseUrl + ApiConfig.errorPath)) {
				pullListView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTipText
						.setText(context.getResources().getString(R.string.network_error2));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Handled only for this fragment's own requests: it reports FAIL, hides loading and puts a
	 * fixed network tip on the empty layout.
	 */
	public void onEventMainThread(RequestParamsHolder error) {
		if (error.requestParams.contextClass == this.getClass()) {
			if (pullListView != null) {
				pullListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			hideLoading();
			pullListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyTipText.setText("       糟糕，网络罢工了\n\n请检查网络设置或稍后重试");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Set on long press, as an index into appraises without header rows.
	 */
	private int selectedPosition;

	/** Set on long press and removed from the list when the delete reply arrives. */
	private SimpleAppraiseBean selectedBean;

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The adapter position counts header rows, so they are subtracted; with one header,
		// position 3 maps to index 2. Indexes outside appraises, such as header rows or the footer
		// row at index size, are ignored.
		int index = position - listView.getHeaderViewsCount();
		if (index < 0 || index >= appraises.size()) {
			return false;
		}
		selectedPosition = index;
		selectedBean = appraises.get(index);
		showDeleteDialog(selectedBean);
		// Returns false, so the long press is not marked as consumed.
		return false;
	}

	/**
	 * Both button listeners receive this fragment and the dialog, and the OK listener also
	 * receives the chosen bean.
	 */
	private void showDeleteDialog(final SimpleAppraiseBean bean) {
		final PositionDetailDialog dialog = new PositionDetailDialog(context);
		dialog.setTitleText("删除评价");
		dialog.setMsgText("确定要删除此条评价吗？");
		dialog.setCancelButton(R.string.cancel,
				new MyReceivedFragmentDismissListener(this, dialog));

		dialog.setOkButton(R.string.delete,
				new MyReceivedFragmentAppraiseClickListener(
						this, dialog,bean));
		dialog.show();
	}

	class RequestData extends CommonParams {
		int page;
		int pageSize;
	}

	/**
	 * Uses the application-wide requestSender with null options; the reply comes back as a
	 * BaseResponseBean tagged with this fragment's class.
	 */
	void deleteAppraise(AppraiseVisibleRequestBean req) {
		CytavoApp.getInstance().requestSender.sendRequest(ApiConfig.appraiseVisibleUrl,
				req, BaseResponseBean.class, this, null);
	}

	/**
	 * Only a reply with code 0 to this fragment's appraiseVisibleUrl request changes the list; any
	 * other code leaves the rows as they are.
	 */
	public void onEventMainThread(BaseResponseBean event) {
		if (event != null) {
			if (event.requestParams != null
					&& event.requestParams.url != null
					&& this.getClass() == event.requestParams.contextClass) {
				if (event.requestParams.url
						.equals(ApiConfig.appraiseVisibleUrl)) {
					if (event.code == 0) {
						// remove(Object) matches by equals against the bean stored at long press;
						// selectedPosition is not read here.
						appraises.remove(selectedBean);
						// Posted for other subscribers after each successful removal.
						EventBus.getDefault().post(new RefreshProfileEvent());
						// Once the last row is gone, the empty tip is shown again.
						if (appraises.isEmpty()) {
							emptyLayout.setVisibility(View.VISIBLE);
							emptyTipText.setText("还没有收到任何评价");
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	/**
	 * Setting page to 1 before loading makes the reply clear and replace the list.
	 */
	public void onEventMainThread(RefreshMyReceived events) {
		page = 1;
		loadPage(page);
	}
	/**
	 * Pull-down resets page to 1 and reloads; pull-up requests the current page, which the
	 * previous reply already advanced.
	 */
	class ReceivedRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			page = 1;
			loadPage(page);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			loadPage(page);
		}

	}
	
}
