/*
 * Runnable that reacts on the UI thread to the parsed interest response.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AccostInterestResponseBean;

class InterestResponseHandler implements Runnable {

    InterestRequestCallback callback;
    AccostInterestResponseBean response;

    InterestResponseHandler(InterestRequestCallback callback, AccostInterestResponseBean response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null && 0 == response.code) {
            if (response.data != null) {
                // A data.code of 2 shows the meet-together dialog. A data.code of 1 shows the
                // match guide once, because the guide is marked as shown before it is displayed.
                // Any other value, or a null response or null data, does nothing.
                if (response.data.code == 2) {
                    callback.ui.showMeetTogetherDialog();
                } else if (response.data.code == 1 && callback.ui.preferences.needShowMatchGuide()) {
                    callback.ui.preferences.setMatchGuideShown();
                    callback.ui.showMatchGuide();

                }
            }

        }
    }
}
