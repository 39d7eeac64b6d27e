/*
 * Runs one private conversation. It shows pages of the stored messages with the other user, sends
 * new messages and reacts to the IM events posted on EventBus. Each outgoing message is first
 * stored and appended to the shown list with status 2. It is then handed to IMService, or uploaded
 * through mHttpExecutor. Later delivery, upload-error and download events find the shown copy and
 * change it in place. Voice recording, the gif and emoji panels, the opener dialog and the more,
 * plus and message menus all feed the same send path. Helper listeners reach back through the
 * package-private fields and methods.
 */
package com.cytavo.official.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.MessageAdapter;
import com.cytavo.official.adapters.OpenerAdapter;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.bean.HandleFriendRequestBean;
import com.cytavo.official.bean.IMPhoneRequestBean;
import com.cytavo.official.bean.MySubJobResponseBean;
import com.cytavo.official.bean.NewOpenersRequestBean2;
import com.cytavo.official.bean.NewOpenersResponseBean2;
import com.cytavo.official.bean.OtherRelationResponselBean;
import com.cytavo.official.bean.ProfileRequestBean;
import com.cytavo.official.bean.ProfileResponseBean;
import com.cytavo.official.bean.ViewRequestBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.eventbus.SyncUnreadCountMessagesEvent;
import com.cytavo.official.cache.im.gif.GifCellModel;
import com.cytavo.official.cache.im.gif.GifCellModel4Opener;
import com.cytavo.official.cache.im.http.request.GifSendRequest;
import com.cytavo.official.cache.im.http.request.IMBaseSendRequest;
import com.cytavo.official.cache.im.http.request.LinkSendRequest;
import com.cytavo.official.cache.im.http.request.TextSendRequest;
import com.cytavo.official.cache.im.http.response.FileUploadResponseBean;
import com.cytavo.official.cache.im.manager.ChatManager;
import com.cytavo.official.cache.im.model.MAudio;
import com.cytavo.official.cache.im.model.MFriend;
import com.cytavo.official.cache.im.model.MGif;
import com.cytavo.official.cache.im.model.MImage;
import com.cytavo.official.cache.im.model.MImgTxtLinkInfo;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.model.MProfile;
import com.cytavo.official.cache.im.model.MStatus;
import com.cytavo.official.cache.im.model.MText;
import com.cytavo.official.cache.im.util.GifUtils;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.eventbus.DownloadEvent;
import com.cytavo.official.eventbus.LoadMessagesEvent;
import com.cytavo.official.eventbus.MessageArrivedEvent;
import com.cytavo.official.eventbus.MessageDeliveredStatusEvent;
import com.cytavo.official.eventbus.OpenersEvent;
import com.cytavo.official.eventbus.UploadErrorEventInChat;
import com.cytavo.official.fragments.EmojiconsFragment;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.service.IMService;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.AddFriendsDialog;
import com.cytavo.official.widget.CommonDialog;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.PullDownView;
import com.cytavo.official.widget.QuickReplyDialog;
import com.cytavo.official.widget.ResizeLayout;
import com.cytavo.official.widget.SingleButtonDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

/**
 * The private chat with one user (extra "uid"): the history, sending text, gifs, images, cards,
 * and the friend, block, phone and opener actions.
 */
