/*
 * Binds a list of MianjinListBean interview-experience entries to corp_interview_exp_item rows,
 * caching each row's views in an InterviewViewHolder stored as the row's tag. Each row shows the
 * author's identity and avatar, a rounds-and-outcome line, a position | city | date line, the
 * trimmed contents and a relative creation time. The adapter holds the caller's list directly, so
 * addItems, setItems and getItems all work on that shared list and refresh the view. A
 * review-operate request posts the server's result code through a Handler, which refreshes the
 * list on success or shows a failure toast.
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

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.MianjinListBean;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业主页面经
 */
public class InterviewExpListAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private static final int MSG_REFRESH = 0x7;
	private static final int MSG_FAILED = 0x8;

	/**
	 * Created with the adapter, so it is bound to the Looper of the constructing thread, which
	 * must have one. handleMessage runs on that thread, which keeps notifyDataSetChanged and the
	 * toast there.
	 */
	private InterviewRefreshHandler handler = new InterviewRefreshHandler();
	private ArrayList<MianjinListBean> items;
	private DatabaseCenter cache;
	private String keyword;
	private SimpleDateFormat dateFormat;

	private boolean showAll;

	public InterviewExpListAdapter(Context context,
                                   ArrayList<MianjinListBean> items) {
		// Defaults isNotify to true, which becomes showAll, and allowSave to false.
		this(context, items, true, false);
	}

	public InterviewExpListAdapter(Context context,
			ArrayList<MianjinListBean> items, boolean isNotify,
			boolean allowSave) {
		this.context = context;
		this.cache = new DatabaseCenter(this.context);
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		showAll = isNotify;
		this.imageLoader = ImageLoader.getInstance();
		// Empty or failed avatar URLs fall back to bg_no_logo, and loaded images are cached in
		// memory and on disk.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		// Requires items to be non-null.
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

	public void addItems(ArrayList<MianjinListBean> items) {
		// Appends into the list given to the constructor or to setItems, so the caller's list
		// changes too.
		this.items.addAll(items);
		notifyDataSetChanged();

	}

	public void setItems(ArrayList<MianjinListBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public ArrayList<MianjinListBean> getItems() {
		return items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items == null) {
			return null;
		}
		MianjinListBean item = items.get(position);
		if (item == null) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.corp_interview_exp_item,
					parent, false);
			// holder is an adapter-wide field reassigned on each call, so it only describes the
			// row being bound right now.
			holder = new InterviewViewHolder();
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.authorAvatar);
			holder.authorName = (TextView) convertView
					.findViewById(R.id.authorName);
			holder.marks = (TextView) convertView.findViewById(R.id.tv_marks);
			holder.positionInfo = (TextView) convertView
					.findViewById(R.id.tv_position_info);
			holder.contents = (TextView) convertView.findViewById(R.id.contents);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (InterviewViewHolder) convertView.getTag();
		}

		// An isAnonymous of 1 shows the author's own name and avatar; any other value shows the
		// niming string and the default icon_avatar.
		if (item.getIsAnonymous() == 1) {
			holder.authorName.setText(item.getAuthorName());
			imageLoader.displayImage(item.getAuthorAvatar(),
					holder.avatar,
					imageOptions);
		} else {
			holder.authorName.setText(context
					.getResources().getString(R.string.niming));
			holder.avatar.setImageResource(R.drawable.icon_avatar);
		}
		String cityName = item.getCityName();
		StringBuffer buffer = new StringBuffer();
		// Zero rounds are still shown; only a negative count is left out.
		if (item.getInterviewCount() >= 0) {
			buffer.append("共面试" + item.getInterviewCount() + "轮  ");
		}

		String result = "";
		// Results 0, 1 and 2 map to the say_no, say_yes_no and say_yes_yes strings; any other
		// value adds nothing after the rounds text.
		switch (item.getInterviewResult()) {
		case 0:
			result = context.getResources()
					.getString(R.string.say_no);
			break;
		case 1:
			result = context.getResources().getString(R.string.say_yes_no);
			break;
		case 2:
			result = context.getResources().getString(R.string.say_yes_yes);
			break;

		default:
			break;
		}
		buffer.append(result);
		holder.marks.setText(buffer.toString());

		buffer = new StringBuffer();
		if (!TextUtil.isBlank(item.getPositionName())) {
			buffer.append(item.getPositionName() + " | ");
		}
		if (!TextUtil.isBlank(cityName)) {
			buffer.append(cityName + " | ");
		}

		// updateTime is taken as epoch milliseconds and formatted as yyyy-MM-dd in the device's
		// default time zone.
		Date date = new Date(item.getUpdateTime());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String format = sdf.format(date);
		if (!TextUtil.isBlank(format)) {
			buffer.append(format);
		}
		String string = buffer.toString().trim();
		// When the trimmed text ends in '|', it is cut before the first '|'. Whenever any '|' is
		// present, the displayed text is the trimmed version.
		if (string.lastIndexOf("|") >= 0) {
			if (string.lastIndexOf("|") == string.length() - 1) {
				string = string.substring(0, string.indexOf("|"));
			}
			buffer = new StringBuffer(string);
		}
		holder.positionInfo.setText(buffer.toString());
		// Null contents show as an empty string, so a recycled row never keeps the previous
		// entry's text.
		holder.contents.setText(item.getContents() == null ? "" : item
				.getContents().trim());
		// The time label uses createTime, while the date in the info line uses updateTime.
		holder.time.setText(DateFormatUtil.formatRelativeDate(item
				.getCreateTime()));
		return convertView;
	}

	class InterviewViewHolder {
		ImageView avatar;
		TextView authorName;
		TextView positionInfo;
		TextView time;
		TextView marks;
		TextView contents;
	}

	InterviewViewHolder holder;

	protected ListView listView;

	/**
	 * 网络请求
	 */
	class RequetPare extends BaseBean {

		int reviewId;
		boolean type;

	}

	/**
	 * 发送请求
	 */
	private void sendRequest(RequetPare request) {
		// Serializes the request bean to JSON and posts it to the review-operate path; the reply
		// arrives in InterviewResponseHandler.
		String requestBody = JsonUtil.toJson(request);
		NetworkManager.getInstance(context).sendRequest(
				ApiConfig.baseUrl + ApiConfig.reviewOperatePath,
				requestBody, new InterviewResponseHandler());
	}

	/**
	 * 请求回调
	 */
	class InterviewResponseHandler implements ResultCallback {
		@Override
		public void onSuccess(String content) {
			AppLogger.logVerbose("json", content);
			try {
				// Only a code of exactly "0" counts as success; any other code, including a blank
				// one, posts MSG_FAILED. A missing code field or invalid JSON throws
				// JSONException, which is only logged with the raw reply, so no message is posted.
				JSONObject result = NBSJSONObjectInstrumentation.init(content);
				String code = result.getString("code");
				if (!TextUtil.isBlank(code) && code.equals("0")) {
					handler.sendEmptyMessage(MSG_REFRESH);
				} else {
					handler.sendEmptyMessage(MSG_FAILED);
				}
			} catch (JSONException e) {
				CrashHandler.saveCrashLog(e,
						HttpErrorReporter.buildLogMessage((String) null, content));
			}

		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFinish() {
		}

		private void onRetry() {
		}

		@Override
		public void onError(RequestException error) {
		}

		@Override
		public void onNoNetwork() {
		}
	}

	/**
	 * 刷新界面
	 */
	class InterviewRefreshHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH:
				notifyDataSetChanged();
				break;

			case MSG_FAILED:
				ToastUtil.makeToast(context,
						context.getString(R.string.dis_faile)).show();
				break;
			}
		}
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	/**
	 * Returns true when removing every occurrence of key leaves the length unchanged. For example,
	 * ("abcab", "ab") gives 5 against 1, so false. An empty key always gives true, and a null
	 * source or key throws.
	 */
	boolean notContains(String source, String key) {
		int length = source.length();
		int length2 = source.replace(key, "").length();
		return length == length2;
	}
}
