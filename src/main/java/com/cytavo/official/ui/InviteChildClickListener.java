/*
 * Toggles a contact in or out of the invite selection when its row is tapped. It keeps the
 * activity's parallel avatar and uid lists, the invite button and the strip of selected avatars in
 * step. Contacts already invited are ignored. After each toggle it rebuilds the strip from
 * selectedAvatars, notifies both adapters and runs refreshSelection.
 */
package com.cytavo.official.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.InviteFriend;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.widget.CircleImageView;
import com.cytavo.official.widget.ToastUtil;

class InviteChildClickListener implements ExpandableListView.OnChildClickListener {

	InviteChildClickListener(MyContactsInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		final InviteFriend friend = activity.groupedInvitees.get(groupPosition).get(childPosition);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Sets 5 dp margins on each side, applied to every avatar view in the rebuilt strip.
		params.setMargins(DensityUtil.dpToPx(activity.mContext, 5.0F), 0, 
				DensityUtil.dpToPx(activity.mContext, 5.0F), 2);
		
		ImageView statImg = (ImageView) v.findViewById(R.id.item_state_img);
		String avatar = friend.avatar;
		boolean invited = friend.invited;
		int uid = friend.uid;
		
		if (!invited) {
			if (friend.isSelect == 0) {
				// The selection is capped at 10. With 10 already selected, a tap shows the limit
				// toast, adds nothing and leaves isSelect at 0.
				if (activity.selectedAvatars.size() < 10) {
					activity.selectedAvatars.add(avatar);
					activity.selectedUids.add(uid);
					friend.isSelect = 1;
					activity.selectedScrollView.fullScroll(View.FOCUS_RIGHT);
				} else {
					ToastUtil.showToast(activity.mContext, "每次最多只能邀请10名用户");
				}
				
				// This enable state is set again by the block below for every outcome.
				if (activity.selectedAvatars.size() == 0) {
					activity.inviteButton.setEnabled(false);
				} else {
					activity.inviteButton.setEnabled(true);
				}
			} else if (friend.isSelect == 1) {
				activity.selectedAvatars.remove(avatar);
				// Integer.valueOf makes this remove by value. A plain int would call the
				// List.remove(int index) overload instead.
				activity.selectedUids.remove(Integer.valueOf(uid));
				friend.isSelect = 0;
			}
			// The strip is cleared and rebuilt in full rather than edited in place, so it matches
			// selectedAvatars after every tap.
			activity.selectedContainer.removeAllViews();

			if (activity.selectedAvatars.size() == 0) {
				activity.inviteButton.setText("邀请("+String.valueOf(0)+")");
				activity.inviteButton.setEnabled(false);
				activity.inviteButton.setBackgroundResource(R.drawable.invite_unenable_btn);
			} else if (activity.selectedAvatars.size() > 0 && activity.selectedAvatars.size() <= 10){
				activity.inviteButton.setEnabled(true);
				activity.inviteButton.setBackgroundResource(R.drawable.invite_number_bg);
				activity.inviteButton.setText("邀请("+String.valueOf(activity.selectedAvatars.size())+")");
				for (int i = 0; i < activity.selectedAvatars.size(); i++) {
					View view = LayoutInflater.from(activity.mContext).inflate(R.layout.corp_cards, null);
					CircleImageView iv_card = (CircleImageView) view.findViewById(R.id.iv_corplogo);
					activity.avatarLoader.displayImage(activity.selectedAvatars.get(i),
							iv_card, activity.displayOptions);

					view.setLayoutParams(params);
					activity.selectedContainer.addView(view);
				}
			}else{
				// A size above 10 disables the button and shows the limit toast again.
				activity.inviteButton.setEnabled(false);
				activity.inviteButton.setBackgroundResource(R.drawable.invite_unenable_btn);
				ToastUtil.showToast(activity.mContext, "每次最多只能邀请10名用户");

			}

			// Both adapters are notified so their rows redraw with the new isSelect values.
			activity.groupAdapter.notifyDataSetChanged();
			activity.childAdapter.notifyDataSetChanged();
			activity.refreshSelection();
		}

		// Returns false in every case, including for invited contacts.
		return false;
	}
	
	final MyContactsInviteActivity activity;
}