public class NewPrivateMessageChatUI extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener, MessageAdapter.MessageClickListener, MessageAdapter.MessageActionListener,
		MessageAdapter.StatusClickListener, EmojiconsFragment.OnEmojiconListener {

	/** Messages shown at first and added by each pull. */
	private static final int PAGE_SIZE = 20;

	/**
	 * Receives the recording messages: 9 for volume, 12 for elapsed time and 10 for the finished
	 * note.
	 */
	Handler uiHandler = new ChatMessageHandler(this);

	/**
	 * Quick-reply texts offered by onAutoReplyClick, read once from resources.
	 */
	String[] autoReplies;

	ListView listView;

	ListView messageListView;

	/**
	 * The shown messages, oldest first. The adapter holds this same list, so every change is made
	 * in place, followed by notifyDataSetChanged.
	 */
	List<MMessage> messages = new ArrayList<MMessage>();

	PullDownView pullDownView;

	PullDownView listHeader;

	/**
	 * Starts true, so the list is taken to be at its last row when it opens.
	 */
	boolean atBottom = true;

	/** Stored messages older than the ones shown. */
	int pendingCount;

	View voiceTipView;

	/** Records the audio note while the voice button is held; null otherwise. */
	MediaRecorder recorder;

	/**
	 * Path of the file the current recording writes. stopRecording puts it in the MAudio it sends.
	 */
	private String recordPath;

	/**
	 * Wall-clock start of the recording. It names the file and gives the duration and the ticking
	 * time.
	 */
	private long recordStart;

	MessageAdapter messageAdapter;

	MessageAdapter adapter;

	OtherRelationResponselBean relationBean;

	/**
	 * Labels for the more-menu dialog that showMoreMenu opens.
	 */
	String[] moreMenuItems;

	MProfile contact;

	boolean isBlocked;

	/** Body of the relation request. */
	String relationRequest;

	/**
	 * From the "uid" extra, or 0 when it is missing. It keys the stored conversation, the requests
	 * and the ChatManager entry.
	 */
	int otherUid;

	/**
	 * parseIntSafe turns the stored user id into a number for fromUid and the conversation id.
	 */
	int myUid;

	AddFriendsDialog addFriendsDialog;

	EditText inputEditText;

	View faceChooseLayout;

	View otherPanel;

	View plusMenu;

	View sendButton;

	View plusButton;

	/** The failed message whose menu is open. */
	private MMessage selectedMessage;

	/**
	 * Set by selectTab. GifGridClick indexes it by grid position, so it must be filled before the
	 * grid can be tapped.
	 */
	private List<GifCellModel> gifs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_chat);
		// Read before anything else uses it: the profile lookup, the message queries and the read
		// sync below all depend on it.
		otherUid = getIntent().getIntExtra("uid", 0);
		myUid = TextUtil.parseIntSafe(CytavoApp.getCurrentUserId());
		autoReplies = getResources().getStringArray(R.array.chat_auto_replies);
		// The cached profile may be missing, which leaves contact null and the title empty until
		// requestContact answers.
		contact = DaoUtils.getManagerDao(this).getDaoSession().getProfileDao().load((long) otherUid);

		findViewById(R.id.chat_back).setOnClickListener(new ChatBackClickListener(this));
		findViewById(R.id.chat_more).setOnClickListener(this);
		pullDownView = listHeader = (PullDownView) findViewById(R.id.chat_pull_down);
		pullDownView.setRefreshListener(new PullRefreshListener(this));
		listView = messageListView = (ListView) findViewById(R.id.chat_list);
		listView.setOnScrollListener(new ChatListScrollListener(this));
		((ResizeLayout) findViewById(R.id.chat_root)).setSizeChangeListener(new KeyboardResizeListener(this));
		voiceTipView = findViewById(R.id.chat_voice_tip);
		// This class is the touch listener for the voice button, and onTouch turns press and
		// release into recording.
		findViewById(R.id.voice_layout).setOnTouchListener(this);
		inputEditText = (EditText) findViewById(R.id.chat_input);
		inputEditText.addTextChangedListener(new InputTextWatcher(this));
		inputEditText.setOnEditorActionListener(new EditorSendListener(this));
		inputEditText.setOnFocusChangeListener(new InputFocusListener(this));
		sendButton = findViewById(R.id.chat_send);
		sendButton.setOnClickListener(this);
		plusButton = findViewById(R.id.chat_plus);
		plusButton.setOnClickListener(this);
		findViewById(R.id.chat_face).setOnClickListener(this);
		faceChooseLayout = findViewById(R.id.ll_facechoose);
		otherPanel = findViewById(R.id.chat_other_panel);
		plusMenu = findViewById(R.id.chat_plus_menu);
		GridView plusGrid = (GridView) plusMenu;
		plusGrid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.chat_plus_menu)));
		plusGrid.setOnItemClickListener(new PlusMenuItemClickListener(this));
		// The gif tab button is handled by onClick, which fills the gif grid.
		findViewById(R.id.tab_gif1).setOnClickListener(this);
		((GridView) findViewById(R.id.chat_gif_grid)).setOnItemClickListener(new GifGridClick());

		// The adapter is given the contact as it stands now.
		// onEventMainThread(ProfileResponseBean) passes in the fresher one later.
		messageAdapter = adapter = new MessageAdapter(this, messages, contact);
		messageAdapter.setClickListener(this);
		messageAdapter.setActionListener(this);
		messageAdapter.setStatusListener(this);
		listView.setAdapter(messageAdapter);
		showContactName();
		// Registered before the stored messages are read: one the IM service stores meanwhile still
		// arrives (MessageArrivedEvent skips what is shown).
		EventBus.getDefault().register(this);
		// Reads the latest page synchronously, so messages is filled before the read-sync event
		// below looks at its last entry.
		loadMessages();
		// What the chat shows is read: its stored unread count goes.
		SyncUnreadCountMessagesEvent read = new SyncUnreadCountMessagesEvent();
		read.uid = otherUid;
		// The id of the newest shown message, or 0 when the conversation has no stored messages.
		read.originMaxMsgId = messages.isEmpty() ? 0 : messages.get(messages.size() - 1).id;
		EventBus.getDefault().post(read);

		// Paired with removeChat in onDestroy, under the same otherUid.
		ChatManager.getChatManager().addChat(otherUid);
		requestContact();
		requestOpeners();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		ChatManager.getChatManager().removeChat(otherUid);
		com.uraroji.garage.android.a.a_2.a(this).a();
		// A recording still running when the screen closes is released here, so the microphone is
		// not kept.
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		super.onDestroy();
	}

	/** The folder for chat images, created when missing; ends with a separator. */
	public static String getImageDir() {
		return dir("/Cytavo/chat/image");
	}

	/** The folder for files saved from chats, created when missing; ends with a separator. */
	public static String getChatFileDir() {
		return dir("/Cytavo/chat");
	}

	/** Where full-size images opened in the preview are kept. */
	public static String getImagePath() {
		return getImageDir();
	}

	/**
	 * The folder for chat audio files, created when missing; ends with a separator.
	 */
	public static String getAudioDir() {
		return dir("/Cytavo/audio");
	}

	/**
	 * The path is under StoragePaths.externalDir. The returned string always ends in "/", so
	 * callers append a bare file name.
	 */
	private static String dir(String path) {
		File dir = new File(StoragePaths.externalDir + path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getPath() + "/";
	}

	/** Shows the latest page of the stored conversation. */
	private void loadMessages() {
		// Example: 45 stored messages leave pendingCount 25, and the query asks for 20 from
		// position 25. With 12 stored, pendingCount is 0 and the query asks for 20 from 0.
		int total = MMessageDao.getInstance().queryTotalCount(otherUid);
		pendingCount = Math.max(0, total - PAGE_SIZE);
		// A full reload: any older pages pulled in earlier are dropped along with the rest.
		messages.clear();
		messages.addAll(MMessageDao.getInstance().query(pendingCount, PAGE_SIZE, otherUid));
		refreshMessageList();
	}

	void refreshMessageList() {
		messageAdapter.notifyDataSetChanged();
		// Posted so the scroll runs after the list has taken in the new rows.
		listView.post(new ScrollToLastTask(this));
	}

	/** Puts the page before the shown messages on top; gives how many rows were added. */
	int getPageIndex() {
		// Example: pendingCount 25 gives 20 rows and leaves 5. The next pull gives those 5 and
		// leaves 0. After that, 0 rows are added.
		int count = Math.min(PAGE_SIZE, pendingCount);
		pendingCount -= count;
		// Inserted at index 0, so the list stays oldest first.
		messages.addAll(0, MMessageDao.getInstance().query(pendingCount, count, otherUid));
		// The pull header is released even when no rows were added.
		pullDownView.finish();
		return count;
	}

	private void showContactName() {
		TextView title = (TextView) findViewById(R.id.chat_title);
		title.setText(contact == null ? "" : contact.getName());
	}

	private void requestContact() {
		ProfileRequestBean request = new ProfileRequestBean();
		request.uid = otherUid;
		RequestOptions options = new RequestOptions();
		// A failed profile fetch is silent, and the title keeps the cached name.
		options.showErrorToast = false;
		mHttpExecutor.postRequest(ApiConfig.profileUrl, request, ProfileResponseBean.class, this, options);
	}

	public void onEventMainThread(ProfileResponseBean response) {
		// Every subscriber gets each ProfileResponseBean, so only replies to requests made from
		// this class are taken.
		if (response.requestParams.contextClass == getClass() && response.data != null) {
			contact = response.data;
			// The new profile goes to the app cache, the adapter's avatars and names, and the
			// title.
			CytavoApp.getInstance().cacheProfile(contact);
			messageAdapter.setProfile(contact);
			showContactName();
		}
	}

	private void requestOpeners() {
		NewOpenersRequestBean2 request = new NewOpenersRequestBean2();
		request.uid = otherUid;
		// OpenersCallback handles the reply.
		HttpRequestManager.getInstance().post(ApiConfig.chatOpenersUrl, request,
				NewOpenersResponseBean2.class, null, this, new OpenersCallback(this));
	}

	/** The openers dialog: gif openers on top, text openers below; one is sent. */
	void showOpenersDialog(NewOpenersResponseBean2 response) {
		NewOpenersResponseBean2.setInitStatus(response.data);
		LayoutDialog dialog = new LayoutDialog(this, R.layout.dialog_chat_openers);
		List<GifCellModel4Opener> pictures = response.data.pictures;
		List<NewOpenersResponseBean2.OpenerContent> contents = response.data.contents;
		LinearLayout container = (LinearLayout) dialog.findViewById(R.id.opener_gifs);
		OpenerAdapter openerAdapter = new OpenerAdapter(this, contents);
		if (pictures != null) {
			for (GifCellModel4Opener picture : pictures) {
				ImageView view = new ImageView(this);
				// getIdentifier gives 0 when the app has no drawable of that name.
				int id = getResources().getIdentifier(picture.name, "drawable", getPackageName());
				view.setImageResource(id);
				// The tag carries the opener model, so the shared click listener knows which
				// picture was tapped.
				view.setTag(picture);
				view.setOnClickListener(new OpenerViewClickListener(this, pictures, container, contents, openerAdapter));
				container.addView(view);
			}
		}
		ListView list = (ListView) dialog.findViewById(R.id.opener_list);
		// The blank header takes list position 0, so item-click positions are one past the adapter
		// index.
		list.addHeaderView(new View(this));
		list.setAdapter(openerAdapter);
		list.setOnItemClickListener(new OpenerItemClickListener(this, pictures, container, contents, openerAdapter));
		dialog.findViewById(R.id.opener_send).setOnClickListener(new OpenerSendClickListener(this, pictures, dialog, contents));
		dialog.findViewById(R.id.opener_cancel).setOnClickListener(new PopupCancelClickListener(this, dialog));
		dialog.show();
	}

	public void onEventMainThread(OpenersEvent event) {
		// An opener chosen elsewhere arrives as this event and goes out as a plain text message.
		sendTextMessage(this, event.content);
	}

	void sendGifOpener(GifCellModel4Opener opener) {
		sendGif(new GifCellModel(opener.name, opener.desc));
	}

	/** A new message from me, stored and shown with the sending state. */
	private MMessage newMessage(int msgType, JsonObject content) {
		MMessage message = new MMessage();
		message.msgType = msgType;
		message.fromUid = myUid;
		message.toUid = otherUid;
		message.content = content;
		// 2 is the sending state. A delivery event or an upload error (1) changes it later.
		message.status = 2;
		// Example: myUid 7 and otherUid 42 give "7_42".
		message.conversationId = myUid + "_" + otherUid;
		// Stored before it is shown or sent, so find can later match delivery events by the stored
		// row's sqliteId.
		MMessage.insert(message, otherUid);
		messages.add(message);
		refreshMessageList();
		return message;
	}

	/** Hands the stored message to IMService, which sends it and reports the state. */
	private void send(MMessage message, IMBaseSendRequest request) {
		Intent intent = new Intent(this, IMService.class);
		intent.setAction("COM.PHOTO_ME.MOBILE.ANDROID.IM.SEND");
		intent.putExtra("message", message);
		intent.putExtra("request", request);
		startService(intent);
	}

	static void sendTextMessage(NewPrivateMessageChatUI chat, String text) {
		// Blank text sends nothing and leaves the input as typed.
		if (TextUtil.isBlank(text)) {
			return;
		}
		MText content = new MText();
		content.text = text;
		// Type 11 is text. resend rebuilds its request from the stored MText.
		MMessage message = chat.newMessage(11, content.toJsonObject());
		TextSendRequest request = new TextSendRequest();
		request.text = text;
		chat.send(message, request);
		// The input is cleared only after the message is stored and handed off.
		chat.inputEditText.setText("");
	}

	public void sendGif(GifCellModel gif) {
		MGif content = new MGif();
		content.name = gif.name;
		content.desc = gif.desc;
		// fromLocal 1 marks the gif as one the app draws from its own drawables.
		content.fromLocal = 1;
		MMessage message = newMessage(38, content.toJsonObject());
		GifSendRequest request = new GifSendRequest();
		// The gif travels by name only. resend takes the name back from the stored MGif.
		request.text = gif.name;
		send(message, request);
	}

	/** A card (profile, job) sent as a link message. */
	void sendPublic(MImgTxtLinkInfo linkInfo, LinkSendRequest request) {
		// The plus menu closes before the card goes out.
		plusMenu.setVisibility(View.GONE);
		send(newMessage(14, linkInfo.toJsonObject()), request);
	}

	/** Uploads the image; CytavoApp sends the message once the server has it. */
	private void sendImage(String path) {
		MImage content = new MImage();
		// Until the upload answers, both URLs point at the local file. resend re-uploads from
		// tinyUrl.
		content.url = path;
		content.tinyUrl = path;
		upload(newMessage(13, content.toJsonObject()), ApiConfig.chatImageUploadUrl, path, 1);
	}

	/** A recorded audio note, uploaded like an image. */
	void refreshAudio(MAudio audio) {
		// Type 12 is audio. The note's local file is uploaded and the message is sent after that.
		upload(newMessage(12, audio.toJsonObject()), ApiConfig.chatAudioUploadUrl, audio.url, 2);
	}

	private void upload(MMessage message, String url, String path, int kind) {
		RequestOptions options = new RequestOptions();
		// The stored message rides along in the options, so the upload's receiver knows which
		// message to send or to mark failed.
		options.message = message;
		options.retryCount = kind;
		Map<String, File> files = new HashMap<String, File>();
		files.put("file", new File(path));
		Map<String, String> params = new HashMap<String, String>();
		// The upload carries the session token as the "_t" form field, beside the "file" part.
		params.put("_t", CytavoApp.token);
		// CytavoApp, not this screen, receives the upload response, so the send still goes ahead
		// if the chat is closed first.
		mHttpExecutor.uploadFiles(url, files, params, FileUploadResponseBean.class,
				CytavoApp.getInstance(), options);
	}

	void updateVolume(Integer volume) {
		voiceTipView.setVisibility(View.VISIBLE);
		// The background's drawable level follows the volume, 0 to 9999 from RecordTick.
		voiceTipView.getBackground().setLevel(volume);
	}

	/**
	 * Shows whole seconds: 3450 ms becomes 3".
	 */
	void updateRecordTime(Long millis) {
		((TextView) voiceTipView).setText(millis / 1000 + "\"");
	}

	/** Holding the voice button records an audio note; letting go sends it. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Press starts a recording. Release or cancel stops it, so a cancelled gesture still ends
		// the recording.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startRecording();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			stopRecording();
		}
		// Returning true consumes the press, so the later up or cancel event for the same gesture
		// also comes here.
		return true;
	}

	private void startRecording() {
		com.uraroji.garage.android.a.a_2.a(this).a();
		recordStart = System.currentTimeMillis();
		// Named by the start time in milliseconds, so each recording gets its own file.
		recordPath = getAudioDir() + recordStart + ".mp3";
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		recorder.setOutputFile(recordPath);
		try {
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// If prepare or start fails, the recorder is released and cleared, so stopRecording
			// and RecordTick find nothing to do.
			recorder.release();
			recorder = null;
			Toast.makeText(this, R.string.chat_audio_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// Starts the 200 ms tick that feeds the volume and time display.
		uiHandler.post(new RecordTick());
	}

	/** Stops the recorder; the note goes to the handler (10), which sends it. */
	private void stopRecording() {
		// A release without a running recording, for example after a failed start, does nothing.
		if (recorder == null) {
			return;
		}
		MAudio audio = new MAudio();
		audio.url = recordPath;
		// Whole seconds, truncated: 2900 ms gives 2.
		audio.duration = (int) ((System.currentTimeMillis() - recordStart) / 1000);
		try {
			recorder.stop();
			// Sent only when stop succeeds. Message 10 carries the MAudio to the handler.
			uiHandler.obtainMessage(10, audio).sendToTarget();
		} catch (RuntimeException e) {
			// stopped before anything was recorded
			voiceTipView.setVisibility(View.GONE);
		}
		// Released on both paths and set to null, which also stops RecordTick at its next run.
		recorder.release();
		recorder = null;
	}

	/** Reports the volume (9) and the time (12) to the handler while recording. */
	private class RecordTick implements Runnable {
		@Override
		public void run() {
			if (recorder != null) {
				// getMaxAmplitude is at most 32767, so the level stays in 0 to 9999: 16384 gives
				// 5000.
				uiHandler.obtainMessage(9, recorder.getMaxAmplitude() * 10000 / 32768).sendToTarget();
				uiHandler.obtainMessage(12, System.currentTimeMillis() - recordStart).sendToTarget();
				// Reschedules itself while recorder is set. Once stopRecording clears it, the tick
				// ends.
				uiHandler.postDelayed(this, 200);
			}
		}
	}

	/**
	 * Gives the instance in messages, not the one passed in, so updates show on the row being
	 * drawn.
	 */
	private MMessage find(MMessage message) {
		for (MMessage shown : messages) {
			// Matches by local row id, or by server id when the incoming id is positive. Ids of 0
			// or less never match on their own.
			if (shown.sqliteId == message.sqliteId || (message.id > 0 && shown.id == message.id)) {
				return shown;
			}
		}
		return null;
	}

	public void onEventMainThread(MessageArrivedEvent event) {
		MMessage message = event.message;
		// Example: from 7 (me) to 42 gives 42, and from 42 to 7 gives 42 too. Both sides of the
		// conversation pass the filter.
		int partner = message.fromUid == myUid ? message.toUid : message.fromUid;
		// A message already shown, such as one added by newMessage or loadMessages, is not added
		// twice.
		if (partner == otherUid && find(message) == null) {
			messages.add(message);
			refreshMessageList();
		}
	}

	public void onEventMainThread(MessageDeliveredStatusEvent event) {
		MMessage shown = find(event.message);
		if (shown != null) {
			shown.status = event.status;
			// The server id is copied onto the shown copy, so later events can find it by id.
			shown.id = event.message.id;
			messageAdapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(UploadErrorEventInChat event) {
		MMessage shown = find(event.message);
		if (shown != null) {
			// 1 is the failed state. Its row then offers the resend and delete menu.
			shown.status = 1;
			messageAdapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(DownloadEvent event) {
		MMessage shown = find(event.message);
		if (shown != null) {
			// The shown copy takes the downloaded content, and newContent runs on it.
			shown.content = event.message.content;
			shown.newContent();
			messageAdapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(LoadMessagesEvent event) {
		// A full reload of the latest page, so older pages pulled in before are dropped.
		loadMessages();
	}

	void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_send:
			// The typed text goes out as type 11. Blank input is ignored inside sendTextMessage.
			sendTextMessage(this, inputEditText.getText().toString());
			break;
		case R.id.chat_plus:
			hideSoftInput();
			// The keyboard is hidden first, so the panel is not laid out under it.
			showPanel(R.id.chat_other_panel);
			break;
		case R.id.chat_face:
			hideSoftInput();
			// Posted, so the panel is shown on a later turn of the main loop, after this click has
			// asked for the keyboard to hide.
			v.post(new FaceGridShowTask(this));
			break;
		case R.id.tab_gif1:
			selectTab(R.id.tab_gif1);
			break;
		case R.id.chat_more:
			// relationRequest is null on the first tap and is built then. Later taps reuse the
			// same body.
			refreshRelation(relationRequest);
			break;
		case R.id.tv_send:
			// tv_send is the add-friend dialog's send button. It reaches here because this class
			// is its click listener.
			addFriend(addFriendsDialog.getReason());
			addFriendsDialog.dismiss();
			break;
		default:
			break;
		}
	}

	/** Shows the face panel or the plus panel, hiding the other. */
	void showPanel(int id) {
		// Any id other than the face panel's shows the plus panel and menu.
		boolean face = id == R.id.ll_facechoose;
		faceChooseLayout.setVisibility(face ? View.VISIBLE : View.GONE);
		otherPanel.setVisibility(face ? View.GONE : View.VISIBLE);
		plusMenu.setVisibility(face ? View.GONE : View.VISIBLE);
	}

	/** Types the emoji at the cursor. */
	@Override
	public void onEmojiconClicked(String emoji) {
		// getSelectionStart is -1 when the field has no cursor, so the emoji then goes at the
		// start.
		inputEditText.getText().insert(Math.max(inputEditText.getSelectionStart(), 0), emoji);
	}

	/** Deletes before the cursor as the keyboard's delete key does. */
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
	}

	/** Fills the gif grid with the gifs of the tab. */
	void selectTab(int tabId) {
		// The tab id is not read; the grid is always filled from the "gif1" set.
		gifs = GifUtils.getGifs(this, "gif1");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (GifCellModel gif : gifs) {
			Map<String, Object> row = new HashMap<String, Object>();
			// The icon is looked up by gif name among the drawables, the same way the openers
			// dialog does it.
			row.put("icon", getResources().getIdentifier(gif.name, "drawable", getPackageName()));
			row.put("desc", gif.desc);
			rows.add(row);
		}
		((GridView) findViewById(R.id.chat_gif_grid)).setAdapter(new SimpleAdapter(this, rows, R.layout.gif_item,
				new String[] { "icon", "desc" }, new int[] { R.id.gif_icon, R.id.gif_desc }));
	}

	private class GifGridClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The grid position indexes gifs directly, since the adapter rows were built from it
			// in order.
			sendGif(gifs.get(position));
		}
	}

	/** Asks the server how I stand with the other user; the answer opens the more menu. */
	void refreshRelation(String request) {
		if (request == null) {
			request = relationRequest = body().toString();
		}
		NetworkManager.getInstance(this).sendRequest(ApiConfig.chatRelationUrl, request, new RelationCallback(this));
	}

	/** The common request fields (ticket, version) with the other user's uid. */
	private JsonObject body() {
		// CommonParams is serialised through Gson, then the uid field is added. Each call builds a
		// fresh object that the caller may extend.
		JsonObject body = new Gson().toJsonTree(new CommonParams()).getAsJsonObject();
		body.addProperty("uid", otherUid);
		return body;
	}

	void showMoreMenu() {
		CustomListDialog.Builder builder = new CustomListDialog.Builder(this);
		builder.setTitle(R.string.user_info_choice);
		// ChatMoreMenuListener gets the picked index, read against moreMenuItems.
		builder.setItems(moreMenuItems, new ChatMoreMenuListener(this));
		builder.create().show();
	}

	private void addFriend(String reason) {
		JsonObject body = body();
		// The typed reason goes in the same body as the common fields and uid.
		body.addProperty("reason", reason);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.addFriendUrl, body.toString(), new AddFriendCallback(this));
	}

	void removeFriend(int uid) {
		HandleFriendRequestBean request = new HandleFriendRequestBean();
		// The uid comes from the caller, not from otherUid.
		request.desUid = uid;
		HttpRequestManager.getInstance().post(ApiConfig.removeFriendUrl, request, BaseResponseBean.class, null,
				this, new ChatHttpCallback(this));
	}

	/** Blocks the other user, or lifts the block when blocked. */
	void changeBlockState(boolean blocked) {
		JsonObject body = body();
		// cancel 1 lifts an existing block, and cancel 0 sets one. BlockCallback is told which it
		// was.
		body.addProperty("cancel", blocked ? 1 : 0);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.chatBlockUrl, body.toString(), new BlockCallback(this, blocked));
	}

	/** Asks to exchange phone numbers; without a bound phone, offers to bind one. */
	void onExchangeClick() {
		plusMenu.setVisibility(View.GONE);
		// Without a signed-in user or a mobile number, a dialog is shown in place of the request.
		if (UserSession.currentUser == null || TextUtil.isBlank(UserSession.currentUser.getMobile())) {
			SingleButtonDialog dialog = new SingleButtonDialog(this);
			dialog.setMsgText(R.string.chat_bind_phone_first);
			dialog.setOkButton(R.string.ok_btn, new ChangePhoneClickListener(this, dialog));
			dialog.show();
			return;
		}
		MStatus content = new MStatus();
		// Type 15 is the phone-exchange request, sent with empty status content and a bare
		// request.
		send(newMessage(15, content.toJsonObject()), new IMBaseSendRequest());
	}

	void onAutoReplyClick() {
		QuickReplyDialog.Builder builder = new QuickReplyDialog.Builder(this);
		builder.setTitle(R.string.chat_auto_reply);
		builder.setItems(autoReplies, new AutoReplyDialogListener(this));
		builder.create().show();
		// The plus menu closes after the dialog has opened.
		plusMenu.setVisibility(View.GONE);
	}

	void onPictureClick() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// 106 is handled in onActivityResult, which turns the pick into a path and sends it.
		startActivityForResult(intent, 106);
	}

	void onResumeClick() {
		CustomListDialog.Builder builder = new CustomListDialog.Builder(this);
		builder.setTitle(R.string.user_info_choice);
		builder.setItems(getResources().getStringArray(R.array.chat_resume_menu), new ResumeMenuClickListener(this));
		builder.create().show();
		plusMenu.setVisibility(View.GONE);
	}

	/** Offers to send my profile card. */
	void sendProfileCard() {
		Friend me = new Friend();
		me.uid = myUid;
		me.name = UserSession.currentUser == null ? "" : UserSession.currentUser.getName();
		// A missing user gives an empty name and a null avatar, not a failure.
		me.avatar = UserSession.currentUser == null ? null : UserSession.currentUser.getAvatar();
		shareFriend(me);
	}

	private void shareFriend(Friend friend) {
		SingleButtonDialog dialog = new SingleButtonDialog(this);
		dialog.setMsgText(getString(R.string.chat_send_card, friend.name));
		dialog.setOkButton(R.string.ok_btn, new ProfileShareClickListener(this, dialog, friend));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request needs RESULT_OK and an intent. A cancelled pick does nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 106) {
			String path = imagePath(data.getData());
			// A URI that resolves to no path sends nothing.
			if (path != null) {
				sendImage(path);
			}
		} else if (requestCode == 107) {
			shareFriend((Friend) data.getSerializableExtra("friend"));
		} else if (requestCode == 108) {
			SingleButtonDialog dialog = new SingleButtonDialog(this);
			// 108 returns a job under "job_key", offered as a card to send.
			MySubJobResponseBean.Job job = (MySubJobResponseBean.Job) data.getSerializableExtra("job_key");
			dialog.setMsgText(getString(R.string.chat_send_card, job.name));
			dialog.setOkButton(R.string.ok_btn, new JobShareClickListener(this, dialog, job));
			dialog.show();
		}
	}

	private String imagePath(Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file URI already holds the path. Other URIs are resolved through the media store's
		// DATA column.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		try {
			// An empty or missing cursor gives null. The cursor is closed either way.
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// MessageAdapter's listeners

	@Override
	public void onMessageClick(MMessage message) {
	}

	@Override
	public void onAvatarClick(MMessage message, ImageView imageView) {
	}

	@Override
	public void onAudioClick(MMessage message, ImageView imageView) {
		// The default is the downloaded copy, named by the message's createDate.
		String path = getAudioDir() + message.createDate + ".mp3";
		if (message.fromUid == myUid) {
			String recorded = message.getContent(MAudio.class).url;
			// For my own notes, the original recording is preferred while its file still exists.
			if (recorded != null && new File(recorded).exists()) {
				path = recorded;
			}
		}
		// A false from play shows the failure toast.
		if (!com.uraroji.garage.android.a.a_2.a(this).play(path)) {
			Toast.makeText(this, R.string.chat_audio_failed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStatusClick(MMessage message, int position) {
		// A tap on the status icon opens the same menu as a tap on the message.
		onMessageClick(message, position);
	}

	/** A failed message offers resend and delete; a phone exchange request is ignored. */
	@Override
	public void onMessageClick(MMessage message, int position) {
		// Only a type-15 request from the other user takes this path, and it answers 3. Taps on
		// other messages open the menu.
		if (message.msgType == 15 && message.fromUid == otherUid) {
			answerPhoneExchange(message, 3);
			return;
		}
		// Kept so the menu's actions know which message to resend or delete.
		selectedMessage = message;
		CustomListDialog.Builder builder = new CustomListDialog.Builder(this);
		builder.setTitle(R.string.user_info_choice);
		builder.setItems(getResources().getStringArray(R.array.chat_failed_menu), new ChatMenuClickListener(this));
		builder.create().show();
	}

	/** Sends the selected failed message again. */
	void performPrimaryAction() {
		resend(selectedMessage);
	}

	/** Deletes the selected failed message. */
	void performSecondaryAction() {
		deleteMessage(selectedMessage);
	}

	private void resend(MMessage message) {
		// The state goes back to sending both in memory and in the store before the request goes
		// out, so the row stops showing failed.
		message.status = 2;
		MMessageDao.getInstance().updateStatus(message.sqliteId, 2, otherUid);
		messageAdapter.notifyDataSetChanged();
		// Each type rebuilds its request from the stored content: 11 text, 13 image, 12 audio, 38
		// gif, 14 link.
		switch (message.msgType) {
		case 11:
			TextSendRequest text = new TextSendRequest();
			text.text = message.getContent(MText.class).text;
			send(message, text);
			break;
		case 13:
			MImage image = message.getContent(MImage.class);
			// tinyUrl still holds the local file path set in sendImage, so that file is uploaded
			// again.
			upload(message, ApiConfig.chatImageUploadUrl, image.tinyUrl, 1);
			break;
		case 12:
			upload(message, ApiConfig.chatAudioUploadUrl, message.getContent(MAudio.class).url, 2);
			break;
		case 38:
			GifSendRequest gif = new GifSendRequest();
			gif.text = message.getContent(MGif.class).name;
			send(message, gif);
			break;
		case 14:
			MImgTxtLinkInfo link = message.getContent(MImgTxtLinkInfo.class);
			LinkSendRequest request = new LinkSendRequest();
			request.subType = link.subType;
			request.jid = link.jid;
			request.ownerUid = link.uid;
			send(message, request);
			break;
		default:
			// Any other type, such as 15, is sent with a bare request.
			send(message, new IMBaseSendRequest());
			break;
		}
	}

	private void deleteMessage(MMessage message) {
		// The message is removed from the store and from the shown list together, so a reload does
		// not bring it back.
		MMessageDao.getInstance().deleteById(message.sqliteId, otherUid);
		messages.remove(message);
		messageAdapter.notifyDataSetChanged();
	}

	/** Copy, delete or resend, as picked in the message menu. */
	void handleMessageMenu(MMessage message, int index) {
		switch (index) {
		case 0:
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// Index 0 reads the content as MText.
			clipboard.setText(message.getContent(MText.class).text);
			break;
		case 1:
			deleteMessage(message);
			break;
		case 2:
			resend(message);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(MMessage message, int position, View content) {
		// A tap on the item agrees to the phone exchange, with 2.
		answerPhoneExchange(message, 2);
	}

	@Override
	public void onItemLongClick(MMessage message, int position, View content) {
		// A long press opens the copy, delete and resend menu for this message.
		new CommonDialog(this, R.style.CustomListAlertDialog).showDialog(new MessageMenuActionListener(this, message));
	}

	/** Ignores a friend request. */
	@Override
	public void onActionClick(MMessage message, int position, View content) {
		answerFriendRequest(message, 3);
	}

	/** Accepts a friend request. */
	@Override
	public void onDeleteClick(MMessage message, int position, View content) {
		answerFriendRequest(message, 2);
	}

	@Override
	public void onIgnore(MMessage message, int position, View content) {
		operate(message, 2);
	}

	@Override
	public void onInterest(MMessage message, int position, View content) {
		operate(message, 1);
	}

	/** Records the answer (1 interested, 2 ignored) to an interest or apply-back card. */
	private void operate(MMessage message, int status) {
		JsonObject content = message.content;
		// The answer is written into the message's own content object before it is saved.
		content.addProperty("status", status);
		saveContent(message, content);
		ViewRequestBean request = new ViewRequestBean();
		request.fromUid = message.fromUid;
		// The request's id carries the status itself: 1 for interested, 2 for ignored.
		request.id = status;
		// Content without objectId sends null.
		request.objectId = content.has("objectId") ? content.get("objectId").getAsString() : null;
		HttpRequestManager.getInstance().post(ApiConfig.IM_OPERATE, request, BaseResponseBean.class, null,
				this, new ChatHttpCallback(this));
	}

	/** Accepts (2) or ignores (3) a friend request. */
	private void answerFriendRequest(MMessage message, int status) {
		MFriend content = message.getContent(MFriend.class);
		content.status = status;
		saveContent(message, content.toJsonObject());
		HandleFriendRequestBean request = new HandleFriendRequestBean();
		request.noticeId = message.id;
		request.desUid = message.fromUid;
		// Status 2 posts to the accept URL. Any other status posts to the ignore URL.
		HttpRequestManager.getInstance().post(status == 2 ? ApiConfig.acceptFriendUrl : ApiConfig.ignoreFriendUrl,
				request, BaseResponseBean.class, null, this, new ChatHttpCallback(this));
	}

	/** Agrees (2) or ignores (3) a phone exchange request; the server sends both numbers. */
	private void answerPhoneExchange(MMessage message, int status) {
		MStatus content = message.getContent(MStatus.class);
		content.status = status;
		saveContent(message, content.toJsonObject());
		IMPhoneRequestBean request = new IMPhoneRequestBean();
		// The sign carries the answer: message id 57 sends 57 to agree and -57 to ignore.
		request.id = status == 2 ? message.id : -message.id;
		request.fromUid = message.fromUid;
		HttpRequestManager.getInstance().post(ApiConfig.chatPhoneExchangeUrl, request, BaseResponseBean.class, null,
				this, new ChatHttpCallback(this));
	}

	private void saveContent(MMessage message, JsonObject content) {
		message.content = content;
		message.newContent();
		// MessageUpdateTask is posted to run later on uiHandler, while the list redraws now from
		// the updated content.
		uiHandler.post(new MessageUpdateTask(this, message));
		messageAdapter.notifyDataSetChanged();
	}
}
