/*
 * Handles the confirm button of the add-skill-tag dialog. It checks the typed text, then adds it
 * as a new tag view at the front of ProfileSkillTagsEditUI's tag layout and records it in both
 * tagNames and newTagNames. Input that is rejected leaves the dialog open.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddSkillTagClickListener implements OnClickListener {
	final ProfileSkillTagsEditUI ui;
	final EditText input;
	final LayoutDialog dialog;

	AddSkillTagClickListener(ProfileSkillTagsEditUI object, EditText input, LayoutDialog dialog) {
		this.ui = object;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		String text = input.getText().toString();

		// Only 2 to 20 characters are accepted, the same range SkillTagTextWatcher enables its
		// view for. A 1- or 21-character entry returns without any message.
		if (text.length() < 2 || text.length() > 20) {
			// Each early return calls onClickEventExit, so every onClickEventEnter is paired with
			// an exit.
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		if (!ui.isValidTag(text)) {
			com.cytavo.official.widget.ToastUtil.showToast(ui.mContext, "输入内容含有非法字符");
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		// 防止重复添加
		if (ui.tagNames.contains(text)) {
			com.cytavo.official.widget.ToastUtil.showToast(ui.mContext, "该专长已存在,不能重复添加");
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		View tagView = View.inflate(ui.mContext, R.layout.item_profile_skilltag_tagview_edit, null);
		TextView tvName = (TextView) tagView.findViewById(R.id.tvName);
		tvName.setText(text);
		// RemoveSkillTagClickListener reads this String tag later to take the name out of both
		// lists.
		tagView.setTag(text);
		ui.tagLayout.addTag(tagView, 0);
		ui.tagNames.add(text);
		ui.newTagNames.add(text);
		if (ui.tagLayout.getTagCount() == 0) {
			ui.emptyView.setVisibility(View.VISIBLE);
		} else {
			ui.emptyView.setVisibility(View.GONE);
		}
		dialog.dismiss();
		ui.onTagsChanged();
		NBSEventTraceEngine.onClickEventExit();
	}
}
