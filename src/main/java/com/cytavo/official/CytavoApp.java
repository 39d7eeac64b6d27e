/*
 * Process-wide application object. onCreate loads the saved user session, fills the static device,
 * version, screen and session fields that other code reads, registers this object on the default
 * EventBus, and schedules a repeating LocationRequestTask. The onEventMainThread handlers then
 * react to objects posted on that bus: failed responses (code 125 logs the user out), HTTP errors
 * (reported, logged and toasted), profiles of other users (cached), and chat media upload results
 * (sent on through IMService or marked failed). Static state stays empty until onCreate runs, and
 * getInstance returns null before then.
 */
package com.cytavo.official;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.CheckProfileAndResumeMergedRequestBean;
import com.cytavo.official.bean.CheckProfileAndResumeMergedResponseBean;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.bean.ProfileRequestBean;
import com.cytavo.official.bean.ProfileResponseBean;
import com.cytavo.official.bean.SendHttpErrorBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.cache.im.dao.MManagerDao;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.eventbus.SyncUnreadCountMessagesEvent;
import com.cytavo.official.cache.im.http.request.AudioSendRequest;
import com.cytavo.official.cache.im.http.request.IMBaseSendRequest;
import com.cytavo.official.cache.im.http.request.ImageSendRequest;
import com.cytavo.official.cache.im.http.response.FileUploadResponseBean;
import com.cytavo.official.cache.im.model.MAudio;
import com.cytavo.official.cache.im.model.MImage;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.model.MProfile;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.eventbus.ClearProfileAndResumeMergedCountEvent;
import com.cytavo.official.eventbus.RequestLocationEvent;
import com.cytavo.official.eventbus.UploadErrorEventInChat;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestEvents;
import com.cytavo.official.http.RequestInfo;
import com.cytavo.official.http.RequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.http.prefetch.PrefetchManager;
import com.cytavo.official.location.LocationCacheManager;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.service.HttpErrorReporter;
import com.cytavo.official.service.IMService;
import com.cytavo.official.sync.SyncManager;
import com.cytavo.official.ui.CytavoLogin;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.AppUtils;
import com.cytavo.official.util.LogoutHelper;
import com.cytavo.official.util.SingleThreadRunner;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.AppFirstComingDialog;
import com.cytavo.official.widget.LeftFirstComingDialog;
import com.cytavo.official.widget.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 大街系统的application，在整个系统实行初始化和初始一些参数等信息
 */
public class CytavoApp extends Application {

    public static final String TAG = "CytavoApp";

    /**
     * 系统名 ,固定为：andriod
     */
    public static String osName;

    /**
     * 系统渠道 ,固定为：andriod
     */
    public static String osChannel;

    /**
     * 设备编号
     */
    public static String deviceId;

    /**
     * 版本名
     */
    public static String appVersionName;

    /**
     * 版本编号
     */
    public static int appVersionCode;

    /**
     * 令牌
     */
    public static String token;

    /**
     * 身份
     */
    public static int identity;

    /**
     * 城市
     */
    public static String cityName = "";

    /**
     * 区县
     */
    public static String districtName = "";

    /**
     * 纬度
     */
    public static double latitude = 0.0D;

    /**
     * 经度
     */
    public static double longitude = 0.0D;

    /**
     * 高度
     */
    public static double altitude = 0.0D;
    /**
     * 精度
     */
    public static double accuracy = 0.0D;
    /**
     * 省份
     */
    public static String provinceName = "";
    /**
     * 地址Line
     */
    public static String addressLine = "";
    /**
     * 街道
     */
    public static String street = "";
    /**
     * 位置描述
     */
    public static String locationDescription = "";

    /**
     * 令牌本地缓存状态
     */
    public static boolean ticketInvalid = false;

    /**
     * android设备的宽
     */
    public static int screenWidthPx;
    /**
     * android设备的高
     */
    public static int screenHeightPx;
    /**
     * Display density factor, copied from DisplayMetrics by initScreenMetrics.
     */
    public static float screenDensity;

