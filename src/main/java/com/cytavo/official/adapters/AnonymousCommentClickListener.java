/*
 * Opens a profile web page when a comment is clicked, starting ProfileWebViewActivity from the
 * adapter's context with the share button turned off. The click only acts when the comment's
 * anonymous flag equals 1 and its uid gives non-blank text. The uid is then compared as a string
 * with the signed-in account. A match opens the fixed own-profile address, and any other uid opens
 * an address that ends in that uid.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.CommentInfosBean;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AnonymousCommentClickListener implements View.OnClickListener {

    final TopicCommentAdapter commentAdapter;
    final CommentInfosBean comment;

    AnonymousCommentClickListener(TopicCommentAdapter commentAdapter,
                                  CommentInfosBean comment) {
        this.commentAdapter = commentAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The tracing enter and exit calls wrap the whole handler, so the exit call still runs
        // when neither branch opens a page.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (comment.getAnonymous() == 1 && !TextUtil.isBlank(String.valueOf(comment.getUid()))) {
            // getAccount() returns text, so the uid is turned into a string before the two are
            // compared.
            if (!CytavoApp.getInstance().getAccount().equals(String.valueOf(comment.getUid()))) {
                Intent intent = new Intent(commentAdapter.context, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.jobsite.example/profile/" + comment.getUid());
                intent.putExtra("hasShareBtn", false);
                commentAdapter.context.startActivity(intent);
            } else {
                Intent intent = new Intent(commentAdapter.context, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.jobsite.example/profile/mine");
                intent.putExtra("hasShareBtn", false);
                commentAdapter.context.startActivity(intent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
