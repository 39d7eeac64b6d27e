/*
 * Binds talk invites to list rows and reuses each inflated row through a holder kept in the view's
 * tag. getView shows the HR avatar, a line built from the HR name and title, the campus name, and
 * a 已报名 badge when the invite is accepted. An expired invite turns the name and campus text grey
 * and the avatar greyscale. A live invite restores the name colour captured when the row was
 * inflated and colours the campus text by its handled state.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.InviteListResponseBean;
import com.cytavo.official.util.AppUtils2;
import com.cytavo.official.util.AsyncImageLoader;

import java.util.ArrayList;

/**
 * 宣讲会邀请列表adapter
 */
public class InviteTalkAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;// 声明布局填充器
	private AsyncImageLoader imageLoader;
	private ArrayList<InviteListResponseBean> invites;
	/**
	 * Set only when the current invite has an avatar URL. Otherwise it is null, and the expired
	 * branch greys nothing.
	 */
	private Bitmap avatarBitmap;

	public InviteTalkAdapter(Context context,
			ArrayList<InviteListResponseBean> invites) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.invites = invites;
		// One loader per adapter, used for every row's avatar.
		imageLoader = new AsyncImageLoader();

	}

	@Override
	public int getCount() {
		return invites.size();
	}

	@Override
	public Object getItem(int position) {
		return invites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (invites == null) {
			return null;
		}
		InviteTalkViewHolder viewholder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.invite_talk_list_item,
					parent, false);
			viewholder = new InviteTalkViewHolder();
			viewholder.headPic = (ImageView) convertView
					.findViewById(R.id.invite_talk_headpic);
			viewholder.hrNameText = (TextView) convertView
					.findViewById(R.id.invite_talk_hrname);
			// Saves the name view's original colours so a row greyed by an expired invite can be
			// restored when it is reused.
			viewholder.hrNameColors = viewholder.hrNameText.getTextColors();
			viewholder.campusText = (TextView) convertView
					.findViewById(R.id.invite_talk_position);
			viewholder.statusText = (TextView) convertView
					.findViewById(R.id.invite_position_status);
			convertView.setTag(viewholder);
		} else {
			viewholder = (InviteTalkViewHolder) convertView.getTag();
		}
		InviteListResponseBean invite = invites.get(position);
		// Reset on every bind so that only this invite's bitmap can be greyed.
		avatarBitmap = null;
		if (invite.getHrAvatar() != null) {
			imageLoader.displayAvatarForBitmap(context, invite.getHrAvatar(),
					viewholder.headPic);
			// Only this second call's return value is kept for the greyscale step.
			avatarBitmap = imageLoader.displayAvatarForBitmap(context,
					invite.getHrAvatar(), viewholder.headPic);
		} else {
			viewholder.headPic.setImageResource(R.drawable.icon_avatar);
		}
		// The HR title is added in parentheses only when it is present, so name A with an empty
		// title gives A邀请你投递.
		if (!TextUtils.isEmpty(invite.getHrName())) {
			String title = "";
			String titleStr = invite.getHrTitle();
			if (!TextUtils.isEmpty(titleStr)) {
				title = invite.getHrName() + "(" + titleStr + ")" + "邀请你投递";
			} else {
				title = invite.getHrName() + "邀请你投递";
			}
			viewholder.hrNameText.setText(title);
		}

		// Only isAccept 1 shows the badge, and any other value hides it; this check ignores
		// whether the invite has expired.
		if (invite.getIsAccept() == 1) {
			viewholder.statusText.setVisibility(View.VISIBLE);
			viewholder.statusText.setBackgroundResource(R.drawable.icon_green);
			viewholder.statusText.setText("已报名");
			viewholder.statusText.setTextColor((context.getResources()
					.getColor(R.color.green)));
		} else {
			viewholder.statusText.setVisibility(View.GONE);
		}

		// For an expired invite the campus text ends up grey, because the later setTextColor call
		// overrides the blue set here.
		if (invite.isExpired()) {
			viewholder.campusText.setTextColor(context.getResources().getColor(
					R.color.detail_company_blue));
			if (avatarBitmap != null) {
				viewholder.headPic.setImageBitmap(AppUtils2
						.toGrayscale(avatarBitmap));
			}
			viewholder.hrNameText.setTextColor(context.getResources().getColor(
					R.color.gray));
			viewholder.campusText.setTextColor(context.getResources().getColor(
					R.color.gray));
		} else {
			viewholder.hrNameText.setTextColor(viewholder.hrNameColors);
			// Read state is not checked here; only the handled flag turns the campus text grey.
			if (invite.isHandled()) {
				viewholder.campusText.setTextColor(context.getResources()
						.getColor(R.color.gray));
			} else {
				viewholder.campusText.setTextColor(context.getResources()
						.getColor(R.color.detail_company_blue));
			}

		}
		if (!TextUtils.isEmpty(invite.getCampusName())) {
			viewholder.campusText.setText(invite.getCampusName());
		}
		return convertView;
	}

	/**
	 * Cached child views of one inflated row, plus the name view's colours from before any
	 * greying.
	 */
	class InviteTalkViewHolder {
		ImageView headPic;
		TextView hrNameText;
		ColorStateList hrNameColors;
		TextView campusText;
		TextView statusText;
	}
}
