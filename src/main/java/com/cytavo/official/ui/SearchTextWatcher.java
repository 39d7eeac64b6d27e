/*
 * Reacts to each edit of the search box. It stores the keyword with spaces removed and toggles the
 * clear button and the panels. For every type except contacts, it also rebuilds the local
 * suggestion rows and requests server suggestions. The row order built here is the order that
 * SearchSuggestClickListener maps by position to job types.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytavo.official.bean.SuggestBean;

class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit resets paging to page 1, so the next result set replaces the list instead of
        // extending it.
        activity.page = 1;
        activity.applySearchType(activity.searchType);
        // All spaces are removed, not only the ends: "a b " becomes "ab" with keywordLength 2.
        activity.keyword = s.toString().replace(" ", "");
        activity.keywordLength = activity.keyword.length();
        if (activity.keywordLength > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
        // contacts search shows no suggestions
        if (activity.searchType == 3) {
            // For contacts, a non-empty keyword changes no panels and sends no suggestion request.
            if (activity.keywordLength == 0) {
                activity.resultLayout.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.historyLayout.setVisibility(View.GONE);
                activity.onKeywordCleared();
                activity.refreshEmptyLayout();
            }
            return;
        }
        // Typing hides the results and shows the suggestion panel, while an empty keyword shows
        // the empty layout instead; suggestions are still rebuilt and requested below in both
        // cases.
        activity.resultLayout.setVisibility(View.GONE);
        if (activity.keywordLength > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.onKeywordCleared();
            activity.refreshEmptyLayout();
        }
        activity.suggestRequest.keyword = activity.keyword;
        activity.suggestAdapter.setKeyword(activity.keyword);
        // Local rows are filled before the server request, so they show at once; position search
        // gets three rows when internFlag is 0 and two otherwise.
        activity.suggestList.clear();
        switch (activity.searchType) {
        case 1:
            activity.suggestList.add(new SuggestBean(activity.keyword,
                    true, "搜索\"" + activity.keyword + "\"相关公司"));
            break;
        case 2:
            activity.suggestList.add(new SuggestBean(activity.keyword,
                    true, "搜索\"" + activity.keyword + "\"相关 全职 职位"));
            if (activity.internFlag == 0) {
                activity.suggestList.add(new SuggestBean(activity.keyword,
                        true, "搜索\"" + activity.keyword + "\"相关 实习 职位"));
            }
            activity.suggestList.add(new SuggestBean(activity.keyword,
                    true, "搜索\"" + activity.keyword + "\"相关 兼职 职位"));
            break;
        case 3:
            activity.suggestList.add(new SuggestBean(activity.keyword,
                    true, "搜索\"" + activity.keyword));
            break;
        case 4:
            activity.suggestList.add(new SuggestBean(activity.keyword,
                    true, "搜索\"" + activity.keyword + "\"相关校招"));
            break;
        default:
            break;
        }
        activity.suggestAdapter.notifyDataSetChanged();
        activity.requestSuggestions(activity.suggestRequest,
                activity.searchType);
    }
}
