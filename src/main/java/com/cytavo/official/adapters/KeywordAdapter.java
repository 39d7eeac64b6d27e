/*
 * Shows each keyword's text in a recycled row and gives its delete button a
 * DeleteKeywordClickListener that holds this adapter and the row position, reaching keywords and
 * deleteListener through their package-private fields.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseSearchKeyword;

import java.util.List;

/**
 * The search history: one row a searched word, with a button that deletes it.
 */
public class KeywordAdapter extends BaseAdapter {

	/** Told which word was deleted; the adapter has taken it out of keywords already. */
	public interface DeleteListener {
		void onDelete(BaseSearchKeyword keyword);
	}

	private Context context;
	/**
	 * Kept by reference, not copied, so the caller's later changes to the list show up once
	 * notifyDataSetChanged is called.
	 */
	List<? extends BaseSearchKeyword> keywords;
	DeleteListener deleteListener;

	public KeywordAdapter(Context context, List<? extends BaseSearchKeyword> keywords, DeleteListener deleteListener) {
		this.context = context;
		this.keywords = keywords;
		this.deleteListener = deleteListener;
	}

	@Override
	public int getCount() {
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		return keywords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_search_history_word)).setText(keywords.get(position).getKeyword());
		// Set anew on every bind because a recycled row may now show another position; a listener
		// left over from an earlier bind would act on the wrong keyword.
		convertView.findViewById(R.id.iv_search_history_delete).setOnClickListener(
				new DeleteKeywordClickListener(this, position));
		return convertView;
	}
}
