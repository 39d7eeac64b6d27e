/*
 * Receives push broadcasts. A message payload is parsed into a LastPushMessageResponseBean, which
 * is posted as in-app EventBus events when the app is in the foreground, or shown as a system
 * notification whose tap opens a screen chosen by the message type. A client id broadcast is saved
 * and reported to the server through resetAndroidToken. ResetTokenCallback counts failures in
 * retryCount and, for the first three, messages ResetTokenHandler, which calls resetAndroidToken
 * again with the stored resetTokenRequest. This state lives in instance fields, so retries and
 * selectedTab apply to this receiver object only.
 */
package com.cytavo.official.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.cytavo.lbs.R;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.bean.LastPushMessageResponseBean;
import com.cytavo.official.bean.ResetAndroidTokenRequestBean;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.eventbus.NewInviteMsgEvent;
import com.cytavo.official.eventbus.RefreshMyReceived;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.service.IMService;
import com.cytavo.official.ui.AdvantagesEvaluateListActivity;
import com.cytavo.official.ui.ApplyBackListActivity;
import com.cytavo.official.ui.ApplyBackListStudentActivity;
import com.cytavo.official.ui.DashanActivityNew;
import com.cytavo.official.ui.DiscoverUI;
import com.cytavo.official.ui.InviteActivity;
import com.cytavo.official.ui.LbsJobInfoActivity;
import com.cytavo.official.ui.MyAppraiseActivity;
import com.cytavo.official.ui.MyContactsNewActivity;
import com.cytavo.official.ui.MyVisitorActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.ui.NotificationActivity;
import com.cytavo.official.ui.SchoolListUI;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 个推
 */
public class GE_PushReceiver extends BroadcastReceiver {

	/**
	 * These are the type numbers the switches compare against. Some values have two names (1, 3
	 * and 18), and either name selects the same case.
	 */
	private static final int MESSAGE_TYPE_ONE = 1;
	private static final int MESSAGE_TYPE_MINUS_ONE = -1;
	private static final int MESSAGE_TYPE_ZERO = 0;
	private static final int MESSAGE_TYPE_ONE_B = 1;
	private static final int MESSAGE_TYPE_TWO = 2;
	private static final int MESSAGE_TYPE_THREE = 3;
	private static final int MESSAGE_TYPE_FOUR = 4;
	private static final int MESSAGE_TYPE_SIX = 6;
	private static final int MESSAGE_TYPE_SEVEN = 7;
	private static final int MESSAGE_TYPE_EIGHT = 8;
	private static final int MESSAGE_TYPE_NINE = 9;
	private static final int MESSAGE_TYPE_ELEVEN = 11;
	private static final int MESSAGE_TYPE_TEN = 10;
	private static final int MESSAGE_TYPE_TWELVE = 12;
	private static final int MESSAGE_TYPE_THIRTEEN = 13;
	private static final int MESSAGE_TYPE_FIFTEEN = 15;
	private static final int MESSAGE_TYPE_SIXTEEN = 16;
	private static final int MESSAGE_TYPE_SEVENTEEN = 17;
	private static final int MESSAGE_TYPE_EIGHTEEN = 18;

	private static final int MESSAGE_TYPE_FOURTEEN = 14;

	private static final int MESSAGE_TYPE_EIGHTEEN_B = 18;
	private static final int MESSAGE_TYPE_THREE_B = 3;

	/**
	 * Kept so that ResetTokenHandler can resend the same request on a retry.
	 */
	ResetAndroidTokenRequestBean resetTokenRequest;
	/**
	 * Counts failed token resets on this receiver instance. ResetTokenCallback increments it on
	 * each non-zero result code.
	 */
	int retryCount = 0;
	private Context context;

	/**
	 * Passed as mIndex for types 4, 6 and 11. It is 0 until resetAndroidToken runs on this
	 * instance and sets it to 1.
	 */
	private int selectedTab = 0;

