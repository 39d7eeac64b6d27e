/*
 * Binds job-position invites to list rows and reuses each inflated row through a holder stored in
 * the view's tag. For each row, getView shows an avatar, a title built from the HR name and HR
 * title, the position and company names, and a status badge. An expired invite greys all text and
 * the avatar. Otherwise the text colours captured when the row was inflated are put back, and the
 * badge shows the accept state. The shared avatarBitmap field carries the loaded avatar from the
 * image step to the expiry step within one getView call.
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
 * 职位邀请列表adapter
 */
public class InvitePositionAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;// 声明布局填充器
	private AsyncImageLoader imageLoader;
	/**
	 * The caller's list, stored as given; this adapter never adds to it or removes from it.
	 */
	private ArrayList<InviteListResponseBean> invites;
	/**
	 * Set only when the current invite has an avatar URL. Otherwise it is null.
	 */
	private Bitmap avatarBitmap;

	public InvitePositionAdapter(Context context,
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
		// The id is just the position, so ids shift whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (invites == null) {
			return null;
		}
		InvitePositionViewHolder viewholder;
		if (convertView == null) {
			// Passing parent with attachToRoot false gives the row layout params from the list
			// without attaching it, since the list attaches rows itself.
			convertView = inflater.inflate(R.layout.invite_position_list_item,
					parent, false);
			viewholder = new InvitePositionViewHolder();
			viewholder.headPic = (ImageView) convertView
					.findViewById(R.id.invite_position_headpic);
			viewholder.titleText = (TextView) convertView
					.findViewById(R.id.invite_position_title);
			viewholder.positionText = (TextView) convertView
					.findViewById(R.id.invite_position_position);
			viewholder.corpNameText = (TextView) convertView
					.findViewById(R.id.invite_position_corpname);
			viewholder.corpNameVipText = (TextView) convertView
					.findViewById(R.id.invite_position_corpname_vip);
			viewholder.statusText = (TextView) convertView
					.findViewById(R.id.invite_position_status);
			// Records the layout's own colour lists once per inflated row, so the non-expired
			// branch can undo the grey that an expired invite left on a recycled row.
			viewholder.titleColors = viewholder.titleText.getTextColors();
			viewholder.corpNameColors = viewholder.corpNameText.getTextColors();
			viewholder.corpNameVipColors = viewholder.corpNameVipText.getTextColors();

			convertView.setTag(viewholder);
		} else {
			viewholder = (InvitePositionViewHolder) convertView.getTag();
		}
		InviteListResponseBean invite = invites.get(position);
		// Cleared on every bind so an earlier row's bitmap is never greyed onto this row.
		avatarBitmap = null;
		if (invite.getHrAvatar() != null) {
			imageLoader.displayAvatarForBitmap(context, invite.getHrAvatar(),
					viewholder.headPic);
			// Only this second call's return value is kept; when it is null, the expired branch
			// leaves the avatar as the loader set it.
			avatarBitmap = imageLoader.displayAvatarForBitmap(context,
					invite.getHrAvatar(), viewholder.headPic);
		} else {
			// The placeholder replaces any avatar a recycled row still shows.
			viewholder.headPic.setImageResource(R.drawable.icon_avatar);
		}
		// Builds name + "(" + title + ")" + suffix, so name X with title Y gives "X(Y)邀请你投递", and
		// an empty title gives "X邀请你投递". With an empty name the title is left empty.
		if (!TextUtils.isEmpty(invite.getHrName())) {
			String title = "";
			String titleStr = invite.getHrTitle();
			if (!TextUtils.isEmpty(titleStr)) {
				title = invite.getHrName() + "(" + titleStr + ")" + "邀请你投递";
			} else {
				title = invite.getHrName() + "邀请你投递";
			}
			viewholder.titleText.setText(title);
		} else {
			viewholder.titleText.setText("");
		}
		// Expiry overrides read, handled and accept state, so an expired invite always shows the
		// 已过期 badge with grey text.
		if (invite.isExpired()) {
			viewholder.statusText.setVisibility(View.VISIBLE);
			viewholder.statusText.setText("已过期");
			viewholder.statusText.setTextColor((context.getResources()
					.getColor(R.color.gray)));
			viewholder.statusText.setBackgroundResource(R.drawable.icon_gray);
			if (avatarBitmap != null) {
				// Shows a greyscale version of the loaded avatar in place of the coloured one.
				viewholder.headPic.setImageBitmap(AppUtils2
						.toGrayscale(avatarBitmap));
			}
			viewholder.titleText.setTextColor(context.getResources().getColor(
					R.color.gray));
			viewholder.positionText.setTextColor(context.getResources()
					.getColor(R.color.gray));
			viewholder.corpNameText.setTextColor(context.getResources()
					.getColor(R.color.gray));
			viewholder.corpNameVipText.setTextColor(context.getResources()
					.getColor(R.color.gray));
		} else {
			// Restores the colours saved at inflation time, because this row may previously have
			// shown an expired invite.
			viewholder.titleText.setTextColor(viewholder.titleColors);
			viewholder.corpNameText.setTextColor(viewholder.corpNameColors);
			viewholder.corpNameVipText.setTextColor(viewholder.corpNameVipColors);
			// A read invite and a handled invite both get grey position text; only an invite that
			// is neither gets the blue colour.
			if (invite.isRead()) {
				viewholder.positionText.setTextColor(context.getResources()
						.getColor(R.color.gray));

			} else if (invite.isHandled()) {
				viewholder.positionText.setTextColor(context.getResources()
						.getColor(R.color.gray));
			} else {
				viewholder.positionText.setTextColor(context.getResources()
						.getColor(R.color.detail_company_blue));
			}
			viewholder.statusText.setVisibility(View.GONE);
			// isAccept 1 shows a green 已接受 badge, 2 shows a red 已拒绝 badge, and any other value,
			// for example 0, leaves the badge hidden.
			if (invite.getIsAccept() == 1) {
				viewholder.statusText.setVisibility(View.VISIBLE);
				viewholder.statusText.setBackgroundResource(R.drawable.icon_green);
				viewholder.statusText.setText("已接受");
				viewholder.statusText.setTextColor((context.getResources()
						.getColor(R.color.green)));
			} else if (invite.getIsAccept() == 2) {
				viewholder.statusText.setVisibility(View.VISIBLE);
				viewholder.statusText.setBackgroundResource(R.drawable.icon_red);
				viewholder.statusText.setText("已拒绝");
				viewholder.statusText.setTextColor((context.getResources()
						.getColor(R.color.red)));
			} else {
				viewholder.statusText.setVisibility(View.GONE);
			}
		}
		if (!TextUtils.isEmpty(invite.getPositionName())) {
			viewholder.positionText.setText(invite.getPositionName());
		}
		if (!TextUtils.isEmpty(invite.getCorpName())) {
			viewholder.corpNameText.setText(invite.getCorpName());
			viewholder.corpNameVipText.setText(invite.getCorpName());
			// Both company views hold the same text, and isVip decides which one is visible, so
			// exactly one company view shows.
			if (invite.isVip()) {
				viewholder.corpNameVipText.setVisibility(View.VISIBLE);
				viewholder.corpNameText.setVisibility(View.GONE);
			} else {
				viewholder.corpNameVipText.setVisibility(View.GONE);
				viewholder.corpNameText.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Cached child views of one inflated row, plus the text colours that row had before any
	 * greying.
	 */
	class InvitePositionViewHolder {
		ImageView headPic;
		TextView titleText;
		TextView positionText;
		TextView corpNameText;
		TextView corpNameVipText;
		TextView statusText;
		ColorStateList titleColors;
		ColorStateList corpNameColors;
		ColorStateList corpNameVipColors;
	}
}
