/*
 * Renders job application records as list rows. Each row shows the company logo, the company name,
 * the job name, an update time, an unread dot and a coloured status label chosen from the record's
 * apply status. Records live in a caller-supplied ArrayList: addRecords appends to it and
 * setRecords replaces it, and both then call notifyDataSetChanged so the list redraws. getView
 * reuses rows through a ViewHolder tag, so each bind must reset every property it can change, and
 * this is why each status branch sets all the colours. Statuses 3 and 11 also show the logo in
 * grayscale, using the bitmap that the image loader returns.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.RecordBean;
import com.cytavo.official.bean.RecordListBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.AppUtils2;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;

/**
 * One adapter instance formats every row, so applyStatusText is overwritten on each bind and holds
 * the label of the last row bound.
 */
public class RecordAdapter extends BaseAdapter {


	/**
	 * This is a field, not a local. A status with no case clears it, so no label text is shown.
	 */
	String applyStatusText = null;
	protected ListView listView;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<RecordListBean> records;
	private AsyncImageLoader imageLoader;
	private boolean showAvatar;
	private String keyword;
	private AppPrefs cacheManager;
	private DatabaseCenter dbHelper;

	/**
	 * The caller's list is kept by reference and not copied, so its later changes appear after the
	 * next notifyDataSetChanged.
	 */
	public RecordAdapter(Context context, ArrayList<RecordListBean> records, boolean showAvatar, boolean openFriendChat) {
		this.context = context;
		dbHelper = new DatabaseCenter(this.context);

		// The inflater is fetched once from the constructor's context and reused for every row.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.records = records;
		this.showAvatar = showAvatar;
		// A single AsyncImageLoader per adapter serves the logo of every row.
		imageLoader = new AsyncImageLoader();
		cacheManager = AppPrefs.getInstance(this.context);
	}

	public RecordAdapter(Context context, ArrayList<RecordListBean> records) {
		// Shows avatars and passes false for the last flag.
		this(context, records, true, false);
	}

