/*
 * Opens a profile page in ProfileWebViewActivity when a comment's avatar is tapped, passing the
 * page URL and hasShareBtn false as extras. Only comments whose getAnonymous() is 1 react, and
 * other taps do nothing. If the uid as text equals the current account, the viewer's own profile
 * page opens. Otherwise a profile URL ending in the uid opens.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.CommentInfosBean;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentInfosBean       comment;

    CommentAvatarClickListener(final CommentAdapter adapter, final CommentInfosBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // This trace enter call pairs with the exit call at the end of the method, which every
        // normally returning branch reaches.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if(comment.getAnonymous() == 1) {
            // The uid is turned into text with String.valueOf before the blank check and the
            // account comparison.
            if(!TextUtil.isBlank(String
                    .valueOf(comment.getUid()))) {
                // The comparison is on strings, so an account "42" matches a uid converted to
                // "42".
                if (CytavoApp.getInstance().getAccount()
                        .equals(String.valueOf(comment.getUid()))) {
                    Intent browserIntent = new Intent(adapter.context,
                            ProfileWebViewActivity.class);
                    browserIntent.putExtra("url", "http://m.jobsite.example/profile/mine");
                    browserIntent.putExtra("hasShareBtn", false);
                    adapter.context.startActivity(browserIntent);
                } else {
                    Intent browserIntent = new Intent(adapter.context,
                            ProfileWebViewActivity.class);
                    // The profile URL is built by appending the uid to a fixed prefix, e.g. uid 42
                    // gives a URL ending in "/profile/42".
                    browserIntent.putExtra("url",
                            "http://m.jobsite.example/profile/" + comment.getUid());
                    browserIntent.putExtra("hasShareBtn", false);
                    adapter.context.startActivity(browserIntent);
                }
            }
            
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
