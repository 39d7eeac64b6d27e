/*
 * Reports a finished share back to WebViewActivity.shareCallback as a result string together with
 * the share type fixed at construction; onStart does nothing.
 */
package com.cytavo.official.ui;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareCallbackListener implements SocializeListeners.SnsPostListener {

    final WebViewActivity activity;
    final String shareType;

    ShareCallbackListener(WebViewActivity activity, String shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode,
            SocializeEntity entity) {
        // Only status code 200 maps to "1"; 40000 and every other code map to "0", so for example
        // code 500 also reports "0".
        String result;
        if (stCode == 200) {
            result = "1";
        } else if (stCode == 40000) {
            result = "0";
        } else {
            result = "0";
        }
        activity.shareCallback(result, shareType);
    }

}
