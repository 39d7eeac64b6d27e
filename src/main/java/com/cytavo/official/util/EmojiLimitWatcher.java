/*
 * TextWatcher that strips disallowed characters from an EditText as they are typed and shows how
 * many characters remain under maxLength.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.official.widget.ToastUtil;

final class EmojiLimitWatcher implements TextWatcher {
	final EditText editText;
	final Context context;
	final TextView counterView;
	final int maxLength;

	EmojiLimitWatcher(final EditText editText, final Context context, final TextView counterView, final int maxLength) {
		this.editText = editText;
		this.context = context;
		this.counterView = counterView;
		this.maxLength = maxLength;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		if (!EmojiFilter.isUpdatingText) {
			// 在结尾添加空格后再过滤
			String str = text.toString().trim() + " ";
			String filtered = EmojiFilter.removeEmoji(str);
			if (str.length() > filtered.length()) {
				EmojiFilter.isUpdatingText = true;
				editText.setText(filtered.trim());
				// 目标是修改文本之后，光标在最后的位置
				editText.setSelection(filtered.trim().length());
				ToastUtil.showToast(context, "不支持表情输入");
			} else {
				EmojiFilter.isUpdatingText = false;
			}
		} else {
			EmojiFilter.isUpdatingText = false;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (counterView != null) {
			String str = editable.toString().trim() + " ";
			str = EmojiFilter.removeEmoji(str);
			AppLogger.logDebug("asdafsdf", "str = " + str);
			// Nothing here cuts the text, so remain drops below zero once maxLength is passed.
			int remain = maxLength - str.trim().length();
			counterView.setText(String.valueOf(remain));
		}
	}
}
