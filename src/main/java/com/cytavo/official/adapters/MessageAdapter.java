/*
 * Renders a private chat's message list as Android ListView rows and wires each row's clicks, long
 * presses and links. getItemViewType maps each message's msgType, and whether the current user
 * sent it, to one of thirty row kinds. getView inflates the matching layout only when no recycled
 * row is given, then calls one bind method for that kind. The bind methods fill views from the
 * message's typed content and show progress, retry or arrival views from message.status. Some of
 * them write status changes back to MMessageDao or start downloads. Taps and long presses go to
 * listener objects that hold this adapter, and they call back into helpers such as
 * showMessageMenu, openProfile, sendImOperate and addToContacts.
 */
package com.cytavo.official.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.AppraiseEdBean;
import com.cytavo.official.bean.IMOperateResponseBean;
import com.cytavo.official.bean.ViewRequestBean;
import com.cytavo.official.bean.XingAppraiseResponseBean;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.gif.GifCellModel;
import com.cytavo.official.cache.im.model.MAdavantageAppraiseText;
import com.cytavo.official.cache.im.model.MApplyBack1Info;
import com.cytavo.official.cache.im.model.MApplyBack2Info;
import com.cytavo.official.cache.im.model.MAppraiseText;
import com.cytavo.official.cache.im.model.MAudio;
import com.cytavo.official.cache.im.model.MChanceTalk;
import com.cytavo.official.cache.im.model.MDashanInterestInfo;
import com.cytavo.official.cache.im.model.MFriend;
import com.cytavo.official.cache.im.model.MGif;
import com.cytavo.official.cache.im.model.MImage;
import com.cytavo.official.cache.im.model.MImgTxtLinkInfo;
import com.cytavo.official.cache.im.model.MInterViewInviteInfo;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.model.MPhone;
import com.cytavo.official.cache.im.model.MProfile;
import com.cytavo.official.cache.im.model.MStatus;
import com.cytavo.official.cache.im.model.MText;
import com.cytavo.official.cache.im.model.OpenersInfo;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.ui.ImagePreviewActivity;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.ui.PersonEvaluateActivity;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.AssetUtil;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.DebouncedLinkMovementMethod;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.ImageUtils;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.UpdateChecker;
import com.cytavo.official.widget.CustomDialog;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.GridViewForListView;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * BaseAdapter whose rows are the shared messages list. Every bind method looks up child views with
 * ViewHolderUtil.findViewCached and resets visibility and handlers on each call, because ListView
 * hands back rows that showed an earlier message of the same view type.
 */
public class MessageAdapter extends BaseAdapter {
	/**
	 * Used by addToContacts to build the contacts insert intent: the authority and path form the
	 * target Uri, and the MIME type is set on the intent.
	 */
	public static final String			CONTACT_MIME_TYPE			= "vnd.android.cursor.dir/person";
	public static final String			CONTACTS_AUTHORITY_URI		= "content://com.android.contacts";
	public static final String			CONTACTS_PATH				= "contacts";

	/**
	 * Row kinds returned by getItemViewType and used by getView and MessageLongClickListener.
	 * Values must stay in 0..29 because getViewTypeCount returns 30, and ListView rejects a type
	 * at or above that count.
	 */
	public static interface ViewType {
		// 文本
		int	VIEW_TYPE_0		= 0;
		int	VIEW_TYPE_1		= 1;
		// 图片
		int	VIEW_TYPE_2		= 2;
		int	VIEW_TYPE_3		= 3;
		// 语音
		int	VIEW_TYPE_4		= 4;
		int	VIEW_TYPE_5		= 5;
		// 分享
		int	VIEW_TYPE_6		= 6;
		int	VIEW_TYPE_7		= 7;
		// 提示
		int	VIEW_TYPE_8		= 8;
		int	VIEW_TYPE_9		= 9;
		int	VIEW_TYPE_10	= 10;
		int	VIEW_TYPE_11	= 11;
		int	VIEW_TYPE_12	= 12;
		int	VIEW_TYPE_13	= 13;
		int	VIEW_TYPE_14	= 14;
		int	VIEW_TYPE_15	= 15;
		int	VIEW_TYPE_16	= 16;
		int	VIEW_TYPE_17	= 17;
		int	VIEW_TYPE_18	= 18;
		int	VIEW_TYPE_19	= 19;
		int	VIEW_TYPE_20	= 20;
		int	VIEW_TYPE_21	= 21;
		int	VIEW_TYPE_22	= 22;
		int	VIEW_TYPE_23	= 23;
		int	VIEW_TYPE_24	= 24;
		int	VIEW_TYPE_25	= 25;
		int	VIEW_TYPE_26	= 26;
		int	VIEW_TYPE_27	= 27;
		int	VIEW_TYPE_28	= 28;
		int	VIEW_TYPE_29	= 29;
	}

	/**
	 * Width range for voice bubbles in pixels, fixed in the constructor. bindAudio grows the
	 * bubble by one step per second of audio and stops at the maximum.
	 */
	private final int						minBubbleWidth;
	private final int						maxBubbleWidth;
	private final int						bubbleWidthStep;

	/**
	 * Used to inflate layouts, read resources and start activities. openProfileForResult,
	 * openImagePreview and the GIF grid cast or use it as an Activity, so the adapter needs an
	 * Activity context.
	 */
	Context									context;
	/**
	 * The caller's list, held by reference and not copied. After changing it, the caller must call
	 * notifyDataSetChanged. openImagePreview also passes this same list to the preview screen.
	 */
	List<MMessage>							messages;
	/**
	 * The other party's profile, or null. It supplies the peer avatar, the logo on application
	 * cards and the name and company in addToContacts. setProfile replaces it and redraws the
	 * rows.
	 */
	MProfile								profile;

	/**
	 * The current user's id as an int. Each message's fromUid is compared to it to choose between
	 * the sent (right) and received (left) rows and the avatar source.
	 */
	int										myUid;
	String									keyword;

	/**
	 * The application-wide sender taken from CytavoApp in the constructor. It runs GIF file
	 * downloads and the view request; other requests go through the HttpRequestManager singleton.
	 */
	private com.cytavo.official.http.RequestManager						httpClient;
	private ImageLoader						imageLoader;
	private DisplayImageOptions						displayOptions;
	private DisplayImageOptions						avatarOptions;

	/**
	 * Read-only list of GIF cells shared by every grid that bindGifGrid creates, so each new
	 * GifGridAdapter shows the same entries.
	 */
	List<GifCellModel>				gifList	= Collections.unmodifiableList(new GifEmojiList(this));

	/**
	 * Callers register these through the setters; the adapter only stores them.
	 */
	MessageClickListener					clickListener;
	MessageActionListener					actionListener;
	StatusClickListener						statusListener;
	/**
	 * Needs an application context that is a CytavoApp, because the request sender comes from a
	 * cast of getApplicationContext().
	 */
	public MessageAdapter(Context context, List<MMessage> messages,
			MProfile profile) {
		this.context = context;
		this.messages = messages;
		this.profile = profile;
		this.myUid = TextUtil.parseIntSafe(CytavoApp.getCurrentUserId());
		this.httpClient = ((CytavoApp) context.getApplicationContext()).requestSender;
		imageLoader = ImageLoader.getInstance();
		// Avatar options: head_default shows while loading, for a null or empty URL and on
		// failure, and results are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_default)
				.showImageForEmptyUri(R.drawable.head_default)
				.showImageOnFail(R.drawable.head_default).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		// Same caching but no placeholder images. It is used for the company message logo, where
		// LogoLoadListener receives the result.
		avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();

        minBubbleWidth = DensityUtil.dpToPx(context, 85.0f);
        maxBubbleWidth = DensityUtil.dpToPx(context, 229.0f);
        // Splits the bubble width range into 60 steps and truncates. Example: if dpToPx gives 170
        // and 458, the step is (458-170)/60 = 4.8, cast to 4.
        bubbleWidthStep = (int) ((maxBubbleWidth - minBubbleWidth) * 1.0f / 60);
	}

