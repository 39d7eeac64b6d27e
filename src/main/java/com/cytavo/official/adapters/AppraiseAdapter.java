/*
 * Binds a list of SimpleAppraiseBean appraisals to rows that show an avatar, name, optional
 * relation, quoted text, a date line, a school/corp and position line, and a show button. A tap on
 * the avatar goes through AvatarClickListener2 to openProfile, which starts
 * ProfileWebViewActivity. A tap on the show button goes through ShowClickListener, which stores
 * the row in selectedPosition and then calls requestVisible. The AppraiseVisibleCallback built
 * there copies that position and, on a success code, edits the shared list's bean and redraws.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.AppraiseVisibleRequestBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class AppraiseAdapter extends BaseAdapter {
	/**
     * 包括数据
     */
	ArrayList<SimpleAppraiseBean> appraises;
	/**
     * 填充数据
     */
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Context context;
	/**
	 * When true the time line shows only the date; otherwise targetExp follows the date after a
	 * space.
	 */
	private boolean showDateOnly = false;
	/**
	 * Index of the row whose show button was tapped last. AppraiseVisibleCallback reads it when
	 * the request is sent.
	 */
	int selectedPosition;

	/**
	 * Avatars show bg_no_logo while loading and on failure, are cached in memory and on disk, and
	 * use ImageScaleType.EXACTLY.
	 */
	public AppraiseAdapter(Context context, ArrayList<SimpleAppraiseBean> appraises, boolean showDateOnly) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.appraises = appraises;
		this.showDateOnly = showDateOnly;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_no_logo)
				.showImageOnFail(R.drawable.bg_no_logo)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return appraises.size();
	}

	@Override
	public Object getItem(int position) {
		return appraises.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change when the list is reset.
		return position;
	}

	/**
	 * Adds to the held list in place, so any other holder of that list sees the new items too.
	 */
	public void appendAppraises(ArrayList<SimpleAppraiseBean> appraises) {
		this.appraises.addAll(appraises);
		this.notifyDataSetChanged();
	}

	/**
	 * Empties the previous list before swapping the reference, so other code still holding the old
	 * list sees it empty.
	 */
	public void setAppraises(ArrayList<SimpleAppraiseBean> appraises) {
		if (this.appraises != null)
			this.appraises.clear();
		this.appraises = appraises;
		this.notifyDataSetChanged();
	}

	public ArrayList<SimpleAppraiseBean> getAppraises() {
		return appraises;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (this.appraises == null) {
			return null;
		}

		AppraiseHolder holder;
		// A new row is inflated and its child views are looked up once. The AppraiseHolder is kept
		// in the view's tag so that recycled rows skip the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_appraise_layout, parent, false);

			holder = new AppraiseHolder();
			holder.wholeItem = convertView.findViewById(R.id.layout_whole_item);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.relation = (TextView) convertView.findViewById(R.id.tv_relation);
			holder.show = (TextView) convertView.findViewById(R.id.tv_show);
			holder.mark = (TextView) convertView.findViewById(R.id.tv_mark);
			holder.des = (TextView) convertView.findViewById(R.id.tv_des);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (AppraiseHolder) convertView.getTag();
		}
		SimpleAppraiseBean appraise = appraises.get(position);
		// 设置加载图片
		imageLoader.displayImage(appraise.avatar, holder.avatar, displayOptions);
		// 设置tag
		holder.avatar.setTag(appraise);
		// 这里添加监听到具体子项的页面
		holder.avatar.setOnClickListener(new AvatarClickListener2(this));
		holder.name.setText(appraise.name);
		holder.name.setText(appraise.name);
		// VISIBLE must be set again in the else branch, because a recycled row may have been set
		// to GONE for an earlier item.
		if (TextUtil.isBlank(appraise.relation)) {
			holder.relation.setVisibility(View.GONE);
		} else {
			holder.relation.setVisibility(View.VISIBLE);
			holder.relation.setText(appraise.relation);
		}
		// String concatenation turns a null appraiseInfo into the text "null" inside the quotes.
		holder.des.setText("“" + appraise.appraiseInfo + "”");
		if (showDateOnly) {
			holder.time.setText(appraise.appraiseDateStr);
		} else {
			holder.time.setText(appraise.appraiseDateStr + " " + appraise.targetExp);
		}

		// School/corp comes first and is followed by " | ". For example, "A" and "B" give "A | B",
		// "A" alone gives "A | ", and "B" alone gives "B". When both are blank the text is
		// cleared.
		if (TextUtil.isBlank(appraise.positionOrMajor) && TextUtil.isBlank(appraise.schoolOrCorp)) {
			holder.mark.setText("");
		} else {
			StringBuffer markSb = new StringBuffer();
			if (!TextUtil.isBlank(appraise.schoolOrCorp)) {
				markSb.append(appraise.schoolOrCorp + " | ");
			}
			if (!TextUtil.isBlank(appraise.positionOrMajor)) {
				markSb.append(appraise.positionOrMajor);
			}
			holder.mark.setText(markSb.toString());
		}
		holder.show.setVisibility(View.VISIBLE);
		// A handleType of 0 shows the "我要展示" prompt on the outlined shape. Any other value shows
		// "已展示" on a transparent background in grey. Both branches set every property because rows
		// are recycled.
		if (appraise.handleType == 0) {
			holder.show.setBackgroundResource(R.drawable.profile_exp_comment_shape);
			holder.show.setText("我要展示");
			holder.show.setTextColor(Color.parseColor("#FF00B4C9"));
		} else {
			holder.show.setBackgroundColor(Color.TRANSPARENT);
			holder.show.setText("已展示");
			holder.show.setTextColor(Color.parseColor("#FFBBBBBB"));
		}
		// Rows not yet viewed get a tinted background and viewed rows get white.
		// AppraiseVisibleCallback sets viewed to true after a successful show.
		if (appraise.viewed) {
			holder.wholeItem.setBackgroundColor(Color.WHITE);
		} else {
			holder.wholeItem.setBackgroundColor(Color.parseColor("#FFFFFAEF"));
		}
		holder.show.setTag(appraise);
		// Each bind creates a listener that carries this row's position. ShowClickListener copies
		// it into selectedPosition when the button is tapped.
		holder.show.setOnClickListener(new ShowClickListener(this, position));
		return convertView;
	}

	/**
	 * Compares the uid with the logged-in account as strings. A match opens the own-profile page,
	 * and any other uid is appended to the profile path. Both start ProfileWebViewActivity with
	 * hasShareBtn set to false.
	 */
	void openProfile(String uid) {
		if (CytavoApp.getInstance().getAccount().equals(String.valueOf(uid))) {
			Intent intentSCW = new Intent(context, ProfileWebViewActivity.class);
			intentSCW.putExtra("url", "http://m.jobsite.example/profile/mine");
			intentSCW.putExtra("hasShareBtn", false);
			context.startActivity(intentSCW);
		} else {
			Intent intentSCW = new Intent(context, ProfileWebViewActivity.class);
			intentSCW.putExtra("url", "http://m.jobsite.example/profile/" + uid);
			intentSCW.putExtra("hasShareBtn", false);
			context.startActivity(intentSCW);
		}
	}

	/**
	 * Posts the bean and expects a BaseResponseBean in reply. The callback is built here, so it
	 * captures selectedPosition as ShowClickListener set it just before this call.
	 */
	void requestVisible(AppraiseVisibleRequestBean bean) {
		HttpRequestManager.getInstance().post(ApiConfig.appraiseVisibleUrl, bean, BaseResponseBean.class, null, context,
				new AppraiseVisibleCallback(this));
	}

	/**
	 * Child views of one row, stored in that row's tag.
	 */
	class AppraiseHolder {
		View wholeItem;
		ImageView avatar;
		TextView name;
		TextView relation;
		TextView show;
		TextView mark;
		TextView des;
		TextView time;
	}
}
