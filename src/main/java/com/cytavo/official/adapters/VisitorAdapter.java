/*
 * Lists visitors, held as Friend objects, in myvisitor_item rows. Each row has a round avatar, the
 * name, a position-or-major line, a company-or-school line and the visit time. Child views are
 * looked up through ViewHolderUtil.findViewCached on every bind instead of through a holder class.
 * A field is cleared to "" when it is blank, except the visit time.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class VisitorAdapter extends BaseAdapter {
	private ArrayList<Friend> visitors;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	private Context context;

	public VisitorAdapter(Context context, ArrayList<Friend> visitors) {
		this.context = context;
		this.visitors = visitors;
		imageLoader = ImageLoader.getInstance();
		// The default head image shows while an avatar loads and when the URI is empty.
		// ImageScaleType.NONE is used, and avatars are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_default)
				.showImageForEmptyUri(R.drawable.head_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
	}

	@Override
	public int getCount() {
		return visitors.size();
	}

	@Override
	public Object getItem(int position) {
		return visitors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view is inflated only when none is recycled. The child lookups below run on every bind
		// for both new and recycled rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.myvisitor_item, parent, false);
		}
		CircleImageView headImage = (CircleImageView) ViewHolderUtil.findViewCached(convertView,
				R.id.head_image);
		TextView nameText = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.name);
		TextView positionText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.position_major_name);
		TextView companyText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.company_school_name);
		TextView timeText = (TextView) ViewHolderUtil.findViewCached(convertView, R.id.time_text);

		Friend visitor = visitors.get(position);

		imageLoader.displayImage(visitor.avatar, headImage, displayOptions);
		// Blank names are cleared to "" so that a recycled row does not keep the previous
		// visitor's name.
		if (!TextUtil.isBlank(visitor.name)) {
			nameText.setText(visitor.name);
		} else {
			nameText.setText("");
		}

		// The position name wins over the major. A blank position with major "X" shows "X", and
		// when both are blank the text is cleared.
		if (!TextUtil.isBlank(visitor.positionName)) {
			positionText.setText(visitor.positionName);
		} else if (!TextUtil.isBlank(visitor.majorName)) {
			positionText.setText(visitor.majorName);
		} else {
			positionText.setText("");
		}

		String company = visitor.corpName;
		String school = visitor.schoolName;
		// The company wins over the school in the same way, and when both are blank the text is
		// cleared.
		if (!TextUtil.isBlank(company)) {
			companyText.setText(company);
		} else if (!TextUtil.isBlank(school)) {
			companyText.setText(school);
		} else {
			companyText.setText("");
		}

		// The visit time is set as given, without the blank check the other fields get.
		timeText.setText(visitor.visitTime);

		return convertView;
	}

}
