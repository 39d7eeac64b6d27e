/*
 * Lists search suggestions and colours the typed keyword inside each one. A row is shown empty
 * when its text is blank, when the keyword is blank, or when the text lacks the keyword.
 * Quick-search suggestions colour their whole quickSearchWord instead of the matched part.
 * setKeyword does not redraw, so rows pick up a new keyword only when they are next bound.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SuggestBean;
import com.cytavo.official.util.TextUtil;

import java.util.List;

public class SuggestAdapter extends LookupBaseAdapter {

	private Context context13;
	private LayoutInflater inflater;
	private List<SuggestBean> suggests;
	ViewHolder holder;

	public SuggestAdapter(Context context, List<SuggestBean> suggests) {
		super(context);
		context13 = context;
		inflater = (LayoutInflater) context13.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.suggests = suggests;
	}

	@Override
	public int getCount() {
		return suggests.size();
	}

	@Override
	public Object getItem(int position) {
		return suggests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends into the currently held list, which is the list passed in earlier, and then redraws.
	 */
	public void addSuggests(List<SuggestBean> suggests) {
		this.suggests.addAll(suggests);
		notifyDataSetChanged();
	}

	public void setSuggests(List<SuggestBean> suggests) {
		this.suggests = suggests;
		notifyDataSetChanged();
	}

	private String keyword;

	public String getKeyword() {
		return this.keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (suggests == null) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_suggest, parent, false);
			holder = new ViewHolder();
			holder.wordView = (TextView) convertView.findViewById(R.id.tv_suggest_word);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SuggestBean suggest = this.suggests.get(position);
		String content = suggest.suggestContent;
		// 提示词TextView设置
		if (TextUtil.isBlank(content)) {
			holder.wordView.setText("");
			return convertView;
		}
		if (TextUtil.isBlank(this.keyword)) {
			holder.wordView.setText("");
			return convertView;
		}
		// Only the first occurrence is coloured. For example, content "java java" with keyword
		// "java" colours characters 0 to 4.
		int foundIndex = content.indexOf(this.keyword);
		if (foundIndex == -1) {
			holder.wordView.setText("");
		} else {// 搜索词
			// The match is still checked against content, but the row then displays
			// quickSearchWord in full colour instead of content.
			if (suggest.isQuickSearch) {// 快捷搜索整词高亮
				SpannableStringBuilder keywordBuilder1 = new SpannableStringBuilder(suggest.quickSearchWord);
				keywordBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#00B4C9")), 0,
						suggest.quickSearchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.wordView.setText(keywordBuilder1);
			} else {
				SpannableStringBuilder keywordBuilder = new SpannableStringBuilder(content);
				keywordBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B4C9")), foundIndex, foundIndex
						+ this.keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.wordView.setText(keywordBuilder);
			}
		}
		return convertView;
	}

	class ViewHolder {

		TextView wordView;
	}
}
