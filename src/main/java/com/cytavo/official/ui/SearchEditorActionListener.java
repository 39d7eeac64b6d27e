/*
 * Runs a fresh search when the keyboard's search key is pressed in the search box. It hides the
 * keyboard, resets the activity to page 1 and to the results view, and then builds a new request
 * bean for the current searchType with the trimmed keyword. It finishes by calling that type's
 * search method. Other editor actions are ignored.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cytavo.official.bean.Search_CampusRequestBean;
import com.cytavo.official.bean.Search_CompanyRequestBean;
import com.cytavo.official.bean.Search_PersonRequestBean;
import com.cytavo.official.bean.Search_PositionRequestBean;
import com.cytavo.official.eventbus.PersonConnectBean;
import com.cytavo.official.eventbus.SearchContentEvent;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard only when the input method manager reports itself active,
            // using the window token of the edited view.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // page goes back to 1 first, so SearchResultCallback clears the old list instead of
            // appending to it.
            activity.page = 1;
            activity.emptyLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.resetPanels();
            activity.resultLayout.setVisibility(View.VISIBLE);
            String keyword = activity.searchInput.getText().toString().trim();
            // The cursor index is the trimmed keyword's length, not the raw text's length.
            activity.searchInput.setSelection(keyword.length());
            activity.applySearchType(activity.searchType);
            // searchType: 1 company, 2 position, 3 contacts, 4 campus
            switch (activity.searchType) {
                case 1:
                    // Each case replaces the request bean rather than reusing it, which drops any
                    // fields carried over from the previous search of that type.
                    activity.companyRequest = new Search_CompanyRequestBean();
                    activity.companyRequest.keyword = keyword;
                    activity.searchCompany(activity.companyRequest);
                    break;
                case 2:
                    // Position search also replaces the job filter event and resets jobTypeIndex
                    // to 0 before searching.
                    activity.jobFilterEvent = new SearchContentEvent();
                    activity.positionRequest = new Search_PositionRequestBean();
                    activity.positionRequest.keyword = keyword;
                    activity.jobTypeIndex = 0;
                    activity.searchPosition(activity.positionRequest);
                    break;
                case 3:
                    activity.personConnect = new PersonConnectBean();
                    activity.personRequest = new Search_PersonRequestBean();
                    activity.personRequest.keyword = keyword;
                    activity.searchPerson(activity.personRequest);
                    break;
                case 4:
                    activity.campusRequest = new Search_CampusRequestBean();
                    activity.campusRequest.keyword = keyword;
                    activity.searchCampus(activity.campusRequest);
                    break;
                default:
                    break;
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
