/*
 * Share sheet with moments and friend buttons, held in a non-focusable PopupWindow that spans the
 * full width and wraps its content height. Callers attach click and dismiss listeners, then call
 * showAtBottom. isShowing and dismiss are forwarded to the wrapped window.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cytavo.lbs.R;

public class SharePopup {
  private Context context;
  private View contentView;
  private PopupWindow popupWindow;

  private LinearLayout momentsButton;
  private LinearLayout friendButton;

  public SharePopup(Context context) {
    this.context = context;
    contentView = LayoutInflater.from(this.context).inflate(R.layout.share_window, null);
    momentsButton = (LinearLayout) contentView.findViewById(R.id.ll_share_to_moments);
    friendButton = (LinearLayout) contentView.findViewById(R.id.ll_share_to_friend);

    // The last argument, false, makes the window non-focusable, so it does not take key focus from
    // the screen beneath.
    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, false);

    // Enter and exit use the pop_animation style.
    popupWindow.setAnimationStyle(R.style.pop_animation);
  }

  /**
   * 设置朋友圈按钮点击监听器
   * 
   * @param clickListener
   */
  public void setMomentsClickListener(View.OnClickListener clickListener) {
    momentsButton.setOnClickListener(clickListener);

  }

  /**
   * 设置朋友按钮点击监听器
   * 
   * @param clickListener
   */
  public void setFriendClickListener(View.OnClickListener clickListener) {
    friendButton.setOnClickListener(clickListener);
  }

  /**
   * 设置弹框消失监听器
   * 
   * @param dismissListener
   */
  public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
    popupWindow.setOnDismissListener(dismissListener);
  }

  /**
   * 判断是否正在显示
   * 
   * @return
   */
  public boolean isShowing() {
    return popupWindow.isShowing();
  }

  /**
   * 在底部展示
   */
  public void showAtBottom() {
    // Shown at the bottom with zero offsets. The update call then applies the window's current
    // settings.
    popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    popupWindow.update();
  }

  /**
   * 消失
   */
  public void dismiss() {
    popupWindow.dismiss();
  }
}
