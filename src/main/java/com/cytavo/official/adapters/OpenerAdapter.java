/*
 * Lists greeting texts for a bottom dialog, one row per opener. The selected opener, marked by
 * isSelected 1, gets a grey background and every other row gets white. Child views are looked up
 * through ViewHolderUtil on each bind instead of through a holder class.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.NewOpenersResponseBean2;

import java.util.List;

/**
 * 打招呼bottom弹窗的适配器
 */
public class OpenerAdapter extends BaseAdapter {
	private Context context;
	private List<NewOpenersResponseBean2.OpenerContent> openers;
	/**
	 * Holds only the layout of the row bound most recently, because every getView call overwrites
	 * it.
	 */
	private LinearLayout selectedLayout;

	public OpenerAdapter(Context context, List<NewOpenersResponseBean2.OpenerContent> openers) {
		this.context = context;
		this.openers = openers;
	}

	@Override
	public int getCount() {
		return openers.size();
	}

	@Override
	public Object getItem(int position) {
		return openers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.introduceself_dlg_item, parent, false);
		}
		TextView itemtText = (TextView) ViewHolderUtil.findViewCached(convertView,
				R.id.introduce_item);
		selectedLayout = (LinearLayout) ViewHolderUtil.findViewCached(convertView,
				R.id.itemLinearLayout);
		itemtText.setText(openers.get(position).content);
		// Both branches set a background, so a recycled row never keeps the highlight of an opener
		// it showed before.
		if (openers.get(position).isSelected == 1) {
			selectedLayout.setBackgroundResource( R.color.graydialog);
		} else {
			selectedLayout.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

}
