/*
 * Opens a member's profile page when a swipe card is tapped. If the tapped item is an
 * AccostMembersResponseBean.Member, the click is logged as an analytics event and the member's uid
 * is appended to a profile URL that is sent to ProfileWebViewActivity.
 */
package com.cytavo.official.fragments;

import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.example.swipecardlib.SwipeFlingAdapterView;
import com.umeng.analytics.MobclickAgent;

class CardItemClickListener implements SwipeFlingAdapterView.OnItemClickListener {
    final DashanSwitchFragment fragment;

    CardItemClickListener(DashanSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {
        // Items of any other type are ignored, so no event is sent and no screen opens.
        if (dataObject instanceof AccostMembersResponseBean.Member) {
            MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(
                    R.string.Dashan_switch_weave_profile));
            AccostMembersResponseBean.Member member = (AccostMembersResponseBean.Member) dataObject;
            Intent intent = new Intent(fragment.context,
                    ProfileWebViewActivity.class);
            intent.putExtra("url", "http://m.jobsite.example/profile/"
                    + member.uid);
            intent.putExtra("hasShareBtn", false);
            // The activity is started from the fragment's stored context, not from the fragment
            // itself.
            fragment.context.startActivity(intent);
        }

    }
}
