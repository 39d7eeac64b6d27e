/*
 * Handles taps on the notification list. A tap on an existing item schedules
 * NotificationMarkReadTask for that position 1000 ms later. It then opens ZanListUI when the
 * activity has a zan item and row 0 was tapped. Otherwise it opens a detail screen chosen by the
 * notice type: 0 opens NoticeCommentsUI, 2 opens NoticeDianPinDetailUI, and any other type opens
 * NoticMianJinDetailUI. Any exception in this path is saved to the crash log and does not
 * propagate.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.listCommentNotificationBean;
import com.cytavo.official.log.CrashHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {

  final NotificationActivity activity;

  NotificationItemClickListener(NotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    try {
      if (activity.notifications != null && activity.notifications.size() > 0) {
        // position indexes notifications directly; an out-of-range index throws and is caught
        // below.
        listCommentNotificationBean notice = activity.notifications.get(position);
        if (notice != null) {
          // Marking the item read is posted on mHandler instead of being done now, and it is
          // scheduled for both branches below.
          activity.mHandler.postDelayed(new NotificationMarkReadTask(this, position), 1000);
          Intent intent = new Intent();
          // Row 0 is treated as the zan summary only when hasZanItem is set. Its count is reset to
          // 0 and the row is marked clicked before the adapter refreshes.
          if (activity.hasZanItem && position == 0) {
            Intent intent2 = new Intent(activity.mContext, ZanListUI.class);
            if (activity.zanNotice != null) {
              activity.zanNotice.setCnt(0);
            }
            notice.setClick(true);
            activity.adapter.notifyDataSetChanged();
            activity.startActivity(intent2);
          } else {
            intent.putExtra("type", notice.getType());
            intent.putExtra("id", notice.getId());
            // commentId is passed as a String extra, while type and id keep their own types.
            intent.putExtra("commentId", notice.getCommentId() + "");
            if (notice.getType() == 0) {
              intent.setClass(activity.mContext, NoticeCommentsUI.class);
            } else if (notice.getType() == 2) {
              intent.setClass(activity.mContext, NoticeDianPinDetailUI.class);
            } else {
              // 面经
              intent.setClass(activity.mContext, NoticMianJinDetailUI.class);
            }
            activity.startActivity(intent);
          }
        }
      }
    } catch (Exception e) {
      CrashHandler.saveCrashLog(e);
    }
    NBSEventTraceEngine.onItemClickExit();
  }
}
