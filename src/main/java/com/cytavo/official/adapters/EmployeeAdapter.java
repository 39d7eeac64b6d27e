/*
 * Shows a list of EmployeeBean as rows with an avatar, a name, a current job and a city. A new row
 * inflates employee_item, finds its four views once and keeps them in an EmployeeHolder stored as
 * the view's tag. A recycled row reads that tag back instead of searching again. Each bind then
 * loads img through the shared ImageLoader and writes the three text fields, clearing any field
 * that TextUtil reports as blank.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.EmployeeBean;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;

import java.util.List;

public class EmployeeAdapter extends BaseAdapter {

	private List<EmployeeBean> employees;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;

	public EmployeeAdapter(Context context, List<EmployeeBean> employees) {
		this.context = context;
		this.employees = employees;
		imageLoader = ImageLoader.getInstance();
		// head_default shows while an avatar loads and also when the load fails. Results are
		// cached in memory and on disk and are decoded without scaling.
		avatarOptions = new DisplayImageOptions.Builder() //
				.showImageOnLoading(R.drawable.head_default) //
				.showImageOnFail(R.drawable.head_default) //
				.cacheInMemory(true)//
				.cacheOnDisk(true)//
				.imageScaleType(ImageScaleType.NONE)//
				.build();
	}

	@Override
	public int getCount() {
		return employees.size();
	}

	@Override
	public Object getItem(int position) {
		return employees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		EmployeeHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.employee_item, parent, false);
			holder = new EmployeeHolder();
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.head_image);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.position = (TextView) convertView.findViewById(R.id.position_name);
			holder.city = (TextView) convertView.findViewById(R.id.tv_city);
			convertView.setTag(holder);
		} else {
			// The tag here is always an EmployeeHolder, because every row this adapter inflates
			// gets one before it is returned.
			holder = (EmployeeHolder) convertView.getTag();
		}

		EmployeeBean item = employees.get(position);

		// 加载头像
		imageLoader.displayImage(item.img, holder.avatar, avatarOptions);

		// 姓名
		if (!TextUtil.isBlank(item.name)) {
			holder.name.setText(item.name);
		} else {
			// Clearing the text, rather than skipping it, keeps a recycled row from showing the
			// previous employee's name. The job and city fields below follow the same rule.
			holder.name.setText("");
		}

		// 当前职位
		if (!TextUtil.isBlank(item.currJob)) {
			holder.position.setText(item.currJob);
		} else {
			holder.position.setText("");
		}

		// 城市
		if (!TextUtil.isBlank(item.city)) {
			holder.city.setText(item.city);
		} else {
			holder.city.setText("");
		}

		return convertView;

	}

	class EmployeeHolder {
		public CircleImageView avatar;
		public TextView name;
		public TextView position;
		public TextView city;
	}

}
