/*
 * Runs a contact search in MyContactsSearchActivity on each change of the search text, passing the
 * trimmed text. The before and after hooks do nothing.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchQueryWatcher implements TextWatcher {
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

    // Trimming makes " ab " search for "ab".
    String queryText = s.toString().trim();

    activity.searchContacts(queryText);

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  SearchQueryWatcher(MyContactsSearchActivity activity) {
    this.activity = activity;
  }

  final MyContactsSearchActivity activity;
}
