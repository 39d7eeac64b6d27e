/*
 * Shows a stack of job cards that the user swipes, refreshed from a chance-list API and cached
 * locally between sessions. onCreate registers on EventBus and for two broadcasts, draws the
 * cached cards at once, and schedules a network refresh one second later through the handler.
 * Network results come back as EventBus events, and each handler first checks that
 * requestParams.contextClass matches this class. The first job in dataList supplies the shared
 * fields (jid, selectedJid, infoType, hrUid, hrAvatar) that ignoreJob, favorJob and the match
 * dialog read. Helper listener and runnable classes receive the fragment and call back into its
 * package-private methods, and onStop writes the list back to the cache.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.GoudaJobAdapter;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CollectionRequest;
import com.cytavo.official.bean.GoudaJobListRequestBean;
import com.cytavo.official.bean.GoudaJobListResponseBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.IgnoreRequestBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.ConditionChangedEvent;
import com.cytavo.official.eventbus.FilterSwipedEvent;
import com.cytavo.official.eventbus.ShowDialogEvent;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.DialogFactory;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.CircleImageView;
import com.cytavo.official.widget.GoudaFirstComingDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.SingleButtonDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Card list, adapter and loading views come from BaseSwitchFragment; this class supplies the data,
 * the dialogs and the network handling.
 */
public class ChancePositionFragment extends BaseSwitchFragment {

    private static final int PAGE_SIZE_LIMIT = 100;

    private static final int REQUEST_CODE_1 = 1001;
    private static final int REQUEST_CODE_2 = 1002;
    private static final int REQUEST_CODE_3 = 1003;
    private static final int REQUEST_CODE_4 = 1004;
    private static final int REQUEST_CODE_5 = 1005;
    private static final int REQUEST_CODE_6 = 1006;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_LIMIT = 5;

    // 筛选按钮
    private ImageView filterView;

    private static final int ERROR_CODE_CANCEL = -100;

    // 根据筛选条件自动刷新岗位
    boolean needRefresh = false;
    int filterCount;
    /**
     * Result status of the last successful list response; onJobListResponse uses 11, 10 and 1 to 8
     * to pick the empty-view variant.
     */
    int resultStatus;
    // 没有名企订阅时的最大右滑次数
    int slideLimitWithoutSub = 3;
    // 有名企订阅时的最大右滑次数
    int slideLimitWithSub = 50;

    View footerView;
    View headerView;

    View contentView;
    /**
     * Cleared on every onResume, whatever its previous value.
     */
    boolean isLoading = false;
    int retryCount;
    String pendingText;
    String operation;
    private int pendingCount;
    /**
     * Id of the top card, copied from the first list element whenever the list is replaced from
     * the network or the cache.
     */
    String jid;
    String previousJid;
    /**
     * Id sent by ignoreJob; ignoreJob and favorJob both reset it to jid after use.
     */
    String selectedJid;
    int infoType;
    int hrUid;
    /**
     * Avatar of the top card's HR, shown on the left of the mutual-interest dialog.
     */
    String hrAvatar;
    /**
     * True only when the parent is a ChanceFragment whose tab index is 1; it gates the first-time
     * guide.
     */
    private boolean isTabActive;

    // 新手引导相关的本地状态
    AppPreferences guideHelper;

    /**
     * 弹框中头像的显示配置
     */
    private DisplayImageOptions imageOptions;

    public static final String KEY_UID = "uid";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_TITLE = "title";

