/*
 * Shows a location-based list of nearby jobs and lets the user filter, sort, favorite and apply to
 * them, one at a time or in a batch. A position arrives in one of two ways: as a
 * BDLocationReceivedEvent after location is started, or through onActivityResult from the address
 * picker. Either path resets pageNumber to 1 and calls loadJobList, which copies every filter
 * field into one reused request bean. The job-list, favorite and apply replies come back as
 * EventBus events on the main thread and are accepted only when their requestParams.contextClass
 * is this class. The list handler then picks the job list, the recommendation list or an empty
 * layout from the server's resultCode. Filter values, their last-seen snapshot, the tag lists,
 * pageNumber, requestMode and batchMode are shared by these handlers, so each field a request
 * needs must be set before loadJobList runs.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.NearJobAdapter2;
import com.cytavo.official.adapters.NearJobAdapter3;
import com.cytavo.official.bean.AddFavEventBusBean;
import com.cytavo.official.bean.AllJobRequireTags;
import com.cytavo.official.bean.ApplyPositionRequestBean;
import com.cytavo.official.bean.BDLocationReceivedEvent;
import com.cytavo.official.bean.CancelInterestBean;
import com.cytavo.official.bean.JobListRequestBean;
import com.cytavo.official.bean.JobListResponseBean;
import com.cytavo.official.bean.LbsAddFavReaquestBean;
import com.cytavo.official.bean.LbsAddFavResponseBean;
import com.cytavo.official.bean.LbsPersonConnectBean;
import com.cytavo.official.bean.LbsSendjobRequestBean;
import com.cytavo.official.bean.LbsSendjobResponseBean;
import com.cytavo.official.bean.LbsZhiWeiLeiXingVisEVentBus;
import com.cytavo.official.bean.ToDiCancelBusBean;
import com.cytavo.official.bean.TodiRecommandBusBean;
import com.cytavo.official.bean.TouDiEventBusBean;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.SingleSelectDictPanel;
import com.cytavo.official.eventbus.GetUnreadSlideCountEvent;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.location.LocationCacheManager;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.service.LbsIntentServiceTranslation;
import com.cytavo.official.ui.LbsCommonAddressActivity;
import com.cytavo.official.ui.LbsJobInfoActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.PositionMostSearch;
import com.cytavo.official.ui.PositionfilterUI;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.DictDialog;
import com.cytavo.official.widget.LabelsView;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.cytavo.official.widget.SingleButtonDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for several sources: filter-bar and button clicks, taps on list
 * rows, the select/like/apply callbacks of NearJobAdapter3, and both dictionary-dialog callbacks.
 * onClick stores the clicked view id in clickedViewId. The dialog callbacks onItemSelected and
 * onListChanged later use that stored id to decide which filter the user's choice belongs to.
 */
public class LBSFragment extends NewBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        NearJobAdapter3.JobActionListener, DictDialog2.SingleSelectListener, DictDialog2.ListSelectListener {

    /**
     * Sent as the page size with every list request. pageNumber moves forward by one for each
     * reply that carries a job list.
     */
    public static final int pageSize = 30;
    public static final int searchRadius = 10000;
    /**
     * Of these codes, onActivityResult compares only REQUEST_CODE_LOGIN. The address picker is
     * started with the literal codes 1 and 2, and code 102 makes a successful result re-click the
     * apply button.
     */
    private static final int REQUEST_CODE_FILTER = 1015;
    private static final int REQUEST_CODE_LOCATION = 1000;
    private static final int REQUEST_CODE_LOGIN = 1001;
    private static final int REQUEST_CODE_CITY = 1002;
    private static final int REQUEST_CODE_SETTINGS = 1003;
    private static final int REQUEST_CODE_PROFILE = 1004;

    private FrameLayout menuFrame;
    private View filterBar;
    private TextView unreadBadge;// 未读消息数量

    private TextView positionTypeText;// 职位类别
    private TextView addressText;
    private TextView intelligentSortText;// 综合排序
    private TextView mostSelectText;
    private ImageView mapImage;
    private TextView myLocationText;// 当前定位
    private TextView countToudiText;
    private TextView multipleChoiceText;
    private LinearLayout positionTypeLayout;
    private LinearLayout addressLayout;
    private LinearLayout sortLayout;
    private LinearLayout bottomLayout;
    private LinearLayout mostSelectLayout;
    private LinearLayout btnToudi;
    private LinearLayout btnAddFav;

    PullToRefreshListView pullRefreshListView;
    private ListView jobListView;
    private View footerView, footerClickView;
    View footerProgress;
    TextView footerText;
    private LinearLayout no_data_layout1, emptyLayout;
    private ImageView error_img1;
    private TextView addressChange;
    private TextView error_tip_tv1;
    LinearLayout alreadly_choice_skill;
    private LinearLayout recommendHeaderLayout;
    private TextView choiceTagsTipText;
    private LabelsView labelsView;
    LinearLayout job_skill_tags_lv;
    private TextView jobRequirementsTitleText;
    private LayoutInflater layoutInflater;
    private TextView tongchengText;
    private View tongchengEmptyView, selectLine;
    private View noDataLayout;
    private ImageView suggestEmptyImage;
    private TextView error_tip_tv;
    private TextView tv_tongchengMostSrarchText;
    private ListView lv_job_recommend;
    private ImageView guideImage;

    AppPreferences profileHelper;
    private LocationClient locationClient;
    /**
     * lat and lng are the search point sent with each list request. A lat of 0 is read as "no
     * position yet": pull-down and the retry action then start location instead of loading.
     */
    private double lat, lng, longitude, latitude;
    private String addressDetail;
    private boolean isLoadingMore = false;
    /**
     * The next page to request. A fresh load sets it to 1. The list handler clears the old lists
     * only when it is 1, then increments it, so right after a first page arrives it reads 2. The
     * checks for pageNumber == 2 below use this to detect a first page.
     */
    int pageNumber = 1;
    /**
     * 1 means normal browsing and 2 means multi-select. The multiple-choice click toggles it, and
     * the apply and favorite replies set it back to 1. Row clicks and the network-failure handler
     * branch on its value.
     */
    private int batchMode = 1;
    /**
     * Copied from the address picker's result into each list request. It stays 0 until a picker
     * result sets it.
     */
    private int switchAddFlag = 0;
    private int locType = 0;
    /**
     * Backs jobAdapter, the pull-to-refresh list. Row indexes from the adapter callbacks are
     * indexes into this list.
     */
    private ArrayList<JobListResponseBean.Nearjob> jobList = new ArrayList<JobListResponseBean.Nearjob>();
    /**
     * selectedJids holds the ids and sendJobList holds the job objects of the rows selected in
     * batch mode. onItemSelect adds to and removes from both together, so they stay the same
     * length.
     */
    ArrayList<String> selectedJids = new ArrayList<String>();
    private ArrayList<JobListResponseBean.Nearjob> sendJobList = new ArrayList<JobListResponseBean.Nearjob>();
    /**
     * Backs jobAdapter2, the recommendation list shown when resultCode is 2 or 3. The favorite and
     * apply events for that list index into it.
     */
    ArrayList<JobListResponseBean.Nearjob> RecommendJobs = new ArrayList<JobListResponseBean.Nearjob>();
    JobListResponseBean.Nearjob targetNearjob;
    JobListResponseBean.Nearjob lastNearjob;
    /**
     * One bean reused for every list request. loadJobList overwrites all of its fields each time,
     * so no value carries over from the previous request.
     */
    private JobListRequestBean jobListRequestBean = new JobListRequestBean();
    /**
     * Rebuilt by buildJidList before each batch apply or favorite. It holds the selected ids
     * joined by commas.
     */
    private StringBuffer jidBuffer = new StringBuffer();
    String cityName;
    private String positionFunction = "";
    private String addressName;
    private String nearId = "";
    /**
     * nearType 1 with an empty nearId means the whole city ("全市"). Any other nearType is the id of
     * the first item of the address selection, and nearId then lists the chosen places.
     */
    private int nearType, cityId = 0;
    private int sortType = 1;
    /**
     * currentFlag comes from LbsPersonConnectBean.flag. When it differs from previousFlag, the
     * position type, address and sort filters are reset. previousFlag starts at 2, so the first
     * such event with a flag other than 2 triggers that reset.
     */
    private int previousFlag = 2, currentFlag;
    /**
     * Read by the list handler. With 2, the tag row is rebuilt when the filters differ from the
     * last-seen snapshot. With 3, the summary of chosen tags is shown. With 4, all tag state is
     * wiped after a new address.
     */
    int requestMode = 1;
    /**
     * Set only for resultCode 0 and 5, the two replies that show the addressChange action. The
     * click on that action branches on this value. Inside onActivityResult a parameter of the same
     * name hides this field.
     */
    private int resultCode;
    /**
     * -1 marks a batch favorite. A value of 0 or more is the index of a single favorited row in
     * jobList.
     */
    int batchFavIndex;
    /**
     * The row whose fav flag and count the favorite reply changes. It must be set before the
     * request is sent, because the reply reads it.
     */
    int clickedPosition;
    int fromApplyCount;
    int selectedTagCount;

    private boolean tagsChanged = false;
    private boolean listInitialized = false;
    /**
     * Location results are acted on only while this is true. The location handler resets it to
     * false after one event, so later location updates do not reload the list.
     */
    boolean needLocation;
    private boolean hasMoreResults;

    private LbsPersonConnectBean personConnectBean = new LbsPersonConnectBean();

    /**
     * tagNames holds display strings such as "name count", and allTags holds the matching tag
     * objects. Both are filled in the same loop, so index i refers to the same tag in each list
     * and to the label at child i.
     */
    private ArrayList<String> tagNames = new ArrayList<String>();
    ArrayList<AllJobRequireTags> allTags = new ArrayList<AllJobRequireTags>();
    ArrayList<AllJobRequireTags> selectedTags = new ArrayList<AllJobRequireTags>();
    private ArrayList<String> requestTagList = new ArrayList<String>();
    /**
     * Built lazily from tagNames by showJobTagDialog. It is set back to null whenever the tag
     * lists are rebuilt or cleared, so the next open creates labels for the new tags.
     */
    DictDialog jobTagDialog;
    /**
     * Read only in the requestMode 3 branch of the list handler, where it must already hold the
     * summary text.
     */
    StringBuffer tagTipBuffer;

    /**
     * False only after the address was set back to the whole city. In that state, the
     * all-filters-empty check in the list handler keeps the existing tags instead of clearing
     * them.
     */
    boolean reloadTagsFlag = true;
    Handler handler = new LBSHandler(this);
    private BroadcastReceiver unreadReceiver = new UnreadSlideCountReceiver(this);

    NearJobAdapter3 jobAdapter;
    NearJobAdapter2 jobAdapter2;
    /**
     * Posted on EventBus with flag 1 on entering select mode and flag 2 on leaving it, so other
     * subscribers can follow the mode.
     */
    private LbsZhiWeiLeiXingVisEVentBus batchEvent = new LbsZhiWeiLeiXingVisEVentBus();

