/*
 * Binds MianjinListBean interview-experience entries to mianjing_item rows, reusing views through
 * a MianJinViewHolder kept in each row's tag. Each row shows an author line with a relative
 * publish time, an info line built from position, rounds, outcome and city, the trimmed contents,
 * and the appreciation and comment counts. The list passed in is held directly and shared with the
 * caller through addItems, setItems and getItems. A review-operate request reports its server code
 * through a Handler that refreshes the list on success or shows a failure toast.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 面经列表
 */
public class MianJinListAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private static final int MSG_REFRESH = 0x7;
	private static final int MSG_FAILED = 0x8;

	/**
	 * Built with the adapter, so handleMessage runs on the Looper of the constructing thread,
	 * which must have one. The response callback posts here rather than touching the adapter
	 * directly.
	 */
	private MianJinRefreshHandler handler = new MianJinRefreshHandler();
	private ArrayList<MianjinListBean> items;
	private DatabaseCenter cache;
	private String keyword;
	private SimpleDateFormat dateFormat;

	private boolean showAll;

	public MianJinListAdapter(Context context, ArrayList<MianjinListBean> items) {
		// Passes isNotify as true, stored as showAll, and allowSave as false.
		this(context,items,true,false);
	}
	
	public MianJinListAdapter(Context context,
			ArrayList<MianjinListBean> items,boolean isNotify,boolean allowSave) {
		this.context = context;
		this.cache = new DatabaseCenter(this.context);
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		showAll=isNotify;
		this.imageLoader = ImageLoader.getInstance();
		// bg_no_logo stands in for empty or failed image URLs, and images are cached in memory and
		// on disk.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	@Override
	public int getCount() {
		// items must be non-null here; only getView checks for null.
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
	
	public void addItems(ArrayList<MianjinListBean> items){
		// Adds to the same list object the caller supplied, then redraws.
		this.items.addAll(items);
		notifyDataSetChanged();
		
	}
	public void setItems(ArrayList<MianjinListBean> items){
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mianjing_item, parent,false);
			// holder is a shared field overwritten on every getView call, so it only refers to the
			// row being bound.
			holder = new MianJinViewHolder();
			holder.contents = (TextView) convertView.findViewById(R.id.contents);
			holder.appreciationCount = (TextView) convertView.findViewById(R.id.appreciationCount);
			holder.commentCount = (TextView) convertView.findViewById(R.id.commentCount);
			holder.authorName = (TextView) convertView.findViewById(R.id.authorName);
			holder.infor=(TextView) convertView.findViewById(R.id.infor);
			convertView.setTag(holder);
		}else{
			holder=(MianJinViewHolder) convertView.getTag();
		}
		
		// An isAnonymous of 1 shows the author name; any other value shows the niming string. Both
		// then append a fixed prefix and createTimeInMain formatted relative to now.
		if (item.getIsAnonymous() == 1) {
			holder.authorName.setText(item.getAuthorName()+"发布于 "+DateFormatUtil.formatRelativeDate(item.getCreateTimeInMain()));
		} else {
			holder.authorName.setText(context.getResources().getString(R.string.niming)+"发布于 "+DateFormatUtil.formatRelativeDate(item.getCreateTimeInMain()));
		}
		String cityName=item.getCityName();
		String interviewContent=null;
		// Outcomes 0 to 2 pick a string resource; any other value leaves interviewContent null, so
		// no outcome is appended.
		switch (item.getInterviewResult()) {
		case 0:
			interviewContent = context.getResources().getString(R.string.say_no);
			break;
		case 1:
			interviewContent = context.getResources().getString(R.string.say_yes_no);
			break;
		case 2:
			interviewContent = context.getResources().getString(R.string.say_yes_yes);
			break;
		default:
			break;
		}
		
		// For example, position "Engineer", 2 rounds, outcome 1 and a city give "Engineer | " +
		// interview + "2" + wheel + " | " + say_yes_no + " | " + city. A blank position makes the
		// text start at the rounds part.
		StringBuffer buffer=new StringBuffer();

		if(!TextUtil.isBlank(item.getPositionName())){
			buffer.append(item.getPositionName()+" | ");
		}
		
		// A count of zero is shown; only negative counts are left out.
		if(item.getInterviewCount()>=0){
			buffer.append(context.getResources().getString(R.string.interview)+item.getInterviewCount()+context.getResources().getString(R.string.wheel)+" | ");
		}
		
		if(!TextUtil.isBlank(interviewContent)){
			buffer.append(interviewContent);
		}
		if(!TextUtil.isBlank(cityName)){
			buffer.append(" | "+cityName);
		}
		
		holder.infor.setText(buffer.toString());
		if(item.getContents()!=null){
			holder.contents.setText(item.getContents().trim());
		}
		// The counts are turned into text by concatenation, because setText(int) would treat the
		// number as a string resource id.
		holder.appreciationCount.setText(""+item.getAppreciationCount());
		holder.commentCount.setText(""+item.getCommentCount());

		return convertView;
	}

	class MianJinViewHolder {
		TextView titleView;
		TextView contents;
		TextView appreciationCount;
		TextView commentCount;
		TextView authorName;
		TextView infor;
	}

	MianJinViewHolder holder;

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
		// Serializes the bean to JSON and posts it to the review-operate path, with
		// MianJinResponseHandler receiving the reply.
		String requestBody = JsonUtil.toJson(request);
		NetworkManager.getInstance(context).sendRequest(
				ApiConfig.baseUrl + ApiConfig.reviewOperatePath,
				requestBody, new MianJinResponseHandler());
	}

	/**
	 * 请求回调
	 */
	class MianJinResponseHandler implements ResultCallback {
		
		@Override
		public void onSuccess(String content) {

			AppLogger.logVerbose("json", content);
			try {
				// Only a code of "0" triggers a refresh; any other code posts MSG_FAILED. Bad JSON
				// or a missing code throws JSONException, which is logged with the raw reply and
				// posts nothing.
				JSONObject result = NBSJSONObjectInstrumentation.init(content);
				String code = result.getString("code");
				if (!TextUtil.isBlank(code) && code.equals("0")) {
					handler.sendEmptyMessage(MSG_REFRESH);
				} else {
					handler.sendEmptyMessage(MSG_FAILED);
				}
			} catch (JSONException e) {
				CrashHandler.saveCrashLog(e, HttpErrorReporter.buildLogMessage(
						(String) null, content));
			}

		}

		private void onRetry() {
		
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFinish() {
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
	class MianJinRefreshHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH:
				notifyDataSetChanged();
				break;
				
			case MSG_FAILED:
				ToastUtil.makeToast(context,context.getString(R.string.dis_faile)).show();
				break;
			}
		}
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * True when stripping all occurrences of key leaves the length of source unchanged. For
	 * example, ("aXa", "X") gives 3 against 2, so false.
	 */
	boolean notContains(String source, String key) {
		int length = source.length();
		int length2 = source.replace(key, "").length();
		return length == length2;
	}
}
