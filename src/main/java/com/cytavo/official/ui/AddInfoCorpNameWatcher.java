/*
 * Keeps the corp name field in AddInfoActivity free of spaces and starts a corp search with the
 * compacted text after each edit. Input made only of spaces becomes empty and starts no search.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.official.bean.CorpByNameBean;

/**
 * Corp name text watcher.
 * Removes all spaces and then searches corps by the compact keyword.
 */
class AddInfoCorpNameWatcher implements TextWatcher {
    final AddInfoActivity activity;

    AddInfoCorpNameWatcher(AddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable et) {
        // The loop walks backward so a deletion does not shift characters it has not yet checked.
        // Editing et calls this watcher again, and the inner call can remove more spaces. The
        // clamp then keeps the index in range: for "a" plus two spaces, the first removal nests
        // into the second and leaves "a", the index becomes min(3, 2) = 2, and the next step reads
        // "a".
        for (int index = et.length(); index > 0; --index) {
            String delChar = et.subSequence(index - 1, index).toString();
            if (delChar.equals(" ")) {
                et.replace(index - 1, index, "");
                index = Math.min(index, et.length() + 1);
            }
        }

        String key = et.toString();
        if (key.length() > 0) {
            CorpByNameBean corpRequest = new CorpByNameBean();
            corpRequest.keyWord = key;
            activity.searchCorpByName(corpRequest);
        }
    }
}
