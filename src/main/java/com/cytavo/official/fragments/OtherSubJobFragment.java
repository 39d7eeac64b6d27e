/*
 * Shows a pull-to-refresh list of sub jobs fetched page by page from ApiConfig.MY_SUB_JOBS, and
 * returns a chosen job to the hosting activity's caller. onCreate builds the views, binds the
 * adapter to the shared jobs list and sends the first request. Results arrive through EventBus, so
 * each handler first checks that the request was made with this class as its response type.
 * loadMode decides whether a successful response replaces or extends jobs, and isLastPage decides
 * whether the footer stays.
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

public class OtherSubJobFragment extends NewBaseFragment {

    public static final int MODE_REFRESH = 0;

    public static final int MODE_LOAD_MORE = 1;

    private PullToRefreshListView pullToRefreshListView;

    private ListView listView;

    private View emptyView;

    private SubJobAdapter adapter;

    /**
     * Backing list shared by reference with the adapter; it is changed in place and then
     * notifyDataSetChanged is called, so reassigning it would leave the adapter showing the old
     * list.
     */
    List<MySubJobResponseBean.Job> jobs = new ArrayList<>();

    private View footerView;

    private View footerContainer;

    View progressBar;

    TextView loadMoreText;

    /**
     * Each request asks for 30 items; page is the page number to send, starting at 1.
     */
    private static final int PAGE_SIZE = 30;
    int page = 1;

    int loadMode = MODE_REFRESH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_jobs);
        // EventBus delivers events to every registered subscriber; the check keeps this instance
        // from being registered twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the adapter needs listView from initViews, and the listeners need
        // footerContainer.
        initViews();
        initAdapter();
        setListeners();
        showLoadingDialog();
        loadJobs(page);
    }

    private void initViews() {
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.hr_jobs_pull_listview);
        listView = pullToRefreshListView.getRefreshableView();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The footer starts hidden and is added before the adapter is set, which older ListView
        // versions require.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.item_footer, null);
        footerContainer = footerView.findViewById(R.id.footer);
        progressBar = footerView.findViewById(R.id.search_progressBar);
        loadMoreText = (TextView) footerView.findViewById(R.id.search_more);
        footerView.setVisibility(View.GONE);
        listView.addFooterView(footerView);

        emptyView = findViewById(R.id.emtytext);
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_tv);
        tv.setText(getActivity().getString(R.string.other_pub_jobs_empty));
    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new SubJobAdapter(this.getActivity(), jobs);
            listView.setAdapter(adapter);
        }
    }

    private void setListeners() {
        pullToRefreshListView.setOnRefreshListener(new SubJobRefreshListener(this));
        listView.setOnItemClickListener(new SubJobItemClickListener(this));

        footerContainer.setOnClickListener(new SubJobExpandClickListener(this));
    }

    /**
     * Only sends the request; the result comes back later as a MySubJobResponseBean or an error
     * event, not as a return value.
     */
    void loadJobs(int page) {
        MySubJobsRequestBean jobsRequestBean = new MySubJobsRequestBean();
        jobsRequestBean.page = page;
        jobsRequestBean.pageSize = PAGE_SIZE;
        RequestOptions options = new RequestOptions();
        httpExecutor.sendRequest(ApiConfig.MY_SUB_JOBS, jobsRequestBean,
                MySubJobResponseBean.class, this, options);
    }

    public void onEventMainThread(final MySubJobResponseBean responseBean) {
        // Ignores responses meant for other subscribers: the response type must be this exact
        // class and the URL must be MY_SUB_JOBS.
        if (responseBean != null && responseBean.requestParams.responseType == getClass()
                && responseBean.requestParams.url.equals(ApiConfig.MY_SUB_JOBS)) {
            if (responseBean.data != null && responseBean.data.jobs != null) {
                switch (loadMode) {
                    case MODE_REFRESH:
                        // A refresh discards earlier pages; an empty first page shows the empty
                        // view instead of the list.
                        jobs.clear();
                        if (responseBean.data.jobs.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            jobs.addAll(responseBean.data.jobs);
                        }
                        break;
                    case MODE_LOAD_MORE:
                        jobs.addAll(responseBean.data.jobs);
                        break;

                    default:
                        break;
                }

                adapter.notifyDataSetChanged();
                footerView.setVisibility(View.VISIBLE);
                // For example, isLastPage true calls updateFooter(false), which removes the footer
                // so no further load is offered.
                if (responseBean.data.isLastPage) {
                    updateFooter(false);
                } else {
                    updateFooter(true);
                }
            } else {
                // Null data or null jobs hides the list but leaves jobs unchanged.
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With true, the footer is removed and re-added so it sits at the end exactly once; a failed
     * removal is logged and the add still runs. With false, it is only removed.
     */
    private void updateFooter(boolean b) {
        if (b) {
            try {
                listView.removeFooterView(footerView);
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);
            }

            listView.addFooterView(footerView);
        }
        if (!b) {
            listView.removeFooterView(footerView);
        }
    }

    @Override
    public void onEventMainThread(HttpErrorEvent event) {
        // Codes 1 and 2 end the refresh, close the loading dialog and restore the footer text;
        // other codes are ignored here.
        if(event.requestParams.options.responseType == getClass()) {
            switch (event.errorCode) {
                case 1:
                case 2:
                    if (pullToRefreshListView != null) {
                        pullToRefreshListView.onRefreshComplete();
                    }
                    closeLoadingDialog();
                    progressBar.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does the same reset for any request whose response type is this class, without looking at an
     * error code.
     */
    public void onEventMainThread(RequestParamsHolder holder) {
        if(holder.requestParams.responseType == getClass()) {
            if (pullToRefreshListView != null){
                pullToRefreshListView.onRefreshComplete();
            }
            closeLoadingDialog();
            progressBar.setVisibility(View.GONE);
            loadMoreText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes the job back under "job_key" with RESULT_OK and closes the hosting activity.
     */
    void finishWithJob(MySubJobResponseBean.Job job) {
        Intent intent = new Intent();
        intent.putExtra("job_key", job);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

}
