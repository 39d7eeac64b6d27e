/*
 * Delayed task from NotificationItemClickListener that sets isRead to 1 on the notification at the
 * position captured at tap time, then refreshes the adapter.
 */
package com.cytavo.official.ui;

class NotificationMarkReadTask implements Runnable {

  final NotificationItemClickListener listener;
  final int position;

  NotificationMarkReadTask(NotificationItemClickListener listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void run() {
    // The position is the one from the tap, not a fresh lookup when the task runs.
    listener.activity.notifications.get(position).setIsRead(1);
    listener.activity.adapter.notifyDataSetChanged();
  }
}
