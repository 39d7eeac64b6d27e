/*
 * Switches MyContactsInviteActivity between its browse and search layouts as the search text
 * changes, acting only after each edit. Empty text shows the contact list and letter index, plus
 * the contacts header when friendGroups has entries, and hides the search views. Any other text
 * hides the browsing views, shows the result list and cancel button, and searches for the trimmed
 * text.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher2 implements TextWatcher {
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (editable.length() == 0) {
      activity.contactListView.setVisibility(View.VISIBLE);

      activity.cancelSearchButton.setVisibility(View.GONE);
      activity.characterListView.setVisibility(View.VISIBLE);
      activity.mPullToRefreshListView.setVisibility(View.GONE);
      if (activity.friendGroups.size() > 0) {
        activity.contactsHeader.setVisibility(View.VISIBLE);
      } else {
        activity.contactsHeader.setVisibility(View.GONE);
      }
      activity.noResultView.setVisibility(View.GONE);
      activity.searchLayout.setVisibility(View.GONE);

    } else {
      activity.searchLayout.setVisibility(View.VISIBLE);

      activity.contactListView.setVisibility(View.GONE);
      activity.characterListView.setVisibility(View.GONE);
      activity.contactsHeader.setVisibility(View.GONE);
      // The sticky header and the index overlay are hidden too, so they do not float over the
      // search results.
      activity.stickyHeader.setVisibility(View.GONE);
      activity.indexLetterView.setVisibility(View.GONE);
      activity.mPullToRefreshListView.setVisibility(View.VISIBLE);

      activity.cancelSearchButton.setVisibility(View.VISIBLE);

      String queryText = editable.toString().trim();
      activity.searchContacts(queryText);
    }
  }

  SearchTextWatcher2(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
