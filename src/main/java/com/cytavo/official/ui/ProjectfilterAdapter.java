/*
 * Turns each SearchPro2Bean in the list it shares with ProjectfilterUI into a hot-list row showing
 * the title, the application time, the cities, an extension badge and the company logo.
 * ProjectfilterUI appends to that shared list and then calls notifyDataSetChanged, which redraws
 * these rows. Each row's position also serves as its item id.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchPro2Bean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Project rows as the campus tab's hot list draws them.
 */
class ProjectfilterAdapter extends BaseAdapter {
	final Context context;
	final ArrayList<SearchPro2Bean> projects;

	ProjectfilterAdapter(Context context, ArrayList<SearchPro2Bean> projects) {
		this.context = context;
		this.projects = projects;
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	@Override
	public Object getItem(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when the ListView has none to recycle. Every field below is
			// set on each call, so a reused row never keeps the previous project's text, badge or
			// logo.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_xiaozhao, parent, false);
		}
		SearchPro2Bean project = projects.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(project.getTitle());
		((TextView) convertView.findViewById(R.id.time)).setText("网申时间："
				+ (TextUtils.isEmpty(project.getTime()) ? "待定" : project.getTime()));
		((TextView) convertView.findViewById(R.id.cities)).setText(TextUtils.isEmpty(project.getCities())
				? "地点：待定" : project.getCities());
		// The badge shows only when isExtend is exactly 1. Any other value hides it and frees its
		// space.
		convertView.findViewById(R.id.typeName).setVisibility(project.getIsExtend() == 1 ? View.VISIBLE : View.GONE);
		ImageLoader.getInstance().displayImage(project.getCorpLogo(),
				(ImageView) convertView.findViewById(R.id.corpLogo));
		return convertView;
	}
}
