/*
 * Card click handler that opens the tapped member's profile page in ProfileWebViewActivity.
 */
package com.cytavo.official.ui;

import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AccostMembersResponseBean.Member;
import com.example.swipecardlib.SwipeFlingAdapterView;
import com.umeng.analytics.MobclickAgent;

class MemberClickListener implements SwipeFlingAdapterView.OnItemClickListener {

    DashanSwitchFilterUI ui;

    MemberClickListener(DashanSwitchFilterUI parent) {
        ui = parent;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {
        // Only Member data objects are handled; a click on any other card object is ignored and
        // nothing is logged.
        if (dataObject instanceof Member) {
            MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                    .getString(R.string.Dashan_switch_weave_profile));
            Member m = (Member) dataObject;
            Intent intent = new Intent(ui.mContext, ProfileWebViewActivity.class);
            // The page address is built by appending the member's uid, and the share button is
            // turned off for this view.
            intent.putExtra("url", "http://m.jobsite.example/profile/" + m.uid);
            intent.putExtra("hasShareBtn", false);
            ui.mContext.startActivity(intent);
        }
    }

}
