/*
 * Each message it handles sets ToastUtil.canShow back to true, ending the quiet period that
 * showToast starts.
 */
package com.cytavo.official.widget;

import android.os.Handler;
import android.os.Message;

/**
 * toast重置,防止toast重复弹
 */
final class ToastResetHandler extends Handler {
  @Override
  public void handleMessage(Message msg) {
    ToastUtil.canShow = true;
    super.handleMessage(msg);
  }
}
