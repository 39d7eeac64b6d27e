package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.NewOpenersResponseBean2;
import com.cytavo.official.cache.im.gif.GifCellModel4Opener;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

/**
 * Sends the opener picked in the openers dialog when its confirm button is clicked. GIF openers
 * are checked first, and the first with isSelected 1 goes to chat.sendGifOpener. Text openers are
 * checked only when no GIF opener is selected, and the first selected one is sent as a text
 * message. The dialog is dismissed before either send. If nothing is selected, the dialog stays
 * open.
 */
class OpenerSendClickListener implements View.OnClickListener {
	final NewPrivateMessageChatUI chat;
	final List openers;
	final LayoutDialog dialog;
	final List contents;
	OpenerSendClickListener(NewPrivateMessageChatUI chat,List openers,LayoutDialog dialog,List contents){
		this.chat=chat;
		this.openers=openers;
		this.dialog=dialog;
		this.contents=contents;
		
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(chat, "Mes_confirm");
		if(openers!=null&&!openers.isEmpty()){
			Iterator<GifCellModel4Opener> it = openers
					.iterator();
			while (it.hasNext()) {
				GifCellModel4Opener model4Opener = it.next();
				if (model4Opener.isSelected == 1) {
					dialog.dismiss();
					chat.sendGifOpener(model4Opener);
					// Each early return ends the click trace itself, because the exit call at the
					// end of the method is skipped.
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
			
		}
		// 没有选中的动图开场白时再查找文字开场白
		if(contents!=null&&!contents.isEmpty()){
			Iterator<NewOpenersResponseBean2.OpenerContent> it = contents.iterator();
			while (it.hasNext()) {
				NewOpenersResponseBean2.OpenerContent content = it.next();
				if (content.isSelected == 1) {
					dialog.dismiss();
					NewPrivateMessageChatUI.sendTextMessage(chat, content.content);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
