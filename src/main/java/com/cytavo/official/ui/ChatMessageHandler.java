/*
 * Applies results to the chat screen on this handler's thread, keyed by message.what. Small codes
 * (9 to 12 and 20) update recording feedback, audio and the message list. Codes 2010 to 2015 carry
 * outcomes posted by RelationCallback, AddFriendCallback and BlockCallback. For 2010 it builds
 * chat.moreMenuItems from the relation data and block state, then opens the menu whose clicks
 * ChatMoreMenuListener reads by index, so the item order set here must match that listener.
 * Unlisted codes are ignored.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cytavo.official.cache.im.model.MAudio;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

class ChatMessageHandler extends Handler {
	final NewPrivateMessageChatUI chat;

	ChatMessageHandler(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
			case 11:
				chat.refreshMessageList();
				break;

			case 10:
				// A finished audio clip hides the voice tip if it is still visible, before the
				// chat refreshes that clip.
				if (chat.voiceTipView.getVisibility() == View.VISIBLE) {
					chat.voiceTipView.setVisibility(View.GONE);
				}
				MAudio audio = (MAudio) message.obj;
				chat.refreshAudio(audio);
				break;
			case 9:
				// Code 9 carries an Integer for updateVolume and code 12 a Long for
				// updateRecordTime; obj must have that boxed type or the cast throws.
				chat.updateVolume((Integer) message.obj);
				break;
			case 12:
				chat.updateRecordTime((Long) message.obj);
				break;
			case 20:
				// The value named height is used as a list position. Above 0, the adapter is
				// refreshed first and that row is placed the header's height from the top; 0 or
				// less jumps to row 0 at the same offset. A null obj does nothing.
				if (message.obj != null) {
					int height = (Integer) message.obj;
					if (height > 0) {
						chat.messageAdapter.notifyDataSetChanged();
						chat.messageListView.setSelectionFromTop(height, chat.listHeader.getHeaderHeight());
					} else {
						chat.messageListView.setSelectionFromTop(0, chat.listHeader.getHeaderHeight());
					}
				}

				break;
				
			case 2012: {
				String text = (String) message.obj;
				// A blank text falls back to a fixed add-friend-failed toast.
				if (TextUtil.isBlank(text)) {
					ToastUtil.makeToast(chat.mContext, "添加好友失败").show();
				} else {
					ToastUtil.makeToast(chat.mContext, text)
							.show();
				}

				break;
			}
			case 2010:
				chat.closeLoadingDialog();
				// With isTalk the menu has three items: profile at 0, a friend action at 1 and the
				// block toggle at 2. Without it there are two, with the block toggle at 1. For
				// example, a blocked contact named A gets the unblock label followed by A; a null
				// contact gets the bare label.
				if (chat.relationBean.data.isTalk) {
					chat.moreMenuItems = new String[] { "查看职业档案", "加为好友", "屏蔽"
							+ (chat.contact == null ? "" : chat.contact.getName()) };
					if (chat.isBlocked) {
						chat.moreMenuItems[2] = "取消屏蔽"
								+ (chat.contact == null ? "" : chat.contact.getName());
					} else {
						chat.moreMenuItems[2] = "屏蔽"
								+ (chat.contact == null ? "" : chat.contact.getName());
					}

					if (chat.relationBean == null) {
						return;
					}

					// relationStatus picks the friend label: 1 shows awaiting confirmation, 3
					// shows remove friend, and 0, 2 and -1 show add friend. Any other value keeps
					// the add-friend label set when the array was built.
					switch (chat.relationBean.data.relationStatus) {
					case 0:
						chat.moreMenuItems[1] = "加为好友";
						break;
					case 1:
						chat.moreMenuItems[1] = "等待对方确认";
						break;
					case 2:
						chat.moreMenuItems[1] = "加为好友";
						break;
					case 3:// 已是好友
						chat.moreMenuItems[1] = "解除好友关系";
						break;
					case -1:
						chat.moreMenuItems[1] = "加为好友";
						break;
					}
				} else {
					chat.moreMenuItems = new String[] { "查看职业档案",
							"屏蔽" + (chat.contact == null ? "" : chat.contact.getName()) };
					if (chat.isBlocked) {
						chat.moreMenuItems[1] = "取消屏蔽"
								+ (chat.contact == null ? "" : chat.contact.getName());
					} else {
						chat.moreMenuItems[1] = "屏蔽"
								+ (chat.contact == null ? "" : chat.contact.getName());
					}
				}
				
				chat.showMoreMenu();
				break;
			case 2011:
				// A relation-fetch failure is shown as a long toast, and then the loading dialog
				// is closed.
				Toast.makeText(chat.mContext, (String) message.obj, Toast.LENGTH_LONG)
						.show();
				chat.closeLoadingDialog();
				break;
			case 2013: {
				// Re-fetches the relation so the next menu shows the pending-request label, then
				// toasts the text.
				chat.refreshRelation(chat.relationRequest);
				String text = (String) message.obj;
				if (TextUtil.isBlank(text)) {
					ToastUtil.makeToast(chat.mContext, "添加好友失败").show();
				} else {
					ToastUtil.makeToast(chat.mContext, text)
							.show();
				}
				break;
			}
			// 成功
			case 2014:
				ToastUtil.makeToast(chat.mContext, message.obj.toString())
						.show();
				break;
			case 2015: {
				// 失败
				if (message.obj != null) {
					ToastUtil.makeToast(chat.mContext, message.obj.toString())
							.show();
				}

				break;
			}
			default:
			break;
		}
	}
}
