/*
 * Click on the notification list's load-more footer. If no load is already running, it hides the
 * more footer, shows the loading footer and calls loadNotifications(false, ...) with the last
 * loaded item's createDate.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NotificationMoreClickListener implements View.OnClickListener {

  final NotificationActivity activity;

  NotificationMoreClickListener(NotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The loading footer's visibility works as the busy flag, so taps while it is shown do
    // nothing.
    if (activity.loadingFooter.getVisibility() != View.VISIBLE) {
      activity.moreFooter.setVisibility(View.GONE);
      activity.loadingFooter.setVisibility(View.VISIBLE);

      // With a null or empty list, the footers still switch but no load is requested.
      if (activity.notifications != null && activity.notifications.size() > 0) {
        if (activity.notifications.size() > 0) {
          activity
              .loadNotifications(false, activity.notifications.get(activity.notifications.size() - 1).getCreateDate());
        } else {
          activity.loadNotifications(false, 0);

        }
      }
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
