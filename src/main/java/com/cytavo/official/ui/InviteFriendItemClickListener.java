/*
 * Toggles a search result in or out of the invite selection of MyContactsInviteActivity. The
 * selection lives in two parallel lists, selectedAvatars and selectedUids, plus each result's
 * isSelect flag. A tap updates these, rebuilds the row of selected avatar cards, and sets the
 * invite button's text, enabled state and background from the new count. It then refreshes both
 * adapters and the list state.
 */
package com.cytavo.official.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.widget.CircleImageView;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteFriendItemClickListener implements AdapterView.OnItemClickListener {
  @Override
  public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    // Five-dp side margins for each avatar card, converted to pixels for the screen density.
    lp.setMargins(DensityUtil.dpToPx(activity.mContext, 5.0F), 0,
            DensityUtil.dpToPx(activity.mContext, 5.0F), 0);
    activity.currentAvatar = activity.searchResults.get(position).avatar;
    final int uid = activity.searchResults.get(position).uid;
    // Rows already invited ignore taps, and the trace exit still has to run before returning.
    if (activity.searchResults.get(position).invited) {
      NBSEventTraceEngine.onItemClickExit();
      return;
    }
    final ImageView itemStateImg = (ImageView) view.findViewById(R.id.item_state_img);

    if (activity.searchResults.get(position).isSelect == 0) {
      // Cap of 10: with 10 already chosen, tapping another shows the limit toast and changes
      // nothing, so the count stays 10.
      if (activity.selectedAvatars.size() < 10) {
        activity.selectedAvatars.add(activity.currentAvatar);
        activity.selectedUids.add(uid);
        activity.searchResults.get(position).isSelect = 1;
        // Scrolls the selected-avatar strip to its right end.
        activity.selectedScrollView.fullScroll(View.FOCUS_RIGHT);
      } else {
        ToastUtil.showToast(activity.mContext, "每次最多只能邀请10名用户");
      }

      if (activity.selectedAvatars.size() == 0) {
        activity.inviteButton.setEnabled(false);
      } else {
        activity.inviteButton.setEnabled(true);
      }
    } else if (activity.searchResults.get(position).isSelect == 1) {
      // Removal goes by value; the cast to Integer makes the next call List.remove(Object) rather
      // than remove(int), which would treat the uid as an index.
      activity.selectedAvatars.remove(activity.currentAvatar);
      activity.selectedUids.remove((Integer) uid);
      activity.searchResults.get(position).isSelect = 0;
    }
    // The card row is rebuilt from scratch each time in selectedAvatars order; three selections
    // give the text "邀请(3)" and three cards.
    activity.selectedAvatarLayout.removeAllViews();
    if (activity.selectedAvatars.size() == 0) {
      activity.inviteButton.setText("邀请(" + String.valueOf(0) + ")");
      activity.inviteButton.setEnabled(false);
      activity.inviteButton.setBackgroundResource(R.drawable.invite_unenable_btn);
    } else if (activity.selectedAvatars.size() > 0 && activity.selectedAvatars.size() <= 10) {
      activity.inviteButton.setEnabled(true);
      activity.inviteButton.setBackgroundResource(R.drawable.invite_number_bg);
      activity.inviteButton.setText("邀请(" + String.valueOf(activity.selectedAvatars.size()) + ")");
      for (int i = 0; i < activity.selectedAvatars.size(); i++) {
        View inviteCardView = LayoutInflater.from(activity.mContext)
                .inflate(R.layout.corp_cards, null);
        CircleImageView iv_headphoto = (CircleImageView) inviteCardView
                .findViewById(R.id.iv_corplogo);
        activity.imageLoader.displayImage(activity.selectedAvatars.get(i), iv_headphoto, activity.imageOptions);
        inviteCardView.setLayoutParams(lp);
        activity.selectedAvatarLayout.addView(inviteCardView);
      }
    } else {
      activity.inviteButton.setEnabled(false);
      activity.inviteButton.setBackgroundResource(R.drawable.invite_unenable_btn);
      ToastUtil.showToast(activity.mContext, "每次最多只能邀请10名用户");
    }
    activity.contactsAdapter.notifyDataSetChanged();
    activity.searchAdapter.notifyDataSetChanged();
    activity.refreshListState();
    NBSEventTraceEngine.onItemClickExit();
  }


  InviteFriendItemClickListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
