/*
 * Runnable that asks the MMessageDao singleton to update friend content for the uid and noticeId
 * captured at construction, on whichever thread runs it.
 */
package com.cytavo.official.ui;

import com.cytavo.official.cache.im.dao.MMessageDao;

class UpdateFriendContentTask implements Runnable {
  @Override
  public void run() {
    MMessageDao.getInstance().updateContentFriend(uid, noticeId);
  }

  UpdateFriendContentTask(MyContactsNewActivity activity, int uid, int noticeId) {
    this.activity = activity;
    this.uid = uid;
    this.noticeId = noticeId;
  }

  final MyContactsNewActivity activity;
  final int uid;
  final int noticeId;
}
