/*
 * Takes one message string from the page, parses it as a URL, and turns the URL path into a
 * WebViewActivity.JsAction name and its query into parameters. SHARE calls the activity's share
 * method, while the chat, profile and job actions each build an Intent for a native screen and
 * start it. Every failure, from parsing through startActivity, ends in the outer catch, so run
 * never throws to whoever posted it.
 */
package com.cytavo.official.ui;

import android.content.Intent;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.WebUtils;

import java.util.Locale;
import java.util.Map;

/**
 * Dispatches an action requested by the web page to the matching native screen.
 */
class JsActionRunnable implements Runnable {

    /**
     * Supplies the WebViewActivity through which intents are created and started.
     */
    final WebViewActivity.MyWebViewClient webViewClient;
    /**
     * Raw message from the page, parsed only when run executes.
     */
    final String jsonMessage;

    JsActionRunnable(WebViewActivity.MyWebViewClient webViewClient, String jsonMessage) {
        this.webViewClient = webViewClient;
        this.jsonMessage = jsonMessage;
    }

    @Override
    public void run() {
        try {
            // A null result ends the run with no action.
            WebUtils.UrlParts urlParts = WebUtils.parseUrl(jsonMessage);
            if (urlParts == null) {
                return;
            }
            // The path becomes the action name and the query map its parameters; with a null map
            // no action runs at all, even one that needs no parameters.
            String action = urlParts.path;
            Map<String, String> params = urlParts.params;
            if (params != null) {
                // The name is upper-cased with a fixed locale and stripped of slashes, so a path
                // of /share becomes SHARE; a path made only of slashes ends up blank and is
                // skipped.
                if (!TextUtil.isBlank(action.toUpperCase(Locale.CHINA)
                        .replace("/", ""))) {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant; the outer catch absorbs it, so unknown actions do nothing.
                    WebViewActivity.JsAction jsAction = WebViewActivity.JsAction.valueOf(action.toUpperCase(Locale.CHINA)
                            .replace("/", ""));
                    Intent intent = null;
                    switch (jsAction) {
                        case SHARE:
                            String icon = params.get("icon");
                            String title = params.get("title");
                            String text = params.get("text");
                            String shareUrl = params.get("share_url");
                            String callbackId = params.get("callbackId");
                            String platforms = params.get("platforms");
                            // All six values are passed on as read, so any key absent from the
                            // query arrives as null.
                            webViewClient.activity.share(title, text, shareUrl, icon,
                                    callbackId, platforms);
                            break;
                        case OPENCHATURL:
                            String name = params.get("name");
                            String userId = params.get("userId");
                            intent = new Intent(webViewClient.activity.mContext,
                                    NewPrivateMessageChatUI.class);
                            // uid stays 0 when userId is missing or not an integer; the parse
                            // failure is written to the crash log and the chat still opens.
                            int uid = 0;
                            try {
                                uid = Integer.parseInt(userId);
                            } catch (Exception e) {
                                CrashHandler.saveCrashLog(e);
                            }
                            intent.putExtra("uid", uid);
                            // Started from the activity itself, while the profile and job cases
                            // start from mContext.
                            webViewClient.activity.startActivity(intent);
                            break;
                        case NEWOPENCHATURL:
                            name = params.get("name");
                            userId = params.get("userId");
                            // The NEW variants accept either userId or lowercase userid, and use
                            // userId unless it is null or empty.
                            if (userId == null || userId.length() == 0) {
                                userId = params.get("userid");
                            }
                            intent = new Intent(webViewClient.activity.mContext,
                                    NewPrivateMessageChatUI.class);
                            // Unlike OPENCHATURL, a parse failure here is dropped without logging
                            // and uid2 stays 0; for example userid=abc opens the chat with uid 0.
                            int uid2 = 0;
                            try {
                                uid2 = Integer.parseInt(userId);
                            } catch (Exception e) {
                            }
                            intent.putExtra("uid", uid2);
                            webViewClient.activity.startActivity(intent);
                            break;
                        case OPENPROFILEURL:
                            String profileUserId = params.get("userId");
                            intent = new Intent(webViewClient.activity.mContext,
                                    ProfileWebViewActivity.class);
                            // The user id is appended to the profile address as given, so
                            // userId=42 yields a URL ending in /profile/42.
                            intent.putExtra("url",
                                    "http://m.site.example/profile/" + profileUserId);
                            // The share button on the opened profile screen is switched off.
                            intent.putExtra("hasShareBtn", false);
                            webViewClient.activity.mContext.startActivity(intent);
                            break;
                        case NEWOPENPROFILEURL:
                            profileUserId = params.get("userId");
                            if (profileUserId == null || profileUserId.length() == 0) {
                                profileUserId = params.get("userid");
                            }
                            intent = new Intent(webViewClient.activity.mContext,
                                    ProfileWebViewActivity.class);
                            intent.putExtra("url",
                                    "http://m.site.example/profile/" + profileUserId);
                            intent.putExtra("hasShareBtn", false);
                            webViewClient.activity.mContext.startActivity(intent);
                            break;
                        case OPENJOBURL:
                            String jobId = params.get("jobId");
                            intent = new Intent(webViewClient.activity.mContext,
                                    GoudaJobInfoUI.class);
                            // The job id goes into the jid extra as a String, with no conversion
                            // to a number.
                            intent.putExtra("jid", jobId);
                            webViewClient.activity.mContext.startActivity(intent);
                            break;
                        case NEWOPENJOBURL:
                            jobId = params.get("jobId");
                            if (jobId == null || jobId.length() == 0) {
                                jobId = params.get("jobid");
                            }
                            intent = new Intent(webViewClient.activity.mContext,
                                    GoudaJobInfoUI.class);
                            intent.putExtra("jid", jobId);
                            webViewClient.activity.mContext.startActivity(intent);
                            break;
                        default:
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
