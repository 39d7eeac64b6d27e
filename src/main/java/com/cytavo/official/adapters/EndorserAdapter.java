/*
 * Lists EndorserBean entries from item_profile_zan_user_list. Each row shows an avatar, a name and
 * a line of the form "schoolOrCorp|majorOrPosition". Rows keep a holder in the view's tag and are
 * filled from the bean at the given position. addEndorsers can grow the list, but it changes only
 * the data; the caller must trigger the refresh.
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
import com.cytavo.official.bean.EndorserTagListResponseBean;

import java.util.ArrayList;
import java.util.List;

public class EndorserAdapter extends BaseAdapter {

	List<EndorserTagListResponseBean.EndorserBean>	endorsers;
	private ImageLoader	imageLoader;
	private DisplayImageOptions avatarOptions;
	private Context context;
	private LayoutInflater inflater;

	public EndorserAdapter(Context context,	List<EndorserTagListResponseBean.EndorserBean> endorsers)
	{
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null list becomes an empty ArrayList. getCount then returns 0 instead of throwing, and
		// addEndorsers has a list to append to.
		if(endorsers == null) {
			this.endorsers = new ArrayList<>();
		}else {
			this.endorsers = endorsers;
		}
		imageLoader = ImageLoader.getInstance();
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_no_logo) //
				.showImageOnFail(R.drawable.bg_no_logo)//
				.cacheInMemory(true)//
				.cacheOnDisk(true)//
				.imageScaleType(ImageScaleType.EXACTLY)//
				.build();
	}
	/**
	 * Appends into the list object the adapter holds, which is the caller's own list if one was
	 * passed to the constructor; a null argument is ignored. No notifyDataSetChanged is sent, so
	 * the view shows the new rows only after the caller notifies.
	 */
	public void addEndorsers(List<EndorserTagListResponseBean.EndorserBean> endorsers)
	{
		if(endorsers != null)
		{
			if(this.endorsers == null)
			{
				this.endorsers = endorsers;
			}else
			{
				this.endorsers.addAll(endorsers);
			}
		}
	}
	@Override
	public int getCount() {
		return endorsers.size();
	}

	@Override
	public Object getItem(int position) {
		return endorsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(endorsers==null){
            return null;
        }

		EndorserHolder holder;
		View view=null;
        EndorserTagListResponseBean.EndorserBean bean =	endorsers.get(position);
		if(convertView == null)
		{

			view = inflater.inflate(R.layout.item_profile_zan_user_list,parent,false);
			holder = new EndorserHolder();
			holder.avatar = (ImageView) view.findViewById(R.id.iv_avatar);
			holder.name = (TextView) view.findViewById(R.id.tv_name);
			holder.desc = (TextView) view.findViewById(R.id.tv_desc);
			view.setTag(holder);
		}else
		{
			holder= (EndorserHolder) convertView.getTag();
			view= convertView;
		}
		if(null != bean) {
			imageLoader.displayImage(bean.avatar, holder.avatar, avatarOptions);
			holder.name.setText(bean.name);
			// This is plain concatenation: school "A" and major "B" give "A|B", and a null field
			// appears as the text "null".
			holder.desc.setText(bean.schoolOrCorp + "|" + bean.majorOrPosition);
		}
		return view;
	}
	public final static class EndorserHolder {
		private ImageView avatar;
		private TextView name;
		private TextView desc;
	}
}
