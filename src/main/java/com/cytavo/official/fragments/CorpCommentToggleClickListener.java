/*
 * Footer click listener that asks a CorpCommentFragment for more comments, swapping the footer
 * text for a progress view first.
 */
package com.cytavo.official.fragments;

import android.view.View;

/**
 * 点击加载更多点评
 *
 */
class CorpCommentToggleClickListener implements View.OnClickListener {
    final CorpCommentFragment owner;

    CorpCommentToggleClickListener(CorpCommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A visible progress view is treated as a request already running, so repeated taps return
        // early.
        if (owner.footerProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        owner.footerMoreText.setVisibility(View.GONE);
        owner.footerProgress.setVisibility(View.VISIBLE);

        // A request is made only when some comments are already loaded.
        if (owner.comments != null && owner.comments.size() > 0) {
            owner.requestComments();
        }

    }

}
