/*
 * Selects the tapped opener view among container's children. It logs Mes_text with the one-based
 * index of the matching child and clears every opener's flag, then marks the tapped item. It
 * recolors each child gray if selected and white otherwise, clears all contents entries and
 * refreshes the adapter. Every child's tag must be a GifCellModel4Opener.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.OpenerAdapter;
import com.cytavo.official.bean.NewOpenersResponseBean2;
import com.cytavo.official.cache.im.gif.GifCellModel4Opener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class OpenerViewClickListener implements View.OnClickListener {
    final NewPrivateMessageChatUI chatUI;

    final List                    openers;

    final LinearLayout            container;

    final List                    contents;

    final OpenerAdapter           adapter;

    OpenerViewClickListener(NewPrivateMessageChatUI chatUI, List openers, LinearLayout container, List contents,
            OpenerAdapter adapter) {
        this.chatUI = chatUI;
        this.openers = openers;
        this.container = container;
        this.contents = contents;
        this.adapter = adapter;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tapped item is found by its view tag, not by a list position.
		GifCellModel4Opener currentItem = (GifCellModel4Opener) v
				.getTag();
		if (openers != null && !openers.isEmpty()) {
			for (int i = 0; i < openers.size(); i++) {
				View convertView = container.getChildAt(i);
				GifCellModel4Opener holder = (GifCellModel4Opener) convertView
						.getTag();
				// The match is by reference, so tapping the second child logs Mes_text2.
				if (holder == currentItem) {
					MobclickAgent.onEvent(chatUI, "Mes_text" + (i + 1));
				}
				holder.isSelected = 0;
			}
		}

		// Set after the clearing loop so it is the only selected opener when the recolor pass
		// reads the flags.
		currentItem.isSelected = 1;
		if (openers != null && !openers.isEmpty()) {
			for (int i = 0; i < openers.size(); i++) {
				View convertView = container.getChildAt(i);
				GifCellModel4Opener holder = (GifCellModel4Opener) convertView
						.getTag();
				if (holder.isSelected == 1) {
					convertView.setBackgroundResource(R.color.graydialog);
				} else {
					convertView.setBackgroundResource(R.color.white);
				}

			}
		}

		// Choosing an opener view deselects every opener text in contents, so no text stays
		// selected after this tap.
		if (contents != null && !contents.isEmpty()) {
			for (int i = 0; i < contents.size(); i++) {
				NewOpenersResponseBean2.OpenerContent oc = (NewOpenersResponseBean2.OpenerContent) contents.get(i);
				oc.isSelected = 0;
			}
		}
		adapter.notifyDataSetChanged();
		NBSEventTraceEngine.onClickEventExit();
	}
}
