/*
 * Loads members from URL_MUTUAL_MEMBERS, 30 per page, into a pull-to-refresh list that stays
 * invisible until the first matching response arrives. onCreate must build the views, listeners
 * and adapter before the first request, because the response handler fills the items list the
 * adapter shows. Responses, HTTP errors and failure holders come over EventBus on the main thread
 * and are used only when requestParams.contextClass equals this class. loadMode chooses between
 * replacing and extending the list. Removing a member goes through NetworkManager with a callback
 * holding the row position.
 */
package com.cytavo.official.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.MutualMembersAdapter;
import com.cytavo.official.bean.MutualMembersRequestBean;
import com.cytavo.official.bean.MutualMembersResponseBean;
import com.cytavo.official.bean.RemoveMemberRequestBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭讪成功列表
 */

public class DashanSuccessListFragment extends NewBaseFragment {

    public static final String TAG = "DashanSuccessListFragment";

    private PullableListView listView;
    /**
     * Wraps the same items list, so changes to items need notifyDataSetChanged to appear.
     */
    MutualMembersAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyInfo;
    private Button emptyButton;
    private View footerView;
    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD_MORE = 1;
    /**
     * Only MODE_REFRESH is assigned in this class; any other value makes the response handler add
     * the page to the loaded rows.
     */
    int loadMode = MODE_REFRESH;
    private View loadMoreView;
    View progressBar;
    TextView moreText;

    /**
     * Page number sent with each request; onCreate resets it to 1.
     */
    int page = 1;
    private static final int PAGE_SIZE = 30;
    /**
     * Shared with the adapter. It is cleared in onCreate and in refresh mode, and each returned
     * page is added to it.
     */
    List<MutualMembersResponseBean.MutualMember.MutualMemberItem> items = new ArrayList<MutualMembersResponseBean.MutualMember.MutualMemberItem>();