    /**
     * When this is 1, location is no longer started automatically on pull-down, on the retry
     * action or after a login result. It is 0 at creation and is later taken from the address
     * picker's result.
     */
    int fromActivity;
    /**
     * 1 shows the position-type filter and sorts with the INTELLIGENT_SORT dictionary. 2, set when
     * LbsPersonConnectBean.flag is 1, hides that filter and uses INTELLIGENT_SORT1.
     */
    private int flagState = 1;
    /**
     * Filter values kept as strings, where "" means unset. The advanced-filter event maps each
     * incoming 0 to "" and any other number to its decimal text.
     */
    private String jobType = "";
    private String industry = "";
    private String experience = "";
    private String salarySettling = "";
    private String partTimeCategory = "";
    private String internSalary = "";
    private int internSalaryUnit;
    private String salary = "";
    private String degree = "";
    private String corpQuality = "";
    private String jobTagStr = "";

    /**
     * Snapshot of the filters taken at the last requestMode 2 reply. resetFilterState and the list
     * handler compare the current filters with it to decide whether the job tags are still valid.
     */
    private String lastNearId = "";
    private String lastJobType = "";
    private String lastIndustry = "";
    private String lastExperience = "";
    private String lastSalarySettling = "";
    private String lastPartTimeCategory = "";
    private String lastInternSalary = "";
    private int lastInternSalaryUnit = 0;
    private String lastSalary = "";
    private String lastDegree = "";
    private String lastCorpQuality = "";
    private String lastPositionFunction = "";
    /**
     * The size of the last address selection. At 1 or below, the next address click builds a fresh
     * dialog instead of reusing the cached one.
     */
    private int addressSelectionCount;
    /**
     * The size of the last position-type selection. When it is 0, showPositionFunctionDialog
     * builds a new dialog.
     */
    private int positionFunctionCount = 0;
    private List<DictItem> nearTagSelection;
    private int lastTagCount = 0;
    private String defaultAddressLabel = "";
    private boolean isPositionFilterClicked = false;

    /**
     * Cached filter dialogs. They are set to null when the flag changes or a new address arrives,
     * so the next open starts with no selection.
     */
    private DictDialogView positionFunctionDialog;
    private DictDialogView nearFilterDialog;
    private SingleSelectDictPanel intelligentSortDialog, intelligentSortDialog1;

    private int clickedViewId;
    private boolean gpsCanUse;
    private boolean hasRequestedJobs = false;

    /**
     * The views must exist before bindListeners attaches handlers to them, which is why initViews
     * runs first. If GPS is off, the no-address layout is shown and no request is sent. If GPS is
     * on, location is started and the first location event loads page 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_lbs);
        // Registration is skipped when this object is already subscribed, so each event is not
        // delivered to it twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        bindListeners();
        // Reads only whether the "gps" provider is switched on in system settings. Network-based
        // location is not considered.
        boolean isGpsEnabled = Settings.Secure.isLocationProviderEnabled(getActivity().getContentResolver(), "gps");
        gpsCanUse = isGpsEnabled;
        if (!gpsCanUse) {
            showLocationPermissionDialog();
            myLocationText.setText("无法获取地址");
            filterBar.setVisibility(View.GONE);
            no_data_layout1.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            error_img1.setImageResource(R.drawable.img_bad_m);
            addressChange.setText("切换地址");
            error_tip_tv1.setText("额，好职位都被屏蔽了呢\n获取地址才能让它们现身哦~");
            addressChange.setVisibility(View.VISIBLE);
        } else {
            // fromActivity is still 0 on first creation, so location always starts here when GPS
            // is on.
            if (fromActivity != 1) {
                needLocation = true;
                LocationCacheManager.getInstance(mContext).startLocation();
            }
        }
        // This registration is paired with unregisterUnreadReceiver in onDestroy, and the badge is
        // filled at once from the host activity's count.
        registerUnreadReceiver();
        updateUnreadBadge();
    }

    private void bindListeners() {
        lv_job_recommend.setOnItemClickListener(new JobListItemClickListener(this));
        job_skill_tags_lv.setOnClickListener(this);
        addressChange.setOnClickListener(this);
        myLocationText.setOnClickListener(this);
        btnToudi.setOnClickListener(this);
        btnAddFav.setOnClickListener(this);
        positionTypeLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        mostSelectLayout.setOnClickListener(this);
        menuFrame.setOnClickListener(this);
        mapImage.setOnClickListener(this);
        multipleChoiceText.setOnClickListener(this);
        alreadly_choice_skill.setOnClickListener(this);
    }

    /**
     * Joins selectedJids with commas and no trailing comma. For example, ["12","34","56"] gives
     * "12,34,56", and an empty list leaves the buffer empty.
     */
    private void buildJidList() {
        jidBuffer.delete(0, jidBuffer.length());
        for (int i = 0; i < selectedJids.size(); i++) {
            if (i == selectedJids.size() - 1) {
                jidBuffer.append(selectedJids.get(i));
            } else {
                jidBuffer.append(selectedJids.get(i));
                jidBuffer.append(",");
            }
        }
    }

    /**
     * Handles only the location that was asked for. If the address string is null, the list is
     * still loaded, using whatever lat and lng already held, which is 0 on a first run.
     */
    public void onEventMainThread(BDLocationReceivedEvent evt) {
        if (evt != null && evt.location != null && needLocation) {
            if (evt.location.getAddrStr() != null) {
                myLocationText.setText(evt.location.getStreet());
                addressName = evt.location.getStreet();
                CytavoApp.street = addressName;
                // The trailing "市" is dropped, so "杭州市" becomes "杭州". A city name without that
                // suffix, or null, becomes "".
                cityName = trimCitySuffix(evt.location.getCity());
                CytavoApp.locationDescription = cityName;
                lat = evt.location.getLatitude();
                lng = evt.location.getLongitude();
                // Latitude goes into CytavoApp.altitude and longitude into CytavoApp.accuracy.
                // onActivityResult uses the same pairing, and both places must stay consistent.
                CytavoApp.altitude = lat;
                CytavoApp.accuracy = lng;
                CytavoApp.provinceName = cityName;
                // Page 1 is requested here so the list handler replaces the old rows instead of
                // appending to them.
                pageNumber = 1;
                loadJobList(pageNumber);
            } else {
                pageNumber = 1;
                loadJobList(pageNumber);
            }
            needLocation = false;
        }
    }

