/*
 * Lists jobs fetched from ApiConfig.myJobsUrl in pages of 30 and can hand one job back to the host
 * activity as its result. A reply replaces the list when loadMode is MODE_REFRESH and appends to
 * it when loadMode is MODE_LOAD_MORE. loadPage only sends a request, and within this class only
 * the HttpErrorEvent handler changes page and loadMode. The onEventMainThread overloads handle
 * replies and failures and skip events tagged with another fragment's class.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SubJobAdapter;
import com.cytavo.official.bean.MySubJobResponseBean;
import com.cytavo.official.bean.MySubJobsRequestBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MySubJobFragment extends NewBaseFragment{
	public static final int MODE_REFRESH=0;
	public static final int MODE_LOAD_MORE=1;
    private static final int PAGE_SIZE=30;
    private ListView listView;
	private View emptyView;
    private PullToRefreshListView pullListView;
    private SubJobAdapter adapter;
	/**
	 * 列表更多的footer
	 */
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
    List<MySubJobResponseBean.Job> jobs = new ArrayList<MySubJobResponseBean.Job>();
    int page=1;
    int loadMode=MODE_REFRESH;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_hr_jobs);
		// The guard keeps a second onCreate on the same instance from registering again, which
		// EventBus would reject with an exception.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		initListView();
		initAdapter();
		bindListeners();
		showLoading();
		loadPage(page);
	}
	
	private void initListView(){
		pullListView=(PullToRefreshListView)findView(R.id.hr_jobs_pull_listview);
	    listView=pullListView.getRefreshableView();
	    // Only pulling from the start is enabled, so the list has no pull-up paging.
	    pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		footerView = getActivity().getLayoutInflater().inflate(
				R.layout.item_footer, null);
		footer = footerView.findViewById(R.id.footer);
		progressBar = footerView.findViewById(R.id.search_progressBar);
		moreText = (TextView) footerView.findViewById(R.id.search_more);
		// The footer is attached hidden before the adapter is set and becomes visible after the
		// first reply that carries data.
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		emptyView=findView(R.id.emtytext);
		((TextView)emptyView.findViewById(R.id.empty_tv)).setText(getActivity().getString(R.string.my_pub_jobs_empty));
	}
	
	private void initAdapter(){
		// The guard keeps a single adapter bound to jobs, even if this method runs more than once.
		if(adapter!=null){
			return;
		}
		adapter=new SubJobAdapter(getActivity(),jobs);
		listView.setAdapter(adapter);
	}
	
	private void bindListeners(){
        pullListView.setOnRefreshListener(new MySubJobFragmentRefreshListener(this));
		listView.setOnItemClickListener(new MySubJobFragmentItemClickListener(
				this));		
		footer.setOnClickListener(new MySubJobFragmentLoadClickListener(this));
	}
    
    /**
     * 加载第page页
     * @param page
     */
	void loadPage(int page){
		MySubJobsRequestBean req = new MySubJobsRequestBean();
		req.page = page;
		req.pageSize = PAGE_SIZE;
		RequestOptions options = new RequestOptions();
		this.requestSender.sendRequest(ApiConfig.myJobsUrl, req, MySubJobResponseBean.class, this, options);
	}

    public void onEventMainThread(MySubJobResponseBean event) {
			if(event!=null){
				// The reply must come from this fragment and from myJobsUrl; any other reply is
				// ignored.
				if(event.requestParams.contextClass!=this.getClass()){
					return;
				}
				if(!event.requestParams.url.equals(ApiConfig.myJobsUrl)){
					return;
				}
				if(event.data!=null && event.data.jobs!=null){
					switch (loadMode) {
					case MODE_REFRESH:
						jobs.clear();
						// An empty refresh replaces the list with emptyView; an empty load-more
						// page adds nothing and leaves the visible rows as they are.
						if(event.data.jobs.isEmpty()){
							emptyView.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}else{
							emptyView.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
							jobs.addAll(event.data.jobs);
						}
						
						break;
					case MODE_LOAD_MORE:
						jobs.addAll(event.data.jobs);						
						break;
					default:
						break;
					}

					adapter.notifyDataSetChanged();
					// Made visible on every reply with data; updateFooter then decides whether the
					// footer stays attached.
					footerView.setVisibility(View.VISIBLE);
					if (event.data.isLastPage) {
						updateFooter(false);
					} else {
						updateFooter(true);
					}
				}else{
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
            }
    }
    
	/**
	 * Removes footerView before adding it again, so it is attached at most once; removeFooterView
	 * returns false instead of failing when the view is not attached.
	 */
	private void updateFooter(boolean showFooter) {
		if (showFooter) {
			try {
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		}
		if (!showFooter) {
			listView.removeFooterView(footerView);
		}
	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		if(event.requestParams.contextClass!=this.getClass()){
			return;
		}
		// Types 1 and 2 are handled alike: the refresh is ended, loading is hidden, and the footer
		// returns to its "more" text. A failed next page is asked for again on the next tap.
		switch (event.type) {
		case 1:
		case 2:
			// Only a type 2 failure in MODE_LOAD_MORE steps page back by one, so page 3 becomes 2,
			// and switches to MODE_REFRESH; type 1 leaves both unchanged.
			if (event.type == 2 && loadMode == MODE_LOAD_MORE) {
				page--;
				loadMode = MODE_REFRESH;
			}
			if(pullListView!=null){
				pullListView.m();
			}
			hideLoading();
			progressBar.setVisibility(View.GONE);
			moreText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * For this fragment's failed requests, clears the loading state and puts the footer back to
	 * its text without changing page or loadMode.
	 */
	public void onEventMainThread(RequestParamsHolder event){
		if(event.requestParams.contextClass!=this.getClass()){
			return;
		}
		if(pullListView!=null){
			pullListView.m();
		}		
		hideLoading();
		progressBar.setVisibility(View.GONE);
		moreText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The job is put in the Intent under "job_key", so it must be Serializable or Parcelable; the
	 * host activity gets RESULT_OK and is then finished.
	 */
	void returnJob(MySubJobResponseBean.Job job){
		Intent intent=new Intent();
		intent.putExtra("job_key", job);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}
}
