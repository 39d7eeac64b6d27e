/*
 * Shows the members the current user showed interest in, loaded 30 at a time from URL_MY_FEELINGS
 * into a pull-to-refresh list. onCreate sets up the views, listeners and adapter before the first
 * request, so the response handler can fill the shared items list that the adapter displays.
 * Results and errors come over EventBus on the main thread and are used only when
 * requestParams.contextClass equals this class. loadMode decides whether a page replaces or
 * extends the list. Removing a member goes through NetworkManager with a callback that carries the
 * row position.
 */
package com.cytavo.official.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.MutualMemberAdapter;
import com.cytavo.official.bean.MutualMembersRequestBean;
import com.cytavo.official.bean.MyFeelingsResponseBean;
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

public class DashanInterestedListFragment extends NewBaseFragment {


    public static final String TAG = "DashanInterestedListFragment";

    private PullableListView listView;
    /**
     * Built over the same items list, so any change to items must be followed by
     * notifyDataSetChanged.
     */
    MutualMemberAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyInfo;
    private Button emptyButton;
    private View footerView;
    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD_MORE = 1;
    /**
     * Only MODE_REFRESH is assigned in this class. Any other value makes the response handler add
     * the page instead of clearing first.
     */
    int loadMode = MODE_REFRESH;
    private View loadMoreView;
    View progressBar;
    TextView moreText;

    /**
     * Page number sent with each request; reset to 1 in onCreate.
     */
    int page = 1;
    private static final int PAGE_SIZE = 30;
    /**
     * Rows shown by the adapter. The response handler clears them in refresh mode and adds each
     * returned page.
     */
    List<MyFeelingsResponseBean.MyFeelings.MyFeelingsItem> items = new ArrayList<MyFeelingsResponseBean.MyFeelings.MyFeelingsItem>();

    private static final String NETWORK_ERROR = "network_error";
    private static final String NO_DATA = "no_data";
    private static final String KEY_UID = "uid";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_TITLE = "title";
    private static final String KEY_READ_INDEX = "read_index";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls in initViews depend on this layout being set first.
        setContentView(R.layout.fragment_dashan_success);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered before the request is sent, so the response event has a subscriber when
            // it is posted.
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
            // The list is emptied before page 1 is requested, so no old rows remain while loading.
            loadMode = MODE_REFRESH;
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            requestMyFeelings(page, PAGE_SIZE);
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
        // Added hidden here. setFooterVisible later removes it on the last or an empty page, and
        // re-attaches it otherwise.
        listView.addFooterView(footerView);
        emptyView = findViewById(R.id.empty_view);
        emptyImage = (ImageView) findViewById(R.id.ivEmptyImage);
        emptyInfo = (TextView) findViewById(R.id.tvInfo);
        // No label is set here; showEmptyState sets it each time the no-data screen is shown.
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
        listView.setOnItemClickListener(new InterestedListItemClickListener(this));
        refreshLayout.setOnRefreshListener(new InterestedListRefreshListener(this));
        loadMoreView.setOnClickListener(new InterestedListLoadMoreClick(this));
        emptyButton.setOnClickListener(new InterestedListBackToTabClick(this));

    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {

        // The adapter receives only the context and the shared items list.
        adapter = new MutualMemberAdapter(mContext, items);
        listView.setAdapter(adapter);
    }

    /**
     * 请求我感兴趣的人的列表
     *
     * @param page
     * @param pageSize
     */

    final void requestMyFeelings(int page, int pageSize) {

        // Closed again by the handler that takes the matching response, HTTP error or failure
        // holder.
        showLoadingDialog();
        MutualMembersRequestBean mMRB = new MutualMembersRequestBean();
        mMRB.setPage(page);
        mMRB.setPageSize(pageSize);
        // The response comes back through onEventMainThread and is matched against this class by
        // requestParams.contextClass.
        mHttpExecutor.request(ApiConfig.URL_MY_FEELINGS, mMRB, MyFeelingsResponseBean.class, this, null);
    }


    /**
     * 列表数据返回
     *
     * @param response
     */
    public void onEventMainThread(MyFeelingsResponseBean response) {
        // Events posted for other screens are dropped before any view changes.
        if (getClass() != response.requestParams.contextClass) {
            return;
        }

        closeLoadingDialog();
        // A matching class with another URL only closes the dialog.
        if (response.requestParams.url.equals(ApiConfig.URL_MY_FEELINGS)) {
            refreshLayout.refreshFinish(0);
            // Only refresh mode clears the list. For any other mode, the new page is added after
            // the loaded rows.
            switch (loadMode) {
                case MODE_REFRESH:

                    items.clear();
                    adapter.notifyDataSetChanged();
                    break;
            }
            // Missing data or a missing list ends the handler here, skipping the footer and
            // visibility updates. In refresh mode the list stays cleared.
            if (response.getData() == null || response.getData().getMyFeelings() == null) {
                return;
            } else {
                // An empty page shows the no-data screen only when no rows are loaded; otherwise
                // it just ends paging.
                if (response.getData().getMyFeelings().size() == 0 && items.isEmpty()) {
                    showEmptyState(NO_DATA);
                } else {
                    // An empty page also reaches here when rows are already loaded; addAll then
                    // adds nothing.
                    items.addAll(response.getData().getMyFeelings());
                }
            }

            adapter.notifyDataSetChanged();
            footerView.setVisibility(View.VISIBLE);
            // The footer is dropped on the last page or on an empty page. For example, 0 rows with
            // isLastPage false still remove it, while 30 rows with isLastPage false re-attach it.
            if (response.getData().isLastPage() || response.getData().getMyFeelings().size() == 0) {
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

        // Codes 1 and 2 both end the refresh and reset the footer. Only code 2 for the list URL
        // replaces the screen with the network error. Other codes are ignored.
        switch (event.errorCode) {
            case 1:

                if (listView != null) {
                    refreshLayout.refreshFinish(0);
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
                if (event.requestParams.url.equals(ApiConfig.URL_MY_FEELINGS)) {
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

        // Any failure holder for this class shows the full-screen network error, regardless of URL
        // or load mode.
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
        // Any other type changes only the visibility of the empty view and the refresh layout.
        if (NETWORK_ERROR.equals(type)) {
            emptyImage.setImageResource(R.drawable.expression02);
            emptyButton.setVisibility(View.GONE);
            emptyInfo.setText(R.string.network_error2);
        } else if (NO_DATA.equals(type)) {
            emptyImage.setImageResource(R.drawable.expression01);
            emptyButton.setVisibility(View.VISIBLE);
            // The label is set every time the no-data screen appears, since initViews leaves the
            // button unlabeled.
            emptyButton.setText("主动去搭讪");
            emptyInfo.setText(R.string.dashan_no_interested);
        }
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

    }

    /* 删除成员请求 */
    public void removeMember(final int position, int accostMembersUID) {
        /** 请求网络 **/
        RemoveMemberRequestBean removeMemberRequestBean = new RemoveMemberRequestBean();
        removeMemberRequestBean.setUid(accostMembersUID);
        // The result goes to the callback, built with this fragment and the row position; nothing
        // here changes items.
        NetworkManager.getInstance(mContext).sendRequest(ApiConfig.URL_REMOVE_MEMBER, JsonUtil.toJson(removeMemberRequestBean),
                new InterestedListRemoveMemberCallback(this, position));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; no events reach the fragment after this.
        EventBus.getDefault().unregister(this);

    }

}
