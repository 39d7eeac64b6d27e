/*
 * Supplies list rows of user profiles, each showing an avatar loaded asynchronously by the shared
 * image loader plus a name, a school or company, and a major or position. getView recycles rows
 * through a ViewHolder stored as the view tag, so findViewById runs only when a row is first
 * inflated. The list given to the constructor is read directly by getCount, getItem and getView,
 * so changes to it appear after notifyDataSetChanged.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.UserInfo;

import java.util.List;

public class AdvantagesEvaluateAdapter extends BaseAdapter{

	private List<UserInfo> users;
	
	private LayoutInflater inflater;
	
	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;
	
	private Context context;
	
	public AdvantagesEvaluateAdapter(Context context, List<UserInfo> users) {
		this.context=context;
		this.users=users;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = ImageLoader.getInstance();
		// Options reused for every avatar: a failed load shows the default avatar drawable,
		// results are cached in memory and on disk, and images are scaled exactly to the view
		// size.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.icon_avatar)
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	@Override
	public int getCount() {
		return this.users.size();
	}

	@Override
	public Object getItem(int position) {
		return this.users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id follows the position rather than the user.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserInfo user=this.users.get(position);
		ViewHolder holder;
		if(convertView==null){
			// With a null parent the inflater does not apply layout params from the row root in
			// the XML.
			convertView=this.inflater.inflate(R.layout.item_advantages_evaluate_list, null);
			holder = new ViewHolder();
			holder.avatar=(ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.name=(TextView) convertView.findViewById(R.id.tv_name);
			holder.company=(TextView) convertView.findViewById(R.id.tv_company);
			holder.position=(TextView) convertView.findViewById(R.id.tv_position);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs on every bind, recycled rows included, so a reused row gets this user's avatar and
		// texts.
		this.imageLoader.displayImage(user.getAvatar(), holder.avatar, this.displayOptions);
		holder.name.setText(user.getUsername());
		holder.company.setText(user.getSchoolOrCorp());
		holder.position.setText(user.getMajorOrPosition());
		return convertView;
	}

	/**
	 * Holds one row's child views, created once per inflated row and reused through the view tag.
	 */
	static class ViewHolder {
		TextView name;
		ImageView avatar;// 头像
		TextView company;
		TextView position;
	}
}
