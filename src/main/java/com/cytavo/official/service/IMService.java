/*
 * Runs the instant messaging loop: it polls the server for messages after the last known id,
 * stores and broadcasts them, and sends outgoing messages passed in by intent. Each poll reply
 * schedules the next poll on the handler. A timer watchdog restarts polling when no poll has
 * started for 90 seconds. Send results arrive as event bus events, which update the stored message
 * status and post delivery events.
 */
package com.cytavo.official.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.IMPollingRequsetBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.cache.im.dao.MManagerDao;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.eventbus.ClearUnreadCountEvent;
import com.cytavo.official.cache.im.http.request.IMBaseSendRequest;
import com.cytavo.official.cache.im.http.response.MessageSendResponseBean;
import com.cytavo.official.cache.im.model.MAudio;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.eventbus.MessageArrivedEvent;
import com.cytavo.official.eventbus.MessageDeliveredStatusEvent;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestInfo;
import com.cytavo.official.http.RequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class IMService extends Service {

    /* Polling interval in seconds */
    int                shortPollIntervalSeconds = 5;
    /**
     * Delay used when no network is reported; otherwise the short interval applies, which the
     * server's poll gap can replace.
     */
    private static int longPollIntervalSeconds  = 20;

    private TimerTask  pollTask;
    private CytavoApp   app;

    public RequestManager httpManager;
    /**
     * Id of the newest message seen, sent as the poll cursor and persisted so a restart resumes
     * from it.
     */
    public int         lastMessageId;
    /* Time when the last call to poll was made */
    long               lastPollTime;

    private int        uid;
    public boolean     pollingPaused;
    MManagerDao        managerDao;

    @Override
    public void onCreate() {
        super.onCreate();

        app = (CytavoApp) this.getApplicationContext();
        httpManager = app.requestSender;
        app.setImService(this);
        uid = TextUtil.parseIntSafe(CytavoApp.getCurrentUserId());
        EventBus.getDefault().register(this);

        managerDao = DaoUtils.getManagerDao(this.getApplicationContext());
        lastMessageId = managerDao.getDaoSession().getMLastestMessageIdDao().getLastestMessageId();
        // The first poll runs right away and sets lastPollTime, so the watchdog's immediate first
        // run does not poll again.
        poll();
        startPolling();
    }

    /**
     * Try to establish a polling connection. If there is no data coming in for
     * 90 seconds, retry.
     */
    final void poll() {
        // While paused no request goes out and the reply chain stops; after the flag is cleared,
        // the watchdog restarts polling on its first 30-second run that finds the last poll at
        // least 90 seconds old.
        if (pollingPaused)
            return;

        lastPollTime = System.currentTimeMillis();

        IMPollingRequsetBean body = new IMPollingRequsetBean();
        // The request id is the poll cursor; a cursor of 0 later makes every returned message
        // count as read.
        body.id = lastMessageId;

        NetworkManager.getInstance(this).sendRequest(
                ApiConfig.imPollUrl,
                JsonUtil.toJson(body),
                new IMPollingCallback(this, body));
    }

    final synchronized void schedulePoll() {
        // With network and the default interval the next poll runs in 5000 ms; without network it
        // runs in 20000 ms.
        int seconds = AppInfo.isNetworkAvailable(getApplicationContext()) ? shortPollIntervalSeconds : longPollIntervalSeconds;
        handler.postDelayed(new PollRunnable(this), seconds * 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Lock held by the poll callback while it handles a reply.
     */
    Object messageLock = new Object();

    /**
     * Dispatch/store new messages
     *
     * @param message
     *            new incoming message
     */
    final void dispatchMessage(MMessage message, int index, int size, int requestID) {
        // Conversation ids start with this user's uid: user 10 sending to 42 or receiving from 42
        // both give "10_42".
        message.conversationId = getUid() + "_" + (message.fromUid == getUid() ? message.toUid : message.fromUid);
        // Messages are marked read when they come from a poll with cursor 0 or their type is 21 or
        // 23.
        message.readStatus = shouldMarkAsRead(message, requestID) ? 1 : 0;
        if (message.msgType == 13)
            message.status = 2;

        if (message.msgType == 38) {
            message.status = 2;
        }

        // Types 31, 33, 34 and 44 trigger profile, advertisement, user type or unread-count
        // updates and are not stored; other types are saved and delivered.
        if (message.msgType == 31) {
            if (message.fromUid == getUid()) {
                ((CytavoApp) getApplication()).requestCheckProfileAndResume();
            }
            ((CytavoApp) getApplication()).requestProfile(message.fromUid);
        } else if (message.msgType == 33) {
            GuanggaoCache.getInstance(IMService.this).requestGuanggao();
        } else if (message.msgType == 34) {
            UserTypeManager.getInstance().requestUserType();
        }
        else if (message.msgType == 44) {
            if (message.toUid == getUid()) {
                if (message.fromUid > 0) {
                    // The clear event is posted only when the stored unread count for that
                    // conversation was cleared.
                    if (managerDao != null && managerDao.cleanUnreadCountById(message.toUid + "_" + message.fromUid)) {
                        ClearUnreadCountEvent event = new ClearUnreadCountEvent();
                        event.conversationId = message.toUid + "_"
                                + message.fromUid;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        } else {
            MMessage mMessage = managerDao.insertOrReplace(message, requestID);
            if (mMessage != null) {
                deliverMessage(mMessage, index, size, requestID);
            }

        }
    }

    public static boolean shouldMarkAsRead(MMessage message, int requestID) {
        return requestID == 0
                || message.msgType == 21
                || message.msgType == 23;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logVerbose("onStartCommand");

        if (intent != null) {
            String action = intent.getAction();
            AppLogger.logVerbose("onStartCommand  action = " + action);
            // Only the send action is handled; a null intent, as on a sticky restart, is ignored.
            if ("COM.PHOTO_ME.MOBILE.ANDROID.IM.SEND".equals(action)) {
                MMessage message = (MMessage) intent.getSerializableExtra("message");
                IMBaseSendRequest request = (IMBaseSendRequest) intent.getSerializableExtra("request");
                if (message != null) {
                    AppLogger.logVerbose("onStartCommand  sendMessage  message = "
                            + message.toString());
                    sendMessage(request, message);
                }
            }
        }

        return Service.START_STICKY;
    }

    public void onEventMainThread(MessageSendResponseBean response) {
        // The event bus hands every send response to each subscriber, so only requests made with
        // this service class as context are handled.
        if (response != null && response.requestParams.contextClass == getClass()) {
            if (response.data != null) {
                // A nonzero code marks the stored message failed with status 1 and shows the
                // server's text if any; success stores the server id, arrival time and status 0.
                if (response.code != 0)// fail to send
                {
                    MMessage message = response.requestParams.options.message;
                    MMessageDao.getInstance().updateStatus(message.sqliteId,
                            1, message.toUid);
                    postDeliveredStatus(message, 1);
                    if (!TextUtil.isBlank(response.data.msg))
                        ToastUtil.showToast(getApplicationContext(), response.data.msg);
                    return;
                }
                int id = response.data.id;
                MMessage message = response.requestParams.options.message;
                message.id = id;
                message.arrivedTime = System.currentTimeMillis();

                MMessageDao.getInstance().updateStatusAndArrivedtimeAndId(
                        message.sqliteId,
                        0,
                        message.arrivedTime,
                        message.id,
                        message.toUid);
                postDeliveredStatus(message, 0);
            }
        }
    }

    private void deliverMessage(MMessage message, int index, int size, int requestID) {
        if (message.msgType == 12) {
            // Audio messages start a download to the audio folder named by creation date; the
            // arrival event is posted for every stored message, audio or not.
            String path = NewPrivateMessageChatUI.getAudioDir() + message.createDate + ".mp3";
            httpManager.downloadAudio(message.getContent(MAudio.class).url,
                    path, message, getUid());
        }
        EventBus.getDefault().post(new MessageArrivedEvent(message, index, size, requestID));
    }

    private void sendMessage(IMBaseSendRequest request, MMessage message) {
        RequestOptions options = new RequestOptions();
        options.showErrorToast = false;
        options.message = message;
        // The request takes receiver and type from the message, and the message rides in the
        // options so the response handlers can update it.
        request.toUid = message.toUid;
        request.msgType = message.msgType;
        httpManager.postRequest(ApiConfig.imSendUrl, request,
                MessageSendResponseBean.class, this, options);

    }

    private void postDeliveredStatus(MMessage message, final int status) {
        EventBus.getDefault().post(new MessageDeliveredStatusEvent(message, status));
    }

    public void onEventMainThread(HttpErrorEvent event) {
        if (event.requestParams.contextClass == getClass()) {
            // Only error type 2 is treated as a send failure here.
            switch (event.type) {
                case 2:
                    handleSendFailure(event.requestParams);
                    break;
                default:
                    break;
            }
        }
    }

    public void onEventMainThread(RequestParamsHolder holder) {
        if (holder.requestParams.contextClass == getClass()) {
            handleSendFailure(holder.requestParams);
        }
    }

    private void handleSendFailure(RequestInfo requestInfo) {
        if (ApiConfig.imSendUrl.equals(requestInfo.url)) {
            MMessage message = requestInfo.options.message;
            MMessageDao.getInstance().updateStatus(message.sqliteId, 1,
                    message.toUid);
            postDeliveredStatus(message, 1);
        }
    }

    final int getUid() {
        // The uid is read again while it is not positive, so a user id that becomes available
        // after creation is still picked up; onDestroy resets it to 0.
        if (uid <= 0) {
            uid = TextUtil.parseIntSafe(CytavoApp.getCurrentUserId());
        }
        return uid;
    }

    private void startPolling() {
        pollTask = new PollTimerTask(this);
        // The watchdog runs on the timer's own thread every 30 seconds and polls only if the last
        // poll started at least 90 seconds ago.
        timer.schedule(pollTask, 0, 30000);
    }

    @Override
    public void onDestroy() {
        app.setImService(null);
        EventBus.getDefault().unregister(this);
        // Pending poll runnables are removed and the timer cancelled, so no poll runs after the
        // service is gone.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        uid = 0;

        super.onDestroy();
    }

    /**
     * Bound to the looper of the thread that builds the service, so scheduled polls run there.
     */
    private Handler handler = new Handler();

    private final Timer timer = new Timer();

}
