/*
 * Shows the comment_in_blacklist toast using the detail screen's context. CommentRequestCallback
 * posts it with runOnUiThread when the server answers code 100.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class CommentBlacklistRunnable implements Runnable {
    final CommentRequestCallback owner;

    CommentBlacklistRunnable(CommentRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.ui.context, owner.ui.context
                .getResources().getString(R.string.comment_in_blacklist));
    }
}
