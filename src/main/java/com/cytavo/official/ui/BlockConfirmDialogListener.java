package com.cytavo.official.ui;

import android.content.DialogInterface;

import com.cytavo.lbs.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Dialog item handler: item 0 blocks or unblocks the user.
 */
class BlockConfirmDialogListener implements DialogInterface.OnClickListener {
    final OtherPeopleActivity activity;

    BlockConfirmDialogListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        switch (position) {
            case 0:// 拉黑
                // The analytics event fires before the request, and only when reportStats is set.
                if (activity.reportStats) {
                    MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Dashan_profile_weave_block));
                }
                // inBlack is passed as is; ProfileLoadCallback sets it from isInBlack.
                activity.blockUser(activity.inBlack);
                break;
            // Any other item position does nothing.
            default:
                break;
        }
    }
}
