/*
 * Posts a message to autoScrollHandler on each timer run, so the banner moves on the handler's
 * thread.
 */
package com.cytavo.official.ui;

import java.util.TimerTask;

class DiscoverAutoScrollTask extends TimerTask {

    final DiscoverUI ui;

    DiscoverAutoScrollTask(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.autoScrollHandler.obtainMessage().sendToTarget(); // 通过Handler切换图片
    }

}