    /**
     * 用户的系统名称
     */
    public static String osVersionLabel;

    /**
     * 设备的型号
     */
    public static String deviceModelLabel;

    public static String deviceLocale;

    /**
     * 设备的品牌
     */
    public static String deviceBrand;

    /**
     * Width and height in pixels joined by "x", for example "1080x1920", built by
     * initScreenMetrics.
     */
    public static String screenResolution;

    /**
     * 网络
     */
    public static String networkType;

    /**
     * 设备的串号
     */
    public static String deviceSerial;

    /**
     * mac的地址
     */
    public static String macAddress;

    /**
     * 运营商
     */
    public static String carrierName;

    /**
     * 包名
     */
    public static String packageName;

    public static String extraInfo;

    /**
     * Class name of the caller whose request is in flight; cleared when its answer arrives.
     */
    public static String deviceName;

    /**
     * Part of the cache keys; a new value leaves the caches written by older builds unread.
     */
    public static final String cacheKeySuffix = "v1";

    /**
     * 应用渠道
     */
    public static String appChannel;


    /**
     * 默认的语言码
     */
    public static final String languageCode = "zh";
    public static final String charsetName = "UTF-8";

    /**
     * 全局的本地存储类，存储当前版本等信息
     */
    private static AppPrefs userPrefs;
    /**
     * 常用工具类的临时存储
     */
    private static AppUtils appUtils;
    /**
     * Assigned near the end of onCreate. getInstance and getAppHelper depend on it.
     */
    private static CytavoApp instance;

    public ArrayList<MessageIndexBean> messageIndexes;

    public List<List<Friend>> friendGroups;

    /**
     * Created in onCreate. requestProfile posts through it, so it must not be called before
     * onCreate has reached that step.
     */
    public RequestManager requestSender;

    public AppFirstComingDialog progressDialog;
    public LeftFirstComingDialog tipView;

    /**
     * Filled by initManagerDao only while a user is logged in. It stays null when no one has
     * logged in since startup.
     */
    MManagerDao managerDao;

    /**
     * Static, so the prefetchAll call in onCreate runs only the first time in a process while the
     * class stays loaded.
     */
    private static boolean httpInitialized = false;

    /**
     * im
     */
    private IMService imService;
    /**
     * One timer thread drives location polling. onTerminate cancels it, and a cancelled Timer
     * cannot accept new tasks.
     */
    private final Timer pollingTimer = new Timer();
    private TimerTask pollingTask;
    /**
     * Emptied whenever a ClearProfileAndResumeMergedCountEvent is handled.
     */
    public List<String> pendingUploadIds = new ArrayList<>();
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Undoes what onCreate set up: stops the polling timer, releases the location cache, leaves
     * the event bus and unregisters the ticket receiver.
     */
    @Override
    public void onTerminate() {
        if (pollingTimer != null) {
            pollingTimer.cancel();
        }

        LocationCacheManager.getInstance(this).release();
        // Mirrors the register call in onCreate. Without it, the bus would keep delivering events
        // to this object.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(ticketInvalidReceiver);
        super.onTerminate();
    }


    /**
     * Returns whatever was last passed to setImService. This class never assigns the field itself.
     */
    public IMService getImService() {
        return imService;
    }