	public void setClickListener(MessageClickListener listener) {
		clickListener = listener;
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Chooses the row kind in two stages. It first tries the sender-specific switch for the
	 * current side; any msgType that switch does not handle falls through to the direction-free
	 * switch below. Example: msgType 13 sent by me gives VIEW_TYPE_3, and received gives
	 * VIEW_TYPE_2. msgType 37 sent by me is not in the sender switch or the shared one, so the
	 * result is -1.
	 */
	public int getItemViewType(int position) {
		MMessage message = messages.get(position);
		// Messages written by the current user: text (11 or 43), voice, image and the other sent
		// kinds map to their right-side types.
		if (message.fromUid == myUid) {
			switch (message.msgType) {

			case 11:
			case 43:
				// 文本
				return ViewType.VIEW_TYPE_1;

			case 12:
				// 语音
				return ViewType.VIEW_TYPE_5;

			case 13:
				// 图片
				return ViewType.VIEW_TYPE_3;

			case 14:
				return ViewType.VIEW_TYPE_7;

			case 15:
				return ViewType.VIEW_TYPE_9;

			case 17:
				return ViewType.VIEW_TYPE_12;

			case 35:
				return ViewType.VIEW_TYPE_19;

			case 36:
				return ViewType.VIEW_TYPE_21;

			case 38:
				return ViewType.VIEW_TYPE_23;

			default:
				break;
			}

		} else {
			// Received messages have extra kinds 37, 39, 40 and 41, which map to application and
			// interest cards and exist only on the left side.
			switch (message.msgType) {

			case 11:
			case 43:
				// 文本
				return ViewType.VIEW_TYPE_0;

			case 12:
				// 语音
				return ViewType.VIEW_TYPE_4;

			case 13:
				// 图片
				return ViewType.VIEW_TYPE_2;

			case 14:
				return ViewType.VIEW_TYPE_6;

			case 15:
				return ViewType.VIEW_TYPE_10;

			case 17:
				return ViewType.VIEW_TYPE_13;

			case 35:
				return ViewType.VIEW_TYPE_18;

			case 36:
				return ViewType.VIEW_TYPE_20;

			case 37:
				return ViewType.VIEW_TYPE_25;

			case 38:
				return ViewType.VIEW_TYPE_22;

			case 39:
				return ViewType.VIEW_TYPE_28;

			case 40:
				return ViewType.VIEW_TYPE_26;

			case 41:
				return ViewType.VIEW_TYPE_27;

			default:
				break;
			}

		}

		// These msgTypes render the same whichever side sent them, for example the centred tips,
		// the opener list and the interview invitation.
		switch (message.msgType) {
		case 16:
			return ViewType.VIEW_TYPE_11;

		case 21:
			return ViewType.VIEW_TYPE_8;

		case 22:
			return ViewType.VIEW_TYPE_15;

		case 23:
			return ViewType.VIEW_TYPE_14;

		case 32:
			return ViewType.VIEW_TYPE_17;

		case 42:
			return ViewType.VIEW_TYPE_29;

		case 101:
			return ViewType.VIEW_TYPE_16;

		case 102:
			return ViewType.VIEW_TYPE_24;

		default:
			break;
		}

		// -1 equals Adapter.IGNORE_ITEM_VIEW_TYPE, so ListView does not recycle these rows;
		// getView's default case then inflates item_chat_other for them.
		return -1;

	}

	@Override
	public int getViewTypeCount() {
		// One more than the largest ViewType value, 29. Adding a new type needs this count raised.
		return 30;
	}

	/**
	 * Each case inflates its layout only when convertView is null; otherwise it reuses it.
	 * ListView only passes back a row of the same view type, so a reused row already has the right
	 * children for that bind method.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		final MMessage message = messages.get(position);

		switch (type) {
		// 文本
		case ViewType.VIEW_TYPE_0:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_text_left, parent,
						false);
			}

			bindText(type, message, convertView, position);

			break;

		case ViewType.VIEW_TYPE_1:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_text_right, parent,
						false);
			}

			// 绑定数据
			bindText(type, message, convertView, position);

			break;

		// 语音
		case ViewType.VIEW_TYPE_4:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_sound_left, parent,
						false);
			}

			// 绑定数据
			bindAudio(type, message, convertView, position);

			break;

		case ViewType.VIEW_TYPE_5:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_sound_right, parent,
						false);
			}

			// 绑定数据
			bindAudio(type, message, convertView, position);

			break;

		// 图片
		case ViewType.VIEW_TYPE_2:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_image_left, parent,
						false);
			}

			// 绑定数据
			bindImage(type, message, convertView, position);

			break;

		case ViewType.VIEW_TYPE_3:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_image_right, parent,
						false);
			}

			// 绑定数据
			bindImage(type, message, convertView, position);

			break;

		// 分享
		case ViewType.VIEW_TYPE_6:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_link_left, parent,
						false);
			}
			bindLinkLeft(type, message, convertView, position);

			break;

		case ViewType.VIEW_TYPE_7:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_link_right, parent,
						false);
			}
			// Sent shares use the right-hand link layout but the same binder as received shares.
			// Inside, bindLinkLeft checks the type to decide between retry handling and the plain
			// long-press setup.
			bindLinkLeft(type, message, convertView, position);

			break;

		case ViewType.VIEW_TYPE_8:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_tips, parent,
						false);
			}

			// 绑定数据
			bindTipText(type, message, convertView, position);
			break;

		case ViewType.VIEW_TYPE_9:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_phone_exchange_right, parent, false);
			}
			bindPhoneExchangeSent(type, message, convertView, position);
			break;
		case ViewType.VIEW_TYPE_10:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_phone_exchange_left, parent, false);
			}
			// 绑定数据
			bindPhoneExchangeReceived(type, message, convertView, position);
			break;
		case ViewType.VIEW_TYPE_11:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_phone_text, parent, false);
			}
			bindPhoneText(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_12:
			// 好友请求右边
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_friend_right, parent, false);
			}

			// 绑定数据
			bindFriendRequest(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_13:
			// 好友请求左边
			if (convertView == null) {
				// The received side of msgType 17 uses the friend layout but binds it as a request
				// with ignore and agree buttons, reading MFriend content.
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_friend_left, parent, false);
			}
			// 绑定数据
			bindPhoneExchangeRequest(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_14:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_tips_shield, parent, false);
			}

			// 绑定数据
			bindShieldTip(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_15:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_link_center, parent, false);
			}
			bindLinkCenter(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_16:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.opening_white, parent, false);
			}

			// 绑定数据
			bindOpeners(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_17:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_secretary_center, parent, false);
			}
			bindChanceTalk(type, message, convertView, position);
			break;
		// Appraisal rows reuse the plain text layouts. They are still separate view types, so they
		// never share recycled rows with ordinary text messages.
		case ViewType.VIEW_TYPE_18:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_text_left, parent, false);
			}
			bindAppraise(type, message, convertView, position);

			break;

		case ViewType.VIEW_TYPE_19:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_text_right, parent, false);
			}
			bindAppraise(type, message, convertView, position);

			break;

		case ViewType.VIEW_TYPE_20:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_text_left, parent, false);
			}
			// 绑定数据
			bindAdvantageAppraise(type, message, convertView, position);
			break;

		case ViewType.VIEW_TYPE_21:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_text_right, parent, false);
			}

			// 绑定数据
			bindAdvantageAppraise(type, message, convertView, position);
			break;

		// No break here on purpose: a sent GIF inflates the right layout, and then falls into the
		// next case. There convertView is no longer null, so only bindGif runs. A received GIF
		// enters directly at VIEW_TYPE_22 and inflates the left layout.
		case ViewType.VIEW_TYPE_23:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_gif_right, parent, false);
			}
		case ViewType.VIEW_TYPE_22:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_gif_left, parent, false);
			}
			// 绑定数据
			bindGif(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_24:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.opening_white_new, parent, false);
			}
			bindGifGrid(type, message, convertView, position);

			break;
		case ViewType.VIEW_TYPE_25:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_apply_back1_left, parent, false);
			}
			bindApplyBack1(type, message, convertView, position);
			break;
		case ViewType.VIEW_TYPE_26:
			// 申请回执2
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_apply_back2_left, parent, false);
			}
			bindApplyBack2(type, message, convertView, position);
			break;
		case ViewType.VIEW_TYPE_27:
			// 申请回执3
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_apply_back3_left, parent, false);
			}
			bindApplyBack3(type, message, convertView, position);

			break;
		// Interest cards reuse the second application-receipt layout; bindInterestCard fills the
		// same view ids with MDashanInterestInfo fields.
		case ViewType.VIEW_TYPE_28:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_apply_back2_left, parent, false);
			}
			bindInterestCard(type, message, convertView, position);
			break;
		// Interview invitations use the right-hand phone-exchange layout for both directions,
		// because msgType 42 maps here regardless of sender.
		case ViewType.VIEW_TYPE_29:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_phone_exchange_right, parent, false);
			}

			// 绑定数据
			bindInterviewInvite(type, message, convertView, position);

			break;
		// Reached for type -1, the kinds getItemViewType does not know. Since ListView gives no
		// recycled view for ignored types, this always inflates a new row.
		default:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_chat_other, parent,
						false);
			}
			bindOtherText(type, message, convertView, position);
			break;
		}

		return convertView;
	}

	/**
	 * Fallback row for unknown message kinds: it shows the time and an HTML string resource, and
	 * tapping the text hands the adapter to ReloadClickListener.
	 */
	private void bindOtherText(int type, MMessage message, View convertView,
			int position) {

		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		TextView otherText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.other_text);
		// 绑定时间
		bindShowTime(message, textTime);

		otherText.setText(Html.fromHtml(context.getString(R.string.chat_other_text)));

		otherText.setOnClickListener(new ReloadClickListener(this));
	}

	// 好友请求右边（发送方）
	private void bindFriendRequest(int type, final MMessage message, View convertView, int position) {
		// Sent request row. It uses the same status pattern as the other sent rows. Status 2 hides
		// the retry and arrival views and drops the long press. Status 0 hides only the retry
		// view. Status 1 shows the retry view, gives it a handler and hides arrival. Any other
		// status leaves these views as the recycled row had them.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.content_layout);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		View progress = ViewHolderUtil
				.findViewCached(convertView, R.id.layout_resend);
		View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_arrived_time);

