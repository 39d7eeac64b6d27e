/*
 * Selects an opener text in the chat. It clears isSelected on every opener and resets its view in
 * container to white. For positions from 1 it clears every contents entry and marks the entry at
 * position minus one as selected, then refreshes the adapter.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.OpenerAdapter;
import com.cytavo.official.bean.NewOpenersResponseBean2;
import com.cytavo.official.cache.im.gif.GifCellModel4Opener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

// 点击打招呼语
class OpenerItemClickListener implements AdapterView.OnItemClickListener {
    final NewPrivateMessageChatUI chatUI;

    final List                    openers;

    final LinearLayout            container;

    final List                    contents;

    final OpenerAdapter           adapter;

    OpenerItemClickListener(NewPrivateMessageChatUI chatUI, List openers, LinearLayout container, List contents,
            OpenerAdapter adapter) {
        this.chatUI = chatUI;
        this.openers = openers;
        this.container = container;
        this.contents = contents;
        this.adapter = adapter;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Assumes container has at least as many children as openers, matched by index.
		if (openers != null && !openers.isEmpty()) {
			for (int i = 0; i < openers.size(); i++) {
				View convertView = container.getChildAt(i);
				convertView.setBackgroundResource(R.color.white);
				GifCellModel4Opener holder = (GifCellModel4Opener) openers
						.get(i);
				holder.isSelected = 0;
			}
		}

		// Position 0 only clears the openers and selects no text. Position 3, for example, logs
		// Mes_text3 and selects contents.get(2).
		if (position >= 1) {
			for (int i = 0; i < contents.size(); i++) {
				NewOpenersResponseBean2.OpenerContent oc = (NewOpenersResponseBean2.OpenerContent) contents.get(i);
				oc.isSelected = 0;
			}
			MobclickAgent.onEvent(chatUI, "Mes_text" + position);
			NewOpenersResponseBean2.OpenerContent oc = (NewOpenersResponseBean2.OpenerContent) contents.get(position - 1);
			oc.isSelected = 1;
		}

		// Redraws the list so the new isSelected flags show.
		adapter.notifyDataSetChanged();
		NBSEventTraceEngine.onItemClickExit();

	}
}
