/*
 * Filters text down to characters whose UTF-16 unit lies in the allowed ranges, and hooks that
 * filter onto an EditText through EmojiLimitWatcher. containsEmoji reports whether any allowed
 * unit exists, and removeEmoji drops all the others.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

public class EmojiFilter {
	/**
	 * 检测字符串中是否含有任一合法（非表情）字符
	 * 
	 * @param source
	 * @return 空白串返回false，含有合法字符时返回true
	 */
	public static boolean containsEmoji(String source) {
		if (TextUtil.isBlank(source)) {
			return false;
		}

		int len = source.length();

		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);

			if (isValidChar(codePoint)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks one UTF-16 unit; surrogate units 0xD800 to 0xDFFF fall outside every range, so
	 * characters stored as surrogate pairs are always dropped.
	 */
	private static boolean isValidChar(char codePoint) {
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	/**
	 * 过滤emoji 或者 其他非文字类型的字符
	 * 
	 * @param source
	 * @return
	 */
	public static String removeEmoji(String source) {
		// A string with no allowed unit, blank ones included, comes back unchanged rather than
		// emptied.
		if (!containsEmoji(source)) {
			return source;
		}

		int len = source.length();
		StringBuilder buf = null;

		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);

			if (isValidChar(codePoint)) {
				if (buf == null) {
					buf = new StringBuilder(source.length());
				}

				buf.append(codePoint);
			}
		}

		if ((buf == null) || (buf.length() == len)) {
			return source;
		} else {
			return buf.toString();
		}
	}

	/**
	 * Shared by all watchers: set before a watcher rewrites its own text, so the nested change
	 * event this causes is skipped and only clears the flag.
	 */
	static boolean isUpdatingText;

	/**
	 * 过滤emoji字符的输入,可以添加长度限制
	 * 
	 * @param context
	 * @param edit
	 *            已有的editText，自行布局
	 * @param counter
	 *            计数器,可以不设置
	 * @param len
	 */
	public static void addInputLimitWatcher(Context context, final EditText edit, final TextView counter, final int len) {
		edit.addTextChangedListener(new EmojiLimitWatcher(edit, context, counter, len));
	}
}