    /**
     * The handler holds the fragment and is used to post the delayed first network refresh from
     * onCreate.
     */
    Handler handler = new ChancePositionHandler(ChancePositionFragment.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(rootView);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // 初始化视图
        initViews2();
        // 绑定事件监听器
        bindListeners();
        // 获取筛选列表的数量
        requestFilterCount(false);
        // 先加载本地缓存
        loadCachedJobs();
        // 后加载网络请求
        handler.postDelayed(new ChancePositionRefreshRunnable(this), 1000);
        // Registered after the cached cards and the delayed refresh are set up; onDestroy
        // unregisters the same receiver from the same context, so the two calls must stay paired.
        registerUpdateReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    ArrayList<GoudaJobResponseBean> getJobList() {
        // Returns the inherited dataList itself rather than a copy, so index 0 is always the
        // current top card.
        return dataList;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 需要刷新时重新请求职位列表
        if (needRefresh) {
            // A refresh deferred by FilterSwipedEvent or by result code 2222 runs here once;
            // clearing the flag stops later resumes from repeating it.
            requestJobList(0);
            needRefresh = false;
        }
        isLoading = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_main_list");
        filter.addAction("action_update_gouda_job_status");
        context.registerReceiver(updateReceiver, filter);
    }

    /**
     * Field initialisers run at construction, so the receiver already exists when onCreate
     * registers it.
     */
    private BroadcastReceiver updateReceiver = new ChancePositionReceiver(ChancePositionFragment.this);

    /**
     * 初始化控件
     */
    private void initViews2() {
        // The adapter gets the list reference held at this moment, before any cached or network
        // list replaces dataList.
        setAdapter(new GoudaJobAdapter(context, dataList));
        guideHelper = AppPreferences.getInstance(context);
        filterView = (ImageView) findViewById(R.id.ivFilter);
        // Missing or failed avatars fall back to bg_no_logo; images are cached in memory and on
        // disk, and these options are only used by showMutualInterestDialog.
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_no_logo)
                .showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    /**
     * 绑定事件监听器
     */
    void bindListeners() {
        // filterView is assigned in initViews2, which must therefore run first or this line
        // throws.
        filterView.setOnClickListener(new FilterConditionClickListener(ChancePositionFragment.this));
        setOnItemClickListener(
                new JobItemClickListener(ChancePositionFragment.this));

        setSwipeListener(
                new CardSwipeListener(ChancePositionFragment.this));
    }

    private void requestFilterCount(boolean isNeedShowProgress) {
        // The spinner appears only when the caller asks for it and the fragment is visible; both
        // shown callers pass false.
        if (isNeedShowProgress && getUserVisibleHint())
            showLoading();

        BaseBean body = new BaseBean();
        // The body is an empty BaseBean, and the progress flag travels to FilteredMessageCallback
        // with the request.
        NetworkManager.getInstance(context).sendRequest(ApiConfig.FILTER_BASE_URL + ApiConfig.FILTER_COUNT_PATH,
                JsonUtil.toJson(body), null,
                new FilteredMessageCallback(ChancePositionFragment.this, isNeedShowProgress));
    }

    /**
     * 请求工作机会列表信息
     */
    void requestJobList(long timeStamp) {
        // Shown only when visible; it is hidden again in onJobListResponse, in the
        // RequestParamsHolder handler, or on an HttpErrorEvent of type 2.
        if (getUserVisibleHint())
            showLoading();
        GoudaJobListRequestBean body = new GoudaJobListRequestBean();
        body.setTimeStamp(timeStamp);
        // The page size is fixed at 30.
        body.setPageSize(30);
        // Passing this fragment gives the request a context class that the onEventMainThread
        // handlers compare with getClass().
        httpHelper.sendRequest(ApiConfig.CHANCE_BASE_URL + ApiConfig.CHANCE_LIST_PATH, body,
                GoudaJobListResponseBean.class, ChancePositionFragment.this, null);
    }

    /**
     * @param response EventBus事件处理成功回调
     */
    public void onEventMainThread(GoudaJobListResponseBean response) {
        // 由于是EventBus统一接收事件并分发的消息，需要把当前界面对应的消息筛选出来
        if (getClass() == response.requestParams.contextClass) {
            onJobListResponse(response);
        }
    }

    /**
     * @param response 处理成功的回调
     */
    public void onJobListResponse(GoudaJobListResponseBean response) {
        try {
            if (null == response)
                return;

            // 需要非常严格的判断，来判断是否为直通职位接口的请求结果
            if (response.requestParams.url.equals(ApiConfig.CHANCE_BASE_URL + ApiConfig.CHANCE_LIST_PATH)) {
                // Hidden for any response code, but the fields below change only when code is 0.
                hideLoading();
                if (response.code == 0) {
                    // Server values replace the defaults of 3 and 50 right swipes.
                    resultStatus = response.getResultStatus();
                    filterCount = response.getFilterCount();
                    slideLimitWithSub = response.getSlideLimitWithSub();
                    slideLimitWithoutSub = response.getSlideLimitWithoutSub();
                    // With a null or empty list the cards are cleared and the cache removed, and
                    // the status then picks the empty view: 11 gives variant 1, 10 gives variant
                    // 2, 1 to 8 give variant 3, and any other status such as 0 or 9 shows no empty
                    // view.
                    if (response.getChanceList() == null || response.getChanceList().size() == 0) {
                        if (response.getChanceList() != null && response.getChanceList().size() != 0) {
                        } else {
                            // Clearing here also means onStop later caches an empty list.
                            dataList.clear();
                            // 清除本地缓存
                            AppPrefs.getInstance(context).removeGoudaJobs();
                            // 根据没有岗位的展示文案进行方法区分
                            if (response.getResultStatus() == 11) {
                                showContent(DialogFactory.createEmptyView(context, 1, new SubscribedChancesClickListener(
                                        ChancePositionFragment.this)));
                            } else if (response.getResultStatus() == 10) {
                                showContent(DialogFactory.createEmptyView(context, 2,
                                        new SubscribedChancesButtonListener(ChancePositionFragment.this)));
                            } else if (response.getResultStatus() >= 1 && response.getResultStatus() <= 8) {
                                showContent(DialogFactory.createEmptyView(context, 3,
                                        new SubscribedChancesViewListener(ChancePositionFragment.this)));
                            }

                        }
                    } else {
                        showCards();
                        // The cast expects an ArrayList; any other list type throws and ends in
                        // the catch below, after showCards has already run.
                        dataList = (ArrayList<GoudaJobResponseBean>) response.getChanceList();
                        // The new top card's fields are copied for later ignore, favor and dialog
                        // calls.
                        jid = getJobList().get(0).getJid();
                        selectedJid = jid;
                        infoType = getJobList().get(0).getInfoType();
                        hrUid = getJobList().get(0).getHrUid();
                        hrAvatar = getJobList().get(0).getHrAvatar();
                        refresh();

                        Fragment parentFragment = getParentFragment();
                        // Reset on every response, so a stale true from an earlier tab state
                        // cannot show the guide.
                        isTabActive = false;
                        if (null != parentFragment && parentFragment instanceof ChanceFragment) {
                            if (1 == ((ChanceFragment) parentFragment).getTabIndex()) {
                                isTabActive = true;
                            } else {
                                isTabActive = false;
                            }
                        }
                        // While a global progress dialog object exists, the guide is not started
                        // here; if that dialog is showing, its showEventOnDismiss flag is set
                        // instead.
                        if (null != CytavoApp.getInstance().progressDialog) {
                            if (CytavoApp.getInstance().progressDialog.isShowing()) {
                                CytavoApp.getInstance().progressDialog.showEventOnDismiss = true;
                            }
                        } else {
                            // The guide flag is marked done before the delayed runnable is posted,
                            // so the guide is scheduled at most once even if more responses
                            // arrive.
                            if (guideHelper.isFirstComingGouda() && isTabActive) {
                                // 弹出提示面板
                                guideHelper.setFirstComingGoudaDone();
                                new Handler().postDelayed(new RetryCardRunnable(ChancePositionFragment.this), 1000);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, for example from the cast, is saved to the crash log and swallowed.
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

    public void onEventMainThread(BaseResponseBean response) {
        // Null checks come first because the filter below dereferences requestParams and url.
        if (response != null && response.requestParams != null && response.requestParams.url != null) {
            if (getClass() != response.requestParams.contextClass) {
                return;
            }
            if (response.requestParams.url.equals(ApiConfig.JOB_BASE_URL + ApiConfig.IGNORE_JOB_PATH)) {
                if (response.code == 0) {
                    // The first-swipe hint appears only when operation is still null; once a
                    // detail screen returns result 1111, operation stays set in the shown code and
                    // the hint is skipped.
                    if (guideHelper.isFirstSwipeLeft() && operation == null) {
                        guideHelper.setFirstSwipeLeftDone();
                        showIgnorePostDialog();
                    }
                }
            }
        }
    }

    public void onEventMainThread(RequestParamsHolder holder) {
        // Hides loading; when there are no cards, it shows empty-view variant -1 with a refresh
        // listener.
        if (holder != null && holder.requestParams.contextClass == getClass()) {
        	hideLoading();
            if (dataList == null || dataList.size() == 0) {
            	showContent(DialogFactory.createEmptyView(context, -1,
                        new ChancePositionRefreshClickListener(ChancePositionFragment.this)));
            }
        }
    }

    @Override
    public void onEventMainThread(HttpErrorEvent event) {
        // 由于是EventBus统一接收事件并分发的消息，需要把当前界面对应的消息筛选出来
        if (event.requestParams.contextClass == getClass()) {
            // Only error type 2 is handled here; other types do nothing.
            switch (event.type) {
            case 2:
                hideLoading();
                // Cards already on screen stay visible after the error, and the retry view
                // replaces them only when the list is empty.
                if (dataList == null || dataList.size() == 0) {
                	showContent(DialogFactory.createEmptyView(context, -1, new ChancePositionRetryClickListener(
                            ChancePositionFragment.this)));
                } 
                break;
            }
        }
    }

    final void ignoreJob() {
        IgnoreRequestBean body = new IgnoreRequestBean();
        // The request takes selectedJid and infoType as they are now.
        body.id = selectedJid;
        body.infoType = infoType;
        RequestOptions options = new RequestOptions();
        options.tag = body;
        // The body already holds the old id, so resetting selectedJid afterwards does not change
        // this request.
        selectedJid = jid;
        httpHelper.sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.IGNORE_JOB_PATH, body, BaseResponseBean.class,
                ChancePositionFragment.this, options);
    }

    /**
     * The parameter jid shadows the field: the body uses the parameter, while selectedJid is reset
     * from the field this.jid.
     */
    void favorJob(String jid) {
        CollectionRequest body = new CollectionRequest();
        body.id = jid;
        body.favType = 0; // 收藏的是职位
        selectedJid = this.jid;
        NetworkManager.getInstance(context).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.FAVORITE_PATH,
                JsonUtil.toJson(body),
                new CollectRequestCallback(ChancePositionFragment.this));
    }

    /**
     * 显示双向匹配的弹框
     */
    final void showMutualInterestDialog() {
        ImageLoader imageLoader = ImageLoader.getInstance();

        try {
            LayoutDialog dialog = new LayoutDialog(getActivity(), R.layout.chance_interested_in_each_other);
            CircleImageView ivLeft = (CircleImageView) dialog.findViewById(R.id.ivInterestedLeft);
            CircleImageView ivRight = (CircleImageView) dialog.findViewById(R.id.ivInterestedRight);
            LinearLayout ll_chat_now = (LinearLayout) dialog.findViewById(R.id.ll_chat_now);
            LinearLayout ll_gouda_next = (LinearLayout) dialog.findViewById(R.id.ll_gouda_next);

            // The dialog can only be left through its buttons or back, not by touching outside.
            dialog.setCanceledOnTouchOutside(false);

            // Left avatar is the top card's HR, right is the current user; a null currentUser
            // throws and is logged by the catch.
            imageLoader.displayImage(hrAvatar, ivLeft, imageOptions);
            imageLoader.displayImage(UserSession.currentUser.getAvatar(), ivRight, imageOptions);

            // Each button listener gets both the fragment and the dialog instance.
            ll_chat_now.setOnClickListener(new PrivateChatDialogClickListener(ChancePositionFragment.this, dialog));
            ll_gouda_next.setOnClickListener(new ResetFilterDialogClickListener(ChancePositionFragment.this, dialog));

            dialog.show();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

    // 显示新手引导
    final void showChoiceDialog() {
        GoudaFirstComingDialog gouda = new GoudaFirstComingDialog(getActivity());
        // The guide dialog's button listener is given the dialog along with the fragment.
        gouda.setButtonClickListener(new FirstComingDialogDismissClickListener(ChancePositionFragment.this, gouda));
        gouda.show();
    }

    /**
     * 显示右滑时弹出的提示弹框
     */
    final void showRightSlideDialog() {

        try {
            LayoutDialog dlg;
            TextView tvGo;
            dlg = new LayoutDialog(context, R.layout.dlg_gouda_chance_right_slide);
            tvGo = (TextView) dlg.findViewById(R.id.tvGo);
            // The single tvGo button gets the dialog so its listener can act on it.
            tvGo.setOnClickListener(new ConfirmDialogClickListener(ChancePositionFragment.this, dlg));
            dlg.show();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

    /**
     * Shown after the first successful ignore request that did not come from a detail screen.
     */
    private void showIgnorePostDialog() {
        try {
            SingleButtonDialog dialog = new SingleButtonDialog(context);
            dialog.setMsgText(R.string.gouda_dialog_ignore_post_content);
            dialog.setTitle(R.string.gouda_dialog_ignore_post_title);
            dialog.setOkButton(R.string.gouda_dialog_ignore_post_button, new SingleButtonDialogCancelClickListener(
                    ChancePositionFragment.this, dialog));
            dialog.show();;
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

    /**
     * 显示简历不完整的弹框
     */
    final void showPortfolioIncompleteDialog() {
        try {
            LayoutDialog dlg = new LayoutDialog(context, R.layout.dlg_portfolio_incomplete);
            TextView tvFavor = (TextView) dlg.findViewById(R.id.tv_favor);
            TextView tvPerfect = (TextView) dlg.findViewById(R.id.tv_perfect);
            TextView tvCancel = (TextView) dlg.findViewById(R.id.tv_cancel);
            // Each of the three buttons gets its own listener, all holding the same dialog.
            tvFavor.setOnClickListener(new DismissAndRefreshClickListener(ChancePositionFragment.this, dlg));
            tvPerfect.setOnClickListener(new ResumeWebClickListener(ChancePositionFragment.this, dlg));
            tvCancel.setOnClickListener(new CancelDialogClickListener(ChancePositionFragment.this, dlg));
            dlg.show();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

    /**
     * 显示已申请过岗位 的提示
     */
    final void showAlreadyAppliedDialog() {
        try {
            SingleButtonDialog dialog = new SingleButtonDialog(context);
            // Message, title and button text are literal strings here rather than string
            // resources.
            dialog.setMsgText("你已经申请过该职位，不能重复申请");
            dialog.setTitleText("重复投递");
            dialog.setOkButton("确定", new SingleButtonDialogDismissClickListener(ChancePositionFragment.this, dialog));
            dialog.show();;
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on stop lets the next onCreate show these cards from loadCachedJobs before the
        // network replies.
        saveCachedJobs();
    }

    @Override
    public void onDestroy() {
        // The fragment is removed from ActivityStack before the superclass teardown.
        ActivityStack.getInstance().removeFragmentName(this);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on onCreate having run registerUpdateReceiver.
        context.unregisterReceiver(updateReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            // Code 1111 reads the "operation" extra and moves the top card at once.
            if (requestCode == 1111) {
                operation = data.getStringExtra("operation");
                refreshAfterOperation();
            } else if (requestCode == 2222) {
                // Code 2222 only sets the flag; onResume performs the reload.
                needRefresh = true;
            }

        }
    }

    /**
     * The card detail screen's operation moves the top card: applied or collected to the right,
     * ignored to the left.
     */
    private void refreshAfterOperation() {
        // Any other operation value, including null, moves no card.
        if ("APPLY".equals(operation) || "COLLECT".equals(operation)) {
            swipeRight();
        } else if ("IGNORE".equals(operation)) {
            swipeLeft();
        }
    }

    public void refreshCards() {
        // Runs only with cards present and the guide not yet done; marking it done first keeps the
        // delayed runnable to one post.
        if (dataList != null && dataList.size() > 0 && guideHelper.isFirstComingGouda()) {
            guideHelper.setFirstComingGoudaDone();
            new Handler().postDelayed(new RefreshCardRunnable(ChancePositionFragment.this), 1000);
        }
    }

    /**
     * 加载上次缓存的岗位
     */
    public boolean loadCachedJobs() {
        try {
            // Replaces dataList with the cached list, so the adapter's earlier reference may no
            // longer be the same list.
            ArrayList<GoudaJobResponseBean> cachedList = AppPrefs.getInstance(context).getGoudaJobs();
            if (cachedList != null && cachedList.size() > 0) {
                dataList = cachedList;
                showCards();
                GoudaJobResponseBean job = getJobList().get(0);
                // A null first entry skips the field copy but still returns true because the cache
                // was non-empty.
                if (job != null) {
                    jid = job.getJid();
                    selectedJid = jid;
                    infoType = job.getInfoType();
                    hrUid = job.getHrUid();
                    hrAvatar = job.getHrAvatar();
                    refresh();
                }

                return true;
            }
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
        // False when the cache is null, empty, or throws.
        return false;
    }

    /**
     * 缓存当前的岗位列表
     */
    public void saveCachedJobs() {
        // Saves whatever dataList holds, including the empty list left by an empty network
        // response.
        AppPrefs.getInstance(context).saveGoudaJobs(dataList);
    }

    /**
     * 筛选条件变化
     */
    public void onEventMainThread(ConditionChangedEvent event) {
        if (event != null) {
            // A filter change reloads from timestamp 0 and refreshes the filter count, both
            // without the progress spinner from requestFilterCount.
            requestJobList(0);
            // 更新筛选
            requestFilterCount(false);
        }
    }

    public void onEventMainThread(FilterSwipedEvent event) {
        // Only chance-type filter swipes count, and the reload waits for onResume.
        if (event != null && event.filterType == FilterSwipedEvent.FILTER_TYPE_CHANCE) {
            needRefresh = true;
        }
    }

    public void onEventMainThread(ShowDialogEvent event) {
        // Same once-only guide rule as in onJobListResponse, but it posts a ReloadCardRunnable.
        if (guideHelper.isFirstComingGouda() && isTabActive) {
            guideHelper.setFirstComingGoudaDone();
            new Handler().postDelayed(new ReloadCardRunnable(ChancePositionFragment.this), 1000);
        }
    }

}