		// The long-press handler is cleared rather than skipped, so a recycled row does not keep a
		// menu for a message in this state.
		if (message.status == 2) {
			progress.setVisibility(View.GONE);
			arrivedLayout.setVisibility(View.GONE);
			contentLayout.setOnLongClickListener(null);
		} else if (message.status == 0) {
			progress.setVisibility(View.GONE);
			contentLayout.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
		} else if (message.status == 1) {// 如果发送失败，则重发
			progress.setVisibility(View.VISIBLE);
			arrivedLayout.setVisibility(View.GONE);
			// 设置点击重发信息
			progress.setOnClickListener(new MessageItemClickListener(this, message,
					position));
			contentLayout.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
		}
	}

	/**
	 * Also handles the status 0, 1 and 2 pattern for the retry view. It differs by showing the
	 * invitation's description and picture when MInterViewInviteInfo parses. A blank description
	 * shows as an empty string rather than null.
	 */
	private void bindInterviewInvite(int type,
			final MMessage message, View convertView, int position) {
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.content_layout);
		TextView tv_right = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.tv_right);
		ImageView iv_right = (ImageView) ViewHolderUtil.findViewCached(convertView, R.id.iv_right);

		MInterViewInviteInfo response = message.getContent(MInterViewInviteInfo.class);
		if(response != null) {
			tv_right.setText(TextUtil.isBlank(response.describe) ? "" : response.describe);

			// Loads with the avatar options, so the picture falls back to head_default when picUrl
			// is null or the load fails.
			imageLoader.displayImage(response.picUrl, iv_right,
					displayOptions);
		}


		View progress = ViewHolderUtil
				.findViewCached(convertView, R.id.layout_resend);
		View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_arrived_time);

		if (message.status == 2) {
			progress.setVisibility(View.GONE);
			arrivedLayout.setVisibility(View.GONE);
			contentLayout.setOnLongClickListener(null);
		} else if (message.status == 0) {
			progress.setVisibility(View.GONE);
			contentLayout.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
		} else if (message.status == 1) {// 如果发送失败，则重发
			progress.setVisibility(View.VISIBLE);
			arrivedLayout.setVisibility(View.GONE);
			progress.setOnClickListener(new MessageFailedClickListener(this, message, position));
			contentLayout.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
		}

	}

	// 交换电话邮件（发送方）
	private void bindPhoneExchangeSent(int type, final MMessage message, View convertView,
			int position) {
		// Sent phone-exchange row: time, own avatar, and the same status-driven retry and arrival
		// views as bindFriendRequest. The only difference is the retry view's click handler class.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.content_layout);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		View progress = ViewHolderUtil
				.findViewCached(convertView, R.id.layout_resend);
		View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_arrived_time);

		if (message.status == 2) {
			progress.setVisibility(View.GONE);
			arrivedLayout.setVisibility(View.GONE);
			contentLayout.setOnLongClickListener(null);
		} else if (message.status == 0) {
			progress.setVisibility(View.GONE);
			contentLayout.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
		} else if (message.status == 1) {// 如果发送失败，则重发
			progress.setVisibility(View.VISIBLE);
			arrivedLayout.setVisibility(View.GONE);
			// 设置点击重发信息
			progress.setOnClickListener(new MessageRetryClickListener(this, message,
					position));
			contentLayout.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
		}

	}

	// 好友请求左边（接收方）
	private void bindPhoneExchangeRequest(int type, final MMessage message,
			View convertView, int position) {

		// Received request card. Status 2 or 3 from the MFriend content replaces the buttons with
		// a fixed result line. Any other value shows the ignore and agree buttons, each holding
		// the message and position. The optional request note appears only when reqInfo is not
		// blank.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		View buttonLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_button_layout);
		TextView ignoreText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_ignore);
		TextView agreeText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_agree);
		TextView infoContent = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_content);
		View chatReqInfoLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_req_layout);
		TextView chatReqInfoText = (TextView) ViewHolderUtil.findViewCached(
				convertView, R.id.chat_dialog_req);

		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.content_layout);

		// getContent is dereferenced without a null check here, unlike several other binders.
		MFriend status = message.getContent(MFriend.class);

		// The visibility is set in both branches because a recycled row may have shown another
		// message's note.
		if(TextUtil.isBlank(status.reqInfo)) {
			chatReqInfoLayout.setVisibility(View.GONE);
		} else {
			chatReqInfoLayout.setVisibility(View.VISIBLE);
			chatReqInfoText.setText(status.reqInfo);
		}

		// Example: status 2 hides the buttons and shows the agreed text; status 0 or any other
		// value shows both buttons.
		switch (status.status) {
		case 2:
			buttonLayout.setVisibility(View.GONE);
			infoContent.setVisibility(View.VISIBLE);
			infoContent.setText(R.string.agree_phone_exchange);
			break;
		case 3:
			buttonLayout.setVisibility(View.GONE);
			infoContent.setVisibility(View.VISIBLE);
			infoContent.setText(R.string.ignore_phone_exchange);
			break;
		default:
			buttonLayout.setVisibility(View.VISIBLE);
			infoContent.setVisibility(View.GONE);
			// 忽略
			ignoreText.setOnClickListener(new MessageMenuClickListener(this, message,
					position));
			// 接受
			agreeText.setOnClickListener(new MessageDeleteClickListener(this,
					message, position));
			break;
		}

		// 长按菜单
		contentLayout.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));

	}

	/**
	 * @dec 申请回执（接收方）...收到对方的申请
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindPhoneExchangeReceived(int type, final MMessage message,
			View convertView, int position) {
		// Received phone-exchange application, driven by MStatus. It uses the same 2 and 3 result
		// texts as bindPhoneExchangeRequest. While undecided, each button also gets the long-press
		// menu, so pressing a button and holding still reaches delete.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);

		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		View buttonLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_button_layout);
		TextView ignoreText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_ignore);
		TextView agreeText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_agree);
		TextView infoContent = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_content);

		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.content_layout);

		MStatus status = message.getContent(MStatus.class);

		switch (status.status) {
		case 2:
			buttonLayout.setVisibility(View.GONE);
			infoContent.setVisibility(View.VISIBLE);
			infoContent.setText(R.string.agree_phone_exchange);
			break;
		case 3:
			buttonLayout.setVisibility(View.GONE);
			infoContent.setVisibility(View.VISIBLE);
			infoContent.setText(R.string.ignore_phone_exchange);
			break;
		// Both buttons get click and long-click handlers only in this branch; in the 2 and 3
		// branches the button layout is hidden, so stale handlers there cannot be reached.
		default:
			buttonLayout.setVisibility(View.VISIBLE);
			infoContent.setVisibility(View.GONE);
			// 忽略
			ignoreText.setOnClickListener(new MessageActionClickListener2(this,
					message, position));
			ignoreText.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
			// 接受
			agreeText.setOnClickListener(new PhoneExchangeAgreeClickListener(this, message,
					position));
			agreeText.setOnLongClickListener(new MessageLongClickListener(type,
					message, position));
			break;
		}

		// 长按菜单
		contentLayout.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));

	}

	/**
	 * Phone-number tip row. It shows the number text, sends taps on the whole block to
	 * PhoneClickListener with the parsed content, and offers the delete menu on long press.
	 */
	private void bindPhoneText(int type, MMessage message, View convertView,
			int position) {
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		TextView phoneNum = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.phone_num_text);
		View phoneLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.phone_lyaout);

		// 绑定时间
		bindShowTime(message, textTime);

		MPhone content = message.getContent(MPhone.class);

		// Missing content shows an empty number, but the click listener below still receives the
		// null content.
		if (content == null) {
			phoneNum.setText("");
		} else {
			phoneNum.setText(content.text);
		}
		phoneLayout.setOnClickListener(new PhoneClickListener(this, content));
		phoneLayout.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));

	}

	/**
	 * Centred tip row showing HTML text. When the content is missing or blank, it returns before
	 * setText and leaves the text view untouched.
	 */
	private void bindTipText(int type, MMessage message, View convertView,
			int position) {
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		TextView tipContent = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		// 绑定时间
		bindShowTime(message, textTime);

		MText content = message.getContent(MText.class);
		if (content == null) {
			return;
		}
		if (TextUtil.isBlank(content.text)) {
			return;
		}
		tipContent.setText(Html.fromHtml(content.text));

	}

	/**
	 * @dec 拒绝信息，提醒去完善
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindShieldTip(int type, MMessage message, View convertView,
			int position) {

		// Tip row with a link-style view: besides the time, only the modify view's click, which
		// ProfileDetailClickListener handles with this adapter, is bound.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		TextView tvModify = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_modify);

		// 绑定时间
		bindShowTime(message, textTime);

		tvModify.setOnClickListener(new ProfileDetailClickListener(this));

	}

	/**
	 * @Description:公司消息卡片渲染
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindChanceTalk(int type, MMessage message, View convertView,
			int position) {

		// Company message card: title, month-day date, a logo scaled by a fixed ratio, description
		// text, and a tap handler holding the parsed MChanceTalk.
		MChanceTalk content = message.getContent(MChanceTalk.class);

		TextView textView = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		bindShowTime(message, textView);

		View rl_chat_left = ViewHolderUtil.findViewCached(convertView,
				R.id.rl_chat_left);
		TextView tv_title = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_title);
		tv_title.setText(content.title);

		TextView tv_date = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_time);
		tv_date.setText(DateFormatUtil
				.formatChineseMonthDay(message.createDate));

		ImageView iv_logo = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_logo);

		// 设置长宽比例
		ViewGroup.LayoutParams para = iv_logo.getLayoutParams();
		// Height is width times 308/170 with integer division. Example: a width of 340 px gives
		// 340*308/170 = 616 px. It relies on the layout giving the logo a fixed pixel width.
		para.height = (para.width * 308) / 170;
		iv_logo.setLayoutParams(para);

		// Uses the placeholder-free options; LogoLoadListener receives the loading events along
		// with the adapter.
		imageLoader.displayImage(content.picture, iv_logo, avatarOptions,
				new LogoLoadListener(this));

		TextView tv_content = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_content);
		tv_content.setText(content.desc);

		// Long press is cleared on this card, so it has no delete menu even though
		// MessageLongClickListener lists VIEW_TYPE_17.
		rl_chat_left.setOnLongClickListener(null);
		rl_chat_left.setOnClickListener(new ChanceTalkClickListener(this, content));
	}

	/**
	 * @dec 绑定分享信息
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindLinkCenter(int type, MMessage message, View convertView,
			int position) {

		// Centred share card for msgType 22. The body text is split into up to three remark lines,
		// the logo is loaded, and taps go to LinkMessageClickListener, which finds the message in
		// the tag_first tag.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		bindShowTime(message, textTime);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_logo);
		TextView remark1 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark1);
		TextView remark2 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark2);
		TextView remark3 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark3);

		View tvContent = ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		if (type == ViewType.VIEW_TYPE_7) {
			View progress = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_resend);
			TextView tvTime = (TextView) ViewHolderUtil.findViewCached(convertView,
					R.id.arrived_time);
			View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_arrived_time);

			if (message.status == 2) {
				progress.setVisibility(View.GONE);
				arrivedLayout.setVisibility(View.GONE);

			} else if (message.status == 0) {
				progress.setVisibility(View.GONE);

			} else if (message.status == 1) {
				progress.setVisibility(View.VISIBLE);
				arrivedLayout.setVisibility(View.GONE);
				progress.setOnClickListener(new MessageItemClickListener2(
						this, message, position));
			}
		}

		// String.split drops trailing empty parts. Example: "A\nB" gives 2 parts, and "A\n" gives
		// 1. An empty body gives one empty part, so length 0 only occurs when the body is made
		// only of newlines.
		String[] name = (message.getContent(MImgTxtLinkInfo.class)).body
				.split("\n");

		// Visibility follows the line count. With four or more lines no case matches, so the three
		// remark views keep their current visibility.
		switch (name.length) {
		case 0:
			remark1.setVisibility(View.GONE);
			remark2.setVisibility(View.GONE);
			remark3.setVisibility(View.GONE);
			break;
		case 1:
			remark1.setVisibility(View.VISIBLE);
			remark2.setVisibility(View.GONE);
			remark3.setVisibility(View.GONE);
			break;
		case 2:
			remark1.setVisibility(View.VISIBLE);
			remark2.setVisibility(View.VISIBLE);
			remark3.setVisibility(View.GONE);
			break;
		case 3:
			remark1.setVisibility(View.VISIBLE);
			remark2.setVisibility(View.VISIBLE);
			remark3.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

		// Copies at most the first three parts into the three remark views; any later parts are
		// not shown.
		for (int i = 0; i < name.length; i++) {

			if (i == 0) {
				remark1.setText(name[i]);
			}
			if (i == 1) {
				remark2.setText(name[i]);
			}
			if (i == 2) {
				remark3.setText(name[i]);
			}

		}

		// 绑定图片
		imageLoader.displayImage(
				(message.getContent(MImgTxtLinkInfo.class)).logo,
				imageView, displayOptions);

		// The message is stored on the view under tag_first so the listener, which only gets the
		// adapter, can find which row was tapped.
		tvContent.setTag(R.id.tag_first, message);
		tvContent.setOnClickListener(new LinkMessageClickListener(this));

	}

	/**
	 * @dec 分享
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindLinkLeft(int type, MMessage message, View convertView,
			int position) {

		// Share card for both directions. For VIEW_TYPE_7 the bubble gets the retry and arrival
		// handling keyed on status. For a received card, the long press and tap target switches to
		// the rl_chat_left container.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);

		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		TextView tvTitle = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_title);
		ImageView iv_logo = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_logo);
		TextView remark1 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark1);
		TextView remark2 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark2);
		TextView remark3 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark3);

		View tvContent = ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		if (type == ViewType.VIEW_TYPE_7) {
			View progress = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_resend);
			TextView tvTime = (TextView) ViewHolderUtil.findViewCached(convertView,
					R.id.arrived_time);
			View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_arrived_time);

			if (message.status == 2) {
				progress.setVisibility(View.GONE);
				arrivedLayout.setVisibility(View.GONE);
				tvContent.setOnLongClickListener(null);
			} else if (message.status == 0) {
				progress.setVisibility(View.GONE);
				tvContent.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));
			} else if (message.status == 1) {
				progress.setVisibility(View.VISIBLE);
				arrivedLayout.setVisibility(View.GONE);
				progress.setOnClickListener(new MessageActionClickListener2(
						this, message, position));
				tvContent.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));

			}
		} else {
			// Reassigns the tap target so the received card's whole container, not just the text
			// view, gets the long-press and the click bound below.
			tvContent = ViewHolderUtil.findViewCached(convertView,
					R.id.rl_chat_left);

			tvContent.setOnLongClickListener(new MessageLongClickListener(type,
					message, position));
		}

		// With no parsed link content, the card keeps only the time, avatar and long-press setup
		// done above.
		if (message.getContent(MImgTxtLinkInfo.class) == null) {
			return;
		} else {
			tvTitle.setText(message.getContent(MImgTxtLinkInfo.class)
					.title);

			String[] name = (message.getContent(MImgTxtLinkInfo.class))
					.body.split("\n");

			// Same line-count rule as bindLinkCenter: zero to three lines set the visibility, and
			// more lines leave it unchanged.
			switch (name.length) {
			case 0:
				remark1.setVisibility(View.GONE);
				remark2.setVisibility(View.GONE);
				remark3.setVisibility(View.GONE);
				break;
			case 1:
				remark1.setVisibility(View.VISIBLE);
				remark2.setVisibility(View.GONE);
				remark3.setVisibility(View.GONE);
				break;
			case 2:
				remark1.setVisibility(View.VISIBLE);
				remark2.setVisibility(View.VISIBLE);
				remark3.setVisibility(View.GONE);
				break;
			case 3:
				remark1.setVisibility(View.VISIBLE);
				remark2.setVisibility(View.VISIBLE);
				remark3.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}

			for (int i = 0; i < name.length; i++) {

				if (i == 0) {
					remark1.setText(name[i]);
				}
				if (i == 1) {
					remark2.setText(name[i]);
				}
				if (i == 2) {
					remark3.setText(name[i]);
				}

			}

			// 绑定图片
			imageLoader.displayImage(
					(message.getContent(MImgTxtLinkInfo.class)).logo,
					iv_logo, displayOptions);

			// ImgTxtLinkClickListener gets only the adapter, so the message travels in the
			// tag_first tag of the tapped view.
			tvContent.setTag(R.id.tag_first, message);
			tvContent.setOnClickListener(new ImgTxtLinkClickListener(this));
		}

	}

	// 申请回执
	private void bindApplyBack1(int type, MMessage message, View convertView,
			int position) {
		// Application receipt card: title, job name and salary from MApplyBack1Info. Long press is
		// bound before the null check, so even an unparsable message can be deleted.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView iv_userhead = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.iv_userhead);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, iv_userhead);
		TextView tvTitle = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_title);
		TextView tvContent = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark1);
		TextView tvContent1 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark2);
		ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);
		View rl_chat_left = ViewHolderUtil.findViewCached(convertView,
				R.id.rl_chat_left);
		rl_chat_left.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));
		// 绑定数据

		MApplyBack1Info content = message.getContent(MApplyBack1Info.class);

		if (content != null) {

			tvTitle.setText(content.title);
			tvContent.setText(content.jobName);
			tvContent1.setText(content.salary);

			// The tap handler is bound only when content parsed, and it finds the message through
			// the tag_first tag.
			rl_chat_left.setTag(R.id.tag_first, message);
			rl_chat_left.setOnClickListener(new ApplyBackClickListener2(this));

		}

	}

	/**
	 * @Description 申请回执2
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindApplyBack2(int type, MMessage message, View convertView,
			int position) {
		// Received application card. It shows the applicant's name, a subtitle and a detail line,
		// plus ignore and interested buttons whose labels and visibility follow content.status.
		// The logo shows the chat partner's profile avatar, not an image from the message.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView iv_userhead = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.iv_userhead);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, iv_userhead);

		ImageView iv_logo = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_logo);
		TextView tv_remark1 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark1);
		TextView tv_remark2 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark2);
		TextView tv_remark3 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark3);
		TextView tv_ignore = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_ignore);
		TextView tv_agree = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_agree);
		View line_middle = ViewHolderUtil.findViewCached(convertView,
				R.id.line_middle);
		ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		// 绑定数据
		MApplyBack2Info content = message.getContent(MApplyBack2Info.class);
		View rl_chat_left = ViewHolderUtil.findViewCached(convertView,
				R.id.rl_chat_left);
		rl_chat_left.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));

		if (content != null) {
			tv_remark1.setText(content.name);

			// Builds the subtitle from school or company and major or position. Example: "X" and
			// "Y" give "X | Y"; only "X" gives "X"; both blank give an empty line.
			StringBuffer sb = new StringBuffer();
			if (!TextUtil.isBlank(content.schoolOrCorpName)
					&& !TextUtil.isBlank(content.majorOrPosition)) {
				sb.append(content.schoolOrCorpName + " | "
						+ content.majorOrPosition);
			} else if (!TextUtil.isBlank(content.schoolOrCorpName)) {
				sb.append(content.schoolOrCorpName);
			} else if (!TextUtil.isBlank(content.majorOrPosition)) {
				sb.append(content.majorOrPosition);
			}
			tv_remark2.setText(sb.toString());

			// Detail line joins the non-blank parts with " | ". Example: city "C", identity 0,
			// experience "E", degree "D" gives "C | D", because experience is added only when
			// identity is not 0.
			List<String> list = new ArrayList<String>();
			if (!TextUtil.isBlank(content.city)) {
				list.add(content.city);
			}
			if (content.identity != 0) {
				if (!TextUtil.isBlank(content.experience)) {
					list.add(content.experience);
				}
			}
			if (!TextUtil.isBlank(content.degree)) {
				list.add(content.degree);
			}
			tv_remark3.setText(TextUtil.joinList(list, " | "));

			// A null profile passes a null URL, which shows head_default through the display
			// options.
			imageLoader.displayImage(profile == null ? null : profile.getAvatar(),
					iv_logo, displayOptions);

			rl_chat_left.setTag(R.id.tag_first, message);
			rl_chat_left.setOnClickListener(new ApplyBackClickListener(this));

			// 按钮点击事件
			tv_ignore.setOnClickListener(new IgnoreMessageClickListener(this, message,
					position));
			tv_agree.setOnClickListener(new InterestMessageClickListener(
					this, message, position));

			// Every branch sets all three views because the row may be recycled from a card in
			// another state. Decided states turn the ignore button into a plain result label and
			// hide the other button.
			switch (content.status) {

			// -1：等待状态
			case -1:
				tv_ignore.setVisibility(View.VISIBLE);
				tv_agree.setVisibility(View.VISIBLE);
				line_middle.setVisibility(View.VISIBLE);

				tv_ignore.setText("忽略");
				tv_agree.setText("感兴趣");

				break;

			// 5：已感兴趣
			case 5:
				tv_ignore.setVisibility(View.VISIBLE);

				tv_ignore.setText("已感兴趣");
				tv_ignore.setOnClickListener(null);

				tv_agree.setVisibility(View.GONE);
				line_middle.setVisibility(View.GONE);

				break;

			// 8：忽略
			case 8:
				tv_ignore.setVisibility(View.VISIBLE);

				tv_ignore.setText("已忽略");
				tv_ignore.setOnClickListener(null);

				tv_agree.setVisibility(View.GONE);
				line_middle.setVisibility(View.GONE);

				break;

			// Unknown status values render like the waiting state, with both buttons active.
			default:
				tv_ignore.setVisibility(View.VISIBLE);
				tv_agree.setVisibility(View.VISIBLE);
				line_middle.setVisibility(View.VISIBLE);

				tv_ignore.setText("忽略");
				tv_agree.setText("感兴趣");

				break;
			}
		}

	}

	/**
	 * @Description 面试邀请函
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindApplyBack3(int type, MMessage message, View convertView,
			int position) {

		// Interview invitation card read from MApplyBack1Info: date, contact, phone and address.
		// The accept and ignore controls follow content.status, and both buttons carry the
		// objectId as their tag.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView iv_userhead = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.iv_userhead);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, iv_userhead);

		TextView tv_remark1 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark1);
		TextView tv_remark2 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark2);
		TextView tv_remark3 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark3);
		TextView tv_remark4 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark4);
		TextView tv_ignore = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_ignore);

		TextView tv_agree = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_agree);
		View line_middle = ViewHolderUtil.findViewCached(convertView,
				R.id.line_middle);
		View bottom_line = ViewHolderUtil.findViewCached(convertView,
				R.id.bottom_line);
		View chat_dialog_button_layout = ViewHolderUtil.findViewCached(
				convertView, R.id.chat_dialog_button_layout);

		ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		View rl_chat_left = ViewHolderUtil.findViewCached(convertView,
				R.id.rl_chat_left);
		rl_chat_left.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));
		// 绑定数据
		MApplyBack1Info content = message.getContent(MApplyBack1Info.class);

		if (content != null) {

			tv_remark1.setText(content.interviewDate);
			tv_remark2.setText(content.interviewContact);
			tv_remark3.setText(content.interviewTel);
			tv_remark4.setText(content.interviewAddress);

			// The objectId is set as the plain tag of both buttons, separate from the tag_first
			// message tag used on other cards.
			String objectId = content.objectId;

			// 对应TAG
			tv_ignore.setTag(objectId);
			tv_agree.setTag(objectId);

			// 按钮点击事件
			tv_ignore.setOnClickListener(new IgnoreMessageItemClickListener(
					this, message, position));

			tv_agree.setOnClickListener(new InterestMessageItemClickListener(
					this, message, position));

			// Status 0 hides the whole button area and its divider. 12 and 13 show a single result
			// label with no click handler. Any other value shows both active buttons with ignore
			// and accept labels.
			switch (content.status) {
			case 0:
				bottom_line.setVisibility(View.GONE);
				chat_dialog_button_layout.setVisibility(View.GONE);

				break;

			case 12:
				bottom_line.setVisibility(View.VISIBLE);
				chat_dialog_button_layout.setVisibility(View.VISIBLE);

				tv_ignore.setVisibility(View.VISIBLE);

				tv_ignore.setText("已接受");
				tv_ignore.setOnClickListener(null);

				tv_agree.setVisibility(View.GONE);
				line_middle.setVisibility(View.GONE);
				break;

			case 13:
				bottom_line.setVisibility(View.VISIBLE);
				chat_dialog_button_layout.setVisibility(View.VISIBLE);

				tv_ignore.setVisibility(View.VISIBLE);

				tv_ignore.setText("已忽略");
				tv_ignore.setOnClickListener(null);

				tv_agree.setVisibility(View.GONE);
				line_middle.setVisibility(View.GONE);
				break;

			default:
				bottom_line.setVisibility(View.VISIBLE);
				chat_dialog_button_layout.setVisibility(View.VISIBLE);

				tv_ignore.setVisibility(View.VISIBLE);
				tv_agree.setVisibility(View.VISIBLE);
				line_middle.setVisibility(View.VISIBLE);

				tv_ignore.setText("忽略");
				tv_agree.setText("接受");
				break;
			}
		}

	}

	/**
	 * Interest card: same layout and subtitle rules as bindApplyBack2, read from
	 * MDashanInterestInfo. Its status codes are 0 (waiting), 1 (interested) and 3 (ignored) rather
	 * than -1, 5 and 8.
	 */
	private void bindInterestCard(int type, MMessage message,
			View convertView, int position) {
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView iv_userhead = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.iv_userhead);
		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, iv_userhead);

		ImageView iv_logo = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_logo);
		TextView tv_remark1 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark1);
		TextView tv_remark2 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark2);
		TextView tv_remark3 = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_remark3);
		TextView tv_ignore = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_ignore);
		TextView tv_agree = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_dialog_agree);
		View line_middle = ViewHolderUtil.findViewCached(convertView,
				R.id.line_middle);
		ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		// 绑定数据
		MDashanInterestInfo content = message
				.getContent(MDashanInterestInfo.class);
		View rl_chat_left = ViewHolderUtil.findViewCached(convertView,
				R.id.rl_chat_left);
		rl_chat_left.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));

		if (content != null) {
			tv_remark1.setText(content.name);

			// Same subtitle rule as the application card. Example: school "X" with blank position
			// gives just "X".
			StringBuffer sb = new StringBuffer();
			if (!TextUtil.isBlank(content.schoolOrCorpName)
					&& !TextUtil.isBlank(content.majorOrPosition)) {
				sb.append(content.schoolOrCorpName + " | "
						+ content.majorOrPosition);
			} else if (!TextUtil.isBlank(content.schoolOrCorpName)) {
				sb.append(content.schoolOrCorpName);
			} else if (!TextUtil.isBlank(content.majorOrPosition)) {
				sb.append(content.majorOrPosition);
			}
			tv_remark2.setText(sb.toString());

			List<String> list = new ArrayList<String>();
			if (!TextUtil.isBlank(content.city)) {
				list.add(content.city);
			}
			if (content.identity != 0) {
				if (!TextUtil.isBlank(content.experience)) {
					list.add(content.experience);
				}
			}
			if (!TextUtil.isBlank(content.degree)) {
				list.add(content.degree);
			}
			tv_remark3.setText(TextUtil.joinList(list, " | "));

			imageLoader.displayImage(profile == null ? null : profile.getAvatar(),
					iv_logo, displayOptions);

			rl_chat_left.setTag(R.id.tag_first, message);
			rl_chat_left.setOnClickListener(new DashanInterestClickListener(this));

			// 按钮点击事件
			tv_ignore.setOnClickListener(new IgnoreMessageViewClickListener(
					this, message, position));
			tv_agree.setOnClickListener(new InterestMessageViewClickListener(
					this, message, position));

			// As in bindApplyBack2, the decided states reuse the ignore button as a label and
			// remove its click handler, and unknown values look like waiting.
			switch (content.status) {

			// 0：等待状态
			case 0:
				tv_ignore.setVisibility(View.VISIBLE);
				tv_agree.setVisibility(View.VISIBLE);
				line_middle.setVisibility(View.VISIBLE);

				tv_ignore.setText("忽略");
				tv_agree.setText("感兴趣");

				break;

			// 1：已感兴趣
			case 1:
				tv_ignore.setVisibility(View.VISIBLE);

				tv_ignore.setText("已感兴趣");
				tv_ignore.setOnClickListener(null);

				tv_agree.setVisibility(View.GONE);
				line_middle.setVisibility(View.GONE);

				break;

			// 3：已忽略
			case 3:
				tv_ignore.setVisibility(View.VISIBLE);

				tv_ignore.setText("已忽略");
				tv_ignore.setOnClickListener(null);

				tv_agree.setVisibility(View.GONE);
				line_middle.setVisibility(View.GONE);

				break;

			default:
				tv_ignore.setVisibility(View.VISIBLE);
				tv_agree.setVisibility(View.VISIBLE);
				line_middle.setVisibility(View.VISIBLE);

				tv_ignore.setText("忽略");
				tv_agree.setText("感兴趣");

				break;
			}
		}

	}

	// 绑定开场白
	private void bindOpeners(int type, MMessage message, View convertView,
			int position) {

		// Opener row: one child view per opener string. Each child's tag holds its text for
		// TagEventClickListener.
		LinearLayout layout = (LinearLayout) ViewHolderUtil.findViewCached(
				convertView, R.id.layout_openers);
		// Clearing first is needed because a recycled row still holds the previous message's
		// opener views, which would otherwise be kept and added to.
		layout.removeAllViews();

		OpenersInfo content = message.getContent(OpenersInfo.class);
		for (int i = 0; i < content.openers.size(); i++) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.opening_white_item, null, false);
			TextView textView = (TextView) view.findViewById(R.id.item_content);
			textView.setText(content.openers.get(i));
			view.setTag(content.openers.get(i));
			view.setOnClickListener(new TagEventClickListener(this));
			layout.addView(view);
		}

	}

	// 绑定新版开场白
	private void bindGifGrid(int type, MMessage message, View convertView,
			int position) {
		// Looks the grid up with findViewById on every bind, not the cache. It installs a fresh
		// GifGridAdapter over the shared gifList, and GifItemClickListener handles taps.
		GridViewForListView gridView = (GridViewForListView) convertView
				.findViewById(R.id.grid_gif);
		gridView.setAdapter(new GifGridAdapter(gifList));
		gridView.setOnItemClickListener(new GifItemClickListener(this));
	}

	// 删除确认对话框
	protected void showMessageMenu(int type, MMessage message, int position) {
		// Confirmation dialog before deleting. The OK handler receives the dialog, position and
		// message so it can act on that one row.
		SingleButtonDialog dialog = new SingleButtonDialog(
				context);
		dialog.setMsgText(context.getString(R.string.dialog_delete_message));
		dialog.setOkButton(R.string.ok_btn, new DeleteMessageClickListener(
				this, dialog, position, message));
		dialog.show();
	}

	/**
	 * @dec 打开好友主页
	 */
	void openProfile(String uid) {
		// Opens the web profile screen without a share button. It loads the own-profile address
		// when uid equals the logged-in account; otherwise the address ends with the uid.
		// String.valueOf makes a null uid compare as the text "null".
		if (CytavoApp.getInstance().getAccount()
				.equals(String.valueOf(uid))) {
			Intent intent = new Intent(context, ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.app.example/profile/mine");
			intent.putExtra("hasShareBtn", false);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.app.example/profile/" + uid);
			intent.putExtra("hasShareBtn", false);
			context.startActivity(intent);
		}

	}

	/**
	 * @dec 打开好友主页
	 */
	void openProfileForResult(String uid, String name) {
		// Like openProfile, except for the own profile: it starts for a result with request code
		// 1000, which needs the context to be an Activity. A peer's profile starts without a
		// result.
		if (CytavoApp.getInstance().getAccount()
				.equals(String.valueOf(uid))) {
			Intent intent = new Intent(context, ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.app.example/profile/mine");
			intent.putExtra("hasShareBtn", false);
			((Activity) context).startActivityForResult(intent, 1000);
		} else {
			Intent intent = new Intent(context, ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.app.example/profile/" + uid);
			intent.putExtra("hasShareBtn", false);
			context.startActivity(intent);
		}

	}

	/**
	 * Voice row. It shows the length, sizes the bubble by duration, and shows send state on the
	 * right side or the unread mark on the left. Taps go to AudioMessageClickListener, which gets
	 * the row and its play icon.
	 */
	private void bindAudio(int type, MMessage message, View convertView,
			int position) {
		final TextView textDuration = (TextView) ViewHolderUtil.findViewCached(
				convertView, R.id.text_duration);
		final ImageView imagePlay = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.image_play);

		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);

		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_content);

		ProgressBar progress = (ProgressBar) ViewHolderUtil.findViewCached(
				convertView, R.id.progress);

		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		// The retry and arrival views exist only in the sent layout, so they are looked up and
		// used only for VIEW_TYPE_5.
		View retyrLayout = null;
		View arrivedLayout = null;
		if (type == ViewType.VIEW_TYPE_5) {
			retyrLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_resend);
			arrivedLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_arrived_time);
		}

		MAudio pai = message.getContent(MAudio.class);
		int duration = pai.duration;
		textDuration.setText(formatDuration(duration));
		if (type == ViewType.VIEW_TYPE_5) {
			// Status 2 shows the spinner and hides retry and arrival, with no long press. Status 0
			// hides both the spinner and retry. Status 1 shows retry with its click handler and
			// hides the spinner and arrival.
			if (message.status == 2) {
				progress.setVisibility(View.VISIBLE);
				retyrLayout.setVisibility(View.GONE);
				arrivedLayout.setVisibility(View.GONE);
				contentLayout.setOnLongClickListener(null);
			} else if (message.status == 0) {
				progress.setVisibility(View.GONE);
				retyrLayout.setVisibility(View.GONE);
				contentLayout.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));
			} else if (message.status == 1) {// 如果发送失败，则重发
				progress.setVisibility(View.GONE);
				retyrLayout.setVisibility(View.VISIBLE);
				arrivedLayout.setVisibility(View.GONE);
				// 设置点击重发信息
				retyrLayout.setOnClickListener(new MessageContentClickListener(
						this, message, position));
				contentLayout.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));
			}
		} else {
			ImageView chat_new = (ImageView) ViewHolderUtil.findViewCached(
					convertView, R.id.chat_new);
			// 设置未读语音的提示图标状态
			if (message.readStatus == 0) {
				chat_new.setVisibility(View.VISIBLE);
			} else {
				chat_new.setVisibility(View.GONE);
			}

			contentLayout.setOnLongClickListener(new MessageLongClickListener(
					type, message, position));
		}
		// Width is min + duration*step, capped at max. Example: with min 170, step 4 and max 458,
		// a 10 s clip gives 210 px, and 80 s gives 490, capped to 458. A duration of 0 leaves the
		// bubble width untouched.
		if (duration >= 1) {
			ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
			params.width = Math.min(maxBubbleWidth, minBubbleWidth + duration
					* bubbleWidthStep);
			contentLayout.setLayoutParams(params);
		}
		contentLayout.setOnClickListener(new AudioMessageClickListener(this, type,
				message, convertView, imagePlay));
	}

	/**
	 * Up to 60 seconds shows whole seconds, and above that minutes then seconds. Examples: 45
	 * gives 45", 60 gives 60", 75 gives 1'15", 120 gives 2' because a zero seconds part is
	 * omitted.
	 */
	private String formatDuration(int duration) {
		StringBuilder sb = new StringBuilder();
		if (duration <= 60) {
			sb.append(duration).append("\"");
		} else {
			int min = duration / 60;
			int sec = duration % 60;
			if (min > 0) {
				sb.append(min).append("'");
			}
			if (sec > 0) {
				sb.append(sec).append("\"");
			}
		}
		return sb.toString();
	}

	/**
	 * Text row for both sides. Sent rows get the status-driven retry and arrival views. The
	 * content is parsed as HTML, and its links are replaced with UrlSpan so taps open in-app or in
	 * an external handler.
	 */
	private void bindText(int type, MMessage message, View convertView,
			int position) {
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		TextView tvContent = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		// 绑定时间
		bindShowTime(message, textTime);

		// 绑定头像
		bindAvatar(message, imageView);

		if (type == ViewType.VIEW_TYPE_1) {
			View progress = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_resend);
			TextView tvTime = (TextView) ViewHolderUtil.findViewCached(convertView,
					R.id.arrived_time);
			View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_arrived_time);

			if (message.status == 2) {
				progress.setVisibility(View.GONE);
				arrivedLayout.setVisibility(View.GONE);
				tvContent.setOnLongClickListener(null);
			} else if (message.status == 0) {
				progress.setVisibility(View.GONE);
				tvContent.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));
			} else if (message.status == 1) {// 如果发送失败，则重发
				progress.setVisibility(View.VISIBLE);
				arrivedLayout.setVisibility(View.GONE);
				// 设置点击重发信息
				progress.setOnClickListener(new MessageAvatarClickListener(
						this, message, position));
				tvContent.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));
			}
		} else {
			tvContent.setOnLongClickListener(new MessageLongClickListener(type,
					message, position));
		}

		// An empty or null text skips setText, so the text view keeps whatever it held before.
		String content = message.getContent(MText.class).text;
		if (!TextUtils.isEmpty(content)) {

			// 设置文本内容
			tvContent.setText(Html.fromHtml(content));

			CharSequence spannableText = tvContent.getText();

			// linkifyUrls casts its argument to Spannable, so the rewrite and the debounced link
			// movement method are applied only when the text view's stored text is Spannable.
			if (spannableText instanceof Spannable) {
				tvContent.setText(linkifyUrls(spannableText));
				tvContent
						.setMovementMethod(DebouncedLinkMovementMethod
								.getInstance());
			}
		}
	}

	/**
	 * GIF row. name is looked up as a bundled drawable; if none exists, value is used as a remote
	 * address or local file path. Status 2 starts a local resolve or a download, 3 shows the
	 * loading placeholder, 1 shows the broken image with retry, and 0 shows the GIF.
	 */
	private void bindGif(int type, MMessage message, View convertView,
			int position) {
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView userIcon = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		GifImageView itemView = (GifImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.item_gif);

		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_content);

		ProgressBar progress = (ProgressBar) ViewHolderUtil.findViewCached(
				convertView, R.id.progress);

		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, userIcon);

		MGif pai = message.getContent(MGif.class);
		int id = 0;
		// getIdentifier returns 0 when no drawable of that name exists in the package; id 0 then
		// means the GIF must come from value.
		if (!TextUtils.isEmpty(pai.name)) {
			id = context.getResources().getIdentifier(pai.name, "drawable",
					context.getPackageName());
		}

		if (type == ViewType.VIEW_TYPE_22) {

			// Received GIF not yet shown. If it is bundled, it is marked 0 and saved at once. If
			// not, status becomes 3 in memory and the file download starts.
			if (message.status == 2) {
				if (id != 0) {
					message.status = 0;
					message.content = message.getContent(MGif.class)
							.toJsonObject();
					message.newContent();
					// The update is keyed by the peer's uid: toUid when the current user sent the
					// message, otherwise fromUid.
					MMessageDao.getInstance().update(message,
							message.fromUid == myUid ? message.toUid
									: message.fromUid);

					itemView.setImageResource(id);
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));
				} else {
					// Setting 3 before the download keeps later rebinds of this row in the
					// placeholder branch instead of starting another download.
					message.status = 3;
					saveGifToDisk(convertView, message, pai.value);

					contentLayout.setOnLongClickListener(null);
				}

			} else if (message.status == 1) {
				bindGifCrack(convertView, message, pai.value);
				contentLayout.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));

			} else if (message.status == 3) {
				progress.setVisibility(View.VISIBLE);
				itemView.setImageResource(R.drawable.chat_picture_default);
				// 屏蔽长按和点击
				contentLayout.setOnClickListener(null);
				contentLayout.setOnLongClickListener(null);
			} else if (message.status == 0) {
				progress.setVisibility(View.GONE);
				contentLayout.setOnLongClickListener(new MessageLongClickListener(
						type, message, position));

				if (id != 0) {
					itemView.setImageResource(id);
				} else {

					String path = pai.value;
					GifDrawable gifFromFile = null;
					try {
						// value is treated as a file path. If GifDrawable cannot be built, null is
						// set, so the image view shows nothing.
						gifFromFile = new GifDrawable(path);
					} catch (Exception e) {
						e.printStackTrace();
					}
					itemView.setImageDrawable(gifFromFile);
				}
			}

		} else {
			View progress1 = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_resend);
			TextView tvTime = (TextView) ViewHolderUtil.findViewCached(convertView,
					R.id.arrived_time);
			View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_arrived_time);

			// Sent GIF with a bundled drawable. fromLocal 0 forces status 0 and persists it on
			// every bind; otherwise the usual 2, 0 and 1 send states pick the spinner, retry and
			// arrival views.
			if (id != 0) {
				itemView.setImageResource(id); // 显示图片

				if (pai.fromLocal == 0) {
					// 来自服务器,不显示发送失败标志
					progress.setVisibility(View.GONE);
					progress1.setVisibility(View.GONE);
					message.status = 0;
					message.content = message.getContent(MGif.class)
							.toJsonObject();
					message.newContent();
					MMessageDao.getInstance().update(message,
							message.fromUid == myUid ? message.toUid
									: message.fromUid);

					// 长按相关
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));

				} else if (message.status == 2) {
					progress.setVisibility(View.VISIBLE);
					progress1.setVisibility(View.GONE);
					arrivedLayout.setVisibility(View.GONE);

					contentLayout.setOnLongClickListener(null);
				} else if (message.status == 0) {
					progress.setVisibility(View.GONE);
					progress1.setVisibility(View.GONE);

					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));
				} else if (message.status == 1) {// 如果发送失败，则重发
					progress.setVisibility(View.GONE);
					progress1.setVisibility(View.VISIBLE);
					arrivedLayout.setVisibility(View.GONE);

					progress1
							.setOnClickListener(new MessageStatusClickListener(
									this, message, position));
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));
				}

			} else {

				// Sent GIF without a bundled drawable follows the same download, broken-image,
				// placeholder and file-decode steps as the received branch above.
				if (message.status == 2) {
					message.status = 3;
					saveGifToDisk(convertView, message, pai.value);

					contentLayout.setOnLongClickListener(null);
				} else if (message.status == 1) {
					bindGifCrack(convertView, message, pai.value);
					contentLayout.setOnLongClickListener(new MessageLongClickListener(
							type, message, position));

				} else if (message.status == 3) {
					progress.setVisibility(View.VISIBLE);
					itemView.setImageResource(R.drawable.chat_picture_default);
					// 屏蔽长按和点击
					contentLayout.setOnClickListener(null);
					contentLayout.setOnLongClickListener(null);
				} else if (message.status == 0) {
					progress.setVisibility(View.GONE);
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));

					if (id != 0) {
						itemView.setImageResource(id);
					} else {

						String path = pai.value;
						GifDrawable gifFromFile = null;
						try {
							gifFromFile = new GifDrawable(path);
						} catch (Exception e) {
							e.printStackTrace();

						}
						itemView.setImageDrawable(gifFromFile);

						contentLayout
								.setOnLongClickListener(new MessageLongClickListener(
										type, message, position));
					}
				}

			}

		}

	}

	/**
	 * @dec 绑定评论
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindAppraise(int type, final MMessage message,
			View convertView, int position) {
		// Appraisal row: the HTML description's links become AppraiseSpan objects. Only the
		// received row (VIEW_TYPE_18) lets a tap open the evaluation screen; the sent row shows an
		// error dialog.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		TextView tvContent = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		tvContent.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));

		// The long press is bound before this check, so a row whose content does not parse can
		// still be deleted.
		MAppraiseText text = message.getContent(MAppraiseText.class);

		if (text == null) {
			return;
		}

		if (!TextUtils.isEmpty(text.desc)) {
			tvContent.setText(Html.fromHtml(text.desc));
			CharSequence spannableText = tvContent.getText();
			if (spannableText instanceof Spannable) {
				tvContent.setText(linkifyAppraise(type, spannableText, text));
				tvContent
						.setMovementMethod(DebouncedLinkMovementMethod
								.getInstance());
			}
		}
	}

	/**
	 * @dec 绑定评论
	 * @param type
	 * @param message
	 * @param convertView
	 * @param position
	 */
	private void bindAdvantageAppraise(int type, final MMessage message,
			View convertView, int position) {
		// Advantage appraisal row: description and url are joined into one HTML string, and its
		// links become AdvantageAppraiseSpan. The received row (VIEW_TYPE_20) posts an appraisal
		// request, and the sent row shows a toast.
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		TextView tvContent = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.tv_chatcontent);

		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		tvContent.setOnLongClickListener(new MessageLongClickListener(type,
				message, position));

		MAdavantageAppraiseText text = message
				.getContent(MAdavantageAppraiseText.class);

		if (text == null) {
			return;
		}

		String tips = text.desc + text.url;
		if (!TextUtils.isEmpty(tips)) {
			tvContent.setText(Html.fromHtml(tips));

			CharSequence spannableText = tvContent.getText();
			if (spannableText instanceof Spannable) {
				tvContent.setText(linkifyAdvantageAppraise(type, spannableText,
						text));
				tvContent
						.setMovementMethod(DebouncedLinkMovementMethod
								.getInstance());
			}
		}
	}

	/**
	 * Image row. A tinyUrl without "http" is a local file, decoded and sized directly. Otherwise
	 * status 2 starts a download through ImageLoader, 1 shows the broken image with retry, and 3
	 * shows the placeholder and blocks taps.
	 */
	private void bindImage(int type, final MMessage message, View convertView,
			int position) {
		TextView textTime = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.text_show_time);
		ImageView imageView = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.iv_userhead);
		ImageView chatImage = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_image);
		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_content);

		// 气泡图片
		ImageView bubbleImage = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.bubble_image);

		ProgressBar progress = (ProgressBar) ViewHolderUtil.findViewCached(
				convertView, R.id.progress);

		// 绑定时间
		bindShowTime(message, textTime);
		// 绑定头像
		bindAvatar(message, imageView);

		MImage picture = message.getContent(MImage.class);

		if (type == ViewType.VIEW_TYPE_3) {
			View retyrLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_resend);
			TextView tvTime = (TextView) ViewHolderUtil.findViewCached(convertView,
					R.id.arrived_time);
			View arrivedLayout = ViewHolderUtil.findViewCached(convertView,
					R.id.layout_arrived_time);

			// Any tinyUrl containing "http" is treated as remote, including https addresses;
			// everything else is read as a file path.
			if (!picture.tinyUrl.contains("http")) {// 从本地发过来
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				try {
					NBSBitmapFactoryInstrumentation.decodeFile(picture.tinyUrl, options);
				} catch (Exception e) {
					e.printStackTrace();
				}
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;
				// Both views are sized from the bitmap made with arguments 256, 256 and 100.
				// Example: a 256x144 bitmap makes the image and its bubble 256x144 px.
				Bitmap bitmap = ImageUtils.zoomImgDown(picture.tinyUrl, null,
						256, 256, 100);
				chatImage.setImageBitmap(bitmap);
				ViewGroup.LayoutParams params = chatImage.getLayoutParams();
				if (bitmap != null && bitmap.getHeight() > 0
						&& bitmap.getWidth() > 0) {
					params.height = bitmap.getHeight();
					params.width = bitmap.getWidth();
				}
				// The bubble gets the image's own LayoutParams object, so the bubble and the
				// picture share one size.
				bubbleImage.setLayoutParams(params);

				if (message.status == 2) {
					progress.setVisibility(View.VISIBLE);
					retyrLayout.setVisibility(View.GONE);
					arrivedLayout.setVisibility(View.GONE);
					contentLayout.setOnLongClickListener(null);
				} else if (message.status == 0) {
					progress.setVisibility(View.GONE);
					retyrLayout.setVisibility(View.GONE);
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));
				} else if (message.status == 1) {// 如果发送失败，则重发
					progress.setVisibility(View.GONE);
					retyrLayout.setVisibility(View.VISIBLE);
					arrivedLayout.setVisibility(View.GONE);
					// 设置点击重发信息
					retyrLayout
							.setOnClickListener(new MessageBubbleClickListener(
									this, message, position));
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));
				}
				contentLayout.setOnClickListener(new MessageActionClickListener(this, message));

			} else {
				// Moving to 3 before loading keeps a rebind from starting a second download for
				// the same message while the first is running.
				if (message.status == 2) {// 气泡显示图片
					message.status = 3;
					downloadImage(convertView, message, picture.tinyUrl);
					contentLayout.setOnLongClickListener(null);
				} else if (message.status == 1) {
					bindImageCrack(convertView, message, picture.tinyUrl);
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));
				} else if (message.status == 3) {// 气泡显示图片
					progress.setVisibility(View.VISIBLE);

					chatImage
							.setImageResource(R.drawable.chat_picture_default);
					bubbleImage.setLayoutParams(chatImage.getLayoutParams());

					// 屏蔽长按和点击
					contentLayout.setOnClickListener(null);
					contentLayout.setOnLongClickListener(null);
				}

			}

		} else {

			// Received images from a local path skip status handling and always open with
			// MessageCopyClickListener. Remote ones follow the same 2, 1 and 3 states as the sent
			// side.
			if (!picture.tinyUrl.contains("http")) {// 从本地发过来

				progress.setVisibility(View.GONE);

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				try {
					NBSBitmapFactoryInstrumentation.decodeFile(picture.tinyUrl, options);
				} catch (Exception e) {
					e.printStackTrace();
					CrashHandler.saveCrashLog(e);

				}
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;
				Bitmap bitmap = ImageUtils.zoomImgDown(picture.tinyUrl, null,
						256, 256, 100);
				
				chatImage.setImageBitmap(bitmap);
				ViewGroup.LayoutParams params = chatImage.getLayoutParams();

				if (bitmap != null && bitmap.getHeight() > 0
						&& bitmap.getWidth() > 0) {
					params.height = bitmap.getHeight();
					params.width = bitmap.getWidth();
				}
				bubbleImage.setLayoutParams(params);
				contentLayout.setOnClickListener(new MessageCopyClickListener(
						this, message));
				contentLayout
						.setOnLongClickListener(new MessageLongClickListener(
								type, message, position));

			} else {

				if (message.status == 2) {// 气泡显示图片
					message.status = 3;
					downloadImage(convertView, message, picture.tinyUrl);
					contentLayout.setOnLongClickListener(null);
				} else if (message.status == 1) {
					bindImageCrack(convertView, message, picture.tinyUrl);
					contentLayout
							.setOnLongClickListener(new MessageLongClickListener(
									type, message, position));
				} else if (message.status == 3) {// 气泡显示图片
					progress.setVisibility(View.VISIBLE);

					chatImage
							.setImageResource(R.drawable.chat_picture_default);
					bubbleImage.setLayoutParams(chatImage.getLayoutParams());

					// 屏蔽长按和点击
					contentLayout.setOnClickListener(null);
					contentLayout.setOnLongClickListener(null);
				}

			}

		}
	}

	/**
	 * Shows the formatted creation time only when showTime is 1, and hides it for any other value.
	 */
	private void bindShowTime(MMessage message, TextView textView) {
		if (message.showTime == 1) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(DateFormatUtil.formatDateTimeSameDay(message
					.createDate));
		} else {
			textView.setVisibility(View.GONE);
		}
	}

	/**
	 * The current user's rows use the session user's avatar, and other rows use the peer profile.
	 * A null source gives a null URL and the head_default placeholder. Tapping the avatar goes to
	 * UserProfileClickListener with the message.
	 */
	private void bindAvatar(MMessage message, ImageView imageView) {
		if (message.fromUid == myUid) {
			imageLoader
					.displayImage(UserSession.currentUser != null ? UserSession.currentUser.getAvatar() : null, imageView,
							displayOptions);
		} else {
			imageLoader.displayImage(profile != null ? profile.getAvatar() : null,
					imageView, displayOptions);
		}
		imageView.setOnClickListener(new UserProfileClickListener(this, message));
	}

	/**
	 * 图片加载失败时显示裂图
	 * 
	 * @param convertView
	 * @param message
	 */
	void bindImageCrack(View convertView, MMessage message, String url) {
		// Shared failure view for image rows. It hides the spinner, shows the broken-image
		// drawable, matches the bubble to it, and makes a tap hand the row, message and URL to
		// ViewMessageClickListener.
		ImageView chatImage = (ImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.chat_image);
		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_content);
		ImageView bubbleImage = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.bubble_image);
		ProgressBar progress = (ProgressBar) ViewHolderUtil.findViewCached(
				convertView, R.id.progress);

		progress.setVisibility(View.GONE);
		chatImage.setImageResource(R.drawable.chat_crack_left);
		bubbleImage.setLayoutParams(chatImage.getLayoutParams());
		contentLayout.setOnClickListener(new ViewMessageClickListener(
				this, convertView, message, url));
	}

	/**
	 * GIF version of the broken-image view. The tap handler receives the row, message and URL; the
	 * GIF layout has no bubble image to resize.
	 */
	final void bindGifCrack(View convertView, MMessage message, String url) {
		GifImageView chatImage = (GifImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.item_gif);
		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_content);
		ProgressBar progress = (ProgressBar) ViewHolderUtil.findViewCached(
				convertView, R.id.progress);

		progress.setVisibility(View.GONE);
		chatImage.setImageResource(R.drawable.chat_crack_left);
		contentLayout.setOnClickListener(new SaveMessageClickListener(
				this, convertView, message, url));
	}

	/**
	 * Starts fetching a GIF. It shows the spinner, hides the image and disables taps while
	 * loading. The file is named after the message's createDate, so two messages with the same
	 * createDate map to one path.
	 */
	final void saveGifToDisk(final View view, final MMessage message,
			String url) {
		final GifImageView chatImage = (GifImageView) ViewHolderUtil.findViewCached(
				view, R.id.item_gif);
		View contentLayout = ViewHolderUtil
				.findViewCached(view, R.id.layout_content);
		ProgressBar progress = (ProgressBar) ViewHolderUtil.findViewCached(view,
				R.id.progress);

		progress.setVisibility(View.VISIBLE);
		chatImage.setVisibility(View.GONE);

		contentLayout.setOnClickListener(null);

		// When the chat directory is not usable, status 1 is written both in memory and through
		// updateStatus, keyed by sqliteId and the peer uid. The row then shows the broken-image
		// view immediately.
		if (AssetUtil.isDirAvailable(NewPrivateMessageChatUI.getChatFileDir())) {

			String path = NewPrivateMessageChatUI.getChatFileDir()
					+ message.createDate + ".gif";

			// GifDownloadCallback gets the image view, row, message, source URL and target path so
			// it can finish the display and status work.
			httpClient.downloadFile(url, path,
					new GifDownloadCallback(this, chatImage, message, view, url, path));

		} else {
			chatImage.setVisibility(View.VISIBLE);
			message.status = 1;

			MMessageDao.getInstance().updateStatus(
					message.sqliteId,
					1,
					message.fromUid == myUid ? message.toUid : message.fromUid);
			bindGifCrack(view, message, url);
		}
	}

	/**
	 * Starts a remote image load. It shows the placeholder and spinner, disables taps, and passes
	 * the row, message and URL to ImageDownloadListener.
	 */
	final void downloadImage(final View convertView,
			final MMessage message, final String url) {
		final ImageView chatImage = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.chat_image);
		View contentLayout = ViewHolderUtil.findViewCached(convertView,
				R.id.layout_content);

		final ImageView bubbleImage = (ImageView) ViewHolderUtil.findViewCached(
				convertView, R.id.bubble_image);
		ProgressBar progress = (ProgressBar) ViewHolderUtil.findViewCached(
				convertView, R.id.progress);

		progress.setVisibility(View.VISIBLE);
		chatImage.setImageResource(R.drawable.chat_picture_default);
		bubbleImage.setLayoutParams(chatImage.getLayoutParams());

		contentLayout.setOnClickListener(null);

		ImageLoader.getInstance().loadImage(url, new ImageDownloadListener(this, message,
				convertView, url));
	}

	/**
	 * Sends the whole message list and the tapped message to the preview screen, so both must be
	 * Serializable, then plays the open animation on the Activity context.
	 */
	void openImagePreview(MMessage message) {
		Intent intent = new Intent(context, ImagePreviewActivity.class);
		intent.putExtra("messages", (Serializable) messages);
		intent.putExtra("cur_message", message);
		context.startActivity(intent);

		DensityUtil.startOpenAnimation((Activity) context);
	}

	/**
	 * Callback contract for clicks on a message, its avatar and its voice play icon, set with
	 * setClickListener.
	 */
	public interface MessageClickListener {
		void onMessageClick(MMessage message);

		void onAvatarClick(MMessage message, ImageView imageView);

		void onAudioClick(MMessage message, ImageView imageView);
	}

	/**
	 * Link span for advantage appraisals. isSelf is true only for rows built by
	 * linkifyAdvantageAppraise from VIEW_TYPE_20.
	 */
	class AdvantageAppraiseSpan extends ClickableSpan {
		private boolean								isSelf;
		MAdavantageAppraiseText	appraise;

		AdvantageAppraiseSpan(MAdavantageAppraiseText appraise, boolean isSelf) {
			this.appraise = appraise;
			this.isSelf = isSelf;
		}

		@Override
		public void onClick(View widget) {
			NBSEventTraceEngine.onClickEventEnter(widget, this);
			// With the flag set, it posts the invite id and the appraisal's uid to the APPRAISE_ED
			// endpoint; AppraiseResultCallback gets the XingAppraiseResponseBean result. Otherwise
			// a toast is shown.
			if (isSelf) {
				AppraiseEdBean bean = new AppraiseEdBean();
				bean.inviteId = appraise.inviteId;
				bean.fromUid = appraise.uid;
				HttpRequestManager.getInstance().post(ApiConfig.APPRAISE_ED, bean,
						XingAppraiseResponseBean.class, null, context,
						new AppraiseResultCallback(this));
			} else {
				ToastUtil.showToast(context, "自己不能为自己评价");
			}

			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Link span for plain appraisals. linkifyAppraise sets isSelf to true only for VIEW_TYPE_18
	 * rows.
	 */
	private class AppraiseSpan extends ClickableSpan {
		private boolean				isSelf;
		private MAppraiseText	appraise;

		AppraiseSpan(MAppraiseText appraise, boolean isSelf) {
			this.appraise = appraise;
			this.isSelf = isSelf;
		}

		@Override
		public void onClick(View widget) {
			NBSEventTraceEngine.onClickEventEnter(widget, this);
			// The evaluation screen gets the appraisal invitation id, the appraisal type and a
			// true flag under the "boolean" key.
			if (isSelf) {
				Intent intent = new Intent();
				intent.setClass(context, PersonEvaluateActivity.class);
				intent.putExtra("appraiseId", appraise.apprsInvitId);
				intent.putExtra("type", appraise.type);
				intent.putExtra("boolean", true);
				context.startActivity(intent);
			} else {
				showSelfEvaluateError();
			}

			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Copies the text, removes every span, then puts a UrlSpan over each original URLSpan range.
	 * Only link ranges keep a span; other formatting from Html.fromHtml is dropped. Spans are read
	 * from the original text, so their start and end positions match the copy.
	 */
	private SpannableStringBuilder linkifyUrls(CharSequence text) {
		int end = text.length();
		Spannable sp = (Spannable) text;
		URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();
		for (URLSpan urlSpan : urlSpans) {
			UrlSpan span = new UrlSpan(urlSpan.getURL());
			// EXCLUSIVE_INCLUSIVE makes a span grow with text inserted at its end but not at its
			// start.
			style.setSpan(span, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return style;
	}

	/**
	 * Same rewrite as linkifyUrls, but every link in the text opens the appraisal action. Each
	 * span gets the same MAppraiseText.
	 */
	private SpannableStringBuilder linkifyAppraise(int type, CharSequence text,
			MAppraiseText appraise) {
		int end = text.length();
		Spannable sp = (Spannable) text;
		URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();
		for (URLSpan urlSpan : urlSpans) {
			AppraiseSpan span = null;
			if (type == ViewType.VIEW_TYPE_18) {
				span = new AppraiseSpan(appraise, true);
			} else {
				span = new AppraiseSpan(appraise, false);
			}
			style.setSpan(span, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return style;
	}

	/**
	 * Same rewrite for advantage appraisals; the VIEW_TYPE_20 check decides whether the spans post
	 * the appraisal or show the toast.
	 */
	private SpannableStringBuilder linkifyAdvantageAppraise(int type,
			CharSequence text, MAdavantageAppraiseText appraise) {
		int end = text.length();
		Spannable sp = (Spannable) text;
		URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.clearSpans();
		for (URLSpan urlSpan : urlSpans) {
			AdvantageAppraiseSpan span = null;
			if (type == ViewType.VIEW_TYPE_20) {
				span = new AdvantageAppraiseSpan(appraise, true);
			} else {
				span = new AdvantageAppraiseSpan(appraise, false);
			}
			style.setSpan(span, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return style;
	}

	/**
	 * Link span used for ordinary text messages; it holds the raw href from the HTML.
	 */
	private class UrlSpan extends ClickableSpan {
		private String	url;

		UrlSpan(String url) {
			super();
			this.url = url;
		}

		@Override
		public void onClick(View widget) {
			NBSEventTraceEngine.onClickEventEnter(widget, this);
			// A null URL gives a null Uri, and the click then does nothing besides the trace
			// calls.
			Uri uri = url == null ? null : Uri.parse(url.trim());
			String scheme = uri == null ? null : uri.getScheme();
			if (scheme != null
					&& ("http".equalsIgnoreCase(scheme) || "https"
							.equalsIgnoreCase(scheme))) {
				Intent intent = new Intent();
				intent.setClass(context, WebViewActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("hasShareBtn", false);
				context.startActivity(intent);
			} else if (uri != null) {
				// Other schemes go to any activity that can view the Uri. BROWSABLE limits the
				// match to activities that accept links from the web, and a missing handler is
				// caught and logged.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	// 提示不能评价自己
	private void showSelfEvaluateError() {
		// Failures while building or showing the dialog are logged with CrashHandler rather than
		// thrown.
		try {
			CustomDialog dialog = new CustomDialog(context);
			dialog.setTitle(R.string.prompt);
			dialog.setMessage("自己不能为自己评价哦");
			dialog.setSingleButton();
			dialog.setPositiveButton("确定", false,
					new SelfEvaluateDialogListener(this, dialog));
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
	}

	/**
	 * Triggers a full rebind, because avatars, application card logos and contact extras read
	 * profile while binding.
	 */
	public void setProfile(MProfile profile) {
		this.profile = profile;
		notifyDataSetChanged();
	}

	public void setActionListener(MessageActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Per-row action callbacks; each receives the message, its list position and a view from the
	 * row.
	 */
	public interface MessageActionListener {
		void onItemClick(MMessage message, int position, View content);

		void onItemLongClick(MMessage message, int position, View content);

		void onIgnore(MMessage message, int position, View content);

		void onInterest(MMessage message, int position, View content);

		void onDeleteClick(MMessage message, int position, View content);

		void onActionClick(MMessage message, int position, View content);
	}

	/**
	 * Long-press handler created per bind with the row's type, message and position; the view type
	 * chooses the menu items.
	 */
	private class MessageLongClickListener implements View.OnLongClickListener {
		int			type;
		MMessage	message;
		int			position;

		public MessageLongClickListener(int type, MMessage message, int position) {
			super();
			this.type = type;
			this.message = message;
			this.position = position;
		}

		public boolean onLongClick(View v) {
			// Closes the soft keyboard before the menu opens, so the dialog is not covered by the
			// input field.
			hideKeyboard(v);
			switch (type) {
			case ViewType.VIEW_TYPE_0:
			case ViewType.VIEW_TYPE_1:

				// Only text rows offer copy as well as delete, and they go to a different dialog
				// listener.
				String[] items = { context.getString(R.string.copy),
						context.getString(R.string.delete) };

				showCopyDeleteMenu(items, type, message, position);
				break;
			case ViewType.VIEW_TYPE_2:
				String[] items1 = { context.getString(R.string.delete) };
				showDeleteMenu(items1, type, message, position);
				break;

			case ViewType.VIEW_TYPE_3:
				String[] items2 = {
				context.getString(R.string.delete) };
				showDeleteMenu(items2, type, message, position);
				break;

			case ViewType.VIEW_TYPE_13:

			case ViewType.VIEW_TYPE_12:
				String[] items3 = {
				context.getString(R.string.delete) };
				showDeleteMenu(items3, type, message, position);
				break;

			case ViewType.VIEW_TYPE_4:

			case ViewType.VIEW_TYPE_5:
				String[] items4 = {
				context.getString(R.string.delete) };
				showDeleteMenu(items4, type, message, position);
				break;
			case ViewType.VIEW_TYPE_6:

			case ViewType.VIEW_TYPE_7:
				String[] items5 = {
				context.getString(R.string.delete) };
				showDeleteMenu(items5, type, message, position);
				break;
			case ViewType.VIEW_TYPE_10:

			case ViewType.VIEW_TYPE_9:

			case ViewType.VIEW_TYPE_11:
				String[] items6 = {
				context.getString(R.string.delete) };
				showDeleteMenu(items6, type, message, position);
				break;

			case ViewType.VIEW_TYPE_21:
			case ViewType.VIEW_TYPE_20:
			case ViewType.VIEW_TYPE_19:
			case ViewType.VIEW_TYPE_18:
			case ViewType.VIEW_TYPE_17:
			case ViewType.VIEW_TYPE_22:
			case ViewType.VIEW_TYPE_23:
			case ViewType.VIEW_TYPE_29:

			case ViewType.VIEW_TYPE_25:
			case ViewType.VIEW_TYPE_26:
			case ViewType.VIEW_TYPE_27:
			case ViewType.VIEW_TYPE_28:
				String[] item7 = {
				context.getString(R.string.delete) };
				showDeleteMenu(item7, type, message, position);
				break;

			// Types without a case, such as tips, openers and the GIF grid, open no menu, yet the
			// press is still consumed.
			default:
				break;
			}
			// Returning true consumes the long press, so no tap is delivered when the finger
			// lifts.
			return true;
		}
	}

	/**
	 * Sends an IM operation through the HttpRequestManager singleton, showing an error toast on
	 * failure. IMOperateCallback receives the IMOperateResponseBean.
	 */
	void sendImOperate(ViewRequestBean data) {

		RequestOptions options = new RequestOptions();
		options.showErrorToast = true;
		HttpRequestManager.getInstance().post(ApiConfig.IM_OPERATE, data,
				IMOperateResponseBean.class, options, context,
				new IMOperateCallback(this));
	}

	/**
	 * Sends a view request through the app's request sender with no error toast, passing the
	 * adapter itself as the fourth argument.
	 */
	void sendViewRequest(ViewRequestBean data) {
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		httpClient.postRequest(ApiConfig.VIEW_REQUEST, data,
				BaseResponseBean.class, this, options);
	}

	/**
	 * Opens the system contact editor with the phone number filled in. "name", "company" and
	 * "phone" are the ContactsContract insert extra keys. A null profile gives empty name and
	 * company.
	 */
	final void addToContacts(String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(
				Uri.parse(CONTACTS_AUTHORITY_URI), CONTACTS_PATH));
		intent.setType(CONTACT_MIME_TYPE);
		intent.putExtra("name", profile == null ? "" : profile
				.getName());
		intent.putExtra("company",
				profile == null ? "" : profile.getSchoolOrCorp());
		intent.putExtra("phone", phoneNumber);
		context.startActivity(intent);
	}

	/**
	 * List dialog of phone actions from the phone_action_options array;
	 * ContactActionDialogListener gets the number and this adapter.
	 */
	void showPhoneActionMenu(String phoneNumber) {
		CustomListDialog.Builder builder = new CustomListDialog.Builder(
				context);
		String[] items = context.getResources().getStringArray(
				R.array.phone_action_options);

		builder.setTitle(context.getResources().getString(
				R.string.user_info_choice));
		builder.setItems(items, new ContactActionDialogListener(this, phoneNumber));
		builder.create().show();
	}

	/**
	 * Delegates to UpdateChecker with a null argument.
	 */
	final void showPromptDialog() {
		UpdateChecker c = new UpdateChecker(context);
		c.checkUpdate(null);
	}

	/**
	 * Skips hiding when there is no input service or the view is not attached to a window, since
	 * there is then no token to pass.
	 */
	private void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (view.getWindowToken() != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/**
	 * Holds the icon and description views of one GIF grid cell; it is stored as the cell's tag so
	 * recycled cells skip findViewById.
	 */
	static class GifViewHolder {
		public TextView	desc;
		public ImageView	icon;

		public GifViewHolder(View convertView) {
			if (icon == null) {
				icon = (ImageView) convertView.findViewById(R.id.gif_icon);
			}
			if (desc == null) {
				desc = (TextView) convertView.findViewById(R.id.gif_desc);
			}
		}
	}

	/**
	 * Adapter for the GIF grid in the opener row. It shows a static preview image and a
	 * description for each GifCellModel.
	 */
	private class GifGridAdapter extends BaseAdapter {
		private List<GifCellModel>	items;

		public GifGridAdapter(List<GifCellModel> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates without a parent and sets the selector background once per new cell; recycled
		 * cells reuse the holder from the tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GifViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.gif_item, null);
				convertView.setBackgroundResource(R.drawable.opener_selector);
				holder = new GifViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (GifViewHolder) convertView.getTag();
			}

			String name = items.get(position).name;

			// The preview drawable name is the GIF name with every "gif" replaced by "png".
			// Example: "wave_gif" looks up "wave_png", and "gif_a_gif" becomes "png_a_png".
			int id = context
					.getResources()
					.getIdentifier(name.replace("gif", "png"), "drawable",
							context.getPackageName());
			// When no matching drawable exists, neither the icon nor the text is set for this
			// position.
			if (id != 0) {
				holder.icon.setImageResource(id);
				holder.desc.setText(items.get(position).desc);
			}
			return convertView;
		}
	}

	public void setStatusListener(StatusClickListener statusListener) {
		this.statusListener = statusListener;
	}

	/**
	 * Callback contract for a message's status control and a message tap, each with the list
	 * position.
	 */
	public interface StatusClickListener {
		void onStatusClick(MMessage message, int position);

		void onMessageClick(MMessage message, int position);
	}

	/**
	 * @Description:显示复制和删除菜单
	 * @param items
	 * @param type
	 * @param message
	 * @param position
	 */
	private void showCopyDeleteMenu(String[] items, int type,
			MMessage message, int position) {
		// Copy-and-delete menu for text rows; MessageLongPressDialogListener maps the chosen item
		// for this message, type and position.
		CustomListDialog.Builder builder = new CustomListDialog.Builder(
				context);

		builder.setTitle(context.getResources().getString(
				R.string.user_info_choice));
		builder.setItems(items, new MessageLongPressDialogListener(this, message,
				type, position));
		builder.create().show();

	}

	/**
	 * @Description:显示删除菜单
	 * @param items
	 * @param type
	 * @param message
	 * @param position
	 */
	private void showDeleteMenu(String[] items, int type, MMessage message,
			int position) {
		// Delete-only menu used by every non-text row kind; MessageDeleteDialogListener gets the
		// type, message and position.
		CustomListDialog.Builder builder = new CustomListDialog.Builder(
				context);

		builder.setTitle(context.getResources().getString(
				R.string.user_info_choice));
		builder.setItems(items, new MessageDeleteDialogListener(this, type, message, position));
		builder.create().show();
	}

}
