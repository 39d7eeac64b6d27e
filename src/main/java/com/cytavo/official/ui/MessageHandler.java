/*
 * Runs the ChanceSwitchConditionUI's reactions to messages posted by request callbacks such as
 * CollectResponseCallback. Collect results show a toast and may record one-time tips in
 * switchState. Code 100 sends the user to login. Code 1004 reports a network problem and closes
 * the loading dialog. Message 1002 carries a member-info result in arg1, and unknown codes are
 * ignored.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;

/**
 * 
 * 消息处理类
 * 
 */
class MessageHandler extends Handler {

	private final ChanceSwitchConditionUI owner;

	MessageHandler(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 收藏成功
		case 1005:
			if (owner.switchState.needCollectTip()) {
				owner.switchState.onCollectTipShown();
			}
			Toast.makeText(owner.mContext,
					owner.getString(R.string.coll_succuss),
					Toast.LENGTH_SHORT).show();
			// The swipe dialog opens only while needSwipeDialog() holds and no actionType is set,
			// and it is marked as shown before it opens.
			if (owner.switchState.needSwipeDialog() && owner.actionType == null) {
				owner.switchState.onSwipeDialogShown();
				owner.showSwipeDialog();
			}
			break;
		// 已经收藏过
		case -100:
			if (owner.switchState.needRepeatTip()) {
				owner.switchState.onRepeatTipShown();
			}
			Toast.makeText(owner.mContext,
					owner.getString(R.string.coll_repeat), Toast.LENGTH_SHORT)
					.show();
			if (owner.switchState.needSwipeDialog() && owner.actionType == null) {
				owner.switchState.onSwipeDialogShown();
				owner.showSwipeDialog();
			}
			break;
		// 收藏失败
		case 1006:
			Toast.makeText(owner.mContext,
					owner.getString(R.string.coll_failed),
					Toast.LENGTH_SHORT).show();
			break;
		// 需要重新登录
		case 100:
			owner.goLogin();
			break;
		// 网络出错，检查网络
		case 1004:
			Toast.makeText(owner.mContext,
					owner.getString(R.string.network_null), Toast.LENGTH_SHORT)
					.show();
			owner.closeLoadingDialog();
			break;
		// 根据arg1处理请求结果
		case 1002:
			switch (msg.arg1) {
			case 1:
				owner.onMemberInfoSuccess();
				// lastJid takes the current card's id here; CardSwipeCallback later sends likes
				// for lastJid.
				owner.lastJid = owner.currentJid;
				break;
			case -100:
				owner.onMemberInfoFailed();
				break;
			case 100:
				// For arg1 100, msg.obj must hold a URI string, which is opened with ACTION_VIEW.
				Uri uri = Uri.parse(msg.obj.toString());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				owner.startActivity(intent);
				break;
			case -200:
				owner.onMemberInfoFailed();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
}
