/*
 * Binds company reviews (DianPingBean) to list rows that show the author's name and avatar, a
 * relative post time, the text, a rating label and a CEO-opinion label. The adapter holds the
 * caller's list by reference, so appendList adds into that same list and setDataList swaps in
 * another one. requestAppreciate posts a review id and a flag to the appreciate endpoint.
 * CommentRequestCallback turns the reply's code into a message for CommentHandler, which shows a
 * toast and, on success, writes the count plus one into the row's appreciationCount view when that
 * row is on screen.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.service.HttpErrorReporter;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CorpCommentListAdapter extends BaseAdapter {
	private DatabaseCenter requestHelper;
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<DianPingBean> dataList;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private boolean enabled;
	/**
	 * CommentHandler uses this to find an on-screen row; it must be the ListView this adapter
	 * feeds, or the child index points at the wrong view.
	 */
	protected ListView listView;

	public CorpCommentListAdapter(Context context,
			ArrayList<DianPingBean> data, ListView listView) {
		// Passes enabled as true and deleteButton as false to the full constructor.
		this(context, data, true, false, listView);
	}

	public CorpCommentListAdapter(Context context,
			ArrayList<DianPingBean> data, boolean enabled, boolean deleteButton, ListView listView) {
		this.context = context;
		this.listView = listView;
		this.requestHelper = new DatabaseCenter(this.context);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Keeps the caller's list itself, not a copy; changes the caller makes to it appear after
		// the next notifyDataSetChanged.
		dataList = data;
		this.enabled = enabled;
		imageLoader = ImageLoader.getInstance();
		// Empty URIs and failed loads show the default logo, images are cached in memory and on
		// disk, and they are scaled exactly to the view.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)                   .imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void appendList(ArrayList<DianPingBean> data) {
		// Adds to whichever list was last given, so the caller's list grows too; a null argument
		// throws NullPointerException from addAll.
		this.dataList.addAll(data);
		notifyDataSetChanged();
	}

	public void setDataList(ArrayList<DianPingBean> dataList) {
		// Swaps the reference without copying, so later appendList calls grow this new list.
		this.dataList = dataList;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the live list the adapter draws from, not a copy.
	 */
	public ArrayList<DianPingBean> getDataList() {
		return dataList;
	}

	class CommentViewHolder {
		ImageView avatar;
		TextView authorName;
		TextView time;
		TextView contents;
		TextView ceoRate;
		TextView scoreText;
	}

	/**
	 * A single holder field shared by every row; getView reassigns it on each call, so it only
	 * refers to the row being bound at that moment.
	 */
	CommentViewHolder viewHolder;

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		if (this.dataList != null) {
			final DianPingBean dianPing = dataList.get(position);
			// 创建视图
			if (view == null) {
				// Inflated against the parent with attachToRoot false, so the row gets layout
				// params from the parent while the ListView attaches the row itself.
				view = inflater.inflate(R.layout.corp_comment_item, parent,
						false);
				viewHolder = new CommentViewHolder();
				viewHolder.avatar = (ImageView) view
						.findViewById(R.id.authorAvatar);
				viewHolder.authorName = (TextView) view
						.findViewById(R.id.authorName);
				viewHolder.time = (TextView) view.findViewById(R.id.tv_time);
				viewHolder.contents = (TextView) view
						.findViewById(R.id.contents);
				viewHolder.ceoRate = (TextView) view.findViewById(R.id.ceoRate);
				viewHolder.scoreText = (TextView) view
						.findViewById(R.id.corp_score_tv);
				view.setTag(viewHolder);
			} else {
				viewHolder = (CommentViewHolder) view.getTag();
			}
			// 赋值
			// 评论人的名字与头像
			if (dianPing.getIsAnonymous() == 1) {
				// An isAnonymous value of 1 takes this branch and shows the author's name and
				// avatar; every other value shows the anonymous string and the male default
				// avatar.
				viewHolder.authorName.setText(dianPing.getAuthorName());
				imageLoader.displayImage(dianPing.getAuthorAvatar(),
						viewHolder.avatar, displayOptions);

			} else {
				viewHolder.authorName.setText(context.getResources().getString(
						R.string.niming));
				viewHolder.avatar.setImageResource(R.drawable.icon_avatar_male);
			}
			
			viewHolder.contents.setText(dianPing.getContents());
			viewHolder.time.setText(DateFormatUtil.formatRelativeDate(dianPing
					.getCreateTimeInMain()));

			String scoreTxt = null;
			// A rate from 1 to 5 picks one of five label strings; any other value leaves scoreTxt
			// null, which the TextView shows as empty text.
			switch (dianPing.getRate()) {
			case 1:
				scoreTxt = context.getResources().getString(R.string.corp_score_1);
				break;
			case 2:
				scoreTxt = context.getResources().getString(R.string.corp_score_2);
				break;
			case 3:
				scoreTxt = context.getResources().getString(R.string.corp_score_3);
				break;
			case 4:
				scoreTxt = context.getResources().getString(R.string.corp_score_4);
				break;
			case 5:
				scoreTxt = context.getResources().getString(R.string.corp_score_5);
				break;
			}
			viewHolder.scoreText.setText(scoreTxt);

			String c = null;
			// CEO opinion values -1, 0 and 1 map to three strings; any other value passes null to
			// setText, as with the rating above.
			switch (dianPing.getCeoRate()) {
			case -1:
				c = context.getResources().getString(R.string.noopinnion);
				break;
			case 0:
				c = context.getResources().getString(R.string.ceo_full_no);
				break;
			case 1:
				c = context.getResources().getString(R.string.ceo_full_yes);
				break;
			}

			viewHolder.ceoRate.setText(c);

			return view;
		}
		return null;
	}

	/**
	 * Posts pare as JSON to the appreciate endpoint; the callback holds dianPing so the reply can
	 * be matched back to its row.
	 */
	private void requestAppreciate(RequetPare pare, final DianPingBean dianPing) {
		NetworkManager client = NetworkManager.getInstance(context);
		client.sendRequest(ApiConfig.REVIEW_BASE_URL + ApiConfig.REVIEW_APPRECIATE_PATH,
				JsonUtil.toJson(pare), new CommentRequestCallback(dianPing));
	}

	private String pageTag;

	public void setPageTag(String pageTag) {
		this.pageTag = pageTag;
	}

	class RequetPare extends BaseBean {
		int reviewId;
		boolean type;
	}

	/**
	 * Removes every occurrence of dichotomous and compares lengths, so the result is true only
	 * when it does not occur at all. For example, "1,2,3" with "4" stays 5 long and gives true,
	 * while with "2" it becomes "1,,3" and gives false. Substrings count too, so "12" contains
	 * "2".
	 */
	boolean isNotContained(String previousIDs, String dichotomous) {
		int length = previousIDs.length();
		previousIDs = previousIDs.replace(dichotomous, "");
		return length == previousIDs.length();
	}

	// 点赞请求回调
	class CommentRequestCallback implements ResultCallback {
		DianPingBean dianPing;

		public CommentRequestCallback(DianPingBean dianPing) {
			this.dianPing = dianPing;
		}

		public void onStart() {

		}

		/**
		 * All UI work is routed through handler so that it runs on the handler's thread. A blank
		 * code or any code other than "0" becomes MSG_DIS_FAILED. A body that is not JSON, or that
		 * lacks a code key, makes getString or init throw JSONException, which is logged and sends
		 * no message, so no toast appears.
		 */
		public void onSuccess(String json) {
			AppLogger.logVerbose("json", json);
			// msg.obj carries the bean so that the handler can find its row with indexOf.
			Message msg = new Message();
			msg.obj = dianPing;
			try {
				// 解析json
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
				String code = jsonObject.getString("code");
				if (TextUtil.isBlank(code) || !code.equals("0")) {
					msg.what = MSG_DIS_FAILED;
					handler.sendMessage(msg);
					return;
				}
				// 此处是赞的数量增加
				msg.what = MSG_DIS_SUCCESS;
				handler.sendMessage(msg);
			} catch (JSONException e) {
				CrashHandler.saveCrashLog(e,
						HttpErrorReporter.buildLogMessage(null, json));
			}
		}

		public void onFinish() {
		}

		private void onCancelled() {
		}

		@Override
		public void onError(RequestException arg0) {

		}

		@Override
		public void onNoNetwork() {

		}
	}

	/**
	 * Created while the adapter is constructed, so it delivers on that thread's Looper; the
	 * adapter must be built on a thread that has one.
	 */
	private CommentHandler handler = new CommentHandler();
	/**
	 * Codes for the appreciate reply; they are only compared inside this class.
	 */
	private static final int MSG_DIS_SUCCESS = 7;
	private static final int MSG_DIS_FAILED = 8;

	class CommentHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_DIS_SUCCESS:// 点赞成功
				ToastUtil.makeToast(context, context.getString(R.string.dis_success))
						.show();
				DianPingBean dianpin = (DianPingBean) msg.obj;
				
				// indexOf finds the first element equal to the bean. The child index adds the
				// header count and subtracts the first visible position; for example, index 5 with
				// one header and first visible position 3 gives child 3.
				int index = dataList.indexOf(dianpin);
				View itemView = listView.getChildAt(index + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
				// A row that is not attached gives null, and then only the toast shows.
				if (null != itemView)
				{
				    TextView contentsTextView = (TextView) itemView.findViewById(R.id.appreciationCount);
				    if (null != contentsTextView)
				    {
				        // Only the on-screen TextView shows the count plus one;
				        // getAppreciationCount on the bean still returns the old value.
				        contentsTextView.setText(String.valueOf(dianpin.getAppreciationCount() + 1));
				    }
				}
				break;
			case MSG_DIS_FAILED:// 点赞失败
				ToastUtil.makeToast(context, context.getString(R.string.dis_faile)).show();
				break;
			default:
				break;
			}
		}
	}

}
