/*
 * Binds SimpleAppraiseBean appraisals to item_other_appraise_layout rows with an avatar, name,
 * optional relation, quoted text, a date line, and a school/corp and position line. Unlike
 * AppraiseAdapter it has no show button, no read-state background and no network request. Only the
 * avatar reacts to taps: the inner AppraiseClickListener reads the row's bean from the avatar's
 * tag and passes its author uid to openProfile, which starts ProfileWebViewActivity.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class OtherAppraiseAdapter extends BaseAdapter {
	/**
	 * 包括数据
	 */
	private ArrayList<SimpleAppraiseBean> appraises;

	/**
	 * 填充数据
	 */
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private Context context;
	/**
	 * When true the time line shows only the date; otherwise targetExp follows the date after a
	 * space.
	 */
	private boolean showDateOnly = false;


	/**
	 * Avatars show bg_no_logo while loading and on failure, are cached in memory and on disk, and
	 * use ImageScaleType.EXACTLY.
	 */
	public OtherAppraiseAdapter(Context context, ArrayList<SimpleAppraiseBean> appraises, boolean showDateOnly) {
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
	 * Adds to the held list in place and redraws, so any other holder of that list sees the new
	 * items too.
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

		OtherAppraiseHolder holder;
		// A new row is inflated and its six child views are looked up once. The
		// OtherAppraiseHolder is kept in the view's tag so that recycled rows skip the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_other_appraise_layout, parent, false);

			holder = new OtherAppraiseHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.relation = (TextView) convertView.findViewById(R.id.tv_relation);
			holder.mark = (TextView) convertView.findViewById(R.id.tv_mark);
			holder.des = (TextView) convertView.findViewById(R.id.tv_des);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);

		} else {
			holder = (OtherAppraiseHolder) convertView.getTag();
		}
		SimpleAppraiseBean appraise = appraises.get(position);
		// 设置加载图片
		imageLoader.displayImage(appraise.avatar, holder.avatar, displayOptions);
		// With a date of "D" and a targetExp of "E", the line reads "D E", or just "D" when
		// showDateOnly is set.
		if (showDateOnly) {
			holder.time.setText(appraise.appraiseDateStr);
		} else {
			holder.time.setText(appraise.appraiseDateStr + " " + appraise.targetExp);
		}

		// 设置tag
		holder.avatar.setTag(appraise);
		// 这里添加监听到具体子项的页面
		holder.avatar.setOnClickListener(new AppraiseClickListener(this));
		holder.name.setText(appraise.name);
		// VISIBLE must be set again in the else branch, because a recycled row may have been set
		// to GONE for an earlier item.
		if (TextUtil.isBlank(appraise.relation)) {
			holder.relation.setVisibility(View.GONE);
		} else {
			holder.relation.setVisibility(View.VISIBLE);
			holder.relation.setText(appraise.relation);
		}
		// String concatenation turns a null appraiseInfo into the text "null" inside the curly
		// quotes.
		holder.des.setText("“" + appraise.appraiseInfo + "”");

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
	 * Child views of one row, stored in that row's tag.
	 */
	class OtherAppraiseHolder {
		ImageView avatar;
		TextView name;
		TextView relation;
		TextView mark;
		TextView des;
		TextView time;
	}

	 /**
	  * An inner class tied to its enclosing adapter. A new instance is created on every bind.
	  */
	 class AppraiseClickListener implements View.OnClickListener {
		final OtherAppraiseAdapter adapter;

		AppraiseClickListener(OtherAppraiseAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// The tag holds the bean that getView set on this avatar. Concatenating with "" turns
			// fromUid into a String for openProfile.
			SimpleAppraiseBean appr = (SimpleAppraiseBean) v.getTag();
			openProfile("" + appr.fromUid);
			NBSEventTraceEngine.onClickEventExit();
		}

	}
}