	@Override
	public int getCount() {
		// records must be non-null whenever the list view asks for a count.
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addRecords(ArrayList<RecordListBean> recordlists) {
		// Appends in place, so the list the caller passed to the constructor or to setRecords
		// grows as well; a null argument throws from addAll.
		records.addAll(recordlists);
		this.notifyDataSetChanged();
	}

	/**
	 * The old list, unless it is the one passed in, is cleared before it is dropped, so any other
	 * holder of it sees it empty.
	 */
	public void setRecords(ArrayList<RecordListBean> records) {
		// Passing the list already held, as in setRecords(getRecords()), skips the clear and only
		// redraws.
		if (this.records != null && this.records != records)
			this.records.clear();
		this.records = records;
		this.notifyDataSetChanged();
	}


	public ArrayList<RecordListBean> getRecords(){
		// Returns the live list, not a copy, so edits made through it show only after
		// notifyDataSetChanged.
		return this.records;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (null != records) {
			ViewHolder viewHolder;
			if (convertView == null) {
				// Inflating with the parent and attachToRoot false applies the parent's layout
				// params while leaving attachment to the ListView.
				view = inflater.inflate(
						R.layout.item_record_layout,
						parent, false);
				viewHolder = new ViewHolder();
				viewHolder.logo = (ImageView) view
						.findViewById(R.id.logoUrl);
				viewHolder.unreadDot = (ImageView) view.findViewById(R.id.isRead);
				viewHolder.companyName = (TextView) view
						.findViewById(R.id.companyName);
				viewHolder.companyNameVip = (TextView) view
						.findViewById(R.id.companyName_vip);
				viewHolder.startTime = (TextView) view
						.findViewById(R.id.startTime);
				viewHolder.jobName = (TextView) view
						.findViewById(R.id.nameLayout);
				viewHolder.statusText = (TextView) view
						.findViewById(R.id.type_text);
				view.setTag(viewHolder);
			} else {
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}
			// job must be non-null, because every later step reads its logo, its names or its VIP
			// flag.
			RecordBean job = records.get(position).getJobBase();
			imageLoader.displayAvatarForBitmap(context,job.getLogoUrl(),viewHolder.logo);
			// The bitmap returned here may be null; it is used only to grayscale the logo for
			// statuses 3 and 11.
			Bitmap bitmap = imageLoader.displayAvatarForBitmap(context,job.getLogoUrl(),viewHolder.logo);

			// Every listed status resets the label background and all text colours, so recycled
			// rows don't keep the previous scheme. The default case clears the label text and
			// background and uses the plain text colours.
			switch (records.get(position).getApplyStatus()) {
			// Status -1 shows the same label text and colours as status 9; the two differ only in
			// the unread-dot rule below.
			case -1:
				applyStatusText =context.getResources().getString(R.string.send_already) ;
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_green);
				viewHolder.statusText.setTextColor(Color.parseColor("#00c97b"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 0:
				applyStatusText =context.getResources().getString(R.string.interview3) ;
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 1:
				applyStatusText =context.getResources().getString(R.string.interview4) ;
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			// Statuses 3 and 11 are the only ones that put one colour on every text view and gray
			// the logo; every other case keeps the job name and company colours fixed.
			case 3:
				applyStatusText =context.getResources().getString(R.string.positiontimeout) ;//可能已过期
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_gray);
				viewHolder.statusText.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.jobName.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.companyName.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#cccccc"));
				// Grayscaling needs a bitmap in hand, so when the loader returned null the logo
				// stays as the loader set it.
				if(bitmap!=null){
					viewHolder.logo.setImageBitmap(AppUtils2.toGrayscale(bitmap));
				}
				break;
			case 4:
				applyStatusText =context.getResources().getString(R.string.checkonline) ;//在线查看
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 5:
				applyStatusText =context.getResources().getString(R.string.hrinterest) ;//HR有意向
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 6:
				applyStatusText =context.getResources().getString(R.string.hrviewd) ;//HR已查看
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_yellow);
				viewHolder.statusText.setTextColor(Color.parseColor("#f3af43"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 7:
				applyStatusText =context.getResources().getString(R.string.resumepass) ;//简历通过筛选
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 8:
				applyStatusText =context.getResources().getString(R.string.send_not_pass) ;//未通过筛选
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_orange_2);
				viewHolder.statusText.setTextColor(Color.parseColor("#e09c51"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 9:
				applyStatusText =context.getResources().getString(R.string.send_already) ;//已投递
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_green);
				viewHolder.statusText.setTextColor(Color.parseColor("#00c97b"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 10:
				applyStatusText =context.getResources().getString(R.string.nofeedbackbutremind) ;//催一催
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 11:
				applyStatusText =context.getResources().getString(R.string.interviewtimeout) ;//面试邀请过期
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_gray);
				viewHolder.statusText.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.jobName.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.companyName.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#cccccc"));
				if(bitmap!=null){
					viewHolder.logo.setImageBitmap(AppUtils2.toGrayscale(bitmap));
				}
				break;
			case 12:
				// A sendNoticeStatus of 1 selects the sure_attend label and any other value
				// selects hasinterviewd; the colours are the same either way.
				if(records.get(position).sendNoticeStatus==1){
					applyStatusText =context.getResources().getString(R.string.sure_attend) ;//确认参加
				}else
					applyStatusText =context.getResources().getString(R.string.hasinterviewd) ;//已面试
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 13:
				applyStatusText =context.getResources().getString(R.string.refuseinterviewd) ;//已拒绝
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue_2);
				viewHolder.statusText.setTextColor(Color.parseColor("#70b8ec"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			case 20:
				applyStatusText = context.getResources().getString(R.string.undelivered);//未投递
				viewHolder.statusText.setBackgroundResource(R.drawable.icon_blue);
				viewHolder.statusText.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			// The label's text colour stays as the recycled row had it, which shows nothing
			// because the label here has no text and no background.
			default:
				applyStatusText = null;
				viewHolder.statusText.setBackgroundResource(0);
				viewHolder.jobName.setTextColor(Color.parseColor("#00b4c9"));
				viewHolder.companyName.setTextColor(Color.parseColor("#666666"));
				viewHolder.companyNameVip.setTextColor(Color.parseColor("#666666"));
				break;
			}
			// The null text from the default case shows as an empty label.
			viewHolder.statusText.setText(applyStatusText);
			// The dot shows when isRead is anything but 1 and the status is not 9. isRead 0 with
			// status 6 shows it, isRead 0 with status 9 hides it, and status -1 with isRead 0
			// still shows it.
			if (records.get(position).getIsRead()!=1 && records.get(position).getApplyStatus() != 9)
				viewHolder.unreadDot.setVisibility(View.VISIBLE);
			else
				viewHolder.unreadDot.setVisibility(View.GONE);

			viewHolder.startTime.setText(DateFormatUtil.formatRelativeDate(records.get(position).getUpdateDate()));
            // Both name views get the same text so that either one can be shown; a blank company
            // name falls back to the other string.
            if(TextUtil.isBlank(job.getCompanyName())){
                viewHolder.companyName.setText(context.getString(R.string.other));
                viewHolder.companyNameVip.setText(context.getString(R.string.other));
            }else {
                viewHolder.companyName.setText(job.getCompanyName());
                viewHolder.companyNameVip.setText(job.getCompanyName());
            }
			// INVISIBLE rather than GONE keeps the hidden view's space, so the row layout does not
			// shift between VIP and plain rows.
			if(job.isVip()){
				viewHolder.companyNameVip.setVisibility(View.VISIBLE);
				viewHolder.companyName.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.companyName.setVisibility(View.VISIBLE);
				viewHolder.companyNameVip.setVisibility(View.INVISIBLE);
			}
			// The job name comes first, then the intern name, then the other string: a blank job
			// name with intern name "X" shows X.
			if (TextUtil.isBlank(job.getJobName())&&
					TextUtil.isBlank(job.getInternName())) {
				viewHolder.jobName.setText(context.getString(R.string.other));
            } else
				viewHolder.jobName
						.setText(TextUtil.isBlank(job.getJobName()) ? job.getInternName()
								: job.getJobName());
		}
		return view;
	}

	/**
	 * Holds the row's child views, found once at inflation, so that rebinding a recycled row skips
	 * findViewById.
	 */
	class ViewHolder {
		ImageView logo;
		TextView companyName;
		TextView companyNameVip;
		TextView jobName;
		ImageView unreadDot;
		TextView startTime;
		TextView statusText;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * True when key does not occur in source, because removing every occurrence leaves the length
	 * unchanged. For "java" and "av" the result "ja" has length 2, not 4, so it returns false. A
	 * null source throws.
	 */
	boolean notContains(String source, String key) {
		// An empty key removes nothing, so notContains("java", "") returns true; a null key throws
		// from replace.
		return source.length() == source.replace(key, "").length();
	}

}
