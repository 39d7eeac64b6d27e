/*
 * Lists SimpleExperience entries as rows that show schoolOrCorp and dateStr. A holder stored in
 * each row's tag lets recycled rows skip the view lookups.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SimpleExperience;

import java.util.List;

public class ExperienceAdapter extends BaseAdapter{


	private List<SimpleExperience> experiences;
	private Context context;
	
	public ExperienceAdapter(Context context ,List<SimpleExperience> experiences) {
		this.context=context;
		this.experiences=experiences;
	}
	@Override
	public int getCount() {
		return experiences.size();
	}

	@Override
	public Object getItem(int position) {
		return experiences.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ExperienceHolder holder;
		if(convertView==null){
			// Inflating with a null root drops the layout parameters declared on the item's root
			// view, so the list's default parameters apply.
			convertView=LayoutInflater.from(context).inflate(R.layout.pop_jinglievaluate_item, null);
			holder=new ExperienceHolder();
			holder.name=(TextView) convertView.findViewById(R.id.tv_name);
			holder.time=(TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);

		}else{
			holder = (ExperienceHolder) convertView.getTag();
		}
		SimpleExperience experience=experiences.get(position);
		// Only a non-null entry writes its texts; for a null entry the row's views keep whatever
		// they already show.
		if(experience!=null){
			holder.name.setText(experience.schoolOrCorp);
			holder.time.setText(experience.dateStr);
		}
		
		return convertView;
	}

	static class ExperienceHolder {

		public TextView name;
		public TextView time;

	}
	
	
}