    /**
     * Both the message and the switch button are built from CytavoApp.locationDescription. Any
     * exception while building the dialog is logged instead of ending the fragment.
     */
    private void showSwitchCityDialog() {
        try {
            PositionDetailDialog deleteDialog = new PositionDetailDialog(mContext);
            deleteDialog.setTitleText("提示");
            deleteDialog.setMsgText("GPS定位到您当前位置是" + CytavoApp.locationDescription + "是否切\n换到" + CytavoApp.locationDescription + "？");
            deleteDialog.setCancelButton(R.string.picker_view_btn_cancel, new DismissMenuClickListener(this, deleteDialog));
            deleteDialog.setOkButton("切换", false, new CityAddressClickListener(this, deleteDialog));
            deleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * Touching outside the dialog does not close it, so the user must choose between cancel and
     * settings. The title and message together form one sentence split across two strings.
     */
    private void showLocationPermissionDialog() {
        try {
            PositionDetailDialog deleteDialog = new PositionDetailDialog(mContext);
            deleteDialog.setCanceledOnTouchOutside(false);
            deleteDialog.setTitleText("打开“定位服务”来允许“职");
            deleteDialog.setMsgTextSize(17);
            deleteDialog.setMsgText("途”确定您的位置");
            deleteDialog.setCancelButton(R.string.picker_view_btn_cancel, new LocationRefreshClickListener(this, deleteDialog));
            deleteDialog.setOkButton("设置", false, new LocationSettingsClickListener(this, deleteDialog));
            deleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * 加载职位列表
     */
    final void loadJobList(int pg) {
        showLoading();
        jobListRequestBean.page = pg;
        jobListRequestBean.pageSize = pageSize;
        jobListRequestBean.jobType = jobType;
        jobListRequestBean.keyword = "";
        jobListRequestBean.industry = industry;
        jobListRequestBean.positionFunction = positionFunction;
        jobListRequestBean.workExperience = experience;
        jobListRequestBean.partTimeSalarySettling = salarySettling;
        jobListRequestBean.partTimeCategory = partTimeCategory;
        jobListRequestBean.internSalary = internSalary;
        jobListRequestBean.internSalaryUnit = internSalaryUnit;
        jobListRequestBean.locType = locType;
        jobListRequestBean.address = addressName;
        jobListRequestBean.lat = new BigDecimal(Double.toString(lat));
        jobListRequestBean.lng = new BigDecimal(Double.toString(lng));
        jobListRequestBean.cityId = cityId;
        jobListRequestBean.nearType = nearType;
        jobListRequestBean.nearId = nearId;
        jobListRequestBean.sortType = sortType;
        jobListRequestBean.degree = degree;
        jobListRequestBean.corpQuality = corpQuality;
        jobListRequestBean.switchAddFlag = switchAddFlag;
        jobListRequestBean.salary = salary;
        jobListRequestBean.cityName = cityName;
        // This field is declared lower in the class. resetFilterState may have cleared it just
        // before this call, so a stale tag filter is not sent.
        jobListRequestBean.jobRequireTags = jobRequireTags;
        RequestOptions options = new RequestOptions();
        mNetworkManager.sendRequest(ApiConfig.NEAR_JOB_LIST, jobListRequestBean, JobListResponseBean.class, this, options);
    }

    /**
     * Favorites an entry of RecommendJobs, not jobList. The BaseResponseBean handler then updates
     * RecommendJobs at clickedPosition, so that field must already equal favIndex when the reply
     * arrives.
     */
    final void requestFavorite(int favIndex, String url) {
        LbsAddFavReaquestBean bean = new LbsAddFavReaquestBean();
        bean.id = RecommendJobs.get(favIndex).jid;
        bean.isBatch = 0;
        bean.favType = 3;
        RequestOptions options = new RequestOptions();
        mNetworkManager.postRequest(url, bean, LbsAddFavResponseBean.class, this, options);
    }

    /**
     * The request URL tells a cancel reply from an add reply. Only code 0 changes anything: the
     * fav flag flips and the count moves by one.
     */
    public void onEventMainThread(BaseResponseBean bean) {
        if (bean != null && bean.requestParams != null && bean.requestParams.url != null && this.getClass() == bean.requestParams.contextClass) {
            hideLoading();
            if (bean.code == 0) {
                if (RecommendJobs.size() > 0) {
                    if (bean.requestParams.url.equals(ApiConfig.FAV_BASE_URL + ApiConfig.CANCEL_FAV)) {
                        RecommendJobs.get(clickedPosition).fav = false;
                        RecommendJobs.get(clickedPosition).favCntNum = RecommendJobs.get(clickedPosition).favCntNum - 1;
                    } else if (bean.requestParams.url.equals(ApiConfig.FAV_BASE_URL + ApiConfig.ADD_FAV)) {
                        RecommendJobs.get(clickedPosition).fav = true;
                        RecommendJobs.get(clickedPosition).favCntNum = RecommendJobs.get(clickedPosition).favCntNum + 1;
                    }
                    jobAdapter2.notifyDataSetChanged();
                }
            }
            if (bean.code == 1) {
            }
            if (bean.code == 100) {
            }
            if (bean.code == -100) {
            }
        }
    }

    /**
     * Order matters here. initFooter must run before setFooterVisible adds the footer. On Android
     * versions before KitKat, header and footer views must be added before setAdapter, which is
     * why both are added first on each list.
     */
    private void initViews() {
        jobRequirementsTitleText = (TextView) findView(R.id.jobRequirementsTitle);
        choiceTagsTipText = (TextView) findView(R.id.choice_tags_tips);
        alreadly_choice_skill = (LinearLayout) findView(R.id.alreadly_choice_skill);
        labelsView = (LabelsView) findView(R.id.jobrequerListLabelsView);
        job_skill_tags_lv = (LinearLayout) findView(R.id.job_skill_tags);
        recommendHeaderLayout = (LinearLayout) findView(R.id.header_Linearlayout_recommand);
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tongchengEmptyView = layoutInflater.inflate(R.layout.lbs_tongcheng_recommed_empty, null);
        tongchengText = (TextView) tongchengEmptyView.findViewById(R.id.tongchengMostSrarchText);
        selectLine = findView(R.id.selectLine);
        profileHelper = AppPreferences.getInstance(mContext);
        no_data_layout1 = (LinearLayout) findView(R.id.no_data_layout1);
        error_img1 = (ImageView) findView(R.id.error_img1);
        addressChange = (TextView) findView(R.id.addressChange);
        error_tip_tv1 = (TextView) findView(R.id.error_tip_tv1);
        tv_tongchengMostSrarchText = (TextView) findView(R.id.tongchengMostSrarchText);
        emptyLayout = (LinearLayout) findView(R.id.empty_linearlayout);

        // This client is stopped in onDestroy. The location events handled here come from
        // LocationCacheManager, not from this client.
        locationClient = new LocationClient(getActivity().getApplicationContext());
        btnToudi = (LinearLayout) findView(R.id.btn_toudi);
        bottomLayout = (LinearLayout) findView(R.id.bottom_linearlayout);
        pullRefreshListView = (PullToRefreshListView) findView(R.id.praListView);
        jobListView = pullRefreshListView.getRefreshableView();
        jobListView.setOnItemClickListener(this);
        pullRefreshListView.setOnRefreshListener(new PullRefreshListener());
        filterBar = findView(R.id.linearLayoutCondition);
        positionTypeText = (TextView) findView(R.id.postionType);
        addressText = ((TextView) findView(R.id.addressText));
        addressText.setTextColor(getResources().getColor(R.color.title_bg));
        // Starts with the whole-city address filter, matching the "全市" label.
        nearId = "";
        nearType = 1;
        intelligentSortText = (TextView) findView(R.id.intelligent_sortText);
        intelligentSortText.setTextColor(getResources().getColor(R.color.title_bg));
        mostSelectText = (TextView) findView(R.id.most_selectText);
        countToudiText = (TextView) findView(R.id.count_toudi);

        positionTypeLayout = (LinearLayout) findView(R.id.ll_postionType);
        addressLayout = (LinearLayout) findView(R.id.ll_addressLayout);
        sortLayout = (LinearLayout) findView(R.id.intelligent_sort_linearlayout);
        mostSelectLayout = (LinearLayout) findView(R.id.most_selectLinearlayout);
        btnAddFav = (LinearLayout) findView(R.id.btn_addFav);

        menuFrame = (FrameLayout) findView(R.id.flMenu);
        menuFrame.setVisibility(View.VISIBLE);
        unreadBadge = (TextView) findView(R.id.tvCount);
        mapImage = (ImageView) findView(R.id.map_image);
        myLocationText = (TextView) findView(R.id.my_location);
        multipleChoiceText = (TextView) findView(R.id.multiple_choice);
        myLocationText.setText("定位中...");
        // The adapter keeps a reference to jobList, so changes to that list show up after
        // notifyDataSetChanged.
        jobAdapter = new NearJobAdapter3(mContext, jobList, this);
        jobAdapter.showLikeButtons();
        jobAdapter.setOnJobActionListener(this);
        initFooter();
        setFooterVisible(true);
        jobListView.setAdapter(jobAdapter);
        noDataLayout = findView(R.id.no_data_layout);
        lv_job_recommend = (ListView) findView(R.id.suggest_listview_empty);
        suggestEmptyImage = (ImageView) findView(R.id.error_img);
        error_tip_tv = (TextView) findView(R.id.error_tip_tv);
        multipleChoiceText.setEnabled(true);
        multipleChoiceText.setVisibility(View.VISIBLE);
        pullRefreshListView.setVisibility(View.VISIBLE);
        lv_job_recommend.setVisibility(View.GONE);

        jobAdapter2 = new NearJobAdapter2(mContext, RecommendJobs);
        jobAdapter2.setListener(new NearjobAdapterCallback(this));
        lv_job_recommend.addHeaderView(tongchengEmptyView);
        lv_job_recommend.setAdapter(jobAdapter2);
    }

    /**
     * Undoes what onCreate set up. Pending handler messages are dropped so none runs on a
     * destroyed fragment, and both the bus subscription and the broadcast receiver are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        ActivityStack.getInstance().removeFragmentName(this);
        handler.removeCallbacksAndMessages(null);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        unregisterUnreadReceiver();
    }

    /**
     * Type 2 also hides the loading indicator. Types other than 1 and 2 are ignored.
     */
    @Override
    public void onEventMainThread(HttpErrorEvent evt) {
        switch (evt.type) {
            case 1:
                if (pullRefreshListView != null) {
                    pullRefreshListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
                }
                break;
            case 2:
                if (pullRefreshListView != null) {
                    pullRefreshListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
                }
                hideLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Main job-list handler. It first adjusts the tag rows according to requestMode and the
     * filters, then hides every result view. It then shows one layout chosen by data.resultCode.
     * Rows are appended only for code 1 (jobList) and codes 2 and 3 (RecommendJobs).
     */
    public void onEventMainThread(JobListResponseBean bean) {
        // Replies for other screens that share the bus are dropped by the contextClass check.
        if (bean != null && this.getClass() == bean.requestParams.contextClass) {
            hideLoading();
            if (bean.code == 0) {
                if (bean.data != null && bean.data.title != null) {
                    jobRequirementsTitleText.setText(bean.data.title);
                } else {
                    jobRequirementsTitleText.setText("");
                }

                // Tag rows are shown first if tags already exist. The checks below may hide them
                // again.
                if (allTags.size() > 0) {
                    job_skill_tags_lv.setVisibility(View.VISIBLE);
                }
                if (selectedTags.size() > 0) {
                    alreadly_choice_skill.setVisibility(View.VISIBLE);
                }

                // Compares the twelve current filters with the snapshot. If all are equal, the
                // tags stay. Otherwise every tag list is rebuilt from allTagObject, and then the
                // snapshot is updated either way.
                if (requestMode == 2) {
                    if (lastPositionFunction.equals(positionFunction) && lastNearId.equals(nearId) && lastJobType.equals(jobType) && lastIndustry.equals(industry) && lastExperience.equals(experience) && lastSalarySettling.equals(salarySettling) && lastPartTimeCategory.equals(partTimeCategory)
                            && lastInternSalary.equals(internSalary) && lastInternSalaryUnit == internSalaryUnit && lastDegree.equals(degree) && lastCorpQuality.equals(corpQuality) && lastSalary.equals(salary)) {

                    } else {
                        alreadly_choice_skill.setVisibility(View.GONE);
                        selectedTagCount = 0;
                        jobTagDialog = null;
                        allTags.clear();
                        tagNames.clear();
                        selectedTags.clear();
                        jobRequireTags = "";
                        if (bean.data != null && bean.data.allTagObject != null && bean.data.allTagObject.size() > 0) {
                            job_skill_tags_lv.setVisibility(View.VISIBLE);

                            // Each server tag becomes an unchecked AllJobRequireTags plus a label
                            // of the form "name count". For example, name "Java" with count 12
                            // gives "Java 12". showJobTagDialog relies on allTags and tagNames
                            // sharing indices.
                            for (int i = 0; i < bean.data.allTagObject.size(); i++) {
                                AllJobRequireTags allJobRequireTags = new AllJobRequireTags();
                                allJobRequireTags.isChecked = false;
                                allJobRequireTags.JobTag = bean.data.allTagObject.get(i).name;
                                tagNames.add(bean.data.allTagObject.get(i).name + " " + bean.data.allTagObject.get(i).count);
                                allTags.add(allJobRequireTags);
                            }
                            labelsView.setLabels(tagNames);
                            labelsView.setMaxLines(1);
                            // Styling by index works because setLabels created one child per entry
                            // of tagNames.
                            for (int i = 0; i < tagNames.size(); i++) {
                                labelsView.getChildAt(i).setBackgroundResource(R.drawable.shape_lbsjobtags_title);
                                ((TextView) labelsView.getChildAt(i)).setTextColor(mContext.getResources().getColor(R.color.cFF666666));
                                ((TextView) labelsView.getChildAt(i)).setTextSize(12);
                                labelsView.getChildAt(i).setPadding(15, 15, 15, 15);
                            }
                        } else {
                            job_skill_tags_lv.setVisibility(View.GONE);
                        }
                    }
                    // The snapshot is taken after the comparison, so the next requestMode 2 reply
                    // compares against these values.
                    lastPositionFunction = positionFunction;
                    lastNearId = nearId;
                    lastJobType = jobType;
                    lastIndustry = industry;
                    lastExperience = experience;
                    lastSalarySettling = salarySettling;
                    lastPartTimeCategory = partTimeCategory;
                    lastInternSalary = internSalary;
                    lastInternSalaryUnit = internSalaryUnit;
                    lastDegree = degree;
                    lastCorpQuality = corpQuality;
                    lastSalary = salary;
                }
                // With a tag search that has a selection, the summary row replaces the tag row.
                // requestTagList is rebuilt from the chosen tag names.
                if (requestMode == 3 && selectedTags.size() > 0) {
                    choiceTagsTipText.setText(tagTipBuffer.toString());
                    job_skill_tags_lv.setVisibility(View.GONE);
                    alreadly_choice_skill.setVisibility(View.VISIBLE);
                    requestTagList.clear();
                    for (int i = 0; i < selectedTags.size(); i++) {
                        requestTagList.add(selectedTags.get(i).JobTag);
                    }
                }

                if (requestMode == 3 && selectedTags.size() == 0) {
                    alreadly_choice_skill.setVisibility(View.GONE);
                    job_skill_tags_lv.setVisibility(View.VISIBLE);
                }
                // A new address arrives with requestMode 4 and drops every tag and the tag dialog.
                if (requestMode == 4) {
                    clearTagState();
                }
                // The two tag rows are never shown together. The summary of chosen tags takes
                // priority.
                if (job_skill_tags_lv.getVisibility() == View.VISIBLE && alreadly_choice_skill.getVisibility() == View.VISIBLE) {
                    job_skill_tags_lv.setVisibility(View.GONE);
                }
                // 筛选条件全部为空时，职位标签全部清空
                if ((positionFunction.equals("") && jobType.equals("") && industry.equals("") && experience.equals("") && salarySettling.equals("")
                        && partTimeCategory.equals("") && internSalary.equals("") && internSalaryUnit == 0 && degree.equals("")
                        && corpQuality.equals("") && salary.equals("") && nearId.equals("") && reloadTagsFlag)) {
                    // reloadTagsFlag, part of the condition above, is false only after the address
                    // was set to the whole city. In that case the tags survive even though all
                    // filters are empty.
                    alreadly_choice_skill.setVisibility(View.GONE);
                    job_skill_tags_lv.setVisibility(View.GONE);
                    selectedTagCount = 0;
                    jobTagDialog = null;
                    allTags.clear();
                    tagNames.clear();
                    selectedTags.clear();
                    jobRequireTags = "";
                }

                // A reply whose data has no tag list clears the tags whatever requestMode is.
                if (bean.data != null && bean.data.allTagObject == null) {
                    alreadly_choice_skill.setVisibility(View.GONE);
                    job_skill_tags_lv.setVisibility(View.GONE);
                    selectedTagCount = 0;
                    jobTagDialog = null;
                    allTags.clear();
                    tagNames.clear();
                    selectedTags.clear();
                    jobRequireTags = "";
                }
                lastTagCount = selectedTagCount;
            }
            // Every result view is hidden here. The resultCode branch below shows exactly one
            // again, and only code 1 brings back the pull-to-refresh list.
            no_data_layout1.setVisibility(View.GONE);
            addressChange.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);

            lv_job_recommend.setVisibility(View.GONE);
            pullRefreshListView.setVisibility(View.GONE);
            filterBar.setVisibility(View.VISIBLE);

            if (bean.data != null && bean.data.jobList != null) {
                // A first page replaces everything: rows, recommendations and the batch selection
                // are cleared before new rows are appended.
                if (pageNumber == 1) {
                    jobList.clear();
                    RecommendJobs.clear();
                    selectedJids.clear();
                    sendJobList.clear();
                    countToudiText.setText("已选0");
                    jobAdapter.notifyDataSetChanged();
                    jobAdapter2.notifyDataSetChanged();
                }
                pageNumber++;
                // hasMoreResults drives the footer here and the footer state after a failed
                // request in select mode.
                hasMoreResults = !bean.data.isLastPage;

                if (hasMoreResults) {
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.GONE);
                }

                // setFooterVisible removes any existing footer before adding it, so repeated loads
                // never stack footers.
                setFooterVisible(hasMoreResults);
                footerProgress.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);
                multipleChoiceText.setEnabled(true);
                multipleChoiceText.setVisibility(View.VISIBLE);
                if (bean.data != null && bean.data.jobList == null) {
                    multipleChoiceText.setEnabled(false);
                    multipleChoiceText.setVisibility(View.GONE);
                }

                if (bean.code == 0) {
                    myLocationText.setText(addressName);
                }

                // resultCode字段，0-无法获取地址，1-正常显示，2-猜你喜欢，3-同城推荐，4-筛选后无职位，5-附近无职位
                if (bean.data.resultCode == 0) {
                    resultCode = 0;
                    myLocationText.setText("无法获取地址");
                    filterBar.setVisibility(View.GONE);
                    no_data_layout1.setVisibility(View.VISIBLE);

                    error_img1.setImageResource(R.drawable.img_bad_m);
                    addressChange.setText("切换地址");
                    error_tip_tv1.setText("额，好职位都被屏蔽了呢\n获取地址才能让它们现身哦~");
                    addressChange.setVisibility(View.VISIBLE);
                } else if (bean.data.resultCode == 1) {
                    pullRefreshListView.setVisibility(View.VISIBLE);
                    jobList.addAll(bean.data.jobList);
                    hasRequestedJobs = true;
                    // 首次引导
                    if (profileHelper.isFirstJobYindaoLbs()) {
                        profileHelper.setFirstJobYindaoLbsDone();
                        showGuidanceDialog();
                    }
                    jobAdapter.notifyDataSetChanged();
                    // pageNumber is 2 right after a first page, so the list scrolls to the top
                    // only for a fresh load, not when a page is appended.
                    if (pageNumber == 2) {
                        jobListView.setSelection(0);
                    }

                } else if (bean.data.resultCode == 2) {
                    multipleChoiceText.setVisibility(View.GONE);
                    multipleChoiceText.setEnabled(false);
                    emptyLayout.setVisibility(View.VISIBLE);
                    recommendHeaderLayout.setVisibility(View.GONE);
                    lv_job_recommend.setVisibility(View.VISIBLE);
                    RecommendJobs.addAll(bean.data.jobList);
                    jobAdapter2.notifyDataSetChanged();
                    tongchengText.setText("猜你喜欢");
                    tv_tongchengMostSrarchText.setText("猜你喜欢");

                    // On a first page the recommendation adapter is set again. Later pages only
                    // notify it.
                    if (pageNumber == 2) {
                        lv_job_recommend.setAdapter(jobAdapter2);
                    }
                } else if (bean.data.resultCode == 3) {
                    multipleChoiceText.setVisibility(View.GONE);
                    RecommendJobs.addAll(bean.data.jobList);
                    emptyLayout.setVisibility(View.VISIBLE);
                    tv_tongchengMostSrarchText.setText("同城推荐");
                    tongchengText.setText("同城推荐");
                    recommendHeaderLayout.setVisibility(View.GONE);
                    lv_job_recommend.setVisibility(View.VISIBLE);
                    if (pageNumber == 2) {
                        lv_job_recommend.setAdapter(jobAdapter2);
                    }
                    jobAdapter2.notifyDataSetChanged();
                } else if (bean.data.resultCode == 4) {
                    multipleChoiceText.setVisibility(View.GONE);
                    no_data_layout1.setVisibility(View.VISIBLE);
                    error_img1.setImageResource(R.drawable.img_bad_m);
                    error_tip_tv1.setText("啥职位也没有\n换个筛选条件试试呗~");
                } else if (bean.data.resultCode == 5) {
                    resultCode = 5;
                    no_data_layout1.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    multipleChoiceText.setVisibility(View.GONE);
                    error_img1.setImageResource(R.drawable.img_bad_m);
                    addressChange.setText("查看所有职位");
                    error_tip_tv1.setText("艾玛，附近啥职位也没有\n去看看其它机会吧");
                    addressChange.setVisibility(View.VISIBLE);
                    filterBar.setVisibility(View.GONE);
                }
            } else {
                if (pageNumber == 1) {
                    setFooterVisible(false);
                    multipleChoiceText.setEnabled(false);
                    multipleChoiceText.setVisibility(View.GONE);

                    if (bean.data != null) {

                        if (bean.data.resultCode == 0) {
                            resultCode = 0;
                            myLocationText.setText("无法获取地址");
                            filterBar.setVisibility(View.GONE);
                            no_data_layout1.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            error_img1.setImageResource(R.drawable.img_bad_m);
                            addressChange.setText("切换地址");
                            error_tip_tv1.setText("额，好职位都被屏蔽了呢\n获取地址才能让它们现身哦~");
                            addressChange.setVisibility(View.VISIBLE);
                        } else if (bean.data.resultCode == 2) {
                            no_data_layout1.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            tv_tongchengMostSrarchText.setText("猜你喜欢");
                        } else if (bean.data.resultCode == 3) {
                            no_data_layout1.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            tv_tongchengMostSrarchText.setText("同城推荐");
                        } else if (bean.data.resultCode == 4) {
                            multipleChoiceText.setVisibility(View.GONE);
                            no_data_layout1.setVisibility(View.VISIBLE);
                            addressChange.setVisibility(View.GONE);
                            error_img1.setImageResource(R.drawable.img_bad_m);
                            error_tip_tv1.setText("啥职位也没有\n换个筛选条件试试呗~");
                        } else if (bean.data.resultCode == 5) {
                            resultCode = 5;
                            no_data_layout1.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            error_img1.setImageResource(R.drawable.img_bad_m);
                            addressChange.setText("查看所有职位");
                            error_tip_tv1.setText("艾玛，附近啥职位也没有\n去看看其它机会吧");
                            addressChange.setVisibility(View.VISIBLE);
                            filterBar.setVisibility(View.GONE);
                        }
                    }

                    // The main list is emptied even when the branch above showed a recommendation
                    // layout, so no stale rows remain behind it.
                    jobList.clear();
                    jobAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Called when a request fails. Pull-to-refresh is ended and loading is hidden for any URL, but
     * only the job-list URL changes the layout. In browsing mode the network-error layout replaces
     * the list and the selection is cleared. In select mode the rows stay and only the footer is
     * restored.
     */
    public void onEventMainThread(RequestParamsHolder event) {
        if (pullRefreshListView != null) {
            pullRefreshListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
        }
        hideLoading();
        if (event.requestParams.url.equals(ApiConfig.NEAR_JOB_LIST)) {
            if (batchMode == 1) {
                footerView.setVisibility(View.GONE);
                multipleChoiceText.setEnabled(false);
                multipleChoiceText.setVisibility(View.GONE);
                filterBar.setVisibility(View.GONE);

                emptyLayout.setVisibility(View.GONE);
                pullRefreshListView.setVisibility(View.VISIBLE);
                setFooterVisible(false);
                alreadly_choice_skill.setVisibility(View.GONE);
                job_skill_tags_lv.setVisibility(View.GONE);

                no_data_layout1.setVisibility(View.VISIBLE);
                error_img1.setImageResource(R.drawable.img_bad_m);
                myLocationText.setText("网络错误，请重试");
                addressChange.setVisibility(View.GONE);
                error_tip_tv1.setText("糟糕，网络罢工了");
                jobList.clear();
                selectedJids.clear();
                sendJobList.clear();
                jobAdapter.notifyDataSetChanged();
            } else {
                if (hasMoreResults) {
                    footerView.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    footerProgress.setVisibility(View.GONE);
                } else {
                    footerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When showing the footer, any existing footer is removed first, so exactly one copy is
     * attached. If that removal throws, the exception is logged and the footer is still added.
     * When hiding, footerView is removed directly.
     */
    private void setFooterVisible(boolean visible) {
        int footerCount = 0;
        if (visible) {
            try {
                footerCount = jobListView.getFooterViewsCount();
                if (footerCount > 0) {
                    jobListView.removeFooterView(footerView);
                }
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);
            }

            jobListView.addFooterView(footerView);
        } else {
            jobListView.removeFooterView(footerView);
        }
    }

    /**
     * mContext is cast to Activity to get its inflater, so this fragment's context must be an
     * Activity. The footer starts hidden, and list replies decide when to show it.
     */
    private void initFooter() {
        footerView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_footer, null);
        footerClickView = footerView.findViewById(R.id.footer);
        footerProgress = footerView.findViewById(R.id.search_progressBar);
        footerText = (TextView) footerView.findViewById(R.id.search_more);
        footerView.setVisibility(View.GONE);
        footerClickView.setOnClickListener(new ViewSwitchClickListener(this));
    }

    /**
     * The tag filter sent with each list request and passed to the job detail screen. It is reset
     * to "" whenever filters change, all are empty, or a new address arrives.
     */
    String jobRequireTags = "";

    /**
     * Applies advanced filters and reloads page 1. Each numeric field of 0 becomes "", and any
     * other value becomes its decimal text: degree 3 becomes "3", degree 0 becomes "".
     */
    public void onEventMainThread(LbsPersonConnectBean bean) {
        personConnectBean = bean;
        pageNumber = 1;
        if (bean.jobType == 0) {
            jobType = "";
        } else {
            jobType = "" + bean.jobType;
        }

        if (bean.industry == 0) {
            industry = "";
        } else {
            industry = "" + bean.industry;
        }

        if (bean.experience == 0) {
            experience = "";
        } else {
            experience = "" + bean.experience;
        }
        if (bean.salarySettling == 0) {
            salarySettling = "";
        } else {
            salarySettling = "" + bean.salarySettling;
        }

        if (bean.partTimeProfession == 0) {
            partTimeCategory = "";
        } else {
            partTimeCategory = "" + bean.partTimeProfession;
        }
        if (bean.salary == 0) {
            internSalary = "";
        } else {
            internSalary = "" + bean.salary;
        }
        internSalaryUnit = bean.salaryUnit;
        if (bean.salary == 0) {
            salary = "";
        } else {
            salary = "" + bean.salary;
        }
        if (bean.degree == 0) {
            degree = "";
        } else {
            degree = "" + bean.degree;
        }
        if (bean.corpQuality == 0) {
            corpQuality = "";
        } else {
            corpQuality = "" + bean.corpQuality;
        }

        // flag 1 hides the position-type filter and switches sorting to the second dictionary. Any
        // other flag restores both.
        currentFlag = bean.flag;
        if (bean.flag == 1) {
            flagState = 2;
            positionTypeLayout.setVisibility(View.GONE);
        } else {
            flagState = 1;
            positionTypeLayout.setVisibility(View.VISIBLE);
        }

        if (previousFlag != currentFlag) {// 当前flag和上次flag不同时重置筛选
            sortType = 1;
            intelligentSortDialog = null;
            intelligentSortDialog1 = null;
            intelligentSortText.setTextColor(getResources().getColor(R.color.title_bg));
            intelligentSortText.setText("综合排序");
            positionFunction = "";
            positionFunctionDialog = null;
            positionTypeText.setText("职位类别");
            positionTypeText.setTextColor(getResources().getColor(R.color.search_nav));
            nearFilterDialog = null;
            nearId = "";
            nearType = 1;
            addressText.setText("全市");
        }

        // The advanced-filter label turns search_nav when the values pass this emptiness test, and
        // title_bg otherwise.
        if (jobType.equals("") && industry.equals("") && experience.equals("")
                && (salarySettling.equals("") || partTimeCategory.equals("")) && internSalary
                .equals("")
                && internSalaryUnit == 0 && degree.equals("")
                && corpQuality.equals("") && salary.equals("")) {
            mostSelectText.setTextColor(getResources().getColor(R.color.search_nav));
        } else {
            mostSelectText.setTextColor(getResources().getColor(R.color.title_bg));
        }

        // Updated only after the comparison above, so the next event is compared with this one.
        previousFlag = currentFlag;
        reloadTagsFlag = true;
        // requestMode 2 makes the reply compare filters with the snapshot. resetFilterState runs
        // before the load so a stale tag filter is not sent.
        requestMode = 2;
        resetFilterState();
        loadJobList(pageNumber);
    }

    /**
     * isSelect 3 is outside the 0/1 toggle in onItemSelect, so that row can no longer be selected.
     * bean.position must be a valid index into jobList.
     */
    public void onEventMainThread(TouDiEventBusBean bean) {
        jobList.get(bean.position).isSelect = 3;
        jobAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles one row between 0 (unselected) and 1 (selected), keeping selectedJids and
     * sendJobList in step. Indexes at or past the end of the list, such as the footer row, are
     * ignored. Selecting two rows shows "已选2".
     */
    @Override
    public void onItemSelect(int index) {
        if (index < jobList.size()) {
            JobListResponseBean.Nearjob job = jobList.get(index);
            if (job.isSelect == 0) {
                job.isSelect = 1;
                selectedJids.add(job.jid);
                sendJobList.add(job);
                jobAdapter.notifyDataSetChanged();
            } else if (job.isSelect == 1) {
                job.isSelect = 0;
                // remove on the id list removes the first equal string. sendJobList removes the
                // same object that was added.
                selectedJids.remove(job.jid);
                sendJobList.remove(job);
                jobAdapter.notifyDataSetChanged();
            }
            countToudiText.setText("已选" + selectedJids.size());
        }
    }

    /**
     * clickedPosition is set before the request because the favorite reply updates the row at that
     * index. Only adding a favorite is logged as an analytics event.
     */
    @Override
    public void onLikeClick(int index) {
        clickedPosition = index;
        if (jobList.get(index).fav) {
            toggleFavorite(index, ApiConfig.FAV_BASE_URL + ApiConfig.CANCEL_FAV);
        } else {
            toggleFavorite(index, ApiConfig.FAV_BASE_URL + ApiConfig.ADD_FAV);
            MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_joblist_single_fav_pv));
        }
    }

    /**
     * Applying needs a completed profile and resume. When the completed flag is 0, the profile
     * dialog opens instead, without the collect option.
     */
    @Override
    public void onDeliverClick(int index, int position) {
        targetNearjob = jobList.get(index);
        if (profileHelper.getProfileAndResumeCompleted() == 0) {
            showProfileIncompleteDialog(false);
        } else {
            applyPosition(targetNearjob.jid, false, 1);
        }
    }

    /**
     * A pull-down clears the rows and the selection, then reloads page 1. If no position is known
     * yet (lat is 0), location is started instead, and the location event performs the load.
     */
    class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullInView) {

            selectedJids.clear();
            sendJobList.clear();
            jobList.clear();
            countToudiText.setText("已选0");
            pageNumber = 1;
            if (lat != 0) {
                loadJobList(pageNumber);
            } else {
                if (fromActivity != 1) {
                    needLocation = true;
                    LocationCacheManager.getInstance(mContext).startLocation();
                }
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullInView) {

        }

    }

    /**
     * clickedViewId is stored before the switch because the dialog callbacks, which run later, use
     * it to tell which filter was changed.
     */
    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        clickedViewId = arg0.getId();
        switch (clickedViewId) {
            case R.id.ll_addressLayout:
                MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_filter_near_pv));

                // A fresh address dialog for the current city is built when none exists or the
                // last selection had at most one item, which was the whole-city case.
                if (nearFilterDialog == null || addressSelectionCount <= 1) {
                    nearFilterDialog = DictDialogFactory.createTitledDialog(cityName, mContext);
                    nearFilterDialog.setTitle("地点");
                    nearFilterDialog.setListListener((DictDialog2.ListSelectListener) this);

                }

                requestMode = 2;
                nearFilterDialog.dismiss2();

                break;
            case R.id.ll_postionType:
                isPositionFilterClicked = true;
                reloadTagsFlag = true;
                requestMode = 2;
                showPositionFunctionDialog();
                break;

            case R.id.intelligent_sort_linearlayout:
                MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_filter_sort_pv));

                // flagState chooses which sort dictionary and cached panel are used. Each panel is
                // created once and reused until a reset sets it to null.
                if (flagState == 1) {
                    if (intelligentSortDialog == null) {
                        intelligentSortDialog = (SingleSelectDictPanel) DictDialogFactory.createDialog(DictDialogView.DialogType.SINGLE_DICT_DIALOG, mContext, DictManager.DictType.INTELLIGENT_SORT);
                        intelligentSortDialog.setTitle("综合排序");
                        intelligentSortDialog.containsId(0);
                        intelligentSortDialog.setSingleSelectListener((DictDialog2.SingleSelectListener) this);
                    }
                    // The panel takes two thirds of the screen height: 1920 pixels gives 1280.
                    intelligentSortDialog.setHeight(CytavoApp.screenHeightPx * 2 / 3);
                } else {
                    if (intelligentSortDialog1 == null) {
                        intelligentSortDialog1 = (SingleSelectDictPanel) DictDialogFactory.createDialog(DictDialogView.DialogType.SINGLE_DICT_DIALOG, mContext, DictManager.DictType.INTELLIGENT_SORT1);
                        intelligentSortDialog1.setTitle("综合排序");
                        intelligentSortDialog1.containsId(0);
                        intelligentSortDialog1.setSingleSelectListener((DictDialog2.SingleSelectListener) this);
                    }
                    intelligentSortDialog1.setHeight(CytavoApp.screenHeightPx * 2 / 3);
                }
                break;

            case R.id.most_selectLinearlayout:
                MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_filter_highlevelfilter_pv));
                // Opens the advanced filter screen with the current filter bean, so the values
                // chosen earlier appear preselected.
                Intent Jumpintent = new Intent();
                Jumpintent.putExtra("whichActivity", "LBSFragment");
                Jumpintent.putExtra("get_select_key", personConnectBean);
                Jumpintent.putExtra("from_key", 0);
                Jumpintent.setClass(getActivity(), PositionMostSearch.class);
                startActivity(Jumpintent);
                getActivity().overridePendingTransition(R.anim.activity_slide_up, 0);
                break;
            case R.id.alreadly_choice_skill:
                alreadly_choice_skill.setVisibility(View.GONE);
                // Pull-to-refresh is switched off while the tag dialog is open, so a pull cannot
                // start a reload behind it.
                pullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                showJobTagDialog();
                break;
            case R.id.job_skill_tags:
                job_skill_tags_lv.setVisibility(View.GONE);
                pullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                showJobTagDialog();
                break;

            // The same button does different things by stored resultCode. With 0 it opens the
            // address picker, with 5 it opens the filter screen, and with 6 it repeats the
            // pull-down reload.
            case R.id.addressChange:
                if (resultCode == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityName);
                    intent.setClass(getActivity(), LbsCommonAddressActivity.class);
                    startActivityForResult(intent, 2);
                } else if (resultCode == 5) {
                    Intent intent = new Intent();
                    intent = new Intent(mContext, PositionfilterUI.class);
                    startActivity(intent);
                } else if (resultCode == 6) {
                    selectedJids.clear();
                    sendJobList.clear();
                    jobList.clear();
                    countToudiText.setText("已选0");
                    pageNumber = 1;
                    if (lat != 0) {
                        loadJobList(pageNumber);
                    } else {
                        if (fromActivity != 1) {
                            needLocation = true;
                            LocationCacheManager.getInstance(mContext).startLocation();
                        }
                    }
                }
                break;
            case R.id.btn_addFav:
                // Batch favorite needs at least one selected row. It passes -1, so the reply
                // updates every row in sendJobList.
                if (selectedJids.size() == 0) {
                    Toast.makeText(mContext, "请选择感兴趣的职位", Toast.LENGTH_SHORT).show();
                } else {
                    batchFavIndex = -1;
                    MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_joblist_batch_fav_pv));
                    toggleFavorite(-1, ApiConfig.FAV_BASE_URL + ApiConfig.ADD_FAV);
                }
                break;
            case R.id.btn_toudi:
                // The profile check comes before the selection check, so an incomplete profile
                // shows its dialog even when no row is selected.
                if (profileHelper.getProfileAndResumeCompleted() == 0) {
                    showProfileIncompleteDialog(false);
                } else {
                    if (selectedJids.size() == 0) {
                        Toast.makeText(mContext, "请先选择职位", Toast.LENGTH_SHORT).show();
                    } else {
                        MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_joblist_batch_apply_pv));
                        applyBatch();
                    }
                }
                break;
            case R.id.flMenu:
                if (getActivity() != null && getActivity() instanceof NewCytavoOfficialMainActivity) {
                    ((NewCytavoOfficialMainActivity) getActivity()).openSlideMenu();
                }
                break;
            // Opens the address picker. Its result is handled by the generic RESULT_OK branch of
            // onActivityResult.
            case R.id.my_location:
                Intent intent = new Intent();
                intent.putExtra("cityName", cityName);
                intent.setClass(getActivity(), LbsCommonAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            // Switches between browsing and select mode. Entering select mode disables the filter
            // controls, the menu and pull-to-refresh, clears the selection and hides the like
            // buttons. Leaving reverses each of these and sets every row's isSelect to 0. Both
            // paths post batchEvent and refresh the adapter.
            case R.id.multiple_choice:
                jobAdapter.exitSelectMode();
                if (batchMode == 1) {
                    batchEvent.flag = 1;
                    myLocationText.setEnabled(false);
                    sortLayout.setEnabled(false);
                    addressLayout.setEnabled(false);
                    positionTypeLayout.setEnabled(false);
                    mostSelectLayout.setEnabled(false);

                    multipleChoiceText.setText("取消操作");
                    menuFrame.setVisibility(View.GONE);
                    pullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    selectedJids.clear();
                    sendJobList.clear();
                    countToudiText.setText("已选0");
                    bottomLayout.setVisibility(View.VISIBLE);
                    jobAdapter.enterSelectMode();
                    // hide like buttons
                    jobAdapter.hideLikeButtons();
                    batchMode = 2;
                } else if (batchMode == 2) {
                    batchMode = 1;
                    jobAdapter.exitSelectMode();
                    jobAdapter.showLikeButtons();
                    batchEvent.flag = 2;
                    menuFrame.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    multipleChoiceText.setText("批量操作");
                    pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    myLocationText.setEnabled(true);
                    sortLayout.setEnabled(true);
                    addressLayout.setEnabled(true);
                    positionTypeLayout.setEnabled(true);
                    mostSelectLayout.setEnabled(true);
                    for (int i = 0; i < jobList.size(); i++) {
                        jobList.get(i).isSelect = 0;
                    }
                }
                EventBus.getDefault().post(batchEvent);
                jobAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The dialog and its labels are built once per tag set. On every open, each tag's checked
     * state is recomputed by matching its name against selectedTags, and the label colors are then
     * redrawn from that state.
     */
    private void showJobTagDialog() {
        MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_joblist_job_tags_choose_pv));
        if (jobTagDialog == null) {
            jobTagDialog = new DictDialog(getActivity());
            jobTagDialog.setOnCancelListener(new RefreshCancelListener(this));
            jobTagDialog.labelsView.setLabels(tagNames);
            jobTagDialog.labelsView.setHorizontalSpacing(12);
            jobTagDialog.labelsView.setVerticalSpacing(15);
            if (tagNames != null && tagNames.size() > 0) {
                for (int i = 0; i < tagNames.size(); i++) {
                    jobTagDialog.labelsView.getChildAt(i).setBackgroundResource(R.drawable.shape_jobrequire_unable);
                    jobTagDialog.labelsView.getChildAt(i).setPadding(30, 15, 30, 15);
                    ((TextView) jobTagDialog.labelsView.getChildAt(i)).setTextSize(12);
                    ((TextView) jobTagDialog.labelsView.getChildAt(i)).setTextColor(getResources().getColor(R.color.cFF999999));
                    // Each label gets its own listener holding its index, which matches the same
                    // index in allTags.
                    jobTagDialog.labelsView.getChildAt(i).setOnClickListener(new JobTagClickListener(this, i));
                }

            }
        }

        jobTagDialog.setTitle("职位要求");
        jobTagDialog.rightTextView.setOnClickListener(new SearchConfirmClickListener(this));
        // The counter shows the current selection out of five. Two selected tags show "2/ 5 ".
        selectedTagCount = selectedTags.size();
        jobTagDialog.countView.setText(selectedTagCount + "/ 5 ");
        for (AllJobRequireTags tag : allTags) {
            tag.isChecked = false;
            for (AllJobRequireTags selectedTag : selectedTags) {
                if (selectedTag.JobTag.equals(tag.JobTag)) {
                    tag.isChecked = true;
                }
            }
        }
        for (int i = 0; i < allTags.size(); i++) {
            if (allTags.get(i).isChecked) {
                jobTagDialog.labelsView.getChildAt(i).setBackgroundResource(R.drawable.shape_jobrequire_enable);
                ((TextView) jobTagDialog.labelsView.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
            } else {
                jobTagDialog.labelsView.getChildAt(i).setBackgroundResource(R.drawable.shape_jobrequire_unable);
                ((TextView) jobTagDialog.labelsView.getChildAt(i)).setTextColor(getResources().getColor(R.color.cFF999999));
            }
        }
        jobTagDialog.showDialog(0);

    }

    /**
     * Sends all selected ids in one request. For example, ["12","34"] gives jid "12,34" and
     * isBatch 1, while a single id gives isBatch 0. The error toast is off because the reply
     * handler shows its own dialogs.
     */
    private void applyBatch() {
        buildJidList();
        LbsSendjobRequestBean requestBean = new LbsSendjobRequestBean();
        requestBean.jid = jidBuffer.toString();
        if (selectedJids.size() == 1) {
            requestBean.isBatch = 0;
        } else {
            requestBean.isBatch = 1;
        }
        requestBean.isInvitation = false;
        showLoading();
        RequestOptions options = new RequestOptions();
        options.showErrorToast = false;
        mNetworkManager.sendRequest(ApiConfig.APPLY_BASE_URL + ApiConfig.APPLY_JOB, requestBean, LbsSendjobResponseBean.class, LBSFragment.this, options);
    }

    /**
     * Code 0 leaves select mode and drops the applied rows from the list. Code 1 shows an error
     * dialog. Codes -200 and -100 show the profile dialog with its collect option.
     */
    public void onEventMainThread(LbsSendjobResponseBean bean) {
        if (bean != null && this.getClass() == bean.requestParams.contextClass) {
            hideLoading();
            if (bean.code == 1) {
                showApplyErrorDialog(bean.msg != null ? bean.msg : null);
            }

            if (bean.code == 0) {
                Toast.makeText(mContext, "成功投递", Toast.LENGTH_SHORT).show();
                batchMode = 1;
                jobAdapter.exitSelectMode();
                jobAdapter.showLikeButtons();
                batchEvent.flag = 2;
                EventBus.getDefault().post(batchEvent);
                menuFrame.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                multipleChoiceText.setText("批量操作");
                pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myLocationText.setEnabled(true);
                sortLayout.setEnabled(true);
                addressLayout.setEnabled(true);
                positionTypeLayout.setEnabled(true);
                mostSelectLayout.setEnabled(true);
                for (int i = 0; i < jobList.size(); i++) {
                    jobList.get(i).isSelect = 0;
                }
                // sendJobList holds the same objects that were taken from jobList, so removeAll
                // drops exactly the applied rows.
                jobList.removeAll(sendJobList);
                jobAdapter.notifyDataSetChanged();

            }
            if (bean.code == -200) {
                showProfileIncompleteDialog(true);
            }

            if (bean.code == -100) {
                showProfileIncompleteDialog(true);
            }
        }
    }

    /**
     * With favIndex below 0, the request covers all selected ids joined by commas and shows
     * loading. Otherwise it covers only the row at favIndex. isBatch is 0 when zero or one row is
     * selected, so a single like outside select mode is sent with isBatch 0.
     */
    final void toggleFavorite(int favIndex, String url) {
        LbsAddFavReaquestBean bean = new LbsAddFavReaquestBean();
        buildJidList();
        lastJidsText = jidBuffer.toString();
        batchFavIndex = favIndex;
        if (batchFavIndex < 0) {
            bean.id = jidBuffer.toString();
            showLoading();
        } else {
            bean.id = jobList.get(favIndex).jid;
        }
        if (selectedJids.size() == 0 || selectedJids.size() == 1) {
            bean.isBatch = 0;
        } else {
            bean.isBatch = 1;
        }
        bean.favType = 3;
        RequestOptions options = new RequestOptions();
        mNetworkManager.postRequest(url, bean, LbsAddFavResponseBean.class, this, options);
    }

    private String lastJidsText;

    /**
     * On code 0 the fav counts are updated. A single reply uses clickedPosition and the request
     * URL. A batch reply marks every row whose jid matches an entry of sendJobList. Codes 0, 1,
     * 100 and -100 all leave select mode in the same way and clear selectedJids. sendJobList is
     * cleared the next time select mode is entered or a first page loads.
     */
    public void onEventMainThread(LbsAddFavResponseBean bean) {
        if (bean != null && this.getClass() == bean.requestParams.contextClass) {
            hideLoading();
            if (bean.code == 0) {
                if (jobList.size() > 0) {
                    if (batchFavIndex >= 0) {
                        if (bean.requestParams.url.equals(ApiConfig.FAV_BASE_URL + ApiConfig.CANCEL_FAV)) {
                            jobList.get(clickedPosition).fav = false;
                            jobList.get(clickedPosition).favCntNum = jobList.get(clickedPosition).favCntNum - 1;
                        } else if (bean.requestParams.url.equals(ApiConfig.FAV_BASE_URL + ApiConfig.ADD_FAV)) {
                            jobList.get(clickedPosition).fav = true;
                            jobList.get(clickedPosition).favCntNum = jobList.get(clickedPosition).favCntNum + 1;
                        }
                    } else {
                        // Compares every row with every sent job. Rows with a null jid are
                        // skipped, and each match gets fav set and its count raised by one.
                        for (JobListResponseBean.Nearjob job : jobList) {
                            for (JobListResponseBean.Nearjob myJob : sendJobList) {
                                if (job.jid != null) {
                                    if (job.jid.equals(myJob.jid)) {
                                        job.fav = true;
                                        job.favCntNum = job.favCntNum + 1;
                                    }
                                }
                            }
                        }
                    }
                }
                batchMode = 1;
                jobAdapter.exitSelectMode();
                jobAdapter.showLikeButtons();
                batchEvent.flag = 2;
                EventBus.getDefault().post(batchEvent);
                selectedJids.clear();
                menuFrame.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                multipleChoiceText.setText("批量操作");
                pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myLocationText.setEnabled(true);
                sortLayout.setEnabled(true);
                addressLayout.setEnabled(true);
                positionTypeLayout.setEnabled(true);
                mostSelectLayout.setEnabled(true);
                if (jobList == null || jobList.size() == 0) {
                } else {
                    for (int i = 0; i < jobList.size(); i++) {
                        jobList.get(i).isSelect = 0;
                    }
                }
                jobAdapter.notifyDataSetChanged();
            }
            if (bean.code == 1) {
                batchMode = 1;
                jobAdapter.exitSelectMode();
                jobAdapter.showLikeButtons();
                batchEvent.flag = 2;
                EventBus.getDefault().post(batchEvent);
                selectedJids.clear();
                menuFrame.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                multipleChoiceText.setText("批量操作");
                pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myLocationText.setEnabled(true);
                sortLayout.setEnabled(true);
                addressLayout.setEnabled(true);
                positionTypeLayout.setEnabled(true);
                mostSelectLayout.setEnabled(true);
                if (jobList == null || jobList.size() == 0) {
                } else {
                    for (int i = 0; i < jobList.size(); i++) {
                        jobList.get(i).isSelect = 0;
                    }
                }
                jobAdapter.notifyDataSetChanged();
            }
            if (bean.code == 100) {
                batchMode = 1;
                jobAdapter.exitSelectMode();
                jobAdapter.showLikeButtons();
                batchEvent.flag = 2;
                EventBus.getDefault().post(batchEvent);
                selectedJids.clear();
                menuFrame.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                multipleChoiceText.setText("批量操作");
                pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myLocationText.setEnabled(true);
                sortLayout.setEnabled(true);
                addressLayout.setEnabled(true);
                positionTypeLayout.setEnabled(true);
                mostSelectLayout.setEnabled(true);
                if (jobList == null || jobList.size() == 0) {
                } else {
                    for (int i = 0; i < jobList.size(); i++) {
                        jobList.get(i).isSelect = 0;
                    }
                }
                jobAdapter.notifyDataSetChanged();
            }
            if (bean.code == -100) {
                batchMode = 1;
                jobAdapter.exitSelectMode();
                jobAdapter.showLikeButtons();
                batchEvent.flag = 2;
                EventBus.getDefault().post(batchEvent);
                selectedJids.clear();
                menuFrame.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                multipleChoiceText.setText("批量操作");
                pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myLocationText.setEnabled(true);
                sortLayout.setEnabled(true);
                addressLayout.setEnabled(true);
                positionTypeLayout.setEnabled(true);
                mostSelectLayout.setEnabled(true);
                if (jobList == null || jobList.size() == 0) {
                } else {
                    for (int i = 0; i < jobList.size(); i++) {
                        jobList.get(i).isSelect = 0;
                    }
                }
                jobAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A new dialog is built when none exists or the last selection was empty, so an emptied filter
     * reopens in a clean state.
     */
    private void showPositionFunctionDialog() {
        if (positionFunctionDialog == null || positionFunctionCount == 0) {
            positionFunctionDialog = DictDialogFactory.createMultiDialog(mContext, DictManager.DictType.POSITION_FUNCTION);
            positionFunctionDialog.setTitle("职位类别");
            positionFunctionDialog.setListListener((DictDialog2.ListSelectListener) this);
        }
        positionFunctionDialog.dismiss2();
    }

    public void onEventMainThread(GetUnreadSlideCountEvent evt) {
        updateUnreadBadge();
    }

    /**
     * The count comes from the host activity and is capped at 99: 150 shows "99", and 0 hides the
     * badge while keeping its space. Nothing changes when the host is a different activity.
     */
    final void updateUnreadBadge() {
        if (getActivity() != null && getActivity() instanceof NewCytavoOfficialMainActivity) {
            int unreadCount = ((NewCytavoOfficialMainActivity) getActivity()).getUnreadSlideCount();
            if (unreadCount >= 99) {
                unreadBadge.setText("99");
                unreadBadge.setVisibility(View.VISIBLE);
            } else if (unreadCount > 0) {
                unreadBadge.setText("" + unreadCount);
                unreadBadge.setVisibility(View.VISIBLE);
            } else {
                unreadBadge.setVisibility(View.INVISIBLE);
            }
        }
    }

    public View getMenuView() {
        return menuFrame;
    }

    /**
     * Registered on the host activity for the "get_unread_slide_count" action. It must be
     * unregistered once, which onDestroy does.
     */
    public void registerUnreadReceiver() {
        IntentFilter intentfilter2 = new IntentFilter();
        String strs2 = "get_unread_slide_count";
        intentfilter2.addAction(strs2);
        getActivity().registerReceiver(unreadReceiver, intentfilter2);
    }

    public void unregisterUnreadReceiver() {
        getActivity().unregisterReceiver(unreadReceiver);
    }

    /**
     * Only the sort filter uses single selection. The chosen item's id becomes sortType and page 1
     * is reloaded. Other values of clickedViewId are ignored.
     */
    @Override
    public void onItemSelected(DictItem selectedItem) {
        if (clickedViewId != 0) {
            switch (clickedViewId) {
                case R.id.intelligent_sort_linearlayout:
                    String str = selectedItem.name;
                    intelligentSortText.setText(str);
                    sortType = selectedItem.id;
                    intelligentSortText.setTextColor(getResources().getColor(R.color.title_bg));
                    pageNumber = 1;
                    loadJobList(pageNumber);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Routes a multi-selection result by the last clicked filter. The position-type branch and the
     * address branch each rebuild their filter value, call resetFilterState, and reload page 1.
     */
    @Override
    public void onListChanged(List<DictItem> selection) {
        switch (clickedViewId) {
            case R.id.ll_postionType:
                MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_filter_position_function_pv));
                positionFunctionCount = selection.size();
                if (selection == null || selection.isEmpty()) {
                    nearTagSelection = selection;
                    positionTypeText.setText("职位类别");
                    positionTypeText.setTextColor(getResources().getColor(R.color.search_nav));
                    pageNumber = 1;
                    positionFunction = "";
                    resetFilterState();
                    loadJobList(pageNumber);
                } else if (selection.size() == 1 && selection.get(0).id == 0) {
                    positionTypeText.setText("职位类别");
                    positionTypeText.setTextColor(getResources().getColor(R.color.search_nav));
                    pageNumber = 1;
                    positionFunction = "";
                    resetFilterState();
                    loadJobList(pageNumber);
                } else {
                    // Names are joined with "+" and ids with ",". Items (3, "销售") and (7, "技术")
                    // give the label "销售+技术" and the filter value "3,7".
                    StringBuffer sb = new StringBuffer();
                    StringBuffer idBuffer = new StringBuffer();
                    for (int i = 0; i < selection.size(); i++) {
                        sb.append(selection.get(i).name);
                        idBuffer.append(selection.get(i).id);
                        if (i != selection.size() - 1) {
                            sb.append("+");
                            idBuffer.append(",");
                        }
                    }
                    positionTypeText.setText(sb.toString());
                    positionTypeText.setTextColor(getResources().getColor(R.color.title_bg));
                    pageNumber = 1;
                    positionFunction = idBuffer.toString();
                    resetFilterState();
                    loadJobList(pageNumber);
                }
                break;
            case R.id.ll_addressLayout:
                addressSelectionCount = selection.size();
                String defaultName = "全市";
                defaultAddressLabel = defaultName;
                // Zero or one item means the whole city. reloadTagsFlag turns false so the list
                // reply keeps the current tags.
                if (selection.size() <= 1) {
                    nearId = "";
                    addressText.setText("全市");
                    nearType = 1;
                    reloadTagsFlag = false;
                } else {
                    reloadTagsFlag = true;
                    StringBuffer sb = new StringBuffer();
                    StringBuffer idsB = new StringBuffer();
                    // The first item carries the address type. Only the items after it are places,
                    // so the loop starts at 1.
                    nearType = selection.get(0).id;
                    for (int i = 1; i < selection.size(); i++) {
                        // For types 2 and 3, an item whose id is below this bound contributes its
                        // parentId, and its name is looked up in the business-area or subway
                        // dictionary. Every other item contributes its own name and id.
                        if (nearType != 1 && selection.get(i).id < 100000000) {
                            String addressName = "";
                            if (nearType == 2) {
                                addressName = DictManager.getDictName(getActivity(), DictManager.DictType.BIZAREA_DICT, selection.get(i).parentId);
                            } else if (nearType == 3) {
                                addressName = DictManager.getDictName(getActivity(), DictManager.DictType.SUBWAY_DICT, selection.get(i).parentId);
                            }
                            sb.append(addressName);
                            idsB.append(selection.get(i).parentId);
                        } else {
                            sb.append(selection.get(i).name);
                            idsB.append(selection.get(i).id);
                        }

                        if (i != selection.size() - 1) {
                            sb.append("+");
                            idsB.append(",");
                        }
                    }
                    nearId = idsB.toString();
                    addressText.setText(sb.toString());
                }
                addressText.setTextColor(getResources().getColor(R.color.title_bg));
                pageNumber = 1;
                resetFilterState();
                loadJobList(pageNumber);
                break;
            default:
                break;
        }
    }

    /**
     * In browsing mode a tap opens the job detail screen for that row. In select mode it toggles
     * the row's selection. Positions at or past the end of jobList are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (position >= jobList.size()) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        if (batchMode == 1) {
            if (jobList.size() > 0) {
                JobListResponseBean.Nearjob nearjob = jobList.get(position);
                MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.LBS_joblist_job_detail_pv));

                if (nearjob != null) {
                    Intent intent = new Intent(mContext, LbsJobInfoActivity.class);
                    intent.putExtra("jobTags", jobRequireTags);
                    intent.putExtra("jid", nearjob.jid);
                    intent.putExtra("clickIndex", position);
                    intent.putExtra("classname", "LbsJobInfoActivity");
                    intent.putExtra("Latitude", lat);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("flag", 1);
                    startActivity(intent);

                    getActivity().overridePendingTransition(R.anim.activity_slide_up, 0);
                }
            }
        } else {
            onItemSelect(position);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * These four events update one row by position and refresh the matching adapter. Each position
     * must be a valid index into jobList or RecommendJobs.
     */
    public void onEventMainThread(CancelInterestBean evt) {
        jobList.get(evt.position).apply = true;
        jobAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(ToDiCancelBusBean evt) {
        RecommendJobs.get(evt.position).apply = true;
        jobAdapter2.notifyDataSetChanged();
    }

    public void onEventMainThread(TodiRecommandBusBean evt) {
        JobListResponseBean.Nearjob nearjob = RecommendJobs.get(evt.position);
        nearjob.fav = true;
        nearjob.favCntNum = nearjob.favCntNum + 1;
        jobAdapter2.notifyDataSetChanged();
    }

    public void onEventMainThread(AddFavEventBusBean AddFavBus) {
        JobListResponseBean.Nearjob nearjob = jobList.get(AddFavBus.position);
        nearjob.fav = true;
        nearjob.favCntNum = nearjob.favCntNum + 1;
        jobAdapter.notifyDataSetChanged();
    }

    /**
     * A RESULT_OK with data brings a new location. It replaces the coordinates and address, resets
     * every filter, dialog and snapshot, and loads page 1 with requestMode 4. The local parameter
     * resultCode hides the field of that name here. The login request code restarts location
     * whatever the result was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        pageNumber = 1;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                lat = data.getDoubleExtra("lat", 0);
                lng = data.getDoubleExtra("lng", 0);
                addressName = data.getStringExtra("name");
                locType = data.getIntExtra("locType", 0);
                CytavoApp.accuracy = lng;
                CytavoApp.altitude = lat;
                CytavoApp.street = addressName;
                cityName = data.getStringExtra("cityName");
                CytavoApp.provinceName = cityName;
                cityId = data.getIntExtra("cityId", 0);
                switchAddFlag = data.getIntExtra("switchAddFlag", 0);
                // A value of 1 here stops later automatic location starts from overriding the
                // picked address.
                fromActivity = data.getIntExtra("fromActivity", 0);
                positionFunctionDialog = null;
                nearFilterDialog = null;
                intelligentSortDialog = null;
                intelligentSortDialog1 = null;
                positionFunction = "";
                nearId = "";
                nearType = 1;
                sortType = 1;
                positionTypeText.setText("职位类别");
                positionTypeText.setTextColor(getResources().getColor(R.color.search_nav));
                addressText.setText("全市");
                intelligentSortText.setText("综合排序");
                myLocationText.setText(addressName);
                personConnectBean = new LbsPersonConnectBean();
                pageNumber = 1;
                jobType = "";
                industry = "";
                experience = "";
                salarySettling = "";
                partTimeCategory = "";
                internSalary = "";
                internSalaryUnit = 0;
                salary = "";
                degree = "";
                corpQuality = "";
                flagState = 1;
                positionTypeLayout.setVisibility(View.VISIBLE);
                sortType = 1;
                jobRequireTags = "";
                mostSelectText.setTextColor(getResources().getColor(R.color.search_nav));
                reloadTagsFlag = true;
                requestMode = 4;
                // Empties the snapshot, so the next comparison of filters against it counts any
                // non-empty filter as a change.
                resetLastFilters();
                loadJobList(pageNumber);
                // The translation service is started only when both coordinates are non-zero.
                if (lat != 0 && lng != 0) {
                    Intent intent = new Intent(mContext, LbsIntentServiceTranslation.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bunlde = new Bundle();
                    bunlde.putDouble("Latitude", lat);
                    bunlde.putDouble("Longitude", lng);
                    intent.putExtras(bunlde);
                    mContext.startService(intent);
                }
            }
            if (requestCode == 102) {
                // performClick runs onClick for the apply button, which repeats the profile and
                // selection checks.
                btnToudi.performClick();
            }
        }

        if (requestCode == REQUEST_CODE_LOGIN) {
            if (fromActivity != 1) {
                needLocation = true;
                LocationCacheManager.getInstance(mContext).startLocation();
            }
        }
    }

    /**
     * Returns the city name without its final "市". For example, "上海市" gives "上海". Null, or a name
     * without that suffix, gives "".
     */
    private String trimCitySuffix(String city) {
        if (city != null && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        } else {
            return "";
        }
    }


    /**
     * The dialog is built when there is no host activity or the host is not finishing. Exceptions
     * are logged instead of being thrown.
     */
    private void showProfileUncompleteDialog() {
        try {
            if (getActivity() == null || !getActivity().isFinishing()) {
                LayoutDialog d = new LayoutDialog(mContext, R.layout.lbsdlg_profile_uncomplete);
                TextView perfectTv = (TextView) d.findViewById(R.id.tv_perfect);
                TextView cancelTv = (TextView) d.findViewById(R.id.tv_cancel);
                perfectTv.setOnClickListener(new DismissDialogClickListener3(this, d));
                cancelTv.setOnClickListener(new DismissDialogSecondClickListener(this, d));
                d.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * The dialog window is widened to the full display width before it is shown. Tapping the image
     * closes it.
     */
    private void showGuidanceDialog() {
        try {
            LayoutDialog d = new LayoutDialog(mContext, R.layout.lbs_guidance_feedback);
            d.getWindow();
            Display d1 = getActivity().getWindowManager()
                    .getDefaultDisplay();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            lp.width = d1.getWidth();
            d.getWindow().setAttributes(lp);
            ImageView imageView = (ImageView) d.findViewById(R.id.tip_realize);
            imageView.setOnClickListener(new DismissDialogThirdClickListener(this, d));
            d.show();// 显示
        } catch (Exception e1) {
            CrashHandler.saveCrashLog(e1);
            e1.printStackTrace();
        }
    }

    private void showFirstComingDialog() {
        try {
            LayoutDialog d = new LayoutDialog(mContext, R.layout.dialog_lbs_firstcomming);
            ImageView imageView = (ImageView) d.findViewById(R.id.firstComming);
            imageView.setOnClickListener(new DismissQDialogClickListener(this, d));
            d.show();// 显示
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

    /**
     * A blank message falls back to the default text about already having applied.
     */
    void showApplyErrorDialog(String msg) {
        try {
            if (getActivity() == null || !getActivity().isFinishing()) {
                SingleButtonDialog dialog = new SingleButtonDialog(mContext);
                dialog.setTitleText("提示");
                if (TextUtil.isBlank(msg)) {
                    dialog.setMsgText("你已经申请过该职位，不能重复申请");
                } else {
                    dialog.setMsgText(msg);
                }
                dialog.setOkButton("确定", new DismissAsClickListener(this, dialog));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * The four completion flags are passed in a fixed order: business card, contact, education,
     * work. With b true, a collect button is added, and each opening is logged as an analytics
     * event.
     */
    void showProfileIncompleteDialog(boolean b) {
        ProfessionalProfileCompleteDialog2 dlg = new ProfessionalProfileCompleteDialog2(mContext);
        dlg.setProfileStatus(new int[]{
                profileHelper.getBusinessCardCompleted(),
                profileHelper.getContactCompleted(),
                profileHelper.getEducationExpCompleted(),
                profileHelper.getWorkExpCompleted()
        });
        dlg.setCompleteClickListener(new ProfileGuideClickListener(this, dlg));
        if (b) {
            dlg.setCollectClickListener(new BatchFavoriteClickListener(this, dlg));
        }
        dlg.setCloseClickListener(new ProfileDialogCloseClickListener(this, dlg));
        dlg.show();
        MobclickAgent.onEvent(mContext, mContext.getResources().getString(R.string.profile_imperfect_notification));
    }

    /**
     * This request goes through NetworkManager, so its reply reaches JobRequestCallback rather
     * than the onEventMainThread handlers. fromApplyCount keeps the clickType.
     */
    final void applyPosition(String nearJid, boolean log, int clickType) {
        this.fromApplyCount = clickType;
        ApplyPositionRequestBean bean = new ApplyPositionRequestBean();
        // isInvitation takes the log argument. onDeliverClick passes false.
        bean.jid = nearJid;
        bean.isInvitation = log;
        NetworkManager.getInstance(mContext).sendRequest(ApiConfig.APPLY_BASE_URL + ApiConfig.APPLY_JOB, JsonUtil.toJson(bean), new JobRequestCallback(this));
    }

    /**
     * Wipes all tag state, including the dialog, so the next tag open builds new labels.
     */
    public void clearTagState() {
        allTags.clear();
        selectedTags.clear();
        tagNames.clear();
        requestTagList.clear();
        jobRequireTags = "";
        job_skill_tags_lv.setVisibility(View.GONE);
        alreadly_choice_skill.setVisibility(View.GONE);
        selectedTagCount = 0;
        jobTagDialog = null;
    }

    /**
     * Called after a filter changes and before loadJobList. jobRequireTags is cleared when the
     * filters differ from the snapshot or are all empty. For example, changing degree from "" to
     * "3" against a snapshot of "" clears it.
     */
    public void resetFilterState() {
        // 筛选条件与上次不同时清空职位标签
        if (!(lastPositionFunction.equals(positionFunction) && lastNearId.equals(nearId) && lastJobType.equals(jobType) && lastIndustry.equals(industry)
                && lastExperience.equals(experience) && lastSalarySettling.equals(salarySettling) && lastPartTimeCategory
                .equals(partTimeCategory))
                || !(lastInternSalary.equals(internSalary) && lastInternSalaryUnit == internSalaryUnit
                && lastDegree.equals(degree) && lastCorpQuality.equals(corpQuality)
                && lastSalary.equals(salary))
                ) {
            jobRequireTags = "";
        }
        // 筛选条件全部为空时清空职位标签
        if ((positionFunction.equals("") && jobType.equals("") && industry.equals("") && experience.equals("") && salarySettling.equals("")
                && partTimeCategory.equals("") && internSalary.equals("") && internSalaryUnit == 0 && degree.equals("")
                && corpQuality.equals("") && salary.equals("") && nearId.equals(""))) {
            jobRequireTags = "";
        }
        // requestTagList is cleared on every call, whichever branch ran above.
        requestTagList.clear();
    }

    /**
     * The tag count and the tag lists are left as they are. Only the twelve filter snapshots go
     * back to empty.
     */
    public void resetLastFilters() {
        lastPositionFunction = "";
        lastJobType = "";
        lastIndustry = "";
        lastExperience = "";
        lastSalarySettling = "";
        lastPartTimeCategory = "";
        lastInternSalary = "";
        lastInternSalaryUnit = 0;
        lastDegree = "";
        lastCorpQuality = "";
        lastSalary = "";
        lastNearId = "";
    }
}