    private static final String NETWORK_ERROR = "network_error";
    private static final String NO_DATA = "no_data";
    private static final String KEY_UID = "uid";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_TITLE = "title";
    private static final String KEY_READ_INDEX = "read_index";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dashan_success);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered before the first request, so the response event has a subscriber when it
            // is posted.
            EventBus.getDefault().register(this);
        }

        initViews();
        initData();
        setListeners();
        initAdapter();// 定义并设置适配器
        // 获取数据
        if (!AppInfo.isNetworkAvailable(mContext)) {
            // 显示全屏网络错误界面
            showEmptyState(NETWORK_ERROR);
        } else {
            // Stays invisible until a response passes the null checks in the handler, which makes
            // it visible. A failure shows the network error screen instead.
            listView.setVisibility(View.INVISIBLE);
            // 请求网络
            loadMode = MODE_REFRESH;
            // Emptied before page 1 is requested, so stale rows never show while loading.
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            requestMutualMembers(page,PAGE_SIZE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        listView = (PullableListView) findViewById(R.id.list_view);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);

        footerView = LayoutInflater.from(mContext).inflate(R.layout.item_footer, null);
        loadMoreView = footerView.findViewById(R.id.footer);
        progressBar = footerView.findViewById(R.id.search_progressBar);
        moreText = (TextView) footerView.findViewById(R.id.search_more);

        footerView.setVisibility(View.GONE);
        // Added hidden. setFooterVisible later re-attaches or removes it according to isLastPage.
        listView.addFooterView(footerView);
        emptyView = findViewById(R.id.empty_view);
        emptyImage = (ImageView) findViewById(R.id.ivEmptyImage);
        emptyInfo = (TextView) findViewById(R.id.tvInfo);
        // The button label is set in showEmptyState, not here.
        emptyButton = (Button) findViewById(R.id.btnEvent);
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    /**
     * 设置监听
     */
    private void setListeners() {
        listView.setOnItemClickListener(new SuccessListItemClickListener(this));
        refreshLayout.setOnRefreshListener(new SuccessListRefreshListener(this));
        loadMoreView.setOnClickListener(new SuccessListLoadMoreClick(this));
        emptyButton.setOnClickListener(new SuccessListBackToTabClick(this));


    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {

        // The adapter receives only the context and the shared items list.
        adapter = new MutualMembersAdapter(mContext, items);
        listView.setAdapter(adapter);
    }

    /**
     * 请求搭讪成功的人的列表
     *
     * @param page
     * @param pageSize
     */

    final void requestMutualMembers(int page, int pageSize) {

        // Closed by whichever handler takes the matching response, HTTP error or failure holder.
        showLoadingDialog();
        MutualMembersRequestBean mMRB = new MutualMembersRequestBean();
        mMRB.setPage(page);
        mMRB.setPageSize(pageSize);
        // The response returns through onEventMainThread and is matched against this class by
        // requestParams.contextClass.
        mHttpExecutor.request(ApiConfig.URL_MUTUAL_MEMBERS, mMRB, MutualMembersResponseBean.class, this, null);
    }


    /**
     * 列表数据返回
     *
     * @param response
     */
    public void onEventMainThread(MutualMembersResponseBean response) {
        // Events posted for other screens are ignored before any view changes.
        if (getClass() != response.requestParams.contextClass) {
            return;
        }
        closeLoadingDialog();
        // A matching class with another URL only closes the dialog.
        if (response.requestParams.url.equals(ApiConfig.URL_MUTUAL_MEMBERS)) {
            refreshLayout.refreshFinish(0);
            // Only refresh mode clears. For any other mode, the page is added below the existing
            // rows.
            switch (loadMode) {
                case MODE_REFRESH:

                    items.clear();
                    adapter.notifyDataSetChanged();
                    break;
            }
            // Missing data or a missing member list returns here, so the list stays invisible if
            // this was the first load.
            if (response.getData() == null || response.getData().getMembers() == null) {
                return;
            } else {
                // An empty page shows the no-data screen only when no rows are loaded; otherwise
                // it just ends paging.
                if (response.getData().getMembers().size() == 0 && items.isEmpty()) {
                    showEmptyState(NO_DATA);
                } else {
                    // Also reached for an empty page when rows already exist; nothing is then
                    // added.
                    items.addAll(response.getData().getMembers());
                }
            }

            adapter.notifyDataSetChanged();

            footerView.setVisibility(View.VISIBLE);
            // Footer state depends only on isLastPage. For example, an empty page with isLastPage
            // false keeps the footer attached, and 30 rows with isLastPage true remove it.
            if (response.getData().isLastPage()) {
                setFooterVisible(false);
            } else {
                setFooterVisible(true);
            }

            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEventMainThread(HttpErrorEvent event) {
        if (event.requestParams.contextClass != getClass()) {
            return;
        }

        // Both codes pass 1 to refreshFinish and reset the footer. Only code 2 for the list URL
        // switches to the network error screen. Other codes are ignored.
        switch (event.errorCode) {
            case 1:

                if (listView != null) {
                    refreshLayout.refreshFinish(1);
                }

                closeLoadingDialog();
                progressBar.setVisibility(View.GONE);
                moreText.setVisibility(View.VISIBLE);
                break;
            case 2:

                if (listView != null) {
                    refreshLayout.refreshFinish(1);
                }

                closeLoadingDialog();
                progressBar.setVisibility(View.GONE);
                moreText.setVisibility(View.VISIBLE);
                if (event.requestParams.url.equals(ApiConfig.URL_MUTUAL_MEMBERS)) {
                    showEmptyState(NETWORK_ERROR);
                }
                break;
        }
    }


    /**
     * 请求失败，显示网络错误界面
     *
     * @param holder
     */
    public void onEventMainThread(RequestParamsHolder holder) {

        // Any failure holder for this class ends in the full-screen network error, whatever the
        // URL or load mode.
        if (holder.requestParams.contextClass == getClass()) {

            if (listView != null) {
                refreshLayout.refreshFinish(1);
            }

            closeLoadingDialog();
            progressBar.setVisibility(View.GONE);
            moreText.setVisibility(View.VISIBLE);

            showEmptyState(NETWORK_ERROR);
        }
    }



    /**
     * Removing first keeps the footer from being attached twice. A failed removal is logged
     * through CrashHandler, and the footer is added anyway.
     */
    private void setFooterVisible(boolean visible) {
        if (visible) {
            try {
                this.listView.removeFooterView(footerView);
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);
                e.printStackTrace();
            }
            this.listView.addFooterView(footerView);
        }
        if (!visible) {
            this.listView.removeFooterView(footerView);

        }

    }

    /**
     * 网络错误 无数据
     *
     * @param type
     */
    void showEmptyState(String type) {
        // A type other than the two constants only shows the empty view and hides the refresh
        // layout.
        if (NETWORK_ERROR.equals(type)) {
            emptyImage.setImageResource(R.drawable.expression02);
            emptyButton.setVisibility(View.GONE);
            emptyInfo.setText(R.string.network_error2);
        } else if (NO_DATA.equals(type)) {
            emptyImage.setImageResource(R.drawable.expression01);
            emptyButton.setVisibility(View.VISIBLE);
            // The label is set each time the no-data screen appears, since initViews leaves it
            // unset.
            emptyButton.setText("主动去搭讪");
            emptyInfo.setText(R.string.dashan_accost_success_empty_tip);
        }
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

    }


    /* 删除成员请求 */
    public void removeMember(final int position, int accostMembersUID) {
        /** 请求网络 **/
        RemoveMemberRequestBean removeMemberRequestBean = new RemoveMemberRequestBean();
        removeMemberRequestBean.setUid(accostMembersUID);
        // The result goes to the callback, built with this fragment and the row position; items is
        // not changed here.
        NetworkManager.getInstance(mContext).sendRequest(ApiConfig.URL_REMOVE_MEMBER, JsonUtil.toJson(removeMemberRequestBean),
                new SuccessListRemoveMemberCallback(this, position));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; no list events reach the fragment afterwards.
        EventBus.getDefault().unregister(this);

    }


}