    public void setImService(IMService imService) {
        this.imService = imService;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Reads the uid from AppPrefs, not from UserSession.currentUser, which getCurrentUserId and
     * isLoggedIn use.
     */
    public String getAccount() {
        return AppPrefs.getInstance(this).getUid();
    }

    /**
     * Acts only on responses with a non-zero code. Code 125 first handles the invalid ticket. Then
     * any failure may show the server message, and every failure is re-posted with its code.
     */
    public void onEventMainThread(BaseResponseBean response) {
        if (response != null) {
            if (response.code != 0) {
                switch (response.code) {
                    // 票据失效
                    case 125:
                        // When a user is logged in, they are logged out. When nobody is, only the
                        // toast is shown.
                        if (isLoggedIn()) {
                            ToastUtil.showToast(getApplicationContext(), getApplicationContext().getString(R.string.tips_ticket_invalidation));

                            // Foreground state is read before logout runs. Only a foreground app
                            // gets the login screen; in the background the user is logged out
                            // without an activity being started.
                            boolean inBackground = !isAppInForeground();

                            LogoutHelper.logout(getApplicationContext(), true);

                            if (!inBackground) {
                                Intent intent = new Intent();
                                intent.setClass(this, CytavoLogin.class);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the Application context rather than from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtil.showToast(getApplicationContext(), getApplicationContext().getString(R.string.tips_ticket_invalidation));
                        }
                        break;
                    default:
                        break;
                }

                // Precondition: every failed response carries requestParams with non-null options.
                if (response.requestParams.options.showErrorToast) {
                    if (!TextUtil.isBlank(response.msg)) {
                        ToastUtil.showToast(this, response.msg);
                    }
                }

                // Runs for every non-zero code, including 125, and whether or not a toast was
                // shown, so request listeners always learn the failure code.
                RequestEvents.postRequestFailedWithCode(response.requestParams, response.code);
            }
        }
    }

    /**
     * Runs up to three independent steps. A type 2 event builds an error record and reports it.
     * Any event with an underlying error writes a crash log and may toast. A type 2 event whose
     * request came from this class is passed to retryFailedUpload.
     */
    public void onEventMainThread(HttpErrorEvent error) {
        if (error != null) {
            if (error.type == 2) {
                SendHttpErrorBean.HttpErrorBean bean = new SendHttpErrorBean.HttpErrorBean();
                bean.apiUrl = error.requestParams.url;
                bean.setTime();
                bean.setNetWork(this);
                bean.option = "volley";
                // Errors with a network response record the HTTP status and message. Events with
                // no underlying error but a non-zero errorCode record a server code instead.
                if (error.error != null && error.error.networkResponse != null) {
                    bean.httpStateCode = String.valueOf(error.error.networkResponse.statusCode);
                    if (error.error.getCause() != null)
                        bean.httpErrorMessage = error.error.getCause().getMessage();
                    // A non-empty localized message overrides the one taken from the cause.
                    if (!TextUtils.isEmpty(error.error.getLocalizedMessage()))
                        bean.httpErrorMessage = error.error.getLocalizedMessage();
                } else if (error.error == null && error.errorCode != 0) {
                    bean.serverStateCode = String.valueOf(error.errorCode);
                }
                // An event whose error has no network response sets neither code, so it is neither
                // reported nor sent to analytics.
                if (bean.httpStateCode != null || bean.serverStateCode != null) {
                    HttpErrorReporter.getInstance(this).reportError(bean);
                    HashMap<String, String> value = new HashMap<>();
                    // For a URL u and HTTP status 404 the value becomes "u___httpcode + 404". With
                    // no underlying error, the server code follows "_servercode + " instead.
                    String content = error.requestParams.url + "__";
                    if (error.error != null && error.error.networkResponse != null)
                        content += "_httpcode + " + error.error.networkResponse.statusCode;
                    else if (error.error == null)
                        content += "_servercode + " + error.errorCode;
                    // The same string resource serves as both the map key and the analytics event
                    // id.
                    value.put(getApplicationContext().getResources().getString(R.string.Server_ResponseErrorNew), content);
                    MobclickAgent.onEvent(getApplicationContext(), getApplicationContext().getResources().getString(R.string.Server_ResponseErrorNew), value);
                }
            }


            String errorUrl = null;

            if (error.error != null) {
                if (error.requestParams != null) {
                    errorUrl = error.requestParams.url;
                }
                // Failures of the error-report URL itself are left out of the crash log, so a
                // failing report does not log itself again.
                if (!TextUtil.isBlank(errorUrl) && !errorUrl.equals(ApiConfig.errorReportUrl)) {
                    CrashHandler.saveCrashLog(error.error,
                            HttpErrorReporter.buildLogMessage(errorUrl, null));
                }
            }

            // Whenever error.error is set, error.requestParams and its options must be non-null.
            if (error.error != null && error.requestParams.options.showErrorToast) {
                // With a response, the status is appended to the server_error text, as in "(500)".
                // Without one, only the plain text is shown.
                if (error.error.networkResponse != null) {
                    ToastUtil.showToast(
                            getApplicationContext(),
                            getApplicationContext().getString(R.string.server_error) + " " + "(" + error.error.networkResponse.statusCode + ")");
                } else {
                    ToastUtil.showToast(getApplicationContext(), getApplicationContext().getString(R.string.server_error));
                }
            }

            if (error.requestParams != null) {
                switch (error.type) {
                    case 2:
                        // Only requests whose contextClass is this application's class count.
                        // retryFailedUpload then acts only on chat image and audio upload URLs.
                        if (error.requestParams.contextClass == getClass()) {
                            retryFailedUpload(error.requestParams);
                        }
                        break;
                    default:
                        break;
                }
            }

        }

    }

    /**
     * Order matters here. The session user is loaded before token and identity are copied from it.
     * packageName is set before any ticket-invalid response can reach isAppInForeground. instance
     * is assigned before anything can rely on getInstance.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SyncManager.getInstance(getApplicationContext()).start();

        // From this point, every onEventMainThread method in this class receives posted events on
        // the main thread.
        EventBus.getDefault().register(this);

        CrashHandler.install(this);

        // Written under the class lock, the same lock setToken uses.
        synchronized (CytavoApp.class) {
            osName = "";
            osChannel = "";
            osName = "andriod";
            osChannel = "andriod";

        }

        final DatabaseCenter database = new DatabaseCenter(this);
        synchronized (UserSession.class) {
            // May be null when nobody is logged in; getCurrentUserId then gives "0".
            UserSession.currentUser = database.getUserTable().queryUser();
        }

        // With no saved user, token and identity keep their current values, which are null and 0
        // in a fresh process.
        if (UserSession.currentUser != null) {
            if (!TextUtil.isBlank(UserSession.currentUser.getT()))
                token = UserSession.currentUser.getT();
            if (!TextUtil.isBlank(UserSession.currentUser.getIdentity() + ""))
                identity = UserSession.currentUser.getIdentity();
        }
        macAddress = AppInfo.getMacAddress(this);
        deviceId = AppInfo.getDeviceId(this);
        appVersionName = AppInfo.getVersionName(this);
        appVersionCode = AppInfo.getVersionCode(this);
        networkType = "" + AppInfo.getNetworkType(this);
        carrierName = AppInfo.getCarrierName(this);
        osVersionLabel = "Android " + AppInfo.getOsVersion(this);
        // Manufacturer and model are joined by a single space.
        deviceModelLabel = AppInfo.getDeviceManufacturer(this) + " " + AppInfo.getDeviceModel(this);
        deviceBrand = AppInfo.getDeviceBrand(this);
        appChannel = AppInfo.getAppChannel(this);
        deviceSerial = AppInfo.getDeviceSerial(this);
        deviceLocale = AppInfo.getDeviceLocale(this);
        initScreenMetrics();
        // isAppInForeground compares process names against this value.
        packageName = getPackageName();

        userPrefs = AppPrefs.getInstance(this);
        // 首次运行时记录当前版本
        if (userPrefs.getCurrentVersion().equals("")) {
            // Runs only when no version is stored yet. The first installed version becomes the
            // baseline that needsVersionUpgrade compares against, and later launches do not
            // overwrite it here.
            userPrefs.setCurrentVersion(appVersionName);
        }

        // 创建存储文件夹
        File photoFile = new File(StoragePaths.externalDir + "/Cytavo");
        // The folder is created, along with any missing parents, only when it does not exist yet.
        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }
        // Listens for the ticket-invalid broadcast action. The matching unregister is in
        // onTerminate.
        registerTicketReceiver();
        // The cast holds because getApplicationContext returns this Application object.
        instance = (CytavoApp) getApplicationContext();

        if (!httpInitialized) {
            PrefetchManager.getInstance(getApplicationContext()).prefetchAll();
            httpInitialized = true;
        }


        requestSender = new RequestManager(getApplicationContext());

        SDKInitializer.initialize(this);
        // 开始请求定位
        startPolling();

        initImageLoader(getApplicationContext());

        // Called only so the reporter singleton exists early. The returned instance is not kept.
        HttpErrorReporter.getInstance(this);

    }

    /**
     * Runs a LocationRequestTask at once and then every 300000 ms (5 × 60 × 1000, five minutes) on
     * the timer's background thread, not the main thread.
     */
    private void startPolling() {
        pollingTask = new LocationRequestTask(this);
        pollingTimer.schedule(pollingTask, 0, 5 * 60 * 1000);
    }


    /**
     * Initializes the shared ImageLoader with default settings only when nothing has initialized
     * it yet, so an earlier configuration is kept.
     */
    private void initImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    public void onEventMainThread(RequestLocationEvent event) {
        // Any posted RequestLocationEvent asks the shared LocationCacheManager for a fresh
        // location.
        LocationCacheManager.getInstance(this).requestLocation();
    }


    private void registerTicketReceiver() {
        IntentFilter filter = new IntentFilter();
        // The action string must match the one senders broadcast. The receiver is registered with
        // the Context, not with a LocalBroadcastManager.
        filter.addAction("com.cytavo.offical.ticket_invalid");
        registerReceiver(ticketInvalidReceiver, filter);
    }

    /**
     * This field initializer runs when the object is constructed, before onCreate, so the receiver
     * already exists when registerTicketReceiver uses it.
     */
    private BroadcastReceiver ticketInvalidReceiver = new TicketInvalidReceiver(this);

    /**
     * Reads the default display's metrics. A 1080 by 1920 screen gives screenWidthPx 1080,
     * screenHeightPx 1920 and screenResolution "1080x1920".
     */
    private void initScreenMetrics() {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        screenHeightPx = metric.heightPixels; // 屏幕高度（像素）
        screenWidthPx = metric.widthPixels; // 屏幕宽度（像素）
        screenDensity = metric.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        screenResolution = "" + screenWidthPx + "x" + screenHeightPx;
    }

    /**
     * 检查是是否需要更新
     *
     * @return 本地记录的版本低于当前版本时为true
     */
    public static boolean needsVersionUpgrade() {
        // Needs onCreate to have set userPrefs and appVersionName.
        String current = userPrefs.getCurrentVersion();
        String now = appVersionName;

        // Dots are removed and the digits are parsed as one integer. A stored "1.2.9" becomes 129
        // and a current "1.3.0" becomes 130, so the result is true.
        current = current.replace(".", "");
        now = now.replace(".", "");

        // If either side is blank after the dots are removed, no upgrade is reported.
        if (!TextUtil.isBlank(current) && !TextUtil.isBlank(now)) {
            int currentVersion = TextUtil.parseIntSafe(current);
            int nowVersion = TextUtil.parseIntSafe(now);

            if (currentVersion < nowVersion) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取令牌
     *
     * @return 令牌
     */
    public String getToken() {
        return token;
    }

    /**
     * 设置令牌
     */
    public void setToken(String token) {
        // The token is a static field shared by every caller. This write takes the class lock, as
        // onCreate does.
        synchronized (CytavoApp.class) {
            CytavoApp.token = token;
        }
    }

    public static CytavoApp getInstance() {
        return instance;
    }

    /**
     * 同步地懒加载工具类实例
     */
    public synchronized static AppUtils getAppHelper() {
        // Built once on first call from instance and reused afterwards. Call it only after
        // onCreate has assigned instance.
        if (appUtils == null) {
            appUtils = new AppUtils(instance);
        }
        return appUtils;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    /**
     * 判断当前app是否位于前台运行
     */
    private boolean isAppInForeground() {
        // Depends on the static packageName that onCreate sets.
        String packageName = CytavoApp.packageName;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // A null process list counts as background.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name exactly, with foreground
            // importance, counts. Processes named with a ":" suffix do not match.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "0" both when no user is loaded and when the loaded user has no id. Callers read "0"
     * as logged out.
     */
    public static String getCurrentUserId() {
        String id;
        if (UserSession.currentUser != null) {
            id = UserSession.currentUser.getUserId();
            if (id == null) {
                id = "0";
            }
        } else {
            id = "0";
        }

        return id;
    }

    public static boolean isLoggedIn() {
        // Logged in means the id is neither "0" nor blank. An id of "" therefore gives false.
        return !"0".equals(getCurrentUserId()) && !TextUtil.isBlank(getCurrentUserId());
    }


    private void initManagerDao() {
        // Re-run by each cacheProfile call. While logged out it leaves any earlier dao in place.
        if (isLoggedIn())
            managerDao = DaoUtils.getManagerDao(this);
    }


    /**
     * 请求用户资料
     *
     * @param uid 用户ID
     */
    public void requestProfile(int uid) {
        // Error toasts are turned off, so both failure handlers in this class stay silent for a
        // failed profile lookup.
        RequestOptions options = new RequestOptions();
        options.showErrorToast = false;
        ProfileRequestBean parameter = new ProfileRequestBean();
        parameter.uid = uid;
        requestSender.postRequest(ApiConfig.profileUrl, parameter, ProfileResponseBean.class, this, options);
    }

    /**
     * 请求资料回来后handle，如果是自己的，这里不保存
     *
     * @param response
     */
    public void onEventMainThread(ProfileResponseBean response) {
        if (response != null) {
            MProfile profile = response.data;
            if (profile != null) {
                // The user's own profile is skipped. With getCurrentUserId "42", a profile with
                // uid 42 is not cached, while uid 7 is.
                if (profile.getUid() != TextUtil.parseIntSafe(getCurrentUserId())) {
                    cacheProfile(profile);
                }
            }
        }
    }


    /**
     * 保存用户资料到数据库，这里是真正保存
     *
     * @param profile
     */
    public void cacheProfile(MProfile profile) {
        // Refreshes managerDao first, then hands the write to SingleThreadRunner, which takes it
        // off the calling thread.
        initManagerDao();
        SingleThreadRunner.execute(new ProfileSaveTask(this, profile));
    }

    public void onEventMainThread(FileUploadResponseBean response) {
        if (response != null) {
            // Handles only uploads that this class started as contextClass. The upload's options
            // also carry the chat message to finish.
            if (response.requestParams.contextClass == getClass()) {
                FileUploadResponseBean.FileUploadInternResponseBean data = response.data;
                if (data != null) {
                    RequestOptions options = response.requestParams.options;
                    MMessage message = options.message;
                    // retryCount is used here as the media type: 1 is an image and 2 is audio. Any
                    // other value sends nothing.
                    int type = options.retryCount;

                    // Code 0 rewrites the message content with the uploaded URL and sends it. Code
                    // 1 toasts and marks the message failed. Other codes do nothing.
                    switch (response.code) {
                        case 0:// 上传成功
                            switch (type) {
                                case 1:
                                    MImage image = new MImage();
                                    image.url = data.url;
                                    // The row keeps showing the local file it was sent from.
                                    image.tinyUrl = message.getContent(MImage.class).tinyUrl;
                                    message.content = image.toJsonObject();

                                    ImageSendRequest imageSendRequest = new ImageSendRequest();
                                    // The send request carries data.uri, while the stored message
                                    // content keeps data.url.
                                    imageSendRequest.url = data.uri;
                                    sendIMMessage(message, imageSendRequest);
                                    break;
                                case 2:

                                    MAudio audio = new MAudio();
                                    audio.url = data.url;
                                    audio.duration = message.getContent(MAudio.class).duration;
                                    message.content = audio.toJsonObject();

                                    AudioSendRequest audioSendRequest = new AudioSendRequest();
                                    // The audio request carries the duration kept from the
                                    // pre-upload content as text, and data.url as its URL.
                                    audioSendRequest.duration = String.valueOf(audio.duration);
                                    audioSendRequest.url = audio.url;
                                    sendIMMessage(message, audioSendRequest);
                                    break;
                            }
                            break;
                        case 1: // 上传失败
                            ToastUtil.showToast(getApplicationContext(), "上传失败");
                            markUploadFailed(message);
                            break;
                    }

                }
            }
        }

    }

    /**
     * 上传成功后通过IMService发送消息
     *
     * @param message
     * @param request
     */
    private void sendIMMessage(MMessage message, IMBaseSendRequest request) {
        // Starts IMService with the SEND action, with the message and its request as extras.
        // IMService does the actual sending.
        Intent intent = new Intent(this, IMService.class);
        intent.setAction("COM.PHOTO_ME.MOBILE.ANDROID.IM.SEND");
        intent.putExtra("message", message);
        intent.putExtra("request", request);
        startService(intent);
    }

    public void onEventMainThread(RequestParamsHolder params) {
        // A RequestParamsHolder for a request from this class gets the same upload-failure
        // handling as a type 2 HTTP error.
        if (params.requestParams.contextClass == getClass()) {
            retryFailedUpload(params.requestParams);
        }
    }

    private void retryFailedUpload(RequestInfo requestParams) {
        // Matches by URL suffix. Only chat image and audio upload requests have their message
        // marked failed; nothing is resent, and other URLs are ignored.
        if (requestParams.url.endsWith(ApiConfig.chatImageUploadUrl)
                || requestParams.url.endsWith(ApiConfig.chatAudioUploadUrl)) {
            markUploadFailed(requestParams.options.message);
        }
    }

    private void markUploadFailed(MMessage message) {
        // Sets the stored row's status to 1, keyed by its sqlite id and recipient, then posts
        // UploadErrorEventInChat so bus listeners learn of the failure.
        MMessageDao.getInstance().updateStatus(message.sqliteId,
                1, message.toUid);
        UploadErrorEventInChat event = new UploadErrorEventInChat();
        event.message = message;
        EventBus.getDefault().post(event);
    }


    String getProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans running processes for this pid and returns null when no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public void onEventMainThread(ClearProfileAndResumeMergedCountEvent event) {
        AppPreferences.getInstance(getApplicationContext())
                .resetProfileAndResumeMergedCount();
        // Together with the count reset above, this also empties pendingUploadIds. It all runs on
        // the main thread.
        AppPreferences.getInstance(getApplicationContext())
                .setFirstComingV412(true);

        pendingUploadIds.clear();
    }

    public void requestCheckProfileAndResume() {
        final RequestOptions options = new RequestOptions();
        options.showErrorToast = false;
        CheckProfileAndResumeMergedRequestBean parameter = new CheckProfileAndResumeMergedRequestBean();
        // Expects a numeric user id. When logged out, it sends uid 0.
        parameter.uid = Integer.parseInt(getCurrentUserId());
        // Uses the HttpRequestManager singleton, not the requestSender field, and passes the
        // answer to a ResumeStatusCallback bound to this application.
        HttpRequestManager requestSender = HttpRequestManager.getInstance();
        requestSender.post(ApiConfig.checkProfileAndResumeUrl, parameter,
                CheckProfileAndResumeMergedResponseBean.class, options, this,
                new ResumeStatusCallback(this));
    }

    public void onEventMainThread(SyncUnreadCountMessagesEvent event) {
        final int uid = event.uid;
        final int originMaxMsgId = event.originMaxMsgId;
        // Only a positive uid that differs from the current user's starts a sync. uid 0 or the
        // user's own id is ignored.
        if (uid > 0 && uid != TextUtil.parseIntSafe(getCurrentUserId())) {
            // Each qualifying event gets its own new thread.
            new Thread(new UnreadSyncTask(this, uid, originMaxMsgId)).start();
        }
    }
}
