/*
 * Runs a job search when the keyboard's search action fires in SearchJobsActivity. It hides the
 * soft keyboard, stores the trimmed text as the activity's keyword and searches from page 1, or
 * shows a long toast when that text is blank.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.official.util.TextUtil;

class SearchJobsEditorActionListener implements TextView.OnEditorActionListener {
    final SearchJobsActivity activity;

    SearchJobsEditorActionListener(SearchJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            // 应当在这里查询
            activity.keyword = activity.searchEditText.getText().toString().trim();
            if (!TextUtil.isBlank(activity.keyword)) {
                activity.searchJobs(1, activity.keyword);
            }
            else{
                Toast.makeText(activity.mContext, "搜索内容不能为空", Toast.LENGTH_LONG).show();
            }
        }
        // Returning false lets the editor go on with its default handling, for the search action
        // and for every other action.
        return false;
    }
}
