/*
 * Runnable that the comment callback posts to the UI thread when the response code is 100: it
 * closes the loading dialog, then shows the comment_in_blacklist toast.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class CommentBlacklistToast implements Runnable {
    final CommentRequestCallback2 callback;

    CommentBlacklistToast(CommentRequestCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.ui.closeLoadingDialog();
        ToastUtil.showToast(this.callback.ui.context, this.callback.ui.context.getResources().getString(R.string.comment_in_blacklist));
    }
}