	/**
	 * Created during field initialization, so handleMessage runs on the Looper of the thread that
	 * builds the receiver.
	 */
	Handler handler = new ResetTokenHandler(GE_PushReceiver.this);
	NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {

		// Stored for showNotification and for resetAndroidToken, which the handler may call again
		// later during a retry.
		this.context = context;

		Bundle bundle = intent.getExtras();
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (bundle != null) {

			// A missing "action" reads as 0 and falls to default. Only 10001 (payload) and 10002
			// (client id) are handled.
			switch (bundle.getInt("action")) {
			case 10001:

				// 获取透传数据
				byte[] payload = bundle.getByteArray("payload");

				if (payload != null) {
					try {
						// Decoded with the platform default charset. Any exception from parsing
						// through reporting is caught below and saved by CrashHandler, so the
						// broadcast is not ended by it.
						String data = new String(payload);
						AppLogger.logDebug("PushConsts.GET_MSG_DATA:" + data);
						LastPushMessageResponseBean response = JsonUtil
								.parseLastPushMessage(data);
						if (response != null) {
							MobclickAgent.onEvent(this.context,
									this.context.getResources().getString(
											R.string.push_reciever));
							// In the foreground, only in-app events are posted and reportPushEvent
							// gets 0. In the background, a system notification is built and it
							// gets 1.
							if (AppInfo.isAppInForeground(this.context)) {
								postInviteEvents(response);
								AppInfo.reportPushEvent(this.context, response.getType(), response.getTag(), 0, this);
							} else {
								showNotification(response);
								AppInfo.reportPushEvent(this.context, response.getType(), response.getTag(), 1, this);
							}
						}
					} catch (Exception e) {
						CrashHandler.saveCrashLog(e);
					}
				}

				break;

			case 10002:
				// 此处CID为最近的CID
				String cid = bundle.getString("clientid");
				// The check against the saved id keeps an unchanged client id from being reported
				// again. A new id is saved and then sent.
				if (!TextUtils.isEmpty(cid)
						&& !cid.equals(AppConstants.EMPTY_STRING)) {
					AppLogger.logDebug("PushConsts.GET_CLIENTID:" + cid);
					AppConstants.EMPTY_STRING = cid;
					resetTokenRequest = new ResetAndroidTokenRequestBean();
					resetTokenRequest.token = AppConstants.EMPTY_STRING;
					resetAndroidToken(resetTokenRequest);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Replaces HTML content with plain text in the bean itself. Types 2, 3 and 10 then each post a
	 * NewInviteMsgEvent on the default EventBus, and every other type, including any above 18,
	 * posts nothing.
	 */
	private void postInviteEvents(LastPushMessageResponseBean response) {
		if (response != null) {
			if (response.getContent() != null) {

				Spanned spanned = Html.fromHtml(response.getContent());
				if (spanned != null) {
					response.setContent(spanned.toString());
				}
			}
			if (response.getType() <= MESSAGE_TYPE_EIGHTEEN_B) {
				switch (response.getType()) {
				case MESSAGE_TYPE_TWO:
					EventBus.getDefault().post(new NewInviteMsgEvent());
					break;

				case MESSAGE_TYPE_TEN:// 邀请列表刷新
					EventBus.getDefault().post(new NewInviteMsgEvent());
					break;

				case MESSAGE_TYPE_THREE_B:
					EventBus.getDefault().post(new NewInviteMsgEvent());

					break;

				default:
					break;
				}
			}

		}

	}

	/**
	 * Tapping the notification opens a screen chosen by type. Types with no case, such as 5, leave
	 * intent null and show nothing.
	 */
	private void showNotification(LastPushMessageResponseBean response) {
		if (response != null) {
			if (response.getContent() != null) {

				Spanned spanned = Html.fromHtml(response.getContent());
				if (spanned != null) {
					response.setContent(spanned.toString());
				}
			}
			Intent intent = null;
			PendingIntent contentIntent = null;
			// Types above 18 skip the switch, so no notification is shown. Negative types reach
			// default.
			if (response.getType() <= MESSAGE_TYPE_EIGHTEEN_B) {
				switch (response.getType()) {
				case MESSAGE_TYPE_ZERO:
					// IMService is started before the chat screen for fromUid is opened.
					context.startService(new Intent(context, IMService.class));
					intent = new Intent(context, NewPrivateMessageChatUI.class);
					intent.putExtra("uid", response.getFromUid());
					break;
				case MESSAGE_TYPE_ONE_B:// 通知
					intent = new Intent(context, NotificationActivity.class);
					break;
				case MESSAGE_TYPE_TWO:
					// isShowOnline selects the student list opened at index 1. Otherwise
					// ApplyBackListActivity is used.
					if (UserTypeManager.getInstance().isShowOnline()) {
						intent = new Intent(context,
								ApplyBackListStudentActivity.class);
						intent.putExtra("index", 1);
					} else {
						intent = new Intent(context, ApplyBackListActivity.class);
					}
					break;
				case MESSAGE_TYPE_THREE:
					intent = new Intent(context, InviteActivity.class);
					intent.putExtra("currentType", response.getT());
					break;
				case MESSAGE_TYPE_FOUR:

					intent = new Intent(context, NewCytavoOfficialMainActivity.class);
					intent.putExtra("mIndex", selectedTab);

					break;
				case MESSAGE_TYPE_SIX:
					intent = new Intent(context, NewCytavoOfficialMainActivity.class);
					intent.putExtra("mIndex", selectedTab);
					break;
				case MESSAGE_TYPE_SEVEN:
					String url = response.getUrl();
					if (!TextUtils.isEmpty(url)) {
						intent = new Intent(context, WebViewActivity.class);
						intent.putExtra("url", url);
					} else {
						// Type 7 with an empty url returns early, so no notification is posted.
						return;
					}

					break;
				case MESSAGE_TYPE_EIGHT:// 宣讲会
					intent = new Intent(context, SchoolListUI.class);
					break;
				case MESSAGE_TYPE_NINE:
					intent = new Intent(context, DiscoverUI.class);
					break;
				case MESSAGE_TYPE_TEN:// 大山
					intent = new Intent(context, DashanActivityNew.class);
					intent.putExtra("currentType", 1);
					break;
				case MESSAGE_TYPE_ELEVEN:
					intent = new Intent(context, NewCytavoOfficialMainActivity.class);
					intent.putExtra("mIndex", selectedTab);
					intent.putExtra("mSecondIndex", 2);
					break;
				case MESSAGE_TYPE_TWELVE:
					intent = new Intent(context, MyContactsNewActivity.class);
					break;
				case MESSAGE_TYPE_THIRTEEN:
					intent = new Intent(context, MyVisitorActivity.class);
					break;
				case MESSAGE_TYPE_FOURTEEN:
					intent = new Intent(context, WebViewActivity.class);
					intent.putExtra("url",
							"http://m.company.example/recruit/candidate/unread");
					intent.putExtra("hasShareBtn", false);
					break;
				case MESSAGE_TYPE_FIFTEEN:
					intent = new Intent(context,
							ApplyBackListStudentActivity.class);
					intent.putExtra("index", 0);
					break;
				case MESSAGE_TYPE_SIXTEEN:// 我收到的评价
					intent = new Intent(context, MyAppraiseActivity.class);
					intent.putExtra("index", 0);
					// RefreshMyReceived is posted when the notification is built, before the user
					// taps it.
					EventBus.getDefault().post(new RefreshMyReceived());
					break;
				case MESSAGE_TYPE_SEVENTEEN:// 优势评测列表界面
					intent = new Intent(context,
							AdvantagesEvaluateListActivity.class);
					break;
				case MESSAGE_TYPE_EIGHTEEN:
					intent = new Intent(context, LbsJobInfoActivity.class);
					intent.putExtra("jid", response.getId());
					break;

				default:
					break;
				}
				if (intent != null) {
					// NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP
					// clears activities above an existing instance of the target in its task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					// Marks the launch as coming from a notification and carries the whole bean,
					// which putExtra accepts only as a Parcelable or Serializable.
					intent.putExtra("com.cytavo.official.from.notification",
							true);
					intent.putExtra("LastPushMessageResponseBean", response);

					// Request code 0 with FLAG_UPDATE_CURRENT means that when an equal
					// PendingIntent for the same screen already exists, its extras are replaced,
					// so an older notification for that screen opens with the newest bean.
					contentIntent = PendingIntent.getActivity(context, 0,
							intent, PendingIntent.FLAG_UPDATE_CURRENT);

					String appName = context.getString(R.string.app_name);
					// The title falls back to the app name when the push title is blank.
					String title = appName;
					if(!TextUtil.isBlank(response.getTitle()))
					{
						title = response.getTitle();
					}
					Notification notification = new Notification.Builder(context)
							.setSmallIcon(R.drawable.logo).setTicker(response.getContent())
							.setWhen(System.currentTimeMillis()).setContentTitle(title)
							.setContentText(response.getContent()).setContentIntent(contentIntent)
							.build();
					// The notification is removed when tapped, and only the default sound is used.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.defaults = Notification.DEFAULT_SOUND;
					// The same id 1 is used for every push, so each new notification replaces the
					// previous one.
					notificationManager.cancel(1);
					notificationManager.notify(1, notification);

				}
			}
		}

	}

	// 上报客户端id，失败时由回调重试
	void resetAndroidToken(final ResetAndroidTokenRequestBean requestBean) {
		// After this line, later notifications from this instance open the main screen at index 1.
		selectedTab = 1;
		// Nothing is sent when _t is empty, so no callback and no retry follow.
		if (!TextUtils.isEmpty(requestBean._t)) {

			// Sends the bean as JSON to ApiConfig.resetTokenUrl. ResetTokenCallback checks the
			// result and may schedule a resend through the handler.
			NetworkManager.getInstance(context)
					.sendRequest(ApiConfig.resetTokenUrl,
							JsonUtil.toJson(requestBean), null,
							new ResetTokenCallback(this));
		}

	}

}
